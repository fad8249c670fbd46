package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredRegisterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Starts the add-to-vault flow: picks a default business unit for a new credential and forwards to
 * the register view.
 */
public class CredRegisterListener extends ITIMListener {

    // An URL if user wants to get back from service registration panel
    private String _backUrl = "";

    // Title if user wants to get back from service registration panel
    private String _title = "";
    
    public CredRegisterListener(String title, String backUrl) {
        super();
        _backUrl = backUrl;
        _title = title;        
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        Object source = ce.getSource();
        // Only button events are handled; any other source gets just the superclass handling.
        if (!(source instanceof WButton))
            return;
        WButton button = (WButton) source;
        String name = button.getID();
        try {

            if (name.equalsIgnoreCase("command.MANAGE_CV-ADD_TO_VAULT")) {

                Credential cred = this.modelFactory.createCredential(sessionWrapper.getSession());
                
                // Determine the default BU
                HttpSession session = sessionWrapper.getSession();
                
                // Searches all business units with the "*" pattern and buType -1, using the
                // default size limit.
                List<BusinessUnit> allowedBUs = CredHelper.gInstance().getBUsAllowedForAdd(session, "*", -1);

                // An empty list means the user may add a credential in no business unit, so the
                // flow ends on the error page.
                if (allowedBUs == null || allowedBUs.size() == 0) {
                    throw new ITIMUIException("NOT_AUTHORIZED_TO_ADD_CREDENTIAL");
                }
                
                BusinessUnit defaultAllowedBu = getDefaultBU(allowedBUs);                
                
                // getDefaultBU is only reached with a non-empty list, so the unit set here is
                // always one of the allowed ones.
                cred.setBusinessUnit(defaultAllowedBu);
                
                // Reset the warning indicator
                sessionWrapper.removeAttribute("WARNING_SHOWN_SERVICE_NAME_MODIFIED");
                
                CredRegisterView gSettingView = new CredRegisterView(sessionWrapper, locale);
                gSettingView.setCancelListener(new BackListener(_backUrl));
                gSettingView.set();
                this.setForward(ce, gSettingView.getUrl());
            }
        } catch (ITIMUIException e) {
            // Any ITIMUIException from the steps above, including the authorization one, forwards
            // to the error page.
            forwardToErrorPage(ce, e);
        }
    }
    
    /**
     * Returns the credential default BU if it is among the allowed ones,
     * otherwise the first allowed BU after sorting.
     *
     * @param allowedBUs
     * @return
     * @throws ITIMUIException
     */
    private BusinessUnit getDefaultBU(List<BusinessUnit> allowedBUs) throws ITIMUIException {
        CredentialManager credMgr = modelFactory.getCredentialManager(sessionWrapper.getSession());        
        BusinessUnit defaultBu = credMgr.getDefaultBUForCredential();
        // Membership is tested with BusinessUnit.equals.
        if (allowedBUs != null && allowedBUs.contains(defaultBu)) {
            return defaultBu;
        }

        // If not, then the default will be the first in sorted order
        if (allowedBUs != null && allowedBUs.size() > 0) {
            // Sorts the caller's list in place using BusinessUnit's natural ordering.
            Collections.sort(allowedBUs);
            defaultBu = allowedBUs.get(0);
        }
        
        // For a null or empty list this returns the manager's default unchanged, even though it is
        // not allowed.
        return defaultBu;
    }    

}
