/*
 * Holds the text of a link share (URL, caption, description, link name and picture URL), a share
 * type and the feed listener that receives the result. Every field is set independently, and there
 * are no defaults or checks.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.os.sdk.callback.FbFeedCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;

public class EfunShareEntity {
	/**
	 * All strings start null, not empty, so a reader sees null for any field that was never set.
	 */
	private String shareLinkUrl;
	private String shareCaption;
	private String shareDescrition;
	private String shareLinkName;
	private String sharePictureUrl;
	private EfunShareType shareType;
	/**
	 * Unlike the pay entity, this entity has only one callback slot, so a second setEfunCallBack
	 * call replaces the first listener.
	 */
	private FbFeedCallback.FbFeedListener efunCallBack;

	public String getShareLinkUrl() {
		return shareLinkUrl;
	}

	public void setShareLinkUrl(String shareLinkUrl) {
		this.shareLinkUrl = shareLinkUrl;
	}

	public String getShareCaption() {
		return shareCaption;
	}

	public void setShareCaption(String shareCaption) {
		this.shareCaption = shareCaption;
	}

	public String getShareDescrition() {
		return shareDescrition;
	}

	public void setShareDescrition(String shareDescrition) {
		this.shareDescrition = shareDescrition;
	}

	public String getShareLinkName() {
		return shareLinkName;
	}

	public void setShareLinkName(String shareLinkName) {
		this.shareLinkName = shareLinkName;
	}

	public String getSharePictureUrl() {
		return sharePictureUrl;
	}

	public void setSharePictureUrl(String sharePictureUrl) {
		this.sharePictureUrl = sharePictureUrl;
	}

	public void setShareType(EfunShareType shareType) {
		this.shareType = shareType;
	}

	public FbFeedCallback.FbFeedListener getEfunCallBack() {
		return efunCallBack;
	}

	public void setEfunCallBack(FbFeedCallback.FbFeedListener efunCallBack) {
		this.efunCallBack = efunCallBack;
	}
}
