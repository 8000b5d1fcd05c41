/*
 * Shows the system message page in a web view for the logged-in user. onCreateView wires the title
 * views, derives the platform from the stored player area and reads the base URL from
 * LoginInfoSaveUtil. It then calls initDatas, which builds the page address from that base URL, a
 * string resource, the saved uid and the platform. The page is loaded only when a uid is saved.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.ui.widget.base.BaseWebView;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

/**
 * 设置/系统消息
 * 
 *
 */
public class SysMessageFragment extends BaseFragment{
	
	private BaseWebView mWebView;
	
	/**
	 * urltemp holds the base URL read from LoginInfoSaveUtil; baseUrl is the full address built
	 * from it in initDatas.
	 */
	private String baseUrl,urltemp;
	private String mUid = null;
	private String platform;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_message"), container, false);
		v.setOnTouchListener(new IPlatOnTouchListener());
		
		mBaseTitleView = (BaseTitleView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
		mTitleRightView = mBaseTitleView.getRightView();
		
		mWebView = (BaseWebView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "webview"));
		
		if(mTitleLeftView!=null){
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mOnToggleListener.toggle();
				}
			});
		}
		if(mTitleRightView!=null){
			mTitleRightView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//统计事件
					EfunGoogleAnalytics.trackEvent("Button", "Clicked",
							"\u56de\u5230\u904a\u6232");
					// Records an analytics event, then finishes the hosting activity.
					getActivity().finish();
				}
			});
		}
		
		// The player area is read from the simple store under "DATA_PLAYER_AREA" and "AREA", and
		// it selects the platform value sent in the query string.
		String playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
		 platform = EfunPlayAreasChoiceUtils.getPlatform(mContext, playerArea);
		urltemp = LoginInfoSaveUtil.getInstanse().getBaseUrl();
		
		// Must come after the two assignments above, because initDatas reads platform and urltemp.
		initDatas();
		return v;
	}

	@Override
	public void requstFromService(int reqType) {
		
	}

	@Override
	public void initDatas() {
		if (mWebView != null) { 
			baseUrl = urltemp + "html/"+EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_system_message");
			mUid = LoginInfoSaveUtil.getInstanse().getUid();
			// For example, base "B/", resource "msg", uid 42 and platform p give
			// B/html/msg?uid=42&platform=p.
			baseUrl =baseUrl+"?"+"uid"+"="+mUid+"&"+"platform"+"="+platform;
			EfunLogUtil.logI("efun", "systemlist===>"+baseUrl);
			// Without a saved uid, no page is loaded and the web view is left as it was.
			if(!TextUtils.isEmpty(mUid)){
				mWebView.loadUrl(baseUrl);
			}
		}
	}
}
