// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Holds numbers only, unlike Minecraft's CompoundTag, which nests any tag type.
     */
    private final Map<String, Number> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public float m_128457_(String key) {
        return values.getOrDefault(key, 0).floatValue();
    }

    public int m_128451_(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }
}
