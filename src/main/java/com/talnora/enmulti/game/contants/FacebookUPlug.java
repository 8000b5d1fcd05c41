/*
 * Keeps one process-wide Facebook user, stored only while Controls allows it.
 */
package com.talnora.enmulti.game.contants;

import com.facebook.model.GraphUser;

public class FacebookUPlug {

	private GraphUser user;
	
	
	private static FacebookUPlug plug;
	
	public static FacebookUPlug instance(){
		if(plug == null){
			plug = new FacebookUPlug();
		}
		return plug;
	}

	/**
	 * When the Controls flag is false, the call is ignored and any earlier user stays.
	 */
	public void setUser(GraphUser user) {
		if(Controls.instance().isObtainFacebookUser()){
			this.user = user;
		}
	}
	
	public GraphUser getUser() {
		return user;
	}
}
