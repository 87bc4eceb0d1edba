/*
 * Callbacks for the title-bar buttons; for the back callback, returning true stops the default
 * finish.
 */
package com.garsalor.playvideo.module.base;

public interface TitleButtonClickListener {
	boolean onLeftBackClick();
	
	boolean onRightMenu1Click();
	
	boolean onRightMenu2Click();
	
	boolean onSearchIconClick();
}
