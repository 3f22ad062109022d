package com.teltavel.vells_expansion.enchantment.offensive;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Three-level, rare enchantment for main-hand weapons; each player kill stores bonus damage on
 * the weapon, capped by level unless Unbound is present.
 */
public class SoulEater extends Enchantment {

    public SoulEater() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{
                EquipmentSlot.MAINHAND
        });
    }

    /**
     * Three, as the class comment says; the loading test asserts this exact value.
     */
    @Override
    public int m_6586_() {
        return 3;
    }
}
