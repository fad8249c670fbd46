package com.ibm.itim.apps.ejb.adhocreport;

import com.ibm.itim.adhocreport.AdhocReportException;
import com.ibm.itim.adhocreport.AdhocReportTemplate;
import com.ibm.itim.adhocreport.CSVReportState;
import com.ibm.itim.adhocreport.PDFFragmentedData;
import com.ibm.itim.adhocreport.util.ldaptosql.FilterConversionSQLException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.ejb.EJBObject;

/**
 * The report store and runner (AdhocReportManagerBean): the stored reports, and a report's rows,
 * read from the report tables with its columns and the user's filter values, as PDF data or CSV.
 */
public interface AdhocReportManager extends EJBObject {

    /** The stored reports of a category (all for null), by title. */
    Collection getReportTemplates(AuthenticationObject signedToken, String category) throws RemoteException,
            AdhocReportException;

    AdhocReportTemplate getReportTemplate(AuthenticationObject signedToken, int reportId) throws RemoteException,
            AdhocReportException;

    /** Stores the report (a new one when its id is 0) and gives its id. */
    int saveReportTemplate(AuthenticationObject signedToken, AdhocReportTemplate template) throws RemoteException,
            AdhocReportException;

    void deleteReportTemplate(AuthenticationObject signedToken, int reportId) throws RemoteException,
            AdhocReportException;

    PDFFragmentedData generatePDFReport(AuthenticationObject signedToken, int reportId, AdhocReportTemplate reportTemplate,
            Locale locale, Vector userInputConditions, Vector userInputValues, Vector userInputSummary, int fragmentSize,
            TimeZone clientTimeZone) throws RemoteException, AdhocReportException, FilterConversionSQLException;

    File getStylesheet(AuthenticationObject signedToken, String stylesheetName, Locale locale) throws RemoteException,
            AdhocReportException;

    String generateCSVReport(AuthenticationObject signedToken, int reportId, AdhocReportTemplate reportTemplate,
            Locale locale, Vector userInputConditions, Vector userInputValues, Vector userInputSummary,
            TimeZone clientTimeZone) throws RemoteException, AdhocReportException, FilterConversionSQLException;

    CSVReportState generateCSVReport(AuthenticationObject signedToken, CSVReportState state, int reportId,
            AdhocReportTemplate reportTemplate, Locale locale, Vector userInputConditions, Vector userInputValues,
            Vector userInputSummary, TimeZone clientTimeZone) throws RemoteException, AdhocReportException,
            FilterConversionSQLException;
}
