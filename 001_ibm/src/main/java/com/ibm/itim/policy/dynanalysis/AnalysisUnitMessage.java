package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageDestination;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * The message that has one analysis unit analysed: its receiver finds the account actions of the
 * unit's people and hands them to the unit's handler.
 */
public class AnalysisUnitMessage extends MessageObject {
    private static final long serialVersionUID = 1L;

    private AnalysisUnit analysisUnit;

    public AnalysisUnitMessage() {
        super(new Queue());
    }

    public AnalysisUnit getAnalysisUnit() {
        return analysisUnit;
    }

    public void setAnalysisUnit(AnalysisUnit analysisUnit) {
        this.analysisUnit = analysisUnit;
    }

    /** The policy analysis queue; its receiver analyses the units sent to it. */
    static class Queue extends MessageDestination {
        private static final long serialVersionUID = 1L;

        Queue() {
            super("policyAnalysisQueue");
        }

        public MessageReceiver getReceiver() {
            return new Receiver();
        }
    }

    static class Receiver implements MessageReceiver {
        private static final PDLogger trace = JLogUtil.getTraceLogger(Receiver.class);

        public void onMessage(MessageObject message) {
            AnalysisUnit unit = ((AnalysisUnitMessage) message).getAnalysisUnit();
            IPolicyAnalysisHandler handler = unit.getAnalysisHandler();
            try {
                Set<PersonAccountActions> actions;
                if (unit instanceof PersonChangeAnalysisUnit) {
                    actions = new PersonChangeAnalysisUnitProcessor((PersonChangeAnalysisUnit) unit).analyze();
                } else if (unit instanceof ServiceEnforceAnalysisUnit) {
                    actions = new ServiceEnforceAnalysisUnitProcessor((ServiceEnforceAnalysisUnit) unit).execute();
                } else {
                    actions = analyze((PolicyChangeAnalysisUnit) unit);
                }
                boolean go = handler.shouldContinue();
                if (go) {
                    handler.handleActions(actions);
                }
                handler.onActionsHandled();
                if (go && unit instanceof PolicyChangeAnalysisUnit) {
                    // a policy change is analysed in one unit: with it, all of the analysis is done
                    handler.onPartitioningComplete();
                }
            } catch (ITIMException e) {
                trace.exception(Level.DEBUG_MIN, Receiver.class.getName(), "onMessage", e);
                handler.handleError(e);
            }
        }

        /**
         * The actions for each person of the unit: their accounts against the policies that govern
         * them, with the unit's policy in place of the stored one when the change is simulated.
         */
        static Set<PersonAccountActions> analyze(PolicyChangeAnalysisUnit unit) throws ITIMException {
            Set<PersonAccountActions> actions = new HashSet<PersonAccountActions>();
            PersonSearch search = new PersonSearch();
            for (DistinguishedName dn : unit.getPersons()) {
                PersonEntity person = search.lookup(dn);
                PolicyChangeAnalysisForPerson analysis = new PolicyChangeAnalysisForPerson();
                analysis.setAnalysisContext(unit.getContext());
                if (unit.getChanges().isSimulated()) {
                    analysis.setApplicablePolicies(com.ibm.itim.policy.ProvisioningPolicyAuthority.findGoverningPolicies(
                            person, unit.getChanges().getPolicyDN(), unit.getPolicy()));
                }
                PersonAccountActions paa = analysis.analyze(person);
                if (!paa.isEmpty()) {
                    actions.add(paa);
                }
            }
            return actions;
        }
    }
}
