/*
 * Reacts to a change in one of two combo boxes on an access control page and reconfigures the
 * shared view for the chosen protection category or object class. The combo's ID picks the branch,
 * and any other ID leaves the view unchanged.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.itim.ui.viewmodel.security.ObjectClassOption;
import com.ibm.itim.ui.viewmodel.security.ProtectionCategoryOption;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WComboBox;

public class AccessControlSelectTypeListener extends ITIMListener
{

  private AbstractAccessControlView _view;

  public AccessControlSelectTypeListener( AbstractAccessControlView view )
  {
    super();
    _view = view;
  }

  public void commandPerformed( CommandEvent ce )
  {
    super.commandPerformed(ce);

    WComboBox comboBox = (WComboBox)ce.getSource();

    String id = comboBox.getID();

    try
    {
      if ("name.combo.protcat".equals(id))
      {
        // The selected item is an option object that wraps the value handed to the view; an error
        // during setup sends the user to the error page.
        ProtectionCategoryOption option =
          (ProtectionCategoryOption)comboBox.getSelectedObject();
        _view.setupForProtectionCategory(option.getProtectionCategory());
      }
      else if ("name.combo.objclass".equals(id))
      {
        ObjectClassOption objectClassOption = (ObjectClassOption)comboBox.getSelectedObject();
        _view.setupForObjectClass(objectClassOption.getObjectClass());
      }
    }
    catch (ITIMUIException ex)
    {
      forwardToErrorPage(ce, ex);
      return;
    }
  }
}
