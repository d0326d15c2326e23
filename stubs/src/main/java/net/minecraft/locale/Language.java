// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.JsonParser;

public class Language {
  private static final Map<String, String> STRINGS = new HashMap<>();

  public static void load(String namespace) throws IOException {
    // Reads only the en_us file of one namespace, and a missing file is skipped without error.
    var in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
    if (in == null) return;
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      JsonParser.parseReader(reader).getAsJsonObject().entrySet()
          .forEach(e -> STRINGS.put(e.getKey(), e.getValue().getAsString()));
    }
  }

  public static String getOrDefault(String key) { return STRINGS.getOrDefault(key, key); }
}
