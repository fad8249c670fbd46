package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.api.RecertificationPolicyManager;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.tasklauncher.policy.CreateRecertificationPolicyTaskLauncher;
import com.ibm.itim.ui.tasklauncher.policy.ModifyRecertificationPolicyTaskLauncher;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyFilterView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyModifyNotebookView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the listener for Recertification Policies Filter.
 */
public class RecertificationPolicyFilterListener extends AbstractManageResourceListener {
    
    /**
     * Fixed serialization id; keep it unchanged while the serialized form of this listener must
     * stay compatible.
     */
    private static final long serialVersionUID = 3286109042583090715L;
   
    private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2008 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";    
   
    private static final Logger log = Logger.getLogger(RecertificationPolicyFilterListener.class.getPackage().getName());

    private RecertificationPolicyFilterView view = null;
    
    /**
     * Shared by every instance of this listener and filled once at class load. Only these two task
     * ids have launchers, so getTaskHandler returns null for any other id.
     */
    private static Map taskIdToHandlerMap = new HashMap();
    static {
        taskIdToHandlerMap.put("MANAGE_POLICIES-CREATE_RECERTIFICATION_POLICY", new CreateRecertificationPolicyTaskLauncher());
        taskIdToHandlerMap.put("MANAGE_POLICIES-MODIFY_RECERTIFICATION_POLICY", new ModifyRecertificationPolicyTaskLauncher());
    }

    /* The confirmation view is stored as a variable because it is not passed to base listener
     * handlers, but in some cases the handler needs data for the confirmation page. */
    private ConfirmationView confirmationView = null;

    /**
     * Default constructor.
     * @param view the Recertification Policy filter view.
     */
    public RecertificationPolicyFilterListener(final RecertificationPolicyFilterView view) {
        super();
        this.view = view;
    }

