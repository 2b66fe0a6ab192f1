// Stand-in for Minecraft (host).
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A record here; in Minecraft a class.
 */
public record UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
}
