// Stand-in, not the real FML (Forge 14.23) Loader.
// Host side: load(modId) as FML 1.12 does on a client.
package net.minecraftforge.fml.common;

import io.github.classgraph.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.init.*;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.*;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.*;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public final class Loader {
    /** Every message the mods' loggers wrote, in order. */
    public static final List<String> LOG = new ArrayList<>();
    private static final Map<String, Object> MODS = new HashMap<>();

    private Loader() { }

    /** Loads the mod once, returns its instance. */
    public static synchronized Object load(String modId) throws Exception {
        if (MODS.containsKey(modId)) return MODS.get(modId);
        Objects.requireNonNull(Blocks.field_150350_a); // vanilla blocks and items come first
        Objects.requireNonNull(Items.field_151042_j);
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo()
                .rejectPackages("net.minecraft", "net.minecraftforge", "org", "io", "java").scan()) {
            for (Class<?> type : scan.getClassesWithAnnotation(Mod.class.getName()).loadClasses()) {
                if (type.getAnnotation(Mod.class).modid().equals(modId)) modClass = type;
            }
            for (Class<?> type : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName()).loadClasses()) {
                Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber is registered only when its modid equals modId exactly, so one left
                // at the empty default is skipped here, while FML gives it the modid of the mod
                // that owns the class.
                if (sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(Side.CLIENT)) subscribers.add(type);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class with modid " + modId);
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
            if (instance != null && (instance.value().isEmpty() || instance.value().equals(modId))) {
                field.setAccessible(true);
                field.set(Modifier.isStatic(field.getModifiers()) ? null : mod, mod);
            }
        }
        for (Class<?> subscriber : subscribers) EVENT_BUS.register(subscriber);
        fire(mod, new FMLPreInitializationEvent(logger(modId)));
        EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.RECIPES));
        EVENT_BUS.post(new ModelRegistryEvent());
        fire(mod, new FMLInitializationEvent());
        fire(mod, new FMLPostInitializationEvent());
        MODS.put(modId, mod);
        return mod;
    }

    private static void fire(Object mod, Object event) {
        // Only public handlers are found here, inherited ones included, while FML scans the mod
        // class's declared methods of any access and makes them accessible.
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                EventBus.call(method, mod, event);
            }
        }
    }

    /** A log4j logger at INFO that keeps each message in LOG. */
    private static Logger logger(String name) {
        AbstractAppender appender = new AbstractAppender(name, null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) { LOG.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        Configurator.setLevel(name, Level.INFO);
        org.apache.logging.log4j.core.Logger logger = (org.apache.logging.log4j.core.Logger) LogManager.getLogger(name);
        logger.addAppender(appender);
        return logger;
    }
}
