/*
 * Holds one shared ArtificersConfig whose three maps start out empty.
 */
package com.midadex.artificers.config;

public class Default {
    public static final ArtificersConfig itemConfig = new ArtificersConfig();
}
