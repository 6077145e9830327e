// Stand-in for Forge 47's mod loading (not the real loader): finds the @Mod class whose id is the modId of
// META-INF/mods.toml, constructs it with its own mod bus, fires registration registry by registry in the
// game's order, then the client setup event (the host is a client).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static Object loaded;

    /** Loads the mod on the classpath once; later calls return the same instance. */
    public static synchronized Object load() {
        if (loaded != null) {
            return loaded;
        }
        // Only the first modId line is used, so a mods.toml that declares several mods loads just
        // one of them, whereas Forge loads every mod it declares.
        String modId = readModId();
        Class<?> modClass = findModClass(modId);
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        try {
            loaded = modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modId, e);
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
        // RegisterEvent is posted only for these five registries, whereas Forge posts it for every
        // registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        // No FMLCommonSetupEvent is posted first, unlike Forge, which fires common setup before
        // client setup.
        modBus.post(new FMLClientSetupEvent());
        return loaded;
    }

    private static String readModId() {
        try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            }
            Matcher matcher = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("mods.toml names no modId");
            }
            return matcher.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> findModClass(String modId) {
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().rejectPackages("net.minecraft", "net.minecraftforge",
                "com.mojang", "io.github.classgraph", "org").scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class.getName())) {
                Class<?> type = info.loadClass();
                if (type.getAnnotation(Mod.class).value().equals(modId)) {
                    return type;
                }
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class on the classpath");
    }
}
