package com.ibm.itim.systemConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Reads a text file into a Vector of StringBuffer lines and writes such lines back. A failed read is
 * printed and gives the lines read so far; a failed write throws (UncheckedIOException).
 */
public class TextFileManipulator {

    public static Vector readDataFile(String path) {
        Vector<StringBuffer> lines = new Vector<StringBuffer>();
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(new StringBuffer(line));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    public static void writeDataFile(String path, Vector lines) {
        try (PrintWriter out = new PrintWriter(new FileWriter(path))) {
            for (Object line : lines) {
                out.println(line);
            }
            if (out.checkError()) {
                throw new IOException("not written: " + path);
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
