// Stand-in written for this project, not the real Firebase library: the DataSnapshot of the small
// in-memory replacement of the Firebase Realtime Database (see FirebaseDatabase).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The value at one path at one moment. */
public class DataSnapshot {

    private final String key;
    private final Object value;
    private final String orderBy;

    DataSnapshot(String key, Object value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public String getKey() {
        return key;
    }

    /**
     * The children in the query's order: by the value at the ordered child (none first, then
     * booleans, numbers, strings, objects), then by key; without orderByChild, by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue(), null));
            }
        }
        List<String> childPath = orderBy == null ? null : FirebaseDatabase.split(orderBy);
        children.sort((a, b) -> {
            if (childPath != null) {
                int order = compareValues(FirebaseDatabase.valueAt(a.value, childPath),
                        FirebaseDatabase.valueAt(b.value, childPath));
                if (order != 0) {
                    return order;
                }
            }
            return compareKeys(a.key, b.key);
        });
        return children;
    }

    /** The value as the given type; a bean is filled through its setters (or fields). */
    public <T> T getValue(Class<T> type) {
        return BeanMapper.fromTree(value, type);
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    private static int compareValues(Object a, Object b) {
        int order = Integer.compare(rank(a), rank(b));
        if (order != 0) {
            return order;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    /** Keys that are 32-bit integers come first, by number; the others follow as text. */
    private static int compareKeys(String a, String b) {
        Integer x = asInteger(a);
        Integer y = asInteger(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInteger(String key) {
        if (!key.matches("-?(0|[1-9][0-9]*)")) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
