/*
 * Hosts an image ViewPager with a row of indicator dots in its lower right corner and can advance
 * the pages on a schedule. setViewPager builds one ImageView per drawable and wires page changes
 * to mIndex and the dot highlight. refreshPagerImgs then loads each page's picture from the bean
 * list, and setOnVPagerItemClickListener maps a tap on a page to that bean's URL. startTask runs a
 * background timer that bumps mIndex and posts to a Handler, which moves the pager on the main
 * thread. The dots, page swipes and timer all share mIndex.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.adapter.VPagerAdapter;
import com.talnora.enmulti.game.http.response.bean.RespVPagerBean;
import com.talnora.enmulti.game.ui.widget.base.BaseLinearLayout;
import com.talnora.enmulti.game.ui.widget.base.BaseRelativeLayout;
import com.talnora.enmulti.game.utils.IPlatImageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CustomViewPager extends BaseRelativeLayout {
	private ViewPager mViewPager;
	private ArrayList<ImageView> mList;
	private VPagerAdapter mAdapter;

	/**
	 * Interval in seconds, used both as the first delay and as the period in startTask.
	 */
	private int DELAY=7;
	private ScheduledExecutorService mScheduledExecutorService;
	/**
	 * Volatile because the scheduler thread writes it while the main thread reads and writes it.
	 */
	private volatile int mIndex;
	private int len;

	/**
	 * Empty messages from ViewPagerTask land here, so setCurrentItem runs on the thread that built
	 * the view rather than on the scheduler thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			mViewPager.setCurrentItem(mIndex);

		}
	};

	public CustomViewPager(Context context) {
		super(context);
		init(null);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CustomViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs){
		RelativeLayout mContentLayout = new RelativeLayout(mContext);
		mViewPager = new ViewPager(mContext);
		mList = new ArrayList<ImageView>();
		mAdapter = new VPagerAdapter();

		// Height is a fixed fraction of mWidth; width follows the parent.
		int height = (int) (mWidth * 0.4192708333333333);
		RelativeLayout imgsLayout = new RelativeLayout(mContext);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
		mContentLayout.addView(imgsLayout, params);
		addView(mContentLayout);


		LayoutParams prams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		imgsLayout.addView(mViewPager);

		// page indicator points in the bottom right corner
		prams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		prams.addRule(ALIGN_PARENT_BOTTOM);
		prams.addRule(ALIGN_PARENT_RIGHT);
		// Always three dots, whatever the page count, and pointList is filled here with keys 0 to
		// 2.
		imgsLayout.addView(new PiontLayout(3, mContext),prams);
	}


	private ArrayList<RespVPagerBean> RespVPagerBeanList;
	/**
	 * Pages beyond the bean list get an empty URL and show only the default drawable; beans beyond
	 * the page count are ignored.
	 */
	public void refreshPagerImgs(ArrayList<RespVPagerBean> mBeanList){
		this.RespVPagerBeanList = mBeanList;
		int DrawResId;
		// The placeholder image depends on getTortStatue.
		if(EfunPlatformMainActivity.getTortStatue()){
			DrawResId = EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_vpager_default_untort");
		}else{
			DrawResId = EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_vpager_default");
		}
		for (int i = 0; i < mList.size(); i++) {
			if(mBeanList.size()<i+1){
				IPlatImageManager.from(mContext).displayImage(mList.get(i), "", DrawResId ,false);
			}else{
				IPlatImageManager.from(mContext).displayImage(mList.get(i), mBeanList.get(i).getPicSrc(), DrawResId ,false);
			}
		}
	}

	public interface OnVPagerItemClickListener{
		public void onItemClick(String url);
	}
	/**
	 * Attaches handlers only to pages already in mList, so it has an effect only after
	 * setViewPager.
	 */
	public void setOnVPagerItemClickListener(final OnVPagerItemClickListener onVPagerItemClickListener){
		for (int i = 0; i < mList.size(); i++) {
			final int mCurI = i;
			View v = mList.get(i);
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onVPagerItemClickListener != null){
						// The bean list is read when the page is tapped, so a later
						// refreshPagerImgs changes which URL gets reported.
						if(RespVPagerBeanList != null && RespVPagerBeanList.size()>= ( mCurI + 1 )){
							onVPagerItemClickListener.onItemClick(RespVPagerBeanList.get(mCurI).getUrl());
						}

					}
				}
			});
		}
	}


	/**
	 * Each drawable id is set as a page's background, and page selection updates mIndex and the
	 * dots.
	 */
	public void setViewPager(int[] paths){

		len = paths.length;
		for (int i = 0; i < len; i++) {
			ImageView itemIV = new ImageView(mContext);
			itemIV.setAdjustViewBounds(true);
			itemIV.setBackgroundResource(paths[i]);
			mList.add(itemIV);
		}

		mAdapter.setList(mList);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mIndex = position;
				initPointBgs(position);
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Each call creates a new single-thread executor; the first advance comes after DELAY seconds.
	 */
	public void startTask(){
		mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		mScheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(), DELAY, DELAY, TimeUnit.SECONDS);
	}

	/**
	 * shutdown stops later runs of the task.
	 */
	public void showdownTask(){
		if(mScheduledExecutorService != null){
			mScheduledExecutorService.shutdown();
		}
	}


	private class ViewPagerTask implements Runnable{
		@Override
		public void run() {
			// Wraps around the page count, e.g. with 3 pages mIndex 2 becomes 0; this needs at
			// least one page, since the modulo divides by mList.size().
			mIndex = (mIndex + 1) % mList.size();
			handler.obtainMessage().sendToTarget();
		}
	}
	/**
	 * Keyed by dot position; initPointBgs loops over it by those keys.
	 */
	private HashMap<Integer,ImageView> pointList = new HashMap<Integer, ImageView>();
	private class PiontLayout extends BaseLinearLayout{
		public PiontLayout(int num,Context context) {
			super(context);
			init(num);
		}

		private void init(int num){
			setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < num; i++) {
				final int index = i;
				ImageView item = new ImageView(mContext);
				pointList.put(i, item);
				if(i == 0){
					item.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_small_circle_blue"));
				}else{
					item.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_small_circle_white"));
				}
				// Dots are marginSize/2 square with marginSize/6 spacing on each side.
				LayoutParams params = new LayoutParams(marginSize/2, marginSize/2);
				params.setMargins(marginSize/6, marginSize/6, marginSize/6, marginSize/6);
				addView(item, params);

				item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping the dot that is already active does nothing; otherwise the pager
						// jumps to that page and the dots are repainted.
						if(index != mIndex){
							mIndex = index;
							mViewPager.setCurrentItem(index);
							initPointBgs(mIndex);
						}
					}
				});			
			}
		}
	}
	/**
	 * Highlights the dot at index and whitens the rest; a page index of 3 or more matches no dot,
	 * so all three turn white.
	 */
	private void initPointBgs(int index){
		int resid;
		for (int i = 0; i < pointList.size(); i++) {
			if(i == index){
				resid = EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_small_circle_blue");
			}else{
				resid = EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_small_circle_white");
			}
			pointList.get(i).setBackgroundResource(resid);
		}
	}



}
