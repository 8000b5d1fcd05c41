/*
 * Customer-service form: the user picks a game, then a server of that game, then a role on that
 * server, each from a list fetched by a background task, and then submits three text values as
 * request type 6 through IPlatController. The pickers cascade: choosing a game runs loadServers,
 * which resets server and role, and choosing a server runs loadRoles, which resets role. The
 * chosen beans are kept in fields and checked by submitQuestion before sending. The answer arrives
 * in requstFromService, which toasts the outcome and empties the inputs on success.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.GameInfoBean;
import com.talnora.enmulti.game.bean.GameRoleInfoBean;
import com.talnora.enmulti.game.bean.GameServiceInfoBean;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqCsBean;
import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;
import com.talnora.enmulti.game.http.response.bean.RespCsBean;
import com.talnora.enmulti.game.http.task.IPlatCustomGameRoleTypeTask;
import com.talnora.enmulti.game.http.task.IPlatCustomServiceGameTypeTask;
import com.talnora.enmulti.game.http.task.IPlatCustomServiceServiceTypeTask;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseChoiceItemView;
import com.talnora.enmulti.game.ui.widget.base.BaseCustomServiceContentView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.util.List;

/**
 * 客服中心：选择游戏、服务器和角色，填写标题、问题和联系方式后提交（请求6）
 */
