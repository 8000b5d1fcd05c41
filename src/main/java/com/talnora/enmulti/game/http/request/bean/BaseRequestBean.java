package com.talnora.enmulti.game.http.request.bean;

/**
 * 说明：请求数据基类
 */
public abstract class BaseRequestBean {
}
