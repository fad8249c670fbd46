/*
 * Handles the OK button on the service information detail page. It reads the service UID, name,
 * profile, aliases and tags, and writes them into a new or existing service info object. It then
 * attaches that object to the credential on the credential details view and forwards to the
 * credential details page. A null service info on the view means a new entry, and a new entry
 * whose UID already exists is refused with a message in the general panel. An ITIMUIException is
 * logged and reported, and the user is sent back to the detail page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.pim.CredentialService;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredDetailsView;
import com.ibm.itim.ui.view.pim.ServiceInfoDetailView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceInfoDetailOKListener extends ITIMListener {
    private static Logger           logger = Logger.getLogger(ServiceInfoDetailOKListener.class.getName());
    /**
     * Read from the session at construction; if it was null then, it is looked up again at the
     * next command.
     */
    private ServiceInfoDetailView           view = null;

    public ServiceInfoDetailOKListener(SessionWrapper   sessionWrapper) {        
        setSessionWrapper(sessionWrapper);
        view = (ServiceInfoDetailView)sessionWrapper.getAttribute("ServiceInfoDetailView.sessionid");
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        try {
            super.commandPerformed(ce);

            if (view == null) {
                view = (ServiceInfoDetailView)sessionWrapper.getAttribute("ServiceInfoDetailView.sessionid");
            }
            
            Object serviceInfo = view.getServiceInfo();
            boolean isForNewServiceInfo = false;
            // A missing service info means the page is creating an entry rather than editing one.
            if (serviceInfo == null) {
                isForNewServiceInfo = true;
            }
            
            WButton button = (WButton)ce.getSource();
            AWPage page = button.getAWPage();
            
            // getText trims the value and gives an empty string, not null, for a missing or blank
            // field.
            String serviceUID = getText(page, view.getIdForServiceUid());
            // The existence check runs only for new entries.
            if (isForNewServiceInfo && serviceUIDAlreadyExist(serviceUID)) {
                Object[] messageVaibles = { serviceUID };
                ITIMUIException e = new ITIMUIException("SERVICE_INFO_ALREADY_EXIST", messageVaibles);
                // Older messages are cleared so only this one shows, and nothing on the service
                // info or credential changes before the return.
                view.removeAllMessages();
                addMessageInfoForException(e, ce.getTriggerContext().getLocale(), view.getIdForMessageBoxGeneral());
                return;
            }
            
            String serviceName = getText(page, view.getIdForServiceName());
            
            // default the service name to the service UID
            if (serviceName.equals("")) {
                // For example, UID "svc1" with a blank name field gives the name "svc1".
                serviceName = serviceUID;
            }
            
            if (isForNewServiceInfo) {
                // A new entry is always created as a CredentialService.
                serviceInfo = new CredentialService(serviceUID, serviceName);
            } else {
                ((ServiceInfo)serviceInfo).setServiceUID(serviceUID);
                ((ServiceInfo)serviceInfo).setServiceName(serviceName);
            }
            
            String serviceType = view.getSelectedServiceProfileName();
            ((ServiceInfo)serviceInfo).setServiceType(serviceType);
            
            DefaultExtendedListModel listModelServiceInfoDetailPage = view.getSSOMappingModel();

            // A HashSet drops repeated aliases and null rows are skipped, so the list order is not
            // kept; tags below are collected the same way.
            Collection<String> tempServiceAlias = new HashSet<>();
            int size = listModelServiceInfoDetailPage.getSize();

            for (int i = 0; i < size; i++) {
                String temp = (String) listModelServiceInfoDetailPage.get(i);
                if (temp != null) {
                    tempServiceAlias.add(temp);
                }
            }
            
            ((ServiceInfo)serviceInfo).setServiceAlias(tempServiceAlias);
            
            DefaultExtendedListModel listModelServiceTag = view.getServiceTagModel();
            Collection<String> tempServiceTag = new HashSet<>();
            size = listModelServiceTag.getSize();
            for (int i = 0; i < size; i++) {
                String temp = (String) listModelServiceTag.get(i);
                if (temp != null) {
                    tempServiceTag.add(temp);
                }
            }
            ((ServiceInfo)serviceInfo).setServiceTag(tempServiceTag);
            
            CredDetailsView credDetailView = (CredDetailsView)sessionWrapper.getAttribute("view.cred.details");
            Credential credential = credDetailView.getCredential();
            credential.setServiceInfo((ServiceInfo)serviceInfo);       
            // The credential is read before clearPage and set back after set, so the rebuilt page
            // shows the credential with its new service info.
            credDetailView.clearPage();
            credDetailView.set();
            credDetailView.setCredential(credential);
            
            setForward(ce, "/jsp/pim/cred_details.jsp");
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            // The message uses the listener's locale field and no message box id, unlike the UID
            // check above, which uses the event's locale and the general panel.
            addMessageInfoForException(e, locale);
            super.setForward(ce, view.getUrl());
        }
    }

    /**
     * Asks the session's credential manager whether a service info with this UID is already
     * stored.
     */
    private boolean serviceUIDAlreadyExist(String serviceUID) throws ITIMUIException {
        boolean serviceUIDAlreadyExist = false;

        CredentialManager credMgr = modelFactory.getCredentialManager(sessionWrapper.getSession());

        serviceUIDAlreadyExist = credMgr.isCredentialServiceInfoExisting(serviceUID);

        return serviceUIDAlreadyExist;
    }

    /**
     * Returns the trimmed text of a text entry or text area. A missing component, another
     * component type or null text gives an empty string.
     */
    private String getText(AWPage   page,
                           String   componentId) {
        WComponent inputComp = page.findComponentById(componentId);
        if (inputComp == null) {
            return "";
        }

        String text = "";
        if (inputComp instanceof WTextEntry) {
            text = ((WTextEntry) inputComp).getText();
        } else if (inputComp instanceof WTextArea) {
            text = ((WTextArea) inputComp).getText();
        }
        
        if (text == null) {
            text = "";
        }
        
        return text.trim();
    }
}
