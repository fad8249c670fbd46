package com.ibm.itim.adhocreport;

import java.io.Serializable;

/**
 * Progress of a CSV report made in batches: the rows made by the last call (without the header),
 * the row the next batch starts at, and whether the last row was reached.
 */
public class CSVReportState implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean m_reportGenerationFinished = false;

    private int nextRow = 0;

    private String reportData = "";

    public String getReportData() {
        return reportData;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public int getNextRow() {
        return nextRow;
    }

    public void setNextRow(int nextRow) {
        this.nextRow = nextRow;
    }
}
