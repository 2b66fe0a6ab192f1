/*
 * Adds SNItemNbt to the SlashBlade item, storing a per-stack SN-mode flag and the owner's UUID and
 * dimension in the stack's tag. getIsSNMode is true only when the stack flag is set and the
 * owner's persistent data also reports ars mode. The owner must therefore be resolvable on the
 * running server. getOwner rebuilds the dimension key saved by setOwner and finds the entity by
 * UUID there. A blade whose owner was never set always reads as not in SN mode.
 */
package com.velrerel.slashnouveau.mixin.slashblade;

import com.velrerel.slashnouveau.util.SNItemNbt;
import com.velrerel.slashnouveau.util.SNUtils;

import java.util.Objects;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = ItemSlashBlade.class, remap = false)
public class ItemSlashBladeMixin implements SNItemNbt {

  @Unique
  private static final String IS_ARS_MODE = "SNIsArsMode";
  @Unique
  private static final String OWNER_UUID = "OwnerUUID";
  @Unique
  private static final String OWNER_DIMENSION = "OwnerDimension";

  @Unique
  private void SN$SaveIsSNModeToSNTag(CompoundTag tag, boolean isSNMode) {
    tag.m_128379_(IS_ARS_MODE, isSNMode);
  }

  @Unique
  private boolean SN$LoadIsSNModeFromSNTag(CompoundTag tag) {
    // A null tag or missing key reads as false, so a blade never marked is treated as out of SN
    // mode.
    if (tag == null || !tag.m_128441_(IS_ARS_MODE)) {
      return false;
    }
    return tag.m_128471_(IS_ARS_MODE);
  }

  @Override
  @Unique
  public void setIsSNMode(ItemStack stack, boolean isSNMode) {
    CompoundTag tag = stack.m_41784_();
    SN$SaveIsSNModeToSNTag(tag, isSNMode);
  }

  @Override
  @Unique
  public boolean getIsSNMode(ItemStack sb) {
    CompoundTag tag = sb.m_41784_();
    // With no resolvable owner, null is passed to loadIsArsModeFromLivingEntityTag; the stack flag
    // is only read when that returns true.
    return (SNUtils.loadIsArsModeFromLivingEntityTag(getOwner(sb) != null ? getOwner(sb).getPersistentData() : null)) && SN$LoadIsSNModeFromSNTag(tag);
  }

  @Override
  @Unique
  public void setOwner(ItemStack sbItem, LivingEntity owner) {
    CompoundTag tag = sbItem.m_41784_();
    // A null owner leaves any previously stored owner unchanged.
    if (owner != null) {
      tag.m_128362_(OWNER_UUID, owner.m_20148_());
      // The dimension is kept as its resource location string so getOwner can rebuild the
      // ResourceKey from it.
      tag.m_128359_(OWNER_DIMENSION, owner.m_9236_().m_46472_().m_135782_().toString());
    }
  }

  @Override
  @Unique
  public LivingEntity getOwner(ItemStack sbItem) {
    CompoundTag tag = sbItem.m_41784_();
    // Both keys are required; a stack holding only one of them has no owner.
    if (tag.m_128403_(OWNER_UUID) && tag.m_128441_(OWNER_DIMENSION)) {
      String dimId = tag.m_128461_(OWNER_DIMENSION);
      ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimId));
      var server = ServerLifecycleHooks.getCurrentServer();
      // Without a running server instance nothing can be looked up.
      if (server == null) {
        return null;
      }
      if (server.m_129880_(dimension) == null) {
        return null;
      }
      // The owner is searched for only in the dimension recorded by the last setOwner call.
      return (LivingEntity) Objects.requireNonNull(server.m_129880_(dimension)).m_8791_(tag.m_128342_(OWNER_UUID));
    }
    return null;
  }

}
