/*
 * Builds a vertical customer-service form in code from XML attributes. The form has a single-line
 * title input, a five-line advice input and a single-line contact input, each under a header row
 * that holds an optional icon and a bold label, followed by a submit button. init first reads
 * every attribute into locals, then adds the rows top to bottom inside an inner vertical
 * container. A click on the button container calls the registered OnSubmitListener. Callers read
 * the three entries through getContentValues or getContentEditTexts, always in the order title,
 * advice, contact. Sizing depends on the inherited marginSize, contentSize, isPhone and index.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * init creates and places every widget during construction, so all widget fields are non-null once
 * a constructor returns; they are protected so subclasses can restyle or read them.
 */
public class BaseCustomServiceContentView extends BaseLinearLayout {
	/**
	 * First section: an optional icon, a bold label and the single-line title input placed below
	 * them.
	 */
	protected ImageView titleIV;
	protected TextView titleTV;
	protected EditText titleET;
	
	/**
	 * Second section: an optional icon, a bold label and the five-line advice input.
	 */
	protected ImageView leftIV;
	protected TextView rightTV;
	protected EditText bottomET;
	
	/**
	 * Third section: an optional icon, a bold label and the single-line contact input.
	 */
	protected ImageView secondLeftIV;
	protected TextView secondRightTV;
	protected EditText secondBottomET;
	
	/**
	 * The clickable container that takes the submit click; btncomfirm sits centred inside it as
	 * either an image or a text label.
	 */
	protected RelativeLayout btnLayout;
	private TextView btncomfirm;
	
