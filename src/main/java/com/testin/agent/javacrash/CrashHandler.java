/*
 * Takes over uncaught exceptions for the process. The singleton's init stores the context and the
 * earlier default handler. On a crash it builds a record, then either uploads it to "/cpi/crash"
 * on a background thread or saves it locally, and finally passes the exception to the stored
 * handler. The volatile handled flag is shared between the crashing thread and the upload thread,
 * and the crashing thread polls it before passing the exception on. init must run before the
 * handler is installed, because uncaughtException relies on both stored values.
 */
package com.testin.agent.javacrash;

import android.content.Context;

import com.testin.agent.base.b;
import com.testin.agent.common.c;
import com.testin.agent.common.f;
import com.testin.agent.utils.d;
import com.testin.agent.utils.e;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录发送错误报告. <br>
 * UncaughtException,处理类,单例模式.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashHandler";

	/**
	 * CrashHandler实例
	 */
	private static CrashHandler instance;
	/**
	 * 程序的Context对象
	 */
	private Context mContext;
	/**
	 * 系统默认的UncaughtException处理类
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * 错误报告是否已处理完成
	 */
	private volatile boolean handled = false;

	/**
	 * Cases of the switch in uncaughtException; any other value takes the default branch, which
	 * neither uploads nor saves.
	 */
	private final static int SEND_REPORT = 0, SAVE_LOCAL = 1;
    /**
     * Created once in the private constructor and reused by every upload thread.
     */
    private c httpClient;

	/**
	 * 保证只有一个CrashHandler实例
	 */
	private CrashHandler() {
		if (httpClient == null) {
			httpClient = new c();
		}
	}

	/**
	 * 获取CrashHandler实例 ,单例模式
	 */
	public static synchronized CrashHandler getInstance() {
		// Created lazily; synchronized so concurrent first callers share one instance.
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * 初始化
	 * @param context
	 */
	public final void init(Context context) {
		mContext = context;
		// Read before this handler is installed, so it holds the handler that was in place
		// earlier.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();//原有的处理程序
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		e.a(null);
		// Only a call made while handled is false builds and reports a record; a call after
		// reporting has finished kills the process at once.
		if (!handled) {
			f.stop();
			// Built once before branching, so the upload, the immediate save and every fallback
			// save all write the same record.
			final com.testin.agent.db.a annal = collectCrashInfo(ex);
			switch (d.x(mContext)) {
				case SEND_REPORT:
					// When this check is false, the record is saved on the crashing thread and no
					// upload thread starts.
					if (!com.testin.agent.utils.c.r(mContext)) {
						handled = true;
						com.testin.agent.utils.a.a(mContext, annal);
						break;
					}
					final String crashMsg = com.testin.agent.utils.a.d(annal);
					// The upload runs on its own thread while the crashing thread waits in the
					// polling loop below.
					new Thread(new Runnable() {
						@Override
						public void run() {
							HttpResponse response = null;
							try {
								e.a(null);
								int timeout = d.A(mContext);
								response = httpClient.a(com.testin.agent.utils.c.S("/cpi/crash"),
										crashMsg,
										"submit", timeout);
								// Only status 200 with en equal to 0 counts as sent. Another en
								// value, another status, or any exception, including a JSON parse
								// error, saves the record locally.
								if (response.getStatusLine().getStatusCode() == 200) {
									String temp = EntityUtils.toString(response.getEntity(), "UTF-8");
									JSONObject jsonObject = new JSONObject(temp);
									int code = jsonObject.getInt("en");
									switch (code) {
										case 0:
											break;
										default:// 上传失败,本地保存
											com.testin.agent.utils.a.a(mContext,
													annal);
											break;
									}
								} else {// 上传失败,本地保存
									StringBuilder btmp = new StringBuilder(
											"ResponseCode: ");
									btmp.append(response.getStatusLine().getStatusCode());
									com.testin.agent.utils.a.a(mContext, annal);
								}
							} catch (Exception e) {
								com.testin.agent.utils.a.a(mContext, annal);
								com.testin.agent.common.d.a(e);
							} finally {
								// Set in finally, so the waiting loop ends whether the upload
								// succeeded, fell back to a local save or threw.
								handled = true;
							}

						}
					}).start();
					break;
				case SAVE_LOCAL:
					try {
						com.testin.agent.utils.a.a(mContext, annal);
					} catch (Exception e) {
						com.testin.agent.common.d.a(e);
					} finally {
						handled = true;
					}
					break;
				default:
					break;
			}
			// 等待上报或本地保存完成
			while (!handled) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					com.testin.agent.common.d.a(e);
				}
			}
			// Runs only after reporting ends, so the earlier handler still sees the crash.
			defaultHandler.uncaughtException(thread, ex);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	//收集Crash信息
	private synchronized com.testin.agent.db.a collectCrashInfo(Throwable ex) {
		long start = System.currentTimeMillis();
		// If any step throws, the exception is logged and the partly filled record is still
		// returned, so the caller never gets null.
		com.testin.agent.db.a annal = new com.testin.agent.db.a();
		try {
			com.testin.agent.entry.d device = b.d().c();
			com.testin.agent.entry.e network = b.d().b();
			annal.d("0");
			// Integer division drops the milliseconds: 1234567 ms gives "1234".
			annal.e(String.valueOf(System.currentTimeMillis() / 1000));// time
			annal.f("10");
			annal.h("4.0");
			annal.g(device.L().toString());
			annal.i(e.at().toString());
			annal.j(e.an().toString());
			annal.l(network.L().toString());
			annal.m(e.F(mContext));
			annal.n(e.b(ex));
			annal.o(e.G(mContext));
			annal.p(com.testin.agent.utils.a.am().toString());
			annal.d(0);
			annal.e(d.y(mContext));
			long end = System.currentTimeMillis();
			new StringBuilder("数据采集耗时（毫秒）：").append((end - start));
		} catch (Exception e) {
			com.testin.agent.common.d.a(e);
		}
		return annal;

	}

}
