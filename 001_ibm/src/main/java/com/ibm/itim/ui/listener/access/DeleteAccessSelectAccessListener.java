/*
 * Turns the selected accesses into a delete confirmation page. Each access's definition is checked
 * with ListenerACIHelper for DELETE_ACCESS on the view's person, and accesses whose definitions
 * were refused are dropped. The rest go to a ScheduleConfirmationWithInputView, which gets a
 * DeleteAccessSubmitListener for the kept accesses and a TaskCloseListener for cancel. Refused
 * definitions are reported as authorization errors on that same page. On failure, the error is
 * shown in the message box if one was found, or else the error page is used.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Access;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.person.ManagePeopleAccessView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * Listener for the filtered list of resources on which to delete access.
 * 
 */
public class DeleteAccessSelectAccessListener extends ITIMListener implements
    IResourceListener {
  private String _backUrl;
  /**
   * Cached message box. It is looked up again from the event's page when null or destroyed, and
   * the catch block uses it to show errors in place.
   */
  private WMessageBox _messageBox;
  private ManagePeopleAccessView _view;

  public DeleteAccessSelectAccessListener(ManagePeopleAccessView view) {
    _view = view;
  }

  /**
   * @param ce
   * @param resourceList
   *          List of accesses to delete
   * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent,
   *      java.util.List)
   */
  public void handleEvent(CommandEvent ce, List resourceList) {
    try {
      if (_backUrl != null) {
        // _messageBox may no longer be valid; find it again.
        if (_messageBox == null || _messageBox.isDestroyed()) {
          // need to find messagebox
          _messageBox = (WMessageBox) findMessageBox(((WComponent) ce
              .getSource()).getAWPage());
        }
        if (_messageBox != null)
          _messageBox.removeAllMessages();
      }

      // Definitions are collected in the same order as the accesses, because authorization works
      // on definitions while deletion works on the accesses themselves.
      List<AccessDefinition> accessDefList = new ArrayList<AccessDefinition>(
          resourceList.size());
      // Unchecked assignment: every element of resourceList must be an Access, or the loop below
      // throws ClassCastException.
      List<Access> accessList = resourceList;
      for (Access access : accessList)
        accessDefList.add(access.getDefinition());

      ListenerACIHelper helper = new ListenerACIHelper(sessionWrapper, locale,
          modelFactory);
      List<AccessDefinition> unauthorizedList = helper
          .authorizeDeleteForAccesses(_view.getPerson(), accessDefList,
              "DELETE_ACCESS");

      // Example: for accesses A, B and C where only B's definition is refused, the confirmation
      // lists A and C, and B is reported as an error.
      List<Access> authorizedAccesses = filterAccessesWithoutPermission(
          accessList, unauthorizedList);

      ScheduleConfirmationWithInputView confirmView = getConfirmationView(authorizedAccesses);
      confirmView.clearPage();

      // Errors are added only when at least one definition was refused, and they go in after
      // clearPage and before set.
      if (unauthorizedList.size() > 0) {
        helper.addAuthorizationErrorForAccesses(confirmView, unauthorizedList,
            "DELETE_ACCESS");
      }

      confirmView.set();

      setForward(ce, confirmView.getUrl());
    } catch (ITIMUIException ex) {
      if (_messageBox != null)
        addMessageInfoForException(ex, _messageBox, locale);
      else
        forwardToErrorPage(ce, ex);
    }
  }

  private ScheduleConfirmationWithInputView getConfirmationView(
      List<Access> accessList) throws ITIMUIException {
    List<String> args = new ArrayList<String>(accessList.size());
    for (Access access : accessList) {
      AccessDefinition accessDef = access.getDefinition();
      // When the access has no user ID, its owner's name is shown instead.
      String userId = access.getUserId() != null ? access.getUserId() : access
          .getOwner().getName();
      // Builds one localized detail line per access from the definition name, the type label in
      // this locale and the user ID.
      args
          .add(NLSUtils
              .getLocalizedString(
                  locale,
                  UIConfirmationResources.class.getName(),
                  "DELETE_ACCESS_DETAILS",
                  new String[]
                  { accessDef.getName(), accessDef.getType().getLabel(locale),
                      userId }));
    }
    ScheduleConfirmationWithInputView confirmView = new ScheduleConfirmationWithInputView(
        sessionWrapper, locale, "MANAGE_PEOPLE", "DELETE_ACCESS",
        "DELETE_ACCESS_CONFIRM", new String[] {}, "SUBMIT",
        new DeleteAccessSubmitListener(accessList), "CANCEL",
        new TaskCloseListener());

    // The detail lines become the list argument of the confirm message, in short and long forms.
    confirmView.setListAsMessageArg(args, "DELETE_ACCESS_CONFIRM",
        "DELETE_ACCESS_CONFIRM_LONG");

    confirmView.setHelpKey("accessRemove");

    return confirmView;
  }

  /**
   * Keeps, in input order, each access whose definition is not in the refused list. An empty
   * refused list returns every access, and a HashSet keeps each lookup constant-time.
   */
  private List<Access> filterAccessesWithoutPermission(
      List<Access> unfilteredList,
      List<AccessDefinition> unauthorizedAccessDefs) throws ITIMUIException {

    // This is done so that list contains method will run in constant time.
    Set<AccessDefinition> nonAuthedAccessDefSet = new HashSet<AccessDefinition>(
        unauthorizedAccessDefs);

    List<Access> allowedAccesses = new ArrayList<Access>();

    for (Access access : unfilteredList)
      if (nonAuthedAccessDefSet.contains(access.getDefinition()) == false)
        allowedAccesses.add(access);

    return allowedAccesses;
  }

}
