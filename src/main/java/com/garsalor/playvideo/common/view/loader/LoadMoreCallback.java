/*
 * Combines the button-click listener and LoadMoreHandler into one type that a caller can
 * implement.
 */
package com.garsalor.playvideo.common.view.loader;

public interface LoadMoreCallback extends OnLoadActionListener, LoadMoreHandler {
}
