/*
 * Maps an area code to region-specific values read by resource name through EfunResourceUtil: base
 * and login URLs, appkey, platform code and language, platform, web view, floating button,
 * recharge and FB URLs, plus a username prefix. Each method tests the area against the same seven
 * codes (REG_TH, REG_VN, REG_ZD, REG_JP, REG_EN, REG_SEA, REG_RU) with separate if statements,
 * stores what it finds in static fields and returns those fields. Each method writes only its own
 * fields, so calls can come in any order. Because the fields are shared and kept between calls, an
 * unmatched area returns the previous matching call's values, or null before any match, and a null
 * area throws NullPointerException at the first equals.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 
 * @category 选择副区工具类
 * 
 */
public class EfunPlayAreasChoiceUtils {
	/**
	 * Written only by getBaseOrLoginUrl together with preferredUrl and sparedUrl; the three are
	 * returned as one array.
	 */
	private static String baseUrl;
	private static String preferredUrl;
	private static String sparedUrl;
	/**
	 * floatingButtonUrl, fbBaseUrl, rechargeUrl, webViewUrl and platform each belong to a single
	 * getter and hold its last matched lookup.
	 */
	private static String floatingButtonUrl;
	private static String fbBaseUrl;
	private static String rechargeUrl;
	private static String webViewUrl;
	private static String platform;
	/**
	 * Holds the last username built by getUserName, shared across all calls.
	 */
	private static String userNameValue;
	/**
	 * appkey, platformCode and language are written only by getPlatformCodeOrLanguage.
	 */
	private static String appkey;
	private static String platformCode;
	private static String language;

