/*
 * Builds, all in code, an announcement panel: a title, a body box holding one centered game entry
 * or two stacked game entries, a scrolling notice text at the body's bottom, a close icon on the
 * body's top-right corner, a download button, and a checkbox with a tip under it. Each constructor
 * calls init (the one-argument one with NO_ATTRIBUTES), which reads custom resource attributes for
 * sizes and backgrounds and then creates and nests every child view. Pieces in the outer container
 * are chained by fixed ids: 3001 title, 3002 body, 3003 download button, 3004 checkbox. Each piece
 * is placed below the one before it. The game entries are built but not attached, so a caller
 * picks setOneGameAnnouncements or setTwoGameAnnouncements and then fills the views through the
 * getters.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;

/**
 * Fields hold the views that callers reach through getters, plus the three game containers that
 * the one-game and two-game setters attach after init has finished.
 */
public class BasePlatformAnnouncementsView extends BaseRelativeLayout {
	
	/**标题文字实例对象	 */
	private TextView titleTV;
	/**右上角关闭按钮实例对象	 */
	private ImageView CloseIV;
	/**隐藏勾选的复选框	 */
	private CustomCheckBox HiddenCheckBox;
	/**下载按钮实例对象	 */
	private Button downBtn;
	/**第一个游戏图标的实例对象 	 */
	private ImageView leftGameIV;
	/**第二个游戏图标的实例对象 	 */
	private ImageView rightGameIV;
	/**居中显示的游戏图标的实例对象 	 */
	private ImageView cententGameIV;
	
	/**公告内容文字实例对象	 */
	private TextView contentTV;
	
	//------------------均分布局公告介绍内容的实例对象--------------------------------
	/** 两个游戏时的均分布局容器   	  */
	private LinearLayout mbodyFirstLayout;
	/** 第一个游戏的布局   	*/
	private LinearLayout mOneLayout;
	/** 第二个游戏的布局   	 */
	private LinearLayout mOtherLayout;
	/** 单个游戏时居中显示的布局   	 */
	private RelativeLayout mCenterLayout;
	
	/** *********游戏介绍	 */
	
	private TextView gameOneTitleTV;
	/**
	 * Value views for the first of the two stacked games, each placed in its own row inside that
	 * game's scrolling text column.
	 */
	private TextView gameOneSizeTV;
	private TextView gameOneDescTV;
	
	/**
	 * Value views for the second stacked game, built the same way as the first game's and placed
	 * in the second row.
	 */
	private TextView gameTwoTitleTV;
	private TextView gameTwoSizeTV;
	private TextView gameTwoDescTV;

	
	/**
	 * Value views for the single centered game, used only after setOneGameAnnouncements attaches
	 * the centered layout.
	 */
	private TextView gameCenterTitleTV;
	private TextView gameCenterSizeTV;
	private TextView gameCenterDescTV;
	
	
	
	/** 公告主体布局	 */
	private RelativeLayout bodyLayout;
	
