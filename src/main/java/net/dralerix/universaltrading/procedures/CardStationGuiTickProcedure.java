/*
 * Writes the text shown for two card slots of a block into that block's persistent data. The block
 * position comes from the sX, sY, sZ values on the entity's player-variables capability, which
 * CardStationOnBlockRightClickedProcedure stores when the block is clicked. Slot 0 is handled
 * first, then slot 1. If a slot holds the credit card, the stack tag's Balance, formatted with up
 * to two decimals plus "$", goes under Balance0 or Balance1; otherwise "Insert Card" does. Writes
 * happen only when m_5776_ is false, and each is followed by an m_7260_ call on that position.
 */
package net.dralerix.universaltrading.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.dralerix.universaltrading.init.UniversalTradingModItems;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

public class CardStationGuiTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// With no entity, there are no stored coordinates to locate the block.
		if (entity == null)
			return;
		// The anonymous helper returns the slot's stack, or the empty-stack constant when there is
		// no block entity or no item handler. The comparison then fails and the prompt branch
		// runs.
		if ((new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				// The lambda below cannot assign a local variable, so the result is carried in an
				// AtomicReference.
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world,
				new BlockPos((entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sZ),
				0)).m_41720_() == UniversalTradingModItems.CREDIT_CARD.get()) {
			// The read above runs in both cases, but only this branch writes.
			if (!world.m_5776_()) {
				// Double coordinates are floored into the position. For example, sX = 10.7 gives
				// 10 and sX = -0.5 gives -1. An entity without the capability gets a fresh
				// PlayerVariables from orElse, so that class's default coordinates are used.
				BlockPos _bp = new BlockPos(
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// If no block entity is found, nothing is stored, yet the m_7260_ call below still
				// runs.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Balance0",
							("" + new DecimalFormat("##.##").format((new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									new BlockPos(
											(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
											(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
											(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new UniversalTradingModVariables.PlayerVariables())).sZ),
									0)).m_41784_().m_128459_("Balance"))) + "$");
				// The same state is passed as both old and new with flags 3. This happens only
				// when the accessor is a Level.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else {
			// An empty slot, any other item, or a missing block entity or handler all end here and
			// show the prompt.
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos(
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Balance0", "Insert Card");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
		// The same sequence repeats for slot 1 under Balance1. The slots are independent, so one
		// can show a balance while the other prompts.
		if ((new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world,
				new BlockPos((entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sZ),
				1)).m_41720_() == UniversalTradingModItems.CREDIT_CARD.get()) {
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos(
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// This mirrors the slot 0 write, reading the Balance tag from slot 1's stack.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Balance1",
							("" + new DecimalFormat("##.##").format((new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									new BlockPos(
											(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
											(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
											(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new UniversalTradingModVariables.PlayerVariables())).sZ),
									1)).m_41784_().m_128459_("Balance"))) + "$");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		} else {
			// This mirrors the slot 0 prompt, written under Balance1.
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos(
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sX,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sY,
						(entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new UniversalTradingModVariables.PlayerVariables())).sZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Balance1", "Insert Card");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
