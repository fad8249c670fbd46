/*
 * Handles the create and modify page for a credential, acting on the commands posted from the
 * CredDetailsView given to the constructor. On submit, the page's fields are copied into the
 * view's own Credential object. That object is checked against existing service info, then created
 * or updated, and the browser is forwarded to a success page. The business unit and repository UID
 * browse buttons save the current state with pushState and open a filter page. A business unit
 * picked there comes back through the "command.ok" branch, which restores the saved state with
 * popState. Submit and cancel share one session attribute, which makes the modified service name
 * warning appear only once.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.pim.CredDetailsView;
import com.ibm.itim.ui.view.pim.RepositoryUIDFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/*****************
 * This handles both create/update operations for Credentials
 *   
 */

public class CredDetailsListener extends ITIMListener {
  private static final long serialVersionUID = -1460105746105426240L;

  /**
   * Every handler below reads and writes the Credential held by this view, so one listener serves
   * one details page.
   */
  public CredDetailsListener(CredDetailsView credDetailsView) {
    _view = credDetailsView;

  }

  public void commandPerformed(CommandEvent ce) {
    // The superclass runs first, presumably setting the inherited sessionWrapper and locale that
    // the handlers read.
    super.commandPerformed(ce);
    String command = ce.getCommandName();
    CredDetailsView view = _view;

    try {
      // The same submit command leads to create or update, depending on how the view was built.
      if (command.equals(view.getSubmitActionName())) {
        if (view.isForAdd()) 
          processSubmitForAdd(ce);
        else 
          processSubmitForModify(ce);
      }
      else if (command.equals(view.getCancelActionName())) {
        processCancel();
      }
      else if(command.equals(view.getNotebookGeneralBusinessUnitBrowseId())) {
        processBUSearch(ce);
      }
      else if(command.equals("command.ok")) {
        processBUSelected(ce);
      }
      else if (command.equals(view.getCredDetailServiceUidBrowseId())) {
        processRepositoryUidSearch(ce);
      }
      else {
        System.out.println("===================== ERROR =====================");      
      }
    }
    catch (ITIMUIException e) {
      // Only ITIMUIException is caught; the message key and its variables are logged at SEVERE,
      // and any other exception leaves the method.
      logger.logp(Level.SEVERE, this.getClass().getName(), "commandPerformed", e.getMessageKey(), e.getMessageVariables());
      
      // Old messages are cleared first so that only this error shows in the view's main message
      // box.
      _view.removeAllMessages();
      addMessageInfoForException(e, locale, _view.getIdForMessageBox());
    }
  }
  
  /**
   * Opens the repository UID search page, after saving the values typed so far into the view's
   * credential so they survive the round trip.
   */
  private void processRepositoryUidSearch(CommandEvent ce) throws ITIMUIException {
    Credential credential = this.getCredentialFromUI(ce);
    _view.setCredential(credential);
    
    // The current page state is saved before moving to the search page.
    sessionWrapper.pushState();
    
    RepositoryUIDFilterView view = new RepositoryUIDFilterView(sessionWrapper, locale);
    // A select on the search page is routed to a separate listener that also holds this details
    // view.
    CredRepositorySelectListener actionListener = new CredRepositorySelectListener(_view);
    view.setSelectCommandInfos(actionListener, new BackListener(_view.getUrl(), 1));
    

    // set the find listener, then do the rest of the setup
    RepositoryUIDFindListener findListener = new RepositoryUIDFindListener(view);
    view.setFindListener(findListener);
    FilterResultsView resultsView = view.getResultsView();
    // Only one result row can be selected.
    resultsView.setSelectionMode("single");

    // Gives each result row the actions defined in CMD_INFOS.
    setCommandInfos(view, actionListener);

    view.set();
    view.doFinalSetup();
    
    String url = view.getUrl();
    super.setForward(ce, url);
  }
  
