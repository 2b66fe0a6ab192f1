/*
 * Runs only on the client and listens on the Forge event bus for key input. When ARS_MODE_KEY
 * reports true from m_90859_ and mc.f_91074_ is set, it sends an ArsModeTogglePacket to the server
 * through ModNetworking.
 */
package com.velrerel.slashnouveau.client;

import com.velrerel.slashnouveau.network.ArsModeTogglePacket;
import com.velrerel.slashnouveau.registry.ModNetworking;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashnouveau", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class SNKeyEvents {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (!SNKeyHandler.ARS_MODE_KEY.m_90859_()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Only the packet is sent from here, so the mode change itself happens on the server.
        ModNetworking.INSTANCE.sendToServer(new ArsModeTogglePacket());
    }
}
