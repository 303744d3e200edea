// Stand-in for the two web services the app calls over HTTP, on one small local server:
// transliteration (a JSON array with one object per comma-separated word, each holding an "hws"
// array of Devanagari words, as the app's listeners parse it), handed on to ICU4J's
// Latin-Devanagari transliterator; and translation, a plain stand-in that writes the text in the
// target language's script (ICU4J again), since no translation engine is at hand.
package local;

import com.ibm.icu.text.Transliterator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class StandInServer {
    /** The system properties the app reads its service addresses from. */
    public static final String TRANSLITERATE_PROPERTY = "marathi.transliterate.url";
    public static final String TRANSLATE_PROPERTY = "marathi.translate.url";

    private static final Map<String, String> SCRIPTS = Map.of(
            "mr", "Devanagari", "hi", "Devanagari", "gu", "Gujarati", "bn", "Bengali", "pa", "Gurmukhi",
            "ta", "Tamil", "te", "Telugu", "kn", "Kannada", "ml", "Malayalam");

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free local port and points the app's address settings at it. */
    public static StandInServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/transliterate", exchange -> reply(exchange, "application/json",
                transliterate(query(exchange).getOrDefault("text", ""))));
        server.createContext("/translate", exchange -> {
            Map<String, String> query = query(exchange);
            reply(exchange, "text/plain", translate(query.getOrDefault("text", ""), query.getOrDefault("lang", "en")));
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(TRANSLITERATE_PROPERTY, base + "/transliterate");
        System.setProperty(TRANSLATE_PROPERTY, base + "/translate?");
        return new StandInServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** [{"ew":word,"hws":[candidates]}, ...], one object per comma-separated word. */
    static String transliterate(String text) {
        StringBuilder json = new StringBuilder("[");
        for (String word : text.split(",")) {
            if (word.isBlank()) {
                continue;
            }
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"ew\":").append(quote(word)).append(",\"hws\":[");
            String separator = "";
            for (String candidate : candidates(word.trim())) {
                json.append(separator).append(quote(candidate));
                separator = ",";
            }
            json.append("]}");
        }
        return json.append(']').toString();
    }

    /** The word with its inherent final "a" spelled out, as typed, and with a long final vowel. */
    private static Set<String> candidates(String word) {
        String typed = word.toLowerCase().replace("aa", "ā").replace("ee", "ī").replace("oo", "ū")
                .replace("e", "ē").replace("o", "ō");
        Set<String> words = new LinkedHashSet<>();
        Transliterator latinToDevanagari = Transliterator.getInstance("Latin-Devanagari");
        char last = typed.charAt(typed.length() - 1);
        if ("aiuāīūēō".indexOf(last) < 0) {
            words.add(latinToDevanagari.transliterate(typed + "a"));
        }
        words.add(latinToDevanagari.transliterate(typed));
        if ("aiu".indexOf(last) >= 0) {
            words.add(latinToDevanagari.transliterate(typed.substring(0, typed.length() - 1) + "āīū".charAt("aiu".indexOf(last))));
        }
        return words;
    }

    /** The text written in the target language's script: Latin for any language not listed. */
    static String translate(String text, String language) {
        return Transliterator.getInstance("Any-" + SCRIPTS.getOrDefault(language, "Latin")).transliterate(text);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
