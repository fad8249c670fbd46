package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

/**
 * The non-compliance action of a service (ernoncomplianceaction): 0 mark, 1 suspend, 2 correct,
 * 3 alert; 4 defers to the action of the directory system. An alert is raised by raise.
 */
public class ComplianceAlertOption {

    private static PDLogger __TRC = JLogUtil.getTraceLogger(ComplianceAlertOption.class);

    /**
     * @return the action of the service, the global action when the service defers to it, or
     *         defaultSetting when neither is set.
     */
    public static int getComplianceAlertSetting(Service service, int defaultSetting)
            throws ModelCommunicationException, ObjectNotFoundException {
        int setting = read(service.getAttribute("ernoncomplianceaction"), defaultSetting);
        if (setting == 4) {
            DirectorySystem ds = (DirectorySystem) new DirectorySystemSearch().lookupDefault().getDirectoryObject();
            setting = read(ds.getAttribute("ernoncomplianceaction"), defaultSetting);
        }
        return setting;
    }

    /** The compliance alert process (itim_directory.ldif). */
    private static final String ALERT_PROCESS = "00000000000000000014";

    /**
     * Raises a compliance alert on the account (its DN) of the service, unless one is open for it already: a work
     * order for the recipient that the service's alert page names (erproperties "complianceAlert.participant=P;dn",
     * else the administrator) naming the account and the values its policy wants; the message log tells of it.
     */
    public static void raise(Service service, com.ibm.itim.dataservices.model.DistinguishedName account,
            com.ibm.itim.common.AttributeChanges issues) throws com.ibm.itim.exception.ITIMException {
        com.ibm.itim.workflow.model.type.RelevantDataStore data = com.ibm.itim.workflow.model.type.RelevantDataStore.getInstance();
        try {
            for (Object o : com.ibm.itim.workflow.model.type.ProcessStore.getInstance().findByParent(0)) {
                com.ibm.itim.workflow.model.type.ProcessInfoOC p = (com.ibm.itim.workflow.model.type.ProcessInfoOC) o;
                if (ALERT_PROCESS.equals(p.getProcessDefID()) && !"C".equals(p.getState()) && !"A".equals(p.getState())
                        && account.getAsString().equals(String.valueOf(data.getInfo(p.getId(), "Entity").getValue()))) {
                    return;
                }
            }
        } catch (Exception e) {
            throw new com.ibm.itim.exception.ITIMException(e.getMessage(), null, e);
        }
        com.ibm.itim.dataservices.model.domain.AccountEntity entity = new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(account);
        com.ibm.itim.dataservices.model.DistinguishedName recipient = null;
        AttributeValue props = service.getAttribute("erproperties");
        for (Object v : props == null ? java.util.Collections.emptyList() : props.getValues()) {
            if (String.valueOf(v).startsWith("complianceAlert.participant=P;")) {
                recipient = new com.ibm.itim.dataservices.model.DistinguishedName(String.valueOf(v).substring(30));
            }
        }
        com.ibm.itim.workflow.model.type.ProcessData process = new com.ibm.itim.workflow.model.type.ProcessData(
                new DirectorySystemSearch().lookupDefault().getDistinguishedName(), ALERT_PROCESS,
                "Compliance alert", null, null, java.util.Arrays.asList(account.getAsString(),
                        issues == null ? new com.ibm.itim.common.AttributeChanges() : issues, recipient, entity.getDirectoryObject(),
                        entity.getOwner() == null ? null : entity.getOwner().getDirectoryObject()));
        process.setProcessType("CA"); // the console names the request by its type's text
        new com.ibm.itim.workflow.admin.ejb.ProcessManagerBean().createProcess(
                new com.ibm.itim.workflow.model.type.WorkflowRequester("S", null), process, null);
        com.ibm.itim.logging.SystemLog.getInstance().logWarning(ComplianceAlertOption.class, "raise",
                "com.ibm.itim.policy.dynanalysis.COMPLIANCE_ALERT", account.getAsString(), service.getName());
    }

    private static int read(AttributeValue av, int defaultSetting) {
        if (av == null || av.isValueEmpty()) {
            return defaultSetting;
        }
        return Integer.parseInt(av.getValueString().trim());
    }

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
