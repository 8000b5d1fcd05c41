/*
 * A fixed list of player regions, with ordinals in declaration order starting from EN.
 */
package com.talnora.platform.login.comm.utils;

/**
 * 玩家所在区域（与Constants.PlayerArea对应）
 */
public enum Area {
	EN, TH, SEA, VN, JP, RU, ZD, ARAB
}
