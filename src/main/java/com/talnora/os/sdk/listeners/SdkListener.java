/*
 * Handles account requests for the official login channel. sdkRequest picks an operation by
 * request type, unpacks its values array, and each operation builds one command, configures it and
 * runs it asynchronously. Before dispatch, sdkRequest refreshes the login URLs, the advertiser and
 * partner names and the language into instance fields that every command builder reads, so the
 * builders rely on sdkRequest having run first. Callbacks parse each response into
 * LoginParameters: code 1000 (and 1006 for third-party login) notifies the SdkManager base, and
 * for login and register also hands the result to the login listener. The static plat_* fields
 * expose the user name, timestamp and sign of the latest request.
 */
package com.talnora.os.sdk.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.sdk.util.EfunHelper;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.execute.EfunBindCmd;
import com.talnora.platform.login.comm.execute.EfunChangePasswordCmd;
import com.talnora.platform.login.comm.execute.EfunForgetPasswordCmd;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2;
import com.talnora.platform.login.comm.execute.EfunUserLoginCmd;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;

/**
 * @Description:官方渠道登录监听器
 */
public class SdkListener extends SdkManager {
	
	/**
	 * Language exactly as returned by Controls; each command receives it through setLanguage.
	 */
	private String paramLanguage;
	/**
	 * Lower-cased copy of paramLanguage, used only as a prefix for resource names such as
	 * "<language>_progress_msg".
	 */
	private String language;
	/**
	 * Login server URLs; empty until sdkRequest finds a UrlBean, and kept from the previous call
	 * when none is found.
	 */
	private String preferredUrl = "";
	private String sparedUrl = "";
	/**
	 * Loaded from the local database and cached: sdkRequest reads it again only while it is null
	 * or empty, so a stored value changed after that is not picked up.
	 */
	private String advertisersName;
	private String partnerName;
	/**
	 * These static fields are reset to empty at the start of every sdkRequest; plat_userName is
	 * set only for login, Facebook login and register, and timestamp and sign only by a successful
	 * login-type callback.
	 */
	public static String plat_userName;
	public static String plat_timeStamp;
	public static String plat_sign;

	/**
	 * Entry point for every request: refreshes the shared settings, clears the plat_* fields, then
	 * dispatches on getRequestType. A type not listed falls through the switch with nothing sent,
	 * though the plat_* fields are still cleared. The layout of values depends on the type, for
	 * example type 7 expects user name, password, confirmation and email at indexes 0 to 3.
	 */
	@Override
	public void sdkRequest(Context context, SdkManager.Request request) {
		UrlBean urlBean = EfunDynamicUrl.getUrlBean(context);
		// Without a UrlBean the URL fields keep their earlier values, which start as empty
		// strings.
		if(urlBean != null) {
			this.preferredUrl = urlBean.getEfunLoginPreferredUrl();
			this.sparedUrl = urlBean.getEfunLoginSpareUrl();
		} 
		if(TextUtils.isEmpty(advertisersName)) {
			advertisersName = EfunDatabase.getSimpleString(context, "Efun.db", "ADS_ADVERTISERS_NAME");
		}
		if(TextUtils.isEmpty(partnerName)) {
			partnerName = EfunDatabase.getSimpleString(context, "Efun.db", "ADS_PARTNER_NAME");
		}
		// Controls must return a non-null language here, since toLowerCase is called on it
		// directly.
		paramLanguage = Controls.instance().getAssignLanguage();
		language = paramLanguage.toLowerCase();
		String[] values = request.getContentValues();
		plat_userName = "";
		plat_timeStamp = "";
		plat_sign = "";
		switch (request.getRequestType()) {
			// Account login: values[0] is the user name and values[1] the password; plat_userName
			// is derived through EfunHelper before the command is sent.
			case 1:
				// 账号登录
				String userName = values[0];
				String password = values[1];
				plat_userName = EfunHelper.getUserName(context, userName);
				loginWithEfun(context, userName, password);
				break;
			
			// Device login reads no values; the local MAC address serves as the third-party id.
			case 2:
				// Mac地址登录
				loginWithMac(context);
				break;
				
			// values[0] is the Facebook code, used both as the third-party id and to derive
			// plat_userName.
			case 3:
				// Facebook登录
				String fbCode = values[0];
				plat_userName = EfunHelper.getUserName(context, fbCode);
				loginWithFacebook(context, fbCode);
				break;
				
			case 7:
				// 账号注册
				String rgstUserName = values[0];
				String rgstPassword = values[1];
				String rgstPasswordConfirm = values[2];
				String rgstEmail = values[3];
				plat_userName = EfunHelper.getUserName(context, rgstUserName);
				register(context, rgstUserName, rgstPassword, rgstPasswordConfirm, rgstEmail);
				break;

			// Change password: values[0..3] are user name, old password, new password and
			// confirmation; plat_userName stays empty for this type.
			case 8:
				// 修改密码
				String userNameReset = values[0];
				String oldPassword = values[1];
				String resetPassword = values[2];
				String resetPasswordConfirm = values[3];
				resetPassword(context, userNameReset, oldPassword, resetPassword, resetPasswordConfirm);
				break;
				
			// values[0] is the user name and values[1] the email the reset goes to.
			case 9:
				// 忘记密码
				String retrieveUserName = values[0];
				String retrieveEmail = values[1];
				retrievePassword(context, retrieveUserName, retrieveEmail);
				break;
				
			// Binds the device MAC address to an account whose name, password, confirmation and
			// email come from values[0..3].
			case 10:
				// Mac地址绑定账号
				String name = values[0];
				String pwd = values[1];
				String cofirmPwd = values[2];
				String accountMail = values[3];
				String plateId = EfunLocalUtil.getLocalMacAddress(context);
				bindAccount(context, "mac", plateId, name, pwd, cofirmPwd,
						accountMail);
				break;
				
			// Facebook variant of the bind: the Facebook code comes last, at values[4].
			case 11:
				// Facebook绑定账号
				String fbUserName = values[0];
				String fbPassword = values[1];
				String fbPasswordConfirm = values[2];
				String fbEmail = values[3];
				String fbCode1 = values[4];
				bindAccount(context, "fb", fbCode1, fbUserName, fbPassword, fbPasswordConfirm,
						fbEmail);
				break;
			// Type 12 sends no command: it builds parameters with code 1101, notifies the base
			// with null and ends the login process through the listener.
			case 12:
				LoginParameters loginParameters = new LoginParameters();
				loginParameters.setCode("1101");
				sdkNotifyChange(null);
				getEfunLoginListener().onFinishLoginProcess(loginParameters);
				break;
		}
	}
	/**
	 * LoginWithEfun:账号登录. <br/>
	 * 
	 * @param context
	 * @param userName
	 * @param password
	 */
	private void loginWithEfun(Context context, String userName, String password) {
		// Passes the advertiser and partner names cached by sdkRequest.
		efunLogin(context, userName, password, advertisersName, partnerName);
	}

