/*
 * Presents the login choice screen with a Twitter button next to the Mac, Facebook and more
 * buttons. After the parent fragment builds the view through getContentView, initViews keeps it,
 * initDatas fetches the TwitterPluginImpl into imp, and initListeners wires four buttons to
 * onClick. Twitter sign-in reports through mTwLoginDialogListener rather than an activity result:
 * onComplete hands the value to twitterLogin as request type 6, while the Facebook id comes back
 * through onActivityResult as request type 3.
 */
package com.talnora.os.ui.fragment.logo;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talnora.enmulti.game.contants.Constants;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.FacebookActivity;
import com.talnora.os.ui.fragment.BaseFragment;
import com.talnora.os.ui.fragment.LoginFragment;
import com.talnora.os.ui.view.logo.TwitterLogoView;
import com.talnora.twitter.plugin.TwitterApp;
import com.talnora.twitter.plugin.TwitterPluginImpl;

/**
 * <p>
 * 登录选择界面fragment
 * </p>
 */
public class TwitterLogoFragment extends BaseFragment {
	/** 登录主界面 */
	private TwitterLogoView mTwitterLogoView;
	private TwitterPluginImpl imp;

	/**
	 * onComplete treats the returned value as the account id; onError shows the "twitter_error"
	 * toast and sends no request.
	 */
	private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
		@Override
		public void onComplete(String value) {
			// 登陆成功操作
			Log.i("efun", "TwDialogListener  onComplete");
			twitterLogin(value);
		}

		@Override
		public void onError(String value) {
			toast("twitter_error");
		}
	};

	/**
	 * Wraps the id in a one-element array for request type 6; the id is passed on exactly as the
	 * listener received it.
	 */
	private void twitterLogin(String id) {
		String[] values = { id };
		SdkManager.Request request = new SdkManager.Request();
		request.setRequestType(6);
		request.setContentValues(values);
		mManager.sdkRequest(mContext, request);
	}

	/**
	 * 填充界面，父类自动调用
	 */
	@Override
	protected View getContentView() {
		return new TwitterLogoView(mContext);
	}

	@Override
	protected void initViews() {
		mTwitterLogoView = (TwitterLogoView) mView;
	}

	@Override
	protected void initDatas() {
		// onClick calls imp directly, so this must have run before the Twitter button is clicked.
		imp = TwitterPluginImpl.get();
	}

	@Override
	protected void initListeners() {
		mTwitterLogoView.getMacButton().setOnClickListener(this);
		mTwitterLogoView.getFacebookButton().setOnClickListener(this);
		mTwitterLogoView.getForMoreButton().setOnClickListener(this);
		mTwitterLogoView.getTwitterButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Base-class click handling runs first; the clicked view is then matched by identity
		// against the view's getters.
		super.onClick(v);
		if (v == mTwitterLogoView.getBackIV()) {
			finishFragment();
		} else if (v == mTwitterLogoView.getMacButton()) {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(2);
			mManager.sdkRequest(mContext, request);
		} else if (v == mTwitterLogoView.getFacebookButton()) {
			Intent i = new Intent(mContext, FacebookActivity.class);
			startActivityForResult(i, 4031);
		} else if (v == mTwitterLogoView.getForMoreButton()) {
			startFragment(new LoginFragment(), "LOGIN");
		} else if (v == mTwitterLogoView.getTwitterButton()) {
			imp.TwitterLogin(getContext(), mTwLoginDialogListener);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked; a null or empty "data" extra returns without sending a
		// request.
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
