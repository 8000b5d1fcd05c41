/*
 * Base for login screens. onCreateView takes the activity and the current SdkManager, builds mView
 * through getContentView, then calls initViews, initDatas and initListeners in that order, so each
 * step can rely on mView, mContext and mManager being set. startFragment moves forward and
 * finishFragment moves back. A progress dialog from showDialog closes when an activity result
 * arrives.
 */
package com.talnora.os.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.SdkManager;
import com.talnora.sdk.entrance.EfunSDK;

/**
 * 登录界面的fragment基类：界面由getContentView生成，请求交给当前登录的SdkManager
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	protected Context mContext;
	protected View mView;
	protected SdkManager mManager;
	private ProgressDialog mDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		// Read again on each view creation, so a recreated view uses whichever manager is current
		// at that time.
		mManager = EfunSDK.getInstance().getSdkManager();
		mView = getContentView();
		initViews();
		initDatas();
		initListeners();
		return mView;
	}

	protected abstract View getContentView();

	protected abstract void initViews();

	protected abstract void initDatas();

	protected abstract void initListeners();

	@Override
	public void onClick(View v) {
	}

	public Context getContext() {
		return mContext;
	}

	/** 打开下一个界面，返回键回到本界面 */
	protected void startFragment(Fragment fragment, String tag) {
		// getId() is this fragment's container id, so the next screen takes the same slot. The tag
		// names both the new fragment and its back-stack entry.
		getFragmentManager().beginTransaction().replace(getId(), fragment, tag).addToBackStack(tag).commit();
	}

	/** 关闭本界面；第一个界面关闭时通知登录结束（请求12） */
	protected void finishFragment() {
		// With nothing on the back stack this is the first screen, so instead of popping, request
		// type 12 goes to the manager.
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStack();
		} else {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(12);
			mManager.sdkRequest(mContext, request);
		}
	}

	protected void showDialog() {
		mDialog = ProgressDialog.show(mContext, "", EfunResourceUtil.findStringByName(mContext, "progress_msg"));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The null check covers results that arrive when showDialog was never called.
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	public void toast(String resName) {
		Toast.makeText(mContext, EfunResourceUtil.findStringByName(mContext, resName), Toast.LENGTH_SHORT).show();
	}
}
