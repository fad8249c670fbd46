package com.ibm.itim.ui.common;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.cct.config.ICctConsoleConfig;
import com.ibm.psw.cct.config.ICctNavigation;
import com.ibm.psw.cct.config.ICctNavigationBase;
import com.ibm.psw.cct.config.ICctNavigationNode;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.cct.console.CctPortfolioModel;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.notebook.WNotebookPage;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.Option;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.Skin;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
* This class contains various utility methods.
* 
*/
public class PSUtils {

	public static final String COPYRIGHT ="IBM Confidential " +
			"- OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2004, 2009 " +
			"The source code for this program is not published or " +
			"otherwise divested of its trade secrets, " +
			"irrespective of what has been deposited with the U.S. " +
			"Copyright Office.";

	public static final String ID_WIZARDBUTTON_CANCEL = "exit";

	public static final String ID_WIZARDBUTTON_FINISH = "finish";

	public static final String ID_WIZARDBUTTON_NEXT = "nextStep";

	public static final String ID_WIZARDBUTTON_PREVIOUS = "previousStep";

	public static final String SELECT_MODE_MULTI = "multiple";

	public static final String SELECT_MODE_SINGLE = "single";
	
	public static final String SELECT_MODE_NONE = "no";
	
	public static final int DEFAULT_TABLE_FEATURES_INT = 45;
	
	public static final int TABLE_FEATURES_WITHOUT_PAGING_INT = 41;
	
	public static final String DEFAULT_TABLE_FEATURES = String.valueOf(DEFAULT_TABLE_FEATURES_INT);

	public static final String DEFAULT_WIZARD_FEATURES = String.valueOf(2);
	
	public static final String TABLE_FEATURES_WITHOUT_PAGING = String.valueOf(TABLE_FEATURES_WITHOUT_PAGING_INT);		
	
	public static final String TASKID_PRE_LOGIN = "PRE_LOGIN";
		

	/**
	* Adds a custom message to the page. This method is adjusting the message
	* table that is located there according to the current wizard step that is
	* displayed.
	* 
	* @param	messageInfo	custom message object
	* @param	component	current component
	* @param	offset		offset for wizard steps
	* @return	true if message was added successfully	
	*/	
	public static boolean addMessageToCustomForm(CustomMessageInfo messageInfo, WComponent component, int offset) {

		  // we need the ownerId of the message for later reference
		boolean added = false;
		
		String ownerId = null; 
		WMessageBox messageBox = null;
		
		if (component instanceof WWizard) {
			WWizard wizard = (WWizard) component;
			// get current step of the wizard:
			int stepIndex = wizard.getCurrentStepIndex() - offset;		
			// The message box id is "messagebox.CUSTOM_FORM_LAYOUT" plus the current step index
			// minus offset. For example, step 3 with offset 2 looks up
			// messagebox.CUSTOM_FORM_LAYOUT1.
			ownerId = "CUSTOM_FORM_LAYOUT" + stepIndex;
			messageBox = (WMessageBox) wizard.findComponentById("messagebox." + ownerId);
		}	
		else
			if (component instanceof WNotebook) {
				WNotebook wbook = (WNotebook) component;
				int pageIndex = wbook.getCurrentPageIndex() - offset;
				ownerId = "CUSTOM_FORM_LAYOUT" + pageIndex;
				messageBox = (WMessageBox) wbook.findComponentById("messagebox." + ownerId);
			}
			else {
				AWPage page = (component instanceof AWPage) ? (AWPage) component : component.getAWPage();
				// Components that are neither a wizard nor a notebook always use layout index 0,
				// whatever the offset.
				ownerId = "CUSTOM_FORM_LAYOUT" + 0;
				messageBox = (WMessageBox) page.findComponentById("messagebox." + ownerId);
			}	
	
		// The message id is only set, and true only returned, when a box exists for that index;
		// otherwise the message is dropped and false is returned.
		if (messageBox != null) {
		  messageInfo.setId(ownerId);
		  messageBox.addMessage(messageInfo);		
		  added = true;
		}
		return added;
	}
	
