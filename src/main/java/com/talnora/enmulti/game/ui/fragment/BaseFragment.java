/*
 * Base for the platform fragments. On attach it creates the StatusObserver, takes the host
 * activity as OnToggleListener and keeps the activity as mContext for resource lookups. Subclasses
 * fill the shared title fields and implement initDatas and requstFromService, and network
 * responses reach requstFromService through StatusObserver with the Response status as reqType.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.response.Response;
import com.talnora.enmulti.game.interfaces.OnIBindListener;
import com.talnora.enmulti.game.interfaces.OnToggleListener;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;

import java.util.Observable;
import java.util.Observer;

/**
 * @Description:(基类Fragment)
 */
public abstract class BaseFragment extends Fragment implements OnIBindListener {
    protected OnToggleListener mOnToggleListener;
    protected StatusObserver mObserver;
    protected Context mContext;
    protected BaseTitleView mBaseTitleView;
    protected View mTitleLeftView;
    protected View mTitleRightView;

    @Override
    public void onAttach(Activity activity) {
        // mObserver is created before the cast, so it exists even when the host does not implement
        // OnToggleListener; in that case the ClassCastException is caught and mOnToggleListener
        // stays null.
        try {
            mObserver = new StatusObserver();
            mOnToggleListener = (OnToggleListener) activity;
        } catch (Exception e) {

        }
        super.onAttach(activity);

        mContext = getActivity();
    }

    @Override
    public void updateUI() {

    }

    // 弹出提示
    public void toast(String tips) {
        int id = EfunResourceUtil.findStringIdByName(mContext, tips);
        // Skips the toast when the fragment is detached.
        if(getActivity() != null){
        	Toast.makeText(getActivity(), id, Toast.LENGTH_SHORT).show();
        }
    }

    public int getResId(String resourcesName) {
        // Returns 0 before onAttach has set mContext.
        return mContext == null ? 0 : EfunResourceUtil.findViewIdByName(mContext, resourcesName);
    }

    public abstract void requstFromService(int reqType);

    public abstract void initDatas();

    //网络请求处理
    public class StatusObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            // The observable must be a Response, and its status is passed straight through as
            // reqType.
            int reqType = ((Response) observable).getStatus();
            requstFromService(reqType);
        }
    }

}
