/*
 * The home screen fragment. onCreateView wires the title buttons, the banner, the news and guide
 * summaries and the game list, and then calls initDatas. initDatas shows the cached JSON stored
 * under "DATA_HOME" in "platform.db" when it exists; otherwise it sends request type 3 through
 * IPlatController. requstFromService receives that reply, caches it on success and fills the same
 * widgets through show.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.adapter.GameAdapter;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqAppInfoBean;
import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;
import com.talnora.enmulti.game.http.response.bean.RespAppInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespNewsBean;
import com.talnora.enmulti.game.http.response.bean.RespRaidersBean;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.CustomSummaryItemView;
import com.talnora.enmulti.game.ui.widget.CustomViewPager;
import com.talnora.enmulti.game.ui.widget.base.BaseActionBarView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;

/**
 * 首页：轮播图、新闻和攻略、游戏列表；数据来自首页请求（3），缓存在platform.db的DATA_HOME
 */
public class HomeFragment extends BaseFragment {
	/**
	 * This starts as an empty array, so getViews returns a non-null value even before the view has
	 * been built.
	 */
	private View[] views = new View[0];
	private CustomLoadingView mLoadingView;
	private CustomViewPager mBanner;
	private CustomSummaryItemView mNews;
	private CustomSummaryItemView mRaiders;
	private GameAdapter mGameAdapter;
	/**
	 * The controller is kept here because requstFromService reads its response after the request
	 * has finished.
	 */
	private IPlatController controller;

	public HomeFragment() {
	}

	public HomeFragment(Object viewObjectCallBack) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_home"), container, false);
		mBaseTitleView = (BaseTitleView) v.findViewById(getResId("title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
		mTitleRightView = mBaseTitleView.getRightView();
		// The left title button opens or closes the side menu through the inherited toggle
		// listener.
		mTitleLeftView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnToggleListener.toggle();
			}
		});
		mTitleRightView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click is recorded as an analytics event before the host activity is
				// finished.
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "回到遊戲");
				getActivity().finish();
			}
		});
		mLoadingView = (CustomLoadingView) v.findViewById(getResId("loadingView"));
		views = ((BaseActionBarView) v.findViewById(getResId("home_action_bar"))).getButtons();
		mBanner = (CustomViewPager) v.findViewById(getResId("home_banner"));
		int banner = EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_vpager_default");
		// Three copies of the default drawable act as placeholder pages until show replaces them
		// with the server's banner images.
		mBanner.setViewPager(new int[] { banner, banner, banner });
		mBanner.setOnVPagerItemClickListener(new CustomViewPager.OnVPagerItemClickListener() {
			@Override
			public void onItemClick(String url) {
				open(url);
			}
		});
		// One listener serves both summary lists. A RespRaidersBean opens its html path URL, and
		// any other bean is cast to RespNewsBean and opens its iPhone URL.
		CustomSummaryItemView.OnSummaryItemClickListener openSummary = new CustomSummaryItemView.OnSummaryItemClickListener() {
			@Override
			public void onSummaryItemClick(BaseResponseBean bean) {
				open(bean instanceof RespRaidersBean ? ((RespRaidersBean) bean).getHtmlpathurl() : ((RespNewsBean) bean).getIphoneUrl());
			}
		};
		mNews = (CustomSummaryItemView) v.findViewById(getResId("home_news"));
		mNews.setOnSummaryItemClickListener(openSummary);
		mRaiders = (CustomSummaryItemView) v.findViewById(getResId("home_raiders"));
		mRaiders.setOnSummaryItemClickListener(openSummary);
		mGameAdapter = new GameAdapter(mContext);
		((ListView) v.findViewById(getResId("home_games"))).setAdapter(mGameAdapter);
		// initDatas returns early while mGameAdapter is null, so it can load data only after the
		// adapter has been created above.
		initDatas();
		return v;
	}

	private void open(String url) {
		// An empty or null URL is ignored. Any other value is opened with an ACTION_VIEW intent.
		if (!TextUtils.isEmpty(url)) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

	/** 首页的顶部按钮 */
	public View[] getViews() {
		return views;
	}

	@Override
	public void initDatas() {
		if (mGameAdapter == null) {
			return;
		}
		String cache = EfunDatabase.getSimpleString(mContext, "platform.db", "DATA_HOME");
		// When a cached reply exists, it is shown and no request is sent, so once the cache has
		// been saved, later calls keep showing the stored data.
		if (!TextUtils.isEmpty(cache)) {
			show(new RespAppInfoBean().parseJsonString2Bean(cache));
			return;
		}
		String area = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
		// The platform parameter is derived from the stored player area, and type 3 is the value
		// that requstFromService checks for.
		Request request = new Request(mContext).setRequestType(3)
				.setRequestBean(new ReqAppInfoBean(EfunPlayAreasChoiceUtils.getPlatform(mContext, area)));
		controller = new IPlatController(request, mObserver);
		controller.execute(mLoadingView);
	}

	@Override
	public void requstFromService(int reqType) {
		// Replies to any other request type are ignored by this fragment.
		if (reqType != 3) {
			return;
		}
		RespAppInfoBean bean = (RespAppInfoBean) controller.getResponse().getBaseResponseBean();
		if (BaseResponseBean.SUCCESS.equals(bean.getEfunCode())) {
			// The raw reply JSON is saved only on success, which lets the next initDatas use the
			// cache instead of sending a new request. Failures leave the cache empty and show an
			// error toast.
			EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_HOME", bean.getResponseJson2String());
			show(bean);
		} else {
			toast("en_multi_toast_error");
		}
	}

	/**
	 * Both the cached path and the fresh path use this method, so the banner, the two summaries
	 * and the game list are always filled from the same bean.
	 */
	private void show(RespAppInfoBean bean) {
		mBanner.refreshPagerImgs(bean.getRespVPagerBeanslist());
		mNews.setCustomSummary(bean.getRespNewsBeanslist());
		mRaiders.setCustomSummary(bean.getRespRaidersBeanslist());
		mGameAdapter.refresh(bean.getRespGameBeanslist());
	}
}
