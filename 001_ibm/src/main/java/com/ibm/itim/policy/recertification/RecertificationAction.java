package com.ibm.itim.policy.recertification;

import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.orchestration.OrchestrationContext;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class that encapsulates a recertification action.
 */
public abstract class RecertificationAction implements Comparable {

	/**
	 * Defines types of recertification markers.
	 */
	public static enum MarkerType {
		/**
		 * Marks the action as having been certified.
		 */
		CERTIFIED,

        /**
         * Marks the action as having been rejected.
         */
		REJECTED_MARK,

        /**
         * Marks the action as having been rejected.
         */
		REJECTED_SUSPEND;
	}
	
	/**
	 * Sequence number orders actions in compareTo; lower numbers sort first.
	 */
	private int m_nSeqNum;
	private DirectoryObjectEntity m_ent;
	private List<RecertificationAction> m_vChildren;
	
	/**
	 * Creates an instance with a sequence number and target.
	 * @param nSeqNum
	 * @param ent
	 */
	public RecertificationAction(int nSeqNum, DirectoryObjectEntity ent)
	{
		m_nSeqNum = 0;
		m_ent = null;
		// Children start as an empty list, so getChildActions returns non-null until
		// setChildActions replaces it.
		m_vChildren = new ArrayList<RecertificationAction>();
		
		// Stored as given; compareTo dereferences it when sequence numbers tie, so a null entity
		// fails there.
		m_ent = ent;
		m_nSeqNum = nSeqNum;
	}
	
	/**
	 * Gets the attached child recertification actions.
	 * @return
	 */
	public List<RecertificationAction> getChildActions()
	{
		// Returns the live list, so adding to it changes this action's children.
		return m_vChildren;
	}
	
	/**
	 * Gets the target of the recertification action
	 * @return
	 */
	public DirectoryObjectEntity getTargetEntity()
	{
		return m_ent;
	}
	
	/**
	 * Sets a list of child recertification actions.
	 * @param vChildren
	 */
	public void setChildActions(List<RecertificationAction> vChildren)
	{
		// The caller's list is kept as is, not copied, and later changes to it show through here.
		m_vChildren = vChildren;
	}
	
	/**
	 * Combines two recertification actions.  Derived classes must override
	 * the method to implement the desired behavior.
	 * @param actionToAdd
	 * @return
	 */
	public boolean combine(RecertificationAction actionToAdd)
	{
		// Base behaviour never merges: always false.
		return false;
	}
	
	/**
	 * Executes this instance of a recertification action using a given
	 * orchestration context.  Derived classes must override this method to do
	 * The work.
	 * @param ictx
	 * @return
	 */
	public abstract boolean execute(OrchestrationContext ictx) throws ITIMException;

	/**
	 * Compares two actions by sequence number.
	 */
	@Override
	public int compareTo(Object other)
	{
		// Any object that is not a RecertificationAction throws ClassCastException here.
		RecertificationAction a = (RecertificationAction)other;
		int me_sn = m_nSeqNum;
		int other_sn = a.m_nSeqNum;
		if(me_sn == other_sn)
		{
			// secondary sort by DN when the sequence numbers match.
			DistinguishedName meDN = m_ent.getDistinguishedName();
			// Ties fall back to DN text order, e.g. seq 3 "cn=a" sorts before seq 3 "cn=b"; only
			// equal number and equal DN text compare as 0.
			DistinguishedName otherDN = a.m_ent.getDistinguishedName();
			String meS = meDN.toString();
			String otherS = otherDN.toString();
			
			return meS.compareTo(otherS);
		}
		// Compares the values directly, so no subtraction overflow; e.g. 2 against 5 is negative.
		return new Integer(me_sn).compareTo(new Integer(other_sn));
	}

	/**
	 * Gets an orchestrator object suitable for building action items into.
	 * @param ent
	 * @return
	 */
	protected Orchestrator getOrchestrator(DirectoryObjectEntity ent) throws OrchestrationException
	{
		Orchestrator orch = new Orchestrator(ent);
		return orch;
	}
	
	/**
	 * Gets an orchestrator object suitable for building action items into.
	 * @param tenantDN
	 * @param profileName
	 * @return
	 */
	protected Orchestrator getOrchestrator(DistinguishedName tenantDN, String profileName) throws OrchestrationException
	{
		ManagableProfile oprof = ProfileLocator.getProfileByName(tenantDN, profileName);
		Orchestrator orch = new Orchestrator(oprof);
		
		return orch;
	}	
	
	/**
	 * Gets an orchestrator object suitable for building action items into.
	 * @return
	 */
	protected Orchestrator getOrchestrator(DistinguishedName tenantDN) throws ObjectNotFoundException, ModelIntegrityException, OrchestrationException
	{
		// The category table is per tenant, and the "Global" category must exist in it.
		CategoryTable ct = CategoryTable.getInstance(tenantDN);
		
		// Use the globals.
		ObjectProfileCategory opc = ct.getCategory("Global");
		
		Orchestrator orch = new Orchestrator(opc);
		return orch;
	}	
	
}
