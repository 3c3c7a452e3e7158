/*
 * Runs a trading station through the Host. Each test writes a price file in a temporary game
 * folder, opens the station and puts two Items.f_42415_ in slot 0. It then clicks, ticks and reads
 * the drawn text. Slot 0 holds the offered item, slot 1 receives bought items, and slot 2 holds a
 * credit card whose "Balance" tag is spent or credited. host.tick copies the server slots to the
 * client menu, and the tests tick before they read the screen.
 */
package net.dralerix.universaltrading;

import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.dralerix.universaltrading.init.UniversalTradingModBlocks;
import net.dralerix.universaltrading.init.UniversalTradingModItems;
import net.dralerix.universaltrading.network.UniversalTradingModVariables.MapVariables;
import net.dralerix.universaltrading.procedures.GetItemPriceProcedure;
import net.dralerix.universaltrading.procedures.GetItemStackProcedure;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TradingStationTest {
	@TempDir
	Path gameDir;
	Host host;
	ItemStack unpriced;

	/**
	 * Builds a single credit card whose "Balance" tag holds the given amount, which the station
	 * reads and changes.
	 */
	static ItemStack card(double balance) {
		ItemStack card = new ItemStack(UniversalTradingModItems.CREDIT_CARD.get(), 1);
		card.m_41784_().m_128347_("Balance", balance);
		return card;
	}

	static double balance(ItemStack card) {
		return card.m_41784_().m_128459_("Balance");
	}

	/**
	 * Overwrites the price file, creating the config folder first, so a test can change prices
	 * while it runs.
	 */
	void prices(String json) throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/UniversalTradingPrices.json"), json);
	}

	@BeforeEach
	void open() throws Exception {
		// Prices Items.f_42415_ at 3 each, with 16 per Max buy, and leaves every other item
		// unpriced.
		prices("{\"diamond\": 3, \"diamond_StackSize\": 16}");
		host = new Host(gameDir);
		host.place(0, 64, 0, UniversalTradingModBlocks.TRADING_STATION.get());
		host.rightClick(0, 64, 0);
		host.put(0, new ItemStack(Items.f_42415_, 2));
		// The trading station item has no key in the price file, so it serves as the unpriced
		// item.
		unpriced = new ItemStack(UniversalTradingModItems.TRADING_STATION.get(), 1);
	}

	@Test
	void displaysBalanceAndPrice() {
		// With slot 0 emptied and no card inserted, the screen shows both prompts.
		host.put(0, ItemStack.f_41583_);
		host.tick();
		assertTrue(host.screen().containsAll(List.of("Insert Card", "Insert Item")));
		host.put(2, card(12.5));
		host.put(0, new ItemStack(Items.f_42415_, 1));
		host.tick();
		assertTrue(host.screen().containsAll(List.of("Balance: 12.5", "Price: 3")));
		host.put(0, unpriced);
		host.tick();
		assertTrue(host.screen().contains("Unavaible"));
	}

	@Test
	void buysOneOrWithMaxTheStackSize() {
		// One Buy takes a single item for 3, leaving 97. With Max, the next Buy takes 16 items for
		// 48, so slot 1 holds 1 + 16 = 17 and the card holds 97 - 48 = 49. Slot 0 keeps its 2
		// items.
		host.put(2, card(100));
		host.click("Buy");
		assertEquals(1, host.slot(1).m_41613_());
		host.click("Max");
		host.tick();
		host.click("Buy");
		assertEquals(17, host.slot(1).m_41613_());
		assertEquals(49, balance(host.slot(2)));
		assertEquals(2, host.slot(0).m_41613_());
	}

	@Test
	void buyNeedsTheBalanceAndRoomInTheOutSlot() {
		// A balance of 2 is below the price of 3, so nothing is bought.
		host.put(2, card(2));
		host.click("Buy");
		assertTrue(host.slot(1).m_41619_());
		host.put(2, card(10));
		// A different item already in slot 1 blocks the buy, so the card keeps all 10.
		host.put(1, unpriced);
		host.click("Buy");
		assertEquals(10, balance(host.slot(2)));
	}

	@Test
	void sellsOneItemForItsPrice() {
		// Selling one of the two items adds its price: 12.5 + 3 = 15.5.
		host.put(2, card(12.5));
		host.click("Sell");
		assertEquals(1, host.slot(0).m_41613_());
		assertEquals(15.5, balance(host.slot(2)));
		host.put(0, unpriced);
		host.click("Sell");
		assertEquals(1, host.slot(0).m_41613_());
		assertEquals(15.5, balance(host.slot(2)));
	}

	@Test
	void maxAndAutoStayCheckedWhenOpenedAgain() {
		host.click("Max");
		host.click("Auto");
		host.tick();
		// Key 256 closes the screen, so nothing is drawn; reopening must still show both boxes
		// checked.
		host.press(256);
		assertTrue(host.screen().isEmpty());
		host.rightClick(0, 64, 0);
		assertTrue(host.screen().containsAll(List.of("[x] Max", "[x] Auto")));
	}

	// A card's price is its balance; air, a missing key and a missing or broken file are unavailable.
	@Test
	void priceRules() throws Exception {
		MapVariables variables = MapVariables.get(host.server);
		variables.GetPriceItem = card(12.5);
		assertEquals(12.5, GetItemPriceProcedure.execute(host.server));
		variables.GetPriceItem = ItemStack.f_41583_;
		assertEquals(-1, GetItemPriceProcedure.execute(host.server));
		variables.GetPriceItem = unpriced;
		assertEquals(-1, GetItemPriceProcedure.execute(host.server));
		// The same priced stack feeds both procedures, so the file cases below test price and
		// stack size together.
		variables.GetPriceItem = variables.GetStackItem = new ItemStack(Items.f_42415_, 1);
		// A cut-off file cannot be parsed, and both procedures give -1 for it.
		prices("{\"diamond\": ");
		assertEquals(-1, GetItemPriceProcedure.execute(host.server));
		assertEquals(-1, GetItemStackProcedure.execute(host.server));
		Files.delete(gameDir.resolve("config/UniversalTradingPrices.json"));
		assertEquals(-1, GetItemPriceProcedure.execute(host.server));
		assertEquals(-1, GetItemStackProcedure.execute(host.server));
	}
}
