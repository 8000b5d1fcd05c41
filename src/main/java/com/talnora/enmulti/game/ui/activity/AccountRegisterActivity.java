/*
 * Collects an account name, password, repeated password and email for a new account, checks them
 * locally, and sends a register request through IPlatController with request type 7. The
 * controller is handed the shared mObserver from BaseActivity, whose update calls
 * requstFromService here once a response arrives; that handler reads the result back from the same
 * controller field. On response code 1000 the screen hands uid, name and password back to its
 * caller as an activity result and closes. The clause link opens ClauseActivity, and the title's
 * left view closes the screen.
 */
package com.talnora.enmulti.game.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.enmulti.game.contants.Constants;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqRegisterBean;
import com.talnora.enmulti.game.http.response.bean.RespRegisterBean;
import com.talnora.enmulti.game.http.task.IPlatMemberRewardTask;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountRegisterCheckProvisions;
import com.talnora.enmulti.game.ui.widget.base.BaseButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseInputView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;

public class AccountRegisterActivity extends BaseActivity {

	private IPlatController controller;
	private CustomLoadingView mLoadingView;
	private BaseButtonView mEfunRegister;
	private BaseInputView mInputView;
	private Request mRequest;
	private BaseAccountRegisterCheckProvisions registerCheckProvisions;
	private CustomCheckBox checkBox;
	private TextView clauseTV;
	/**
	 * Set when the request is submitted so the response handler, which runs later, can return the
	 * exact credentials that were sent.
	 */
	private String userName,passWord;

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
				.findViewIdByName(mContext, "register_account_input"));
		mEfunRegister = (BaseButtonView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "register_button"));
		registerCheckProvisions = (BaseAccountRegisterCheckProvisions) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "checkbox_register_provisions"));
		checkBox = registerCheckProvisions.getCustomCheckBox();
		clauseTV = registerCheckProvisions.getClauseTV();
		
		mRequest = new Request(mContext);
		mEfunRegister.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Index 0 is treated as the account, 1 the password, 2 its repeat and 3 the email,
				// as the checks below use them.
				String[] values = mInputView.getContentValues();
				EfunLogUtil.logI("efun", "values0="+values[0]+",values3="+values[3]);
				// Checks run in a fixed order and only the first failure is shown; the terms
				// checkbox is tested before any field, so an unticked box hides every other error.
				if (!checkBox.getSelected()) {
					toast("en_multi_toast_empty_account_register_clause");
				} else if (TextUtils.isEmpty(values[0])){
					toast("en_multi_toast_empty_account_register_account");
				} else if (TextUtils.isEmpty(values[1])){
					toast("en_multi_toast_empty_account_register_password");
				} else if (!(values[1].equals(values[2]))){
					toast("en_multi_toast_account_register_repassword");
				} else if (TextUtils.isEmpty(values[3])){
					toast("en_multi_toast_empty_account_register_email");
				} else if(values[0].contains("\"") || values[0].contains("&") || values[0].contains("!")) {
					toast("en_multi_toast_account_register_account_error_format");
				} else if(new StringBuilder(values[0].charAt(0)+"").toString().equals(" ")){
					toast("en_multi_toast_account_register_account_firstly_none");
				} else if (!EfunStringUtil.email(values[3])){
					toast("en_multi_toast_account_register_email_type");
				} else {
					userName = values[0];
					passWord = values[1];
					// Type 7 goes into both the bean and the Request; the email comes from index
					// 3, and the repeated password is not sent.
					ReqRegisterBean bean = new ReqRegisterBean(
							7, values[0], values[1],values[3]);
					mRequest.setRequestType(7);
					mRequest.setRequestBean(bean);
					controller = new IPlatController(mRequest, mObserver);
					controller.execute(mLoadingView);
				} 
			}
		});
		
		clauseTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(AccountRegisterActivity.this, ClauseActivity.class);
				startActivity(it);
			}
		});
	}

	@Override
	public void requstFromService(int reqType) {
		RespRegisterBean bean = (RespRegisterBean) controller
				.getResponse().getBaseResponseBean();
		// A null bean shows the generic registration-failure toast; otherwise codes are tested one
		// after another, and a code not listed below shows no toast and leaves the screen open.
		if (bean != null && !bean.equals(null) && !bean.equals("")) {
			if (bean.getRespCode().equals("1000")) {
				EfunLogUtil.logI("efun",bean.toString());
				// The reward task gets the uid as a string and is started before the screen
				// finishes; its result is not awaited.
				new IPlatMemberRewardTask(bean.getUid() + "", mContext).execute();
				Intent it = new Intent();
				it.putExtra("uid", bean.getUid());
				it.putExtra("userName", userName);
				it.putExtra("passWord", passWord);
				setResult(Constants.ActivityResult.ACCOUNT_REGISTER_NEW_ACCOUNT_SUCCESS, it);
				finish();
				toast("en_multi_hint_account_register_success");

			}
			if (bean.getRespCode().equals("1010")) {
				toast("en_multi_toast_system_other_error");
			}
			if (bean.getRespCode().equals("1013")) {
				toast("en_multi_toast_system_other_error");
			}
			if (bean.getRespCode().equals("1003")) {
				toast("en_multi_toast_system_other_error");
			}
			if (bean.getRespCode().equals("1006")) { // 账号已经注册了
				toast("en_multi_toast_account_register_account_already_create");
			}
			if (bean.getRespCode().equals("1002")) { // 客户端业务失败
				toast("en_multi_toast_account_system_error");
			}
		} else {
			toast("en_multi_toast_account_register_failure");
		}
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public String xml() {
		return "efun_platform_en_multi_account_register";
	}
}