	/**
	 * Every constructor runs the base constructor before init, because init reads the inherited
	 * mContext, marginSize, isPhone and index while building.
	 */
	public BasePlatformAnnouncementsView(Context context, AttributeSet attrs,
                                         int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * Constructor used when the view is inflated from XML; the XML attributes choose which
	 * optional parts init builds.
	 */
	public BasePlatformAnnouncementsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	/**
	 * Code-created instances pass the inherited NO_ATTRIBUTES value to init in place of XML
	 * attributes.
	 */
	public BasePlatformAnnouncementsView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	/***
	 * 获取资源文件中的布局,及各个控件默认数值.
	 * 
	 * @param attrs
	 *            在布局xml中定义的属性,会覆盖默认数值
	 */
	private void init(AttributeSet attrs) {
		//定义主体按钮布局
		RelativeLayout commonButtonLayout = new RelativeLayout(mContext);
		//定义标题文字
		titleTV = new TextView(mContext);
		//定义右上角的关闭按钮
		CloseIV = new ImageView(mContext);
		//定义下载按钮
		downBtn = new Button(mContext);
		//定义左侧游戏图标
		leftGameIV = new ImageView(mContext);
		//定义右侧游戏图标
		rightGameIV = new ImageView(mContext);
		//居中显示的游戏图标
		cententGameIV = new ImageView(mContext);
		//游戏公告--上下分布式公告内容
		contentTV = new TextView(mContext);
		
		
		
		/** *********均分布局（定义游戏容器与详细内容）	 */
		
		mOneLayout = new LinearLayout(mContext);
		
		// The three game containers are fields because they are attached to the body later, by the
		// setters, not inside init.
		mOtherLayout = new LinearLayout(mContext);
		
		mCenterLayout = new RelativeLayout(mContext);
		
		// Value text views are created up front so the getters never return null, even before
		// their parent rows exist further down.
		gameOneTitleTV = new TextView(mContext);
		gameOneSizeTV = new TextView(mContext);
		gameOneDescTV = new TextView(mContext);
		
		gameTwoTitleTV = new TextView(mContext);
		gameTwoSizeTV = new TextView(mContext);
		gameTwoDescTV = new TextView(mContext);
		
		gameCenterTitleTV = new TextView(mContext);
		gameCenterSizeTV = new TextView(mContext);
		gameCenterDescTV = new TextView(mContext);
		
		
		
		
		
		//关闭按钮的资源文件
		int bodyRightCloseIconBgResId = -2;
		// -2 marks a resource id that no attribute supplied. Lookups default to 0 when an
		// attribute is absent, so only a non-zero result replaces the marker, and later checks
		// compare against -2.
		int bodyLayoutBgResId = -2;
		//下载按钮的资源文件
		int downLoadBtnBgResId = -2;
		//自定义复选框
		String [] checkBoxRes = null;
		//标题资源内容
		int titleValueResStringId = -2;
		//预定义一个主体容器宽度
		String bodyLayoutWidth = null;
		
		//关闭按钮宽度
		String bodyRightCloseIconWidth = null;		
		//下载按钮宽度
		String downLoadBtnWidth = null;		
		//复选框宽度
		String checkBoxWidth = null;
		//游戏图标宽度
		String gameIconIVWidth = null;
		
		
		
		
		//主体高度
		String [] bodyLayoutHeight =  null;
		//关闭按钮高度
		String [] bodyRightCloseIconHeight = null;	
		//下载按钮的高度
		String [] downLoadBtnHeight = null;
		//复选框高度
		String [] checkBoxHeight = null;
		//游戏图标高度
		String [] gameIconIVHeight = null;
		
		//读取布局高度属性,其值未被使用
		attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsHeight", 0);
		
		// The outer container fills this view, and every other piece is laid out inside it, not in
		// this view directly.
		android.widget.RelativeLayout.LayoutParams prams =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
		prams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(commonButtonLayout,prams);
		
		
		//------------------顶部布局----------------------------------
		int resId = 
				attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
						"enmultiPlatformAnnouncementsTitleValue", 0);
		
		// A zero result means the attribute is absent, so titleValueResStringId keeps -2 and the
		// title view is never added.
		if(resId!=0)
		{
			titleValueResStringId = resId;
		}
		
		// Heights are read as string arrays and later indexed with the inherited index, while
		// widths are single strings that are later resolved together with the computed height.
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsBodyLayoutHeight", 0);
		if(resId!=0)
		{
			bodyLayoutHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsBodyLayoutWidth", 0);
		if(resId!=0)
		{
			bodyLayoutWidth = mContext.getResources().getString(resId);
		}
		// A custom body background replaces the marker here; otherwise a default drawable is
		// looked up by name when the background is applied.
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsBodyLayoutBackground", 0);
		if(resId!=0)
		{
			bodyLayoutBgResId = resId;
		}
		
		// Game icon sizes use the same array-plus-string pair; these sizes are shared by the icons
		// in all three game rows.
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsGameIconIVHeight", 0);
		if(resId!=0)
		{
			gameIconIVHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsGameIconIVWidth", 0);
		if(resId!=0)
		{
			gameIconIVWidth = mContext.getResources().getString(resId);
		}
		
		// Close icon sizes and background follow; the icon is built only when all three of these
		// values are found.
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsBodyRightCloseIconHeight", 0);
		if(resId!=0)
		{
			bodyRightCloseIconHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsBodyRightCloseIconWidth", 0);
		if(resId!=0)
		{
			bodyRightCloseIconWidth = mContext.getResources().getString(resId);
		}
		//关闭按钮资源文件
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsBodyRightCloseIconBackground", 0);
		if(resId!=0)
		{
			bodyRightCloseIconBgResId = resId;
		}
		
		
		//下载按钮高度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsDownLoadBtnHeight", 0);
		// Download button height array, width string and background are read here; the button is
		// attached only if all three are present.
		if(resId!=0)
		{
			downLoadBtnHeight = mContext.getResources().getStringArray(resId);
		}
		//下载按钮宽度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsDownLoadBtnWidth", 0);
		if(resId!=0)
		{
			downLoadBtnWidth = mContext.getResources().getString(resId);
		}
		//下载按钮资源文件
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsDownLoadBtnBackground", 0);
		if(resId!=0)
		{
			downLoadBtnBgResId = resId;
		}
		//复选框资源文件
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsCheckBoxBtnBackground", 0);
		// The checkbox array holds drawable names: entry 0 for the normal state and entry 1 for
		// the focused state, so it needs at least two entries.
		if(resId!=0)
		{
			checkBoxRes = mContext.getResources().getStringArray(resId);
		}
		
		//复选框高度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsCheckBoxBtnHeight", 0);
		if(resId!=0)
		{
			checkBoxHeight =			
					mContext.getResources().getStringArray(resId);
		}
		//复选框宽度
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", 
				"enmultiAnnounceMentsCheckBoxBtnWidth", 0);
		if(resId!=0)
		{
			checkBoxWidth = mContext.getResources().getString(resId);
		}
		
		
		
		//---------------------------------------
		
		
		titleTV.setId(3001);
		// Without a title attribute the title is never added, so the later BELOW 3001 rules find
		// no sibling and those views start at the container's top.
		if(titleValueResStringId!=-2)
		{
			titleTV.setText(titleValueResStringId);
			titleTV.getPaint().setFakeBoldText(true);
			// The title color is found by resource name, not by attribute, so it is the same for
			// every instance.
			titleTV.setTextColor(getResources().
					getColor(EfunResourceUtil.findColorIdByName(mContext, 
							"efun_platform_en_multi_platform_announcements_title_value_color")));
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			// Non-phone screens get a larger size: 32 sp instead of 24 sp. The notice text,
			// download button and tip text follow the same pattern.
			if(!isPhone)
			{
				titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
			
			android.widget.RelativeLayout.LayoutParams prams1 =
					new android.widget.RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
			
			// The top margin is four margin units; with a marginSize of 10 px the title starts 40
			// px from the container's top.
			prams1.setMargins(0, marginSize*4, 0, 0);
			prams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			commonButtonLayout.addView(titleTV,prams1);
		}
		
		

		//------------------内容布局----------------------------------
		int bheight=-1,bwidth=-1;
		bodyLayout = new RelativeLayout(mContext);
		bodyLayout.setId(3002);
		// The body is attached only when both its height array and its width string exist.
		// Otherwise bheight and bwidth stay -1, the value of MATCH_PARENT, and the containers
		// sized from them below inherit that.
		if(bodyLayoutHeight!=null&&bodyLayoutWidth!=null){
			// The width is computed from the height just obtained, so the height must be resolved
			// first.
			bheight = getWidgetHeight(bodyLayoutHeight[index]);
			bwidth = getWidgetWidth(bheight, bodyLayoutWidth);
			
			android.widget.RelativeLayout.LayoutParams prams1 =
					new android.widget.RelativeLayout.LayoutParams(
							bwidth,
							bheight);
			prams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			prams1.addRule(RelativeLayout.BELOW,3001);
			prams1.setMargins(0, marginSize/4, 0, 0);
			commonButtonLayout.addView(bodyLayout,prams1);
		}
		// The background is set even when the body was not attached. A missing attribute falls
		// back to a drawable looked up by name.
		bodyLayout.setBackgroundDrawable(mContext.getResources().getDrawable(bodyLayoutBgResId != -2 ? bodyLayoutBgResId :
				EfunResourceUtil.findDrawableIdByName(
						mContext, 
						"efun_platform_en_multi_platform_announcements_bodylayout_bd")));

		
		
		
		//游戏图标
		int gameIconHeight = -1;
		int gameIconWidth = -1;
		
		// Without both icon sizes the icons keep -1 (MATCH_PARENT), and so do the heights of the
		// text columns beside them, because those columns use gameIconHeight.
		if(gameIconIVHeight!=null&&gameIconIVWidth!=null){
			gameIconHeight = getWidgetHeight(gameIconIVHeight[index]);
			gameIconWidth = getWidgetWidth(gameIconHeight, gameIconIVWidth);
			
		}
		
		
		/** ***********均分游戏显示第一个游戏内容	 */
		mbodyFirstLayout = new LinearLayout(mContext);
		// Two-game container: a vertical stack of two rows given the body width. Only
		// setTwoGameAnnouncements attaches it.
		android.widget.LinearLayout.LayoutParams pramss =
				new android.widget.LinearLayout.LayoutParams(
						bwidth,
						LayoutParams.WRAP_CONTENT);
		mbodyFirstLayout.setGravity(Gravity.CENTER_VERTICAL);
		mbodyFirstLayout.setOrientation(LinearLayout.VERTICAL);
		mbodyFirstLayout.setLayoutParams(pramss);
		
		
		mOneLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss1 =
				new android.widget.LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
		// The first row's top margin is marginSize*3/2, and the second row uses marginSize as the
		// gap between the rows. With a marginSize of 20 px that is 30 px above the first row and
		// 20 px between the rows.
		pramss1.setMargins(marginSize/2,marginSize*3/2,marginSize/2,0);
		mOneLayout.setBackgroundDrawable(mContext.getResources().getDrawable(
				EfunResourceUtil.findDrawableIdByName(
						mContext, 
						"efun_platform_en_multi_announce_icon_bg")));
		mbodyFirstLayout.addView(mOneLayout,pramss1);
		
		android.widget.LinearLayout.LayoutParams pramss2 =
				new android.widget.LinearLayout.LayoutParams(
						gameIconWidth,
						gameIconHeight);
		// A quarter margin on each side of the icon keeps it inside the row's background; with a
		// marginSize of 20 px that is 5 px.
		pramss2.setMargins(marginSize/4,marginSize/4,marginSize/4,marginSize/4);
		mOneLayout.addView(leftGameIV,pramss2);
		LinearLayout mOneGameBodyLayout = new LinearLayout(mContext);
		mOneGameBodyLayout.setOrientation(LinearLayout.VERTICAL);
		// Width 0 with weight 1 gives the text column all the row width left after the icon and
		// margins. Its height equals the icon height, so long text scrolls instead of making the
		// row taller.
		android.widget.LinearLayout.LayoutParams pramss3 = new android.widget.LinearLayout.LayoutParams(
				0,
				gameIconHeight,1);
		pramss3.setMargins(marginSize/2, 0, 0, 0);
		pramss3.gravity = Gravity.CENTER_VERTICAL;
		mOneLayout.addView(mOneGameBodyLayout,pramss3);
		// A ScrollView accepts a single direct child, so the title, size and description rows go
		// into one vertical LinearLayout placed inside it.
		ScrollView mOneScrollView = new ScrollView(mContext);
		android.widget.LinearLayout.LayoutParams pramss4 =
				new android.widget.LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
		mOneGameBodyLayout.addView(mOneScrollView,pramss4);
		LinearLayout mOneGameBodyLayout2 = new LinearLayout(mContext);
		android.widget.LinearLayout.LayoutParams pramss5 
		= new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOneGameBodyLayout2.setOrientation(LinearLayout.VERTICAL);
		mOneScrollView.addView(mOneGameBodyLayout2,pramss5);
		LinearLayout mOneGameTitleLayout = new LinearLayout(mContext);
		mOneGameTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss6 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOneGameBodyLayout2.addView(mOneGameTitleLayout,pramss6);
		
		TextView gameOneTitleNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams1 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameOneTitleNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mOneGameTitleLayout.addView(gameOneTitleNav,prams1);
		
		RelativeLayout.LayoutParams prams2 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		// Title and size start empty, and the caller fills them through getGameOneTitleTV and
		// getGameOneSizeTV.
		gameOneTitleTV.setText("");
		gameOneTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mOneGameTitleLayout.addView(gameOneTitleTV,prams2);
		
		LinearLayout mOneGameSizeLayout = new LinearLayout(mContext);
		mOneGameSizeLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss7 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOneGameBodyLayout2.addView(mOneGameSizeLayout,pramss7);
		
		TextView gameOneSizeNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams3 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameOneSizeNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mOneGameSizeLayout.addView(gameOneSizeNav,prams3);
		
		RelativeLayout.LayoutParams prams4 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameOneSizeTV.setText("");
		gameOneSizeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mOneGameSizeLayout.addView(gameOneSizeTV,prams4);
		LinearLayout mOneGameDescLayout = new LinearLayout(mContext);
		mOneGameDescLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss8 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOneGameBodyLayout2.addView(mOneGameDescLayout,pramss8);
		
		TextView gameOneDescNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams5 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);		
		gameOneDescNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mOneGameDescLayout.addView(gameOneDescNav,prams5);
		
		RelativeLayout.LayoutParams prams6 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameOneDescTV.setText("fasfasdfsadfasdfsdagxb fa");
		gameOneDescTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mOneGameDescLayout.addView(gameOneDescTV,prams6);
		
		
		
		// The second row repeats the first row's structure: an icon, a weighted scrolling column,
		// and title, size and description rows.
		mOtherLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss9 =
				new android.widget.LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
		// Only a single margin unit sits above this row, because it follows the first row in the
		// same vertical stack.
		pramss9.setMargins(marginSize/2, marginSize, marginSize/2, 0);
		mOtherLayout.setBackgroundDrawable(mContext.getResources().getDrawable(
				EfunResourceUtil.findDrawableIdByName(
						mContext, 
						"efun_platform_en_multi_announce_icon_bg")));
		mbodyFirstLayout.addView(mOtherLayout,pramss9);
		
		rightGameIV.setId(3006);
		android.widget.LinearLayout.LayoutParams pramss10
		= new android.widget.LinearLayout.LayoutParams(
				gameIconWidth,
				gameIconHeight);
		pramss10.setMargins(marginSize/4,marginSize/4,marginSize/4,marginSize/4);
		mOtherLayout.addView(rightGameIV,pramss10);
		
		
		
		LinearLayout mOtherGameBodyLayout = new LinearLayout(mContext);
		mOtherGameBodyLayout.setOrientation(LinearLayout.VERTICAL);
		// As in the first row, a zero width with weight 1 makes the column fill the space next to
		// rightGameIV.
		android.widget.LinearLayout.LayoutParams pramss11 = new android.widget.LinearLayout.LayoutParams(
				0,
				gameIconHeight,1);
		pramss11.setMargins(marginSize/2, 0, 0, 0);
		pramss11.gravity = Gravity.CENTER_VERTICAL;
		mOtherLayout.addView(mOtherGameBodyLayout,pramss11);
		ScrollView mOtherScrollView = new ScrollView(mContext);
		android.widget.LinearLayout.LayoutParams pramss12 =
				new android.widget.LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
		mOtherGameBodyLayout.addView(mOtherScrollView,pramss12);
		LinearLayout mOtherGameBodyLayout2 = new LinearLayout(mContext);
		android.widget.LinearLayout.LayoutParams pramss13 
		= new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOtherGameBodyLayout2.setOrientation(LinearLayout.VERTICAL);
		mOtherScrollView.addView(mOtherGameBodyLayout2,pramss13);
		LinearLayout mOtherGameTitleLayout = new LinearLayout(mContext);
		mOtherGameTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss14 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOtherGameBodyLayout2.addView(mOtherGameTitleLayout,pramss14);
		
		TextView gameOtherTitleNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams7 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);		
		gameOtherTitleNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mOtherGameTitleLayout.addView(gameOtherTitleNav,prams7);
		
		RelativeLayout.LayoutParams prams8 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		gameTwoTitleTV.setText("");
		gameTwoTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mOtherGameTitleLayout.addView(gameTwoTitleTV,prams8);
		
	
		LinearLayout mOtherGameSizeLayout = new LinearLayout(mContext);
		mOtherGameSizeLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss15 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOtherGameBodyLayout2.addView(mOtherGameSizeLayout,pramss15);
		
		TextView gameOtherSizeNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams9 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);		
		gameOtherSizeNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mOtherGameSizeLayout.addView(gameOtherSizeNav,prams9);
		
		RelativeLayout.LayoutParams prams10 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		// The second game's title and size also start empty, for getGameTwoTitleTV and
		// getGameTwoSizeTV to fill.
		gameTwoSizeTV.setText("");
		gameTwoSizeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mOtherGameSizeLayout.addView(gameTwoSizeTV,prams10);
		LinearLayout mOtherGameDescLayout = new LinearLayout(mContext);
		mOtherGameDescLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss16 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mOtherGameBodyLayout2.addView(mOtherGameDescLayout,pramss16);
		
		TextView gameOtherDescNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams11 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);		
		gameOtherDescNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mOtherGameDescLayout.addView(gameOtherDescNav,prams11);
		
