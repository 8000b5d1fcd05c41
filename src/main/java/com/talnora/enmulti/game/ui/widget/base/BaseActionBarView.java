/*
 * Builds a tab-style bar of equal-width text buttons from custom attributes, with an image that
 * slides behind the buttons to the tapped one. init places two layouts of the same size in a
 * centered container: the lower holds the sliding image, the upper holds one weighted cell per
 * text entry. mAllX stores each cell's left offset, and mCurIndex tracks which offset the image
 * currently sits at. The two setters store listeners and per-index flag arrays that each click
 * reads, so they can be set any time after construction.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.HashMap;

/**
 * 自定义顶部按钮切换控件
 * 
 */
public class BaseActionBarView extends BaseRelativeLayout {

	// 移动动画
	private TranslateAnimation mAnimation;
	// 动画开始座标位置，依次从左到右
	private int[] mAllX;
	// 当前选择按钮
	private int mCurIndex;
	// 当前选择事件回调接口
	private OnActionBarItemClickListener mOnActionBarItemClickListener;
	// 选择当前事件回调接口
	private OnActionBarItemSelftClickListener mOnActionBarItemSelftClickListener;
	// 所有按钮View
	private View mButtons[];
	// 按钮移动View
	private ImageView itemBgIV;

	/**
	 * Maps each button index to its cell layout; it is filled with the same views as mButtons.
	 */
	private HashMap<Integer, View> itemBgIVMaps;
	// 高度
	private int mLayoutHeight;

	// 动作集合：值为1的按钮点击时只回调，不执行动画
	private int[] mNoChangeFocusStatus;
	// 动作集合：值为1的按钮点击时回调选择当前事件
	private int[] mCurrentStatus;

	public interface OnActionBarItemClickListener {
		public void onItemClick(int index);
	}
	
	//选择当前事件回调接口
	public interface OnActionBarItemSelftClickListener {
		public void onItemClickSelf(int index);
	}
	
	/** 设置按钮点击监听 */
	public void setOnActionBarItemClickListener(OnActionBarItemClickListener listener, int[] mNoChangeFocusStatus) {
		mOnActionBarItemClickListener = listener;
		// The array may be null; the click handler checks for that before reading it.
		this.mNoChangeFocusStatus = mNoChangeFocusStatus;
	}
	
	/** 设置当前按钮点击监听 */
	public void setOnActionBarItemSelftClickListener(OnActionBarItemSelftClickListener listener, int[] mCurrentStatus) {
		mOnActionBarItemSelftClickListener = listener;
		// Whenever this listener is non-null, the array must cover every button index, because the
		// click handler reads it without a null check.
		this.mCurrentStatus = mCurrentStatus;
	}

