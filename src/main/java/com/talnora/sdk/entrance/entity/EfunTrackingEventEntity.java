package com.talnora.sdk.entrance.entity;

/**
 * Carries one event name string, null until setEvent is called.
 */
public class EfunTrackingEventEntity {
	private String event;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}
}
