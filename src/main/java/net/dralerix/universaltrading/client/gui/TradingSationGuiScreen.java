/*
 * Draws a 176 by 166 trading station panel with Buy and Sell buttons, two checkboxes, and labels
 * for a balance and a price. It takes the world, block coordinates and player from its
 * TradingSationGuiMenu and reads BalanceDisplay and PriceDisplay from the block's persistent data
 * again each time the labels are drawn. Buy and Sell send actions 0 and 1 to the server and run
 * the same action locally. The checkboxes get their starting state from two procedures when
 * m_7856_ runs. They are stored in the menu's static guistate map under "checkbox:MaxBuy" and
 * "checkbox:Auto".
 */
package net.dralerix.universaltrading.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.dralerix.universaltrading.UniversalTradingMod;
import net.dralerix.universaltrading.network.TradingSationGuiButtonMessage;
import net.dralerix.universaltrading.procedures.TradingStationAutoCheckedProcedure;
import net.dralerix.universaltrading.procedures.TradingStationMaxCheckedProcedure;
import net.dralerix.universaltrading.world.inventory.TradingSationGuiMenu;

public class TradingSationGuiScreen extends AbstractContainerScreen<TradingSationGuiMenu> {
	/**
	 * Shared with the menu's static field; each run of m_7856_ overwrites the two checkbox
	 * entries.
	 */
	private final static HashMap<String, Object> guistate = TradingSationGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Both checkboxes stay null until m_7856_ creates them.
	 */
	Checkbox MaxBuy;
	Checkbox Auto;

	public TradingSationGuiScreen(TradingSationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are also the region and texture size of the background blit.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("universal_trading:textures/screens/trading_sation_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		// Unlike the card station screen, every widget here is added with m_142416_, so nothing is
		// drawn by hand after this pass.
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_157456_(0, new ResourceLocation("universal_trading:textures/screens/card_shadow.png"));
		// The three 16x16 slot shadows share x offset 8 and sit at y offsets 60, 35 and 10. The
		// labels in m_7027_ are at y 64 and 38, level with the first two shadows.
		this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 60, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("universal_trading:textures/screens/in_shadow.png"));
		this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 35, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("universal_trading:textures/screens/out_shadow.png"));
		this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 10, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is handled before super and is reported as consumed.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Read from the block entity on every frame, and an absent block entity gives an empty
		// label. Label positions are relative to the panel, while the blits add f_97735_/f_97736_
		// themselves.
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "BalanceDisplay")), 29, 64, -12829636);
		// PriceDisplay uses the same x as the balance, 26 pixels higher.
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "PriceDisplay")), 29, 38, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Pairs with the m_90926_(true) call in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Buy sends id 0 and Sell sends id 1. Each is sent to the server and then handled locally
		// with the same block coordinates.
		this.m_142416_(new Button(this.f_97735_ + 29, this.f_97736_ + 8, 40, 20, Component.m_237113_("Buy"), e -> {
			UniversalTradingMod.PACKET_HANDLER.sendToServer(new TradingSationGuiButtonMessage(0, x, y, z));
			TradingSationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 73, this.f_97736_ + 8, 46, 20, Component.m_237113_("Sell"), e -> {
			UniversalTradingMod.PACKET_HANDLER.sendToServer(new TradingSationGuiButtonMessage(1, x, y, z));
			TradingSationGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		// The checked state comes from the procedure at the moment m_7856_ runs; this screen does
		// not read it again while it stays open.
		MaxBuy = new Checkbox(this.f_97735_ + 123, this.f_97736_ + 33, 20, 20, Component.m_237113_("Max"), TradingStationMaxCheckedProcedure.execute(world, x, y, z));
		// Other code can read this box's state through this guistate key.
		guistate.put("checkbox:MaxBuy", MaxBuy);
		this.m_142416_(MaxBuy);
		Auto = new Checkbox(this.f_97735_ + 123, this.f_97736_ + 8, 20, 20, Component.m_237113_("Auto"), TradingStationAutoCheckedProcedure.execute(world, x, y, z));
		guistate.put("checkbox:Auto", Auto);
		this.m_142416_(Auto);
	}
}
