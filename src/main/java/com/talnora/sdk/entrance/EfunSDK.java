/*
 * Game-facing singleton entry point: each method maps a game call to login, payment, platform,
 * sharing, tracking, web page, exit-dialog or lifecycle work. Login creates a fresh SdkListener as
 * the SdkManager that EfunLoginActivity then uses. The stored player area, saved by
 * efunChannelType when absent, picks the URLs for official-site payment and for the platform.
 * Payment and share callbacks are kept in fields and fired from onActivityResult, which the game
 * must forward.
 */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.android.vending.billing.GooglePlayBilling;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.ads.call.EfunAdsManager;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.floate.window.FloatingWindowManager;
import com.talnora.enmulti.floate.window.bean.FunctionBean;
import com.talnora.enmulti.floate.window.listener.EfunPopItemClickListener;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.http.task.IPlatFloatTask;
import com.talnora.enmulti.game.http.task.IPlatReChargeTask;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;
import com.talnora.facebook.share.activity.EfunFBFunctionActivity;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;
import com.talnora.os.control.SdkManager;
import com.talnora.os.sdk.ads.AdvertUtil;
import com.talnora.os.sdk.callback.FbFeedCallback;
import com.talnora.os.sdk.callback.GuanWangFinishCallback;
import com.talnora.os.sdk.dialog.ExitClickListener;
import com.talnora.os.sdk.listeners.SdkListener;
import com.talnora.os.ui.EfunLoginActivity;
import com.talnora.pushnotification.ScheduleService;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

/**
 * SDK入口：游戏通过它调用登录、支付、平台、分享、统计等功能
 */
public class EfunSDK {
	private static EfunSDK instance = null;
	/**
	 * Set by efunShare and answered in onActivityResult.
	 */
	private FbFeedCallback.FbFeedListener shareListener = null;
	/**
	 * Null until efunLogin and replaced on every login.
	 */
	private SdkManager sdkManager = null;
	/**
	 * Set by each non-Google payment; both the task's onClose and onActivityResult for
	 * REQUEST_RECHARGE call it.
	 */
	private GuanWangFinishCallback.GuanWangFinishListener rechargeListener = null;
	/**
	 * Request code for the recharge page, matched in onActivityResult.
	 */
	private static final int REQUEST_RECHARGE = 3001;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized EfunSDK getInstance() {
		if (instance == null) {
			instance = new EfunSDK();
		}
		return instance;
	}

	/* 设置登录和支付渠道（只有Google渠道：登录界面为GoogleLogoFragment），并记下玩家所在区域 */
	public void efunChannelType(Activity activity, EfunChannelType type) {
		// Saves the resource default only when no area is stored, so an area already saved is
		// kept.
		if (TextUtils.isEmpty(EfunDatabase.getSimpleString(activity, "DATA_PLAYER_AREA", "AREA"))) {
			EfunDatabase.saveSimpleInfo(activity, "DATA_PLAYER_AREA", "AREA", EfunResourceUtil.findStringByName(activity, "efunPlayerArea"));
		}
	}

	/** 当前登录的请求处理者 */
	public SdkManager getSdkManager() {
		return sdkManager;
	}

	/* 广告统计跟踪 */
	public void efunAds(Activity activity) {
		// Ads helpers read the activity set here, such as the registration events in SdkManager.
		EfunAdsManager.setActivity(activity);
		AdvertUtil.AdsFacebook.facebook(activity);
		AdvertUtil.AdsAppflyer.appFlyer(activity);
		AdvertUtil.AdsAdwords.Adwords(activity);
		AdvertUtil.AdsChartboost.init();
		EfunAF.getInstance().addNextDayLoginEvent(activity);
	}

	/* 登录：打开登录界面，结果交给entity的登录监听 */
	public void efunLogin(Activity activity, EfunLoginEntity entity) {
		// A new SdkListener per login, so login state such as loggedIn starts over.
		sdkManager = new SdkListener();
		sdkManager.setEfunLoginListener(entity.getEfunCallBack());
		activity.startActivity(new Intent(activity, EfunLoginActivity.class));
	}