  /**
   * Finishes a business unit search. It expects the session attribute "policy_business_unit" to
   * hold the BusinessUnitFilterView whose selection is read here.
   */
  private void processBUSelected(CommandEvent ce) throws ITIMUIException {
    BusinessUnitFilterView buFilterView = (BusinessUnitFilterView) sessionWrapper.getAttribute("policy_business_unit");
    FilterResultsView resultsView = buFilterView.getResultsView();
    ItimExtendedTableModel resultsModel = resultsView.getTableModel();  

    Iterator selectedIt = resultsModel.getSelectedObjects().iterator();
    // Only the first selected business unit is used; with no selection it stays null and the error
    // branch runs.
    BusinessUnit selectedBu = selectedIt.hasNext() ? (BusinessUnit) selectedIt.next() : null;
    // The credential is refreshed from the details page on both branches, before the selection is
    // checked.
    Credential credential = this.getCredentialFromUI(ce);
    _view.setCredential(credential);
    if(selectedBu!=null){
      // The state saved by processBUSearch is restored only when a unit was chosen. On the error
      // path it stays pushed, and the user remains on the filter page.
      sessionWrapper.popState();
      credential.setBusinessUnit(selectedBu);
      
      
      // Both pages are cleared, and the details view is redrawn so that it shows the new business
      // unit.
      _view.clearPage();
      buFilterView.clearPage();
      _view.set();
      
      // The chosen unit is also recorded with the credential manager as the default business unit
      // for credentials.
      AbstractITIMManagerFactory.getFactory().getCredentialManager(sessionWrapper.getSession()).setDefaultBUForCredential(selectedBu);
      
      super.setForward(ce, _view.getUrl());
    }
    else{
      // The filter page is looked up in the session under its page name to reach its message box,
      // and no forward is set.
      AWPage page = (AWPage) sessionWrapper.getAttribute(buFilterView.getPageName());

      WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.filter");
      MessageInfo messageInfo = new ITIMMessageInfo(
          locale,
          "ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED",
          UIMessageResources.class.getName(),
          null,
          1,
          0, 
          null, 
          false);

      messageBox.addMessage(messageInfo);
    }
  }
  
  /**
   * Opens the business unit search page. That page sends its selection back to this listener and
   * its back button to this view's URL.
   */
  private void processBUSearch(CommandEvent ce) throws ITIMUIException {
    // set up the new business unit page
    // store current state in sessionWrapper
    sessionWrapper.pushState();
    
    BusinessUnitFilterView buFilterView = new BusinessUnitFilterView(sessionWrapper, locale);

    buFilterView.setHelpKey(getHelpKeyForBuSearchPage());
    buFilterView.setSelectCommandInfos(this, new BackListener(_view.getUrl(), 1));
    buFilterView.setTitle("SHARED_ACCESS_MODULE", "MANAGE_CV", "BUSINESS_UNIT_SEARCH");
    buFilterView.setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_BU_SEARCH"));
    String search_behavior_option[] = new String[] { NLSUtils.getInstruction( locale, "SEARCH_BEHAVIOR" )};
    buFilterView.setInstructionArgs(search_behavior_option);
    buFilterView.getResultsView().setInstructionKey(NLSUtils.getInstruction(locale,"PROVISIONING_POLICY_DETAILS_BU_SEARCH_RESULTS"));

    // set the find listener, then do the rest of the setup
    CredBUFilterFindListener findListener = new CredBUFilterFindListener(buFilterView);
    // The search context starts at the organization of the current user.
    findListener.setBusinessUnit(getSearchContextBu(ce.getTriggerContext()));
    buFilterView.setFindListener(findListener);
    buFilterView.doFinalSetup();

    // Here doFinalSetup runs before the page is cleared and set, the reverse of the repository UID
    // search order.
    buFilterView.clearPage();
    buFilterView.set();
    
    // forward to the BU view's url
    super.setForward(ce, buFilterView.getUrl());
  }
  
  private String getHelpKeyForBuSearchPage() {
    String helpKey =  _view.getHelpKeyForBuSearchPage();
    return helpKey;
  }
  
