/*
 * Trading station block: interaction opens the trading menu for a server player, then runs the
 * trading station's right-click procedure, and each block holds a three-slot StationBlockEntity.
 * openScreen has package access so CardStationBlock can open its own menu the same way, passing a
 * title and a menu constructor.
 */
package net.dralerix.universaltrading.block;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;
import net.dralerix.universaltrading.block.entity.StationBlockEntity;
import net.dralerix.universaltrading.init.UniversalTradingModBlockEntities;
import net.dralerix.universaltrading.procedures.TradingStationOnBlockRightClickedProcedure;
import net.dralerix.universaltrading.world.inventory.TradingSationGuiMenu;

public class TradingStationBlock extends Block implements EntityBlock {
	public TradingStationBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The instanceof check limits screen opening to the server side; the client receives the
		// menu from NetworkHooks.
		if (entity instanceof ServerPlayer player)
			openScreen(player, pos, "Trading Station", TradingSationGuiMenu::new);
		TradingStationOnBlockRightClickedProcedure.execute(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.SUCCESS;
	}

	// The menu finds the station by the position in its buffer.
	static void openScreen(ServerPlayer player, BlockPos pos, String title, IContainerFactory<?> menu) {
		// NetworkHooks.openScreen is given pos as extra data, so the client-side menu is built
		// from a buffer holding the same position. The server builds its menu through the provider
		// below.
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				// The title string passed by the caller becomes the screen title.
				return Component.m_237113_(title);
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				// A fresh buffer with the position written into it lets the server-side menu run
				// the same constructor path as the client's.
				return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
	}

	// Slot 0 in, slot 1 out, slot 2 card.
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Three slots, matching the three position pairs in TradingSationGuiMenu.
		return new StationBlockEntity(UniversalTradingModBlockEntities.TRADING_STATION.get(), pos, state, 3);
	}
}
