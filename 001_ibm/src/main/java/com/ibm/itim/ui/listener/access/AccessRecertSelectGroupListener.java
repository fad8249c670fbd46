/*
 * Handles the choice of a group for access recertification. It takes the first resource as a
 * Group. Unless the group allows the recertificationOverride operation, it raises a not-authorized
 * error. Otherwise it builds the recertification filter view for that group and forwards to the
 * view's URL. Any ITIMUIException goes to the error page.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.access.AccessRecertFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

public class AccessRecertSelectGroupListener extends ITIMListener implements IResourceListener
{
  public void handleEvent(CommandEvent event, List resourceList) {
     //get the group
    Group group = (Group)resourceList.get(0);
    try {
      //verify that it has the recertificationOverride permission
      if(!group.isOperationAllowed("recertificationOverride"))
      {
        // The error argument is the localized recertification status label, so the message names
        // the task that was refused.
        throw new ITIMUIException("ERROR_NOT_AUTHORIZED",
                                  new String[]
                                  {NLSUtils.getPortfolio(locale, "ACCESS_RECERTIFICATION_STATUS")});
      }
      //display the filter page
      AccessRecertFilterView view = new AccessRecertFilterView(group,
                                                               sessionWrapper,
                                                               locale);
      // Setup, page clearing and set() all run before setForward, so the forwarded page is built
      // from this group's view.
      view.doFinalSetup();
      view.clearPage();
      view.set();
      setForward(event, view.getUrl());
    }
    catch(ITIMUIException e)
    {
      forwardToErrorPage(event, e);
    }
  }
}
