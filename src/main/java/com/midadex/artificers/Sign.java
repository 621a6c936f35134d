/*
 * Tags a value as positive or negative by wrapping the value in a Signed.
 */
package com.midadex.artificers;

public enum Sign {
    POSITIVE,
    NEGATIVE;

    public <T> Signed<T> wrap(T value) {
        return new Signed<>(this, value);
    }
}
