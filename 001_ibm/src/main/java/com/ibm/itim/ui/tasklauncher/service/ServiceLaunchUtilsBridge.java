/*
 * Adapts the static helpers of ServiceLaunchUtils to the IServiceLaunchUtils interface, so callers
 * can hold an object of that interface instead of calling the static class. Each interface method
 * passes its arguments unchanged to the ServiceLaunchUtils method of the same name and returns
 * nothing, and any ITIMUIException passes straight through to the caller. The single instance is
 * created eagerly when the class is initialised and handed out by getInstance. It holds no other
 * fields, so the shared object carries no state from one call to the next.
 */
package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class ServiceLaunchUtilsBridge implements IServiceLaunchUtils {
	@Override
	public void createPasswordRulesTableModel(HttpServletRequest request,
			PasswordPolicy policy, boolean editable)
			throws ITIMUIException {
		ServiceLaunchUtils.createPasswordRulesTableModel(request, policy,
				editable);
	}

	@Override
	public void createServiceTypesThatHaveAcctProfilesModelAndMap(
			SessionWrapper wrapper, Locale locale,
			boolean includeALLAsType) throws ITIMUIException {
		// Fills in true for includeITIMService. A call with (wrapper, locale, false) therefore
		// becomes ServiceLaunchUtils.createServiceTypesThatHaveAcctProfilesModelAndMap(wrapper,
		// locale, false, true), and callers of the three-argument form depend on that default.
		createServiceTypesThatHaveAcctProfilesModelAndMap(wrapper,
				locale, includeALLAsType, true);
	}

	@Override
	public void createServiceTypesThatHaveAcctProfilesModelAndMap(
			SessionWrapper wrapper, Locale locale,
			boolean includeALLAsType, boolean includeITIMService)
			throws ITIMUIException {
		ServiceLaunchUtils.createServiceTypesThatHaveAcctProfilesModelAndMap(
				wrapper, locale, includeALLAsType, includeITIMService);
	}

	@Override
	public void createServiceTypesListModelAndMap(
			SessionWrapper wrapper, Locale locale, boolean includeAllAsListElement,
			boolean includeServiceTypesWithoutAccounts, boolean groupMgmtEnabled)
			throws ITIMUIException {
		ServiceLaunchUtils.createServiceTypesListModelAndMap(wrapper,
				locale, includeAllAsListElement, includeServiceTypesWithoutAccounts, groupMgmtEnabled);
	}

	@Override
	public void createServiceTypesListModelAndMap(
			SessionWrapper wrapper, Locale locale, boolean includeAllAsListElement,
			boolean includeServiceTypesWithoutAccounts, String filterByThisServiceType,
			boolean groupMgmtEnabled) throws ITIMUIException {
		// This overload and the one below differ only in the type of their last parameter. A call
		// ending in ("x", true) resolves here, with true taken as groupMgmtEnabled, while a call
		// ending in ("x", 3) resolves to the reportID overload.
		ServiceLaunchUtils.createServiceTypesListModelAndMap(wrapper,
				locale, includeAllAsListElement, includeServiceTypesWithoutAccounts, filterByThisServiceType,
				groupMgmtEnabled);
	}

	@Override
	public void createServiceTypesListModelAndMap(
			SessionWrapper wrapper, Locale locale, boolean includeAllAsListElement,
			boolean includeServiceTypesWithoutAccounts, String filterByThisServiceType, int reportID)
			throws ITIMUIException {
		ServiceLaunchUtils.createServiceTypesListModelAndMap(wrapper,
				locale, includeAllAsListElement, includeServiceTypesWithoutAccounts, filterByThisServiceType, reportID);
	}

	@Override
	public void prepareServiceFilter(HttpServletRequest request, String title,
			String descriptionKey, String resultsDescriptionKey, String resultsCommandTextKey,
			ICommandListener resultsCommandListener, boolean allowMultiselect)
			throws ITIMUIException {
		ServiceLaunchUtils.prepareServiceFilter(request, title, descriptionKey,
				resultsDescriptionKey, resultsCommandTextKey, resultsCommandListener,
				allowMultiselect);
	}

	@Override
	public void prepareServiceFilter(HttpServletRequest request, String title,
			String descriptionKey, String resultsDescriptionKey, String resultsCommandTextKey,
			ServiceFilterFindListener findListener, ICommandListener cancelListener,
			ICommandListener resultsCommandListener, boolean allowMultiselect) throws ITIMUIException {
		// This overload also takes separate find and cancel listeners. The other
		// prepareServiceFilter overload takes neither and forwards to the seven-argument helper
		// instead.
		ServiceLaunchUtils.prepareServiceFilter(request, title, descriptionKey,
				resultsDescriptionKey, resultsCommandTextKey, findListener, cancelListener, resultsCommandListener,
				allowMultiselect);
	}

	@Override
	public void setupParticipantsPage(SessionWrapper wrapper,
			ManualService service, String pageTitle, String pageUrl,
			Locale locale) throws ITIMUIException {
		ServiceLaunchUtils.setupParticipantsPage(wrapper, service,
				pageTitle, pageUrl, locale);
	}

	/**
	 * Private no parameter constructor
	 */
	private ServiceLaunchUtilsBridge() {
	}

	/**
	 * Built during class initialisation, before getInstance can run, so getInstance never returns
	 * null. With the constructor private, this is the only instance that code outside the class
	 * can obtain.
	 */
	private static ServiceLaunchUtilsBridge instance = new ServiceLaunchUtilsBridge();

	/**
	 * get the only instance of ServiceLaunchUtilsBridge.
	 * 
	 * @return ServiceLaunchUtilsBridge.
	 */
	public static ServiceLaunchUtilsBridge getInstance() {
		return instance;
	}

}
