package com.metal.clash;

import static com.metal.clash.UserCentreTest.find;
import static com.metal.clash.UserCentreTest.openCentre;
import static com.metal.clash.UserCentreTest.shown;
import static com.metal.clash.UserCentreTest.until;
import static com.metal.clash.UserCentreTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.metal.clash.standin.StandInServer;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.ui.fragment.HomeFragment;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;
import com.talnora.enmulti.game.ui.widget.CustomListItemView;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoLevelBasicView;
import com.talnora.enmulti.game.ui.activity.AppManagerInstalledActivity;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoPlayerInfo;
import com.talnora.enmulti.game.ui.widget.base.BaseAppManagerHomeView;
import com.talnora.enmulti.game.ui.widget.base.BaseChoiceItemView;
import com.talnora.enmulti.game.ui.widget.base.BaseCustomServiceContentView;
import com.talnora.enmulti.game.ui.widget.base.BaseEventAreaContentView;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;
import com.talnora.facebook.share.activity.EfunFBFunctionActivity;

import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The pages of the user centre's menu, each with its data from the platform server. */
@RunWith(RobolectricTestRunner.class)
public class UserCentrePagesTest {
	/**
	 * The host activity launched before each test, from which the centre is opened.
	 */
	private AppActivity activity;

	@Before
	public void launch() throws Exception {
		activity = (AppActivity) StartApp.launch().get();
		// The uid lives in the LoginInfoSaveUtil instance and the login flag in a static, so
		// without this reset one test's login would carry into the next.
		LoginInfoSaveUtil.getInstanse().setUid("");
		EfunPlatformMainActivity.setHasLogin(false);
	}

	/**
	 * getDeclaredField looks only at the exact runtime class, not its superclasses. It throws
	 * NoSuchFieldException if the field is declared higher up, and ClassCastException if the field
	 * is not a View.
	 */
	private static View field(Object owner, String name) throws Exception {
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (View) f.get(owner);
	}

	@Test
	public void homeShowsTheServersBannerNewsAndGamesAndKeepsThemForNextTime() throws Exception {
		JSONObject game = new JSONObject().put("gameName", "Metal Clash 2").put("gameType", "RPG").put("score", "4.5")
				.put("smallIcon", "").put("bigIcon", "").put("gameCode", "gundam2").put("fbPage", "https://www.facebook.com/mc2")
				.put("gameDesc", "The sequel").put("androidDownload", "https://play.google.com/store/apps/details?id=com.metal.clash2");
		// The home data is keyed by the platform code the centre sends, the same efun_en that
		// appears in the system message URL below. The entry has one banner, one game, one guide
		// and one news item.
		StandInServer.HOME.put("efun_en", new JSONObject()
				.put("picsInfo", new JSONArray().put(new JSONObject().put("picSrc", "").put("url", "http://127.0.0.1:18080/platform/web/event1.html")))
				.put("gamesInfo", new JSONArray().put(game))
				.put("strategesInfo", new JSONArray().put(new JSONObject().put("title", "Boss guide").put("htmlpathurl", "http://127.0.0.1:18080/platform/web/guide1.html")))
				.put("newsInfo", new JSONArray().put(new JSONObject().put("title", "Season 2 is here").put("iphoneUrl", "http://127.0.0.1:18080/platform/web/news1.html"))));
		EfunPlatformMainActivity centre = openCentre(activity);
		View home = shown(centre, "HOME").getView();
		ListView games = (ListView) find(centre, home, "home_games");
		// until waits for the asynchronous load; the assertion after it repeats the condition so a
		// timeout fails with a clear message.
		until(() -> games.getAdapter().getCount() == 1);
		assertEquals(1, games.getAdapter().getCount());
		// The home_news item shows the first news title in its rightIV text, and home_raiders does
		// the same with the guide title.
		until(() -> "Season 2 is here".equals(((TextView) field(find(centre, home, "home_news"), "rightIV")).getText().toString()));
		assertEquals("Boss guide", ((TextView) field(find(centre, home, "home_raiders"), "rightIV")).getText().toString());

		// Clicking the news title starts a view intent for that item's iphoneUrl.
		field(find(centre, home, "home_news"), "rightIV").performClick();
		assertEquals("http://127.0.0.1:18080/platform/web/news1.html", shadowOf(centre).getNextStartedActivity().getDataString());

		// Row 0 is built straight from the adapter, without laying out the list, to reach its
		// buttons.
		CustomListItemView row = (CustomListItemView) find(centre, games.getAdapter().getView(0, null, games), "game_item_layout");
		// The download button opens the game's androidDownload link.
		field(row, "downIV").performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.metal.clash2", shadowOf(centre).getNextStartedActivity().getDataString());
		// The share button starts the Facebook activity for a result, passing fbPage as
		// EXTRA_LINK. Returning EXTRA_SUCCESS as the result code shows the "Shared on Facebook."
		// toast.
		field(row, "fbShareIV").performClick();
		ShadowActivity.IntentForResult share = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals("https://www.facebook.com/mc2", share.intent.getStringExtra(EfunFBFunctionActivity.EXTRA_LINK));
		shadowOf(centre).receiveResult(share.intent, EfunFBFunctionActivity.EXTRA_SUCCESS, null);
		assertEquals("Shared on Facebook.", ShadowToast.getTextOfLatestToast());

		// the home page is kept: the next opening asks the server nothing
		StandInServer.HOME.clear();
		// HOME is empty now, so one game in the list can only have come from the copy kept by the
		// last opening.
		EfunPlatformMainActivity again = openCentre(activity);
		ListView kept = (ListView) find(again, shown(again, "HOME").getView(), "home_games");
		assertEquals(1, kept.getAdapter().getCount());
		((HomeFragment) shown(again, "HOME")).getViews()[0].performClick();
	}

