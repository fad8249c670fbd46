package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.DynamicRole;

import java.util.Date;

/**
 * This class represents the data necessary to start dynamic role processes
 * 
 */
public class DynamicRoleData extends SystemProcessData
{
    private static final long serialVersionUID = -7587784855354621470L;
  
	public static final String ACTION_ADD = "Add";
	public static final String ACTION_MODIFY = "Modify";
	public static final String ACTION_REMOVE = "Remove";
	public static final String ACTION_MOVE = "Move";
	/**
	 * create a data object to be used when starting dynamic role synch processes
	 * 
	 * @param logicalContext The container for which the role is to be evaluated
	 * @param roleInfo The definition of the role to use
	 * @param action Operation needed
	 * @param description
	 * @param comment
	 * @param scheduledDate The date to execute the process
	 */

	public DynamicRoleData(CompoundDN logicalContext, DynamicRole roleInfo, String action,
	    String description, String comment, Date scheduledDate)
	{
		// Passes nulls, then sets the tenant, schedule and process definition from the arguments
		// below.
		super(null, null, null);
		NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
		// The tenant comes from the first DN in logicalContext, so logicalContext must not be
		// null.
		DistinguishedName orgDN = logicalContext.first();
		DistinguishedName tenantDN = namer.getTenantDN(orgDN);
		setTenantDN(tenantDN);
		setDescription(description);
		setComment(comment);
		setScheduleDate(scheduledDate);
		setPriority(100);
		// action must not be null and is matched ignoring case. Any other value leaves the process
		// definition ID unset.
		if(action.equalsIgnoreCase(ACTION_ADD)) {
		    setProcessDefinitionID("DA");
		} else if(action.equalsIgnoreCase(ACTION_MODIFY)) {
            setProcessDefinitionID("DC");
		} else if(action.equalsIgnoreCase(ACTION_REMOVE)) {
   		        setProcessDefinitionID("DD");
    	} else if(action.equalsIgnoreCase(ACTION_MOVE)) {
   		        setProcessDefinitionID("DM");		    
		}
		// Inputs go in this order: context, role, then Boolean true only for Modify and Move.
		addInputData(logicalContext);
		addInputData(roleInfo); 
		if(action.equalsIgnoreCase(ACTION_MODIFY) || action.equalsIgnoreCase(ACTION_MOVE)) addInputData(new Boolean(true));
	}
}
