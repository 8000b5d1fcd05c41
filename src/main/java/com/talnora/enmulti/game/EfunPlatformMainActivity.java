/*
 * Hosts the platform's sliding-menu screen, with a left menu view and a center container that
 * shows one fragment at a time. Menu clicks go through onClick, which shows the chosen fragment
 * when logged in; otherwise it shows the login fragment and records in loginFrom which menu to
 * open later. A broadcast on Constants.ToggleAction, sent once a uid is stored, refreshes
 * fragments and calls toggleAfterLogin(loginFrom) to finish that pending navigation. Login state
 * and launch flags live in static fields read through static getters, and onCreate also starts an
 * analytics session, a reward request and an announcement check whose seen-flag resets daily.
 */
package com.talnora.enmulti.game;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.enmulti.game.bean.AnnouncentmentsInfoBean;
import com.talnora.enmulti.game.contants.Constants;
import com.talnora.enmulti.game.http.task.IPlatAnnouncentmentsInfoTask;
import com.talnora.enmulti.game.http.task.IPlatMemberRewardTask;
import com.talnora.enmulti.game.interfaces.OnActionAfterLogin;
import com.talnora.enmulti.game.interfaces.OnIBindListener;
import com.talnora.enmulti.game.interfaces.OnToggleListener;
import com.talnora.enmulti.game.ui.activity.PlatformAnnouncementsActivity;
import com.talnora.enmulti.game.ui.fragment.AccountInfoFragment;
import com.talnora.enmulti.game.ui.fragment.AppManagerFragment;
import com.talnora.enmulti.game.ui.fragment.BaseFragment;
import com.talnora.enmulti.game.ui.fragment.CustomServiceFragment;
import com.talnora.enmulti.game.ui.fragment.EventAreaFragment;
import com.talnora.enmulti.game.ui.fragment.GashaponFragment;
import com.talnora.enmulti.game.ui.fragment.HomeFragment;
import com.talnora.enmulti.game.ui.fragment.LoginFragment;
import com.talnora.enmulti.game.ui.fragment.SysMessageFragment;
import com.talnora.enmulti.game.ui.widget.ChildContent;
import com.talnora.enmulti.game.ui.widget.sliding.SlidingFrameLayout;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;
import com.talnora.facebook.share.activity.EfunFBFunctionActivity;

import java.text.SimpleDateFormat;

/**
 * description: 渠道登录后的主页
 */
public class EfunPlatformMainActivity extends FragmentActivity implements View.OnClickListener, OnToggleListener {

	/**
	 * Sliding container whose left view is the menu and center view is TabContent; toggle() opens
	 * or closes the menu.
	 */
	private SlidingFrameLayout mSlingLayout;
	private LinearLayout menuHomeLayout;//主页
	private LinearLayout menuAccountInfoLayout;//帳號资讯
	private LinearLayout menuCustomServiceLayout;//客服中心
	private LinearLayout menuSystemMessageLayout;//系統消息
	private LinearLayout menuAppManagerLayout;//应用管理
	private LinearLayout menuEventAreaLayout;//活動區域
	private LinearLayout menuGashaponLayout;//扭蛋
	
	private Fragment mainHomeFgt;//主页
	private Fragment mainAccountInfoFgt;//帳號资讯
	private Fragment mainLoginFgt;//登录
	private Fragment mainSysMsgFgt;//系統消息
	private Fragment mainCustomServiceFgt;//客服中心
	private Fragment mainAppManagerFgt;//應用管理
	private Fragment mainEventAreaFgt;//活動區域
	private Fragment mainGashaponFgt;//扭蛋
	
	/**
	 * Fragment currently shown; switcerFragment compares the target against it and hides it when
	 * switching.
	 */
	private Fragment currentFragment;
	
	//是否記録過uid
	private String uid = null;
	//用于變化时刷新页面
	private String oldUid = null;
	/**
	 * Read from the saved login info in onCreate and written back there together with the uid.
	 */
	private String userName = null;
	//控制登录后跳转界面
	private int loginFrom = 0;
	
