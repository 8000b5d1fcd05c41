/*
 * Builds the installed-apps body: a coloured panel holding a wrapper layout that contains a
 * GridView. The grid computes its own column count from a fixed column width. The attribute set is
 * never read, and getContentGridView exposes the grid for callers to attach an adapter.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseAppManagerInstalledContentView extends BaseLinearLayout {

	private GridView ContentGridView;

	public BaseAppManagerInstalledContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public BaseAppManagerInstalledContentView(Context context) {
		super(context);
		// Passing null is harmless because init never reads attrs.
		init(null);
	}

	@SuppressLint("Recycle")
	private void init(AttributeSet attrs) {
		// 设置线性布局垂直方向
		setOrientation(LinearLayout.VERTICAL);

		LinearLayout commonButtonLayout = new LinearLayout(mContext);

		ContentGridView = new GridView(mContext);

		int background = -2 ;
		int layoutHeights = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		int layoutWidths = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

		LayoutParams prams = new LayoutParams(layoutWidths, layoutHeights);
		// The background colour resource is looked up by name and applied to the inner panel.
		background = EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_account_app_manager_body_bg_color");

		commonButtonLayout.setBackgroundResource(background);
		prams.setMargins(marginSize / 2, 0, marginSize / 2, marginSize / 2);
		commonButtonLayout.setOrientation(LinearLayout.VERTICAL);
		addView(commonButtonLayout, prams);

		// The wrapper sits inside the panel with a half margin on every side. The grid then adds
		// its own margins inside the wrapper.
		LinearLayout rLinearLayout = new LinearLayout(mContext);
		LayoutParams prams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		prams1.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
		prams1.gravity = Gravity.CENTER;
		commonButtonLayout.addView(rLinearLayout, prams1);

		LayoutParams prams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The grid's top margin is a full marginSize, while its other three sides get half of
		// that.
		prams2.setMargins(marginSize / 2, marginSize, marginSize / 2, marginSize / 2);
		prams2.gravity = Gravity.CENTER;
		// MATCH_PARENT equals -1, the same value as GridView.AUTO_FIT, so the grid fits as many
		// columns as the column width allows.
		ContentGridView.setNumColumns(LinearLayout.LayoutParams.MATCH_PARENT);
		ContentGridView.setHorizontalSpacing(marginSize / 2);// 设置列之间的间距
		ContentGridView.setVerticalSpacing(marginSize);// 设置行之间的间距
		// The width subtracts four margins and splits the rest into three. With mWidth 1080 and
		// marginSize 30, that is (1080 - 120) / 3 = 320 px. STRETCH_COLUMN_WIDTH then widens the
		// columns to fill any leftover space.
		ContentGridView.setColumnWidth((mWidth - marginSize * 4) / 3);
		ContentGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		ContentGridView.setGravity(Gravity.CENTER_HORIZONTAL);
		// A transparent selector removes the visible highlight when a cell is pressed or selected.
		ContentGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		rLinearLayout.addView(ContentGridView, prams2);

	}

	public GridView getContentGridView() {
		return this.ContentGridView;
	}
}
