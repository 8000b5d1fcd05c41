/*
 * A read-only holder for a reward's name, condition and content. The class itself has no setter or
 * constructor that assigns them.
 */
package com.talnora.fbcommunity.bean;

/**
 * 邀请奖励
 */
public class EfunGiftContent {
	private String rewardName;
	private String rewardCondition;
	private String rewardContent;

	public String getRewardName() {
		return rewardName;
	}

	public String getRewardCondition() {
		return rewardCondition;
	}

	public String getRewardContent() {
		return rewardContent;
	}
}
