package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.api.ObjectProfile;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.system.AbstractEntityView;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.components.duallist.WDualList;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Listener associated with the Finish, Apply and Cancel buttons in the System
 * Configuration->Change Entity Notebook
 */
public class ChangeEntityNotebookButtonListener extends ITIMListener {

    private static final long serialVersionUID = -8948323545030626479L;

    /**
	 * Factory for the manager objects used by this listener.
	 */
    protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

    /**
     * SessionWrapper
     */
    protected SessionWrapper wrapper;

    private static final String SHARED_SECRET_WARNING_MESSAGE = "SHARED_SECRET_WARNING_MESSAGE";

    /**
     * Constructor. Initializes attributes to be used in command action
     * 
     * @param wrapper
     *            the SessionWrapper
     * @param locale
     *            the locale for messages
     */
    public ChangeEntityNotebookButtonListener(SessionWrapper wrapper, Locale locale) {
        this.wrapper = wrapper;
        this.locale = locale;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        try {
            // Any ITIMUIException from Finish, Apply or Cancel is shown as a message, and the
            // notebook stays on the current page.
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e) {
        	addMessageInfoForException(e, locale);
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        // Abstract viewwrapper for an entity view
    	AbstractEntityView view = AbstractEntityView.get(wrapper);

        String commandName = ce.getCommandName();

        EntityManager manager = factory.getEntityManager(wrapper.getSession());

        AWPage page = AWInputComponent.findAWPage((WComponent) ce.getSource());
        
        if (commandName.equals("OK_id_finish_button[id_entity_view]")
                || commandName.equals("OK_id_apply_button[id_entity_view]")) {
        	
            // messageType starts at 1. It becomes 2 only when the single mapping error is the
            // shared-secret warning; that value is used as the message severity and also lets the
            // save below proceed.
            int messageType = 1;
            // before commit the changes to repository, make sure all mappings are valid.
            Collection mappingErrors = manager.isValidMapping(view.getAttributeMap());
            // Requires exactly one entry. A shared-secret warning that comes with other errors
            // keeps messageType at 1.
            if (mappingErrors.size() == 1 && SHARED_SECRET_WARNING_MESSAGE.equals((String)mappingErrors.iterator().next())) {
                messageType = 2;
            }
            // Each mapping error is a key into the "Messages" bundle. The localized texts become
            // the arguments of INVALID_ATTRIBUTE_MAPPING.
            I18NMessage messages = new I18NMessage(locale, "Messages");
            Vector localizedMessages = new Vector();

            for (Iterator itr = mappingErrors.iterator(); itr.hasNext();) {
                String message = (String) itr.next();
                String localizedMessage = messages.getMessage(message);
                localizedMessages.add(localizedMessage);
            }
            // An empty collection adds no message.
            if (!mappingErrors.isEmpty()) {
                ITIMMessageInfo messageInfo = new ITIMMessageInfo(locale,
                        "INVALID_ATTRIBUTE_MAPPING", UIMessageResources.class.getName(),
                        null, messageType, 0, localizedMessages.toArray(), false);

                // add localized message to the message bean
                addMessageInfo(messageInfo);
            }

            // set customized form attributes in the entity object
            if (view.getEntity() != null && (mappingErrors.isEmpty() || 2 == messageType)) {
                // The save runs only when the view holds an entity and the mappings have no
                // errors, or the only mapping error was the shared-secret warning. The view's
                // form values are copied into the profile before modifyEntity persists them.
                ObjectProfile profile = view.getEntity();
                profile.setCustomClass(view.getLdapClass());
                profile.setNameAttribute(view.getNameAttribute());
                profile.setAttributeMap(view.getAttributeMap());
                profile.setSearchAttributes(view.getSearchAttributes());

                manager.modifyEntity(profile);

                // for Account, Person and business partner Person entities,
                // save the not_audited_attributes changes
                String profileCategory = profile.getCategory();
                // The comparison is case-sensitive. Profiles of any other category skip the
                // not-audited attributes.
                if (profileCategory.equals("Account")
                        || profileCategory.equals("Person")
                        || profileCategory.equals("BPPerson")) {
                    Collection attrs = view.getNotAuditedAttributes();
                    // A null collection leaves the stored not-audited attributes unchanged.
                    // Otherwise they are copied into a set under the profile name.
                    if (attrs != null) {
                        SystemProperties props = view.getSystemProperties();
                        HashSet attrSet = new HashSet(attrs);
                        props.setNotAuditedAttributes(attrSet, profile.getName());
                    }
                }

                // the user pressed "Finish" for add or change
                if (commandName.equals("OK_id_finish_button[id_entity_view]")) {
                    // The notebook view is cleared before the success page is built and forwarded
                    // to.
                    view.unSet();
                    view.clearPage();
                    setupSuccessPage(profile.getName());
                    setForward(ce, "/jsp/common/success.jsp");
                    // the user pressed "Apply" for change
                } else if (commandName.equals("OK_id_apply_button[id_entity_view]")) {
                    // clear the entry fields in the dual list, by selecting the
                    // first available entry in both the left and right boxes
                    WDualList dualList = (WDualList) (Object) page.findComponentById("id_default_search_attributes[id_entity_view]");
                    // Each box is selected only when it has entries, and only if the dual list is
                    // found on the page.
                    if (dualList != null) {
                        if (dualList.getLeftModel().getSize() > 0) {
                            dualList.getLeftSelectionBox().setSelectedIndex(0);
                        }
                        if (dualList.getRightModel().getSize() > 0) {
                            dualList.getRightSelectionBox().setSelectedIndex(0);
                        }
                    }

                    // Apply keeps the user on the notebook and reports the change here.
                    ITIMMessageInfo messageInfo = new ITIMMessageInfo(locale,
                            "IDENTITY_POLICY_APPLY", UISuccessResources.class.getName(),
                            null, 3, 0,
                            new String[] { profile.getName() }, false);
                    // add localized message to the message bean
                    addMessageInfo(messageInfo);
                }

            }
            // the user pressed "Cancel"
        } else if (commandName.equals("button_cancel[id_entity_view]")) {
            // Cancel forwards without saving and without clearing the entity view.
            setForward(ce, "/jsp/system/manage_entities.jsp");
        }

    }

    /**
	 * Helper routine for setting up success page after user presses "Finish"
	 *
	 * @param entityName
	 *            String
	 */
    private void setupSuccessPage(String entityName) {

        SuccessView view = new SuccessView(wrapper, locale,
                "MANAGE_ENTITIES",
                "CHANGE_ENTITY");

        // Other tasks
        String[][] otherTasksData = { { "CONFIGURE_SYSTEM-MANAGE_ENTITIES", // resource key for category
                "MANAGE_ENTITIES" // resource key for link which invokes
                // category task list
                } };

        view.addOtherTasks(otherTasksData);

        view.setSuccessMessageKey("CHANGE_ENTITY");
        String[] args = { entityName };
        view.setSuccessMessageArgs(args);

        // Set only after the tasks, message key and arguments are filled in.
        view.set();
    }

}
