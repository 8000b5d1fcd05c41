/*
 * Validates the account, old password and the new password typed twice, then sends a
 * change-password request of type 9 through IPlatController, whose result returns via the shared
 * mObserver to requstFromService. On response code 1000 the screen closes and shows a success
 * toast; other listed codes map to specific error toasts. efunResetPassword is a second route that
 * runs EfunChangePasswordCmd asynchronously with a progress message and handles the reply in its
 * own callback, showing the server's message text.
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
import com.talnora.enmulti.game.http.request.bean.ReqChangePwdBean;
import com.talnora.enmulti.game.http.response.bean.RespChangePwdBean;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseInputView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.EfunHelper;
import com.talnora.platform.login.comm.execute.EfunChangePasswordCmd;

public class ChangePasswordActivity extends BaseActivity {

	private IPlatController controller;
	private CustomLoadingView mLoadingView;
	private BaseButtonView mEfunConfirmation;
	private BaseInputView mInputView;
	private Request mRequest;

	public void onCreateView() {

		mBaseTitleView = (BaseTitleView) findViewById(EfunResourceUtil
				.findViewIdByName(this, "title"));

		mTitleLeftView = mBaseTitleView.getLeftView();
		if (mTitleLeftView != null) {
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		}

		mLoadingView = (CustomLoadingView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "loadingView"));
		mInputView = (BaseInputView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "change_password_input"));
		mEfunConfirmation = (BaseButtonView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "confirmation_change_button"));
		
		mRequest = new Request(mContext);
		mEfunConfirmation.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Index 0 is the account, 1 the old password, 2 the new password and 3 its repeat,
				// as the checks use them; only the first failing check is shown.
				String[] values = mInputView.getContentValues();
				EfunLogUtil.logI("efun", "values0="+values[0]);
				if (TextUtils.isEmpty(values[0])) {
					toast("en_multi_toast_empty_account_register_account");
				} else if (TextUtils.isEmpty(values[1])) {
					toast("en_multi_toast_empty_account_register_password");
				} else if (TextUtils.isEmpty(values[2])) {
					toast("en_multi_toast_empty_account_register_new_password");
				} else if(!(values[2].equals(values[3]))) {
					toast("en_multi_toast_account_register_re_new_password");
				} else {

					// Index 3 is sent as the new password; the equality check above makes it
					// identical to index 2.
					ReqChangePwdBean bean = new ReqChangePwdBean(9, values[0], values[1], values[3]);
					mRequest.setRequestType(9);
					mRequest.setRequestBean(bean);
					controller = new IPlatController(mRequest, mObserver);
					controller.execute(mLoadingView);

				} 
			}
		});
	}

	public void efunResetPassword(final String userName, final String password,
			final String newPassword) {
		EfunChangePasswordCmd efunCommon = new EfunChangePasswordCmd(
				mContext, userName, password, newPassword);
		// The progress message is read from a string resource by name before the command runs.
		efunCommon
				.setCommandMsg(mContext
						.getString(EfunResourceUtil
								.findStringIdByName(
										mContext,
										"efun_platform_en_multi_progress_msg")));
		efunCommon.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String request = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(request);
					// A missing parse result or an empty code is shown as the timeout toast rather
					// than a server message.
					if (loginParameters == null
							|| "".equals(loginParameters.getCode())) {
						showToastSysError(mContext);
					} else {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						// Only 1000 closes the screen, but the server's message is toasted for
						// every non-empty code, success included.
						if ("1000".equals(resultCode)) {
							ChangePasswordActivity.this.finish();
						}
						Toast.makeText(mContext, resultMessage,
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Any exception while reading or parsing the reply is printed and no toast
					// appears.
					e.printStackTrace();
				}

			}
		});

		// mContext is this activity itself, set in BaseActivity.onCreate, so the cast holds.
		EfunCommandExecute.getInstance().asynExecute(
				(Activity) mContext, efunCommon);
	}

	private static void showToastSysError(Context mContext) {
		Toast.makeText(
				mContext,
				EfunResourceUtil.findStringByName(mContext,
						"en_multi_toast_timeout"), Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void requstFromService(int reqType) {
		RespChangePwdBean bean = (RespChangePwdBean) controller
				.getResponse().getBaseResponseBean();
		// A null bean shows the change-password failure toast; otherwise each code is tested in
		// turn and an unlisted code shows nothing.
		if (bean != null && !bean.equals(null) && !bean.equals("")) {
			if (bean.getRespCode().equals("1000")) {
				EfunLogUtil.logI("efun",bean.toString());
				finish();
				toast("en_multi_toast_account_change_pwd_success");
			}
			// 1010 and 1003 both fall back to the generic system error toast.
			if (bean.getRespCode().equals("1010")) {
				toast("en_multi_toast_system_other_error");
			}
			if (bean.getRespCode().equals("1003")) {
				toast("en_multi_toast_system_other_error");
			}
			if (bean.getRespCode().equals("1001")) { // 账号不存在
				toast("en_multi_toast_account_change_pwd_no_account");
			}
			if (bean.getRespCode().equals("1004")) {  // 原密码错误
				toast("en_multi_toast_account_change_pwd_old_pwderror");
			}
			if (bean.getRespCode().equals("1002")) { // 客户端业务失败
				toast("en_multi_toast_account_system_error");
			}
		} else {
			toast("en_multi_toast_account_change_pwd_failure");
		}
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public String xml() {
		return "efun_platform_en_multi_account_change_password";
	}
}
