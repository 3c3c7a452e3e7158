/*
 * Card station menu: two card slots above the player's inventory, plus a per-tick hook that runs
 * the card station GUI procedure while a player has this menu open.
 */
package net.dralerix.universaltrading.world.inventory;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dralerix.universaltrading.init.UniversalTradingModMenus;
import net.dralerix.universaltrading.procedures.CardStationGuiTickProcedure;

@Mod.EventBusSubscriber
public class CardStationGuiMenu extends StationGuiMenu {
	/**
	 * One static map for the whole class; the transfer button reads its amount field from here.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();

	// Slot 0 the left card, slot 1 the right card.
	public CardStationGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(UniversalTradingModMenus.CARD_STATION_GUI.get(), id, inv, extraData, 43, 18, 115, 18);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs once per tick, in the END phase, for any player whose f_36096_ is this menu type.
		if (event.phase == TickEvent.Phase.END && event.player.f_36096_ instanceof CardStationGuiMenu)
			CardStationGuiTickProcedure.execute(event.player.f_19853_, event.player);
	}
}
