/*
 * Client-to-server packet for card station buttons: it carries a button id and the station
 * coordinates, and on the server runs the matching action on the game thread.
 */
package net.dralerix.universaltrading.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.dralerix.universaltrading.procedures.CardStationTransferProcedure;
import net.dralerix.universaltrading.world.inventory.CardStationGuiMenu;

public class CardStationGuiButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them: button, x, y, z.
	 */
	public CardStationGuiButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public CardStationGuiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(CardStationGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CardStationGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is queued rather than run on the network thread, and the sender is the player
		// the packet came from.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Button 0 transfers, taking the typed amount from the static CardStationGuiMenu.guistate
		// map; any other id does nothing.
		if (buttonID == 0) {
			CardStationTransferProcedure.execute(entity.f_19853_, x, y, z, CardStationGuiMenu.guistate);
		}
	}
}
