/*
 * Routes a click on a related-task link. The link's position in the list picks a task id from
 * _taskIdList. The create-credential-pool task is handled here: a fresh create view is built on a
 * new pool model and the user is forwarded to it. Any other id is launched by the base class and
 * then goes to the loading page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.view.pim.CredentialPoolCreateView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

/**
 * Related tasks listener that opens the credential pool create view directly
 * and launches every other related task through the base class.
 */
public class PoolRelatedTaskListener extends RelatedTasksListener
{
    @Override
    public void handleEvent(CommandEvent ce)
    {
        // get the hyperlink that was clicked
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        // used to know which item chosen
        int index = this.getRelatedTaskLinkIndex(hyperlink);

        String taskId = _taskIdList.get(index);
        boolean taskLaunched = true;
        if ("MANAGE_CP-CREATE_CREDENTIAL_POOL".equals(taskId)) {
            // Any create view left in the session from an earlier visit is cleared and unset
            // before a new one takes its place.
            CredentialPoolCreateView view = (CredentialPoolCreateView) this.sessionWrapper.getAttribute(CredentialPoolCreateView.ID);
            if (view != null) 
            { 
                view.clearPage(); 
                view.unSet(); 
            }

            try {
                CredentialPool credPool = modelFactory.createCredentialPool(this.sessionWrapper.getSession());
                view = new CredentialPoolCreateView(this.sessionWrapper, this.locale, credPool);
                view.clearPage();
                view.set();
            
                super.setForward(ce, view.getUrl());
            } catch (ITIMUIException e) {
                // If the pool model or the view cannot be created, the user goes to the error page
                // instead of the create form.
                forwardToErrorPage(ce, e);
            }
        } else 
        {
            // The boolean result of launchTask is passed on, so the loading page is told whether
            // the launch succeeded.
            taskLaunched = launchTask(taskId, ce.getTriggerContext());
            forwardToLoadingPage(ce, taskLaunched);
        }
    }
}
