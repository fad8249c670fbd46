package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.messaging.MessageDestination;
import com.ibm.itim.messaging.MessageReceiver;

/**
 * The queue of migration messages; its receiver hands each message to the MigrationManager named
 * in it.
 */
public class MigrationMessageDestination extends MessageDestination {

    private static final long serialVersionUID = 1L;

    public MigrationMessageDestination() {
        super("migrationQueue");
    }

    public MessageReceiver getReceiver() {
        return new MigrationMessageReceiver();
    }
}
