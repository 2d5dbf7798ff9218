/*
 * A Room type converter pair for List<String> columns; one Gson instance per converter object
 * serves both directions.
 */
package app.teacherassignment;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of strings in one text column as a JSON array; null stays null both ways.
 */
public class StringListConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String fromList(List<String> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public List<String> toList(String value) {
        // Gson needs the full generic type, which the anonymous TypeToken subclass captures at
        // runtime so the elements come back as strings.
        return value == null ? null : gson.fromJson(value, new TypeToken<List<String>>() { }.getType());
    }
}
