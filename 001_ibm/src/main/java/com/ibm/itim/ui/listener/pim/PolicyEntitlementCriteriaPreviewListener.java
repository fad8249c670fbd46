/*
 * Builds a preview page that lists the shared privileges matching the entitlement currently being
 * edited on the entitlement details view. The constructor copies the locale and session wrapper
 * from that view. commandPerformed delegates to safeCommandPerformed; on an ITIMUIException it
 * logs the exception, records its message and forwards back to the entitlement details JSP.
 * safeCommandPerformed creates a fresh preview object, fills its table through populateTable,
 * calls set on it and forwards to the preview's URL. populateTable searches through a
 * SharedAccessPolicy configured with the view's business unit and scope, and marks the list
 * partial when the search status reports code 2.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.api.pim.SharedPrivilege;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementCriteriaPreview;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PolicyEntitlementCriteriaPreviewListener extends ITIMListener {

    private static final long serialVersionUID = 6472695121087436782L;

    private static Logger logger = Logger.getLogger(PolicyEntitlementCriteriaSubmitListener.class.getName());

    private SharedAccessPolicyEntitlementDetailsView view;
    /**
     * A new preview is created on each command and kept in this field so populateTable can add
     * rows to it and set its message.
     */
    private SharedAccessPolicyEntitlementCriteriaPreview preview;

    public PolicyEntitlementCriteriaPreviewListener(SharedAccessPolicyEntitlementDetailsView view) {
        this.view = view;
        // populateTable and safeCommandPerformed read this.locale and this.sessionWrapper, so both
        // must be copied from the view before any command is handled.
        this.setLocale(view.getLocale());
        this.setSessionWrapper(view.getSessionWrapper());
    }

    public void commandPerformed(CommandEvent ce) {

        try {

            super.commandPerformed(ce);
            safeCommandPerformed(ce);

        } catch (ITIMUIException e) {

            logger.log(Level.SEVERE, e.getMessageKey(), e);

            addMessageInfoForException(e, locale);
            // add all messages to the view and go forward
            super.setForward(ce, "/jsp/pim/sa_policy_entitlement_details.jsp");
        }

    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        // build the preview page
        preview = new SharedAccessPolicyEntitlementCriteriaPreview(this.sessionWrapper, this.locale,
                this.view.getBusinessUnit(), view);

        populateTable(ce);

        // Called only after populateTable has added every row and any partial-list message.
        preview.set();

        // goto the next page
        String forwardUrl = preview.getUrl();
        super.setForward(ce, forwardUrl);
    }

    private void populateTable(CommandEvent ce) throws ITIMUIException {

        // The entitlement message box is registered with addConsumer before the search runs.
        addConsumer(view.getEntitlementMsgBox());

        // get entitlement data from SharedAccessPolicyEntitlementDetailsView
        SAPolicyEntitlement ent = view.getUpdatedEntitlement();

        // get a list of current selected SPs for the preview table
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // The policy object is only a search vehicle; it takes its container and scope from the
        // view and is never saved here.
        SharedAccessPolicy saPolicy = factory.createSharedAccessPolicy(this.sessionWrapper.getSession());
        saPolicy.setContainer(this.view.getBusinessUnit());
        saPolicy.setEnabled(true);
        saPolicy.setScope(this.view.getPolicyScope());

        // Filled in by getSharedAccessByEntitlement and read only after all rows are added.
        SearchResultsStatus searchStatus = new SearchResultsStatus();

        Collection<SharedPrivilege> searchResults = saPolicy.getSharedAccessByEntitlement(ent, searchStatus);

        Iterator<SharedPrivilege> itSP = searchResults.iterator();

        while (itSP.hasNext()) {

            SharedPrivilege sp = itSP.next();

            // Row columns in order are privilege name, service name, comma-joined service tags,
            // localized service type and business unit name.
            String[] rowData = { sp.getName(), sp.getServiceName(), toString(sp.getServiceTags(), ", "),
                    getLocalizedServiceTypeName(locale, sp.getServiceProfileName()), sp.getBusinessUnitName() };
            preview.getPreviewTable().addRow(rowData);
        }

        // status code 2: the search hit the maximum result size
        if (searchStatus.getStatusCode() == 2) {
            // The configured maximum becomes the message argument, so the user sees the limit the
            // result list was cut at.
            int maxResultsSize = AbstractITIMManagerFactory.getFactory().getUIProperties().getMaxSearchResults();
            ITIMUIException err = new ITIMUIException("MAX_SEARCH_REACHED_ACCLIST", new Object[] { new Integer(
                    maxResultsSize) });
            this.preview.setInitialMessage(err);
            preview.setIsPartialList(true);
        }
    }

    /**
     * Appends each value followed by the delimiter and then cuts off the last delimiter; for
     * ["a","b"] and ", " the buffer is "a, b, " (length 6), and trimming 2 characters gives "a,
     * b"; an empty collection gives "".
     */
    private String toString(Collection<String> values, String delim) {
        StringBuffer buf = new StringBuffer();
        for (String v : values) {
            buf.append(v).append(delim);
        }
        return (buf.length() > 0) ? buf.substring(0, buf.length() - delim.length()) : "";
    }

    /**
     * A name starting with "#" is returned with only that character removed, for example "#Foo"
     * gives "Foo"; any other name, null included, is looked up in the CustomLabels messages for
     * the locale.
     */
    private final String getLocalizedServiceTypeName(Locale locale, String name) {

        // convert service profile name to display name if it is a custom type localize the string
        if ((name != null) && (name.startsWith("#"))) {
            name = name.substring(1);
        } else {
            I18NMessage typeLabels = new I18NMessage(locale, "CustomLabels");
            name = typeLabels.getMessage(locale, name);
        }

        return name;
    }

}
