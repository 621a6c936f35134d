// Stand-in for the Fabric loader: a mod is loaded when a mods.toml on the class path declares it.
package net.fabricmc.loader.api;

import java.util.List;

import net.neoforged.fml.loading.Launcher;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<String> modIds = Launcher.modsTomlValues("modId");

    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return modIds.contains(id); }
}
