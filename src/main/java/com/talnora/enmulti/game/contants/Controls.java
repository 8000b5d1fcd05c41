/*
 * Holds process-wide login and sharing settings in one shared instance, which FacebookUPlug reads
 * through instance(). Until they are set, the booleans are false, the login type is 0, the
 * language is empty and the area is null.
 */
package com.talnora.enmulti.game.contants;

import android.content.Context;
import android.widget.Toast;

import com.talnora.platform.login.comm.utils.Area;

public class Controls {
	
	private int platformLoginType;
	private boolean isServiceShare;
	private Area verifyArea;
	private boolean isObtainFacebookUser;
	private boolean isObtainTwitter;
	private String assignLanguage = "";
	
	private static Controls control;
	
	public boolean isServiceShare() {
		return isServiceShare;
	}

	public void setServiceShare(boolean isServiceShare) {
		this.isServiceShare = isServiceShare;
	}

	/**
	 * The object is created on the first call, and every later call returns that same static
	 * object.
	 */
	public static Controls instance(){
		if(control == null){
			control =  new Controls();
		}
		return control;
	}

	/**
	 * If no area has been set, this shows a long toast asking for one and still returns null, so
	 * callers must handle null.
	 */
	public Area getVerifyArea(Context context) {
	    if (verifyArea == null)
	    {
	        Toast.makeText(context, "请设置Area的值", Toast.LENGTH_LONG).show();
	    }
		return verifyArea;
	}

	public void setVerifyArea(Area verifyArea) {
		this.verifyArea = verifyArea;
	}

	public boolean isObtainFacebookUser() {
		return isObtainFacebookUser;
	}

	public void setObtainFacebookUser(boolean isObtainFacebookUser) {
		this.isObtainFacebookUser = isObtainFacebookUser;
	}

	public boolean isObtainTwitter() {
		return isObtainTwitter;
	}

	public void setObtainTwitter(boolean isObtainTwitter) {
		this.isObtainTwitter = isObtainTwitter;
	}
	
	public void setPlatformLoginType(int mPlatformLoginType){
		this.platformLoginType=mPlatformLoginType;
	}
	
	public int getPlatformLoginType(){
		return platformLoginType;
	}

	public String getAssignLanguage() {
		return assignLanguage;
	}

	public void setAssignLanguage(String assignLanguage) {
		this.assignLanguage = assignLanguage;
	}
	
	
}
