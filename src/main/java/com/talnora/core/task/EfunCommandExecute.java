/*
 * Runs an EfunCommand off the main thread while a progress dialog is showing, then dismisses the
 * dialog and calls the command's callback on the main looper. One shared instance is created
 * lazily.
 */
package com.talnora.core.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * 命令执行：显示进度框，后台执行命令，完成后在主线程回调
 */
public class EfunCommandExecute {
	private static EfunCommandExecute instance;

	/**
	 * Synchronized on the class, so concurrent first calls still create only one instance.
	 */
	public static synchronized EfunCommandExecute getInstance() {
		if (instance == null) {
			instance = new EfunCommandExecute();
		}
		return instance;
	}

	public void asynExecute(Context context, final EfunCommand command) {
		// The dialog is created on the calling thread, before the worker starts, and its text
		// comes from the command's message.
		final ProgressDialog dialog = ProgressDialog.show(context, "", command.getCommandMsg());
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				command.execute();
				// The dismissal and the callback are posted to the main looper because both touch
				// UI objects that the worker thread must not use.
				main.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						if (command.getCallback() != null) {
							command.getCallback().cmdCallBack(command);
						}
					}
				});
			}
		}, "EfunCommand").start();
	}
}