		RelativeLayout.LayoutParams prams12 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameTwoDescTV.setText("fasfasdfsadfasdfsdagxb fa");
		gameTwoDescTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mOtherGameDescLayout.addView(gameTwoDescTV,prams12);
		
		
		
		
		/** **************单个游戏居中显示的布局	 */
		RelativeLayout.LayoutParams prams13 =
				new android.widget.RelativeLayout.LayoutParams(
						bwidth,
						bheight*3/5);
		// The single-game box is centered in the body, at body width and three fifths of body
		// height, so a bheight of 500 gives 300. With bheight at -1, integer math gives -3/5 = 0,
		// so the box gets zero height.
		prams13.addRule(RelativeLayout.CENTER_IN_PARENT);
		mCenterLayout.setLayoutParams(prams13);
		
		LinearLayout mConterBodyLayout = new LinearLayout(mContext);
		mConterBodyLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss17 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mConterBodyLayout.setBackgroundDrawable(mContext.getResources().getDrawable(
				EfunResourceUtil.findDrawableIdByName(
						mContext, 
						"efun_platform_en_multi_announce_icon_bg")));
		// These margins go on prams13, the params object mCenterLayout already holds, not on the
		// inner row's pramss17.
		prams13.setMargins(marginSize/2, 0, marginSize/2, 0);
		mCenterLayout.addView(mConterBodyLayout,pramss17);
		cententGameIV.setId(3007);
		android.widget.LinearLayout.LayoutParams pramss18
		= new android.widget.LinearLayout.LayoutParams(
				gameIconWidth,
				gameIconHeight);
		pramss18.setMargins(marginSize/4,marginSize/4,marginSize/4,marginSize/4);
		// The centered row uses the same icon size and quarter margins as the stacked rows, so
		// icons look the same in both layouts.
		mConterBodyLayout.addView(cententGameIV,pramss18);
		LinearLayout mCenterGameBodyLayout = new LinearLayout(mContext);
		mCenterGameBodyLayout.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 with zero width again lets the centered text column fill the row beside
		// cententGameIV at icon height.
		android.widget.LinearLayout.LayoutParams pramss19 = new android.widget.LinearLayout.LayoutParams(
				0,
				gameIconHeight,1);
		pramss19.setMargins(marginSize/2, 0, 0, 0);
		pramss19.gravity = Gravity.CENTER_VERTICAL;
		mConterBodyLayout.addView(mCenterGameBodyLayout,pramss19);
		ScrollView mCenterScrollView = new ScrollView(mContext);
		android.widget.LinearLayout.LayoutParams pramss20 =
				new android.widget.LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
		mCenterGameBodyLayout.addView(mCenterScrollView,pramss20);
		LinearLayout mCenterGameBodyLayout2 = new LinearLayout(mContext);
		android.widget.LinearLayout.LayoutParams pramss21 
		= new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mCenterGameBodyLayout2.setOrientation(LinearLayout.VERTICAL);
		mCenterScrollView.addView(mCenterGameBodyLayout2,pramss21);
		LinearLayout mCenterGameTitleLayout = new LinearLayout(mContext);
		mCenterGameTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss22 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mCenterGameBodyLayout2.addView(mCenterGameTitleLayout,pramss22);
		
