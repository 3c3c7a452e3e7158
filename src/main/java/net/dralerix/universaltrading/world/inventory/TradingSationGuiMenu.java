/*
 * Trading station menu: input, output and card slots above the player's inventory. A tick hook
 * runs the trading GUI procedure and hands it this class's state map.
 */
package net.dralerix.universaltrading.world.inventory;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dralerix.universaltrading.init.UniversalTradingModMenus;
import net.dralerix.universaltrading.procedures.TradingStationGuiTickProcedure;

@Mod.EventBusSubscriber
public class TradingSationGuiMenu extends StationGuiMenu {
	/**
	 * Shared by every player's trading menu, since it is static.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();

	// Slot 0 in, slot 1 out, slot 2 card.
	public TradingSationGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(UniversalTradingModMenus.TRADING_SATION_GUI.get(), id, inv, extraData, 8, 35, 8, 10, 8, 60);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Fires in the END phase each tick while the player's f_36096_ is this menu type.
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof TradingSationGuiMenu)
			TradingStationGuiTickProcedure.execute(event.player.f_19853_, event.player, guistate);
	}
}
