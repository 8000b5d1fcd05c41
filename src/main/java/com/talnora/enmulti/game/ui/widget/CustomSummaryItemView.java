/*
 * Shows a horizontal bar with an optional header label and a text line that cycles through the
 * titles of a bean list every four seconds, followed by a thin divider. init reads the bar's size,
 * background, margins and header from resource ids given as enmulti attributes, then builds the
 * bar, the divider and a java.util.Timer. setCustomSummary starts the rotation on its first call
 * and later only swaps the list. Each tick runs on the Activity's UI thread, shows the title at
 * num and records it in curIndex. A tap on the text reports the bean at curIndex to the listener,
 * and cannelEllipseze stops the timer.
 */
package com.talnora.enmulti.game.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;
import com.talnora.enmulti.game.http.response.bean.RespNewsBean;
import com.talnora.enmulti.game.http.response.bean.RespRaidersBean;
import com.talnora.enmulti.game.ui.widget.base.BaseLinearLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomSummaryItemView extends BaseLinearLayout {
	protected TextView leftIV;
	protected TextView rightIV;
	private Timer mTime;
	private OnSummaryItemClickListener mOnSummaryItemClickListener;
	private TimerTask mTimerTask;
	private final long DELAY=4*1000;
	/**
	 * Position of the next title to show; it persists across ticks and is reset to 0 once it
	 * reaches the list size, which also covers a newly set shorter list.
	 */
	private int num = 0;
	private ArrayList<? extends BaseResponseBean> mBaseBeanList;
	/**
	 * Index of the title now on screen, written by each tick before num advances; the click
	 * handler uses it to pick the bean to report.
	 */
	private int curIndex;
	public CustomSummaryItemView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}
	
	public CustomSummaryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}


	@SuppressLint({ "ResourceAsColor", "NewApi" })
	private void init(AttributeSet attrs){
		mTime = new Timer();

		setOrientation(LinearLayout.VERTICAL);
		LinearLayout ll=new LinearLayout(mContext);
		leftIV = new TextView(mContext);
		rightIV = new TextView(mContext);


		String[] layoutParamsHeight = null;
		String layoutParamsWidth = null;
		// -2 marks an attribute as absent; the lookups return 0 for a missing attribute, so any
		// found resource id replaces the marker.
		int layoutBackground = -2;
		String[] layoutMargins = null;

		String[] summaryHeaderHeight = null;
		String summaryHeaderWidth = null;
		int summaryHeaderBackground = -2;
		int summaryHeaderText = -2;


		// Heights come from a string-array whose entry is picked by index, while the width is a
		// single string resource.
		int resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
		if(resid != 0){
			layoutParamsHeight = mContext.getResources().getStringArray(resid);
		}

		resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsWidth", 0);
		if(resid != 0){
			layoutParamsWidth = mContext.getResources().getString(resid);
		}

		resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", 0);
		if(resid != 0){
			layoutBackground = resid;
		}

		resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
		if(resid != 0){
			layoutMargins = mContext.getResources().getStringArray(resid);
		}



		// Used as is unless both height and width attributes are present.
		LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		//滚动条的宽高参数
		if(layoutParamsHeight != null && layoutParamsWidth != null){

			// The width string is matched against MATCH, then against the
			// PLATFORM_EN_MULTI_SCREEN_WIDTH string (giving contentSize2); any other value is
			// passed with the computed height to getWidgetWidth.
			if(layoutParamsWidth.equals(MATCH)){
				prams = new LayoutParams(LayoutParams.MATCH_PARENT,getWidgetHeight(layoutParamsHeight[index]));
			}else if(layoutParamsWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))){
				prams = new LayoutParams(contentSize2,getWidgetHeight(layoutParamsHeight[index]));
			}else{
				int tempHeight = getWidgetHeight(layoutParamsHeight[index]);
				int tempWidth = getWidgetWidth(tempHeight, layoutParamsWidth);


				prams = new LayoutParams(tempWidth,tempHeight);
			}
		}
		//滚动条背景
		if(layoutBackground != -2){
			ll.setBackgroundResource(layoutBackground);
		}
		//滚动条离屏幕边界
		if(prams != null && layoutMargins != null){
			// Each margin is parsed and scaled as value*marginSize/2 in integer math, e.g. "1"
			// with marginSize 15 gives 7; the array needs four numeric entries.
			Integer[] margins = new Integer[]{
					Integer.parseInt(layoutMargins[0]) * marginSize/2,
					Integer.parseInt(layoutMargins[1]) * marginSize/2,
					Integer.parseInt(layoutMargins[2]) * marginSize/2,
					Integer.parseInt(layoutMargins[3]) * marginSize/2
			};
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		}
		prams.gravity = Gravity.CENTER_HORIZONTAL;
		//滚动条
		addView(ll,prams);


		resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultisummaryHeaderHeight", 0);
		if(resid != 0){
			summaryHeaderHeight = mContext.getResources().getStringArray(resid);
		}

		resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultisummaryHeaderWidth", 0);
		if(resid != 0){
			summaryHeaderWidth = mContext.getResources().getString(resid);
		}

		resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultisummaryHeaderBackground", 0);
		if(resid != 0){
			summaryHeaderBackground = resid;
		}

		resid = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultisummaryHeaderText", 0);
		if(resid != 0){
			summaryHeaderText = resid;
		}






		// The header label is added only when all four header attributes are set; otherwise the
		// bar holds just the rotating text.
		if(summaryHeaderBackground != -2 && summaryHeaderText != -2 && summaryHeaderHeight != null && summaryHeaderWidth != null){
			leftIV.setBackgroundResource(summaryHeaderBackground);
			leftIV.setText(summaryHeaderText);
			leftIV.setGravity(Gravity.CENTER);
			leftIV.setTextColor(Color.WHITE);
			leftIV.getPaint().setFakeBoldText(true);
			leftIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			// 10sp on phones, 24sp otherwise, replacing the size set just above.
			if(!isPhone){
				leftIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			}
			int tempHeight = getWidgetHeight(summaryHeaderHeight[index]);
			int tempWidth = getWidgetWidth(tempHeight, summaryHeaderWidth);
			LayoutParams prams1=new LayoutParams(tempWidth,tempHeight);
			prams1.gravity = Gravity.CENTER_VERTICAL;
			prams1.setMargins(0,0,0,0);
			ll.addView(leftIV, prams1);
		}

		prams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		prams.gravity=Gravity.CENTER_VERTICAL;
		prams.setMargins(marginSize, 0, marginSize, 0);

		rightIV.setGravity(Gravity.CENTER_VERTICAL);
		rightIV.setTextColor(Color.BLACK);
		// Long titles are marked for marquee scrolling instead of wrapping across lines.
		rightIV.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		if(!isPhone){
			rightIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		}

		rightIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is reported until setCustomSummary has supplied a non-empty list.
				if(mOnSummaryItemClickListener != null){
					if(mBaseBeanList!=null && mBaseBeanList.size()>0){
						mOnSummaryItemClickListener.onSummaryItemClick(mBaseBeanList.get(curIndex));
					}

				}
			}
		});
		ll.addView(rightIV, prams);


		int line = 1;
		// Sets the child index for the divider: ll sits at 0, so the default 1 puts the divider
		// below the bar and 0 puts it above.
		resid = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "line", 1);
		if(resid != 1){
			line = resid;
		}
		View v = new TextView(mContext);
		v.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_menu_line"));
		// Divider height is mHeight/800 in integer math, e.g. 1600 gives 2 px, and any height
		// under 800 gives 0.
		prams = new LayoutParams(contentSize2, mHeight/800);
		prams.gravity = Gravity.CENTER_HORIZONTAL;
		addView(v, line, prams);

	}

	public void setOnSummaryItemClickListener(OnSummaryItemClickListener onSummaryItemClickListener){
		mOnSummaryItemClickListener = onSummaryItemClickListener;
	}

	/**
	 * Only the first call creates and schedules the task, with no initial delay and a 4000 ms
	 * period; later calls just point the running task at the new list, so the rotation goes on
	 * from the current num.
	 */
	public void setCustomSummary(ArrayList<? extends BaseResponseBean> mList){
		this.mBaseBeanList = mList;
		if(mTime != null){
			if(mTimerTask == null){
				mTimerTask = new MyTimerTask(mList,rightIV);
				mTime.schedule(mTimerTask, 0, DELAY);
			}else ((MyTimerTask) mTimerTask).mList = mList;
		}
	}

	private class MyTimerTask extends TimerTask{
		private TextView right;
		private ArrayList<? extends BaseResponseBean> mList;
		public MyTimerTask(ArrayList<? extends BaseResponseBean> mList,TextView right){
			this.mList=mList;
			this.right=right;
		}
		public void run() {

			((Activity) mContext).runOnUiThread(new Runnable() {
				public synchronized void run() {
					if(mList.size() != 0){
						if(num >= mList.size()){
							num=0;
						}
						// Beans that are neither type leave the text unchanged, yet curIndex and
						// num still advance past them.
						if(mList.get(num) instanceof RespNewsBean){
							right.setText(((RespNewsBean)mList.get(num)).getTitle()+"");
						}else if(mList.get(num) instanceof RespRaidersBean){
							right.setText(((RespRaidersBean)mList.get(num)).getTitle()+"");
						}
						curIndex = num;
						num++;
					}
				}
			}
					);
		}
	}

	/**
	 * Cancelling the Timer ends the rotation for good; a cancelled Timer runs no further tasks.
	 */
	public void cannelEllipseze(){
		if(mTime != null){
			mTime.cancel();
		}
	}
	/**
	 * Receives the bean whose title was showing when the text was tapped.
	 */
	public interface OnSummaryItemClickListener{
		public void onSummaryItemClick(BaseResponseBean mBaseResponseBean);
	}
}
