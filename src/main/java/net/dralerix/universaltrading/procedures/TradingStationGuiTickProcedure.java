/*
 * Runs on each GUI tick of the trading station screen and copies the screen's state into the block
 * entity at the position stored in the player's capability as cX, cY, cZ, which the right-click
 * procedure sets. Slot 2 decides the balance line: a CREDIT_CARD shows its stored Balance, and
 * anything else shows Insert Card. Slot 0 decides the price line: its stack is copied into the map
 * variable GetPriceItem, priced through GetItemPriceProcedure, and shown either as a price or as
 * unavailable. The two checkbox states from guistate are stored as booleans. Every write happens
 * only when world.m_5776_() is false.
 */
package net.dralerix.universaltrading.procedures;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.dralerix.universaltrading.init.UniversalTradingModItems;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

public class TradingStationGuiTickProcedure {
	/**
	 * Returns at once on a null entity or guistate. Otherwise every call recomputes and rewrites
	 * all four display entries, keeping nothing between calls except the block data and
	 * GetPriceItem it writes.
	 */
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Assigned and read only in the slot 0 branch where a price is looked up, so the starting
		// 0 is never displayed.
		double CurrentPrice = 0;
		// Reads slot 2 of the station's item handler and compares the registered CREDIT_CARD with
		// m_41720_() of that stack by reference.
		if (UniversalTradingModItems.CREDIT_CARD.get() == (new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				// Starts from ItemStack.f_41583_, which is what comes back when there is no block
				// entity at pos or it exposes no ITEM_HANDLER capability.
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				// The handler's stack passes through m_41777_() before it is stored, and slotid is
				// passed to getStackInSlot as given.
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, new BlockPos(
				entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
				entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
				entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ),
				2)).m_41720_()) {
			// The whole write is skipped while world.m_5776_() is true, so the block data changes
			// only on the side where it is false.
			if (!world.m_5776_()) {
				// The position is rebuilt from the player's capability. If the capability is
				// absent, orElse supplies a fresh PlayerVariables, and its default cX, cY, cZ are
				// used instead.
				BlockPos _bp = new BlockPos(
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// With no block entity at the position the text is dropped, but the m_7260_ call
				// below still runs whenever world is a Level.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("BalanceDisplay", ("" + "Balance: "
							+ new DecimalFormat("##.##").format((new Object() {
								// Slot 2 is read again here, and the double under Balance in its
								// m_41784_() tag is formatted with ##.## (at most two decimals, no
								// forced zeros): 3.14159 shows as Balance: 3.14, 7.0 as Balance:
								// 7, and 1234.5 as Balance: 1234.5.
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world, new BlockPos(
									entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
									entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
									entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ),
									2).m_41784_().m_128459_("Balance")))));
				// The state read before the write is passed as both the old and the new state,
				// with flag 3.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else {
			// Any slot 2 content other than CREDIT_CARD lands here, including the f_41583_
			// fallback when the block entity or handler is missing.
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos(
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("BalanceDisplay", ("Insert Card"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
		// Slot 0 is compared by reference with Blocks.f_50016_.m_5456_(). On a match the price
		// line says Insert Item, and neither the price lookup nor the GetPriceItem update runs, so
		// GetPriceItem keeps the stack from the last tick that did not match.
		if (Blocks.f_50016_.m_5456_() == (new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, new BlockPos(
				entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
				entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
				entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ),
				0)).m_41720_()) {
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos(
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("PriceDisplay", ("Insert Item"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else {
			{
				// The slot 0 stack is stored in the shared map variable GetPriceItem and synced
				// before the price lookup, so GetItemPriceProcedure.execute, which receives only
				// the world, runs after this tick's item is in place.
				final ItemStack _setval = new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, new BlockPos(
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
						entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ),
						0);
				UniversalTradingModVariables.MapVariables.get(world).GetPriceItem = _setval;
				// syncData runs on every tick that reaches this branch, even when the slot 0 item
				// has not changed.
				UniversalTradingModVariables.MapVariables.get(world).syncData(world);
			}
			CurrentPrice = GetItemPriceProcedure.execute(world);
			// -1 is the only value treated as having no price. Any other result, including 0 or
			// other negatives, is formatted after Price:, so for example 2.5 shows as Price: 2.5.
			if (CurrentPrice == -1) {
				if (!world.m_5776_()) {
					BlockPos _bp = new BlockPos(
							entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
							entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
							entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("PriceDisplay", ("Unavaible"));
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			} else {
				if (!world.m_5776_()) {
					BlockPos _bp = new BlockPos(
							entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
							entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
							entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("PriceDisplay", ("" + "Price: " + new DecimalFormat("##.##").format(CurrentPrice)));
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			}
		}
		// Stores the MaxBuy checkbox state as MaxChecked. Without a checkbox:MaxBuy entry in
		// guistate the stored value is false, and a present entry is cast to Checkbox, so a value
		// of another type throws ClassCastException.
		if (!world.m_5776_()) {
			BlockPos _bp = new BlockPos(
					entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
					entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
					entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128379_("MaxChecked",
						guistate.containsKey("checkbox:MaxBuy") ? ((Checkbox) guistate.get("checkbox:MaxBuy")).m_93840_() : false);
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
		// Uses the same pattern to store checkbox:Auto as AutoChecked. Each of these two blocks
		// looks up the block entity and state again rather than reusing the earlier ones.
		if (!world.m_5776_()) {
			BlockPos _bp = new BlockPos(
					entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new UniversalTradingModVariables.PlayerVariables()).cX,
					entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new UniversalTradingModVariables.PlayerVariables()).cY,
					entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new UniversalTradingModVariables.PlayerVariables()).cZ);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128379_("AutoChecked", guistate.containsKey("checkbox:Auto") ? ((Checkbox) guistate.get("checkbox:Auto")).m_93840_() : false);
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