  /**
   * The session comes from the trigger context, not from the inherited sessionWrapper.
   */
  private BusinessUnit getSearchContextBu(TriggerContext tc) throws ITIMUIException {
    HttpSession session = (HttpSession) tc.getSession();
    ItimSystem itimSystem = modelFactory.getSystemInstance(session);

    BusinessUnit bu = itimSystem.getCurrentUsersOrganization();
    return bu;
  } 

/**
 * Creates a new credential. It either throws, shows the one-time warning and returns, or creates
 * and forwards to a success page.
 */
private void processSubmitForAdd(CommandEvent ce) throws ITIMUIException {
  _view.removeAllMessages();

  Credential cred = getCredentialFromUI(ce);
  _view.setCredential(cred);

  ServiceInfo serviceInfo = cred.getServiceInfo();    
  if (serviceInfo == null || !cred.isWithServiceInfo()) {
    // a Credential cannot be added without a ServiceInfo (one naming no service UID is none)
    throw new ITIMUIException(CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO);
  }
  else {
    // CredHelper is reached through its static accessor gInstance.
    CredHelper credHelper = CredHelper.gInstance();
    
    // Check for existing SI matching with the entered SI
    ServiceInfo existingServiceInfo = credHelper.findExistingServiceInfo(sessionWrapper.getSession(), serviceInfo);
    
    // When the helper reports a match and fills the empty service name from it, the matched
    // ServiceInfo replaces the entered one on the credential.
    boolean isEmptyServiceNameSetToExistingServiceName = credHelper.resetEmptyServiceNameToExisting(serviceInfo, existingServiceInfo);
    if (isEmptyServiceNameSetToExistingServiceName) {
      // carry over the entered service alias, if any
      Collection<String> serviceAlias = (Collection<String>)serviceInfo.getServiceAlias();
      if (!serviceAlias.isEmpty()) {
        existingServiceInfo.setServiceAlias(serviceAlias);
      }
      cred.setServiceInfo(existingServiceInfo);
      _view.setCredential(cred);
    }
    
    // The comparison uses the ServiceInfo that was entered, even if the credential now holds the
    // existing one.
    boolean isServiceNameModified = credHelper.isServiceNameModified(serviceInfo, existingServiceInfo);
    
      // warn once about a modified service name; the next submit goes through
      String warningShownForServiceNameChange = (String) sessionWrapper.getAttribute(WARNING_SHOWN_SERVICE_NAME_MODIFIED);
      if (warningShownForServiceNameChange == null && 
          isServiceNameModified) {
        // The flag is stored with its own name as the value; only non-null matters. First submit
        // with a modified name: flag null, warning shown, nothing saved. Second submit: flag set,
        // so the check fails and the save goes ahead.
        sessionWrapper.setAttribute(WARNING_SHOWN_SERVICE_NAME_MODIFIED, WARNING_SHOWN_SERVICE_NAME_MODIFIED);
        _view.removeAllMessages();
        ITIMUIException e = new ITIMUIException(CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED);
        addMessageInfoForException(e, ce.getTriggerContext().getLocale(), _view.getIdForMessageBoxGeneral());
        return;
      }
    }
    // Every path that reaches the save clears the flag, so a later submit can warn again.
    sessionWrapper.removeAttribute(WARNING_SHOWN_SERVICE_NAME_MODIFIED);   

  cred.create();

  _view.clearPage();   
  SuccessView successView = new SuccessView(sessionWrapper,
      ce.getTriggerContext().getLocale(),
      "SHARED_ACCESS_MODULE",
  "MANAGE_CV");
  
  successView.setSuccessMessageKey("SUCCESS_ADD_CREDENTIAL");
  successView.setSuccessMessageArgs(new String[] {cred.getUserID()});

  // A LinkedHashMap keeps the tasks in insertion order, so the request status task is listed
  // before the continue task.
  final LinkedHashMap<String, String> taskMap = new LinkedHashMap<String, String>();
  taskMap.put(
  "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS");

  taskMap.put("SHARED_ACCESS_MODULE-MANAGE_CV", "CREDENTIAL_CONTINUE");

  successView.addOtherTasks(taskMap);
  successView.set();
  setForward(ce, successView.getUrl());
}

/**
 * Does the same checks as processSubmitForAdd, except that a credential without service info is
 * not rejected. It then calls update instead of create.
 */
private void processSubmitForModify(CommandEvent ce) throws ITIMUIException {

  _view.removeAllMessages();
  Credential cred = getCredentialFromUI(ce);
  _view.setCredential(cred);
  
  ServiceInfo serviceInfo = cred.getServiceInfo();
  CredHelper credHelper = CredHelper.gInstance();
  
  // Check for existing SI matching with the entered SI
  ServiceInfo existingServiceInfo = credHelper.findExistingServiceInfo(sessionWrapper.getSession(), serviceInfo);
  
  boolean isEmptyServiceNameSetToExistingServiceName = credHelper.resetEmptyServiceNameToExisting(serviceInfo, existingServiceInfo);
  if (isEmptyServiceNameSetToExistingServiceName) {
    // carry over the entered service alias, if any
    Collection<String> serviceAlias = (Collection<String>)serviceInfo.getServiceAlias();
    if (!serviceAlias.isEmpty()) {
      existingServiceInfo.setServiceAlias(serviceAlias);
    }
    cred.setServiceInfo(existingServiceInfo);
    _view.setCredential(cred);
  }
  
  boolean isServiceNameModified = credHelper.isServiceNameModified(serviceInfo, existingServiceInfo);
  
    // warn once about a modified service name; the next submit goes through
    String warningShownForServiceNameChange = (String) sessionWrapper.getAttribute(WARNING_SHOWN_SERVICE_NAME_MODIFIED);
    if (warningShownForServiceNameChange == null && 
        isServiceNameModified) {
      sessionWrapper.setAttribute(WARNING_SHOWN_SERVICE_NAME_MODIFIED, WARNING_SHOWN_SERVICE_NAME_MODIFIED);
      _view.removeAllMessages();
      ITIMUIException e = new ITIMUIException(CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED);
      addMessageInfoForException(e, ce.getTriggerContext().getLocale(), _view.getIdForMessageBoxGeneral());
      return;
    }
  sessionWrapper.removeAttribute(WARNING_SHOWN_SERVICE_NAME_MODIFIED);   
  
  // The setting and service info are read back from the credential, so a ServiceInfo swapped in
  // above is the one saved.
  cred.update(cred.getCredentialSetting(), cred.getServiceInfo());

  _view.clearPage();   
  SuccessView successView = new SuccessView(sessionWrapper,
      ce.getTriggerContext().getLocale(),
      "SHARED_ACCESS_MODULE",
  "MANAGE_CV");
  
  successView.setSuccessMessageKey("SUCCESS_CREDENTIAL_MODIFY");
  successView.setSuccessMessageArgs(new String[] {cred.getUserID()});
  final LinkedHashMap<String, String> taskMap = new LinkedHashMap<String, String>();

  taskMap.put("SHARED_ACCESS_MODULE-MANAGE_CV", "CREDENTIAL_CONTINUE");

  successView.addOtherTasks(taskMap);
  successView.set();
  setForward(ce, successView.getUrl());
}

