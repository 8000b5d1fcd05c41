package com.talnora.enmulti.game.interfaces;

import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.response.Response;

/**
 * 平台UI的接口
 */
public interface IPlatformInterface {
	/** 
	 * 平台与外部SDK通信统一接口request 
	 * */
	public Response request(Request request);

}
