// Stand-in host part: loads the mods as NeoForge would (construct, subscribers, register, attributes, client setup) and prints what they registered.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.runes.api.RuneItems;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class Launcher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static Dist dist;

    public static void main(String[] args) {
        load("client".equals(args.length > 0 ? args[0] : "") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            for (ResourceLocation id : registry.keySet()) {
                if (MOD_IDS.contains(id.getNamespace())) System.out.println(registry.key().location().getPath() + ": " + id);
            }
        }
        BuiltInRegistries.CREATIVE_MODE_TAB.stream().forEach(tab -> System.out.println("tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + ": " + tab.getDisplayItems()));
        if (dist == Dist.CLIENT) {
            EntityRendererRegistry.PROVIDERS.forEach((type, provider) -> System.out.println("entity renderer: " + BuiltInRegistries.ENTITY_TYPE.getKey(type)));
            AzArmorRendererRegistry.RENDERERS.forEach((item, renderer) -> System.out.println("armor renderer: " + item + " -> " + renderer.get().getClass().getSimpleName()));
        }
    }

    /** Once per run: constructs each @Mod class with the mod bus, registers the subscribers, then posts the registry, attribute and client setup events. */
    public static synchronized void load(Dist side) {
        if (dist != null) return;
        dist = side;
        try {
            // The game's own content and the stand-in mods' items are registered before the mod.
            for (Class<?> content : List.of(Items.class, Attributes.class, EntityType.class, RuneItems.class)) MethodHandles.lookup().ensureInitialized(content);
            IEventBus modBus = BusBuilder.builder().build();
            // As NeoForge's game bus does, it refuses listeners of mod bus events.
            IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
                if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type.getSimpleName() + " is a mod bus event, not a game bus one");
            }).build();
            List<Class<?>> classes = annotatedClasses();
            for (Class<?> c : classes) {
                if (!c.isAnnotationPresent(Mod.class)) continue;
                MOD_IDS.add(c.getAnnotation(Mod.class).value());
                c.getConstructor(IEventBus.class).newInstance(modBus);
            }
            for (Class<?> c : classes) {
                EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(c);
            }
            List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRIES.subList(2, BuiltInRegistries.REGISTRIES.size()));
            registries.sort(Comparator.comparing(r -> r.key().location().getPath()));
            registries.addAll(0, BuiltInRegistries.REGISTRIES.subList(0, 2));
            for (Registry<?> registry : registries) modBus.post(new RegisterEvent(registry.key()));
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new EntityAttributeModificationEvent());
            if (side == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /** A player joins: the server syncs its data packs, and on the client side the connection is ready. */
    public static void join(ServerPlayer player) {
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, true);
        // The handler, packet sender and client are all passed as null, where Fabric API hands
        // JOIN listeners the live connection's handler, sender and client.
        if (dist == Dist.CLIENT) ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, null);
    }

    /** Every value of a key such as modId or config, across the mods.toml files on the class path. */
    public static List<String> modsTomlValues(String key) {
        List<String> values = new ArrayList<>();
        Pattern pattern = Pattern.compile("^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"", Pattern.MULTILINE);
        for (URL url : modsTomls()) {
            try (InputStream in = url.openStream()) {
                Matcher matcher = pattern.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (matcher.find()) values.add(matcher.group(1));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + url, e);
            }
        }
        return values;
    }

    private static List<URL> modsTomls() {
        try {
            Enumeration<URL> urls = Launcher.class.getClassLoader().getResources(MODS_TOML);
            List<URL> list = new ArrayList<>();
            while (urls.hasMoreElements()) list.add(urls.nextElement());
            return list;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The classes of the mod files that carry @Mod or @EventBusSubscriber, found by reading their bytes. */
    private static List<Class<?>> annotatedClasses() throws ReflectiveOperationException {
        List<String> names = new ArrayList<>();
        for (URL url : modsTomls()) {
            String root = url.toString().substring(0, url.toString().length() - MODS_TOML.length());
            try {
                if (root.startsWith("jar:")) {
                    try (JarFile jar = new JarFile(Path.of(new URL(root.substring(4, root.length() - 2)).toURI()).toFile())) {
                        for (JarEntry entry : jar.stream().toList()) {
                            if (entry.getName().endsWith(".class")) scan(jar.getInputStream(entry).readAllBytes(), names);
                        }
                    }
                } else {
                    try (Stream<Path> files = Files.walk(Path.of(new URL(root).toURI()))) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) scan(Files.readAllBytes(file), names);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot scan " + root, e);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name));
        return classes;
    }

    private static void scan(byte[] bytes, List<String> names) {
        ClassReader reader = new ClassReader(bytes);
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals("Lnet/neoforged/fml/common/Mod;") || descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    String name = reader.getClassName().replace('/', '.');
                    if (!names.contains(name)) names.add(name);
                }
                return null;
            }
        }, ClassReader.SKIP_CODE);
    }
}
