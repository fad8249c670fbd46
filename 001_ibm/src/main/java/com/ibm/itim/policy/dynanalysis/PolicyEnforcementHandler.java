package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.List;
import java.util.Set;

/**
 * Applies the account actions of an analysis to the directory: ProvisionAccount makes the
 * account (through the service's provider when its type names one; none while an account request for the owner on the service is pending,
 * nor when the owner holds an account of its ownership type there, made since the analysis), DeprovisionAccount removes it and
 * ModifyAccount puts its mandatory values back (correct: through the provider too; an account the correction exempts
 * gets the exemption's action), a flag marks it disallowed (eraccountcompliance 2;
 * 3 non-compliant, its reason 1) and
 * an unflag compliant (1), SuspendAccount marks and suspends it (eraccountstatus 1), a compliance
 * alert marks it and raises the alert (ComplianceAlertOption.raise).
 */
public class PolicyEnforcementHandler extends AbstractPolicyAnalysisHandler implements IPolicyAnalysisHandler {
    private static final long serialVersionUID = 1L;
    private static final PDLogger trace = JLogUtil.getTraceLogger(PolicyEnforcementHandler.class);
    private static final SystemLog messageLogger = SystemLog.getInstance();

    public void setAnalysisId(String id) {
        analysisId = id;
    }

