/*
 * Sets up the credential search used when adding credentials to a shared access policy's
 * entitlements. It reuses the parent filter view's search, switches its results to multiple
 * selection, and sets its own instruction, help and advanced-search help keys. It marks the view
 * as opened from the entitlement page.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

public class SharedAccessPolicyEntitlementCredSearchView extends CredentialFilterView {

    public static final String ID = "view.sap_entitlement_search";

    public static final String URL = "/jsp/pim/sa_policy_entitlement_cred_search.jsp";

    private static final String PAGE_NAME = "page.sap.entitlements.add.credential";

    private static final String HELP_KEY_ENTITLEMENT_CRED_SEARCH = "sapEntitlementsCredSearch";

    public SharedAccessPolicyEntitlementCredSearchView(SessionWrapper wrapper, Locale locale, BusinessUnit serviceBU) {
        super(wrapper, locale, serviceBU);
        // Allow the multiple selection mode
        _resultsView.setSelectionMode("multiple");
        _resultsView.setInstructionKey("SA_POLICY_SELECT_CRED_RESULTS");
        this.setFromEntitlementPage(true);
        setAdvSearchHelpKey("sapEntitlementsCredAdvSearch");
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public void set() {
        super.set();
        // Runs after the parent's set(), then also stores this view in the session wrapper under
        // ID.
        _wrapper.setAttribute(ID, this);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getHelpKey() {
        return HELP_KEY_ENTITLEMENT_CRED_SEARCH;
    }
}
