// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

public class BlockState {
    /**
     * Minecraft's also holds properties.
     */
    private final BlockBehaviour block;

    public BlockState(BlockBehaviour block) {
        this.block = block;
    }

    public BlockBehaviour getBlock() {
        return block;
    }
}
