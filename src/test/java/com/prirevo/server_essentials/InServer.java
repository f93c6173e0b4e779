package com.prirevo.server_essentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs ServerEssentials from the test class path in the stand-in server, with an empty plugins/
 * folder, and captures what the server prints.
 */
abstract class InServer
{
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;
	public Server server;
	public ServerEssentials plugin;
	
	@BeforeEach
	void Start() throws Exception
	{
		if (new File("plugins").exists())
		{
			try (Stream<Path> files = Files.walk(new File("plugins").toPath()))
			{
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		console = System.out;
		System.setOut(new PrintStream(printed, true));
		Restart();
	}
	
	@AfterEach
	void Stop()
	{
		System.setOut(console);
	}
	
	// A new server over the same plugins/ folder.
	public void Restart() throws ReflectiveOperationException
	{
		server = new Server();
		plugin = (ServerEssentials) server.load(getClass().getClassLoader());
	}
	
	// A data file of the plug-in as it is on disk.
	public YamlConfiguration OnDisk(String name)
	{
		return YamlConfiguration.loadConfiguration(new File("plugins/ServerEssentials", name));
	}
	
	// Runs console lines and returns what they printed.
	public String Run(String... lines)
	{
		printed.reset();
		for (String line : lines)
		{
			server.handle(line);
		}
		return printed.toString();
	}
	
	// Runs that many ticks and returns what they printed.
	public String Tick(int ticks)
	{
		printed.reset();
		for (int i = 0; i < ticks; i++)
		{
			server.tick();
		}
		return printed.toString();
	}
}
