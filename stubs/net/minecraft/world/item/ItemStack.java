// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final String name;
    private CompoundTag tag;

    public ItemStack(String name) {
        this.name = name;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public Component m_41786_() {
        return Component.m_237113_(name);
    }

    public void m_41663_(Enchantment enchantment, int level) {
        // Replaces any earlier level; Minecraft's appends another entry to the enchantment tag.
        enchantments.put(enchantment, level);
    }
}
