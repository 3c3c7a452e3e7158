/*
 * Reads the trading station's MaxChecked flag from the block entity's persistent data, and gives
 * false when the position has no block entity. The buy procedure uses it to buy a whole stack.
 */
package net.dralerix.universaltrading.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TradingStationMaxCheckedProcedure {
	// The station's MaxChecked, written by the GUI tick.
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
		return blockEntity != null && blockEntity.getPersistentData().m_128471_("MaxChecked");
	}
}
