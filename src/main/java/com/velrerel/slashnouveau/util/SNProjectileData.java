/*
 * Holds the result of reading a projectile's stored hit for one query: the hit entity or block
 * hit, the hand, the slash-blade stack and the SN-mode flag. The level is taken from the hit
 * entity.
 */
package com.velrerel.slashnouveau.util;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class SNProjectileData {
    private final Entity hitEntity;
    private final BlockHitResult blockHitResult;
    private final InteractionHand hand;
    private final ItemStack slashBlade;
    private final Level level;
    private final boolean isSNMode;

    /**
     * The level is null whenever hitEntity is null, as for a block-only hit. Callers that need a
     * level must handle that.
     */
    public SNProjectileData(Entity hitEntity, BlockHitResult blockHitResult, InteractionHand hand, ItemStack slashBlade, boolean isSNMode) {
        this.hitEntity = hitEntity;
        this.blockHitResult = blockHitResult;
        this.hand = hand;
        if (hitEntity != null) {
            this.level = hitEntity.m_9236_();
        } else {
            this.level = null;
        }
        this.slashBlade = slashBlade;
        this.isSNMode = isSNMode;
    }

    public Entity getHitEntity() {
        return hitEntity;
    }

    public BlockHitResult getBlockHitResult() {
        return blockHitResult;
    }

    public Level getLevel() {
        return level;
    }

    public boolean isSNMode() {
        return isSNMode;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public ItemStack getSlashBlade() {
        return slashBlade;
    }
}
