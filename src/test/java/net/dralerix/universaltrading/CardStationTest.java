/*
 * Tests of the card station screen through Host. Each test starts from a fresh game directory with
 * one station placed at (0, 64, 0) and opened.
 */
package net.dralerix.universaltrading;

import static net.dralerix.universaltrading.TradingStationTest.balance;
import static net.dralerix.universaltrading.TradingStationTest.card;
import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import java.nio.file.Path;
import java.util.List;
import net.dralerix.universaltrading.init.UniversalTradingModBlocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CardStationTest {
	Host host;

	@BeforeEach
	void open(@TempDir Path gameDir) throws Exception {
		host = new Host(gameDir);
		host.place(0, 64, 0, UniversalTradingModBlocks.CARD_STATION.get());
		host.rightClick(0, 64, 0);
	}

	@Test
	void displaysBothBalances() {
		host.tick();
		// With no cards, both labels read Insert Card; with cards, each shows its balance followed
		// by $.
		assertEquals(List.of("T", "Insert Card", "Insert Card", "0"), host.screen());
		host.put(0, card(12.5));
		host.put(1, card(0));
		host.tick();
		assertEquals(List.of("T", "12.5$", "0$", "0"), host.screen());
	}

	@Test
	void transfersTheTypedAmountOnly() {
		host.put(0, card(12.5));
		host.put(1, card(0));
		host.click("T");
		host.click("0");
		host.type("20");
		host.click("T");
		// 20 exceeds the 12.5 balance, so the first card is unchanged.
		assertEquals(12.5, balance(host.slot(0)));
		host.click("0");
		// The later assertions rely on two presses of 259 clearing the typed 20, so that the field
		// holds only 5.
		host.press(259);
		host.press(259);
		host.type("5");
		host.click("T");
		assertEquals(7.5, balance(host.slot(0)));
		assertEquals(5, balance(host.slot(1)));
	}

	@Test
	void escapeClosesAndLettersGoToTheField() {
		host.click("0");
		host.type("e");
		assertTrue(host.screen().contains("e"));
		// Letters reach the field rather than acting on the screen; after the press of 256 the
		// screen list is expected to be empty.
		host.press(256);
		assertTrue(host.screen().isEmpty());
	}
}
