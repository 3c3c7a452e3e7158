/*
 * Draws a 176 by 166 panel for a card station block with one text field and one button. The screen
 * takes the world, block coordinates and player from its CardStationGuiMenu. It reads the two
 * balance strings from that block's persistent data again every time the labels are drawn. m_7856_
 * must run before drawing, key handling or ticking, because it creates TranserInput and those
 * methods use it without a null check. The edit box is put in the menu's static guistate map, and
 * the button sends action 0 to the server and also runs it locally.
 */
package net.dralerix.universaltrading.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.dralerix.universaltrading.UniversalTradingMod;
import net.dralerix.universaltrading.network.CardStationGuiButtonMessage;
import net.dralerix.universaltrading.world.inventory.CardStationGuiMenu;

public class CardStationGuiScreen extends AbstractContainerScreen<CardStationGuiMenu> {
	/**
	 * Same map object as the menu's static field, so entries put here are visible through
	 * CardStationGuiMenu.guistate, and a later screen replaces them under the same key.
	 */
	private final static HashMap<String, Object> guistate = CardStationGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until m_7856_ runs, and replaced with a new box each time it runs.
	 */
	EditBox TranserInput;

	public CardStationGuiScreen(CardStationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes are also the region and texture size of the background blit, so the
		// panel image is drawn 1:1 at 176x166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("universal_trading:textures/screens/card_station_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The edit box is drawn here, after the background and the super pass, so it ends up on
		// top of them.
		TranserInput.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// The offsets below are added to f_97735_/f_97736_. For example, with f_97735_ at 100 the
		// arrow's left edge lands at 174 and the two card shadows at 143 and 215.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_157456_(0, new ResourceLocation("universal_trading:textures/screens/arrow.png"));
		this.m_93133_(ms, this.f_97735_ + 74, this.f_97736_ + 18, 0, 0, 24, 17, 24, 17);
		RenderSystem.m_157456_(0, new ResourceLocation("universal_trading:textures/screens/card_shadow.png"));
		this.m_93133_(ms, this.f_97735_ + 43, this.f_97736_ + 18, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("universal_trading:textures/screens/card_shadow.png"));
		this.m_93133_(ms, this.f_97735_ + 115, this.f_97736_ + 18, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is checked before the focus test so it still takes effect while the edit box has
		// focus.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box reports m_93696_, it gets every other key and its answer is returned, so
		// super never sees those keys.
		if (TranserInput.m_93696_())
			return TranserInput.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Relies on TranserInput having been built by m_7856_.
		TranserInput.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates carry no f_97735_/f_97736_ offset, unlike the blits in m_7286_. The
		// value is looked up again on every frame, and if there is no block entity at (x, y, z) an
		// empty string is drawn.
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "Balance0")), 24, 37, -12829636);
		// Same lookup for the second balance tag, drawn 72 pixels to the right at the same height.
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "Balance1")), 96, 37, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) call made in m_7856_; the two calls must stay paired.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// A new box is built on each call, so any typed text is lost when m_7856_ runs again.
		TranserInput = new EditBox(this.f_96547_, this.f_97735_ + 10, this.f_97736_ + 53, 120, 20, Component.m_237113_("0")) {
			{
				m_94167_("0");
			}

			// show "0" as a hint only while the field is empty
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("0");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("0");
				else
					m_94167_(null);
			}
		};
		// Stored under "text:TranserInput" so code reading the shared guistate map can reach this
		// box and its text.
		guistate.put("text:TranserInput", TranserInput);
		TranserInput.m_94199_(32767);
		this.m_7787_(this.TranserInput);
		// x, y and z here are the block position captured in the constructor, not the screen
		// position.
		this.m_142416_(new Button(this.f_97735_ + 134, this.f_97736_ + 53, 30, 20, Component.m_237113_("T"), e -> {
			// Action 0 is sent to the server and also run here on the client with the same
			// arguments, so handleButtonAction runs on both sides.
			UniversalTradingMod.PACKET_HANDLER.sendToServer(new CardStationGuiButtonMessage(0, x, y, z));
			CardStationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