	@Test
	public void homeWithoutAnAnswerSaysSo() throws Exception {
		// With no home entry the server gives no answer: the centre shows the error toast and the
		// games list stays empty.
		StandInServer.HOME.clear();
		EfunPlatformMainActivity centre = openCentre(activity);
		until(() -> "Something went wrong.".equals("" + ShadowToast.getTextOfLatestToast()));
		assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) find(centre, shown(centre, "HOME").getView(), "home_games")).getAdapter().getCount());

		// a reply that lacks some of the lists still shows the others
		StandInServer.HOME.put("efun_en", new JSONObject().put("gamesInfo", new JSONArray().put(new JSONObject().put("gameName", "Metal Clash 2").put("score", "4"))));
		// The reply has only gamesInfo, and the games list still fills with its one game.
		EfunPlatformMainActivity again = openCentre(activity);
		ListView games = (ListView) find(again, shown(again, "HOME").getView(), "home_games");
		until(() -> games.getAdapter().getCount() == 1);
		// Cleared once the list has loaded, leaving the table empty for whatever opens the centre
		// next.
		StandInServer.HOME.clear();
		assertEquals(1, games.getAdapter().getCount());
	}

	@Test
	public void accountInfoShowsThePlayerAndSwitchesAccount() throws Exception {
		// The player is stored under uid 100321, the same uid set as logged in below.
		StandInServer.PLAYERS.put("100321", new JSONObject().put("uid", "100321").put("accountName", "Ace").put("currentExp", "30")
				.put("levelupExp", "120").put("memberLevel", "3").put("goldValue", "450"));
		// The uid and user name are set before opening, so the account page asks the server for
		// this player.
		LoginInfoSaveUtil.getInstanse().setUid("100321");
		LoginInfoSaveUtil.getInstanse().setUserName("ace");
		EfunPlatformMainActivity centre = openCentre(activity);
		find(centre, "menu_account_info_layout").performClick();
		StartApp.idle();
		View page = shown(centre, "ACCOUNT_INFO").getView();
		BaseAccountInfoPlayerInfo player = (BaseAccountInfoPlayerInfo) find(centre, page, "account_info_player_info");
		until(() -> "Ace".equals(player.getUserNameValueTV().getText().toString()));
		assertEquals("Ace", player.getUserNameValueTV().getText().toString());
		// The member bar reads currentExp/levelupExp then LV memberLevel, so 30, 120 and 3 give
		// "30/120 LV 3". The medal bar shows goldValue alone, here 450.
		assertEquals("30/120 LV 3", ((BaseAccountInfoLevelBasicView) find(centre, page, "account_info_memberLevel")).getExperienceBarTV().getText().toString());
		assertEquals("450", ((BaseAccountInfoLevelBasicView) find(centre, page, "account_info_medalLevel")).getExperienceBarTV().getText().toString());
		// The member tips page is loaded with size=12 and a language parameter.
		assertTrue(shadowOf(webView(page)).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/platform/web/member_tips.html?size=12&language="));

		// Confirming the account switch clears the saved uid to "" and brings up the LOGIN page.
		player.getChangeAccountIV().performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartApp.idle();
		assertEquals("", LoginInfoSaveUtil.getInstanse().getUid());
		assertNotNull(shown(centre, "LOGIN"));
	}

	@Test
	public void unknownPlayerShowsAnError() throws Exception {
		// No player is stored under 100322, so the account page shows the error toast.
		LoginInfoSaveUtil.getInstanse().setUid("100322");
		EfunPlatformMainActivity centre = openCentre(activity);
		find(centre, "menu_account_info_layout").performClick();
		until(() -> "Something went wrong.".equals("" + ShadowToast.getTextOfLatestToast()));
		assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gashaponAndMessagesOpenTheUsersPagesAndGoBackToTheGame() throws Exception {
		LoginInfoSaveUtil.getInstanse().setUid("100323");
		LoginInfoSaveUtil.getInstanse().setUserName("ace");
		EfunPlatformMainActivity centre = openCentre(activity);
		find(centre, "menu_gashapon_layout").performClick();
		StartApp.idle();
		View page = shown(centre, "GASHAPON").getView();
		// The gashapon page URL carries the saved uid and user name, plus fromType=app.
		assertTrue(shadowOf(webView(page)).getLastLoadedUrl().startsWith(
				"http://127.0.0.1:18080/platform/web/gashapon.html?uid=100323&userName=ace&fromType=app&language="));
		find(centre, "menu_system_message_layout").performClick();
		StartApp.idle();
		page = shown(centre, "SYS_MESSAGE").getView();
		// The system message URL carries the uid and the platform code.
		assertEquals("http://127.0.0.1:18080/platform/html/system_message.html?uid=100323&platform=efun_en",
				shadowOf(webView(page)).getLastLoadedUrl());
		((com.talnora.enmulti.game.ui.widget.base.BaseTitleView) find(centre, page, "title")).getRightView().performClick();
		// The right view of the page title finishes the centre, which returns the player to the
		// game.
		assertTrue(centre.isFinishing());
	}

	/**
	 * First waits until the item has a click listener, which it only has once its choices have
	 * loaded. Then it opens the choice dialog, picks entry 0 and idles so the next list can load.
	 */
	private static void pick(EfunPlatformMainActivity centre, View page, String item) throws Exception {
		until(() -> find(centre, page, item).hasOnClickListeners());
		find(centre, page, item).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		StartApp.idle();
	}

	@Test
	public void customServiceSendsTheQuestionAboutTheChosenRole() throws Exception {
		// Roles are keyed uid:gameCode:serverCode, here 100330:mc:s2, so only this user, game and
		// server find role r9.
		StandInServer.CS_GAMES.put(new JSONObject().put("gameCode", "mc").put("gameName", "Metal Clash"));
		StandInServer.CS_SERVERS.put("mc", new JSONArray().put(new JSONObject().put("ServerCode", "s2").put("ServerName", "Mars")
				.put("GameDomain", "").put("info", "").put("status", "1")));
		StandInServer.CS_ROLES.put("100330:mc:s2", new JSONArray().put(new JSONObject().put("roleid", "r9").put("name", "Ace")
				.put("subgame", "").put("level", "12").put("passport", "")));
		LoginInfoSaveUtil.getInstanse().setUid("100330");
		EfunPlatformMainActivity centre = openCentre(activity);
		find(centre, "menu_custom_service_layout").performClick();
		StartApp.idle();
		View page = shown(centre, "CUSTOM_SERVICE").getView();
		BaseCustomServiceContentView form = (BaseCustomServiceContentView) find(centre, page, "cs_content");
		// With nothing chosen the form refuses and names the three choices still needed.
		form.getConfirmView().performClick();
		assertEquals("Please choose the game, server and role.", ShadowToast.getTextOfLatestToast());

		// Picked in this order because each list waits for the choice before it.
		pick(centre, page, "cs_game");
		pick(centre, page, "cs_server");
		pick(centre, page, "cs_role");
		assertEquals("Ace", ((BaseChoiceItemView) find(centre, page, "cs_role")).getContentTV().getText().toString());
		// With the choices made but the text fields empty, the form asks for the title, the
		// question and the contact.
		form.getConfirmView().performClick();
		assertEquals("Please fill in the title, the question and the contact.", ShadowToast.getTextOfLatestToast());

		// The fields are title, question and contact in that order, as the stored question's title
		// and contactWay show.
		EditText[] inputs = form.getContentEditTexts();
		inputs[0].setText("Lost my robot");
		inputs[1].setText("It vanished after the update.");
		inputs[2].setText("ace@mail.test");
		form.getConfirmView().performClick();
		until(() -> "Your question has been sent.".equals("" + ShadowToast.getTextOfLatestToast()));
		assertEquals("Your question has been sent.", ShadowToast.getTextOfLatestToast());
		// The newest question sent to the server carries the picked role r9 and server s2 along
		// with the typed text.
		Map<String, String> question = StandInServer.CS_QUESTIONS.get(StandInServer.CS_QUESTIONS.size() - 1);
		assertEquals("r9", question.get("roleId"));
		assertEquals("s2", question.get("serverCode"));
		assertEquals("Lost my robot", question.get("title"));
		assertEquals("ace@mail.test", question.get("contactWay"));
	}

	@Test
	public void customServiceSaysWhenAServerHasNoRoles() throws Exception {
		StandInServer.CS_GAMES.put(new JSONObject().put("gameCode", "mc").put("gameName", "Metal Clash"));
		// Server s3 has no entry in CS_ROLES, so loading its roles fails.
		StandInServer.CS_SERVERS.put("mc", new JSONArray().put(new JSONObject().put("ServerCode", "s3").put("ServerName", "Venus")
				.put("GameDomain", "").put("info", "").put("status", "1")));
		LoginInfoSaveUtil.getInstanse().setUid("100331");
		EfunPlatformMainActivity centre = openCentre(activity);
		find(centre, "menu_custom_service_layout").performClick();
		StartApp.idle();
		View page = shown(centre, "CUSTOM_SERVICE").getView();
		pick(centre, page, "cs_game");
		pick(centre, page, "cs_server");
		until(() -> "Could not load the roles.".equals("" + ShadowToast.getTextOfLatestToast()));
		assertEquals("Could not load the roles.", ShadowToast.getTextOfLatestToast());
		// After the failure the role picker gets no click listener, so no role can be chosen.
		assertFalse(find(centre, page, "cs_role").hasOnClickListeners());
		pick(centre, page, "cs_game"); // the game again: the server chosen before is cleared
		// Picking the game again empties the server field's text.
		assertEquals("", ((BaseChoiceItemView) find(centre, page, "cs_server")).getContentTV().getText().toString());
	}

	@Test
	public void eventAreaUploadsThePhotoAndRegistersTheRole() throws Exception {
		LoginInfoSaveUtil.getInstanse().setUid("100340");
		EfunPlatformMainActivity centre = openCentre(activity);
		centre.toggle(6); // the page whose menu item the centre hides
		StartApp.idle();
		View page = shown(centre, "EVENT_AREA").getView();
		BaseEventAreaContentView content = (BaseEventAreaContentView) find(centre, page, "event_area_content");
		// The first button asks for an image with ACTION_GET_CONTENT for a result, and the test
		// answers with a file URI.
		content.getButtons()[0].performClick();
		ShadowActivity.IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The photo is seven bytes, "PNGDATA", written in the centre's files folder.
		java.io.File photo = new java.io.File(centre.getFilesDir(), "me.png");
		java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
		out.write("PNGDATA".getBytes("UTF-8"));
		out.close();
		shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
		View loading = find(centre, page, "loadingView");
		// The loading view turns GONE once the upload ends. The server then holds the photo's
		// bytes in Base64 without line breaks, under its file name.
		until(() -> loading.getVisibility() == View.GONE);
		assertEquals(android.util.Base64.encodeToString("PNGDATA".getBytes("UTF-8"), android.util.Base64.NO_WRAP), StandInServer.EVENT_PHOTOS.get("me.png"));
		StartApp.idle();

		// The second button registers the role and lists "mc_event (r7)" in the events text.
		content.getButtons()[1].performClick();
		TextView events = (TextView) find(centre, page, "event_area_events");
		until(() -> events.getText().toString().contains("mc_event (r7)"));
		assertEquals("Registered for the event.", ShadowToast.getTextOfLatestToast());
		// The registration carries the uploaded photo's URL; the slashes appear as \/ in the JSON
		// text.
		assertTrue(StandInServer.EVENTS.toString().contains("http:\\/\\/127.0.0.1:18080\\/platform\\/img\\/me.png"));
	}

	@Test
	public void appManagerOpensTheInstalledApps() throws Exception {
		LoginInfoSaveUtil.getInstanse().setUid("100350");
		EfunPlatformMainActivity centre = openCentre(activity);
		// Index 4 opens the app manager page.
		centre.toggle(4); // the page whose menu item the centre hides
		StartApp.idle();
		View page = shown(centre, "SYS_APP_MANAGER").getView();
		View[] buttons = ((BaseAppManagerHomeView) find(centre, page, "menu_app_manager_homeView")).getButtons();
		// Buttons 1 and then 0 are clicked; the activity checked is the installed-apps screen.
		buttons[1].performClick();
		buttons[0].performClick();
		Intent installed = shadowOf(centre).getNextStartedActivity();
		assertEquals(AppManagerInstalledActivity.class.getName(), installed.getComponent().getClassName());
		// The screen is built from the started intent to check that it sets up its content view.
		AppManagerInstalledActivity screen = Robolectric.buildActivity(AppManagerInstalledActivity.class, installed).setup().get();
		assertNotNull(find(screen, "contentView"));
	}

	/** The user centre's widgets build from code too, with no layout attributes, and read each attribute a layout gives them. */
	@Test
	public void widgetsBuildFromCodeAndHonourTheirAttributes() throws Exception {
		// Names relative to the widget package; each class must have a public constructor taking
		// only a Context.
		String[] widgets = {"CustomListItemView", "CustomSummaryItemView", "base.BaseAccountInfoLevelBasicView", "base.BaseAccountInfoPlayerInfo",
				"base.BaseAccountInfoWebView", "base.BaseAccountRegisterCheckProvisions", "base.BaseActionBarView", "base.BaseApkManagerListItemView",
				"base.BaseAppManagerHomeView", "base.BaseButtonView", "base.BaseChoiceItemView", "base.BaseCustomServiceContentView",
				"base.BaseCustomServiceTextView", "base.BaseDoubleUnLineTextView", "base.BaseEditTextView", "base.BaseEventAreaContentView",
				"base.BaseInputView", "base.BaseMenuItemView", "base.BaseMultiButtonView", "base.BasePersonalCentralCenterFirstItemView",
				"base.BasePersonalCentralCenterItemView", "base.BasePersonalCentralLevelBasicView", "base.BasePlatformAnnouncementsView",
				"base.BaseSingleUnLineTextView", "base.BaseThirdLoginTitleView", "base.BaseTitleView"};
		for (String widget : widgets) {
			Class<?> type = Class.forName("com.talnora.enmulti.game.ui.widget." + widget);
			assertNotNull(widget, type.getConstructor(Context.class).newInstance(activity));
		}
		// The check box takes its unchecked and checked drawables, and getSelected returns the
		// state set by setSelected.
		CustomCheckBox box = new CustomCheckBox(activity, R.drawable.efun_platform_en_multi_checkbox, R.drawable.efun_platform_en_multi_checkbox_checked);
		box.setSelected(true);
		assertTrue(box.getSelected());
		// An attribute set built in code gives the form three attributes that point at resources.
		// The secondLeftIV view having a parent shows the form read them and added that view.
		BaseCustomServiceContentView form = new BaseCustomServiceContentView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.enmulticustomServiceContentSecondLeftBackground, "@drawable/efun_platform_en_multi_info_star")
				.addAttribute(R.attr.enmulticustomServiceContentSecondLeftHeight, "@array/enmulti_height_star")
				.addAttribute(R.attr.enmulticustomServiceContentSecondLeftWidth, "@string/enmulti_width_square").build());
		assertNotNull(field(form, "secondLeftIV").getParent());
	}
}
