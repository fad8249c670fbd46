package com.ibm.itim.util.text;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Text helpers for templates: read a template file, replace its tokens. */
public final class Editor {

    private Editor() {
    }

    /** The content of the file (UTF-8). */
    public static String readInput(String fileName) throws IOException {
        return new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
    }

    /** The text with every occurrence of the token replaced by the value (nothing for null). */
    public static String replace(String text, String token, String value) {
        return text.replace(token, value == null ? "" : value);
    }
}
