/*
 * Hosts a Cocos2d-x game screen and bridges its native code to an external SDK object, built-in
 * web views and an overlay text box. Native code calls the public methods to fetch device, package
 * and memory data as JSON strings and to start login, payment, web pages or text input. Those
 * methods post view and SDK work to the main looper. SDK and view callbacks store their data in
 * fields and hand it to native functions through runOnGLThread. onCreate must run first:
 * torlenorInit there fills the static state and creates sdkCall, which every other method reads.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.metal.clash.R;
import com.torlenor.sdk.SDKCall;
import com.torlenor.sdk.SDKCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The single activity instance is kept in the static mInstance so that static helpers can reach
 * context services; the Activity lifecycle calls are forwarded to sdkCall.
 */
@SuppressLint("ShowToast")
public class AppActivity extends Cocos2dxActivity{
	
	/**
	 * States for SDKInit; it begins at the first value, the init callback sets the other two, and
	 * the login methods act on it.
	 */
	private static final int SDK_INIT_ING = 0;
	private static final int SDK_INIT_SUCCESS = 1;
	private static final int SDK_INIT_FAILED = 2;
	
	//用于存储设备的Ip地址
	static String hostIPAdress = "0.0.0.0";
	/**
	 * Holds the last value computed by getDeviceData; sdkLogin passes it to the web login view, so
	 * it is 0 until getDeviceData has run once.
	 */
	public static int deviceID = 0;						//原MAC跟IMEI哈希值
	/**
	 * Set by the first back press and cleared by a timer 2000 ms later; a second press while it is
	 * true finishes the activity.
	 */
	private static Boolean isExit = false;						//双击退出标记
	private static DisplayMetrics displayMetrics = null;		//设备屏幕有关信息
	private static TelephonyManager telephonyManager = null;	//用于获取电话信息
	private static PackageManager packageManager = null;		//用于获取安装包信息
	private static PackageInfo packageInfo = null;				//用于获取安装包信息
	private static ApplicationInfo appInfo = null;				//用于获取安装包信息
	private static String torlenorPackageName = "";				//当前包名
	private static String torlenorChannel = "";							//当前分包名
	private static SDKCall sdkCall = null;						//实例化一个sdkcall对象
	/**
	 * Assigned in torlenorInit; static helpers such as getSDCardPath, getDeviceData and
	 * getMemoryData dereference it, so they need onCreate to have run.
	 */
	public static AppActivity mInstance = null;				//自身的全局实例
	public static Context mContext = null;						//自身的全局引用
	private String openWebUrl = "";								//打开网页的地址
	private String openWebData = "";							//打开功能界面的数据
	private String openIMEText = "";							//打开输入法的文字
	private int openIMEMaxlen = 10;								//打开输入法的最大字符数
	private boolean openIMEShow = false;						//打开输入法的显示状态
	private String installApkPath = "";							//需要安装APK的全路径
	private TorlenorInputFilter inputFilter = null;					//字数限制过滤器
	private TorlenorWebView torlenorWebView = null;					//WEB界面
	private TorlenorWebLogin torlenorWebLogin = null;					//WEB登录界面
	private EditText editText = null;							//输入框
	private TextWatcher imeWatcher = null;						//输入框的回调
	/**
	 * Each SDK callback writes its data here before posting to the GL thread, and the posted task
	 * reads the field when it runs rather than a captured copy.
	 */
	public String fastLoginCallbackData = "";					//SDK自动登录回调数据
	public String loginCallbackData = "";						//SDK登录回调数据
	public String logoutCallbackData = "";						//SDK注销回调数据
	public String payCallbackData = "";							//SDK支付返回数据
	public String bindAccountCallbackData = "";					//SDK账号绑定数据
	public String changeAccountCallbackData = "";				//SDK账号切换数据
	public String reloginCallbackData = "";						//SDK账号切换后重新登录数据
	private String floatButtonData = "";						//SDK浮点创建数据
	/**
	 * Once set to success it is never lowered, because a later false init result only counts when
	 * the state is not already success.
	 */
	private int SDKInit = SDK_INIT_ING;							//记录SDK初始化情况，0表示正在初始化中，1表示初始化成功，2表示初始化失败
	
	/* GG项目所有登录，支付函数调用接口列表 */
	private String bindAccountData = "";
	/**
	 * Each field passes one call's argument to the task posted on the main looper; the task reads
	 * the field when it runs, so it sends the latest value written.
	 */
	private String logoutData = "";
	private String payData = "";
	private String userCenterData = "";
	private String changeAccountData = "";
	private String registerData = "";
	private String loginData = "";
	private String levelupData = "";
	private String shareData = "";
	
