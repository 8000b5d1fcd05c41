/*
 * Serves a list of ImageViews as ViewPager pages. Each view is added to the container when it is
 * shown and removed when it is destroyed.
 */
package com.talnora.enmulti.game.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 首页轮播图
 */
public class VPagerAdapter extends PagerAdapter {
	/**
	 * This starts as an empty list, so the count is 0 until setList is called.
	 */
	private ArrayList<ImageView> list = new ArrayList<ImageView>();

	public void setList(ArrayList<ImageView> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(list.get(position));
		// The view itself is returned as the page key, which is why isViewFromObject compares them
		// by identity.
		return list.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
