package com.talnora.enmulti.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 活动区域
 */
public class EventAreaFragment extends BaseFragment {
	public EventAreaFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new LinearLayout(mContext);
	}

	@Override
	public void requstFromService(int reqType) {
	}

	@Override
	public void initDatas() {
	}
}
