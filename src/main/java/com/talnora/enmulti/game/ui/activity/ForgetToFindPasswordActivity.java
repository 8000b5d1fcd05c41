/*
 * Lets a user ask for password recovery by entering an account name and an email. onCreateView
 * wires the title's back view and the find-password button. A click checks both inputs, builds a
 * request of type 8 and runs it through an IPlatController that shares the parent's observer,
 * showing mLoadingView while it runs. When requstFromService is called, it reads the response back
 * from that same controller and turns its code into a toast, closing the screen on 1000.
 * efunReceivePassword is a separate route that sends the same two values through an
 * EfunForgetPasswordCmd and handles the reply in its own callback.
 */
package com.talnora.enmulti.game.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.LoginParameters;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqForgetToFindPwdBean;
import com.talnora.enmulti.game.http.response.bean.RespForgetToFindPwdBean;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseInputView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.EfunHelper;
import com.talnora.platform.login.comm.execute.EfunForgetPasswordCmd;

/**
 * 忘记密码(找回密码)
 */
public class ForgetToFindPasswordActivity extends BaseActivity {

	// 加载信息界面
	private CustomLoadingView mLoadingView;

	private BaseInputView mInputView;
	private BaseButtonView mEfunFindPassword;
	private Request mRequest;

	/**
	 * Rebuilt on every click of the find-password button and read again in requstFromService, so
	 * that method depends on a click having run first; before any click the field is null.
	 */
	private IPlatController controller;


	@Override
	public String xml() {
		return "efun_platform_en_multi_forget_to_find_password";
	}


	@Override
	public void onCreateView() {

		mLoadingView = (CustomLoadingView) findViewById(EfunResourceUtil.findViewIdByName(mContext, "loadingView"));
		mBaseTitleView = (BaseTitleView) findViewById(EfunResourceUtil.findViewIdByName(this, "title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
		mRequest = new Request(mContext);
		if (mTitleLeftView != null) {
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

		mInputView = (BaseInputView) findViewById(EfunResourceUtil.findViewIdByName(mContext,
				"forget_to_find_password_input"));

		mEfunFindPassword = (BaseButtonView) findViewById(EfunResourceUtil.findViewIdByName(mContext,
				"find_password_button"));

		mEfunFindPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Index 0 is taken as the account and index 1 as the email, matching the two toast
				// keys below; the account is checked first, so when both are empty only the
				// account toast shows.
				String[] values = mInputView.getContentValues();

				if (TextUtils.isEmpty(values[0])) {
					toast("en_multi_toast_empty_account_register_account");
					return;
				}

				if (TextUtils.isEmpty(values[1])) {
					toast("en_multi_toast_empty_account_register_email");
					return;
				}

				// The same type 8 goes into the bean and into mRequest, and both are set before
				// the controller is built around mRequest.
				ReqForgetToFindPwdBean bean = new ReqForgetToFindPwdBean(8, values[0], values[1]);

				mRequest.setRequestType(8);
				mRequest.setRequestBean(bean);
				/* 使用父类带过来的观察者对象 */
				controller = new IPlatController(mRequest, mObserver);
				controller.execute(mLoadingView);
			}

		});

	}

	public void efunReceivePassword(String userName, String email) {
		final EfunForgetPasswordCmd efunCommon = new EfunForgetPasswordCmd(mContext, userName, email);
		efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext,
				"efun_platform_en_multi_progress_msg")));
		efunCommon.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {
				try {
					String result = cmd.getResponse();
					LoginParameters loginParameters = EfunHelper.StrToLoginParameters(result);
					// A reply that does not parse, or one whose code is empty, shows the timeout
					// toast and skips the server message.
					if (loginParameters == null || "".equals(loginParameters.getCode())) {
						showToastSysError(mContext);
						return;
					} else {
						String code = loginParameters.getCode();
						String message = loginParameters.getMessage();
						// Only 1000 closes the screen; the server's message is toasted for every
						// non-empty code, including 1000.
						if ("1000".equals(code)) {
							finish();
						}
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// The cast requires mContext to be an Activity.
		EfunCommandExecute.getInstance().asynExecute((Activity) mContext, efunCommon);
	}

	private static void showToastSysError(Context mContext) {
		Toast.makeText(mContext, EfunResourceUtil.findStringByName(mContext, "en_multi_toast_timeout"),
				Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onClick(View v) {

	}

	/**
	 * 获取忘记找回密码界面服务器返回的信息
	 */
	@Override
	public void requstFromService(int requstType) {

		RespForgetToFindPwdBean bean = (RespForgetToFindPwdBean) controller.getResponse().getBaseResponseBean();

		// bean为空时提示查找密码报错
		if (bean == null || bean.equals(null) || bean.equals("")) {
			toast("en_multi_toast_account_forget_to_find_pwd_error");
			return;
		}

		// 找回成功
		if (bean.getRespCode().equals("1000")) {
			EfunLogUtil.logI("efun", bean.toString());
			finish();
			toast("en_multi_hint_account_forgettofind_success");
		}

		if (bean.getRespCode().equals("1010")) {
			toast("en_multi_toast_system_other_error");
		}

		if (bean.getRespCode().equals("1003")) {
			toast("en_multi_toast_system_other_error");
		}

		// 该账号不存在
		if (bean.getRespCode().equals("1001")) {
			toast("en_multi_toast_account_change_pwd_no_account");
		}

		// 邮箱错误
		if (bean.getRespCode().equals("1005")) {
			toast("en_multi_toast_account_forget_to_find_pwd_email_input_error");
			return;
		}

		// 系统错误
		if (bean.getRespCode().equals("1002")) {
			toast("en_multi_toast_account_system_error");
		}
	}

}
