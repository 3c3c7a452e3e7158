/*
 * On the client only, during the mod-bus setup event, binds each of two menu types to the screen
 * constructor used to open it.
 */
package net.dralerix.universaltrading.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.dralerix.universaltrading.client.gui.CardStationGuiScreen;
import net.dralerix.universaltrading.client.gui.TradingSationGuiScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class UniversalTradingModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup events may run off the main thread, so the bindings are queued to run there; the
		// menu suppliers are resolved then, after registration has finished.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(UniversalTradingModMenus.TRADING_SATION_GUI.get(), TradingSationGuiScreen::new);
			MenuScreens.m_96206_(UniversalTradingModMenus.CARD_STATION_GUI.get(), CardStationGuiScreen::new);
		});
	}
}
