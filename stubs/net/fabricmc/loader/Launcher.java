// Stand-in for Fabric Loader, running Mixin's HEAD injections by reflection.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Launcher {
    private static final List<Object> MIXINS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        var mod = read("fabric.mod.json");
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            var config = read(configName.getAsString());
            for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                MIXINS.add(create(config.get("package").getAsString() + "." + mixin.getAsString()));
            }
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint.getAsString())).onInitialize();
        }
        net.minecraft.server.Main.main(args);
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/" + resource)))
                .getAsJsonObject();
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static void inject(Object... args) throws Exception {
        String method = ((CallbackInfo) args[args.length - 1]).getId();
        for (Object mixin : MIXINS) {
            for (Method handler : mixin.getClass().getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject != null && List.of(inject.method()).contains(method)) {
                    handler.setAccessible(true);
                    handler.invoke(mixin, args);
                }
            }
        }
    }
}
