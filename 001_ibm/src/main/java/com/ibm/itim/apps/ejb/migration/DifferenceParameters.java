package com.ibm.itim.apps.ejb.migration;

/**
 * Parameters of a migration difference operation: the stored import it works on.
 */
public class DifferenceParameters extends MigrationOperationParameters {

    private static final long serialVersionUID = 1L;

    private BulkDataDescriptor source;

    public DifferenceParameters() {
        super(MigrationOperationType.DIFFERENCE);
    }

    public BulkDataDescriptor getSource() {
        return source;
    }

    public void setSource(BulkDataDescriptor source) {
        this.source = source;
    }
}
