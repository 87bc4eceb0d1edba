/*
 * Disk cache for images with a byte limit. The constructor walks the directory tree and records
 * the files it finds, oldest modification first, in an access-ordered map. get moves an entry to
 * the newest end. Both save paths write to a .tmp sibling, then commit renames it into place,
 * records its length and deletes least-recently-used files until the total fits. size tracks the
 * sum of the recorded lengths.
 */
package com.garsalor.playvideo.component.universalimageloader.cache.disc.impl;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 限制总大小的图片磁盘缓存：文件存放在生成器给出的路径下（目录按需创建），
 * 超过上限时删除最久未使用的文件。
 */
public class LruDiskCache implements DiskCache {

	/**
	 * 32 KiB, used both as the output stream buffer and as the copy chunk.
	 */
	private static final int BUFFER_SIZE = 32 * 1024;

	private final File cacheDir;
	private final FileNameGenerator fileNameGenerator;
	/**
	 * The limit in bytes; it is enforced only in commit, never in the constructor.
	 */
	private final long maxSize;
	/** 缓存的文件及其大小，按使用先后排列，最久未使用的在前 */
	private final LinkedHashMap<File, Long> files = new LinkedHashMap<File, Long>(16, 0.75f, true);
	/**
	 * The running total of the lengths stored in files, in bytes.
	 */
	private long size;

	/**
	 * @param cacheDir 缓存目录，其中已有的文件按修改时间计入
	 * @param fileNameGenerator 文件路径生成器
	 * @param maxSize 缓存总大小上限（字节）
	 */
	public LruDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, long maxSize) {
		this.cacheDir = cacheDir;
		this.fileNameGenerator = fileNameGenerator;
		this.maxSize = maxSize;
		List<File> found = new ArrayList<File>();
		collect(cacheDir, found);
		// Sorting by modification time puts older files in first, so they sit at the eldest end.
		// For example, a file touched at time 2 is evicted before one touched at time 5.
		Collections.sort(found, new Comparator<File>() {
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (File file : found) {
			add(file);
		}
	}

	/**
	 * Recurses into every subdirectory and skips only plain files whose names start with a dot. A
	 * null directory, or one that cannot be listed, adds nothing.
	 */
	private static void collect(File dir, List<File> found) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				collect(child, found);
			} else if (!child.getName().startsWith(".")) {
				found.add(child);
			}
		}
	}

	@Override
	public File getDirectory() {
		return cacheDir;
	}

	@Override
	public synchronized File get(String imageUri) {
		// File equality compares paths, so the same URI always maps to the same key.
		File file = new File(cacheDir, fileNameGenerator.generate(imageUri));
		// The lookup on an access-ordered map also moves the entry to the newest end, which is
		// part of why this method is synchronized.
		if (files.get(file) == null) {
			return null;
		}
		// Touching the modification time lets the next constructor run rebuild the same use order
		// from disk.
		file.setLastModified(System.currentTimeMillis());
		return file;
	}

	@Override
	public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener)
			throws IOException {
		File file = new File(cacheDir, fileNameGenerator.generate(imageUri));
		File tmp = new File(file.getPath() + ".tmp");
		// Creates any subdirectories that the generated name implies.
		file.getParentFile().mkdirs();
		boolean copied = false;
		// Writing goes to the temp file outside the lock; only commit holds it.
		OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp), BUFFER_SIZE);
		try {
			// copied stays false unless copyStream reports success, and commit then deletes the
			// temp file.
			copied = IoUtils.copyStream(imageStream, os, listener, BUFFER_SIZE);
		} finally {
			IoUtils.closeSilently(os);
		}
		return commit(tmp, file, copied);
	}

	@Override
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		File file = new File(cacheDir, fileNameGenerator.generate(imageUri));
		File tmp = new File(file.getPath() + ".tmp");
		file.getParentFile().mkdirs();
		boolean written = false;
		OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp), BUFFER_SIZE);
		try {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		} finally {
			IoUtils.closeSilently(os);
		}
		return commit(tmp, file, written);
	}

	/** 写完的临时文件改名为缓存文件并计入，然后删去超出上限的最久未使用文件 */
	private synchronized boolean commit(File tmp, File file, boolean written) {
		// A failed write or a failed rename deletes the temp file and leaves the map and size
		// untouched.
		if (!written || !tmp.renameTo(file)) {
			tmp.delete();
			return false;
		}
		// Saving a file that is already present replaces its recorded length: going from 100 to
		// 150 bytes raises size by 50.
		add(file);
		Iterator<Map.Entry<File, Long>> eldest = files.entrySet().iterator();
		// Evicts from the eldest end. With maxSize 100, A=60 (eldest), B=30 and new C=50, size 140
		// drops to 80 after A is deleted, and the loop stops. A single file larger than the limit
		// is removed last, after all the others.
		while (size > maxSize && eldest.hasNext()) {
			Map.Entry<File, Long> entry = eldest.next();
			entry.getKey().delete();
			size -= entry.getValue();
			eldest.remove();
		}
		return true;
	}

	/**
	 * Not synchronized on its own; it is called only from the constructor and from the
	 * synchronized commit.
	 */
	private void add(File file) {
		Long old = files.put(file, file.length());
		// Adds the change in length: a new entry adds its full length, and a replaced entry adds
		// new minus old.
		size += file.length() - (old == null ? 0 : old);
	}

	@Override
	public synchronized boolean remove(String imageUri) {
		File file = new File(cacheDir, fileNameGenerator.generate(imageUri));
		Long length = files.remove(file);
		if (length != null) {
			size -= length;
		}
		// The file on disk is deleted even when it was not tracked, and the result is the outcome
		// of that delete.
		return file.delete();
	}

	@Override
	public void close() {
	}

	@Override
	public synchronized void clear() {
		// Only files recorded in the map are deleted; anything else in the directory stays.
		for (File file : files.keySet()) {
			file.delete();
		}
		files.clear();
		size = 0;
	}
}