	/**
	 * Removes all messages from the custom message table. Can either be used in the 
	 * non-customer case where the message table is directly embedded on the custom page, 
	 * or in the customer case where individual messages are added via the 
	 * addMessageToCustomForm method.
	 * 
	 * @param	component	current component
	 * @param	offset	offset for wizard steps
	 */
	public static void removeMessageFromCustomForm(WComponent component, int offset) {
		
		String ownerId = null; 
		WMessageBox messageBox = null;
		if (component instanceof WWizard) {
			WWizard wizard = (WWizard) component;
			// Jump through the array of wizard steps
			// and get the right message table according to the index:		
			for (int i = offset; i < wizard.getStepCount() ; ++i) {
				ownerId = "CUSTOM_FORM_LAYOUT" + (i - offset);
				messageBox = (WMessageBox) wizard.findComponentById("messagebox." + ownerId);
				if (null != messageBox)
					messageBox.removeAllMessages();
			}
		} else if (component instanceof WNotebook) {
			WNotebook wbook = (WNotebook) component;
			for (int i = offset; i < wbook.getPageCount() ; ++i) {
				int stepIndex = i - offset;
				ownerId = "CUSTOM_FORM_LAYOUT" + stepIndex;
				messageBox = (WMessageBox) wbook.findComponentById("messagebox." + ownerId);
				if (null != messageBox)
					messageBox.removeAllMessages();
			}
		} else {
			AWPage page = (component instanceof AWPage) ? (AWPage) component : component.getAWPage();
			ownerId = "CUSTOM_FORM_LAYOUT" + 0;
			messageBox = (WMessageBox) page.findComponentById("messagebox." + ownerId);
			if (null != messageBox)
				messageBox.removeAllMessages();	
		}	
	}
	
	/**
	* Adds a custom message to the page. This method is adjusting the message
	* table that is located there according to the current wizard step that is
	* displayed.
	* 
	* @param	locale		Locale
	* @param	messageInfo		message object
	* @param	component	current component
	* @param	offset		offset for wizard steps
	*/
	public static void addMessageToCustomForm(Locale locale, MessageInfo messageInfo, WComponent component, int offset) {
		addMessageToCustomForm(createCustomMessageInfo(messageInfo, locale), component, offset);
	}	
	
	
	/** Removes all rows from a DefaultExtendedTable Model.
	 * @param detm the model 
	 * @return <code>detm</code>, after all the rows have been removed.
	 */
	public static DefaultExtendedTableModel clearTableModel(DefaultExtendedTableModel detm){
		// Models of this subclass are emptied by their own clear method instead of through the
		// data vector.
		if (detm instanceof ItimExtendedTableModel){
			((ItimExtendedTableModel) detm).clear();
		} else {
			// The size is read before clear() so the deleted range can still be reported. An empty
			// model fires no event, since the range would be 0 to -1.
			Vector testv= detm.getDataVector();
			int numRows= testv.size();
			if (numRows > 0){
				testv.clear();
				detm.fireTableRowsDeleted(0, numRows-1);
			}
		}
		return detm;
	}   
	
	
	public static void closeCurrentTask(CommandEvent ce) {
	  WebForward wf = WebForwardFactory.getInstance().getCurrentWebForward((HttpServletRequest) ce.getTriggerContext().getRequest());
	  wf.closeTask(ce);
	}

	
	/**
	  * Checks if a given task is present in the console taskbar.
	  * 
	  * @param	console task console
	  * @param	taskIdToCheck id of the task to look for
	  * @return	true if the task was found in the taskbar, false otherwise
	  */
	 public static boolean isTaskLaunched (CctConsole console, String taskIdToCheck) {	   
	
	 boolean  ret = false;
	 WccTaskbar taskbar = console.getConsoleTaskbar();  
	      
	  // for all buttons, check the task bar:
	  if (taskbar != null) { 
	    for (int i = 0 ; i < taskbar.getTaskbarButtonCount() ; ++i) {
	         IWccContext context = taskbar.getTaskbarButton(i).getContext();
	         // Every taskbar button is expected to carry a task context under this key. A button
	         // without one throws NullPointerException.
	         CctTaskContext taskContext = (CctTaskContext) context.get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT"); 
	      String id = taskContext.getTaskInfo().getID();
	      if (id.equals(taskIdToCheck)) {
	        ret = true;
	        break;
	      }
	    }
	  } 
	  return ret;
	 }

	
	/**
	* Utility method to create a CustomMessageInfo instance.
	* 
	* @param	message		message object to copy text, id and type from
	* @param	locale		locale object
	* @return	CustomMessageInfo object
	*/
	public final static CustomMessageInfo createCustomMessageInfo(MessageInfo message, Locale locale) {
		
		// The resource bundle is always UIMessageResources, whatever bundle the source message
		// came from.
		return new CustomMessageInfo(
				locale, 
				message.getMsgText(),
				UIMessageResources.class.getName(),
				message.getMsgID(),
				message.getMsgType(),
				0,
				null,
				true);
	}
	
