/*
 * Gives table pages a Struts DispatchAction base: each public handler takes the table from the
 * subclass's getTable and changes its state, then calls setTableRequestParams to put the table and
 * form on the request before forwarding to "updateTable". Every handler and both protected helpers
 * build an AspectJ join point and pass it to AbstractTableActionEntryExit's before advice. On a
 * normal return they hand their result to that aspect's after-returning advice when its condition
 * method returns true. setTableRequestParams calls getTable again, so a subclass must return the
 * same table object within one request for a change to reach the view.
 */
package com.ibm.itim.ui.struts.common.table;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Subclasses supply only getTable; DispatchAction chooses which public handler runs by matching
 * the request parameter named in the action mapping to a method name.
 */
public abstract class AbstractTableAction extends org.apache.struts.actions.DispatchAction {

	/**
	 * Holds the same name, "linkRow", that getLinkRow reads as a request parameter; getLinkRow
	 * uses the literal, so changing this constant does not change that lookup.
	 */
	public static final String LINK_ROW_REQ_ATTR_NAME = "linkRow";

	/**
	 * Logger of type PDLogger, read and replaced from outside the class through the static
	 * accessors ajc$get$__TRC and ajc$set$__TRC.
	 */
	private static com.ibm.log.PDLogger trc;

	/**
	 * Sort table by requested column.
	 */
	public org.apache.struts.action.ActionForward sort(
			org.apache.struts.action.ActionMapping mapping,
			org.apache.struts.action.ActionForm form,
			javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response) throws Exception {
		// Builds the join point from the class-load descriptor ajc$tjp_0, with this object as both
		// this and target and the four arguments in order, so the before advice sees the call's
		// arguments.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		org.apache.struts.action.ActionForward forward = null;
		try {
			// Integer.parseInt throws NumberFormatException for a non-numeric value such as
			// sortColumn=abc and also for a missing parameter, which arrives as null; either case
			// skips sorting and lands in the catch below.
			int sortColumn = Integer.parseInt(request.getParameter("sortColumn"));

			// The parsed index is passed to Table.sort unchanged.
			getTable(mapping, form, request, response).sort(sortColumn);

			// Runs after the sort so that the table placed on the request is the sorted one.
			setTableRequestParams(mapping, form, request, response);

			forward = mapping.findForward("updateTable");
		} catch (NumberFormatException nfe) {
			// The fallback is the same "updateTable" forward, so a bad column still renders the
			// view, but without the table and tableForm attributes that setTableRequestParams
			// would have set.
			forward = mapping.findForward("updateTable");
		}
		// After-returning advice runs only on a normal return and only when this condition method
		// returns true; any exception other than NumberFormatException skips it and propagates to
		// Struts.
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(forward, ajc$tjp_0);
		}
		return forward;
	}

	/**
	 * Selects row
	 *
	 */
	public org.apache.struts.action.ActionForward select(
			org.apache.struts.action.ActionMapping mapping,
			org.apache.struts.action.ActionForm form,
			javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response) throws Exception {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		org.apache.struts.action.ActionForward forward = null;
		try {
			// A missing value parameter yields null, which is passed to Table.select as is.
			String selectValue = request.getParameter("value");

			getTable(mapping, form, request, response).select(selectValue);

			setTableRequestParams(mapping, form, request, response);

			forward = mapping.findForward("updateTable");
		} catch (NumberFormatException nfe) {
			forward = mapping.findForward("updateTable");
		}
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(forward, ajc$tjp_1);
		}
		return forward;
	}

	/**
	 * Selects all table rows
	 *
	 */
	public org.apache.struts.action.ActionForward selectAll(
			org.apache.struts.action.ActionMapping mapping,
			org.apache.struts.action.ActionForm form,
			javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response) throws Exception {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		org.apache.struts.action.ActionForward forward = null;
		try {

			// Needs no request parameter; the whole change is made inside Table.selectAll.
			getTable(mapping, form, request, response).selectAll();

			setTableRequestParams(mapping, form, request, response);

			forward = mapping.findForward("updateTable");
		} catch (NumberFormatException nfe) {
			forward = mapping.findForward("updateTable");
		}
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(forward, ajc$tjp_2);
		}
		return forward;
	}

	/**
	 * Shows the next page of table rows.
	 */
	public org.apache.struts.action.ActionForward nextPage(
			org.apache.struts.action.ActionMapping mapping,
			org.apache.struts.action.ActionForm form,
			javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response) throws Exception {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		org.apache.struts.action.ActionForward forward = null;

		try {

			// As with the other handlers, the page change must happen before setTableRequestParams
			// so the request carries the updated table.
			getTable(mapping, form, request, response).nextPage();

			setTableRequestParams(mapping, form, request, response);

			forward = mapping.findForward("updateTable");

		} catch (NumberFormatException nfe) {
			forward = mapping.findForward("updateTable");
		}
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(forward, ajc$tjp_3);
		}
		return forward;

	}

	/**
	 * Shows the previous page of table rows.
	 */
	public org.apache.struts.action.ActionForward previousPage(
			org.apache.struts.action.ActionMapping mapping,
			org.apache.struts.action.ActionForm form,
			javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response) throws Exception {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		org.apache.struts.action.ActionForward forward = null;

		try {

			// Whatever Table.previousPage does on the first page decides the result; this handler
			// forwards to "updateTable" either way.
			getTable(mapping, form, request, response).previousPage();

			setTableRequestParams(mapping, form, request, response);

			forward = mapping.findForward("updateTable");

		} catch (NumberFormatException nfe) {
			forward = mapping.findForward("updateTable");
		}
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(forward, ajc$tjp_4);
		}
		return forward;
	}

	/**
	 * Shows the current page of table rows.
	 */
	public org.apache.struts.action.ActionForward currentPage(
			org.apache.struts.action.ActionMapping mapping,
			org.apache.struts.action.ActionForm form,
			javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response) throws Exception {
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		org.apache.struts.action.ActionForward forward = null;

		try {

			// Changes no table state; it only re-exposes the table as it stands and sets the
			// response content type.
			setTableRequestParams(mapping, form, request, response);

			forward = mapping.findForward("updateTable");

		} catch (NumberFormatException nfe) {
			forward = mapping.findForward("updateTable");
		}
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(forward, ajc$tjp_5);
		}
		return forward;
	}

	/**
	 * Shows the page of table rows specified by parameter "pageNum".
	 */
	public org.apache.struts.action.ActionForward gotoPage(
			org.apache.struts.action.ActionMapping mapping,
			org.apache.struts.action.ActionForm form,
			javax.servlet.http.HttpServletRequest request,
			javax.servlet.http.HttpServletResponse response) throws Exception {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		org.apache.struts.action.ActionForward forward = null;

		try {
			// A missing or non-numeric pageNum, such as pageNum=two, makes parseInt throw before
			// gotoPage runs, so the table keeps its page and the forward comes from the catch.
			String gotoValue = request.getParameter("pageNum");

			getTable(mapping, form, request, response).gotoPage(Integer.parseInt(gotoValue));

			setTableRequestParams(mapping, form, request, response);

			forward = mapping.findForward("updateTable");

		} catch (NumberFormatException nfe) {
			forward = mapping.findForward("updateTable");
		}
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(forward, ajc$tjp_6);
		}

		return forward;

	}

	/**
	 * Returns the row named by the "linkRow" request parameter, or null if it is absent.
	 */
	protected com.ibm.itim.ui.struts.common.table.Row getLinkRow(org.apache.struts.action.ActionMapping mapping, org.apache.struts.action.ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		// Uses descriptor ajc$tjp_7, the one built for getLinkRow, so the aspect reports this
		// helper and not the handler that called it.
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		com.ibm.itim.ui.struts.common.table.Table table = getTable(mapping, form, request, response);
		// Reads the request parameter, not a request attribute, named "linkRow"; when it is absent
		// the row stays null and the table lookup is skipped.
		String linkRowId = request.getParameter("linkRow");
		Row row = null;
		if (linkRowId != null)
			row = table.getRowById(linkRowId);
		if (AbstractTableActionEntryExit.ajc$if$d5568938()) {
			// Passes the row, possibly null, to the advice as the return value.
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(row, ajc$tjp_7);
		}
		return row;
	}

	/**
	 * Sets the standard table components on the request and response.
	 */
	protected void setTableRequestParams(org.apache.struts.action.ActionMapping mapping, org.apache.struts.action.ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, new Object[] { mapping, form, request, response });
		AbstractTableActionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(point);
		// Fetches the table again instead of taking it as an argument, so a handler's earlier
		// change shows up here only if getTable returns the same object.
		com.ibm.itim.ui.struts.common.table.Table table = getTable(mapping, form, request, response);
		// Both attributes are set on every handler path that reaches this call; the
		// NumberFormatException paths forward without them.
		request.setAttribute("table", table);
		request.setAttribute("tableForm", form);
		// Sets the HTML content type with UTF-8 on the response before the forward renders the
		// view.
		response.setContentType("text/html;charset=UTF-8");
		// Uses a different condition and advice method than the others because this method returns
		// void: only the static descriptor is passed, with no return value.
		if (AbstractTableActionEntryExit.ajc$if$3f83b010()) {
			AbstractTableActionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$11$96b80ff(ajc$tjp_8);
		}
	}

	/**
	 * Supplies the table every handler works on; sort, select, selectAll, nextPage, previousPage
	 * and gotoPage call it twice on a successful path, currentPage once, and getLinkRow once.
	 */
	protected abstract com.ibm.itim.ui.struts.common.table.Table getTable(org.apache.struts.action.ActionMapping mapping, org.apache.struts.action.ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response);

	public AbstractTableAction() {
		super();
	}

	/**
	 * Static read access to trc under the name __TRC.
	 */
	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return trc;
	}

	/**
	 * Replaces the shared trc for every instance, since the field is static.
	 */
	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		AbstractTableAction.trc = trc;
	}

	// Aspectj generated code
	static {
		// ajc$preClinit must run first so the ajc$tjp_ descriptors are set before any method
		// passes them to makeJP; the aspect's set-up for the __TRC field follows it.
		ajc$preClinit();
		AbstractTableActionEntryExit.ajc$interFieldInit$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$com_ibm_itim_ui_struts_common_table_AbstractTableAction$__TRC();
	}
	/**
	 * These fields have no initializers, so the values set in the static block above stay; an
	 * initializer here would run after that block, in textual order, and overwrite them.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
	private static void ajc$preClinit() {
		// The factory records the source file name and this class, and every descriptor built from
		// it carries both.
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AbstractTableAction.java", com.ibm.itim.ui.struts.common.table.AbstractTableAction.class);
		// Each descriptor pairs the kind "method-execution" with a signature of modifiers, name,
		// declaring type, colon-separated parameter types and names, thrown exceptions and return
		// type; the N in ajc$tjp_N must match the one the method passes to makeJP and to its
		// advice.
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sort", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "java.lang.Exception", "org.apache.struts.action.ActionForward"), 36);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "select", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "java.lang.Exception", "org.apache.struts.action.ActionForward"), 50);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectAll", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "java.lang.Exception", "org.apache.struts.action.ActionForward"), 65);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nextPage", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "java.lang.Exception", "org.apache.struts.action.ActionForward"), 76);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "previousPage", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "java.lang.Exception", "org.apache.struts.action.ActionForward"), 91);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "currentPage", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "java.lang.Exception", "org.apache.struts.action.ActionForward"), 103);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoPage", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "java.lang.Exception", "org.apache.struts.action.ActionForward"), 113);
		// Unlike the handler descriptors, this one and the next describe protected helpers that
		// declare no thrown exception type.
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getLinkRow", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "", "com.ibm.itim.ui.struts.common.table.Row"), 123);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setTableRequestParams", "com.ibm.itim.ui.struts.common.table.AbstractTableAction", "org.apache.struts.action.ActionMapping:org.apache.struts.action.ActionForm:javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "mapping:form:request:response", "", "void"), 137);
	}
}