	/* 初始化方法 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, then the IP lookup, then torlenorInit, then sdkInit; sdkInit
		// calls into sdkCall, which torlenorInit creates, so those two must keep this order.
		super.onCreate(savedInstanceState);
		// 设置横竖屏
		if(nativeIsLandScape()) {
			// The orientation comes from native code, and onConfigurationChanged applies it again
			// after every configuration change.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		// 保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 判断是否为调试包
		if(nativeIsDebug()) {
			// Only debug builds check the network; with no Wi-Fi or Ethernet a dialog that can't
			// be cancelled appears, and OK opens Wi-Fi settings and then ends the process, while
			// the rest of onCreate still runs behind the dialog.
			if(!isNetworkConnected()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Warning");
				builder.setMessage("Open Wifi for debuging...");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
						finish();
						System.exit(0);
					}
				});
				builder.setCancelable(false);
				builder.show();
			}
		}
		// 获取设备IP地址
		hostIPAdress = getHostIpAddress();
		// 初始化常用函数
		torlenorInit();
		// SDK相关初始化
		sdkInit(savedInstanceState);
	}
	
	/* 判断网络是否连接 */
	@SuppressLint({ "UseValueOf", "DefaultLocale" })
	private boolean isNetworkConnected() {
		// Returns true only when the active network is Wi-Fi or Ethernet, so a device on mobile
		// data alone counts as not connected.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			ArrayList<Integer> networkTypes = new ArrayList<Integer>();
			networkTypes.add(ConnectivityManager.TYPE_WIFI);
			try {
				// TYPE_ETHERNET is looked up by reflection; if the field does not exist it is
				// silently skipped and only Wi-Fi counts.
				Integer typeEthernet = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET").getInt(null);
				networkTypes.add(typeEthernet);
			} catch (NoSuchFieldException nsfe) {
			} catch (IllegalAccessException iae) {
				throw new RuntimeException(iae);
			}
			// No active network gives a null NetworkInfo and the method returns false.
			if (networkInfo != null && networkTypes.contains(networkInfo.getType()))
				return true;
		}
		return false;
	}
	
	/* 设备MAC地址 */
	public String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
		// Reads the MAC from the Wi-Fi connection info; getDeviceData uses it as the fallback
		// identity source.
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}
	
	/* 设备IP地址 */
	public String getHostIpAddress() {
		WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		// WifiInfo gives the IPv4 address as an int with the first octet in the lowest byte.
		int ip = wifiInfo.getIpAddress();
		return ((ip & 0xFF) + "." + ((ip >>>= 8) & 0xFF) + "." + ((ip >>>= 8) & 0xFF) + "." + ((ip >>>= 8) & 0xFF));
	}
	
	/* 返回设备IP地址，这里用供cocos2dx调用 */
	public static String getLocalIpAddress() {
		// Returns the value stored during onCreate; a network change after startup is not
		// reflected.
		return hostIPAdress;
	}
	
	/* 获取保存路径SDCARD位置 */
	@SuppressLint("SdCardPath") 
	public static String getSDCardPath() {
		String strSDCardPathString = null;
		// Uses the external storage root when it is mounted, otherwise the app's private data
		// directory built from the package name.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			strSDCardPathString = Environment.getExternalStorageDirectory().getPath();
		} else {
			strSDCardPathString = "/data/data/" + mInstance.getPackageName();
		}
		return strSDCardPathString;
	}
	
	/* 获取SDCardAndroidDataPath */
	@SuppressLint("SdCardPath") 
	public static String getDataPath() {
		String strSDCardPathString = null;
		// Same choice as getSDCardPath, but on mounted external storage it returns the
		// app-specific Android/data/<package> directory beneath the root.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			strSDCardPathString = Environment.getExternalStorageDirectory().getPath();
			strSDCardPathString = strSDCardPathString + "/Android/data/" + mInstance.getPackageName();
		} else {
			strSDCardPathString = "/data/data/" + mInstance.getPackageName();
		}
		return strSDCardPathString;
	}
	
	/* 返回当前初始包数据 */
	public static String getPackageData() {
		// packageInfo is filled in torlenorInit, so this needs onCreate to have run.
		int torlenorVersionCode = packageInfo.versionCode;
		String torlenorVersionName = packageInfo.versionName;
		JSONObject obj = new JSONObject();
		try {
			obj.put("channel", torlenorChannel);
			obj.put("versionCode", torlenorVersionCode);
			obj.put("versionName", torlenorVersionName);
			obj.put("packageName", torlenorPackageName);
			// 设置是否强制使用用户中心
			if (torlenorChannel.split("_")[1].equals("ADIPAY") || torlenorChannel.split("_")[1].equals("TAI")) {
				obj.put("loginByUserCenter", 1);
			} else {
				obj.put("loginByUserCenter", 0);
			}
			// 设置是否isObb
			if (torlenorChannel.split("_")[1].equals("EFUN") 
				|| torlenorChannel.split("_")[1].equals("IOSTAIWAN") 
				|| torlenorChannel.split("_")[1].equals("BEIMEI")) {
				// isobb is chosen the same way from the second channel segment, against a
				// different list of names.
				obj.put("isobb", 1);
			} else {
				obj.put("isobb", 0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}
	
	/* 返回当前设备信息 */
	public static String getDeviceData() {
		// The identity is the hash of the telephony device id, else the hash of the Wi-Fi MAC,
		// else 0; it is sent as a string and also kept in the static field.
		deviceID = 0;
		if (telephonyManager.getDeviceId() != null){
			deviceID = telephonyManager.getDeviceId().hashCode();
		} else {
			if (mInstance.getLocalMacAddress() != null) {
				deviceID = mInstance.getLocalMacAddress().hashCode();
			}
		}
		// A null model is replaced by the text "NULL", so the JSON always carries a string.
		String deviceDescribe = Build.MODEL;
		if (deviceDescribe==null){
			deviceDescribe = "NULL";
		}
		int deviceVersionCode = android.os.Build.VERSION.SDK_INT;
		String deviceVersionName = android.os.Build.VERSION.RELEASE;
		JSONObject obj = new JSONObject();
		try {
			obj.put("deviceID", "" + deviceID);
			obj.put("deviceDescribe", deviceDescribe);
			obj.put("deviceVersionCode", deviceVersionCode);
			obj.put("deviceVersionName", deviceVersionName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The result is logged at error level each time it is built.
		Log.e("getDeviceData", obj.toString());
		return obj.toString();
	}	
	
	/* 设置用户中心状态 */
	public static String getCenterState() {//根据渠道包状态进行用户中心按键显隐操作
		// Every key gets a default first, so any channel that matches no branch gets all buttons
		// hidden; only the first matching branch applies.
		JSONObject obj = new JSONObject();
		try {
			obj.put("shareBtnShow", 0);		//用户中心的分享按钮是否显示，1表示显示，0表示不显示
			obj.put("shareBtnName", "");	//用户中心分享按键的文字
			obj.put("show", 0);				//用户中心额外按键是否显示，1表示显示，0表示不显示
			obj.put("type", 0);				//用户中心额外按键的类型，1打开外部网页，2切换账号，3注销账号，4绑定账号
			obj.put("name", "");			//用户中心额外按钮的名称
			// The first test uses only the channel's second segment, while the later tests compare
			// the whole channel id case-insensitively.
			if (torlenorChannel.split("_")[1].equals("EFUN")) {
				obj.put("shareBtnShow", 1);
				obj.put("shareBtnName", mInstance.getString(R.string.torlenor_share));
			} else if (torlenorChannel.equalsIgnoreCase("10000031_IOSMOMO")) {
				obj.put("shareBtnShow", 1);
				obj.put("shareBtnName", mInstance.getString(R.string.torlenor_share));
				obj.put("show", 1);
				obj.put("type", 1);
				obj.put("name", mInstance.getString(R.string.torlenor_open_center));
			} else if (torlenorChannel.equalsIgnoreCase("10000030_ADOUWAN")) {
				obj.put("show", 1);
				obj.put("type", 1);
				obj.put("name", mInstance.getString(R.string.torlenor_open_center));
			} else if (torlenorChannel.equalsIgnoreCase("10000016_ADVIVO") || torlenorChannel.equalsIgnoreCase("10000018_ADCOOLPAD")) {
				obj.put("show", 1);					//切换账号
				obj.put("type", 2);
				obj.put("name", mInstance.getString(R.string.torlenor_change_account));
			} else if (torlenorChannel.equalsIgnoreCase("10000002_ADWDJ") || torlenorChannel.equalsIgnoreCase("10000021_ADWANPU")) {
				obj.put("show", 1);					//注销账号
				obj.put("type", 3);
				obj.put("name", mInstance.getString(R.string.torlenor_logout_account));
			} else if (torlenorChannel.equalsIgnoreCase("10000017_ADJIFENG")) {
				obj.put("show", 1);					//绑定账号
				obj.put("type", 4);
				obj.put("name", mInstance.getString(R.string.torlenor_bind_account));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}
	
	/* 获取内存情况 */
	public static String getMemoryData() {
		long totalMemory = 0;								// 当前设备总内存
		long usedMemory = 0;								// 当前游戏已使用的内存
		long freeMemory = 0;								// 系统剩余内存
		// 当前设备总内存
		try {
			FileReader fileReader = new FileReader("/proc/meminfo");
			BufferedReader reader = new BufferedReader(fileReader, 8192);
			// Only the first line of /proc/meminfo is read, which holds the total in kB, for
			// example "MemTotal: 2048000 kB".
			String memTotalLine = reader.readLine();
			String[] fields = memTotalLine.split("\\s+");
			for (String num : fields) {
				Log.i(memTotalLine, num + "/t");
			}
			// Splitting on whitespace gives ["MemTotal:", "2048000", "kB"], so fields[1] divided
			// by 1024 gives the total in MB, 2000 here; if reading fails, the total stays 0.
			totalMemory = Integer.parseInt(fields[1]) / 1024;
			reader.close();
			Log.e("totalMemory:", "" + totalMemory);
		} catch (IOException e) {
		}
		// 系统剩余内存
		ActivityManager actManger = (ActivityManager) mInstance.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		actManger.getMemoryInfo(memInfo);
		// availMem is in bytes, so two divisions by 1024 give MB.
		freeMemory = memInfo.availMem / 1024 / 1024;
		Log.e("freeMemory:", "" + freeMemory);
		// 当前游戏已使用的内存
		usedMemory = totalMemory - freeMemory;
		Log.e("useMemory:", "" + usedMemory);
		// 返回回调
		JSONObject obj = new JSONObject();
		try {
			obj.put("totalMemory", totalMemory);
			obj.put("usedMemory", usedMemory);
			obj.put("freeMemory", freeMemory);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}
	
	/* 打开默认浏览器，访问网页 */
	public void openTorlenorUrl(final String url) {
		// Hands the URL to whatever app handles ACTION_VIEW and does not post to the main looper,
		// unlike the web-view methods.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		mInstance.startActivity(i);
	}
	
	/* 打开WEB内置浏览器 */
	public void openTorlenorWeb(final String url, final String data) {
		// The URL and a JSON rectangle are stored in fields for the main-thread task; the JSON
		// needs the integer keys load, x, y, w and h.
		openWebUrl = url;
		openWebData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject rect = new JSONObject(openWebData);
					// The arguments passed are load, x+1, y+1, screen width−x−w, screen
					// height−y−h, w and h; for a 1280×720 screen and x=100, y=50, w=600, h=400
					// these are 101, 51, 580, 270, 600, 400. A missing key throws JSONException,
					// which is caught, and the page is not shown.
					torlenorWebView.setWebLayoutParams(rect.getInt("load"),
						rect.getInt("x") + 1,
						rect.getInt("y") + 1,
						displayMetrics.widthPixels - rect.getInt("x") - rect.getInt("w"),
						displayMetrics.heightPixels - rect.getInt("y") - rect.getInt("h"),
						rect.getInt("w"),
						rect.getInt("h"));
					torlenorWebView.loadUrl(openWebUrl);
					torlenorWebView.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/* 关闭WEB内置浏览器 */
	public void closeTorlenorWeb() {
		// Closing is also posted to the main looper, because the view must be changed on the UI
		// thread.
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				torlenorWebView.close();
			}
		});
	}
	
	/* 在指定位置打开输入法 */
	public void openTorlenorIME(String strText, int maxLen, boolean isShow) {
		//提取信息
		openIMEText = strText;
		// The arguments go through fields to the posted task, which configures the single shared
		// EditText created in torlenorInit.
		openIMEMaxlen = maxLen;
		openIMEShow = isShow;
		//设置位置
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				// 不显示时将输入框尺寸设为0
				if(openIMEShow) {
					// Visible mode gives the box full width across the top of the window.
					editText.setVisibility(View.VISIBLE);
					editText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
				} else {
					// Hidden mode keeps the box VISIBLE but sizes it 0×0, so it can still take
					// focus and keyboard input while nothing is drawn.
					editText.setVisibility(View.VISIBLE);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL);
					params.setMargins(0, 0, 0, 0);
					editText.setLayoutParams(params);
				}
				// 设置数据及输入法
				inputFilter.setMaxLen(openIMEMaxlen);
				// The new maximum length is set on the filter just before this setText, which
				// passes the text through the box's filters.
				editText.setText(openIMEText);
				CharSequence text = editText.getText();
				// Moves the cursor to the end of the preset text so typing appends to it.
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
				editText.requestFocus();
				InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// showSoftInput is called after requestFocus, because the keyboard attaches to the
				// focused view.
				imm.showSoftInput(editText, 0);
				// 回调设置
				editText.removeTextChangedListener(imeWatcher);
				// The previous watcher is removed first so only one watcher is attached; because
				// removal happens after setText, from the second call on the old watcher also
				// reports the preset text once.
				editText.addTextChangedListener(imeWatcher = new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						// Each edit sends native code the full current text together with the
						// count from the input filter, as JSON keys text and len.
						JSONObject obj = new JSONObject();
			            try {
			                obj.put("text", editText.getText().toString());
			                obj.put("len", inputFilter.countText(editText.getText().toString()));
			            } catch (JSONException e) {
			                e.printStackTrace();
			            }
						nativeIMEInput(obj.toString());
					}
				});
				// 点击回调，收回键盘等
				editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						boolean ret = false;
						// Either the Done action or an Enter key event ends input; event is null
						// for plain IME actions, hence the null check.
						if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
							InputMethodManager imm = (InputMethodManager) mInstance.getSystemService(Context.INPUT_METHOD_SERVICE);
                        	// The keyboard is hidden through the window token of the current
                        	// focus, and then the box is hidden with GONE, unlike the 0×0 hidden
                        	// mode.
                        	imm.hideSoftInputFromWindow(mInstance.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        	editText.clearFocus();
                        	editText.setVisibility(View.GONE);
                        	// 将获取的数据返回引擎
                    		JSONObject obj = new JSONObject();
                            try {
                                obj.put("text", editText.getText().toString());
                                obj.put("len", inputFilter.countText(editText.getText().toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            nativeIMEInput(obj.toString());
                			ret = true;
						}  
						// Returning true consumes the action only when input was finished; other
						// actions fall through to default handling.
						return ret;  
					}
				});  
			}
		});
	}
	
	/* 存入缓存 */
	public void copyCache(final String text){
		// Uses the text ClipboardManager and then shows a long toast on every copy.
		ClipboardManager clipboardManager = (ClipboardManager) mInstance.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setText(text);
		Toast.makeText(mContext, R.string.torlenor_copy_ok, Toast.LENGTH_LONG).show();
	}
	
	/* 开启下载 */
	public void downloadTorlenorApk(final String downloadUrl) {
		// Downloads into the Download folder under the getSDCardPath root through the update
		// manager; the browser fallback runs only when that path is null.
		TorlenorUpdateManager update = new TorlenorUpdateManager(mInstance);
		if (getSDCardPath() == null) {
			mInstance.openTorlenorUrl(downloadUrl);
		} else {
			update.UpdateAPP(downloadUrl, getSDCardPath() + "/Download/");
		}
	}
	
	/* 开启安装 */
	public void installTorlenorApk(final String apkFullPath) {
		// The path goes through a field to the main-thread task, which does nothing if the file
		// does not exist.
		installApkPath = apkFullPath;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				File apkfile = new File(installApkPath);
				if (apkfile.exists()) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
					mInstance.startActivity(i);
				}
			}
		});
	}
	
	/* 推送信息 */
	@SuppressLint("SdCardPath") 
	public void pushTorlenorMsg(String msgData) {
		// The message is written to notify.txt in the private data directory, and the file is
		// overwritten on each call.
		File f = new File("/data/data/" + mInstance.getPackageName() + "/notify.txt");
		try {
			if (!f.exists()) {
				f.createNewFile();
			}
			// FileWriter without append replaces the file's previous contents; failures are only
			// printed.
			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(f));
			bufferedWriter.write(msgData);
			bufferedWriter.newLine();
			bufferedWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The push service is started even when writing the file failed.
		Intent serviceIntent = new Intent(mInstance, TorlenorPushService.class);
		mInstance.startService(serviceIntent);
	}
	
	/* 应用重启 */
	public void restartApp() {
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				Intent i = mInstance.getBaseContext().getPackageManager().getLaunchIntentForPackage(mInstance.getBaseContext().getPackageName());
				// FLAG_ACTIVITY_CLEAR_TOP starts the launch activity afresh; System.exit right
				// after startActivity ends the current process.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mInstance.startActivity(i);
				System.exit(0);
			}
		});
	}
	
	/* 执行Activity生命周期方法 */
	@Override
	protected void onStart() {
		// Each lifecycle step calls the superclass first and then the matching sdkCall method.
		super.onStart();
		sdkCall.onStart();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		sdkCall.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdkCall.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The SDK pause is posted to run after this callback returns, and the engine pause goes to
		// the GL thread.
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.onPause();
			}
		});
		// 系统调用
		mInstance.runOnGLThread(new Runnable() {
	        @Override
	        public void run() {
	        	// Native pause runs on the GL thread, where the engine code lives.
	        	nativeOnPause();
	        }
	    });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Mirrors onPause: SDK resume on the main looper, engine resume on the GL thread.
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.onResume();
			}
		});
		// 系统调用
		mInstance.runOnGLThread(new Runnable() {
	        @Override
	        public void run() {
	        	nativeOnResume();
	        }
	    });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// sdkCall is notified after the superclass has run its destroy step.
		sdkCall.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The SDK is told about the configuration change before the native orientation is applied
		// again.
		super.onConfigurationChanged(newConfig);
		// 告诉调用横竖屏改变
		sdkCall.onConfigurationChanged(newConfig);
		// 设置横竖屏
		if(nativeIsLandScape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
	}
	
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		// The superclass handles the result only when the SDK reports that it did not.
		if(!sdkCall.onActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Forwards new intents to the SDK after the superclass records them.
		sdkCall.onNewIntent(intent);
	}

	/* 提示双击退出 */
	private void exitBy2Click() {
		// The first press shows a toast and starts a Timer that clears the flag after 2000 ms; a
		// press inside that window finishes the SDK and the activity.
		if (isExit == false) {
			isExit = true;
			Toast.makeText(this, R.string.torlenor_exit_notice, Toast.LENGTH_SHORT).show();
			// 利用Timer延迟恢复退出标记
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000);
		} else {
			sdkCall.finish();
			finish();
		}
	}
	
	/* 弹出退出窗口 */
	private void exitShow() {
		// This local dialog hides the static isExit field inside the method; OK finishes the
		// activity and Cancel only closes the dialog.
		final AlertDialog isExit = new AlertDialog.Builder(this).create();
		isExit.setTitle(mInstance.getString(R.string.torlenor_notice));
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case AlertDialog.BUTTON_POSITIVE:
					finish();
					break;
				case AlertDialog.BUTTON_NEGATIVE:
					isExit.cancel();
					break;
				}
			}
		};
		isExit.setButton(AlertDialog.BUTTON_POSITIVE, mInstance.getString(R.string.torlenor_sure), listener);
		isExit.setButton(AlertDialog.BUTTON_NEGATIVE, mInstance.getString(R.string.torlenor_cancel), listener);
		isExit.show();
	}
	
	/* 返回键退出应用，使其提示两次返回退出 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed; every other key returns false.
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A visible input box takes the first back press, which only hides it.
			if (editText != null && editText.getVisibility() == View.VISIBLE) {// 关闭输入框
				editText.setVisibility(View.GONE);
			} else {// 关闭Activity
				Handler handlerMain = new Handler(Looper.getMainLooper());
				handlerMain.post(new Runnable() {
					@Override
					public void run() {
						// Closes the web login view and then lets the SDK handle exit; the
						// double-press rule applies only when onExit returns false.
						torlenorWebLogin.close();
						if(!sdkCall.onExit()) {
							exitBy2Click();
						}
					}
				});
			}
			ret = true;
		}
		return ret;
	}
	
	/* 函数调用接口列表 */
	public static Object GetInstance() {
		// Returns the static instance so native code can call the instance methods.
		return mInstance;
	}
	
	/* 内部使用 */
	public void torlenorInit() {
		// 设置全局访问实例
		mInstance = this;
		// Sets the static instance and context first, because the SDK constructor and the
		// callbacks below use them.
		mContext = getContext();
		// 获取设备&应用信息
		displayMetrics = new DisplayMetrics();
		// Screen metrics are read once here; openTorlenorWeb uses the width and height to place
		// the web view.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		packageManager = getPackageManager();
		torlenorPackageName = getPackageName();
		try {
			// If the package lookup fails, the exception is only printed and packageInfo and
			// appInfo keep their previous values.
			packageInfo = packageManager.getPackageInfo(torlenorPackageName, 0);
			appInfo = packageManager.getApplicationInfo(torlenorPackageName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The channel comes from the manifest meta-data key WUYOUCHANNEL; the channel tests in
		// this class read it afterwards.
		torlenorChannel = appInfo.metaData.getString("WUYOUCHANNEL");
		// 内置浏览器实例化
		torlenorWebView = new TorlenorWebView(this);
		// Each overlay view is added to the window at 0×0, initialised with the screen size, and
		// then closed until it is needed.
		getWindow().addContentView(torlenorWebView, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL));
		torlenorWebView.init(this, displayMetrics.widthPixels, displayMetrics.heightPixels);
		torlenorWebView.close();
		// 登录界面实例化
		torlenorWebLogin = new TorlenorWebLogin(this);
		getWindow().addContentView(torlenorWebLogin, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL));
		// Web login results follow the same path as SDK logins: they are stored in
		// loginCallbackData and passed to nativeLogin on the GL thread.
		torlenorWebLogin.init(this, displayMetrics.widthPixels, displayMetrics.heightPixels, new TorlenorWebLogin.LoginCallBack()
		{
			@Override
			public void onLogin(String data)
			{
				loginCallbackData = data;
				mInstance.runOnGLThread(new Runnable() {
					@Override
					public void run()
					{
						nativeLogin(loginCallbackData);
					}
				});
			}
		});
		torlenorWebLogin.close();
		// 输入框及限制器
		editText = new EditText(this);
		// The input box starts full width, single-line, with Done as its IME action and plain text
		// input, and stays GONE until openTorlenorIME shows it.
		getWindow().addContentView(editText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		editText.setSingleLine(true);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.clearFocus();
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		// The starting length limit of 10 matches the default of openIMEMaxlen; openTorlenorIME
		// replaces it on each call.
		inputFilter = new TorlenorInputFilter();
		inputFilter.setMaxLen(10);
		InputFilter[] filters = {inputFilter};
		editText.setFilters(filters);
		editText.setVisibility(View.GONE);
		// SDK调用类实例化
		sdkCall = new SDKCall(mContext, mInstance, new SDKCallback() {
			// Account change, logout and relogin all hide the input box and close both web views
			// before telling native code, so no stale overlay stays over the new session.
			@Override
			public void sdkChangeAccount(String data) {
				changeAccountCallbackData = data;
				if (editText != null && editText.getVisibility() == View.VISIBLE) {
					editText.setVisibility(View.GONE);
				}
				torlenorWebView.close();
				torlenorWebLogin.close();
				mInstance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						nativeChangeAccount(changeAccountCallbackData);
					}
				});
			}
			@Override
			public void sdkLogout(String data) {
				logoutCallbackData = data;
				if (editText != null && editText.getVisibility() == View.VISIBLE) {
					editText.setVisibility(View.GONE);
				}
				torlenorWebView.close();
				torlenorWebLogin.close();
				mInstance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						nativeLogout(logoutCallbackData);
					}
				});
			}
			@Override
			public void sdkExit(Boolean state) {
				if (state) {
					finish();
				} else {
					if (torlenorChannel.equalsIgnoreCase("10000021_ADWANPU")) {
						exitShow();
					}
				}
			}
			@Override
			public void sdkInit(Boolean state) {
				// true moves the state to success; false moves it to failed with a toast only
				// while it has not yet succeeded.
				if (state) {
					SDKInit = SDK_INIT_SUCCESS;
				}
				if (SDKInit != SDK_INIT_SUCCESS && !state) {
					SDKInit = SDK_INIT_FAILED;
					Toast.makeText(mContext, R.string.torlenor_sdk_init_failed, Toast.LENGTH_LONG).show();
				}
			}
			@Override
			public void sdkFastLogin(String data) {
				// Login, fast-login, pay and bind results are passed unchanged to their native
				// functions on the GL thread.
				fastLoginCallbackData = data;
				mInstance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						nativeFastLogin(fastLoginCallbackData);
					}
				});
			}
			@Override
			public void sdkPay(String data) {
				payCallbackData = data;
				mInstance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						nativePay(payCallbackData);
					}
				});
			}
			@Override
			public void sdkLogin(String data) {
				loginCallbackData = data;
				mInstance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						nativeLogin(loginCallbackData);
					}
				});
			}
			@Override
			public void sdkRelogin(String data) {
				reloginCallbackData = data;
				if (editText != null && editText.getVisibility() == View.VISIBLE) {
					editText.setVisibility(View.GONE);
				}
				torlenorWebView.close();
				torlenorWebLogin.close();
				mInstance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						nativeRelogin(reloginCallbackData);
					}
				});
			}
			@Override
			public void sdkRestartApp() {
				// The SDK can trigger the same restart path used by restartApp.
				restartApp();
			}
			@Override
			public void callDestoryFloatButton() {
				destoryFloatButton();
			}
			@Override
			public void callShowFloatButton() {
				showFloatButton();
			}
			@Override
			public void callHideFloatButton() {
				hideFloatButton();
			}
			@Override
			public void callCreatFloatButton(String data) {
				creatFloatButton(data);
			}
			@Override
			public void sdkBindAccount(String data)
			{
				bindAccountCallbackData = data;
				mInstance.runOnGLThread(new Runnable(){
					@Override
					public void run() 
					{
						nativeBindAccount(bindAccountCallbackData);
					}
				});
			}
		});
	}
	
	/* GG项目所有登录，支付函数调用接口列表 */
	public void creatFloatButton(String data) {
		// All float-button calls, including those made from SDK callbacks, post to the main looper
		// before reaching sdkCall.
		floatButtonData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.createFloatButton(floatButtonData);
			}
		});
	}
	
	public void showFloatButton() {
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.showFloatButton();
			}
		});
	}
	
	public void hideFloatButton() {
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.hideFloatButton();
			}
		});
	}
	
	public void destoryFloatButton() {
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.destroyFloatButton();
			}
		});
	}
	
	/**
	 * Calls the SDK's init with no argument first, then with the saved state bundle.
	 */
	public void sdkInit(Bundle savedInstanceState) {
		sdkCall.init();
		sdkCall.init(savedInstanceState);
	}
	
	public void sdkFastLogin() {
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				// While init is pending, only a toast is shown; after a failure, a toast is shown
				// and init is retried, and the state changes only when the init callback reports
				// back.
				if (SDKInit == SDK_INIT_ING) {
					Toast.makeText(mContext, R.string.torlenor_sdk_init_waiting, Toast.LENGTH_LONG).show();
				} else if (SDKInit == SDK_INIT_FAILED) {
					Toast.makeText(mContext, R.string.torlenor_sdk_init_failed, Toast.LENGTH_LONG).show();
					sdkCall.init();
				} else {
					sdkCall.fastLogin();
				}
			}
		});
	}
	
	public void sdkLogin() {
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				if (SDKInit == SDK_INIT_ING) {
					Toast.makeText(mContext, R.string.torlenor_sdk_init_waiting, Toast.LENGTH_LONG).show();
				} else if (SDKInit == SDK_INIT_FAILED) {
					Toast.makeText(mContext, R.string.torlenor_sdk_init_failed, Toast.LENGTH_LONG).show();
					sdkCall.init();
				} else if (torlenorChannel.split("_")[1].equals("IOSTAIWAN")) {
					String url = "https://api.login-portal.example/index.php";
					torlenorWebLogin.open(url, deviceID);
				} else if (torlenorChannel.split("_")[1].equals("BEIMEI")) {
					String url = "https://apigd.login-portal.example/index.php";
					torlenorWebLogin.open(url, deviceID);
				} else {
					sdkCall.login();
				}
			}
		});
	}
	
	/**
	 * Bind, logout, pay, user-center, change-account and share calls each pass their data through
	 * a field to a main-looper task.
	 */
	public void sdkBindAccount(String data) {
		bindAccountData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.bindAccount(bindAccountData);
			}
		});
	}
	
	public void sdkLogout(String data) {
		logoutData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.logout(logoutData);
			}
		});
	}
	
	public void sdkPay(String data) {
		payData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.pay(payData);
			}
		});
	}
	
	public void sdkUserCenter(String data) {
		userCenterData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.userCenter(userCenterData);
			}
		});
	}
	
	public void sdkChangeAccount(String data) {
		changeAccountData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.changeAccount(changeAccountData);
			}
		});
	}
	
	public void sdkRegisterData(String data) {
		registerData = data;
		// Only one fixed channel id posts this call to the main looper; every other channel calls
		// the SDK on the calling thread.
		if (torlenorChannel.equalsIgnoreCase("10000021_ADWANPU")) {
			Handler handlerMain = new Handler(Looper.getMainLooper());
			handlerMain.post(new Runnable() {
				@Override
				public void run() {
					sdkCall.registerData(registerData);
				}
			});
		} else {
			sdkCall.registerData(registerData);
		}
	}
	
	@SuppressLint("SdCardPath")
	public void sdkLoginData(String data) {
		// 提取登录数据，存放于文本
		loginData = data;
		// Stores the login data in Message.txt in the private data directory, overwriting it, for
		// the online push service started below.
		File f = new File("/data/data/" + mInstance.getPackageName() + "/Message.txt");
		try {
			// The file is created before the JSON is parsed, so data lacking serverIP, sessionKey
			// or signKey leaves the file unwritten, and the exception is only printed.
			if (!f.exists()) {
				f.createNewFile();
			}
			// The written JSON combines the app version and channel with the three keys taken from
			// the input.
			JSONObject jsonData = new JSONObject(data);
			JSONObject jsonMessage = new JSONObject();
			jsonMessage.put("versionCode", packageInfo.versionCode);
			jsonMessage.put("versionName", packageInfo.versionName);
			jsonMessage.put("serverIP", jsonData.getString("serverIP"));
			jsonMessage.put("sessionKey", jsonData.getString("sessionKey"));
			jsonMessage.put("signKey", jsonData.getString("signKey"));
			jsonMessage.put("torlenorChannel", torlenorChannel);
			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(f));
			bufferedWriter.write(jsonMessage.toString());
			bufferedWriter.newLine();
			bufferedWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 启动在线推送服务
		Intent serviceIntent = new Intent(mInstance, TorlenorPushServiceOnline.class);
		// The online push service starts whether or not the file was written.
		mInstance.startService(serviceIntent);
		// 发送登录数据
		if (torlenorChannel.equalsIgnoreCase("10000021_ADWANPU")) {
			// Uses the same channel-based threading choice as sdkRegisterData.
			Handler handlerMain = new Handler(Looper.getMainLooper());
			handlerMain.post(new Runnable() {
				@Override
				public void run() {
					sdkCall.loginData(loginData);
				}
			});
		} else {
			sdkCall.loginData(loginData);
		}
	}
	
	/**
	 * Follows the same rule: main looper for one channel id, the calling thread for the others.
	 */
	public void sdkLevelupData(String data) {
		levelupData = data;
		if (torlenorChannel.equalsIgnoreCase("10000021_ADWANPU")) {
			Handler handlerMain = new Handler(Looper.getMainLooper());
			handlerMain.post(new Runnable() {
				@Override
				public void run() {
					sdkCall.levelupData(levelupData);
				}
			});
		} else {
			sdkCall.levelupData(levelupData);
		}
	}
	
	/**
	 * Always posted to the main looper, whatever the channel.
	 */
	public void sdkShareData(String data) {
		shareData = data;
		Handler handlerMain = new Handler(Looper.getMainLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				sdkCall.shareData(shareData);
			}
		});
	}
	
	/**
	 * Passed directly on the calling thread with no main-looper post.
	 */
	public void sdkExtraData(String data) {
		sdkCall.extraData(data);
	}
	
	/* SO函数回调调用 */
	private static native boolean nativeIsLandScape();
	/**
	 * Native functions supplied by the game's shared library; the callbacks above call the
	 * data-passing ones from the GL thread.
	 */
	private static native boolean nativeIsDebug();
	private static native void nativeFastLogin(String data);
	private static native void nativeLogin(String data);
	public static native void nativeRelogin(String data);
	private static native void nativeLogout(String data);
	private static native void nativeChangeAccount(String data);
	private static native void nativePay(String data);
	private static native void nativeBindAccount(String data);
	private static native void nativeIMEInput(String data);
	private static native void nativeOnResume();
	private static native void nativeOnPause();
}
