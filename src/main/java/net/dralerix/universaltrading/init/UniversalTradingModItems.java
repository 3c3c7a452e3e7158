/*
 * Deferred register for the mod's items: a block item for each station and the credit card.
 */
package net.dralerix.universaltrading.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dralerix.universaltrading.item.CreditCardItem;

public class UniversalTradingModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "universal_trading");
	public static final RegistryObject<Item> TRADING_STATION = block(UniversalTradingModBlocks.TRADING_STATION);
	public static final RegistryObject<Item> CARD_STATION = block(UniversalTradingModBlocks.CARD_STATION);
	/**
	 * The credit card is the item every procedure checks for before it reads or writes a Balance.
	 */
	public static final RegistryObject<Item> CREDIT_CARD = REGISTRY.register("credit_card", () -> new CreditCardItem());

	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The item takes the block's registry path as its name, so each block item shares its
		// block's id. It is built lazily from the block's supplier.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	}
}
