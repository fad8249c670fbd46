/*
 * Sets up a search dialog whose results table lists roles by name and description. One
 * SAPFilterListener, built around this view, handles find, OK and close. setTitle joins the task
 * title and, if given, the group title with NLSUtils.getArrowed. getSearchInfo reads the search
 * box from the page the session holds under "id_filter_pagename".
 */
package com.ibm.itim.ui.view.subform;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.listeners.SAPFilterListener;
import com.ibm.itim.ui.listener.TableModelSelectionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextEntry;

public class SAPFilterView extends FilterView
{
    protected SAPFilterListener listener;

    public SAPFilterView(SessionWrapper wrapper)
    {
        super(wrapper);

        resultsTableModel.addColumn(JspUtils.getText(locale, "ROLE_NAME"));
        resultsTableModel.addColumn(JspUtils.getText(locale, "ROLE_DESCRIPTION_COLUMN_HEADER"));

        listener = new SAPFilterListener(wrapper, this);
        // A single listener instance fills all three inherited slots, so any state it keeps is
        // shared by find, OK and close events.
        findListener = listener;
        okListener = listener;
        closeListener = listener;

        // The selection listener is given the filter page key and the OK button id, tying row
        // selection in the results table to that button.
        resultsTableModel.addListSelectionListener(new TableModelSelectionListener("id_filter_pagename",
            new String[] {"id_filter_ok"}));
    }

    public void setTitle(String groupKey, String taskKey)
    {
        String shortTitle = "CUSTOM_FORM_SAP_FILTER";

        String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, taskKey), NLSUtils.getTitle(locale,
            shortTitle));

        // With a null groupKey the title is task then filter; otherwise the group title goes in
        // front, giving group, task, filter.
        if (groupKey != null)
        {
            title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, groupKey), title);
        }

        this.title = title;
    }

    public String getDescriptionKey()
    {
        return "CUSTOM_FORM_SAP_FILTER";
    }

    public String getResultsTitle()
    {
        return "CUSTOM_FORM_SAP_FILTER_RESULTS";
    }

    public String getResultsDescriptionKey()
    {
        return "CUSTOM_FORM_SAP_FILTER_RESULTS";
    }

    public String getCloseLabelKey()
    {
        return "CANCEL";
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public String getSearchInfo()
    {
        // The page must already be stored in the session under this key before the search text can
        // be read.
        AWPage page = (AWPage) wrapper.getAttribute("id_filter_pagename");

        // advanced search textbox
        WTextEntry textEntry = (WTextEntry) page.findComponentById(this.getSearchInfoId());

        // get the search info, never null
        String searchInfo = textEntry.getText();
        searchInfo = searchInfo == null ? "" : searchInfo;
        return searchInfo;
    }
}
