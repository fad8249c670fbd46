package com.ibm.itim.ui.tasklauncher.bulk;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.bulk.ExportAccessDataView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * ExportAccessDataTaskLauncher prepares and launches the page used to
 * select what ids or groups to export.
 */
public class ExportAccessDataTaskLauncher extends ITIMTaskLauncher
{
    /** Constants */
    private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /** The logger object for this class */
    private static final Logger logger = Logger.getLogger(ExportAccessDataTaskLauncher.class.getPackage().getName());

    /** Create a new instance of ExportAccessDataTaskLauncher */
    public ExportAccessDataTaskLauncher()
    {
    }

    /**
     * Opens the export selection page. The view gets a null third argument, and the returned
     * string is its URL, which is the page path for this task.
     */
    @Override
    public String processLaunchTask(HttpServletRequest request,
                                    HttpServletResponse response)
    throws Exception
    {
        // create page model and view
        ExportAccessDataView exportView =
            new ExportAccessDataView(sessionWrapper, locale, null);
        // set() is called before getUrl(), in the same order every launcher here uses to ready a
        // view before its page is returned.
        exportView.set();
        return (exportView.getUrl());
    }
}
