package com.ibm.wkplc.listadapter;

import com.ibm.workplace.listadapter.workspace.ListProjectManager;

/**
 * The Class ListProjectManagerFactory.
 */
public class ListProjectManagerFactory {

    /**
     * Instantiates a new list project manager factory.
     */
    public ListProjectManagerFactory() {
    }

    /**
     * Returns the ListProjectManager interface.
     *
     * @return the list project manager
     */
    public static ListProjectManager getListProjectManager() {
        // Each call returns a new manager; instances are not shared.
        return new ListProjectManagerImpl();
    }
    
}
