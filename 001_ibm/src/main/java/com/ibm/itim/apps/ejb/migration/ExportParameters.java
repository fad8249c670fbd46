package com.ibm.itim.apps.ejb.migration;

import commonj.sdo.DataGraph;

/**
 * What an export is to do: the data graph of the objects to export, the name of the export and
 * the file it is written to.
 */
public class ExportParameters extends MigrationOperationParameters {

    private static final long serialVersionUID = 1L;

    private DataGraph dataGraph;

    private String name;

    private String fileName;

    public ExportParameters() {
        super(MigrationOperationType.EXPORT);
    }

    public DataGraph getDataGraph() {
        return dataGraph;
    }

    public void setDataGraph(DataGraph dataGraph) {
        this.dataGraph = dataGraph;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
