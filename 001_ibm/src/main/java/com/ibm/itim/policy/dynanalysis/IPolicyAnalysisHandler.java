package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.partition.IPartitionDataHandler;

import java.io.Serializable;
import java.util.Set;

/**
 * Handlers are Serializable, so every field of an implementation must be serializable or
 * transient.
 */
public interface IPolicyAnalysisHandler extends Serializable {

	/**
	 * Sets the id of the analysis run this handler serves. Nothing here checks its format or
	 * whether it is null.
	 */
	void setAnalysisId( String id );

	/**
	 * Handle the actions returned by analysis.
	 * 
	 * @param actions the actions to handle
     * @return A handler specific result object. 
	 */
	Object handleActions( Set actions );

	/**
	 * Callback method that is called when insignificant changes occur.
     * 
     * @return A handler specific result object.
	 */
	Object handleInsignificantChanges();

	/**
	 * Create the partition data handler to be used for the partition analysis.
	 */
	IPartitionDataHandler createPartitionDataHandler(IPartitionDataHandler partition);

	/**
	 * Callback method that is called after the actions returned by analysis have been handled.
	 */
	void onActionsHandled();

	/**
	 * Callback method that is called before analysis begins.
	 */
	void onAnalysisUnitCreate();
	
	/**
	 * Callback method that is called if the analysis unit could not be created.
	 */
	void onAnalysisUnitCreateFail();

	/**
	 * Notification from the analysis framework to the handler that partitioning has
	 * been complete.
	 */
	void onPartitioningComplete();

	/**
	 * clone is redeclared here as public. Implementations must override Object.clone, which is
	 * protected, with a public method or they will not compile. Whether the copy is deep or
	 * shallow is left to each implementation.
	 */
	Object clone();

	/**
	 * Check if the handler should continue executing handleActions.
	 */
	boolean shouldContinue();

	/**
	 * Remove the entitlements in account given by the passed compliance issues from
	 * this analysis request.
	 * 
	 * @param issuesDNs The DNs of the compliance issues to remove.
	 */
	void removeComplianceIssues( DistinguishedName[] issuesDNs );
	
	/**
	 * Indicates whether this analysis is for a service conformance request. 
	 */
	void setServicePartitioning(boolean isServicePartitioning);
	/**
	 * Indicates whether the analysis is for a service conformance request;
	 */
	boolean isPartitioningService();
	
	/**
	 * Sets whether a service analysis should send a completion event;
	 */
	void setSendCompleteNotification(boolean sendCompleteNotification);
	/**
	 * Indicates whether a service analysis should send a completion event;
	 */
	boolean isSendCompleteNotification();
	

    /**
     * Set the state of the message being processed.
     */
	void setMessageState(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE messageState);
    /**
     * Returns the state of the message being processed.
     */
    IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE getMessageState();

	
	/**
	 * Handle errors, such as exception, failures, etc resulting from attempt to perform 
	 * analysis. 
	 * 
	 * @param error  The error that was generated. 
	 */
	void handleError(ITIMException error);
	
    /**
     * Returns the Id of the PolicyChangeProcess associated with this analysis.
     * 
     * @return The policy change process Id
     */
    long getPolicyChangeProcessId();
}
