// Stand-in.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "", suggestion;
	private int maxLength = 32;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String m_94155_() { return value; }
	public void m_94167_(String suggestion) { this.suggestion = suggestion; }
	public void m_94199_(int maxLength) { this.maxLength = maxLength; }
	public void m_94120_() {}

	/**
	 * Appends at the end, with no cursor, selection or filter, and cuts at maxLength: with a
	 * maximum of 3, "ab" plus "cd" gives "abc".
	 */
	public void m_94164_(String text) {
		value = (value + text).substring(0, Math.min(maxLength, value.length() + text.length()));
	}

	public void m_94192_(int count) {
		value = value.substring(0, Math.max(0, value.length() + Math.min(count, 0)));
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) { return focused = super.m_6375_(mouseX, mouseY, button); }

	@Override
	public boolean m_5534_(char c, int modifiers) {
		if (focused)
			m_94164_(String.valueOf(c));
		return focused;
	}

	/**
	 * Only backspace (259) is handled, unlike the game's arrows, delete and clipboard keys.
	 */
	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (focused && key == 259)
			m_94192_(-1);
		return focused && key == 259;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		draw(poseStack, value + (suggestion == null ? "" : suggestion));
	}
}
