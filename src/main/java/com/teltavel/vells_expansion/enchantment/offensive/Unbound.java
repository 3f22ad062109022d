/*
 * Defines a VERY_RARE enchantment for WEAPON-category items in the MAINHAND slot. It refuses to
 * combine with any DamageEnchantment and otherwise uses the base compatibility rule.
 */
package com.teltavel.vells_expansion.enchantment.offensive;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class Unbound extends Enchantment {

    public Unbound() {
        super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{
                EquipmentSlot.MAINHAND
        });
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_5975_(Enchantment other) {
        // Incompatible with damage enchantments (Sharpness, Smite, Bane of Arthropods)
        if (other instanceof DamageEnchantment) {
            return false;
        }
        // Anything that is not a DamageEnchantment falls through to the base check, so any
        // conflicts defined there still apply.
        return super.m_5975_(other);
    }

    @Override
    public int m_6183_(int level) {
        // This override and the one below ignore level and return constants: 20 here and 50 below.
        return 20;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }
}
