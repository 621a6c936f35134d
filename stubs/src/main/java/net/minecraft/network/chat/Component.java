// Stand-in for Minecraft's text components: a translation key and its style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String key;
    private ChatFormatting style;
    private Component(String key) { this.key = key; }
    public static Component translatable(String key) { return new Component(key); }
    public Component withStyle(ChatFormatting style) { this.style = style; return this; }
    public String toString() { return key; }
}
