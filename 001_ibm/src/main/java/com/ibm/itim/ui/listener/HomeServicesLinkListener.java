package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener;

import java.util.List;

/**
 * The link of a service in the home page's service table: shows the details of the row's service
 * (from the page's list of services) and returns to the home page.
 */
public class HomeServicesLinkListener extends ServiceDetailsLinkListener {

	public HomeServicesLinkListener(List services, String pageTitle, String backUrl) {
		super(services, pageTitle, backUrl);
	}
}
