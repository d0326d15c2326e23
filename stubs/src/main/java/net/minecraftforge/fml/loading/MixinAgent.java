// Stand-in for Forge's mixin bootstrap.
package net.minecraftforge.fml.loading;

import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
  private static final List<String> MIXIN_PACKAGES = new ArrayList<>();
  private MixinAgent() { }

  // The packages of the configs' mixins: no one but Mixin may load those classes.
  public static List<String> mixinPackages() { return MIXIN_PACKAGES; }

  public static void premain(String configs, Instrumentation instrumentation) {
    MixinBootstrap.init();
    // The stand-in runs as the integrated client, so "client" mixins apply.
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    for (String config : configs.split(",")) Mixins.addConfiguration(config);
    Mixins.getConfigs().forEach(config -> MIXIN_PACKAGES.add(config.getConfig().getMixinPackage()));
    MixinService.enterDefaultPhase();
    IMixinTransformer transformer = MixinService.createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")
            || name.startsWith("net/minecraftforge/fml/loading/")) {
          return null;
        }
        try {
          String dotted = name.replace('/', '.');
          return transformer.transformClassBytes(dotted, dotted, bytes);
        } catch (Throwable t) {
          // The JVM drops what a transformer throws; print it, or a failed weave goes unseen.
          t.printStackTrace();
          return null;
        }
      }
    });
  }
}
