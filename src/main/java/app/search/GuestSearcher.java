/*
 * Filters any ContactInfo list by a case-insensitive substring match on three fields, always into
 * a new list, so the caller's list is never modified.
 */
package app.search;

import java.util.ArrayList;
import java.util.List;

import app.util.SchoolUtils;
import contacts.ContactInfo;

/**
 * The search behind the student and visitor list filters: keeps the people whose name, mobile
 * number or roll number contains the query, ignoring case. A blank query keeps everyone.
 */
public class GuestSearcher<T extends ContactInfo> {

    public ArrayList<T> search(List<T> people, String query) {
        ArrayList<T> found = new ArrayList<>();
        if (SchoolUtils.isBlank(query)) {
            found.addAll(people);
            return found;
        }
        // The query is trimmed and lower-cased once, and only the fields are lower-cased per
        // person. For example, " Ann " matches "JoANNa".
        String text = query.trim().toLowerCase();
        for (T person : people) {
            if (contains(person.getName(), text) || contains(person.getMobile_no(), text) || contains(person.getRoll(), text)) {
                found.add(person);
            }
        }
        return found;
    }

    private static boolean contains(String value, String text) {
        // A null field never matches, so a person without a roll number can still be found by
        // name.
        return value != null && value.toLowerCase().contains(text);
    }
}
