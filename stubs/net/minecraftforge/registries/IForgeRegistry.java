// Stand-in for Forge's IForgeRegistry (47): maps ids to entries both ways.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Two maps filled together by put, so an entry can be looked up by id or by value.
 */
public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();

    public void put(ResourceLocation id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    public V getValue(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }
}
