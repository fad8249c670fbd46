package com.ibm.itim.ui.controller;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.UISecurity;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.api.UserChallenges;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.validator.RoleValidator;
import com.ibm.itim.ui.view.system.BannerView;
import com.ibm.psw.cct.config.CctConsoleConfigImpl;
import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctNavigation;
import com.ibm.psw.cct.config.ICctNavigationBase;
import com.ibm.psw.cct.config.ICctNavigationNode;
import com.ibm.psw.cct.config.ICctTaskInfo;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Performs view processing of the PSW CCT configuration data
 *
 */
public class ITIMConsoleConfigImpl extends CctConsoleConfigImpl
{
	
	public static final String COPYRIGHT = 
	    "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006" +
	    " The source code for this program is not published or otherwise divested of its trade secrets," +
	    " irrespective of what has been deposited with the U.S. Copyright Office.";
	
    private static final Logger  LOGGER = 
        Logger.getLogger(ITIMConsoleConfigImpl.class.getPackage().getName());
    
    private AbstractITIMManagerFactory factory = null;
    private HttpSession session = null;
    /**
     * This starting value is always replaced in the constructor by the role read from the session.
     */
    private int userRole = 2;

    /**
     * Creates an instance of this class.
     *
     */
    public ITIMConsoleConfigImpl(AbstractITIMManagerFactory factory, HttpSession session)
    {
        super();
        this.factory = factory;
        this.session = session;
        //get the role of the logged in user
        userRole = UISecurity.getUserRole(this.session);
    }

    /**
     * Update config using external data, then add config to this object.
     * 
     * @param ccConfig
     * @param locale
     * @throws ITIMUIException 
     */
    public void handleAndAddConfig(ICctConfig ccConfig, Locale locale) throws ITIMUIException
    {
        // these methods update the contents of the config before
        // calling addConfig
    	configureBanner(ccConfig);
    	// Welcome flags must be set before configurePersonaViews, which reads them for the to-do
    	// and expired-password tasks. addConfig runs last, so it receives the fully updated
    	// config.
    	configureWelcomePage(ccConfig);
    	configurePasswordTaskName(ccConfig);
    	
    	//now customize the Portfolio Navigation based on the logged in account.  
        configurePersonaViews(ccConfig, locale);
    	
    	//now add the CCT config to this implementation
        super.addConfig(ccConfig);
    }

    /**
     * Configures the view page.
     *
     * @param ccConfig
     */
    public void configureWelcomePage(ICctConfig ccConfig)
    {
    	// Set the welcome task   	
    	String consoleConfigEvent = (String)session.getAttribute("ccevent.key");    	
    	ICctTaskInfo challengeTask = ccConfig.getTask("DEFINE_FORGOTTEN_PASSWORD_QUESTIONS");
    	ICctTaskInfo todoTask = ccConfig.getTask("ADMIN_CONSOLE_VIEW_TODO_LIST");
    	ICctTaskInfo chpassExpTask = ccConfig.getTask("CHANGE_PASSWORD_EXPIRED");
    	ICctTaskInfo forgotPwdTask = ccConfig.getTask("FORGOTTEN_PASSWORD");
    	ICctTaskInfo homeTask = ccConfig.getTask("HOME");
    	     	
    	// An event other than the four listed still removes Home as welcome task without choosing
    	// another. In this branch, flags on the other tasks are left as they were.
    	if (consoleConfigEvent != null) {
    		// Reset the Task               		
    		
			if (consoleConfigEvent.equals("ccevent.todo")) {
				todoTask.setWelcomeTask(true);
			} else if (consoleConfigEvent.equals("ccevent.chresp.change")) {
				challengeTask.setWelcomeTask(true);				
			} else if (consoleConfigEvent.equals("ccevent.chpass.expired")) {
				chpassExpTask.setWelcomeTask(true);				
			} else if (consoleConfigEvent.equals("ccevent.forgot_pwd")) {
				forgotPwdTask.setWelcomeTask(true);				
			}				
			
			//Remove Home task from the welcome page when an event is present
			homeTask.setWelcomeTask(false);       			
    		
    	} else {    		    		
    		// With no event, Home is the only welcome task among these five.
    		challengeTask.setWelcomeTask(false);
    	    todoTask.setWelcomeTask(false);
    	    chpassExpTask.setWelcomeTask(false);
    	    forgotPwdTask.setWelcomeTask(false);
    	    homeTask.setWelcomeTask(true);
    	}
    }

