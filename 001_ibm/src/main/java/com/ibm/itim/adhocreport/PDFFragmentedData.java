package com.ibm.itim.adhocreport;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A report's data as XML for its PDF: the header (title, filter summary, column labels), the rows
 * in fragments (each a serialized string of row elements) and the footer, with the stylesheet and
 * template it is rendered with.
 */
public class PDFFragmentedData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String header;

    private String footer;

    private final ArrayList reportData = new ArrayList();

    private File stylesheet;

    private String xslString;

    private AdhocReportTemplate reportTemplate;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public ArrayList getReportData() {
        return reportData;
    }

    public File getStylesheet() {
        return stylesheet;
    }

    public void setStylesheet(File stylesheet) {
        this.stylesheet = stylesheet;
    }

    public String getXSLStringForStyleSheet() {
        return xslString;
    }

    public void setXSLStringForStyleSheet(String xslString) {
        this.xslString = xslString;
    }

    public AdhocReportTemplate getReportTemplate() {
        return reportTemplate;
    }

    public void setReportTemplate(AdhocReportTemplate reportTemplate) {
        this.reportTemplate = reportTemplate;
    }
}
