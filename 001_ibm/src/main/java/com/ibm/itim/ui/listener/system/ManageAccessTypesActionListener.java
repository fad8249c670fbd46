/*
 * Handles the commands of the manage-access-types page, its access type details page and its
 * delete confirmation, turning each one into a call on SystemProperties and a JSP forward.
 * safeCommandPerformed dispatches on the event source and command name. Selection commands record
 * the chosen tree row in treeIndex and open a details or confirmation page. The later OK and
 * DELETE commands come back to this same listener and read that row, or the access type saved on
 * the list view, to add, change or remove an access type. On success the list page gets a fresh
 * success message and a tree path is collapsed and re-expanded to show the change; backend
 * failures become message box entries on the page the user came from.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.pager.CurrentPageNode;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.system.AccessTypeDetailsView;
import com.ibm.itim.ui.view.system.ManageAccessTypesView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * One instance serves several requests in a row, because it is passed to the details view and to
 * the confirmation page's DELETE button as their listener. So treeIndex, set by a selection
 * request, is still present when the later commit request arrives.
 */
public class ManageAccessTypesActionListener extends ITIMListener {
    
    /**
     * Generated Serial Version ID
     */
    private static final long serialVersionUID = 1824803879917277026L;

    /**
     * The logger is named after the package, not the class, so package-level logging settings
     * control its output.
     */
    private static Logger log = Logger.getLogger(ManageAccessTypesActionListener.class.getPackage()
            .getName());

    /**
     * Re-read from the session at the start of each safeCommandPerformed call; the private helpers
     * that touch the list page rely on it having been set there first.
     */
    private ManageAccessTypesView view;

    /**
     * Obtained once when the listener is built and used only to build AccessType values for the
     * create and change commits.
     */
    private AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

    // for referencing the selected tree node
    int treeIndex = -1;

    public ManageAccessTypesActionListener() {
        this.sessionWrapper = sessionWrapper;
        this.locale = locale;
    }

