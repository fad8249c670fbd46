/*
 * Validates a reconciliation search filter by passing the trimmed text to
 * ReconciliationQuery.setFilter and treating a RemoteServicesIllegalArgumentException as a
 * rejected filter. Disabled or hidden components pass, and so do blank filters. The input's status
 * becomes 0 when it passes and 2 when the filter is rejected. getMessageInfo returns the single
 * test-filter error message for the component's message box.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery;
import com.ibm.itim.remoteservices.exception.RemoteServicesIllegalArgumentException;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**********************************************************
 * ReconQuerySearchFilterValidator.java
 **********************************************************/

public class ReconQuerySearchFilterValidator extends ITIMValidator
{

    private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ReconQuerySearchFilterValidator.class.getPackage().getName());

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.validator.ITIMValidator#getMessageInfo(com.ibm.psw.wcl.core.TriggerContext,
     * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue)
    {
        List messageInfos = new ArrayList();

        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "ERROR_TEST_RECON_FILTER", UIMessageResources.class.getName(), super
            .getTmsId("ERROR_TEST_RECON_FILTER"), 1, 0, null, false);
        WMessageBox messageBox = getMessageBox(comp);
        messageInfo.setId(messageBox.getID());

        messageInfos.add(messageInfo);

        return messageInfos;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.validator.ITIMValidator#isValid(com.ibm.psw.wcl.core.TriggerContext,
     * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    @Override
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue)
    {

        logger.log(Level.FINEST, ">> ReconQuerySearchFilterValidator.isValid(): Comp.ID:" + component.getID());

        // Starts false, so an enabled, visible component that is not an AWInputComponent fails.
        boolean isValid = false;

        if (component.isEnabled() && component.isVisible())
        {
            if (component instanceof AWInputComponent)
            {
                AWInputComponent searchEntry = (AWInputComponent) component;
                // The current value must be non-null for toString to work. Surrounding whitespace
                // is dropped first, so a filter of only spaces counts as blank.
                String searchFilter = searchEntry.getCurrentValue().toString().trim();

                // Only a non-empty filter is checked
                if (searchFilter != null && searchFilter.trim().length() != 0)
                {
                    // The query object serves only to parse the filter; nothing else is done with
                    // it.
                    ReconciliationQuery query = new ReconciliationQuery();
                    try
                    {
                        query.setFilter(searchFilter);
                        query = null;
                        isValid = true;
                        // Clears any failure status left by a previous attempt.
                        searchEntry.setStatus(0);
                    }
                    catch (RemoteServicesIllegalArgumentException e)
                    {
                        // The exception is logged under the same key that getMessageInfo shows.
                        logger.log(Level.WARNING, "ERROR_TEST_RECON_FILTER", e);
                        isValid = false;
                        searchEntry.setStatus(2);
                    }
                }
                else
                {
                    // No filter specified
                    isValid = true;
                    // A blank filter also clears any failure status left on the input.
                    searchEntry.setStatus(0);
                }
            }
        }
        // Disabled or hidden component
        else
        {
            logger.log(Level.FINEST, ">> ReconQuerySearchFilterValidator.isValid(): Enabled:" + component.isEnabled() + " Visible:" + component.isVisible());
            isValid = true;
        }
        logger.log(Level.FINEST, "<< ReconQuerySearchFilterValidator:" + isValid);

        return isValid;
    }

}
