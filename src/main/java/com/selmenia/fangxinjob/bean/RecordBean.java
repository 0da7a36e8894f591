package com.selmenia.fangxinjob.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One record of a backend reply (or the body of a request): a map of field names to values. Values
 * taken from a reply are raw org.json values; nested objects and arrays stay JSONObject/JSONArray
 * and come back as JSON text from getStr.
 */
public class RecordBean {

    /**
     * Never null, because setData swaps in an empty map for null; every getter can call data.get
     * directly.
     */
    private Map<String, Object> data = new HashMap<>();

    public RecordBean set(String key, Object value) {
        data.put(key, value);
        return this;
    }

    /**
     * Keeps the caller's map itself, so later changes made through either reference are shared.
     */
    public RecordBean setData(Map<String, Object> data) {
        this.data = data != null ? data : new HashMap<>();
        return this;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public boolean containsKey(String key) {
        return data.containsKey(key);
    }

    /**
     * Never null: "" for a missing field and for JSON null, JSON text for a nested object or array.
     */
    public String getStr(String key) {
        Object value = data.get(key);
        if (value == null || JSONObject.NULL.equals(value)) {
            return "";
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        return String.valueOf(value);
    }

    /**
     * Never null: 0 for a missing or non-numeric field. Numeric text such as "5" or "5.0" is read
     * as a number.
     */
    public Integer getInt(String key) {
        // The value goes through double, so 5.9 or "5.9" reads as 5, truncated toward zero.
        Double value = toDouble(data.get(key));
        return value == null ? 0 : value.intValue();
    }

    public Long getLong(String key) {
        Object value = data.get(key);
        // Long and int values are read directly, because a long above 2^53 would be rounded on the
        // way through double.
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        Double number = toDouble(value);
        return number == null ? 0L : number.longValue();
    }

    public Float getFloat(String key) {
        Double value = toDouble(data.get(key));
        return value == null ? 0f : value.floatValue();
    }

    public Double getDouble(String key) {
        Double value = toDouble(data.get(key));
        return value == null ? 0d : value;
    }

    /**
     * True for a boolean true, the number 1, or the text "1" or "true".
     */
    public boolean getBoolean(String key) {
        Object value = data.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Only a value that truncates to exactly 1 is true: 1.7 counts as true, while 2 and 0
            // are false.
            return ((Number) value).intValue() == 1;
        }
        // Anything else, including a missing field, is compared as text.
        String text = getStr(key).trim();
        return text.equals("1") || text.equalsIgnoreCase("true");
    }

    /**
     * A number, boolean or numeric text as a double; null for anything else.
     */
    public static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1d : 0d;
        }
        if (value instanceof String) {
            try {
                // Surrounding spaces are trimmed, so " 12 " parses as 12.0; text such as "abc"
                // fails and yields null.
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecordBean)) {
            return false;
        }
        // Equality and hash follow the map contents, so changing a record held in a HashSet or as
        // a HashMap key changes its hash.
        return data.equals(((RecordBean) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