		TextView gameCenterTitleNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams14 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameCenterTitleNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mCenterGameTitleLayout.addView(gameCenterTitleNav,prams14);
		
		RelativeLayout.LayoutParams prams15 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameCenterTitleTV.setText("");
		gameCenterTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mCenterGameTitleLayout.addView(gameCenterTitleTV,prams15);
			
		LinearLayout mCenterGameSizeLayout = new LinearLayout(mContext);
		mCenterGameSizeLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss23 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mCenterGameBodyLayout2.addView(mCenterGameSizeLayout,pramss23);
		
		TextView gameCenterSizeNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams16 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameCenterSizeNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mCenterGameSizeLayout.addView(gameCenterSizeNav,prams16);
		
		RelativeLayout.LayoutParams prams17 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		// The center game's size starts empty, for getGameCenterSizeTV to fill.
		gameCenterSizeTV.setText("");
		gameCenterSizeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mCenterGameSizeLayout.addView(gameCenterSizeTV,prams17);
		LinearLayout mCenterGameDescLayout = new LinearLayout(mContext);
		mCenterGameDescLayout.setOrientation(LinearLayout.HORIZONTAL);
		android.widget.LinearLayout.LayoutParams pramss24 = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mCenterGameBodyLayout2.addView(mCenterGameDescLayout,pramss24);
		
