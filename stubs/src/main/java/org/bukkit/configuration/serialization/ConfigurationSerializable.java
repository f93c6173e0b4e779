// Stand-in for the Minecraft 1.12 server (Bukkit API): a value saved as a map; its class has a constructor from that map.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