	/**
	  * Utility method to create a MessageInfo instance.
	  * 
	  * @param	messageKey			Message key
	  * @param	resourceClass		Resource class used for message lookup
	  * @param	messageType			One of <code>MessageInfo.MSGTYPE_ERROR</code>, 
	  *								<code>MessageInfo.MSGTYPE_WARNING</code>,
	  *								<code>MessageInfo.MSGTYPE_SUCCESS</code>,
	  *								<code>MessageInfo.MSGTYPE_INFO</code>
	  * @param	loc					locale object
	  * @return	MessageInfo object
	  */

	public final static MessageInfo createMessageInfo(String messageKey, Class resourceClass, int messageType, Locale loc) {
		
		// The TMS id is always looked up in UIMessageResources, even when resourceClass names
		// another bundle.
		MessageInfo mi = new MessageInfo(
				loc, 
				messageKey,
				resourceClass.getName(),
				getTmsId(messageKey, loc),
				messageType,
				0,
				null,
				false);
		return mi;
	}
	
	
	/**
	  * Utility method to get the TMS-id from a message.
	  * 
	  * @param	key	Message key
	  * @param	loc	locale object
	  * @return	TMS-id as String
	  */

	public static String getTmsId (String key, Locale loc) {
	 // A null key yields the empty string rather than a lookup.
	 String tmsId = "";
	 if (key != null) {
	   // use the key to get the message
	   String msg = NLSUtils.getLocalizedString(loc, UIMessageResources.class.getName(), key);
	   // the first 10 characters of the message are the TMS id
	   String subStr = msg.substring(0, 10);
	   tmsId = subStr;
	 }
	 return tmsId;
	}

	/* Create a generic TMS message.
	  * 
	  * @param	key	Message key
	  * @param messageType: MessageInfo.MSGTYPE_ERROR / 
	  * 					MessageInfo.MSGTYPE_WARNING / MessageInfo.MSGTYPE_SUCCESS /
	  * 					MessageInfo.MSGTYPE_INFO
	  * @param	insets - variables for message key
	  * @param	theLocale - indicates (language) in which the message will be displayed
	  * @return	MessageInfo - generated instance of MessageInfo.
	  */

		public final static MessageInfo createTMSMessage(final String key, final int messageType, final String[] insets, Locale theLocale) {
				
			MessageInfo mi = new MessageInfo(
					theLocale, 
					key,
					UIMessageResources.class.getName(),
					getTmsId(key, theLocale),
					messageType,
					0,
					insets,
					false);
			return mi;
		}
	
	
	/* Create a TMS error message.
	  * 
	  * @param	key	Message key
	  * @param	theLocale - indicates (language) in which the message will be displayed
	  * @return	MessageInfo - generated instance of MessageInfo.
	  */

		public final static MessageInfo createTMSErrorMessage(final String key, Locale theLocale) {
			
			return createMessageInfo(key, UIMessageResources.class, 1, theLocale);
		}       
	
	/* Create a TMS info message.
	  * 
	  * @param	key	Message key
	  * @param	theLocale - indicates (language) in which the message will be displayed
	  * @return	MessageInfo - generated instance of MessageInfo.
	  */

		public final static MessageInfo createTMSInfoMessage(final String key, Locale theLocale) {
			
			return createMessageInfo(key, UIMessageResources.class, 3, theLocale);
		}       
		
	/* Create a TMS warning message.
	  * 
	  * @param	key	Message key
	  * @param	theLocale - indicates (language) in which the message will be displayed
	  * @return	MessageInfo - generated instance of MessageInfo.
	  */

		public final static MessageInfo createTMSWarningMessage(final String key, Locale theLocale) {
			
			return createMessageInfo(key, UIMessageResources.class, 2, theLocale);
		}

