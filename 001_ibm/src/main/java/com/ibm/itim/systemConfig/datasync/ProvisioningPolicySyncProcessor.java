/*
 * Pushes each provisioning policy entity into the sync store through
 * ProvisioningPolicySynchHandler, using the create, commit and rollback inherited from
 * SyncProcessor on the connection given to the constructor. For each policy, run resolves the
 * profile and reads the directory attributes, then rewrites erenabled to an int, creates the
 * record and commits it. A policy that fails at any step is rolled back where a create was
 * attempted, recorded by DN, and the loop continues. getSyncStatus reports the recorded DNs, and
 * the connection is closed in a finally block at the end of run.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.synch.ProvisioningPolicySynchHandler;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Synchronizes the provisioning policy data through the provisioning policy synch handler.
 *
 */

public class ProvisioningPolicySyncProcessor extends SyncProcessor<String> implements Runnable {
    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(ProvisioningPolicySyncProcessor.class);

    private static final String CLASS_NAME = ProvisioningPolicySyncProcessor.class.getName();

    private Collection<ProvisioningPolicyEntity> policyCollection;

    private ProvisioningPolicySynchHandler provisioningPolicySyncHandler;

    /**
     * Successful DNs are stored through toString, failed ones through getAsString; only run fills
     * these lists, and nothing in this class clears them.
     */
    private List<String> syncPolicies = new ArrayList<String>();

    private List<String> failedSyncPolicies = new ArrayList<String>();

    /**
     * The handler shares the connection and properties that are also kept in the inherited conn
     * and properties fields.
     */
    public ProvisioningPolicySyncProcessor(Collection<ProvisioningPolicyEntity> policies,
            Connection connection, Properties p) {
        policyCollection = policies;
        conn = connection;
        properties = p;
        provisioningPolicySyncHandler = new ProvisioningPolicySynchHandler(connection, p);
    }

    /**
     * Main single thread of the ProvisioningPolicySyncProcessor job. Synchronizes each
     * provisioning policy of the collection and closes the connection afterwards.
     */
    @Override
    public void run() {
        traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "run");

        try {
            int policySyncSuccessCount = 0;
            int policySyncFailureCount = 0;

            // With a null or empty collection only a trace is written, no status is recorded, and
            // the connection is still closed.
            if (policyCollection == null || policyCollection.isEmpty()) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run", "no provisioning policies found");
            } else {
                for (ProvisioningPolicyEntity pEntity : policyCollection) {
                    DistinguishedName policyDN = pEntity.getDistinguishedName();
                    ObjectProfile profile = null;
                    // A profile failure is recorded here, and the null check below then skips the
                    // policy.
                    try {
                        profile = pEntity.getProfile();
                    } catch (Exception ex) {
                        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex, ex
                                .getMessage());
                        failedSyncPolicies.add(policyDN.getAsString());
                        policySyncFailureCount++;
                    }

                    // A profile that comes back null without an exception also skips the policy,
                    // but nothing is added to either status list for it.
                    if (profile == null) {
                        continue;
                    }

                    // Attributes stay null when the policy has no directory object. Such a policy
                    // is counted as failed and the next policy is tried.
                    AttributeValues attributes = null;
                    if (pEntity.getDirectoryObject() != null) {
                        attributes = pEntity.getDirectoryObject().getAttributes();
                        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
                                "provisioning policy attributes " + attributes.toString());

                    }
                    if (attributes == null) {
                        failedSyncPolicies.add(policyDN.getAsString());
                        policySyncFailureCount++;
                        continue;
                    }

                    // store erenabled as an int: 0 when "true", 1 otherwise.
                    Collection<AttributeValue> values = attributes.values();
                    // The name match ignores case, and so does the test for "true": "TRUE" becomes
                    // 0 and "false" or "yes" become 1. Only the first erenabled value is changed,
                    // because the loop breaks after it.
                    for (AttributeValue av : values) {
                        if (av.getName().equalsIgnoreCase("erenabled")) {
                            if (av.getSingleValue().toString().equalsIgnoreCase("true")) {
                                av.setInt(0);
                            } else {
                                av.setInt(1);
                            }
                            break;
                        }
                    }

                    try {
                        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run", attributes.toString());
                        // Each policy is created under its DN and committed on its own, so a
                        // failure rolls back only that policy.
                        create(provisioningPolicySyncHandler, profile,
                                policyDN.getAsString(), attributes);
                        commit();
                        syncPolicies.add(policyDN.toString());
                        policySyncSuccessCount++;
                    } catch (Exception ex) {
                        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex, ex
                                .getMessage());
                        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
                                "Due to above exception, failed to synchronize provisioning policy "
                                        + policyDN.getAsString());

                        try {
                            // A failing rollback is only traced, and the policy is still recorded
                            // as failed.
                            rollback();
                        } catch (DataSynchronizationException ex2) {
                            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex2, ex2
                                    .getMessage());
                        }
                        failedSyncPolicies.add(policyDN.getAsString());
                        policySyncFailureCount++;
                    }

                }
                // The summary line is written only when the collection had policies.
                traceLogger
                        .text(
                                Level.DEBUG_MIN,
                                CLASS_NAME,
                                "run",
                                "The number of provisioning policies that are synchronized successfully: "
                                        + policySyncSuccessCount
                                        + ", the number of provisioning policies that cannot be synchronized: "
                                        + policySyncFailureCount);
            }
        } finally {
            // Close Connection
            closeConnection();
        }

    }

    // The status contains if the provisioning policy is synchronized successfully;
    // otherwise, the reason the provisioning policy data are not synchronized.
    @Override
    public String getSyncStatus() {
        // Each DN is appended after a tab and a line break, so with syncPolicies [P1, P2] the
        // success header is followed by P1 and P2 on separate lines. The "No provisioning
        // policies" line appears only when both lists are empty.
        StringBuffer sb = new StringBuffer();

        if (!syncPolicies.isEmpty()) {
            sb
                    .append("\n These provisioning policies are synchronized successfully: ");

            for (String policyDN : syncPolicies) {
                sb.append("\t\n" + policyDN);
            }
        }

        if (!failedSyncPolicies.isEmpty()) {
            sb
                    .append("\n These provisioning policies cannot be synchronized: \n");

            for (String policyDN : failedSyncPolicies) {
                sb.append("\t\n" + policyDN);
            }

            sb
                    .append("\n Look at the log files for more information.\n");
        }

        if (failedSyncPolicies.isEmpty() && syncPolicies.isEmpty()) {
            sb.append("\n No provisioning policies are synchronized");
        }

        return sb.toString();
    }
}
