/*
 * Keeps weak references to request handles and, on finish, cancels each request whose handle is
 * still reachable.
 */
package com.garsalor.playvideo.module.base;

import com.loopj.android.http.RequestHandle;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 请求取消者,
 * 可以控制HttpClient请求的取消。
 */
public final class RequestCanceller {
	/**
	 * 内部包含一个 RequestHandle的弱引用集合。
	 * 
	 * RequestCanceller提供了 finish的方法，会取消包含的所有RequestHandle
	 */
	private LinkedHashSet requestHandles = new LinkedHashSet();
	
	/*
	 * 结束请求,
	 * 会取消弱引用仍指向的所有请求。
	 */
	public final void finish(){
		Iterator iter = this.requestHandles.iterator();
		while(iter.hasNext()){
			WeakReference weakRef = (WeakReference) iter.next();
			RequestHandle h = (RequestHandle)weakRef.get();
			// Collected handles are skipped. Entries are never removed, so a second finish cancels
			// the same live handles again.
			if(h != null){
				h.cancel(true);
			}
		}
	}
	
	
	
}
