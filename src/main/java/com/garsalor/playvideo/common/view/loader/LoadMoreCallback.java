package com.garsalor.playvideo.common.view.loader;

public abstract interface LoadMoreCallback extends OnLoadActionListener, LoadMoreHandler {
}
