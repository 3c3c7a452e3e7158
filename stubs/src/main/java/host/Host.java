// Stand-in for the game itself: plays its part for one player.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.*;

public class Host {
	private static boolean loaded;
	public final Level client = new Level(null), server = new Level(client);
	public final ServerPlayer serverPlayer;
	private final Minecraft minecraft = Minecraft.m_91087_();

	// The mod is loaded once, by the first start.
	public Host(Path gameDir) throws Exception {
		FMLPaths.GAMEDIR.set(gameDir);
		if (!loaded)
			load();
		loaded = true;
		serverPlayer = new ServerPlayer(server);
		minecraft.m_91152_(null);
		minecraft.f_91074_ = new LocalPlayer(client, serverPlayer);
	}

	private static void load() throws Exception {
		Path root = Path.of(Host.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name, false, Host.class.getClassLoader());
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor().newInstance();
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		// Only these four registries get a RegisterEvent here, while the game posts one for every
		// registry.
		modBus.post(new RegisterCapabilitiesEvent());
		for (IForgeRegistry<?> registry : List.<IForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new FMLClientSetupEvent());
	}

	public void place(int x, int y, int z, Block block) {
		BlockPos pos = new BlockPos(x, y, z);
		for (Level level : List.of(server, client)) {
			level.blocks.put(pos, block.m_49966_());
			if (block instanceof EntityBlock entityBlock)
				level.blockEntities.put(pos, entityBlock.m_142194_(pos, block.m_49966_()));
		}
	}

	public void rightClick(int x, int y, int z) {
		BlockPos pos = new BlockPos(x, y, z);
		BlockState state = server.m_8055_(pos);
		// Passes no hit result, while the game passes the one that was hit.
		state.m_60734_().m_6227_(state, server, pos, serverPlayer, InteractionHand.MAIN_HAND, null);
	}

	public void put(int slot, ItemStack stack) { serverPlayer.f_36096_.f_38839_.get(slot).m_5852_(stack); }

	public ItemStack slot(int slot) { return serverPlayer.f_36096_.f_38839_.get(slot).m_7993_(); }

	public void tick() {
		if (serverPlayer.f_36096_ != null && minecraft.f_91074_.f_36096_ != null) {
			// Copies every server slot into the client menu on each tick, while the game sends
			// only the slots that changed.
			List<Slot> slots = serverPlayer.f_36096_.f_38839_;
			for (int i = 0; i < slots.size(); i++)
				minecraft.f_91074_.f_36096_.f_38839_.get(i).m_5852_(slots.get(i).m_7993_().m_41777_());
		}
		// Only the END phase is posted, while the game also posts START on each tick.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, minecraft.f_91074_));
		if (minecraft.f_91080_ instanceof AbstractContainerScreen<?> screen)
			screen.m_181908_();
	}

	public void click(String text) {
		for (AbstractWidget widget : minecraft.f_91080_.children)
			if (widget.m_6035_().getString().equals(text)) {
				minecraft.f_91080_.m_6375_(widget.x + widget.width / 2.0, widget.y + widget.height / 2.0, 0);
				return;
			}
		throw new IllegalArgumentException("No widget " + text);
	}

	public void type(String text) {
		for (char c : text.toCharArray())
			if (!minecraft.f_91080_.m_7933_(Character.toUpperCase(c), 0, 0))
				minecraft.f_91080_.m_5534_(c, 0);
	}

	public void press(int key) { minecraft.f_91080_.m_7933_(key, 0, 0); }

	public List<String> screen() {
		minecraft.f_91062_.drawn.clear();
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
		return new ArrayList<>(minecraft.f_91062_.drawn);
	}
}
