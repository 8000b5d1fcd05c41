/*
 * Hosts one Facebook action per launch: an invite requests dialog, a feed share dialog, or a photo
 * upload to /me/photos, chosen by the EXTRA_ACTION int in the launching intent. onCreate reuses,
 * restores or creates the active session and opens it with statusCallback; every session state
 * change calls updateView, which runs the chosen action only once the session is open. The dialog
 * actions report EXTRA_SUCCESS or EXTRA_FAIL through setResult and then finish, while the photo
 * upload only shows a toast before finishing. onDestroy closes the session and clears its token
 * information.
 */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: facebook功能实现的页面
 */
public class EfunFBFunctionActivity extends Activity {

	/**
	 * Values for EXTRA_ACTION; the same three flags select the branch in updateView and serve as
	 * request codes in EfunFacebookCommonUtil.
	 */
	public static final String EXTRA_ACTION = "EXTRA_ACTION";
	public static final int EXTRA_INVITE_FLAG = 1;
	public static final int EXTRA_SHARE_DIALOG_FLAG = 2;
	public static final int EXTRA_SHARE_PHOTO_FLAG = 3;
	
	public static final String EXTRA_LINK = "EXTRA_LINK";
	public static final String EXTRA_PICTURE = "EXTRA_PICTURE";
	public static final String EXTRA_NAME = "EXTRA_NAME";
	public static final String EXTRA_CAPTION = "EXTRA_CAPTION";
	public static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	public static final String EXTRA_SHAPE_PHOTOS_SOURCE = "EXTRA_SHAPE_PHOTOS_SOURCE";
	
	/**
	 * Passed to setResult as the result code, not as an extra, so the caller reads them from
	 * resultCode in onActivityResult.
	 */
	public static final int EXTRA_SUCCESS = 10000;
	public static final int EXTRA_FAIL = 20000;
	
	/**
	 * Set once the permission check or request throws; after that publishPhotos skips asking for
	 * permission and posts directly.
	 */
	private boolean unsupportedOperation = false;

	/**
	 * 0 is the default when the intent has no EXTRA_ACTION; it matches no case in updateView, so
	 * no action runs.
	 */
	private int fb_action = 0;
	private static final String MESSAGE_PARAM = "message";
	/**
	 * Graph API photo upload fields: the file descriptor goes under "source" and the optional
	 * caption under "message".
	 */
	private static final String PICTURE_PARAM = "source";
	private static final String MY_PHOTOS = "/me/photos";

	private static final List<String> PUBLISH_ACTIONS = Arrays.asList("publish_actions");

