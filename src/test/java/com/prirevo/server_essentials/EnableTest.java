/*
 * Checks that enabling the plug-in writes config.yml to disk equal to the bundled copy and sets an
 * executor on each command that plugin.yml declares.
 */
package com.prirevo.server_essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends InServer
{
	/**
	 * Reads a YAML resource from the test class path, not the copy the plug-in wrote to disk.
	 */
	private YamlConfiguration Bundled(String name)
	{
		return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8));
	}
	
	@Test
	void SavesTheDefaultsAndGivesEveryCommandAnExecutor()
	{
		assertEquals(Bundled("config.yml").map, OnDisk("config.yml").map);
		
		YamlConfiguration description = Bundled("plugin.yml");
		for (String name : description.getConfigurationSection("commands").getKeys(false))
		{
			// The command name is the failure message, so a missing executor names its command.
			assertNotNull(plugin.getCommand(name).executor, name);
		}
	}
}