    /**
     * Configures the password task name.
     *
     * @param ccConfig
     * @throws ITIMUIException 
     */
    public void configurePasswordTaskName(ICctConfig ccConfig) throws ITIMUIException
    {
    	//get the system properties
		ItimSystem system = factory.getSystemInstance(session);
	    SystemProperties sysProps = system.getSystemProperties();
	    boolean isEditEnabled = sysProps.isPwdEditAllowed();
        
    	// Only the text key changes; the task remains in the portfolio either way.
    	ICctTaskInfo taskInfo = ccConfig.getTask("CHANGE_OTHERS_PASSWORDS");
        
        //if password edit is enabled, keep with the original display text,
        //otherwise, change the text to "reset others passwords"
        if(isEditEnabled)
        	taskInfo.setTextKey("CHANGE_OTHERS_PASSWORDS");
        else
        	taskInfo.setTextKey("RESET_OTHERS_PASSWORDS");
    }

    /**
     * Configure the banner URL from the UI Configuration properties of this instance.
     *
     * @param ccConfig
     * @throws ITIMUIException 
     */
    public void configureBanner(ICctConfig ccConfig) throws ITIMUIException
    {
    	UIProperties properties = factory.getUIProperties();
    	BannerView view = new BannerView(properties);
    	// The banner view is kept in the session under bannerview.id as well as supplying the
    	// banner URL.
    	session.setAttribute("bannerview.id",view);
    	ccConfig.setBannerURL(view.getBannerURL());
    }
    
