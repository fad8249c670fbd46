/*
 * Launches the shared access bulk load task: builds a BatchUploadOfAccountsToCredentialVaultView
 * for the session and inherited locale, calls set() and returns its URL as the forward target.
 */
package com.ibm.itim.ui.tasklauncher.pim;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.pim.BatchUploadOfAccountsToCredentialVaultView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SharedAccessBulkLoadTaskLauncher extends ITIMTaskLauncher
{
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception 
    {
        BatchUploadOfAccountsToCredentialVaultView view = new BatchUploadOfAccountsToCredentialVaultView( sessionWrapper, locale ); 
        view.set();
        return view.getUrl();
    }
}
