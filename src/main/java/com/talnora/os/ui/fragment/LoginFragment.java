/*
 * Builds the account form in code: five text inputs and six buttons stacked in a vertical layout
 * inside a scroll view, each tagged and hinted with its own name. A button click packs the
 * relevant input texts, in a fixed order, into an SdkManager.Request with a numeric type and
 * passes it to mManager. The Facebook button first opens FacebookActivity and sends the bind
 * request only after it returns a login result.
 */
package com.talnora.os.ui.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talnora.enmulti.game.contants.Constants;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.FacebookActivity;

/**
 * 账号界面：登录、注册、修改密码、忘记密码、游客或Facebook绑定账号。
 * 输入框和按钮的tag为其名称。
 */
public class LoginFragment extends BaseFragment {
	private EditText account, password, newPassword, confirmPassword, email;
	private Button login, register, changePassword, forgotPassword, bindGuest, bindFacebook;
	private LinearLayout form;

	@Override
	protected View getContentView() {
		ScrollView scroll = new ScrollView(mContext);
		// input() and button() add their views to form, so getContentView has to run before them.
		form = new LinearLayout(mContext);
		form.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(form);
		return scroll;
	}

	private EditText input(String tag) {
		EditText input = new EditText(mContext);
		input.setTag(tag);
		input.setHint(tag);
		form.addView(input);
		return input;
	}

	private Button button(String tag) {
		Button button = new Button(mContext);
		button.setTag(tag);
		button.setText(tag);
		form.addView(button);
		return button;
	}

	@Override
	protected void initViews() {
		account = input("account");
		password = input("password");
		newPassword = input("newPassword");
		confirmPassword = input("confirmPassword");
		email = input("email");
		// Masks the three password fields.
		for (EditText secret : new EditText[] { password, newPassword, confirmPassword }) {
			secret.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		login = button("login");
		register = button("register");
		changePassword = button("changePassword");
		forgotPassword = button("forgotPassword");
		bindGuest = button("bindGuest");
		bindFacebook = button("bindFacebook");
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		for (Button b : new Button[] { login, register, changePassword, forgotPassword, bindGuest, bindFacebook }) {
			// The fragment handles every button click in onClick.
			b.setOnClickListener(this);
		}
	}

	private static String text(EditText input) {
		return input.getText().toString();
	}

	private void send(int type, String... values) {
		SdkManager.Request request = new SdkManager.Request();
		request.setRequestType(type);
		// Values are stored in the order they are passed.
		request.setContentValues(values);
		mManager.sdkRequest(mContext, request);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Types: 1 login, 7 register, 8 change password, 9 forgotten password, 10 guest binding,
		// 11 Facebook binding.
		if (v == login) {
			send(1, text(account), text(password));
		} else if (v == register) {
			// Marks the next finished login as a registration, so SdkManager reports the register
			// event.
			mManager.setRegistering(true);
			send(7, text(account), text(password), text(confirmPassword), text(email));
		} else if (v == changePassword) {
			send(8, text(account), text(password), text(newPassword), text(confirmPassword));
		} else if (v == forgotPassword) {
			send(9, text(account), text(email));
		} else if (v == bindGuest) {
			send(10, text(account), text(password), text(confirmPassword), text(email));
		} else if (v == bindFacebook) {
			// The result is matched below by resultCode, not by this request code.
			startActivityForResult(new Intent(mContext, FacebookActivity.class), 4031);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Constants.ActivityResult.COMMON_FACEBOOK_LOGIN) {
			// The Facebook user id from the "data" extra follows the four form values.
			send(11, text(account), text(password), text(confirmPassword), text(email), data.getStringExtra("data"));
		}
	}
}
