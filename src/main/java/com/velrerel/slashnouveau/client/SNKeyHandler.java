/*
 * Declares the ARS_MODE_KEY mapping, which defaults to the O key and is limited to the in-game
 * conflict context, and registers it on the mod bus when RegisterKeyMappingsEvent fires.
 * SNKeyEvents reads this same static instance on every key event.
 */
package com.velrerel.slashnouveau.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "slashnouveau", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SNKeyHandler {

    /**
     * Both strings are translation keys, one for the control's name and one for its category in
     * the controls screen.
     */
    public static final KeyMapping ARS_MODE_KEY = new KeyMapping(
            "key.slashnouveau.ars_mode",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            "key.categories.slashnouveau"
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ARS_MODE_KEY);
    }
}
