/*
 * Gives a price as a double for the stack held in the world's GetPriceItem map variable. A credit
 * card returns its own Balance tag and the air block's item returns -1. Any other item is looked
 * up in UniversalTradingPrices.json, keyed by the item's toString(). The file is read from disk
 * again on every call.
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

public class GetItemPriceProcedure {
	public static double execute(LevelAccessor world) {
		JsonObject PriceListJsonObject = new JsonObject();
		File PriceListFile = new File("");
		double FoundPrice = 0;
		// The card check runs first, so a card never needs a price-list entry.
		if (UniversalTradingModItems.CREDIT_CARD.get() == (UniversalTradingModVariables.MapVariables.get(world).GetPriceItem).m_41720_()) {
			return ((UniversalTradingModVariables.MapVariables.get(world).GetPriceItem).m_41784_().m_128459_("Balance"));
		} else if ((Blocks.f_50016_).m_5456_() == (UniversalTradingModVariables.MapVariables.get(world).GetPriceItem).m_41720_()) {
			return -1;
		} else {
			// The child name starts with a separator, which File merges into the parent. The
			// result is the game directory followed by config/UniversalTradingPrices.json.
			PriceListFile = new File((FMLPaths.GAMEDIR.get().toString() + "/config/"), (File.separator + "UniversalTradingPrices.json"));
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(PriceListFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				// Lines are joined without separators, which JSON tolerates. Malformed JSON is
				// caught below.
				PriceListJsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// For example, a key holding 4.5 returns 4.5. An empty file makes Gson return
				// null, so this line throws and the catch below answers -1. A value that is not
				// numeric fails in getAsDouble and is caught the same way.
				if (PriceListJsonObject.get((UniversalTradingModVariables.MapVariables.get(world).GetPriceItem).m_41720_().toString()) != null) {
					FoundPrice = PriceListJsonObject.get((UniversalTradingModVariables.MapVariables.get(world).GetPriceItem).m_41720_().toString()).getAsDouble();
				} else {
					FoundPrice = -1;
				}
			} catch (IOException | RuntimeException e) {
				e.printStackTrace();
				FoundPrice = -1;
			}
			// A missing, unreadable or malformed file answers -1, like an unpriced item.
			return FoundPrice;
		}
	}
}
