package com.ibm.itim.ui.tasklauncher.bulk;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.bulk.ImportAccessDataView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * ImportAccessDataTaskLauncher prepares and launches the page used to
 * select what ids or groups to import.
 */
public class ImportAccessDataTaskLauncher extends ITIMTaskLauncher
{
    /** Constants */
    private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /** The logger object for this class */
    private static final Logger logger = Logger.getLogger(ImportAccessDataTaskLauncher.class.getPackage().getName());

    /** Create a new instance of ImportAccessDataTaskLauncher */
    public ImportAccessDataTaskLauncher()
    {
    }

    /**
     * Opens the import selection page. It mirrors the export launcher: a null third view argument,
     * and the view's URL as the result.
     */
    @Override
    public String processLaunchTask(HttpServletRequest request,
                                    HttpServletResponse response)
    throws Exception
    {
        // create page model and view
        ImportAccessDataView importView =
            new ImportAccessDataView(sessionWrapper, locale, null);
        // set() is called before getUrl(), in the same order every launcher here uses to ready a
        // view before its page is returned.
        importView.set();
        return (importView.getUrl());
    }
}
