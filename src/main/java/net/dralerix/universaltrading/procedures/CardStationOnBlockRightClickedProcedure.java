/*
 * Saves the clicked position into the entity's player-variables capability as sX, sY and sZ, which
 * the card station tick procedure later reads to find the block. Each coordinate is set and synced
 * in its own step, so one call sends three syncs. An entity without the capability is left
 * unchanged.
 */
package net.dralerix.universaltrading.procedures;

import net.minecraft.world.entity.Entity;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

public class CardStationOnBlockRightClickedProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// The lambda needs an effectively final local, so the parameter is copied into
			// _setval.
			double _setval = x;
			entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.sX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = y;
			entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.sY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = z;
			entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.sZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