	/* 支付：Google Play，或官网储值（先查询储值是否开放，再打开储值网页，网页关闭后回调） */
	public void efunPay(final Activity activity, final EfunPayEntity entity) {
		// Google payments end here, and every other type takes the official-site path.
		if (entity.getPayType() == EfunPayType.PAY_GOOGLE) {
			GooglePlayBilling.purchase(activity, entity.getProductId(), entity.getRemark(), new GooglePlayBilling.PurchaseListener() {
				@Override
				public void onPurchaseFinished(boolean purchased, String productId, String payload) {
					// Any outcome other than a purchase is reported as OnOthers.
					if (purchased) {
						entity.getPayListener().OnSuccess();
					} else {
						entity.getPayListener().OnOthers();
					}
				}
			});
			return;
		}
		final String area = EfunDatabase.getSimpleString(activity, "DATA_PLAYER_AREA", "AREA");
		final String gameCode = EfunResConfiguration.getGameCode(activity);
		rechargeListener = entity.getFinishListener();
		// The task checks whether recharge is open; onOpen launches the page and onClose ends the
		// payment at once.
		new IPlatReChargeTask(EfunPlayAreasChoiceUtils.getButtonUrl(activity, area), gameCode, "recharge", versionCode(activity),
				entity.getUserId(), "android", entity.getRoleLevel(), new IPlatReChargeTask.OnReChargeListener() {
					@Override
					public void onOpen() {
						// Adds game, user, server, role and payment fields as query parameters,
						// which appendQueryParameter encodes.
						Uri page = Uri.parse(EfunPlayAreasChoiceUtils.getRechargeUrl(activity, area)).buildUpon()
								.appendQueryParameter("gameCode", gameCode).appendQueryParameter("userId", entity.getUserId())
								.appendQueryParameter("serverCode", entity.getServerCode()).appendQueryParameter("roleId", entity.getRoleId())
								.appendQueryParameter("roleName", entity.getRoleName()).appendQueryParameter("roleLevel", entity.getRoleLevel())
								.appendQueryParameter("creditId", entity.getCreditId()).appendQueryParameter("remark", entity.getRemark()).build();
						// The result returns to the game activity, which must pass it to
						// onActivityResult for the finish listener to fire.
						activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, page), REQUEST_RECHARGE);
					}

					@Override
					public void onClose() {
						rechargeListener.onFinish();
					}
				}).execute();
	}

	private static String versionCode(Activity activity) {
		try {
			// Version code as a string; any lookup failure gives an empty string.
			return "" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return "";
		}
	}

	/* 平台：状态1（游戏登录后）交给平台角色和用户，按平台开关显示悬浮按钮；状态6移除悬浮按钮 */
	public void efunPlatformByStatu(final Activity activity, EfunPlatformEntity entity) {
		// Status 6 only removes the floating window, and every other status takes the setup path.
		if (entity.getPlatformStatu() == 6) {
			FloatingWindowManager.getInstance().windowManagerFinish();
			return;
		}
		String area = EfunDatabase.getSimpleString(activity, "DATA_PLAYER_AREA", "AREA");
		GameToPlatformParamsSaveUtil params = GameToPlatformParamsSaveUtil.getInstanse();
		// Stores game, role and sign values for the platform screens; EventAreaFragment reads the
		// game code, server code and role id from here.
		params.setGameCode(EfunResConfiguration.getGameCode(activity));
		params.setCreditId(entity.getCreditId());
		params.setRemark(entity.getRemark());
		params.setRoleId(entity.getRoleId());
		params.setEfunLevel(entity.getRoleLevel());
		params.setEfunRole(entity.getRoleName());
		params.setServerCode(entity.getServerCode());
		params.setSign(SdkListener.plat_sign);
		params.setTimestamp(SdkListener.plat_timeStamp);
		LoginInfoSaveUtil user = LoginInfoSaveUtil.getInstanse();
		// The uid and base URL are what the customer-service and event screens use for their
		// requests.
		user.setUid(entity.getUserId());
		user.setUserName(SdkListener.plat_userName);
		// The first entry of the area's URL pair is the base URL.
		user.setBaseUrl(EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(activity, area)[0]);
		// The floating button appears only when the task calls onOpen.
		new IPlatFloatTask(EfunPlayAreasChoiceUtils.getButtonUrl(activity, area), params.getGameCode(), "android", "android",
				versionCode(activity), entity.getRoleLevel(), new IPlatFloatTask.OnFloatViewListener() {
					@Override
					public void onOpen() {
						// Every item click opens EfunPlatformMainActivity with the same extras,
						// whichever item was chosen.
						FloatingWindowManager.getInstance().initFloatingView(activity, 0, 0, new EfunPopItemClickListener() {
							@Override
							public void itemClicked(FunctionBean bean) {
								activity.startActivity(new Intent(activity, EfunPlatformMainActivity.class)
										.putExtra("isTort", false).putExtra("platformStatue", true));
							}
						});
					}
				}).execute();
	}

	public void efunTrackingEvent(Activity activity, EfunTrackingEventEntity entity) {
		EfunAF.getInstance().addGameTrackingEvent(activity, entity.getEvent());
	}

	/* Facebook分享，结果在onActivityResult中回调 */
	public void efunShare(Activity activity, EfunShareEntity entity) {
		// Replaces any earlier share listener, so only the latest share gets a result.
		shareListener = entity.getEfunCallBack();
		EfunFacebookCommonUtil.efunFacebookShare(activity, entity.getShareLinkUrl(), entity.getSharePictureUrl(),
				entity.getShareLinkName(), entity.getShareCaption(), entity.getShareDescrition());
	}

	/* 打开网页 */
	public void efunOpenWebPage(Activity activity, EfunWebPageEntity entity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getWebUrl())));
	}

	/* 退出对话框：左键Facebook，右键官网，返回键退出游戏 */
	public void efunFuc(Activity activity, final ExitClickListener listener, String content) {
		// Empty or null content falls back to a default question.
		new AlertDialog.Builder(activity)
				.setMessage(TextUtils.isEmpty(content) ? "Exit the game?" : content)
				.setNegativeButton("Facebook", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.OnLeftBtn();
					}
				})
				.setPositiveButton("Official website", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.OnRightBtn();
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Reacts only to the key release, so one back press fires OnKeyBack once.
						if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
							dialog.dismiss();
							listener.OnKeyBack();
							return true;
						}
						return false;
					}
				})
				.show();
	}

	/* 生命周期：启动时开始推送轮询 */
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		// Starts the push polling service on every onCreate.
		activity.startService(new Intent(activity, ScheduleService.class));
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
		// Resume and pause restart and stop the floating window.
		FloatingWindowManager.getInstance().windowManagerRestart(activity);
	}

	public void onPause(Activity activity) {
		FloatingWindowManager.getInstance().windowManagerStop();
	}

	public void onStop(Activity activity) {
		AdvertUtil.AdsChartboost.stopService();
	}

	public void onDestroy(Activity activity) {
		FloatingWindowManager.getInstance().windowManagerFinish();
		AdvertUtil.AdsChartboost.destory();
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Fires for any result code once the recharge page returns.
		if (requestCode == REQUEST_RECHARGE && rechargeListener != null) {
			rechargeListener.onFinish();
		}
		if (requestCode == EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG && shareListener != null) {
			// Any result other than EXTRA_SUCCESS counts as a failure.
			if (resultCode == EfunFBFunctionActivity.EXTRA_SUCCESS) {
				shareListener.onSuccess();
			} else {
				shareListener.onFail();
			}
		}
	}
}
