// Stand-in.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	public final ServerPlayer server;

	public LocalPlayer(Level level, ServerPlayer server) {
		super(level);
		this.server = server;
	}

	/**
	 * Both menus become null here, while the game resets them to the player's inventory menu.
	 */
	public void m_6915_() {
		server.f_36096_ = null;
		f_36096_ = null;
		Minecraft.m_91087_().m_91152_(null);
	}
}
