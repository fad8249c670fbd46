package com.ibm.itim.remoteservices.provider.feedx.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the records of a CSV file (comma separated; a field in double quotes may hold commas,
 * line breaks and doubled quotes) one after the other, each as the list of its fields.
 */
public class Parser {

    private final BufferedReader reader;

    private long lineNumber;

    public Parser(BufferedReader reader) {
        this.reader = reader;
    }

    /** The number of lines read so far. */
    public long getLineNumber() {
        return lineNumber;
    }

    /** The fields of the next record, or null at the end of the file. */
    public List getNextRecord() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            return null;
        }
        lineNumber++;
        List fields = new ArrayList();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0;; i++) {
            if (i == line.length()) {
                if (!quoted) {
                    break;
                }
                line = reader.readLine();
                if (line == null) {
                    throw new IOException("Unterminated quoted field at line " + lineNumber);
                }
                lineNumber++;
                field.append('\n');
                i = -1;
                continue;
            }
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    field.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        fields.add(field.toString());
        return fields;
    }

    public void close() throws IOException {
        reader.close();
    }
}
