/*
 * Mutation contract for adapters backed by a changeable item list, implemented by VariableAdapter
 * and CheckVariableAdapter.
 */
package com.garsalor.playvideo.module.main.adapter.base;

import java.util.List;

public interface Variable {
    void refresh(List l);

    void append(Object t);

    void append(int location, Object t);

    void append(List t);

    Object remove(Object t);

    Object remove(int location);
}
