// Stand-in for the portal access control's roles (com.ibm.wps.ac.ActionSet): a named set of actions.
package com.ibm.wps.ac;

import java.util.Arrays;
import java.util.List;

public class ActionSet {
    public static final ActionSet USER = new ActionSet("USER", new Action[] {Action.VIEW});
    public static final ActionSet PRIVILEGED_USER = new ActionSet("PRIVILEGED_USER", new Action[] {Action.VIEW});
    public static final ActionSet EDITOR = new ActionSet("EDITOR", new Action[] {Action.VIEW, Action.EDIT, Action.ADD_CHILD});
    public static final ActionSet MANAGER = new ActionSet("MANAGER", new Action[] {Action.VIEW, Action.EDIT, Action.ADD_CHILD, Action.DELETE});
    public static final ActionSet DELEGATOR = new ActionSet("DELEGATOR", new Action[] {Action.DELEGATE});
    public static final ActionSet SECURITY_ADMIN = new ActionSet("SECURITY_ADMIN", new Action[] {Action.VIEW, Action.DELEGATE});
    public static final ActionSet ADMIN = new ActionSet("ADMIN", new Action[] {Action.VIEW, Action.EDIT, Action.ADD_CHILD, Action.DELETE, Action.DELEGATE});
    public static final ActionSet[] PREDEFINED_ACTION_SETS = {ADMIN, DELEGATOR, EDITOR, MANAGER, PRIVILEGED_USER, SECURITY_ADMIN, USER};

    private final String name;
    private final List actions;

    public ActionSet(String name, Action[] actions) {
        this.name = name;
        this.actions = Arrays.asList(actions);
    }

    public String getName() {
        return name;
    }

    public boolean contains(Action a) {
        return actions.contains(a);
    }

    public String toString() {
        return name;
    }
}
