// Stand-in for tiny_config's ConfigManager: config/<directory>/<name>.json read and written with Gson.
package net.tiny_config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public T value;
    private final String name;
    private final T defaultValue;
    private String directory = "";
    private boolean sanitize;

    public ConfigManager(String name, T defaultValue) { this.name = name; this.defaultValue = defaultValue; this.value = defaultValue; }

    public Builder builder() { return new Builder(); }

    /** Reads the file, or writes the default when there is none; sanitizing writes back what was read. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        Path file = Path.of("config", directory, name + ".json");
        try {
            if (Files.exists(file)) {
                T read = (T) GSON.fromJson(Files.readString(file), defaultValue.getClass());
                value = read == null ? defaultValue : read;
                if (sanitize) save();
            } else {
                value = defaultValue;
                save();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        Path file = Path.of("config", directory, name + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Builder {
        public Builder setDirectory(String directory) { ConfigManager.this.directory = directory; return this; }
        public Builder sanitize(boolean sanitize) { ConfigManager.this.sanitize = sanitize; return this; }
        public ConfigManager<T> build() { return ConfigManager.this; }
    }
}
