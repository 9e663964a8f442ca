/*
 * Holds two values with value-based equality; when both are numbers it also works as an inclusive
 * range test.
 */
package com.test.analyzer.utils;

/**
 * Two values; as a number range [first, second] it tells whether it contains a value.
 */
public class Pair<F, S> {
    public F first;
    public S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public boolean contains(int value) {
        // Both bounds are inclusive and both must be Numbers, or the cast throws; new Pair<>(36,
        // 64).contains(64) is true.
        return ((Number) first).intValue() <= value && value <= ((Number) second).intValue();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return equal(first, p.first) && equal(second, p.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    /**
     * Null elements equal only null and hash to 0, matching hashCode.
     */
    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
