/*
 * Strips entries whose value is null or the empty string, changing the given map in place and
 * returning that same map.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapUtil {

    public static Map<String, Object> removeMapEmptyValue(Map<String, Object> map) {
        Iterator<String> it = map.keySet().iterator();
        List<String> removeList = new ArrayList<>();
        while (it.hasNext()) {
            String key = it.next();
            // Example: {a="", b=1, c=null} leaves {b=1}; a value such as " " is kept.
            if (map.get(key) == null || "".equals(map.get(key))) {
                removeList.add(key);
            }
        }
        // Removal runs after the loop because removing through the map while its key iterator is
        // open makes fail-fast maps such as HashMap throw ConcurrentModificationException.
        for (String key : removeList) {
            map.remove(key);
        }
        return map;
    }
}
