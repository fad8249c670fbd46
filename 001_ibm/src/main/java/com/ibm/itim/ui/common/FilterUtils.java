package com.ibm.itim.ui.common;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.DirectoryFilterView;
import com.ibm.psw.wcl.core.ICommandListener;

import javax.servlet.http.HttpServletRequest;

/** Sets up the filter pages that pick entries: the view is built and put in the session. */
public class FilterUtils {

	public static void setupDirectorySelectFilter(HttpServletRequest request, String title, String instructionKey,
			String resultsInstructionKey, String displayName, String attributeName, String objectClass,
			boolean multiSelect, ICommandListener findListener, ICommandListener okListener,
			ICommandListener cancelListener, boolean isPager) throws ITIMUIException {
		setupDirectorySelectFilter(request, title, instructionKey, resultsInstructionKey, displayName, attributeName,
				objectClass, multiSelect, findListener, okListener, cancelListener, isPager, null);
	}

	/** A directory filter page over objectClass, searching attributeName; a secondary attribute adds a column. */
	public static void setupDirectorySelectFilter(HttpServletRequest request, String title, String instructionKey,
			String resultsInstructionKey, String displayName, String attributeName, String objectClass,
			boolean multiSelect, ICommandListener findListener, ICommandListener okListener,
			ICommandListener cancelListener, boolean isPager, String secondaryAttribute) throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		DirectoryFilterView view = secondaryAttribute == null
				? new DirectoryFilterView(wrapper, request.getLocale(), displayName, isPager)
				: new DirectoryFilterView(wrapper, request.getLocale(), displayName, isPager, secondaryAttribute);
		view.setTitle(title);
		view.setInstructionKey(instructionKey);
		view.getResultsView().setInstructionKey(resultsInstructionKey);
		view.getResultsView().setSelectionMode(multiSelect ? "multiple" : "single");
		view.setSearchParameters(attributeName, "0", "", objectClass);
		view.setFindListener(findListener);
		view.setSelectCommandInfos(okListener, cancelListener);
		view.doFinalSetup();
		view.set();
	}
}
