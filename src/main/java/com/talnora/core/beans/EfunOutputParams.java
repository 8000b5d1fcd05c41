/*
 * A serializable holder for the code and message strings that a server reply carries, filled
 * through setters and read back through getters.
 */
package com.talnora.core.beans;

import java.io.Serializable;

/**
 * 服务器应答的基本参数（code、message）
 */
public class EfunOutputParams implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable as long as the field layout
	 * stays the same.
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
