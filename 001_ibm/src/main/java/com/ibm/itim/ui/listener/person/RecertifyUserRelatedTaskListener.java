package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.view.policy.RecertificationPolicyFilterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

/**
 * 
 * A specialization of RelatedTasksListener that handles launching of the
 * related tasks of the recertify user task.
 *  
 */
public class RecertifyUserRelatedTaskListener extends RelatedTasksListener {

    private static final long serialVersionUID = -8833806731710328303L;

    /**
     * @see ITIMListener#handleEvent(CommandEvent)
     */
    public void handleEvent(CommandEvent ce) {

        /*
         * Get the task ID of the selected related task link
         */
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        int index = getRelatedTaskLinkIndex(hyperlink);
        String taskId = _taskIdList.get(index);

        /*
         * Determine how to launch the related task
         */
        boolean taskLaunched = true;

        // Returns to the policy filter view saved in the session under the id used by
        // RecertifyUserSelectPolicyListener. If none is stored, no forward is set, and the loading
        // page is skipped on this path.
        if ("RECERTIFY_USER".equals(taskId)) {
            /*
             * Retrieve the "Recertification Policy Filter View" from the
             * session and forward to it, if present.
             */
            RecertificationPolicyFilterView view =
                (RecertificationPolicyFilterView) sessionWrapper.getAttribute("recertification.polices.filter.view");            
            if(view != null){
                super.setForward(ce, view.getUrl());
            }
        } else {

            /*
             * By default, simply launch the task using its ID
             */
            taskLaunched =
                launchTask(taskId, ce.getTriggerContext());

            /*
             * Forward to the loading page
             */
            forwardToLoadingPage(ce, taskLaunched);
        }
    }
}
