/*
 * Captures the current activity's window as a bitmap taken from its decor view's drawing cache,
 * writes it as a PNG under the external storage directory's Efun/ScreenShot folder, and lets
 * callers find the saved file again by the same name. savePicIntoSdCard and getPicPathFromSdCard
 * build the same path from picName, so the name used to save must match the name used to fetch.
 * Both show the efunCheckSDCard toast when storage isn't mounted, and the getter also shows it
 * when the file is missing.
 */
package com.talnora.facebook.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: facebook截图
 */
public class FacebookScreenShot {

	/**
	 * Reads the whole window, decorations included; the bitmap returned is the view's own drawing
	 * cache, built on this call after caching is turned on.
	 */
	private static Bitmap takeScreenShot(Activity act) {
		
		View view = act.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true); //允许当前的view创建缓存
		view.buildDrawingCache();//创建缓存
		Bitmap bitmap = view.getDrawingCache(); //获得缓存
		return bitmap;
	}

	/**
	 * @Title: savePicIntoSdCard
	 * @Description: 把截屏保存到sd卡, root/sdcard/Efun/ScreenShot/picName.png
	 * @param picName
	 * @return void
	 */
	public static void savePicIntoSdCard(Activity act,String picName) {
		
		Bitmap bitmap = takeScreenShot(act);
		if (bitmap == null) {
			return; // 没有可保存的截屏
		}

		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				
				// The parent Efun folder is made first because mkdir creates only one level, so
				// making ScreenShot alone would fail while Efun is absent.
				File dir1 = new File(
						Environment.getExternalStorageDirectory() + "/Efun");
				if (!dir1.exists()) {
					dir1.mkdir();
				}
				File dir2 = new File(
						Environment.getExternalStorageDirectory() + "/Efun/ScreenShot");
				if (!dir2.exists()) {
					dir2.mkdir();
				}
				
				// Path is <external storage>/Efun/ScreenShot/<picName>.png, e.g. picName "share1"
				// gives .../Efun/ScreenShot/share1.png; an existing file with that name is
				// overwritten.
				File file  = new File(Environment.getExternalStorageDirectory()
						+ "/Efun/ScreenShot/" + picName + ".png");
				FileOutputStream fos = new FileOutputStream(file);

				if (fos != null) {
					// PNG is lossless, so the quality value 90 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.flush();
					fos.close();
				}
			} else {
				// Without mounted storage nothing is written and the caller gets no signal; only
				// the user sees the toast.
				Toast.makeText(act, EfunResourceUtil.findStringIdByName(act, "efunCheckSDCard"), Toast.LENGTH_SHORT).show();
			}

		} catch (FileNotFoundException e) {
			// Failures are only printed and the method returns normally, so callers cannot tell
			// whether the file was written.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Title: getPicPathFromSdCard
	 * @Description: 从sd卡获取图片的路径
	 * @return String
	 */
	public static String getPicPathFromSdCard(Activity act,String picName) {
		String result = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Efun/ScreenShot/" + picName + ".png");
			if (file.exists()) {
				result = file.getAbsolutePath();
			}
		}
		// Null covers both unmounted storage and a missing file, and both give the same
		// storage-check toast.
		if (result == null) {
			Toast.makeText(act, EfunResourceUtil.findStringIdByName(act, "efunCheckSDCard"), Toast.LENGTH_SHORT).show();
		}
		return result;

	}
}
