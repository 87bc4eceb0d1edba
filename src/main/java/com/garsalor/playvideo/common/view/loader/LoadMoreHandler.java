/*
 * Declares no methods. The list and grid footers keep one, set through setCallback.
 */
package com.garsalor.playvideo.common.view.loader;

public interface LoadMoreHandler {
}
