/*
 * Holds one result bean, a list of result beans and an integer status that starts at -1; each
 * setStatus call notifies registered observers.
 */
package com.talnora.enmulti.game.http.response;

import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;

import java.util.ArrayList;
import java.util.Observable;

/**
 * 说明：返回数据对象
 * 
 * @see Observable
 */
public class Response extends Observable{
	
	private BaseResponseBean mBaseResponseBean;
	
	private ArrayList<? extends BaseResponseBean> mResponseBeanList;
	
	private int status = -1;
	
	public BaseResponseBean getBaseResponseBean() {
		return mBaseResponseBean;
	}
	
	public Response setBaseResponseBean(BaseResponseBean bean) {
		this.mBaseResponseBean=bean;
		return this;
	}
	
	public ArrayList<? extends BaseResponseBean> getResponseBeanList() {
		return mResponseBeanList;
	}
	
	public void setResponseBeanList(ArrayList<? extends BaseResponseBean> list) {
		this.mResponseBeanList=list;
	}
	
	/**
	 * 通知数据改变
	 * @param status 新的状态，设置后通知所有观察者
	 */
	public void setStatus(int status) {
		this.status = status;
		// Observable's notifyObservers skips observers unless the changed flag is set first, so
		// this order makes even a repeated status value notify.
		setChanged();
		notifyObservers();
	}
	
	public int getStatus() {
		return status;
	}
	
	
}
