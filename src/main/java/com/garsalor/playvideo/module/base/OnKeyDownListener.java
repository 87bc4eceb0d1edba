/*
 * Hook for BaseActivity.onKeyDown; returning true consumes the key press.
 */
package com.garsalor.playvideo.module.base;

/*
 *
 * 这个主要是那些需要在各自Activity实现里拦截for onKeyDown的方法
 *
 * */

public interface OnKeyDownListener {

	boolean interceptKeyDown();
}
