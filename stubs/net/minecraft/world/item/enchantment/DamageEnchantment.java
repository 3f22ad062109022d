// Stand-in for Minecraft's DamageEnchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class DamageEnchantment extends Enchantment {

    /**
     * No damage type argument, unlike Minecraft's constructor.
     */
    public DamageEnchantment() {
        super(Rarity.COMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }
}
