/*
 * Runs only on the client: when client setup fires on the mod bus, it starts the shared client
 * initialisation.
 */
package com.midadex.artificers.neoforge.client;

import com.midadex.artificers.ArtificersClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "artificers",value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class NeoForgeClientMod {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event){ ArtificersClient.init();}

}
