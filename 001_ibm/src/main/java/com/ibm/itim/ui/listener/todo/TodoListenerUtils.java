package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ApprovalTodo;
import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.api.ComplianceIssue;
import com.ibm.itim.ui.api.DisplayPerson;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.api.RequestedChanges;
import com.ibm.itim.ui.api.Todo;
import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.api.UserRecertificationTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.TableModelSelectionListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.util.TimeZoneUtil;
import com.ibm.itim.ui.view.todo.PackagedApprovalDetailsView;
import com.ibm.itim.ui.view.todo.PackagedApprovalGroupView;
import com.ibm.itim.ui.view.todo.RequestTypeDetailsView;
import com.ibm.itim.ui.view.todo.UserRecertificationDetailsView;
import com.ibm.itim.ui.view.todo.UserRecertificationGroupView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.workflow.xttl.ManualActivitySegmentFactory;
import com.ibm.itim.xttl.TemplateDocument;
import com.ibm.itim.xttl.TemplateParser;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public final class TodoListenerUtils {

    public static final String COPYRIGHT = "Example Corp Confidential - Source Materials (C) COPYRIGHT Example Corp. 2004, 2009 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Helper method to add a Todo to the Table Model
     * @param   session
     * @param   todo
     * @param   table
     * @param   theLocale
     * @throws  ITIMUIException
     */
    public static final void addTodoToTable(SessionWrapper session, Todo todo, ItimExtendedTableModel table, Locale theLocale) throws ITIMUIException {
        if (table == null) {
            return;
        }

        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

        WImage lockImage = null;
        Boolean isRowEnabled = Boolean.TRUE;
        // If the current admin holds the lock, the row gets the plain lock icon and stays enabled.
        // If anyone else holds it, the row gets a different icon and is disabled, unless one of
        // the admin's groups has persona 3. Both alt texts use "LOCKED_BY" with the owner's name.
        if(todo.isLocked()) {
            Person currentAdmin = factory.getSystemInstance(session.getSession()).getCurrentPerson();
            // Relies on Person.equals to recognise the current admin as the lock owner.
            if (todo.getLockOwner().equals(currentAdmin)) {
                lockImage = new WImage(new PathResource("html/images/lock_16.gif"));
                String localizedLockDetails;
                localizedLockDetails = NLSUtils.getLocalizedString(theLocale,
                                UITextResources.class.getName(), "LOCKED_BY",
                                new String[]{todo.getLockOwner().getName()});
                lockImage.setAltText( localizedLockDetails);

            } else {
                lockImage = new WImage(new PathResource("html/images/lock_user_16.gif"));
                String localizedLockedBy;
                localizedLockedBy = NLSUtils.getLocalizedString(theLocale,
                                UITextResources.class.getName(), "LOCKED_BY",
                                new String[]{todo.getLockOwner().getName()});

                lockImage.setAltText( localizedLockedBy);
                isRowEnabled = Boolean.FALSE;

                // Determine if the current Administrator can still modify the
                // locked item
                List grpList = currentAdmin.getGroups();
                Iterator it = grpList.iterator();
                while (it.hasNext()) {
                    Group currentGrp = (Group) it.next();
                    if (currentGrp.getPersona() == 3) {
                        isRowEnabled = Boolean.TRUE;
                        break;
                    }
                }
            }

        }
        Person userForPerson = getRequestedForPerson(todo);
        Object activityText = null;
        if("compliance".equals(todo.getType())) {
            if (isDisallowedAccount(todo)) {
                activityText = new DisplayableValue(todo.getSubject(), null, false);
            }else {
                activityText = new DisplayableValue(todo.getSubject(), null, true);
            }
        }else {
            activityText = todo.getSubject() == null ? TodoListenerUtils
                    .getNullPersonDisplayableString(theLocale) : todo.getSubject();
        }

        if (!table.contains(todo)) {
        	
    		if (!(todo instanceof ComplianceAlertTodo)) {
	            // Seven values in the order of the setupActivityTable headers. The last column has
	            // no header and carries the row-enabled flag.
	            table.addRow(new Object[] {
	                    lockImage,
	                    getLocalizedDateTimeDisplayableValue(theLocale, todo.getDueDate(),
	                    		(TimeZone)session.getSession().getAttribute("browserTimeZone")), new DisplayableValue(
	                            todo.requestedFor(), userForPerson,
	                            (userForPerson != null)),
	                    activityText,
	                    todo.getRootRequest().getName(), todo.getService(),
	                    isRowEnabled }, todo);
    		} else {
	            String actStatus = ""; 
	            if (todo.isEscalated()) {
	            	actStatus = NLSUtils.getText(theLocale, "ESCALATED");
	            }else {
	            	actStatus = NLSUtils.getText(theLocale, "PENDING");
	            }
	                       
    	            // Eight values matching setupComplianceAlertTable. The description takes the
    	            // place of the request name, and the activity status follows the row-enabled
    	            // flag.
    	            table.addRow(new Object[] {
    	                    lockImage, 
    	                    getLocalizedDateTimeDisplayableValue(theLocale, todo.getDueDate(), (TimeZone)session.getSession().getAttribute("browserTimeZone")),
    	                    new DisplayableValue(todo.requestedFor() , userForPerson,
    	                            (userForPerson != null)),
    	                    activityText,
    	                    getCADescription(todo),
    	                    todo.getService(),
    	                    isRowEnabled,
    	                    actStatus
    	                    }, todo);

    		}
            
        }
    }

    public static final Collection getSelectedTodos(SessionWrapper session) {
        ItimExtendedTableModel table = (ItimExtendedTableModel) session
                .getAttribute("table.todo.list");

        return table.getSelectedObjects();
    }

    public static final Collection getSelectedGroupedApprovalTodos(
            SessionWrapper session) {
        ItimExtendedTableModel table = (ItimExtendedTableModel) session
                .getAttribute("table.todo.approve");

        return table.getSelectedObjects();
    }

    /**
     * Returns selected todo objects from the package approval group table
     * @return all the selected todo objects
     */
    public static final Collection getSelectedGroupedPackagedApprovalTodos(
            SessionWrapper session) {
        ItimExtendedTableModel table = (ItimExtendedTableModel) session
                .getAttribute("id_packaged_approval_group_table_model");

        return table.getSelectedObjects();
    }

    public static final Collection getSelectedGroupedWorkorderTodos(
            SessionWrapper session) {
        ItimExtendedTableModel table = (ItimExtendedTableModel) session
                .getAttribute("table.todo.workorder");

        return table.getSelectedObjects();
    }

    public static final Collection getSelectedGroupedRFITodos(
            SessionWrapper session) {
        ItimExtendedTableModel table = (ItimExtendedTableModel) session
                .getAttribute("table.todo.rfi");

        return table.getSelectedObjects();
    }

    public static final TodoGroup getTodoFromTable(SessionWrapper session,
            int row) {
        ItimExtendedTableModel table = (ItimExtendedTableModel) session
                .getAttribute("table.todo.list");

        return (TodoGroup) table.get(row);
    }

    public static final void removeSelectedApprovals(SessionWrapper session) {
        ItimExtendedTableModel table = (ItimExtendedTableModel) session
                .getAttribute("table.todo.approve");

        table.removeSelectedModelRows();
    }

    public static ItimExtendedTableModel setupActivityTable(Locale theLocale) {

        // Seven columns, the last without a header, which holds the row-enabled flag appended by
        // addTodoToTable. The table starts with zero rows.
        ItimExtendedTableModel table = new ItimExtendedTableModel(new Object[] {
                JspUtils.getText(theLocale, "STATE"),
                JspUtils.getText(theLocale, "DUE_DATE_COLUMN_HDR"),
                JspUtils.getText(theLocale, "REQUEST_FOR"),
                JspUtils.getText(theLocale, "SUBJECT"),
                JspUtils.getText(theLocale, "REQUEST_TYPE_COLUMN_HEADER"), 
                JspUtils.getText(theLocale,
                        "SERVICE_NAME") , null } , 0 );

        return table;
    }

    public static ItimExtendedTableModel setupApprovalTable(HttpServletRequest request) {
        SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
        ItimExtendedTableModel table = setupActivityTable(request.getLocale());

        table.addListSelectionListener(new TableModelSelectionListener(
                "page.todo.approve", new String[] { "button.approval.approve",
                        "button.approval.reject" }));
        table.addListSelectionListener(new ApprovalGroupSelectionListener());

        session.setAttribute("tablecell.todo.approve",
                new HyperlinkTableCell(
                        new ApprovalGroupDetailsListener()));

        session.setAttribute("table.todo.approve", table);

        return table;
    }

    public static ItimExtendedTableModel setupWorkOrderTable(HttpServletRequest request) {
        SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
        ItimExtendedTableModel table = setupActivityTable(request.getLocale());

        table.addListSelectionListener(new TableModelSelectionListener(
                "page.todo.workorder.group", new String[] {
                        "button.workorder.success", "button.workorder.failure",
                        "button.workorder.warning" }));

        table.addListSelectionListener(new WorkOrderGroupSelectionListener());

        session.setAttribute("tablecell.todo.workorder",
                new HyperlinkTableCell(
                        new WorkOrderGroupDetailsListener()));

        // Stored under the key read by getSelectedGroupedWorkorderTodos.
        session.setAttribute("table.todo.workorder", table);

        return table;
    }

    public static ItimExtendedTableModel setupComplianceAlertTable(HttpServletRequest request) {
        SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
        // The seventh header is null for the row-enabled flag. ACTIVITY_STATUS comes after it to
        // match the compliance alert row built in addTodoToTable.
        ItimExtendedTableModel table = new ItimExtendedTableModel(new Object[] {
                JspUtils.getText(request, "STATUS"),
                JspUtils.getText(request, "DUE_DATE_COLUMN_HDR"),
                JspUtils.getText(request, "REQUEST_FOR"),
                JspUtils.getText(request, "SUBJECT"),
                JspUtils.getText(request, "DESCRIPTION"),
                JspUtils.getText(request, "SERVICE_NAME") , null,
                JspUtils.getText(request, "ACTIVITY_STATUS")}  , 0 );

        table.addListSelectionListener(new TableModelSelectionListener(
                "page.todo.compliance.alert", new String[] {
                        "button.ca.correct", "button.ca.defer" }));

        session.setAttribute("tablecell.todo.compliance.alert",
                new HyperlinkTableCell(
                        new ComplianceAlertDisplayGroupDetailsListener()));

        session.setAttribute("table.todo.compliance.alert", table);

        return table;
    }

    /**
     * Convenience method to update the todo table
     * @param request
     */
    public static void updateTodoTable(HttpServletRequest request) {
        SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
        ItimExtendedTableModel todoTable = (ItimExtendedTableModel) session
                .getAttribute("table.todo.list");
        TodoGroup todoGroup = (TodoGroup) session.getAttribute("current.todo.group");

        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        factory.getPersonSearch(session.getSession());
        
        int count = todoGroup.getCount();

        // An empty group loses its row; otherwise the existing row is refreshed in place.
        if (count == 0) {
            todoTable.remove(todoGroup);
        } else {
            // The user for this todo (if any and single user)
            Person userForPerson = null;
            try {
                // Only try get the user if there is 1 item in the group, since
                // we may not have an idea whose user we are acting upon if
                // there is more than 1 item in this todogroup
                if (todoGroup.getCount() == 1) {
                    String userId = (String) session
                            .getAttribute("other.user.id.activities");
                    List todosPerUser = todoGroup.getTodos(userId);
                    Todo todoItem = (Todo) todosPerUser.get(0);
                    userForPerson = getRequestedForPerson(todoItem);
                }
            } catch (ITIMUIException e) {
                LOGGER.log(Level.WARNING, "NO_PERSON_FOUND", e);
            }

            String requestSubject;
            DisplayableValue reqFor;

            // Determine what the request subject and reqFor value should be
            if (count == 1) {
                requestSubject = todoGroup.getSubject();
                reqFor = new DisplayableValue(todoGroup.requestedFor(),
                        userForPerson, (userForPerson != null));
            } else {
                requestSubject = JspUtils.getText(request,
                        "ITEMS", String.valueOf(count) );
                reqFor = new DisplayableValue(JspUtils.getText(request,
                        "MULTIPLE"), null, false);
            }

            // Retrieve new date
            DisplayableValue<Date> dueDate = getLocalizedDateTimeDisplayableValue(request.getLocale(), todoGroup.getDueDate(), 
            		TimeZoneUtil.getTimeZone(request));
            
            // Set the new data in current row
            todoTable.setValueAt(dueDate, todoTable.indexOf(todoGroup), 2);
            todoTable.setValueAt(reqFor, todoTable.indexOf(todoGroup), 3);
            todoTable.setValueAt(requestSubject, todoTable.indexOf(todoGroup),
                    4);
        }
    }

    public static ItimExtendedTableModel setupRFITable(HttpServletRequest request) {
        SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
        ItimExtendedTableModel table = setupActivityTable(request.getLocale());

        table.addListSelectionListener(new TableModelSelectionListener(
                "page.todo.rfi.group",
                new String[] { "button.rfi.submit" }));

        table.addListSelectionListener(new RFIGroupSelectionListener());
        UIProperties uiprops = AbstractITIMManagerFactory.getFactory().getUIProperties();
        // The multiple-submission setting is read from UIProperties on each setup and stored in
        // the session beside the table.
        session.setAttribute("page.todo.rfi.group.enable.submission", uiprops.isMultipleRFISubmissionEnabled());

        session.setAttribute("tablecell.todo.rfi",
                new HyperlinkTableCell(
                        new RFIGroupDetailsListener()));

        // Stored under the key read by getSelectedGroupedRFITodos.
        session.setAttribute("table.todo.rfi", table);

        return table;
    }

    public static Person getPerson(String dn, PersonSearch personSearch)
            throws ITIMUIException {
        if (dn == null) {
            return null;
        }

        // The dn is passed as the value searched for in the "cn" attribute. When several persons
        // match, the first one from the collection's iterator is returned.
        Collection personList = personSearch.searchPersonsByAttribute(dn, "cn" ,
                false);  //$NON-NLS-1$

        if (personList.isEmpty()) {
            return null;
        }

        return (Person) personList.iterator().next();
    }

    public static Person getRequestedForPerson(Todo todo)
    		throws ITIMUIException {
        if (todo != null) {
            DisplayPerson p = null;
            p = todo.getRootRequest().getRequestedFor();
            if (p == null || p.getName() == null || p.getName().trim().length() == 0) {
            	p = todo.getRequest().getRequestedFor();
            }

            if (p != null && p instanceof Person) {
                return (Person) p;
            }
        }
        return null;
    }

    public static Person getRequestedByPerson(Todo todo)
    		throws ITIMUIException {
        if (todo != null) {
            DisplayPerson p = null;
            Request r = todo.getRootRequest();
            // Only requested-by type "U" yields a person. The type must be non-null, since equals
            // is called on it.
            if (r.getRequestedByType().equals("U")) {   //$NON-NLS-1$
            	p = r.getRequestedBy();
            }
            
            if (p != null && p instanceof Person) {
                return (Person) p;
            }
        }
        return null;
    }

    public static String getNullPersonDisplayableString(Locale locale) {
        String nullPersonDisplayString = NLSUtils.getText(locale, "NONE");
        
        return nullPersonDisplayString;
    }
    
    private static String getCADescription(Todo todo) {
		 // The caller must pass a ComplianceAlertTodo. addTodoToTable calls this only in its
		 // instanceof branch.
		 ComplianceAlertTodo ca = (ComplianceAlertTodo) todo;
		 String description = ca.getDescription();
		 
    	return description;
    }
    
	public static final boolean isDisallowedAccount(Todo todo) throws ITIMUIException {
		boolean flag = false;
		if (todo instanceof ComplianceAlertTodo) {
			ComplianceAlertTodo ca = (ComplianceAlertTodo)todo;
			flag = ca.isDisallowedAccount();
		}
		return flag;
	}
	
	public static void setupRequestTypeDetailsView(SessionWrapper sessionWrapper, Request request, String subject,
			String title, String backUrl) throws ITIMUIException {
		RequestTypeDetailsView view = new RequestTypeDetailsView(sessionWrapper, request.getType());
		view.setSubject(subject);
		view.setRequest(request);
		view.setTitle(title);
		view.setBackUrl(backUrl);
		view.set();
		
		// Model for details table
		ItimExtendedTableModel rcModel = (ItimExtendedTableModel) sessionWrapper
				.getAttribute("id_request_type_details_requested_changes_table");

		try {
			request.getActivities();
			// The model is cleared before loading, so a failure leaves it empty rather than
			// showing the previous request's changes.
			rcModel.clear();
			RequestedChanges requestedChanges = request.getRequestedChanges();
			List tableDataList = requestedChanges.loadTableModel();
			if (tableDataList != null) {
				Iterator it = tableDataList.iterator();
				// The first list element is the header row and sets the column count. A non-null
				// but empty list throws NoSuchElementException here. Each later element is a data
				// row, added with "" as its row object.
				Object[] columnHeaders = (Object[]) it.next();
				view.setupRequestedChangesTable(columnHeaders.length);
				rcModel.setColumnIdentifiers(columnHeaders);
				while (it.hasNext()) {
					rcModel.addRow((Object[]) it.next(), "");
				}
			}
		} catch (ITIMUIException e) {
			LOGGER.log(Level.WARNING, "ERROR_GETTING_REQUEST_CHANGES", e);
			// The ITIMUIException is logged and replaced by a recoverable exception with the same
			// message key. The original is not attached to it.
			throw new ITIMUIRecoverableException("ERROR_GETTING_REQUEST_CHANGES");
		}
	}

    /**
     * Compare the numTodos against the maxTODOActivity.
     * If the numTodos is more than the maxTODOActivity, store the limit-exceeded message
     * into the session for rendering.
     */
    public static void checkForTODOActivityLimit(int numTodos, SessionWrapper sessionWrapper, Locale theLocale) throws ITIMUIException {
    	//Fetch UI properties from server.
    	AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
    	UIProperties uiprops = factory.getUIProperties();
    	
    	//By default, set the max.todo.limit.exceeded attribute to null value in the session.
    	sessionWrapper.setAttribute("max.todo.limit.exceeded", null);    	
    	
    	//Retrieve the configured value that represents the maximum number of TODO activities that can be displayed.
    	long maxTODOActivity = uiprops.getMaxTODOActivity();
    	
    	//If the total activities exceed the maximum activity limit,
    	if (numTodos > maxTODOActivity) {
    		//set the message into the session for rendering.
	        MessageInfo messageInfo = new ITIMMessageInfo(theLocale , 
	                "TODO_ITEMS_EXCEED_LIMIT" , UIMessageResources.class.getName() , //$NON-NLS-1$
	                null, 3, 0, new Object[]{maxTODOActivity, maxTODOActivity, maxTODOActivity}, false);

	        sessionWrapper.setAttribute("max.todo.limit.exceeded", messageInfo);
    	}
    }
    
    /**
     * Returns an instance of a specific type of packaged approval details view or null
     * dependent on the todo type.
     * @param theSessionWrapper the session wrapper
     * @param todo the todo
     * @param fromTodoGroup whether the view is opened from a todo group
     * @return PackagedApprovalDetailsView instance
     */
    public static PackagedApprovalDetailsView getPackagedApprovalDetailsView(SessionWrapper theSessionWrapper, Todo todo, boolean fromTodoGroup) throws ITIMUIException {
        PackagedApprovalDetailsView packagedApprovalDetailsView = null;
    	
        if ("userRecertification".equals(todo.getType())) {
            packagedApprovalDetailsView = new UserRecertificationDetailsView(theSessionWrapper, (UserRecertificationTodo)todo, fromTodoGroup);
        }
        
        return packagedApprovalDetailsView;
    }
    
    /**
     * Returns an instance of a specific type of packaged approval group view or null
     * dependent on the todo type.
     * @param sessionWrapper the session wrapper
     * @param todoGroup the todo group
     * @param userId the user id
     * @throws ITIMUIException if the view cannot be created
     * @return the package approval group view created
     */
    public static PackagedApprovalGroupView getPackagedApprovalGroupView(SessionWrapper sessionWrapper, TodoGroup todoGroup,
            String userId) throws ITIMUIException {
        
        PackagedApprovalGroupView packagedApprovalGroupView = null;
        Todo firstTodo = null;
        
        List todos = todoGroup.getTodos(userId);
        if (todos != null && todos.size() > 0) {
            firstTodo = (Todo)todos.get(0);
        }
        
        if (firstTodo != null) {
            if ("userRecertification".equals(firstTodo.getType())) {
                packagedApprovalGroupView = new UserRecertificationGroupView(sessionWrapper, todoGroup, userId);
            } else {
                packagedApprovalGroupView = new PackagedApprovalGroupView(sessionWrapper, todoGroup, userId);
            }
        }
        return packagedApprovalGroupView;
    }
    
    /**
     * Returns continue working with grouped activities other task message
     * @param sessionWrapper the session wrapper
     * @return String[] of messages
     */
    public static String[] getContinueWorkingWithGroupedActivitiesOtherTask(SessionWrapper sessionWrapper) {
        String[] continueWorkingWithGroupedActivitiesOtherTask = null;
        TodoGroup todoGroup = (TodoGroup)sessionWrapper.getAttribute("current.todo.group");
        // Both array elements are the same key. Null means there is no current group or it is
        // empty.
        if (todoGroup != null && todoGroup.getCount() > 0) {
            continueWorkingWithGroupedActivitiesOtherTask = new String[] { 
                    "CONTINUE_WORKING_WITH_GROUPED_ACTIVITIES", 
                    "CONTINUE_WORKING_WITH_GROUPED_ACTIVITIES" };
        }
        return continueWorkingWithGroupedActivitiesOtherTask;
    }
    
	public static void setupReviewInformationView(SessionWrapper sessionWrapper, ApprovalTodo approvalTodo,  String subject,
			String title, String backUrl) throws ITIMUIException {
		Request request = approvalTodo.getRequest();
		RequestTypeDetailsView view = new RequestTypeDetailsView(sessionWrapper, request.getType(), false);
		view.setSubject(subject);
		view.setRequest(request);
		view.setTitle(title);
		view.setBackUrl(backUrl);
		view.setReviewInfo();
		
		// Model for details table
		ItimExtendedTableModel rcModel = (ItimExtendedTableModel) sessionWrapper
				.getAttribute("id_review_info_details_requested_changes_table");

		try {
			rcModel.clear();
			List tableDataList = approvalTodo.getReviewInformationDetailsTable();
			if (tableDataList != null) {
				Iterator it = tableDataList.iterator();
				// Same layout as in setupRequestTypeDetailsView: the header row first, then data
				// rows, and an empty non-null list fails here.
				Object[] columnHeaders = (Object[]) it.next();
				view.setupRequestedChangesTable(columnHeaders.length);
				rcModel.setColumnIdentifiers(columnHeaders);
				while (it.hasNext()) {
					rcModel.addRow((Object[]) it.next(), "");
				}
			}
		} catch (ITIMUIException e) {
			LOGGER.log(Level.WARNING, "ERROR_GETTING_REQUEST_CHANGES", e);
			throw new ITIMUIRecoverableException("ERROR_GETTING_REQUEST_CHANGES");
		}
	}

    /**
     * The logger is named after the package, not the class. It is declared last but initialised
     * when the class loads, before any method here can run.
     */
    private static final Logger LOGGER = Logger.getLogger(TodoListenerUtils.class.getPackage().getName());

    /**
     * Summarizes the differences between correctRequested values, as selected by the user during compliance alert correction
     * and what the attributes actually are that violate compliance as reported by the server
     * 
     * Returns the attributes that are in violation of compliance
     * 
     * lstComplianceIssuesGotFromServer - the list of compliance issues that are part of this compliance alert remediation 
     *                                    workflow; if an empty string is returned, no compliance issue is left
     *                                    to describe for this compliance alert
     */
    public static String getChangeDescriptionForAlertBasedOnAttributesToBeCorrected(ComplianceAlertTodo alert, HttpSession session, List lstComplianceIssuesGotFromServer) throws ITIMUIException {
    	// Builds the description from the compliance issues the server still reports that the user
    	// did not pick for correction. It returns "" only when the server list is null or empty,
    	// and in that case the session map is left in place. If every reported issue was picked or
    	// has no operation, only the subject line is written. Example: subject "acct1" with one
    	// remaining issue (value "admin", label "Group", operation 1) gives <RE
    	// key="ca_account_non_compliant"><PARM>acct1</PARM></RE> and then <RE
    	// key="ca_compliance_action"> <PARM>admin</PARM> <PARM>Group</PARM> <PARM><RE
    	// key="ca_compliance_action_added" /></PARM> </RE>, each ending in CRLF.
    	StringBuffer newDescription = new StringBuffer();

    	AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

    	long assignmentId = alert.getId();
        
    	// We want to know what compliance issues were actually corrected in the previous step
    	// Get the assignmentComplianceIssuesComprehensive from the session
    	Map assignmentComplianceIssuesComprehensive = (Map) session.getAttribute("assignment.compliance.issues.map");
    	
    	// AttributeChangeOperation objects that were part of the request given on corrected                                                                        
    	Map<AttributeChangeOperation, Boolean> attributesActuallyCorrected = null;
    	
    	// if only the map exists and the list for this alert id is not empty, we will get the list of AttributeChangeOperation 
    	// given on correctRequested by the user
    	if (assignmentComplianceIssuesComprehensive != null) {
    		// The outer map is keyed by the alert id as a Long. The values of the inner map are
    		// the AttributeChangeOperation objects the user selected, and its keys are ignored.
    		Map complianceIssuesRequestedForCorrectionForThisAlert = (Map) assignmentComplianceIssuesComprehensive.get(new Long(assignmentId));
    		if (complianceIssuesRequestedForCorrectionForThisAlert != null) {
    			attributesActuallyCorrected = new HashMap<AttributeChangeOperation, Boolean>();
        		Iterator ittr = complianceIssuesRequestedForCorrectionForThisAlert.keySet().iterator();
    			while(ittr.hasNext()) {
    				AttributeChangeOperation value = (AttributeChangeOperation)complianceIssuesRequestedForCorrectionForThisAlert.get(ittr.next()); 
    				attributesActuallyCorrected.put(value, new Boolean(true));	// only the key matters
    			}
    		}
    	}
    	
    	// proceed with comparison of compliance issues actually reported by server now to the issues that may have been corrected by the user (if any)
    	if ((lstComplianceIssuesGotFromServer != null) && (lstComplianceIssuesGotFromServer.size() > 0)) {
    		String subject = alert.getSubject();

			 Account account = alert.getComplianceAccount();
			 String profileName = account.getProfileName();

			 // Look up the service profile name for the account's profile
			 String serviceProfileName = null;
			 if (profileName != null) {
				 try {
					 EntityManager manager = factory.getEntityManager(session);
					 serviceProfileName = manager.getServiceProfileNameByAccountName(profileName);
				 } catch (Exception e) {}
			 }

    		List<ComplianceIssueLite> currentIssues = new ArrayList<ComplianceIssueLite>();

    		Iterator ite = lstComplianceIssuesGotFromServer.iterator();
    		while (ite.hasNext()) {
    			ComplianceIssue complianceIssue = (ComplianceIssue)ite.next();
    			
    			// operation is applicable only in case of AttributeChangeOperation
    			AttributeChangeOperation attrChangeOp = complianceIssue.getOperation();
    			
    			// if operation is null, go to next issue
    			if ( attrChangeOp == null) {
    				continue;
    			}
    			
    			// operation is non-null, check if user had selected for correction
    			if (attributesActuallyCorrected != null) {
    				// A match depends on AttributeChangeOperation equality and hash code between
    				// the server's object and the one kept in the session.
    				Object val = attributesActuallyCorrected.get(attrChangeOp);
    				if (val != null) {
    					// i.e. the user had selected for correction , skip to next issue now
    					continue;
    				}
    			}
    			
        		// we are interested in the following 3 pieces of data
        		// 1. attribute name
        		// 2. attribute values
        		// 3. operation on the attribute

        		Collection attrVals = attrChangeOp.getChangeData();
        		// Only the first AttributeValue is read, and below only its first value, which
        		// must be a String. An empty collection throws NoSuchElementException.
        		AttributeValue attrVal =  (AttributeValue)attrVals.iterator().next();  // only the first object of the collection is used

        		// get the attribute name
        		String attrName = attrVal.getName();

        		// get the label for this attribute from the service profile's custom labels
        		Locale theLocale = (Locale)session.getAttribute("browserLocale");
        		// serviceProfileName is still null here when the profile name was null or the
        		// lookup threw, because that catch block discards the exception.
        		I18NMessage formatter = new I18NMessage(theLocale, "CustomLabels", serviceProfileName);
        		String label = formatter.getMessage(attrName);
        		
        		// get the value
        		Collection values = attrVal.getValues();
        		String value = (String)values.iterator().next(); // only single-valued attributes are supported
        		ComplianceIssueLite complianceIssueLite = new ComplianceIssueLite(label, value, attrChangeOp.getModificationAction());
        		currentIssues.add(complianceIssueLite);
    		}

    		// Write out deviations
    		newDescription.append("<RE key=\"ca_account_non_compliant\"><PARM>");
    		newDescription.append(subject);
    		newDescription.append("</PARM></RE>\r\n");
    		
    		Iterator<ComplianceIssueLite> ite1 = currentIssues.iterator();
    		while (ite1.hasNext()) {
    			ComplianceIssueLite currIssue = ite1.next();	// compliance issue lite is already having the label from message bundle appropriately
    			newDescription.append("<RE key=\"ca_compliance_action\"> <PARM>");
    			newDescription.append(currIssue.getValue());
    			newDescription.append("</PARM> <PARM>");
    			newDescription.append(currIssue.getLabel());
    			newDescription.append("</PARM> <PARM><RE key=\"");
    			newDescription.append(currIssue.getOperationMessageKey());
    			newDescription.append("\" /></PARM> </RE>\r\n");
    		}
    		
    		// clean up this attribute from session
    		session.removeAttribute("assignment.compliance.issues.map"); 
    	}

    	return newDescription.toString();
    }	
    
    /**
     * Holds one remaining issue's custom label, first value and modification action for building
     * the description.
     */
    private static class ComplianceIssueLite {
		 String label = "";
		 String value = "";
		 int operation = 0;
		
		 public ComplianceIssueLite(String l, String v, int o) {
			 label = l;
			 value = v;
			 operation = o;
		 }    				
		 
		 String getLabel() {
			 return label;
		 }
		 
		 String getValue() {
			 return value;
		 }
		 
		 /**
		  * Maps the modification action to a message key: 1 to added, 2 to replaced, 3 to removed.
		  * Any other code yields "", which is still written into the key attribute.
		  */
		 String getOperationMessageKey() {
	    	    switch ( operation ) {
	            case 1 :
	                return "ca_compliance_action_added";
	            case 2 :
	                return "ca_compliance_action_replaced";
	            case 3 :
	                return "ca_compliance_action_removed";
	            default:
	                return "";
	        }
		 }
	}
    
	/**
	 * Parses and executes the given XTTL text with the given locale in the template environment.
	 * @param action_text the XTTL text
	 * @param locale the locale put into the template environment
	 * @return the parsed text
	 */
	public static String parseXTTLWithLocale(String action_text, Locale locale) throws ApplicationException {
		String parsed_text = "";
		try {
			/*
			* Create template document from action text.
			*/
			TemplateDocument template = new TemplateDocument(action_text, 0);

			/*
			* Create template parser instance.
			*/
			TemplateParser parser = TemplateParser.newInstance(new ManualActivitySegmentFactory());
			
			// The template sees only the locale, under the key "locale".
			HashMap environment = new HashMap();
			
			environment.put("locale", locale);
				
			/*
			* Parse and execute template.
			*/
			parsed_text = parser.parseAndExecuteTemplate( template , environment, false );
		} catch (TemplateParseException tpe) {
			// Both failure types are logged at FINE and rethrown as ApplicationException carrying
			// the template's message id, tokens and cause.
			LOGGER.fine( tpe.getMessage() );

			throw new ApplicationException( tpe.getMessageId() , tpe.getTokens() , tpe);
		} catch(TemplateExecuteException te){
			LOGGER.fine( te.getMessage() );

			throw new ApplicationException( te.getMessageId() , te.getTokens() , te);
	    }		
		return parsed_text;
	}
	
	public static DisplayableValue<Date> getLocalizedDateTimeDisplayableValue(Locale locale, Date date, TimeZone timezone) {
		String localizedLabel = NLSUtils.getLocalizedDateTimeString(locale, date, timezone);
		// The raw Date is kept next to its localized label.
		DisplayableValue result = new DisplayableValue(localizedLabel, date);
		return result;
	}
	
	/**
	 * Indicates whether to display justification or not
	 */
	public static boolean isDisplayJustification() {
		// Read from UIProperties on every call; nothing is cached here.
		boolean displayJustification = false;
    	AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
    	UIProperties uiprops = factory.getUIProperties();

    	displayJustification = uiprops.isDisplayJustification();
    	return displayJustification; 
	}
}
