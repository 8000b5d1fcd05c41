/*
 * Presents a login choice screen and turns each button press into either an SDK request through
 * mManager or a sign-in activity started for a result. The parent fragment builds the view through
 * getContentView, after which initViews keeps it as mGoogleLogoView and initListeners routes the
 * Mac, Facebook, more and Google buttons to onClick. The Facebook and Google sign-in activities
 * report back through onActivityResult, which forwards a non-empty returned id as a one-element
 * request of type 3 or 5.
 */
package com.talnora.os.ui.fragment.logo;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talnora.enmulti.game.contants.Constants;
import com.talnora.googleplus.GooglePlusUtils;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.FacebookActivity;
import com.talnora.os.ui.GooglePlusLoginActivity;
import com.talnora.os.ui.fragment.BaseFragment;
import com.talnora.os.ui.fragment.LoginFragment;
import com.talnora.os.ui.view.logo.GoogleLogoView;

/**
 * <p>
 * 登录选择界面fragment
 * </p>
 */
public class GoogleLogoFragment extends BaseFragment {
	/** 登录主界面 */
	private GoogleLogoView mGoogleLogoView;
	/**
	 * 填充界面，父类自动调用
	 */
	@Override
	protected View getContentView() {
		return new GoogleLogoView(mContext);
	}

	@Override
	protected void initViews() {
		// Relies on mView being the view returned by getContentView; any other view type makes
		// this cast throw ClassCastException.
		mGoogleLogoView = (GoogleLogoView) mView;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mGoogleLogoView.getMacButton().setOnClickListener(this);
		mGoogleLogoView.getFacebookButton().setOnClickListener(this);
		mGoogleLogoView.getForMoreButton().setOnClickListener(this);
		mGoogleLogoView.getGoogleButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Base-class click handling runs before the branches below, which match the clicked view
		// by identity against the view's getters.
		super.onClick(v);
		if (v == mGoogleLogoView.getBackIV()) {
			finishFragment();
		} else if (v == mGoogleLogoView.getMacButton()) {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(2);
			mManager.sdkRequest(mContext, request);
		} else if (v == mGoogleLogoView.getFacebookButton()) {
			// The dialog is shown before the sign-in activity starts and is not dismissed anywhere
			// in this class.
			showDialog();
			Intent i = new Intent(mContext, FacebookActivity.class);
			startActivityForResult(i, 4031);
		} else if (v == mGoogleLogoView.getForMoreButton()) {
			startFragment(new LoginFragment(), "LOGIN");
		} else if (v == mGoogleLogoView.getGoogleButton()) {
			showDialog();
			Intent i = new Intent(mContext, GooglePlusLoginActivity.class);
			startActivityForResult(i, 4032);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are told apart by resultCode alone, with requestCode not checked; this if is
		// separate from the Google chain below, so both are tested for every result.
		if (resultCode == Constants.ActivityResult.COMMON_FACEBOOK_LOGIN) {
			String id = data.getStringExtra("data");
			// A null or empty "data" extra sends nothing and, unlike the Google branch, does not
			// return, so the checks below still run.
			if (id != null && !"".equals(id)) {
				String[] values = { id };
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(3);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}

		if (resultCode == GooglePlusUtils.MESSAGE_GOOGLEPLUSE_SUCCESSED) {
			String id = data.getStringExtra("id");
			Log.d("msj","google+ id: "+id);
			// TextUtils.isEmpty treats null and "" alike, so either one returns without sending a
			// request.
			if (TextUtils.isEmpty(id)) {
				return;
			}
			String[] values = { id };
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(5);
			request.setContentValues(values);
			mManager.sdkRequest(mContext, request);
		}else if (resultCode == GooglePlusUtils.ERROR_GOOGLEPLUSE_SIGNIN_FAILED) {
			// The failure result codes are only logged; no request is sent and nothing is shown to
			// the user here.
			Log.d("msj","login failed");
		}else if (resultCode == GooglePlusUtils.ERROR_GOOGLESERVICE_UNAVAILABLE) {
			Log.d("msj","google service unsupport");
		}else if (resultCode == GooglePlusUtils.ERROR_GOOGLEPLUSE_UNAUTHORIZED) {
			Log.d("msj","google app unauthorized");
		}
	}
}
