/*
 * Counts an index up from zero while it stays below an end bound; truncate ends iteration at the
 * current index, and reset returns to zero with the original bound. isReset stays true from reset
 * until the next advance.
 */
package com.garsalor.playvideo.common.bean;

/**
 * index 迭代器
 */
public final class IndexIterator {

    private int restarted = 0;
    private int index  = 0;
    private int end    = index + 1;

    public IndexIterator() {
        end = 536870911;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * 获取下一个index号
     */
    public final int peekNext() {
        return index + 1;
    }

    /**
     * 移动到下一个
     */
    public final void advance() {
        index += 1;
        if (restarted == 1) restarted = 0;
    }

    /**
     * 是否有下一个index
     */
    public final boolean hasNext() {
        return end > index;
    }

    /**
     * After this, hasNext stays false until reset, because advance only moves index further past
     * end.
     */
    public final void truncate() {
        end = index;
    }

    public final void reset() {
        restarted = 1;
        index = 0;
        end = 536870911;
    }

    public final boolean isReset() {
        return restarted == 1;
    }
}
