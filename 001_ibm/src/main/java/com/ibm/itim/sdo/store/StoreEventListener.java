package com.ibm.itim.sdo.store;

/**
 * Told of a store's events; answers what the store does next (null: nothing asked).
 */
public interface StoreEventListener {

    StoreEventAction handleEvent(StoreEvent event);
}
