/*
 * Adds a payment's type, amount, product id and two callbacks to the inherited role fields. The
 * two setEfunCallBack overloads write to different fields according to the listener type, so a
 * caller can set both and each getter returns its own one.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.os.sdk.callback.GuanWangFinishCallback;
import com.talnora.os.sdk.callback.OnPayListener;
import com.talnora.sdk.entrance.constant.EfunPayType;

public class EfunPayEntity extends EfunRoleEntity {
	private EfunPayType payType;
	private String payMoney;
	private String productId;
	private OnPayListener payListener;
	private GuanWangFinishCallback.GuanWangFinishListener finishListener;

	public EfunPayType getPayType() {
		return payType;
	}

	public void setPayType(EfunPayType payType) {
		this.payType = payType;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public OnPayListener getPayListener() {
		return payListener;
	}

	public GuanWangFinishCallback.GuanWangFinishListener getFinishListener() {
		return finishListener;
	}

	/**
	 * Java picks the overload from the argument's compile-time type, so passing a bare null is
	 * ambiguous and needs a cast to reach this one.
	 */
	public void setEfunCallBack(OnPayListener listener) {
		payListener = listener;
	}

	public void setEfunCallBack(GuanWangFinishCallback.GuanWangFinishListener listener) {
		finishListener = listener;
	}
}
