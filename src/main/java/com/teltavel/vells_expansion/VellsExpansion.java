/*
 * Mod entry point: constructing it hands the mod event bus to the enchantment register, which
 * registers the mod's enchantments.
 */
package com.teltavel.vells_expansion;

import com.teltavel.vells_expansion.registry.ModEnchantments;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("vells_expansion")
public class VellsExpansion {

    public VellsExpansion() {
        ModEnchantments.ENCHANTMENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
