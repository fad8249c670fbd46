/*
 * Handles the new, change and OK commands from the service repository filter page that belongs to
 * a credential details view. commandPerformed picks a handler by command name. The new and change
 * handlers check whether the business unit may modify service info, reuse or create the service
 * info detail view, disable the fields that are not writable, and forward to it. The OK handler
 * puts the first selected ServiceInfo into the credential and returns to the details view. The
 * handlers share state through session attributes: the filter view, its page and the detail view.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.api.pim.ServiceInfoAttributeAccess;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.pim.CredDetailsView;
import com.ibm.itim.ui.view.pim.RepositoryUIDFilterView;
import com.ibm.itim.ui.view.pim.ServiceInfoDetailView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CredRepositorySelectListener extends ITIMListener {

    private static final long serialVersionUID = 2568981673214862252L;

    /**
     * The credential details view that opened the filter page; it supplies the credential,
     * receives the chosen ServiceInfo on OK, and is the page shown after any ITIMUIException.
     */
    private CredDetailsView _view = null;

    private static Logger logger = Logger.getLogger(CredRepositorySelectListener.class.getName());

    public CredRepositorySelectListener(CredDetailsView view) {
        this._view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {

        try {
            super.commandPerformed(ce);
            String commandName = ce.getCommandName();
            // The literal is compared first, so a null command name matches nothing instead of
            // throwing; any other command only gets the base class handling.
            if ("credential_service_list.command.new".equals(commandName)) {
                this.processNew(ce);
            } else if ("credential_service_list.command.change".equals(commandName)) {
                this.processChange(ce);
            } else if ("command.ok".equals(commandName)) {
                this.processOK(ce);
            }
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
            super.setForward(ce, _view.getUrl());
        }
    }

    /**
     * Opens an empty service info detail view for the credential's business unit,
     * or reports an authorization error on the filter page.
     *
     * @param ce
     * @throws ITIMUIException
     */
    private void processNew(CommandEvent ce) throws ITIMUIException {

        // The filter view is read here only to find its page for the error message in the denied
        // branch.
        RepositoryUIDFilterView filterView = (RepositoryUIDFilterView) this.sessionWrapper.getAttribute(RepositoryUIDFilterView.SESSION_ID);
        Credential credential = this._view.getCredential();

        BusinessUnit bu = credential.getBusinessUnit();
        // A credential with no business unit yields a null DN, which still goes to the permission
        // check; the five attribute checks below are then skipped.
        DistinguishedName buDN = (bu == null) ? null : bu.getDN();

        // When modification is denied, an error is added to the message box of the filter page
        // stored in the session under the filter view's page name, and no forward is set here.
        if (!isModifyAllowed(buDN)) {
            AWPage page = (AWPage) this.sessionWrapper.getAttribute(filterView.getPageName());
            WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.filter");
            MessageInfo messageInfo = new ITIMMessageInfo(this.locale, "ERROR_ENROLE_AUTHORIZATION",
                UIMessageResources.class.getName(), null, 1,
                0, null, false);
            messageBox.addMessage(messageInfo);
        } else {

            // This is the page that shows the selected detail
            ServiceInfoDetailView view = (ServiceInfoDetailView) this.sessionWrapper.getAttribute("ServiceInfoDetailView.sessionid");

            // The detail view is reused from its session key when present so one instance serves
            // repeated visits; otherwise a new one is built.
            if (view == null) {
                view = new ServiceInfoDetailView(this.sessionWrapper, this.locale);
            }

            // Clearing and then setting a null ServiceInfo makes the form start empty for a new
            // entry instead of showing a previously viewed one.
            view.clearPage();
            view.setServiceInfo(null);
            
            // Each of the five service attributes is checked on its own, and each check fetches
            // the access object again. Example: if only the tag is read-only for this BU, only
            // setServiceTagEnabled(false) runs. This method only ever passes false to these
            // setters.
            if (buDN != null && !isAttributeWriteable(buDN, com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_URI)) {
                view.setSericeUIDEnabled(false);
            }

            if (buDN != null && !isAttributeWriteable(buDN, com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_NAME)) {
                view.setServiceNameEnabled(false);
            }

            if (buDN != null && !isAttributeWriteable(buDN, com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_ALIAS)) {
                view.setServiceAliasEnabled(false);
            }

            if (buDN != null && !isAttributeWriteable(buDN, com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_TYPE)) {
                view.setServiceTypeEnabled(false);
            }
            
            if (buDN != null && !isAttributeWriteable(buDN, com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_TAG)) {
                view.setServiceTagEnabled(false);
            }            
            
            // set() runs after every enable flag is decided, then the request is forwarded to the
            // view's URL.
            view.set();
            this.setForward(ce, view.getUrl());            
        }
    }

    /**
     * Opens the service info detail view for the selected ServiceInfo, or reports an
     * authorization error on the filter page.
     *
     * @param ce
     * @throws ITIMUIException
     */
    private void processChange(CommandEvent ce) throws ITIMUIException {

        RepositoryUIDFilterView filterView = (RepositoryUIDFilterView) this.sessionWrapper.getAttribute(RepositoryUIDFilterView.SESSION_ID);
        FilterResultsView resultsView = filterView.getResultsView();
        ItimExtendedTableModel resultsModel = resultsView.getTableModel();

        // Take the first selected item in the list
        Iterator selectedIter = resultsModel.getSelectedObjects().iterator();
        // Only the first selected row is used; with nothing selected the method returns with no
        // message and no forward.
        if (!selectedIter.hasNext()) {
            return;
        }
        ServiceInfo selected = (ServiceInfo) selectedIter.next();

        // Permission here is decided by the selected ServiceInfo's own business unit DN, not by
        // the credential's business unit as in processNew.
        if (!isModifyAllowed(selected.getBuDN())) {
            AWPage page = (AWPage) this.sessionWrapper.getAttribute(filterView.getPageName());
            WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.filter");
            MessageInfo messageInfo = new ITIMMessageInfo(this.locale, "ERROR_ENROLE_AUTHORIZATION",
                UIMessageResources.class.getName(), null, 1,
                0, null, false);
            messageBox.addMessage(messageInfo);
        } else {

            // This is the page that shows the selected detail
            ServiceInfoDetailView view = (ServiceInfoDetailView) this.sessionWrapper.getAttribute("ServiceInfoDetailView.sessionid");

            if (view == null) {
                view = new ServiceInfoDetailView(this.sessionWrapper, this.locale);
            }

            view.clearPage();
            // The SSO mapping model is emptied in addition to clearPage before the selected
            // ServiceInfo is loaded; processNew does not do this.
            view.getSSOMappingModel().clear();
            view.setServiceInfo(selected);
            
            // Unlike processNew, these checks have no null guard on the DN and always run.
            if (!isAttributeWriteable(selected.getBuDN(), com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_URI)) {
                view.setSericeUIDEnabled(false);
            }

            if (!isAttributeWriteable(selected.getBuDN(), com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_NAME)) {
                view.setServiceNameEnabled(false);
            }

            if (!isAttributeWriteable(selected.getBuDN(), com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_ALIAS)) {
                view.setServiceAliasEnabled(false);
            }

            if (!isAttributeWriteable(selected.getBuDN(), com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_TYPE)) {
                view.setServiceTypeEnabled(false);
            }
            
            if (!isAttributeWriteable(selected.getBuDN(), com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_TAG)) {
                view.setServiceTagEnabled(false);
            }

            view.set();
            this.setForward(ce, view.getUrl());       
        }
    }

    /**
     * Dig the ServiceInfo from the table model and set it into the credential of the
     * credential details view, then return to that view.
     * 
     * @param ce
     * @throws ITIMUIException
     */
    private void processOK(CommandEvent ce) throws ITIMUIException {

        new ServiceInfoDetailOKListener(this.sessionWrapper);
        RepositoryUIDFilterView filterView = (RepositoryUIDFilterView) this.sessionWrapper.getAttribute(RepositoryUIDFilterView.SESSION_ID);
        FilterResultsView resultsView = filterView.getResultsView();
        ItimExtendedTableModel resultsModel = resultsView.getTableModel();

        // Take the first selected item in the list
        Iterator selectedIter = resultsModel.getSelectedObjects().iterator();
        // A selection is optional here; with none, the else branch reports an error on the filter
        // page instead of returning.
        ServiceInfo selected = selectedIter.hasNext() ? (ServiceInfo) selectedIter.next() : null;

        Credential credential = this._view.getCredential();
        
        if (selected != null) {
            // Session state is popped only when a ServiceInfo was chosen, before the credential is
            // updated and the details view is shown again.
            this.sessionWrapper.popState();

            credential.setServiceInfo(selected);
            this._view.clearPage();
            filterView.clearPage();
            this._view.set();
            // The same credential object, now holding the chosen ServiceInfo, is handed back to
            // the details view after set() has run.
            this._view.setCredential(credential);

            super.setForward(ce, this._view.getUrl());
        } else {

            // With no selection, an error is added to the filter page's message box and no forward
            // is set, as in the denied branches.
            AWPage page = (AWPage) this.sessionWrapper.getAttribute(filterView.getPageName());
            WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.filter");
            MessageInfo messageInfo = new ITIMMessageInfo(this.locale, "ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED",
                UIMessageResources.class.getName(), null, 1,
                0, null, false);
            messageBox.addMessage(messageInfo);
        }
    }

    /**
     * Asks the credential manager of the current session whether service info may be modified in
     * the given business unit; processNew can pass a null DN here.
     */
    private boolean isModifyAllowed(DistinguishedName buDN) throws ITIMUIException {

        boolean isAllowed = false;

        CredentialManager credMgr = this.modelFactory.getCredentialManager(this.sessionWrapper.getSession());
        isAllowed = credMgr.isModifyServiceInfoAllowed(buDN);
        
        return isAllowed;
    }
    
    /**
     * Looks up the attribute access object for the business unit and tests one attribute name on
     * it. Each call repeats the manager and access lookups, so processChange makes five lookups
     * per request.
     */
    private boolean isAttributeWriteable(DistinguishedName buDN, String attribute) throws ITIMUIException{
        boolean isAttributeWriteable = false;
        
        CredentialManager credMgr = this.modelFactory.getCredentialManager(this.sessionWrapper.getSession());
        ServiceInfoAttributeAccess serviceInfoAttributeAccess = credMgr.getAttributeAccessForServiceInfo(buDN);
        
        isAttributeWriteable = serviceInfoAttributeAccess.isWritable(attribute);
        return isAttributeWriteable;
    }
}
