/*
 * Turns the device's current configuration locale into a language, underscore and region string,
 * giving several languages a fixed region whatever the device's country.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;

import java.util.Locale;

public class GetSystemConfigUtil {

	/**
	 * 获取系统语言系统配置
	 */
	public static String getPhoneLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		String country = locale.getCountry();
		String languageType;
		// 如果系统语言是中文，那么可能存在简体和繁体（香港）
		if (language.equals("zh")) {
			// Only Chinese depends on the country: zh with CN gives "zh_CH", and zh with TW or any
			// other country gives "zh_HK".
			if (country.equals("CN")) {
				languageType = language + "_CH";
			} else {
				languageType = language + "_HK";
			}
		} else if (language.equals("en")) {
			languageType = language + "_US";
		} else if (language.equals("vi")) {
			languageType = language + "_VN";
		} else if (language.equals("th")) {
			languageType = language + "_TH";
		} else if (language.equals("ja")) {
			languageType = language + "_JP";
		} else if (language.equals("pt")) {
			languageType = language + "_PT";
		} else if (language.equals("ar")) {
			languageType = language + "_AE";
		} else if (language.equals("ko")) {
			languageType = language + "_KR";
		} else if (language.equals("es")) {
			languageType = language + "_ES";
		} else {
			// Other languages keep the device country, e.g. fr with FR gives "fr_FR"; an empty
			// country leaves a trailing underscore, as in "fr_".
			languageType = language + "_" + country;
		}
		return languageType;
	}
}
