package com.ibm.itim.apps;

/**
 * The connection of a client to the application server that hosts the application beans; its id
 * names the PlatformContextImpl registered for it.
 */
public interface PlatformContext {

    Long getID();
}
