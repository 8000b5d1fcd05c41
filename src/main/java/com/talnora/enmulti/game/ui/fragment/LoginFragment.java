/*
 * Builds the account-and-password login screen, sends the login request and reacts to the server's
 * answer. onCreateView inflates the layout, wires the title, input and link views, and prepares
 * one Request that every login reuses. Both the login button and a successful registration result
 * fill a ReqLoginBean and run a new IPlatController with mObserver and the loading view. The
 * answer is handled in requstFromService, which reads the response from the controller created
 * last, so that field must be set before the callback fires. On success the uid and user name go
 * into LoginInfoSaveUtil and a Constants.ToggleAction broadcast is sent.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.contants.Constants;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqLoginBean;
import com.talnora.enmulti.game.http.response.bean.RespLoginBean;
import com.talnora.enmulti.game.http.task.IPlatMemberRewardTask;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.ui.activity.AccountRegisterActivity;
import com.talnora.enmulti.game.ui.activity.ChangePasswordActivity;
import com.talnora.enmulti.game.ui.activity.ForgetToFindPasswordActivity;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseDoubleUnLineTextView;
import com.talnora.enmulti.game.ui.widget.base.BaseInputView;
import com.talnora.enmulti.game.ui.widget.base.BaseSingleUnLineTextView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

/**
 * 登录页母UI
 * 
 *
 */
public class LoginFragment extends BaseFragment{
	/**
	 * root view
	 */
	private View v;

	/**
	 * loading view
	 */
	private CustomLoadingView mLoadingView;
	
	/**
	 * input view
	 */
	private BaseInputView mInputView;
	
	/**
	 * button view
	 */
	private BaseButtonView mEfunLoginButton,mFacebookLoginButton;
	
	private BaseDoubleUnLineTextView findPassword;
	
	private BaseSingleUnLineTextView registerAccount;
	
	private TextView  changePwTV,registerAccountTV,findPwTV;
	 
	/**
	 * Shared by every login attempt; its request type is set once to 1 in onCreateView, and only
	 * its bean is set again for each attempt.
	 */
	private Request mRequest;
	
	/**
	 * Replaced on each login attempt; requstFromService reads the response of whichever controller
	 * was assigned last.
	 */
	private IPlatController controller;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_login"), container, false);
		v.setOnTouchListener(new IPlatOnTouchListener());
		
