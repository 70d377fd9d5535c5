// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public Vec3 stuckSpeedMultiplier = new Vec3(1, 1, 1);

    public void makeStuckInBlock(BlockState state, Vec3 multiplier) {
        // Minecraft also resets fall distance.
        stuckSpeedMultiplier = multiplier;
    }
}
