/*
 * Gathers the given strings into a new mutable list, putting an empty string in place of each null
 * entry.
 */
package ga.dracomeister.mcmastery.utils;

import java.util.ArrayList;
import java.util.List;

public class Misc {

    public static List<String> list(String... entries) {
        List<String> list = new ArrayList<>();
        for (String entry : entries) {
            list.add(entry == null ? "" : entry);
        }
        return list;
    }
}
