/*
 * Gives every screen a shared creation sequence: a subclass names its layout through xml(), finds
 * its views in onCreateView, and receives server results in requstFromService via the
 * StatusObserver each instance creates. Toasts are shown by string resource name.
 */
package com.talnora.enmulti.game.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.enmulti.game.http.response.Response;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {

	protected BaseTitleView mBaseTitleView;
	protected StatusObserver mObserver;
	protected boolean isPhone;
	protected Context mContext;
	protected View mTitleLeftView;
	protected View mTitleRightView;

	public abstract String xml();

	public abstract void onCreateView();

	public abstract void requstFromService(int reqType);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before onCreateView so subclass listeners can hand it to request controllers.
		mObserver = new StatusObserver();
		if (EfunScreenUtil.getInStance(BaseActivity.this).isPhone(
				BaseActivity.this)) {
			isPhone = true;
		}
		mContext = BaseActivity.this;
		setMyTheme();
		// mContext must be set first because the layout id is looked up by name through it;
		// onCreateView then runs after the layout exists so its findViewById calls succeed.
		setContentView(EfunResourceUtil.findLayoutIdByName(mContext, xml()));
		onCreateView();
	}

	public void toast(String key) {
		int msg = EfunResourceUtil.findStringIdByName(BaseActivity.this, key);
		Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
	}

	protected void setMyTheme() {

	}

	/**
	 * the common systemtem of observer pattern
	 */
	public class StatusObserver implements Observer {

		@Override
		public void update(Observable observable, Object data) {
			int reqType = ((Response) observable).getStatus();
			requstFromService(reqType);
		}
	}

	public int getResId(String resourcesName) {
		if (null == mContext) {
			// Returns 0 before onCreate has set mContext.
			return 0;
		}
		return EfunResourceUtil.findViewIdByName(mContext, resourcesName);
	}
}