  /**
   * Cancel only clears the warning flag, so the next submit warns again; no forward is set here.
   */
  private void processCancel() {
    sessionWrapper.removeAttribute(WARNING_SHOWN_SERVICE_NAME_MODIFIED);
  }

  /**
   * Copies the page's fields into the view's existing Credential object and returns that same
   * object, not a copy.
   */
  private Credential getCredentialFromUI(CommandEvent ce) throws ITIMUIException {
    TriggerContext triggerContext = ce.getTriggerContext();
    SessionWrapper wrapper = sessionWrapper;
    if (wrapper == null) {
      // When the inherited sessionWrapper is null, the wrapper is taken from the trigger context.
      wrapper = SessionWrapperUtils.getSessionWrapper(triggerContext);
    }

    // The page's component tree is read from the session under the view's page name.
    AWPage page = (AWPage) wrapper.getAttribute(_view.getPageName());
    Credential cred = _view.getCredential();

    getText(page, _view.getIdForCredBU());
    cred.setBusinessUnit(cred.getBusinessUnit());
    String userId = getText(page, _view.getIdForUserId());
    cred.setUserId(userId);
  
    String description =getText(page, _view.getIdForDescription());
    cred.setDescription(description);
  
    String pwd = getText(page, _view.getIdForPassword());
    String confPwd = getText(page, _view.getIdForConfirmPassword());
    // The password is set, as UTF-8 bytes, only when both fields match after trimming. Otherwise
    // the credential keeps its previous password value.
    if (pwd.equals(confPwd)) {
      try {
        cred.setPasswordForUI(pwd.getBytes("UTF-8"));
      }
      catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    // The service info is not read from the page's fields; it is the one already on the view's
    // credential.
    ServiceInfo serviceInfo = getCredentialServiceInfoFromUI(page);
    cred.setServiceInfo(serviceInfo);
    
    // Setting the credential setting also sets the credential's use-global-settings flag, as a
    // side effect.
    CredentialSetting credSetting = getCredentialSettingFromUI(page, cred);
    cred.setCredentialSetting(credSetting);
  
    String justification =getText(page, _view.getIdForJustification());
    cred.setJustification(justification);


    return cred;
  }
  
  private ServiceInfo getCredentialServiceInfoFromUI(AWPage page) throws ITIMUIException {
    Credential cred = _view.getCredential();
    ServiceInfo serviceInfo = null;
    
    if(cred != null){
      serviceInfo = cred.getServiceInfo();
    }

    return serviceInfo;

  }
  
  /**
   * Collects the strings in the view's SSO mapping list model into a HashSet, so duplicates
   * collapse and order is lost. A null or empty model gives an empty set.
   */
  private Collection<String> getServiceAliasFromUI(CredDetailsView _view) {
    DefaultExtendedListModel listModel = _view.getSSOMappingModel();
    Collection<String>  tempServiceAlias = new HashSet<String>();
    if ((listModel != null ) && ( listModel.getSize() > 0 )) {
      int size = listModel.getSize();
      for (int i=0; i<size; i++) {
        String temp = (String)listModel.get(i);
        System.out.println("in lisner = " + temp);
        tempServiceAlias.add(temp);
      }
    }
    return tempServiceAlias;
  }
 
  /**
   * Returns the trimmed text of a text entry or text area. A missing component, any other
   * component type, or null text gives "".
   */
  private String getText(AWPage page, String componentId) {
    WComponent inputComp = page.findComponentById(componentId);
    if (inputComp == null) {
      return "";
    }
  
    String text = "";
    if (inputComp instanceof WTextEntry) {
      text = ((WTextEntry) inputComp).getText() ;
    } 
    else if (inputComp instanceof WTextArea) {
      text = ((WTextArea) inputComp).getText() ;
    }
    if (text == null) {
      text = "";
    }
    return text.trim();
  }
  
  /**
   * Builds a CredentialSetting from the radio button group "radio.credentialsetting". Indexes 0 to
   * 3 pick global, exclusive, non-exclusive and non-shared. Any other index leaves the access mode
   * null and the defaults below.
   */
  private CredentialSetting getCredentialSettingFromUI (AWPage page, Credential credential) throws ITIMUIException{
    WRadioButtonGroup vaultOption = (WRadioButtonGroup) page.findComponentById("radio.credentialsetting");
    com.ibm.itim.dataservices.model.pim.Credential.AccessMode accessMode = null;
    
    boolean resetPasswordOnCheckin = false;
    // Stays -1 except for the global and exclusive choices.
    int maxCheckoutDurationHours = -1;
    boolean  searchEnabled = false;
    boolean isPasswordViewable = false;
    
    boolean useGlobalSettings = false;

    if (vaultOption.getSelectedIndex() ==0){
      // Global settings
      GlobalCredentialSettingManager globalManager =modelFactory.getGlobalCredentialSettingManager(sessionWrapper.getSession());
      // Each fetch also overwrites the _globalCredential field with the global settings.
      _globalCredential = globalManager.getGlobalCredentialSettings();
      
      accessMode= _globalCredential.getAccessMode();
      resetPasswordOnCheckin = _globalCredential.isResetPasswordAtCheckin();
      maxCheckoutDurationHours = _globalCredential.getCheckoutDuration();
      searchEnabled = _globalCredential.isCheckoutSearchEnable();
      isPasswordViewable = _globalCredential.isPasswordViewable();
      
      // Only the global choice marks the credential as using global settings.
      useGlobalSettings = true;
    }
    else if (vaultOption.getSelectedIndex() ==1){
      accessMode= com.ibm.itim.dataservices.model.pim.Credential.AccessMode.EXCLUSIVE;
      
      // the reset-password option only applies to credentials that are not vault-only
      if (credential.isVaultOnly() == false){   
        WCheckBox resetPasswordSetting = (WCheckBox) page.findComponentById("option.enable.changepass");
        resetPasswordOnCheckin = resetPasswordSetting.isChecked();
      }
      
    
      WTextEntry checkoutDuration = (WTextEntry) page.findComponentById("option.enable.duration.value");
      WComboBox checkoutTimeUnit = (WComboBox) page.findComponentById("option.enable.duration.unit");  
      DisplayableValue dValue = (DisplayableValue)checkoutTimeUnit.getSelectedObject();
      // Duration is always stored in hours. For example, 3 "day" gives 72 and 2 "week" gives 336.
      // A field that holds no decimal integer is reported in the page's message box.
      try {
        // The field's value is trimmed by nothing here, so " 5" or an empty field also ends in
        // CREDENTIAL_DURATION_ERROR. An unit other than hour, day or week yields -1.
        maxCheckoutDurationHours = getCheckoutDuration(Integer.valueOf((String)(checkoutDuration.getCurrentValue())), (String)dValue.getValue());
      }
      catch (NumberFormatException e) {
        throw new ITIMUIException(CREDENTIAL_DURATION_ERROR);
      }
      
      WCheckBox passwordViewableOption = (WCheckBox) page.findComponentById("cb.passwordoption");  
      isPasswordViewable = passwordViewableOption.isChecked();
      
      WCheckBox searchOption = (WCheckBox) page.findComponentById("cb.searchoption");
      searchEnabled = searchOption.isChecked();
    } else if (vaultOption.getSelectedIndex() ==2) {
        // A non-exclusive credential keeps only the password-viewable option; the other values
        // stay at their defaults.
        accessMode = com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONEXCLUSIVE;
        WCheckBox passwordViewableOption = (WCheckBox) page.findComponentById("cb.passwordoption");  
        isPasswordViewable = passwordViewableOption.isChecked();
    } else if (vaultOption.getSelectedIndex() ==3) {
      accessMode = com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONSHARED;
    }  

    CredentialSetting credSetting = new CredentialSetting (accessMode,
        Boolean.valueOf(resetPasswordOnCheckin),
        maxCheckoutDurationHours,
        Boolean.valueOf(searchEnabled),
        Boolean.valueOf(isPasswordViewable)
        );

    credential.setUseGlobalSettings(useGlobalSettings);
    return credSetting;
  }
  
  /**
   * Converts a count in the given unit to hours, ignoring case: 5 "hour" gives 5. Any other unit
   * gives -1.
   */
  private int getCheckoutDuration(Integer value, String unit){
    if(unit.equalsIgnoreCase("hour")){
      return value.intValue();
    }
    if(unit.equalsIgnoreCase("day")){
      return (value.intValue())*24;
    }
    if(unit.equalsIgnoreCase("week")){
      return (value.intValue())*24*7;
    }
    return -1;
  }

  private void setCommandInfos(RepositoryUIDFilterView view, ITIMListener listener) throws ITIMUIException {
    // add the actions for each row in the search results
    List<CommandInfo> commandInfoList = new ArrayList<CommandInfo>( 2 );
    for ( int i = 0; i < CMD_INFOS.length; i++ )
    {
      String cmdId = CMD_INFOS[i][0];
      String textKey = CMD_INFOS[i][1];
      // The third column is held as text and parsed to the int mode passed to CommandInfo.
      int mode = Integer.parseInt( CMD_INFOS[i][2] );
      commandInfoList.add( new CommandInfo( cmdId, textKey, listener, mode ) );
    }
    view.getResultsView().setCommandInfos(commandInfoList.toArray(new CommandInfo[ commandInfoList.size() ]));
  }
  
  private Logger logger = Logger.getLogger(CredDetailsListener.class.getPackage().getName());
  private CredDetailsView _view = null;
  
  /**
   * Set only when the global option is chosen, and read only within that same branch.
   */
  private GlobalCredentialSetting _globalCredential = null;

  /**
   * The session key of the one-time service name warning, shared by the submit and cancel
   * handlers.
   */
  final static String WARNING_SHOWN_SERVICE_NAME_MODIFIED = "WARNING_SHOWN_SERVICE_NAME_MODIFIED";
  private static final String CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED = "CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED";
  private static final String CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO = "CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO";
  private static final String CREDENTIAL_DURATION_ERROR = "CREDENTIAL_DURATION_ERROR";
  
  /**
   * Each row is command id, text key, and mode as a decimal string, turned into a CommandInfo by
   * setCommandInfos.
   */
  private static final String[][] CMD_INFOS = { 
    { "credential_service_list.command.new", "NEW", String.valueOf( 0 ) },
    { "credential_service_list.command.change", "CHANGE", String.valueOf( 2 ) }
  }; 
}
