// Stand-in for Minecraft: an entity in leaves and in a plain block.
package net.minecraft.server;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;

public class Main {
    /**
     * Unlike Minecraft, which starts a server, this only prints two blocks' collision and
     * slowdown.
     */
    public static void main(String[] args) throws Exception {
        for (BlockBehaviour block : new BlockBehaviour[] {new LeavesBlock(), new BlockBehaviour()}) {
            BlockState state = new BlockState(block);
            Entity entity = new Entity();
            block.entityInside(state, null, null, entity, null, false);
            System.out.println(block.getClass().getSimpleName() + " solid "
                    + (block.getCollisionShape(state, null, null, null) != Shapes.empty())
                    + " keeps " + entity.stuckSpeedMultiplier);
        }
    }
}
