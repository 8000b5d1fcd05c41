/*
 * Shows the terms of service page in a web view, with the title's left view and both bottom
 * buttons all closing the screen. The page URL is the base URL kept in LoginInfoSaveUtil followed
 * by a path read from a string resource chosen by the device locale.
 */
package com.talnora.enmulti.game.ui.activity;

import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoWebView;
import com.talnora.enmulti.game.ui.widget.base.BaseMultiButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.util.Locale;

public class ClauseActivity extends BaseActivity{

	private BaseAccountInfoWebView webView;
	private BaseMultiButtonView mMultiButtonView;
	private CustomLoadingView mLoadingView;
	private View[] buttonView;
	@Override
	public void onCreateView() {
		mLoadingView = (CustomLoadingView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "loadingView"));
		mBaseTitleView = (BaseTitleView) findViewById(EfunResourceUtil
				.findViewIdByName(this, "title"));

		mTitleLeftView = mBaseTitleView.getLeftView();
		if (mTitleLeftView != null) {
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		} 
		webView = (BaseAccountInfoWebView) findViewById(EfunResourceUtil.findViewIdByName(this, "clause_webview"));
	
		mMultiButtonView = (BaseMultiButtonView) findViewById(EfunResourceUtil
				.findViewIdByName(this, "bottom_button"));
		// Two buttons are expected from the widget; indexes 0 and 1 are wired to the same close
		// action.
		buttonView = mMultiButtonView.getButtons();
		buttonView[0].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		buttonView[1].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Reads the configuration locale, whose language is a lowercase code such as zh or en and
		// whose country is an uppercase code such as CN.
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		String country = locale.getCountry();
		String baseUrl = LoginInfoSaveUtil.getInstanse().getBaseUrl();
		String url;
		
		// Only language zh picks the zh path, and it does so for every country, so zh-CN and zh-TW
		// load the same page; en, vi, th, ja and any other language, for example fr, all get the
		// en path.
		if (language.equals("zh")){
			if (country.equals("CN")) {
				url = baseUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_service_term_zh");
			} else {
				url = baseUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_service_term_zh");
			}
		} else if (language.equals("en")){
			url = baseUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_service_term_en");
		} else if (language.equals("vi")) {
			url = baseUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_service_term_en");
		} else if (language.equals("th")) {
			url = baseUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_service_term_en");
		} else if (language.equals("ja")) {
			url = baseUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_service_term_en");
		} else {
			url = baseUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_service_term_en");
		}
		// The URL is plain concatenation, so the resource path must supply any separator the base
		// URL lacks.
		webView.loadUrl(url);
	}

	@Override
	public void requstFromService(int reqType) {
		
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public String xml() {
		return "efun_platform_en_multi_terms_service_privacy_policy";
	}
}