	/**
	 * LoginWithMac:Mac地址登录. <br/>
	 * 
	 * @param context
	 */
	private void loginWithMac(Context context) {
		String macAddress = EfunLocalUtil.getLocalMacAddress(context);
		// Platform "android" with type "mac" selects device login in the shared third-party
		// command.
		efunThirdPlatformLoginOrReg(context, macAddress, advertisersName, partnerName, "android", "mac");
	}

	/**
	 * LoginWithFacebook:Facebook登录. <br/>
	 * 
	 * @param context
	 * @param fbCode
	 */
	private void loginWithFacebook(Context context, String fbCode) {
		// Same third-party command as device login, told apart only by type "fb".
		efunThirdPlatformLoginOrReg(context, fbCode, advertisersName, partnerName, "android", "fb");
	}

	/**
	 * Register:注册. <br/>
	 * 
	 * @param context
	 * @param userName
	 * @param password
	 * @param passwordConfirm
	 * @param email
	 */
	private void register(Context context, String userName, String password, String passwordConfirm, String email) {
		efunRegister(context, userName, passwordConfirm, email, advertisersName, partnerName,
				"android");
	}

	/**
	 * ResetPassword:重置密码. <br/>
	 * 
	 * @param context
	 * @param userNameReset
	 * @param oldPassword
	 * @param resetPassword
	 * @param resetPasswordConfirm
	 */
	private void resetPassword(Context context, String userNameReset, String oldPassword, String resetPassword,
			String resetPasswordConfirm) {
		efunResetPassword(context, userNameReset, oldPassword, resetPassword);
	}

	/**
	 * RetrievePassword:忘记密码. <br/>
	 * 
	 * @param context
	 * @param userName
	 * @param email
	 */
	private void retrievePassword(Context context, String userName, String email) {
		efunRetrievePassword(context, userName, email);
	}

	/**
	 * bindAccount:Mac地址或Facebook绑定账号. <br/>
	 * 
	 * @param mContext
	 * @param platform
	 * @param plateId
	 * @param name
	 * @param pwd
	 * @param cofirmPwd
	 * @param accountMail
	 */
	private void bindAccount(Context mContext, String platform, String plateId, String name, String pwd, String cofirmPwd,
			String accountMail) {
		// Arguments map by position onto efunBindMacOrAccount: the third-party id fills userName,
		// the account name fills password, the account password fills newPassword, and platform
		// becomes thirdType.
		efunBindMacOrAccount(mContext, plateId, name, pwd, accountMail, platform, "android", advertisersName, partnerName);
	}

