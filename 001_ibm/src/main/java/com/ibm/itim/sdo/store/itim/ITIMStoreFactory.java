package com.ibm.itim.sdo.store.itim;

import com.ibm.itim.sdo.SDOException;

import java.util.Properties;

/**
 * Makes the root object of the directory store from the store's settings.
 */
public interface ITIMStoreFactory {

    Object create(Properties props) throws SDOException;
}