		mLoadingView = (CustomLoadingView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "loadingView"));

		mBaseTitleView = (BaseTitleView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
		if(mTitleLeftView!=null){
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mOnToggleListener.toggle();
				}
			});
		}

		mInputView = (BaseInputView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "login_input"));

		mEfunLoginButton = (BaseButtonView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "login_by_efun_button"));
		mFacebookLoginButton = (BaseButtonView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "login_by_facebook_button"));
		mFacebookLoginButton.setVisibility(View.GONE);//隐藏facebook登录按钮
		
		registerAccount = (BaseSingleUnLineTextView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "login_registration_account"));
	
		registerAccountTV = registerAccount.getRightItem();
		
		findPassword = (BaseDoubleUnLineTextView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "login_find_password"));
		
		changePwTV = findPassword.getLeftItem();
		findPwTV = findPassword.getRightItem();

		// Built once here, so every request from this fragment carries request type 1.
		mRequest = new Request(mContext);
		mRequest.setRequestType(1);

		mEfunLoginButton.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// values[0] is the account and values[1] the password; if either is empty, a toast
				// names the missing field and no request is sent.
				String[] values = mInputView.getContentValues();
				if(TextUtils.isEmpty(values[0])){
					toast("en_multi_toast_empty_account_register_account");
					return;
				}
				if(TextUtils.isEmpty(values[1])){
					toast("en_multi_toast_empty_account_register_password");
					return;
				}
				ReqLoginBean bean = new ReqLoginBean(1, values[0],values[1]);
				mRequest.setRequestBean(bean);
				// A fresh controller is made per click and handed the loading view;
				// requstFromService later reads this controller's response.
				controller = new IPlatController(mRequest, mObserver);
				controller.execute(mLoadingView);
			}
		});
		changePwTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//跳转修改密码页
				Intent it=new Intent(getActivity(), ChangePasswordActivity.class);
				startActivity(it);
			}
		});
		
		registerAccountTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//跳转到注册页面
				Intent it=new Intent(getActivity(), AccountRegisterActivity.class);
				// Started for a result so that onActivityResult can log in automatically with the
				// newly registered account.
				startActivityForResult(it, Constants.ActivityResult.ACCOUNT_REGISTER_START_ACTIVITY);
			}
		});
		
		findPwTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//跳转到忘记密码页面
				Intent it=new Intent(getActivity(), ForgetToFindPasswordActivity.class);
				startActivity(it);
			}
		});


		// Clears both input fields each time the view is created.
		initDatas();
		return v;
	}
	@Override
	public void requstFromService(int reqType) {
		// Casts the last controller's response to a login response; a null or empty value ends
		// here with a failure toast.
		RespLoginBean bean = (RespLoginBean) controller.getResponse().getBaseResponseBean();
		if(bean == null||bean.equals(null)||bean.equals("")){
			toast("efun_platform_en_multi_login_failure");
			return;
		}
		
		EfunLogUtil.logI("efun","bean.getRespCode()"+bean.getRespCode());
		// The codes are distinct, so at most one of these checks matches; a code not listed here
		// gives no toast at all.
		if(bean.getRespCode().equals("1000")){
			//登陆成功
			InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);  
			// Hides the keyboard using the root view's window token.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			
			//保存本地
			String[] values = mInputView.getContentValues();
			
			// The saved user name is read back from the input field rather than from the response,
			// so it is whatever the user typed.
			LoginInfoSaveUtil.getInstanse().setUid(bean.getUid());
			LoginInfoSaveUtil.getInstanse().setUserName(values[0]);
			EfunLogUtil.logI("efun","Uid----->"+bean.getUid());
			EfunLogUtil.logI("efun","UserName----->"+values[0]);
			//切换页面
			Intent it = new Intent(Constants.ToggleAction);
			
			//登录成功，领取会员奖励
			if(!TextUtils.isEmpty(bean.getUid())){
				// The reward task starts only when the response carries a non-empty uid, while the
				// uid itself is saved either way.
				new IPlatMemberRewardTask(bean.getUid(),mContext).execute();
			}
			// The toggle broadcast is sent whether or not the reward task started.
			getActivity().sendBroadcast(it);
			toast("efun_platform_en_multi_login_success");
		}
		// Codes 1010, 1009 and 1003 all map to the same generic error message.
		if(bean.getRespCode().equals("1010")){
			toast("en_multi_toast_system_other_error");
		}
		if(bean.getRespCode().equals("1009")){
			toast("en_multi_toast_system_other_error");
		}
		if(bean.getRespCode().equals("1003")){
			toast("en_multi_toast_system_other_error");
		}
		if(bean.getRespCode().equals("1001")){
			//账号不存在
			toast("en_multi_toast_account_change_pwd_no_account");
		}
		if(bean.getRespCode().equals("1002")){
			//系统程序错误
			toast("en_multi_toast_account_system_error");
		}
		if(bean.getRespCode().equals("1004")){
			//密码错误
			toast("en_multi_toast_login_password_error");
		}
	}

	@Override
	public void initDatas() {
		String[] etValues = {"",""};
		mInputView.setContentValues(etValues);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			// On a Facebook result, the uid arrives under the extra key "data" and the name under
			// "uname"; both are saved and the toggle broadcast is sent without any login request.
			if(requestCode == Constants.ActivityResult.START_FACEBOOK_LOGIN&& resultCode == Constants.ActivityResult.COMMON_FACEBOOK_LOGIN){
				EfunLogUtil.logI("efun","data"+data.toString());
				String uid = data.getStringExtra("data");
				String userName = data.getStringExtra("uname");
				EfunLogUtil.logI("efun","LoginFragmentFacebook--->uid------>"+uid+"-------userName-->"+userName);
				LoginInfoSaveUtil.getInstanse().setUid(uid);
				LoginInfoSaveUtil.getInstanse().setUserName(userName);
				Intent it = new Intent(Constants.ToggleAction);
				getActivity().sendBroadcast(it);
			}

		// After a successful registration, the new name and password are written into the input
		// fields and sent as a normal login, so the reply goes through requstFromService just as a
		// button click would.
		if(requestCode == Constants.ActivityResult.ACCOUNT_REGISTER_START_ACTIVITY&& resultCode == Constants.ActivityResult.ACCOUNT_REGISTER_NEW_ACCOUNT_SUCCESS){
			//注册成功后自动登录
			EfunLogUtil.logI("efun","register_data"+data.toString());
			String uid = data.getStringExtra("uid");
			String userName = data.getStringExtra("userName");
			String passWord = data.getStringExtra("passWord");
			String[] etValues = {userName,passWord};
			mInputView.setContentValues(etValues);
			
			
			// Reading the values back from the input view gives the request the same values the
			// button path would send.
			String[] values = mInputView.getContentValues();
			
			ReqLoginBean bean = new ReqLoginBean(1, values[0],values[1]);
			mRequest.setRequestBean(bean);
			controller = new IPlatController(mRequest, mObserver);
			controller.execute(mLoadingView);
			
		}

	}
}
