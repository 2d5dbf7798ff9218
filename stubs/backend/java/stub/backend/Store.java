// Stand-in for the backend's database: the data set held in memory.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the school backend's database: named collections of JSON records, read from the
 * data set file (each top-level key holds an array of objects) and changed in memory by POSTs.
 */
final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    static Store load(Path file) throws IOException {
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                List<JsonObject> records = store.all(entry.getKey());
                for (JsonElement element : entry.getValue().getAsJsonArray()) records.add(element.getAsJsonObject());
            }
        }
        return store;
    }

    synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, name -> new ArrayList<>());
    }

    /**
     * Records whose fields equal the given values, given as name, value pairs; a field holding an
     * array matches when one of its elements equals the value.
     */
    synchronized List<JsonObject> where(String collection, String... fieldsAndValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all(collection)) {
            boolean matches = true;
            for (int i = 0; i < fieldsAndValues.length && matches; i += 2) {
                matches = has(record, fieldsAndValues[i], fieldsAndValues[i + 1]);
            }
            if (matches) found.add(record);
        }
        return found;
    }

    synchronized JsonObject first(String collection, String... fieldsAndValues) {
        List<JsonObject> found = where(collection, fieldsAndValues);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the record, giving it the next numeric id of its collection when it has none. */
    synchronized JsonObject insert(String collection, JsonObject record) {
        if (!record.has("id")) {
            long max = 0;
            for (JsonObject existing : all(collection)) {
                try {
                    max = Math.max(max, Long.parseLong(text(existing, "id")));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers do not take part in numbering
                }
            }
            record.addProperty("id", String.valueOf(max + 1));
        }
        all(collection).add(record);
        return record;
    }

    static boolean has(JsonObject record, String field, String value) {
        JsonElement element = record.get(field);
        if (element == null || element.isJsonNull()) return value == null || value.isEmpty();
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonPrimitive() && item.getAsString().equals(value)) return true;
            }
            return false;
        }
        return element.isJsonPrimitive() && element.getAsString().equals(value);
    }

    /** The field as text, "" when absent or null. */
    static String text(JsonObject record, String field) {
        JsonElement element = record == null ? null : record.get(field);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** dd-MM-yyyy as yyyy-MM-dd, so dates compare as text; otherwise when the text is not such a date. */
    static String isoDate(String date, String otherwise) {
        String[] parts = date.split("-");
        return parts.length == 3 && parts[2].length() == 4 ? parts[2] + "-" + parts[1] + "-" + parts[0] : otherwise;
    }

    static boolean truthy(JsonObject record, String field) {
        String value = text(record, field);
        return !value.isEmpty() && !value.equals("false") && !value.equals("0");
    }

    static List<String> texts(JsonObject record, String field) {
        List<String> values = new ArrayList<>();
        JsonElement element = record == null ? null : record.get(field);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) values.add(item.getAsString());
        }
        return values;
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }
}
