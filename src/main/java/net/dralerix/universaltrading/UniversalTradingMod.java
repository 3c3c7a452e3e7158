/*
 * Entry point the mod loader constructs: it hooks the block, item, block entity and menu registers
 * onto the mod event bus and sets up one network channel. That channel carries the two station
 * button messages and the variable sync message. All of this registration happens once, inside the
 * constructor.
 */
package net.dralerix.universaltrading;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.dralerix.universaltrading.init.UniversalTradingModBlockEntities;
import net.dralerix.universaltrading.init.UniversalTradingModBlocks;
import net.dralerix.universaltrading.init.UniversalTradingModItems;
import net.dralerix.universaltrading.init.UniversalTradingModMenus;
import net.dralerix.universaltrading.network.CardStationGuiButtonMessage;
import net.dralerix.universaltrading.network.TradingSationGuiButtonMessage;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

@Mod("universal_trading")
public class UniversalTradingMod {
	public static final String MODID = "universal_trading";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named universal_trading:universal_trading. Both the client-side and
	 * server-side checks accept a peer only when its version string equals PROTOCOL_VERSION.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public UniversalTradingMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		UniversalTradingModBlocks.REGISTRY.register(bus);
		UniversalTradingModItems.REGISTRY.register(bus);
		UniversalTradingModBlockEntities.REGISTRY.register(bus);
		UniversalTradingModMenus.REGISTRY.register(bus);
		// Discriminators 0, 1 and 2 identify the messages on the wire, so both sides must register
		// the same classes under the same numbers.
		PACKET_HANDLER.registerMessage(0, TradingSationGuiButtonMessage.class, TradingSationGuiButtonMessage::buffer, TradingSationGuiButtonMessage::new, TradingSationGuiButtonMessage::handler);
		PACKET_HANDLER.registerMessage(1, CardStationGuiButtonMessage.class, CardStationGuiButtonMessage::buffer, CardStationGuiButtonMessage::new, CardStationGuiButtonMessage::handler);
		PACKET_HANDLER.registerMessage(2, UniversalTradingModVariables.SyncMessage.class, UniversalTradingModVariables.SyncMessage::buffer, UniversalTradingModVariables.SyncMessage::new,
				UniversalTradingModVariables.SyncMessage::handler);
	}
}
