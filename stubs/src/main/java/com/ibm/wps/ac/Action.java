// Stand-in for the portal access control's actions (com.ibm.wps.ac.Action).
package com.ibm.wps.ac;

public final class Action {
    public static final Action VIEW = new Action("VIEW");
    public static final Action EDIT = new Action("EDIT");
    public static final Action ADD_CHILD = new Action("ADD_CHILD");
    public static final Action DELETE = new Action("DELETE");
    public static final Action DELEGATE = new Action("DELEGATE");
    private final String name;

    private Action(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
