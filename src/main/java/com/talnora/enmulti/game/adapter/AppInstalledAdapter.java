/*
 * Binds rows of a Cursor to tiles that show an installed app's icon and label. The constructor
 * reads the screen width and orientation once and derives a margin from them. newView builds a
 * vertical LinearLayout sized from that margin and adds an ImageView, then a TextView. bindView
 * finds those two children by position, reads a package name from the cursor and asks
 * PackageManager for that app's icon and label. The context passed in must be an Activity, because
 * it is cast for the screen queries.
 */
package com.talnora.enmulti.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;

public class AppInstalledAdapter extends CursorAdapter {

	/**
	 * Like the other int fields through total_size, this is passed as a column index to the cursor
	 * getters in bindView.
	 */
	private int mIdColumnId;
	private PackageManager mManager;
	// 获取应用的名称
	private int mPackage;
	/**
	 * This field and appName are overwritten by every newView and bindView call, so they only ever
	 * hold the most recent row's views.
	 */
	private ImageView itemImageView;

	private TextView appName;
	private int status;
	private int local_uri;
	private int last_modified_timestamp;
	private int bytes_so_far;
	private int media_type;
	private int description;
	private int title;
	private int reason;
	private int uri;
	private int total_size;

	private Drawable drawable;

	protected EfunScreenUtil mScreen;

	protected int mWidth;

	protected int mHeight;

	protected boolean isPhone;

	protected boolean isPortrait;

	protected int marginSize;

	public AppInstalledAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		mManager = context.getPackageManager();

		mScreen = EfunScreenUtil.getInStance((Activity)context);
		mWidth = mScreen.getPxWidth();
		mHeight = mScreen.getPxHeight();
		isPhone = mScreen.isPhone(context);
		isPortrait = mScreen.isPortrait((Activity)context);

		// For example, a 1080 px portrait width gives 1080 / 20 = 54, and a 1920 px landscape
		// width gives 1920 / 50 = 38 after integer division.
		if (isPortrait) {
			marginSize = mWidth / 20;
		} else {
			marginSize = mWidth / 50;

		}

	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// 取当前条目自己的控件（newView 中依次加入图标和名称）
		itemImageView = (ImageView) ((LinearLayout) view).getChildAt(0);
		// The children are taken by index because newView adds the icon first and the name second.
		// They are read from the passed view rather than from the fields, because recycled rows
		// reach bindView without a fresh newView.
		appName = (TextView) ((LinearLayout) view).getChildAt(1);
		// Only the package column feeds the UI; the other columns are read here just for logging.
		EfunLogUtil.logI("efun","mIdColumnId:"+cursor.getLong(mIdColumnId)+"");
		EfunLogUtil.logI("efun","title:"+cursor.getString(title));
		EfunLogUtil.logI("efun","description:"+cursor.getString(description));
		EfunLogUtil.logI("efun","uri:"+cursor.getString(uri));
		EfunLogUtil.logI("efun","media_type:"+cursor.getString(media_type));
		EfunLogUtil.logI("efun","total_size:"+cursor.getString(total_size));
		EfunLogUtil.logI("efun","local_uri:"+cursor.getString(local_uri));
		EfunLogUtil.logI("efun","status:"+cursor.getString(status));
		EfunLogUtil.logI("efun","reason:"+cursor.getString(reason));
		EfunLogUtil.logI("efun","bytes_so_far:"+cursor.getString(bytes_so_far));
		EfunLogUtil.logI("efun","last_modified_timestamp:"+cursor.getString(last_modified_timestamp));
		EfunLogUtil.logI("efun","mPackage:"+cursor.getString(mPackage));
		// The package name is looked up twice: with flags 0 for the icon and with GET_META_DATA
		// for the label. If the package is not installed, the first lookup throws before anything
		// is set.
		try {
			//设置图标
			drawable = mManager.getApplicationInfo(
					cursor.getString(mPackage), 0).loadIcon(mManager);
			itemImageView.setBackgroundDrawable(drawable);
			//设置标签
			appName.setText(mManager
					.getApplicationLabel(
							mManager.getApplicationInfo(cursor.getString(mPackage), PackageManager.GET_META_DATA))
					.toString());
		} catch (PackageManager.NameNotFoundException e) {
			// The fallback sets an icon and a text as well, so a recycled row does not keep the
			// previous app's icon and label.
			EfunLogUtil.logI("efun","找不到对应应用的图标");
			itemImageView.setBackgroundDrawable(mContext.getResources()
					.getDrawable(EfunResourceUtil.findDrawableIdByName(mContext, "ic_launcher")));
			appName.setText("not find");
		}
	}
	

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		LinearLayout itemLayout = new LinearLayout(mContext);

		AbsListView.LayoutParams prams;
		if (isPhone) {

			// Tile width is (mWidth - 4 * marginSize) / 3 and height is -2, which is WRAP_CONTENT.
			// With 1080 px and a margin of 54 this is (1080 - 216) / 3 = 288 px.
			prams = new AbsListView.LayoutParams((mWidth - marginSize * 4) / 3, -2);

		} else {
			prams = new AbsListView.LayoutParams((mWidth - marginSize * 4) / 3, -2);

		}
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		itemLayout.setGravity(Gravity.CENTER);
		itemLayout.setLayoutParams(prams);

		itemImageView = new ImageView(mContext);
		AbsListView.LayoutParams params;
		if (isPhone) {

			// The icon is square at a quarter of the same span: (1080 - 216) / 4 = 216 px.
			// Centered gravity places it inside the 288 px tile.
			params = new AbsListView.LayoutParams((mWidth - marginSize * 4) / 4,
					(mWidth - marginSize * 4) / 4);

		} else {
			params = new AbsListView.LayoutParams((mWidth - marginSize * 4) / 4,
					(mWidth - marginSize * 4) / 4);

		}
		itemImageView.setLayoutParams(params);
		// The icon must be child 0 and the name child 1, because bindView depends on this order.
		itemLayout.addView(itemImageView);

		appName = new TextView(mContext);
		appName.setTextColor(Color.WHITE);
		AbsListView.LayoutParams params1;
		if (isPhone) {

			params1 = new AbsListView.LayoutParams((mWidth - marginSize * 4) / 3, -2);

		} else {
			params1 = new AbsListView.LayoutParams((mWidth - marginSize * 4) / 3, -2);

		}
		appName.setLayoutParams(params1);
		// Single line with an end ellipsis, so a long label is cut to the tile width instead of
		// wrapping.
		appName.setEllipsize(TextUtils.TruncateAt.END);
		appName.setSingleLine();
		appName.setGravity(Gravity.CENTER_HORIZONTAL);
		itemLayout.addView(appName);
		return itemLayout;
	}

}
