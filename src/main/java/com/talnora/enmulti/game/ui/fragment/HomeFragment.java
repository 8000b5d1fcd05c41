package com.talnora.enmulti.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
	private View[] views = new View[0];

	public HomeFragment() {
	}

	public HomeFragment(Object viewObjectCallBack) {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(mContext);
		views = new View[] { layout };
		return layout;
	}

	public View[] getViews() {
		return views;
	}
	@Override
	public void requstFromService(int reqType) {
	}

	@Override
	public void initDatas() {
	}
}