	/**
	 * 选择副区或别的地区的urlBase
	 * @param area 地区标志
	 */
	public static String[] getBaseOrLoginUrl(Context context, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// Each resource name is a fixed prefix, the region suffix and the value kind; for
			// REG_TH that gives "..._url_base_th", "..._login_th_preferredUrl" and
			// "..._login_th_spareUrl".
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_th");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_th_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_th_spareUrl");
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_vn");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_vn_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_vn_spareUrl");
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			// REG_ZD reads the resources with the _eu suffix, as it does in every method below.
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_eu");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_eu_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_eu_spareUrl");
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_jp");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_jp_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_jp_spareUrl");
		}
		// 英文区判断
		if (area.equals("REG_EN")) {
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_en");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_en_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_en_spareUrl");
		}
		// SEA区判断
		if (area.equals("REG_SEA")) {
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_sea");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_sea_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_sea_spareUrl");
		}
		// 俄语区判断
		if (area.equals("REG_RU")) {
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_ru");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_ru_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_ru_spareUrl");
		}
		// Array order is fixed: index 0 base URL, 1 preferred login URL, 2 spare login URL. A new
		// array is built each call, but its elements come from the static fields, so an unknown
		// area yields the previous three values or three nulls.
		return new String[]{baseUrl,preferredUrl,sparedUrl};
	}

	/**
	 * 按地区获取 appkey、platformCode 和 language
	 */
	public static String[] getPlatformCodeOrLanguage(Context context, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// Same branch pattern with "_th_appkey", "_th_platformCode" and "_th_language"; the
			// separate if tests never overlap because the seven codes differ.
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_th_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_th_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_th_language");
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_vn_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_vn_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_vn_language");
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_eu_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_eu_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_eu_language");
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_jp_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_jp_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_jp_language");
		}
		// en区判断
		if (area.equals("REG_EN")) {
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_en_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_en_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_en_language");
		}
		// SEA区判断
		if (area.equals("REG_SEA")) {
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_sea_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_sea_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_sea_language");
		}
		// 俄区判断
		if (area.equals("REG_RU")) {
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_ru_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_ru_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_ru_language");
		}
		// Result order is index 0 appkey, 1 platform code, 2 language.
		return new String[]{appkey,platformCode,language};
	}

	/**
	 * Username:用户前缀
	 */
	public static String getUserName(Context context, String name, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// REG_TH prepends "YHTH", e.g. name "abc" becomes "YHTHabc".
			userNameValue = "YHTH" + name;
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			userNameValue = "YHVN" + name;
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			// REG_ZD uses the "YHEN" prefix rather than one built from its own code.
			userNameValue = "YHEN" + name;
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			userNameValue = "YHJP" + name;
		}
		// En区判断
		if (area.equals("REG_EN")) {
			// REG_EN, REG_SEA and REG_RU add no prefix; appending "" converts the name to a
			// string, so a null name becomes "null".
			userNameValue = name + "";
		}
		// SEA区判断
		if (area.equals("REG_SEA")) {
			userNameValue = name + "";
		}
		// 俄区判断
		if (area.equals("REG_RU")) {
			userNameValue = name + "";
		}
		// userNameValue is assigned only inside the branches, so an unmatched area returns the
		// previous result.
		return userNameValue;
	}

	/**
	 *  Platform:平台
	 */
	public static String getPlatform(Context context, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// Looks up "efun_platform_en_multi_params_platform_" followed by the region suffix;
			// with an unmatched area the field keeps its last platform.
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_th");
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_vn");
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_eu");
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_jp");
		}
		// en区判断
		if (area.equals("REG_EN")) {
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_en");
		}
		// sea区判断
		if (area.equals("REG_SEA")) {
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_sea");
		}
		// 俄区判断
		if (area.equals("REG_RU")) {
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_ru");
		}
		return platform;
	}

	/**
	 *  WebViewUrl:网页链接
	 */
	public static String getWebViewUrl(Context context, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// Resource names here take the form "efun_platform_en_multi_webViewUrl_" followed by
			// th, vn, eu, jp, en, sea or ru.
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_th");
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_vn");
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_eu");
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_jp");
		}
		// en区判断
		if (area.equals("REG_EN")) {
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_en");
		}
		// sea区判断
		if (area.equals("REG_SEA")) {
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_sea");
		}
		// 俄区判断
		if (area.equals("REG_RU")) {
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_ru");
		}
		return webViewUrl;
	}

	/**
	 * ButtonUrl:获取悬浮按钮的链接
	 */
	public static String getButtonUrl(Context context, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// Button URLs come from "efun_platform_en_multi_buttonUrl_" plus the suffix, with
			// REG_ZD again mapped to eu.
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_th");
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_vn");
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_eu");
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_jp");
		}
		// en区判断
		if (area.equals("REG_EN")) {
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_en");
		}
		// sea区判断
		if (area.equals("REG_SEA")) {
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_sea");
		}
		// 俄区判断
		if (area.equals("REG_RU")) {
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_ru");
		}
		return floatingButtonUrl;
	}

	/**
	 * getRechargeUrl：充值链接
	 */
	public static String getRechargeUrl(Context context, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// Recharge URLs use "efun_platform_en_multi_url_recharge_" plus the suffix, and the
			// value is returned as read.
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_th");
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_vn");
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_eu");
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_jp");
		}
		// en区判断
		if (area.equals("REG_EN")) {
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_en");
		}
		// sea区判断
		if (area.equals("REG_SEA")) {
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_sea");
		}
		// 俄区判断
		if (area.equals("REG_RU")) {
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_ru");
		}
		// Returns the field, not a local, so after a REG_RU call an unknown area still returns the
		// REG_RU recharge URL.
		return rechargeUrl;
	}
	/**
	 * getFbBaseUrl：FB基础链接
	 */
	public static String getFbBaseUrl(Context context, String area) {
		// 泰区判断
		if (area.equals("REG_TH")) {
			// Same lookup as the other getters, with the name split over two lines; the suffixes
			// are th, vn, eu, jp, en, sea and ru.
			fbBaseUrl = EfunResourceUtil.findStringByName(context,
					"efun_platform_en_multi_url_fb_base_th");
		}
		// 越南区判断
		if (area.equals("REG_VN")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context,
					"efun_platform_en_multi_url_fb_base_vn");
		}
		// 欧美区判断
		if (area.equals("REG_ZD")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context,
					"efun_platform_en_multi_url_fb_base_eu");
		}
		// 日本区判断
		if (area.equals("REG_JP")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context,
					"efun_platform_en_multi_url_fb_base_jp");
		}
		// en区判断
		if (area.equals("REG_EN")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context,
					"efun_platform_en_multi_url_fb_base_en");
		}
		// sea区判断
		if (area.equals("REG_SEA")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context,
					"efun_platform_en_multi_url_fb_base_sea");
		}
		// 俄区判断
		if (area.equals("REG_RU")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context,
					"efun_platform_en_multi_url_fb_base_ru");
		}
		// As in every getter here, the area is matched case-sensitively through String.equals, so
		// "reg_th" matches no branch.
		return fbBaseUrl;
	}

}
