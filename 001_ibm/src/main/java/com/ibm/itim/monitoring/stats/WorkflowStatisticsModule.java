package com.ibm.itim.monitoring.stats;

import com.ibm.itim.monitoring.stats.pmi.AbstractPMIStatisticsModule;
import com.ibm.wsspi.pmi.factory.StatsGroup;

/**
 * Statistics are keyed by workflow process type code strings.
 */
public class WorkflowStatisticsModule extends AbstractPMIStatisticsModule<String,WorkflowStatisticsEnum> {
	
	/**
	 * Empty constructor supports no PMI operating mode.
	 */
	protected WorkflowStatisticsModule()
	{	    
	}
	
	/**
	 * Constructor for delegation to super
	 * @param workflowGroup
	 * @param workflowPath
	 * @param offset
	 */
	protected WorkflowStatisticsModule(StatsGroup workflowGroup, String workflowPath,
            int offset)
	{
	    // One statistic per WorkflowStatisticsEnum constant.
	    super(workflowGroup,workflowPath,WorkflowStatisticsEnum.values().length, offset);
	}
	
	/**
	 * Creates a PMI key from the workflow type code
	 * 
	 * @param processTypeCode type code for the workflow process.
	 * @return PMI key based on the process type code.
	 */
	@Override
	protected String createPMIKey(String processTypeCode)
	{
		// For example, type code "OP" gives the key "processType.OP".
		return "processType." + processTypeCode;
	}	
}
