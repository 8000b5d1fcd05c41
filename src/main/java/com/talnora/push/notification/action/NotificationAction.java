/*
 * Sends a device's push registration details by copying a NotificationParams bean's fields into a
 * string map and posting it through the base class's primary and backup request. The bean must be
 * set before action is called.
 */
package com.talnora.push.notification.action;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.pushnotification.bean.NotificationParams;

import java.util.HashMap;
import java.util.Map;

public class NotificationAction extends BaseAction{
	
	private NotificationParams notificationParams;
	
	@Override
	public String action() {
		
		String req = "";
		Map<String ,String > params = new HashMap<String ,String >(); 
		// Without a bean, no request is made and an empty string is returned.
		if(notificationParams == null){
			return "";
		}else {
			params.put("gameCode", notificationParams.getGameCode());
			params.put("installTime", notificationParams.getInstallTime());
			params.put("plateForm", notificationParams.getPlateForm());
			params.put("mac", notificationParams.getMac());
			params.put("deviceType", notificationParams.getDeviceType());
			params.put("token", notificationParams.getToken());
			params.put("lastLoginTime", notificationParams.getLastLoginTime());
			params.put("moreParams", notificationParams.getMoreParams());
			EfunLogUtil.logI("推送参数："+params.toString());
			// The map always holds eight keys, so httpRequest posts and returns the response text,
			// or an empty string if neither URL gives one.
			req = httpRequest(params);
		}
		
		return req;
	}

	public NotificationParams getNotificationParams() {
		return notificationParams;
	}

	public void setNotificationParams(NotificationParams notificationParams) {
		this.notificationParams = notificationParams;
	}



}
