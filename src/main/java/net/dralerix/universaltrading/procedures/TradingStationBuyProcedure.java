/*
 * Server action for the buy button: prices the sample item in the input slot and, if the card's
 * balance covers the cost, pays and fills the output slot.
 */
package net.dralerix.universaltrading.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.dralerix.universaltrading.init.UniversalTradingModItems;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

public class TradingStationBuyProcedure {
	// Pays from the card in slot 2 for one of the in slot's item, or with Max its stack size, put
	// into the out slot.
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity _ent = world.m_7702_(new BlockPos(x, y, z));
		if (world.m_5776_() || _ent == null)
			return;
		_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			ItemStack card = capability.getStackInSlot(2);
			// Slot 0 is only copied, never extracted, so it stays as the sample of what to buy.
			ItemStack bought = capability.getStackInSlot(0).m_41777_();
			if (card.m_41720_() != UniversalTradingModItems.CREDIT_CARD.get())
				return;
			// The price procedure reads its item from MapVariables, so the item must be set there
			// first; a result of -1 means the item has no price.
			UniversalTradingModVariables.MapVariables.get(world).GetPriceItem = bought;
			UniversalTradingModVariables.MapVariables.get(world).syncData(world);
			double price = GetItemPriceProcedure.execute(world);
			double count = 1;
			// With Max set, the count becomes the stack size procedure's result, unless that
			// result is -1, which keeps the count at 1.
			if (TradingStationMaxCheckedProcedure.execute(world, x, y, z)) {
				UniversalTradingModVariables.MapVariables.get(world).GetStackItem = bought;
				UniversalTradingModVariables.MapVariables.get(world).syncData(world);
				double stackSize = GetItemStackProcedure.execute(world);
				if (stackSize != -1)
					count = stackSize;
			}
			double balance = card.m_41784_().m_128459_("Balance");
			bought.m_41764_((int) count);
			// Example: price 2, count 64 and balance 100 stop here, since 128 exceeds 100. The
			// simulated insert must also leave nothing over, or no payment is taken.
			if (price == -1 || balance < price * count || !capability.insertItem(1, bought, true).m_41619_())
				return;
			card.m_41784_().m_128347_("Balance", balance - price * count);
			capability.insertItem(1, bought, false);
		});
	}
}
