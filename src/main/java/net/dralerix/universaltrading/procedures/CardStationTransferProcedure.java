/*
 * Server action behind the card station's button. It links the text field stored in the menu's
 * state map with the station's two card slots.
 */
package net.dralerix.universaltrading.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.dralerix.universaltrading.init.UniversalTradingModItems;

public class CardStationTransferProcedure {
	// Moves the amount typed in text:TranserInput from the card in slot 0 to the card in slot 1.
	public static void execute(LevelAccessor world, double x, double y, double z, HashMap guistate) {
		BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
		// Stops on the client, when the position has no block entity, or when there is no state
		// map.
		if (world.m_5776_() || _ent == null || guistate == null)
			return;
		double amount;
		try {
			// A missing field gives an empty string, which parseDouble rejects, so nothing moves.
			// Any other text that does not parse also ends the call.
			amount = Double.parseDouble(guistate.containsKey("text:TranserInput") ? ((EditBox) guistate.get("text:TranserInput")).m_94155_().trim() : "");
		} catch (NumberFormatException e) {
			return;
		}
		_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			ItemStack from = capability.getStackInSlot(0);
			ItemStack to = capability.getStackInSlot(1);
			// The form !(amount > 0) also rejects NaN. Both slots must hold credit cards.
			if (!(amount > 0) || from.m_41720_() != UniversalTradingModItems.CREDIT_CARD.get() || to.m_41720_() != UniversalTradingModItems.CREDIT_CARD.get())
				return;
			double balance = from.m_41784_().m_128459_("Balance");
			// Example: with balance 12.5, an amount of 20 stops here; an amount of 5 leaves 7.5 on
			// the first card and gives the second card 5.
			if (balance < amount)
				return;
			from.m_41784_().m_128347_("Balance", balance - amount);
			to.m_41784_().m_128347_("Balance", to.m_41784_().m_128459_("Balance") + amount);
		});
	}
}
