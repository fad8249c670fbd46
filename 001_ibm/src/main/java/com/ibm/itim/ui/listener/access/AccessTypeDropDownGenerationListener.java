package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccessView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.layout.WGridLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener class to handle the selection of access type. It will retrieve the
 * selected AccessType and check if it has children. If yes then it will build
 * the components and set them to the gridLayout otherwise it will populate the
 * default layout.
 * 
 */
public class AccessTypeDropDownGenerationListener extends
  com.ibm.itim.ui.listener.ITIMListener
{

  private static final long serialVersionUID = 5481582477511921099L;
  // Reference of access request view
  protected RequestAccessSelectAccessView _view;
  // Name of the object profile object class
  private static final String OBJECT_PROFILE_CLASS = "erobjectprofilename";
  // Grid layout to which dynamically generated lists will be added
  private static final String ACCESS_TYPE_SEARCH_LAYOUT = "gridlayout.firstlevel";
  private static Logger log = Logger
    .getLogger(AccessTypeDropDownGenerationListener.class.getPackage()
      .getName());

  /**
   * Constructor
   * 
   * @param requestAccessSelectAccessView
   */
  public AccessTypeDropDownGenerationListener(
    RequestAccessSelectAccessView requestAccessSelectAccessView)
  {
    super();
    this._view = requestAccessSelectAccessView;
    this.locale = locale;
  }

  /**
   * This is a utility function to parse the access type DN and extract all the
   * object profile classes from the DN.
   * 
   * @param dn
   * @return String - return Should be access's name + combination of all the
   *         parent access types
   */
  protected String getAccessTypeFromDN(String dn)
  {

    if (dn == null)
    {
      return null;
    }

    // The DN names the access type first and its parents after it, so each later
    // erobjectprofilename value is prepended. For example,
    // "erobjectprofilename=C,erobjectprofilename=B,erobjectprofilename=A" gives "A:B:C". A DN with
    // no such component gives "".
    String parsedDN = "";
    StringTokenizer tokenizer = new StringTokenizer(dn, ",");
    String label = null;
    String accessTypeDN;
    int count = 0;
    int accessTypeDNLength;

    while (tokenizer.hasMoreTokens())
    {
      accessTypeDN = tokenizer.nextToken();
      if (accessTypeDN.startsWith(OBJECT_PROFILE_CLASS))
      {
        accessTypeDNLength = OBJECT_PROFILE_CLASS.length();

        if (count == 0)
        {
          // Skips the attribute name plus one more character, the "=" that follows it.
          label = accessTypeDN.substring(accessTypeDNLength + 1);
          parsedDN = label;

          count++;
        }
        else
        {
          parsedDN = accessTypeDN.substring(accessTypeDNLength + 1) + ":"
            + parsedDN;
        }
      }

    }
    return parsedDN;
  }

  /**
   * Delegates to safeCommandPerformed and reports any error as a message.
   * 
   * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
   */
  public void commandPerformed(CommandEvent ce)
  {
    super.commandPerformed(ce);
    try
    {
      // Errors are logged and shown as a page message rather than thrown to the caller.
      safeCommandPerformed(ce);
    }
    catch (ITIMUIException e)
    {
      log.log(Level.SEVERE, e.getMessageKey(), e);
      addMessageInfoForException(e, locale);
    }
  }

  /**
   * get the Child Access Types for the passed Parent Access Type
   * 
   * @param selectedItem
   */
  protected DefaultExtendedListModel createNewChildDropDown(
    AccessType selectedItem) throws ITIMUIException
  {
    DefaultExtendedListModel newModel = null;

    // Returns null for a null selection or for the localized "ALL" entry, so callers must handle a
    // missing model.
    if (null != selectedItem)
    {
      if (!selectedItem.getName().equals((NLSUtils.getText(locale, "ALL"))))
      {
        newModel = _view.createChildCriteriaListModel(selectedItem);
      }
    }
    return newModel;
  }

  /**
   * This method has the logic to build the layouts which represent the next
   * level selectors.
   * 
   * This method will retrieve the selected AccessType and check if it has
   * children. If yes then it will build the components and set them to the
   * gridLayout otherwise it will populate the default layout.
   * 
   * @param ce
   *          the CommandEvent
   * @throws ITIMUIException
   * 
   * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
   */
  public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
  {
    super.commandPerformed(ce);

    // Retrieve AWPage object
    AWPage page = ((WComponent) ce.getSource()).getAWPage();
    SessionWrapperUtils.getSessionWrapper(getRequest(ce));

    // Retrieve label of the first level drop down. (Example Access type :
    // )
    String accDisplaylabel = NLSUtils.getText(locale,
      "ACCESS_TYPE_SENTENCE");
    // The event source must be a WComboBox whose selected object is a DisplayableValue of
    // AccessType; otherwise the casts fail.
    DisplayableValue<AccessType> selectedItemValue = (DisplayableValue<AccessType>) ((WComboBox) ce
      .getSource()).getSelectedObject();
    AccessType selectedItem = selectedItemValue.getValue();
    String selectedAccType = selectedItem.getFullName();
    DefaultExtendedListModel newModel = null;
    String[] levels = null;
    String labelForChildDisplayAll = null;

    // The localized "ALL" entry has no path of its own. At the top level the levels are just
    // {"All"}; below that they are rebuilt from its DN.
    if (selectedItem.getName().equals((NLSUtils.getText(locale, "ALL"))))
    {
      if (null == selectedItem.getParentDN())
      {
        levels = new String[]
        { selectedItem.getName() };
      }
      else
      {
        labelForChildDisplayAll = getAccessTypeFromDN(selectedItem.getDN().getAsString());
        levels = labelForChildDisplayAll.split(":");
      }
    }
    else
    {
      // Full names are colon-separated paths from the root. For example, "Application
      // Access:Trusted Application Access" gives two levels.
      levels = selectedAccType.split(":");
    }
    // Find first layout
    WGridLayout layOut = (WGridLayout) page
      .findComponentById(ACCESS_TYPE_SEARCH_LAYOUT);

    // increase the row count so we can add a new level
    layOut.setRowCount(levels.length + 1);

    // These ids become the view's model id list, so the next selection removes exactly these
    // entries from the session.
    List<String> newSessionObjectsNameList = new ArrayList<String>();
    // Child models found below are held here because the cleanup further down would otherwise drop
    // them before they are put back.
    Map<Object, Object> _tempSessionObjectsMap = new HashMap<Object, Object>();
    List<String> accDisplayLabels = new ArrayList<String>();
    DefaultExtendedListModel model = (DefaultExtendedListModel) _view
      .getSessionObjects().get(_view.getCriteriaListModelId());
    // The top-level combo gets no component, so only its model selection changes.
    setSelectionOnDropDownDisplay(model, levels[0], null, null);
    String accessTypeLevellabel = "";
    Map sessionObjects = _view.getSessionObjects();

    String fullName = "";
    // Eg of levels : [0] Application Access, [1] Trusted Application Access,
    // [2] GroupType3Levels

    for (int i = 0; i < levels.length; i++)
    {
      // At step i, fullName holds levels[0..i] joined by ":", which is the key its child model was
      // stored under.
      boolean firstTime = false;
      if (fullName.length() == 0)
      {
        firstTime = true;
        fullName = levels[i];
      }
      else
      {
        // fullname should be like "Application Access:Trusted Application Access"
        fullName = fullName + ":" + levels[i];
      }
      Object childModel = sessionObjects.get(_view
        .getChildCriteriaListModelId(fullName));

      // A level gets a drop-down only if an earlier selection stored its child model. Levels
      // without one add no label.
      if (childModel != null)
      {
        // Eg : if childModel is for levels[1] then label should be "Access Type :
        // Trusted Application Access"
        if (firstTime)
        {
          // The label collects display labels, not internal names, one per level and joined by
          // ":".
          accessTypeLevellabel = getDisplayLabelForLevel(model, levels[0]);
        }
        else
        {
          accessTypeLevellabel = accessTypeLevellabel
            + ":"
            + getDisplayLabelForLevel((DefaultExtendedListModel) childModel,
              levels[i]);
        }
        String completeDisplayLabel = accDisplaylabel + " "
          + accessTypeLevellabel;

        accDisplayLabels.add(completeDisplayLabel);
        // Combo boxes are found by their full display label, so this text must match the id the
        // drop-down was created with.
        WComboBox generatedDropDown = (WComboBox) page
          .findComponentById(completeDisplayLabel);
        // Inner drop-downs select the next level's name. The last one is given selectedAccType
        // instead.
        if (i < (levels.length - 1))
        {
          setSelectionOnDropDownDisplay((DefaultExtendedListModel) childModel,
            levels[i + 1], generatedDropDown, _view
              .getChildCriteriaListModelId(fullName));
        }
        else
          setSelectionOnDropDownDisplay((DefaultExtendedListModel) childModel,
            selectedAccType, generatedDropDown, _view
              .getChildCriteriaListModelId(fullName));
        // temporarily save all objects that needs to be added back to
        // sessionObjects
        _tempSessionObjectsMap.put(_view.getChildCriteriaListModelId(fullName),
          childModel);

        newSessionObjectsNameList
          .add(_view.getChildCriteriaListModelId(fullName));
      }
    }
    // Clean up existing model objects from session and the sessionObj map
    cleanUpExistingModelsFromSession();
    // The child models kept above are put back only after cleanup has removed every id from the
    // previous call.
    for (Map.Entry<Object, Object> entry : _tempSessionObjectsMap.entrySet())
    {
      sessionObjects.put(entry.getKey(), entry.getValue());
    }

    // Only a concrete (non-ALL) selection gets a new drop-down listing its own children.
    if (!selectedItem.getName().equals(NLSUtils.getText(locale, "ALL")))
    {
      newModel = _view.createChildCriteriaListModel(selectedItem);
      if (null != newModel)
      {
        // Store new list in session
        sessionObjects.put(_view.getChildCriteriaListModelId(selectedItem
          .getFullName()), newModel);

        newSessionObjectsNameList.add(_view
          .getChildCriteriaListModelId(selectedItem.getFullName()));

        // With one level the label is the top-level display label; otherwise the new level is
        // appended after ":".
        if (levels.length == 1)
        {
          accessTypeLevellabel = getDisplayLabelForLevel(model, levels[0]);
        }
        else
        {
          accessTypeLevellabel = accessTypeLevellabel
            + ":"
            + getDisplayLabelForLevel(newModel, selectedItem.getName());
        }

        accDisplayLabels.add(accDisplaylabel + " " + accessTypeLevellabel);

        String completeDisplayLabel = accDisplaylabel + " "
          + accessTypeLevellabel;

        WComboBox existingGeneratedDropDown = (WComboBox) page
          .findComponentById(completeDisplayLabel);
        // This combo box may exist from a previous selection, in that case
        // remove
        // all and add the new model list
        if (null != existingGeneratedDropDown)
        {
          existingGeneratedDropDown.removeAll();
          existingGeneratedDropDown.setModel(newModel,
            "comp", _view
              .getChildCriteriaListModelId(selectedItem.getFullName()));
        }
      }
    }
    // re-add everything in the sessionObjects map back into the session
    Iterator it = sessionObjects.keySet().iterator();
    // Every entry is written back to the HTTP session, including unchanged ones. Keys must be
    // Strings or the cast fails.
    while (it.hasNext())
    {
      String id = (String) it.next();
      _view.getSessionWrapper().setAttribute(id, sessionObjects.get(id));
    }
    // This will help us in future in cleaning up objects from session
    _view.setModelListIdsinSessionObect(newSessionObjectsNameList);
    _view.setAccessTypeDisplayLabel(accDisplayLabels);

    if (_view != null)
    {
      setForward(ce, _view.getUrl());
    }
  }

  /**
   * Clean up previous model objects from memory
   */
  private void cleanUpExistingModelsFromSession()
  {

    // Removes only the ids recorded by the previous call. A null list removes nothing.
    Map sessionObjects = _view.getSessionObjects();

    List<String> existingObjectsInSession = _view.getModelListIdsinSessionObect();
    if (null != existingObjectsInSession)
    {
      for (int i = 0; i < existingObjectsInSession.size(); i++)
      {
        sessionObjects.remove(existingObjectsInSession.get(i));
        _view.unsetAttributeSession(existingObjectsInSession.get(i));
      }
    }
  }

  /**
   * Sets the current selection on the combo box display correspondingly
   * 
   * @param model
   * @param accTypeName
   * @param comboBox
   * @param modelId
   */
  private void setSelectionOnDropDownDisplay(DefaultExtendedListModel model,
    String accTypeName, WComboBox comboBox, String modelId)
  {
    // Clears first, so at most one entry ends up selected. When no name matches, the model has no
    // selection and the combo box is left untouched.
    model.clearSelection(null);

    for (int i = 0; i < model.getSize(); i++)
    {
      DisplayableValue<AccessType> accType = (DisplayableValue<AccessType>) model
        .get(i);
      if (accType.getValue().getName().equals(accTypeName))
      {
        model.setSelectionInterval(i, i, null);
        if (null != comboBox)
        {
          comboBox.removeAll();
          comboBox.setModel(model, "comp", modelId);
        }
        break;
      }
    }
  }

  /**
   * Returns the label of the entry named accTypeName, or the name itself if none matches. If
   * several entries match, the last one wins.
   */
  private String getDisplayLabelForLevel(DefaultExtendedListModel model,
    String accTypeName)
  {
    String selection = accTypeName;

    for (int i = 0; i < model.getSize(); i++)
    {
      DisplayableValue<AccessType> accType = (DisplayableValue<AccessType>) model
        .get(i);
      if (accType.getValue().getName().equals(accTypeName))
      {
        selection = accType.getLabel();
      }
    }
    return selection;
  }
}
