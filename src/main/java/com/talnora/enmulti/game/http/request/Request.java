/*
 * Bundles an Android context, a request bean and an integer request type, then hands itself to a
 * command object that a shared executor runs. The bean and type setters return this, so a caller
 * can chain setRequestBean and setRequestType before execute. The command is built from this same
 * object, not from copies of its fields.
 */
package com.talnora.enmulti.game.http.request;

import android.content.Context;

import com.talnora.enmulti.game.http.request.bean.BaseRequestBean;
import com.talnora.enmulti.game.http.task.IPlatCallBack;
import com.talnora.enmulti.game.http.task.IPlatCmdExecute;
import com.talnora.enmulti.game.http.task.IPlatCmdImpl;

/**
 * 说明：请求对象
 */
public class Request {
	
	public Context mContext;
	
	/**
	 * The negative value keeps local-data requests apart from the positive types below; no
	 * constant here uses 5.
	 */
	public static final int REQUEST_LOCAL_DATA = -1;
	public static final int REQUEST_LOGIN_EFUN = 1;
	public static final int REQUEST_LOGIN_FACEBOOK = 2;
	public static final int REQUEST_HOME_DATA = 3;
	public static final int REQUEST_GET_PLAYER_INFO = 4;
	public static final int REQUEST_CS_FORM = 6;
	public static final int REQUEST_ACCOUNT_REGISTER = 7;
	public static final int REQUEST_FIND_PWD_EMAIL = 8;
	public static final int REQUEST_CHANGE_PWD = 9;
	public static final int REQUEST_EVENT_INFO_CREATE = 10;
	public static final int REQUEST_SAVE_AREA_EVENT_PLAYER_PICTURE = 11;
	
	/**请求数据对应的bean**/
	private BaseRequestBean mReqBean;
	
	/**请求类型**/
	private int requestType;
	
	public Request(Context mContext) {
		this.mContext=mContext;
	}
	
	public Context getContext() {
		return mContext;
	}
	
	public Request setRequestBean(BaseRequestBean bean) {
		this.mReqBean = bean;
		return this;
	}
	
	public BaseRequestBean getRequestBean() {
		return this.mReqBean;
	}
	
	public Request setRequestType(int type) {
		this.requestType = type;
		return this;
	}
	
	public int getRequestType() {
		return this.requestType;
	}
	
	public void execute(IPlatCallBack callback) {
		// A fresh command is made on each call, so repeated execute calls never share a callback
		// object.
		IPlatCmdImpl loginCmd = new IPlatCmdImpl(this);
		loginCmd.setCallback(callback);
		// execute returns nothing, so any outcome reaches the caller only through the callback set
		// on the command.
		IPlatCmdExecute.getInstance().asynExecute(loginCmd);
	}
}
