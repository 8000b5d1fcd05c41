/*
 * A holder for a push-server message's code, title, content, message and ticker text. Every field
 * starts as null.
 */
package com.talnora.pushnotification.bean;

/**
 * 推送服务器返回的消息
 */
public class NotificationPacket {
	private String code;
	private String title;
	private String content;
	private String message;
	private String tickerText;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTickerText() {
		return tickerText;
	}
}
