/*
 * Abstract link between the login screens and the login callback the game supplied. Screens pass
 * Request objects to sdkRequest, which subclasses implement. Subclasses call sdkNotifyChange so
 * the registered screen hears a code and whether a login succeeded. The listener from
 * getEfunLoginListener records the login state, reports registration events to AppsFlyer, and then
 * forwards to the game's listener.
 */
package com.talnora.os.control;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.ads.call.EfunAdsManager;
import com.talnora.os.sdk.listeners.SdkListener;

import com.talnora.os.sdk.util.EfunHelper;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * 登录界面的请求处理：界面发出Request，处理完成后通知界面
 */
public abstract class SdkManager {
	private OnEfunLoginListener efunLoginListener;
	private OnNotifyChangeListener notifyChangeListener;
	/**
	 * Set by each finished login and passed along with every notification.
	 */
	private boolean loggedIn = false;
	/**
	 * Set before an account registration request and cleared after each finished login.
	 */
	private boolean registering = false;

	/** 界面的一次操作：类型和按顺序的输入值 */
	public static class Request {
		private int requestType;
		private String[] contentValues;

		public int getRequestType() {
			return requestType;
		}

		public void setRequestType(int requestType) {
			this.requestType = requestType;
		}

		public String[] getContentValues() {
			return contentValues;
		}

		public void setContentValues(String[] contentValues) {
			this.contentValues = contentValues;
		}
	}

	/** 命令完成后通知登录界面；loggedIn表示已登录成功 */
	public interface OnNotifyChangeListener {
		void onNotifyChange(String code, boolean loggedIn);
	}

	public abstract void sdkRequest(Context context, Request request);

	public abstract String sdkClauseContent(Context context);

	public void setEfunLoginListener(OnEfunLoginListener listener) {
		efunLoginListener = listener;
	}

	public void setOnNotifyChangeListener(OnNotifyChangeListener listener) {
		notifyChangeListener = listener;
	}

	/** 界面销毁时解除，仍是它时才清空 */
	public void removeOnNotifyChangeListener(OnNotifyChangeListener listener) {
		if (notifyChangeListener == listener) {
			notifyChangeListener = null;
		}
	}

	public OnEfunLoginListener getEfunLoginListener() {
		return new OnEfunLoginListener() {
			@Override
			public void onFinishLoginProcess(LoginParameters params) {
				// Both "1000" and "1006" count as logged in.
				loggedIn = "1000".equals(params.getCode()) || "1006".equals(params.getCode());
				// 新账号：账号注册，或第一次用mac（游客）、Facebook登录（1006）
				if ("1006".equals(params.getCode())) {
					// An empty SdkListener.plat_userName selects AF_MC_REGISTER, otherwise
					// AF_FB_REGISTER.
					EfunAF.getInstance().addRegisterEvent(EfunAdsManager.getActivity(),
							TextUtils.isEmpty(SdkListener.plat_userName) ? EfunAF.AF_MC_REGISTER : EfunAF.AF_FB_REGISTER);
				} else if (loggedIn && registering) {
					EfunAF.getInstance().addRegisterEvent(EfunAdsManager.getActivity(), EfunAF.AF_EFUN_REGISTER);
				}
				registering = false;
				// Needs setEfunLoginListener to have been called first, which EfunSDK.efunLogin
				// does.
				efunLoginListener.onFinishLoginProcess(params);
			}
		};
	}

	/** 下一个请求是账号注册 */
	public void setRegistering(boolean registering) {
		this.registering = registering;
	}

	public void sdkNotifyChange(String code) {
		// With no screen registered, the notification is dropped.
		if (notifyChangeListener != null) {
			notifyChangeListener.onNotifyChange(code, loggedIn);
		}
	}

	public String getUserName(Context context, String name) {
		return EfunHelper.getUserName(context, name);
	}
}
