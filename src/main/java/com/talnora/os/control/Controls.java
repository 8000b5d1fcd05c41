package com.talnora.os.control;

/**
 * SDK的控制项，与平台共用同一个实例
 */
public class Controls extends com.talnora.enmulti.game.contants.Controls {
}
