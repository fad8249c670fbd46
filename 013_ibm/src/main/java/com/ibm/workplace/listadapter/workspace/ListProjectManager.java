/*
 * Declares how list projects are found by guid or by BC id, and created by name, optionally with
 * object data.
 */
package com.ibm.workplace.listadapter.workspace;

import com.ibm.workplace.listadapter.exception.ListAdapterException;

/**
 * Creates and finds the lists (projects) of the list adapter.
 */
public interface ListProjectManager {
    ListProject getListProjectByGuid(String guid) throws ListAdapterException;

    ListProject createListProject(String name) throws ListAdapterException;

    /**
     * Same as the one-argument create, but also passes objectData with the name.
     */
    ListProject createListProject(String name, String objectData) throws ListAdapterException;

    ListProject getListProjectByBCid(String bcId) throws ListAdapterException;
}
