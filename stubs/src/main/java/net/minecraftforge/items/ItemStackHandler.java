// Stand-in.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * No onContentsChanged hook is called on any change, and no slot range check throws Forge's error.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
	private final ItemStack[] stacks;

	public ItemStackHandler(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.f_41583_);
	}

	public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
	public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }

	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack held = stacks[slot];
		int room = held.m_41619_() ? stack.m_41741_() : held.sameItemSameTags(stack) ? held.m_41741_() - held.m_41613_() : 0;
		int moved = Math.min(room, stack.m_41613_());
		if (!simulate && moved > 0) {
			stacks[slot] = stack.m_41777_();
			stacks[slot].m_41764_(held.m_41613_() + moved);
		}
		ItemStack rest = stack.m_41777_();
		rest.m_41764_(stack.m_41613_() - moved);
		return rest;
	}

	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack taken = stacks[slot].m_41777_();
		taken.m_41764_(Math.min(amount, taken.m_41613_()));
		if (!simulate)
			stacks[slot].m_41774_(taken.m_41613_());
		return taken;
	}

	/**
	 * Writes one tag per slot number, while Forge writes an Items list with Slot and Size entries.
	 */
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		for (int slot = 0; slot < stacks.length; slot++)
			tag.m_128365_("" + slot, stacks[slot].m_41739_(new CompoundTag()));
		return tag;
	}

	/**
	 * Keeps the current size and reads numbered keys, while Forge resizes from Size.
	 */
	public void deserializeNBT(CompoundTag tag) {
		for (int slot = 0; slot < stacks.length; slot++)
			stacks[slot] = ItemStack.m_41712_(tag.m_128469_("" + slot));
	}
}
