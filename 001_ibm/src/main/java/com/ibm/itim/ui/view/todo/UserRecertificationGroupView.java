/*
 * Shows a to-do group the same way as its parent page, but with its own help key and with the
 * service-name column hidden. The parent constructor builds the column settings, so the override
 * below runs during super(...), before this constructor's body.
 */
package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;

public class UserRecertificationGroupView extends PackagedApprovalGroupView {

    public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Inc. 2009 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final String HELP_KEY = "activitiesGroupUserRecert";

    public UserRecertificationGroupView(SessionWrapper wrapper, TodoGroup todoGroup, String userId)
            throws ITIMUIException {

        super(wrapper, todoGroup, userId);

    }

    @Override
    public String getHelpKey() {

        return HELP_KEY;

    }

    @Override
    protected ColumnCustomizerInfo setupColumnCustomizerInfo(int columnIndex) {
        ColumnCustomizerInfo columnCustomizerInfo = super.setupColumnCustomizerInfo(columnIndex);

        switch (columnIndex) {
        case COLUMN_INDEX_SERVICE_NAME:
            columnCustomizerInfo.setIsVisible("false");
            break;
        }

        return columnCustomizerInfo;

    }

}
