/*
 * Starts EfunFBFunctionActivity for one Facebook action per method, packing the arguments into the
 * intent extras that its updateView reads and setting EXTRA_ACTION to match. Each method calls
 * startActivityForResult with the action flag as request code, so the calling activity's
 * onActivityResult can tell invite (1), share dialog (2) and photo share (3) apart. Invite and
 * share dialog report EXTRA_SUCCESS or EXTRA_FAIL as the result code; the photo share sets no
 * explicit code.
 */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * @Description: 一些Facebook常用方法的集合
 */
public class EfunFacebookCommonUtil {
	
	public static void efunCommonInvite(Activity act,String inviteMessage){
		
		Intent i = new Intent(act, EfunFBFunctionActivity.class);
		i.putExtra(EfunFBFunctionActivity.EXTRA_MESSAGE, inviteMessage);
		i.putExtra(EfunFBFunctionActivity.EXTRA_ACTION, EfunFBFunctionActivity.EXTRA_INVITE_FLAG);
		// The result arrives in act's onActivityResult with request code 1 and a result code of
		// EXTRA_SUCCESS or EXTRA_FAIL.
		act.startActivityForResult(i, EfunFBFunctionActivity.EXTRA_INVITE_FLAG);
	}
	
	public static void efunFacebookShare(Activity act,String link,String picture,String name,String caption,String description){
		
		Intent i = new Intent(act,EfunFBFunctionActivity.class);
		i.putExtra(EfunFBFunctionActivity.EXTRA_ACTION, EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG);
		i.putExtra(EfunFBFunctionActivity.EXTRA_LINK, link);
		i.putExtra(EfunFBFunctionActivity.EXTRA_PICTURE, picture);
		i.putExtra(EfunFBFunctionActivity.EXTRA_NAME, name);
		i.putExtra(EfunFBFunctionActivity.EXTRA_CAPTION, caption);
		i.putExtra(EfunFBFunctionActivity.EXTRA_DESCRIPTION, description);
		// Any argument may be null; the feed dialog is built with whatever values are passed.
		act.startActivityForResult(i,EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG);
	}
	
	/**
	 * @Title: efunFacebookShareWithLocalPicture
	 * @Description: 分享图片
	 * @param act
	 * @param picturePath	图片路径，暂支持本地图片
	 * @param shareMessage
	 * @return void 
	 */
	public static void efunFacebookShareWithLocalPicture(Activity act,String picturePath,String shareMessage){
		
		Intent i = new Intent(act,EfunFBFunctionActivity.class);
		// The path must name a file this app can open for reading; a null or missing path makes
		// the activity finish without uploading.
		i.putExtra(EfunFBFunctionActivity.EXTRA_SHAPE_PHOTOS_SOURCE, picturePath);
		i.putExtra(EfunFBFunctionActivity.EXTRA_MESSAGE, shareMessage);
		i.putExtra(EfunFBFunctionActivity.EXTRA_ACTION, EfunFBFunctionActivity.EXTRA_SHARE_PHOTO_FLAG);
		act.startActivityForResult(i,EfunFBFunctionActivity.EXTRA_SHARE_PHOTO_FLAG);
	}
	
}
