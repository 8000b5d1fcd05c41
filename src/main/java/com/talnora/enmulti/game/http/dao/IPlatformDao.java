/*
 * Routes each platform request by its numeric type to a handler that posts form parameters over
 * HTTP and turns the JSON reply into a response bean. request() first stores the context, reads
 * the player area saved under DATA_PLAYER_AREA/AREA, and resolves the base, preferred and spare
 * URLs from it. Every handler reads these fields, so none may run before request() has set them.
 * Account calls (login, register, password change, password recovery) go to preferredUrl and retry
 * once on sparedUrl. The other calls go once to baseUrl plus a path from string resources and
 * record SUCCESS, ERROR or TIMEOUNT as the bean's code.
 */
package com.talnora.enmulti.game.http.dao;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqAppInfoBean;
import com.talnora.enmulti.game.http.request.bean.ReqChangePwdBean;
import com.talnora.enmulti.game.http.request.bean.ReqCsBean;
import com.talnora.enmulti.game.http.request.bean.ReqEventAreaBean;
import com.talnora.enmulti.game.http.request.bean.ReqForgetToFindPwdBean;
import com.talnora.enmulti.game.http.request.bean.ReqLoginBean;
import com.talnora.enmulti.game.http.request.bean.ReqPlayerInfoBean;
import com.talnora.enmulti.game.http.request.bean.ReqRegisterBean;
import com.talnora.enmulti.game.http.response.Response;
import com.talnora.enmulti.game.http.response.bean.RespAppInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespChangePwdBean;
import com.talnora.enmulti.game.http.response.bean.RespCsBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaImageBean;
import com.talnora.enmulti.game.http.response.bean.RespForgetToFindPwdBean;
import com.talnora.enmulti.game.http.response.bean.RespLoginBean;
import com.talnora.enmulti.game.http.response.bean.RespPlayerInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespRegisterBean;
import com.talnora.enmulti.game.interfaces.IPlatformInterface;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.platform.login.comm.bean.ListenerParameters;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * desc： 平台接口请求的中介层dao
 */
public class IPlatformDao implements IPlatformInterface {

	/**
	 * Created fresh on each request() call. Handlers attach at most one bean to it, and request()
	 * returns it.
	 */
	protected Response mResponse;
	private Context mContext;

	/**
	 * baseUrl serves the home, player info, CS, event and image calls. preferredUrl and sparedUrl
	 * serve the account calls, and the spare one is used only after the preferred call returns the
	 * failure marker.
	 */
	private String baseUrl;
	private String preferredUrl;
	private String sparedUrl;
	/**
	 * Read from the local database on every request. It selects the URLs, appKey, game code,
	 * language and the form of the user name sent to the server.
	 */
	private String playerArea;

	/** 请求 */
	@Override
	public Response request(Request req) {
		mContext = req.getContext();
		// A new Response per call, so a bean from an earlier request is not carried into this one.
		mResponse = new Response();

		// 用户玩家地区判断
		playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
		// 获取基础地址及首选、备用两组登录地址

		String[] strs = EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(mContext, playerArea);
		// Index 0 is the base URL, 1 the preferred account URL and 2 the spare account URL. The
		// array must hold at least three entries or this line throws.
		baseUrl = strs[0];
		preferredUrl = strs[1];
		sparedUrl = strs[2];

		// Types 1 and 2 both run login; 3 is home data, 4 player info, 6 CS ticket, 7 register, 8
		// password recovery by email, 9 password change, 10 event save and 11 image upload. Any
		// other value, 5 included, leaves mResponse without a bean. Handler return values are
		// ignored because every handler returns this same mResponse field.
		switch (req.getRequestType()) {
		case 1:
			// 海外用户通讯
			reqloginByEfun(req);
			break;

		case 2:
			reqloginByEfun(req);
			break;

		case 3:
			reqHomeData(req);
			break;

		case 4:
			reqPlayerInfo(req);
			break;
		case 6:
			reqCSform(req);
			break;

		case 7:
			reqRegisterByEfun(req);
			break;

		case 8:
			reqForgetToFindPwd(req);
			break;

		case 9:
			reqChangePwd(req);
			break;
		case 10:
			reqEventInfoCreate(req);
			break;

		case 11:
			reqUpLoadImage(req);
			break;

		default:
			break;
		}

		return mResponse;
	}

