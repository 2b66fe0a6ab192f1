// Stand-in for Forge (host).
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

/** The host's mod loader: finds each mod by its META-INF/mods.toml on the class path and starts it. */
public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    public static void load(Path gameDir, Dist side) throws Exception {
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            Config mods = new TomlParser().parse(url);
            // Only the first mods entry counts here; Forge loads every one.
            String modId = mods.<List<Config>>get("mods").get(0).get("modId");
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Class<?>> modClasses = new ArrayList<>();
            List<Class<?>> subscribers = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    List<String> annotations = node.visibleAnnotations == null ? List.of() : node.visibleAnnotations.stream().map(a -> a.desc).toList();
                    if (annotations.contains(MOD)) modClasses.add(Class.forName(node.name.replace('/', '.')));
                    if (annotations.contains(SUBSCRIBER)) subscribers.add(Class.forName(node.name.replace('/', '.')));
                }
            }
            ModLoadingContext.get().configs.clear();
            for (Class<?> modClass : modClasses) {
                if (modClass.getAnnotation(Mod.class).value().equals(modId)) modClass.getDeclaredConstructor().newInstance();
            }
            EventBus modBus = new EventBus();
            for (Class<?> subscriber : subscribers) {
                Mod.EventBusSubscriber s = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (s.modid().equals(modId) && Arrays.asList(s.value()).contains(side)) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
            ModLoadingContext.get().configs.forEach((type, spec) -> {
                // Every type, server included, is read from the game's config folder here; Forge
                // keeps server configs per world.
                Path file = gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase() + ".toml");
                // A missing file gives the defaults here and no file is written, where Forge
                // creates one.
                spec.load(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : Config.inMemory());
            });
            // Only en_us is loaded, and a mod without that file fails here; Forge needs no lang
            // file.
            try (Reader lang = new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json"))) {
                new Gson().<Map<String, String>>fromJson(lang, Map.class).forEach(Component.LANGUAGE::put);
            }
            if (side == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent());
        }
    }
}
