/*
 * Carries one unit of policy change analysis: the policy changes, the policy, the DNs of affected
 * persons, a service count, a message state and the per-person analyzer supplied at construction.
 * It only holds data through its accessors, and toString prints the policy DN and at most the
 * first ten person DNs.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;

class PolicyChangeAnalysisUnit extends AnalysisUnit {
    private static final long serialVersionUID = 7587938316184239590L;

    private PolicyChanges changes = null;

    private ProvisioningPolicy policy = null;

    // people impacted by the change
    private DistinguishedName[] persons = null;

    /**
     * Stays -1 until setNumberOfServices is called.
     */
    private int numberOfServicesInUnit = -1;

    // default value; all messages for this policy are at this state
    private IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE analysisState = IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.ONE;

    /**
     * Null when the no-argument constructor is used; with no setter for it, getPersonAnalysis then
     * returns null.
     */
    private PolicyChangeAnalysisForPerson personAnalysis = null;

    PolicyChangeAnalysisUnit() {
    }

    PolicyChangeAnalysisUnit(PolicyChangeAnalysisForPerson personAnalysis) {
        this.personAnalysis = personAnalysis;
    }

    /**
     * @return PolicyChanges
     */
    PolicyChanges getChanges() {
        return changes;
    }

    /**
     * @param changes
     */
    void setChanges(PolicyChanges changes) {
        this.changes = changes;
    }


    /**
     * @return DistinguishedName[] the persons.
     */
    DistinguishedName[] getPersons() {
        return persons;
    }

    /**
     * @param persons
     *            The persons to set.
     */
    void setPersons(DistinguishedName[] persons) {
        this.persons = persons;
    }

    /**
     * @param numberOfServices
     */
    void setNumberOfServices(int numberOfServices) {
        numberOfServicesInUnit = numberOfServices;
    }

    /**
     * @return int
     */
    int getNumberOfServices() {
        return numberOfServicesInUnit;
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // Requires both changes and persons to be set; if either is still null, this call throws
        // NullPointerException.
        buff.append("\npolicy DN: ").append(changes.getPolicyDN());

        // print at most the first ten persons
        int maxPrintLength = 10;
        int personsLength = persons.length;

        // Caps the loop at the array length. For example, 3 persons prints all 3, while 25 persons
        // prints 10 followed by the ellipsis lines.
        if (personsLength < maxPrintLength) {
            maxPrintLength = personsLength;
        }

        buff.append("\npersons [count:" + personsLength + "]: ");

        for (int i = 0; i < maxPrintLength; i++) {
            DistinguishedName person = persons[i];
            buff.append("\n\t" + person);
        }

        if (personsLength > maxPrintLength) {
            buff.append("\n\t...");
            buff.append("\n\t...");
        }

        return (buff.toString());
    }

    /**
     * @return ProvisioningPolicy
     */
    public ProvisioningPolicy getPolicy() {
        return policy;
    }

    /**
     * @param policy
     */
    public void setPolicy(ProvisioningPolicy policy) {
        this.policy = policy;
    }

    /**
     * @param state
     */
    public void setAnalysisState(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE state) {
        this.analysisState = state;
    }

    /**
     * @return ANALYSIS_MESSAGE_STATE
     */
    public IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE getAnalysisState() {
        return analysisState;
    }

    /**
     * @return PolicyChangeAnalysisForPerson
     */

    public PolicyChangeAnalysisForPerson getPersonAnalysis() {
        return personAnalysis;
    }

}
