// Stand-in for Fabric Loader's Mixin bootstrap (stubs/, see README): a Java agent that starts the
// real Mixin library with the mixin configs each fabric.mod.json names and transforms the game's
// classes as they load. The tests and the start both run with it.
package net.fabricmc.loader.impl.mixin;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class StandinMixinAgent {
    public static void premain(String args, Instrumentation instrumentation) {
        System.setProperty("mixin.service", StandinMixinService.class.getName());
        MixinBootstrap.init();
        for (FabricLoader.ModMetadata mod : FabricLoader.getInstance().getMods()) {
            mod.mixinConfigs().forEach(Mixins::addConfiguration);
        }
        StandinMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = (IMixinTransformer) StandinMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || !name.startsWith("net/minecraft/")) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM would swallow this and run the class unpatched: stop instead.
                    System.err.println("Mixin failed on " + name);
                    t.printStackTrace();
                    Runtime.getRuntime().halt(3);
                    return null;
                }
            }
        });
    }
}
