// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.common.block.tile;

import net.minecraft.world.level.block.entity.BlockEntity;

public class ScribesTile extends BlockEntity {
}
