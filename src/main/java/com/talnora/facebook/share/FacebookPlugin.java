package com.talnora.facebook.share;

/**
 * Answers which kinds of picture a share may carry.
 */
public interface FacebookPlugin {
	
	/**
	 * @Title: allowPicWithScreen
	 * @Description: 是否允许传递屏幕截图数据。若为false则不会截屏
	 * @return boolean
	 */
	public boolean allowPicWithScreen();
	/**
	 * @Title: allowPicWithUrl
	 * @Description: 是否允许传递网络图片。若为false则不传图片
	 * @return boolean
	 */
	public boolean allowPicWithUrl();
	
}
