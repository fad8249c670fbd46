package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;

/**
 * Encapsulates the behaviour needed to navigate a generic Activity -- one not
 * for the Owner.
 * 
 */
public class GenericActivityView extends ActivityView {
    /**
     * The title for this page
     */
    private String title;

    /**
     * Creates a new instance of this generic view for the specified type of
     * request
     * 
     * @param wrapper The
     *            <code>SessionWrapper</code> for the user's session
     * @param type The type of request
     */
    public GenericActivityView( SessionWrapper wrapper, int type ) {
        // Call super.
        super( wrapper, type );
    }

    /**
     * Returns the title for this page. This is of the form: Requests -> {type}
     * -> {Activity.name}
     */
    @Override
    public String getTitle() {
        // Get the type title.
        String superTitle = super.getTitle();
        // The activity's text supplies the last title segment, so an activity must be set before
        // the title is requested or this call throws a NullPointerException.
        String activityText = this.activity.toString();

        // Get the title.
        this.title = JspUtils.getArrowed( this.locale, superTitle, activityText );
        // The title is rebuilt on every call; the field only keeps the latest result.
        return this.title;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.ui.view.requests.ActivityView#getStatus()
     */
    @Override
    public String getStatus() {
        return super.getStatus();
    }

    /**
     * Should always disable the owner's comments entry. Can <i>only </i> view
     * results comments
     * 
     * @see com.ibm.itim.ui.view.requests.ActivityView#isOwnerCommentsEnabled()
     */
    @Override
    public String isOwnerCommentsEnabled() {
        // Returns the string "false" rather than a boolean, because the overridden method returns
        // a String.
        return String.valueOf( Boolean.FALSE );
    }

    /**
     * Returns the result details from the activity.
     * 
     * @see com.ibm.itim.ui.view.requests.ActivityView#getOwnerComments()
     */
    @Override
    public String getOwnerComments() {
        // The owner-comments area shows the activity's result detail instead.
        return this.activity.getResultDetail();
    }
}
