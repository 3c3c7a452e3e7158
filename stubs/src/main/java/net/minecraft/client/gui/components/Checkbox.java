// Stand-in.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
	private boolean selected;

	public Checkbox(int x, int y, int width, int height, Component message, boolean selected) {
		super(x, y, width, height, message);
		this.selected = selected;
	}

	public boolean m_93840_() { return selected; }

	@Override
	public void m_5716_(double mouseX, double mouseY) { selected = !selected; }

	/**
	 * Shows the state as a text prefix, while the game draws a box texture.
	 */
	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		draw(poseStack, (selected ? "[x] " : "[ ] ") + m_6035_().getString());
	}
}
