/*
 * Shows a promotion notice for one or two games, taken from the serializable intent extra
 * "announcent", and lets the user open a game's download page. onCreateView binds the child views
 * exposed by BasePlatformAnnouncementsView and registers the listeners. It then fills either the
 * centre slot for a single game or the left and right slots for two, and tells the view which
 * layout to use. With two games, tapping an image dims the other image and switches the selected
 * download URL and game code. The download button asks IPlatAppInstallAccountTask for referrer
 * parameters and appends them to the URL before opening the page in Google Play. On destroy, a
 * ticked checkbox stores the notice's start time together with the current time.
 */
package com.talnora.enmulti.game.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.AnnouncentmentsInfoBean;
import com.talnora.enmulti.game.http.task.IPlatAppInstallAccountTask;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;
import com.talnora.enmulti.game.ui.widget.base.BasePlatformAnnouncementsView;
import com.talnora.enmulti.game.utils.DownloadUtil;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.IPlatImageManager;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

/**游戏公告下载 activity
 */
public class PlatformAnnouncementsActivity extends BaseActivity {
	
	private RelativeLayout mAnnouncementBodyLayout;
	private CustomCheckBox CheckBox;
	private ImageView CloseIV, leftGameIV, rightGameIV, cententGameIV;
	private TextView contentTV, gameOneTitleTV, gameOneSizeTV, gameOneDescTV,
			gameTwoTitleTV, gameTwoSizeTV, gameTwoDescTV, gameCenterTitleTV,
			gameCenterSizeTV, gameCenterDescTV;
	private Button downBtn;//download button

	/**
	 * Set at creation only when there is a single game. With two games it stays null until one of
	 * the images is tapped, so pressing download before that shows the tips toast.
	 */
	private String downLoadUrl;
	
	private AnnouncentmentsInfoBean bean;

	private BasePlatformAnnouncementsView announcementsView;
	
	private String gameCode;
	private String noticeFlag;

	@Override
	public String xml() {
		return "efun_platform_en_multi_platform_announcements";
	}

	@Override
	public void onCreateView() {

		bean = (AnnouncentmentsInfoBean) getIntent().getSerializableExtra(
				"announcent");
		
		noticeFlag = EfunDatabase.getSimpleString(mContext, "platform.db", "DATA_NOTICE_0");

		announcementsView = (BasePlatformAnnouncementsView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext,
						"platform_announcements_body"));

		CloseIV = announcementsView.getCloseIV();
		downBtn = announcementsView.getDownBtn();
		CheckBox = announcementsView.getHiddenCheckBox();
		leftGameIV = announcementsView.getLeftGameIV();
		rightGameIV = announcementsView.getRightGameIV();
		cententGameIV = announcementsView.getCententGameIV();
		contentTV = announcementsView.getContentTV();
		gameOneTitleTV = announcementsView.getGameOneTitleTV();
		gameOneSizeTV = announcementsView.getGameOneSizeTV();
		gameOneDescTV = announcementsView.getGameOneDescTV();
		gameTwoTitleTV = announcementsView.getGameTwoTitleTV();
		gameTwoSizeTV = announcementsView.getGameTwoSizeTV();
		gameTwoDescTV = announcementsView.getGameTwoDescTV();
		gameCenterTitleTV = announcementsView.getGameCenterTitleTV();
		gameCenterSizeTV = announcementsView.getGameCenterSizeTV();
		gameCenterDescTV = announcementsView.getGameCenterDescTV();

		allListeners();

		IPlatImageManager manager = IPlatImageManager.from(mContext);

		// A list of any other size, including an empty one, fills no game slot, and only the
		// content text is set.
		if (bean.getGameInfoList().size() == 1) {
			manager.displayImage(cententGameIV, bean.getGameInfoList().get(0)
 					.getSmallpic(), -1, true);
			downLoadUrl = bean.getGameInfoList().get(0).getAndroidDownload();
			gameCode = bean.getGameInfoList().get(0).getGameCode();
			gameCenterTitleTV.setText(bean.getGameInfoList().get(0)
					.getGameName());
			gameCenterSizeTV.setText(bean.getGameInfoList().get(0)
					.getPackageSize());
			gameCenterDescTV.setText(bean.getGameInfoList().get(0)
					.getGameDesc());
			announcementsView.setOneGameAnnouncements();
		}else if(bean.getGameInfoList().size() == 2){
			manager.displayImage(leftGameIV, bean.getGameInfoList().get(0)
					.getSmallpic(), -1, true);
			manager.displayImage(rightGameIV, bean.getGameInfoList().get(1)
					.getSmallpic(), -1, true);
			// Both images start at alpha 180 out of 255. The tap listeners raise the chosen one to
			// 225 to mark the selection.
			leftGameIV.setAlpha(180);
			rightGameIV.setAlpha(180);
			gameOneTitleTV.setText(bean.getGameInfoList().get(0)
					.getGameName());
			gameOneSizeTV.setText(bean.getGameInfoList().get(0)
					.getPackageSize());
			gameOneDescTV.setText(bean.getGameInfoList().get(0)
					.getGameDesc());
			
			
			gameTwoTitleTV.setText(bean.getGameInfoList().get(1)
					.getGameName());
			gameTwoSizeTV.setText(bean.getGameInfoList().get(1)
					.getPackageSize());
			gameTwoDescTV.setText(bean.getGameInfoList().get(1)
					.getGameDesc());
			announcementsView.setTwoGameAnnouncements();
		}
		contentTV.setText(bean.getContext());

	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void requstFromService(int reqType) {

	}
	
