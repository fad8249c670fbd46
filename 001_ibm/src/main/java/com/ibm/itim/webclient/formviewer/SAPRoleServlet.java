package com.ibm.itim.webclient.formviewer;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/** The SAP role subform: its value is the list of the account's role values. */
public class SAPRoleServlet {

    /** Keeps the values as the subform's current value in the session. */
    public void setSubFormValue(HttpServletRequest request, Collection<String> values) {
        request.getSession(false).setAttribute("subFormValue", new ArrayList<String>(values));
    }
}
