/*
 * Deferred register for the two station menu types.
 */
package net.dralerix.universaltrading.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dralerix.universaltrading.world.inventory.CardStationGuiMenu;
import net.dralerix.universaltrading.world.inventory.TradingSationGuiMenu;

public class UniversalTradingModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "universal_trading");
	/**
	 * IForgeMenuType.create takes the constructor that reads a buffer, so a client opening either
	 * menu reads the station position written by TradingStationBlock.openScreen. The registry name
	 * keeps the spelling trading_sation_gui; changing it changes the menu's id.
	 */
	public static final RegistryObject<MenuType<TradingSationGuiMenu>> TRADING_SATION_GUI = REGISTRY.register("trading_sation_gui", () -> IForgeMenuType.create(TradingSationGuiMenu::new));
	public static final RegistryObject<MenuType<CardStationGuiMenu>> CARD_STATION_GUI = REGISTRY.register("card_station_gui", () -> IForgeMenuType.create(CardStationGuiMenu::new));
}
