package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleSearch;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.xmlschema.beans.Page;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.customizer.xmlschema.beans.TabbedForm;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.listener.policy.ProvisioningPolicyActionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ResourceListenerLauncherView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.view.policy.ManageProvisioningPoliciesView;
import com.ibm.itim.ui.view.role.BulkEnableRoleAccessView;
import com.ibm.itim.ui.view.role.OrgRoleChangeView;
import com.ibm.itim.ui.view.role.OrgRoleCreateView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMemberRoleFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.taskbar.WccTaskButtonRow;
import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OrgRoleActionListener extends FilterCommandListener
{
	/** Copyright notice */
	public static final String COPYRIGHT =
		"Northwind Confidential - " //$NON-NLS-1$
			+ "OCO Source Materials " //$NON-NLS-1$
			+ "(C) COPYRIGHT Northwind Ltd. 2006 " //$NON-NLS-1$
			+ "The source code for this program is not published or "//$NON-NLS-1$
			+ "otherwise divested of its trade secrets, " //$NON-NLS-1$
			+ "irrespective of what has been deposited with " //$NON-NLS-1$
			+ "the U.S. Copyright Office."; //$NON-NLS-1$

	private static Logger logger = Logger.getLogger(OrgRoleActionListener.class.getPackage().getName());
	//Listener command names
	public static final String DELETE_COMMAND = "delete";
	public static final String CHANGE_COMMAND = "change";
	public static final String CREATE_COMMAND = "create"; 
	public static final String MOVE_COMMAND = "transfer";
	public static final String REFRESH_COMMAND = "refresh";
	
	public static final String ORG_ROLE_CHANGE_COMMAND = "orgrolechange";
	public static final String ORG_ROLE_DELETE_COMMAND = "orgroledelete";
	public static final String ORG_ROLE_MOVE_COMMAND = "orgrolemove";
	public static final String VIEW_MEMBERS_COMMAND = "viewMembers";
	public static final String MANAGE_CHILDROLES_COMMAND = "manageChildRoles";
	public static final String ADD_MEMBERS_COMMAND = "addMembers";
	public static final String ADD_ROLE_MEMBERS_COMMAND = "addSubRoles";
	public static final String MANAGE_POLICIES_COMMAND = "managePolicies";	
	
	public static final String STATIC_ROLES_ONLY="STATIC_ROLES_ONLY";
	public static final String DYNAMIC_ROLES_ONLY="DYNAMIC_ROLES_ONLY";
	public static final String ROLE_TYPE_BOTH="ROLE_TYPE_BOTH";
	public static final String HELP_KEY_ROLE_MEMBER_ROLE_SELECT_ADD = "roleMemberRoleSelectAdd";
	
	public static final String BULK_ROLE_ENABLE_ACCESS_COMMAND = "bulkRoleEnableAccess";
	public static final String BULK_ROLE_DISABLE_ACCESS_COMMAND = "bulkRoleDisableAccess";

	public WMessageBox meesageBox;
	
	private ManageProvisioningPoliciesView policiesView;
	private OrgRoleFilterView orgRoleFilterView;

	/**
	 * Read once when the class loads. A later change to the property does not reach this listener
	 * until the class is loaded again.
	 */
	private static final boolean UI_ALLOW_LAUNCHING_NEW_TASK_WITHOUT_WARNING_FOR_ACTIVE_TASK = AbstractITIMManagerFactory.getFactory()
			.getUIProperties().isAllowLaunchingNewTaskWithoutWarningForActiveTask();
	
	/* Registers the message box of the role filter view as a message consumer,
	 * clears its messages and then dispatches the command.
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		try
		{
			//Prepare super listener
			super.commandPerformed(ce);
			
			// The filter view stored under "view.orgrole_filter" owns the message box. It is
			// registered as a consumer and emptied first, so messages from an earlier command are
			// not shown again.
			orgRoleFilterView = (OrgRoleFilterView)sessionWrapper.getAttribute("view.orgrole_filter");
			
			if (orgRoleFilterView != null){
				
				meesageBox = orgRoleFilterView.getMessageBox();
				
				if (meesageBox != null){
					super.addConsumer(meesageBox);
					meesageBox.removeAllMessages();
					
				}
			}
			
			// figure out the operation that the user wants to perform
			String name  = ce.getCommandName();
			Object source = ce.getSource();
			// A hyperlink source always goes to change, whatever the command name, so this test
			// has to stay ahead of the name tests.
			if (source instanceof WHyperlink) {
			change(ce);
			}else if (CREATE_COMMAND.equals(name)){
				create(ce);
			}else if (CHANGE_COMMAND.equals(name)){
				change(ce);
			}else if (DELETE_COMMAND.equals(name)){
				delete(ce);
			}else if (MOVE_COMMAND.equals(name)){
				move(ce);
			}else if (VIEW_MEMBERS_COMMAND.equals(name)){
				// Type 0 shows the role's members. MANAGE_CHILDROLES_COMMAND below passes 1.
				viewMembers(ce,0); //View Member
			}else if (MANAGE_CHILDROLES_COMMAND.equals(name)){
				viewMembers(ce,1);
			}else if (ADD_MEMBERS_COMMAND.equals(name)){
				addMembers(ce);
			}else if (ADD_ROLE_MEMBERS_COMMAND.equals(name)){
				addRoleMembers(ce);
			}else if (ORG_ROLE_CHANGE_COMMAND.equals(name)){
				change(ce);
			}else if (ORG_ROLE_DELETE_COMMAND.equals(name)){
				delete(ce);
			}else if (ORG_ROLE_MOVE_COMMAND.equals(name)){
				move(ce);
			}else if (REFRESH_COMMAND.equals(name)){
				refresh(ce);
			}else if ("MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES".equals(name)){
				managePolicies(ce);
			}else if ("command.close".equals(name)){
				close(ce);
			} else if (BULK_ROLE_ENABLE_ACCESS_COMMAND.equals(name)) {
				bulkEnableRoleAccess(ce);
			}else if (BULK_ROLE_DISABLE_ACCESS_COMMAND.equals(name)) {
				bulkDisableRoleAccess(ce);
			}
		}
		catch (ITIMUIException e)
		{
			// The error is logged and turned into a message for the user. It does not propagate
			// beyond this method.
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Creates and initializes a {@link OrgRoleCreateView} from the session.
	 * 
	 * @return the initialized OrgRoleCreateView
	 * @throws ITIMUIException
	 */
	protected OrgRoleCreateView getOrgRoleCreateViewFromSession() throws ITIMUIException{
		// Builds a fresh role for the session. The overload below takes a role that is already
		// prepared.
		OrgRole orgRole = modelFactory.createOrgRole(sessionWrapper.getSession());
		OrgRoleCreateView view = new OrgRoleCreateView(sessionWrapper, locale, orgRole);
		
		return view;
	}
	
	/*
	 * Creates a new OrgRole object for the session.
	 */
	protected OrgRole constructOrgRole() throws ITIMUIException{
		OrgRole orgRole = modelFactory.createOrgRole(sessionWrapper.getSession());
		return orgRole;
	}

	/**
	 * The given role is used as is; its business unit is not changed here.
	 */
	protected OrgRoleCreateView getOrgRoleCreateViewFromSession(OrgRole orgRole) throws ITIMUIException{
		OrgRoleCreateView view = new OrgRoleCreateView(sessionWrapper, locale, orgRole);
		return view;
	}	
	
	/**
	 * Gets the OrgRoleSearch object from the session.
	 * 
	 * @return OrgRoleSearch object
	 */
	protected OrgRoleSearch getOrgRoleSearch(){
		return modelFactory.getOrgRoleSearch(sessionWrapper.getSession());
	}

	
	 /** Pass the request to desired URL
	 * 
     * @param ce The event that generated the request
     * @param url The URL to forward the request to
	 */
	protected void ForwardRequest(CommandEvent ce, String url){
		super.setForward(ce, url);
	}

	/**
	 * Forwards the user to the create role form.
	 * 
	 * @param ce
	 *            The event that generated the request
	 * @exception ITIMUIException
	 *                If there is a UI exception during the processing of the
	 *                event.
	 */
	protected void create(CommandEvent ce) throws ITIMUIException {
		 OrgRole role = constructOrgRole();

		 Collection<BusinessUnit> allowSRoleBUs = null;
		 Collection<BusinessUnit> allowDRoleBUs = null;

		 boolean isAllowed = false ; 
		 BusinessUnit bu = null;
		 
		 // Use the first business unit that allows adding a static role, otherwise a dynamic role
		 allowSRoleBUs = role.getAddRoleBU(0,1) ; 
		 // Lookup (0,1) is tried first. The first business unit it returns becomes the role's
		 // container and is stored in the session as "container_dn".
		 if( allowSRoleBUs != null && !allowSRoleBUs.isEmpty()){
			 	role.setDynamic(false);
			 	isAllowed = true;
	        	bu =  allowSRoleBUs.iterator().next(); 
	    		role.setBusinessUnit(bu);
				sessionWrapper.getSession().setAttribute("container_dn",bu.getDN());
	 	 }
		 else{
			 	// Tried only when the first lookup returns null or nothing. The first unit found
			 	// is used the same way.
			 	allowDRoleBUs = role.getAddRoleBU(1,1) ;
			 	if( allowDRoleBUs != null && !allowDRoleBUs.isEmpty()){
			 		role.setDynamic(true);
			 		isAllowed = true;
			 		bu =  allowDRoleBUs.iterator().next(); 
			 		role.setBusinessUnit(bu);
			 		sessionWrapper.getSession().setAttribute("container_dn",bu.getDN());
			 	}
		 }
		 
		 OrgRoleCreateView view = getOrgRoleCreateViewFromSession(role);
		 view.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"), NLSUtils.getPortfolio(locale, "CREATE_ROLE"))); // as its steps' titles
		 if(bu!=null)
			view.setBusinessUnit(bu);
		 
		 // Neither lookup found a business unit, so no form is shown even though the view was
		 // built.
		 if (!isAllowed) {
			throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION",1);
		 }

		// The create form is offered only when the name field is both visible and editable.
		if (view.isNameVisible() && !view.isNameReadOnly())
		{
			//get role general tab layout
			OrgRoleSearch search = getOrgRoleSearch();
	            
			// Every general-form attribute is requested with "rw". The form must still come back
			// viewable, or an authorization error is raised.
			String xml = search.getRoleGeneralFormXML(locale, getAttributePermissions());
		         
			if (!FormUtils.isFormViewable(xml))
			{
				throw new ITIMUIException("ERROR_ORG_ROLE_AUTHORIZATION",1);
			}
		         	         
			//pass xml to view
			view.setRoleGeneralFormXML(xml);
	            
			//get number of tab for accessibility processing
			PageFactory pageFactory = new PageFactory();
			Page page = pageFactory.loadDocument(xml);
			TabbedForm tabbedForm = page.getBody().getTabbedForm();
	            
			if (tabbedForm != null){
				// Only non-empty tabs are counted here. A form without tabs counts 0.
				view.setNumberOfTabOnRoleForm(tabbedForm.getNoneEmptyTabCount());
			}else{
				view.setNumberOfTabOnRoleForm(0);
			}
			         
			view.set();
			view.clearPage();
			ForwardRequest(ce, view.getUrl());
		}
		else
		{
			throw new ITIMUIException("ERROR_CHECKING_ACCESS_ALLOWED",1);
		}			
	}	
	
	 /** Creates and initializes a {@link OrgRoleChangeView} from the session. 
     * <p>
     * The OrgRole object is obtained by interpreting the request.  If an error is encountered 
     * while obtaining the OrgRole object, the exception is rethrown.
     * 
     * @param ce CommandEvent The event that generated the request
     * @return the initialized {@link OrgRoleChangeView}.
     * @throws ITIMUIException if the OrgRole cannot be obtained
     */
    protected OrgRoleChangeView getOrgRoleChangeViewFromRequest(CommandEvent ce) throws ITIMUIException{
    	Object source = ce.getSource();
		
    	OrgRole selectedRole = null;
    	
		//If the source is a menu
		if (source instanceof WPopupMenu){
		
			//Find the role by the menu's description
			WPopupMenu menu = (WPopupMenu)ce.getSource();
			// The menu description holds the row index of the chosen role in the results table. A
			// non-numeric description throws NumberFormatException.
			int requestIndex = Integer.parseInt(menu.getDescription());
			
			//Select the role from the result table
			ItimExtendedTableModel resultsTableModel=super.getResultsTableModel();					
			selectedRole =(OrgRole)resultsTableModel.get(requestIndex);				
			
			if (!selectedRole.isChangeAllowed())
			{
				throw new ITIMUIException("ERROR_ORG_ROLE_AUTHORIZATION");
			}
			
		}
		//If the source is a button, use the first selected result
		else if(source instanceof WButton){
			// Only the first selected result is changed, so at least one result must be selected.
			List selectedRoles = getSelectedResultsList(sessionWrapper);
			selectedRole = (OrgRole) selectedRoles.get(0);
			if (!selectedRole.isChangeAllowed()) {
				throw new ITIMUIException("ERROR_ORG_ROLE_AUTHORIZATION");
			}
		}
		else{
			// Any other source is taken to be a hyperlink whose description holds the row index.
			// This path has no authorization check here; change() checks the returned role.
			ItimExtendedTableModel resultsTableModel = super.getResultsTableModel();
			WHyperlink hyperlink = (WHyperlink)source;
			int selectedRow = Integer.valueOf(hyperlink.getDescription());
			selectedRole = (OrgRole) resultsTableModel.get(selectedRow);
		}
		//Construct the view
		OrgRoleChangeView view = new  OrgRoleChangeView(sessionWrapper,locale,selectedRole);
		
		return view;
    }
	
	/**
	 * Forwards the user to the modify role form.
	 * 
	 * @param ce
	 *            The event that generated the request
	 * @exception ITIMUIException
	 *                If there is a UI exception during the processing of the
	 *                event.
	 */
    protected void change(CommandEvent ce) throws ITIMUIException {
		
		// Construct the view
		OrgRole selectedRole = null;
		OrgRoleChangeView view = getOrgRoleChangeViewFromRequest(ce); 
		selectedRole = view.getOrgRole();
		// Checked again here so that roles reached through the hyperlink path are authorized as
		// well.
		if (!selectedRole.isChangeAllowed()) {
			throw new ITIMUIException(
				"ERROR_ENROLE_AUTHORIZATION",
				1);
		}
		if (!view.isNameVisible() ) {
			throw new ITIMUIException(
				"ERROR_CHECKING_ACCESS_ALLOWED",
				1);
		}
		//get role general tab layout
		OrgRoleSearch search = getOrgRoleSearch(); 		
		// The modify form gets an empty permission map. The create form gets "rw" for every
		// general attribute.
		String xml =
			search.getRoleGeneralFormXMLModify(
				selectedRole,
				locale,
				new HashMap<>());

		//pass xml to view
		view.setRoleGeneralFormXML(xml);
            
		//get number of tab for accessibility processing
		PageFactory pageFactory = new PageFactory();
		Page page = pageFactory.loadDocument(xml);
		TabbedForm tabbedForm = page.getBody().getTabbedForm();
            
		if (tabbedForm != null)
		{
			view.setNumberOfTabOnRoleForm(tabbedForm.getTabCount());
		}
		else
		{
			view.setNumberOfTabOnRoleForm(0);
		}
    		
		view.set();
		view.clearPage();
		ForwardRequest(ce,"/jsp/role/orgrole_change.jsp");
	}
    
  
	

	/**
	 * Transfer(move) the selected roles to another business unit. 
	 * <p/>
	 * @param ce The event that invoked this activity.
	 * @throws ITIMUIException
	 */
	protected void move(CommandEvent ce) throws ITIMUIException
	{	
		// Save the current state in the session wrapper - we must support a return without OK
    	sessionWrapper.pushState();
 
    	Object sourceObj = ce.getSource();
    	
    	List<OrgRole> selectedRoles=new LinkedList<OrgRole>();
		
    	if(sourceObj instanceof WPopupMenu){
    		WPopupMenu menu=(WPopupMenu)sourceObj;   				    				
			int requestIndex = Integer.parseInt(menu.getDescription());
			OrgRole selectedRole=(OrgRole) super.getResultsTableModel().get(requestIndex);			
			selectedRoles.add(selectedRole);    		
    	}else {
    		//Use the selected results
    		selectedRoles = getSelectedResultsList(sessionWrapper);
    	}
    	 
    	// A mix of static and dynamic roles is refused. The single type found is handed to the
    	// move listener.
    	String roleType = checkForStaticDynamicRoles(selectedRoles); 
    	if (roleType.equalsIgnoreCase(ROLE_TYPE_BOTH) ){
    		throw new ITIMUIException("CAN_NOT_DELETE_BOTH_ROLES_AT_THE_SAME_TIME");
    	}
    				
		//All of the roles must be from the same organization
		Iterator rolesIter = selectedRoles.iterator();
		BusinessUnit bu = null;
		BusinessUnit selectedBu = null;
		OrgRole role = null;		
		// Every role's business unit must have the same parent organization. The first role sets
		// the reference, and any different one raises an error.
		while(rolesIter.hasNext()){
			role = (OrgRole)rolesIter.next();
			bu = role.getBusinessUnit().getParentOrganization();		
			if (bu == null) // a role of the organization itself
				bu = role.getBusinessUnit();
			if(selectedBu == null){
				selectedBu = bu;
			} else{
				if(!selectedBu.equals(bu))
					throw new ITIMUIException("CAN_NOT_MOVE_ROLES_FROM_DIFFERENT_ORGS");
			}			
		}

		//Create the OrgRoleMoveListener FROM the roles
		OrgRoleMoveListener submitListener = new OrgRoleMoveListener(selectedRoles);	
		// The move listener receives the checked role type together with the roles.
		submitListener.setRoleType(roleType);
		try
		{

			//Create the business unit view, owned by business unit find, passing the define callback perform
        	BusinessUnitFilterView buView = new BusinessUnitFilterView(sessionWrapper,locale);
			// The business unit search is scoped to the parent of the organization shared by all
			// the roles. That parent is set on the find listener below.
			BusinessUnitFilterFindListener findListener=new BusinessUnitFilterFindListener(buView);

			//Set to its parent
			findListener.setBusinessUnit(selectedBu.getParentOrganization()); 
			buView.setFindListener(findListener);
			
			String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"), 
					NLSUtils.getPortfolio(locale, "MOVE_ROLE"), NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH"));
        	buView.setTitle(title);
			buView.setInstructionKey("MOVE_ROLE_BUSINESS_UNIT_FIND");
			buView.setInstructionArgs(new String[]{NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
            buView.getResultsView().setInstructionKey("MOVE_ROLE_BUSINESS_UNIT_RESULTS"); 

			//Set on the business units 
			buView.setOkCommandInfos(submitListener, submitListener);

			buView.doFinalSetup();
            buView.set();
			
			//Forward
			super.setForward(ce,buView.getUrl());
		}
		catch (ITIMUIException e)
		{
			//Use the helper from ITIMUIBase to forward to the error page
			super.forwardToErrorPage(ce,e);
		}
	}
	
	/**
	 * delete role(s)
	 * 
	 * @param ce
	 *            The event that generated the request
	 * @exception ITIMUIException
	 *                If there is a UI exception during the processing of the
	 *                event.
	 */
	private void delete(CommandEvent ce) throws ITIMUIException {
    	
    	ConfirmationView view = null;
    	
    	Object source = ce.getSource();
    	
		List<OrgRole> selectedRoles = new LinkedList<OrgRole>();
		//Get the selected role from the results table when a menu action was performed
		if (source instanceof WPopupMenu){
    		WPopupMenu menu=(WPopupMenu)ce.getSource();    				    				
			int requestIndex = Integer.parseInt(menu.getDescription());
			OrgRole selectedRole=(OrgRole) super.getResultsTableModel().get(requestIndex);			
			selectedRoles.add(selectedRole);    		
    	}else {
    		//Use the selected results
    		selectedRoles = super.getSelectedResultsList(sessionWrapper);			
		}
		// A mix of static and dynamic roles is refused. Otherwise the returned type picks the kind
		// of confirmation view below.
		String roleType = checkForStaticDynamicRoles(selectedRoles); 
		if (roleType.equalsIgnoreCase(ROLE_TYPE_BOTH) ){
			throw new ITIMUIException("CAN_NOT_DELETE_BOTH_ROLES_AT_THE_SAME_TIME");
		}
	
		List<String> rolesWithUserMembers = new LinkedList<String>();
		List<String> rolesWithRoleMembers = new LinkedList<String>();
		
		//non-error cases in which we want to allow delete
		List<OrgRole> unauthorizedRoleList = new LinkedList<OrgRole>();
		List<String> unauthorizedRoleNameList = new LinkedList<String>();
		List<OrgRole> authorizedRoleList = new LinkedList<OrgRole>();
		List<String> authorizedRoleNameList = new LinkedList<String>();			
    	
		OrgRole orgRole = null;		
		for(Iterator it = selectedRoles.iterator(); it.hasNext(); ){
			orgRole = (OrgRole)it.next();
			
			// Membership is checked only for static roles, so dynamic roles are never refused for
			// having members.
			if(!orgRole.isDynamicRole()){
				if(orgRole.hasMembers()){
					rolesWithUserMembers.add(orgRole.getName());
				}
				if(orgRole.hasRoleMembers()){
					rolesWithRoleMembers.add(orgRole.getName());
				}
			}
				
			//role must be deletable by this user
			if(orgRole.isDeleteAllowed()){
				// An unauthorized role does not stop the delete. It is left out of the
				// confirmation and reported as a warning, unless no selected role is authorized at
				// all.
				authorizedRoleList.add(orgRole);
				authorizedRoleNameList.add(orgRole.getName());
			}
			else
			{
				unauthorizedRoleList.add(orgRole);
				unauthorizedRoleNameList.add(orgRole.getName());
			}
		}
	
		//collect all the errors -> non authorized, role members and user members
		if(rolesWithUserMembers.size()== 0 && rolesWithRoleMembers.size()==0){
			// If we have NO authorized roles - we error out here and do not continue.
			if(authorizedRoleList.size() == 0){
				// Reached only when no selected role has members and none may be deleted. The
				// message lists the names of all selected roles.
				throw new ITIMUIException("ROLE_DELETE_INFO",new String[]{unauthorizedRoleNameList.toString()});
			}		
			
			//reduce the non-error case, authorized list without members to a confirm dialog 
			if(roleType.equalsIgnoreCase(STATIC_ROLES_ONLY)){
				view = deleteStaticRoles(authorizedRoleList, authorizedRoleNameList);
			}else if(roleType.equalsIgnoreCase(DYNAMIC_ROLES_ONLY)){
				view = deleteDynamicRoles(authorizedRoleList, authorizedRoleNameList);
			}

			if(view != null){
				view.clearPage();
				view.set();
				
				//This might be a partial success, flag the unauthorized roles if they exist and warn the user
				if(unauthorizedRoleNameList.size()!=0){
					if(meesageBox!=null)
					{
						super.removeConsumer(meesageBox);
					}
					// Warnings about the skipped roles go to the confirmation view, which becomes
					// the message producer. The filter page's box stops consuming just before
					// this, so the warning is not taken by it.
					view.setMessageProducer(this); //View will render messages
					addMessageInfoForException(new ITIMUIException("ROLE_DELETE_INFO", new String[]{unauthorizedRoleNameList.toString()}), locale);
				}
				
				//Hand off to the modal confirmation view
				super.setForward(ce,view.getUrl());
			}
		// The roles with user and or role membership is a showstopper.
		// The user must first remove the members from the role and then attempt to perform the delete.
		}else if(rolesWithUserMembers.size()!=0 && rolesWithRoleMembers.size()!=0){
			// Both kinds of membership were found. The first inset lists roles with user members,
			// the second roles with role members.
			throw new ITIMUIException("ERROR_ROLE_DELETE_HASMEMBERS", new String[]{rolesWithUserMembers.toString(), rolesWithRoleMembers.toString()});
		}else{
			// Only one kind of membership was found, so one combined list fills both insets.
			// Example: user members on role A only give "[A]" for both.
			List<String> AllErrorRoles = new LinkedList<String>();
			AllErrorRoles.addAll(rolesWithUserMembers);
			AllErrorRoles.addAll(rolesWithRoleMembers);
			//Only one kind of membership was found, report the same roles for both
			throw new ITIMUIException("ERROR_ROLE_DELETE_HASMEMBERS", new String[]{AllErrorRoles.toString(), AllErrorRoles.toString()});
		}		
	}	

	/**
	 * Refresh the whole page
	 * @param ce
	 */
	private void refresh(CommandEvent ce){
		//Run the page already set under the key "view.orgrole_filter"
		OrgRoleFilterView view = (OrgRoleFilterView)sessionWrapper.getAttribute("view.orgrole_filter");
		// Re-runs the find of the filter view stored in the session, with the same event, which
		// reloads its results.
		view.getFindListener().commandPerformed(ce);
	}
	
	/** 
	 * Display confirmation panel before delete static roles
	 * @param authorizedRoleList List of authorized roles to delete
	 * @param authorizedRoleNameList List of authorized role names
	 * @return the confirmation view
	 */
	private ConfirmationView deleteStaticRoles(List authorizedRoleList,List authorizedRoleNameList){

		//Construct the button map hash var
		LinkedHashMap buttons = new LinkedHashMap(2);
		// LinkedHashMap keeps insertion order, so DELETE is listed before CANCEL. CANCEL returns
		// to the filter page.
		buttons.put("DELETE", new OrgRoleDeleteListener(authorizedRoleList));
		buttons.put("CANCEL", new BackListener("/jsp/role/orgrole_filter.jsp"));

		//Build out the view 
		ConfirmationView view = new ConfirmationView(sessionWrapper, 
				locale,
				NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
				NLSUtils.getPortfolio(locale, "DELETE_ROLE"),
				buttons);
		// The static view takes message keys. The dynamic view below is given text already
		// localized for the same keys.
		view.setListAsMessageArg(authorizedRoleNameList, "DELETE_ROLE_ITEMS", "DELETE_ROLE_NUMBER");

		return view;
	}
	
	/** 
	 * Display confirmation panel before delete dynamic roles
	 * @param authorizedRoleList List of authorized roles to delete
	 * @param authorizedRoleNameList List of authorized role names
	 * @return the schedule confirmation view
	 */
	private ConfirmationView deleteDynamicRoles(List authorizedRoleList,List authorizedRoleNameList){

		//Construct the button map hash var
		LinkedHashMap buttonMap = new LinkedHashMap();
		ScheduleConfirmationView view;

		buttonMap.put("DELETE",new OrgRoleDeleteListener(authorizedRoleList));
		buttonMap.put("CANCEL", new BackListener("/jsp/role/orgrole_filter.jsp"));
		
		// Dynamic roles are confirmed through the schedule confirmation view. The DELETE and
		// CANCEL listeners are taken back out of the map.
		view = new ScheduleConfirmationView(sessionWrapper,
				locale,	"MANAGE_ROLES",
				"DELETE_ROLE",
				(String)null,
				(String[])null,
				"DELETE",
				(ICommandListener)buttonMap.get("DELETE"),
				"CANCEL",
				(ICommandListener)buttonMap.get("CANCEL"));		
		
		view.setListAsMessageArg(authorizedRoleNameList, NLSUtils.getText(locale, "DELETE_ROLE_ITEMS"), NLSUtils.getText(locale, "DELETE_ROLE_NUMBER"));

		//Return the confirmation view
		return view;
	}
	
	private BulkEnableRoleAccessView bulkEnableRoleAccess(List authorizedRoleList) throws ITIMUIException{

		boolean isEnableAccess=true;
		BulkEnableRoleAccessView view;

		view = new BulkEnableRoleAccessView(sessionWrapper, locale, "MANAGE_ROLES","BULK_ENABLE_ACCESS", authorizedRoleList,false,isEnableAccess);
		List<CommandInfo> commandInfoList = new ArrayList<CommandInfo>();
		// OK runs BulkEnableRoleAccessListener and Cancel runs the matching back listener; both
		// are bound to this view.
		commandInfoList.add(new CommandInfo("button.ok", "ENABLE", new BulkEnableRoleAccessListener(view), 0, true));
		commandInfoList.add(new CommandInfo("button.cancel", "CANCEL", new BulkEnableRoleAccessBackListener(view), 0, true));
		
		view.setPageCommandInfos(commandInfoList.toArray(new CommandInfo[commandInfoList.size()]));
				
		return view;
	}
	
	/** 
	 * Display confirmation panel before disable access for roles
	 * @param authorizedRoleList List of authorized roles to disable
	 * @param authorizedRoleNameList List of authorized role names
	 * @return ConfirmationView with disable role access views
	 */
	private ConfirmationView bulkDisableRoleAccess(List authorizedRoleList, List authorizedRoleNameList){

		//Construct the button map hash var
		LinkedHashMap buttons = new LinkedHashMap(2);
		buttons.put("DISABLE", new OrgRoleBulkDisableAccessListener(authorizedRoleList));
		buttons.put("CANCEL", new BackListener("/jsp/role/orgrole_filter.jsp"));

		//Build out the view 
		ConfirmationView view = new ConfirmationView(sessionWrapper, 
				locale,
				NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
				NLSUtils.getPortfolio(locale, "BULK_DISABLE_ACCESS"),
				buttons);
			
		view.setListAsMessageArg(authorizedRoleNameList, "BULK_DISABLE_ACCESS_ROLE_ITEMS", "BULK_DISABLE_ACCESS_ROLE_NUMBER");
		
		return view;
	}		
	
	/**
	 * Returns STATIC_ROLES_ONLY or DYNAMIC_ROLES_ONLY when all roles share that type. Returns
	 * ROLE_TYPE_BOTH at the first change of type, and null for an empty list. Example: static,
	 * static, dynamic returns ROLE_TYPE_BOTH on the third role.
	 */
	private String checkForStaticDynamicRoles(List roleList ){
		
		OrgRole orgRole = null;
		String currentRoleType = null;
		String previousRoleType = null;
		
		for(Iterator it = roleList.iterator(); it.hasNext(); ){
			orgRole = (OrgRole)it.next();
			
			if(orgRole.isDynamicRole()){
				currentRoleType = DYNAMIC_ROLES_ONLY;
			}else {
				currentRoleType = STATIC_ROLES_ONLY;
			}
			
			// The first role only sets the reference type; each later role is compared with the
			// one before it.
			if(previousRoleType!=null){
				if(!previousRoleType.equals(currentRoleType)){
					return ROLE_TYPE_BOTH;
				}
			}
			previousRoleType = currentRoleType;
		}
		return currentRoleType;
	}
	
	/*
	 * Add user(person) members
	 */
	private void addMembers(CommandEvent ce) throws ITIMUIException{
		// Save the current state in the session wrapper - we must support a return without OK
    	sessionWrapper.pushState();
    	
    	// Any ITIMUIException after the push pops the state before it is rethrown. A failed
    	// command leaves the state stack as it found it.
    	try{
			OrgRoleFilterView view = (OrgRoleFilterView)sessionWrapper.getAttribute("view.orgrole_filter");
		   		
		   	WPopupMenu menu=(WPopupMenu)ce.getSource();			
			int requestIndex = Integer.parseInt(menu.getDescription());		
			
			OrgRole selectedRole = (OrgRole) super.getResultsTableModel().get(requestIndex);			

			BusinessUnit bu = selectedRole.getBusinessUnit();
			BusinessUnit parentOrganization = null;
			
			// if the role does not have a business unit or is a system administrator role the search is performed without a scope
			if(null == bu || selectedRole.isSystemAdminRole()){
				parentOrganization = null;
			}
			// This role is a regular org role, the search is restricted to the business unit's organization
			else{
				parentOrganization = bu.getParentOrganization();
			}
		   	
		   	// Create a person filter  with the search scope
		   	PersonFilterView personView = new PersonFilterView(sessionWrapper,locale, "ROLE_MEMBER_ADD",parentOrganization);
		   	
		   	personView.setTitle(null,"MANAGE_ROLES","ROLE_ADD_USER_MEMBERS");
		   	personView.setInstructionKey("ROLE_MEMBERS_SEARCH");
		   	// The role name is HTML-escaped before it goes into the instruction text.
		   	personView.setInstructionArgs(new String[]{ NLSUtils.escapeHtml(selectedRole.getName()),
		   											NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")
		   											});
                    
		   	personView.setFindListener(new RoleMembersPersonFilterFindListener(new HashSet(), personView, selectedRole));
           
			personView.setHelpKey("roleMemberUserSelectAdd");

			view.setSessionWrapper(sessionWrapper);
			
			// Pass the return context into the submit listener
			OrgRoleMembershipSubmitListener listener = 
				new OrgRoleMembershipSubmitListener(selectedRole,"/jsp/role/orgrole_filter.jsp");
			
			personView.setSelectCommandInfos(listener, listener);
			
			personView.getResultsView().setSelectionMode("multiple");
			
			// Complete the construction		
			personView.doFinalSetup();
		
			//Clears formatting
			personView.clearPage();
			
			// Set the view
			personView.set();
			
			// Set the forward
			super.setForward(ce,personView.getUrl());
			return;
    	}catch (ITIMUIException e){
    		// Remove the state we stored
    		sessionWrapper.popState();
    		// Just re-throw
    		throw e;            
    	}
	}
	
	/*
	 * Add role as members
	 */
	 private void addRoleMembers(CommandEvent ce) throws ITIMUIException{
		// Save the current state in the session wrapper - we must support a return without OK
    	sessionWrapper.pushState();
    	// As in addMembers, a failure pops the pushed state before rethrowing.
    	try{
			WPopupMenu menu=(WPopupMenu)ce.getSource();			
			int requestIndex = Integer.parseInt(menu.getDescription());	
			OrgRole selectedRole = (OrgRole) super.getResultsTableModel().get(requestIndex);			
				
			OrgRoleMemberRoleFilterView filterView = new OrgRoleMemberRoleFilterView(sessionWrapper,locale);
			filterView.setTitle(null,"MANAGE_ROLES","ROLE_ADD_ROLE_MEMBERS");
			filterView.setHelpKey(HELP_KEY_ROLE_MEMBER_ROLE_SELECT_ADD);
			filterView.setInstructionKey(NLSUtils.getInstruction(locale, "ROLE_ROLEMEMBERS_SEARCH"));
			filterView.setInstructionArgs(new String[]{
					NLSUtils.escapeHtml(selectedRole.getName()),
					NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")
			});
			filterView.setFindListener(
				new OrgRoleFilterFindMemberRoleListener(filterView,selectedRole));
			filterView.getResultsView().setSelectionMode("multiple");
			
			OrgRoleSelectMemberRoleListener listener = 
				new OrgRoleSelectMemberRoleListener(selectedRole,"/jsp/role/orgrole_filter.jsp");
			
			filterView.setSelectCommandInfos(listener, listener);
			filterView.getResultsView().setInstructionKey(NLSUtils.getInstruction(locale, "ROLE_MEMBER_ROLE_ADD"));
	
			HyperlinkTableCell[] linkCells = new HyperlinkTableCell[3];
			ItimExtendedTableModel resultTableModel = filterView.getResultsView().getTableModel();
			String filterViewUrl = filterView.getUrl();
	
			// Only index 2 of the three cells is set. So only the third result column renders as a
			// hyperlink, and the other entries stay null.
			linkCells[2] = new HyperlinkTableCell(new OrgRoleContainerInfoListener(resultTableModel, filterViewUrl));
	
			filterView.getResultsView().setHyperlinkCells(linkCells);		
			
			filterView.clearPage();
			
			// Complete the construction
			filterView.doFinalSetup();
			// No role operator is displayed on the role hierarchy
			filterView.setOperatorVisible(false);
			filterView.set();
			
			// Forward
			super.setForward(ce, "/jsp/role/orgrole_member_role_filter.jsp");
			return;
    	}catch (ITIMUIException e){
    		// Remove the state we stored
    		sessionWrapper.popState();
    		// Just re-throw
    		throw e;            
    	}
	}
	
	 /**
	     * Sets the forward for a viewMembers command.
	     * <p/>
	     * @param ce The event that triggered this action
	     * @throws ITIMUIException
	     */
    private void viewMembers(CommandEvent ce, int selectedType)  throws ITIMUIException {
    	// The state pushed here is popped by close(), which returns to the filter page.
    	sessionWrapper.pushState();

    	WPopupMenu menu=(WPopupMenu)ce.getSource();
		int requestIndex = Integer.parseInt(menu.getDescription());
		
		//Select the role from the result table
		ItimExtendedTableModel resultsTableModel=super.getResultsTableModel();		
		OrgRole selectedRole=(OrgRole)resultsTableModel.get(requestIndex); 
    	
        OrgRoleMembershipView view = new OrgRoleMembershipView(sessionWrapper,locale, selectedRole,selectedType);

        view.clearPage();
        
        // Complete the construction
        view.doFinalSetup();

        // Set the view
        view.set();

        // Forward
        super.setForward(ce,view.getUrl());
    }
    
    /**
     * Closes the modal dialog.
     * <p/>
     * @param ce The event that invoked this activity.
     */
    private void close(CommandEvent ce)
    {
        // Deactivate any attached sub-views
        if (policiesView != null){
        	
        	// Unset the panes
        	policiesView.unSet();
        }
    	
    	// Return back to state
        sessionWrapper.popState();

        // Forward
        super.setForward(ce,"/jsp/role/orgrole_filter.jsp");
    }
    
	/**
	 * bulkEnableRoleAccess(s)
	 * 
	 * @param ce
	 *            The event that generated the request
	 * @exception ITIMUIException
	 *                If there is a UI exception during the processing of the
	 *                event.
	 */
	private void bulkEnableRoleAccess(CommandEvent ce) throws ITIMUIException {
			
    	ce.getSource();
    	
		List<OrgRole> selectedRoles;
		
    	//Just enable if the selected entry is disabled. Enabled entries should be filtered out.
		//If none of the selected entries are disabled, show info that there is nothing to enable.
    	selectedRoles = super.getSelectedResultsList(sessionWrapper);
    	
    	// After this filter every remaining role is disabled. So disabledRoleCount below ends
    	// equal to the list size, and zero means the selection held nothing to enable.
    	List<OrgRole> filteredList = removeRolesWithInvalidAccessStatus(selectedRoles,true);
		
		//split into roles the user may and may not change
		List<OrgRole> unauthorizedRoleList = new LinkedList<OrgRole>();
		List<String> unauthorizedRoleNameList = new LinkedList<String>();
		
		List<OrgRole> authorizedRoleList = new LinkedList<OrgRole>();
		List<String> authorizedRoleNameList = new LinkedList<String>();			
    	
		OrgRole orgRole = null;
		int disabledRoleCount=0;		
		for(Iterator it = filteredList.iterator(); it.hasNext(); ){
			orgRole = (OrgRole)it.next();
			if(!orgRole.isAccess()) {
				//count the disabled entries
				disabledRoleCount++;
			}
			
			//role must be changeable and enable/disable access allowed
			if(orgRole.isChangeAllowed() && orgRole.isChangeAccessStatusAllowed()){
				authorizedRoleList.add(orgRole);
				authorizedRoleNameList.add(orgRole.getName());
			}
			else
			{
				unauthorizedRoleList.add(orgRole);
				unauthorizedRoleNameList.add(orgRole.getName());
			}
			
		}
		
		// Task and type names are localized once and serve as insets for every message below.
		String taskName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "BULK_ENABLE_ACCESS");
		String typeName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ROLES_LOWER_CASE");
		String messageKey = null;
		String insets[] = null;		
		
		//collect all the errors -> non authorized, nothing to enable
		if( disabledRoleCount==0 ){	
				
				// An empty selection to enable is reported on the filter page's message box rather
				// than thrown. No forward is set.
				messageKey = "ERROR_BULK_ACCESS_NOTHING_TO_ENABLE";
				insets = new String[]{typeName};
				
			MessageInfo nothingToEnable = new MessageInfo(locale, messageKey,
					UIMessageResources.class.getName(), getTmsId(messageKey),
					3,
					0, insets, false);

			meesageBox.addMessage(nothingToEnable);
		}
		else{
		
				// Every remaining role is unauthorized, so no view is shown. The error names the
				// task and the type.
				if (authorizedRoleList.size() == 0) {
					insets = new String[]{taskName, typeName};
					throw new ITIMUIException("ERROR_BULK_ACCESS_NOT_AUTHORIZED_ALL", insets );
				}
				BulkEnableRoleAccessView view = bulkEnableRoleAccess(authorizedRoleList);
				if (view != null) {
					view.clearPage();
				}
				view.set();
				
				//warn the user about the unauthorized entries that are being ignored
				if (unauthorizedRoleNameList.size() > 0) {

					messageKey = null;
					// Ten or fewer names are listed, more are given as a count, in step with
					// getInset. Example: 12 unauthorized roles give the NUMBER key with the inset
					// "12". 3 roles give the ITEMS key with a bullet list of the 3 names.
					if (unauthorizedRoleNameList.size() <= 10)
							messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ITEMS";
						else
							messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_NUMBER";

					String inset = getInset(unauthorizedRoleNameList);
					insets = new String[] { taskName, typeName, inset };

					// The filter page's box stops consuming, so the warning about the ignored
					// roles renders on the confirmation view set as producer below.
					if (meesageBox != null) {
						super.removeConsumer(meesageBox);
					}
					view.setMessageProducer(this); // View will render messages
					addMessageInfoForException(new ITIMUIException(messageKey,
							insets), locale);
				}

				// Hand off to the modal confirmation view
				super.setForward(ce, view.getUrl());
		}
	}
	
	/**
	 * bulkDisableRoleAccess(s)
	 * 
	 * @param ce
	 *            The event that generated the request
	 * @exception ITIMUIException
	 *                If there is a UI exception during the processing of the
	 *                event.
	 */
	private void bulkDisableRoleAccess(CommandEvent ce) throws ITIMUIException {
			
    	ce.getSource();
    	
		List<OrgRole> selectedRoles;
		
    	//Just disable if the selected entry is enabled. Disabled entries should be filtered out.
		//If none of the selected entries are enabled, show info that there is nothing to disable.
    	selectedRoles = super.getSelectedResultsList(sessionWrapper);
    	// Passing false drops roles that are already disabled. Every remaining role is enabled, so
    	// enabledRoleCount below ends equal to the list size.
    	List filteredList = removeRolesWithInvalidAccessStatus(selectedRoles,false);
		
		//split into roles the user may and may not change
		List<OrgRole> unauthorizedRoleList = new LinkedList<OrgRole>();
		List<String> unauthorizedRoleNameList = new LinkedList<String>();
		
		List<OrgRole> authorizedRoleList = new LinkedList<OrgRole>();
		List<String> authorizedRoleNameList = new LinkedList<String>();
		OrgRole orgRole = null;		
		int enabledRoleCount=0;
		for(Iterator it = filteredList.iterator(); it.hasNext(); ){
			orgRole = (OrgRole)it.next();
			if(orgRole.isAccess()) {
				//count the enabled entries
				enabledRoleCount++;
			}
			
			//role must be changeable and enable/disable access allowed
			if(orgRole.isChangeAllowed() && orgRole.isChangeAccessStatusAllowed()){
				authorizedRoleList.add(orgRole);
				authorizedRoleNameList.add(orgRole.getName());
			}
			else
			{
				unauthorizedRoleList.add(orgRole);
				unauthorizedRoleNameList.add(orgRole.getName());
			}
		}
		
		String taskName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "BULK_DISABLE_ACCESS");
		String typeName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ROLES_LOWER_CASE");
		String messageKey = null;
		String insets[] = null;		
		
		//collect all the errors -> non authorized, nothing to disable
		if( enabledRoleCount==0 ){	
				
				// As with enabling, nothing to disable is reported on the filter page's box and no
				// forward is set.
				messageKey = "ERROR_BULK_ACCESS_NOTHING_TO_DISABLE";
				insets = new String[]{typeName};
				
			MessageInfo nothingToDisable = new MessageInfo(locale, messageKey,
					UIMessageResources.class.getName(), getTmsId(messageKey),
					3,
					0, insets, false);

			meesageBox.addMessage(nothingToDisable);
		}
		else{
		
				// Every remaining role is unauthorized, so no view is shown. The error names the
				// task and the type.
				if (authorizedRoleList.size() == 0) {
					insets = new String[]{taskName, typeName};
					throw new ITIMUIException("ERROR_BULK_ACCESS_NOT_AUTHORIZED_ALL", insets );
				}
					
				//only perform this command on authorized entries
				ConfirmationView view = bulkDisableRoleAccess(authorizedRoleList,authorizedRoleNameList);
				if (view != null) {
					view.clearPage();
					view.set();
					
					//warn the user about the unauthorized entries that are being ignored
					if (unauthorizedRoleNameList.size() != 0) {

						// Same threshold as getInset: up to ten names use the ITEMS key, more use
						// the NUMBER key.
						if (unauthorizedRoleNameList.size() <= 10)
							messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ITEMS";
						else
							messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_NUMBER";
						String inset = getInset(unauthorizedRoleNameList);
						insets = new String[] { taskName, typeName, inset };

						if (meesageBox != null) {
							super.removeConsumer(meesageBox);
						}
						view.setMessageProducer(this); // View will render messages
						addMessageInfoForException(new ITIMUIException(messageKey,
								insets), locale);
					}
					// Hand off to the modal confirmation view
					super.setForward(ce, view.getUrl());
				}
		}
	}
    
    /** Performs a managePolicies command
	 * <p/>
	 * @param ce The event that triggered this action
    */
    private void managePolicies(CommandEvent ce)
    {
        // Get the trigger context associated with the event
        TriggerContext tc = ce.getTriggerContext();

        // Extract the locale from the trigger context 
        Locale locale = tc.getLocale();
        
        // When no task was launched, a warning is shown only if the property forbids relaunching
        // an active task.
        try
        {
        	
        	//Attempt to fire up this task if there is not one already associated with this org role
        	if(launchResourceTask(ce)){
        		// Forward to the loading page while the task is launched
            	String loadingUrl = "/jsp/common/loading_no_refresh.jsp"; //$NON-NLS-1$
            	// A new task was launched, so a loading page is shown while the console opens it.
            	setForward(ce, loadingUrl);
        	}
        	//The task is already running and we are not going to launch another one. 
        	else if(!UI_ALLOW_LAUNCHING_NEW_TASK_WITHOUT_WARNING_FOR_ACTIVE_TASK){
        		// Display a message indicating that a task is already running
        		displayAlreadyActiveMessage(locale, "MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES");
        	}
        }
        catch(ITIMUIException e)
        {
            // Forward the exception to the error page
            forwardToErrorPage(ce,e);
        }
    }
    /**
     * Displays a message that the specified task has already been launched.
     * 
     * @param locale
     * @param taskId
     */
    protected void displayAlreadyActiveMessage(Locale locale, String taskId)
    {
        // Get the console from the session
        CctConsole console = (CctConsole)sessionWrapper.getSession().getAttribute("console.page");
                
        // Determine the portfolio key for the specified task id
        String portfolioKey = PSUtils.getTaskPortfolioKey(console,taskId);
        
        // Deliver the message into the message box
        meesageBox.addMessage(new MessageInfo(locale,"RESOURCE_TASK_ALREADY_LAUNCHED",UIMessageResources.class.getName(),super.getTmsId("RESOURCE_TASK_ALREADY_LAUNCHED"),2,0,new String[]{NLSUtils.getPortfolio(locale, portfolioKey)},false));

    }
    
    /**
     * Lauch the specified resource task. If a new window is launched, the method returns
     * true. Otherwise, the method returns false.
     * <p/>
     * @param ce The event that triggered this activity
     * @return true if a new task was launched, otherwise, false.
     * @throws ITIMUIException If there is a UI exception while launching the task
     */
    private boolean launchResourceTask(CommandEvent ce) throws ITIMUIException {
    	
    	boolean taskLaunched = false;
    	
		String taskId = "MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES";
				
		// Get the console from the session
		CctConsole console = (CctConsole)sessionWrapper.getSession().getAttribute("console.page");
        
        // Determine whether this task has already been launched
        if (PSUtils.isTaskLaunched(console, taskId)){
        	// The task is already running. The result stays false unless the property allows a
        	// relaunch and a taskbar button for this task ID is found.
        	taskLaunched = false;
        	
        	//Launch a new task without a warning, since the user has set this property
        	if(UI_ALLOW_LAUNCHING_NEW_TASK_WITHOUT_WARNING_FOR_ACTIVE_TASK){
        		  
        		  ICctTaskInfo selectedTaskInfo = PSUtils.findTaskInfoForId(console,taskId);
        		   
        		  WccTaskbar taskbar = console.getConsoleTaskbar();
        		  
        		  // Without a taskbar no button can match, and the method returns false.
        		  if (taskbar != null)
        		  {
        		   // Get the taskbar buttons and iterate through them
        		   WccTaskButtonRow buttonRow = taskbar.getTaskButtonRow();
        		   int buttonCount = buttonRow.getButtonCount();
        		   for (int i = 0; i < buttonCount; i++)
        		   {
        		    // Get each task button and its associated task context
        		    WccTaskbarButton button = buttonRow.getButton(i);
        		    IWccContext context = button.getContext();
        		    CctTaskContext buttonTaskContext = (CctTaskContext)context.get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
        		    
        		    // Get the task info for the button task context and compare it to the 
        		    // task info for the specified task id
        		    ICctTaskInfo taskInfo = buttonTaskContext.getTaskInfo();
        		    // Buttons are matched by task ID, and the loop stops at the first match.
        		    if (selectedTaskInfo.getID().equals(taskInfo.getID()))
        		    {
        		     // At this point we know we have the correct taskbar button, so we need to:
        		     // - mark it as selected
        		     // - tell the taskbar that it needs to be refreshed when it is rendered
        		     //   (this will force the newly selected button to be displayed as selected
        		     //   in the taskbar UI)
        		     // - close the original task
        		     // - launch the new task instance
        		     button.setSelected(true);
        		     // The session wrapper bound to the trigger context is destroyed before the
        		     // old task closes. launchNewTask then creates a fresh wrapper for the new
        		     // instance.
        		     buttonRow.setDirty(true);
        		     
        		     //Destroy the session wrapper from the context here
        		     SessionWrapperUtils.destroySessionWrapper(ce.getTriggerContext());
        			// Close the currently open task
        		     closeTask(ce);	
        		     launchNewTask(ce, console, taskId);
        		     taskLaunched = true;
        		     break;
        		    }
        		   }
        		  }
        	}
        	
        }
        else{
        	launchNewTask(ce, console, taskId);
        	taskLaunched = true;
        }
    
        return taskLaunched;
    }
	/**
	 * Launches the specified task for the role selected in the popup menu.
	 * @param ce
	 */
	private void launchNewTask(CommandEvent ce, CctConsole console, String taskId)
		throws ITIMUIException {

	      // An existing context for the task ID is reused. Only the first time is a new one built,
	      // with the locale of the event.
	      CctTaskContext context = PSUtils.findTaskContextForId(console,taskId);
	      
	      //  null if this is the first time the task has ever been launched
	      if(context == null)
	      {
		      ICctTaskInfo taskInfo = PSUtils.findTaskInfoForId(console,taskId);
	
		      TriggerContext triggerCtx = ce.getTriggerContext();
		      Locale locale = triggerCtx.getLocale();
		      
		      context = new CctTaskContext(taskInfo,locale);
	      }
	      
		console.launchTask(context);  		
		
		//Retrieve the selected org role.
		WPopupMenu menu=(WPopupMenu)ce.getSource();
		// The role comes from the popup menu's row index, so this command must come from a
		// WPopupMenu.
		int requestIndex = Integer.parseInt(menu.getDescription());
		OrgRole selectedRole=(OrgRole) super.getResultsTableModel().get(requestIndex);
		
		//Put the selected role in a list
		ArrayList resourceList = new ArrayList(1);
		resourceList.add(selectedRole);
		
        // The handler is cast to IResourceListener below. It gets its own session wrapper, created
        // from the trigger context, separate from this listener's wrapper.
        ITIMUIBase taskHandler = new ProvisioningPolicyActionListener();
        
        SessionWrapper taskSessionWrapper = SessionWrapperUtils.createSessionWrapper(ce.getTriggerContext());
        
        // Set the session wrapper into the handler and initialize the handler
        taskHandler.setSessionWrapper(taskSessionWrapper);
        
        ResourceListenerLauncherView launcherView = 
        	new ResourceListenerLauncherView(taskSessionWrapper,context,(IResourceListener)taskHandler,ce,resourceList);
        
        launcherView.prepareTaskContext();
        
        launcherView.set();						
	}
	
	/**
	 * Creates attribute permissions which give rw to the general form attributes.
	 * 
	 * @return the attribute permissions
	 */
	protected HashMap<String,String> getAttributePermissions() throws ITIMUIException {
		
		//retrieve role form template
		String formTemplate = OrgRoleListenerUtils.getRoleFormTemplate(sessionWrapper.getSession(), locale);
		
		//load the role form xml
		PageFactory pageFactory = new PageFactory();   					
    	Page page = pageFactory.loadDocument(formTemplate);		
			
		//retrieve general tab attribute
    	Vector<String> attributes = OrgRoleListenerUtils.getRoleGeneralFormAttributeNames(page); 
    	
		//create permissions, all are rw
		HashMap<String,String> attributePermissions = new HashMap<String,String>(); 			
		String permission = "rw";
		// Every attribute named on the general tab maps to "rw". Example: two attribute names give
		// a map of two entries, both "rw". A repeated name collapses into one entry.
		for (String attributeName : attributes)
		{
			attributePermissions.put(attributeName, permission);
		}
			
		return attributePermissions;
	}

	/**
	 * removes any entries from list that match with accessStatus
	 * 
	 * @param list - List to filter
	 * @param isAccessEnabled - access status of items to remove
	 * @return a new list with removed entries
	 */
	private List removeRolesWithInvalidAccessStatus(List list, boolean isAccessEnabled){
		// Always returns a new list, empty for null or empty input. The input list is left
		// unchanged.
		List filteredList = new LinkedList();
		if(list!=null && !list.isEmpty()){
			for(Iterator it = list.iterator(); it.hasNext(); ){
				OrgRole orgRole = (OrgRole)it.next();
				// Keeps only roles whose access flag differs from isAccessEnabled. Passing true
				// drops the enabled roles and keeps the disabled ones for an enable request.
				// Example: flags [true, false, false] with true give the two roles flagged false.
				if(orgRole.isAccess()!=isAccessEnabled)
					filteredList.add(orgRole);
			}
		}
		return filteredList;
	}
	
    /**
     * return the number of names if roleNameList.size()>10, a bullet list of the names if
     * it is not empty, otherwise ""
     * @param roleNameList list of role names
     */
    private String getInset(List roleNameList){
    	String inset = "";
    	// More than ten names become their count, so 11 names give "11". One to ten names give an
    	// HTML bullet list, and an empty list gives "". The limit must match the ITEMS/NUMBER key
    	// choice made by the callers.
    	if(roleNameList.size()>10){
    		inset = String.valueOf(roleNameList.size());
    	}else if(roleNameList != null && roleNameList.size() > 0) {
    		inset = JspUtils.createBulletListHTML(roleNameList);
    	}
    	return inset;
    }
    
}
