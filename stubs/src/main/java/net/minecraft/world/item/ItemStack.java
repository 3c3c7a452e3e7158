// Stand-in.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41774_(int amount) { count -= amount; }
	public int m_41741_() { return m_41720_().m_41459_(); }

	public boolean sameItemSameTags(ItemStack other) { return m_41720_() == other.m_41720_() && Objects.equals(tag, other.tag); }

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	/**
	 * An empty stack is copied as a new stack here, while the game returns EMPTY itself.
	 */
	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.m_6426_();
		return copy;
	}

	/**
	 * Writes the count as a double here, while the game writes a byte.
	 */
	public CompoundTag m_41739_(CompoundTag save) {
		save.m_128359_("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
		save.m_128347_("Count", m_41613_());
		if (tag != null)
			save.m_128365_("tag", tag.m_6426_());
		return save;
	}

	public static ItemStack m_41712_(CompoundTag save) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(save.m_128461_("id"))), (int) save.m_128459_("Count"));
		stack.tag = save.m_128441_("tag") ? save.m_128469_("tag") : null;
		return stack;
	}
}
