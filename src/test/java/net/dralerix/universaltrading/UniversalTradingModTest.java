/*
 * Checks that loading the mod through the Host registers the credit card item and both station
 * blocks, and that opening each block brings up its own screen.
 */
package net.dralerix.universaltrading;

import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.dralerix.universaltrading.client.gui.CardStationGuiScreen;
import net.dralerix.universaltrading.client.gui.TradingSationGuiScreen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UniversalTradingModTest {
	@Test
	void loadingRegistersBlocksItemsAndScreens(@TempDir Path gameDir) throws Exception {
		Host host = new Host(gameDir);
		Item creditCard = ForgeRegistries.ITEMS.getValue(new ResourceLocation("universal_trading:credit_card"));
		// The credit card stacks to 1 and resists fire.
		assertEquals(1, creditCard.m_41459_());
		assertTrue(creditCard.m_41475_());
		int x = 0;
		for (String station : new String[] { "trading_station", "card_station" }) {
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("universal_trading", station));
			// Each station block's item must be the exact item registered under the same name.
			assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("universal_trading", station)), block.m_5456_());
			// x counts up from 1, so the trading station sits at 1 and the card station at 2,
			// which the screen check relies on.
			host.place(++x, 64, 0, block);
			host.rightClick(x, 64, 0);
			assertEquals(x == 1 ? TradingSationGuiScreen.class : CardStationGuiScreen.class, Minecraft.m_91087_().f_91080_.getClass());
		}
	}
}
