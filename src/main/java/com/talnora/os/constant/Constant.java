/*
 * Groups the SDK view colours, inherited unchanged from the platform's ViewColor, with height
 * ratios.
 */
package com.talnora.os.constant;

/**
 * SDK界面的颜色和尺寸（尺寸为屏幕高的比例，下标0横屏、1竖屏）
 */
public class Constant {
	public static class ViewColor extends com.talnora.enmulti.game.contants.Constants.ViewColor {
	}

	public static class ViewSize {
		/**
		 * On a 1080-pixel-high landscape screen, index 0 gives 0.12 × 1080 = 129.6 pixels.
		 */
		public static final double[] TITLE_HEIGHT = { 0.12, 0.08 };
		public static final double[] TITLE_BACK_HEIGHT = { 0.08, 0.05 };
		public static final double[] INVITE_GIF_HEIGHT = { 0.12, 0.08 };
	}
}
