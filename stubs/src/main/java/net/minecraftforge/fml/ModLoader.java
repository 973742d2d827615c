// Stand-in of Forge's mod loader, with only the client dist and the mod bus: it finds each mod by
// its META-INF/mods.toml, constructs its @Mod class, registers its subscribers, then posts the
// registry, config, client-setup and particle-provider events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {

    public static void load(Path gameDir) throws Exception {
        IEventBus bus = new IEventBus();
        FMLJavaModLoadingContext.get().modEventBus = bus;
        ModLoadingContext context = ModLoadingContext.get();
        List<String> modIds = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            try (InputStream in = url.openStream()) {
                // Only the first mods entry of each mods.toml is read; Forge loads every entry.
                context.activeModId = TomlFormat.instance().createParser().parse(in)
                        .<List<Config>>get("mods").get(0).get("modId");
            }
            modIds.add(context.activeModId);
            URI uri = URI.create(url.toString().replace("META-INF/mods.toml", ""));
            Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri);
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    if (node.visibleAnnotations == null
                            || node.visibleAnnotations.stream().noneMatch(a -> a.desc.contains("fml/common/Mod"))) {
                        continue;
                    }
                    Class<?> type = Class.forName(node.name.replace('/', '.'));
                    Mod mod = type.getAnnotation(Mod.class);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(context.activeModId)) {
                        type.getConstructor().newInstance();
                    } else if (subscriber != null && subscriber.modid().equals(context.activeModId)) {
                        // The subscriber's bus and dists are not checked in this stub; Forge
                        // registers by both.
                        bus.register(type);
                    }
                }
            }
        }
        // Only the particle-type registry gets a RegisterEvent; Forge posts one for every
        // registry.
        bus.post(new RegisterEvent(Registries.f_256890_, BuiltInRegistries.PARTICLE_TYPE));
        for (var config : context.configs.entrySet()) {
            config.getValue().load(gameDir.resolve("config").resolve(config.getKey()));
        }
        bus.post(new FMLClientSetupEvent());
        for (String modId : modIds) {
            Language.load(modId);
        }
        bus.post(new RegisterParticleProvidersEvent());
    }
}
