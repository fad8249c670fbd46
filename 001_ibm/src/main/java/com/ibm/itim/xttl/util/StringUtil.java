package com.ibm.itim.xttl.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the templates: XML entities and the written form of white space.
 */
public class StringUtil {

    private static final String[][] ENTITIES = { { "&", "&amp;" }, { "<", "&lt;" }, { ">", "&gt;" },
            { "\"", "&quot;" }, { "'", "&apos;" } };

    /** An ampersand that doesn't begin an entity or a character reference. */
    private static final Pattern BARE_AMPERSAND = Pattern.compile("&(?!(?:[A-Za-z][A-Za-z0-9]*|#[0-9]+|#x[0-9A-Fa-f]+);)");

    private StringUtil() {
    }

    /**
     * Writes &amp;, &lt;, &gt;, &quot; and &apos; for the characters they stand for.
     */
    public static String escapeSpecialCharactersToEntities(String text) {
        if (text == null) {
            return null;
        }
        for (String[] e : ENTITIES) {
            text = text.replace(e[0], e[1]);
        }
        return text;
    }

    /**
     * The reverse of escapeSpecialCharactersToEntities.
     */
    public static String unescapeEntitiesToSpecialCharacters(String text) {
        if (text == null) {
            return null;
        }
        for (int i = ENTITIES.length - 1; i >= 0; i--) {
            text = text.replace(ENTITIES[i][1], ENTITIES[i][0]);
        }
        return text;
    }

    /**
     * Makes the text well-formed markup: an ampersand that begins no entity is written as &amp;.
     */
    public static String normalizeSpecialCharacters(String text) {
        return text == null ? null : BARE_AMPERSAND.matcher(text).replaceAll(Matcher.quoteReplacement("&amp;"));
    }

    /**
     * Writes new lines, returns, tabs and form feeds as \n, \r, \t and \f, so the text stands on
     * one line.
     */
    public static String insertWhitespaceCharacters(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t").replace("\f", "\\f");
    }
}