	private Session.StatusCallback statusCallback = new SessionStatusCallback();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// An existing active session is used as is; otherwise one is restored from saved state or
		// created, and opened right away if it already has a cached token.
		Session session = Session.getActiveSession();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, statusCallback,
						savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.setActiveSession(session);
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.openForRead(new Session.OpenRequest(this)
						.setCallback(statusCallback));
			}
		}

		// A session that is neither opened nor closed, such as a new one, is opened for read;
		// otherwise openActiveSession is called with login UI allowed.
		if (!session.isOpened() && !session.isClosed()) {
			session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
		} else {
			Session.openActiveSession(this, true, statusCallback);
		}
		
		fb_action	= getIntent().getIntExtra(EXTRA_ACTION, 0);
		
	}

	@Override
	public void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the login or permission result to the session so it can change state and fire
		// statusCallback; if it still isn't open, the activity finishes without an explicit
		// result, so the caller sees RESULT_CANCELED.
		Session.getActiveSession().onActivityResult(this, requestCode,resultCode, data);
		Session session = Session.getActiveSession();
		if (!session.isOpened()) {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Session session = Session.getActiveSession();
		if (!session.isClosed()) {
			session.closeAndClearTokenInformation();
		}
	}

	/**
	 * Fetches the user's profile and finishes the activity when no user or an empty id comes back;
	 * a non-empty id leaves it open.
	 */
	@SuppressWarnings("deprecation")
	private void executeMeRequestAsync(final Session session) {

		// 取不到用户id时关闭页面
		Request request = Request.newMeRequest(session,
				new Request.GraphUserCallback() {

					@Override
					public void onCompleted(GraphUser user, Response response) {
						if (user != null) {
							EfunLogUtil.logD("at executeMeRequestAsync userId = " + user.getId());
							String userId = user.getId();
							if (!TextUtils.isEmpty(userId)) {
								return;
							}
						}
						finish();
					}
				});

		request.executeAsync();
	}

	/**
	 * Runs on every session state change, so it can run again after a permission grant; a closed
	 * or opening session does nothing here.
	 */
	private void updateView() {
		Session session = Session.getActiveSession();
		if (session.isOpened()) {
			// Each case reads its own extras from the launch intent; extras the caller did not
			// supply arrive as null.
			switch (fb_action) {
			case EXTRA_INVITE_FLAG:
				String inviteMssage = getIntent().getStringExtra(EXTRA_MESSAGE);
				invite(session,inviteMssage);
				break;
			case EXTRA_SHARE_DIALOG_FLAG:
				String link = getIntent().getStringExtra(EXTRA_LINK);
				String picture = getIntent().getStringExtra(EXTRA_PICTURE);
				String name = getIntent().getStringExtra(EXTRA_NAME);
				String caption= getIntent().getStringExtra(EXTRA_CAPTION);
				String description= getIntent().getStringExtra(EXTRA_DESCRIPTION);
				feed(session,link,picture,name,caption,description);
				break;
			case EXTRA_SHARE_PHOTO_FLAG:
				String imagePath = getIntent().getStringExtra(EXTRA_SHAPE_PHOTOS_SOURCE);
				String shareMessage = getIntent().getStringExtra(EXTRA_MESSAGE);
				publishPhotos(session,imagePath,shareMessage);
				break;

			default:
				break;
			}
		}
	}

	 @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    // Only the first key-down of the back key finishes the activity; repeats and all other
	    // keys return false and are not consumed.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	      finish();
	      return true;
	    }

	    return false;
	 }
	
	private class SessionStatusCallback implements Session.StatusCallback {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			updateView();
		}
	}

	   /**
	    * 私有，请不要在EFUN SDK模块之外使用 
	    * Method to publish a photo from a local file path. 
	    */
	   public void publishPhotos(final Session session, String image, String message) {
	   	// A null path finishes without setting a result, so the caller sees RESULT_CANCELED.
	   	if(null == image){
	   		finish();
	   	}else{
	   		Bundle params = new Bundle();          
		      File imageFile = new File(image);
		      try {
		         // A missing or unreadable file throws FileNotFoundException, handled by the outer
		         // catch, which finishes the activity.
		         final ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY);
		         // If the file is invalid quit early          
		     	if(null == descriptor){
			   		finish();
			   	}else{
		         	params.putParcelable(PICTURE_PARAM, descriptor);
					if (!TextUtils.isEmpty(message)) {
						params.putString(MESSAGE_PARAM, message);
					}
					try {
						// Without publish_actions, this requests it and returns; the added
						// statusCallback fires when the grant completes, updateView calls
						// publishPhotos again, and that call passes the check. The descriptor is
						// closed here because the repeat call opens its own.
						if (!unsupportedOperation && !session.getPermissions().containsAll(PUBLISH_ACTIONS)) {
							Log.i("efun", "at executeMeRequestAsync containsAll true.");
							Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(this,PUBLISH_ACTIONS);
							session.requestNewPublishPermissions(newPermissionsRequest);
							session.addCallback(statusCallback);
							descriptor.close();
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
						unsupportedOperation = true;
					}
		 			
		         // The descriptor stays open until the upload completes and is closed here before
		         // finishing; the outcome appears only as a toast, with no setResult.
		         Request.Callback callback = new Request.Callback() {
		             @Override
		             public void onCompleted(Response response) {
							if (null == response.getError()) {
								Toast.makeText(EfunFBFunctionActivity.this,"sucess", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(EfunFBFunctionActivity.this,"error", Toast.LENGTH_SHORT).show();
							}
		                 try{
		                	 descriptor.close();
		                 }catch(IOException e){
		                	 e.printStackTrace();
		                 }
		                 finish();
		             }
		         };          
		         // POST to /me/photos carrying the file descriptor and the optional message from
		         // params.
		         Request request = new Request(session, MY_PHOTOS, params, HttpMethod.POST, callback);          
		         request.executeAsync();
			   	}
		      } catch (FileNotFoundException e){
		      	e.printStackTrace();
		         finish();
		      }
	   	}
	   	
	   }
	   
	   /**
	    * Shows the requests dialog with the message as its text; the listener sets the result code
	    * and finishes.
	    */
	   private void invite(Session session,String inviteMssage){
    	Bundle params = new Bundle();
	    params.putString(MESSAGE_PARAM, inviteMssage);
	    WebDialog.RequestsDialogBuilder rdb = new WebDialog.RequestsDialogBuilder(this, session,params);
	    
	    WebDialog requestDialog = rdb.setOnCompleteListener(new WebDialog.OnCompleteListener() {
            @Override
            public void onComplete(Bundle values,
                FacebookException error) {
                int invite_flag;
                if (error != null) {
                	invite_flag = EXTRA_FAIL;
                    if (error instanceof FacebookOperationCanceledException) {
                    	EfunLogUtil.logE("FacebookOperationCanceledException");
                    } else {
                    	EfunLogUtil.logE("invite error : "+error.getMessage());
                    }
                } else {
                    // Success needs a request id in the returned bundle; a dialog closed without
                    // sending returns no id and counts as EXTRA_FAIL.
                    final String requestId = values.getString("request");

                    if (requestId != null) {
                    	invite_flag = EXTRA_SUCCESS;
                    } else {
                    	invite_flag = EXTRA_FAIL;
                    }
                 }
                 // The flag becomes the result code, e.g. a sent invite gives 10000 and a
                 // cancelled one 20000.
                 setResult(invite_flag);
                 finish();
              }
          })
          .build();
	    	requestDialog.show();
	    	
    }

	    /**
	     * Logs every field, then shows the feed dialog prefilled with them; the listener sets the
	     * result code and finishes.
	     */
	    public void feed(final Session session, String link, String picture,
				String name, String caption, String description) {
		EfunLogUtil.logD("feed link=" + link + " picture=" + picture
				+ " name=" + name + " caption=" + caption + " description="
				+ description);
		WebDialog.FeedDialogBuilder builder = new WebDialog.FeedDialogBuilder(
				this, session);
		WebDialog webDialog = null;
		builder.setOnCompleteListener(new WebDialog.OnCompleteListener() {
			@Override
			public void onComplete(Bundle values, FacebookException error) {
				int result = EXTRA_FAIL;
				// Success only when the dialog returns a post_id; e.g. values without post_id, or
				// any error, leave result at EXTRA_FAIL (20000).
				if (values != null && error == null) {
					String post_id = values.getString("post_id");
					if (post_id != null) {
						result = EXTRA_SUCCESS;
					}
				}
				if (error != null) {
					error.printStackTrace();
				}
				EfunLogUtil.logD("feed. webDialog onComplete result:" + result);
				setResult(result);
				
				EfunFBFunctionActivity.this.finish();
			}
		});

		webDialog = builder.setLink(link).setPicture(picture).setName(name)
				.setCaption(caption).setDescription(description).build();

		webDialog.show();

	}
	


}