    /**
     * Clients call this method to handle a Command event. We overwrite the handleEvent
     * from AbstractManageResourceListener.
     * 
     * @param ce the command event.
     */
    @Override
    public void handleEvent(final CommandEvent ce) {

        String forwardUrl = null;
        final String action = ce.getCommandName();

        // Branches are tried in order. The hyperlink test comes after create and modify but before
        // delete, run, DELETE, CANCEL and EXECUTE, so a hyperlink event carrying one of those
        // later command names is handled as a modify.
        if ("listener.create.policy[recertification.polices.filter.view]".equals(action)) {
            // Create a new Recertification Policy
            
            clearMessageBox();
            
            try {
                final RecertificationPolicyCreateWizardView createView = new RecertificationPolicyCreateWizardView(sessionWrapper, locale);
                createView.setTitle("MANAGE_POLICIES", "CREATE_RECERTIFICATION_POLICY", null); // as the Create task's launcher
                createView.set();
                
                forwardUrl = "/jsp/policy/create_recertification_policy.jsp";

            } catch (final ITIMUIException e) {
                // Create and modify errors go to the filter view's own message box. The delete and
                // run branches use the default box instead.
                addMessageInfoForException(e, locale, this.view.getMessageBoxId());
            }

        } else if ("listener.modify.policy[recertification.polices.filter.view]".equals(action)) {
            // Modify a Recertification Policy
            
            clearMessageBox();
            
            final FilterCommandListener fcl = new FilterCommandListener();
            final List selectedResultList = fcl.getSelectedResultsList(sessionWrapper);

            // Only the first selected policy is modified. The selection must not be empty, or
            // get(0) throws.
            RecertificationPolicy policy = (RecertificationPolicy) selectedResultList.get(0);
            
            try {
                final RecertificationPolicyManager policyManager = AbstractITIMManagerFactory.getFactory().getRecertificationPolicyManager(sessionWrapper.getSession());
                // The policy is reloaded by id, so the access check and the notebook work on the
                // stored policy rather than the listed result.
                policy = policyManager.getPolicy(policy.getId());
                // An authorization denial is thrown into the catch below, so it is reported in the
                // same way as a view failure and no forward is set.
                if (!policyManager.checkAccess(policy, "modify")) {
                    throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION");
                }
                
                final RecertificationPolicyModifyNotebookView modifyView = new RecertificationPolicyModifyNotebookView(sessionWrapper, locale);
                modifyView.setRecertificationPolicy(policy);
                modifyView.set();
                
                forwardUrl = "/jsp/policy/modify_recertification_policy.jsp";

            } catch (final ITIMUIException e) {
                addMessageInfoForException(e, locale, this.view.getMessageBoxId());
            }

        } else if (((AWInputComponent) ce.getSource()).isOfType(WHyperlink.WHYPERLINK_TYPE)) {
            // modify a Recertification Policy singled out by hyperlink
            
            clearMessageBox();
            
            final WHyperlink link = (WHyperlink) ce.getSource();
            // The link description holds the row index into the full result list, not into the
            // selection. A non-numeric description throws NumberFormatException.
            final int policyIndex = Integer.parseInt(link.getDescription());

            final FilterCommandListener fcl = new FilterCommandListener();
            final List resultList = fcl.getResultsList(sessionWrapper);
            RecertificationPolicy policy = (RecertificationPolicy) resultList.get(policyIndex);

            try {

                final RecertificationPolicyManager policyManager = AbstractITIMManagerFactory.getFactory().getRecertificationPolicyManager(sessionWrapper.getSession());
                policy = policyManager.getPolicy(policy.getId());
                if (!policyManager.checkAccess(policy, "modify")) {
                    throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION");
                }

                final RecertificationPolicyModifyNotebookView modifyView = new RecertificationPolicyModifyNotebookView(sessionWrapper, locale);
                modifyView.setRecertificationPolicy(policy);
                modifyView.set();
                
                forwardUrl = "/jsp/policy/modify_recertification_policy.jsp";

            } catch (final ITIMUIException e) {
                addMessageInfoForException(e, locale, this.view.getMessageBoxId());
            }
            
        } else if ("listener.delete.policy[recertification.polices.filter.view]".equals(action)) {
            // Delete a Recertification Policy
            
            clearMessageBox();
                        
            final FilterCommandListener fcl = new FilterCommandListener();
            final List<RecertificationPolicy> selectedResultList = fcl.getSelectedResultsList(sessionWrapper);

            try {
                final RecertificationPolicyManager policyManager = AbstractITIMManagerFactory.getFactory().getRecertificationPolicyManager(sessionWrapper.getSession());
                // Only the returned subset may be removed. The rest are worked out below by
                // equals() against this subset.
                List<RecertificationPolicy> authorizedRecertificationPolicies = policyManager.checkAccess(selectedResultList, "remove");
                List<RecertificationPolicy> unauthorizedRecertificationPolicies = 
                    getUnauthorizedRecertificationPolicies(selectedResultList, authorizedRecertificationPolicies); 
                MessageInfo unauthorizedMessage = 
                    getUnauthorizedMessage(authorizedRecertificationPolicies, unauthorizedRecertificationPolicies, "remove");
                
                // Nothing selected may be removed: only the message is shown, forwardUrl stays
                // null and the filter page stays.
                if (authorizedRecertificationPolicies.size() == 0) {
                    addMessageInfo(unauthorizedMessage);
                    
                } else {                    
                    final LinkedHashMap confirmationButtonsMap = new LinkedHashMap();
                    confirmationButtonsMap.put("DELETE", this);
                    confirmationButtonsMap.put("CANCEL", this);
                    confirmationView = new ConfirmationView(sessionWrapper, locale, "MANAGE_POLICIES",
                            "MANAGE_RECERTIFICATION_POLICIES", confirmationButtonsMap);
                    // A partial denial is reported alongside the confirmation, so the user sees
                    // which items will be skipped.
                    if (unauthorizedMessage != null) {
                        confirmationView.setMessageProducer(this);
                        addMessageInfo(unauthorizedMessage);
                    }
                    // The confirmation lists the authorized policies only.
                    confirmationView.setListAsMessageArg(getNames(authorizedRecertificationPolicies), "DELETE_RECPOL_ITEMS", "DELETE_RECPOL_NUMBER");
                    confirmationView.set();
                    
                    forwardUrl = "/jsp/common/confirmation.jsp";
                }
            } catch (ITIMUIException e) {
                addMessageInfoForException(e, locale);
            }
            
        } else if ("listener.run.policies[recertification.polices.filter.view]".equals(action)) {
            // Run a Recertification Policy

            clearMessageBox();
            
            final FilterCommandListener fcl = new FilterCommandListener();
            final List<RecertificationPolicy> selectedResultList = fcl.getSelectedResultsList(sessionWrapper);

            try {
                final RecertificationPolicyManager policyManager = AbstractITIMManagerFactory.getFactory().getRecertificationPolicyManager(sessionWrapper.getSession());
                // Running a policy is checked against the "modify" right, not a separate run
                // right.
                List<RecertificationPolicy> authorizedRecertificationPolicies = policyManager.checkAccess(selectedResultList, "modify");
                List<RecertificationPolicy> unauthorizedRecertificationPolicies = 
                    getUnauthorizedRecertificationPolicies(selectedResultList, authorizedRecertificationPolicies); 
                MessageInfo unauthorizedMessage = 
                    getUnauthorizedMessage(authorizedRecertificationPolicies, unauthorizedRecertificationPolicies, "modify");
                
                if (authorizedRecertificationPolicies.size() == 0) {
                    addMessageInfo(unauthorizedMessage);
                    
                } else {
                    final LinkedHashMap confirmationButtonsMap = new LinkedHashMap();
                    confirmationButtonsMap.put("EXECUTE", this);
                    confirmationButtonsMap.put("CANCEL", this);
                    confirmationView = new ConfirmationView(sessionWrapper, locale, "MANAGE_POLICIES",
                            "MANAGE_RECERTIFICATION_POLICIES", confirmationButtonsMap);
                    if (unauthorizedMessage != null) {
                        confirmationView.setMessageProducer(this);
                        addMessageInfo(unauthorizedMessage);
                    }
                    confirmationView.setListAsMessageArg(getNames(authorizedRecertificationPolicies), "RUN_RECPOL", "RUN_RECPOL_NUMBER");
                    confirmationView.set();
                
                    forwardUrl = "/jsp/common/confirmation.jsp";
                }
            } catch (final ITIMUIException e) {
                addMessageInfoForException(e, locale);
            }

        } else if ("DELETE".equals(action)) {
            // Do the actual delete of the recertification policies
            
            final FilterCommandListener fcl = new FilterCommandListener();
            // Works on the selection currently held in the session.
            final List selectedResultList = fcl.getSelectedResultsList(sessionWrapper);

            // Here we do the delete, and use delete to provide us with the failures,
            // that is, the recertification policies that could not be deleted, along with the
            // reason.
            
            final Map failures = delete(selectedResultList);
            
            // Here we make a list of successes.  This is used to generate the success message.
            
            final Set successes = new HashSet(selectedResultList);
            // Successes are the selection minus the failure keys, which relies on
            // RecertificationPolicy equality. The HashSet also drops duplicates. For example, 5
            // selected with 2 failures gives 3 successes.
            successes.removeAll(failures.keySet());
   
            try {
                // setupSuccess throws when nothing was deleted. The message is then added, but the
                // forward below still goes to the success page.
                setupSuccess(successes, failures);
            } catch (ITIMUIException e) {
                log.log(Level.SEVERE, e.getMessageKey(), e);
                addMessageInfoForException(e, locale);
            }

            forwardUrl = "/jsp/common/success.jsp";
            
        } else if ("CANCEL".equals(action)) {
            clearMessageBox();
            // confirmationView is null until a delete or run confirmation has been built by this
            // listener.
            if(confirmationView != null){
                confirmationView.clearPage();
            }
            forwardUrl = this.view.getUrl(); // just re-display the filtered results
            
        } else if ("EXECUTE".equals(action)) {
            // Do the actual run of the recertification policies
            
            final FilterCommandListener fcl = new FilterCommandListener();
            final List<RecertificationPolicy> selectedResultList = fcl.getSelectedResultsList(sessionWrapper);

            // Here we do the run of the recertification policies, and use execute to provide
            // us with the failures, that is, the recertification policies that failed to
            // be run, along with the reason.
            
            final Map failures = execute(selectedResultList);
            
            // Here we make a list of successes.  This is used to generate the success message.
            
            final Set successes = new HashSet(selectedResultList);
            successes.removeAll(failures.keySet());

            // Unlike delete, run never throws here. The success page is shown even if every run
            // failed.
            setupSuccessRun(successes, failures);                

            forwardUrl = "/jsp/common/success.jsp";
        }

        // Failed branches and unrecognised actions leave forwardUrl null, so no forward is set.
        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Deletes recertification policies.  
     * 
     * @param recPols the Collection of recertification policies to be deleted
     * 
     * @return a failures Map containing an entry for each failed delete, mapping the policy
     * to the exception that caused the failure. An empty Map implies
     * that no failures were discovered.
     */
    public Map delete(final Collection recPols) {
        // One failed delete does not stop the loop. Each policy that throws is kept with its
        // exception, and the rest are still attempted.
        final Map<RecertificationPolicy, ITIMUIException> failures = new HashMap<RecertificationPolicy, ITIMUIException>();

        final Iterator i = recPols.iterator();
        while (i.hasNext()) {
            final RecertificationPolicy policy = (RecertificationPolicy) i.next();
            try {
                policy.delete();
            } catch (final ITIMUIException e) {
                failures.put(policy, e);
            }
        }
        return failures;        
    }
    
   
    /**
     * Runs recertification policies.  
     * 
     * @param recPols the Collection of recertification policies to be run
     * 
     * @return a failures Map containing an entry for each failed run.  An empty Map implies
     * that no failures were discovered.
     */
    public Map execute(final Collection recPols) {
        // Same contract as delete: every policy is attempted, and failures are keyed by policy.
        final Map<RecertificationPolicy, ITIMUIException> failures = new HashMap<RecertificationPolicy, ITIMUIException>();

        final Iterator i = recPols.iterator();
        while (i.hasNext()) {
            final RecertificationPolicy policy = (RecertificationPolicy) i.next();
            try {
                policy.execute();
            } catch (final ITIMUIException e) {
                failures.put(policy, e);
            }
        }
        
        return failures;        
    }
    
    
    /**
     * Constructs the success view for delete.  This is used when deleting recertification policies.
     * 
     * @param successes the set of successful deletions
     * @param failures the failed deletions, with the reason for each failure
     * @throws ITIMUIException if no deletion succeeded
     */
    public void setupSuccess(final Set successes, final Map failures) throws ITIMUIException {
        
        final SuccessView successView = new SuccessView(this.view.getSessionWrapper(), locale, "MANAGE_POLICIES", 
        		"MANAGE_RECERTIFICATION_POLICIES");
        successView.setMessageProducer(this);

        ArrayList<String> taskIds = new ArrayList<String>();
        taskIds.add("MANAGE_POLICIES-MANAGE_RECERTIFICATION_POLICIES");
        RelatedTasksListener otherTasksListener = new RelatedTasksListener(taskIds);
        successView.addOtherTask("MANAGE_RECERTIFICATION", otherTasksListener);

        // With at least one success the view is built, and any failures are added as messages on
        // top of it.
        if (!successes.isEmpty()) {
            final List successesStrings = getNames(successes);
            successView.setListAsMessageArg(successesStrings, "DELETE_RECPOLS_ITEMS", "DELETE_RECPOLS_NUMBER");
            
            if (!failures.isEmpty()) {
                successView.setMessageProducer(this);
                // The summary message carries the total failure count, for example "14", even when
                // fewer individual messages follow.
                final Object args[] = {String.valueOf(failures.size())};
                final ITIMUIException e = new ITIMUIException("ERROR_DELETE_RECPOLS", args);
                addMessageInfoForException(e, locale);
                // report at most the first ten individual failures
                final Iterator errors = failures.values().iterator();
                // After the summary, at most ten individual failure messages are added. With 14
                // failures, 10 are shown.
                for (int i=0; i<10 && errors.hasNext(); i++) {                                               
                    addMessageInfoForException((ITIMUIException) errors.next(), locale);
                }
            }
            
            successView.set();
            
        } else {
            // Reached only when no delete succeeded. failures must then hold at least one entry,
            // since next() on an empty map's iterator throws. The cause of one failure is carried
            // on the summary exception.
            final ITIMUIException sample = (ITIMUIException) failures.values().iterator().next();
            final Throwable cause = sample.getCause();
            
            final Object args[] = {String.valueOf(failures.size())};            
            final ITIMUIException e = new ITIMUIException("ERROR_DELETE_RECPOLS", args, cause);
            throw e;
        }
    }

    
    /**
     * Generates the success view for run.  This is used when running recertification policies
     * 
     * @param successes the set of successful run operations
     * @param failures the failed run operations
     */
    public void setupSuccessRun(final Set successes, final Map failures) {
        
        final SuccessView successView = new SuccessView(this.view.getSessionWrapper(), locale, "MANAGE_POLICIES",
        		"MANAGE_RECERTIFICATION_POLICIES");
        successView.setMessageProducer(this);

        ArrayList<String> taskIds = new ArrayList<String>();
        taskIds.add("MANAGE_POLICIES-MANAGE_RECERTIFICATION_POLICIES");
        RelatedTasksListener otherTasksListener = new RelatedTasksListener(taskIds);
        successView.addOtherTask("MANAGE_RECERTIFICATION", otherTasksListener);

        if (!successes.isEmpty()) {
            final List successesStrings = getNames(successes);
            successView.setListAsMessageArg(successesStrings, "RUN_RECPOL", "RUN_RECPOL_NUMBER");
        }
        
        // getRunException returns null for an empty collection; this guard ensures it is never
        // called with one.
        if (!failures.isEmpty()) {
            successView.setMessageProducer(this);
            
            // Only the failed policies are passed (the map's keys), not their exceptions. The
            // message therefore lists names or a count, not reasons.
            final ITIMUIException e = getRunException(failures.keySet());
            addMessageInfoForException(e, locale);
        }
          
        successView.set();
    }

    
    /**
     * Extract the Name from a Collection, generating a List.
     * 
     * @param selectedRecertificationPolicies the Collection of Recertification Policies to be processed
     * 
     * @return the List of Recertification Policy Names
     */
    private List getNames(final Collection selectedRecertificationPolicies) {
        final List<String> names = new ArrayList<String>();
        final Iterator i = selectedRecertificationPolicies.iterator();
        while (i.hasNext()) {
            names.add(((RecertificationPolicy) i.next()).getName());
        }
        return names;
    }
    
    
    /**
     * Find message box.
     * 
     * @param eventSource the component whose page holds the message box
     * @return the message box
     */
    @Override
    protected WMessageBox findMessageBox(final Object eventSource) {
        final AWPage page = ((WComponent) eventSource).getAWPage();
        // The box is looked up by the fixed id "messagebox.filter" on the source component's page.
        // The source must be a WComponent.
        return (WMessageBox) page.findComponentById("messagebox.filter");
    }
    
    
    /**
     * Get handler for command event
     * 
     * @param ce a command event
     * @return handler for the command event
     */
    @Override
    protected ITIMUIBase getTaskHandler(CommandEvent ce) {
        String taskId = getTaskId(ce.getCommandName());
        // Returns null when the task id has no launcher in taskIdToHandlerMap.
        return (ITIMUIBase) taskIdToHandlerMap.get(taskId);
    }
    

    /**
     * Get results view for the filter   
     * 
     */
    @Override
    protected FilterResultsView getFilterResultsView() {
        return view.getResultsView();
    }

    
    /**
     * Returns a List of UnauthorizedRecertificationPolicies.
     * 
     * @param recertificationPolicies List of RecertificationPolicies
     * @param authorizedRecertificationPolicies List of authorized RecertificationPolicies
     * @return List of UnauthorizedRecertificationPolicies
     */
    private List<RecertificationPolicy> getUnauthorizedRecertificationPolicies(
        List<RecertificationPolicy> recertificationPolicies, List<RecertificationPolicy> authorizedRecertificationPolicies) {
        
        List<RecertificationPolicy> unauthorizedRecertificationPolicies = new ArrayList<RecertificationPolicy>();  
        for (RecertificationPolicy recertificationPolicy : recertificationPolicies) {
            // Uses equals(), so the result depends on how RecertificationPolicy defines equality.
            // Order follows the input list.
            if (!authorizedRecertificationPolicies.contains(recertificationPolicy)) {
                unauthorizedRecertificationPolicies.add(recertificationPolicy);
            }
        }
        
        return unauthorizedRecertificationPolicies;
    }
    
    
    /**
     * Returns a MessageInfo for unauthorized RecertificationPolicies.
     * 
     * @param authorizedRecertificationPolicies the authorized recertification policies
     * @param unauthorizedRecertificationPolicies the unauthorized recertification policies
     * @param operation either "remove" or "modify"
     * @return MessageInfo with unauthorized RecertificationPolicy message, or null if all are authorized
     */
    private MessageInfo getUnauthorizedMessage(List<RecertificationPolicy> authorizedRecertificationPolicies,
        List<RecertificationPolicy> unauthorizedRecertificationPolicies, String operation) {

        MessageInfo unauthorizedMessage = null;
        
        
        // Returns null when every policy is authorized; callers use null to mean there is no
        // partial-denial message.
        if (unauthorizedRecertificationPolicies.size() > 0) {
            String messageKey = null;
            String[] insets = null;
            
            // When none are authorized, a general key is used and insets stay null, so the message
            // names no items.
            if (authorizedRecertificationPolicies.size() == 0) {
                // insert the general not-allowed-to-modify-all-selected-items-error
                if ("remove".equals(operation))
                    messageKey = "ERROR_DELETE_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ALL";
                else if ("modify".equals(operation))
                    messageKey = "ERROR_RUN_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ALL";
                
            } else {
                // insert the not-allowed-to-modify-some-selected-items-error    
            
                if (unauthorizedRecertificationPolicies.size() <= 10) {
                    // An operation other than "remove" or "modify" leaves messageKey null.
                    if ("remove".equals(operation))
                        messageKey = "ERROR_DELETE_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ITEMS";
                    else if ("modify".equals(operation))
                        messageKey = "ERROR_RUN_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ITEMS";
                
                } else {
                    if ("remove".equals(operation))
                        messageKey = "ERROR_DELETE_RECERTIFICATION_POLICY_NOT_AUTHORIZED_NUMBER";
                    else if ("modify".equals(operation))
                        messageKey = "ERROR_RUN_RECERTIFICATION_POLICY_NOT_AUTHORIZED_NUMBER";                    
                }

                String inset = getInset(unauthorizedRecertificationPolicies);
                insets = new String[] {inset};
            }
            
            unauthorizedMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(), getTmsId(messageKey), 1, 0, insets, false);
        }
        
        return unauthorizedMessage;
    }
    
    
   /**
    * Returns a ITIMUIException for failed run of recertification policy
    *
    * @param failedRecertificationPolicies the recertification policies that failed.
    *
    * @return ITIMUIException Exception for failed run of recertification policy
    */
   private ITIMUIException getRunException(Collection failedRecertificationPolicies) {

       ITIMUIException runException = null;
       
       if (failedRecertificationPolicies.size() > 0) {
           String messageKey = null;
           
           // 10 or fewer failures select the ITEMS key. With 11 or more, the NUMBER key is used
           // and getInset gives the count, for example "12".
           if (failedRecertificationPolicies.size() <= 10) {
               messageKey = "ERROR_RUN_RECERTIFICATION_POLICY_ITEMS";
                
           } else {
               messageKey = "ERROR_RUN_RECERTIFICATION_POLICY_NUMBER";
           }

           String inset = getInset(failedRecertificationPolicies);
           String[] insets = {inset};

           runException = new ITIMUIException(messageKey, insets);
       }

       return runException;
   }
       
   /**
    * @param recertificationPolicies a Collection of recertification policies for which to get an inset
    * @return String inset either the number of policies specified, or a HTML bulleted list of policy names.
    */
   private String getInset(Collection recertificationPolicies) {
       String inset = "";

       // More than 10 policies gives the count as text, for example "11". Otherwise it gives an
       // HTML bullet list of names, and 10 gives ten bullets.
       if (recertificationPolicies.size() > 10) {
           inset = String.valueOf(recertificationPolicies.size());
       } else {
           List recertificationPolicyNames = getNames(recertificationPolicies);
           inset = JspUtils.createBulletListHTML(recertificationPolicyNames);
       }       
       return inset;
   }
}
