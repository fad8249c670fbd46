package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Group search used when assigning a person to groups; groups the person already has are shown
 * disabled.
 */
public class AssignToGroupsFilterListener extends GroupFilterFindListener
{

  protected Person _person;
  protected Set _currentGroupSet;

  /**
   * Constructor
   * @param view The representative view object.
   * @param person The person being assigned to groups.
   */
  public AssignToGroupsFilterListener( GroupFilterView view, Person person )
  {
    super();
    _view = view;
    _person = person;
  }

  /**
   * Perform search after caching the current group set.
   * @param searchParams the search parameters
   * @param tc the trigger context
   * @return List the search results
   * @exception ITIMUIException
   */
  public List performSearch( Object[] searchParams, TriggerContext tc ) throws ITIMUIException
  {
    // The person's groups are read again on every search, so rows reflect assignments made since
    // the last search.
    _currentGroupSet = new HashSet(_person.getGroups());
    return super.performSearch(searchParams, tc);
  }

  /**
   * Return the specified row object as an array of Object.
   * @see com.ibm.itim.ui.listener.group.GroupFilterFindListener#getTableRow(java.lang.Object, java.util.Locale)
   */
  public Object[] getTableRow( Object data, Locale locale )
  {
    Group g = (Group)data;

    int category = g.getPersona();
    String categoryStr = "";
    // Persona values not listed below give an empty label.
    switch (category)
    {
      case 3:
        categoryStr = JspUtils.getText(locale, "PERSONA_ADMIN");
        break;
      case 4:
        categoryStr = JspUtils.getText(locale, "PERSONA_HELP_DESK");
        break;
      case 5:
        categoryStr = JspUtils.getText(locale, "PERSONA_APP_OWNER");
        break;
      case 1:
        categoryStr = JspUtils.getText(locale, "PERSONA_END_USER");
        break;
      case 2:
        categoryStr = JspUtils.getText(locale, "PERSONA_MANAGER");
        break;
      default:

    }

    // The order of these values must match the results table's columns: enabled flag, name,
    // description, persona.
    return new Object[] {
        // disable this row if the group is already assigned to the person
        Boolean.valueOf(!_currentGroupSet.contains(g)),
    // Name
        g.getName(),
    // Description
        g.getDescription(),
    //Persona
        categoryStr };
  }

}
