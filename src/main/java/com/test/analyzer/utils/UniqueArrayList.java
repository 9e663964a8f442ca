package com.test.analyzer.utils;

import java.util.ArrayList;

/**
 * An ArrayList that does not add an element it already holds.
 */
public class UniqueArrayList<E> extends ArrayList<E> {

    @Override
    public boolean add(E e) {
        return !contains(e) && super.add(e);
    }
}
