package com.talnora.enmulti.game.utils;

/**
 * 平台使用SDK的登录结果解析
 */
public class EfunHelper extends com.talnora.os.sdk.util.EfunHelper {
}