	//区分接口平台數據
	private static boolean hasLogin =false;
	/**
	 * Static, so the value outlives this instance and is readable through getIsFromPlatform; false
	 * when opened with a saved uid, true when opened without one or after a login broadcast.
	 */
	private static boolean isFromPlatform=false;
	/**
	 * Copied from the launching intent's extras in onCreate, defaulting to false when the extra is
	 * absent.
	 */
	private static boolean platformStatue=false;
	private static boolean isTort=false;
	private static String gameCode;
	/**
	 * Center content view; its getLayoutId() is the container id used by every fragment add and
	 * replace.
	 */
	private ChildContent TabContent;
	private FragmentManager manager;
	/**
	 * Reassigned to a fresh transaction each time a fragment switch is built.
	 */
	private FragmentTransaction ft;
	private ToggleReceiver mReceiver;
	private String uname = "";
	private String playerUid;
	private IPlatAnnouncentmentsInfoTask announcentmentsTask;
	/**
	 * Stored start time of an announcement; the callback opens the announcement screen only when
	 * the new start time differs from it.
	 */
	private String noticeFlag;
	private String playerArea;
	/**
	 * Holds the most recently attached fragment that implements OnIBindListener.
	 */
	private OnIBindListener mIBindListener;
	/**
	 * Action deferred while logged out; toggleAfterLogin runs and clears it only when navigating
	 * to menu 0.
	 */
	private OnActionAfterLogin mOnActionAfterLogin;
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered first so login broadcasts reach ToggleReceiver; onDestroy unregisters it.
		IntentFilter filter = new IntentFilter(Constants.ToggleAction);
		mReceiver = new ToggleReceiver();
		registerReceiver(mReceiver, filter);
		
		String analyticsAccount = EfunResourceUtil.findStringByName(this, "efunGoogleAnalyticsTrackingId");
		EfunLogUtil.logI("efun", "efunGoogleAnalyticsTrackingId"+analyticsAccount);
		EfunGoogleAnalytics.startNewSession(this, analyticsAccount);
		Intent agent=getIntent();
		// An empty uid from the saved login info means the player is not logged in.
		playerUid = LoginInfoSaveUtil.getInstanse().getUid();
		Log.e("efun", "playerUid:" + playerUid);
		userName = LoginInfoSaveUtil.getInstanse().getUserName();
		isTort=agent.getBooleanExtra("isTort", false);
		platformStatue = agent.getBooleanExtra("platformStatue", false);
		setContentView(EfunResourceUtil.findLayoutIdByName(this,"efun_platform_en_multi_activity_main"));
		
		TabContent = new ChildContent(this,854754);
		mSlingLayout = (SlidingFrameLayout) findViewById(EfunResourceUtil.findViewIdByName(this, "mSlidingLayout"));
		
		EfunScreenUtil screen=EfunScreenUtil.getInStance(this);
		int devicePxWidth=screen.getPxWidth();
		// Menu opening width is three quarters of the screen: for 1080 px, 1080 - 270 = 810.
		int algin = devicePxWidth - devicePxWidth / 4;
		mSlingLayout.setAlignScreenWidth(algin);
		
		View menuView = LayoutInflater.from(this).inflate(EfunResourceUtil.findLayoutIdByName(this,"efun_platform_en_multi_menu"), null);
		mSlingLayout.setLeftView(menuView);	
		mSlingLayout.setCenterView(TabContent);	
		
		// initPager commits the home fragment first; init then binds the menu rows and creates the
		// remaining fragments that onClick switches to.
		initPager(TabContent);
		init(menuView);
		
		//判断是否登录
		if(!playerUid.equals("")){
			// Writes the same saved uid and user name back into the login store.
			LoginInfoSaveUtil.getInstanse().setUid(playerUid);
			LoginInfoSaveUtil.getInstanse().setUserName(userName);
			hasLogin =true;
			isFromPlatform=false;
			// uid and oldUid start equal, so a later broadcast carrying the same uid takes
			// ToggleReceiver's light-refresh branch.
			oldUid = uid = playerUid;
			//获取奖励信息
			new IPlatMemberRewardTask(uid, this).execute();
		}else{
			// Logged out: every menu row except home routes to the login fragment.
			hasLogin=false;
			isFromPlatform=true;
		}
		
