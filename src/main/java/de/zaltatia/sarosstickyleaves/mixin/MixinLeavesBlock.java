/*
 * Hooks the shared block base class so that only leaf blocks lose their collision and slow
 * entities inside them. The collision hook returns an empty shape, which lets entities move into
 * leaves. Once the game reports an entity inside a leaf block, the second hook calls
 * makeStuckInBlock with the configured factors. Every other block falls through to its normal
 * behaviour.
 */
package de.zaltatia.sarosstickyleaves.mixin;

import de.zaltatia.sarosstickyleaves.SarosStickyLeavesConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The target is BlockBehaviour, not LeavesBlock, so each hook has to test the block type itself.
 */
@Mixin(BlockBehaviour.class)
public class MixinLeavesBlock {

    /**
     * Gives leaf blocks an empty collision shape so entities can move
     * into them.
     */
    @Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
    private void stickyLeaves_getCollisionShape(
            BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx,
            CallbackInfoReturnable<VoxelShape> cir) {
        if (state.getBlock() instanceof LeavesBlock) {
            // Setting a return value on a cancellable HEAD injection skips the original shape
            // computation for leaves.
            cir.setReturnValue(Shapes.empty());
        }
    }

    /**
     * Slows entities inside leaf blocks using the configured horizontal and
     * vertical factors.
     */
    @Inject(method = "entityInside", at = @At("HEAD"))
    private void stickyLeaves_entityInside(
            BlockState state, Level level, BlockPos pos,
            Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise,
            CallbackInfo ci) {
        // This injection is not cancellable, so the original entityInside still runs afterwards.
        if (state.getBlock() instanceof LeavesBlock) {
            // X and Z share the horizontal factor, so the defaults of 0.75 and 0.5 keep three
            // quarters of horizontal and half of vertical movement. The fields are read on each
            // call, so they reflect the last load.
            entity.makeStuckInBlock(state, new Vec3(
                    SarosStickyLeavesConfig.horizontalFactor,
                    SarosStickyLeavesConfig.verticalFactor,
                    SarosStickyLeavesConfig.horizontalFactor));
        }
    }
}
