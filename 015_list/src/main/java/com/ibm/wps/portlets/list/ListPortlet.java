package com.ibm.wps.portlets.list;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * Portlet for lists. It handles login and logout, a session's uploaded attachments on disk, and
 * the help page chosen from the open config tab or the user's list role.
 */
public class ListPortlet extends PortletAdapter 
                         implements PortletSessionListener, 
                                    ActionListener, 
                                    PortletTitleListener
{

  // --- Supported portlet setting names ---
    
  // custom portlet settings
  public static final String  SETTING_ENV_BCID                   = "BcId";
  public static final String  SETTING_ENV_PORTALID               = "PortalId";
 
  private static final String SETTING_DEBUG                      = "ListDebug";
  private static final String SETTING_DISABLE_ACCESS_MANAGER     = "ListDisableAccessManager";
  private static final String SETTING_LIST_TEMPLATE_DEFAULT      = "ListTemplateDefault";
  private static final String SETTING_REPOSITORY_PROPERTIES      = "ListRepositoryProperties";
  private static final String SETTING_REPOSITORY                 = "ListRepository";
  private static final String SETTING_REPOSITORY_TYPE            = "ListRepositoryType";
  private static final String SETTING_REPOSITORY_FILESTORE       = "ListRepositoryFilestore";
  private static final String SETTING_LIST_TEXT                  = "ListText";
  private static final String SETTING_DISPLAY_GUID               = "ListDisplayGUID";
  
  // runtime environment
  private static final String ENVIRONMENT                        = "runtimeEnvironment";
  /**
   * The default for repository properties is null, not an empty string.
   */
  private static final String DEFAULT_LIST_REPOSITORY_PROPERTIES = null;
 
  // setting to indicate that portlet is currently in settings init mode
  private static final String SETTING_INIT                       = "initSettings";
    
  // search parameter names recognized by the portlet's search implementation
  private static final String SEARCH_PARAM_PROJECT_GUID          = "ProjectGUID";
  private static final String SEARCH_PARAM_ITEM_GUID             = "ItemGUID";   
  
  // default types used for list templates
  private static final String DEFAULT_PROJECT_TYPE_DEBUG         = "pdm_500";
  private static final String DEFAULT_PROJECT_TYPE_PORTAL        = "List_522";
  private static final String DEFAULT_PROJECT_TYPE_WORKPLACE     = "ListLPX_201";
  
  // default file repository location
  private static final String DEFAULT_FILESTORE                   = "c:\\temp\\lists";
  
  // default text assigned "list(s)"
  private static final String DEFAULT_LIST_TEXT                   = "list";
  
  // JSPs for view modes
  private static final String VIEW_JSP                            = "/list/jsp/ListPortletView.jsp";
  private static final String VIEW_JSP_ITEM                       = "/list/jsp/ListPortletViewItem.jsp";
  private static final String VIEW_JSP_CREATENEWVIEW              = "/list/jsp/ListPortletViewCreateNewView.jsp";
  private static final String VIEW_JSP_MODIFYVIEWFIELD           = "/list/jsp/ListPortletViewModifyViewField.jsp";
  
  // JSPs for edit mode
  private static final String EDIT_JSP_VIEWS                      = "/list/jsp/ListPortletEditViews.jsp";
  private static final String EDIT_JSP_VIEW_DETAILS               = "/list/jsp/ListPortletEditViewDetails.jsp";
  private static final String EDIT_JSP_VIEW_FIELD_DETAILS         = "/list/jsp/ListPortletEditViewFieldDetails.jsp";
  
  // JSPs for config properties, fields and views mode
  private static final String CONFIG_JSP_TAB_PROPERTIES           = "/list/jsp/ListPortletConfigTabProperties.jsp";
  private static final String CONFIG_JSP_TAB_FIELDS               = "/list/jsp/ListPortletConfigTabFields.jsp";
  private static final String CONFIG_JSP_TAB_VIEWS                = "/list/jsp/ListPortletConfigTabViews.jsp";
  private static final String CONFIG_JSP_TAB_ACCESS               = "/list/jsp/ListPortletConfigTabAccess.jsp";
  private static final String CONFIG_JSP_PANEL_PROPERTIES         = "./ListPortletConfigPanelProperties.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS             = "./ListPortletConfigPanelFields.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE = "./ListPortletConfigPanelFieldsType.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_TEXT_PLAIN_SINGLE 
                                                                  = "./ListPortletConfigPanelFieldsTypeTextPlain.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_TEXT_PLAIN_MULTIPLE 
                                                                  = "./ListPortletConfigPanelFieldsTypeTextArea.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_TEXT_RICH  
                                                                  = "./ListPortletConfigPanelFieldsTypeTextRich.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_CHECK                      
                                                                  = "./ListPortletConfigPanelFieldsTypeCheckbox.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_LIST_SINGLE     
                                                                  = "./ListPortletConfigPanelFieldsTypeSelectSingle.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_LIST_MULTIPLE   
                                                                  = "./ListPortletConfigPanelFieldsTypeSelectMultiple.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_DATE
                                                                  = "./ListPortletConfigPanelFieldsTypeDate.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_TIME
                                                                  = "./ListPortletConfigPanelFieldsTypeTime.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_URL                        
                                                                  = "./ListPortletConfigPanelFieldsTypeURL.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_NAME        
                                                                  = "./ListPortletConfigPanelFieldsTypeName.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_ATTACHMENT 
                                                                  = "./ListPortletConfigPanelFieldsTypeAttachment.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_COMPUTED_AUTHOR 
                                                                  = "./ListPortletConfigPanelFieldsTypeComputedAuthor.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_COMPUTED_CREATE 
                                                                  = "./ListPortletConfigPanelFieldsTypeComputedCreate.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_COMPUTED_MODIFY 
                                                                  = "./ListPortletConfigPanelFieldsTypeComputedModify.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_DESIGN_RICH 
                                                                  = "./ListPortletConfigPanelFieldsTypeDesignRich.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS_SELECT_TYPE_DESIGN_HEADER 
                                                                  = "./ListPortletConfigPanelFieldsTypeDesignHeader.jsp";
  private static final String CONFIG_JSP_PANEL_VIEWS              = "./ListPortletConfigPanelViews.jsp";
  private static final String CONFIG_JSP_PANEL_VIEW_TYPE          = "./ListPortletConfigPanelViewType.jsp";
  private static final String CONFIG_JSP_PANEL_VIEW_DETAILS       = "./ListPortletConfigPanelViewDetails.jsp";
  private static final String CONFIG_JSP_PANEL_VIEW_FIELD_DETAILS = "./ListPortletConfigPanelViewFieldDetails.jsp";
  private static final String CONFIG_JSP_PANEL_ACCESS             = "./ListPortletConfigPanelAccess.jsp";
  
  // JSPs for help pages
  private static final String   HELP_JSP_MANAGER                  = "/WEB-INF/jsp/lstMgrOverviewHelp.jsp";
  private static final String   HELP_JSP_EDITOR                   = "/WEB-INF/jsp/lstEditorHelp.jsp";
  private static final String   HELP_JSP_AUTHOR                   = "/WEB-INF/jsp/lstAuthorHelp.jsp";
  private static final String   HELP_JSP_READER                   = "/WEB-INF/jsp/lstReaderHelp.jsp";
  private static final String   HELP_JSP_TAB_PROPERTIES           = "/WEB-INF/jsp/lstPropConfigHelp.jsp";
  private static final String   HELP_JSP_TAB_FIELDS               = "/WEB-INF/jsp/lstFieldConfigHelp.jsp";
  private static final String   HELP_JSP_TAB_VIEWS                = "/WEB-INF/jsp/lstViewConfigHelp.jsp";
  private static final String   HELP_JSP_TAB_ACCESS               = "/WEB-INF/jsp/lstAccessHelp.jsp";


  /**
   * Message keys of the name templates for the different field types.
   */
  private static Hashtable fieldNameTemplates = new Hashtable();
 
  /**
   * Maps field type ids to message keys for the name templates of new fields. The table is filled
   * once at class load and only read after that.
   */
  static
  {
    fieldNameTemplates.put("FieldType:Text:Plain:Single",        "list.fieldID.plaintext2");
    fieldNameTemplates.put("FieldType:Text:Plain:Multiple",      "list.fieldID.multitext2");
    fieldNameTemplates.put("FieldType:Text:Rich",                "list.fieldID.richtext2");
    fieldNameTemplates.put("FieldType:Select:Check",             "list.fieldID.onoffcontrol2");
    fieldNameTemplates.put("FieldType:Select:List:Single",       "list.fieldID.singleitem2");
    fieldNameTemplates.put("FieldType:Select:List:Multiple",     "list.fieldID.multipleitem2");
    fieldNameTemplates.put("FieldType:Date",                     "list.fieldID.date2");
    fieldNameTemplates.put("FieldType:Time",                     "list.fieldID.time2");
    fieldNameTemplates.put("FieldType:URL",                      "list.fieldID.url2");
    fieldNameTemplates.put("FieldType:Name",                     "list.fieldID.name2");
    fieldNameTemplates.put("FieldType:Attachment",               "list.fieldID.attachment2");
    fieldNameTemplates.put("FieldType:Computed:ItemAuthor",      "list.fieldID.author2");
    fieldNameTemplates.put("FieldType:Computed:Date:Create",     "list.fieldID.creationdate2");
    fieldNameTemplates.put("FieldType:Computed:Date:Modify",     "list.fieldID.modificationdate2");
    fieldNameTemplates.put("FieldType:Computed:SerialNumber",    "list.fieldID.serialnumber2");
    fieldNameTemplates.put("FieldType:Design:Rich",              "list.fieldID.richtextheader2");
    fieldNameTemplates.put("FieldType:Design:Header",            "list.fieldID.sectionheader2");
  }
   
  /**
   * Class names of the repository and environment implementations.
   */
  private static String CLASS_REPOSITORY_FILE   = "com.ibm.wps.wpx.repository.file.FileRepository";
  private static String CLASS_ENVIRONMENT_FILE  = "com.ibm.wps.wpx.repository.file.FileRepositoryEnvironment";
  private static String CLASS_REPOSITORY_PCM    = "com.ibm.wps.wpx.repository.pcm.PCMRepository";
  private static String CLASS_ENVIRONMENT_PCM   = "com.ibm.wps.wpx.repository.portlet.PortletPCMRepositoryEnvironment";

  
  public void login(PortletRequest request) throws PortletException
  {
    // The adapter's login runs first, so the rest of this method sees an initialised session.
    super.login(request);
    if (isDebug(request)) debug(request,"ListPortlet.login","Entered.");
    // create attachments directory to hold all uploaded files 
    try
    {
      // This is the shared attachments folder, not a folder for one session. If the web
      // application is not expanded on disk, getRealPath can return null. The File constructor
      // then throws, the error is logged and login goes on.
      File attachFolder = new File(getAttachmentDirectory());
      // mkdirs does nothing when the folder already exists, so repeated logins do no harm.
      attachFolder.mkdirs();
      if (isDebug(request)) debug(request,"ListPortlet.login","Temporary attachment directory created successfully.");
    }
    catch (Exception e)
    { 
      if (isError(request)) error(request,"ListPortlet.login","Exception occurred creating temporary attachment directory.",e);
    }
    if (isDebug(request)) debug(request,"ListPortlet.login","Exited.");  
  }

  // remove potentially existing attachments directory
  public void logout(PortletSession session) throws PortletException
  {
    // The adapter's logout runs before the session's temporary files are removed.
    super.logout(session);
    // logout, so delete any temporary files
    removeAttachmentDirectory(session);
  }
  
  // remove potentially existing attachments directory of the session
  private void removeAttachmentDirectory(PortletSession session)
  {
    // Every failure here is swallowed, including the cast of the portlet session to HttpSession,
    // so logout never fails because of leftover files.
    try
    {
      // remove directory 
      String sAttachmentDirectory     = getAttachmentDirectory();
      // The directory path is given a trailing separator so the session id below is joined as a
      // child directory.
      if (!sAttachmentDirectory.endsWith(File.separator))
      {
         sAttachmentDirectory = sAttachmentDirectory + File.separator;
      }
      // Each session keeps its uploads in a subdirectory named after its HTTP session id.
      File dir                        = new File(sAttachmentDirectory + ((HttpSession) session).getId());
      // Nothing is deleted when no directory exists for this session.
      if (dir.isDirectory())
      {
        recursiveDelete(sAttachmentDirectory,((HttpSession) session).getId());
      }
    }
    catch (Exception e)
    {
    }
  }
  
  // recursively remove directories and attachments
  private void recursiveDelete(String parentFolder, String folder) throws Exception
  {
    // The full path is rebuilt from the parent and the child name at each level of the recursion.
    // The loop indexes the result of list() without a null check, so this directory is expected to
    // exist. Callers check isDirectory() first.
    File dir                      = new File(parentFolder + File.separator + folder);
    String[] resources            = dir.list();
    for (int i=0;i<resources.length;i++)
    {
      // Entries are files or subdirectories, handled in the same way one level deeper.
      File resource               = new File(parentFolder + File.separator + folder + File.separator + resources[i]);
      // The exists check skips any entry that disappears between the listing and this point.
      if (resource.exists())
      {
        // there might be sub directories
        if (resource.isDirectory())
        {
          // A subdirectory is emptied by the recursive call, which deletes it as its last step.
          recursiveDelete(parentFolder + File.separator + folder,resources[i]);
        }
        else
        {
          // this is an attachment
          resource.delete();
        }
      }
    }
    // delete the directory last
    dir.delete();
  }
  
  // determine attachments directory
  private String getAttachmentDirectory()
  {
    // Resolves "attachments" against the web application's root on disk. The result is the parent
    // folder for all session attachment directories.
    return ((ServletContext) getPortletConfig().getContext()).getRealPath("attachments");
  }
  
  // show the help page matching the config view or the user's role
  public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException
  {
    if (isDebug(request)) debug(request,"ListPortlet.doHelp","Entered.");
    // Reader help is the fallback. It stays in place when there is no config view and no role,
    // when the config view prefix is not recognised, or when the role is not one of 0 to 3.
    String jsp                        = HELP_JSP_READER;
    // An open config view outranks the user's role. The role is only looked at when no config view
    // is stored in the session.
    String configView                 = (String) request.getPortletSession().getAttribute("configView");
    if (isDebug(request)) debug(request,"ListPortlet.doHelp","Config view found: "+configView);
    // Matching is by prefix, so detail views of a tab map to that tab's help. For example, a view
    // name beginning with "Field" gets the fields help.
    if (configView != null)
    {
      // resolve help file for config modes properties, fields, views and access
      if (configView.startsWith("Properties"))
      {
        jsp                           = HELP_JSP_TAB_PROPERTIES;
      }
      else if (configView.startsWith("Field"))
      {
        jsp                           = HELP_JSP_TAB_FIELDS;
      }
      else if (configView.startsWith("View"))
      {
        jsp                           = HELP_JSP_TAB_VIEWS;
      }
      else if (configView.startsWith("Access"))
      {
        jsp                           = HELP_JSP_TAB_ACCESS;
      }
      if (isDebug(request)) debug(request,"ListPortlet.doHelp","Config view help file to load: "+jsp);
    }
    else
    {
      if (isDebug(request)) debug(request,"ListPortlet.doHelp","No config view found, using standard view context.");
      // check for role information
      Integer  role                   = (Integer)request.getPortletSession().getAttribute("listRole");
      if (role != null)
      {
        if (isDebug(request)) debug(request,"ListPortlet.doHelp","Role determined: "+role.intValue());
        // roles: 3 manager, 2 editor, 1 author, 0 reader
        if (role.intValue() == 3) 
        {
          jsp                         = HELP_JSP_MANAGER;
        }
        if (role.intValue() == 2) 
        { 
          jsp                         = HELP_JSP_EDITOR;
        }
        if (role.intValue() == 1)
        { 
          jsp                         = HELP_JSP_AUTHOR;
        }
        if (role.intValue() == 0) 
        { 
          jsp                         = HELP_JSP_READER;
        }
        if (isDebug(request)) debug(request,"ListPortlet.doHelp","Standard view help to load: "+jsp);
      }
    }
    // include the help jsp
    getPortletConfig().getContext().include( jsp, request, response );
    if (isDebug(request)) debug(request,"ListPortlet.doHelp","Exited.");
  }
  
}
