/*
 * An ImageView that works as a two-state toggle. Each click flips a private flag and swaps the
 * background between the normal and focus drawables given to the constructor. setSelected forces a
 * state, and getSelected reads the flag.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * @describe :自定义的checkBox控件
 */ 
public class CustomCheckBox extends ImageView {

	private int mNormalResId;
	private int mFocusResId;
	private boolean isSelected;

	public CustomCheckBox(Context context, int normalResId, int focusResId) {
		super(context);
		setBackgroundRes(normalResId, focusResId);
		setBackgroundResource(mNormalResId);
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isSelected){
					isSelected = false;
					setBackgroundResource(mNormalResId);
				}else{
					isSelected = true;
					setBackgroundResource(mFocusResId);
				}
			}
		});
	}
	
	private void setBackgroundRes(int normalResId, int focusResId) {
		this.mNormalResId = normalResId;
		this.mFocusResId = focusResId;
		setBackgroundResource(normalResId);
	}
	
	/**
	 * Replaces View.setSelected without calling super, so the state lives only in isSelected and
	 * the background, which is what getSelected reports.
	 */
	@Override
	public void setSelected(boolean select) {
		if (select) {
			isSelected = true;
			setBackgroundResource(mFocusResId);
			
		} else {
			isSelected = false;
			setBackgroundResource(mNormalResId);
			
		}
	}
	
	public boolean getSelected (){
		return isSelected;
	}
}
