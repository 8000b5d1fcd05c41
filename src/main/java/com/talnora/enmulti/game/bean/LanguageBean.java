package com.talnora.enmulti.game.bean;

/** 
 * 语言
 */
public class LanguageBean{

}
