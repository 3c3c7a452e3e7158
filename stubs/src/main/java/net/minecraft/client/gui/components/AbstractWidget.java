// Stand-in.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public final int x, y, width, height;
	private final Component message;
	protected boolean focused;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public Component m_6035_() { return message; }
	public boolean m_93696_() { return focused; }
	public void m_5716_(double mouseX, double mouseY) {}
	public boolean m_5534_(char c, int modifiers) { return false; }
	public boolean m_7933_(int key, int scanCode, int modifiers) { return false; }

	protected void draw(PoseStack poseStack, String text) {
		Minecraft.m_91087_().f_91062_.m_92883_(poseStack, text, x, y, -1);
	}

	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		draw(poseStack, message.getString());
	}

	/**
	 * Any mouse button counts here, with no active or visible check and no sound, unlike the game.
	 */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
		if (inside)
			m_5716_(mouseX, mouseY);
		return inside;
	}
}