	/**
	 * Read at click time, so it may be set or replaced after construction; while it is null,
	 * clicks do nothing.
	 */
	private OnSubmitListener mOnSubmitListener;
	public BaseCustomServiceContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);

	}

	public BaseCustomServiceContentView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}
	
	@SuppressLint("Recycle")
	private void init(AttributeSet attrs) {
		int resId = 0;
		setOrientation(LinearLayout.VERTICAL);//垂直
		
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		titleIV = new ImageView(mContext);
		titleTV = new TextView(mContext);
		titleET = new EditText(mContext);
		
		leftIV = new ImageView(mContext);
		rightTV = new TextView(mContext);
		bottomET = new EditText(mContext);
		
		secondLeftIV = new ImageView(mContext);
		secondRightTV = new TextView(mContext);
		secondBottomET = new EditText(mContext);
		
		btncomfirm = new TextView(mContext);
		
		// -2 marks an absent attribute: getAttributeResourceValue returns the default 0 when an
		// attribute is missing, and the assignment is skipped in that case; absent size arrays and
		// strings stay null.
		String layoutMargins[] = null;
		int layoutBgResId = -2;
		
		String titleHeight[] = null;
		String titleWidth = null;
		int titleResId = -2;
		String leftHeight[] = null;
		String leftWidth = null;
		int leftResId = -2;
		int secondLeftResId = -2;
		String secondLeftHeight[] = null;
		// These flags are set in the same branches that load the third section's height and width,
		// and they gate its icon instead of null checks.
		int secondLeftHeightFlag = 0;
		String secondLeftWidth = null;
		int secondLeftWidthFlag = 0;
		String btnHeigth[] = null;
		String btnWidth = null;
		int btnResId = -2;
		int btnResStringId = -2;
		
		int bottomResId = -2;
		int secondBottomResId = -2;
		
		int titleRightTextResId = -2;
		int titleRightTextColorResId = -2;
		
		int rightTextResId = -2;
		int rightTextColorResId = -2;
		
		int secondRightTextResId = -2;
		int secondRightTextColorResId = -2;
		/**整个的大背景和边距**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmultilayoutBackground", 0);
		if (resId != 0) {
			layoutBgResId = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmultilayoutMargins", 0);
		
		if (resId != 0) {
			layoutMargins = mContext.getResources().getStringArray(resId);
		}
		int layoutHeights = ViewGroup.LayoutParams.WRAP_CONTENT;
		int layoutWidths = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(
				layoutWidths,
				layoutHeights);
		if (layoutBgResId != -2) {
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		int height = 0;
		int width = 0;
		if (prams != null && layoutMargins != null) {
			Integer margins[] = new Integer[4];
			// The first four entries are parsed as integers and scaled by marginSize in left, top,
			// right, bottom order, e.g. {"1","0","1","0"} with marginSize 10 gives margins 10, 0,
			// 10, 0. The array needs at least four numeric entries or this throws.
			margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
			margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
			margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
			margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		}
		commonButtonLayout.setOrientation(LinearLayout.VERTICAL);// 垂直
		// Every later row goes into commonButtonLayout rather than this view, so the background
		// and margins frame the whole form.
		addView(commonButtonLayout, prams);
		
		/**标题底部背景和高度，背景颜色**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentTitleLeftHeight",
				0);
		// Height is a string array; the entry at the inherited index is chosen later, when the
		// icon is sized.
		if (resId != 0) {
			titleHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentTitleLeftWidth",
				0);
		if (resId != 0) {
			titleWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentTitleLeftBackground", 0);
		if (resId != 0) {
			titleResId = resId;
		}
		/**第一部分的左侧图片高度和背景**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentLeftHeight",
				0);
		if (resId != 0) {
			leftHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentLeftWidth",
				0);
		if (resId != 0) {
			leftWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentLeftBackground", 0);
		if (resId != 0) {
			leftResId = resId;
		}
		/**第二部分的左侧图片高度和背景**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentSecondLeftHeight",
				0);
		if (resId != 0) {
			secondLeftHeight = mContext.getResources().getStringArray(resId);
			secondLeftHeightFlag = 1;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentSecondLeftWidth",
				0);
		if (resId != 0) {
			secondLeftWidth = mContext.getResources().getString(resId);
			secondLeftWidthFlag = 1;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentSecondLeftBackground", 0);
		if (resId != 0) {
			secondLeftResId = resId;
		}
		/**右侧文字颜色**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentTitleRightTextResId",
				0);
		if (resId != 0) {
			titleRightTextResId = resId;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentTitleRightTextColorResId",
				0);
		if (resId != 0) {
			titleRightTextColorResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentRightTextResId",
				0);
		if (resId != 0) {
			rightTextResId = resId;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentRightTextColorResId",
				0);
		if (resId != 0) {
			rightTextColorResId = resId;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentSecondRightTextResId",
				0);
		if (resId != 0) {
			secondRightTextResId = resId;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentSecondRightTextColorResId",
				0);
		if (resId != 0) {
			secondRightTextColorResId = resId;
		}
		/**下面输入框的背景**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentbottomBackground", 0);
		if (resId != 0) {
			bottomResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentSecondbottomBackground", 0);
		if (resId != 0) {
			secondBottomResId = resId;
		}
		/**按钮的大小和背景**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentBtnHeight",
				0);
		if (resId != 0) {
			btnHeigth = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentBtnWidth",
				0);
		if (resId != 0) {
			btnWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentBtnBackground", 0);
		if (resId != 0) {
			btnResId = resId;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmulticustomServiceContentBtnText", 0);
		if (resId != 0) {
			btnResStringId = resId;
		}
		
		
		/**第一部分的标题**/
		LinearLayout titleLayout = new LinearLayout(mContext);
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(
				width, height);
		// A top margin separates this header from what is above it; the zero bottom margin keeps
		// it against its input.
		prams1.setMargins(marginSize, marginSize, marginSize, 0);
		commonButtonLayout.addView(titleLayout, prams1);
		// The icon is added only when the background, the height array and the width are all
		// given; otherwise the row holds just the label.
		if (titleResId != -2 && titleHeight != null && titleWidth != null) {
			titleIV.setBackgroundResource(titleResId);
			// The height is taken from the array at index, and the width is then computed from
			// that height and the width string.
			height = getWidgetHeight(titleHeight[index]);
			width = getWidgetWidth(height, titleWidth);
			LinearLayout.LayoutParams prams2 = new LinearLayout.LayoutParams(
					width, height);
			prams2.gravity = Gravity.CENTER_VERTICAL;
			prams2.setMargins(0, 0, 0, 0);
			titleLayout.addView(titleIV, prams2);
		}
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams prams2 = new LinearLayout.LayoutParams(
				width, height);
		if (titleRightTextResId != -2) {
			titleTV.setText(titleRightTextResId);
		}
		if (titleRightTextColorResId != -2) {
			titleTV.setTextColor(getResources().getColor(titleRightTextColorResId));
		}
		TextPaint tpp = titleTV.getPaint(); 
		tpp.setFakeBoldText(true);  
		prams2.gravity = Gravity.CENTER_VERTICAL;
		// Leaves a gap of half a margin between the icon and the label.
		prams2.setMargins(marginSize/2, 0 , 0, 0);
		// Non-phone devices get 24sp; phones keep the default text size.
		if (!isPhone) {
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		titleLayout.addView(titleTV, prams2);
		
		// The title input reuses the advice input's background attribute; it has no background
		// attribute of its own.
		if (bottomResId != -2) {
			titleET.setBackgroundResource(bottomResId);
		}
		
		// A fixed height of two margins suits a single-line input.
		height = marginSize*2;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams3 = new LinearLayout.LayoutParams(width, height);
		prams3.setMargins(marginSize, 0 , marginSize, 0);
		prams3.gravity = Gravity.CENTER_VERTICAL;
		if (!isPhone) {
			titleET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		titleET.setHint(EfunResourceUtil.findStringIdByName(mContext,
				"en_multi_hint_cs_title"));
		titleET.setSingleLine(true);
		// The stored area value is read again for each check. Only the exact string REG_ARAB
		// right-aligns the input; an empty, null or other value centres it vertically.
		Log.i("efun", "DATA_KEY_COUNTRY_ARAB::"+EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB"));
		if (!TextUtils.isEmpty(EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB"))) {
			if (EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB").equals("REG_ARAB")) {
				Log.i("efun", "titleET.setGravity(Gravity.RIGHT)");
				titleET.setGravity(Gravity.RIGHT);
			}else {
				Log.i("efun", "CENTER_VERTICAL1111");
				titleET.setGravity(Gravity.CENTER_VERTICAL);
			}
		}else {
			Log.i("efun", "CENTER_VERTICAL2222");
			titleET.setGravity(Gravity.CENTER_VERTICAL);
		}
		commonButtonLayout.addView(titleET, prams3);
		
		/**第二部分**/
		LinearLayout titleLayout1 = new LinearLayout(mContext);
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams4 = new LinearLayout.LayoutParams(
				width, height);
		prams4.setMargins(marginSize, marginSize, marginSize, 0);
		titleLayout1.setId(111);
		commonButtonLayout.addView(titleLayout1, prams4);
		if (leftResId != -2 && leftHeight != null && leftWidth != null) {
			leftIV.setBackgroundResource(leftResId);
			height = getWidgetHeight(leftHeight[index]);
			width = getWidgetWidth(height, leftWidth);
			LinearLayout.LayoutParams prams5 = new LinearLayout.LayoutParams(
					width, height);
			prams5.gravity = Gravity.CENTER_VERTICAL;
			prams5.setMargins(0, 0, 0, 0);
			titleLayout1.addView(leftIV, prams5);
		}
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams prams5 = new LinearLayout.LayoutParams(
				width, height);
		if (rightTextResId != -2) {
			rightTV.setText(rightTextResId);
		}
		if (rightTextColorResId != -2) {
			rightTV.setTextColor(getResources().getColor(rightTextColorResId));
		}
		TextPaint tp = rightTV.getPaint(); 
		tp.setFakeBoldText(true);  
		prams5.gravity = Gravity.CENTER_VERTICAL;
		prams5.setMargins(marginSize/2, 0 , 0, 0);
		if (!isPhone) {
			rightTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		titleLayout1.addView(rightTV, prams5);
		
		if (bottomResId != -2) {
			bottomET.setBackgroundResource(bottomResId);
		}
		
		// The height wraps content, so the five-line limit below sets it, unlike the fixed-height
		// single-line inputs.
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams6 = new LinearLayout.LayoutParams(width, height);
		prams6.setMargins(marginSize, 0 , marginSize, 0);
		prams6.gravity = Gravity.CENTER_VERTICAL;
		bottomET.setHint(EfunResourceUtil.findStringIdByName(mContext,
				"en_multi_hint_cs_advice"));
		if (!isPhone) {
			bottomET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		bottomET.setVerticalScrollBarEnabled(true);
		bottomET.setSingleLine(false);
		// Equal minimum and maximum hold the box at five lines; longer text scrolls vertically.
		bottomET.setMinLines(5);
		bottomET.setMaxLines(5);
		// Same area check as the title input, but the non-REG_ARAB case aligns text to the top,
		// which suits multi-line entry.
		if (!TextUtils.isEmpty(EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB"))) {
			if (EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB").equals("REG_ARAB")) {
				bottomET.setGravity(Gravity.RIGHT);
			}else {
				bottomET.setGravity(Gravity.TOP);
			}
		}else {
			bottomET.setGravity(Gravity.TOP);
		}
		// Makes long lines wrap instead of scrolling sideways.
		bottomET.setHorizontallyScrolling(false);
		commonButtonLayout.addView(bottomET, prams6);
		
		/**第三部分**/
		LinearLayout secondtitleLayout = new LinearLayout(mContext);
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams7 = new LinearLayout.LayoutParams(
				width, height);
		prams7.setMargins(marginSize, marginSize, marginSize, 0);
		commonButtonLayout.addView(secondtitleLayout, prams7);
		// The flags are set exactly when their values were loaded, so this gate works like the
		// null checks in the other sections.
		if (secondLeftResId != -2 && secondLeftHeightFlag != 0 && secondLeftWidthFlag != 0) {
			secondLeftIV.setBackgroundResource(secondLeftResId);
			height = getWidgetHeight(secondLeftHeight[index]);
			width = getWidgetWidth(height, secondLeftWidth);
			LinearLayout.LayoutParams prams8 = new LinearLayout.LayoutParams(
					width, height);
			prams8.gravity = Gravity.CENTER_VERTICAL;
			prams8.setMargins(0, 0, 0, 0);
			secondtitleLayout.addView(secondLeftIV, prams8);
		}
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams prams8 = new LinearLayout.LayoutParams(
				width, height);
		if (secondRightTextResId != -2) {
			secondRightTV.setText(secondRightTextResId);
		}
		if (secondRightTextColorResId != -2) {
			secondRightTV.setTextColor(getResources().getColor(secondRightTextColorResId));
		}
		// Reuses the tpp variable from the title label; only the paint being styled changes.
		tpp = secondRightTV.getPaint(); 
		tpp.setFakeBoldText(true);  
		prams8.gravity = Gravity.CENTER_VERTICAL;
		prams8.setMargins(marginSize/2, 0 , 0, 0);
		if (!isPhone) {
			secondRightTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		secondtitleLayout.addView(secondRightTV, prams8);
		
		if (secondBottomResId != -2) {
			secondBottomET.setBackgroundResource(secondBottomResId);
		}
		
		// Fixed two-margin height, matching the single-line title input.
		height = marginSize*2;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams9 = new LinearLayout.LayoutParams(width, height);
		prams9.setMargins(marginSize, 0 , marginSize, 0);
		prams9.gravity = Gravity.CENTER_VERTICAL;
		secondBottomET.setHint(EfunResourceUtil.findStringIdByName(mContext,
				"en_multi_hint_cs_contact"));
		if (!isPhone) {
			secondBottomET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		secondBottomET.setSingleLine(true);
		
		if (!TextUtils.isEmpty(EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB"))) {
			if (EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB").equals("REG_ARAB")) {
				Log.i("efun", "secondBottomET.setGravity(Gravity.RIGHT)");
				secondBottomET.setGravity(Gravity.RIGHT);
			}else {
				secondBottomET.setGravity(Gravity.CENTER_VERTICAL);
			}
		}else {
			secondBottomET.setGravity(Gravity.CENTER_VERTICAL);
		}
		commonButtonLayout.addView(secondBottomET, prams9);
		
		/**按钮**/
		btnLayout = new RelativeLayout(mContext);
		// The container is half the content width less one margin, two margins tall, and aligned
		// right, e.g. contentSize 600 and marginSize 20 give 280 by 40.
		height = marginSize*2;
		width = contentSize / 2 - marginSize;
		LinearLayout.LayoutParams prams10 = new LinearLayout.LayoutParams(
				width, height);
		prams10.setMargins(0, marginSize, marginSize, marginSize);
		prams10.gravity = Gravity.RIGHT;
		btnLayout.setGravity(Gravity.CENTER);
		commonButtonLayout.addView(btnLayout, prams10);
		// The image style wins when the background, height array and width are all set; otherwise
		// a text label is used if the string attribute is set. With neither, the container stays
		// empty, with no background and no click listener.
		if (btnResId != -2 && btnHeigth != null && btnWidth != null) {
			btncomfirm.setBackgroundResource(btnResId);
			height = getWidgetHeight(btnHeigth[index]);
			width = getWidgetWidth(height, btnWidth);
			RelativeLayout.LayoutParams rprams = new RelativeLayout.LayoutParams(
					width, height);
			rprams.addRule(RelativeLayout.CENTER_IN_PARENT);
			btnLayout.addView(btncomfirm, rprams);
			btnLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,
					"efun_platform_en_multi_common_button_selecter"));
			// The listener is bound to the container, not btncomfirm, so the whole button area
			// submits.
			btnLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mOnSubmitListener != null) {
						mOnSubmitListener.submit();
					}
				}
			});
		} else if (btnResStringId != -2) {
			btncomfirm.setText(btnResStringId);
			btncomfirm.getPaint().setFakeBoldText(true);
			btncomfirm.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(
					mContext,
					"efun_platform_en_multi_white")));
			// 18sp by default, raised to 24sp on non-phone devices.
			btncomfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			if (!isPhone) {
				btncomfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			}

			RelativeLayout.LayoutParams rprams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			rprams.addRule(RelativeLayout.CENTER_IN_PARENT);
			btnLayout.addView(btncomfirm, rprams);
			btnLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,
					"efun_platform_en_multi_common_button_selecter"));
			btnLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mOnSubmitListener != null) {
						mOnSubmitListener.submit();
					}
				}
			});
		}
	}
	
	/**
	 * Replaces any earlier listener; passing null stops submissions from reaching anyone.
	 */
	public void setOnSubmitListener(OnSubmitListener mOnSubmitListener) {
		this.mOnSubmitListener = mOnSubmitListener;
	}
	
	/**
	 * Returns trimmed text in a fixed order: 0 title, 1 advice, 2 contact. A field holding only
	 * whitespace yields an empty string.
	 */
	public String[] getContentValues() {
		String [] values = new String [3];
		values[0] = titleET.getText().toString().trim();
		values[1] = bottomET.getText().toString().trim();
		values[2] = secondBottomET.getText().toString().trim();
		return values;
	}
	
	/**
	 * Uses the same order as getContentValues, so index i in both arrays refers to the same field;
	 * the live widgets are returned, not copies.
	 */
	public EditText[] getContentEditTexts() {
		EditText[] editTexts = new EditText[3];
		editTexts[0] = titleET;
		editTexts[1] = bottomET;
		editTexts[2] = secondBottomET;
		return editTexts;
	}
	
	/**
	 * Returns the clickable container that carries the button background and the submit listener.
	 */
	public View getConfirmView() {
		return btnLayout;
	}
	
	/**
	 * Returns the inner image or text view centred in the container.
	 */
	public View getButtonView() {
		return btncomfirm;
	}

	/**
	 * Fired from the button container's click. It carries no data, so the receiver reads the
	 * fields itself, for example through getContentValues.
	 */
	public interface OnSubmitListener{
		void submit();
	}
	
}