    /**
     * CUSTOMIZE the PORTFOLIO PANEL in the application.  This method will remove those Tasks
     * which the current user cannot access from the Admin Console portfolio.
     *
     * @param ccConfig
     * @param locale
     * @throws ITIMUIException 
     */
    public void configurePersonaViews(ICctConfig ccConfig, Locale local) throws ITIMUIException {
    	//Retrieve the tasks applicable for the logged in user
    	ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance(session);
    	
    	//get the current view for the logged in user
    	View currentUserViewableTasks = systemInstance.getViewForLoggedInITIMAccount();
    	
    	//create instance of RoleValidator
        RoleValidator roleValidator = new RoleValidator(userRole);
    	
    	//get portfolio Navigation object.    	
    	ICctNavigation nav = ccConfig.getPortfolioNavigation();
    	
		//get the navigation root and contained child nodes
		ICctNavigationBase navBase = nav.getNavigationRoot();
		
		//get the parent folders/links from this portfolio
	    ICctNavigationNode[] navNodes = navBase.getChildNodes();
		
	    // This becomes true once any top-level or leaf task is kept, and staying false throws
	    // ERROR_NO_TASKS. Nodes skipped by continue do not set it: Home, About when visible to
	    // all, and challenge questions when enabled.
	    boolean hasViewableTask = false;
	    
		for (int i = 0; i < navNodes.length; ++i)
		{
			ICctNavigationNode navNode = navNodes[i];
			ICctTaskInfo taskInfo = navNode.getTask();
			String taskId = taskInfo.getID();
			
			// This is read from the user's view before the special cases below. The
			// challenge-questions case can override it to false.
			boolean isTaskViewable = currentUserViewableTasks.isTaskViewable(taskId);
			
		    //leave the Home task as it is
			if ("HOME".equals(taskId))
				continue;						
			
		    //remove Forget your password task from console if challenges are disabled in system
			if ("DEFINE_FORGOTTEN_PASSWORD_QUESTIONS".equals(taskId)) {
				// When challenges are enabled, the challenge-questions task stays regardless of
				// the view. When they are disabled, it stays only if an authorized child keeps it.
				UserChallenges challenges = factory.getChallenges(session);
			    boolean isChallengeEnabled = challenges.isEnabled();
			    if (isChallengeEnabled)
			    	//Challenges are enabled, skip below steps
			    	continue;
			    else
			    	//set the task to non-viewable
			    	isTaskViewable = false;
			}
			
		    //keep the about panel link if it is visible to everyone
			if ("ABOUT".equals(taskId) && factory.getUIProperties().isAboutPanelVisibleToAll())
				continue;
			
			// A node the user cannot view is still kept if at least one child is authorized for
			// the role. In that case only its non-viewable leaves are removed below.
			if( (isTaskViewable == false) && !(navNode.hasAuthorizedChildNodes(roleValidator)) ) {
					// This task is not authorized for the user and 
					// none of its children are authorized either, 
					// so remove this task from the portfolio				
					navBase.removeChildNode(navNode);
			}	
			
			else {
			   //if current Task has (authorized/accessible) child(ren))
			   if (navNode.hasAuthorizedChildNodes(roleValidator)) {
				   //remove each leaf Task that is not viewable for the user
					ICctNavigationNode[] leafNavNodes = navNode.getChildNodes();
					
					for (int j = 0; j < leafNavNodes.length; ++j)
					{
						ICctNavigationNode leafNavNode = leafNavNodes[j];
						ICctTaskInfo leafTaskInfo = leafNavNode.getTask();
						String leafTaskId = leafTaskInfo.getID();
									
						boolean isLeafTaskViewable = false;
						
						// A to-do list the view forbids leaves hasViewableTask unchanged. The leaf
						// is kept only when it is the welcome task, or when the expired-password
						// task is and the person has to-dos.
						if("ADMIN_CONSOLE_VIEW_TODO_LIST".equals(leafTaskId) && !currentUserViewableTasks.isTaskViewable(leafTaskId)) {
							hasViewableTask |= currentUserViewableTasks.isTaskViewable(leafTaskId);
							//the todo list is kept when it is the welcome task, or when the
							//expired password task is the welcome task and the person has todos
							if ( (ccConfig.getTask("ADMIN_CONSOLE_VIEW_TODO_LIST").isWelcomeTask()))
								isLeafTaskViewable = true;
							else if ( (ccConfig.getTask("CHANGE_PASSWORD_EXPIRED").isWelcomeTask()) && 
										(systemInstance.getCurrentPerson().hasTodos()) )
							isLeafTaskViewable = true;
						} else {
							// Only leaves the view allows count toward hasViewableTask.
							isLeafTaskViewable = currentUserViewableTasks.isTaskViewable(leafTaskId);
							hasViewableTask |= isLeafTaskViewable;
						}
								
						if(!isLeafTaskViewable) {
							navNode.removeChildNode(leafNavNode);														
						}
						else {
						   LOGGER.log(Level.FINEST, "Adding task {0} to the portfolio",leafTaskId);
						}																														
					}			
					
					//when all the specific leaf nodes within task links are removed, remove the parent tree node.
					if (!navNode.hasAuthorizedChildNodes(roleValidator))
							navBase.removeChildNode(navNode);							
				
				}
			   else {
				   // Reaching here means the task itself is viewable, because it has no authorized
				   // children.
				   hasViewableTask = true; //User has at least one viewable task
				   LOGGER.log(Level.FINEST, "Adding task {0} to the portfolio",taskId);
			   	}
			}
	    }
		    
		// If a user has no valid/viewable tasks, throw an error.
		if(!hasViewableTask) {
			// This is thrown after removals have already pruned ccConfig. The exception stops
			// handleAndAddConfig before addConfig runs.
			throw new ITIMUIException("ERROR_NO_TASKS");
		}
    }    
    
}
