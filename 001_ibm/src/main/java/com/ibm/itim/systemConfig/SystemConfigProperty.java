/*
 * Holds the key-value settings files of one data folder for the configuration panels and checks
 * the values typed into them. The load method reads a file once and caches its values, and later
 * reads come from that cache. The setProperty method updates the cache and records each real
 * change per file. The save method writes only those recorded keys back into the file's own lines,
 * and the two validateEntry methods check a combo box or text field before its value is set.
 */
package com.ibm.itim.systemConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The settings files of the data folder as the configuration panels see them: values are read
 * per file, changes are kept until save writes them into their files, line by line, so that the
 * comments and the order of the files stay.
 */
public class SystemConfigProperty {

    private static final String IS_REQUIRED = "SystemConfigProperty.IS_REQUIRED";
    private static final String NOT_A_NUMBER = "SystemConfigProperty.NOT_A_NUMBER";
    private static final String MESSAGE_TITLE = "MESSAGE_TITLE";

    /**
     * Folder that every file name passed to load and save is resolved against.
     */
    private final String dataDir;
    /**
     * Cache of the values read from each file, keyed by file name; it also receives every value
     * set.
     */
    private final Map<String, Properties> files = new HashMap<String, Properties>();
    /**
     * Keys set since the last save, per file, in the order each key was first changed.
     */
    private final Map<String, Map<String, String>> changes = new HashMap<String, Map<String, String>>();

    public SystemConfigProperty(String dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * The cached Properties is returned even when the file is missing or the read fails, so an
     * empty or partly read result stays cached and is not read again.
     */
    private Properties load(String fileName) {
        Properties props = files.get(fileName);
        if (props == null) {
            props = new Properties();
            File file = new File(dataDir, fileName);
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                } catch (IOException e) {
                    ConfigUtil.verbose("SystemConfigProperty", "load", e);
                }
            }
            files.put(fileName, props);
        }
        return props;
    }

    public String getProperty(String fileName, String key) {
        return load(fileName).getProperty(key);
    }

    public void setProperty(String fileName, String key, String value) {
        // Setting a key to its current value records nothing, so an unchanged file is not
        // rewritten.
        if (value.equals(getProperty(fileName, key))) {
            return;
        }
        load(fileName).setProperty(key, value);
        Map<String, String> fileChanges = changes.get(fileName);
        if (fileChanges == null) {
            fileChanges = new LinkedHashMap<String, String>();
            changes.put(fileName, fileChanges);
        }
        fileChanges.put(key, value);
    }

    /** Writes the changed values into their files: a key's line is replaced, a new key appended. */
    public void save() {
        for (Map.Entry<String, Map<String, String>> entry : changes.entrySet()) {
            String path = new File(dataDir, entry.getKey()).getPath();
            // readDataFile gives the lines read so far when a read fails, so only those lines are
            // written back.
            Vector lines = new File(path).isFile() ? TextFileManipulator.readDataFile(path) : new Vector();
            // Works on a copy of this file's changes, so each key matched below can be removed and
            // what is left is the set of new keys.
            Map<String, String> left = new LinkedHashMap<String, String>(entry.getValue());
            for (Iterator it = lines.iterator(); it.hasNext();) {
                StringBuffer line = (StringBuffer) it.next();
                String text = line.toString().trim();
                int eq = text.indexOf('=');
                // Comment lines and lines without '=' are kept as they are. Only a line of the
                // form key=value can match a change.
                if (text.startsWith("#") || text.startsWith("!") || eq < 0) {
                    continue;
                }
                String key = text.substring(0, eq).trim();
                // Removing a key after its first match means only its first line is replaced; any
                // later line with the same key stays. Example: changes {a=1, b=2} on a file
                // holding "a=0" give "a=1" and then an appended "b=2".
                if (left.containsKey(key)) {
                    line.setLength(0);
                    line.append(key).append('=').append(escape(left.remove(key)));
                }
            }
            for (Map.Entry<String, String> added : left.entrySet()) {
                lines.add(new StringBuffer(added.getKey() + "=" + escape(added.getValue())));
            }
            TextFileManipulator.writeDataFile(path, lines);
        }
        // Reached only when every file was written, because writeDataFile throws
        // UncheckedIOException on failure; after a failure all recorded changes remain for the
        // next save.
        changes.clear();
    }

    private static String escape(String value) {
        // Doubles each backslash, which the Properties format reads back as a single backslash.
        return value.replace("\\", "\\\\");
    }

    /** A choice must be made. */
    public boolean validateEntry(JTabbedPane tabs, int tabIndex, String label, JComboBox comboBox) {
        Object item = comboBox.getSelectedItem();
        // An empty or all-blank selection counts as no choice.
        if (item == null || item.toString().trim().length() == 0) {
            tabs.setSelectedIndex(tabIndex);
            showError(tabs, Config.getErrorMessage(IS_REQUIRED, new String[] {label}));
            comboBox.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * A field must not be empty; a number field must hold a whole number, within min and max
     * where these are not -1.
     */
    public boolean validateEntry(JTabbedPane tabs, int tabIndex, boolean isNumber, String label,
            JTextField field, int min, int max) {
        String text = field.getText().trim();
        String error = null;
        if (text.length() == 0) {
            error = Config.getErrorMessage(IS_REQUIRED, new String[] {label});
        } else if (isNumber) {
            try {
                int value = Integer.parseInt(text);
                // A bound of -1 is not checked. With min 1 and max 65535, "0" fails and gets the
                // same NOT_A_NUMBER message as text that is not a whole number.
                if ((min != -1 && value < min) || (max != -1 && value > max)) {
                    error = Config.getErrorMessage(NOT_A_NUMBER, new String[] {label});
                }
            } catch (NumberFormatException e) {
                error = Config.getErrorMessage(NOT_A_NUMBER, new String[] {label});
            }
        }
        if (error != null) {
            tabs.setSelectedIndex(tabIndex);
            showError(tabs, error);
            // Selects the whole text before giving focus, so typing replaces the rejected value.
            field.setSelectionStart(0);
            field.setSelectionEnd(text.length());
            field.requestFocus();
            return false;
        }
        return true;
    }

    private static void showError(JTabbedPane tabs, String message) {
        ITIMDialogs.showMessageDialog(tabs, message, Config.getLabel(MESSAGE_TITLE), JOptionPane.INFORMATION_MESSAGE);
    }
}
