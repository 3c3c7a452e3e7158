// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** One level of the game: the server's, or the client's copy, which the server's block updates reach. */
public class Level implements LevelAccessor {
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Level client;

	public Level(Level client) { this.client = client; }

	/**
	 * The level built without a client copy counts as client side; the real Level keeps its own
	 * flag.
	 */
	public boolean m_5776_() { return client == null; }
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

	/**
	 * Copies block entity data straight into the client copy and ignores flags; the real method
	 * sends an update instead.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		BlockEntity blockEntity = m_7702_(pos), copy = client == null ? null : client.m_7702_(pos);
		if (blockEntity != null && copy != null)
			copy.m_142466_(blockEntity.m_58483_().m_131708_());
	}
}
