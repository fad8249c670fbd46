package com.ibm.itim.apps.ejb.migration;

/**
 * Parameters of a migration agent profile installation: the stored import it works on.
 */
public class AgentProfileInstallParameters extends MigrationOperationParameters {

    private static final long serialVersionUID = 1L;

    private BulkDataDescriptor source;

    public AgentProfileInstallParameters() {
        super(MigrationOperationType.AGENTPROFILEINSTALL);
    }

    public BulkDataDescriptor getSource() {
        return source;
    }

    public void setSource(BulkDataDescriptor source) {
        this.source = source;
    }
}
