/*
 * Shows a draggable floating button in an overlay window and toggles a function panel next to it.
 * initFloatingView must run first: it fills the item map, sizes the button from the screen height,
 * builds the panel and adds the button to the WindowManager. The click listener then shows or
 * hides the panel, and the move listener repositions the button by updating the shared
 * mWindowParams. windowManagerStop and windowManagerRestart hide and re-show the button while
 * remembering whether the panel was open. windowManagerFinish removes both views and clears the
 * singleton.
 */
package com.talnora.enmulti.floate.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.enmulti.floate.window.bean.FunctionBean;
import com.talnora.enmulti.floate.window.listener.EfunPopItemClickListener;
import com.talnora.enmulti.floate.window.listener.EfunViewMoveListener;
import com.talnora.enmulti.floate.window.view.EfunFloatingBtn;
import com.talnora.enmulti.floate.window.view.EfunFuctionViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FloatingWindowManager{

	/**
	 * The single instance; windowManagerFinish sets it to null, so the next getInstance builds a
	 * fresh one.
	 */
	private static FloatingWindowManager wm;
	int screenWidth = 0;
	int screenHeight = 0;
	WindowManager mWindowManager = null;
	WindowManager.LayoutParams mWindowParams = null;
	private EfunFloatingBtn floatBtn;

	private EfunFuctionViewGroup popWindow;

	/**
	 * Item id to bean. The click handler and both panel methods return early while it is empty.
	 */
	private Map<Integer, FunctionBean> map = new HashMap<Integer, FunctionBean>();

	public Context context;
	private EfunPopItemClickListener listener;
	/**
	 * Records across windowManagerStop and windowManagerRestart whether the panel was showing.
	 */
	private boolean isPopShowAgain = false;

	public static FloatingWindowManager getInstance() {
		if (wm == null) {
			wm = new FloatingWindowManager();
		}
		return wm;
	}

	private FloatingWindowManager() {
	}

	/**
	 * Button base size in pixels, set in initFloatingView; the button window is 1.5 times this in
	 * both width and height.
	 */
	int logoSize;

	public void initFloatingView(Activity context, int x, int y, EfunPopItemClickListener listener) {
		// Assigned before the guard, so every call replaces the context even when setup is
		// skipped.
		this.context = context.getApplicationContext();
		// Setup runs only once per instance. A later call with other x, y or listener changes
		// nothing but the context.
		if (mWindowManager == null) {
			this.listener = listener;
			setItem(context);
			screenWidth = EfunScreenUtil.getInStance(context).getPxWidth();
			screenHeight = EfunScreenUtil.getInStance(context).getPxHeight();
			mWindowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			floatBtn = new EfunFloatingBtn(this.context.getApplicationContext());
			floatBtn.setAlpha(225);// 设置透明度
			floatBtn.setClickable(true);
			// Example: a portrait screen 1920 px high gives logoSize 96 and a 144 px square button
			// window. A landscape height of 1080 gives logoSize 108 and a 162 px window.
			if (EfunScreenUtil.getInStance(context).isPortrait(context)) {
				logoSize = (int) (screenHeight * 0.05);
			} else {
				logoSize = (int) (screenHeight * 0.1);
			}
			// The listeners read mWindowParams and popWindow only when they fire, which is after
			// this method has set both.
			setListener();
			Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(),
					this.context.getResources().getIdentifier("efun_platform_en_multi_floating_function_logo_icon",
							"drawable", this.context.getPackageName()));
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			bd.setAlpha(225);
			floatBtn.setBackgroundDrawable(bd);
			// logoSize must be set first because the params size comes from it. The params must
			// exist before popWindowInit, which reads their x and y.
			mWindowParams = getCricleButtonParams(x, y);
			popWindowInit(this.context, logoSize);
			mWindowManager.addView(floatBtn, mWindowParams);
		}
	}

	private void setItem(Activity context) {
		FunctionBean bean1 = new FunctionBean(context, "1001");
		map.put(1001, bean1);
		FunctionBean bean2 = new FunctionBean(context, "1002");
		map.put(1002, bean2);
	}

	private void setListener() {
		floatBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EfunFloatingBtn iv = (EfunFloatingBtn) v;
				if (listener == null) {
					// Only a toast is shown; the click still goes on to toggle the panel.
					Toast.makeText(context, "please call setPopItemClickListener method first!", Toast.LENGTH_SHORT)
							.show();
				}
				if (map == null || map.size() <= 0) {
					return;
				}
				// An open panel is dismissed, dragging is re-enabled and the click icon is drawn
				// at alpha 175. Otherwise the panel is shown, dragging is locked and the normal
				// icon is drawn at alpha 225.
				if (popWindow != null && popWindow.isShowPop()) {
					if (popWindow != null) {
						popWindow.popDismiss();
					}
					iv.allowMove(true);
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
							context.getResources().getIdentifier("efun_platform_en_multi_floating_function_logo_icon_click",
									"drawable", context.getPackageName()));
					BitmapDrawable bd = new BitmapDrawable(bitmap);
					bd.setAlpha(175);
					iv.setBackgroundDrawable(bd);
				} else {
					popWindowShow(context, logoSize);
					iv.allowMove(false);
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
							context.getResources().getIdentifier("efun_platform_en_multi_floating_function_logo_icon",
									"drawable", context.getPackageName()));
					BitmapDrawable bd = new BitmapDrawable(bitmap);
					bd.setAlpha(225);
					iv.setBackgroundDrawable(bd);
				}
			}
		});
		floatBtn.setOnEfunMoveListener(new EfunViewMoveListener() {
			@Override
			public void move(EfunFloatingBtn v, int x, int y, boolean flag) {
				// When flag is true, x is absolute; otherwise x is a delta. y is always a delta.
				// Example: with x 100, move(v, 20, -10, false) gives x 120 and lowers y by 10.
				if (flag) {
					mWindowParams.x = x;
				} else {
					mWindowParams.x = mWindowParams.x + x;
				}
				mWindowParams.y = mWindowParams.y + y;
				mWindowManager.updateViewLayout(v, mWindowParams);
			}
		});
	}

	private WindowManager.LayoutParams getCricleButtonParams(int x, int y) {
		WindowManager.LayoutParams param = new WindowManager.LayoutParams();
		param.x = x;
		param.y = y;
		param.width = (int) (logoSize * 1.5);
		param.height = (int) (logoSize * 1.5);
		param.format = PixelFormat.RGBA_8888;
		// With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner.
		param.gravity = Gravity.TOP | Gravity.LEFT;
		param.type = WindowManager.LayoutParams.TYPE_PHONE;
		// The button never takes key focus, and touches outside it pass to the windows behind.
		param.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		return param;
	}

	private void popWindowInit(Context context, int size) {
		if (map == null || map.size() <= 0) {
			return;
		}
		if (popWindow == null) {
			popWindow = new EfunFuctionViewGroup(context, screenWidth, screenHeight);
		}
		// The panel is built only when it reports that it must be created or created again;
		// otherwise the existing panel is kept.
		if (popWindow.isMustCreate() || popWindow.isCreatedAgain()) {
			popWindow.createPop(size, listener, mWindowManager, mWindowParams.x, mWindowParams.y);
		}
	}

	private void popWindowShow(Context context, int size) {
		if (map == null || map.size() <= 0) {
			return;
		}
		if (popWindow == null) {
			popWindow = new EfunFuctionViewGroup(context, screenWidth, screenHeight);
		}
		if (popWindow.isMustCreate() || popWindow.isCreatedAgain()) {
			popWindow.createPop(size, listener, mWindowManager, mWindowParams.x, mWindowParams.y);
		}
		// The panel is given the button's current position before showing, so a panel opened after
		// a drag follows the latest x and y.
		popWindow.reCreatePop(mWindowParams.x, mWindowParams.y);
		popWindow.showPop(floatBtn, mWindowParams.x, mWindowParams.y, mWindowManager);
	}

	public void windowManagerFinish() {
		try {
			if (mWindowManager != null && floatBtn != null) {
				// Views are removed while mWindowManager is still set. After that the references
				// and the singleton are cleared, so getInstance and initFloatingView start fresh.
				mWindowManager.removeView(floatBtn);
			}
			if (mWindowManager != null && popWindow != null) {
				popWindow.removePop(mWindowManager);
				popWindow = null;
			}
			mWindowManager = null;
			floatBtn = null;
			if (wm != null) {
				wm = null;
			}
		} catch (Exception e) {
		}
	}

	public void windowManagerStop() {
		if (floatBtn != null) {
			if (popWindow != null) {
				try {
					// The panel state is read before hiding, so windowManagerRestart can reopen
					// the panel.
					isPopShowAgain = popWindow.isShowPop();
				} catch (Exception e) {
					isPopShowAgain = false;
				}
			} else {
				isPopShowAgain = false;
			}
			floatBtn.setVisibility(View.GONE);
			if (isPopShowAgain) {
				popWindow.popDismiss();
			}
		}
	}

	public void windowManagerRestart(Context context) {
		// Acts only on a button hidden by windowManagerStop. It does nothing before
		// initFloatingView or after windowManagerFinish, because floatBtn is then null.
		if (floatBtn != null && floatBtn.getVisibility() == View.GONE) {
			floatBtn.setVisibility(View.VISIBLE);
			if (isPopShowAgain && map != null && map.size() > 0) {
				popWindowShow(context, logoSize);
			}
		}
	}

	public void setPopItemClickListener(EfunPopItemClickListener listener) {
		this.listener = listener;
	}

	public Map<Integer, FunctionBean> getMap() {
		// The lock is held only while the reference is returned. Callers get the field's own map,
		// so their changes affect the click and panel checks.
		synchronized (map) {
		return map;
		}
	}

}
