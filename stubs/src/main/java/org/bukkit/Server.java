// Stand-in for the Minecraft 1.12 server: the host that loads the plug-in, ticks its scheduler,
// holds the online players and reads the console lines listed in the README.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.advancement.Advancement;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    private final List<Advancement> advancements = new ArrayList<>();
    private final BanList banList = new BanList();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = message -> System.out.println("[Console] " + net.md_5.bungee.api.ChatColor.stripColor(message));
    private JavaPlugin plugin;

    public Server() {
        Bukkit.server = this;
        for (String key : "root mine_stone upgrade_tools smelt_iron obtain_armor".split(" ")) {
            advancements.add(new Advancement("story/" + key));
        }
    }

    // Creates and enables the plug-in that the plugin.yml of the class loader names.
    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name.toLowerCase(), new Command(description.getString("commands." + name + ".usage")));
        }
        plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
        plugin.server = this;
        plugin.name = description.getString("name");
        plugin.onEnable();
        return plugin;
    }

    public synchronized void tick() {
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            task.tick();
        }
        tasks.removeIf(BukkitRunnable::isCancelled);
    }

    // Does what a console line asks; false once the server stops.
    public synchronized boolean handle(String line) {
        String[] words = line.trim().split(" ", 3);
        switch (words[0]) {
            case "stop":
                plugin.onDisable();
                return false;
            case "join":
                if (banList.isBanned(words[1])) {
                    System.out.println(words[1] + " can't join: banned");
                    break;
                }
                CraftPlayer player = new CraftPlayer(words[1]);
                players.put(words[1].toLowerCase(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "quit":
                quit(getPlayerExact(words[1]));
                break;
            case "op":
                getPlayerExact(words[1]).op = true;
                break;
            case "advancement":
                getPlayerExact(words[1]).advancements.add(words[2]);
                break;
            case "as":
                dispatchCommand(getPlayerExact(words[1]), words[2]);
                break;
            default:
                dispatchCommand(console, line.trim());
        }
        return true;
    }

    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // The usage is sent as written, without Bukkit's replacement of <command> by the
            // label.
            sender.sendMessage(command.usage);
        }
    }

    public void broadcastMessage(String message) {
        for (CraftPlayer player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public CraftPlayer getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public BanList getBanList(BanList.Type type) {
        // The type is ignored; Bukkit keeps separate name and IP ban lists.
        return banList;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Iterator<Advancement> advancementIterator() {
        return advancements.iterator();
    }

    // Loads the plug-in jar, ticks 20 times a second and reads console lines until stop or the end of input.
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        Timer timer = new Timer(true);
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                try {
                    server.tick();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, 50, 50);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = "";
        while (line != null) {
            line = in.readLine();
            try {
                if (!server.handle(line == null ? "stop" : line)) {
                    break;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        timer.cancel();
    }
}
