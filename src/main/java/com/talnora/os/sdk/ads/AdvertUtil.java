/*
 * Groups static helpers that start third-party tracking and ad SDKs, one nested class per SDK,
 * with the keys each reads kept in AdsIds. The Facebook, AppsFlyer and AdWords helpers are
 * one-shot calls taking a Context. The Chartboost helper keeps one shared instance in a static
 * field, so init must run before destory or stopService have anything to act on. Chartboost also
 * depends on EfunAdsManager holding a current activity.
 */
package com.talnora.os.sdk.ads;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.talnora.ads.call.EfunAdsManager;
import com.talnora.core.res.EfunResConfiguration;
import com.facebook.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

public class AdvertUtil {
	
	public static class AdsIds {
		//chartboost id
		public static final String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
		public static final String CHARTBOOST_APPSIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
		//facebook id
		public static final String FB_APPID = "YOUR_FACEBOOK_APP_ID";
		//appflyer id
		public static final String APPFLYER_APPID = "YOUR_APPSFLYER_KEY";
		//adwords id
		public static String ADWORDS_CONVERSIONID = "YOUR_ADWORDS_CONVERSION_ID"; //id
		public static String ADWORDS_LABLE = "YOUR_ADWORDS_LABEL"; //label
	}
	
	/**
	 * @Description:  facebook 
	 */
	public static class AdsFacebook {
		public static void facebook(Context mContext) {
			// The application id comes from EfunResConfiguration, not from FB_APPID.
			AppEventsLogger.activateApp(mContext, EfunResConfiguration.getApplicationId(mContext));
		}
	}
	
	/**
	 * @Description:  appflyer 
	 */
	public static class AdsAppflyer {
		public static void appFlyer(Context mContext) {
			// Key, user id and currency are set before sendTracking, so the tracking call runs
			// with them.
			AppsFlyerLib.setAppsFlyerKey(AdsIds.APPFLYER_APPID);
			AppsFlyerLib.setAppUserId("My-Unique-ID");
			AppsFlyerLib.setCurrencyCode("USD");
			AppsFlyerLib.sendTracking(mContext.getApplicationContext());
		}
	}
	
	/**
	 * @Description:  adwords 
	 */
	public static class AdsAdwords {
		public static void Adwords(Context mContext) {
			// Reports one conversion with value "0"; the final true is the reporter's repeatable
			// flag.
			AdWordsConversionReporter.reportWithConversionId(mContext, AdsIds.ADWORDS_CONVERSIONID, AdsIds.ADWORDS_LABLE, "0", true); 
		}
	}
	
	/**
	 * @Description:  chartboost
	 */
	public static class AdsChartboost {
		/**
		 * Set only by init and read by destory and stopService; stays null until init runs while
		 * an activity is available.
		 */
		private static Chartboost cb;
		public static void init() {
			if(EfunAdsManager.getActivity() != null) {
				cb = Chartboost.sharedChartboost();
		        //The parameter is an activity
		        cb.onCreate(EfunAdsManager.getActivity(), AdsIds.CHARTBOOST_APPID, AdsIds.CHARTBOOST_APPSIGNATURE, null);
		        if(cb != null) {
		            cb.onStart(EfunAdsManager.getActivity());
		        }
		        // The session is started and an interstitial requested right away, so each
		        // successful init shows an ad.
		        cb.startSession();
		        cb.showInterstitial();
			} else {
				Log.i("efunLog", "chartboost context is null");
			}
		}
		public static  void destory() {
			// The null check makes destory a no-op when init never ran or found no activity.
			if(cb != null) {
				cb.onDestroy(EfunAdsManager.getActivity());
			}
		}
		public static void stopService() {
			if(cb != null) {
				cb.onStop(EfunAdsManager.getActivity());
			}
		}
	}
}
