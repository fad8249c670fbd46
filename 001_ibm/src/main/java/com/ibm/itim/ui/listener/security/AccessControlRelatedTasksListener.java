/*
 * Opens the manage access controls page for the business unit given at construction, used as a
 * follow-up task from success pages.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.view.security.ManageAccessControlsView;
import com.ibm.psw.wcl.core.CommandEvent;

public class AccessControlRelatedTasksListener extends RelatedTasksListener
{
  private BusinessUnit _businessUnit;

  /**
   * Constructs a AccessControlRelatedTasksListener
   * @param businessUnit  The currently selected container
   */
  public AccessControlRelatedTasksListener( BusinessUnit businessUnit )
  {
    _businessUnit = businessUnit;
  }

  public void handleEvent( CommandEvent ce )
  {
    // The view is cleared, given its buttons and stored before its URL becomes the forward.
    ManageAccessControlsView view = new ManageAccessControlsView(sessionWrapper, locale, _businessUnit);
    view.clearPage();
    view.setupButtons();
    view.set();

    setForward(ce, view.getUrl());
  }
}
