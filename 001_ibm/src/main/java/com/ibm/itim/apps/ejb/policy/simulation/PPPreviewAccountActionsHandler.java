package com.ibm.itim.apps.ejb.policy.simulation;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.messaging.mdb.PolicySimulationDAOLocal;
import com.ibm.itim.messaging.mdb.PolicySimulationDAOLocalHome;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.policy.dynanalysis.AbstractPolicyAnalysisHandler;
import com.ibm.itim.policy.dynanalysis.AccountAnalysisError;
import com.ibm.itim.policy.dynanalysis.AccountEnforcementAction;
import com.ibm.itim.policy.dynanalysis.IPolicyAnalysisHandler;
import com.ibm.itim.policy.dynanalysis.IPolicyAnalysisStatus;
import com.ibm.itim.policy.dynanalysis.PersonAccountActions;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisDAO;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisException;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisState;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.LoginHelper;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Class that handles policy simulation request actions
 */
class PPPreviewAccountActionsHandler extends AbstractPolicyAnalysisHandler
        implements IPolicyAnalysisHandler 
{
     	
    /**
     * Fixed so serialized handlers stay compatible while this class changes.
     */
    private static final long serialVersionUID = -7098965067272690339L;
    private static final String CLASS_NAME =  PPPreviewAccountActionsHandler.class.getName();
    private static final PDLogger trace = JLogUtil.getTraceLogger(CLASS_NAME);
    private static final SystemLog messageLogger = SystemLog.getInstance();

    
    /**
     * Sets the current analysis ID.
     */
    public void setAnalysisId(String analysisId){
        // Every DAO and wrapper this handler creates is keyed on this value, so set it before any
        // other call.
        this.analysisId = analysisId;
    }

    /**
     * Stages the account actions and account errors of every person in the
     * staging table and adds the number of handled accounts to the accounts
     * evaluated.
     * 
     * @return Always null.
     * 
     */
    public Object handleActions(Set personAccountActions)
    {
        // The staging DAO is bound to the analysis ID here, so a later setAnalysisId does not
        // affect this call.
        PolicyAnalysisStagingDAO dao = new PolicyAnalysisStagingDAO(analysisId);
        // Sums the single, ordered, disallowed and error entries over all persons. Example: 2
        // single actions, ordered lists of 3 and 1, a disallowed list of 2 and 1 error give
        // 2+3+1+2+1 = 9.
        int totalAccountAction = 0;
        Iterator itr = personAccountActions.iterator();
        // A PolicySimulationException from any staging call skips the remaining persons, and
        // addAccountsEvaluated is not called, so nothing is added to the evaluated count for this
        // set.
        try{
            while(itr.hasNext()){
                PersonAccountActions actions = (PersonAccountActions)itr.next();
                // Null entries are skipped and add nothing to the count.
                if(actions == null){
                    continue;
                }
                //handle single account actions
                Set singleAccountActions = actions.getSingleAccountActions();
                if (singleAccountActions != null)
                {
                    // The set size is added before any of its actions is staged.
                    totalAccountAction += singleAccountActions.size();
                    Iterator  singleIterator = singleAccountActions.iterator();                
                    while(singleIterator.hasNext())
                    {
                        AccountEnforcementAction aAction = 
                            (AccountEnforcementAction)singleIterator.next();
                        dao.stageSingleAccountAction(aAction);
                        
                    }
                    
                }
                
                //handle ordered account actions 
                Set orderedAccountActions = actions.getOrderedAccountActions();
                if(orderedAccountActions != null){
                    Iterator orderedIterator = orderedAccountActions.iterator();
                    // The index passed to the DAO restarts at 0 for each person and follows the
                    // iteration order of the set.
                    int order = 0;
                    while(orderedIterator.hasNext()){
                        List orderedActions = (List)orderedIterator.next();
                        dao.stageOrderedProvisionAccountActions(orderedActions, order++);
                        // The count grows by list length, not by one per list.
                        totalAccountAction += orderedActions.size();
                    }
                }
    
                //handle the disallowed ordered account actions
                Set orderedDisallowed = actions.getOrderedDisallowedAccountActions();
                if(orderedDisallowed != null){
                    Iterator disallowedIterator = orderedDisallowed.iterator();
                    int order = 0;
                    while(disallowedIterator.hasNext())
                    {
                        // Disallowed lists are staged one action at a time as single actions, so
                        // no list position reaches the staging table.
                        List orderedActions = (List)disallowedIterator.next();
                        //get the actual AccountEnforcementAction that cannot be honored and store it into the staging table.
                        for(int i = 0; i < orderedActions.size(); i++){
                            dao.stageSingleAccountAction((AccountEnforcementAction)orderedActions.get(i)); 
                        }
                        totalAccountAction += orderedActions.size();
                    }
               
                }
                //handle account errors
                Set accountErrors = actions.getAccountErrors();
                if(accountErrors != null){
                    // Errors count toward the accounts evaluated just like actions.
                    totalAccountAction += accountErrors.size();
                    Iterator errorIterator = accountErrors.iterator();
                    while(errorIterator.hasNext()){
                        AccountAnalysisError error = (AccountAnalysisError)errorIterator.next();
                        dao.stageAccountAnalysisError(error);
                    }
                }
            }
            // Called once per handleActions call, after all persons, with the summed total.
            dao.addAccountsEvaluated(totalAccountAction); 
        }catch(PolicySimulationException e){
            StandardExceptionParameters.logException(this, "handleActions", e);
            trace.exception(Level.DEBUG_MAX, this, "handleActions", e);
        }
        return null;
    }
    /**
     * Increments the started workers count of the analysis, or the service
     * partition started workers count when the message state is not the first one.
     */
    public void onAnalysisUnitCreate()
    {
        try
        {
            // A null bean means the lookup failed; the direct PolicyAnalysisDAO is used instead.
            PolicySimulationDAOLocal daoLocal = getPolicySimulationDAOBean();
            if (daoLocal != null)
            {
                // Only message state ONE counts as a started worker; any other state counts as a
                // service partition started worker.
                if(getMessageState().equals(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.ONE))
                    daoLocal.incrementStartedWorkersCount(analysisId);
                else
                    daoLocal. incrementServicePartitionStartedWorkersCount(analysisId);
            }
            else
            {
                PolicyAnalysisDAO dao = new PolicyAnalysisDAO(analysisId);
                if(getMessageState().equals(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.ONE))
                    dao.incrementStartedWorkersCount();
                else
                    dao.incrementServicePartitionStartedWorkersCount();
            }
        }
        catch (PolicyAnalysisException e)
        {
            StandardExceptionParameters.logException(this, "onAnalysisUnitCreate", e);
            trace.exception(Level.DEBUG_MAX, this, "onAnalysisUnitCreate", e);
        }
 
    }
    /**
     * Does nothing for the simulation.
     */
    public void onAnalysisUnitCreateFail()
    {
    }
    
    /**
     * Delegates to the default handling of insignificant changes.
     */
    public Object handleInsignificantChanges()
    {
        return super.handleInsignificantChanges();
    }
    
    /**
     * Delegates to the default handling after all account actions
     * have been handled.
     */
    public void onActionsHandled()
    {
        super.onActionsHandled();
    }
    
    /**
     * Creates a singular partition data handler; a partition data handler is used
     * to capture the state of a thread or process that will handle actions.  
     * 
     * @param pdh The partition data handler that will be wrapped.
     * 
     * @return A partition data handler that is the wrapper around the specified 
     * partition data handler.
     */
    public IPartitionDataHandler createPartitionDataHandler( IPartitionDataHandler pdh )
    {
        // The wrapper gets this handler's current analysis ID.
        return new SimulationPartitionWrapper(analysisId, pdh);
    }
    
    /**
    * Determines if the current policy analysis should continue to process the
    * results returned from the policy analysis task.
    *
    * @return boolean <code>true</code> if an analysis task should continue.
    * <code>false</code> if the analysis task should stop processing.
    * 
    */
    public boolean shouldContinue()
    {
        PolicyAnalysisState paState = null;
        // Stays -1 if reading the state throws; -1 matches none of the stopping states, so the
        // method then returns true.
        int currentState = -1;
        try
        {
            PolicySimulationDAOLocal daoLocal = getPolicySimulationDAOBean();
            if (daoLocal != null)
            {
                paState = daoLocal.getState(analysisId);
            }
            else
            {
            	PolicyAnalysisDAO dao = new PolicyAnalysisDAO(analysisId);
                paState = dao.getState();
            }
            // A missing state record stops the analysis.
            if (paState == null)
            {
                return false;
            }
            currentState = paState.getState();
        }
        catch (PolicyAnalysisException e)
        {
            // The exception is logged and not rethrown.
            trace.exception(Level.DEBUG_MAX,CLASS_NAME,"shouldContinue",e);
            messageLogger.logError(CLASS_NAME, "shouldContinue", e.getMessageId());
        }
        // states 5, 6 and 7 stop the analysis
        if(currentState == 5
            || currentState == 6
            || currentState == 7)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Get a new handler for the same analysis ID.
     * @return The clone object.
     */
    public Object clone()
    {
        // A new instance is built instead of calling Object.clone, so only the analysis ID is set
        // on the copy.
        PPPreviewAccountActionsHandler klon = new PPPreviewAccountActionsHandler();
        klon.setAnalysisId(analysisId);
        return klon;
    }

    /**
     * This method is called when the partitioning of the results of
     * an analysis has been completed. Unless the analysis is partitioned by
     * service, the status of the analysis is updated.
     */
    public void onPartitioningComplete()
    {
        try
        {
            // With service partitioning the status is left unchanged here.
            if(!isPartitionService())
            {
                PolicySimulationDAOLocal daoLocal = getPolicySimulationDAOBean();
                if (daoLocal != null)
                {
                     daoLocal.updateStatus(analysisId,9);
                }
                else
                {
                    PolicyAnalysisDAO dao = new PolicyAnalysisDAO(analysisId);
                    dao.updateStatus(9);
                }
            }
        }
        catch (PolicyAnalysisException e)
        {
            StandardExceptionParameters.logException(this, "onPartitioningComplete", e);
            trace.exception(Level.DEBUG_MAX, this, "onPartitioningComplete", e);
        }

    }
    
    /**
     * Provides a last chance for the compliance handler to remove
     * the specified account DNs as policy violators
     * from any compliance results gathered for the current analysis set.
     * @param accounts The account DNList that should be removed from 
     * the current analysis.
     */
    public void removeComplianceIssues(DistinguishedName[] accounts){
       // do nothing for the simulation
    }
    
    /**
     * Handle the error that occurred during the analysis. The exception,
     * if not null, is traced and the status of the analysis is updated.
     * @param exception The exception to be handled.
     */
    public void handleError(ITIMException exception)
    {
        try
        {
            // A null exception is accepted; the status is still updated.
            if(exception != null){
                trace.exception(Level.DEBUG_MIN, this, "handleError",exception);
            }
            PolicySimulationDAOLocal daoLocal = getPolicySimulationDAOBean();
            if (daoLocal != null)
            {
            	daoLocal.updateStatus(analysisId,6);
            }
            else
            {
                PolicyAnalysisDAO dao = new PolicyAnalysisDAO(analysisId);
                dao.updateStatus(6);
            }
        }
        catch(Exception e)
        {
            trace.exception(Level.DEBUG_MIN, this, "handleError", e);
        }
    }
    
	/**
	 * Return true if the analysis is partitioned by service.
         * @return boolean If the analysis is partitioned by service.
         */
	public boolean isPartitioningService() 
	{
		return super.isPartitionService();
	}
	
	/**
	 * Return the sendCompleteNotification parameter.
	 * @return "true" to send notification at the end of analysis.
	 */
	public boolean isSendCompleteNotification()
	{
		return super.isSendCompleteNotification();
	}
	
	/**
	 * Set the servicePartitioning flag.
	 * @param isPartitionService If we will optimize the analysis handling by partitioning on resources.
	 */
	public void setServicePartitioning(boolean isPartitionService)
	{
		super.setServicePartitioning(isPartitionService);
	}

    /**
     * Get the policy simulation dao from the local home interface.
     * @return PolicySimulationDAOLocal The policy simulation dao, or null if it cannot be obtained.
     */
    private PolicySimulationDAOLocal getPolicySimulationDAOBean()
    {
        // The system user login runs on every call, before the lookup.
        LoginHelper.gInstance().loginAsSystemUser();
        try
        {
            PolicySimulationDAOLocalHome daoLocalHome = (PolicySimulationDAOLocalHome) EJBFactory
                    .getLocalHome(
                            "java:comp/env/ejb/PolicySimulationDAOLocalHome", true);
            return daoLocalHome.create();
        }
        catch (NamingException e)
        {
            trace.exception(Level.DEBUG_MAX, this, "getPolicySimulationDAOBean", e);
        }
        catch (CreateException e)
        {
            trace.exception(Level.DEBUG_MAX, this, "getPolicySimulationDAOBean", e);
        }
        // On a naming or create failure null is returned; every caller in this class then falls
        // back to PolicyAnalysisDAO.
        return null;
    }      
}
