// Stand-in host: a tiny JSON reader (objects, arrays, strings, numbers, booleans, null) for the mod's descriptor and data files.
package standin.host;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.jar.*;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Json {
    private final String s;
    private int i;
    private Json(String s) { this.s = s; }

    public static Object parse(String text) { Json j = new Json(text); Object v = j.value(); return v; }

    public static Object read(URL url) {
        try (InputStream in = url.openStream()) { return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
        catch (IOException e) { throw new RuntimeException(url.toString(), e); }
    }

    /** Every resource of that name on the system class path, parsed. */
    public static List<Object> readAll(String resource) {
        List<Object> out = new ArrayList<>();
        try { for (URL u : Collections.list(ClassLoader.getSystemClassLoader().getResources(resource))) out.add(read(u)); }
        catch (IOException e) { throw new RuntimeException(e); }
        return out;
    }

    /** Every resource under that top folder of the system class path whose path matches the pattern, parsed, by path. */
    public static Map<String, Object> findAll(String dir, String regex) {
        Map<String, Object> out = new TreeMap<>();
        Pattern p = Pattern.compile(regex);
        try {
            for (URL u : Collections.list(ClassLoader.getSystemClassLoader().getResources(dir + "/"))) {
                List<String> names = new ArrayList<>();
                if (u.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
                    for (JarEntry e : Collections.list(jar.entries())) names.add(e.getName());
                } else {
                    Path root = Paths.get(u.toURI());
                    Path base = root.getParent();
                    try (Stream<Path> s = Files.walk(root)) { s.forEach(f -> names.add(base.relativize(f).toString().replace('\\', '/'))); }
                }
                // A path found under an earlier class path entry is kept; later copies of the same
                // path are not read.
                for (String n : names) if (p.matcher(n).matches() && !out.containsKey(n))
                    out.put(n, read(new URL(u, n.substring(dir.length() + 1))));
            }
        } catch (Exception e) { throw new RuntimeException(e); }
        return out;
    }

    private char peek() { while (Character.isWhitespace(s.charAt(i))) i++; return s.charAt(i); }

    private Object value() {
        char c = peek();
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>(); i++;
            if (peek() == '}') { i++; return m; }
            do { peek(); String k = string(); peek(); i++; m.put(k, value()); } while (s.charAt(skip()) == ',' && ++i > 0);
            i++; return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>(); i++;
            if (peek() == ']') { i++; return l; }
            do l.add(value()); while (s.charAt(skip()) == ',' && ++i > 0);
            i++; return l;
        }
        if (c == '"') return string();
        int start = i;
        while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        String w = s.substring(start, i);
        // Every number is parsed as a Double, so an integer such as 1 comes back as 1.0.
        return switch (w) { case "true" -> true; case "false" -> false; case "null" -> null; default -> Double.parseDouble(w); };
    }

    private int skip() { peek(); return i; }

    private String string() {
        StringBuilder b = new StringBuilder(); i++;
        for (char c; (c = s.charAt(i++)) != '"'; ) {
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                default -> b.append(e);
            }
        }
        return b.toString();
    }
}
