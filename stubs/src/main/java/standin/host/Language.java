// Stand-in host: translations from every assets/*/lang/en_us.json on the class path.
package standin.host;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static Map<String, String> table;

    public static synchronized String translate(String key) {
        if (table == null) {
            table = new HashMap<>();
            for (Object lang : Json.findAll("assets", "assets/[^/]+/lang/en_us\\.json").values())
                ((Map<?, ?>) lang).forEach((k, v) -> table.put((String) k, String.valueOf(v)));
        }
        return table.getOrDefault(key, key);
    }
}
