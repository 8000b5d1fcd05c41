package com.talnora.os.control;

import android.content.Context;

import com.talnora.os.sdk.util.EfunHelper;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * 登录界面的请求处理：界面发出Request，处理完成后通知界面
 */
public abstract class SdkManager {
	private OnEfunLoginListener efunLoginListener;
	private OnNotifyChangeListener notifyChangeListener;
	private boolean loggedIn = false;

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

	public OnEfunLoginListener getEfunLoginListener() {
		return new OnEfunLoginListener() {
			@Override
			public void onFinishLoginProcess(LoginParameters params) {
				loggedIn = "1000".equals(params.getCode()) || "1006".equals(params.getCode());
				efunLoginListener.onFinishLoginProcess(params);
			}
		};
	}

	public void sdkNotifyChange(String code) {
		if (notifyChangeListener != null) {
			notifyChangeListener.onNotifyChange(code, loggedIn);
		}
	}

	public String getUserName(Context context, String name) {
		return EfunHelper.getUserName(context, name);
	}
}
