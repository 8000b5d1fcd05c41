/*
 * Holds one selectable game role. All five strings are fixed in the constructor, with no setters
 * and no parsing.
 */
package com.talnora.enmulti.game.bean;


/**
 * 客服可选的角色
 */
public class GameRoleInfoBean {
	private String roleid;
	private String name;
	private String subgame;
	private String level;
	private String passport;

	/**
	 * All the arguments are Strings, including the level, so the caller must keep the argument
	 * order right.
	 */
	public GameRoleInfoBean(String roleid, String name, String subgame, String level, String passport) {
		this.roleid = roleid;
		this.name = name;
		this.subgame = subgame;
		this.level = level;
		this.passport = passport;
	}

	public String getRoleid() {
		return roleid;
	}

	public String getName() {
		return name;
	}

	public String getSubgame() {
		return subgame;
	}

	public String getLevel() {
		return level;
	}

	public String getPassport() {
		return passport;
	}
}
