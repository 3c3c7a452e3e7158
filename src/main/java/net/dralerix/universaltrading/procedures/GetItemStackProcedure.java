/*
 * Gives a stack size as a double for the stack held in the world's GetStackItem map variable. This
 * is separate from the price lookup's variable. A credit card returns its Balance tag and the air
 * block's item returns -1. Any other item reads the same UniversalTradingPrices.json as the price
 * lookup, under the item's toString() followed by "_StackSize".
 */
package net.dralerix.universaltrading.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.FMLPaths;
import net.dralerix.universaltrading.init.UniversalTradingModItems;
import net.dralerix.universaltrading.network.UniversalTradingModVariables;

public class GetItemStackProcedure {
	public static double execute(LevelAccessor world) {
		File PriceListFile = new File("");
		double FoundStackSize = 0;
		JsonObject PriceListJson = new JsonObject();
		if (UniversalTradingModItems.CREDIT_CARD.get() == (UniversalTradingModVariables.MapVariables.get(world).GetStackItem).m_41720_()) {
			return ((UniversalTradingModVariables.MapVariables.get(world).GetStackItem).m_41784_().m_128459_("Balance"));
		} else if ((Blocks.f_50016_).m_5456_() == (UniversalTradingModVariables.MapVariables.get(world).GetStackItem).m_41720_()) {
			return -1;
		} else {
			// The path resolves to config/UniversalTradingPrices.json under the game directory,
			// and the file is read fresh on every call.
			PriceListFile = new File((FMLPaths.GAMEDIR.get().toString() + "/config/"), (File.separator + "UniversalTradingPrices.json"));
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(PriceListFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				// Lines are joined without separators. Malformed JSON is caught below.
				PriceListJson = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// For example, if the item's string is "X", the key read is "X_StackSize", and a
				// value of 16 returns 16.0. An empty file leaves PriceListJson null, so this line
				// throws and the catch answers -1. A non-numeric value fails in getAsDouble and is
				// also caught.
				if (PriceListJson.get((UniversalTradingModVariables.MapVariables.get(world).GetStackItem).m_41720_().toString() + "_StackSize") != null) {
					FoundStackSize = PriceListJson.get((UniversalTradingModVariables.MapVariables.get(world).GetStackItem).m_41720_().toString() + "_StackSize")
							.getAsDouble();
				} else {
					FoundStackSize = -1;
				}
			} catch (IOException | RuntimeException e) {
				e.printStackTrace();
				FoundStackSize = -1;
			}
			// A missing, unreadable or malformed file answers -1, as a missing key does.
			return FoundStackSize;
		}
	}
}
