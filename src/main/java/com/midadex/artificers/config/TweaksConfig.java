package com.midadex.artificers.config;

public class TweaksConfig {
    /**
     * Registers the items of absent mods too, with fallback repair items.
     */
    public boolean ignore_items_required_mods = false;
}
