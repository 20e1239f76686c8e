// Stand-in for authlib's GameProfile (Minecraft 1.20.1): a player's id, name and properties.
package com.mojang.authlib;

import com.mojang.authlib.properties.Property;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    /**
     * Holds one Property per name, unlike authlib's PropertyMap, a multimap that can hold several
     * values for one name.
     */
    private final Map<String, Property> properties = new LinkedHashMap<>();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Map<String, Property> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "GameProfile[id=" + id + ", name=" + name + "]";
    }
}