		/*
		 * Get the submit component on the form
		 */
		public static AWInputComponent findSubmitComponent(WForm form, TriggerContext tc) {
		  // initialize variables
		  boolean actionFound = false;
		  String action = null;
	      Object object = null;
		  AWInputComponent component = null;
		  // first step: read hidden field for button name
		  String param = tc.getParameter("wh");
		  // When the hidden field holds "wh", it is treated like a missing value, and the fallback
		  // scan decides the button.
		  if (param != null && ! param.equals("wh")) {
		    // if hidden field runs okay and contains useful information:
		     component = form.getInputComponent(param);
		     if (component != null)
		       actionFound = true;
		  }
		    
		  if (! actionFound) {
		    // second step: (fallback) iterate through all submit elements and 
		    // find out which action was triggered
		    Set components = getInputComponents(form);
		    
		  	Iterator itr = components.iterator();
		    while (itr.hasNext()) {
			   object = itr.next();
		       if (object instanceof WButton || object instanceof WImageButton) {
		         // get the action name
		         if (object instanceof WImageButton
		            || String.valueOf(((AWInputComponent)object).getAttribute("type")).equals("image"))
		           action = ((AWInputComponent)object).getName() + ".x"; //$NON-NLS-1$
		         else
			       action = ((AWInputComponent)object).getName();
		           Enumeration em = tc.getParameterNames();
		           while (em.hasMoreElements()) {
		            String parm = (String) em.nextElement();
		             // Only a non-empty parameter counts as the button that was pressed.
		             if (action.equals(parm) && (tc.getParameter(parm).length() != 0) && ! actionFound) {
					   actionFound = true;
					   component = (AWInputComponent) object;
					   break;
					}
				}
		          if (actionFound)
			        break;
			   }
			}
		  }

		  return component;
		} 

		/** This method returns the task context for the unique task id passed
		 * to it. In order to retrieve the task contexts, it searches in the 
		 * taskbar, looking for the task matching this id. However if the task
		 * is not currently displayed in the taskbar, the function will look at 
		 * the portfolio (even the tasks that were closed).
		 *
		 * The function returns null if there is no existing task with the
		 * provided id in the current session. 
		 * @param console
		 * @param taskId
		 * @return CctTaskContext instance
		 */
		public static CctTaskContext findTaskContextForId(CctConsole console, String taskId){
			CctTaskContext returnContext=null;

			IWccContext currentContext;
			CctTaskContext taskContext;

			//search context for task in the taskbar
			WccTaskbar taskBar = console.getConsoleTaskbar();

			// The taskbar holds open tasks and is searched first. Only when nothing is found there
			// are all portfolio contexts searched, closed tasks included.
			if(taskBar!=null){
				int buttonCount = taskBar.getTaskbarButtonCount();

				// for each button, get the context and compare
				// its task id with the requested one
				for (int i=0; i<buttonCount; i++)
				{
					currentContext = taskBar.getTaskbarButton(i).getContext();
					taskContext= (CctTaskContext)
					currentContext.get
					("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");

					if (taskContext.getTaskInfo().getID().equals(taskId))
					{
						returnContext=taskContext;
						break;
					}
				}
			}

			//search context for task in the portfolio
			if(returnContext==null){

				WccPortfolio portfolio = console.getConsolePortfolio();

				// The cast requires the portfolio model to be a CctPortfolioModel.
				CctPortfolioModel cModel = (CctPortfolioModel)portfolio.getModel();

				// loop for all task contexts
				IWccContext[] allContexts = cModel.getAllTaskContexts();
				// The first matching context is returned; duplicates further on are ignored.
				for (int i=0; i<allContexts.length; i++)
				{
					taskContext = (CctTaskContext) allContexts[i];
					if (taskContext.getTaskInfo().getID().equals(taskId))
					{
						returnContext=taskContext;
						break;
					}
				}
			}
			return returnContext;
		}

		
		
		public static ICctTaskInfo findTaskInfoForId(CctConsole console, String taskId){
			ICctConsoleConfig consoleConfig = console.getConsoleConfig();
			ICctTaskInfo[] allTasks = consoleConfig.getAllTasks();
			int length = allTasks.length;
			ICctTaskInfo taskInfo = null;
			ICctTaskInfo currentTaskInfo = null;
			// The first task with a matching id wins; null is returned if there is none.
			for (int i=0; i<length; i++) {
				currentTaskInfo = allTasks[i];
				if (currentTaskInfo.getID().equals(taskId)) {
					taskInfo = currentTaskInfo;
					break;
				}
			}
			return taskInfo;
		}
		
		
		public static String getTaskPortfolioKey(CctConsole console, String taskId){
			String portfolioKey =null;
			ICctConsoleConfig consoleConfig = console.getConsoleConfig();
			ICctTaskInfo[] allTasks = consoleConfig.getAllTasks();
			int length = allTasks.length;
			ICctTaskInfo currentTask = null;
			for (int i=0; i<length; i++) {
				currentTask = allTasks[i];
				if (currentTask.getID().equals(taskId)) {
					// The portfolio key is the task's text key, and it is null when the id is
					// unknown.
					portfolioKey = currentTask.getTextKey();
					break;
				}
			}
			return portfolioKey;
		}
		

