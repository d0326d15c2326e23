// Stand-in for Forge's mod loading.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import net.minecraft.locale.Language;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinAgent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.*;

public final class ModLoader {
  private static String modId;

  public static void main(String[] args) throws Exception {
    boot();
    System.out.println("mod: " + modId);
    for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
      System.out.println(registry.getName() + ": " + registry.getKeys().stream().filter(id -> id.getNamespace().equals(modId)).toList());
    }
    NetworkRegistry.channels().forEach(c -> System.out.println("channel: " + c.getName() + ", protocol " + c.getVersion()));
    System.out.println("mixins applied: " + appliedMixins());
  }

  // Loads the mod once per JVM, in Forge's order.
  public static synchronized void boot() throws Exception {
    if (modId != null) return;
    // Vanilla entries are registered first, as the game does before any mod.
    List.of(Blocks.AIR, Items.AIR, Potions.EMPTY, SoundEvents.f_12512_);
    URI toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
    Matcher id;
    try (InputStream in = toml.toURL().openStream()) {
      id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
    }
    if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    List<Class<?>> subscribers = new ArrayList<>();
    for (Class<?> type : modClasses(toml)) {
      Mod mod = type.getAnnotation(Mod.class);
      if (mod != null && mod.value().equals(id.group(1))) type.getConstructor().newInstance();
      // Every annotated class is kept whatever modid it names, while Forge registers a subscriber
      // only for its own mod.
      if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
    }
    // The stand-in always runs a client, so client-only subscribers are registered too.
    for (Class<?> type : subscribers) {
      boolean onModBus = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
      (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(type);
    }
    for (ForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegistryEvent.Register<>(registry));
    modBus.post(new RegisterCapabilitiesEvent());
    // Forge posts client setup only on a client and a server setup on a dedicated server, and runs
    // queued work later on the main thread; here both always run, each with its work straight
    // after.
    for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
      modBus.post(setup);
      setup.runEnqueuedWork();
    }
    modBus.post(new EntityRenderersEvent.RegisterRenderers());
    modId = id.group(1);
    Language.load(modId);
  }

  // The classes beside mods.toml, in its jar or folder; Mixin alone may load the mixins.
  private static List<Class<?>> modClasses(URI toml) throws Exception {
    Path root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/") : Path.of(toml).getParent().getParent();
    List<Class<?>> classes = new ArrayList<>();
    for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
      String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
      if (MixinAgent.mixinPackages().stream().noneMatch(name::startsWith)) classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
    }
    return classes;
  }

  // The mixins Mixin marked as merged into the host's entity classes.
  public static Set<String> appliedMixins() {
    Set<String> applied = new TreeSet<>();
    for (Class<?> target = Player.class; target != Object.class; target = target.getSuperclass()) {
      for (Method method : target.getDeclaredMethods()) {
        if (method.isAnnotationPresent(MixinMerged.class)) applied.add(method.getAnnotation(MixinMerged.class).mixin() + " -> " + target.getName());
      }
    }
    return applied;
  }
}
