package com.ibm.itim.script;

/**
 * A Java object that an extension shows to scripts under a name.
 */
public interface ExtensionBean {
}