		/**
		 * Builds recursively the tree of all the components contained
		 * in a WContainer.
		 * @param cont the WContainer to find children for
		 * @return the Set of components that are contained in the container
		 */
		public static Set<WComponent> getAllChildComponents(WContainer cont) {
			HashSet<WComponent> all=new HashSet<WComponent>();
			int size=cont.getChildComponentCount();
			for (int i=0; i<size; i++) {
				WComponent current=cont.getChildComponent(i);
				all.add(current);
				// Nested containers are added themselves and then searched recursively. The set
				// collapses duplicates and keeps no order.
				if (current instanceof WContainer) {
					all.addAll(getAllChildComponents((WContainer)current));
				}
			}
			return all;
		}
		
		/**
		 * Returns the URL of the task that is currently displayed in the console
		 * canvas.
		 * 
		 * @param request
		 * @return the current URL of the task, without the context path
		 */
		
		public static String getCurrentUrl (HttpServletRequest request) {
			  CctConsole console = (CctConsole) request.getSession().getAttribute("console.page");
			  IWccContext context = console.getConsoleCanvas().getContext();
			  String taskUrl = (String) context.get("canvas.task_url");
			  // The context path is cut off by length, so the task URL has to start with it. For
			  // example, "/app/task/x" with context path "/app" gives "/task/x".
			  return taskUrl.substring(request.getContextPath().length());
		}
			
