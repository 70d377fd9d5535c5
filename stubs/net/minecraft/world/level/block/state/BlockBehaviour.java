// Stand-in for Minecraft: a full block.
package net.minecraft.world.level.block.state;

import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class BlockBehaviour {
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
            throws Exception {
        CallbackInfoReturnable<VoxelShape> cir = new CallbackInfoReturnable<>("getCollisionShape", true);
        // In place of Mixin's woven call.
        Launcher.inject(state, level, pos, ctx, cir);
        // Without cancellation this gives a new VoxelShape, never Shapes.empty(), unlike
        // Minecraft's state-based shape.
        return cir.isCancelled() ? cir.getReturnValue() : new VoxelShape();
    }

    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
            InsideBlockEffectApplier effectApplier, boolean isPrecise) throws Exception {
        Launcher.inject(state, level, pos, entity, effectApplier, isPrecise, new CallbackInfo("entityInside", false));
    }
}
