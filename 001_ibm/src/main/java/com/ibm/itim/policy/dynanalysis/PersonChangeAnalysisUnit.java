package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.workflowextensions.role.RoleHierarchyChanges;

/*
 * Specific class for an analysis unit of changing a person.
 */
class PersonChangeAnalysisUnit extends AnalysisUnit {

    /**
     * Keep this value fixed. Changing it makes units serialized under the old value fail to load.
     */
    private static final long serialVersionUID = 1407124163514529336L;

    private RoleHierarchyChanges roleHierarchyChange = null;
    private boolean evaluateAllAffectedServices = false;

    private PersonEntity person = null;
    /**
     * A value of -1 means the count has not been set yet. setNumberOfServices replaces it with any
     * value, with no check.
     */
    private int numberOfServicesInUnit = -1; // number of total services evaluated for
    // the person
    private IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE analysisState = IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.ONE;
    /**
     * This stays null when the no-argument constructor is used, and getPersonAnalysis then returns
     * null.
     */
    private PolicyChangeAnalysisForPerson personAnalysis = null;

    /* constructors */
    PersonChangeAnalysisUnit() {
    }

    PersonChangeAnalysisUnit(PolicyChangeAnalysisForPerson personAnalysis) {

        this.personAnalysis = personAnalysis;

    }

    /* getters and setters */

    PersonEntity getPerson() {

        return person;
    }

    void setPerson(PersonEntity person) {

        this.person = person;
    }

    void setNumberOfServices(int numberOfServices) {

        this.numberOfServicesInUnit = numberOfServices;
    }

    int getNumberOfServices() {

        return this.numberOfServicesInUnit;
    }

    RoleHierarchyChanges getChanges() {

        return roleHierarchyChange;
    }

    void setChanges(RoleHierarchyChanges changes) {
        this.roleHierarchyChange = changes;
    }

    boolean getEvaluateAllAffectedServices() {

        return this.evaluateAllAffectedServices;
    }

    void setEvaluateAllAffectedServices(boolean evaluateAllAffectedServices) {

        this.evaluateAllAffectedServices = evaluateAllAffectedServices;
    }

    public String toString() {

        StringBuffer buff = new StringBuffer();
        buff.append("\nperson DN: ");
        // The person must be set first. With no person this throws NullPointerException.
        buff.append(person.getDistinguishedName());

        return buff.toString();

    }

    /**
     * Sets the state of the message for the current analysis.
     *
     * @param state
     *            the analysis message state
     */
    public void setAnalysisState(
        IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE state) {
        this.analysisState = state;
    }

    /**
     * Gets the state of the message for the current analysis.
     *
     * @return The current analysis state.
     */
    public IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE getAnalysisState() {
        return this.analysisState;
    }

    /**
     * @return the personAnalysis
     */
    public PolicyChangeAnalysisForPerson getPersonAnalysis() {
        return this.personAnalysis;
    }

}
