/*
 * Started service that fetches a push message and posts it as a status-bar notification.
 * onStartCommand takes the preferred and spare URLs from saved preferences, or else from string
 * resources. If either URL is present, it builds request parameters with initPullParams, sets them
 * on a NotificationAction and runs it through ActionExecutor. The listener parses the returned
 * JSON into a NotificationPacket. When the packet's code equals Constant.SUCCESS, notifyMessage
 * posts it, using the start request's startId as the notification id.
 */
package com.talnora.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.push.notification.action.Action;
import com.talnora.push.notification.action.NotificationAction;
import com.talnora.push.notification.executor.ActionExecutor;
import com.talnora.push.notification.listener.ActionListener;
import com.talnora.pushnotification.bean.NotificationPacket;
import com.talnora.pushnotification.bean.NotificationParams;
import com.talnora.pushnotification.constant.Constant;
import com.talnora.pushnotification.constant.HttpConstant;
import com.talnora.pushnotification.util.DateUtil;
import com.talnora.pushnotification.util.DeviceUtil;
import com.talnora.pushnotification.util.PushSPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleService extends Service {
	/**
	 * Holds the startId of the most recent start request that had at least one URL.
	 */
	private int mId = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("efun", "ScheduleService onStartCommand");
		// An empty default makes a missing saved URL read as empty, which triggers the resource
		// fallback below.
		String gamePreferredDomainUrl = PushSPUtil.takePreUrl(this, "");
		String gameSpareDomainUrl = PushSPUtil.takeSpareUrl(this, "");
		// The fallback depends only on the preferred URL, yet it replaces the spare URL too. If
		// the lookup throws, both keep their saved values.
		if (TextUtils.isEmpty(gamePreferredDomainUrl)) {
			try {
				gamePreferredDomainUrl = EfunResourceUtil.findStringByName(this,
						"efunGamePreferredDomainUrl");
				gameSpareDomainUrl = EfunResourceUtil.findStringByName(this,
						"efunGameSpareDomainUrl");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// One non-empty URL is enough; with neither, no request is made.
		if (!TextUtils.isEmpty(gamePreferredDomainUrl) || !TextUtils.isEmpty(gameSpareDomainUrl)) {
			mId = startId;
			EfunLogUtil.logI("启动推送服务， startId =  " + startId);
			NotificationParams notificationParams = initPullParams(this);
			NotificationAction action = new NotificationAction();
			action.setNotificationParams(notificationParams);
			action.setPrefUrl(gamePreferredDomainUrl);
			action.setSpareUrl(gameSpareDomainUrl);
			action.setDomianSuffix(HttpConstant.DomianSuffix);
			// The listener runs on the main thread after the background action returns. It
			// captures startId, so each start request posts under its own id, and a repeated id
			// replaces the earlier notification.
			ActionExecutor.asyncExecute(action, new ActionListener() {
				@Override
				public void actionFinish(Action action, String actionResult) {
					if (!TextUtils.isEmpty(actionResult)) {
						NotificationPacket packet = parseJson(actionResult);
						// A null packet from unparsable JSON, or any code other than "1000", is
						// ignored.
						if (packet != null && Constant.SUCCESS.equals(packet.getCode())) {
							notifyMessage(ScheduleService.this, startId, packet);
						}
					}
				}
			});
		}
		// START_NOT_STICKY keeps the system from recreating the service after it is killed, unless
		// a new start request arrives.
		return Service.START_NOT_STICKY;
	}

	/**
	 * Returns null when json is null or not a JSON object. Missing keys become empty strings, so
	 * {"code":"1000"} gives code "1000" with empty content, message and title.
	 */
	private NotificationPacket parseJson(String json) {
		NotificationPacket mPacket = null;
		if (json != null) {
			try {
				JSONObject mObject = new JSONObject(json);
				mPacket = new NotificationPacket();
				mPacket.setCode(mObject.optString("code", ""));
				mPacket.setContent(mObject.optString("content", ""));
				mPacket.setMessage(mObject.optString("message", ""));
				mPacket.setTitle(mObject.optString("title", ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return mPacket;
	}

	/**
	 * 初始化相关参数
	 * @param context
	 * @return NotificationParams
	 */
	public NotificationParams initPullParams(Context context) {
		// Collects device and game details for the push request. Any null device identifier is
		// replaced by an empty string.
		EfunLogUtil.logI("初始化推送参数....");
		NotificationParams params = new NotificationParams();
		params.setDeviceType(DeviceUtil.getDeviceType());
		params.setMac((EfunLocalUtil.getLocalMacAddress(context) == null) ? "": EfunLocalUtil.getLocalMacAddress(context));
		params.setPlateForm("android");
		params.setToken("");
		String androidId = (EfunLocalUtil.getLocalAndroidId(context) == null) ? "": EfunLocalUtil.getLocalAndroidId(context);
		String oSVersion = DeviceUtil.getOsVersion();
		String imei = (EfunLocalUtil.getLocalImeiAddress(context) == null) ? "": EfunLocalUtil.getLocalImeiAddress(context);
		// imei, androidId and OS version go into one nested JSON string, stored as moreParams.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(HttpConstant.imei, imei);
			jsonObject.put(HttpConstant.androidId, androidId);
			jsonObject.put("oSVersion", oSVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.setMoreParams(jsonObject.toString());
		// A saved game code wins; an empty one falls back to the resource configuration.
		String gameCode = PushSPUtil.takeGameCode(this, "");
		if (TextUtils.isEmpty(gameCode)) {
			gameCode = EfunResConfiguration.getGameCode(this);
		}
		params.setGameCode(gameCode);
		// Install and last-login times default to the current time when none is saved.
		params.setInstallTime(DateUtil.getTime(PushSPUtil.takeInstallTime(context, System.currentTimeMillis())));
		params.setLastLoginTime(DateUtil.getTime(PushSPUtil.takeLastLoginTime(context, System.currentTimeMillis())));
		EfunLogUtil.logI("初始化推送参数完成....");
		return params;
	}

	// 此方法处理状态栏通知
	private void notifyMessage(Context context, int startId, NotificationPacket mPacket) {
		// Ticker text falls back to the content when the packet has no ticker text. If both are
		// empty, nothing is posted.
		Notification notification = new Notification(); // 创建Notification，并设置相关参数
		notification.tickerText = (mPacket.getTickerText() == null) ? mPacket.getContent() : mPacket.getTickerText();
		if (!TextUtils.isEmpty(notification.tickerText)) {
			notification.when = System.currentTimeMillis();
			int mIcon = PushSPUtil.takePullIcon(context, -1);
			EfunLogUtil.logI("mIcon id值为：" + mIcon);
			// -1 is the default when no icon is saved. 0 is also treated as unset, and both fall
			// back to the application's own icon.
			if (mIcon == -1|| mIcon == 0) {
				EfunLogUtil.logW("PushManager没有设置notifitionIcon，采用默认ic_launcher图标");
				notification.icon = context.getApplicationInfo().icon;
			} else {
				notification.icon = mIcon;
			}
			// 绿色灯光闪动 ledARGB 此处控制灯光颜色
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.ledARGB = 0xff00ff00;
			notification.ledOnMS = 300;
			notification.ledOffMS = 1000;
			notification.flags |= Notification.DEFAULT_SOUND;
			// 获得包名
			String pkName = context.getPackageName();
			// Returns null when the package has no launcher activity, in which case no
			// notification is posted.
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkName); // 这个intent是在pkName中指定的类
			if (intent != null) {
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
				// context. The other flags bring an existing task to the front instead of stacking
				// a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
				String action = intent.getAction();
				EfunLogUtil.logI("包名 ： " + pkName + "  action :" + action);
				// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
				// PendingIntent, updated in place.
				PendingIntent pendIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(context, mPacket.getTitle(), mPacket.getContent(), pendIntent);
				if (notification != null) {
					EfunLogUtil.logI("notification不为null....开始发送消息...");
					NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager.notify(startId, notification);
				}
			}
		}
	}
}
