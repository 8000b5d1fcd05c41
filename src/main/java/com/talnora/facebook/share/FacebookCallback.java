package com.talnora.facebook.share;

import com.facebook.FacebookRequestError;

/**
 * @Description: 回调Facebook分享状态
 */
public interface FacebookCallback {

	/**
	 * @Title: shareStatus
	 * @Description: 分享到Facebook时的状态。
	 * @param error
	 *            若为null表示分享成功，否则是失败
	 */
	public void shareStatus(FacebookRequestError error);
}
