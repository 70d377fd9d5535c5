/*
 * Loads two leaf slowdown factors from a JSON file in the Fabric config directory and clamps each
 * to the range 0.0 to 1.0. It then writes the file back, so a missing file or missing key is
 * filled with the current values. The static fields are shared state that the leaf mixin reads, so
 * load must run first or the defaults apply.
 */
package de.zaltatia.sarosstickyleaves;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class SarosStickyLeavesConfig {
    /**
     * Scales X and Z movement inside leaves; 0.0 stops the entity and 1.0 leaves its speed
     * unchanged.
     */
    public static double horizontalFactor = 0.75;
    public static double verticalFactor = 0.5;

    public static void load() {
        Path configFile = FabricLoader.getInstance().getConfigDir().resolve("sarosstickyleaves.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        if (Files.exists(configFile)) {
            try (Reader reader = Files.newBufferedReader(configFile)) {
                JsonObject obj = gson.fromJson(reader, JsonObject.class);
                if (obj != null) {
                    if (obj.has("horizontal_factor")) {
                        // Out-of-range input is pinned, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
                        horizontalFactor = clamp(obj.get("horizontal_factor").getAsDouble(), 0.0, 1.0);
                    }
                    if (obj.has("vertical_factor")) {
                        verticalFactor = clamp(obj.get("vertical_factor").getAsDouble(), 0.0, 1.0);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Saving runs even when the file was absent or failed to parse, and any key not read keeps
        // its previous value.
        save(configFile, gson);
    }

    private static void save(Path configFile, Gson gson) {
        try {
            Files.createDirectories(configFile.getParent());
            JsonObject obj = new JsonObject();
            // The _comment key is rewritten on each save and never read back.
            obj.addProperty("_comment", "0.0 = instant stop, 1.0 = no slowdown");
            obj.addProperty("horizontal_factor", horizontalFactor);
            obj.addProperty("vertical_factor", verticalFactor);
            try (Writer writer = Files.newBufferedWriter(configFile)) {
                gson.toJson(obj, writer);
            }
        } catch (Exception ignored) {
        }
    }

    private static double clamp(double v, double min, double max) {
        // Traced for 1.4: min(1.0, 1.4) gives 1.0, then max(0.0, 1.0) returns 1.0.
        return Math.max(min, Math.min(max, v));
    }
}
