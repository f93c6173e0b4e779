// Stand-in for the Minecraft 1.12 server (Bukkit API): the names that may not join.
package org.bukkit;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BanList {
    public enum Type {
        NAME
    }

    private final Set<String> names = new HashSet<>();

    public void addBan(String target, String reason, Date expires, String source) {
        names.add(target.toLowerCase());
    }

    public boolean isBanned(String target) {
        return names.contains(target.toLowerCase());
    }
}