	/**
	 * 
	 * 海外用户通讯登陆
	 * 
	 * @param req
	 * @return
	 */
	private Response reqloginByEfun(Request req) {
		String url;
		ReqLoginBean reqLoginbean = (ReqLoginBean) req.getRequestBean();
		ListenerParameters params = new ListenerParameters();

		// The name sent is whatever getUserName returns for the typed name and the player area,
		// not the raw input.
		params.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext, reqLoginbean.getUsername(), playerArea));
		params.setPassword(reqLoginbean.getPassword());
		params.setSystemVersion(EfunLocalUtil.getOsVersion());
		params.setDeviceType(EfunLocalUtil.getDeviceType());
		params.setReferrer(EfunLoginHelper.takeReferrer(mContext, ""));

		// 设备的mac，imei，android_id
		String imei = (EfunLocalUtil.getLocalImeiAddress(mContext) == null ? "" : EfunLocalUtil.getLocalImeiAddress(mContext));
		String mac = (EfunLocalUtil.getLocalMacAddress(mContext) == null ? "" : EfunLocalUtil.getLocalMacAddress(mContext));
		String androidId = (EfunLocalUtil.getLocalAndroidId(mContext) == null ? "" : EfunLocalUtil.getLocalAndroidId(mContext));
		// Each device id is fetched twice, once for the null check and once for the value. A null
		// becomes an empty string, so the builder gets no null for these three fields.
		params.setImei(imei);
		params.setMac(mac);
		params.setAndroidId(androidId);
		params.setAdvertisersName("");
		params.setPartner("");

		// 按玩家地区取appKey和游戏编码
		String[] str = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext, playerArea);
		// str[0] is the appKey and str[1] the game code, which is also reused as the game short
		// name. Login does not send the language in str[2].
		params.setAppKey(str[0]);
		EfunLogUtil.logI("efun", "reqloginByEfun" + "=appKey=>" + str[0]);
		params.setGameCode(str[1]);
		params.setGameShortName(str[1]);

		// buildLogin turns the filled ListenerParameters into form pairs. The same list is reused
		// for the spare retry.
		List<NameValuePair> list = EfunParamsBuilder.buildLogin(params);
		url = "standard_login.shtml";
		// The preferred URL is tried first, with the fixed standard_login.shtml path.
		String responseStr = EfunHttpUtil.efunPostRequest(preferredUrl + url, list);
		EfunLogUtil.logD("efun", "reqloginByEfun" + ":" + preferredUrl + url);
		EfunLogUtil.logD("efun", "reqloginByEfun" + "Response:" + responseStr);

		LoginParameters loginParameters = null;
		// The string that efunTransformToJSONStr(null) produces is treated as the failure marker.
		// Only then is the same request posted to sparedUrl. If that also returns the marker,
		// nothing is parsed and mResponse keeps no bean.
		if (responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
			responseStr = EfunHttpUtil.efunPostRequest(sparedUrl + url, list);
			if (!responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
				initLoginParams(loginParameters, responseStr);
			}
		} else {
			initLoginParams(loginParameters, responseStr);
		}

		return mResponse;
	}

	/**
	 * Parses a login reply into a RespLoginBean on mResponse. The LoginParameters argument is only
	 * a starting value and is reassigned locally, so the caller's variable stays null. No object
	 * is created unless efunVerificationRequest accepts the JSON.
	 */
	private void initLoginParams(LoginParameters loginParameters, String responseStr) {
		try {
			JSONObject jsonObject = new JSONObject(responseStr);
			boolean checked = EfunJSONUtil.efunVerificationRequest(jsonObject);
			if (checked) {
				loginParameters = new LoginParameters();
				// Empty or missing code, message and sign become null rather than empty strings.
				loginParameters.setCode("".equals(jsonObject.optString("code", "")) ? null : jsonObject.optString("code"));
				loginParameters.setMessage("".equals(jsonObject.optString("message", "")) ? null : jsonObject.optString("message"));
				loginParameters.setSign(!"".equals(jsonObject.optString("sign", "")) ? jsonObject.optString("sign") : null);
				// A missing timestamp or userid defaults to "0" and parses to 0. For example,
				// "userid":"12345" gives 12345L, later sent on as "12345". A non-numeric value
				// throws NumberFormatException, which is caught after code, message and sign are
				// already set. The bean is then still built, with the remaining fields as
				// LoginParameters initialised them.
				loginParameters.setTimestamp(Long.parseLong("0".equals(jsonObject.optString("timestamp", "0")) ? "0" : jsonObject.optString("timestamp")));
				loginParameters.setUserId(Long.parseLong("0".equals(jsonObject.optString("userid", "0")) ? "0" : jsonObject.optString("userid")));
			}
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}

		if (loginParameters == null) return; // 应答无效：不设置bean，界面提示失败
		// The first argument is the fixed value 1. The user id and timestamp become strings by
		// concatenation, so 0 turns into "0".
		RespLoginBean respBean = new RespLoginBean(
				1, 
				loginParameters.getCode(),
				loginParameters.getMessage(),
				"" + loginParameters.getUserId(), 
				loginParameters.getSign(),
				loginParameters.getTimestamp() + "");
		mResponse.setBaseResponseBean(respBean);
		
	}

	/**
	 * 海外通讯注册
	 * 
	 * @return
	 */
	private Response reqRegisterByEfun(Request req) {
		// Follows the login flow but also sends email, IP, language, partner, platform and app
		// platform, using buildRegister and standard_register.shtml.
		ReqRegisterBean registerBean = (ReqRegisterBean) req.getRequestBean();
		
		String url;
		ListenerParameters params = new ListenerParameters();
		params.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext, registerBean.getUsername(), playerArea));
		params.setPassword(registerBean.getPassword());
		params.setEmail(registerBean.getEmail());
		params.setSystemVersion(EfunLocalUtil.getOsVersion());
		params.setDeviceType(EfunLocalUtil.getDeviceType());
		params.setReferrer(EfunLoginHelper.takeReferrer(mContext, ""));

		// 设备的mac，imei，android_id，ip
		String imei = (EfunLocalUtil.getLocalImeiAddress(mContext) == null ? "" : EfunLocalUtil.getLocalImeiAddress(mContext));
		String mac = (EfunLocalUtil.getLocalMacAddress(mContext) == null ? "" : EfunLocalUtil.getLocalMacAddress(mContext));
		String androidId = (EfunLocalUtil.getLocalAndroidId(mContext) == null ? "" : EfunLocalUtil.getLocalAndroidId(mContext));
		// The IP follows the same null-to-empty rule as the other device ids.
		String ip = (EfunLocalUtil.getLocalIpAddress(mContext) == null ? "" : EfunLocalUtil.getLocalIpAddress(mContext));
		params.setImei(imei);
		params.setMac(mac);
		params.setAndroidId(androidId);
		params.setIp(ip);
		params.setAdvertisersName("");
		// Partner and the two platform fields are fixed literals here. Login, by contrast, sends
		// an empty partner and no platform.
		params.setPartner("efun");
		params.setPlatForm("android");
		params.setAppPlatform("e00000");
		// 按玩家地区取appKey、游戏编码和语言
		String[] str = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext, playerArea);
		params.setAppKey(str[0]);
		EfunLogUtil.logI("efun", "reqRegisterByEfun" + "=appKey=>" + str[0]);
		params.setGameCode(str[1]);
		params.setLanguage(str[2]);// 语言
		// 游戏短名，和gameCode同样的值
		params.setGameShortName(str[1]);

		List<NameValuePair> list = EfunParamsBuilder.buildRegister(params);
		url = "standard_register.shtml";
		String responseStr = EfunHttpUtil.efunPostRequest(preferredUrl + url, list);
		EfunLogUtil.logD("efun", "reqRegisterByEfun" + ":" + preferredUrl + url);
		EfunLogUtil.logD("efun", "reqRegisterByEfun" + "Response:" + responseStr);

		LoginParameters loginParameters = null;
		// Same preferred-then-spare rule as login; a second marker reply leaves mResponse without
		// a bean.
		if (responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
			responseStr = EfunHttpUtil.efunPostRequest(sparedUrl + url, list);
			if (!responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
				initRegisterParams(loginParameters, responseStr, registerBean);
			}
		} else {
			initRegisterParams(loginParameters, responseStr, registerBean);
		}

		return mResponse;
	}

	/**
	 * Parses the register reply the same way as initLoginParams. The bean, however, carries the
	 * username and password from eb instead of sign and timestamp, so eb must be non-null once the
	 * reply verifies.
	 */
	private void initRegisterParams(LoginParameters loginParameters, String responseStr, ReqRegisterBean eb) {
		EfunLogUtil.logI("efun", "register===>" + responseStr);
		try {
			JSONObject jsonObject = new JSONObject(responseStr);
			boolean checked = EfunJSONUtil.efunVerificationRequest(jsonObject);
			if (checked) {
				loginParameters = new LoginParameters();
				loginParameters.setCode("".equals(jsonObject.optString("code", "")) ? null : jsonObject.optString("code"));
				loginParameters.setMessage("".equals(jsonObject.optString("message", "")) ? null : jsonObject.optString("message"));
				loginParameters.setSign(!"".equals(jsonObject.optString("sign", "")) ? jsonObject.optString("sign") : null);
				loginParameters.setTimestamp(Long.parseLong("0".equals(jsonObject.optString("timestamp", "0")) ? "0" : jsonObject.optString("timestamp")));
				loginParameters.setUserId(Long.parseLong("0".equals(jsonObject.optString("userid", "0")) ? "0" : jsonObject.optString("userid")));
			}
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}
		
		if (loginParameters == null) return; // 应答无效：不设置bean，界面提示失败
		// Sign and timestamp are parsed but not passed on. The username echoed back is the one
		// typed in the request bean, not the form mapped by getUserName.
		RespRegisterBean respBean = new RespRegisterBean(
				loginParameters.getCode(),
				loginParameters.getMessage(), 
				""+ loginParameters.getUserId(), 
				eb.getUsername(),
				eb.getPassword());
		mResponse.setBaseResponseBean(respBean);
		
	}

	/**
	 * 
	 * 修改密码
	 * 
	 * @param req
	 * @return
	 */
	private Response reqChangePwd(Request req) {
		// Sends the mapped user name, the current and new password, and the area's appKey, game
		// code and language. No device ids are sent. Uses buildChagePwd and the same
		// preferred-then-spare rule.
		String url;
		ReqChangePwdBean changeBean = (ReqChangePwdBean) req.getRequestBean();
		ListenerParameters params = new ListenerParameters();
		params.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext, changeBean.getUsername(), playerArea));
		params.setPassword(changeBean.getLoginPassword());
		params.setNewPassword(changeBean.getNewPassword());
		params.setAppPlatform("e00000");

		// 按玩家地区取appKey、游戏编码和语言
		String[] str = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext, playerArea);
		params.setAppKey(str[0]);
		EfunLogUtil.logI("efun", "reqChangePwd" + "=appKey=>" + str[0]);
		params.setGameCode(str[1]);
		params.setLanguage(str[2]);// 语言
		params.setGameShortName(str[1]);

		List<NameValuePair> pairs = EfunParamsBuilder.buildChagePwd(params);
		url = "standard_changePwd.shtml";
		String responseStr = EfunHttpUtil.efunPostRequest(preferredUrl + url, pairs);
		EfunLogUtil.logD("efun", "reqChangePwd" + ":" + preferredUrl + url);
		EfunLogUtil.logD("efun", "reqChangePwd" + "Response:" + responseStr);

		LoginParameters loginParameters = null;
		if (responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
			responseStr = EfunHttpUtil.efunPostRequest(sparedUrl + url, pairs);
			if (!responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
				initChangePwdParams(loginParameters, responseStr);
			}
		} else {
			initChangePwdParams(loginParameters, responseStr);
		}

		return mResponse;
	}

	private void initChangePwdParams(LoginParameters loginParameters, String responseStr) {
		// Only code and message are read. A reply that fails verification or is not JSON leaves
		// mResponse without a bean. responseStr is dereferenced here, so it must be non-null.
		EfunLogUtil.logI("efun", "changePWD===>" + responseStr.toString());
		try {
			JSONObject jsonObject = new JSONObject(responseStr);
			boolean checked = EfunJSONUtil.efunVerificationRequest(jsonObject);
			if (checked) {
				loginParameters = new LoginParameters();
				loginParameters.setCode("".equals(jsonObject.optString("code", "")) ? null : jsonObject.optString("code"));
				loginParameters.setMessage("".equals(jsonObject.optString("message", "")) ? null : jsonObject.optString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (loginParameters == null) return; // 应答无效：不设置bean，界面提示失败
		RespChangePwdBean respChangePwd = new RespChangePwdBean(
				loginParameters.getCode(),
				loginParameters.getMessage());
		mResponse.setBaseResponseBean(respChangePwd);
		
	}

	/**
	 * 忘记密码 通过邮箱找回
	 * 
	 * @param req
	 * @return
	 */
	private Response reqForgetToFindPwd(Request req) {
		// Recovers a password by email: sends the mapped user name and the email, with no
		// password, to standard_findPwdByEmail.shtml.
		String url;
		ReqForgetToFindPwdBean forgetBean = (ReqForgetToFindPwdBean) req.getRequestBean();
		ListenerParameters params = new ListenerParameters();
		params.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext, forgetBean.getUsername(), playerArea));
		params.setEmail(forgetBean.getEmail());
		params.setAppPlatform("e00000");

		// 按玩家地区取appKey、游戏编码和语言
		String[] str = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext, playerArea);
		params.setAppKey(str[0]);
		EfunLogUtil.logI("efun", "reqForgetToFindPwd" + "=appKey=>" + str[0]);
		params.setGameCode(str[1]);
		params.setLanguage(str[2]);// 语言
		params.setGameShortName(str[1]);

		List<NameValuePair> pairs = EfunParamsBuilder.buildForgetPwd(params);
		url = "standard_findPwdByEmail.shtml";
		String responseStr = EfunHttpUtil.efunPostRequest(preferredUrl + url, pairs);
		EfunLogUtil.logD("efun", "reqForgetToFindPwd" + ":" + preferredUrl + url + "/" + "list:" + pairs.toString());
		EfunLogUtil.logD("efun", "reqForgetToFindPwd" + "Response:" + responseStr);

		LoginParameters loginParameters = null;
		// Falls back to sparedUrl only on the failure marker, like the other account calls.
		if (responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
			responseStr = EfunHttpUtil.efunPostRequest(sparedUrl + url, pairs);
			if (!responseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))) {
				initForgetToFindParams(loginParameters, responseStr);
			}
		} else {
			initForgetToFindParams(loginParameters, responseStr);
		}

		return mResponse;
	}

	/**
	 * Same parsing as initChangePwdParams, producing a RespForgetToFindPwdBean from code and
	 * message.
	 */
	private void initForgetToFindParams(LoginParameters loginParameters, String responseStr) {
		EfunLogUtil.logI("efun", "forgetToFindPWD===>" + responseStr.toString());
		try {
			JSONObject jsonObject = new JSONObject(responseStr);
			boolean checked = EfunJSONUtil.efunVerificationRequest(jsonObject);
			if (checked) {
				loginParameters = new LoginParameters();
				loginParameters.setCode("".equals(jsonObject.optString("code", "")) ? null : jsonObject.optString("code"));
				loginParameters.setMessage("".equals(jsonObject.optString("message", "")) ? null : jsonObject.optString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (loginParameters == null) return; // 应答无效：不设置bean，界面提示失败
		RespForgetToFindPwdBean respForgetToFindPwd = new RespForgetToFindPwdBean(loginParameters.getCode(), loginParameters.getMessage());
		mResponse.setBaseResponseBean(respForgetToFindPwd);
		
	}

	/**
	 * 
	 * 第三方登陆结果解析（空实现）
	 */
	private void initThirdLoginParams(LoginParameters loginParameters, String responseStr) {}

	/**
	 * 
	 * 初始化首页信息
	 * 
	 * @return
	 */
	private Response reqHomeData(Request req) {
		// The path is a string resource looked up by name and appended to baseUrl. This call uses
		// efunExecutePostRequest rather than the account calls' efunPostRequest, and it has no
		// spare retry.
		String homeUrl = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_home_all"));

		ReqAppInfoBean appInfoBean = (ReqAppInfoBean) req.getRequestBean();
		// The request bean builds its own form pairs, so this method adds nothing from the device
		// or the area.
		List<NameValuePair> pairs = appInfoBean.buildPostParams();

		String responseStr = EfunHttpUtil.efunExecutePostRequest(baseUrl + homeUrl, pairs);
		EfunLogUtil.logD("efun", "reqHomeData" + ":" + baseUrl + homeUrl + "/" + "list:" + pairs.toString());
		EfunLogUtil.logD("efun", "reqHomeData" + "Response:" + responseStr);

		// 解析json保存类
		RespAppInfoBean respBaseInfo = new RespAppInfoBean();
		// An empty or null reply is marked TIMEOUNT. The JSON parse then throws, and the catch
		// sets TIMEOUNT again.
		if (TextUtils.isEmpty(responseStr)) {
			respBaseInfo.setEfunCode("TIMEOUNT");
		}
		try {
			// The raw reply is stored before parsing, so it is kept even if parseJsonString2Bean
			// throws partway. Any exception, including one from a null reply, is caught: empty
			// text gives TIMEOUNT and other failures give ERROR. The finally block attaches the
			// bean in every case, so callers must read its code rather than test for a missing
			// bean.
			respBaseInfo.setResponseJson2String(responseStr);
			respBaseInfo.parseJsonString2Bean(new JSONObject(responseStr));
			respBaseInfo.setEfunCode("SUCCESS");
		} catch (Exception e) {
			respBaseInfo.setEfunCode(TextUtils.isEmpty(responseStr) ? "TIMEOUNT" : "ERROR");
		} finally {
			mResponse.setBaseResponseBean(respBaseInfo);
		}
		return mResponse;
	}
	
	/**
	 * 
	 * 获取玩家信息
	 * 
	 * @return
	 */
	private Response reqPlayerInfo(Request req) {
		// Same pattern as reqHomeData, but for the player info path resource.
		String playerInfoUrl = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_peason_info"));

		ReqPlayerInfoBean playerInfoBean = (ReqPlayerInfoBean) req.getRequestBean();
		List<NameValuePair> pairs = playerInfoBean.buildPostParams();

		String responseStr = EfunHttpUtil.efunExecutePostRequest(baseUrl + playerInfoUrl, pairs);
		EfunLogUtil.logD("efun", "reqPlayerInfo" + ":" + baseUrl + playerInfoUrl + "/" + "list:" + pairs.toString());
		EfunLogUtil.logD("efun", "reqPlayerInfo" + "Response:" + responseStr);

		// 解析json保存类
		RespPlayerInfoBean respPlayerInfo = new RespPlayerInfoBean();
		if (TextUtils.isEmpty(responseStr)) {
			respPlayerInfo.setEfunCode("TIMEOUNT");
		}
		try {
			JSONObject jsonObj = new JSONObject(responseStr);
			respPlayerInfo.setResponseJson2String(responseStr);
			respPlayerInfo.parseJsonString2Bean(jsonObj);
			// Unlike the other baseUrl calls, success depends on the reply's code field. "1000"
			// gives SUCCESS; any other value gives ERROR, including a missing code, for which
			// optString returns "". The bean is still filled from the JSON either way.
			if (jsonObj.optString("code").equals("1000")) {
				respPlayerInfo.setEfunCode("SUCCESS");
			} else {
				respPlayerInfo.setEfunCode("ERROR");
			}
		} catch (Exception e) {
			respPlayerInfo.setEfunCode(TextUtils.isEmpty(responseStr) ? "TIMEOUNT" : "ERROR");
		} finally {
			mResponse.setBaseResponseBean(respPlayerInfo);
		}
		return mResponse;
	}

	/**
	 * 提交CS工单
	 * @param req
	 * @return
	 */
	private Response reqCSform(Request req) {
		// Same pattern as reqHomeData, except the raw reply text is not stored on the bean.
		String url = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_cs"));
		ReqCsBean csBean = (ReqCsBean) req.getRequestBean();
		List<NameValuePair> pairs = csBean.buildPostParams();
		
		String responseStr = EfunHttpUtil.efunExecutePostRequest(baseUrl + url, pairs);
		EfunLogUtil.logD("efun", "reqCSform" + ":" + baseUrl + url + "/" + "list:" + pairs.toString());
		EfunLogUtil.logD("efun", "reqCSform" + "Response:" + responseStr);
		
		// 解析json保存类
		RespCsBean respCsBean = new RespCsBean();
		if (TextUtils.isEmpty(responseStr)) {
			respCsBean.setEfunCode("TIMEOUNT");
		}
		try {
			respCsBean.parseJsonString2Bean(new JSONObject(responseStr));
			respCsBean.setEfunCode("SUCCESS");
		} catch (Exception e) {
			respCsBean.setEfunCode(TextUtils.isEmpty(responseStr) ? "TIMEOUNT" : "ERROR");
		} finally {
			mResponse.setBaseResponseBean(respCsBean);
		}
		return mResponse;
	}
	
	/**
	 * 保存/修改活动
	 * @return
	 */
	private Response reqEventInfoCreate(Request req) {
		// Posts the event bean's parameters to the event save path. The reply is handled like the
		// CS form: parse, then code, and the bean is always attached.
		String url = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_event_area_events_save_info"));
		ReqEventAreaBean eventAreaBean = (ReqEventAreaBean) req.getRequestBean();
		List<NameValuePair> pairs = eventAreaBean.buildPostParams();
		
		String responseStr = EfunHttpUtil.efunExecutePostRequest(baseUrl + url, pairs);
		EfunLogUtil.logD("efun", "reqEventInfoCreate" + ":" + baseUrl + url + "/" + "list:" + pairs.toString());
		EfunLogUtil.logD("efun", "reqEventInfoCreate" + "Response:" + responseStr);
		
		// 解析json保存类
		RespEventAreaBean respBaseInfo = new RespEventAreaBean();
		if (TextUtils.isEmpty(responseStr)) {
			respBaseInfo.setEfunCode("TIMEOUNT");
		}
		try {
			respBaseInfo.parseJsonString2Bean(new JSONObject(responseStr));
			respBaseInfo.setEfunCode("SUCCESS");
		} catch (Exception e) {
			respBaseInfo.setEfunCode(TextUtils.isEmpty(responseStr) ? "TIMEOUNT" : "ERROR");
		} finally {
			mResponse.setBaseResponseBean(respBaseInfo);
		}
		return mResponse;
	}
	
	/** 上传图片 */
	private Response reqUpLoadImage(Request req){
		// Uses the same ReqEventAreaBean type as event saving, but builds its pairs with
		// buildPostImgParams and posts to the image upload path.
		String url = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_upload_area_event_image"));
		ReqEventAreaBean eventAreaBean = (ReqEventAreaBean) req.getRequestBean();
		List<NameValuePair> pairs = eventAreaBean.buildPostImgParams();
		
		String responseStr = EfunHttpUtil.efunExecutePostRequest(baseUrl + url, pairs);
		EfunLogUtil.logD("efun", "reqUpLoadImage" + ":" + baseUrl + url + "/" + "list:" + pairs.toString());
		EfunLogUtil.logD("efun", "reqUpLoadImage" + "Response:" + responseStr);
		
		// 解析json保存类
		RespEventAreaImageBean respEventAreaImageBean = new RespEventAreaImageBean();
		if (TextUtils.isEmpty(responseStr)) {
			respEventAreaImageBean.setEfunCode("TIMEOUNT");
		}
		try {
			// Any JSON that parses gives SUCCESS, whatever its content. A parse failure gives
			// ERROR, or TIMEOUNT for an empty reply.
			respEventAreaImageBean.parseJsonString2Bean(new JSONObject(responseStr));
			respEventAreaImageBean.setEfunCode("SUCCESS");
		} catch (Exception e) {
			respEventAreaImageBean.setEfunCode(TextUtils.isEmpty(responseStr) ? "TIMEOUNT" : "ERROR");
		} finally {
			mResponse.setBaseResponseBean(respEventAreaImageBean);
		}
		return mResponse;
	}
	
}
