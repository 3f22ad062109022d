// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {

    public Advancement m_136041_(ResourceLocation id) {
        // Reads the classpath JSON per call; Minecraft's serves advancements loaded from data
        // packs.
        try (InputStream in = getClass().getResourceAsStream("/data/" + id.namespace() + "/advancements/" + id.path() + ".json")) {
            if (in == null) return null;
            var json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            return new Advancement(id, json.getAsJsonObject("criteria").keySet());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