		public static String getCurrentTaskId(HttpSession session){
		  String taskId = null;
		  CctConsole tmp = (CctConsole) session.getAttribute("console.page");
		  // Without a console in the session no one is logged in yet, so the pre-login id is
		  // returned. A missing canvas or context is logged and gives the same id.
		  if (tmp==null)
		  	taskId=TASKID_PRE_LOGIN;
		  else {
		  WccCanvas canvas=tmp.getConsoleCanvas();
		  if (canvas==null){
		  	System.out.println("*** canvas is null "+getSessionStatus(session));
		  	return TASKID_PRE_LOGIN;
		  }
		  IWccContext context = canvas.getContext();
		  if (context==null){
		  	System.out.println("***  context is null "+ getSessionStatus(session));
		  	return TASKID_PRE_LOGIN;
		  }

		  CctTaskContext taskContext = (CctTaskContext) context.get ("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
		  taskId = getTaskIdFromContext(taskContext);
		  }
		  return taskId;

		}
		
		/**
		 * This builds a text used only in the log lines above.
		 */
		private static String getSessionStatus(HttpSession session){
			StringBuffer result=new StringBuffer("** Session status:");
			boolean newSession= session.isNew();
			result.append(newSession?"NEW SESSION":"OLD SESSION").append("  ");
			Date date= new Date (session.getCreationTime());
			result.append("  **Creation time: ").append(date.toString());
			date= new Date (session.getLastAccessedTime());
			result.append("  **Last accessed: ").append(date.toString());
			return result.toString();
		}
		
		/**
		 * Gets all the AWInputComponent contained in a WContainer recursively
		 * @param cont the WContainer to get children components for
		 * @return the set of all the components contained in the container of type AWInputComponent
		 */

		public static Set<AWInputComponent> getInputComponents(WContainer cont){
			HashSet<AWInputComponent> components=new HashSet<AWInputComponent>();
			int size=cont.getChildComponentCount();
			for (int i=0; i<size; i++) {
				WComponent comp=cont.getChildComponent(i);
				// A child that is both a container and an input component contributes its
				// descendants and itself.
				if (comp instanceof WContainer) {
					components.addAll(getInputComponents((WContainer)comp));
				}
				if (comp instanceof AWInputComponent) {
					components.add((AWInputComponent)comp);
				}
			}
			return components;
		}
		
		/**
		 * Finds an AWInputComponent given its name and the WContainer it is contained in 
		 * @param container the container where the component should be found
		 * @param name the name of the component named "getName()". Must not be empty.
		 * @return the first AWInputComponent AWInputComponent(recursive search) named getName()==name,
		 * or null if none is found.
		 */
		public static AWInputComponent findInputComponentByName(WContainer container, String name){
			AWInputComponent aw=null;
			int numComponents=container.getChildComponentCount();
			for (int i=0; i<numComponents; i++) {
				WComponent comp=container.getChildComponent(i);
				// A direct child with the name is taken before anything nested inside it. A null
				// name throws NullPointerException.
				if (comp instanceof AWInputComponent && name.equals(((AWInputComponent)comp).getName())){
					aw=(AWInputComponent)comp;
					break;
				}
				if (comp instanceof WContainer) {
					aw=findInputComponentByName((WContainer)comp, name);
					if (aw!=null) 
						break;
				}
			}
			return aw;
		}
		
		/** 
	     * Returns the WTable component identified by its table ID.
	     * @param _oCommandEvent the current command event.
	     * @param tableName The unique name of the table to retrieve.
	     * @return The table corresponding to the specified table ID.
	    **/
		public static WTable getTable(CommandEvent _oCommandEvent, final String tableName) {
	        Object source = _oCommandEvent.getSource();
	        // The event source has to be a WContainer for this cast, and the table is searched on
	        // its whole page.
	        AWPage oPage_ = ((WContainer)source).getAWPage();
	        WTable oTable_ = (WTable) oPage_.findComponentById(tableName);
	        return oTable_;
		}

		
		public static String getTaskIdFromContext(CctTaskContext taskContext) {
			return taskContext.getTaskInfo().getID();
		}
		
		/**
	     * Removes all selected rows from the model; this is done by removing
	     * the model rows in reverse order.
	     * @param <code>table</code> - target table model
	     **/
		public static void removeSelectedRows(final DefaultExtendedTableModel table){
			int rosteraccounts[]=table.getSelectedModelRows();
	    	// Rows are removed from the last selected index back to the first, so each removal
	    	// leaves the indexes still to be removed unchanged, as long as the array is ascending.
	    	// For a selection {1, 3}, row 3 goes first and then row 1; removing row 1 first would
	    	// move the old row 3 to index 2.
	    	for(int i=rosteraccounts.length;i>0;i--){
				table.removeRow(rosteraccounts[i-1]);
	    	}
		}
		
		/**
	     * Removes all selected rows from the model; this is done by removing
	     * the model rows in reverse order. Also, clears all selections prior to deletion.
		 * @param <code>table</code> - target table model
		 * @param <code>ac</code>- AContext
	    **/
		
		public static void removeSelectedRows(final DefaultExtendedTableModel table, AContext ac) {
			// The selected indexes are read before clearSelection, because after the selection is
			// cleared they could no longer be read from the model.
			int rosteraccounts[] = table.getSelectedModelRows();
			table.clearSelection(ac);
	    	for(int i = rosteraccounts.length; i > 0; i--){
				table.removeRow(rosteraccounts[i-1]);
	    	}
		}
		
		/**
		 * Sets the font-size to a certain class of components
		 * 
		 * @param skin
		 * @param styleName Class object that is to be styled
		 * @param id style id
		 * @param fontsize font size for css
		 */
		
		
		public static void setFontSize(Skin skin, Class styleName, String id, String fontsize) {
			
			
			// get style info of the given class
			AStyleInfo style = skin.getStyleInfo(styleName);		
			// set font size
			style.setStyleValue(id, "font-size", fontsize);			
			// set the new style info (stored in skin) 
			skin.setStyleInfo(styleName, style);
		}

		/**
		 * Returns <code>true</code> if <code>tableModel</code> contains the 
		 * <code>value<code> value in column <code>colIdx</code>, <code>false</code> otherwise.
		 * @param tableModel
		 * @param value
		 * @param colIdx
		 * @return <code>true</code> if <code>tableModel</code> contains the 
		 * <code>value<code> value in column <code>colIdx</code>, <code>false</code> otherwise.
		 */
		
		public static boolean tableModelContains(DefaultExtendedTableModel tableModel,Object value,  int colIdx) {
			boolean contains = false;
			
			
			int rowCount = tableModel.getRowCount();
			
			for (int i=0;i<rowCount;i++) {
				// The call is made on value, so a null value throws NullPointerException even when
				// the column holds nulls.
				if (value.equals(tableModel.getValueAt(i, colIdx))) {
					contains = true;
					break;
				}
			}
			
			return contains;
			
		}

		/**
		 * Finds the WNotebook containing the specified local page within the 
		 * specified page
		 * @param page    component page or WContainer containing the component page
		 * @param npage   local WNotebookPage
		 * @return the containing WNotebook or null
		 */
		public static WNotebook findWNotebook(WContainer page, WNotebookPage npage) {
		  WNotebook result = null;
		  // The loop ends as soon as a notebook is found, so the first match in depth-first order
		  // is returned.
		  for (int i=0; (result==null) && (i<page.getChildComponentCount()); i++) {
		    WComponent child = page.getChildComponent(i);
		    // A notebook is a match when the page id can be found inside it.
		    if (child.isOfType(WNotebook.WNOTEBOOK_TYPE)) {
		      if (((WNotebook)child).findComponentById(npage.getID()) != null)
		        result = (WNotebook)child;
		    } else if (child.isOfType(WContainer.WCONTAINER_TYPE)) {
		      result=findWNotebook((WContainer)child, npage);
		    }
		  }
		  return result;
		}

		
		/**
		 * Returns the task title for the current portfolio page that is found
		 * in the console table.
		 * @param request
		 * @return title
		 */

		public static String getTaskTitle(HttpServletRequest request) {
			CctConsole console = (CctConsole) request.getSession().getAttribute("console.page");
			IWccContext context = console.getConsoleCanvas().getContext();
			CctTaskContext taskContext = (CctTaskContext) context.get ("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
			String currentUrl = taskContext.getTaskInfo().getTaskURL();
			ICctConsoleConfig consoleConfig = console.getConsoleConfig();
			ICctNavigation navigation = consoleConfig.getPortfolioNavigation();
			ICctNavigationBase navBase = navigation.getNavigationRoot();	
			ICctNavigationNode taskNode = getLeafNode(navBase, currentUrl);

			String title = "";
			// try to access the portfolio table node  
			if (taskNode!=null) {
				ICctNavigationNode groupNode=(ICctNavigationNode)taskNode.getParent();
				String taskTitle=JspUtils.getPortfolio (request, taskNode.getTask().getTextKey());
				if (groupNode!=null) {
					// show the group title before the task title
					String groupTitle=JspUtils.getPortfolio (request, groupNode.getTask().getTextKey());
					// The group title comes first and the task title second.
					title = JspUtils.getArrowed (request, groupTitle, taskTitle); 
				} else {
					title = taskTitle;
				}
			} else {
				
				// task title of pages that are not in the portfolio
				title = (String) taskContext.get("IWccCanvasProperties.CANVAS_TITLE");		
				String id = taskContext.getTaskInfo().getID();
	            String parentTitle = null;
	            // A task that is not in the portfolio tree takes its parent from the id part
	            // before the first '-'. For example, "abc-2" looks up task "abc". If no such task
	            // exists, the title stays unprefixed.
	            int index = id.indexOf('-');
	            if (index >= 0) {
	                String parentId = id.substring(0, index);
	                ICctTaskInfo info = findTaskInfoForId(console, parentId);
	                if (info != null) {
	                  parentTitle = info.getText(request.getLocale());
	                }
	            }
	            if (parentTitle != null) {
	              title = JspUtils.getArrowed(request, parentTitle, title);
	            }
				
			}		
			return title;
		}

		/**
		 * Finds navigation node in navigation tree using the URL of the task
		 * @param root
		 * @param url
		 * @return the found node, or null if it is not found.
		 */
		public static ICctNavigationNode getLeafNode(ICctNavigationBase root, String url){
			ICctNavigationNode foundNode=null;
			ICctNavigationNode[] allChildren=root.getChildNodes();
			for (int i=0; (foundNode==null)&&(i<allChildren.length); i++){
				ICctNavigationNode currentNode = allChildren[i];
				// Nodes with no task URL are never matched, but their children are still searched.
				if (currentNode.getTask().getTaskURL()!=null
						&& currentNode.getTask().getTaskURL().equals(url)){
					return currentNode;
				}
				// The search is depth first and returns the first node in tree order whose task
				// URL matches.
				if (currentNode.hasChildNodes()){
					foundNode=getLeafNode(currentNode, url);
				}
			}
			return foundNode;
		}
		
		/**
		 * Sets the number of rows in a WGridLayout so that all given checkbox 
		 * options fit into the existing number of columns. 
		 * The number of columns will remain unchanged. 
		 * Checkboxes will be added to the grid in order.
		 * @param _oGridLayout WGridLayout
		 * @param lCheckBoxListModel_
		 */
		public static void populateCheckBoxGridLayout (WGridLayout _oGridLayout,
			List lCheckBoxListModel_)
		{
			// Set the number of rows based on the number of items.
			int	iCount_ = lCheckBoxListModel_.size();
			// This is a ceiling division: 7 options in 3 columns give 7/3+1 = 3 rows, and 6
			// options give 6/3+1 = 3, reduced to 2 because nothing is left over. An empty list
			// gives 0 rows. A column count of 0 throws ArithmeticException.
			int	iRowCount_ = (iCount_ / _oGridLayout.getColumnCount()) + 1 ;
			if (0 == (iCount_ % _oGridLayout.getColumnCount()))
			{
				iRowCount_--;
			}
			_oGridLayout.setRowCount(iRowCount_);

			// Populate the grid with checkbox options.
			Iterator	itOptions_ = lCheckBoxListModel_.iterator();
			while (itOptions_.hasNext())
			{
				Option oOption_ = (Option) itOptions_.next();
		
				String	sOptionValue_ = oOption_.getValue();	
				String	sOptionText_ = oOption_.getDisplayText();
				// The checkbox's checked state comes from isEnabled on the option.
				boolean	bOptionChecked_ = oOption_.isEnabled();

				WCheckBox	oCheckbox_ = new WCheckBox(sOptionValue_, sOptionValue_,
					sOptionText_, null, bOptionChecked_);
				_oGridLayout.add(oCheckbox_);
			}
		}
		
		/**
		 * Inserts a blank between two adjacent letters or digits that differ
		 * from each other, so the pattern can be used by the time chooser.
		 * 
		 * @param pattern 
		 * @return updated pattern
		 */
		public static String getTimeChooserPattern (String pattern){
			// A blank is added only between two different letters or digits, and repeated letters
			// stay together. For example, "HHmmss" becomes "HH mm ss", while "HH:mm" is unchanged
			// because ':' already separates them.
			StringBuffer tmp = new StringBuffer();
			char [] chars = pattern.toCharArray();
			for (int i=0; i<chars.length; i++) {
				char currentChar = chars[i];
				tmp.append(currentChar);
				if (Character.isLetterOrDigit(currentChar) && //char is a letter or digit
						i<chars.length-1){ //i is not the last item of the array
					char next = chars[i+1];
					if (Character.isLetterOrDigit(next)//current and next are letters or digits
							&& next != currentChar ) { //current and next do not have the same value
						tmp.append(" ");
					}
				}
			}
			
			return tmp.toString();
		}
		
		public static DateFormat getTimeChooserFormat(Locale locale)
		  {
		    // A null locale falls back to the JVM default locale.
		    if (null == locale)
		      locale = Locale.getDefault();

		    // The cast assumes getTimeInstance returns a SimpleDateFormat, and toPattern needs
		    // one.
		    SimpleDateFormat sdfDate_ = (SimpleDateFormat) SimpleDateFormat
		    .getTimeInstance(SimpleDateFormat.SHORT, locale);
		    
		    //the time chooser needs a regular space-character between
		    //adjacent pattern letters, so the short time pattern is adjusted
		    String newPattern = getTimeChooserPattern(sdfDate_.toPattern());
		    
		    return new SimpleDateFormat (newPattern, locale);
		  }
		
		
		/**
		 * Gets the refresh console javascript for the current page of type CctConsole 
		 * this javascript should be added on submit action to ensure that the
		 * console will be refreshed with new content
		 * @param session
		 * @return javascript to refresh the console.
		 */
		public static String getRefreshConsoleJavascript(HttpSession session){
			CctConsole console= (CctConsole) session.getAttribute("console.page");
			String refreshFunction=console.getRefreshConsoleFunction();
			// The ';' ends the statement, so the call can be followed by more script in a submit
			// handler.
			return refreshFunction+";";
		}
			
		public static WContentMarkup createMarkup(String _sMarkup) {
			WContentMarkup oMarkup = new WContentMarkup();
			oMarkup.setMarkup(_sMarkup, RendererInfo.HTML_ALL );
			return oMarkup;
		}
}
