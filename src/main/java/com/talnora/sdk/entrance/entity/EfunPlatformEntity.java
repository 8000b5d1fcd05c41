/*
 * Adds an int platform status to the role fields; it is 0 until set.
 */
package com.talnora.sdk.entrance.entity;

public class EfunPlatformEntity extends EfunRoleEntity {
	private int platformStatu;

	public int getPlatformStatu() {
		return platformStatu;
	}

	public void setPlatformStatu(int platformStatu) {
		this.platformStatu = platformStatu;
	}
}
