package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.CreateEntityWizardListener;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

/**
 * View for the create-entity wizard. It is always in create mode.
 */
public class CreateEntityView extends AbstractEntityView {
    /** hide */
    private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
            + "The source code for this program is not published or otherwise"
            + " divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    /** The id of this view object. */
    public static final String ID = "id_create_entity_view";
    /** The page name associated with this view */
    public static final String PAGE_NAME = "pagename_create_entity";
    /** The URL of the page associated with this view. */
    public static final String URL = "/jsp/system/create_entity.jsp";
    /** Suffix for ids */
    public static final String SUFFIX = "[" + ID + "]";

    /**
     * Step ids end in SUFFIX, for example "id_wizardstep_select_type[id_create_entity_view]",
     * which ties them to this view.
     */
    public static final String ID_WIZARDSTEP_SELECT_TYPE = "id_wizardstep_select_type" + SUFFIX;

    public static final String ID_WIZARDSTEP_ENTITY_DETAIL = "id_wizardstep_entity_detail" + SUFFIX;

    public static final String ID_WIZARDSTEP_ATTRIBUTE_MAPPING = "id_wizardstep_attribute_mapping" + SUFFIX;

    public static final String ID_WIZARDSTEP_ATTRIBUTE_AUDITING = "id_wizardstep_attribute_auditing" + SUFFIX;

    /**
     * Creates and initializes a <code>CreateEntityView</code> object.
     *
     * @param _wrapper the view's session wrapper
     * @param _locale the view's locale
     * @throws ITIMUIException if an unexpected error occurs
     */
    public CreateEntityView(SessionWrapper _wrapper, Locale _locale) throws ITIMUIException {
        super(_wrapper, _locale);
        // A new wizard listener is created on every construction. It is stored under a fixed key
        // that does not use this view's SUFFIX.
        _wrapper.setAttribute("listener_wizard[id_entity_view]",
                new CreateEntityWizardListener());
        this.setSearchAttributeEnabled(true);
    }

    /**
     * Gets the title for this view's page.
     *
     * @see com.ibm.itim.ui.view.AbstractPageView#getTitle()
     */
    public String getTitle() {
        return NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, "CONFIGURE_SYSTEM"),
                NLSUtils.getTitle(_locale, "MANAGE_ENTITIES"), NLSUtils.getTitle(_locale,
                        "CREATE_ENTITY"));
    }

    /**
     * Gets the pagename associated with this view.
     *
     * @see com.ibm.itim.ui.view.PageView#getPageName()
     */
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Gets the URL of the jsp file that is associated with this view.
     *
     * @see com.ibm.itim.ui.view.PageView#getUrl()
     */
    public String getUrl() {
        return URL;
    }

    public String getTaskKey() {
        return "CREATE_ENTITY";
    }

    public boolean isCreateMode() {
        // This view is always in create mode.
        return true;
    }

}