    /**
     * The base class handles the event first. Only ITIMUIException is caught here: it is logged at
     * SEVERE under its message key and shown through addMessageInfoForException. Runtime failures,
     * such as NumberFormatException from a row index that is not a number, propagate to the
     * caller.
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, this.locale);
        }
    }

    /**
     * Each branch either sets forwardUrl to a JSP path or leaves it null. The selection branches
     * (hyperlink, create, delete, change) must run before their commit commands, because the
     * commits read treeIndex and, for delete, the access type saved on the view.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;
        String action = ce.getCommandName();
        view = (ManageAccessTypesView) sessionWrapper
                .getAttribute("id_page_system_manage_access_types_session_id");

        // The hyperlink test comes before the command-name tests, so a clicked WHyperlink always
        // opens the read-only details page, whatever its command name.
        if (ce.getSource() instanceof WHyperlink) {
            // find the selected row item
            treeIndex = getSelectedTreeIndex((WComponent) ce.getSource());
            // The returned view is discarded; the commit handlers later fetch the details view
            // from the session attribute instead.
            getAccessDetailsView(treeIndex, AccessTypeDetailsView.ACCESS_TYPE_ACTION_SHOW_DETAILS);
            forwardUrl = "/jsp/system/access_type_details.jsp";
        }

        else if ("id_page_system_manage_access_types_close".equals(action)) {
            // No forwardUrl is set on close, so the setForward call at the end is skipped for this
            // command.
            view.clearPage();
            closeTask(ce);
        }

        else if ("id_page_system_manage_access_types_create".equals(action)) {
            // find the selected row item
            treeIndex = getSelectedTreeIndex((WComponent) ce.getSource());
            // forward the details page for a new Access Type
            AccessTypeDetailsView nextPageView = new AccessTypeDetailsView(sessionWrapper, locale,
                    this, AccessTypeDetailsView.ACCESS_TYPE_ACTION_CREATE);
            // The new details view gets no access type. The row index recorded above is still
            // needed, because the create commit uses the selected row's DN for the new entry and
            // refreshes that row's tree path.
            nextPageView.clearPage();
            nextPageView.set();
            forwardUrl = "/jsp/system/access_type_details.jsp";
        }

        else if ("id_page_system_manage_access_types_delete".equals(action)) {
            // find the selected row item
            treeIndex = getSelectedTreeIndex((WComponent) ce.getSource());
            // Nothing is removed yet. This only saves the selected type on the view and forwards
            // to a confirmation page whose DELETE button sends the "DELETE" command back here.
            forwardUrl = setupDeleteConfirmation(getSelectedAccessType(treeIndex, view.getTree()));
        }

        else if ("id_page_system_manage_access_types_change".equals(action)) {
            // find the selected row item
            treeIndex = getSelectedTreeIndex((WComponent) ce.getSource());
            // forward the details page for the seleceted Access Type
            getAccessDetailsView(treeIndex, AccessTypeDetailsView.ACCESS_TYPE_ACTION_CHANGE);
            forwardUrl = "/jsp/system/access_type_details.jsp";
        }

        else if ("DELETE".equals(action)) {
            try {
                // When removal fails, processDeleteAccessTypesCommitRequest has already cleared
                // the list page messages before rethrowing. The error entries added below are
                // therefore the only messages shown on the list page.
                forwardUrl = processDeleteAccessTypesCommitRequest(ce);
            } catch (ITIMUIException e) {
                addMessageInfoForException(e, this.locale);
                ExceptionHelper helper = new ExceptionHelper(this.locale);
                MessageInfo messageInfo = helper.getMessageInfo(e);

                // The cause message is added only when the helper finds one, so a failure with no
                // cause produces a single entry.
                MessageInfo causeMessageInfo = helper.getCauseMessageInfo(e);
                AWPage detailsPage = view.getThisViewAWPage();
                WMessageBox msgBox = (WMessageBox) detailsPage.findComponentById(view
                        .getMessageBoxId());
                msgBox.addMessage(messageInfo);
                if (causeMessageInfo != null) {
                    msgBox.addMessage(causeMessageInfo);
                }
                forwardUrl = "/jsp/system/manage_access_types.jsp";
            }
        }

        else if ("CONTINUE".equals(action)) {
            // Returns to the list page without touching the tree or its messages.
            forwardUrl = "/jsp/system/manage_access_types.jsp";
        }

        else if ("OK_id_page_system_manage_access_types_access_type_details_ok_create".equals(action)) {
            try {
                // Backend failures during the add are handled inside the commit method, which
                // returns the details URL itself. This catch covers any ITIMUIException that
                // escapes it and keeps the user on the details page.
                forwardUrl = processAccessTypeCreateCommitRequest(ce);
            } catch (ITIMUIException e) {
                addMessageInfoForException(e, this.locale);
                forwardUrl = "/jsp/system/access_type_details.jsp";
            }
        }

        else if ("OK_id_page_system_manage_access_types_access_type_details_ok_change".equals(action)) {
            // Same pattern as create: errors keep the user on the details page so the entered key
            // and description can be corrected.
            try {
                forwardUrl = processAccessTypeChangeCommitRequest(ce);
            } catch (ITIMUIException e) {
                addMessageInfoForException(e, this.locale);
                forwardUrl = "/jsp/system/access_type_details.jsp";
            }

        }

        else if ("id_page_system_manage_access_types_access_type_details_cancel".equals(action)) {
            // The details view may be absent from the session, for example if none was opened, so
            // it is cleared only when found.
            AccessTypeDetailsView detailsView = (AccessTypeDetailsView) sessionWrapper
                    .getAttribute("id_page_system_manage_access_types_access_type_details_session_id");
            if (detailsView != null) {
                detailsView.clearPage();
            }
            forwardUrl = "/jsp/system/manage_access_types.jsp";
        }

        // Commands that match no branch, and the close command, fall through with forwardUrl null
        // and set no forward.
        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Resolves the access type at the given tree row and builds a details view for it in the
     * requested mode (show details or change). The view is cleared and then set, so no field
     * values from an earlier use of the page remain.
     */
    private AccessTypeDetailsView getAccessDetailsView(int treeIndex, String viewType) {
        AccessType selectedAccessType = getSelectedAccessType(treeIndex, view.getTree());
        AccessTypeDetailsView nextPageView = new AccessTypeDetailsView(sessionWrapper, locale,
                this, viewType, selectedAccessType);
        nextPageView.clearPage();
        nextPageView.set();
        return nextPageView;
    }

    /**
     * On a failed add, the error and its cause go into the details page's message box and the
     * details URL is returned, so the list page and tree stay unchanged. On success, the list
     * page's messages are replaced by one success message, the selected row's own path is
     * refreshed, and the details view is cleared.
     */
    private String processAccessTypeCreateCommitRequest(CommandEvent ce) throws ITIMUIException {
        // create the new Access Type
        AccessType newAccessType = null;
        try {
            newAccessType = createNewAccessType();
        } catch (ITIMUIException e) {
            ExceptionHelper helper = new ExceptionHelper(this.locale);
            MessageInfo messageInfo = helper.getMessageInfo(e);
            MessageInfo causeMessageInfo = helper.getCauseMessageInfo(e);
            AccessTypeDetailsView detailsView = (AccessTypeDetailsView) this.sessionWrapper
                    .getAttribute("id_page_system_manage_access_types_access_type_details_session_id");
            AWPage detailsPage = detailsView.getThisViewAWPage();
            WMessageBox msgBox = (WMessageBox) detailsPage.findComponentById(detailsView
                    .getMessageBoxId());
            msgBox.addMessage(messageInfo);
            if (causeMessageInfo != null) {
                msgBox.addMessage(causeMessageInfo);
            }
            return "/jsp/system/access_type_details.jsp";
        }

        // set success message
        AWPage listPage = view.getThisViewAWPage();
        WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getMessageBoxId());

