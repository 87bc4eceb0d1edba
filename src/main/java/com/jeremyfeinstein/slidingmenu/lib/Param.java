/*
 * Holds one mutable static int, MAX_PAGER, starting at zero.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public class Param {
	public static int MAX_PAGER = 0;
}
