// Stand-in for the backend's database: the data set held in memory.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the school backend's database: named collections of JSON records, read from the
 * data set file (each top-level key holds an array of objects) and changed in memory by POSTs.
 * The data set is written as on its own day ("as_of", yyyy-MM-dd): as it loads, every date in it
 * moves by the days from that day to today, so that its "today" is the day of the run.
 */
final class Store {

    /** The date formats of the data set: yyyy-MM-dd (also inside timestamps), dd-MM-yyyy and d MMM yyyy. */
    private static final Pattern DATE = Pattern.compile(
            "(?<!\\d)(?:(\\d{4}-\\d{2}-\\d{2})|(\\d{2}-\\d{2}-\\d{4})|(\\d{1,2}) (?:Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec) \\d{4})(?!\\d)");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    static Store load(Path file) throws IOException {
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            JsonElement asOf = data.remove("as_of");
            long days = asOf == null ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(asOf.getAsString()), LocalDate.now());
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                List<JsonObject> records = store.all(entry.getKey());
                for (JsonElement element : entry.getValue().getAsJsonArray()) records.add(moveDates(element, days).getAsJsonObject());
            }
        }
        return store;
    }

    /** The element with every date in its texts moved by the given days, in the format it was written in. */
    private static JsonElement moveDates(JsonElement element, long days) {
        if (days == 0) return element;
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) field.setValue(moveDates(field.getValue(), days));
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, moveDates(array.get(i), days));
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher date = DATE.matcher(element.getAsString());
            StringBuilder moved = new StringBuilder();
            while (date.find()) {
                String pattern = date.group(1) != null ? "yyyy-MM-dd" : date.group(2) != null ? "dd-MM-yyyy"
                        : date.group(3).length() == 2 ? "dd MMM yyyy" : "d MMM yyyy";
                DateTimeFormatter format = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH);
                date.appendReplacement(moved, LocalDate.parse(date.group(), format).plusDays(days).format(format));
            }
            return new JsonPrimitive(date.appendTail(moved).toString());
        }
        return element;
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
