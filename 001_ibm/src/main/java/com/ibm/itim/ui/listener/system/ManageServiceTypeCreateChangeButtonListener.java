package com.ibm.itim.ui.listener.system;

import com.ibm.itim.remoteservices.installation.ServiceProfileLoadStatus;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.system.ManageServiceTypeNotebookView;
import com.ibm.itim.ui.view.system.ManageServiceTypeView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.logging.Logger;

/**
 * This manages the events received from the create/change button by displaying
 * the create/change service type page.
 * 
 */
public class ManageServiceTypeCreateChangeButtonListener extends
        AbstractSafeActionListener implements ICommandListener {

    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2005 "
            + "The source code for this program is not published or otherwise divested "
            + "of its trade secrets, irrespective of what has been deposited with the "
            + "U.S. Copyright Office.";

    private static Logger logger;

    static {
        logger = Logger.getLogger(ManageServiceTypeCreateChangeButtonListener.class.getPackage().getName());
    }

    /**
     * Constant used to determine that the <code>create</code> button was
     * pressed.
     */
    public static final int CREATE = 0;

    /**
     * Constant used to determine that the <code>change</code> button was
     * pressed.
     */
    public static final int CHANGE = 1;

    /**
     * Constant used to determine that the <code>hyperlink</code> button was
     * pressed.
     */
    public static final int HYPERLINK = 2;

    /**
     * Constant used to refresh the table.
     */
    public static final int REFRESH = 3;

    public ManageServiceTypeCreateChangeButtonListener(int action)
    {
        super(action);
    }// ManageServiceTypeCreateChangeButtonListener()

    /**
     * Any notebook left in the session is removed first, so each action that opens the notebook
     * builds a new one.
     */
    @Override
    public void safeCommandPerformed() throws ITIMUIException
    {
        // get the service type view
        ManageServiceTypeView view = ManageServiceTypeView.get(sessionWrapper);

        ServiceType selectedServiceType = null;
        // if there is already a notebook being used, get rid of it
        sessionWrapper.removeAttribute("pagename.manage.service.type.notebook");

        // flag for the notebook: true if changing an existing service type,
        // false if creating a new one.
        boolean isModify = true;

        // CHANGE and HYPERLINK both open the selected type with isModify true. If the chosen row
        // is a profile load status, no forward is set here.
        if (CHANGE == action || HYPERLINK == action)
        {
            // get the selected service type from the table.
            Object temp = getSelectedType((WComponent) ce.getSource(), view.getServiceTypeTableModel());

            if (temp != null)
            {
                selectedServiceType = (ServiceType)temp;
                int servicesSize = selectedServiceType.getServices().size();
                logger.finest("Checking to see if service type object "
                              + selectedServiceType + " should be changed."
                              + "  The number of service instances for this service type is: "
                              + servicesSize);
                // A type that already has service instances opens read-only (last argument true).
                // A type with none opens editable.
                if (servicesSize > 0)
                {
                    logger.finest("Loading read only notebook for: "
                                  + selectedServiceType);

                    // if there is already a notebook being used, get rid of it
                    sessionWrapper.removeAttribute(
                            "pagename.manage.service.type.notebook");
                    ManageServiceTypeNotebookView notebookView =
                            new ManageServiceTypeNotebookView(sessionWrapper,
                                    locale, selectedServiceType, isModify, true);
                    notebookView.set();
                    setForward(ce,
                            "/jsp/system/manage_service_type_notebook.jsp");
                } else
                {
                    logger.finest("Loading notebook for: "
                                  + selectedServiceType);
                    // if there is already a notebook being used, get rid of it
                    sessionWrapper.removeAttribute(
                            "pagename.manage.service.type.notebook");
                    ManageServiceTypeNotebookView notebookView =
                            new ManageServiceTypeNotebookView(sessionWrapper,
                                    locale, selectedServiceType, isModify,
                                    false);
                    notebookView.set();
                    setForward(ce,
                            "/jsp/system/manage_service_type_notebook.jsp");
                }
            }
        } else if (CREATE == action)
        {
            // CREATE starts from a new service type from the model factory and opens the notebook
            // with isModify false.
            selectedServiceType = super.modelFactory
                    .createServiceType(sessionWrapper.getSession());
            isModify = false;
            logger.finest("Loading notebook for: " + selectedServiceType);
            // if there is already a notebook being used, get rid of it
            sessionWrapper.removeAttribute(
                    "pagename.manage.service.type.notebook");
            ManageServiceTypeNotebookView notebookView =
                    new ManageServiceTypeNotebookView(sessionWrapper, locale,
                            selectedServiceType, isModify, false);
            notebookView.set();
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");
        } else if (REFRESH == action)
        {
            // After the table is reloaded, change and delete are disabled and old error messages
            // are cleared before returning to the list.
            view.refreshServiceTypeTableModel();
            // disable the change and delete buttons.
            sourcePage
                    .findComponentById("button.change.service.type[manage.service.type.view.id]")
                    .setEnabled(false);
            sourcePage
                    .findComponentById("button.delete.service.type[manage.service.type.view.id]")
                    .setEnabled(false);
            // mark the close button dirty so that the page is reloaded
            sourcePage
                    .findComponentById("button.close[manage.service.type.view.id]")
                    .setDirty(true);

            // clear the error message in the message box.
            clearErrorMessage(ce);

            setForward(ce, "/jsp/system/manage_service_type.jsp");
        }

    }// safeCommandPerformed()

    /**
     * Hyperlinks and popup menu items carry the table row number in their description. Any other
     * source uses the first selected row of the table. Returns null when that row holds a
     * ServiceProfileLoadStatus instead of a service type.
     */
    private ServiceType getSelectedType(WComponent source,
            ItimExtendedTableModel tableModel)
    {
        ServiceType selectedType = null;
        // check to see if this is from a hyperlink or popup menu or not
        if (source instanceof WHyperlink || source instanceof WPopupMenu)
        {
            // the description holds the table row number.
            String desc = source.getDescription();
            // A description that is not a whole number throws NumberFormatException here.
            int hyperlinkRowNumber = Integer.parseInt(desc);
            Object temp = tableModel.get(hyperlinkRowNumber);
            // An exact class comparison, so only rows whose class is exactly
            // ServiceProfileLoadStatus are excluded.
            if (!temp.getClass().equals(ServiceProfileLoadStatus.class))
            {
                // this is a service type, not a profile load status
                selectedType = (ServiceType)temp;
            }
        } else
        {
            // use the first selected row of the table.
            int selectedServiceTypeIndex = tableModel
                    .getSelectedModelRows()[0];
            Object temp = tableModel
                    .get(selectedServiceTypeIndex);
            if (!temp.getClass().equals(ServiceProfileLoadStatus.class))
            {
                selectedType = (ServiceType) temp;
            }
        }
        return selectedType;
    }

    /**
     * Clears the error messages shown in the message box of the page.
     * 
     * @param ce
     *            the command event.
     */
    private void clearErrorMessage(CommandEvent ce)
    {
        // We need to remove the error messages from the message box.
        AWPage page = AWInputComponent.findAWPage((WComponent) ce.getSource());
        // A missing page or message box leaves nothing to clear.
        if (page != null)
        {
            WMessageBox messageBox = (WMessageBox) page
                    .findComponentById("message.box[manage.service.type.view.id]");
            if (messageBox != null)
            {
                messageBox.removeAllMessages();
            }
        }
    }

}
