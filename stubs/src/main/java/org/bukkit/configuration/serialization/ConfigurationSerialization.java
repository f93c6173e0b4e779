// Stand-in for the Minecraft 1.12 server (Bukkit API): turns ConfigurationSerializable values into
// maps marked "==" with their class's alias, and such maps back.
package org.bukkit.configuration.serialization;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationSerialization {
    private static final BiMap<String, Class<?>> aliases = HashBiMap.create();

    public static void registerClass(Class<? extends ConfigurationSerializable> type, String alias) {
        aliases.forcePut(alias, type);
    }

    // A copy of the value with each ConfigurationSerializable as its marked map.
    public static Object serialize(Object value) {
        if (value instanceof ConfigurationSerializable) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("==", aliases.inverse().get(value.getClass()));
            map.putAll(((ConfigurationSerializable) value).serialize());
            value = map;
        }
        if (value instanceof Map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(entry.getKey(), serialize(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(serialize(item));
            }
            return copy;
        }
        return value;
    }

    // The loaded value with each marked map made again through its class's constructor from the map.
    @SuppressWarnings("unchecked")
    public static Object deserialize(Object value) {
        if (value instanceof List) {
            ((List<Object>) value).replaceAll(ConfigurationSerialization::deserialize);
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        map.replaceAll((key, item) -> deserialize(item));
        Class<?> type = aliases.get(map.get("=="));
        if (type == null) {
            return map;
        }
        try {
            return type.getConstructor(Map.class).newInstance(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't load " + map.get("=="), e);
        }
    }
}
