/*
 * Declares the mod's deferred block register under the "universal_trading" namespace with two
 * entries, each built by its supplier only when the register runs.
 */
package net.dralerix.universaltrading.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dralerix.universaltrading.block.CardStationBlock;
import net.dralerix.universaltrading.block.TradingStationBlock;

public class UniversalTradingModBlocks {
	/**
	 * Entries exist only after this register is attached to an event bus and registration fires;
	 * calling get() on them earlier throws.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "universal_trading");
	public static final RegistryObject<Block> TRADING_STATION = REGISTRY.register("trading_station", () -> new TradingStationBlock());
	public static final RegistryObject<Block> CARD_STATION = REGISTRY.register("card_station", () -> new CardStationBlock());
}
