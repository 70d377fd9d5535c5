/*
 * Checks the mod's config loader and, through a stubbed launch, its effect on blocks. load() sets
 * fabric.gameDir, replaces the config file, runs the loader and reports the saved factors and
 * whether a _comment key exists.
 */
package de.zaltatia.sarosstickyleaves;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.Launcher;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The config test runs first, on the default factors, and sets up the game directory.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SarosStickyLeavesModTest {
    private static final Path FILE = Path.of("target/game/config/sarosstickyleaves.json");

    private static String load(String json) throws Exception {
        System.setProperty("fabric.gameDir", "target/game");
        // Deleting first makes a null argument mean a missing file, so only the loader's defaults
        // get saved.
        Files.deleteIfExists(FILE);
        if (json != null) {
            Files.writeString(FILE, json);
        }
        SarosStickyLeavesConfig.load();
        var saved = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        return saved.get("horizontal_factor") + " " + saved.get("vertical_factor") + " " + saved.has("_comment");
    }

    @Test
    public void configIsFilledClampedAndWrittenBack() throws Exception {
        // A missing file saves defaults 0.75 and 0.5, and out-of-range 1.5 and -0.2 clamp to 1.0
        // and 0.0; the last two cases expect a missing key and unparsable JSON to keep the prior
        // load's values.
        assertEquals("0.75 0.5 true", load(null));
        assertEquals("1.0 0.0 true", load("{\"horizontal_factor\": 1.5, \"vertical_factor\": -0.2}"));
        assertEquals("0.4 0.0 true", load("{\"horizontal_factor\": 0.4}"));
        assertEquals("0.4 0.0 true", load("{"));
    }

    @Test
    public void leavesLoseCollisionAndSlowEntities() throws Exception {
        // This works only after a load() call has set fabric.gameDir, which the name order
        // guarantees.
        Files.writeString(FILE, "{\"horizontal_factor\": 0.3, \"vertical_factor\": 0.6}");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Launcher.main(new String[0]);
        assertEquals("LeavesBlock solid false keeps Vec3[x=0.3, y=0.6, z=0.3]\n"
                + "BlockBehaviour solid true keeps Vec3[x=1.0, y=1.0, z=1.0]\n", printed.toString());
    }
}
