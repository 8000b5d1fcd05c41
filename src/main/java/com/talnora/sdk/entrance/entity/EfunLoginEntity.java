/*
 * Carries one OnEfunLoginListener between setter and getter; getEfunCallBack returns null until
 * setEfunCallBack is called.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginEntity {
	private OnEfunLoginListener efunCallBack;

	public OnEfunLoginListener getEfunCallBack() {
		return efunCallBack;
	}

	public void setEfunCallBack(OnEfunLoginListener efunCallBack) {
		this.efunCallBack = efunCallBack;
	}
}