	public BaseActionBarView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	public BaseActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public BaseActionBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * 初始渲染视图 
	 * */
	@SuppressLint("UseSparseArrays")
	private void init(AttributeSet attrs) {
		//创建布局管理器
		RelativeLayout commonButtonLayout = new RelativeLayout(mContext);
		
		// 顶部切换按钮组
		int resId;
		// 渲染的高度信息
		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		int layoutBgResId = -2;

		/************************* 顶部切换按钮背景图设置开始 *************************/
		// attr:[enmultilayoutParamsHeight] 类型:[TypeArray] 高度比例
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
		if (resId != 0) {// 存在
			layoutHeight = mContext.getResources().getStringArray(resId);
		}
		// attr:[enmultilayoutParamsWidth] 类型:[String] 宽度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsWidth", 0);
		if (resId != 0) {// 存在
			layoutWidth = mContext.getResources().getString(resId);
		}
		// attr:[enmultilayoutBackground] 类型:[String] 背景
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", 0);
		if (resId != 0) {// 存在
			layoutBgResId = resId;
		}
		// attr:[enmultilayoutMargins] 类型:[TypeArray] 边距比例
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
		if (resId != 0) {// 存在
			layoutMargins = mContext.getResources().getStringArray(resId);
		}
		
		// Used when height or width is missing: full width and wrap-content height.
		RelativeLayout.LayoutParams prams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// 处理宽和高信息
		if (layoutHeight != null && layoutWidth != null) {// 存在高和宽
			// "-1" is the string form of MATCH_PARENT's value, so that width string means full
			// width.
			if (layoutWidth.equals("-1")) {// 全屏
				prams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
			} else if (layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {// 宽度使用内容宽度contentSize
				prams = new RelativeLayout.LayoutParams(contentSize, getWidgetHeight(layoutHeight[index]));
			} else {
				int layoutHeights = getWidgetHeight(layoutHeight[index]);
				int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
				prams = new RelativeLayout.LayoutParams(layoutWidths, layoutHeights);
			}
			// Saved separately because the button layers and the sliding image are sized from this
			// height later.
			mLayoutHeight = getWidgetHeight(layoutHeight[index]);
		}
		if (prams != null && layoutMargins != null) {// 边距有效
			// Entries are parsed as whole numbers, so a decimal such as "1.5" throws
			// NumberFormatException. For example, "2" with marginSize 8 gives 16.
			Integer[] margins = new Integer[] { Integer.parseInt(layoutMargins[0]) * marginSize, Integer.parseInt(layoutMargins[1]) * marginSize,
					Integer.parseInt(layoutMargins[2]) * marginSize, Integer.parseInt(layoutMargins[3]) * marginSize };

			prams.setMargins(margins[0], margins[1], margins[2], margins[3]); // 左上右下 控制按钮边距
		}
		prams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		//创建这顶部控制切换按钮和模式转化的视图
		addView(commonButtonLayout, prams);
		/************************* 顶部切换按钮设置结束 *************************/

		itemBgIV = new ImageView(mContext);
		
		//移动作用布局管理器
		RelativeLayout rLayout = new RelativeLayout(mContext);
		//action按钮作用布局管理器
		LinearLayout actionLayout = new LinearLayout(mContext);

		int itemBgResId = -2;
		String[] itemResIds = null;
		String itemBgWidth = null;
		//按钮显示模式 0.整个菜单背景移动  1.当前菜单对应的点被选中
		int mode = 0;

		/************************* 顶部选中后button获取line背景图等信息 *************************/
		// attr:[enmultiactionItemBackgroundWidth] 类型:[String] 移动背景宽度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiactionItemBackgroundWidth", 0);
		if (resId != 0) {// 存在
			itemBgWidth = mContext.getResources().getString(resId);
		}
		// attr:[enmultiactionItemBackground] 类型:[String] 选中时按钮链接线背景
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiactionItemBackground", 0);
		if (resId != 0) {// 存在
			itemBgResId = resId;
		}
		// attr:[enmultiactionItemHeight] 类型:[TypeArray] action按钮高度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiactionItemHeight", 0);
		if (resId != 0) {// 存在
			mContext.getResources().getStringArray(resId);
		}
		// attr:[enmultiactionItemWidth] 类型:[String] action按钮宽度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiactionItemWidth", 0);
		if (resId != 0) {// 存在
			mContext.getResources().getString(resId);
		}
		// attr:[enmultiactionTexts] 类型:[String] 需要添加的文字
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiactionTexts", 0);
		if (resId != 0) {// 存在
			itemResIds = mContext.getResources().getStringArray(resId);
		}
		// attr:[enmultiactionMode] 类型:[Integer] 当前布局按钮效果 0 整个菜单下面移动 1 当前菜单对应的点被选中
		resId = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "enmultiactionMode", 0);
		if (resId != 0) {// 存在
			mode = resId;
		}
		//计算移动边框所占的宽度
		int actionBarWidth = 0;
		// The sliding layer and both button layers are added only when the item width, item
		// background and texts are all set. Otherwise actionBarWidth stays 0 and actionLayout is
		// never attached.
		if (itemBgWidth != null && itemBgResId != -2 && itemResIds != null) {
			// Total width is the per-item width times the item count. For example, 120 per item
			// with 3 texts gives 360.
			actionBarWidth = getWidgetWidth(mLayoutHeight, itemBgWidth) * itemResIds.length;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(actionBarWidth, mLayoutHeight);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			//创建布局对象将两个控制对象添加到布局中
			//添加移动背景所在的布局
			commonButtonLayout.addView(rLayout, params);
			//添加按钮所在的布局
			commonButtonLayout.addView(actionLayout, params);
			
			//创建移动对象设置移动对象的大小等信息
			itemBgIV.setBackgroundResource(itemBgResId);
			// Divides the total back to one cell width, for example 360 / 3 = 120.
			int mItemBgWidth = actionBarWidth / itemResIds.length;
			//创建移动边框所占比例
			RelativeLayout.LayoutParams itemBgParams;
			// Mode 0 makes the image fill the full cell height. Any other mode makes a bottom
			// strip one tenth of the bar height, for example 8 for a height of 80.
			if (mode == 0) {
				itemBgParams = new RelativeLayout.LayoutParams(mItemBgWidth, LayoutParams.MATCH_PARENT);
			} else {
				int mItemBgHeight = mLayoutHeight / 10;
				itemBgParams = new RelativeLayout.LayoutParams(mItemBgWidth, mItemBgHeight);
				itemBgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			rLayout.addView(itemBgIV, itemBgParams);

			// The container background is applied only when the sliding layer is built.
			if (layoutBgResId != -2) {// 存在背景
				commonButtonLayout.setBackgroundResource(layoutBgResId);
			}

		}

		if (itemResIds != null) {
			RelativeLayout.LayoutParams mItemParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// A weight of 1.0 on every cell splits the bar width equally among the buttons.
			LinearLayout.LayoutParams mItemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, 1.0f);

			// With actionBarWidth 360 and 3 items, the offsets are 0, 120 and 240. If the sliding
			// layer was skipped, every offset is 0. An empty text array makes this integer
			// division throw ArithmeticException.
			int offset = actionBarWidth / itemResIds.length;
			mAllX = new int[itemResIds.length];
			for (int i = 0; i < itemResIds.length; i++) {
				mAllX[i] = i * offset;
			}

			itemBgIVMaps = new HashMap<Integer, View>(itemResIds.length);
			mButtons = new View[itemResIds.length];
			for (int i = 0; i < itemResIds.length; i++) {
				// The loop index is copied to a final local so the click listener can capture it.
				final int mI = i;
				RelativeLayout itemLayout = new RelativeLayout(mContext);
				actionLayout.addView(itemLayout, mItemLayoutParams);

				TextView itemView = new TextView(mContext);
				itemView.setText(itemResIds[i]);
				itemView.setTextColor(Color.WHITE);
				itemView.setGravity(Gravity.CENTER);
				if (!isPhone) {
					itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
				}
				// One params object is shared by every text view; adding the same rule again has
				// no further effect.
				mItemParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				itemLayout.addView(itemView, mItemParams);
				itemLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The self-click callback runs first and does not depend on the main
						// listener's branch below.
						if(mOnActionBarItemSelftClickListener != null && mCurrentStatus[mI] == 1){
							mOnActionBarItemSelftClickListener.onItemClickSelf(mI);
						}
						
						if (mOnActionBarItemClickListener != null) {
							// A flagged index only fires the callback: the image does not move and
							// mCurIndex is unchanged.
							if (mNoChangeFocusStatus != null && 1 == mNoChangeFocusStatus[mI]) {
								mOnActionBarItemClickListener.onItemClick(mI);
							} else if (mI != mCurIndex) {
								// The image slides along x from the current offset to the tapped
								// one over 300 ms, for example from 0 to 240. Fill-after keeps it
								// drawn at the end offset, and the next slide starts from
								// mAllX[mCurIndex], so each slide begins where the last one
								// stopped.
								mAnimation = new TranslateAnimation(mAllX[mCurIndex], mAllX[mI], 0, 0);
								mAnimation.setFillAfter(true);
								mAnimation.setDuration(300);
								itemBgIV.startAnimation(mAnimation);
								mOnActionBarItemClickListener.onItemClick(mI);
								// mCurIndex is updated only after the callback, so the listener
								// runs while the previous index is still stored.
								mCurIndex = mI;
							}
						}
					}
				});
				mButtons[i] = itemLayout;
				itemBgIVMaps.put(i, itemLayout);
			}

		}
	}

	/** 获取itemView */
	public View[] getButtons() {
		// Null when no text array attribute was supplied.
		return mButtons;
	}

}
