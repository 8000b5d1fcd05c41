/*
 * Event area screen: lists the events already registered, lets the user pick an image, shows it
 * and uploads it as request 11, and registers the current event as request 10 with the image
 * source returned by the upload. Both requests go through send(). requstFromService tells their
 * answers apart by type, reading imageController for 11 and saveController for 10. imgSrc stays
 * empty until an upload succeeds, so a registration made first sends an empty image source. A
 * successful registration reloads the list through initDatas.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.GameEventInfoBean;
import com.talnora.enmulti.game.contants.Constants;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqEventAreaBean;
import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaImageBean;
import com.talnora.enmulti.game.http.task.IPlatEventAreaEventTypeTask;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseEventAreaContentView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 活动区域：已登记的活动，选择照片上传（请求11），登记当前活动（请求10）
 */
public class EventAreaFragment extends BaseFragment {
	private CustomLoadingView mLoadingView;
	private BaseEventAreaContentView contentView;
	private TextView eventsTV;
	/**
	 * One controller per request type, so each answer is read from the controller that sent it.
	 */
	private IPlatController imageController;
	private IPlatController saveController;
	/**
	 * Filled from the upload answer and sent with each registration.
	 */
	private String imgSrc = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_event_area"), container, false);
		mBaseTitleView = (BaseTitleView) v.findViewById(getResId("title"));
		mBaseTitleView.getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnToggleListener.toggle();
			}
		});
		mLoadingView = (CustomLoadingView) v.findViewById(getResId("loadingView"));
		eventsTV = (TextView) v.findViewById(getResId("event_area_events"));
		contentView = (BaseEventAreaContentView) v.findViewById(getResId("event_area_content"));
		TextView[] buttons = contentView.getButtons();
		buttons[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a content picker for images; the result returns to onActivityResult under
				// PHOTO_REQUEST_CUT.
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Constants.ActResult.PHOTO_REQUEST_CUT);
			}
		});
		buttons[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Game code, server code and role id are the values EfunSDK.efunPlatformByStatu
				// stored in GameToPlatformParamsSaveUtil.
				GameToPlatformParamsSaveUtil params = GameToPlatformParamsSaveUtil.getInstanse();
				ReqEventAreaBean bean = new ReqEventAreaBean(LoginInfoSaveUtil.getInstanse().getUid(), params.getGameCode(), params.getServerCode(),
						params.getRoleId(), EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_event_act_code"), imgSrc);
				saveController = send(10, bean);
			}
		});
		initDatas();
		return v;
	}

	/**
	 * Builds the request, starts it with the loading view, and returns the controller so the
	 * caller can keep it for requstFromService.
	 */
	private IPlatController send(int type, ReqEventAreaBean bean) {
		IPlatController controller = new IPlatController(new Request(mContext).setRequestType(type).setRequestBean(bean), mObserver);
		controller.execute(mLoadingView);
		return controller;
	}

	/** 已登记的活动 */
	@Override
	public void initDatas() {
		// Returns when called before the view has been created.
		if (eventsTV == null) {
			return;
		}
		final IPlatEventAreaEventTypeTask[] task = new IPlatEventAreaEventTypeTask[1];
		task[0] = new IPlatEventAreaEventTypeTask(mContext, LoginInfoSaveUtil.getInstanse().getBaseUrl()
				+ EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_event_area_events"), "1",
				new IPlatEventAreaEventTypeTask.OnCallBack() {
					@Override
					public void callBack() {
						StringBuilder text = new StringBuilder();
						for (GameEventInfoBean event : task[0].getGameEventInfoBeanslist()) {
							// One line per event (name, a space, bind time); trim drops the final
							// newline, and an empty list gives empty text.
							text.append(event.getActivityName()).append(' ').append(event.getBindTime()).append('\n');
						}
						eventsTV.setText(text.toString().trim());
					}

					@Override
					public void getGameEventInfoFail() {
					}
				});
		task[0].execute();
	}

	/** 选中的照片：显示并上传 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores other request codes, a cancelled pick and a missing intent.
		if (requestCode != Constants.ActResult.PHOTO_REQUEST_CUT || resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		try {
			InputStream is = mContext.getContentResolver().openInputStream(data.getData());
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			try {
				// Reads the whole picked content into memory, and the finally closes the stream
				// even if reading throws.
				for (int n; (n = is.read(buf)) > 0;) {
					bytes.write(buf, 0, n);
				}
			} finally {
				is.close();
			}
			// Decoding is only for the preview: an undecodable image is not shown, but its bytes
			// are still uploaded.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
			if (bitmap != null) {
				contentView.setImageDrawable(bitmap);
			}
			ReqEventAreaBean bean = new ReqEventAreaBean();
			bean.setUid(LoginInfoSaveUtil.getInstanse().getUid());
			// NO_WRAP gives one Base64 line with no line breaks.
			bean.setEncodeFile(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
			bean.setFileName(data.getData().getLastPathSegment());
			// The platform is derived from the stored player area, which EfunSDK.efunChannelType
			// saves.
			bean.setPlatform(EfunPlayAreasChoiceUtils.getPlatform(mContext, EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA")));
			imageController = send(11, bean);
		} catch (Exception e) {
			// Any exception while opening, reading, building or sending ends in an error toast.
			toast("en_multi_toast_error");
		}
	}

	@Override
	public void requstFromService(int reqType) {
		if (reqType != 10 && reqType != 11) {
			return;
		}
		// Request 11's answer is read from imageController, and 10's from saveController.
		BaseResponseBean bean = (reqType == 11 ? imageController : saveController).getResponse().getBaseResponseBean();
		if (!BaseResponseBean.SUCCESS.equals(bean.getEfunCode())) {
			toast("en_multi_toast_error");
		} else if (reqType == 11) {
			// Keeps the uploaded image's source for the next registration.
			imgSrc = ((RespEventAreaImageBean) bean).getImgSrc();
		} else if (reqType == 10) {
			RespEventAreaBean result = (RespEventAreaBean) bean;
			// Code "1000" means saved, so the user is told and the list reloads; otherwise the
			// server message is shown only when it has text.
			if ("1000".equals(result.getCode())) {
				toast("en_multi_toast_event_saved");
				initDatas();
			} else if (!TextUtils.isEmpty(result.getMessage())) {
				Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
