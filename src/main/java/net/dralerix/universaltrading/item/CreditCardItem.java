/*
 * An item type with no behavior of its own beyond the fixed property set its constructor passes
 * up.
 */
package net.dralerix.universaltrading.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CreditCardItem extends Item {
	public CreditCardItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(1).m_41486_().m_41497_(Rarity.COMMON));
	}
}