public class CustomServiceFragment extends BaseFragment {
	private CustomLoadingView mLoadingView;
	private BaseChoiceItemView gameItem, serverItem, roleItem;
	private BaseCustomServiceContentView contentView;
	/**
	 * baseUrl prefixes every list URL built by url(); dept is sent with the game and server list
	 * requests.
	 */
	private String baseUrl, dept;
	/**
	 * Current selections; each is null until picked and reset whenever an earlier choice changes,
	 * so submitQuestion can tell what is missing.
	 */
	private GameInfoBean game;
	private GameServiceInfoBean server;
	private GameRoleInfoBean role;
	/**
	 * Kept so requstFromService can read the answer of the latest submission.
	 */
	private IPlatController controller;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_custom_service"), container, false);
		mBaseTitleView = (BaseTitleView) v.findViewById(getResId("title"));
		mBaseTitleView.getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnToggleListener.toggle();
			}
		});
		mBaseTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "回到遊戲");
				getActivity().finish();
			}
		});
		mLoadingView = (CustomLoadingView) v.findViewById(getResId("loadingView"));
		gameItem = (BaseChoiceItemView) v.findViewById(getResId("cs_game"));
		serverItem = (BaseChoiceItemView) v.findViewById(getResId("cs_server"));
		roleItem = (BaseChoiceItemView) v.findViewById(getResId("cs_role"));
		contentView = (BaseCustomServiceContentView) v.findViewById(getResId("cs_content"));
		// Read once here, so url() uses the base URL present when the view was created.
		baseUrl = LoginInfoSaveUtil.getInstanse().getBaseUrl();
		dept = EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_cs_dept");
		contentView.setOnSubmitListener(new BaseCustomServiceContentView.OnSubmitListener() {
			@Override
			public void submit() {
				submitQuestion();
			}
		});
		// Runs after contentView is bound; the null check in initDatas covers calls made before
		// this point.
		initDatas();
		return v;
	}

	/** 加载可选的游戏，选定游戏后加载服务器，选定服务器后加载角色 */
	@Override
	public void initDatas() {
		// Returns when called before onCreateView has bound the views.
		if (contentView == null) {
			return;
		}
		game = null;
		server = null;
		role = null;
		// Clearing all three items removes old click listeners, so lists from an earlier load can
		// no longer be opened.
		clear(gameItem, serverItem, roleItem);
		// A one-element array lets the callback reach its own task, since a final local cannot be
		// read inside its own initializer.
		final IPlatCustomServiceGameTypeTask[] games = new IPlatCustomServiceGameTypeTask[1];
		games[0] = new IPlatCustomServiceGameTypeTask(mContext, url("efun_platform_en_multi_url_cs_games"), dept,
				EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_cs_pid"), new IPlatCustomServiceGameTypeTask.OnCallBack() {
					@Override
					public void callBack() {
						final List<GameInfoBean> list = games[0].getGameInfoBeanslist();
						// Names keep the order of list, so the dialog index which maps straight
						// back to list.get(which).
						String[] names = new String[list.size()];
						for (int i = 0; i < names.length; i++) {
							names[i] = list.get(i).getGameName();
						}
						choose(gameItem, names, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								game = list.get(which);
								loadServers();
							}
						});
					}

					// A failed load leaves the game item cleared and without a click listener, so
					// nothing can be chosen.
					@Override
					public void getGameInfoFail() {
					}
				});
		games[0].execute();
	}

	/**
	 * Plain concatenation, so any slash between the base URL and the resource path must come from
	 * one of the two strings.
	 */
	private String url(String name) {
		return baseUrl + EfunResourceUtil.findStringByName(mContext, name);
	}

	/** 清空选项：不显示值，点击不再列出旧的值 */
	private static void clear(BaseChoiceItemView... items) {
		for (BaseChoiceItemView item : items) {
			item.getContentTV().setText("");
			item.setOnClickListener(null);
		}
	}

	/** 点击选项时列出可选的值，选中后显示在选项中 */
	private void choose(final BaseChoiceItemView item, final String[] names, final DialogInterface.OnClickListener chosen) {
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is rebuilt on each click from the names captured when the list
				// loaded.
				new AlertDialog.Builder(mContext).setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The chosen name is shown before the follow-up runs, so the item shows
						// the choice even if the next load fails.
						item.getContentTV().setText(names[which]);
						chosen.onClick(dialog, which);
					}
				}).show();
			}
		});
	}

	private void loadServers() {
		server = null;
		role = null;
		clear(serverItem, roleItem);
		final IPlatCustomServiceServiceTypeTask[] servers = new IPlatCustomServiceServiceTypeTask[1];
		// game is set here, because loadServers is only called from the game picker right after
		// game is assigned.
		servers[0] = new IPlatCustomServiceServiceTypeTask(mContext, url("efun_platform_en_multi_url_cs_servers"), dept, game.getGameCode(),
				new IPlatCustomServiceServiceTypeTask.OnCallBack() {
					@Override
					public void callBack() {
						final List<GameServiceInfoBean> list = servers[0].getGameServiceInfoBeanslist();
						String[] names = new String[list.size()];
						for (int i = 0; i < names.length; i++) {
							names[i] = list.get(i).getServerName();
						}
						choose(serverItem, names, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								server = list.get(which);
								loadRoles();
							}
						});
					}

					@Override
					public void getServiceInfoFail() {
					}
				});
		servers[0].execute();
	}

	private void loadRoles() {
		role = null;
		clear(roleItem);
		final IPlatCustomGameRoleTypeTask[] roles = new IPlatCustomGameRoleTypeTask[1];
		// Roles are asked for the logged-in uid, the chosen game code and the chosen server code.
		roles[0] = new IPlatCustomGameRoleTypeTask(mContext, url("efun_platform_en_multi_url_cs_roles"), LoginInfoSaveUtil.getInstanse().getUid(),
				game.getGameCode(), server.getServerCode(), new IPlatCustomGameRoleTypeTask.OnCallBack() {
					@Override
					public void callBack() {
						final List<GameRoleInfoBean> list = roles[0].getGameRoleInfoBeanslist();
						String[] names = new String[list.size()];
						for (int i = 0; i < names.length; i++) {
							names[i] = list.get(i).getName();
						}
						choose(roleItem, names, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								role = list.get(which);
							}
						});
					}

					@Override
					public void getRoleInfoFail() {
					}
				});
		roles[0].execute();
	}

	private void submitQuestion() {
		String[] values = contentView.getContentValues();
		// Selections are checked before the text values; values is read at positions 0 to 2, so it
		// must hold at least three entries.
		if (game == null || server == null || role == null) {
			toast("en_multi_toast_cs_choose");
		} else if (TextUtils.isEmpty(values[0]) || TextUtils.isEmpty(values[1]) || TextUtils.isEmpty(values[2])) {
			toast("en_multi_toast_cs_empty");
		} else {
			// The source field is fixed to "app".
			ReqCsBean bean = new ReqCsBean(LoginInfoSaveUtil.getInstanse().getUid(), game.getGameCode(), server.getServerCode(),
					role.getRoleid(), "app", values[0], values[1], values[2]);
			// Request type 6 is what requstFromService checks to recognise this submission's
			// answer.
			controller = new IPlatController(new Request(mContext).setRequestType(6).setRequestBean(bean), mObserver);
			controller.execute(mLoadingView);
		}
	}

	@Override
	public void requstFromService(int reqType) {
		if (reqType != 6) {
			return;
		}
		// The answer is read from the latest controller and cast to RespCsBean as type 6 answers
		// are expected to be.
		RespCsBean bean = (RespCsBean) controller.getResponse().getBaseResponseBean();
		// A platform-level failure code gives a generic error toast; otherwise code "1000" counts
		// as sent, and any other code shows the server's message.
		if (!BaseResponseBean.SUCCESS.equals(bean.getEfunCode())) {
			toast("en_multi_toast_error");
		} else if ("1000".equals(bean.getCode())) {
			toast("en_multi_toast_cs_sent");
			// Only the text inputs are emptied; game, server and role stay chosen for another
			// question.
			for (EditText input : contentView.getContentEditTexts()) {
				input.setText("");
			}
		} else {
			Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
