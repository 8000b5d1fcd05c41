/*
 * Builds a scrolling list of reward cards under a title bar. init stacks the title view and a
 * container holding a ScrollView that wraps the vertical mLayout; createLayout then appends one
 * RewardItem per EfunGiftContent entry to mLayout. Sizes are fractions of mHeight looked up in
 * Constant.ViewSize tables by index, with margins from marginSize and card spacing that differs
 * between portrait and landscape. Each RewardItem shows a square prize image beside the reward
 * name, its condition and its content.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.fbcommunity.bean.EfunGiftContent;
import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseLinearLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

import java.util.List;

/**
 * <p>
 * 邀请码主界面view
 * </p>
 */
public class GiftView extends BaseLinearLayout {
	/** 奖励条目列表布局 */
	private LinearLayout mLayout;
	/** 界面标题布局 */
	private BaseTitleView mTitleView;

	public GiftView(Context context) {
		super(context);
		init();

	}

	private void init() {
		setBackgroundColor(color(Constant.ViewColor.COLORS_INVITE_BACKGROUND));
		setOrientation(LinearLayout.VERTICAL);

		LinearLayout mContainerLayout = new LinearLayout(mContext);
		// The container's only child is the ScrollView added below, so its orientation affects
		// just that one view.
		if (isPortrait) {
			mContainerLayout.setOrientation(LinearLayout.VERTICAL);
		} else {
			mContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
		}

		LinearLayout.LayoutParams params = null;
		// 标题布局高度
		int height = (int) (mHeight * Constant.ViewSize.TITLE_HEIGHT[index]);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		params.setMargins(0, marginSize / 2, 0, 0);
		mTitleView = getTitleView();
		// getTitleView is public and can be overridden; a null result leaves the screen without a
		// title bar.
		if (mTitleView != null) {
			addView(mTitleView, params);
		}

		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
		addView(mContainerLayout, params);

		/* 内容区域 */
		ScrollView mScrollView = new ScrollView(mContext);
		// params is reused, so the ScrollView gets the same full size and half-marginSize margins
		// inside the container as the container has inside this view.
		mContainerLayout.addView(mScrollView, params);
		mLayout = new LinearLayout(mContext);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mScrollView.addView(mLayout);
	}

	public void createLayout(List<EfunGiftContent> contentlist) {
		// A null list throws NullPointerException here and an empty list adds nothing. Items are
		// appended without clearing mLayout, so repeat calls add to the cards already shown.
		int len = contentlist.size();
		for (int i = 0; i < len; i++) {
			EfunGiftContent gifItem = contentlist.get(i);
			RewardItem item = new RewardItem(mContext);
			item.setBackgroundResource(createDrawable("efun_invite_body_bg"));
			item.setData(gifItem.getRewardName(), gifItem.getRewardCondition(), gifItem.getRewardContent());
			// The first card keeps default layout params; each later one gets a top gap of
			// mHeight/40 in portrait or mHeight/50 in landscape, for example 20 or 16 px when
			// mHeight is 800.
			if (i != 0) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				if (isPortrait) {
					params.topMargin = mHeight / 40;
				} else {
					params.topMargin = mHeight / 50;
				}
				mLayout.addView(item, params);
			} else {
				mLayout.addView(item);
			}
		}
	}

	public BaseTitleView getTitleView() {
		// Each call builds a new title view; getmTitleView returns the one init attached.
		BaseTitleView mTitleView = new BaseTitleView(mContext) {
			int width = 0;
			int height = 0;
			@Override
			public String titleName() {
				return "title_invite";
			}

			@Override
			public int[] getBackSize() {
				// The back button is square, its side a fraction of mHeight taken from
				// TITLE_BACK_HEIGHT by index.
				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = height;
				return new int[] { width, height };
			}

			@Override
			public boolean hasSetButton() {
				return false;
			}

		};
		return mTitleView;
	}

	public BaseTitleView getmTitleView() {
		return mTitleView;
	}

	/**
	 * Card row: a fixed-size prize image on the left and, on the right, a column holding the
	 * reward name, the condition row and the reward row.
	 */
	class RewardItem extends LinearLayout {
		private LinearLayout contentLayout;
		private ImageView logoIV;
		private TextView titleTV, requirTV, rewardTV;
		/**
		 * As an inner class, the card reads GiftView's mHeight and index in these initializers
		 * each time one is constructed.
		 */
		private int logoWidth = (int) (mHeight * Constant.ViewSize.INVITE_GIF_HEIGHT[index]);
		private int logoHeight = logoWidth;

		public RewardItem(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			contentLayout = new LinearLayout(context);
			contentLayout.setOrientation(VERTICAL);
			logoIV = new ImageView(context);
			logoIV.setBackgroundResource(createDrawable("efun_invite_prize"));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(logoWidth, logoHeight);
			params.gravity = Gravity.CENTER_VERTICAL;
			addView(logoIV, params);
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			addView(contentLayout, params);
			titleTV = new TextView(context);
			titleTV.setTextColor(Color.RED);
			requirTV = new TextView(context);
			requirTV.setTextColor(Color.BLACK);
			rewardTV = new TextView(context);
			rewardTV.setTextColor(Color.BLACK);
			// This weighted params object is shared by all three rows added to contentLayout
			// below.
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			TextView requirTitleTV = new TextView(context);
			requirTitleTV.setTextColor(Color.BLUE);
			requirTitleTV.setText(createString("efun_invite_condition") + "");
			LinearLayout itemLayout2 = new LinearLayout(context);
			itemLayout2.setOrientation(HORIZONTAL);
			itemLayout2.addView(requirTitleTV);
			itemLayout2.addView(requirTV);

			TextView rewardTitleTV = new TextView(context);
			rewardTitleTV.setTextColor(Color.BLUE);
			rewardTitleTV.setText(createString("efun_invite_reward") + "");
			LinearLayout itemLayout3 = new LinearLayout(context);
			itemLayout3.setOrientation(HORIZONTAL);
			itemLayout3.addView(rewardTitleTV);
			itemLayout3.addView(rewardTV);

			contentLayout.addView(titleTV, params);
			contentLayout.addView(itemLayout2, params);
			contentLayout.addView(itemLayout3, params);
			// On devices other than phones, every text in the card is set to 25 sp.
			if (!isPhone) {
				titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
				requirTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
				requirTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
				rewardTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
				rewardTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
			}
		}

		public void setData(String title, String require, String reward) {
			// Appending "" turns a null argument into the text "null" rather than passing null to
			// setText.
			titleTV.setText(title + "");
			requirTV.setText(require + "");
			rewardTV.setText(reward + "");
		}

	}
}
