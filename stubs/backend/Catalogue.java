// Stand-in for the app's backend (the real one is not available): the read-only catalogue data
// (config, regions, currencies, red points, merchants, shelf, promotions, ads, mini games) from
// catalogue.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

final class Catalogue {
    static final String PROPERTY = "backend.catalogue";
    static final String DEFAULT_FILE = "stubs/backend/catalogue.json";
    static final String RESOURCE = "backend/catalogue.json";

    final JsonObject root;
    final String source;

    private Catalogue(JsonObject root, String source) {
        this.root = root;
        this.source = source;
    }

    /**
     * Loads from {@code file} if given, else the file named by system property backend.catalogue,
     * else stubs/backend/catalogue.json under the working directory, else the class path resource
     * backend/catalogue.json.
     */
    static Catalogue load(Path file) throws IOException {
        if (file == null && System.getProperty(PROPERTY) != null) {
            file = Paths.get(System.getProperty(PROPERTY));
        }
        if (file == null && Files.isRegularFile(Paths.get(DEFAULT_FILE))) {
            file = Paths.get(DEFAULT_FILE);
        }
        if (file != null) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return new Catalogue(JsonParser.parseReader(r).getAsJsonObject(), file.toAbsolutePath().toString());
            }
        }
        InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException("catalogue not found: set -D" + PROPERTY + "=<file>, run from the project "
                    + "directory (" + DEFAULT_FILE + ") or put " + RESOURCE + " on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalogue(JsonParser.parseReader(r).getAsJsonObject(), "classpath:" + RESOURCE);
        }
    }

    /** A copy of a top-level object (empty when missing), safe to modify. */
    JsonObject object(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** A copy of a top-level array (empty when missing), safe to modify. */
    JsonArray array(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
