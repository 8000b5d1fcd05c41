/*
 * Sets up the personal centre screen shown after login. It inflates the layout and pulls the
 * header, stored-value, member and level sub-views out of two composite widgets. It wires the
 * title's left view to mOnToggleListener.toggle(). The last step of onCreateView takes the uid
 * from mOnToggleListener.getUser_2().
 */
package com.talnora.enmulti.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BasePersonalCentralCenterFirstItemView;
import com.talnora.enmulti.game.ui.widget.base.BasePersonalCentralLevelBasicView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.DrawRectViewUtil;

/**
 * 个人中心登录成功后页面
 * 
 *
 */
public class PersonCentralFragment extends BaseFragment{
	/**
	 * Filled from the first element of mOnToggleListener.getUser_2() when the view is created;
	 * stays empty until then.
	 */
	private String muid = "";
	private String  localData = "";
	/**
	 * Composite widget that owns the header image, the stored-value image and the member labels
	 * fetched below.
	 */
	private BasePersonalCentralCenterFirstItemView centerFirst; 
	/**
	 * Composite widget that owns the experience bar and the level, MPF, military rank and
	 * privilege labels.
	 */
	private BasePersonalCentralLevelBasicView centerLevel;
	private DrawRectViewUtil experienceBar;
	private ImageView headerIV,storedValue;
	private TextView MPFValueTV,experience_valueTV,MemberIDValueTV,levelTV,MemberValueTV,MilitaryRankValueTV,PrivilegeValueTV;
	
	private IPlatController controller;
	
	/**
	 * loading view
	 */
	private CustomLoadingView mLoadingView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v  = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_personal_central"), container, false);
		v.setOnTouchListener(new IPlatOnTouchListener());
		
		mLoadingView = (CustomLoadingView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "loadingView"));
		
		mBaseTitleView = (BaseTitleView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
	    // The right title view is stored, but no listener is attached to it here.
	    mTitleRightView = mBaseTitleView.getRightView();
	    
	    
		centerFirst = (BasePersonalCentralCenterFirstItemView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "center_firstline"));
		headerIV = centerFirst.getHeaderIV();
	
		storedValue =centerFirst.getStoredValue();
		MemberValueTV = centerFirst.getMemberValueTV();
		MemberIDValueTV=centerFirst.getMemberIDValueTV();
		
		centerLevel =(BasePersonalCentralLevelBasicView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "level_basic_info"));
		
		experienceBar = centerLevel.getExperienceBar();
		experience_valueTV =centerLevel.getExperience_valueTV();
		levelTV = centerLevel.getLevelTV();
		MPFValueTV = centerLevel.getMPFValueTV();
		MilitaryRankValueTV = centerLevel.getMilitaryRankValueTV();
		PrivilegeValueTV =centerLevel.getPrivilegeValueTV();
		
		
		// Only the left title view gets a click handler, and the guard skips it when the title has
		// no left view.
		if(mTitleLeftView!=null){
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mOnToggleListener.toggle();
				}
			});
		}
		
		headerIV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
			}
		});
		
		storedValue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
			}
		});
		
		
		// This read needs mOnToggleListener to be set already and getUser_2() to return an array
		// with at least one element.
		muid = mOnToggleListener.getUser_2()[0];
		return v;
	}
	@Override
	public void requstFromService(int reqType) {
		
	}
	@Override
	public void initDatas() {
		
	}

}
