/*
 * Presents the login choice screen without a Google button: the Mac button sends request type 2 to
 * mManager, the Facebook button starts FacebookActivity for a result, and the more button opens
 * LoginFragment under the tag "LOGIN". After the parent fragment has built the view through
 * getContentView, initViews keeps it as mNormalLogoView and initListeners wires the three buttons
 * to onClick. onActivityResult forwards the returned Facebook id as a one-element request of type
 * 3.
 */
package com.talnora.os.ui.fragment.logo;

import android.content.Intent;
import android.view.View;

import com.talnora.enmulti.game.contants.Constants;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.FacebookActivity;
import com.talnora.os.ui.fragment.BaseFragment;
import com.talnora.os.ui.fragment.LoginFragment;
import com.talnora.os.ui.view.logo.NormalLogoView;

/**
 * <p>
 * 登录选择界面fragment
 * </p>
 */
public class NormalLogoFragment extends BaseFragment {
	/** 登录主界面 */
	private NormalLogoView mNormalLogoView;

	/**
	 * 填充界面，父类自动调用
	 */
	@Override
	protected View getContentView() {
		return new NormalLogoView(mContext);
	}

	@Override
	protected void initViews() {
		mNormalLogoView = (NormalLogoView) mView;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mNormalLogoView.getMacButton().setOnClickListener(this);
		mNormalLogoView.getFacebookButton().setOnClickListener(this);
		mNormalLogoView.getForMoreButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Base-class click handling runs first; the clicked view is then matched by identity
		// against the view's getters.
		super.onClick(v);
		if (v == mNormalLogoView.getBackIV()) {
			finishFragment();
		} else if (v == mNormalLogoView.getMacButton()) {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(2);
			mManager.sdkRequest(mContext, request);
		} else if (v == mNormalLogoView.getFacebookButton()) {
			showDialog();
			Intent i = new Intent(mContext, FacebookActivity.class);
			startActivityForResult(i, 4031);
		} else if (v == mNormalLogoView.getForMoreButton()) {
			startFragment(new LoginFragment(), "LOGIN");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, not requestCode; a null or empty "data" extra returns
		// without sending a request.
		if (resultCode == Constants.ActivityResult.COMMON_FACEBOOK_LOGIN) {
			String id = data.getStringExtra("data");
			if (id == null || "".equals(id)) {
				return;
			}
			String[] values = { id };
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(3);
			request.setContentValues(values);
			mManager.sdkRequest(mContext, request);
		}
	}
}