	/**
	 * Builds a bind command, passing its first two values through EfunHelper.getUserName, and runs
	 * it asynchronously. The callback notifies the base on code 1000 and shows the server message
	 * as a toast for any non-empty code, success included.
	 */
	private void efunBindMacOrAccount(final Context mContext, String userName, String password, String newPassword,
			String email, String thirdType, String platForm, String advertisersName, String partnerName) {
		EfunBindCmd efunCommon = new EfunBindCmd(mContext,
				EfunHelper.getUserName(mContext, userName),
				EfunHelper.getUserName(mContext, password), newPassword, email, thirdType,
				platForm, advertisersName,
				partnerName);
		String resultMsg ="";
		// A non-empty language selects a prefixed resource name, e.g. language "en" gives
		// "en_progress_msg"; the plain name is used only when language is empty. Every command
		// builder makes the same choice.
		if (!TextUtils.isEmpty(language.toString())) {
			resultMsg = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "progress_msg");
		} else {
			resultMsg = EfunResourceUtil.findStringByName(mContext, "progress_msg");
		}
		// Each command carries the progress text, the language and both URLs prepared by
		// sdkRequest.
		efunCommon.setCommandMsg(resultMsg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null && !"".equals(loginParameters.getCode())) {
						String state = loginParameters.getCode();
						String message = loginParameters.getMessage();
						if ("1000".equals(state)) {
							sdkNotifyChange(loginParameters.getCode());
						}
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Execution is asynchronous, so this method returns before the callback fires.
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}
	/**
	 * 重置密码
	 * 
	 * @param userName
	 * @param password
	 * @param newPassword
	 */
	private void efunResetPassword(final Context mContext, String userName, String password, String newPassword) {
		// Same flow as the bind command, but only the user name goes through
		// EfunHelper.getUserName; the passwords are sent as given.
		EfunChangePasswordCmd efunCommon = new EfunChangePasswordCmd(
				mContext, EfunHelper.getUserName(mContext, userName), password,
				newPassword);
		String resultMsg ="";
		if (!TextUtils.isEmpty(language.toString())) {
			resultMsg = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "progress_msg");
		} else {
			resultMsg = EfunResourceUtil.findStringByName(mContext, "progress_msg");
		}
		efunCommon.setCommandMsg(resultMsg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null && !"".equals(loginParameters.getCode())) {
						String state = loginParameters.getCode();
						String message = loginParameters.getMessage();
						if ("1000".equals(state)) {
							sdkNotifyChange(loginParameters.getCode());
						}
						 Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}

