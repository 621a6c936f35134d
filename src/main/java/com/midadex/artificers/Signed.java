/*
 * Immutable record pairing a Sign with a value of any type.
 */
package com.midadex.artificers;

public record Signed<T>(Sign sign, T value) {
}
