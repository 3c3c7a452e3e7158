/*
 * Server action for the sell button. It uses the same MapVariables price lookup as buying, but
 * moves goods the other way.
 */
package net.dralerix.universaltrading.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.dralerix.universaltrading.init.UniversalTradingModItems;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

public class TradingStationSellProcedure {
	// Takes one item out of the in slot and adds its price to the card in slot 2.
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
		if (world.m_5776_() || _ent == null)
			return;
		_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			ItemStack card = capability.getStackInSlot(2);
			if (card.m_41720_() != UniversalTradingModItems.CREDIT_CARD.get())
				return;
			// A copy goes into GetPriceItem so the price procedure can read it; the slot itself is
			// not touched yet.
			UniversalTradingModVariables.MapVariables.get(world).GetPriceItem = capability.getStackInSlot(0).m_41777_();
			UniversalTradingModVariables.MapVariables.get(world).syncData(world);
			double price = GetItemPriceProcedure.execute(world);
			// A price of -1 means the item has none, and then nothing is taken or paid.
			if (price == -1)
				return;
			// The price is added once per sale, for one item, whatever the size of the stack.
			capability.extractItem(0, 1, false);
			card.m_41784_().m_128347_("Balance", card.m_41784_().m_128459_("Balance") + price);
		});
	}
}
