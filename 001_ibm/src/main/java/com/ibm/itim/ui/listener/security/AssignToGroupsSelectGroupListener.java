package com.ibm.itim.ui.listener.security;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AssignToGroupsSelectGroupListener extends ITIMListener
{

  private Person _person;

  public AssignToGroupsSelectGroupListener( Person person )
  {
    super();
    _person = person;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.
   * core.CommandEvent)
   */
  public void commandPerformed( CommandEvent ce )
  {
    // Takes the groups selected on the filter page and adds them to the person.
    super.commandPerformed(ce);

    List groupList = new FilterCommandListener().getSelectedResultsList(sessionWrapper);

    List assignedNameList = new LinkedList();
    List exceptionList = new LinkedList();
    assignToGroups(groupList, assignedNameList, exceptionList);

    // A success page is shown when at least one group was assigned;
    // any failure then appears in its message box.
    if (!assignedNameList.isEmpty())
    {
      SuccessView view = setupSuccessView(assignedNameList, exceptionList, ce.getTriggerContext().getLocale());

      setForward(ce, view.getUrl());
    }
    else
    {
      forwardToErrorPage(ce, exceptionList);
    }

  }

  /**
   * Create an assign to group success view
   * @param assignedNameList
   * @param exceptionList
   * @param locale
   * @return the success view
   */
  private SuccessView setupSuccessView( List assignedNameList, List exceptionList, Locale locale )
  {
    // Set the view
    SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_PEOPLE", "ASSIGN_TO_GROUPS");
    view.setListAsMessageArg(assignedNameList,
                             "ASSIGN_TO_GROUPS_ITEMS",
                             "ASSIGN_TO_GROUPS_NUMBER",
                             new String[] {_person.getName()},
                             null);

    // If there are some exceptions, display it in the message box.
    if (!exceptionList.isEmpty())
    {
      // This listener acts as the message producer, so the exception messages added below appear
      // on the success view.
      view.setMessageProducer(this);

      for (Iterator iter = exceptionList.iterator(); iter.hasNext();)
      {
        ITIMUIException ex = (ITIMUIException)iter.next();
        addMessageInfoForException(ex, locale);
      }

    }

    view.set();

    return view;
  }

  /**
   * Assign a person to a group.
   * @param groupList
   * @param assignedNameList
   * @param exceptionList
   */
  private void assignToGroups( List groupList, List assignedNameList, List exceptionList )
  {
    // Create a list of group role IDs to add to the Person
    List valueList = new ArrayList();
    // Names are collected before the update runs and are cleared again if the update throws.
    for (Iterator iter = groupList.iterator(); iter.hasNext();)
    {
      Group group = (Group)iter.next();
      valueList.add(group.getRoleID());

      // Add group to name list to show user
      assignedNameList.add(group.getName());
    }

    try
    {
      // Add the Groups to the Person
      List groups = _person.getGroups();
      Iterator iter = groups.iterator();
      // The erroles value is written as a whole list, so the existing role IDs are appended to
      // keep current memberships. For example, selecting groups A and B for a person already in C
      // writes A, B and C.
      while (iter.hasNext())
      {
        Group group = (Group)iter.next();
        valueList.add(group.getRoleID());
      }

      // Create a collection for the Attribute Value
      Collection updateAttrCol = new LinkedList();
      updateAttrCol.add(new AttributeValue("erroles", valueList));

      // Setup the permissions for the Attribute
      Map permissions = new HashMap();
      permissions.put("erroles", "rw");

      // Update the person
      _person.update(updateAttrCol, permissions, new Date());
    }
    catch (ITIMUIException ex)
    {
      // A failure is recorded rather than thrown, so the caller decides which page to show.
      assignedNameList.clear();
      exceptionList.add(ex);
    }
  }
}
