package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.access.AccessDefinition;
import com.ibm.itim.dataservices.model.domain.access.AccountHelper;
import com.ibm.itim.dataservices.model.domain.access.GroupEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.workflow.WorkflowDeProvisionContext;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Execution context for de-provision
 * 
 */
public class WorkflowDeProvisionRuntimeContext extends WorkflowRuntimeContext
        implements WorkflowDeProvisionContext {
    private static final String CLASS_NAME = WorkflowDeProvisionRuntimeContext.class
            .getName();

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(WorkflowDeProvisionRuntimeContext.class);

    private DistinguishedName userDN;

    private DistinguishedName serviceDN;

    private Account accountInfo = null;

    private String action = "";

    private String reason = "";

    private boolean identifiedAccess = false;

    private boolean hasRemovedAccess = false;

    private String removedAccessStr = null;

    private Collection removedAccessCol = null;

    /**
     * Constructor.
     * 
     * @param ctx
     * @param userDN
     * @param serviceDN
     * @param acctInfo
     * @param action
     * @param reason
     */
    public WorkflowDeProvisionRuntimeContext(ExecutionContext ctx,
            DistinguishedName userDN, DistinguishedName serviceDN,
            Account acctInfo, String action, String reason) {
        super(ctx);
        this.userDN = userDN;
        this.serviceDN = serviceDN;
        this.accountInfo = acctInfo;
        this.action = action;
        this.reason = reason;
    }

    /**
     * Gets the corresponding DistinguishedName for the account name.
     * 
     * @return The corresponding DistinguishedName for the account name.
     */
    @Override
    public DistinguishedName getUserDN() {
        return userDN;
    }

    /**
     * Gets the corresponding DistinguishedName for the target.
     * 
     * @return The corresponding DistinguishedName for the target.
     */
    @Override
    public DistinguishedName getServiceDN() {
        return serviceDN;
    }

    /**
     * Gets account information for the account.
     * 
     * @return account information for the account.
     */
    @Override
    public Account getAccountInfo() {
        return accountInfo;
    }

    /**
     * Gets the account action.
     * 
     * @return The account action.
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * Gets the reason.
     * 
     * @return the reason.
     */
    @Override
    public String getReason() {
        return reason;
    }

    /**
     * Specifies if the account has new access.
     * 
     * @return true if the account has new access. False otherwise.
     */
    @Override
    public boolean hasNewAccess() {
        /*
         * New access is always empty for de-provision context.
         */
        return false;
    }

    /**
     * Specifies if the account has removed access.
     * 
     * @return true if the account has removed access. False otherwise.
     */
    @Override
    public boolean hasRemovedAccess() {
        // The first call resolves removed access from the account's groups and caches the result;
        // later calls reuse it.
        if (!identifiedAccess) {
            checkAccess();
        }
        return hasRemovedAccess;
    }

    /**
     * Gets a list of the new access as string.
     * 
     * @return A list of the new access as string.
     */
    @Override
    public String getAccountNewAccessAsString() {
        /*
         * New access is always empty for de-provision context.
         */
        return "";
    }

    /**
     * Gets a list of the new access.
     * 
     * @return A list of the new access.
     */
    @Override
    public String[] getAccountNewAccessList() {
        /*
         * New access is always empty for de-provision context.
         */
        return (String[]) (new ArrayList()).toArray(new String[0]);
    }

    /**
     * Gets a list of the removed access as string.
     * 
     * @return A list of the removed access as string.
     */
    @Override
    public String getAccountRemovedAccessAsString() {
        // Returns null when there is no account, no groups, or no group with enabled access.
        if (!identifiedAccess) {
            checkAccess();
        }
        return removedAccessStr;
    }

    /**
     * Gets a list of the removed access.
     * 
     * @return A list of the removed access.
     */
    @Override
    public String[] getAccountRemovedAccessList() {
        // The first call resolves removed access from the account's groups and caches the result.
        if (!identifiedAccess) {
            checkAccess();
        }

        // Null here means no account or no groups. An empty array means groups were found but none
        // has enabled access.
        if (removedAccessCol != null) {
            return (String[]) removedAccessCol.toArray(new String[0]);
        }
        return null;
    }

    /**
     * Checks for removed access.
     */
    private void checkAccess() {
        // identifiedAccess is set only after the lookup completes without an exception. After a
        // failure, the next getter call tries again.
        try {
            // With no account the fields keep their defaults: no removed access, and null for both
            // the string and the list.
            if (accountInfo != null) {
                // - Build a collection from current group membership(s)
                // - Get the group member ship that has access definition
                // defined
                AccountHelper acctHelper = new AccountHelper(accountInfo);
                removedAccessCol = getAccessList(acctHelper.getGroups());
                removedAccessStr = getAccessListAsString(removedAccessCol);
                // True only when at least one access name was joined, for example "A,B".
                hasRemovedAccess = (removedAccessStr != null && removedAccessStr
                        .length() > 0);
            }
            // With no account this is still marked as checked, so later calls do not look again.
            identifiedAccess = true;
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "checkAccessChange", e);
        }
    }

    /**
     * Gets a list of access as string.
     * 
     * @return A list of access as string.
     */
    private String getAccessListAsString(Collection groupCol)
            throws ModelCommunicationException, ObjectNotFoundException,
            ModelIntegrityException {
        // Joins the access names with commas and no spaces, so ["A", "B"] gives "A,B". A null or
        // empty collection gives null, not "".
        if (groupCol != null && groupCol.size() > 0) {
            StringBuffer strBuffer = new StringBuffer();
            Iterator e = groupCol.iterator();
            boolean isFirst = true;
            while (e.hasNext()) {
                // Each element is an access name added by getAccessList, not a group.
                String accessName = (String) e.next();
                if (isFirst == false) {
                    strBuffer.append(",");
                } else {
                    isFirst = false;
                }
                strBuffer.append(accessName);
            }
            return strBuffer.toString();
        }
        return null;
    }

    /**
     * Gets a list of access.
     * 
     * @return A list of access.
     */
    private Collection getAccessList(Collection groupCol)
            throws ModelCommunicationException, ObjectNotFoundException,
            ModelIntegrityException {
        // A null or empty group collection gives null. Groups whose access is not enabled are left
        // out, so the result can be an empty list.
        if (groupCol != null && groupCol.size() > 0) {
            ArrayList col = new ArrayList(groupCol.size());
            Iterator e = groupCol.iterator();
            while (e.hasNext()) {
                GroupEntity entity = (GroupEntity) e.next();
                AccessDefinition accessDef = entity.getAccessDefinition();
                if (accessDef.isAccessEnabled()) {
                    col.add(entity.getAccessDefinition().getAccessName());
                }
            }
            return col;
        }
        return null;
    }
}
