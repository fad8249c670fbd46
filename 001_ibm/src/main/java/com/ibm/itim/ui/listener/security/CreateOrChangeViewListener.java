package com.ibm.itim.ui.listener.security;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.ViewManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.TreeView;
import com.ibm.itim.ui.view.security.CreateOrChangeViewView;
import com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Handles OK, Apply and Cancel on the define-views notebook for both new and existing views.
 */
public class CreateOrChangeViewListener extends ITIMListener
{


    private CreateOrChangeViewView changeView;

    public CreateOrChangeViewListener(CreateOrChangeViewView view)
    {
        this.changeView = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        try
        {
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e)
        {
            // Errors are shown against the view's general change id; no forward is set.
            addMessageInfoForException(e, locale, changeView.getGeneralChangeId());
        }

    }

    public void safeCommandPerformed(CommandEvent ce)
            throws ITIMUIException
    {
        String forwardUrl = null;
        String action;

        /*
         * A hyperlink source carries its action as the name of its parent table cell;
         * any other source uses the command name.
         */
        if (ce.getSource() instanceof WHyperlink)
        {
            // The cast assumes every hyperlink sending this event sits inside a
            // HyperlinkTableCell.
            HyperlinkTableCell hyperlinkTableCell = (HyperlinkTableCell)
            ((WHyperlink) ce.getSource()).getParent();
            action = hyperlinkTableCell.getName();
        }
        else
            action = ce.getCommandName();

        // Only Cancel returns a URL. OK sets its own forward, and Apply stays on the current page.
        if ("OK_id_change_view_ok".equals(action))
        {
            createOrChangeViewOK(ce);
        }
        else if ("Apply_id_change_view_apply".equals(action))
        {
            createOrChangeViewApply(ce);
        }
        else if ("id_change_view_cancel".equals(action))
        {
            forwardUrl = createOrChangeViewCancel(ce);
        }

        if (forwardUrl != null)
            super.setForward(ce, forwardUrl);
    }

    /**
     * Saves the view and forwards to the success page.
     *
     * @param ce
     * @throws ITIMUIException
     */
    private void createOrChangeViewOK(CommandEvent ce)
            throws ITIMUIException
    {

        // The view is saved before the success view is built, so a failed save shows no success
        // page.
        changeOrUpdateView(ce);

        SuccessView successView = new SuccessView(sessionWrapper, locale,
                "SET_SYSTEM_SECURITY", "DEFINE_VIEWS");

        successView.setSuccessMessageKey("DEFINE_VIEWS");

        String[] additionalTask = new String[] {
                "SET_SYSTEM_SECURITY-DEFINE_VIEWS",
                "DEFINE_ADDITIONAL_VIEWS"};
        successView.addOtherTasks(new String[][] {
            additionalTask});

        successView.set();
        super.setForward(ce, successView.getUrl());

    }

    /**
     * Replaces the current instance of createOrChangeView with the updated instance.
     *
     * @param ce
     * @throws ITIMUIException
     */
    private void createOrChangeViewApply(CommandEvent ce)
            throws ITIMUIException
    {
        changeOrUpdateView(ce);
        // Apply keeps the user on the notebook and adds a success message instead of forwarding.
        WMessageBox messageBox = super.getMessageBox(changeView.getMessageBoxId());
        MessageInfo messageInfo = new MessageInfo(locale, "CHANGE_VIEW_APPLY_SUCCESS", UISuccessResources.class.getName(),
                (String) null, 3, 0,
                (Object[]) null, false);

        messageBox.removeAllMessages(); // this Apply's message only
        messageBox.addMessage(messageInfo);
    }

    /**
     * Sets the URL to be the previous URL and will not update the view model. Will display the old
     * view.
     *
     * @param ce
     * @return the back URL
     * @throws ITIMUIException
     */
    private String createOrChangeViewCancel(CommandEvent ce)
            throws ITIMUIException
    {
        return changeView.getBackURL();
    }

    /**
     * Creates the view or updates the existing one from the notebook's entries.
     *
     * @param ce
     * @throws ITIMUIException
     */
    private void changeOrUpdateView(CommandEvent ce)
            throws ITIMUIException
    {
        // OK and Apply assume the event source is the notebook; any other source fails this cast.
        WNotebook notebook = ((WNotebook) ce.getSource());
        String name = getNameFromNotebook(notebook);
        String description = getDescriptionFromNotebook(notebook);
        TreeView treeView = this.changeView.getTreeView();
        ManageViewsTreeModel mvtm = (ManageViewsTreeModel) treeView.getTreeModel();
        // The selected task ids come from the tree model of the view held before the field is
        // replaced below.
        View newView = mvtm.getViewableTasks();
        List selectedTasks = (List) newView.getViewableTaskIds();
        ViewManager vm = this.modelFactory.getViewManager(sessionWrapper.getSession());

        // The field is replaced with the session's instance, so later message box and change id
        // lookups use that instance.
        changeView = (CreateOrChangeViewView) sessionWrapper.getAttribute("security_change_view");

        View currentView = changeView.getView();

        currentView.setName(name);
        currentView.setDescription(description);

        // Only tasks already in the view's task set are updated. A task is viewable only if it is
        // in the selection, and selected ids outside the set are not added.
        Set tasksIds = (Set) currentView.getTaskIds();
        Iterator it = tasksIds.iterator();
        while (it.hasNext())
        {
            String taskId = (String) it.next();
            if (selectedTasks.contains(taskId))
                currentView.setTaskViewable(taskId, true);
            else
                currentView.setTaskViewable(taskId, false);
        }

        // An id of -1 marks an unsaved view. Storing the id from createView means a later Apply on
        // the same view updates it instead of creating it again.
        if (this.changeView.getView().getId() == -1)
        {
            int id = vm.createView(currentView);
            currentView.setId(id);// if this is a new view, then set the id
        }
        else
        {
            vm.updateView(currentView);
        }
    }

    /**
     * Returns string provided in Name field in Define Views notebook.
     *
     * @param notebook
     * @return the name
     */
    private String getNameFromNotebook(WNotebook notebook)
    {
        // The cast needs this id to name a WTextEntry in the notebook; a missing component fails
        // on the next line.
        WTextEntry nameEntry = (WTextEntry) notebook.findComponentById("id_change_view_name_change");

        return nameEntry.getText();
    }

    /**
     * Returns string provided in Description field in Define Views notebook.
     *
     * @param notebook
     * @return the description
     */
    private String getDescriptionFromNotebook(WNotebook notebook)
    {
        WTextArea descArea = (WTextArea) notebook.findComponentById("id_change_view_description_change");

        return descArea.getText();
    }

}
