/*
 * Fabric entry point that loads the sticky-leaves settings when the mod initializes.
 */
package de.zaltatia.sarosstickyleaves;

import net.fabricmc.api.ModInitializer;

public class SarosStickyLeavesMod implements ModInitializer {

    @Override
    public void onInitialize() {
        SarosStickyLeavesConfig.load();
    }
}
