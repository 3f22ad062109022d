// Stand-in for Minecraft's PlayerAdvancements.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, key -> new AdvancementProgress(new HashSet<>(key.criteria())));
    }

    public void m_135988_(Advancement advancement, String criterion) {
        AdvancementProgress done = m_135996_(advancement);
        // Prints on completion instead of Minecraft's rewards and announcement.
        if (done.remaining().remove(criterion) && done.m_8193_()) System.out.println("advancement made: " + advancement.id());
    }
}
