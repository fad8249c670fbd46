package com.ibm.itim.policy.dynanalysis;

import java.util.Set;

class ServiceEnforceAnalysisUnitProcessor {
   
    /**
     * The unitOfWork that this class will execute
     */
    private ServiceEnforceAnalysisUnit m_unit = null;
  
    public ServiceEnforceAnalysisUnitProcessor(ServiceEnforceAnalysisUnit unitOfWork) {
        m_unit = unitOfWork;
    }
    
    /**
     * Runs the analysis for the unit's accounts or persons.
     */
    public Set<PersonAccountActions> execute() {       
        ServiceEnforceAnalysis seAnalysis = m_unit.getAnalysisImpl();
        
        // The flag alone decides which array is analysed, not which one is non-null. A null
        // analysisImpl fails here.
        if (m_unit.isUnitForAccounts())
        	return seAnalysis.analyzeAccounts(m_unit.getAccounts());
        else // m_unit is for persons
        	return seAnalysis.analyzePersons(m_unit.getPersons());
        
    }
}