	/* 登录 */
	private void efunLogin(final Context mContext, String userName, String password, String advertisersName,
			String partnerName) {
		// Login command: unlike bind and reset, the callback also rejects a null code, and the
		// toast appears only when the code is not 1000.
		EfunUserLoginCmd efunCommon = new EfunUserLoginCmd(mContext,
				EfunHelper.getUserName(mContext, userName), password,
				advertisersName, partnerName);
		String resultMsg ="";
		if (!TextUtils.isEmpty(language.toString())) {
			resultMsg = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "progress_msg");
		} else {
			resultMsg = EfunResourceUtil.findStringByName(mContext, "progress_msg");
		}
		efunCommon.setCommandMsg(resultMsg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null && loginParameters.getCode() != null && !"".equals(loginParameters.getCode())) {
						String state = loginParameters.getCode();
						String message = loginParameters.getMessage();
						// The timestamp and sign are stored before the listener runs, so they are
						// already set when it is called; the base is notified after the listener.
						if ("1000".equals(state)) {
							// Appending an empty string turns the timestamp into text, e.g. 12345
							// becomes "12345".
							plat_timeStamp = loginParameters.getTimestamp()+ "";
							plat_sign = loginParameters.getSign();
							getEfunLoginListener().onFinishLoginProcess(loginParameters);
							sdkNotifyChange(loginParameters.getCode());
						} else {
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}

	/**
	 * Fb或mac游客第三方登录
	 * 
	 * @param userid
	 * @param advertisersName
	 * @param partnerName
	 * @param platForm
	 * @param thirdType
	 */
	private void efunThirdPlatformLoginOrReg(final Context mContext, String userid,
			String advertisersName, String partnerName, String platForm, String thirdType) {
		// The app business ids are read from the local database on every call and passed to the
		// command; userid is the MAC address or Facebook code chosen by the caller.
		String appBusinessId = EfunDatabase.getSimpleString(mContext,
				"Efun.db",
				"EFUN_APP_BUSINESS_IDS");
		EfunThirdPlatLoginOrRegCmd2 efunCommon = new EfunThirdPlatLoginOrRegCmd2(
				mContext, userid, advertisersName, partnerName, platForm,
				thirdType, appBusinessId);
		String resultMsg ="";
		if (!TextUtils.isEmpty(language.toString())) {
			resultMsg = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "progress_msg");
		} else {
			resultMsg = EfunResourceUtil.findStringByName(mContext, "progress_msg");
		}
		efunCommon.setCommandMsg(resultMsg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper.StrToLoginParameters(response);
					if (loginParameters != null && loginParameters.getCode() != null && !"".equals(loginParameters.getCode())) {
						String state = loginParameters.getCode();
						String message = loginParameters.getMessage();
						// Only this callback accepts 1006 besides 1000, and both complete the
						// login the same way.
						if ("1000".equals(state) || "1006".equals(state)) {
							plat_timeStamp = loginParameters.getTimestamp() + "";
							plat_sign = loginParameters.getSign();
							getEfunLoginListener().onFinishLoginProcess(loginParameters);
							sdkNotifyChange(loginParameters.getCode());
						} else {
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}

	/**
	 * 账号忘记密码
	 * 
	 * @param userName
	 * @param email
	 */
	private void efunRetrievePassword(final Context mContext, String userName, String email) {
		// Forgot-password command; its callback matches the bind flow: notify on 1000 and toast
		// the server message for any non-empty code.
		EfunForgetPasswordCmd efunCommon = new EfunForgetPasswordCmd(
				mContext, EfunHelper.getUserName(mContext, userName), email);
		String resultMsg ="";
		if (!TextUtils.isEmpty(language.toString())) {
			resultMsg = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "progress_msg");
		} else {
			resultMsg = EfunResourceUtil.findStringByName(mContext, "progress_msg");
		}
		efunCommon.setCommandMsg(resultMsg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null && !"".equals(loginParameters.getCode())) {
						String state = loginParameters.getCode();
						String message = loginParameters.getMessage();
						if ("1000".equals(state)) {
							sdkNotifyChange(loginParameters.getCode());
						}
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}

	/**
	 * 账号注册
	 * 
	 * @param userName
	 * @param password
	 * @param email
	 * @param platForm
	 * @param advertisersName
	 * @param partnerName
	 */
	private void efunRegister(final Context mContext, String userName, String password, String email, String advertisersName,
			String partnerName, String platForm) {
		// Unlike the other builders, the user name goes through the inherited getUserName rather
		// than EfunHelper.
		EfunUserRegisterCmd efunCommon = new EfunUserRegisterCmd(
				mContext, getUserName(mContext, userName), password, email, advertisersName,
				partnerName, platForm);
		String resultMsg ="";
		if (!TextUtils.isEmpty(language.toString())) {
			resultMsg = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "progress_msg");
		} else {
			resultMsg = EfunResourceUtil.findStringByName(mContext, "progress_msg");
		}
		efunCommon.setCommandMsg(resultMsg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper.StrToLoginParameters(response);
					if (loginParameters != null && !"".equals(loginParameters.getCode())) {
						String state = loginParameters.getCode();
						String message = loginParameters.getMessage();
						// A successful registration ends like a login: timestamp and sign are
						// stored and the listener receives the parameters.
						if ("1000".equals(state)) {
							plat_timeStamp = loginParameters.getTimestamp()
									+ "";
							plat_sign = loginParameters.getSign();
							getEfunLoginListener().onFinishLoginProcess(loginParameters);
							sdkNotifyChange(loginParameters.getCode());
						} else {
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}

	/**
	 * showToastSysError:网络异常提示. <br/>
	 * @param mContext
	 */
	private void showToastSysError(Context mContext) {
		// Shown when the response cannot be parsed into LoginParameters or has an empty code; the
		// same prefix rule gives names such as "en_notify_internet_time_out".
		String resultMsg ="";
		if (!TextUtils.isEmpty(language.toString())) {
			resultMsg = EfunResourceUtil.findStringByName(mContext, language + "_"
					+ "notify_internet_time_out");
		} else {
			resultMsg = EfunResourceUtil.findStringByName(mContext, "notify_internet_time_out");
		}
		Toast.makeText(mContext, resultMsg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns null, so this channel supplies no clause text.
	 */
	@Override
    public String sdkClauseContent(Context context) {
		return null;
	}
}
