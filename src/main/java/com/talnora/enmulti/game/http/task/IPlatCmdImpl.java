/*
 * Command that sends its stored Request through a new IPlatformDao on each execute and keeps the
 * Response for later reading.
 */
package com.talnora.enmulti.game.http.task;

import com.talnora.enmulti.game.http.dao.IPlatformDao;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.response.Response;

public class IPlatCmdImpl extends IPlatCmd {

	private static final long serialVersionUID = 1L;
	private Request mRequest;
	private Response mResponse;

	public IPlatCmdImpl(Request request) {
		mRequest = request;
	}

	public void execute() throws Exception {
		IPlatformDao dao = new IPlatformDao();
		mResponse = dao.request(mRequest);
	}

	/**
	 * Returns null until execute has completed without throwing.
	 */
	public Response getResponse() {
		return mResponse;
	}

}
