// Stands in for IBM JLog's com.ibm.log.Level (trace and message levels); maps each level onto java.util.logging.
package com.ibm.log;

public class Level {

    public static final Level DEBUG_MAX = new Level(100, java.util.logging.Level.FINEST);
    public static final Level DEBUG_MID = new Level(200, java.util.logging.Level.FINER);
    public static final Level DEBUG_MIN = new Level(300, java.util.logging.Level.FINE);
    public static final Level INFO = new Level(400, java.util.logging.Level.INFO);
    public static final Level WARN = new Level(500, java.util.logging.Level.WARNING);
    public static final Level ERROR = new Level(600, java.util.logging.Level.SEVERE);

    private final int value;
    private final java.util.logging.Level jul;

    private Level(int value, java.util.logging.Level jul) {
        this.value = value;
        this.jul = jul;
    }

    public int getValue() {
        return value;
    }

    java.util.logging.Level toJul() {
        return jul;
    }

    public String toString() {
        return jul.getName();
    }
}
