/*
 * Records who canceled a request: the constructor sets the fixed cancel action and category, the
 * canceler's name and DN as initiator, and the process ID.
 */
package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.dataservices.model.DistinguishedName;

public class CanceledRequestEventInfo extends EventInfo
{
	static final long serialVersionUID = 8598827335679247813L;

	
	/** Constants for the canceled Request Event*/
	public static final String EVENT_CATEGORY = "RequestCancellation";
	public static final String EVENT_ACTION = "CancelRequest";
	
	public CanceledRequestEventInfo(String cancelorName, DistinguishedName cancelorDN,
            long processId)
    {
        super();
        super.setAction(EVENT_ACTION);
        super.setITIMEventCategory(EVENT_CATEGORY);
        super.setInitiatorName(cancelorName);
        // cancelorDN must not be null, because toString is called on it.
        super.setInitiatorDN(cancelorDN.toString());
        super.setProcessId(processId);
    }
}
