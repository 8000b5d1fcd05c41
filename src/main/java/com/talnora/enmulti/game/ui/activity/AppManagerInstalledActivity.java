/*
 * Shows installed apps in a grid backed by AppInstalledAdapter over the mCursor field, under a
 * title whose left view closes the screen. Tapping any grid item only shows a long
 * download-starting toast. RunApp launches another installed package by finding a main-action
 * activity inside it and starting that activity by explicit component.
 */
package com.talnora.enmulti.game.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.adapter.AppInstalledAdapter;
import com.talnora.enmulti.game.ui.widget.base.BaseAppManagerInstalledContentView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;

import java.util.List;

public class AppManagerInstalledActivity extends BaseActivity {

	private GridView ContentGridView;
	private BaseAppManagerInstalledContentView InstalledView;
	private AppInstalledAdapter mInstalledAdapter;
	private Cursor mCursor;
	@Override
	public void onCreateView() {
		mBaseTitleView = (BaseTitleView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "title"));

		mTitleLeftView = mBaseTitleView.getLeftView();
		if (mTitleLeftView != null) {
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		} 
		InstalledView = (BaseAppManagerInstalledContentView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "contentView"));
		ContentGridView = InstalledView.getContentGridView();
		mInstalledAdapter = new AppInstalledAdapter(mContext, mCursor);
		ContentGridView.setAdapter(mInstalledAdapter);
		ContentGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position and id are ignored, so every item shows the same message.
				Toast.makeText(mContext, EfunResourceUtil.findStringByName(mContext, "en_multi_toast_download_starting"), Toast.LENGTH_LONG).show();
			}
		});
	}
	@Override
	public void requstFromService(int reqType) {
		
	}

	@Override
	public void onClick(View arg0) {

	}

	private void RunApp(String pname) {
		try {
			// Throws NameNotFoundException when pname is not installed; that is caught below and
			// only printed, so nothing is launched.
			PackageInfo pi = getPackageManager().getPackageInfo(pname, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.setPackage(pi.packageName);
			// Lists the activities inside that one package that handle ACTION_MAIN.
			List<ResolveInfo> apps = getPackageManager().queryIntentActivities(resolveIntent, 0);

			// Only the first match is used; when there are several, the one launched depends on
			// the order the package manager returns.
			ResolveInfo ri = apps.iterator().next();
			if (ri != null) {
			    String packageName = ri.activityInfo.packageName;
			    String className = ri.activityInfo.name;

			    Intent intent = new Intent(Intent.ACTION_MAIN);
			    // An explicit component sends the start to exactly that class rather than through
			    // intent resolution.
			    ComponentName cn = new ComponentName(packageName, className);

			    intent.setComponent(cn);
			    startActivity(intent);
			}
		} catch (PackageManager.NameNotFoundException e) {
			  e.printStackTrace();
		}
	}
	@Override
	public String xml() {
		return "efun_platform_en_multi_app_manager_download_installed_listview";
	}
}
