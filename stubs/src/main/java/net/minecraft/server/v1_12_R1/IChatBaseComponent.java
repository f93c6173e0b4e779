// Stand-in for the Minecraft 1.12 server (v1_12_R1 internals): a JSON chat text, parsed by Gson.
package net.minecraft.server.v1_12_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class IChatBaseComponent {
    private final JsonElement json;

    private IChatBaseComponent(JsonElement json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(new JsonParser().parse(json));
        }
    }
}
