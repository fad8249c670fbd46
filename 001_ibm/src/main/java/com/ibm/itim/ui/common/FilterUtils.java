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

	/**
	 * The service filter page that operates on the services found: one command (commandKey) on the
	 * results, single or multiple selection, and the task's close command.
	 */
	public static void setupServiceOperateFilter(HttpServletRequest request, String title, String findKey,
			String resultsKey, String commandKey, boolean multiSelect, ICommandListener findListener,
			ICommandListener okListener) throws ITIMUIException {
		java.util.Locale locale = request.getLocale();
		com.ibm.itim.ui.view.service.ServiceFilterView view = new com.ibm.itim.ui.view.service.ServiceFilterView(
				SessionWrapperUtils.getSessionWrapper(request), locale);
		view.setTitle(title);
		view.setInstructionKey(findKey);
		view.setInstructionArgs(new String[] { com.ibm.itim.ui.resources.NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
		view.setFindListener(findListener);
		view.setOperateCommandInfos(com.ibm.itim.ui.listener.TaskCloseListener.getInstance());
		view.getResultsView().setInstructionKey(resultsKey);
		view.getResultsView().setSelectionMode(multiSelect ? "multiple" : "single");
		view.getResultsView().setCommandInfos(new CommandInfo[] {
				new CommandInfo("command.operate", commandKey, okListener, multiSelect ? 1 : 2) });
		view.doFinalSetup();
		view.set();
	}

	/** The person filter page that picks people: its find listener lists them, OK takes the selection. */
	public static void setupPersonSelectFilter(HttpServletRequest request, String title, String instructionKey,
			String resultsInstructionKey, boolean multiSelect, ICommandListener findListener,
			ICommandListener okListener, ICommandListener cancelListener) throws ITIMUIException {
		java.util.Locale locale = request.getLocale();
		com.ibm.itim.ui.view.person.PersonFilterView view = new com.ibm.itim.ui.view.person.PersonFilterView(
				SessionWrapperUtils.getSessionWrapper(request), locale);
		view.setTitle(title);
		view.setInstructionKey(instructionKey);
		view.setInstructionArgs(new String[] { com.ibm.itim.ui.resources.NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
		view.setSelectCommandInfos(okListener, cancelListener);
		view.setFindListener(findListener);
		view.getResultsView().setInstructionKey(resultsInstructionKey);
		view.getResultsView().setSelectionMode(multiSelect ? "multiple" : "single");
		if (findListener instanceof com.ibm.itim.ui.listener.todo.DelegatePersonFilterFindListener) // the columns of its rows
			view.getResultsView().setTableModel(view.getResultsView().createTableModel(new String[] { "SELECTABLE", "NAME",
					"LAST_NAME", "TELEPHONE_NUMBER", "EMAIL", "STATUS", "CUSTOM_DISPLAY" }));
		view.doFinalSetup();
		view.set();
	}

	/**
	 * The person filter page whose Continue goes on with the people picked and whose Close leaves
	 * the task; the title is text, the instructions are keys.
	 */
	public static void setupPersonContinueFilter(java.util.Locale locale, SessionWrapper wrapper, String title,
			String instructionKey, String resultsInstructionKey, boolean multiSelect, ICommandListener findListener,
			ICommandListener continueListener, ICommandListener closeListener) throws ITIMUIException {
		com.ibm.itim.ui.view.person.PersonFilterView view = new com.ibm.itim.ui.view.person.PersonFilterView(wrapper, locale);
		view.setTitle(title);
		view.setInstructionKey(instructionKey);
		view.setFindListener(findListener);
		view.getResultsView().setInstructionKey(resultsInstructionKey);
		view.getResultsView().setSelectionMode(multiSelect ? "multiple" : "single");
		view.setPageCommandInfos(new CommandInfo[] { new CommandInfo("command.continue", "CONTINUE", continueListener, 1),
				new CommandInfo("command.close", "CLOSE", closeListener, 0) });
		view.doFinalSetup();
		view.set();
	}

	/** The group filter page that picks groups, like the person one (the callers give no context listener). */
	public static void setupGroupSelectFilter(ICommandListener contextListener, HttpServletRequest request, String title,
			String instructionKey, String resultsInstructionKey, boolean multiSelect, ICommandListener findListener,
			ICommandListener okListener, ICommandListener cancelListener) {
		java.util.Locale locale = request.getLocale();
		com.ibm.itim.ui.view.group.GroupFilterView view = new com.ibm.itim.ui.view.group.GroupFilterView(
				SessionWrapperUtils.getSessionWrapper(request), locale);
		view.setTitle(title);
		view.setInstructionKey(instructionKey);
		view.setSelectCommandInfos(okListener, cancelListener);
		view.setFindListener(findListener);
		view.getResultsView().setInstructionKey(resultsInstructionKey);
		view.getResultsView().setSelectionMode(multiSelect ? "multiple" : "single");
		try {
			view.doFinalSetup();
		} catch (ITIMUIException e) {
			throw new IllegalStateException(e.getMessageKey(), e);
		}
		view.set();
	}

	/** A filter page already made (a custom search control's): set up like the person one to pick what its find listener lists. */
	public static void setupSelectFilter(com.ibm.itim.ui.view.AbstractFilterPageView view, String title, String instructionKey,
			String resultsInstructionKey, boolean multiSelect, ICommandListener findListener,
			ICommandListener okListener, ICommandListener cancelListener) throws ITIMUIException {
		view.setTitle(title);
		view.setInstructionKey(instructionKey);
		view.setInstructionArgs(new String[] { com.ibm.itim.ui.resources.NLSUtils.getInstruction(view.getLocale(), "SEARCH_BEHAVIOR") });
		view.setSelectCommandInfos(okListener, cancelListener);
		view.setFindListener(findListener);
		view.getResultsView().setInstructionKey(resultsInstructionKey);
		view.getResultsView().setSelectionMode(multiSelect ? "multiple" : "single");
		view.doFinalSetup();
		view.set();
	}
}
