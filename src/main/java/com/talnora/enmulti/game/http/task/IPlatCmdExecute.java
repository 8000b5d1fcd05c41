/*
 * Runs an IPlatCmd on a new background thread and then posts the result handling to the main
 * looper. A single lazily created instance holds the main-thread Handler.
 */
package com.talnora.enmulti.game.http.task;

import android.os.Handler;
import android.os.Looper;

/**
 * 平台请求执行：后台执行命令，完成后在主线程回调
 */
public class IPlatCmdExecute {
	private static IPlatCmdExecute instance;
	private final Handler main = new Handler(Looper.getMainLooper());

	public static synchronized IPlatCmdExecute getInstance() {
		if (instance == null) {
			instance = new IPlatCmdExecute();
		}
		return instance;
	}

	public void asynExecute(final IPlatCmd cmd) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Exceptions from execute are logged, which lets the main-thread post still
					// happen after a failure.
					cmd.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						// The callback runs only when the command has a non-null response and a
						// callback is set, so a failure that leaves the response null produces no
						// callback at all.
						if (cmd.getResponse() != null && cmd.getCallback() != null) {
							cmd.getCallback().cmdCallBack(cmd);
						}
					}
				});
			}
		}, "IPlatCmd").start();
	}
}
