/*
 * Deferred register for the two station block entity types, each built from its own block's
 * factory and tied to that block alone.
 */
package net.dralerix.universaltrading.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class UniversalTradingModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "universal_trading");
	public static final RegistryObject<BlockEntityType<?>> TRADING_STATION = register("trading_station", UniversalTradingModBlocks.TRADING_STATION);
	public static final RegistryObject<BlockEntityType<?>> CARD_STATION = register("card_station", UniversalTradingModBlocks.CARD_STATION);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block) {
		// The supplier runs at registration, so block.get() must already resolve then. It is cast
		// to EntityBlock, so the block behind each entry must implement it, and its m_142194_
		// becomes the type's factory.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(((EntityBlock) block.get())::m_142194_, block.get()).m_58966_(null));
	}
}
