package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Collection;
import java.util.Locale;

/** Reports › Audit And Security: the audit and security reports (category auditAndSecurity), each a link to its filter page. */
public class AuditAndSecurityView extends AbstractReportLinkView {

	public static final String ID = "view.reports.audit_and_security";

	public static final String URL = "/jsp/reports/audit_and_security.jsp";

	public AuditAndSecurityView(SessionWrapper wrapper, Locale locale, Collection reports) {
		super(wrapper, locale, reports, "REPORTS_AUDIT_AND_SECURITY");
	}

	public String getId() {
		return ID;
	}

	public String getUrl() {
		return URL;
	}
}