        // remove all previous messages
        msgBox.removeAllMessages();

        String msgBoxId = view.getMessageBoxId();
        WMessageBox msgBoxTop = (WMessageBox) listPage.findComponentById(msgBoxId);
        // The access type name returned by the backend is HTML-escaped before it is placed into
        // the message text.
        CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
                "CREATE_ACCESS_TYPE", UISuccessResources.class.getName(), null, 3,
                0, new String[] { NLSUtils.escapeHtml(newAccessType
                        .getName()) }, false);
        messageInfo.setId(msgBoxId);
        msgBoxTop.addMessage(messageInfo);

        // update the tree
        WTree tree = view.getTree();
        // Unlike change and delete, which refresh the parent of the selected row, create collapses
        // and re-expands the selected row itself, so that row's children are reloaded.
        TreePath parentPath = tree.getPathForIndex(treeIndex);
        tree.collapsePath(parentPath, ce.getTriggerContext());
        tree.expandPath(parentPath, ce.getTriggerContext());

        // clear the details view
        AccessTypeDetailsView detailsView = (AccessTypeDetailsView) this.sessionWrapper
                .getAttribute("id_page_system_manage_access_types_access_type_details_session_id");
        // Cleared only on success; on failure the entered values stay on the details page.
        detailsView.clearPage();

        return "/jsp/system/manage_access_types.jsp";
    }

    /**
     * The key and description are read from the details page fields before the backend call. The
     * new values are applied to the access type at treeIndex by passing its DN, with the last
     * factory argument left null.
     */
    private String processAccessTypeChangeCommitRequest(CommandEvent ce) throws ITIMUIException {

        // get the values of the fields
        AccessTypeDetailsView detailsView = (AccessTypeDetailsView) this.sessionWrapper
                .getAttribute("id_page_system_manage_access_types_access_type_details_session_id");
        AWPage page = detailsView.getThisViewAWPage();
        WTextEntry keyField = (WTextEntry) page.findComponentById(detailsView.getKeyFieldId());
        String key = keyField.getText();
        WTextArea descriptionField = (WTextArea) page.findComponentById(detailsView
                .getDescriptionFieldId());
        String description = descriptionField.getText();

        try {
            SystemProperties systemProperties = view.getSystemProperties();

            AccessType selectedAccessType = getSelectedAccessType(treeIndex, view.getTree());
            // The selected type's DN goes in the third factory argument here, while
            // createNewAccessType puts it in the fourth and leaves the third null.
            AccessType accType = factory.createAccessType(key, description, selectedAccessType
                    .getDN(), null);

            systemProperties.changeSystemAccessType(accType);
        } catch (ITIMUIException e) {
            ExceptionHelper helper = new ExceptionHelper(this.locale);
            MessageInfo messageInfo = helper.getMessageInfo(e);
            MessageInfo causeMessageInfo = helper.getCauseMessageInfo(e);
            detailsView = (AccessTypeDetailsView) this.sessionWrapper
                    .getAttribute("id_page_system_manage_access_types_access_type_details_session_id");
            AWPage detailsPage = detailsView.getThisViewAWPage();
            WMessageBox msgBox = (WMessageBox) detailsPage.findComponentById(detailsView
                    .getMessageBoxId());
            msgBox.addMessage(messageInfo);
            if (causeMessageInfo != null) {
                msgBox.addMessage(causeMessageInfo);
            }
            return "/jsp/system/access_type_details.jsp";
        }

        // set success message
        AWPage listPage = view.getThisViewAWPage();
        WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getMessageBoxId());

        // remove all previous messages
        msgBox.removeAllMessages();

        String msgBoxId = view.getMessageBoxId();
        WMessageBox msgBoxTop = (WMessageBox) listPage.findComponentById(msgBoxId);
        // The success message uses the key the user entered, HTML-escaped, not a name returned by
        // the backend.
        CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
                "CHANGE_ACCESS_TYPE", UISuccessResources.class.getName(), null, 3,
                0, new String[] { NLSUtils.escapeHtml(key) }, false);
        messageInfo.setId(msgBoxId);
        msgBoxTop.addMessage(messageInfo);

        // get the parent node and refresh
        WTree tree = view.getTree();
        // The edited row's parent is refreshed. If that parent is a CurrentPageNode, the path
        // moves up one more level so that the node above it is collapsed and re-expanded instead.
        TreePath treePath = tree.getPathForIndex(treeIndex);
        TreePath parentPath = treePath.getParentPath();

        TreeNode treeNode = (TreeNode) parentPath.getLastPathComponent();
        if (treeNode instanceof CurrentPageNode) {
            parentPath = parentPath.getParentPath();
        }

        // update the tree
        tree.collapsePath(parentPath, ce.getTriggerContext());
        tree.expandPath(parentPath, ce.getTriggerContext());

        // clear the details view
        detailsView.clearPage();

        return "/jsp/system/manage_access_types.jsp";
    }

    /**
     * Reads the key and description from the details page and builds an AccessType that carries
     * the DN of the row at treeIndex. It then adds that type through SystemProperties and returns
     * the object the backend gives back, whose name appears in the success message. Backend errors
     * propagate to the caller.
     */
    private AccessType createNewAccessType() throws ITIMUIException {

        // get the values of the fields
        AccessTypeDetailsView detailsView = (AccessTypeDetailsView) this.sessionWrapper
                .getAttribute("id_page_system_manage_access_types_access_type_details_session_id");
        AWPage page = detailsView.getThisViewAWPage();

        WTextEntry keyField = (WTextEntry) page.findComponentById(detailsView.getKeyFieldId());
        String key = keyField.getText();
        WTextArea descriptionField = (WTextArea) page.findComponentById(detailsView
                .getDescriptionFieldId());
        String description = descriptionField.getText();

        SystemProperties systemProperties = view.getSystemProperties();

        AccessType selectedAccessType = getSelectedAccessType(treeIndex, view.getTree());
        // The selected row's DN goes in the fourth argument and the third is null; the change path
        // uses the opposite arrangement.
        AccessType accType = factory.createAccessType(key, description, null, selectedAccessType
                .getDN());

        AccessType accessType = systemProperties.addSystemAccessType(accType);

        return accessType;
    }

    /**
     * Removes the access type saved on the view by setupDeleteConfirmation, not one looked up from
     * treeIndex. treeIndex is used only to find the tree path to refresh. It is public and returns
     * the list page URL on success.
     */
    public String processDeleteAccessTypesCommitRequest(CommandEvent ce) throws ITIMUIException {
        // The item we were supposed to delete was stored into the view in
        // setupDeleteConfirmation(). Let's retrieve it.
        AccessType selectedType = view.getAccessTypeToDelete();
        
        SystemProperties systemProperties = view.getSystemProperties();
        
        try {
            // On failure, the list page messages are cleared and the same exception is rethrown,
            // so the DELETE branch in safeCommandPerformed can fill the message box with the
            // error.
            systemProperties.removeAccessType(selectedType);
        } catch (ITIMUIException e) {
            // There was an exception thrown by ITIM backend. We need to remove all existing 
            // messages on screen.
            AWPage listPage = view.getThisViewAWPage();
            WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getMessageBoxId());
            msgBox.removeAllMessages();
            // Rethrow this exception
            throw e;
        }

        // set success message
        AWPage listPage = view.getThisViewAWPage();
        WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getMessageBoxId());

        // remove all previous messages
        msgBox.removeAllMessages();

        String msgBoxId = view.getMessageBoxId();
        WMessageBox msgBoxTop = (WMessageBox) listPage.findComponentById(msgBoxId);
        // The deleted type's name is HTML-escaped before it is placed into the success message.
        CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
                "DELETE_ACCESS_TYPE", UISuccessResources.class.getName(), null, 3,
                0, new String[] { NLSUtils.escapeHtml(selectedType
                        .getName()) }, false);
        messageInfo.setId(msgBoxId);
        msgBoxTop.addMessage(messageInfo);

        // get the parent node and refresh
        WTree tree = view.getTree();
        // As in the change commit, the parent of the deleted row is refreshed. A CurrentPageNode
        // parent is skipped in favour of the node above it.
        TreePath treePath = tree.getPathForIndex(treeIndex);
        TreePath parentPath = treePath.getParentPath();

        TreeNode treeNode = (TreeNode) parentPath.getLastPathComponent();
        if (treeNode instanceof CurrentPageNode) {
            parentPath = parentPath.getParentPath();
        }

        // update the tree
        tree.collapsePath(parentPath, ce.getTriggerContext());
        tree.expandPath(parentPath, ce.getTriggerContext());

        return "/jsp/system/manage_access_types.jsp";
    }

    private String setupInlineSuccess(CommandEvent ce, String targetName, List notAllowedTargets) {
        // set success message
        AWPage listPage = view.getThisViewAWPage();
        WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view
                .getInlineMessageBoxId());

        // remove all previous messages
        msgBox.removeAllMessages();

        String msgBoxId = view.getMessageBoxId();
        WMessageBox msgBoxTop = (WMessageBox) listPage.findComponentById(msgBoxId);

        // success message
        if (targetName != null) {
            String msgKey = null;
            StringBuffer buf = new StringBuffer();
            msgKey = "DELETE_ACCESS_TYPE_ITEMS";
            buf.append("<li> " + targetName + "</li>");

            CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext()
                    .getLocale(), msgKey, UISuccessResources.class.getName(), null,
                    3, 0, new String[] { buf
                            .toString() }, false);
            messageInfo.setId(msgBoxId);
            msgBoxTop.addMessage(messageInfo);
        }

        // for failure message
        if (!notAllowedTargets.isEmpty()) {
            List notAllowedTargetNames = convertToStrings(notAllowedTargets);

            String errorKey = "ERROR_ACCESS_TYPES_REMOVAL_ACCESS_TYPES_WITH_ACCESS_DEF";
            StringBuffer buf = new StringBuffer();

            Iterator it = notAllowedTargetNames.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                buf.append("<li> " + name + "</li>");
            }
            buf.append("</br>");

            CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext()
                    .getLocale(), errorKey, UIMessageResources.class.getName(), null,
                    1, 0, new String[] { buf
                            .toString() }, false);
            messageInfo.setId(msgBoxId);
            msgBoxTop.addMessage(messageInfo);

        }

        return "/jsp/system/manage_access_types.jsp";
    }

    /**
     * Builds a confirmation page with two buttons. DELETE routes back to this listener, and CANCEL
     * uses a BackListener that returns to the list page. The LinkedHashMap keeps the buttons in
     * insertion order, DELETE first. The message arguments are the HTML-escaped type name and the
     * localized CONFIRM_PROCEED text.
     */
    private String setupDeleteConfirmation(AccessType accessType) throws ITIMUIException {
        LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();

        buttonMap.put("DELETE", this);

        String backUrl = "/jsp/system/manage_access_types.jsp";
        buttonMap.put("CANCEL", new BackListener(backUrl));

        // Use null as composite task information since we're not doing a regular task
        // We want only the buttons of this view
        ConfirmationView confirmationView = new ConfirmationView(sessionWrapper, locale, null,
                "MANAGE_ACCESS_TYPES", "DELETE_ACCESS_TYPES_ITEM", new String[] {
                        NLSUtils.escapeHtml(accessType.getName()),
                        NLSUtils.getLocalizedString(locale,
                                UIConfirmationResources.class.getName(),
                                "CONFIRM_PROCEED") }, buttonMap);

        // Cleared and then set before the access type is saved on the view, so that type is in
        // place before the confirmation page's URL is returned as the forward.
        confirmationView.clearPage();

        confirmationView.set();
        // Save the access type to be deleted into the view.
        view.setAccessTypeToDelete(accessType);

        // The confirmation view supplies its own URL, which safeCommandPerformed uses as the
        // forward.
        return confirmationView.getUrl();
    }

    private List<String> convertToStrings(Collection objects) {
        List<String> names = new ArrayList<String>(objects.size());

        Iterator iter = objects.iterator();

        while (iter.hasNext()) {
            String name = ((AccessType) iter.next()).getName();
            names.add(name);
        }

        return names;
    }

    // the tree index of the selected row is carried in the component's description
    private int getSelectedTreeIndex(WComponent comp) {
        // Example: a description of "4" yields row 4. A null or non-numeric description throws
        // NumberFormatException, which commandPerformed does not catch.
        String treeIndexStr = comp.getDescription();
        return Integer.parseInt(treeIndexStr);
    }

    /**
     * Assumes the row's node is a DefaultMutableTreeNode whose user object is an AccessTypeVO. Any
     * other node or user object fails the cast with a ClassCastException. The name accessToDelete
     * is used for every caller, not only delete.
     */
    private AccessType getSelectedAccessType(int treeIndex, WTree tree) {
        TreePath treePath = tree.getPathForIndex(treeIndex);
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
        AccessTypeVO accessToDelete = (AccessTypeVO) treeNode.getUserObject();
        return accessToDelete.getAccessType();
    }

}
