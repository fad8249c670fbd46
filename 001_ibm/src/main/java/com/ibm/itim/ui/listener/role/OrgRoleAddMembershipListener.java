package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.view.role.OrgRoleCreateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The listener for the Add link on the Membership step in the Create Role wizard
 */
public class OrgRoleAddMembershipListener extends ITIMListener
{
	// java standard facilities
	private static Logger logger = Logger.getLogger( OrgRoleAddMembershipListener.class.getPackage()
			.getName() );
	
	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Industries 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	// the OrgRoleCreateView object
	private OrgRoleCreateView view = null;
	
	/**
	 * currently the schedule is at substep 0.
	 */
	public static final int ROLE_MEMBERSHIP_SCHEDULE_SUBSTEP = 0;
	public static final int ROLE_MEMBERSHIP_STEP = 3;
	public static final int ROLE_MEMBERSHIP_SCHEDULE_STEP = 4;
	
	/**
	 * Constructor
	 */
	public OrgRoleAddMembershipListener(OrgRoleCreateView view )
	{
		this.view = view;
	}

	/**
	 * The commandPerformed method for OrgRoleAddMembership
	 */
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed( ce );
		String commandName = ce.getCommandName();
		try
		{
			//add link
			if ( "name_add_person".equals( commandName ) )
			{
				addMembers( ce );
			}
			//remove all selected members
			//these are removed from both the model and the view
			else if ( "name_remove".equals( commandName ) )
			{
				removeMembers( ce );
			}
		} 
		catch ( ITIMUIException uie )
		{
			logger.log( Level.SEVERE, uie.getMessageKey(), uie );
			addMessageInfoForException( uie, locale );
		}
	}
	
	/**
	 * show the PersonFilterView
	 * 
	 * @param ce
	 * @throws ITIMUIException
	 */
	protected void addMembers( CommandEvent ce ) throws ITIMUIException
	{
		sessionWrapper.pushState();//save the configured role
		BusinessUnit bu = view.getRole().getBusinessUnit();
		BusinessUnit parentOrganization = null;
		
		// A role without a business unit gives the filter view a null parent organization.
		if(null != bu)
			parentOrganization = bu.getParentOrganization();
		
		PersonFilterView personFilterView =
				CreatePersonFilterView( parentOrganization );
		
		personFilterView.setTitle(getTitleFromUtils());
		// The current members are copied into a new HashSet. Later edits to the table do not
		// change the set the find listener received.
		personFilterView.setFindListener(
			new RoleMembersPersonFilterFindListener(
				new HashSet(view.getMembershipTableModel().getAllObjects()),
				personFilterView, view.getRole() ) );//finds users and switches to results view for users to add
		
		personFilterView.setInstructionKey( "ROLE_MEMBERS_SEARCH" );
		personFilterView.setInstructionArgs(getInstructionsFromResource());
		
		OrgRoleMembershipAddListener listener =
			new OrgRoleMembershipAddListener( "/jsp/role/orgrole_create.jsp" );
		personFilterView.setHelpKey( "roleMemberUserSelectAdd" );
		// One listener handles both Add and the results-view cancel; both return to the
		// create-role page.
		personFilterView.setSelectCommandInfos( listener, listener );//the add button and results view 'cancel'
		
		personFilterView.doFinalSetup();
		//set the selection mode for the table
		personFilterView.getResultsView().setSelectionMode( "multiple" );
		personFilterView.clearPage();
		personFilterView.set();
		setFwd( ce, personFilterView.getUrl() );
	}
	
	/**
	 * Thin protected wrappers like this and the ones below let a subclass replace each piece of
	 * the setup.
	 */
	protected void setFwd( CommandEvent ce, String url )
	{
		super.setForward( ce, url );
	}
	
	protected String[] getInstructionsFromResource()
	{
		// The role name is HTML-escaped because it is inserted into instruction text.
		return new String[] { NLSUtils.escapeHtml( getRoleName() ),
				NLSUtils.getInstruction( locale, "SEARCH_BEHAVIOR" ) };
	}
	
	protected PersonFilterView CreatePersonFilterView(BusinessUnit parentOrganization)
	{	
		return new PersonFilterView(sessionWrapper, locale,"ROLE_MEMBER_ADD" , parentOrganization);
	}
	
	protected String getTitleFromUtils()
	{
		return NLSUtils.getArrowed(locale, NLSUtils.getPortfolio( locale, "MANAGE_ROLES"),NLSUtils.getPortfolio( locale, "CREATE_ROLE" ),NLSUtils.getTitle( locale, "ROLE_ADD_USER_MEMBERS" ));
	}
	
	/**
	 * used for dynamic instructions
	 * 
	 * @return
	 */
	protected String getRoleName()
	{
		OrgRoleCreateView orgRoleCreateView =
			(OrgRoleCreateView)sessionWrapper.getAttribute( OrgRoleCreateView.ID );
		if ( orgRoleCreateView != null )
		{
			// This is the trimmed text of the role name box. It is an empty string when no create
			// view is in the session.
			return orgRoleCreateView.getRoleNameTextBox().trim();
		}
		return "";
	}

	/**
	 * removes all selected members; if no members remain, hides the schedule substep
	 * and updates the wizard buttons
	 * 
	 * @param ce
	 */
	protected void removeMembers( CommandEvent ce )
	{
		ItimExtendedTableModel tableModel = view.getMembershipTableModel();
		tableModel.removeSelectedModelRows();
		// Once the last member is gone there is nothing to schedule. The schedule substep is
		// hidden, Next is disabled and Finish is enabled. This requires the wizard page to be
		// stored in the session under org_role_create.
		if ( tableModel.getRowCount() == 0 )
		{
			AWPage page = (AWPage)sessionWrapper.getAttribute("org_role_create");
			WWizard createRoleWizard = (WWizard)page
					.findComponentById("idcreaterolewizard");
			
			WWizardStep substep = createRoleWizard.findStepById(
					"wizard_step_role_membership").getSubStepAt(
					ROLE_MEMBERSHIP_SCHEDULE_SUBSTEP);
			// The tab text is cleared as well as the substep being hidden.
			substep.setTabText("");
			substep.setVisible( false );
			createRoleWizard.getInputComponent( "nextStep" ).setEnabled( false );
			createRoleWizard.getInputComponent( "finish" ).setEnabled( true );
		}
		// This runs after every removal, whether or not members remain.
		view.disableButton();
	}
}
