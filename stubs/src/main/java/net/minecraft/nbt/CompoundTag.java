// Stand-in of Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundTag extends TreeMap<String, Object> {

    public void m_128350_(String key, float value) {
        put(key, value);
    }

    public void m_128405_(String key, int value) {
        put(key, value);
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public float m_128457_(String key) {
        // A stored int reads as 0 in this stub; Minecraft's getter converts any numeric tag.
        return get(key) instanceof Float f ? f : 0.0F;
    }

    public int m_128451_(String key) {
        return get(key) instanceof Integer i ? i : 0;
    }

    public String m_128461_(String key) {
        return get(key) instanceof String s ? s : "";
    }
}
