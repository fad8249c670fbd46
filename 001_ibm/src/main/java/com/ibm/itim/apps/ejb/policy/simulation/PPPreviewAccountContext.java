package com.ibm.itim.apps.ejb.policy.simulation;

import java.io.Serializable;

/**
 * Which accounts of a provisioning policy preview are asked for: the preview (policy analysis)
 * id and the account category (0 to 12, the tabs of the preview).
 */
public class PPPreviewAccountContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String previewID;

    private final int accountCategory;

    public PPPreviewAccountContext(String previewID, int accountCategory) {
        this.previewID = previewID;
        this.accountCategory = accountCategory;
    }

    public String getPreviewID() {
        return previewID;
    }

    public int getAccountCategory() {
        return accountCategory;
    }
}