		// Dates are compared at day resolution; when the saved time falls on another day than now,
		// the notice flag is cleared so today's announcement shows again.
		long oldtime = EfunDatabase.getSimpleLong(this, "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME");
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String old_time = sf.format(oldtime);
		String current_time = sf.format(System.currentTimeMillis());
		if(!old_time.equals(current_time)){
			EfunDatabase.saveSimpleInfo(this, "platform.db", "DATA_NOTICE_0", "");
		}
		// Announcements are fetched only when a uid is stored.
		if(!TextUtils.isEmpty(LoginInfoSaveUtil.getInstanse().getUid())){
			initAnnouncentMent();
		}
	}
	
	private void initAnnouncentMent() {
		noticeFlag = EfunDatabase.getSimpleString(this, "platform.db", "DATA_NOTICE_0");
		playerArea = EfunDatabase.getSimpleString(this, "DATA_PLAYER_AREA", "AREA");
		// URL is the first entry returned for the player's area followed by the announcement path
		// from string resources.
		String annoucementsUrl=EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(this, playerArea)[0]+EfunResourceUtil.findStringByName(this, "efun_platform_en_multi_url_platform_announcentments_info");
		announcentmentsTask = new IPlatAnnouncentmentsInfoTask(this,annoucementsUrl,LoginInfoSaveUtil.getInstanse().getUid(), EfunPlayAreasChoiceUtils.getPlatform(this, playerArea), new IPlatAnnouncentmentsInfoTask.OnCallBack() {
			
			@Override
			public void callBack(AnnouncentmentsInfoBean AnnouncetmentsInfoBeans) {
				boolean flag = false;
				// Shows the announcement screen when its start time differs from the stored flag,
				// so after the daily reset (empty flag) a non-empty start time opens it.
				if(!AnnouncetmentsInfoBeans.getStartTime().equals(noticeFlag) && !flag){
					Intent it = new Intent(EfunPlatformMainActivity.this,PlatformAnnouncementsActivity.class);
					it.putExtra("announcent", AnnouncetmentsInfoBeans);
					startActivity(it);
				}
			}
			
			@Override
			public void AnnouncetmentsInfoFail() {
				
			}
		});
		announcentmentsTask.execute();
	}

	/**
	 * Finds each menu row in the inflated menu, gives it the selector background and this activity
	 * as click listener, then creates every fragment except home.
	 */
	private void init(View menuView) {
		menuHomeLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_home_layout"));
		menuAccountInfoLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_account_info_layout"));
		menuCustomServiceLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_custom_service_layout"));//客服中心
		menuSystemMessageLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_system_message_layout"));//系統消息
		menuAppManagerLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_app_manager_layout"));
		menuEventAreaLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_event_area_layout"));
		menuGashaponLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_gashapon_layout"));
		
		menuHomeLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuAccountInfoLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuCustomServiceLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuSystemMessageLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuAppManagerLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuEventAreaLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuGashaponLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		//主页
		menuHomeLayout.setOnClickListener(this);
		
		//帳號资讯
		menuAccountInfoLayout.setOnClickListener(this);
		
		//客服中心
		menuCustomServiceLayout.setOnClickListener(this);
		
		//系統消息
		menuSystemMessageLayout.setOnClickListener(this);
		
		//应用管理
		menuAppManagerLayout.setOnClickListener(this);
		
		//活動區域
		menuEventAreaLayout.setOnClickListener(this);
		
		menuGashaponLayout.setOnClickListener(this);
		
		// Fragments are created once and reused; switcerFragment adds each on its first display
		// and afterwards only shows or hides it.
		mainLoginFgt = new LoginFragment();
		mainCustomServiceFgt = new CustomServiceFragment();
		mainAccountInfoFgt = new AccountInfoFragment();
		mainSysMsgFgt = new SysMessageFragment();
		mainAppManagerFgt = new AppManagerFragment();
		mainEventAreaFgt = new EventAreaFragment();
		mainGashaponFgt = new GashaponFragment();
		//應用管理、活動區域菜單不顯示
		menuAppManagerLayout.setVisibility(View.GONE);
		// These two rows stay hidden, so only toggleAfterLogin with ids 4 or 6 can reach their
		// fragments.
		menuEventAreaLayout.setVisibility(View.GONE);
	}

	/**
	 * 设置默认显示的页面
	 */
	private void initPager(ChildContent TabContent) {
		// Home fragment receives the view callback kept by GameToPlatformParamsSaveUtil.
		mainHomeFgt = new HomeFragment(GameToPlatformParamsSaveUtil.getInstanse().getViewObjectCallBack());
		currentFragment=mainHomeFgt;
		
		manager=getSupportFragmentManager();
		ft=manager.beginTransaction();
		// Home is placed with tag "HOME"; commitAllowingStateLoss does not throw if the activity
		// state was already saved.
		ft.replace(TabContent.getLayoutId(),mainHomeFgt,"HOME");
		ft.commitAllowingStateLoss();	
		
	}

	/**
	 * Does nothing when the target is already current. On first display the target gets a "tags"
	 * argument bundle and is added; later it is only shown. The current fragment is hidden in the
	 * same transaction. Example: home to account the first time adds account and hides home.
	 */
	public void switcerFragment(Fragment fgt, String tag) {
		if(currentFragment!=fgt){
			ft=manager.beginTransaction();
			// When the current fragment is not visible, no transaction is committed and
			// currentFragment stays unchanged.
			if(currentFragment.isVisible()){
				if(!fgt.isAdded()){
					 Bundle bundle=new Bundle();  
			        bundle.putString("tags",tag);  
			        fgt.setArguments(bundle);  
					ft.add(TabContent.getLayoutId(), fgt,tag);
					
				}else{
					ft.show(fgt);
				}
				ft.hide(currentFragment);
				ft.commitAllowingStateLoss();
				currentFragment=fgt;
			}
			
			
		}
	}

	@Override
	public void onClick(View v) {
		// Home is reachable whether logged in or not; it clicks the home fragment's first view
		// before switching.
		if(v == menuHomeLayout){
			EfunGoogleAnalytics.trackEvent("Button", "Clicked", "主頁");
			((HomeFragment)mainHomeFgt).getViews()[0].performClick();
			switcerFragment(mainHomeFgt,"HOME");
		} else if(hasLogin){
			if(v == menuAccountInfoLayout){
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "帳號資訊");
				switcerFragment(mainAccountInfoFgt, "ACCOUNT_INFO");
			} else if(v == menuCustomServiceLayout){
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "客服中心");
				switcerFragment(mainCustomServiceFgt, "CUSTOM_SERVICE");
			} else if(v == menuSystemMessageLayout){
				// System messages and gashapon reload their data through initDatas before being
				// shown.
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "系統消息");
				((BaseFragment)mainSysMsgFgt).initDatas();
				switcerFragment(mainSysMsgFgt, "SYS_MESSAGE");
			} else if(v == menuAppManagerLayout){
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "應用管理");
				switcerFragment(mainAppManagerFgt, "SYS_APP_MANAGER");
			} else if(v == menuEventAreaLayout){
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "活動區域");
				switcerFragment(mainEventAreaFgt, "EVENT_AREA");
			} else if(v == menuGashaponLayout){
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "扭蛋");
				((BaseFragment)mainGashaponFgt).initDatas();
				switcerFragment(mainGashaponFgt, "GASHAPON");
			}
		}else{
			// Logged out: show login and remember the menu code that toggleAfterLogin maps back (2
			// account, 3 messages, 4 apps, 5 service, 6 events, 7 gashapon); other views leave
			// loginFrom unchanged.
			switcerFragment(mainLoginFgt,"LOGIN");
			if(v == menuAccountInfoLayout){
				loginFrom = 2;
			} else if(v == menuCustomServiceLayout){
				loginFrom = 5;
			} else if(v == menuSystemMessageLayout){
				loginFrom = 3;
			} else if(v == menuAppManagerLayout){
				loginFrom = 4;
			} else if(v == menuEventAreaLayout){
				loginFrom = 6;
			} else if(v == menuGashaponLayout){
				loginFrom = 7;
			}
		}
		// The menu is toggled after every click, whichever branch ran.
		mSlingLayout.toggle();
		
	}
	
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		// A fragment that does not implement OnIBindListener throws ClassCastException here, which
		// is swallowed, so the previous listener stays.
		try{
			mIBindListener = (OnIBindListener) fragment;
		}catch (Exception e) {
		}
		super.onAttachFragment(fragment);
	}

	@Override
	public void toggle() {
		mSlingLayout.toggle();
	}
	
	@Override
	public void toggle(int menuId) {
		// Navigates directly through toggleAfterLogin, which also marks the player logged in
		// without checking.
		toggleAfterLogin(menuId);
	}
	
	@Override
	public void toggle(int menuId, int actionId, OnActionAfterLogin mAction) {
		// Logged in: navigate and run the action with uid immediately; logged out: keep the
		// action, show login and remember menuId for the broadcast.
		if (hasLogin) {
			toggleAfterLogin(menuId);
			if (mAction != null) {
				mAction.onAction(uid);
			}
		} else {
			mOnActionAfterLogin = mAction;
			switcerFragment(mainLoginFgt,"LOGIN");
			loginFrom = menuId;
		}
	}

	/**
	 * Sets login true and syncs oldUid to uid, so the next broadcast with the same uid does the
	 * light refresh. Id 1 and unknown ids fall to default and do nothing.
	 */
	private void toggleAfterLogin(int menuId) {
		hasLogin = true;
		oldUid = uid;
		switch (menuId) {
			case 0:
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "主頁");
				switcerFragment(mainHomeFgt,"HOME");
				if(mOnActionAfterLogin != null){
					mOnActionAfterLogin.onAction(uid);
					mOnActionAfterLogin = null;
				}
				break;
			case 2:
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "帳號資訊");
				switcerFragment(mainAccountInfoFgt, "ACCOUNT_INFO");
				break;
			case 3:
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "系統消息");
				switcerFragment(mainSysMsgFgt, "SYS_MESSAGE");
				break;
			case 4:
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "應用管理");
				switcerFragment(mainAppManagerFgt, "SYS_APP_MANAGER");
				break;
			case 5:
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "客服中心");
				switcerFragment(mainCustomServiceFgt, "CUSTOM_SERVICE");
				break;
			case 6:
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "活動區域");
				switcerFragment(mainEventAreaFgt, "EVENT_AREA");
				break;
			case 7:
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "扭蛋");
				switcerFragment(mainGashaponFgt, "GASHAPON");
				break;
			default:
				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean hasLogin() {
		return hasLogin;
	}
	

	@Override
	public String getUid() {
		return uid;
	}

	/**
	 * Static, so changing it affects the login check of every instance and of code calling
	 * hasLogin.
	 */
	public static void setHasLogin(boolean flag){
		hasLogin=flag;
	}

	public static boolean getIsFromPlatform(){
		return isFromPlatform;
	}

	public static boolean getPlatformStatue(){
		return platformStatue;
	}

	public static boolean getTortStatue(){
		return isTort;
	}

	@Override
	public String[] getUser_2() {
		// Returns uid and uname as a two-element pair in that order.
		return new String[]{uid, uname};
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the share activity's request code is handled: a toast reports success or failure,
		// other request codes are ignored.
		if (requestCode == EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG) {
			if (resultCode == EfunFBFunctionActivity.EXTRA_SUCCESS) {
				Toast.makeText(this, EfunResourceUtil.findStringByName(this, "efun_platform_en_multi_fbshare_success"), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, EfunResourceUtil.findStringByName(this, "efun_platform_en_multi_fbshare_failure"), Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Inner receiver that updates this activity's uid and fragments when login completes.
	 */
	class ToggleReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts arriving before any uid is stored are ignored.
			String currentUid = LoginInfoSaveUtil.getInstanse().getUid();
			if (TextUtils.isEmpty(currentUid)) {
				return;
			}
			uid = currentUid;
			isFromPlatform = true;
			//刷新主页面
			if(oldUid != null && !oldUid.equals(uid)){
					((BaseFragment)mainHomeFgt).initDatas();
					((BaseFragment)mainAccountInfoFgt).initDatas();
					((BaseFragment)mainLoginFgt).initDatas();
					((BaseFragment)mainSysMsgFgt).initDatas();
					((BaseFragment)mainCustomServiceFgt).initDatas();
					((BaseFragment)mainGashaponFgt).initDatas();
					// A different uid than before: reload the home, account, login, message,
					// service and gashapon fragments, then navigate to the remembered menu.
					// Example: oldUid "a", new uid "b" takes this branch.
					toggleAfterLogin(loginFrom);
			} else {
				((BaseFragment)mainLoginFgt).initDatas();
				((BaseFragment)mainHomeFgt).initDatas();
				// Same uid, or oldUid still null: reload only login and home, then navigate.
				toggleAfterLogin(loginFrom);
			}
			

		}
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onDestroy() {
		// The receiver is unregistered before super.onDestroy, and the analytics session is
		// stopped last.
		if(mReceiver != null){
			unregisterReceiver(mReceiver);
		}
		super.onDestroy();
		EfunGoogleAnalytics.stopSession();
	}


}
