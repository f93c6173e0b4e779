// Stand-in for the Minecraft 1.12 server (Bukkit API): a configuration saved to a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration(Map<String, Object> map) {
        super(map);
    }

    /**
     * Returns the configuration itself, where Bukkit returns a separate options object.
     */
    public FileConfiguration options() {
        return this;
    }

    // Copies each default value that this configuration lacks into it, keeping the values it has.
    public void copyDefaults(boolean copy) {
        if (copy) {
            merge(map, defaults.map);
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = into.get(entry.getKey());
            if (value == null) {
                into.put(entry.getKey(), entry.getValue());
            } else if (value instanceof Map && entry.getValue() instanceof Map) {
                merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
            }
        }
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(ConfigurationSerialization.serialize(map), writer);
        }
    }
}
