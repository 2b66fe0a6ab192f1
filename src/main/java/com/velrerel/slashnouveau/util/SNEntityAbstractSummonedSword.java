/*
 * Records a summoned-sword projectile's hit in entity persistent data and rebuilds it later.
 * setProjectileData stores a UUID-plus-dimension reference to the projectile on its owner. On the
 * projectile it stores the hit entity reference, the block-hit fields and an SN-mode flag.
 * getProjectileEntity resolves the owner's reference through the server's level for that
 * dimension, and getProjectileData turns a projectile's tag into SNProjectileData. Nothing can be
 * read back until setProjectileData has run for that projectile.
 */
package com.velrerel.slashnouveau.util;

import java.util.Objects;

import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;
import mods.flammpfeil.slashblade.entity.EntityJudgementCut;
import mods.flammpfeil.slashblade.entity.Projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class SNEntityAbstractSummonedSword {

    /**
     * The UUID and dimension keys serve both the owner's projectile reference and the projectile's
     * hit-entity reference, since each sits in a different entity's tag.
     */
    private static final String IS_SLASH_NOUVEAU_MODE = "IsSNMode";
    private static final String SN_HIT_ENTITY_UUID = "SNHitEntityUUID";
    private static final String SN_HIT_ENTITY_DIMENSION = "SNHitEntityDimension";
    private static final String SN_BLOCK_HIT_X = "SNBlockHitX";
    private static final String SN_BLOCK_HIT_Y = "SNBlockHitY";
    private static final String SN_BLOCK_HIT_Z = "SNBlockHitZ";
    private static final String SN_BLOCK_HIT_FACE = "SNBlockHitFace";
    private static final String SN_BLOCK_HIT_BLOCK_X = "SNBlockHitBlockX";
    private static final String SN_BLOCK_HIT_BLOCK_Y = "SNBlockHitBlockY";
    private static final String SN_BLOCK_HIT_BLOCK_Z = "SNBlockHitBlockZ";
    private static final String SN_BLOCK_HIT_IS_INSIDE = "SNBlockHitIsInside";

    /**
     * A null result writes nothing, so block-hit keys from an earlier hit stay in the tag.
     */
    private static void SN$SaveBlockHitResultToTag(CompoundTag tag, BlockHitResult hitResult) {
        if (hitResult == null) return;
        tag.m_128347_(SN_BLOCK_HIT_X, hitResult.m_82450_().f_82479_);
        tag.m_128347_(SN_BLOCK_HIT_Y, hitResult.m_82450_().f_82480_);
        tag.m_128347_(SN_BLOCK_HIT_Z, hitResult.m_82450_().f_82481_);
        tag.m_128405_(SN_BLOCK_HIT_FACE, hitResult.m_82434_().m_122411_()); // Store the index of the Direction
        tag.m_128405_(SN_BLOCK_HIT_BLOCK_X, hitResult.m_82425_().m_123341_());
        tag.m_128405_(SN_BLOCK_HIT_BLOCK_Y, hitResult.m_82425_().m_123342_());
        tag.m_128405_(SN_BLOCK_HIT_BLOCK_Z, hitResult.m_82425_().m_123343_());
        tag.m_128379_(SN_BLOCK_HIT_IS_INSIDE, hitResult.m_82436_());
    }

    /**
     * Returns null unless the three hit coordinates and the face are present; the block position
     * and inside keys are read without a presence check.
     */
    private static BlockHitResult SN$LoadBlockHitResultFromTag(CompoundTag tag) {
        if (tag == null || !tag.m_128441_(SN_BLOCK_HIT_X) || !tag.m_128441_(SN_BLOCK_HIT_Y)
                || !tag.m_128441_(SN_BLOCK_HIT_Z) || !tag.m_128441_(SN_BLOCK_HIT_FACE)) {
            return null;
        }
        double hitX = tag.m_128459_(SN_BLOCK_HIT_X);
        double hitY = tag.m_128459_(SN_BLOCK_HIT_Y);
        double hitZ = tag.m_128459_(SN_BLOCK_HIT_Z);
        int faceIndex = tag.m_128451_(SN_BLOCK_HIT_FACE);
        Direction face = Direction.m_122376_(faceIndex); // Convert index back to Direction
        BlockPos blockPos = new BlockPos(tag.m_128451_(SN_BLOCK_HIT_BLOCK_X), tag.m_128451_(SN_BLOCK_HIT_BLOCK_Y), tag.m_128451_(SN_BLOCK_HIT_BLOCK_Z));
        Vec3 hitVec = new Vec3(hitX, hitY, hitZ);
        boolean isInside = tag.m_128471_(SN_BLOCK_HIT_IS_INSIDE);

        return new BlockHitResult(hitVec, face, blockPos, isInside);
    }

    /**
     * The dimension comes from the world argument, the holder's level, not from the referenced
     * entity; a null entity leaves any earlier reference unchanged.
     */
    private static void SN$SaveEntityToTag(CompoundTag tag, Entity entity, Level world) {
        if (entity == null)
            return;
        tag.m_128362_(SN_HIT_ENTITY_UUID, entity.m_20148_());
        tag.m_128359_(SN_HIT_ENTITY_DIMENSION, world.m_46472_().m_135782_().toString()); // Local Dimension
    }

    private static Entity SN$LoadEntityFromTag(CompoundTag tag, Entity entity, byte flag) {
        // flag 0: hit entity stored on a projectile, flag 1: projectile stored on a player
        if (!(entity instanceof EntityAbstractSummonedSword || entity instanceof EntityJudgementCut) || flag != 0) {
            // Reached when the projectile pairing fails; only a Player with flag 1 continues, so a
            // projectile with flag 1 or a player with flag 0 yields null.
            if (!(entity instanceof Player) || flag != 1)
                return null;
        }
        if (tag == null || !tag.m_128403_(SN_HIT_ENTITY_UUID) || !tag.m_128441_(SN_HIT_ENTITY_DIMENSION)) {
            return null;
        }

        String dimId = tag.m_128461_(SN_HIT_ENTITY_DIMENSION);
        // The stored dimension string is parsed back into a level key for the server lookup.
        ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimId));
        MinecraftServer server;
        if (entity instanceof EntityAbstractSummonedSword || entity instanceof EntityJudgementCut) {
            server = entity.m_20193_().m_7654_();
        } else if (entity instanceof Player player) {
            server = player.m_20193_().m_7654_();
        } else
            return null;

        if (server == null) {
            return null;
        }

        // A dimension with no level on this server yields null; otherwise the entity is looked up
        // by the stored UUID in that level.
        if (server.m_129880_(dimension) == null)
            return null;
        else
            return Objects.requireNonNull(server.m_129880_(dimension)).m_8791_(tag.m_128342_(SN_HIT_ENTITY_UUID));
    }

    private static void SN$SaveIsSNModeToTag(CompoundTag tag, boolean isSNMode) {
        tag.m_128379_(IS_SLASH_NOUVEAU_MODE, isSNMode);
    }

    /**
     * Missing tag or key reads as false, so projectiles never marked count as not in SN mode.
     */
    private static boolean SN$LoadIsSNModeFromTag(CompoundTag tag) {
        if (tag == null || !tag.m_128441_(IS_SLASH_NOUVEAU_MODE)) {
            return false;
        }

        return tag.m_128471_(IS_SLASH_NOUVEAU_MODE);
    }

    /**
     * Reads the owner's ars-mode flag; absent means false.
     */
    private static boolean SN$LoadIsArsModeFromLivingEntityTag(CompoundTag tag) {
        if (tag == null || !tag.m_128441_("slashnouveau:ars_mode")) {
            return false;
        }

        return tag.m_128471_("slashnouveau:ars_mode");
    }

    /**
     * Overwrites the previous reference, so each owner tracks only its most recently recorded
     * projectile.
     */
    public static void setProjectileEntity(LivingEntity player, Entity projectileEntity) {
        CompoundTag tag = player.getPersistentData();
        SN$SaveEntityToTag(tag, projectileEntity, player.m_9236_());
    }

    /**
     * Flag 1 makes the lookup succeed only when the holder is a Player.
     */
    public static Entity getProjectileEntity(LivingEntity player) {
        CompoundTag tag = player.getPersistentData();
        return SN$LoadEntityFromTag(tag, player, (byte) 1);
    }

    /**
     * The projectile's owner must be a non-null LivingEntity, because it is cast and its data
     * written. Null hit entity or block result leave earlier keys in place while the SN flag is
     * always rewritten.
     */
    public static void setProjectileData(Entity projectileEntity, Entity hitEntity, BlockHitResult blockHitResult, boolean isSNMode) {
        if (projectileEntity instanceof Projectile projectile) {
            setProjectileEntity((LivingEntity) projectile.m_19749_(), projectileEntity);
        }

        CompoundTag tag = projectileEntity.getPersistentData();
        SN$SaveEntityToTag(tag, hitEntity, projectileEntity.m_9236_());
        SN$SaveBlockHitResultToTag(tag, blockHitResult);
        SN$SaveIsSNModeToTag(tag, isSNMode);
    }

    /**
     * The entity must be a Projectile, because it is cast unconditionally. Returns null for a
     * non-player shooter, when neither an entity nor a block hit is stored, or when the stack read
     * is not a slash blade.
     */
    public static SNProjectileData getProjectileData(Entity entity) {
        CompoundTag tag = entity.getPersistentData();
        Entity hitEntity = SN$LoadEntityFromTag(tag, entity, (byte) 0);
        BlockHitResult blockHitResult = SN$LoadBlockHitResultFromTag(tag);
        Entity shooter = ((Projectile) entity).m_19749_();
        if (!(shooter instanceof Player player)) return null;
        // SN mode requires both the shooter's ars-mode flag and the projectile's own flag.
        boolean isSNMode = SN$LoadIsArsModeFromLivingEntityTag(player.getPersistentData()) && SN$LoadIsSNModeFromTag(tag);
        ItemStack slashblade = shooter.m_141942_(player.m_150109_().f_35977_).m_142196_();
        if ((hitEntity != null || blockHitResult != null) && SNUtils.isSlashBlade(slashblade)) {
            // The hand is always OFF_HAND here, whichever slot the blade stack was read from.
            return new SNProjectileData(hitEntity, blockHitResult, InteractionHand.OFF_HAND, slashblade, isSNMode);
        }
        return null;
    }
}
