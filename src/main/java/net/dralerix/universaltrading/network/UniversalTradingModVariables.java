/*
 * Shared and per-player values for the procedures, plus the packet that copies them to clients.
 * MapVariables keeps one server and one client copy of two item stacks that the buy and sell
 * procedures fill before asking for a price. PlayerVariables is a capability attached to every
 * player, holding two sets of station coordinates. Server changes reach clients only when syncData
 * or syncPlayerVariables sends a SyncMessage, whose handler writes into the client copy.
 */
package net.dralerix.universaltrading.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.dralerix.universaltrading.UniversalTradingMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class UniversalTradingModVariables {
	/**
	 * Filled in by the capability manager once PlayerVariables is registered through init.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	// Items handed to the price procedures, not saved; the server and the client each have their own.
	public static class MapVariables {
		/**
		 * Static singletons: every world on one side shares the same instance, so a value set for
		 * one station is what the next reader sees.
		 */
		static final MapVariables serverSide = new MapVariables(), clientSide = new MapVariables();
		public ItemStack GetPriceItem = ItemStack.f_41583_;
		public ItemStack GetStackItem = ItemStack.f_41583_;

		public static MapVariables get(LevelAccessor world) {
			// Worlds for which m_5776_ is true get clientSide. The procedures return early on that
			// same check, so they only ever fill serverSide.
			return world.m_5776_() ? clientSide : serverSide;
		}

		/**
		 * Writes both stacks into the given tag and returns it, in the form carried by a type 0
		 * SyncMessage.
		 */
		public CompoundTag save(CompoundTag nbt) {
			nbt.m_128365_("GetPriceItem", GetPriceItem.m_41739_(new CompoundTag()));
			nbt.m_128365_("GetStackItem", GetStackItem.m_41739_(new CompoundTag()));
			return nbt;
		}

		public void read(CompoundTag nbt) {
			GetPriceItem = ItemStack.m_41712_(nbt.m_128469_("GetPriceItem"));
			GetStackItem = ItemStack.m_41712_(nbt.m_128469_("GetStackItem"));
		}

		public void syncData(LevelAccessor world) {
			// Only the server sends, and it sends to every connected player, so all clients
			// receive the same copy after each change.
			if (!world.m_5776_())
				UniversalTradingMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SyncMessage(0, this.save(new CompoundTag())));
		}
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Every Player gets its own provider, so each player has a separate PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("universal_trading", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always yields this provider's single instance.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	// cX, cY, cZ: the last trading station right-clicked; sX, sY, sZ: the last card station.
	public static class PlayerVariables {
		public double cX, cY, cZ, sX, sY, sZ;

		public void syncPlayerVariables(Entity entity) {
			// Sends only to that one player, and only from the server; any other entity sends
			// nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				UniversalTradingMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMessage(1, writeNBT()));
		}

		/**
		 * Stores the six coordinates as doubles under keys named like the fields; readNBT reads
		 * the same keys back.
		 */
		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("cX", cX);
			nbt.m_128347_("cY", cY);
			nbt.m_128347_("cZ", cZ);
			nbt.m_128347_("sX", sX);
			nbt.m_128347_("sY", sY);
			nbt.m_128347_("sZ", sZ);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			cX = nbt.m_128459_("cX");
			cY = nbt.m_128459_("cY");
			cZ = nbt.m_128459_("cZ");
			sX = nbt.m_128459_("sX");
			sY = nbt.m_128459_("sY");
			sZ = nbt.m_128459_("sZ");
		}
	}

	// Sent to the client: type 0 carries the map variables, type 1 the player's.
	public static class SyncMessage {
		private final int type;
		private final CompoundTag data;

		public SyncMessage(FriendlyByteBuf buffer) {
			// Reads the type first, then the tag, matching the order in buffer.
			this(buffer.readInt(), buffer.m_130260_());
		}

		public SyncMessage(int type, CompoundTag data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data);
		}

		public static void handler(SyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Type 0 replaces the client's map copy. Any other type goes to the local player's
				// capability, and if that capability is absent the data is dropped.
				if (message.type == 0)
					MapVariables.clientSide.read(message.data);
				else
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data));
			});
			context.setPacketHandled(true);
		}
	}
}
