/*
 * Handles the shared access policy filter page's commands: create, refresh, change and delete. For
 * a hyperlink, handleEvent takes the command from the name of the link's parent table cell;
 * otherwise it uses the event's command name. Change and delete resolve the chosen policies from a
 * hyperlink, a popup row index or the table selection. They then check permissions on each policy
 * and forward to a details view or a delete confirmation. Errors are logged, and the message box
 * is found by id on the event source's page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.SAPolicyAttributeAccess;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Control logic for Manage Shared Access Policies.
 */
public class ManageSharedAccessPolicyListener 
    extends AbstractManageResourceListener {
  private static final long serialVersionUID = 5808040939322958220L;
   private static final String COPYRIGHT =
       "Example Corp Confidential - OCO Source Materials "
           + "(C) COPYRIGHT Example Corp. 2010 "
           + "The source code for this program is not published or otherwise divested "
           + "of its trade secrets, irrespective of what has been deposited with the "
           + "U.S. Copyright Office.";

  private static Logger logger =
      Logger.getLogger( ManageSharedAccessPolicyListener.class.getPackage().getName() );

  private SharedAccessPolicyFilterView _view;

  public ManageSharedAccessPolicyListener(final SharedAccessPolicyFilterView view) {
     _view = view;
  }

  /**
   * Commands that match no branch are ignored. There is no superclass fallback here.
   */
  protected void handleEvent(final CommandEvent ce) {

    clearMessageBox();
    final Object source = ce.getSource();
    // The cast assumes a hyperlink's parent is a HyperlinkTableCell whose name equals the command
    // name the branches compare against.
    final String commandName = (source instanceof WHyperlink) ?
            ((HyperlinkTableCell) ((WHyperlink) source).getParent()).getName() :
                ce.getCommandName();
    if (commandName.equals(getCommandName("MANAGE_SAP-CREATE_POLICY"))) {
      createPolicy(ce);
    }
    else if (commandName.equals("id_sa_policy_refresh")) {
      // note: reuse the find listener
      _view.getFindListener().commandPerformed(ce);
    }
    else if (commandName.equals(getCommandName("MANAGE_SAP-CHANGE_POLICY"))) {
      // handles both from toolbar and from hyperlink
      processPolicyChangeRequest(ce);

    }
    else if (commandName.equals(getCommandName("MANAGE_SAP-DELETE_POLICY"))) {
        processPolicyDeleteRequest(ce);
    }
  }
  
  protected WMessageBox findMessageBox(final Object eventSource) {
    // The event source must be a WComponent. The box is looked up on its page by the id
    // "messagebox.filter" and may be null if no such component exists.
    final AWPage page = ((WComponent) eventSource).getAWPage();
    return (WMessageBox) page.findComponentById("messagebox.filter");
  }

  protected FilterResultsView getFilterResultsView() {
    // No results view is supplied for this listener.
    return null;
  }
  
  protected ITIMUIBase getTaskHandler(final CommandEvent ce)
  {
	// No task handler is supplied for any command.
	return null;
  }

  /**
   * Creates an unsaved policy through the manager factory and opens the details view in new-policy
   * mode. Errors are logged and reported through the superclass, and no forward is set.
   */
  private void createPolicy(CommandEvent ce) {
    try {
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        SharedAccessPolicy newPolicy = factory.createSharedAccessPolicy(sessionWrapper.getSession());
        // set a valid default container
        Collection<BusinessUnit> allowedBUs = newPolicy.getAllowedBusinessUnitsForAdd("*", -1);
        // setContainer is called only when at least one business unit is allowed. With null or an
        // empty collection, the policy is shown without a container chosen here.
        if (allowedBUs != null && allowedBUs.size() != 0) {
        	BusinessUnit bu = newPolicy.getDefaultBU(new Vector<BusinessUnit> (allowedBUs));
        	newPolicy.setContainer(bu);
        }
        SharedAccessPolicyDetailsView policyView = new SharedAccessPolicyDetailsView(sessionWrapper, locale, newPolicy);
        policyView.clearPage();
        policyView.setIsNewPolicy(true);
        policyView.set();
        // Attribute access is requested for the view's business unit after set() has run, and is
        // then given to the view.
        SAPolicyAttributeAccess access = newPolicy.getAttributeAccess(policyView.getBusinessUnit());
        policyView.setAttributeAccess(access);
        super.setForward(ce, policyView.getUrl());
    } catch (ITIMUIException e) {
      logger.log(Level.SEVERE, e.getMessageKey(), e);
      addMessageInfoForException(e, locale);
    }
  }
  
  /**
   * Resolves the selection in this order: the hyperlink's description index, then the popup's
   * description index, then the table's selected rows. From the table, only the first object in
   * the selection's iteration order is opened, and an empty selection returns without a forward.
   */
  private void processPolicyChangeRequest(final CommandEvent ce) {
      try {
    	  final ItimExtendedTableModel modelTable =
    		  _view.getListTableModel();
    	  SharedAccessPolicy selectedPolicy = null;

    	  final Object source = ce.getSource();
    	  if (source instanceof WHyperlink) {
    		  // If the selection was made via a hyperlink, extract the request id from the
    		  // hyperlink's description instead of the current selected rows.
    		  final WHyperlink link = (WHyperlink) source;
    		  final int requestIndex = Integer.parseInt(link.getDescription());
    		  selectedPolicy = (SharedAccessPolicy) modelTable.get(requestIndex);
    	  }
    	  else if (source instanceof WPopupMenu) {
    		  // If the selection was made via a pop up command, extract the request id from the
    		  // pop up's description instead of the current selected rows.
    		  final WPopupMenu menu = (WPopupMenu) ce.getSource();
    		  final int requestIndex = Integer.parseInt(menu.getDescription());
    		  selectedPolicy = (SharedAccessPolicy) modelTable.get(requestIndex);
    	  }
    	  else {
    		  // Use the current selected rows to find the request id
    		  final Collection selectedObjs = modelTable.getSelectedObjects();
    		  if (selectedObjs.isEmpty()) {
    			  return;
    		  }
    		  selectedPolicy = (SharedAccessPolicy) selectedObjs.iterator().next();

    	  }
    	  // The policy is refreshed before the modify check and before it is handed to the details
    	  // view.
    	  selectedPolicy.refresh();
    	  if (!selectedPolicy.isOperationAllowed("modify")) {
    		  // Lacking modify rights throws into the catch below, so the error appears in the
    		  // filter page's message box and the details view is not opened.
    		  throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION", 1);
    	  }
    	  SharedAccessPolicyDetailsView policyView = new SharedAccessPolicyDetailsView(sessionWrapper, locale, selectedPolicy);
    	  policyView.clearPage();
    	  policyView.setIsNewPolicy(false);
    	  policyView.setDisplayPolicy(selectedPolicy);
    	  policyView.set();
    	  // Change authorization is set after set(), together with the policy's own attribute
    	  // access.
    	  policyView.setChangeAuthorization(true);
    	  policyView.setAttributeAccess(selectedPolicy.getAttributeAccess());
    	  super.setForward(ce, policyView.getUrl());
      } catch (ITIMUIException e) {
          logger.log(Level.SEVERE, e.getMessageKey(), e);
          // The box is cleared and registered as a consumer before the message is added, so only
          // this error is shown.
          final WMessageBox messageBox = findMessageBox(ce.getSource());
          if (messageBox != null) {
          	messageBox.removeAllMessages();
          	addConsumer(messageBox);
          } 
          addMessageInfoForException(e, locale);
      }
  }

  
  /**
   * A popup selects exactly one policy by row index. Any other source uses all the table's
   * selected rows.
   */
  private void processPolicyDeleteRequest(final CommandEvent ce) {
	    try {
	    	  final ItimExtendedTableModel modelTable =
	    		  _view.getListTableModel();
	          Collection<SharedAccessPolicy> selectedSAPs=null;
	          
		      final Object source = ce.getSource();
		      if (source instanceof WPopupMenu) {
		    	  // If the selection was made via a pop up command, extract the request id from the
		    	  // pop up's description instead of the current selected rows.
		    	  final WPopupMenu menu = (WPopupMenu) ce.getSource();
		    	  final int requestIndex = Integer.parseInt(menu.getDescription());
		    	  final SharedAccessPolicy selectedPolicy = (SharedAccessPolicy) modelTable.get(requestIndex);
		    	  selectedSAPs = new Vector<SharedAccessPolicy>(1);
		    	  selectedSAPs.add(selectedPolicy);
		      }
		      else {
		    	  selectedSAPs = modelTable.getSelectedObjects();
		      }
	      
	          // Every policy is checked before the selection is stored in the session under
	          // "selectedSAPolicies", so a single denial stops the request with nothing stored and
	          // no confirmation shown.
	          checkDeleteACI(selectedSAPs);
	          this.sessionWrapper.setAttribute("selectedSAPolicies",selectedSAPs);
	          final ConfirmationView view = createConfirmationViewForDelete(selectedSAPs);     
	          super.setForward(ce, view.getUrl());
	      }
	      catch (ITIMUIException e) {
	        final WMessageBox messageBox = findMessageBox(ce.getSource());
	        if (messageBox != null) {
	        	messageBox.removeAllMessages();
	        	addConsumer(messageBox);
	        } 
	        addMessageInfoForException(e, locale);
	      }	    
	      
  }	    
  
  /**
   * Stops at the first policy whose remove operation is not allowed and throws an error naming
   * that policy's container. Later policies are not checked.
   */
  private void checkDeleteACI(final Collection<SharedAccessPolicy> selectedSAPs) throws ITIMUIException {
      // check ACI
      String buName;

      for (SharedAccessPolicy sap: selectedSAPs) {
          if (!sap.isOperationAllowed("remove")) {
              buName = sap.getContainer().getName();
              String[] tokens ={buName};
              throw new ITIMUIException( "ERROR_SA_POLICY_REMOVE_NOT_AUTHORIZED",tokens );

          }
      }
  }

  /**
   * Builds the delete confirmation. Policy names are listed in the selection's iteration order.
   */
  private ConfirmationView createConfirmationViewForDelete(final Collection<SharedAccessPolicy> selectedSAPs) {
	  final ArrayList<String> SAPnameList = new ArrayList<String>(selectedSAPs.size());
      for (SharedAccessPolicy sap : selectedSAPs) {
          SAPnameList.add(sap.getName());
      }
      // A LinkedHashMap keeps the buttons in insertion order, DELETE then CANCEL. CANCEL goes back
      // to the policy filter page.
      final LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();
      buttonMap.put("DELETE", new SharedAccessPolicyDeleteListener());
      buttonMap.put("CANCEL", new BackListener("/jsp/pim/sa_policy_filter.jsp"));

      final ConfirmationView view = new ConfirmationView(sessionWrapper, locale,
              "SHARED_ACCESS_MODULE", "MANAGE_SAP", buttonMap);
      view.setListAsMessageArg(SAPnameList, "DELETE_SA_POLICY_ITEMS", "DELETE_SA_POLICY_NUMBER");
      view.clearPage();
      view.set();

      return view;
  }
}