    public Object handleActions(Set actions) {
        for (Object o : actions) {
            PersonAccountActions person = (PersonAccountActions) o;
            for (AccountEnforcementAction action : person.getSingleAccountActions()) {
                apply(action);
            }
            for (List<AccountEnforcementAction> ordered : person.getOrderedAccountActions()) {
                for (AccountEnforcementAction action : ordered) {
                    apply(action);
                }
            }
            for (List<AccountEnforcementAction> ordered : person.getOrderedDisallowedAccountActions()) {
                for (AccountEnforcementAction action : ordered) {
                    apply(action);
                }
            }
            for (AccountAnalysisError error : person.getAccountErrors()) {
                messageLogger.logError(this, "handleActions", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR", error.toString());
            }
        }
        return null;
    }

    private void apply(AccountEnforcementAction enforcement) {
        AccountDescription description = enforcement.getAccountDescription();
        IAccountAction action = enforcement.getAction();
        try {
            if (action.getActionType() == IAccountAction.PROVISION) {
                provision(description, (ProvisionAccount) action);
                return;
            }
            AccountEntity entity = new AccountSearch().lookup(description.getAccountDN());
            Account account = (Account) entity.getDirectoryObject();
            int type = action.getActionType();
            if (type == IAccountAction.DEPROVISION || type == IAccountAction.MODIFY) {
                // an account that the correction exempts (correct.enforcement.exemption.account.* of enrole.properties)
                // gets the exemption's action instead
                ICorrectEnforcementExemptionHandler exemption = CorrectEnforcementExemptionHandlerFactory.createHandler();
                if (!exemption.isEligibleForExemption(account)) {
                    correct(entity, type == IAccountAction.MODIFY ? (ModifyAccount) action : null);
                    return;
                }
                ICorrectEnforcementExemptionHandler.ExemptionActionType exempt = exemption.getExemptionAction(account);
                if (exempt == ICorrectEnforcementExemptionHandler.ExemptionActionType.ORPHAN) {
                    account.removeAttribute("owner");
                    entity.update();
                    return;
                }
                type = exempt == ICorrectEnforcementExemptionHandler.ExemptionActionType.SUSPEND ? IAccountAction.SUSPEND : IAccountAction.FLAG;
            }
            boolean allowed = type == IAccountAction.UNFLAG;
            boolean lacking = action instanceof IEnforcementViolationReason && ((IEnforcementViolationReason) action).getReason() == 1
                    || action instanceof ModifyAccount;
            account.setCompliance(allowed ? 1 : lacking ? 3 : 2);
            if (type == IAccountAction.SUSPEND) {
                account.setAttribute(new AttributeValue("eraccountstatus", "1"));
            }
            entity.update();
            if (type == IAccountAction.ALERT) {
                ComplianceAlertOption.raise((com.ibm.itim.dataservices.model.domain.Service) entity.getService().getDirectoryObject(),
                        description.getAccountDN(), ((GenerateComplianceAlertAction) action).getAlertIssues());
            }
        } catch (ITIMException e) {
            trace.exception(Level.DEBUG_MIN, PolicyEnforcementHandler.class.getName(), "apply", e);
            handleError(e);
        }
    }

    /** Makes the owner's account on the service, with the user ID of the owner's uid (or cn). */
    private void provision(AccountDescription description, ProvisionAccount action) throws ITIMException {
        ServiceEntity service = new ServiceSearch().lookup(description.getServiceDN());
        PersonEntity owner = new PersonSearch().lookup(description.getOwnerDN());
        for (Object o : com.ibm.itim.workflow.model.type.ProcessStore.getInstance().findByParent(0)) {
            com.ibm.itim.workflow.model.type.ProcessInfoOC p = (com.ibm.itim.workflow.model.type.ProcessInfoOC) o;
            if ("AA".equals(p.getProcessType()) && !"C".equals(p.getState()) && !"A".equals(p.getState())
                    && owner.getDistinguishedName().equals(p.getRequesteeDN()) && service.getDirectoryObject().getName().equals(p.getSubjectService())) {
                return; // the account request already pending for the owner on the service makes the account
            }
        }
        if (!new StaticUtils().searchAccountDNs(owner, new ServiceEntityOwnershipType(service,
                action.getOwnershipType() == null ? null : action.getOwnershipType().getName())).isEmpty()) {
            return; // the owner's account of its ownership type, made since the analysis (its request completed meanwhile)
        }
        Person person = (Person) owner.getDirectoryObject();
        AttributeValue name = person.getAttribute("uid") != null ? person.getAttribute("uid") : person.getAttribute("cn");
        String base = name == null ? "user" : name.getString().replace(" ", "");
        String uid = base;
        try {
            for (int i = 2; StaticUtils.doesAccountExistLight(person, service, uid, false, false); i++) {
                uid = base + i;
            }
        } catch (javax.naming.NamingException | com.ibm.itim.dataservices.ldap.LDAPServerException e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
        AttributeValues values = action.getAttributeValues() == null ? new AttributeValues()
                : new AttributeValues(action.getAttributeValues());
        values.put(new AttributeValue("eruid", uid));
        values.put(new AttributeValue("erservice", service.getDistinguishedName().getAsString()));
        values.put(new AttributeValue("owner", owner.getDistinguishedName().getAsString()));
        values.put(new AttributeValue("eraccountownershiptype",
                action.getOwnershipType() == null ? "Individual" : action.getOwnershipType().getName()));
        values.put(new AttributeValue("eraccountstatus", "0"));
        values.put(new AttributeValue("eraccountcompliance", // 3 lacking a value its entitlement makes mandatory
                AccountAuthority.evaluateCompliance(service, owner, values, null).getComplianceState() == 1 ? "3" : "1"));
        values.put(new AttributeValue("objectclass", "erAccountItem"));
        ServiceProfile profile = (ServiceProfile) service.getProfile();
        AccountEntity account = new AccountEntity(new Account(profile.getAccountProfileName(), values));
        DistinguishedName container = owner.getOrganization().getDistinguishedName();
        if (profile.getProperties().getProperty("com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY") == null) {
            account.add(container);
            return;
        }
        request("AA", new com.ibm.itim.remoteservices.ejb.mediation.RequestRecord(
                com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout().getNamingAuthority().createGlobalId(),
                service.getDistinguishedName(), container, com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.ADD, account),
                account.getDirectoryObject(), person, action.getCustomProcessDN() == null ? null : action.getCustomProcessDN().getAsString());
    }

    /**
     * Corrects the account (the changes ModifyAccount gives, else its removal) through its service's provider as
     * provisioning does, in an account request (AC, AD), whose provider's answer writes it (a changed account judged
     * again, AccountAuthority.markCompliance); on a service whose type names no provider, in the directory at once.
     */
    public static void correct(AccountEntity entity, ModifyAccount changes) throws ITIMException {
        ServiceEntity service = entity.getService();
        if (((ServiceProfile) service.getProfile()).getProperties().getProperty(
                "com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY") != null) {
            PersonEntity owner = entity.getOwner();
            request(changes == null ? "AD" : "AC", new com.ibm.itim.remoteservices.ejb.mediation.RequestRecord(
                    com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout().getNamingAuthority().createGlobalId(),
                    service.getDistinguishedName(), entity.getDistinguishedName(), changes == null
                            ? com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.DELETE
                            : com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.MODIFY,
                    changes == null ? null : new java.util.ArrayList<Object>(changes.getChanges().values())),
                    entity.getDirectoryObject(), owner == null ? null : owner.getDirectoryObject(), null);
        } else if (changes == null) {
            entity.remove();
        } else {
            for (com.ibm.itim.common.AttributeChangeOperation op : changes.getChanges().values()) {
                for (AttributeValue value : op.getChangeData()) {
                    entity.getDirectoryObject().setAttribute(value);
                }
            }
            AccountAuthority.markCompliance(entity);
            entity.update();
        }
    }

    /**
     * Hands the request to the service's provider in an account request of the type (the workflow accountRequest of
     * itim_directory.ldif, with the account request workflow given, else none) as Request Account's: at once, or once
     * its work order (a child of the request) is done.
     */
    private static void request(String type, com.ibm.itim.remoteservices.ejb.mediation.RequestRecord record,
            com.ibm.itim.dataservices.model.DirectoryObject subject, com.ibm.itim.dataservices.model.DirectoryObject owner,
            String workflow) throws ITIMException {
        com.ibm.itim.workflow.model.type.ProcessData data = new com.ibm.itim.workflow.model.type.ProcessData(
                new com.ibm.itim.dataservices.model.domain.DirectorySystemSearch().lookupDefault().getDistinguishedName(),
                "00000000000000000012", record.getOperation() + " " + subject.getName(), null, null,
                java.util.Arrays.asList(subject, owner, record, workflow));
        data.setProcessType(type);
        new com.ibm.itim.workflow.admin.ejb.ProcessManagerBean().createProcess(
                new com.ibm.itim.workflow.model.type.WorkflowRequester("S", null), data, null);
    }

    public IPartitionDataHandler createPartitionDataHandler(IPartitionDataHandler partition) {
        return partition;
    }

    public void onAnalysisUnitCreate() {
    }

    public void onAnalysisUnitCreateFail() {
    }

    public void onPartitioningComplete() {
    }

    public Object clone() {
        PolicyEnforcementHandler copy = new PolicyEnforcementHandler();
        copy.setAnalysisId(analysisId);
        return copy;
    }

    public boolean shouldContinue() {
        return true;
    }

    public void removeComplianceIssues(DistinguishedName[] issuesDNs) {
    }

    public boolean isPartitioningService() {
        return isPartitionService();
    }

    public void handleError(ITIMException error) {
        messageLogger.logError(this, "handleError", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR", error.getMessage());
    }
}
