/*
 * Creates a deferred enchantment register under the vells_expansion namespace and queues two
 * entries, soul_eater and unbound. SoulE reads their RegistryObject handles through get().
 */
package com.teltavel.vells_expansion.registry;

import com.teltavel.vells_expansion.enchantment.offensive.SoulEater;
import com.teltavel.vells_expansion.enchantment.offensive.Unbound;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {

        /**
         * Entries exist only once this register is hooked to the mod event bus; the constructor
         * references below are suppliers called at registration, not immediately.
         */
        public static final DeferredRegister<Enchantment> ENCHANTMENTS =
                DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "vells_expansion");

        public static final RegistryObject<Enchantment> SOUL_EATER = ENCHANTMENTS.register("soul_eater",
                SoulEater::new);

    public static final RegistryObject<Enchantment> UNBOUND = ENCHANTMENTS.register("unbound",
            Unbound::new);
}
