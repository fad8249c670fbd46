package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The read-only details of a service: its form (the service's custom form XML with its values)
 * under a title, with a close button whose listener is kept in the session.
 */
public class ServiceDetailsView extends AbstractPageView {

	public static final String URL = "/jsp/service/service_details_common.jsp";
	public static final String SESSION_ID = "view.service.details";
	private static final String PAGE_NAME = "page.service.details";
	private static final String ID_CLOSE_LISTENER = "listener.close.service.details";
	private static final String ID_FORM_XML = "xml.service.details";

	/**
	 * The title is the task group's portfolio name, the task's title and the title key's, those given;
	 * the instruction names the service.
	 */
	public ServiceDetailsView(SessionWrapper wrapper, Locale locale, String taskGroupKey, String taskNameKey,
			String titleKey, String instructionKey, String serviceName, String customFormXml,
			ICommandListener closeListener) {
		super(wrapper, locale);
		_sessionObjectsMap.put(ID_CLOSE_LISTENER, closeListener);
		_sessionObjectsMap.put(ID_FORM_XML, customFormXml);
		List<String> title = new ArrayList<String>();
		if (taskGroupKey != null) {
			title.add(NLSUtils.getPortfolio(locale, taskGroupKey));
		}
		for (String key : new String[] { taskNameKey, titleKey }) {
			if (key != null) {
				title.add(NLSUtils.getTitle(locale, key));
			}
		}
		setTitle(NLSUtils.getArrowed(locale, title.toArray(new String[0])));
		if (instructionKey != null) {
			setInstructionKey(instructionKey);
			setInstructionArgs(new String[] { serviceName });
		}
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(SESSION_ID, this);
	}
}