		TextView gameCenterDescNav = new TextView(mContext);
		RelativeLayout.LayoutParams prams18 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);		
		gameCenterDescNav.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mCenterGameDescLayout.addView(gameCenterDescNav,prams18);
		
		RelativeLayout.LayoutParams prams19 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		gameCenterDescTV.setText("fasfasdfsadfasdfsdagxb fa");
		gameCenterDescTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mCenterGameDescLayout.addView(gameCenterDescTV,prams19);
		
		
		
		/** **************主体底部的公告内容区域	 */
		RelativeLayout mNoticesLayout = new RelativeLayout(mContext);
		// The notice area is two thirds of body width and one fifth of body height, pinned to the
		// body's bottom edge. With bwidth 600 and bheight 500 that is 400 by 100. When the body
		// sizes are -1, both divisions give 0.
		RelativeLayout.LayoutParams prams20 =
				new android.widget.RelativeLayout.LayoutParams(
						bwidth*2/3,
						bheight/5);
		prams20.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		prams20.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The bottom margin of two units lifts the notice area off the body's lower edge.
		prams20.setMargins(0, 0, 0, marginSize*2);
		bodyLayout.addView(mNoticesLayout,prams20);
		
		contentTV.setText("");
		contentTV.getPaint().setFakeBoldText(true);
		contentTV.setTextColor(getResources().
				getColor(EfunResourceUtil.findColorIdByName(mContext,
						"efun_platform_en_multi_platform_announcements_content_tv_value_color")));
		contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		if(!isPhone){
			contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		mNoticesLayout.addView(contentTV);
		// ScrollingMovementMethod lets the notice text scroll inside its fixed-size area, so
		// longer text is not simply cut off.
		contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		
		
		
		/** **************让close按钮右上对齐顶部布局	 */
		RelativeLayout bodyRightIconLayout = new RelativeLayout(mContext);
		/** 关闭按钮	 */
		int height,width;
		// The close icon appears only when its background, height array and width string were all
		// supplied; otherwise CloseIV exists but has no parent.
		if(bodyRightCloseIconBgResId!=-2&&
				bodyRightCloseIconHeight!=null&&
				bodyRightCloseIconWidth!=null)
		{
			CloseIV.setBackgroundResource(bodyRightCloseIconBgResId);
			height = getWidgetHeight(bodyRightCloseIconHeight[index]);
			width = getWidgetWidth(height, bodyRightCloseIconWidth);
			
			
			// The wrapper is the body width plus one icon width and is centered, so the
			// right-aligned icon straddles the body's right edge. With bwidth 600 and an icon 40
			// px wide, the wrapper is 640 px and the icon spans from 20 px inside to 20 px outside
			// the edge.
			android.widget.RelativeLayout.LayoutParams prams21 =
					new android.widget.RelativeLayout.LayoutParams(
							bwidth+width,
							height);
			prams21.addRule(RelativeLayout.CENTER_HORIZONTAL);
			prams21.addRule(RelativeLayout.BELOW, 3001);
			commonButtonLayout.addView(bodyRightIconLayout,prams21);
			
			
			RelativeLayout.LayoutParams prams22 = 
					new RelativeLayout.LayoutParams(width, height);
			prams22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			bodyRightIconLayout.addView(CloseIV, prams22);
		}
		
		
		/** **************下载按钮位于主体布局下方	 */
		downBtn.setId(3003);
		// The id is set even when the button is not attached. In that case the checkbox row's
		// BELOW 3003 rule finds no sibling.
		if(downLoadBtnBgResId!=-2&&
			downLoadBtnHeight!=null&&
			downLoadBtnWidth!=null)
		{
			downBtn.setBackgroundResource(downLoadBtnBgResId);
			height = getWidgetHeight(downLoadBtnHeight[index]);
			width = getWidgetWidth(height, downLoadBtnWidth);
			
			
			android.widget.RelativeLayout.LayoutParams prams21 =
					new android.widget.RelativeLayout.LayoutParams(
							width,
							height);
			prams21.addRule(RelativeLayout.CENTER_HORIZONTAL);
			prams21.addRule(RelativeLayout.BELOW,3002);
			prams21.setMargins(0, marginSize, 0, 0);
			commonButtonLayout.addView(downBtn,prams21);
		}
		// Text, gravity and style are applied whether or not the button was attached, with the
		// text looked up by resource name.
		downBtn.setText(
				EfunResourceUtil.findStringByName(mContext,
						"efun_platform_en_multi_platform_announcements_download_button_value"));
		downBtn.setGravity(Gravity.CENTER);
		downBtn.getPaint().setFakeBoldText(true);
		downBtn.setTextColor(Color.WHITE);
		
		// As with the title, the button text is 24 sp on phones and 32 sp on other screens.
		downBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		if(!isPhone)
		{
			downBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
		}
		
		/** **************下载 与 复选框的布局	 */
		RelativeLayout mCheckBoxLayout = new RelativeLayout(mContext);
		
		// The row wraps its content and sits centered below the download button, separated from it
		// by one margin unit.
		android.widget.RelativeLayout.LayoutParams prams21 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		prams21.addRule(RelativeLayout.CENTER_HORIZONTAL);
		prams21.addRule(RelativeLayout.BELOW,3003);
		prams21.setMargins(0, marginSize, 0, 0);
		commonButtonLayout.addView(mCheckBoxLayout,prams21);
		// Without all three checkbox values HiddenCheckBox stays null, and getHiddenCheckBox
		// returns null.
		if(checkBoxRes!=null&&checkBoxHeight!=null&&checkBoxWidth!=null)
		{
			int normal = EfunResourceUtil.findDrawableIdByName(mContext, checkBoxRes[0]);
			int focues = EfunResourceUtil.findDrawableIdByName(mContext, checkBoxRes[1]);
			HiddenCheckBox = new CustomCheckBox(mContext, normal, focues);
			HiddenCheckBox.setId(3004);
			
			// The checkbox height is taken from the array at the inherited index, and the width is
			// then resolved from that height.
			height = getWidgetHeight(checkBoxHeight[index]);
			width = getWidgetWidth(height, checkBoxWidth);
			
			
			android.widget.RelativeLayout.LayoutParams prams22 =
				new android.widget.RelativeLayout.LayoutParams(
						width,
						height);
			mCheckBoxLayout.addView(HiddenCheckBox,prams22);
		}
		
	
		//复选框右侧的提示文字
		TextView checkBoxTV = new TextView(mContext);
		// The tip text is looked up by resource name and is added whether or not the checkbox
		// exists.
		checkBoxTV.setText(
				EfunResourceUtil.findStringByName(mContext,
						"efun_platform_en_multi_platform_announcements_checkbox_tips_value"));
		
		checkBoxTV.getPaint().setFakeBoldText(true);
		checkBoxTV.setTextColor(Color.WHITE);
		
		checkBoxTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		if(!isPhone){
			checkBoxTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
		}
		
		android.widget.RelativeLayout.LayoutParams prams22 =
				new android.widget.RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		// The tip sits to the right of checkbox 3004, vertically centered in the row. If no
		// checkbox was added, the rule finds no sibling and the tip starts at the row's left edge.
		prams22.addRule(RelativeLayout.RIGHT_OF,3004);
		prams22.setMargins(marginSize/2, 0, 0, 0);
		prams22.addRule(RelativeLayout.CENTER_VERTICAL);
		mCheckBoxLayout.addView(checkBoxTV,prams22);
	}

	/**
	 * Returns the close icon whether or not init attached it, so callers may register a listener
	 * on a view that is not on screen.
	 */
	public ImageView getCloseIV() {
		return CloseIV;
	}

	/**
	 * The button is always created, but it is attached only when its three attributes were
	 * supplied.
	 */
	public Button getDownBtn() {
		return downBtn;
	}



	/**
	 * Returns null when any of the checkbox attributes was missing.
	 */
	public CustomCheckBox getHiddenCheckBox() {
		return HiddenCheckBox;
	}

	/**
	 * Icon of the first stacked row, sized by the game icon attributes; it is visible only after
	 * setTwoGameAnnouncements.
	 */
	public ImageView getLeftGameIV() {
		return leftGameIV;
	}

	/**
	 * Icon of the second stacked row, sized the same way as the first row's icon.
	 */
	public ImageView getRightGameIV() {
		return rightGameIV;
	}

	/**
	 * Icon of the single centered row, shown only after setOneGameAnnouncements.
	 */
	public ImageView getCententGameIV() {
		return cententGameIV;
	}

	/**
	 * Returns the scrolling notice text at the bottom of the body. Init leaves it empty.
	 */
	public TextView getContentTV() {
		return contentTV;
	}

	/**
	 * Attaches the centered single-game box after the notice area. A view can have only one
	 * parent, so calling this twice throws. Calling both setters attaches both layouts.
	 */
	public void setOneGameAnnouncements() {
		bodyLayout.addView(mCenterLayout);
	}
	/**
	 * Attaches the two-row layout. It carries no RelativeLayout rules, so it is placed at the
	 * body's top left with the width it was given.
	 */
	public void setTwoGameAnnouncements() {
		bodyLayout.addView(mbodyFirstLayout);
	}

	/**
	 * The first-row getters return views already placed in their rows, so setting text needs no
	 * further layout calls.
	 */
	public TextView getGameOneTitleTV() {
		return gameOneTitleTV;
	}

	public TextView getGameOneSizeTV() {
		return gameOneSizeTV;
	}

	public TextView getGameOneDescTV() {
		return gameOneDescTV;
	}

	/**
	 * The second-row getters, like the first-row ones, only show on screen after
	 * setTwoGameAnnouncements.
	 */
	public TextView getGameTwoTitleTV() {
		return gameTwoTitleTV;
	}

	public TextView getGameTwoSizeTV() {
		return gameTwoSizeTV;
	}

	public TextView getGameTwoDescTV() {
		return gameTwoDescTV;
	}

	/**
	 * The centered-game getters return views that show only after setOneGameAnnouncements.
	 */
	public TextView getGameCenterTitleTV() {
		return gameCenterTitleTV;
	}

	public TextView getGameCenterSizeTV() {
		return gameCenterSizeTV;
	}

	/**
	 * The description starts with a fixed text from init until the caller replaces it.
	 */
	public TextView getGameCenterDescTV() {
		return gameCenterDescTV;
	}

	
	
}
