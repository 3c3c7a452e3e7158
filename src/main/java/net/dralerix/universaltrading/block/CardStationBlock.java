/*
 * Card station block: interacting with it opens the card station menu for a server player and runs
 * its right-click procedure. Each placed block gets a two-slot StationBlockEntity holding the
 * cards. Opening the screen goes through TradingStationBlock.openScreen.
 */
package net.dralerix.universaltrading.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.dralerix.universaltrading.block.entity.StationBlockEntity;
import net.dralerix.universaltrading.init.UniversalTradingModBlockEntities;
import net.dralerix.universaltrading.procedures.CardStationOnBlockRightClickedProcedure;
import net.dralerix.universaltrading.world.inventory.CardStationGuiMenu;

public class CardStationBlock extends Block implements EntityBlock {
	public CardStationBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Only a server player opens the screen; the client gets the menu through openScreen, so
		// on the client this call is skipped.
		if (entity instanceof ServerPlayer player)
			TradingStationBlock.openScreen(player, pos, "Card Station", CardStationGuiMenu::new);
		// Runs on both sides, after any screen opening, with the block's integer coordinates.
		CardStationOnBlockRightClickedProcedure.execute(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.SUCCESS;
	}

	// Slot 0 the left card, slot 1 the right card.
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// The size 2 sets the handler's slot count, matching the two slot positions given in
		// CardStationGuiMenu.
		return new StationBlockEntity(UniversalTradingModBlockEntities.CARD_STATION.get(), pos, state, 2);
	}
}
