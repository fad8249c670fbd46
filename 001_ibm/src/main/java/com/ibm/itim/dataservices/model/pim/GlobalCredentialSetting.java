package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.workflow.definition.Participant;

/**
 * The vault's default credential setting (the SA_GLOBAL_CONFIGURATION row), with what is done when a
 * lease expires: the operation run, whom to notify, and how often the expired leases are looked for.
 */
public class GlobalCredentialSetting extends CredentialSetting {
    private static final long serialVersionUID = 1L;

    /** What an expired lease gets: a notice only, or a notice and a check-in. */
    public enum LEASE_EXPIRATION_NOTIFICATION_MODE {
        NOTIFY_ONLY, NOTIFY_AND_CHECKIN
    }

    private final String operationName;
    private LEASE_EXPIRATION_NOTIFICATION_MODE notifyMode = LEASE_EXPIRATION_NOTIFICATION_MODE.NOTIFY_AND_CHECKIN;
    private Participant participant;
    private long scheduleFrequency = -1;
    private long notifyFrequency = -1;

    public GlobalCredentialSetting(Credential.AccessMode accessMode, boolean resetPasswordAtCheckin,
            int checkoutDuration, boolean checkoutSearchEnable, boolean passwordViewable, String operationName) {
        super(accessMode, Boolean.valueOf(resetPasswordAtCheckin), checkoutDuration,
                Boolean.valueOf(checkoutSearchEnable), Boolean.valueOf(passwordViewable));
        this.operationName = operationName;
    }

    public String getOperationName() {
        return operationName;
    }

    public boolean isNotifyOnly() {
        return notifyMode == LEASE_EXPIRATION_NOTIFICATION_MODE.NOTIFY_ONLY;
    }

    public void setNotifyOnly(LEASE_EXPIRATION_NOTIFICATION_MODE mode) {
        notifyMode = mode;
    }

    public Participant getParticipant() {
        return participant;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    public long getScheduleFrequency() {
        return scheduleFrequency;
    }

    public void setScheduleFrequency(long minutes) {
        scheduleFrequency = minutes;
    }

    public long getnotifyFrequency() {
        return notifyFrequency;
    }

    public void setNotifyFrequency(long minutes) {
        notifyFrequency = minutes;
    }


    /** Type (ertype) of the lease expiration mail templates kept with the tenant's workflow settings. */
    public static final int LEASE_TEMPLATE_TYPE = 10;

    /** The lease expiration option as the configuration page lists it: 0 notify only, 1 notify and check in. */
    public int getNotifyOption() {
        return isNotifyOnly() ? 0 : 1;
    }

    /** The lease expiration mail templates ("notifyOnly" and "notify") kept with the tenant's workflow settings. */
    public java.util.List<com.ibm.itim.dataservices.model.domain.NotificationTemplate> getNotificationTemplates() {
        try {
            return new java.util.ArrayList<com.ibm.itim.dataservices.model.domain.NotificationTemplate>(
                    new com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl().searchByType(
                            new com.ibm.itim.dataservices.model.domain.DirectorySystemSearch().lookupDefault()
                                    .getWorkflowConfigurationEntity().getDistinguishedName(), LEASE_TEMPLATE_TYPE));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
