package com.ibm.itim.script;

/**
 * A part of the program that runs scripts; its name selects the extensions registered for it in
 * the script properties.
 */
public interface ScriptHostComponent extends ScriptInterface {

    /** The host component name, or null for a component that does not name itself. */
    default String getHostComponentName() {
        return null;
    }
}
