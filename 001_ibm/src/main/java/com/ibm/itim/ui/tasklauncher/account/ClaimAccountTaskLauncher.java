/*
 * Sets up the claim-account flow as a service filter page. The page title joins the
 * MANAGE_MY_ACCOUNTS portfolio, the CLAIM_ACCOUNT portfolio and the CLAIM_ACCOUNT_SELECT title.
 * That title, the message keys, a find listener and a ClaimAccountServiceFilterListener are all
 * handed to FilterUtils.setupServiceOperateFilter.
 */
package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.listener.account.ClaimAccountServiceFilterListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Start the Claim Account Filter.
 */
public class ClaimAccountTaskLauncher extends ITIMTaskLauncher
{
  @Override
  public String processLaunchTask( HttpServletRequest request, HttpServletResponse response)
    throws Exception
  {
	  String parent = JspUtils.getPortfolio(request,"MANAGE_MY_ACCOUNTS");
    
    String title1 = JspUtils.getPortfolio(request, "CLAIM_ACCOUNT");
    String title2 = JspUtils.getTitle(request, "CLAIM_ACCOUNT_SELECT");
    // The three localized parts are combined into one arrowed breadcrumb title.
    String title = JspUtils.getArrowed(request, parent, title1, title2);

    String filterKey = "CLAIM_ACCOUNT_SELECT";
    String dataTitleKey = "CLAIM_ACCOUNT_SEARCH_RESULTS";
    String submitTitleKey = "CLAIM_ACCOUNT";
    ClaimAccountServiceFilterListener okListener = new ClaimAccountServiceFilterListener();
    FilterUtils.setupServiceOperateFilter( request, title, filterKey,
        dataTitleKey, submitTitleKey, false, 
        new ServiceFilterFindListener(), okListener);
    
    // The returned path does not depend on the request. Only the setup call above carries the
    // claim-specific title, keys and listeners.
    return "/jsp/service/service_filter.jsp";
  }
  
	private static final String copyright = 
	"Example Confidential - OCO Source Materials"
		+ " (C) COPYRIGHT Example Corp. 2005"
		+ " The source code for this program is not published or otherwise divested"
		+ " of its trade secrets, irrespective of what has been deposited with the"
		+ " U.S. Copyright Office.";
 }
