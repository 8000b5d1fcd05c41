/*
 * Downloads a file on a background thread into a directory and then asks the system to open it as
 * an Android package, which brings up the installer. The file is named after the URL's last path
 * segment. Any exception is only logged.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/* APK更新：后台下载安装包到指定目录，完成后打开安装界面 */
public class TorlenorUpdateManager {
	private Context mContext;

	public TorlenorUpdateManager(Context context) {
		mContext = context;
	}

	/**
	 * Returns at once and does all of its work on the thread it starts. The installer is started
	 * from that thread through the Context kept by the constructor, so the intent carries
	 * FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to start an activity.
	 */
	public void UpdateAPP(final String downloadUrl, final String saveDir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File dir = new File(saveDir);
					dir.mkdirs();
					File apk = new File(dir, Uri.parse(downloadUrl).getLastPathSegment());
					HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
					InputStream is = conn.getInputStream();
					FileOutputStream fos = new FileOutputStream(apk);
					byte[] buf = new byte[4096];
					int numRead;
					try {
						while ((numRead = is.read(buf)) > 0) {
							fos.write(buf, 0, numRead);
						}
					} finally {
						fos.close();
						is.close();
						conn.disconnect();
					}
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
					mContext.startActivity(i);
				} catch (Exception e) {
					Log.e("TorlenorUpdateManager", "download failed: " + downloadUrl, e);
				}
			}
		}, "TorlenorUpdate").start();
	}
}
