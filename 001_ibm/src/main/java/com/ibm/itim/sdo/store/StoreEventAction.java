package com.ibm.itim.sdo.store;

/**
 * What a listener asks the store to do after an event.
 */
public final class StoreEventAction {

    public static final StoreEventAction CONTINUE = new StoreEventAction("CONTINUE");

    public static final StoreEventAction ABORT_SILENT = new StoreEventAction("ABORT_SILENT");

    public static final StoreEventAction ABORT_EXCEPTION = new StoreEventAction("ABORT_EXCEPTION");

    private final String name;

    private StoreEventAction(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
