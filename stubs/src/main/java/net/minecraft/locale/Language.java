// Stand-in of Minecraft's Language: the en_us strings of the loaded namespaces.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {

    private static final Map<String, String> STRINGS = new HashMap<>();

    public static String getOrDefault(String key) {
        return STRINGS.getOrDefault(key, key);
    }

    public static void load(String namespace) throws Exception {
        // Only en_us is read, with no other language layered over it, and a missing file adds
        // nothing.
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                STRINGS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
    }
}
