package com.talnora.push.notification.action;

/**
 * @ClassName: Action 
 */
public interface Action {
	 /**
	 * @Title: action 
	 * @return String 处理结果
	 */
	 public String action();
}
