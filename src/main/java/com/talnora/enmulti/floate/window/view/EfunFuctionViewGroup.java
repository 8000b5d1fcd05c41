/*
 * Builds and shows a pop-up strip of function buttons as its own overlay window next to the
 * floating button. createPop sizes everything from the logo size, initWidget inflates the strip
 * and fills it with items, and addWidgetToWindow adds the window hidden. showPop then shows it,
 * picks a left or right background and moves it to the given point. Items come from
 * FloatingWindowManager's map, sorted by key, and are reversed when the pop sits on the right
 * half. A tap on an item re-enables dragging of the floating button, hides the strip and passes
 * the item to the listener. createPop must run before showPop, and showPop must run before any
 * item is tapped, because the click handler uses the button that showPop stores.
 */
package com.talnora.enmulti.floate.window.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.enmulti.floate.window.FloatingWindowManager;
import com.talnora.enmulti.floate.window.bean.FunctionBean;
import com.talnora.enmulti.floate.window.listener.EfunPopItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EfunFuctionViewGroup {
	// 重要（弹窗是悬浮窗直接加到WindowManager上面的，和悬浮窗属于同一层，所以在其他应用上显示的效果应该是一致的）,弹窗是另外的窗口，跟布局没有任何关系
	// 窗口属性
	private WindowManager.LayoutParams mWindowParams;
	// 用来布局的容器
	LinearLayout pw;
	LinearLayout view;
	// 当前弹窗的位置
	private int positionX;
	private int positionY;
	// 弹出第一列按钮的宽度
	private int parentFirstWidth;
	// 弹出第二列按钮的宽度
	private int parentSecondWidth;
	// 弹出子按钮的宽度
	private int childViewWidth;
	// 分割线的宽度
	private int lineWidth;
	// 前分割线的边距
	private int[] bLineMargin;
	// 后分割线的边距
	private int[] aLineMargin;
	// 前分割线的边距(右侧信息按钮)
	private int[] rightbLineMargin;
	// 后分割线的边距(右侧信息按钮)
	private int[] rightaLineMargin;
	// 当前弹窗的高度
	private int menuHeight;
	// 弹出子按钮的高度与弹窗高度的比例
	private float contentHScale;
	// 弹出子按钮的宽高比
	private final float imageHScale = 1.0307692F;
	private EfunPopItemClickListener listener;
	private EfunFloatingBtn efunImage;
	/**
	 * One-shot flag: showView sets it just before initView, the first separator that initView
	 * configures uses the right-side margins, and initView then clears it.
	 */
	private boolean isRightInformation = false;
	// 按钮
	private int logoSize;
	private int pixelsX;
	private int pixelsY;
	private Context context;
	private int aDivieLineId;
	private int bDivieLineId;
	private int functionId;
	private LayoutInflater inflater;
	private int itemGroupId;
	private int itemGroupWidth;

	public EfunFuctionViewGroup(Context context, int widthPixels, int heightPixels) {
		lineWidth = 4;
		contentHScale = 0.5f;
		this.context = context;
		this.pixelsX = widthPixels;
		this.pixelsY = heightPixels;
	}
	/**
	 * Reports true until initWidget has built both containers.
	 */
	public boolean isMustCreate() {
		if (pw == null||view == null) {
			return true;
		}
		return false;
	}

	public boolean isCreatedAgain() {
		return false;
	}

	/*
	 * 设置窗口弹出内容
	 */
	public void createPop(int logoSize, final EfunPopItemClickListener listener, WindowManager mWindowManager,
			int pointX, int pointY) {
		// For logoSize 100: menuHeight 120, itemGroupWidth (int)195, window height 150, left strip
		// margin 90.
		this.menuHeight = (int) (logoSize * 1.2);// 按钮大小*1.2
		this.positionX = pointX;
		this.positionY = pointY;
		this.listener = listener;
		this.logoSize = logoSize;
		this.itemGroupWidth = (int) (logoSize * 1.5F * 1.3F);// 按钮大小*1.5*1.3
		// 父控件和子控件宽度自适应
		this.childViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.parentFirstWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.parentSecondWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 分割线的边距（左、上、右、下）
		this.bLineMargin = new int[] { (int) (logoSize * 1.5F * 0.8), 0, 0, 0 };
		this.rightbLineMargin = new int[] { (int) (logoSize * 1.5F * 0.1), 0, 0, 0 };
		this.aLineMargin = new int[] {
				(int) (logoSize * 1.5F * 0.6),
				0,
				(int) (logoSize * 1.5F * 0.6),
				0 };
		this.rightaLineMargin = new int[] { 0, 0, (int) (logoSize * 1.5F * 0.8), 0 };
		// 开始初始化控件
		initWidget();
		addWidgetToWindow(mWindowManager, pointX, pointY);
	}

	private void initWidget() {
		// 开始创建画出窗口
		pw = new LinearLayout(context);
		// 绑定父容器（底部浮动条）
		view = (LinearLayout) LayoutInflater.from(context).inflate(
				context.getResources().getIdentifier("efun_platform_en_multi_floating_popdialog", "layout", context.getPackageName()), null);
		pw.setBackgroundDrawable(null);
		// 绑定子项
		showView(view, listener);
		// 给父容器设置垂直居中
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, menuHeight);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		
		// 左边留出边距，右边不用留
		layoutParams.setMargins((int) (logoSize * 1.5 / 5 * 3), 0, 0, 0);
		pw.addView(view,layoutParams);
	}
	/*
	 * 调用后将重置先前的popwindow
	 */

	public void reCreatePop(int positionX, int positiony) {
		this.positionX = positionX;
		this.positionY = positiony;
		// 只有重置才必须重新创建
		if (pw != null) {
			// 删除所有的控件
			pw.removeAllViewsInLayout();
			// 绑定父容器（底部浮动条）
			view = (LinearLayout) LayoutInflater.from(context).inflate(
					context.getResources().getIdentifier("efun_platform_en_multi_floating_popdialog", "layout", context.getPackageName()), null);
			pw.setBackgroundDrawable(null);
			// 绑定子项
			showView(view, listener);
			// 给父容器设置垂直居中
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, menuHeight);
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			// 在左半屏时左边留出边距，否则右边留出边距
			if (positionX <= pixelsX / 2) {
				layoutParams.setMargins((int) (logoSize * 1.5 / 5 * 3), 0, 0, 0);
			} else {
				layoutParams.setMargins(0, 0, (int) (logoSize * 1.5 / 5 * 3), 0);
			}
			pw.addView(view,layoutParams);
		}
	}

	/*
	 * 将布局管理器显示在悬浮窗口上
	 */
	private void addWidgetToWindow(WindowManager mWindowManager, int pointX, int pointY) {
		mWindowParams = new WindowManager.LayoutParams();
		// 默认所在的位置
		mWindowParams.x = pointX;
		mWindowParams.y = pointY;
		// 宽度自适应
		mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// 高度为按钮大小*1.5
		mWindowParams.height = (int) (logoSize * 1.5);
		mWindowParams.format = PixelFormat.RGBA_8888;
		mWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
		// The window is an overlay above other apps. NOT_FOCUSABLE keeps key input from it, and
		// NOT_TOUCH_MODAL lets touches outside it reach the windows behind.
		mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// 将图片添加到窗口
		mWindowManager.addView(pw, mWindowParams);
		// Stays hidden until showPop makes it visible.
		pw.setVisibility(View.GONE);
	}

	/**
	 * The background side follows pointX, while the item order was fixed from positionX when the
	 * strip was built, so callers should rebuild with reCreatePop when the side changes.
	 */
	public void showPop(EfunFloatingBtn efunIv, int pointX, int pointY, WindowManager mWindowManager) {
		this.efunImage = efunIv;
		pw.setVisibility(View.VISIBLE);
		if (pointX <= pixelsX / 2) {
			view.setBackgroundResource(context.getResources().getIdentifier("efun_platform_en_multi_floating_function_left_bg", "drawable", context.getPackageName()));
		} else {
			view.setBackgroundResource(context.getResources().getIdentifier("efun_platform_en_multi_floating_function_right_bg", "drawable", context.getPackageName()));
		}
		mWindowParams.x = pointX;
		mWindowParams.y = pointY;
		mWindowManager.updateViewLayout(pw, mWindowParams);
	}

	/**
	 * 绑定子项事件
	 * 
	 * @param parent
	 * @param listener
	 */
	private void showView(LinearLayout parent, final EfunPopItemClickListener listener) {
		inflater = LayoutInflater.from(context);
		itemGroupId = context.getResources().getIdentifier("efun_platform_en_multi_floating_popdialog_item", "layout", context.getPackageName());
		functionId = context.getResources().getIdentifier("efun_platform_en_multi_floating_function_view", "id", context.getPackageName());
		bDivieLineId = context.getResources().getIdentifier("efun_platform_en_multi_floating_iv_line_before", "id", context.getPackageName());
		aDivieLineId = context.getResources().getIdentifier("efun_platform_en_multi_floating_iv_line_after", "id", context.getPackageName());
		Map<Integer, FunctionBean> map = FloatingWindowManager.getInstance().getMap();
		Iterator<Integer> iterator = map.keySet().iterator();
		List<Integer> list = new ArrayList<Integer>();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		// Sorting makes the order independent of the map's iteration order.
		Collections.sort(list);
		View v = null;
		ImageView[] img = null;
		if (positionX <= pixelsX / 2) {// 左边
			EfunLogUtil.logI(positionX + "left" + pixelsX);
			for (int i = 0; i < list.size(); i++) {
				final FunctionBean bean = map.get(list.get(i));
				v = inflater.inflate(itemGroupId, null);
				int[] childWidth = null;
				boolean[] isSee = null;

				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bean.getRes());
				ImageView iv = (ImageView) v.findViewById(functionId);
				ImageView ivB = (ImageView) v.findViewById(bDivieLineId);
				ImageView ivA = (ImageView) v.findViewById(aDivieLineId);
				LinearLayout.LayoutParams params = null;
				img = new ImageView[] { ivB, iv, ivA };
				childWidth = new int[] { childViewWidth, lineWidth };
				// Index 0 shows its after-separator and hides its before-separator while keeping
				// its space. Index 1 configures only the after-separator, keeps it invisible, and
				// removes the before-separator from the layout.
				switch (i) {
				case 0:
					isSee = new boolean[] { true, true };
					// 分割线包括间距+线条宽度
					params = new LinearLayout.LayoutParams((int) (menuHeight * contentHScale * imageHScale),
							(int) (menuHeight * contentHScale));
					initView(v, img, menuHeight, parentFirstWidth, (int) (menuHeight * contentHScale), childWidth, bitmap, isSee);
					ivB.setVisibility(View.INVISIBLE);
					ivA.setVisibility(View.VISIBLE);
					break;
				case 1:
					// Makes initView use rightaLineMargin for this item's after-separator.
					isRightInformation = true;
					isSee = new boolean[] { false, true };
					params = new LinearLayout.LayoutParams((int) (menuHeight * contentHScale * imageHScale),
							(int) (menuHeight * contentHScale));
					initView(v, img, menuHeight, parentSecondWidth, (int) (menuHeight * contentHScale), childWidth, bitmap, isSee);
					ivB.setVisibility(View.GONE);
					ivA.setVisibility(View.INVISIBLE);
					break;
				}
				iv.setLayoutParams(params);
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 点击后恢复可以移动
						efunImage.allowMove(true);
						if (pw != null && isShowPop()) {
							popDismiss();
						}
						if (listener != null) {
							listener.itemClicked(bean);
						} else {
							EfunLogUtil.logI("监听为空");
						}
					}
				});
				parent.addView(v);
			}

		} else {
			// 右边反向遍历
			EfunLogUtil.logI(positionX + "right" + pixelsX);
			// Walks the sorted keys backwards, so the higher key is added first and key 0 sits
			// last, nearest the button.
			for (int i = list.size() - 1; i >= 0; i--) {
				final FunctionBean bean = map.get(list.get(i));
				v = inflater.inflate(itemGroupId, null);
				LinearLayout.LayoutParams params = null;
				int[] childWidth = null;
				boolean[] isSee = null;

				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bean.getRes());
				ImageView iv = (ImageView) v.findViewById(functionId);
				ImageView ivA = (ImageView) v.findViewById(aDivieLineId);
				ImageView ivB = (ImageView) v.findViewById(bDivieLineId);
				img = new ImageView[] { ivB, iv, ivA };
				// 分割线包括间距+线条宽度
				childWidth = new int[] { childViewWidth, lineWidth };
				// i is still the sorted position, so each item keeps the same styling as on the
				// left half and only its place in the strip changes.
				switch (i) {
				case 0:
					isRightInformation = true;
					isSee = new boolean[] { false, true };
					params = new LinearLayout.LayoutParams((int) (menuHeight * contentHScale * imageHScale),
							(int) (menuHeight * contentHScale));
					initView(v, img, menuHeight, parentSecondWidth, (int) (menuHeight * contentHScale), childWidth, bitmap, isSee);
					ivB.setVisibility(View.GONE);
					ivA.setVisibility(View.INVISIBLE);
					break;
				case 1:
					isSee = new boolean[] { true, true };
					params = new LinearLayout.LayoutParams((int) (menuHeight * contentHScale * imageHScale),
							(int) (menuHeight * contentHScale));
					initView(v, img, menuHeight, parentFirstWidth, (int) (menuHeight * contentHScale), childWidth, bitmap, isSee);
					ivB.setVisibility(View.INVISIBLE);
					ivA.setVisibility(View.VISIBLE);
					break;
				}
				iv.setLayoutParams(params);
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 点击后恢复可以移动
						efunImage.allowMove(true);
						if (pw != null && isShowPop()) {
							popDismiss();
						}
						if (listener != null) {
							listener.itemClicked(bean);
						} else {
							EfunLogUtil.logI("监听为空");
						}
					}
				});
				parent.addView(v);
			}
		}

	}

	/**
	 * 绑定子项数据
	 * 
	 * @param v
	 */
	private void initView(View v, ImageView[] img, int pH, int pW, int cH, int[] cW, Bitmap bitmap, boolean[] isSee) {
		// 整体父容器
		v.setLayoutParams(new ViewGroup.LayoutParams(pW, pH));
		// 设置资源
		BitmapDrawable bmp = new BitmapDrawable(bitmap);
		img[1].setBackgroundDrawable(bmp);
		// 右边线条
		if (isSee[1]) {
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(cW[1], cH);
			// The after-separator is checked first, so when both separators are enabled it takes
			// the right-side margins and the before-separator falls back to bLineMargin.
			if (isRightInformation) {
				lineParams.setMargins(rightaLineMargin[0], rightaLineMargin[1], rightaLineMargin[2],
						rightaLineMargin[3]);
				isRightInformation = false;
			} else {
				lineParams.setMargins(aLineMargin[0], aLineMargin[1], aLineMargin[2], aLineMargin[3]);
			}
			img[2].setLayoutParams(lineParams);
			img[2].setBackgroundColor(Color.WHITE);
		}
		// 左边线条
		if (isSee[0]) {
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(cW[1], cH);
			if (isRightInformation) {
				lineParams.setMargins(rightbLineMargin[0], rightbLineMargin[1], rightbLineMargin[2],
						rightbLineMargin[3]);
				isRightInformation = false;
			} else {
				lineParams.setMargins(bLineMargin[0], bLineMargin[1], bLineMargin[2], bLineMargin[3]);
			}
			img[0].setLayoutParams(lineParams);
			img[0].setBackgroundColor(Color.WHITE);
		}
	}

	/** 从窗口移除弹窗 */
	public void removePop(WindowManager mWindowManager) {
		if (pw != null) {
			mWindowManager.removeView(pw);
		}
	}

	/**
	 * Only hides the window, which stays attached so showPop can show it again without re-adding
	 * it.
	 */
	public void popDismiss() {
		if (pw != null) {
			pw.setVisibility(View.GONE);
		}
	}

	/**
	 * True only when createPop has run and the window is currently visible.
	 */
	public boolean isShowPop() {
		if (pw != null && pw.getVisibility() == View.VISIBLE) {
			return true;
		}
		return false;
	}

}
