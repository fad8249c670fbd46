package com.ibm.itim.systemConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Reads a text file into a Vector of StringBuffer lines and writes such lines back. A failure is
 * printed; a failed read gives the lines read so far.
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
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
