/*
 * Keeps a growing list of game entries and renders each one through a CustomListItemView row with
 * two click actions. page appends a batch and refresh replaces the list; both notify the view so
 * that getCount and getView see the new data. Each row's listeners look up their game by the
 * captured position when clicked. One listener shares the game's page, name, description and icon
 * through the Facebook helper. The other opens Play Store links through DownloadUtil.
 */
package com.talnora.enmulti.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.response.bean.RespGameBean;
import com.talnora.enmulti.game.ui.widget.CustomListItemView;
import com.talnora.enmulti.game.utils.DownloadUtil;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;

import java.util.ArrayList;

public class GameAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<RespGameBean> mList;

    public GameAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mList = new ArrayList<>();
    }

    /**
     * Appends without removing duplicates, so paging the same batch twice shows it twice; a null
     * list makes addAll throw NullPointerException.
     */
    public void page(ArrayList<RespGameBean> data) {
        this.mList.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating to page lets a single notifyDataSetChanged cover both
     * steps.
     */
    public void refresh(ArrayList<RespGameBean> data) {
        this.mList.clear();
        page(data);
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever refresh replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is given. A recycled view carries its
        // holder in its tag, which skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_game_list_item"), null);
            holder.mListItemView = (CustomListItemView) convertView.findViewById(EfunResourceUtil.findViewIdByName(
                    mContext, "game_item_layout"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are replaced on every bind, so a recycled row points at its new position. They
        // read mList when clicked, so a click after refresh uses whatever entry now sits at that
        // index.
        final int mIndex = position;
        EfunLogUtil.logI("efun", "position" + position);
        holder.mListItemView.setGameInfo(this.mList.get(position));
        holder.mListItemView.setFbShareListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EfunGoogleAnalytics.trackEvent("Button", "Clicked", "FB按鈕");
                //执行 share事件
                String url = mList.get(mIndex).getFbPage();

                String gameNameString = mList.get(mIndex).getGameName();
                String gameDesc = mList.get(mIndex).getGameDesc();
                String picture = mList.get(mIndex).getSmallIcon();

                try {
                    // The game name fills two arguments, and mContext must be an Activity for the
                    // cast. Any exception from sharing is caught and only logged.
                    EfunFacebookCommonUtil.efunFacebookShare((Activity) mContext, url, picture, gameNameString,
                            gameNameString, gameDesc);
                } catch (Exception e) {
                    Log.e("efun", "fbSDK版本并非2.0以上的");
                }

            }
        });
        holder.mListItemView.setDownloadListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EfunGoogleAnalytics.trackEvent("Button", "Clicked", "下載按鈕");
                String url = mList.get(mIndex).getAndroidDownload();
                EfunLogUtil.logI("efun", "get  :" + url);
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("https://play.google.com/store/apps/details") || url.contains("market://details")) {
                        // 去发现下载页面后的动作
                        DownloadUtil.comeDownloadPageInGooglePlay(mContext, url);
                    } else {
                        EfunLogUtil.logI("efun", "doanloadformPatform:" + url);

                    }

                }

            }
        });
        return convertView;
    }

    private static class ViewHolder {
        public CustomListItemView mListItemView;
    }
}
