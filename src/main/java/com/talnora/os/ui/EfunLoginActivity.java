/*
 * Login host activity: it registers itself with the current SdkManager for change notifications,
 * shows GoogleLogoFragment in a frame built in code, and unregisters on destroy. EfunSDK.efunLogin
 * must have created the SdkManager before this activity starts.
 */
package com.talnora.os.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.fragment.logo.GoogleLogoFragment;
import com.talnora.sdk.entrance.EfunSDK;

/**
 * 登录界面：显示渠道的登录选择界面；登录成功后关闭，其它操作成功后回到登录选择界面，
 * 在登录选择界面按返回键通知登录结束（请求12）
 */
public class EfunLoginActivity extends FragmentActivity implements SdkManager.OnNotifyChangeListener {
	private SdkManager mManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		// The fragment container needs an id, so android.R.id.primary is reused for it.
		container.setId(android.R.id.primary);
		setContentView(container);
		mManager = EfunSDK.getInstance().getSdkManager();
		mManager.setOnNotifyChangeListener(this);
		// Added only on a fresh start, because after recreation the fragment manager restores the
		// fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.primary, new GoogleLogoFragment(), "LOGO").commit();
		}
	}

	@Override
	protected void onDestroy() {
		mManager.removeOnNotifyChangeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with an empty back stack sends request 12 instead of closing, while deeper screens
		// pop as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0) {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(12);
			mManager.sdkRequest(this, request);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onNotifyChange(String code, boolean loggedIn) {
		if (loggedIn) {
			finish();
		} else if (code != null) {
			// A non-null code without a login pops every back-stack entry and returns to the
			// choice screen.
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}
}
