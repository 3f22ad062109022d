// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Set;

public record AdvancementProgress(Set<String> remaining) {

    public boolean m_8193_() {
        // Needs every criterion; Minecraft's requirement groups may need only one.
        return remaining.isEmpty();
    }

    public Iterable<String> m_8219_() {
        return new ArrayList<>(remaining);
    }
}
