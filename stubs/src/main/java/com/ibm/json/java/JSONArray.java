// Stands in for the JSON4J JSONArray (com.ibm.json.java): a JSON array read from text, its items
// strings, numbers (Long or Double), Booleans, null, nested JSONArrays and objects (as Maps).
package com.ibm.json.java;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class JSONArray extends ArrayList<Object> {

    private static final long serialVersionUID = 1L;

    public static JSONArray parse(String text) throws IOException {
        int[] pos = { 0 };
        Object value = value(text, pos);
        skip(text, pos);
        if (!(value instanceof JSONArray) || pos[0] != text.length()) {
            throw new IOException("not a JSON array: " + text);
        }
        return (JSONArray) value;
    }

    private static Object value(String s, int[] p) throws IOException {
        skip(s, p);
        if (p[0] >= s.length()) {
            throw new IOException("unexpected end of JSON text");
        }
        char c = s.charAt(p[0]);
        if (c == '[') {
            JSONArray array = new JSONArray();
            p[0]++;
            if (!next(s, p, ']')) {
                do {
                    array.add(value(s, p));
                } while (next(s, p, ','));
                expect(s, p, ']');
            }
            return array;
        }
        // A JSON object comes back here as a LinkedHashMap, unlike JSON4J, whose parser gives a
        // com.ibm.json.java.JSONObject for each object.
        if (c == '{') {
            Map<String, Object> object = new LinkedHashMap<String, Object>();
            p[0]++;
            if (!next(s, p, '}')) {
                do {
                    skip(s, p);
                    String key = string(s, p);
                    expect(s, p, ':');
                    object.put(key, value(s, p));
                } while (next(s, p, ','));
                expect(s, p, '}');
            }
            return object;
        }
        if (c == '"') {
            return string(s, p);
        }
        int start = p[0];
        while (p[0] < s.length() && ",]} \t\r\n".indexOf(s.charAt(p[0])) < 0) {
            p[0]++;
        }
        String word = s.substring(start, p[0]);
        if (word.equals("true") || word.equals("false")) {
            return Boolean.valueOf(word);
        }
        if (word.equals("null")) {
            return null;
        }
        try {
            return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
        } catch (NumberFormatException e) {
            throw new IOException("bad JSON value: " + word);
        }
    }

    private static String string(String s, int[] p) throws IOException {
        expect(s, p, '"');
        StringBuilder sb = new StringBuilder();
        while (p[0] < s.length()) {
            char c = s.charAt(p[0]++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\' && p[0] < s.length()) {
                char e = s.charAt(p[0]++);
                switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u':
                    if (p[0] + 4 > s.length()) {
                        throw new IOException("bad JSON escape");
                    }
                    sb.append((char) Integer.parseInt(s.substring(p[0], p[0] + 4), 16));
                    p[0] += 4;
                    break;
                default: sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        throw new IOException("unterminated JSON string");
    }

    private static void skip(String s, int[] p) {
        while (p[0] < s.length() && Character.isWhitespace(s.charAt(p[0]))) {
            p[0]++;
        }
    }

    private static boolean next(String s, int[] p, char c) {
        skip(s, p);
        if (p[0] < s.length() && s.charAt(p[0]) == c) {
            p[0]++;
            return true;
        }
        return false;
    }

    private static void expect(String s, int[] p, char c) throws IOException {
        if (!next(s, p, c)) {
            throw new IOException("expected '" + c + "' at " + p[0]);
        }
    }
}
