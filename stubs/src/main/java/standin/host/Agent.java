// Stand-in host: the java agent that applies the mixin configs every fabric.mod.json lists, through a real Mixin, as classes load.
package standin.host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Map;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Agent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        // The game logs at INFO; log4j-api alone (no log4j-core here) does so with its simple provider when told.
        if (System.getProperty("log4j2.provider") == null) System.setProperty("log4j2.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider");
        if (System.getProperty("log4j2.simplelogLevel") == null) System.setProperty("log4j2.simplelogLevel", "INFO");
        MixinBootstrap.init();
        for (Object mod : Json.readAll("fabric.mod.json")) {
            Object mixins = ((Map<?, ?>) mod).get("mixins");
            // An object entry gives its config name and its environment field is never read, so
            // every listed config applies, where Fabric Loader skips configs meant for the other
            // side.
            if (mixins instanceof List<?> l) for (Object m : l)
                Mixins.addConfiguration(m instanceof Map<?, ?> o ? (String) o.get("config") : (String) m);
        }
        Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        go.setAccessible(true);
        go.invoke(null, MixinEnvironment.Phase.INIT);
        go.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer mixer = MixinHostService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || redefined != null || name == null || name.startsWith("java/") || name.startsWith("jdk/")
                        || name.startsWith("sun/") || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = mixer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    System.err.println("Mixin failed on " + name + ": the JVM would load it unmixed, so the host stops.");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
