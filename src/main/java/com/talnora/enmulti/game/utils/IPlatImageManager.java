/*
 * Puts a remote image into an ImageView. The default resource shows first, and a cached bitmap is
 * used at once. Otherwise a new thread downloads and decodes the image and posts it back to the
 * main thread. The view's tag holds the last URL requested, so a download that finishes after the
 * view was reused for another URL is cached but not shown. Entries are added to the map and never
 * removed.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络图片：后台下载后显示，下载中或失败时显示默认图片（-1为无），内存缓存
 */
public class IPlatImageManager {
	private static IPlatImageManager instance;
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler main = new Handler(Looper.getMainLooper());

	/**
	 * Returns one shared instance whatever context is passed.
	 */
	public static synchronized IPlatImageManager from(Context context) {
		if (instance == null) {
			instance = new IPlatImageManager();
		}
		return instance;
	}

	public void displayImage(final ImageView imageView, final String url, int defaultResId, boolean isIcon) {
		// -1 means no placeholder, so the view keeps whatever it was already showing.
		if (defaultResId != -1) {
			imageView.setImageResource(defaultResId);
		}
		if (TextUtils.isEmpty(url)) {
			return;
		}
		imageView.setTag(url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream is = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					// decodeStream returns null for data it cannot decode, and the placeholder
					// then stays.
					if (bitmap == null) {
						return;
					}
					main.post(new Runnable() {
						@Override
						public void run() {
							cache.put(url, bitmap);
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					// Network and decode failures are only logged, leaving the placeholder in
					// place.
					e.printStackTrace();
				}
			}
		}, "IPlatImage").start();
	}
}
