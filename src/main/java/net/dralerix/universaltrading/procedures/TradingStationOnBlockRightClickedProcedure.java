/*
 * Records the clicked trading station's coordinates in the player's capability so the GUI tick
 * procedure can find that block again. Each coordinate is set in its own ifPresent call and synced
 * right after, giving three syncs per click; without the capability nothing is stored.
 */
package net.dralerix.universaltrading.procedures;

import net.minecraft.world.entity.Entity;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

public class TradingStationOnBlockRightClickedProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = x;
			entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = y;
			entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = z;
			entity.getCapability(UniversalTradingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
