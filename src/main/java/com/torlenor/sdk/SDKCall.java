/*
 * Bridges a game host to the EfunSDK. The host builds one instance with its context, activity and
 * an SDKCallback, then forwards activity lifecycle events to it. It calls login, pay, data-upload
 * and share methods, and SDK results come back to the callback as JSON strings through the sdkCall
 * wrappers. Context, activity and the current instance are static fields, so the most recently
 * constructed instance receives every callback, and the constructor must run before any other
 * method. Payment either goes through the SDK or launches an external wallet app, downloading and
 * opening its installer when the package is not installed.
 */
package com.torlenor.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.os.sdk.callback.FbFeedCallback;
import com.talnora.os.sdk.callback.GuanWangFinishCallback;
import com.talnora.os.sdk.callback.OnPayListener;
import com.talnora.os.sdk.dialog.ExitClickListener;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCall {

	// 游戏上下问对象
	private static Context mContext = null;
	// 游戏Activity对象
	private static Activity mActivity = null;
	/**
	 * Set by the constructor; every callback wrapper and SDK listener reaches the host through
	 * this instance, so constructing another SDKCall redirects all of them.
	 */
	private static SDKCall mInstance = null;
	/**
	 * Double-tap flag for exitBy2Click: it stays true for 2000 ms after the first tap, and a
	 * second tap inside that window reports exit.
	 */
	private static Boolean isExit = false;
    
	// 官网、Facebook、图标地址及efun SDK对象
	String homeUrl = "http://game.example/";
	/**
	 * Opened by the exit dialog's left button and by extraData, and used as the share link;
	 * loginData replaces it.
	 */
	String facebookUrl = "https://www.facebook.com/pages/example-page/0";
	/**
	 * Picture URL for Facebook shares; loginData replaces it.
	 */
	String iconUrl = "http://pic.example/icon.png";
	/**
	 * Reused across login calls; each login call installs a new listener on it.
	 */
	public EfunLoginEntity efunLoginEntity = new EfunLoginEntity();
	/**
	 * The pay, share and platform entities are recreated on each call that uses them, so these
	 * fields hold only the last entity sent.
	 */
	public EfunPayEntity efunPayEntity = null;
	public EfunShareEntity efunShareEntity = null;
	public EfunPlatformEntity efunPlatform = null;

	// Torlenor playingStart Order
	public String torlenorOrder = "";

	// SDK Callback
	private SDKCallback sdkCallback;
	/**
	 * Each wrapper forwards through the static instance rather than this, so it reaches the
	 * callback of the latest constructed SDKCall.
	 */
	public void sdkCallInit(Boolean state) {
		mInstance.sdkCallback.sdkInit(state);
	}
	public void sdkCallExit(Boolean state) {
		mInstance.sdkCallback.sdkExit(state);
	}
	public void sdkCallFastLogin(String data) {
		mInstance.sdkCallback.sdkFastLogin(data);
	}
	public void sdkCallLogin(String data) {
		mInstance.sdkCallback.sdkLogin(data);
	}
	public void sdkCallBindAccount(String data) {
		mInstance.sdkCallback.sdkBindAccount(data);
	}
	public void sdkCallLogout(String data) {
		mInstance.sdkCallback.sdkLogout(data);
	}
	public void sdkCallPay(String data) {
		mInstance.sdkCallback.sdkPay(data);
	}
	public void sdkCallChangeAccount(String data) {
		mInstance.sdkCallback.sdkChangeAccount(data);
	}
	public void sdkCallRelogin(String data) {
		mInstance.sdkCallback.sdkRelogin(data);
	}
	public void sdkCallRestartApp() {
		mInstance.sdkCallback.sdkRestartApp();
	}
	public void callCreatFloatButton(String data) {
		mInstance.sdkCallback.callCreatFloatButton(data);
	}
	public void callShowFloatButton() {
		mInstance.sdkCallback.callShowFloatButton();
	}
	public void callHideFloatButton() {
		mInstance.sdkCallback.callHideFloatButton();
	}
	public void callDestoryFloatButton() {
		mInstance.sdkCallback.callDestoryFloatButton();
	}

	// SDK构造函数
	public SDKCall(Context context, Activity activity, SDKCallback sdkCallback) {
		// The static assignments make the newest instance the target of all later calls and SDK
		// listeners.
		mContext = context;
		mActivity = activity;
		mInstance = this;
		mInstance.sdkCallback = sdkCallback;
	}

	// 处理SDK生命周期函数
	public void onStart() {
		// Each lifecycle method passes the stored activity to the SDK; the host should call them
		// from the matching Activity callbacks.
		EfunSDK.getInstance().onStart(mActivity);
	}
	public void onRestart() {
		EfunSDK.getInstance().onRestart(mActivity);
	}
	public void onStop() {
		EfunSDK.getInstance().onStop(mActivity);
	}
	public void onPause() {
		EfunSDK.getInstance().onPause(mActivity);
	}
	public void onResume() {
		EfunSDK.getInstance().onResume(mActivity);
	}
	/**
	 * Shows a toast, then opens the SDK exit dialog and returns true at once, before any button is
	 * chosen; exit reaches the host only from the listener methods below.
	 */
	public boolean onExit(){
		Toast.makeText(mActivity, "Tap again to exit.", Toast.LENGTH_SHORT)
				.show();

        EfunSDK.getInstance().efunFuc(mActivity, new ExitClickListener() {
            @Override
            public void OnRightBtn() {
                Log.d("efun", "official website");
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Reads homeUrl at tap time, so a URL set by loginData applies here.
                i.setData(Uri.parse(homeUrl));
                mActivity.startActivity(i);
                // Exit is reported right after the browser is started, so the host may close the
                // game while the page opens.
                mInstance.sdkCallExit(true);
            }

            @Override
            public void OnLeftBtn() {
                Log.d("efun", "facebook");

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(facebookUrl));
                mActivity.startActivity(i);
                mInstance.sdkCallExit(true);
            }
            @Override
            public void OnKeyBack() {
                Log.d("efun", "exit game");
                // Back key in the dialog reports exit without opening any page.
                mInstance.sdkCallExit(true);
            }
        },"");

		return true;
	}
	
	public void finish() {
		// A fresh entity carries only the end status, with none of the role data that loginData
		// sets.
		efunPlatform = new EfunPlatformEntity();
		// 平台状态6：结束
		efunPlatform.setPlatformStatu(6);
		EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatform);
	}
	public void onDestroy() {
		EfunSDK.getInstance().onDestroy(mActivity);
		// Ends the whole process after the SDK cleanup, so host code after this call does not run.
		System.exit(0);
	}
	/**
	 * Reached when login returns code 1101. The first call arms the flag and a 2000 ms timer; a
	 * second call within that window reports exit. Example: taps at 0 ms and 1500 ms exit, while
	 * taps at 0 ms and 2500 ms only show the toast twice.
	 */
	private void exitBy2Click() {

		if (!isExit) {
			isExit = true;
			Toast.makeText(mActivity, "Tap again to exit.", Toast.LENGTH_SHORT)
					.show();
			// Each first tap creates a new Timer whose task clears the flag.
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else {
            mInstance.sdkCallExit(true);
        }
	}
	public void onConfigurationChanged(Configuration newConfig) {}
	/**
	 * Passes the result to the SDK and always returns false.
	 */
	public boolean onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		EfunSDK.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
		return false;
	}
	public void onNewIntent(final Intent intent) {}
	/**
	 * This overload forwards onCreate with the saved state; the no-argument init sets up the
	 * channel and ads, then reports success to the host.
	 */
	public void init(final Bundle savedInstanceState) {
		EfunSDK.getInstance().onCreate(mActivity, savedInstanceState);
	}

	/* === INIT ====== */
	public void init() {
		// EfunLog显示和关闭
		EfunLogUtil.enableDebug(false);
		EfunLogUtil.enableInfo(false);
		// 设置登录和支付渠道
		EfunSDK.getInstance().efunChannelType(mActivity,
				EfunChannelType.CHANNEL_GOOGLE);
		// 广告统计跟踪
		EfunSDK.getInstance().efunAds(mActivity);
		// SDKCallBack - SDKInit
		mInstance.sdkCallInit(true);
	}

	// / 创建断线重连悬浮按钮
	public void createFloatButton(String data) {
	}

	// / 显示断线重连悬浮按钮
	public void showFloatButton() {
	}

	// / 隐藏断线重连悬浮按钮
	public void hideFloatButton() {
	}

	// / 销毁断线重连悬浮按钮
	public void destroyFloatButton() {
	}

	// / 快速登录
	public void fastLogin() {
	}

	/* === LOGIN === */
	// / 普通登陆
	public void login() {
		// A new listener is set on each login. Only codes 1000 and 1006 produce a login report,
		// 1101 goes to the double-tap exit, and any other code is dropped without telling the
		// host.
		efunLoginEntity.setEfunCallBack(new OnEfunLoginListener() {
			@Override
			public void onFinishLoginProcess(LoginParameters params) {
				if ("1000".equals(params.getCode())
						|| "1006".equals(params.getCode())) {

					// Keys come from SDKConfig; user id and timestamp become strings by
					// concatenation, so id 42 becomes "42".
					JSONObject objData = new JSONObject();
					try {
						objData.put(SDKConfig.STATE, SDKConfig.STATE_SUCCESS);
						objData.put(SDKConfig.UID, "" + params.getUserId());
						objData.put(SDKConfig.TIME, "" + params.getTimestamp());
						objData.put(SDKConfig.TOKEN, params.getSign());
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// If put throws, the partly filled object is still sent.
					SDKCall.mInstance.sdkCallLogin(objData.toString());
				}else if("1101".equals(params.getCode())){
					exitBy2Click();
				}
			}
		});
		EfunSDK.getInstance().efunLogin(mActivity, efunLoginEntity);
	}

	/** 绑定游戏账号 */
	public void bindAccount(String data) {
	}

	/** 注销切换账号 */
	public void logout(String data) {
	}

	/* === PAY ===== */
	/** 支付 */
	public void pay(String data) {
		// JsonData parses the host payload; its order is kept in torlenorOrder so payEnd can echo
		// it back.
		JsonData jsonData = new JsonData(data);
		torlenorOrder = jsonData.getOrder();

		// The extra field picks the route: "EFUN" in any letter case uses SDK third-party pay,
		// which reports no result to the host; anything else is parsed as wallet JSON.
		if(jsonData.getExtra().equalsIgnoreCase("EFUN")){
			efunPayEntity = new EfunPayEntity();
			efunPayEntity.setEfunCallBack(new GuanWangFinishCallback.GuanWangFinishListener() {
				// Empty finish listener: this route never reaches payEnd.
				@Override
				public void onFinish() {}
			});
			efunPayEntity.setCreditId(jsonData.getPlayerID());
			efunPayEntity.setPayType(EfunPayType.PAY_THIRD_PLATFORM);
			efunPayEntity.setRemark("platform");
			efunPayEntity.setRoleId(jsonData.getPlayerID());
			efunPayEntity.setRoleLevel("" + jsonData.getPlayerLevel());
			efunPayEntity.setRoleName(jsonData.getPlayerName());
			efunPayEntity.setServerCode("" + jsonData.getServerID());
			efunPayEntity.setUserId(jsonData.getPlatformUID());
			EfunSDK.getInstance().efunPay(mActivity, efunPayEntity);
		}else{
			// These defaults select the Google pay branch when extra is not JSON, is an empty
			// object, or has a walletPayFlag other than 1.
			int walletPayFlag = 0;
			String walletName = null;
			String walletClass = null;
			int walletCode = 0;
			String walletUrl = null;
			try {
			// extra为钱包参数的JSON串，去掉反斜杠后解析
			String extra = jsonData.getExtra();
			// Removing every backslash turns an escaped string such as {\"walletPayFlag\":1} into
			// {"walletPayFlag":1} before parsing.
			JSONObject extraJson = new JSONObject(extra.replaceAll("\\\\", ""));
				
				if (extraJson.length() > 0) {
					// getInt throws when walletPayFlag is absent, and the catch then leaves the
					// defaults; wallet fields are read only when the flag is 1.
					if(extraJson.getInt("walletPayFlag") == 1){
						walletPayFlag = extraJson.getInt("walletPayFlag");
						walletName = extraJson.getString("walletName");
						walletClass = extraJson.getString("walletClass");
						walletCode = extraJson.getInt("walletCode");
						walletUrl = extraJson.getString("walletUrl");
						}	
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	       
			// Wallet route: the app is launched only if checkApkExist finds it installed;
			// otherwise a download and install prompt start, and no pay result is reported.
			if (walletPayFlag == 1) {
				// 创建一个待支付行为启动钱包应用
				if(checkApkExist(walletName, walletUrl)){
					Intent intent = new Intent(Intent.ACTION_MAIN);  
			        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        // An explicit package and class component targets the wallet's activity
			        // directly.
			        ComponentName cn=new ComponentName(walletName, walletClass);  
					intent.setComponent(cn);  
			       
			        // 设置传参数
			        intent.putExtra("ip", jsonData.getIp());
			        // These extras give the wallet the order and player data; nothing from the
			        // wallet comes back through this class.
			        intent.putExtra("channel", jsonData.getChannel());
			        intent.putExtra("serverId", jsonData.getServerID());
			        intent.putExtra("playerId", jsonData.getPlayerID());
			        intent.putExtra("productId", jsonData.getProductID());
			        intent.putExtra("order", jsonData.getOrder());
			        intent.putExtra("walletCode", walletCode);
			        intent.putExtra("walletUrl", walletUrl);
			        mActivity.startActivity(intent);								
				}
			} else {
				efunPayEntity = new EfunPayEntity();
				// Only this Google pay route reports a result: success calls payEnd(true) and any
				// other outcome calls payEnd(false).
				efunPayEntity.setEfunCallBack(new OnPayListener() {
					@Override
					public void OnSuccess() {
						SDKCall.mInstance.payEnd(true);
					}
					@Override
					public void OnOthers() {
						SDKCall.mInstance.payEnd(false);
					}
				});
				efunPayEntity.setCreditId(jsonData.getPlayerID());
				// The price is turned into a string, and the host order goes into remark so the
				// SDK purchase is tied to it.
				efunPayEntity.setPayMoney("" + jsonData.getProductPrice());
				efunPayEntity.setPayType(EfunPayType.PAY_GOOGLE);
				efunPayEntity.setProductId(jsonData.getProductID());
				efunPayEntity.setRemark(torlenorOrder);
				efunPayEntity.setRoleId(jsonData.getPlayerID());
				efunPayEntity.setRoleLevel("" + jsonData.getPlayerLevel());
				efunPayEntity.setRoleName(jsonData.getPlayerName());
				efunPayEntity.setUserId(jsonData.getPlatformUID());
				efunPayEntity.setServerCode("" + jsonData.getServerID());
				EfunSDK.getInstance().efunPay(mActivity, efunPayEntity);
			}
		}
	}

	/**
	 * Builds {state, order} with SDKConfig keys, for example {"state":"success","order":"A1"},
	 * using the order stored by the last pay call.
	 */
	public void payEnd(boolean paySuccess) {
		JSONObject objData = new JSONObject();
		try {
			if (paySuccess) {
				objData.put(SDKConfig.STATE, SDKConfig.STATE_SUCCESS);
			} else {
				objData.put(SDKConfig.STATE, SDKConfig.STATE_FAILED);
			}
			objData.put(SDKConfig.ORDER, torlenorOrder);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mInstance.sdkCallPay(objData.toString());
	}
	
	/**
	 * Holds the last wallet download URL passed to checkApkExist.
	 */
	String apkUrl = null;
	/**
	 * Returns true only when the package is installed. A null or empty name shows an error toast;
	 * a missing package starts a background download and install prompt. Both of those cases
	 * return false.
	 */
	boolean checkApkExist(String packageName, String downloadUrl) {
	    apkUrl = downloadUrl;
	    
	    if (packageName == null || "".equals(packageName)){
	    	Toast.makeText(mActivity, mActivity.getString(R.string.torlenor_pay_error), Toast.LENGTH_LONG).show();
	    	return false;
	    }
	    
	    try {
	        // getApplicationInfo throws NameNotFoundException when the package is absent; the
	        // flags only add detail to the returned info.
	        mContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
	    	// 未安装钱包：后台下载并打开安装包
	    	Thread thread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Runs off the UI thread because downLoadFile blocks on the network.
					File apk = downLoadFile(downloadUrl);
					if (apk != null) {
						openFile(apk);
					}
				}
			});
			thread.start();
			Toast.makeText(mActivity, mActivity.getString(R.string.torlenor_pay_install_wallet), Toast.LENGTH_LONG).show();
	        return false;
	    }
	}
	
	/**
	 * Writes the response body to pay.apk in a per-package directory, replacing any earlier file,
	 * and returns null on a malformed URL or an I/O failure.
	 */
	@SuppressLint("SdCardPath") protected File downLoadFile(final String httpUrl) {
		String strSDCardPathString = null;
		// 下载目录：有外部存储时放在外部存储，否则放在应用数据目录
		if ( Environment.getExternalStorageState().equals ( Environment.MEDIA_MOUNTED )) {
			// With storage mounted, the path is Android/data/<package> on external storage; mkdirs
			// below creates it if it is missing.
			strSDCardPathString = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + mActivity.getPackageName();
		} else {
			strSDCardPathString = "/data/data/" + mActivity.getPackageName();
		}
		
		File tmpFile = new File(strSDCardPathString);
		if (!tmpFile.exists()) {
			tmpFile.mkdirs();
		}
		
		File file = new File(strSDCardPathString + "/pay.apk");	
		try {
			URL url = new URL(httpUrl);
			try {
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(file);
				int numRead;
				// Copies in 256-byte chunks until read returns 0 or -1.
				byte buf[] = new byte[256];
				double count = 0;

				try {
					conn.connect();

					if (conn.getResponseCode() >= 400) {
						Toast.makeText(mActivity, "timeout", Toast.LENGTH_SHORT).show();
					} else {
						while (count <= 100 && is != null) {
							numRead = is.read(buf);
							if (numRead <= 0) {
								break;
							}
							fos.write(buf, 0, numRead);
						}
					}
				} finally {
					// The finally block closes the connection and both streams whether or not the
					// copy succeeded.
					conn.disconnect();
					fos.close();
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				return null; // 下载失败：不交给安装程序
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return null;
		}

		return file;
	}
	
	/**
	 * A view intent with the APK MIME type lets the system package installer handle the downloaded
	 * file.
	 */
	private void openFile(File file) {
		Log.e("OpenFile", file.getName());
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		mActivity.startActivity(intent);
	}
	
	// / 个人中心
	public void userCenter(String data) {
	}

	// / 切换账号
	public void changeAccount(String data) {
	}

	/* === EXPLORE ===== */
	// / 注册数据
	public void registerData(final String data) {
		final JsonData jsonData = new JsonData(data);
	}

	// / 登录数据上传
	public void loginData(final String data) {
		final JsonData jsonData = new JsonData(data);

		// Reports the role login to the SDK with role and server data from the payload.
		efunPlatform = new EfunPlatformEntity();
		efunPlatform.setCreditId(jsonData.getPlayerID());
		efunPlatform.setRemark("remark");
		efunPlatform.setRoleId(jsonData.getPlayerID());
		efunPlatform.setRoleLevel("" + jsonData.getPlayerLevel());
		efunPlatform.setRoleName(jsonData.getPlayerName());
		efunPlatform.setServerCode("" + jsonData.getServerID());
		efunPlatform.setUserId(jsonData.getPlatformUID());
		// 平台状态1：登录
		efunPlatform.setPlatformStatu(1);
		EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatform);
		
		// These replace the defaults; onExit, shareData and extraData read them afterwards.
		homeUrl = jsonData.getHomeUrl();
		facebookUrl = jsonData.getFBUrl();
		iconUrl = jsonData.getIconUrl();
	}

	// / 角色升级上传
	public void levelupData(final String data) {
		final JsonData jsonData = new JsonData(data);
		
		// Only level 6 exactly sends the event: level 5 or 7 sends nothing, and each call with
		// level 6 sends it again.
		if(jsonData.getPlayerLevel() == 6){
			EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity();
			trackingEventEntity.setEvent("finish_guide");
			EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
		}
	}

	// Facebook分享数据上传
	public void shareData(final String data) {
		final JsonData jsonData = new JsonData(data);
		
		efunShareEntity = new EfunShareEntity();
		// Both outcomes show the same toast, and no share result is passed to the host.
		efunShareEntity.setEfunCallBack(new FbFeedCallback.FbFeedListener() {
			@Override
			public void onSuccess() {
				Toast.makeText(mActivity, "Finished", Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void onFail() {
				Toast.makeText(mActivity, "Finished",Toast.LENGTH_LONG).show();
			}
		});
		// Link and picture come from the current facebookUrl and iconUrl, so calling after
		// loginData uses the values from the server.
		efunShareEntity.setShareLinkUrl(facebookUrl);
		efunShareEntity.setShareCaption(mActivity.getString(R.string.app_name));
		efunShareEntity.setShareDescrition("This is the original robot wars!  Come and play with me!");
		efunShareEntity.setShareLinkName(mActivity.getString(R.string.app_name));
		efunShareEntity.setSharePictureUrl(iconUrl);
		efunShareEntity.setShareType(EfunShareType.EFUN_SHARE_FACEBOOK);
		EfunSDK.getInstance().efunShare(mActivity, efunShareEntity);
	}

	// / 额外数据：打开Facebook页面
	public void extraData(final String data) {
		// Ignores data and opens the current facebookUrl in the SDK web page.
		EfunWebPageEntity efunWebPageEntity = new EfunWebPageEntity();
		efunWebPageEntity.setWebUrl(facebookUrl);
		EfunSDK.getInstance().efunOpenWebPage(mActivity, efunWebPageEntity);
	}
}