	private void allListeners() {

		CloseIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}

		});

		downBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EfunLogUtil.logI("efun", "down_notice:" + bean.getActivityCode());
				// The whole download flow runs only when the notice has a non-empty start time;
				// otherwise the click just logs the activity code.
				if (!TextUtils.isEmpty(bean.getStartTime())) {
					String playerArea = EfunDatabase
							.getSimpleString(mContext, "DATA_PLAYER_AREA",
									"AREA");
					// The base URL comes from the player's stored area, and the announcement path
					// resource is appended to it.
					String mUrl = EfunPlayAreasChoiceUtils.getFbBaseUrl(
							mContext, playerArea);
					mUrl += EfunResourceUtil.findStringByName(mContext,
							"efun_platform_en_multi_url_app_annount");

					// Without a saved uid the click stops here, since the install task is given
					// that uid.
					if (TextUtils.isEmpty(LoginInfoSaveUtil.getInstanse().getUid())) {
						return;
					} else {
						Log.i("efun", "downLoadUrlurl:" + downLoadUrl
								+ "....=====gameCode:"+gameCode);
						if (TextUtils.isEmpty(downLoadUrl)) {
							Toast.makeText(
									mContext,
									EfunResourceUtil.findStringByName(mContext,
											"en_multi_toast_announcement_tips"),
									Toast.LENGTH_SHORT).show();
						} else {
							
							if (TextUtils.isEmpty(gameCode)) {
								Log.e("efun", "推广游戏的gameCode为空");
							} else {
								new IPlatAppInstallAccountTask(
										mContext,
										mUrl,
										gameCode,
										LoginInfoSaveUtil.getInstanse().getUid(),
										new IPlatAppInstallAccountTask.OnAppInstallAccountListener() {

											@Override
											public void onSuccess(final String params) {
												// If the URL already has "referrer", params is
												// appended as is. Otherwise a referrer query is
												// added whose value is percent-encoded: %3D is "=",
												// %26 is "&", and %2520 decodes once to %20. For
												// example, "…?id=x" becomes
												// "…?id=x&referrer=utm_source%3D%2520%26utm_medium%3D%2520"
												// followed by params.
												String url = downLoadUrl;
												if(downLoadUrl.contains("referrer")){
													url += params;
												}else{
													url += "&" + "referrer="
															+ "utm_source%3D%2520%26"
															+ "utm_medium%3D%2520" + params;
												}
												
												EfunLogUtil.logD("efun", "announcementUrl:"
														+ url);
												Log.i("efun", "announcementUrl:"
														+ url);

												// 跳转google play下载界面
												DownloadUtil
														.comeDownloadPageInGooglePlay(
																mContext, url);
											}

											@Override
											public void onFail(String message) {
												// Shows the failure message from the task, and the
												// page is not opened.
												Toast.makeText(mContext, message,
														Toast.LENGTH_SHORT)
														.show();
											}
										}).execute();
							}
						}
					}
				}

			}

		});

		// These taps read entries 0 and 1 of the game list, so they rely on the list holding two
		// games, the case set up by setTwoGameAnnouncements.
		leftGameIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rightGameIV.setAlpha(180);
				leftGameIV.setAlpha(225);
				downLoadUrl = bean.getGameInfoList().get(0).getAndroidDownload();
				gameCode = bean.getGameInfoList().get(0).getGameCode();
			}
		});
		
		rightGameIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				leftGameIV.setAlpha(180);
				rightGameIV.setAlpha(225);
				downLoadUrl = bean.getGameInfoList().get(1).getAndroidDownload();
				gameCode = bean.getGameInfoList().get(1).getGameCode();
			}
		});
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(CheckBox.getSelected()){
			EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_NOTICE_0", bean.getStartTime());
			EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME", System.currentTimeMillis());
		}
	}
}
