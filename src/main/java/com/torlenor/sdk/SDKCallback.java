package com.torlenor.sdk;

//声明接口  
public interface SDKCallback {
	// SDK初始化
	public void sdkInit(Boolean state);

	// 退出SDK
	public void sdkExit(Boolean state);

	// 快速登录
	public void sdkFastLogin(String data);

	// 登录
	public void sdkLogin(String data);

	// 绑定账号
	public void sdkBindAccount(String data);

	// 注销登录
	public void sdkLogout(String data);

	// 支付
	public void sdkPay(String data);

	// 切换账号
	public void sdkChangeAccount(String data);

	// 重登录
	public void sdkRelogin(String data);

	// 重启APP
	public void sdkRestartApp();

	// 创建断线悬浮按钮
	public void callCreatFloatButton(String data);

	// 显示断线悬浮按钮
	public void callShowFloatButton();

	// 隐藏断线悬浮按钮
	public void callHideFloatButton();

	// 销毁断线悬浮按钮
	public void callDestoryFloatButton();

}
