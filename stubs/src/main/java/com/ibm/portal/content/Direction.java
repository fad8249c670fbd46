// Stand-in for the portal's move directions (com.ibm.portal.content.Direction).
package com.ibm.portal.content;

public final class Direction {
    public static final Direction UP = new Direction(-1);
    public static final Direction DOWN = new Direction(1);
    private final int step;

    private Direction(int step) {
        this.step = step;
    }

    /** -1 towards the start of the container, 1 towards its end. */
    public int getStep() {
        return step;
    }
}
