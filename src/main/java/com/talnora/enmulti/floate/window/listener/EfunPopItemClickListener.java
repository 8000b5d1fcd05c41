/*
 * Defines the callback that receives the function item a user tapped in the pop-up strip.
 */
package com.talnora.enmulti.floate.window.listener;

import com.talnora.enmulti.floate.window.bean.FunctionBean;

public abstract class EfunPopItemClickListener {
	public abstract void itemClicked(FunctionBean bean);
}
