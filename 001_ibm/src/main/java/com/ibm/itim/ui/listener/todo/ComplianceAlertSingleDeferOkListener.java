package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class ComplianceAlertSingleDeferOkListener extends ComplianceAlertDeferOkListener
{
	protected Collection getAlerts()
	{
        Vector v = new Vector(1);
        v.add(sessionWrapper.getAttribute("current.todo"));
        return v;
	}

	protected String getSuccessMessage(HttpServletRequest request, Collection alerts, int defferDays)
	{
		String message = "";
		
		Iterator iter = alerts.iterator();
		ComplianceAlertTodo alert = null;
        
        // Only the first alert is used, and an empty collection gives an empty message. The
        // message names the subject and the number of deferral days.
        if (iter.hasNext())
        {
            alert = (ComplianceAlertTodo)iter.next();
            String requestedFor =  alert.requestedFor()==null?NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : alert.requestedFor();
			message = JspUtils.getSuccess(request, "TODO_DEFER", alert.getSubject(), String.valueOf(defferDays));
        }

        return message;
	}
}
