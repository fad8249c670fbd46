package com.ibm.wps.portlets.list;

import com.ibm.psw.wcl.components.menu.DefaultMenuModel;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.portlet.WclPortletFacade;
import com.ibm.wps.portlets.list.renderer.ListWclPortletFacade;
import com.ibm.wps.puma.Group;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListItem;
import com.ibm.wps.wpx.list.ListItemCache;
import com.ibm.wps.wpx.list.ListItemField;
import com.ibm.wps.wpx.list.ListItemFilter;
import com.ibm.wps.wpx.list.ListLayout;
import com.ibm.wps.wpx.list.ListModel;
import com.ibm.wps.wpx.list.ListUtils;
import com.ibm.wps.wpx.list.ListView;
import com.ibm.wps.wpx.list.ListViewOrganizer;
import com.ibm.wps.wpx.list.LocaleString;
import com.ibm.wps.wpx.list.ac.ListAccessControl;
import com.ibm.wps.wpx.list.ac.ListAccessControlFactory;
import com.ibm.wps.wpx.list.repository.ListAccessManager;
import com.ibm.wps.wpx.list.repository.ListAccessManagerImpl;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.list.repository.ListSerializer;
import com.ibm.wps.wpx.list.repository.ListUser;
import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryEnvironmentFactory;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryFactory;
import com.ibm.wps.wpx.repository.ResourceDescriptor;
import com.ibm.wps.wpx.repository.ResourceResult;
import com.ibm.wps.wpx.repository.portlet.PortletRepositoryLogger;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.PortletURI;
import org.apache.jetspeed.portlet.PortletWindow;
import org.apache.jetspeed.portlet.User;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * Entry point the portal calls for every render, action, title request and session login or
 * logout. Every field is static and holds only names and templates shared by all users, so all
 * per-user state goes through the portlet session, the HTTP session and the portlet data.
 */
public class ListPortlet extends PortletAdapter 
                         implements PortletSessionListener, 
                                    ActionListener, 
                                    PortletTitleListener
{

  // --- Supported portlet setting names ---
    
  // custom portlet settings
  public static final String  SETTING_ENV_BCID                   = "BcId";
  /**
   * Portlet data attributes that hold a stored list GUID. A BcId value makes initializeListPortlet
   * treat the runtime as Workplace and takes precedence. PortalId is the one written back when a
   * Portal list is provisioned or selected. The methods below read and write both names as string
   * literals.
   */
  public static final String  SETTING_ENV_PORTALID               = "PortalId";
 
  /**
   * Names of the portlet settings that loadPortletSettings looks up through getSettingParameter
   * and normalizes into lower-camel session attributes, e.g. ListRepository becomes the session
   * attribute listRepository with the value FILE or PCM.
   */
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
   * Fallback for the ListRepositoryProperties setting. While it is null, no
   * listRepositoryProperties session attribute is stored, and createListRepository then uses the
   * plain ListRepository constructor.
   */
  private static final String DEFAULT_LIST_REPOSITORY_PROPERTIES = null;
 
  // setting to indicate that portlet is currently in settings init mode
  private static final String SETTING_INIT                       = "initSettings";
    
  // search parameter names recognized by the portlet's search implementation
  private static final String SEARCH_PARAM_PROJECT_GUID          = "ProjectGUID";
  /**
   * Request parameter names for a search deep link. doView opens the item only when ProjectGUID
   * equals the current list's GUID and an item with the ItemGUID is found in the session cache.
   */
  private static final String SEARCH_PARAM_ITEM_GUID             = "ItemGUID";   
  
  // default types used for list templates
  private static final String DEFAULT_PROJECT_TYPE_DEBUG         = "pdm_500";
  /**
   * Repository type strings. Unless a ListRepositoryType setting already put one in the session,
   * getListRepositoryType stores List_522 for the Portal runtime and ListLPX_201 for Workplace.
   */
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
  /**
   * Tab JSPs are included directly by doConfigure. The "./" panel paths below are only stored in
   * the jspPanel request attribute for the tab page.
   */
  private static final String CONFIG_JSP_TAB_FIELDS               = "/list/jsp/ListPortletConfigTabFields.jsp";
  private static final String CONFIG_JSP_TAB_VIEWS                = "/list/jsp/ListPortletConfigTabViews.jsp";
  private static final String CONFIG_JSP_TAB_ACCESS               = "/list/jsp/ListPortletConfigTabAccess.jsp";
  private static final String CONFIG_JSP_PANEL_PROPERTIES         = "./ListPortletConfigPanelProperties.jsp";
  private static final String CONFIG_JSP_PANEL_FIELDS             = "./ListPortletConfigPanelFields.jsp";
  /**
   * Panel shown while a field type is being picked. The per-type panels that follow are chosen in
   * doConfigure's FieldsSelectTypeDetails branch from the fieldType value.
   */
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
  /**
   * Help pages picked by doHelp: the role pages when no configuration tab is open, the tab pages
   * when one is.
   */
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
   * Maps each field type string to the message key of its default-name template in the nls.List
   * bundle. generateFieldDefaultName fills that template's {0} with a counter. A type missing from
   * this table is looked up with an empty message key.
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
  /**
   * createRepositoryContext puts the file pair into the repository context when the listRepository
   * session attribute starts with F (any case), and the PCM pair otherwise.
   */
  private static String CLASS_ENVIRONMENT_FILE  = "com.ibm.wps.wpx.repository.file.FileRepositoryEnvironment";
  private static String CLASS_REPOSITORY_PCM    = "com.ibm.wps.wpx.repository.pcm.PCMRepository";
  private static String CLASS_ENVIRONMENT_PCM   = "com.ibm.wps.wpx.repository.portlet.PortletPCMRepositoryEnvironment";

  
  /**
   * On session login the base class runs first, then the shared attachments directory under the
   * web application is created. mkdirs leaves an existing directory alone, and any failure is only
   * logged, so login never fails because of it.
   */
  public void login(PortletRequest request) throws PortletException
  {
    super.login(request);
    if (isDebug(request)) debug(request,"ListPortlet.login","Entered.");
    // create attachments directory to hold all uploaded files 
    try
    {
      // getRealPath can return null when the path cannot be mapped to the file system. The File
      // constructor then throws, and the catch below logs it.
      File attachFolder = new File(getAttachmentDirectory());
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
    // The base logout runs before the per-session attachment folder is deleted. Cleanup failures
    // are swallowed inside removeAttachmentDirectory.
    super.logout(session);
    // logout, so delete any temporary files
    removeAttachmentDirectory(session);
  }
  
  // remove potentially existing attachments directory of the session
  private void removeAttachmentDirectory(PortletSession session)
  {
    // doView writes attachment copies under attachments/<session id>/..., so this removes only the
    // folder named by this session's id. The cast relies on the portlet session also being an
    // HttpSession, and every exception is swallowed.
    try
    {
      // remove directory 
      String sAttachmentDirectory     = getAttachmentDirectory();
      // Ensures a trailing separator so that appending the id gives a child path, e.g.
      // /app/attachments plus abc gives /app/attachments/abc rather than /app/attachmentsabc.
      if (!sAttachmentDirectory.endsWith(File.separator))
      {
         sAttachmentDirectory = sAttachmentDirectory + File.separator;
      }
      File dir                        = new File(sAttachmentDirectory + ((HttpSession) session).getId());
      if (dir.isDirectory())
      {
        // Passes the parent path and the id separately. recursiveDelete rebuilds the full path
        // with a separator between them; File collapses the resulting doubled separator.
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
    // Deletes depth-first because File.delete only removes empty directories: files go first,
    // subdirectories recurse, and the directory itself is deleted last. dir.list() returns null
    // for a path that is not a directory, so both callers check isDirectory before calling.
    File dir                      = new File(parentFolder + File.separator + folder);
    String[] resources            = dir.list();
    for (int i=0;i<resources.length;i++)
    {
      File resource               = new File(parentFolder + File.separator + folder + File.separator + resources[i]);
      if (resource.exists())
      {
        // there might be sub directories
        if (resource.isDirectory())
        {
          // Recursion moves the parent one level down, e.g. (root, sid), then (root/sid,
          // listGUID), then (root/sid/listGUID, itemGUID).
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
    // Resolved from the servlet context on every call, so login, doView and logout all agree on
    // the same physical folder.
    return ((ServletContext) getPortletConfig().getContext()).getRealPath("attachments");
  }
  
  // show the help page matching the config view or the user's role
  public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException
  {
    // Picks the help page in two steps. An open configuration tab wins; otherwise the session role
    // chooses; with neither, the reader page is used.
    if (isDebug(request)) debug(request,"ListPortlet.doHelp","Entered.");
    String jsp                        = HELP_JSP_READER;
    // configView reaches the session through getViewState or doConfigure's Properties branch, and
    // doView removes it whenever it renders a view page. A non-null value here therefore points to
    // a configuration page as the last one drawn.
    String configView                 = (String) request.getPortletSession().getAttribute("configView");
    if (isDebug(request)) debug(request,"ListPortlet.doHelp","Config view found: "+configView);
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
        if (role.intValue() == ListDef.ROLE_MANAGER) 
        {
          jsp                         = HELP_JSP_MANAGER;
        }
        if (role.intValue() == ListDef.ROLE_EDITOR) 
        { 
          jsp                         = HELP_JSP_EDITOR;
        }
        if (role.intValue() == ListDef.ROLE_AUTHOR)
        { 
          jsp                         = HELP_JSP_AUTHOR;
        }
        if (role.intValue() == ListDef.ROLE_READER) 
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
  

    /** The key of the list type's text (nls.List's list.type.<key>), e.g. Custom for List:Blank. */
    static String listTypeKey(String listType) {
                // Maps a template type to the key used as list.type.<key> in nls.List. Several
                // keys differ from the type name, e.g. List:CustomerContacts gives Contacts,
                // List:Blank gives Custom and List:SalesTracking gives Salestracking.
                String key = null;
                if (listType.equals("List:Agenda"))
                    key = "Agenda";
                else if (listType.equals("List:Announcements"))
                    key = "Announcements";
                else if (listType.equals("List:Attendance"))
                    key = "Attendance";
                else if (listType.equals("List:Blank"))
                    key = "Custom";
                else if (listType.equals("List:CustomerContacts"))
                    key = "Contacts";
		else if (listType.equals("List:Directions"))
                    key = "Directions";
                else if (listType.equals("List:EmployeeDirectory"))
                    key = "EmployeeDirectory";
                else if (listType.equals("List:FAQs"))
                    key = "FAQs";
                else if (listType.equals("List:Invitation"))
                    key = "Invitations";
                else if (listType.equals("List:Issues"))
                    key = "Issues";
                else if (listType.equals("List:Links"))
                    key = "Links";
                else if (listType.equals("List:Milestones"))
                    key = "Milestones";
                else if (listType.equals("List:Minutes"))
                    key = "Minutes";
                else if (listType.equals("List:Prospects"))
                    key = "Prospects";
                else if (listType.equals("List:SalesTracking"))
                    key = "Salestracking";
                else if (listType.equals("List:SignUpSheet"))
                    key = "SignUpSheet";
                else if (listType.equals("List:Survey"))
                    key = "Survey";
                else if (listType.equals("List:Vacations"))
                    key = "Vacations";
                // Types not listed fall back to the text after the first colon, e.g. List:Tasks
                // gives Tasks. A type with no colon returns null. A null type makes the first
                // equals call throw.
                if (key == null) {
                    int ind = listType.indexOf(":");
                    if (ind != -1) {
                        key = listType.substring(ind + 1);
                    }
                }
        return key;
    }

    /**
     * Writes the portlet title: the list's name in the request locale when the session list has
     * one, otherwise the localized text for the default template type. loadPortletSettings runs
     * first because initializeListPortlet below needs the repository settings in the session.
     */
    public void doTitle(PortletRequest request, PortletResponse response) throws IOException {
        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "Entered.");
        }
        loadPortletSettings(request);

        // Both values come from the persisted portlet data, not the session, so they reflect any
        // GUID stored by an earlier provisioning or list selection.
        String env_workplace = (String) request.getData().getAttribute("BcId");
        String env_portal = (String) request.getData().getAttribute("PortalId");

        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "env_workplace: " + env_workplace);
        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "env_portal: " + env_portal);
        }

        // Only an instance with a stored PortalId builds the session list here. Without one, the
        // title falls back to the template text below and no list is created.
        if ((env_portal != null) && (!containsList(request))) {
            initializeListPortlet(request);
            if (isDebug(request)) {
                debug(request, "ListPortlet.doTitle", "list initialized.");
            }
        }

        String pre = "";
        // When both GUID attributes are present the title gets a leading exclamation mark, in both
        // the list-name and the template branch.
        if ((env_workplace != null) && (env_portal != null)) {
            pre += "!";
        }

        Writer out = response.getWriter();
        ListDef list = (ListDef) request.getPortletSession().getAttribute("list");
        // Each step may be null: no session list yet, a list without a model, or no name for this
        // locale. Any of these drops to the template-based title.
        if ((list != null) && (list.getListModel() != null) && (list.getListModel().getListName(request.getLocale()) != null)) {
            out.write(pre + list.getListModel().getListName(request.getLocale()));
            out.flush();
            if (isDebug(request)) {
                debug(request, "ListPortlet.doTitle", "List name found, setting title: "
                        + list.getListModel().getListName(request.getLocale()));
            }
        } else {
            if (isDebug(request)) {
                debug(request, "ListPortlet.doTitle", "List name not found, loading title based on template type.");
            }
            String key = null;
            // The ListTemplateDefault setting is read directly rather than from the session, e.g.
            // List:Blank gives key Custom, which is then looked up as list.type.Custom.
            String listType = getSettingParameter(request, "ListTemplateDefault");
            if (listType != null) {
                if (isDebug(request)) {
                    debug(request, "ListPortlet.doTitle", "List type found: " + listType);
                }
                key = listTypeKey(listType);
            }
            if (key != null) {
                // If the bundle lookup throws, key keeps the raw value from listTypeKey, so the
                // title shows that key, such as Custom, instead of translated text.
                try {
                    key = getPortletConfig().getContext().getText("nls.List", "list.type." + key,
                            request.getLocale());
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.doTitle", "NLS string loaded based on list type found: " + key);
                    }
                } catch (Exception e) {
                    if (isError(request)) {
                        error(request, "ListPortlet.doTitle", "Unable to load title string.", e);
                    }
                }
            }
            // With no template setting or no derivable key, only the prefix is written. The prefix
            // is an empty string unless both GUID attributes are set.
            out.write(key == null ? pre : pre + key);
            out.flush();
        }
        if (isDebug(request)) {
            debug(request, "ListPortlet.doTitle", "Exited.");
        }
    }

    /**
     * Single action entry point. The facade may consume the event; otherwise a per-request
     * ListError is ensured, SWITCH_ROLE is handled, and the action string is routed by prefix to
     * the view or configure handler. The session list is read before dispatch, replaced if
     * SWITCH_ROLE reloads it, and that instance is what the handlers act on.
     */
    public void actionPerformed(ActionEvent event) throws PortletException {
        String actionString = event.getActionString();
        PortletRequest request = event.getRequest();

        if (isDebug(request)) {
            debug(request, "ListPortlet.actionPerformed", "Called with action: " + actionString);
        }
        request.getPortletSession(false);
        WclPortletFacade facade = getWclPortletFacade(request);
        // Events that belong to the facade's UI components are handled entirely by it, and the
        // list actions below are then skipped.
        if (facade.canHandleRequest(request, event.getActionString(), event.getPortlet().getPortletConfig()
                .getContext()))
            return;

        // The ListError lives in the request so that the render phase of the same request sees it.
        // doView and doConfigure switch to its alternate view when an action sets one.
        ListError error = (ListError) request.getAttribute("error");
        if (error == null) {
            error = new ListError();
            request.setAttribute("error", error);
        }

        ListDef list =  (ListDef) request.getPortletSession().getAttribute("list");

        if (actionString.equals("SWITCH_ROLE")) {
            // selectRole holds a numeric role. A missing or non-numeric value makes the Integer
            // constructor throw NumberFormatException out of this method.
            String param = request.getParameter("selectRole");
            Integer role =  new Integer(param);

            if (isDebug(request)) {
                debug(request, "ListPortlet.actionPerformed.SWITCH_ROLE", "Role to switch to: " + param);
            }

            // A user may only switch to a role no higher than the one granted for the list (for a list not
            // yet provisioned, the role initializeListPortlet gives it).
            int maxRole = list.isProvisioned() ? ListDef.ROLE_NONE : ((request.getData().getAttribute("BcId") == null && request.getData().getAttribute("PortalId") == null) ? ListDef.ROLE_MANAGER : ListDef.ROLE_NONE);
            // For a provisioned list the ceiling is recomputed from the repository with
            // establishRole. The list is reloaded with the loading rule of the requested role when
            // that role is allowed.
            if (list.isProvisioned()) {
                try {
                    ListRepository listRepository = createListRepository(request);
                    maxRole = establishRole(request, listRepository, list.getListModel().getListGUID());
                    // Example: if establishRole gives 2 (editor), a request for 3 skips the reload
                    // and is refused at the check below. A request for 1 reloads the list limited
                    // to the request locale.
                    if (role.intValue() <= maxRole) {
                    // role 3 loads the list without a locale restriction
                    ListDef loaded = role.intValue() == ListDef.ROLE_MANAGER ? listRepository.loadList(list.getListModel().getListGUID(),
                            new ListUser(getPortletUser(request))) : listRepository.loadList(list.getListModel()
                            .getListGUID(), new ListUser(getPortletUser(request)), new Locale[] { request.getLocale() });
                    // A null result keeps the current session list. A reloaded list is marked
                    // provisioned because it came from the repository.
                    if (loaded != null) {
                        loaded.setProvisioned(true);
                        list = loaded;
                        request.getPortletSession().setAttribute("list", list);
                    }
                    }

                } catch (Exception e) {
                    if (isError(request)) {
                        error(request, "ListPortlet.actionPerformed.SWITCH_ROLE", "Unable to reload list for role switch.", e);
                    }
                }
            }

            // Roles above the ceiling are ignored without an error. For an unprovisioned list
            // whose portlet data has neither BcId nor PortalId the ceiling is 3, so any role up to
            // manager is accepted.
            if (role.intValue() <= maxRole) {
                request.getPortletSession().setAttribute("listRole", role);
            }
        }

        // SWITCH_ROLE matches neither prefix, so after a role switch only the DND test below is
        // evaluated and no handler runs.
        if (actionString.startsWith("view")) {
            actionPerformedView(actionString, request, list, error);
        } else if (actionString.startsWith("config")) {
            actionPerformedConfigure(actionString, request,  list, error);
        } else if (actionString.equals("DND_SetImageAndDescription")) {
            // Sets the list image and its locale-specific description and saves at once through
            // saveList. saveList writes the shared definition only when the list model has a GUID.
            String image = request.getParameter("image");
            String imageDesc = request.getParameter("imageDesc");
            if (isDebug(request)) {
                debug(request, "ListPortlet.actionPerformed.DND_SetImageAndDescription", "Parameter image = " + image);
                debug(request, "ListPortlet.actionPerformed.DND_SetImageAndDescription", "Parameter imageDesc = "
                        + imageDesc);
            }
            // Both parameters must be present and non-empty; otherwise nothing changes and nothing
            // is saved.
            if ((image != null) && (imageDesc != null) && (image.length() > 0) && (imageDesc.length() > 0)) {
                list.getListModel().setListImage(image);
                list.getListModel().setListImageDescription(request.getLocale(), imageDesc);

                boolean success = saveList(request);

                if (isDebug(request)) {
                    debug(request, "ListPortlet.actionPerformed.DND_SetImageAndDescription", "List model saved: " + success);
                }
            }
        }
        if (isDebug(request)) {
            debug(request, "ListPortlet.actionPerformed", "Exited.");
        }
    }
    
    
    


	/**
	 * Renders view mode. It loads settings, ensures a session list, resolves the sticky viewView
	 * state and may hand off to doConfigure. It then prepares request attributes for the items
	 * page, the item display, edit or new-item page before including the JSP.
	 */
	@Override
	public void doView(PortletRequest request, PortletResponse response)
		throws PortletException, IOException {
		if(isDebug(request)) debug(request, "ListPortlet.doView", "Entered.");
		
		User user = request.getUser();
		
		String jsp = "/list/jsp/ListPortletView.jsp";
		// Without a request user the default view JSP is included with none of the preparation
		// below.
		if (user != null)
		{
			// Load the portlet settings
			loadPortletSettings(request);
			
			// Store in the PortletSession the character encoding of the current PortletResponse.
			// Other classes may reference this.
			String encoding = response.getCharacterEncoding();
			// viewSaveItem later decodes multipart form values with this stored encoding, since it
			// reads the raw request body itself.
			request.getPortletSession().setAttribute("encoding", encoding);
			if(isDebug(request)) debug(request, "ListPortlet.doView", "Set portlet character encoding: " + encoding);
			
			// Store the portlet's encoded namespace in the PortletSession. Other classes may reference 
			// this (e.g. it is needed to find portlet request parameters when receiving the request
			// from the portlet.
			String namespace = response.encodeNamespace("");
			// viewSaveItem prefixes every multipart part name with this namespace, e.g. a
			// namespace ns_ and field abc give the part name ns_abc.
			request.getPortletSession().setAttribute("namespace", namespace);
			if(isDebug(request)) debug(request, "ListPortlet.doView", "Set portlet namespace: " + namespace);
			
			// The first render of a session builds the list, role and item cache; later renders
			// reuse them.
			if(!this.containsList(request))
			{
				this.initializeListPortlet(request);
				if(isDebug(request)) debug(request, "ListPortlet.doView", "List initialized");
			}
			ListDef list = (ListDef)request.getPortletSession().getAttribute("list");
			if(isDebug(request)) debug(request, "ListPortlet.doView", "List instance loaded from the session: " + (list != null));
						
			// Special code here to see if we're selecting a view that has been removed.
			try
			{
				// A stored view position can outlive a deleted view, e.g. with three personal
				// views a stored position 3 is reset to 0. Any exception here is ignored so
				// rendering continues.
				if(list != null)
				{
					ListViewOrganizer lvo = list.getListViews();
					if(lvo != null)
					{
						Integer currentSelectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
						if(currentSelectedViewPosition != null && currentSelectedViewPosition.intValue() >= lvo.getPersonalViewCount())
						{
							request.getPortletSession().setAttribute("selectedViewPosition", new Integer(0));
						}
					}
				}
			}
			catch(Exception e)
			{
				
			}
			
			
			
			// Retrieve the facade
			this.getWclPortletFacade(request);
			
			// Check for errors
			ListError error = (ListError)request.getAttribute("error");
			// Reuses the ListError that actionPerformed created for this request, or creates an
			// empty one when the render has no preceding action.
			if(error == null)
			{
				error = new ListError();
				request.setAttribute("error", error);
			}
			
			// getViewState copies a viewView request parameter into the session, so the chosen
			// page persists across later renders that carry no parameter.
			String viewView = getViewState("viewView", request);
			
			// Check if an error requires an alternate view to display and if so, switch to it
			if(error.getAlternateView() != null)
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Error found, switching JSP to use.");
				// An alternate view set by the action replaces the requested page name for this
				// render.
				viewView = error.getAlternateView();
			}
			
			if(isDebug(request)) debug(request, "ListPortlet.doView", "View jsp to use: " + jsp);
			
			
			// --------------------
			// ProjectGUID and ItemGUID are search parameters.
			// If these parameters are set, we have to do two things:
			//		1. Set viewView to viewViewItem so that this method opens the correct item.
			//		2. Set itemPositionInCache so the page sees the desired item.
			//
			String projectGUID = (String)request.getParameter("ProjectGUID");
			String itemGUID = (String)request.getParameter("ItemGUID");
			// Deep link from search: both GUIDs must be present and ProjectGUID must name this
			// list; otherwise the parameters are ignored.
			if((projectGUID != null && itemGUID != null) && (projectGUID.equals(list.getListModel().getListGUID())))
			{
				
				if(isDebug(request)) debug(request, "ListPortlet.doView", "A search parameter (itemID) found that matches this list portlet: " + itemGUID);
				
				viewView = "viewViewItem";
				
				// Calculate itemPositionInCache
				int itemPositionInCache = -2;
				// Scans the cache's actual items in order and stops at the first GUID match. When
				// no item matches, -2 stays and is passed on to the item JSP as it is.
				ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
				int imax = itemCache.getActualItemCount();
				for(int i = 0; i < imax && itemPositionInCache == -2; i++)
				{
					ListItem item = itemCache.getActualItemAtPosition(i);
					if(item.getGUID().equals(itemGUID))
					{
						itemPositionInCache = i;
					}
				}
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Search parameter mapped to item at cache position (-2 indicated not found): " + itemPositionInCache);
				// The first personal view is selected, and itemPositionInCache is set as a request
				// attribute. That makes the viewViewItem branch skip reading the position
				// parameter and copying attachments.
				request.getPortletSession().setAttribute("selectedViewPosition", new Integer(0));				
				request.setAttribute("itemPositionInCache", new Integer(itemPositionInCache));
			}
			
			// gotoConfigure, the page the Customize menu item asks for, sets inEditMode to false
			// so that this and later requests render configuration pages.
			if(viewView != null && viewView.equals("gotoConfigure"))
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Customize selected, switching inEditMode to = false");
				request.getPortletSession().setAttribute("inEditMode", "false");	
			}
			
			// A configView parameter of gotoView sets inEditMode back to true, so the check below
			// renders the normal view for this request.
			if(request.getParameter("configView") != null && request.getParameter("configView").equals("gotoView"))
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "Customize selected, switching inEditMode to = true");
				request.getPortletSession().setAttribute("inEditMode", "true");	
			}
			
			// Pseudo-configure mode: while inEditMode is false, any configView parameter or a
			// gotoConfigure page hands the whole render to doConfigure. loadPortletSettings first
			// sets inEditMode to true, so the attribute is expected to exist here.
			if((request.getPortletSession().getAttribute("inEditMode").equals("false") && ((request.getParameter("configView") != null) || (viewView != null && viewView.equals("gotoConfigure")))))
			{
				if(isDebug(request)) debug(request, "ListPortlet.doView", "In pseudo-configure mode, redirecting request to 'doConfigure' method.");
				this.doConfigure(request, response);
				return;
			}
			
			// An empty or missing page name means the items page for the selected personal view,
			// together with an optional chart and the Actions popup menu.
			if(viewView == null || viewView.equals("") || viewView.equals("viewViews"))
			{
				// Try to load the currently selected view
				Integer selectedViewPositionPtr = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
				// Defaults the selection to the first personal view on first use and remembers it
				// in the session.
				if(selectedViewPositionPtr == null) 
				{
					selectedViewPositionPtr = new Integer(0);
					request.getPortletSession().setAttribute("selectedViewPosition", selectedViewPositionPtr);
				}
				
				if(selectedViewPositionPtr == null) throw new NullPointerException("selectedViewPositionPtr == null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "selectedViewPositionPtr != null");
				int selectedViewPosition = selectedViewPositionPtr.intValue();
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Selected view position: " + selectedViewPosition);
				
				if(list == null) throw new NullPointerException("list == null");	if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "list != null");
				ListViewOrganizer listViewOrganizer = list.getListViews();
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "listViewOrganizer.getPersonalViewCount(): " + listViewOrganizer.getPersonalViewCount());	
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "listViewOrganizer.getSharedViewCount(): " + listViewOrganizer.getSharedViewCount());	
				if(listViewOrganizer == null) throw new NullPointerException("listViewOrganizer == null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "listViewOrganizer != null");
				
				// Views are addressed by position among the user's personal views. The switch,
				// filter, search and sort actions use the same index.
				ListView selectedView = listViewOrganizer.getPersonalViewAtPosition(selectedViewPosition);
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "selectedView: " + selectedView);
				
				// Does this view project a chart?
				if(selectedView == null) throw new NullPointerException("selectedView == null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "selectedView != null"); if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Selected view GUID: " + selectedView.getGUID());	
				// Only the Projection:Chart projection is charted; any other or missing projection
				// is not.
				boolean isChartView = (selectedView.getProjection() != null) && (selectedView.getProjection().equals("Projection:Chart"));
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Is view a chart project: " + isChartView);
				// A chart view with no visible fields skips chart building; otherwise only the
				// first visible field is charted.
				if(isChartView && selectedView.getVisibleFieldCount() > 0)
				{
					
					// Note, we'll always chart the FIRST field.
					// -----------------------------------------------
					String fieldID = selectedView.getVisibleFieldUIDAt(0);
					if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Field to chart: " + fieldID);	
					
					ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
					
					// Calculate 'unique' values and counts
					// ---------------------------------------------------
					Hashtable uniqueValues = new Hashtable();
					// Counts how often each non-null value of the charted field occurs, e.g.
					// values Open, Closed, Open give Open=2 and Closed=1. Items without that field
					// are skipped.
					int imax = itemCache.getActualItemCount();
					for(int i = 0; i < imax; i++)
					{
						ListItem item = itemCache.getActualItemAtPosition(i);
						ListItemField itemField = item.getItemField(fieldID);
						if(itemField != null)
						{
							String value = itemField.getValue();
							if(value != null)
							{
								Integer count = (Integer)uniqueValues.get(value);
								if(count == null) count = new Integer(1); else count = new Integer(count.intValue() + 1);
								uniqueValues.put(value, count);
							}
						}
					}
					
					// Create the chart itself
					// ---------------------------------------------------
					GraphFieldSet fieldSet = new GraphFieldSet();
					ListField listField = list.getListModel().getField(fieldID);
					// The chart has one series labelled with the field's label in the request
					// locale. Hashtable enumeration order is unspecified, so the values reach the
					// chart in no sorted order.
					GraphField field = new GraphField(listField.getLabel(request.getLocale()));
					Enumeration en = uniqueValues.keys();
					while(en.hasMoreElements())
					{
						String value = (String)en.nextElement();
						
						Integer count = (Integer)uniqueValues.get(value);
						
						// For name fields, show the user name instead of the wmm id
						if(listField.getType().equals("FieldType:Name"))
						{
							try 
							{
								com.ibm.portal.puma.User userValue = ListPortletPACManager.getUserFromWmmId(value);
								if(userValue != null)
								{
									String userName = userValue.getName();
									if(userName != null) value = userName;
								}
							}
							catch(Throwable t)
							{
								t.printStackTrace(System.out);
							}
						}
						
						if(isDebug(request)) debug(request, "ListPortlet.doView.viewViews", "Adding field to chart with value and count: '" + value + "', " + count);	
						field.addFieldValue(new GraphFieldValue(value, count.intValue()));
					}
					fieldSet.addField(field);
					// The JSP reads the chart data from this request attribute.
					request.setAttribute("listGraphFieldSet", fieldSet);
				}
					
				
				// Set up the popup menu for the List
				PortletContext context = getPortletConfig().getContext();
				// ---- Remove the existing session model
				request.getPortletSession().removeAttribute("list.popUp.model");
				// ---- Recreate a fresh model for the current view
				DefaultMenuModel menuModel = (DefaultMenuModel)request.getPortletSession().getAttribute("list.popUp.model");
				// A fresh popup menu model is built on each render, with its root labelled by the
				// localized Actions text. It is stored in the session under list.popUp.model.
				MenuInfo rootItem = new MenuInfo(context.getText("nls.List", "list.button.Actions", request.getLocale()));
				menuModel = new DefaultMenuModel(rootItem);  
  			request.getPortletSession().setAttribute("list.popUp.model", menuModel);
  			// ---- add the option items
  			rootItem = (MenuInfo)menuModel.getMenuRoot();
  			// Clears any children of the new root by removing index 0 repeatedly. The count is
  			// taken before the loop, so the shrinking child list does not matter.
  			int imax = rootItem.getChildCount();
  			for(int i = 0; i < imax; i++)
  			{
  				rootItem.removeChild(0);
  			}
  			// ---- Add items
  			String viewForm = response.encodeNamespace("viewForm");
  			// Search and filter items for non-chart views. With search shown, only Hide Search
  			// appears. With search hidden and filters off, Show Search and Show Filters both
  			// appear. With search hidden and filters on, only Hide Filters appears.
  			if(!isChartView)
  			{
  				if(selectedView.isShowSearchFilter())
  				{
	  				PortletURI hideSearchURI = response.createURI();
						hideSearchURI.addParameter("viewView", "viewViews");
						hideSearchURI.addAction("viewHideSearch");
						MenuItemInfo menuItemHideSearch = new MenuItemInfo(context.getText("nls.List", "list.button.HideSearch", request.getLocale()));
						// Each item navigates with a JavaScript window.location assignment to a
						// URI that carries the action. The same script serves as command name and
						// onClick handler.
						String commandHideSearch = "window.location='" + hideSearchURI.toString() + "';";
						menuItemHideSearch.setCommandName(commandHideSearch);
						menuItemHideSearch.setOnClick(commandHideSearch);
						rootItem.addChild(menuItemHideSearch);
				}
  			
	  			else if(!selectedView.isAppliedFilterOn())
					{
						PortletURI showSearchURI = response.createURI();
						showSearchURI.addParameter("viewView", "viewViews");
						showSearchURI.addAction("viewShowSearch");
						MenuItemInfo menuItemShowSearch = new MenuItemInfo(context.getText("nls.List", "list.button.ShowSearch", request.getLocale()));
						String commandShowSearch = "window.location='" + showSearchURI.toString() + "';";
						menuItemShowSearch.setCommandName(commandShowSearch);
						menuItemShowSearch.setOnClick(commandShowSearch);
						rootItem.addChild(menuItemShowSearch);
					}
					if(!isChartView && !selectedView.isShowSearchFilter())
					{
						if(selectedView.isAppliedFilterOn())
						{
							PortletURI hideFiltersURI = response.createURI();
							hideFiltersURI.addParameter("viewView", "viewViews");
							hideFiltersURI.addAction("viewHideFilters");
							MenuItemInfo menuItemHideFilters = new MenuItemInfo(context.getText("nls.List", "list.button.HideFilters", request.getLocale()));
							String commandHideFilters = "window.location='" + hideFiltersURI.toString() + "';";
							menuItemHideFilters.setCommandName(commandHideFilters);
							menuItemHideFilters.setOnClick(commandHideFilters);
							rootItem.addChild(menuItemHideFilters);
						}
						else if(!selectedView.isShowSearchFilter())
						{
							PortletURI showFiltersURI = response.createURI();
							showFiltersURI.addParameter("viewView", "viewViews");
							showFiltersURI.addAction("viewShowFilters");
							MenuItemInfo menuItemShowFilters = new MenuItemInfo(context.getText("nls.List", "list.button.ShowFilters", request.getLocale()));
							String commandShowFilters = "window.location='" + showFiltersURI.toString() + "';";
							menuItemShowFilters.setCommandName(commandShowFilters);
							menuItemShowFilters.setOnClick(commandShowFilters);
							rootItem.addChild(menuItemShowFilters);
						}
					}
  			}
				

				// Refresh submits the view form to an action URI instead of navigating, so the
				// form's fields are posted along with the viewRefreshItems action.
				PortletURI refreshItemsURI = response.createURI();
				refreshItemsURI.addAction("viewRefreshItems");
				MenuItemInfo menuItemRefresh = new MenuItemInfo(context.getText("nls.List", "list.button.Refresh", request.getLocale()));
				String commandRefresh = "document.forms." + viewForm + ".action='" + refreshItemsURI.toString() + "'; document.forms." + viewForm + ".submit();";
				menuItemRefresh.setCommandName(commandRefresh);
				menuItemRefresh.setOnClick(commandRefresh);
				// Icons are set only for chart views.
				if(isChartView) menuItemRefresh.setIconURL("/images/icons/Refresh_Task.gif");
				rootItem.addChild(menuItemRefresh);
				
				// The customize action is only offered outside the "Portal" runtime environment
				// and when the list role is not 0
				//
				String env = (String)((HttpServletRequest)request).getSession().getAttribute("runtimeEnvironment");
				// Customize is offered only outside the Portal runtime and for any list role other
				// than reader. initializeListPortlet writes both runtimeEnvironment and listRole,
				// so both are expected here.
				if(env.equalsIgnoreCase("Portal") == false)
				{
					Integer role = 	(Integer)request.getPortletSession().getAttribute("listRole");
					if(role.intValue() != ListDef.ROLE_READER)
					{
						PortletURI customizeURI = response.createURI(PortletWindow.State.NORMAL);
						customizeURI.addParameter("viewView", "gotoConfigure");
						MenuItemInfo menuItemCustomize = new MenuItemInfo(context.getText("nls.List", "list.button.Customize", request.getLocale()));
						String commandCustomize = "window.location='" + customizeURI.toString() + "';";
						menuItemCustomize.setCommandName(commandCustomize);
						menuItemCustomize.setOnClick(commandCustomize);
						if(isChartView) menuItemCustomize.setIconURL("/images/icons/Edit_Task.gif");
						rootItem.addChild(menuItemCustomize);
					}
				}
				
				// The root serves as both the menu and its default item.
				menuModel.setDefaultMenuItem(rootItem);
				jsp = "/list/jsp/ListPortletView.jsp";
			}
			else if(viewView.equals("viewViewItem"))
			{
				// Item display page. The position comes from the search deep link or from the
				// itemPositionInCache parameter. In the latter case each attachment of the item is
				// copied into a per-session temporary folder.
				request.setAttribute("mode", "view");
				
				// If itemPositionInCache isn't set, set it from the view parameter
				if(request.getAttribute("itemPositionInCache") == null)
				{
					
					// getViewParameter stores the parameter in the session, so rendering the item
					// page again without the parameter reuses the last position.
					String param = this.getViewParameter("itemPositionInCache", request);
					request.setAttribute("itemPositionInCache", new Integer(param));
					if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Item position in cache: " + param);
					ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
					// The item is fetched with getItemAtPosition, whereas the search branch above
					// counted positions with getActualItemAtPosition.
					ListItem item = itemCache.getItemAtPosition(Integer.parseInt(param));
					if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Item GUID: " + item.getGUID());
					
					
					// Now we have the item, go retrieve all the attachments for this item
					// ----------------------------------------------------------------------------------
					ListRepository listRepository = null;
					// Each field of type FieldType:Attachment is processed on its own; a failure
					// on one is logged and the loop moves on to the next.
					Enumeration fids = list.getListModel().getFieldGUIDs();
					while(fids != null && fids.hasMoreElements())
					{
						String fid = (String)fids.nextElement();
						ListField field = list.getListModel().getField(fid);
						if(field.getType().equals("FieldType:Attachment"))
						{
							try
							{
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Loading attachment for field ID: " + fid);

								
								// ---- Calculate the filename portion for the attachment
								//      assume the filename in the item begins with C:\ (or / or whatever you like); if it doesn't
								// 			then we have a problem...
								String filename = item.getItemField(fid).getValue();
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Original filename: " + filename);
								// An empty value (read back from the item XML as null) names no attachment to load.
								if(filename == null || filename.length() == 0) continue;
								// Keeps only the last path element, split on the server's own
								// separator, e.g. C:\docs\plan.doc becomes plan.doc on a server
								// whose separator is a backslash.
								int ind = filename.lastIndexOf(File.separator);
								if(ind != -1) filename = filename.substring(ind + 1);
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Assumed filename: " + filename);
								
								// ---- Calculate the temp folder to store it
								String folder = this.getAttachmentDirectory();
								if(!folder.endsWith(File.separator)) folder = folder + File.separator;
								// Builds attachments/<session id>/<list GUID>/<item GUID>/<field
								// id>, the tree that removeAttachmentDirectory deletes again at
								// logout.
								folder = folder + ((HttpSession)request.getPortletSession()).getId() + File.separator + list.getListModel().getListGUID() + File.separator + item.getGUID() + File.separator + fid;
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Temporary folder to load attachment to:" + folder);
								File dir = new File(folder);
								// After canonicalization the folder must lie inside the
								// attachments directory. Otherwise an IOException is thrown and
								// caught below, and nothing is written for that field.
								if(!dir.getCanonicalPath().startsWith(new File(this.getAttachmentDirectory()).getCanonicalPath() + File.separator))
								{
									throw new IOException("Attachment folder does not resolve inside the attachments directory: " + folder);
								}
								// Creates the whole chain of folders; an existing chain is left as
								// it is.
								dir.mkdirs();
								
								// ---- Create the listRepository if necessary
								if(listRepository == null) listRepository = this.createListRepository(request);
								
								// ---- Load the attachment
								byte[] content = listRepository.getListItemAttachment(list, item, fid);
								// The repository returns the stored bytes for this item and field.
								// A null result reaches os.write below, which throws, and the
								// catch logs it.
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Loaded content byte array with length: " + ((content == null) ? "NOT LOADED" : "" + content.length));
								
								// ---- Save the attachment
								File file = new File(dir + File.separator + filename);
								// The file name must resolve directly inside that folder, e.g. the
								// name .. resolves to the folder's parent and is rejected with an
								// IOException.
								File parentDir = file.getCanonicalFile().getParentFile();
								if(parentDir == null || !parentDir.equals(dir.getCanonicalFile()))
								{
									throw new IOException("Attachment filename does not resolve inside its folder: " + filename);
								}
								// The stream is closed in the finally block even when the write
								// throws.
								FileOutputStream os = new FileOutputStream(file);
								try
								{
									os.write(content);
									os.flush();
								}
								finally
								{
									os.close();
								}
								if(isDebug(request)) debug(request, "ListPortlet.doView.viewViewItem", "Wrote attachment to temporary file successfully.");
							}
							catch(Exception e)
							{
								if(isError(request)) error(request, "ListPortlet.doView.viewViewItem", "Unable to write attachment to temporary file.",e);
							}
						}
					}

				}
				jsp = "/list/jsp/ListPortletViewItem.jsp";
			}
			else if(viewView.equals("viewEditItem"))
			{
				// Edit mode always reads the position from the parameter or its session copy; no
				// attachments are copied for editing.
				request.setAttribute("mode", "edit");
				
				// Set itemPositionInCache from the view parameter
				String param = this.getViewParameter("itemPositionInCache", request);
				request.setAttribute("itemPositionInCache", new Integer(param));
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewEditItem", "Item position in cache: " + param);
				
				jsp = "/list/jsp/ListPortletViewItem.jsp";					
			}
			else if(viewView.equals("viewNewItem"))
			{
				// Position -1 tells the item page and viewSaveItem that this is a new item.
				request.setAttribute("mode", "edit");
				
				// When adding a new item, set this to -1
				request.setAttribute("itemPositionInCache", new Integer(-1));
				if(isDebug(request)) debug(request, "ListPortlet.doView.viewNewItem", "Item position in cache: -1 (new item)");
				
				jsp = "/list/jsp/ListPortletViewItem.jsp";					
			}
		}
		
		if(isDebug(request)) debug(request, "ListPortlet.doView", "Invoking the following JSP: " + jsp);		
		// Remove the configView key/value setting in the case it gets left around
		request.getPortletSession().removeAttribute("configView");
		getPortletConfig().getContext().include(jsp, request, response);		
		if(isDebug(request)) debug(request, "ListPortlet.doView", "Exited.");		
	}
	/**
	 * Handle actions from the list view: switching views, paging, saving and
	 * deleting items, and managing sorting, filters and search.
	 */
	private void actionPerformedView(String action, PortletRequest request, ListDef list, ListError error)
		throws PortletException
	{
		if (isDebug(request))
			debug(request, "ListPortlet.actionPerformedView", "Entered with action: "+action);
	
		// Switching views stores the new position and re-derives the cache's filter and sort order
		// from the chosen view, so the next render lists items the way that view defines.
		if (action.equals("viewSwitchView")) {

			String param = request.getParameter("selectedViewPosition");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "Selected view position: "+param);
			// A missing or non-numeric position makes the Integer constructor throw
			// NumberFormatException out of the action.
			Integer vpos = new Integer(param);
			request.getPortletSession().setAttribute("selectedViewPosition", vpos);

			ListView view = list.getListViews().getPersonalViewAtPosition(vpos);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "View retrieved: "+view.getGUID());

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			// The view's applied filter replaces the cache filter as it is, even when it has no
			// criteria.
			itemCache.setItemFilter(view.getAppliedFilter(), list, request.getLocale());
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "Item cache filter applied: "+view.getAppliedFilter());
			// Sorting takes the field type from the list model, so the view's sort field must
			// still exist in the model.
			if (view.isSorted()) {
				ListField field = list.getListModel().getField(view.getSortByFieldUID());
				itemCache.sortByFieldUID(field.getType(), view.getSortByFieldUID(), view.isSortAscending());
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSwitchView", "Sorted field by ID and order (is ascending): "+view.getSortByFieldUID()+", "+view.isSortAscending());
			}

		} else if (action.equals("viewGotoFirstPage")) {

			// Paging actions only move the session cache's current page; nothing changes in the
			// repository.
			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePageFirst();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoFirstPage", "Called to goto first item in cache.");

		} else if (action.equals("viewGotoNextPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePageNext();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoNextPage", "Called to goto next page in the cache.");

		} else if (action.equals("viewGotoPrevPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePagePrev();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoPrevPage", "Called to goto previous page in the cache.");

		} else if (action.equals("viewGotoLastPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			itemCache.gotoItemCachePageLast();
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoLastPage", "Called to goto last page in the cache.");

		} else if (action.equals("viewGotoPage")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			// The first non-empty of gotoPage1 and gotoPage2 is used. The user's page number is
			// 1-based and the cache's is 0-based, e.g. 3 goes to page index 2. A non-numeric value
			// is ignored.
			String gotoPage = request.getParameter("gotoPage1");
			if ((gotoPage == null) || (gotoPage.equals("")))
				gotoPage = request.getParameter("gotoPage2");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewGotoPage", "Called to goto page: "+gotoPage);
			if (gotoPage != null) {
				Integer p = null;
				try { p = new Integer(gotoPage); }
				catch (Exception e) { }
				if (p != null)
					itemCache.gotoItemCachePage(p.intValue() - 1);
			}

		} else if (action.equals("viewSaveItem")) {

			// Saving an item reads the whole multipart form, fills every model field of a new or
			// existing item, writes the item to the repository and returns to the items page.
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Called.");

			// Set first, so the next render shows the items page even when the save below fails.
			request.getPortletSession().setAttribute("viewView", "viewViews");

			try {
			
				boolean completeAction = true;

				ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
				String encoding = (String)request.getPortletSession().getAttribute("encoding");
				String namespace = (String)request.getPortletSession().getAttribute("namespace");
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Encoding: "+encoding);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Namespace: "+namespace);
				
				// This form's action requests arrive as multipart content, so values are read from
				// the raw input stream rather than through getParameter, and decoded with the
				// encoding stored by doView.
				MultipartContent mpc = new MultipartContent(request.getInputStream());
				Vector formContents = mpc.getContents(encoding);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Form Contents: "+formContents);

				// Part names are the namespace plus the field name. A missing itemPositionInCache
				// part leaves an empty array; indexing it throws, and the outer catch logs the
				// failure with nothing saved.
				ContentElement[] ele = getMultipartElem(formContents, namespace+"itemPositionInCache");
				String param = ele[0].getContentValueAsString(encoding);
				int itemPositionInCache = new Integer(param).intValue();
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Item position in cache: "+param);

				ListItem item = null;
				// -1 is the new-item marker set by doView's viewNewItem branch; any other value is
				// a cache position.
				if (itemPositionInCache == -1) {
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Creating new item.");
					// A new item uses the form's newItemGUID or a generated one. If that GUID is
					// already in the cache, completeAction turns false and nothing is saved.
					ele = getMultipartElem(formContents, namespace+"newItemGUID");
					String newGuid = ele[0].getContentValueAsString(encoding);
					if ((newGuid == null) || (newGuid.equals("")))
						newGuid = ListUtils.generateGUID();
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "New item GUID: "+newGuid);
					if (itemCache.containsItem(newGuid)) {
						if (isDebug(request))
							debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Cache already contains item, not creating.");
						completeAction = false;
					} else {
						// A new item records the author ID of the request user and the current
						// time.
						item = new ListItem(newGuid, getAuthorID(request), new Date().getTime());
						if (isDebug(request))
							debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Created new item: "+item);
					}
				} else {
					// For an existing item, the field loop below writes into the object the cache
					// returns for that position.
					item = itemCache.getItemAtPosition(itemPositionInCache);
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Using existing item: "+item);
				}
				
				if (completeAction) {
	
					// Every field in the list model gets a value. Plain and multi-select fields
					// that are missing from the form are stored as empty strings.
					Enumeration en = list.getListModel().getFieldGUIDs();
					while (en.hasMoreElements()) {
		
						String fieldID = (String)en.nextElement();
	
						if (isDebug(request))
							debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Retrieving value for field: "+fieldID);
	
						ListField field = list.getListModel().getField(fieldID);
	
						// Checkbox-style multiple selects post one part per option, named <field
						// id>.<index>. A checked value of on or true is replaced by that option's
						// text in the request locale, and the values are joined with commas, e.g.
						// options Red, Green, Blue with boxes 0 and 2 checked give Red,Blue.
						if (field.getType().equals("FieldType:Select:List:Multiple") && field.getMetaData("selectType").equals("Checkbox")) {
	
							String values = "";
							if (field.isOptions()) {
								int imax = field.getOptionCount();
								for (int i=0; i<imax; i++) {
									ele = getMultipartElem(formContents, namespace+fieldID+"."+i);
									if ((ele != null) && (ele.length > 0)) {
										String value = ele[0].getContentValueAsString(encoding);
										if (value != null) {
											if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true"))
												value = field.getOptionAtPosition(request.getLocale(), i);
										}
										if (value != null) {
											if (value.length() > 0) {
												if (values.length() == 0)
													values += value;
												else
													values += ","+value;
											}
										}
									}
								}
							}
	
							if (isDebug(request))
								debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field values: "+values);
	
							item.setItemField(fieldID, new ListItemField(values));
	
						} else {
	
							// All other field types are read from the parts named exactly by the
							// namespaced field id.
							ele = getMultipartElem(formContents, namespace+fieldID);
							if (isDebug(request))
								debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field: "+ele);

							if (field.getType().equals("FieldType:Attachment")) {
							
								// A leading and a trailing double quote are each stripped from the
								// file name, e.g. "plan.doc" becomes plan.doc.
								String filename = ele[0].getFileName();
								if (filename != null) {
									if (filename.startsWith("\""))
										filename = filename.substring(1);
									if (filename.endsWith("\""))
										filename = filename.substring(0, filename.length()-1);
								}
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Attachment filename: "+filename);
								// A file input left empty posts a part with filename "": no bytes to write.
								byte[] bytes = null;
								if (filename != null && filename.length() > 0)
									bytes = ele[0].getContentValue();
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Attachment bytes length: "+((bytes==null) ? "NONE" : ""+bytes.length));
								// The stored field value is the file name, with the uploaded bytes
								// attached as the field's content.
								ListItemField lif = new ListItemField(filename);
								lif.setContent(bytes);
								// An edit whose file input is left empty keeps the item's attachment.
								if (bytes != null || item.getItemField(fieldID) == null)
									item.setItemField(fieldID, lif);
								
							} else if (field.getType().equals("FieldType:Select:List:Multiple")) {
								
								// Listbox-style multiple selects post one part per selected value
								// under the same name. The non-empty values are joined with
								// commas, e.g. parts A and C give A,C.
								String values = "";
	
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field value count: "+ele.length);
								for (int i=0; i<ele.length; i++) {
									if (ele != null) {
										String value = ele[i].getContentValueAsString(encoding);
										if (value != null) {
											String selectType = (String)field.getMetaData("selectType");
											if (selectType.equals("Checkbox")) {
												if (value != null) {
													if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true"))
														value = field.getOptionAtPosition(request.getLocale(), i);
												}
											}
										}
										if (value != null) {
											if (value.length() > 0) {
												if (values.length() == 0)
													values += value;
												else
													values += ","+value;
											}
										}
										if (isDebug(request))
											debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field value added: "+value);
									}
								}
								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field values: "+values);
								item.setItemField(fieldID, new ListItemField(values));
	
							} else {

								// Single-value fields take the first part's text, or an empty
								// string when the part is missing or empty.
								String value = "";

								if ((ele != null) && (ele.length > 0)) {
									value = ele[0].getContentValueAsString(encoding);
									if ((value == null) || (value.length() == 0))
										value = "";
								}

								if (isDebug(request))
									debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Field value: "+value);

								item.setItemField(fieldID, new ListItemField(value));
							}
						}
					}
		
					// The repository save comes first. Existing items were already changed in the
					// cache above, and new items join the cache here once stored.
					boolean success = saveListItem(request, list, item);
					// A new item joins the cache only after a successful repository save, so a
					// failed save leaves the cache without it.
					if (success && itemPositionInCache == -1)
						itemCache.addItem(item, list, request.getLocale());
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewSaveItem", "Save list item action indicates: "+success);
	
				}

			} catch (Exception e) {
				// Any failure while parsing the form or saving is only logged; the user still
				// returns to the items page set above.
				if (isError(request))
					error(request, "ListPortlet.actionPerformedView.viewSaveItem", "Unable to save item to repository.", e);
			}

		} else if (action.equals("viewDeleteItem")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			// Deletes one item. The repository delete runs first, and the cache entry is removed
			// only if it succeeded, which keeps the cache in step with the repository.
			String itemPositionInCache = request.getParameter("itemPositionInCache");
			if ((itemPositionInCache != null) && (!itemPositionInCache.equals(""))) {
				int pos = Integer.parseInt(itemPositionInCache);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewDeleteItem", "Deleting item at cache position: "+pos);
				ListItem item = itemCache.getItemAtPosition(pos);
				boolean success = deleteListItem(request, list, item);
				if (success)
					itemCache.removeItemAtPosition(pos);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewDeleteItem", "Deleted item at cache position indicates: "+success);
			}

		} else if (action.equals("viewDeleteItems")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Vector positions = new Vector();
			Enumeration en = request.getParameterNames();
			while (en.hasMoreElements()) {
				String name = (String)en.nextElement();
				// Each selected item arrives as a parameter named
				// selectedItemPositionInCache-<position>; only the name carries the position.
				if (name.startsWith("selectedItemPositionInCache-")) {
					positions.addElement(new Integer(name.substring("selectedItemPositionInCache-".length())));
				}
			}
			// Highest positions are removed first, so the lower positions still to delete stay in place.
			Collections.sort(positions, Collections.reverseOrder());
			// Example: positions 2, 5 and 7 are deleted as 7, 5, 2, so removing 7 does not shift
			// the items at 5 and 2. Items whose repository delete fails stay in the cache.
			for (int p = 0; p < positions.size(); p++) {
				{
					String itemPos = positions.elementAt(p).toString();
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewDeleteItems", "Deleting item at cache position: "+itemPos);
					ListItem item = itemCache.getItemAtPosition(Integer.parseInt(itemPos));
					boolean success = deleteListItem(request, list, item);
					if (success)
						itemCache.removeItemAtPosition(Integer.parseInt(itemPos));
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewDeleteItems", "Deleted item at cache position indicates: "+success);
				}
			}

		} else if (action.equals("viewRefreshItems")) {

			// loadListItemCache returns an empty cache instead of null on failure, so a failed
			// reload replaces the session cache with an empty one.
			ListItemCache itemCache = loadListItemCache(request, list);
			if (itemCache != null) {
				request.getPortletSession().setAttribute("itemCache", itemCache);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewRefreshItems", "Refreshed item cache from list repository.");
			}

		} else if (action.equals("viewShowFilters")) {

			// Only the view's flag changes; the cache keeps its current filter until criteria are
			// changed.
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			view.setAppliedFilterOn(true);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewShowFilters", "Show filters on view: "+view.getGUID());

		} else if (action.equals("viewHideFilters")) {

			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			view.setAppliedFilterOn(false);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewHideFilters", "Hide filters on view: "+view.getGUID());
			// Hiding filters removes the cache filter only when the view has no criteria left;
			// while criteria remain, the items stay filtered.
			ListItemFilter filter = view.getAppliedFilter();
			if (filter.isEmptyFilterCriteria()) {
				ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
				itemCache.removeItemFilter();
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewHideFilters", "Since there was no more filter criteria specified, removing the filter from the view.");
			}

		} else if (action.equals("viewUpdateFilters")) {

			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			ListItemFilter filter = view.getAppliedFilter();
			String fieldID = request.getParameter("filterFieldID");
			String fieldCriteria = request.getParameter("filterCriteria");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Update filter with field ID: "+fieldID);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Update filter with field criteria: "+fieldCriteria);
			// The sentinel value for all removes that field's criterion; any other value becomes
			// the field's criterion. An empty filter is then dropped from the cache, otherwise the
			// updated filter is applied, and in both cases the view's sort order is cleared.
			if (fieldCriteria.equals("((((((All))))))")) {
				filter.removeFilterCriteria(fieldID);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Filter criteria set to 'ALL' so removing it.");
			} else {
				filter.setFilterCriteria(fieldID, fieldCriteria);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Filter criteria set.");
			}
			if (filter.isEmptyFilterCriteria()) {
				itemCache.removeItemFilter();
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateFilters", "Removed item filter since all criteria set to 'ALL'.");
			} else {
				itemCache.setItemFilter(filter, list, request.getLocale());
			}
			view.removeSortOrder();

		} else if (action.equals("viewUpdateSorting")) {
		
			String fieldID = request.getParameter("fieldID");
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Update sorting for field ID: "+fieldID);
			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Update sorting for view: "+view.getGUID());
			// Repeated clicks on one field cycle through three states. The first sorts with the
			// ascending flag false, the second with it true, and the third removes the sort and
			// reapplies the view's filter to the cache. Clicking another field starts again at the
			// first state.
			if (view.isSorted() && fieldID.equals(view.getSortByFieldUID())) {
				if (!view.isSortAscending()) {
					view.setSortOrder(fieldID, true);
					ListField field = list.getListModel().getField(fieldID);
					itemCache.sortByFieldUID(field.getType(), fieldID, true);
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Sort descending.");
				} else {
					view.removeSortOrder();
					itemCache.setItemFilter(view.getAppliedFilter(), list, request.getLocale());
					if (isDebug(request))
						debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Removed sort order.");
				}
			} else {
				view.setSortOrder(fieldID, false);
				ListField field = list.getListModel().getField(fieldID);
				itemCache.sortByFieldUID(field.getType(), fieldID, false);
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewUpdateSorting", "Sort ascending.");
			}

		} else if (action.equals("viewShowSearch")) {
		
			// Showing search only sets the view flag read by the menu and the JSP; the cache is
			// unchanged.
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			view.setShowSearchFilter(true);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Show search on view: "+view.getGUID());

		} else if (action.equals("viewApplySearch")) {
		
			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Apply search on view: "+view.getGUID());
			String searchText = request.getParameter("searchText");
			// Empty search text changes nothing. Otherwise the filter is switched on and the
			// search criterion is set on the view's applied filter.
			if ((searchText != null) && (!searchText.equals(""))) {
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Search text: "+searchText);
				view.setAppliedFilterOn(true);
				ListItemFilter filter = view.getAppliedFilter();
				String searchField = request.getParameter("searchField");
				if (isDebug(request))
					debug(request, "ListPortlet.actionPerformedView.viewShowSearch", "Search field: "+searchField);
				// A missing, empty or all-sentinel search field is passed as null; otherwise the
				// named field is passed with the text.
				filter.setSearchCriteria(((searchField != null) && (!searchField.equals("")) && (!searchField.equals("((((((All))))))"))) ? searchField : null, searchText);
				itemCache.setItemFilter(filter, list, request.getLocale());
			}

		} else if (action.equals("viewClearResultsSearch") || action.equals("viewHideSearch")) {
		
			ListItemCache itemCache = (ListItemCache)request.getPortletSession().getAttribute("itemCache");
			Integer selectedViewPosition = (Integer)request.getPortletSession().getAttribute("selectedViewPosition");
			ListView view = list.getListViews().getPersonalViewAtPosition(selectedViewPosition);
			if (isDebug(request))
				debug(request, "ListPortlet.actionPerformedView.viewClearResultsSearch|viewHideSearch", "Clearing search for view: "+view.getGUID());
			ListItemFilter filter = view.getAppliedFilter();
			// With the search criterion removed, a filter that has nothing left is switched off
			// and dropped from the cache along with the sort order; otherwise the remaining
			// criteria are reapplied. viewHideSearch also hides the search bar.
			filter.removeSearchCriteria();
			if (filter.isEmptyFilterCriteria()) {
				view.setAppliedFilterOn(false);
				itemCache.removeItemFilter();
				view.removeSortOrder();
			} else {
				itemCache.setItemFilter(filter, list, request.getLocale());
			}
			if (action.equals("viewHideSearch"))
				view.setShowSearchFilter(false);
		}
	}



	/**
	 * <br>This method supports the configuration mode.</br>
	 */
	public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException
	{
		// Edit mode renders the same configuration pages as pseudo-configure mode in doView.
		this.doConfigure(request,response);
	}

	/**
	 * <br>This method supports the configuration mode.</br>
	 */
	public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException
	{
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Entered.");
		
		ListDef list=(ListDef)request.getPortletSession().getAttribute("list");
		PortletSession session=request.getPortletSession();
		ListView view;
		String jspTab="";
		String jspPanel="";
		String v="";
		Integer mode=null;
		
		// Configuration rendering. The page name comes from the configView parameter or session,
		// or from the error's alternate view. Each branch prepares attributes and picks a tab JSP
		// and a panel; only the tab is included, with the panel passed in the jspPanel attribute.
		session.setAttribute("imgDir","/list/images/");
		
		// The properties tab and panel are the result for a page name that matches no branch.
		jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
		jspPanel="./ListPortletConfigPanelProperties.jsp";
		
		ListError error=(ListError)request.getAttribute("error");
		if (error==null)
		{
			error=new ListError();
			request.setAttribute("error",error);
		}
		
		// getViewState saves a configView parameter in the session, where doHelp later reads it to
		// pick the tab's help page.
		String configView=getViewState("configView",request);
		
		if (error.getAlternateView()!=null)
		{
			configView=error.getAlternateView();
		}
		
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Configure view found: "+configView);
		
		if (
			configView==null ||
			configView.equals("") ||
			configView.equals("Properties")
			)
		{
			Integer role=(Integer)request.getPortletSession().getAttribute("listRole");
			// Only managers get the properties page. Anyone else is sent to the views tab, and
			// configView in the session is switched to Views to match.
			if (role!=null && role.intValue()==ListDef.ROLE_MANAGER)
			{
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Properties","Called with Manager role.");
				
				// Both vectors from retrieveProjectList hold the repository's project identifiers,
				// so the names list shows identifiers too.
				Vector[] result=retrieveProjectList(request);
				Vector projectGuids=result[0];
				Vector projectNames=result[1];
				request.setAttribute("projectGuids",projectGuids);
				request.setAttribute("projectNames",projectNames);
				
				// Template types and their localized names are built as parallel vectors. A
				// failure stops filling them, and whatever was collected is still set as
				// attributes.
				Vector templateTypes=new Vector();
				Vector templateNames=new Vector(); // their texts, in the same order
				try
				{
					ListRepository listRepository=createListRepository(request);
					Enumeration en=listRepository.getListTemplateTypes();
					while (en.hasMoreElements())
					{
						String type=(String)en.nextElement();
						// Each type is shown with the text list.type.<key>, with the key taken
						// from listTypeKey, e.g. List:Blank shows the Custom text.
						templateNames.addElement(getPortletConfig().getContext().getText("nls.List", "list.type." + listTypeKey(type), request.getLocale()));
						templateTypes.addElement(type);
					}
				}
				catch (Exception e)
				{
					if (isError(request)) error(request,"ListPortlet.doConfigure.Properties","Unable to create the Project GUID/Name vectors.",e);
				}
				request.setAttribute("templateTypes",templateTypes);
				request.setAttribute("templateNames",templateNames);
				
				// Icons and labels are parallel arrays. Index 0 is the no-image choice, and each
				// label must stay at the same index as its icon.
				String[] icons=
				{
					"pixel.gif",
					"ListIcon_Agenda.gif",
					"ListIcon_Announcements.gif",
					"ListIcon_Attendance.gif",
					"ListIcon_Blank.gif",
					"ListIcon_Contacts.gif",
					"ListIcon_Directions.gif",
					"ListIcon_EmployeeDirectory.gif",
					"ListIcon_FAQs.gif",
					"ListIcon_Invitations.gif",
					"ListIcon_Issues.gif",
					"ListIcon_Links.gif",
					"ListIcon_Milestones.gif",
					"ListIcon_Minutes.gif",
					"ListIcon_Prospects.gif",
					"ListIcon_Salestracking.gif",
					"ListIcon_SignUpSheet.gif",
					"ListIcon_Survey.gif",
					"ListIcon_Vacations.gif"
				};
				
				PortletContext cxt=getPortletConfig().getContext();
				String[] labels=
				{
					cxt.getText("nls.List","list.text.NoImage",request.getLocale()),
					cxt.getText("nls.List","list.type.Agenda",request.getLocale()),
					cxt.getText("nls.List","list.type.Announcements",request.getLocale()),
					cxt.getText("nls.List","list.type.Attendance",request.getLocale()),
					cxt.getText("nls.List","list.type.Custom",request.getLocale()),
					cxt.getText("nls.List","list.type.Contacts",request.getLocale()),
					cxt.getText("nls.List","list.type.Directions",request.getLocale()),
					cxt.getText("nls.List","list.type.EmployeeDirectory",request.getLocale()),
					cxt.getText("nls.List","list.type.FAQs",request.getLocale()),
					cxt.getText("nls.List","list.type.Invitations",request.getLocale()),
					cxt.getText("nls.List","list.type.Issues",request.getLocale()),
					cxt.getText("nls.List","list.type.Links",request.getLocale()),
					cxt.getText("nls.List","list.type.Milestones",request.getLocale()),
					cxt.getText("nls.List","list.type.Minutes",request.getLocale()),
					cxt.getText("nls.List","list.type.Prospects",request.getLocale()),
					cxt.getText("nls.List","list.type.Salestracking",request.getLocale()),
					cxt.getText("nls.List","list.type.SignUpSheet",request.getLocale()),
					cxt.getText("nls.List","list.type.Survey",request.getLocale()),
					cxt.getText("nls.List","list.type.Vacations",request.getLocale())
				};
				
				Vector vIcons=createVectorFromArray(icons);
				Vector vIconLabels=createVectorFromArray(labels);
				
				request.setAttribute("icons",vIcons);
				request.setAttribute("iconLabels",vIconLabels);
				
				String iconGif=list.getListModel().getListImage();
				// A list without an image preselects the Blank icon.
				request.setAttribute("iconSelected",((iconGif==null)?"ListIcon_Blank.gif":iconGif));
				
				session.setAttribute("configView","Properties");
				
				jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
				jspPanel="./ListPortletConfigPanelProperties.jsp";
			}
			else
			{
				session.setAttribute("configView","Views");
				
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Properties","Called without Manager role, so skipping.");
				
				jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
				jspPanel="./ListPortletConfigPanelViews.jsp";
			}
		}
		else if (configView.equals("Fields"))
		{
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Fields","Called.");
			
			// The fields tab requires a list name in the request locale; otherwise an error is set
			// and the properties page is shown instead.
			if (list.getListModel().getListName(request.getLocale())==null)
			{
				error.setError(
					getPortletConfig().getContext().getText(
						"nls.List",
						"list.warn.PleaseSpecifiyAListName",
						request.getLocale()));
				
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Fields","Called, 'please specify list name' error produced.");
				
				jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
				jspPanel="./ListPortletConfigPanelProperties.jsp";
			}
			else
			{
				jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
				jspPanel="./ListPortletConfigPanelFields.jsp";
			}
		}
		else if (configView.equals("FieldsSelectType"))
		{
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.FieldsSelectType","Called.");
			
			jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
			jspPanel="./ListPortletConfigPanelFieldsType.jsp";
		}
		else if (configView.equals("FieldsSelectTypeDetails"))
		{
			jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
			// The field type comes from the parameter or its session copy. An unused default name
			// is generated for it before the matching type panel is chosen.
			String fieldType=getViewParameter("fieldType",request);
			request.setAttribute("fieldType",fieldType);
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.FieldsSelectType","Called with field type: "+fieldType);
			
			String defaultName=generateFieldDefaultName(list.getListModel(),fieldType,request);
			request.setAttribute("fieldDefaultName",((defaultName==null)?"":defaultName));
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.FieldsSelectType","Using default name: "+defaultName);
			
			if (fieldType.equals("FieldType:Text:Plain:Single"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTextPlain.jsp";
			}
			else if (fieldType.equals("FieldType:Text:Plain:Multiple"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTextArea.jsp";
			}
			else if (fieldType.equals("FieldType:Text:Rich"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTextRich.jsp";
			}
			else if (fieldType.equals("FieldType:Select:Check"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeCheckbox.jsp";
			}
			else if (fieldType.equals("FieldType:Select:List:Single"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeSelectSingle.jsp";
			}
			else if (fieldType.equals("FieldType:Select:List:Multiple"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeSelectMultiple.jsp";
			}
			else if (fieldType.equals("FieldType:Date"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeDate.jsp";
			}
			else if (fieldType.equals("FieldType:Time"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeTime.jsp";
			}
			else if (fieldType.equals("FieldType:URL"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeURL.jsp";
			}
			else if (fieldType.equals("FieldType:Name"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeName.jsp";
			}
			else if (fieldType.equals("FieldType:Attachment"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeAttachment.jsp";
			}
			else if (fieldType.equals("FieldType:Computed:ItemAuthor"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeComputedAuthor.jsp";
			}
			else if (fieldType.equals("FieldType:Computed:Date:Create"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeComputedCreate.jsp";
			}
			else if (fieldType.equals("FieldType:Computed:Date:Modify"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeComputedModify.jsp";
			}
			else if (fieldType.equals("FieldType:Design:Rich"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeDesignRich.jsp";
			}
			else if (fieldType.equals("FieldType:Design:Header"))
			{
				jspPanel="./ListPortletConfigPanelFieldsTypeDesignHeader.jsp";
			}
			else
			{
				// Types without their own panel use the plain text panel, e.g.
				// FieldType:Computed:SerialNumber.
				jspPanel="./ListPortletConfigPanelFieldsTypeTextPlain.jsp";
			}
		}
		else if (configView.equals("Views"))
		{
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Called.");
			
			// Entering the views page discards any half-built temporary view, together with its
			// position and its create or update type.
			doConfigureClearAttributes(session);
			
			// Views need a list name in this locale and at least one field. Each missing
			// prerequisite sends the user to the tab where it is set.
			if (list.getListModel().getListName(request.getLocale())==null)
			{
				error.setError(
					getPortletConfig().getContext().getText(
						"nls.List",
						"list.warn.PleaseSpecifiyAListName",
						request.getLocale()));

				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Called, 'please specify list name' error produced.");
				
				jspTab="/list/jsp/ListPortletConfigTabProperties.jsp";
				jspPanel="./ListPortletConfigPanelProperties.jsp";
			}
			else if (list.getListModel().getFieldCount()==0)
			{
				error.setError(
					getPortletConfig().getContext().getText(
						"nls.List",
						"list.warn.PleaseSpecifiyAFieldName",
						request.getLocale()));
					
				if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Called, 'please specify field name' error produced.");
				
				jspTab="/list/jsp/ListPortletConfigTabFields.jsp";
				jspPanel="./ListPortletConfigPanelFields.jsp";
			}
			else 
			{
				// A list with no shared views gets a shared All Items view created on the spot, in
				// table projection with every model field visible.
				if (list.getListViews().getSharedViewCount()==0)
				{
					if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Since no views exist, by default generating the 'all items' view.");
					
					view=new ListView(ListUtils.generateGUID());
					view.setLabel(
						request.getLocale(),
						getPortletConfig().getContext().getText(
							"nls.List",
							"list.text.AllItems",
							request.getLocale()));
					view.setProjection("Projection:Table");
					view.addFields(list.getListModel().getFieldGUIDs(),true);
					
					list.getListViews().addSharedView(view);
					
					if (isDebug(request)) debug(request,"ListPortlet.doConfigure.Views","Added 'all items' view with ID: "+view.getGUID());
				}
				
				jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
				jspPanel="./ListPortletConfigPanelViews.jsp";
			}
		}
		else if (configView.equals("ViewType"))
		{
			// The session copy of configType wins over the parameter, so the first value chosen
			// stays until doConfigureClearAttributes runs.
			v=(String)session.getAttribute("configType");
			if (v==null)
			{
				v=request.getParameter("configType");
				session.setAttribute("configType",v);
			}
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewType","Called with config type: "+v);
			
			if (v.equals("Create"))
			{
				mode=(Integer)session.getAttribute("configSelectedViewPosition");
				
				// First visit of a create flow: a temporary view with all model fields visible is
				// stored, and position -1 marks it as new. Later visits only rename it from
				// configViewName.
				if (mode==null)
				{
					view=new ListView(ListUtils.generateGUID());
					view.addFields(list.getListModel().getFieldGUIDs(),true);
					
					session.setAttribute("configTempView",view);
					session.setAttribute("configSelectedViewPosition",new Integer(-1));
					
					if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewType","Added temporary view to the session.");
				}
				else
				{
					String configViewName=request.getParameter("configViewName");
					if (configViewName!=null && !configViewName.equals(""))
					{
						view=(ListView)session.getAttribute("configTempView");
						view.setLabel(request.getLocale(),configViewName);
					}
				}
			}
			else if (v.equals("Update"))
			{
			}
			
			jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
			jspPanel="./ListPortletConfigPanelViewType.jsp";
		}
		else if (configView.equals("ViewDetails"))
		{
			v=(String)session.getAttribute("configType");
			if (v==null)
			{
				v=request.getParameter("configType");
				session.setAttribute("configType",v);
			}
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewDetails","Called with config type: "+v);
			
			if (v.equals("Create"))
			{
				v=request.getParameter("configViewType");
				if (v!=null && !v.equals(""))
				{
					view=(ListView)session.getAttribute("configTempView");
					view.setProjection(v);
					
					// A chart view is rebuilt with only the first model field, keeping GUID,
					// parent GUID, label and projection. This needs the model to have at least one
					// field.
					if (v.equals("Projection:Chart"))
					{
						if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewDetails","Since a chart projection, removing all fields except the first.");
						
						ListView newView=new ListView(view.getGUID());
						newView.setParentGUID(view.getParentGUID());
						newView.addField(list.getListModel().getFieldAtPosition(0).getGUID(),true);
						newView.setLabel(request.getLocale(),view.getLabel(request.getLocale()));
						newView.setProjection(view.getProjection());
						
						session.setAttribute("configTempView",newView);
					}
				}
			}
			else if (v.equals("Update"))
			{
				// Update flow: the personal view at the chosen position becomes the temporary
				// view, and the position is kept for configViewSaveUpdatedView.
				v=request.getParameter("configSelectedViewPosition");
				if (v!=null && !v.equals(""))
				{
					Integer position=new Integer(v);
					session.setAttribute("configTempView",list.getListViews().getPersonalViewAtPosition(position));
					session.setAttribute("configSelectedViewPosition",position);
				}
			}
			
			jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
			jspPanel="./ListPortletConfigPanelViewDetails.jsp";
		}
		else if (configView.equals("ViewFieldDetails"))
		{
			v=request.getParameter("configViewName");
			// A view name typed on the previous page is applied before the field detail page opens
			// for configFieldID.
			if (v!=null && !v.equals(""))
			{
				view=(ListView)session.getAttribute("configTempView");
				view.setLabel(request.getLocale(),v);
			}
			
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.ViewFieldDetails","Called with config view name: "+v);
			
			v=request.getParameter("configFieldID");
			request.setAttribute("configFieldID",v);
			
			jspTab="/list/jsp/ListPortletConfigTabViews.jsp";
			jspPanel="./ListPortletConfigPanelViewFieldDetails.jsp";
		}
		else if (configView.equals("PreviewItem"))
		{
			// Preview uses the item JSP as both tab and panel, in edit mode with position -1 like
			// a new item, plus a preview flag.
			if (isDebug(request)) debug(request,"ListPortlet.doConfigure.PreviewItem","Called.");
			
			request.setAttribute("mode","edit");
			request.setAttribute("itemPositionInCache",new Integer(-1));
			request.setAttribute("preview","true");
			
			jspTab="/list/jsp/ListPortletViewItem.jsp";
			jspPanel="/list/jsp/ListPortletViewItem.jsp";
		}
		else if (configView.equals("Access"))
		{
			jspTab="/list/jsp/ListPortletConfigTabAccess.jsp";
			jspPanel="./ListPortletConfigPanelAccess.jsp";
		}
		
		// Removing viewView makes a later doView without a viewView parameter fall back to the
		// items page.
		request.getPortletSession().removeAttribute("viewView");
		// Names the panel for the tab JSP.
		request.setAttribute("jspPanel",jspPanel);
		
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Calling JSP tab and panel: "+jspTab+", "+jspPanel);
		
		getPortletConfig().getContext().include(jspTab,request,response);
		
		if (isDebug(request)) debug(request,"ListPortlet.doConfigure","Exited.");
	}

/**
 * This is the ListPortlet class. This portlet allows the end user to configure a
 * list of information.
 **/
    private void actionPerformedConfigure(java.lang.String action, PortletRequest req, ListDef currentList, ListError error) throws PortletException {
        //Debug
        if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure", "Entered with action: " + action);

        //Pull page params
        PortletSession sess = req.getPortletSession();
        // The role is read once from the session. Among the actions below only view moving and
        // deleting consult it directly; saves check it inside saveListBasedOnRole.
        Integer role = (Integer)req.getPortletSession().getAttribute("listRole");

        //Check the action
        if (action.equals("configPropertiesSave"))
        {
            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configPropertiesSave", "Called.");

            //Set the list properties
            this.actionPerformedConfigureSetListProperties(currentList, req);

            //Save the list based on role
            boolean success = this.saveListBasedOnRole(req);

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configPropertiesSave", "Saved list successfully: " + success);
        }
        else if (action.equals("configFieldAdd") || action.equals("configFieldUpdate"))
        {
            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldAdd|configFieldUpdate", "Called.");

            //Get the field details
            this.actionPerformedConfigureGetFieldDetails(currentList, req, error, action);
        }
        else if (action.equals("configFieldMoveLayout"))
        {
            //Get params
            String fieldID = req.getParameter("fieldID");
            // Layout moves take column numbers from the request. A missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException out of the action.
            Integer currentColumn = Integer.valueOf(req.getParameter("currentColumn"));
            Integer destineColumn = Integer.valueOf(req.getParameter("destineColumn"));

            //Move the layout
            currentList.getListLayout().moveFieldToColumn(fieldID, currentColumn, destineColumn);

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldMoveLayout", "Called with fieldID, current column, destine column: " + fieldID+ ", " + currentColumn + ", " + destineColumn);
        }
        else if (action.equals("configFieldMoveLayoutDown"))
        {
            //Get params
            String fieldID = req.getParameter("fieldID");
            Integer currentColumn = Integer.valueOf(req.getParameter("currentColumn"));

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldMoveLayoutDown", "Called with fieldID, current column: " + fieldID + ", " + currentColumn);

            //Move it down
            currentList.getListLayout().moveFieldDown(fieldID, currentColumn);
        }
        else if (action.equals("configFieldMoveLayoutUp"))
        {
            //Get params
            String fieldID = req.getParameter("fieldID");
            Integer currentColumn = Integer.valueOf(req.getParameter("currentColumn"));

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldMoveLayoutUp", "Called with fieldID, current column: " + fieldID + ", " + currentColumn);

            //Call the method
            currentList.getListLayout().moveFieldUp(fieldID, currentColumn);
        }
        else if (action.equals("configFieldUpdatedSelected"))
        {
            //Get the fieldID
            String fieldID = req.getParameter("fieldID");

            //Get the field
            ListField listField = currentList.getListModel().getField(fieldID);

            //Set the attribute (note this is a call to set the attribute to the same name
            //as that used by the field add/update jsp.  This allows the same JSP to be
            //used for both adding and updating a field)
            req.setAttribute("fieldDef", listField);

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldUpdatedSelected", "Called with fieldID: " + fieldID);
        }
        else if (action.equals("configFieldDelete"))
        {
            //Pull the fieldID
            String fieldID = req.getParameter("fieldID");

            //Remove the field from the list model as well as layout
            currentList.getListModel().removeField(fieldID);
            // A deleted field leaves the model and the layout first. The search field and the
            // shared views are updated afterwards; personal views are not changed here.
            currentList.getListLayout().removeField(fieldID);

            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldDelete", "Called with fieldID: " + fieldID);

            //Adjust the search field if we removed the current search field
            String sfGUID = currentList.getListModel().getSearchFieldGUID();
            // If the deleted field was the search field, the first remaining field takes over,
            // e.g. deleting B from A, B, C makes A the search field. Deleting the last field sets
            // it to null.
            if ((null != sfGUID) && sfGUID.equals(fieldID)) {

                String f = (currentList.getListModel().getFieldCount() == 0)
                         ? null
                         : currentList.getListModel().getFieldAtPosition(0).getGUID();

                currentList.getListModel().setSearchFieldGUID(f);
                //Debug
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldDelete", "Removing the field assigned as the search field, replaced with: " + f);
            }

            //Now let's pull all of the shared views and remove the field from the views
            ListViewOrganizer listViews = currentList.getListViews();

            //Cycle through and remove the field if it exists
            int imax = listViews.getSharedViewCount();
            // The shared view count is read before the loop; removing a field from a view does not
            // change the number of views.
            for (int i = 0; i < imax; i++)
            {
                //Get the view
                ListView view = listViews.getSharedViewAtPosition(i);

                //Remove the field from the view
                view.removeField(fieldID);

                //Debug
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldDelete", "Removing field from view: " + view.getGUID());
            }
        }
        else if (action.equals("configSetSearchField"))
        {
            //Get the search field
            String selectSearchField = req.getParameter("selectSearchField");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSetSearchField", "Called with search field: " + selectSearchField);

            //If this is a valid field
            if (selectSearchField != null && !selectSearchField.equals("")) currentList.getListModel().setSearchFieldGUID(selectSearchField);
        }
        else if (action.equals("configViewMoveUp"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveUp", "Called.");

            // Managers move the shared view and the personal view at the same position together;
            // other roles move only their personal view.
            int currentPosition = (new Integer(req.getParameter("configCurrentPosition"))).intValue();

            //Role checking
            if (role.intValue() == ListDef.ROLE_MANAGER)
            {
                //Move the view up in the shared views
                currentList.getListViews().moveSharedViewUp(currentPosition);
            }

            //Move this view up
            currentList.getListViews().movePersonalViewUp(currentPosition);

        }
        else if (action.equals("configViewMoveDown"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveDown", "Called.");

            int currentPosition = (new Integer(req.getParameter("configCurrentPosition"))).intValue();

            //Role checking
            if (role.intValue() == ListDef.ROLE_MANAGER)
            {
                //Move the view down in the shared views
                currentList.getListViews().moveSharedViewDown(currentPosition);
            }

            //Move this view down
            currentList.getListViews().movePersonalViewDown(currentPosition);

        }
        else if (action.equals("configViewDelete"))
        {
            // The parsed Integer is unboxed into an int position.
            int currentPosition = (new Integer(req.getParameter("configCurrentPosition")));
            String configDeleteShared = req.getParameter("configDeleteShared");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewDelete", "Called with position: " + currentPosition);

            // A manager must send configDeleteShared: TRUE removes the shared view, any other
            // value removes the personal one, and no parameter deletes nothing. Other roles always
            // remove only the personal view.
            if (role.intValue() == ListDef.ROLE_MANAGER)
            {
                if (configDeleteShared != null)
                {
                    if (configDeleteShared.equals("TRUE"))
                    {
                        //Remove the shared
                        currentList.getListViews().removeSharedViewAtPosition(currentPosition);
                    }
                    else
                    {
                        //Just remove the personal
                        currentList.getListViews().removePersonalViewAtPosition(currentPosition);
                    }
                }
            }
            else
            {
                //Just remove the personal
                currentList.getListViews().removePersonalViewAtPosition(currentPosition);
            }

        }
        else if (action.equals("configViewShowField"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldIDToShow");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewShowField", "Called with field ID: " + fieldID);

            //Set the visibility of the field to true
            view.setFieldVisibility(fieldID, true);

        }
        else if (action.equals("configViewHideField"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldID");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewHideField", "Called with field ID: " + fieldID);

            //Set the visibility
            view.setFieldVisibility(fieldID, false);

        }
        else if (action.equals("configViewMoveFieldLeft"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldID");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveFieldLeft", "Called with field ID: " + fieldID);

            //Move the field up
            view.moveVisibleFieldUp(fieldID);

        }
        else if (action.equals("configViewMoveFieldRight"))
        {
            //Get the field ID
            String fieldID = req.getParameter("configFieldID");

            //Pull the view
            ListView view = (ListView)sess.getAttribute("configTempView");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewMoveFieldRight", "Called with field ID: " + fieldID);

            //Move the field down
            view.moveVisibleFieldDown(fieldID);

        }
        else if (action.equals("configViewSaveCreatedViewName"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveCreatedViewName", "Called.");

            //Pull the temp view (this is the view that contains the saved view info)
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //Get the viewType from the request
            String configViewSharing = req.getParameter("configViewSharing");

            //Set the parent GUID on this view so it is stored properly...
            if (configViewSharing != null && !configViewSharing.equals(""))
            {
                //Pull the new view
                ListView view = (ListView)sess.getAttribute("configViewSharing");

                //NOTE THIS IS HARDCODED HERE
                tmpView.setParentGUID(configViewSharing.equals("SHARED") ? "-1" : null);
            }

            //Get the view name, set the data field
            String configViewName = req.getParameter("configViewName");

            // The sharing choice above sets the parent GUID to -1 for SHARED and to null for
            // anything else. The label, possibly just set from configViewName, must be non-null
            // and not yet used in this locale, and may contain only letters, digits, underscores
            // and spaces. A failure returns to ViewType with the sharing and type choices echoed
            // back.
            if (configViewName != null && !configViewName.equals(""))
            {
                //Pull the new view
                ListView view = (ListView)sess.getAttribute("configTempView");

                //Set the label in the current locale
                tmpView.setLabel(req.getLocale(), configViewName);
            }

            //Get the view type
            String configViewType = req.getParameter("configViewType");

            //Check that the label is set and not already used for this locale
            if (tmpView.getLabel(req.getLocale()) == null || currentList.getListViews().isLabelUsed(req.getLocale(), tmpView.getLabel(req.getLocale())))
            {
                //Set the error
                error.setError(this.getPortletConfig().getContext().getText("nls.List","list.warn.UniqueViewName", req.getLocale()));

                //Determine the view to go back to
                error.setAlternateView("ViewType");

                //Set the request parameters
                req.setAttribute("configViewSharing", (configViewSharing == null ? "" : configViewSharing));
                // Echoed as request attributes so the ViewType page can show the user's choices
                // again; null becomes an empty string.
                req.setAttribute("configViewType", (configViewType == null ? "" : configViewType));
            }
            else
            {
                //Check for no slashes or commas
                if (!this.isAcceptableUniqueName(tmpView.getLabel(req.getLocale()), true))
                {
                    //Set the error
                    error.setError(this.getPortletConfig().getContext().getText("nls.List","list.warn.AcceptableViewTextOnly", req.getLocale()));

                    //Determine the view to go back to
                    error.setAlternateView("ViewType");

                    //Set the request parameters
                    req.setAttribute("configViewSharing", (configViewSharing == null ? "" : configViewSharing));
                    req.setAttribute("configViewType", (configViewType == null ? "" : configViewType));
                }
            }

        }
        else if (action.equals("configViewSaveCreatedView"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveCreatedView", "Called.");

            //Pull the temp view (this is the view that we are saving)
            ListView personalView = (ListView)sess.getAttribute("configTempView");

            //If this is a chart or other projection,
            if (personalView.getProjection() != null && personalView.getProjection().equals("Projection:Chart"))
            {
                //Get the fields... selectedField and selectedType
                String selectedField = req.getParameter("selectedField");

                //If the field set is a new field
                if (selectedField != null && !selectedField.equals(""))
                {
                    //We need to remove the existing client data
                    if (personalView.getVisibleFieldCount() > 0)
                    {
                        //Get the field uuid - this is the psuedo-id for the list model field
                        String fuid = personalView.getVisibleFieldUIDAt(0);

                        //Remove this visible field
                        personalView.removeField(fuid);
                    }

                    //Add the selected field to client data
                    personalView.addField(selectedField, true);

                    //Get the selected type, if set.
                    String selectedType = req.getParameter("selectedType");

                    //If a type was set then we won't override the default
                    if (selectedType != null && !selectedType.equals(""))
                    {
                        //Set the type
                        personalView.setProjectionType(selectedType);
                    }
                }
            }

            //Add/replace the personal view (check the view type first)
            if (personalView.isShared()) currentList.getListViews().addSharedView(personalView);
            else currentList.getListViews().addPersonalView(personalView);

            //Clear the attributes
            this.doConfigureClearAttributes(sess);

        }
        else if (action.equals("configViewSaveUpdatedView"))
        {
            //Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveUpdatedView", "Called.");

            //View position
            Integer configSelectedViewPosition = (Integer)sess.getAttribute("configSelectedViewPosition");

            //Pull the tmp view
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //If this is a chart or other projection,
            if (tmpView.getProjection() != null && tmpView.getProjection().equals("Projection:Chart"))
            {
                //Get the fields... selectedField and selectedType
                String selectedField = req.getParameter("selectedField");

                //If the field set is a new field
                if (selectedField != null && !selectedField.equals(""))
                {
                    //We need to remove the existing client data
                    if (tmpView.getVisibleFieldCount() > 0)
                    {
                        //Get the field uuid - this is the psuedo-id for the list model field
                        String fuid = tmpView.getVisibleFieldUIDAt(0);

                        //Remove this visible field
                        tmpView.removeField(fuid);
                    }

                    //Add the selected field to client data
                    tmpView.addField(selectedField, true);

                    //Get the selected type, if set.
                    String selectedType = req.getParameter("selectedType");

                    //If a type was set then we won't override the default
                    if (selectedType != null && !selectedType.equals(""))
                    {
                        //Set the type
                        tmpView.setProjectionType(selectedType);
                    }
                }
            }

            //Replace the shared or personal view at that position with the new view
            if (tmpView.isShared()) currentList.getListViews().replaceSharedViewAtPosition(tmpView, configSelectedViewPosition);
            else currentList.getListViews().replacePersonalViewAtPosition(tmpView, configSelectedViewPosition);

            //Clear the attributes
            this.doConfigureClearAttributes(sess);

        }
        else if (action.equals("configSaveViewFieldDetails"))
        {
            //Field ID
            String fieldID = (String)req.getParameter("configFieldID");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configViewSaveUpdatedView", "Called with fieldID: " + fieldID);

            //Pull the tmp view
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //Get the field label
            String configFieldLabel = (String)req.getParameter("configFieldLabel");

            //Now set the label
            if (configFieldLabel != null && !configFieldLabel.equals(""))
            {
                //Set the label
                tmpView.setFieldLabel(fieldID, configFieldLabel);
            }
            else
            {
              //Null it out so it picks the default
              tmpView.setFieldLabel(fieldID, null);
            }

            //Set the width
            String configFieldWidth = (String)req.getParameter("configFieldWidth");

            //Check the width to make sure it's Interger.parseInt-able
            if (configFieldWidth != null && !configFieldWidth.equals(""))
            {
                //Try it out
                try
                {
                    //Try parsing to int
                    Integer i = new Integer(configFieldWidth);

                    //Make sure it's > 0
                    if (i.intValue() > 0)
                    {
                        //Check the value, no more than 99%
                        if (i.intValue() >= 100) i = new Integer(99);

                        //Set the value
                        tmpView.setFieldMetaData(fieldID, "FieldMeta:Width", String.valueOf(i));
                    }
                }
                catch (Exception ignore)
                {
                    //We will tolerate this. If someone types in something bad then we will just
                    //ignore the change.
                }
            }

        }
        else if (action.equals("configSave"))
        {
            //Save the list based on role
            boolean success = this.saveListBasedOnRole(req);

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSave", "Executed and returned: " + success);

        }
        else if (action.equals("configSaveWithProperties"))
        {
            //Set the list properties
            this.actionPerformedConfigureSetListProperties(currentList, req);

            //Save the list based on role
            boolean success = this.saveListBasedOnRole(req);

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSaveWithProperties", "Executed and returned: " + success);

        }
        else if (action.equals("configReinit"))
        {

          //Pull the template selected
          String templateType = req.getParameter("loadListTemplate");

          // Debug
          if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configReinit", "Called with template type: " + templateType);

          //Reinit the portlet
          this.reinitializeListPortlet(req, currentList.getListModel().getListGUID(), templateType);

          //Set the new template selected
          req.getPortletSession().setAttribute("listTemplateSelected", templateType);

        }
        else if (action.equals("configViewFieldRelocate"))
        {
            //Pull the temp view (this is the view that we are saving)
            ListView tmpView = (ListView)sess.getAttribute("configTempView");

            //If we can get it...
            if (null != tmpView)
            {
                //Pull the listGUID
                String listGUID = req.getParameter("listGUID");

                //Check the list GUID to allow this to update
                if (null != listGUID && listGUID.equals(currentList.getListModel().getListGUID()))
                {
                    //Get the params
                    String fieldID = req.getParameter("fieldID");
                    // Relocation requests carry the list GUID and are ignored unless it matches
                    // the current list. A missing temporary view also makes this a no-op.
                    Integer column = new Integer(req.getParameter("column"));

                    //Move the visible field to the new column
                    tmpView.moveVisibleFieldTo(fieldID, column);
                }
            }

        }
        else if (action.equals("configFieldRelocate"))
        {
            //Pull the listGUID
            String listGUID = req.getParameter("listGUID");

            //Check the list GUID to allow this to update
            if (null != listGUID && listGUID.equals(currentList.getListModel().getListGUID()))
            {
                //Get the params
                String fieldID = req.getParameter("fieldID");
                // Relocating a field in the layout needs the matching list GUID plus a target
                // column and position, both parsed from the request.
                Integer column = new Integer(req.getParameter("column"));
                int position = Integer.parseInt(req.getParameter("position"));

                //Relocate the field in the layout
                boolean success = currentList.getListLayout().relocateField(fieldID, column, position);

                //DEBUG
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Current GUID: " + currentList.getListModel().getListGUID());
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Received GUID: " + listGUID);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Field GUID: " + fieldID);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Column: " + column);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Position: " + position);
                if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configFieldRelocate", "Successful? " + success);

            }

        }
        else if (action.equals("configSetListGUID"))
        {
            //Get the list GUID
            String listGUID = req.getParameter("configListGUID");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSetListGUID", "Called with list GUID: " + listGUID);

            //Check and store
            if (null != listGUID)
            {
                //Store and reload the data
                req.getData().setAttribute("PortalId", listGUID);

                //Store the data
                try
                {
                    // The new PortalId is persisted before initializeListPortlet rereads the
                    // portlet data; a stored BcId still takes precedence in that lookup.
                    req.getData().store();

                    //Reinit the list
                    this.initializeListPortlet(req);
                }
                catch (Exception e)
                {
                    //Log the error
                    if (isError(req)) error(req, "ListPortlet.actionPerformedConfigure.configSetListGUID", "Error occurred.", e);

                }
            }

        }
        else if (action.equals("configSelectListInstance"))
        {
            //Get the list GUID
            String listGUID = req.getParameter("configLoadListGUID");

            //DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configSelectListInstance", "Called with list GUID: " + listGUID);

            //Check and store
            if (null != listGUID && !listGUID.equals("--Select Instance--"))
            {
                //Mark the list as selected
                req.setAttribute("listGUIDSelected", listGUID);
            }

        }
        else if (action.equals("configDeleteList"))
        {
            // Get the list GUID
            String listGUID = req.getParameter("configLoadListGUID");

            // Debug
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteList", "Called with list GUID: " + listGUID);

            // Check and store
            if (null != listGUID && !listGUID.equals("--Select Instance--"))
            {
                // Now delete the list
                try
                {
                    // Create the list repository
                    ListRepository listRepository = createListRepository(req);

                    // Delete the list, only for a manager of that list
                    if (establishRole(req, listRepository, listGUID) == ListDef.ROLE_MANAGER) {
                        // The role is recomputed for the selected list. Only a manager of that
                        // list deletes it; other roles leave it in place without an error.
                        listRepository.deleteList(listGUID);
                    }
                }
                catch (Exception e)
                {
                    // Log the error
                    if (isError(req)) error(req, "ListPortlet.actionPerformedConfigure.configDeleteList", "Error occurred.", e);

                }
            }

        }
        else if (action.equals("configDeleteAndResetList"))
        {
            // DEBUG
            if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Called.");

            //Delete list and reset
            boolean success = false;
            // Delete and reset: role groups are removed on a best-effort basis, then the list is
            // deleted. The stored PortalId is removed in finally whatever happened, after which
            // initializeListPortlet starts over.
            try
            {
              //First remove the roles from the list
              boolean deleteRolesSuccess = false;

                //Now delete the list
                try
                {
                  //Create the list repository
                  ListRepository listRepository = createListRepository(req);

                  //Delete the roles
                  try
                  {
                    //Get the GUID of the list
                    String listGuid = currentList.getListModel().getListGUID();
                    // Role groups are deleted only when the list has a non-empty GUID.
                    if (null != listGuid && listGuid.length() > 0)
                    {
                      //Create list PAC manager to our list
                      ListPortletPACManager pacManager = new ListPortletPACManager(listGuid);

                      //Delete the list roles
                      deleteRolesSuccess = pacManager.deleteRoleGroups(ListPortletPACManager.getActor(req), listRepository);
                    }
                  }
                  catch (Exception ignore)
                  {
                    // A failure removing role groups is printed and does not stop the list
                    // deletion below.
                    ignore.printStackTrace();
                  }

                  //DEBUG
                  if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Successfully deleted list roles: " + deleteRolesSuccess);

                  //Delete the list
                  success = listRepository.deleteList(currentList.getListModel().getListGUID());
                }
                catch (Exception e)
                {
                  //Log the error
                  if (isError(req)) error(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Error occurred.", e);
                }
              }
              finally
              {
                //Remove the portal ID attribute
                try
                {
                    // Removing PortalId and storing the data makes the next initialization ignore
                    // the deleted list. With no BcId either, the template list created next has
                    // this user as manager. Errors here are ignored.
                    req.getData().removeAttribute("PortalId");
                    req.getData().store();
                }
                catch (Exception ignore)
                {
                  //Ignore... this is cleanup
                }
              }

              //DEBUG
              if (isDebug(req)) debug(req, "ListPortlet.actionPerformedConfigure.configDeleteAndResetList", "Successfully deleted list: " + success);

              //Now reinit the page...
              this.initializeListPortlet(req);
            }
    }


	/**
	 * Applies the properties form to the session list. Each parameter is applied only when
	 * present, and an empty value clears the stored text or image by setting null.
	 */
	private void actionPerformedConfigureSetListProperties(ListDef list, PortletRequest request) {
		//Set the attribute on the list definition if available
		String listName = request.getParameter("configListName");
		if (listName != null) {
			list.getListModel().setListName(request.getLocale(), listName.equals("")?null:listName);
		}
		
		String parameter = request.getParameter("configListDescription");
		if (parameter != null) {
			list.getListModel().setListDescription(request.getLocale(), parameter.equals("")?null:parameter);
		}
		
		// an unchecked checkbox sends no parameter, so the list name tells whether the form was submitted
		parameter = request.getParameter("configUseDescription");
		if (listName != null) {
		    if (parameter == null || parameter.equals("")) {
			    list.getListModel().setListDescriptionShown(false);
		    }
		    else {
				// Any value whose upper-case form contains TRUE or ON turns the description on,
				// e.g. on or True; an absent or empty value turns it off.
				list.getListModel().setListDescriptionShown(parameter.toUpperCase().indexOf("TRUE") != -1 ||
																		   parameter.toUpperCase().indexOf("ON") != -1);
		    }
		}
		
		parameter = request.getParameter("configListIcon");
		if (parameter != null) {
			list.getListModel().setListImage(parameter.equals("")?null:parameter);
		}
		
		parameter = request.getParameter("configListIconLabel");
		if (parameter != null) {
			list.getListModel().setListImageDescription(request.getLocale(), parameter.equals("")?null:parameter);
		}
	}

	/**
	 * Handles both adding and updating a field. Update edits the model's field found by fieldGUID.
	 * Add builds a new field with a generated GUID and registers it only after the name checks at
	 * the end.
	 */
	private void actionPerformedConfigureGetFieldDetails(ListDef list, PortletRequest request, ListError error, String action) {
		//Update the list definition (need to support add & update)
		String fieldGUID = request.getParameter("fieldGUID");
		String fieldName = request.getParameter("fieldName");
		String fieldType = request.getParameter("fieldType");
		String defaultLabel = request.getParameter("fieldLabel");
		String fieldIsRequired = request.getParameter("fieldIsRequired");

		ListField listField = null;
		
		if (action.equals("configFieldUpdate")) {
			listField = list.getListModel().getField(fieldGUID);
		}
		else {
 		    // make new field guid
		    fieldGUID = ListUtils.generateGUID();

		    // The field name is stored for the request locale. An empty name gives an empty
		    // LocaleString and then fails the name check below.
		    LocaleString ls = (fieldName!=null&&!fieldName.equals(""))
		      ? new LocaleString(request.getLocale(), fieldName)
		      : new LocaleString();
		    listField = new ListField(fieldGUID, ls, fieldType);
		}

		// Any non-empty fieldIsRequired value makes the field required; an absent parameter makes
		// it optional.
		listField.setRequired((fieldIsRequired==null||fieldIsRequired.equals(""))?false:true);		
		// An empty label clears all labels with setLabels(null) instead of keeping the old ones.
		if (defaultLabel != null && !defaultLabel.equals("")) {
			listField.setLabel(request.getLocale(), defaultLabel);
		}
		else
		    listField.setLabels(null);
		    
		// update the type specific parameters
		if (fieldType.equals("FieldType:Text:Plain:Single")) {
		    //Get single line text specific params		    
			String fieldSize = request.getParameter("fieldSize");
			String fieldIsHidden = request.getParameter("fieldIsHidden");
			String fieldDefaultValue = request.getParameter("fieldDefaultValue");
			String fieldMaxLength = request.getParameter("fieldMaxLength");
			String fieldIsC2A = request.getParameter("fieldIsC2A");
			String fieldC2ANamespace = request.getParameter("fieldC2ANamespace");
			String fieldC2AType = request.getParameter("fieldC2AType");
			
			// fieldHidden is always written, as true for any non-empty parameter. The other
			// single-line settings are written only when given, so an empty box leaves an updated
			// field's earlier value in place.
			listField.setMetaData("fieldHidden", (fieldIsHidden==null||fieldIsHidden.equals(""))?"false":"true");			
			if (fieldSize != null && !fieldSize.equals("")) {
			    listField.setMetaData("fieldSize", fieldSize);
			}
			if (fieldDefaultValue != null && !fieldDefaultValue.equals("")) {
			    listField.setMetaData("fieldDefaultValue", fieldDefaultValue);
			}
			if (fieldMaxLength != null && !fieldMaxLength.equals("")) {
			    listField.setMetaData("fieldMaxLength", fieldMaxLength);
			}

			boolean isC2ANamespace = fieldC2ANamespace != null && !fieldC2ANamespace.equals("");
			if (isC2ANamespace) {
			    listField.setMetaData("fieldC2ANamespace", fieldC2ANamespace);
			}
						
			boolean isC2AType = fieldC2AType != null && !fieldC2AType.equals("");
			if (isC2AType) {
			    listField.setMetaData("fieldC2AType", fieldC2AType);
			}
			
			// Cooperation requires both a namespace and a type, e.g. the flag with a namespace but
			// no type is stored as false, an error is set and the type details page is shown
			// again.
			boolean isC2A = fieldIsC2A != null && !fieldIsC2A.equals("");		
			listField.setMetaData("fieldC2A", isC2A?"true":"false");
			
			//validate c2a
			if (isC2A && (!isC2ANamespace || !isC2AType)) {
			    listField.setMetaData("fieldC2A", "false");
			    
			    // we have errors
				error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.SpecifyTypeInCooperation", request.getLocale())); 
				error.setAlternateView("FieldsSelectTypeDetails");
				request.setAttribute("fieldType", fieldType); 			    								
			}			
		}
		else if (fieldType.equals("FieldType:Text:Plain:Multiple")) {
			//Get multiple line text specific params
			String fieldColumns = request.getParameter("fieldColumns");
			String fieldRows = request.getParameter("fieldRows");
			String fieldDefaultValue = request.getParameter("fieldDefaultValue");
			
			if (fieldColumns != null && !fieldColumns.equals("")) {
			    listField.setMetaData("fieldColumns", fieldColumns);
			}
			if (fieldRows != null && !fieldRows.equals("")) {
			    listField.setMetaData("fieldRows", fieldRows);
			}
			if (fieldDefaultValue != null && !fieldDefaultValue.equals("")) {
			    listField.setMetaData("fieldDefaultValue", fieldDefaultValue);
		    }			
		}
		else if (fieldType.equals("FieldType:Text:Rich")) {				
			String fieldWidth = request.getParameter("fieldWidth");
			String fieldHeight = request.getParameter("fieldHeight");

			if (fieldWidth != null && !fieldWidth.equals("")) {
			    listField.setMetaData("fieldWidth", fieldWidth);
			}
			if (fieldHeight != null && !fieldHeight.equals("")) {
			    listField.setMetaData("fieldHeight", fieldHeight);
		    }			
		}
		else if (fieldType.equals("FieldType:Select:Check")) {
			String defaultChecked = request.getParameter("defaultChecked");			
			if (defaultChecked != null && !defaultChecked.equals("")) {
			    listField.setMetaData("defaultChecked", defaultChecked);
			}
		}
		else if (fieldType.equals("FieldType:Select:List:Single") || fieldType.equals("FieldType:Select:List:Multiple")) {
			// Select lists default to the Listbox style. The options are replaced completely from
			// fieldChoices, split on newline, carriage return or comma and trimmed, e.g. "Red,
			// Green" on one line and "Blue" on the next give Red, Green, Blue.
			String fieldUIType = request.getParameter("fieldUIType");
			listField.setMetaData("selectType", (fieldUIType!=null&&!fieldUIType.equals(""))?fieldUIType:"Listbox");

			// remove the existing options from the field
			listField.removeOptions();

			// add new options to the field, split by either a line break or a comma
			String fieldChoices = request.getParameter("fieldChoices");
			if (fieldChoices != null && !fieldChoices.equals("")) {
			   StringTokenizer st = new StringTokenizer(fieldChoices, "\n\r,");
			   while (st.hasMoreTokens()) {
				  String choice = st.nextToken().trim();
				  listField.addOption(request.getLocale(), choice);
			   }
			}
		    // select default selected choice
			String fieldDefaultChoice = request.getParameter("fieldDefaultChoice");
 			// The trimmed default choice is stored as a locale string under itemOptionDefault.
 			if (fieldDefaultChoice != null && !fieldDefaultChoice.equals("")) {
			   listField.setString("itemOptionDefault", request.getLocale(), fieldDefaultChoice.trim());
			}
		}
		else if (fieldType.equals("FieldType:Date")) {
			String isDefaultCreatedTime = request.getParameter("isDefaultCreatedTime");			
			if (isDefaultCreatedTime != null && !isDefaultCreatedTime.equals("")) {
			    listField.setMetaData("isDefaultCreatedTime", isDefaultCreatedTime);
			}
		}
		else if (fieldType.equals("FieldType:Time")) {
			String fieldDefaultValue = request.getParameter("fieldDefaultValue");			
			if (fieldDefaultValue != null && !fieldDefaultValue.equals("")) {
			    listField.setMetaData("fieldDefaultValue", fieldDefaultValue);
			}
		}
		else if (fieldType.equals("FieldType:URL")) {
		}
		else if (fieldType.equals("FieldType:Name")) {
		}
		else if (fieldType.equals("FieldType:Attachment")) {
		}	
		else if (fieldType.equals("FieldType:Design:Rich")) {
			String richText = request.getParameter("richText");
			if (richText != null && !richText.equals("")) {
			    listField.setMetaData("richText", richText);
			}
		}
		else if (fieldType.equals("FieldType:Design:Header")) {
			//We don't do anything here		
		}							

		// register new field definition
		if (action.equals("configFieldAdd")) {
		    // Registration applies only to adds. The name must be non-empty, use only letters,
		    // digits and underscores, and be unused in this locale. Each failure sets an error,
		    // returns to the type details page and echoes the field and the action back.
		    if (fieldName != null && !fieldName.equals("")) {
			    if (!isAcceptableUniqueName(fieldName, false)) {            
					// this field is invalid
					error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.AcceptableFieldTextOnly", request.getLocale())); 
					error.setAlternateView("FieldsSelectTypeDetails");
					request.setAttribute("fieldType", fieldType);
					request.setAttribute("fieldDef", listField);
					request.setAttribute("actionToUse", action);			    		
			    }
			    else if (isUniqueFieldName(request.getLocale(), list, fieldName)) {           
					// On success the field joins the model. The first field of the list becomes
					// the search field, and the field goes into the left layout column.
					list.getListModel().addField(fieldGUID, listField);
					//Ensure that there is always a valid search field configured
					if (list.getListModel().getFieldCount() == 1)
					    list.getListModel().setSearchFieldGUID(fieldGUID);
					
					// Make sure the new field is added to the default layout
					list.getListLayout().addField(fieldGUID, ListLayout.LAYOUT_LEFT);

					//Make sure the new field is configured for all the shared views
					ListViewOrganizer views = list.getListViews();
					// Every shared view gets the new field hidden, so existing views keep the
					// columns they show.
					int imax = views.getSharedViewCount();
					for (int i=0;i<imax;i++) {
					  	ListView view = views.getSharedViewAtPosition(i);
						view.addField(fieldGUID, false);
					}
			    }
			    else {
    				// this field already exists
	    			error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.FieldAlreadyExists2", request.getLocale()));      
		    		error.setAlternateView("FieldsSelectTypeDetails");
			    	request.setAttribute("fieldType", fieldType);   
                    request.setAttribute("fieldDef", listField);
                    request.setAttribute("actionToUse", action);					        
			    }
		    }
		    else {
				// fieldname is required	
				error.setError(getPortletConfig().getContext().getText("nls.List", "list.warn.PleaseSpecifiyAFieldName", request.getLocale()));
				error.setAlternateView("FieldsSelectTypeDetails");
				request.setAttribute("fieldType", fieldType); 
				request.setAttribute("fieldDef", listField);							
                request.setAttribute("actionToUse", action);									    
		    }
		}
	}

	/**
	 * Compares names exactly in the given locale, case included. Fields without a name in that
	 * locale never conflict, and the scan stops at the first match.
	 */
	private boolean isUniqueFieldName(Locale locale, ListDef list, String fieldName) {
		boolean unique = true;

		Enumeration en = list.getListModel().getFieldGUIDs();
		while (unique && en.hasMoreElements()) {
			String fuid = (String) en.nextElement();
			ListField field = list.getListModel().getField(fuid);
			if (field != null) {
			   String fname = field.getName(locale);
			   if (fname != null)
			      unique = !fname.equals(fieldName);
			}
		}
		return unique;
	}		
	  

	/**
	 * Removes the three session attributes that carry a view being created or updated between
	 * configuration requests.
	 */
	private void doConfigureClearAttributes(PortletSession session) {
		session.removeAttribute("configTempView");
		session.removeAttribute("configSelectedViewPosition");	
		session.removeAttribute("configType");			
	}
	
	/**
	 * Saves the current <code>ListDef</code> based on the users role.
	 * If the list is not provisioned and the runtime environment is Portal,
	 * the list is created in the repository, its role groups are created,
	 * the current user is added as manager and the list GUID is stored
	 * in the portlet data. Otherwise, only the list definition data will be saved.
	 *
	 */	
	private boolean saveListBasedOnRole(PortletRequest request) {
		
		// success starts true, so in the non-provisioning branch a non-manager skips the shared
		// save, and the per-user save alone decides the result.
		boolean success =true;
		ListDef list = (ListDef)request.getPortletSession().getAttribute("list");

		String env = 
			(String)((HttpServletRequest)request).getSession().getAttribute("runtimeEnvironment");
		
		
		// ListText prefixes the GUID of a newly provisioned list; an absent or empty setting falls
		// back to list.
		String listText = getSettingParameter(request, "ListText"); 
		if (listText == null || listText.length() < 1) {
			// set to meaningful values (i.e. not null), if listText is not present
			listText = "list";
		}
		
		// If the list has not been provisioned and we are in 
		// the Portal environment, then attempt to provision a 
		// list portlet (i.e, add role groups for the list, add role 
		// group members and store the list PAC GUID identifier, save
		// the list).
		if (env.equalsIgnoreCase("Portal") && !list.isProvisioned()) {

			// The new GUID is set on the model before createList. The same value names the role
			// groups and is stored as PortalId below, e.g. ListText list gives list_ followed by a
			// generated id.
			String guid = createAcceptableNameGuid (listText );
			list.getListModel().setListGUID(guid);
			
			if (isDebug(request)) {
				debug(request,
					  "ListPortlet.saveListBasedOnRole",
					  "New list detected, attempting to create it with GUID: " + guid);
			}			

			try {
				
				// Determine if the access manager should be used 
				String listDisableAccessManagerStr = (String) request.getPortletSession().getAttribute("listDisableAccessManager");
				// The access manager sets roles on the list's PCM project; the file repository keeps no projects.
				boolean listDisableAccessManager = listDisableAccessManagerStr != null && listDisableAccessManagerStr.equalsIgnoreCase("true")
						|| ((String) request.getPortletSession().getAttribute("listRepository")).toUpperCase().startsWith("F");
				
				if (isDebug(request)) { // Debug log
					debug(request, "ListPortlet.saveListBasedOnRole", "listDisableAccessManager: " + listDisableAccessManager);
				}					
			
				// No access manager is passed when the setting disables it or when the file
				// repository is configured; otherwise a new ListAccessManagerImpl is used.
				ListAccessManager listAccessManager = listDisableAccessManager ? null : new ListAccessManagerImpl();
				if (isDebug(request)) {
					debug(request, "ListPortlet.saveListBasedOnRole", "listAccessManager: " + listAccessManager);
				}								
				ListRepository listRepository = createListRepository (request, listAccessManager);

				// 1.Make sure the current list data is saved
				Locale nameLocale = request.getLocale();
				// The request locale may be null; the JVM default locale then selects the list
				// name passed to the role group creation.
				if (nameLocale == null) {
					nameLocale = Locale.getDefault();
				}
				
				// Get the displayName of the list before the list (db) instance is created 
				String listName = list.getListModel().getListName(nameLocale);
				
				// createList returns the stored list, which replaces the local reference. A null
				// result is turned into an exception so the catch below reports failure.
				list = listRepository.createList(list);
				
				if (list == null) {
					// creating the list was unsuccessful.
					throw (new IllegalArgumentException());
				}				
				
				if (isDebug(request)) { 
					debug(request,
						  "ListPortlet.saveListBasedOnRole",
						  "Creation of list successful: " + success);
				}
				// success is still true here, since only an exception ends this path early.
				if (success) {
					
					// storing the list was successful 
					// Update the session instance
					request.getPortletSession().setAttribute("list", list);

					// 2.Create list PAC manager helper class
			        	ListPortletPACManager listPortletPACManager = new ListPortletPACManager (guid);

			        	if (isDebug(request)) { 
				        	debug(request,
				        		  "ListPortlet.saveListBasedOnRole", 
				        		  "Using List.Text value='" + listText + "'");
			        	}
			        	
			        	// 3.Create role groups for the list
					success = listPortletPACManager.createRoleGroups (
							ListPortletPACManager.getActor(request),
							 listName, guid, listRepository);
										
					if (isDebug(request)) { 
						debug(request,
							  "ListPortlet.saveListBasedOnRole",
							  "Execution of listPortletPACManager.createRoles: " + success);
					}

					// The manager-assignment and PortalId steps run only if the role groups were
					// created.
					if (success) { 
						// 4.If the List Role Group Creation was successful,
						// Add the current caller principal to the List Manager role.
						if (isDebug(request)) {
							debug(request,
								  "ListPortlet.saveListBasedOnRole",
								  "Executing listPortletPACManager.addCallerAsManager ...");
						}
						try {

							// now update the list's role group based on the saved role groups
							String listRoleGroup = listPortletPACManager.getListRoleGroup(ListDef.ROLE_MANAGER, listRepository);
							 
							// The current user joins the manager group. If anything here throws,
							// success keeps the value from createRoleGroups and the list's role
							// groups may not be refreshed.
							success = listPortletPACManager.addCurrentUserToGroup (
								ListPortletPACManager.getActor(request), listRoleGroup);
							// always update the list instance with group principals from
							// repository
							list.setListRoles(listRepository.getListRoleGroup(guid));
						}
						catch (Throwable t) {
							t.printStackTrace();
						}
						if (isDebug(request)) {
							debug(request,
								  "ListPortlet.saveListBasedOnRole", 
								  "Execution of listPortletPACManager.addCallerAsManager: " + success);
						}
						
						// 5. If the caller was successfully added, save the provisioned
						// PAC PortalId attribute value (GUID) to the persistent storage
						// so this instance of List will be found again on the next invocation. 
						// Also update the ListDef to be marked provisioned.
                        
						if (success) { 
							// Storing the GUID as PortalId lets initializeListPortlet find the
							// list next time. A storage failure leaves the list unprovisioned and
							// returns false.
							try { 
								request.getData().setAttribute("PortalId", guid);
								request.getData().store();
							}
							catch (Exception e) {
								success = false;
							}
							if (isDebug(request)) { 
								debug(request,
									  "ListPortlet.saveListBasedOnRole",
									  "Saving GUID to portlet data successful: " + success);
							}							
							if (success) { 
								// mark this list to be provisioned now
								list.setProvisioned(true);
							}

						}
					}
				}
			} catch (Exception e) {
				// List creation failed.
				e.printStackTrace();
				// Any exception, including a null createList result, makes the whole provisioning
				// report false; the steps already done are not undone.
				success = false;

			}
		} else {

			// Covers provisioned lists and any list outside Portal. A manager saves the shared
			// definition first, and then, if that worked, the per-user copy is saved, e.g. an
			// author only runs saveListForUser, while a manager whose shared save fails skips it.
			Integer role = (Integer) request.getPortletSession().getAttribute("listRole");
			if (role!=null && role.intValue() == ListDef.ROLE_MANAGER) {
				success = saveList(request);
				if (isDebug(request)) { // Debug log
					debug(request, "ListPortlet.saveListBasedOnRole", 
							"Successfully saved shared list: "+success);
				}
			}

			if (success) {

				success = saveListForUser(request);

				if (isDebug(request)) { // Debug log
						debug(request, "ListPortlet.saveListBasedOnRole", 
								"Successfully saved private list: "+success);
				}
			}			
		}
		

		return success;
	}
	
    /**
     * Checks if the <code>PortletSession</code> contains a list (i.e. there
     * was a call to <code>initializeListPortlet()</code>).
     *
     * @param	request	the current <code>PortletRequest</code>
     * @return	true if the <code>PortletSession</code> contains a list, false otherwise  
     */
    private boolean containsList(PortletRequest request) {
    	// True once initializeListPortlet has stored a list in the session; its empty fallback
    	// list counts too.
    	return (request.getPortletSession().getAttribute("list") != null);
	}
	
    /**
     * Initializes the list portlet without a specific list GUID.
     *
     * @param	request	the current <code>PortletRequest</code>
     * @return	true if the initialization was successful, otherwise false
	 */   		
	private boolean initializeListPortlet(PortletRequest request) {
		// No explicit GUID is given, so initialization looks for one in the portlet data.
		return initializeListPortlet (request, null);
	}
	


    // Roles used below: -1 unauthorized, 0 reader, 1 author, 2 editor, 3 manager.

    private boolean initializeListPortlet(PortletRequest request, String listGUID) {

        if (isDebug(request)) {
            debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("Called with list GUID: ").append(listGUID).toString());
        }

        ListDef list = null;

        boolean success = true;

        PortletSession session = request.getPortletSession();

        request.getLocale();

        // Clears every attribute this method sets, so none of the previous list's role, author,
        // image folder or cache survives into the new state.
        session.removeAttribute("list");
        session.removeAttribute("listRole");
        session.removeAttribute("authorID");
        session.removeAttribute("imgDir");
        session.removeAttribute("itemCache");

        // Starts at ROLE_NONE; only the steps below can raise it.
        int listRole = ListDef.ROLE_NONE;

        // Read the list GUIDs stored in the portlet data

        String id_lwp = (String) request.getData().getAttribute("BcId");
        // BcId decides the runtime: present means Workplace, absent means Portal. establishRole
        // and getListRepositoryType branch on the runtimeEnvironment attribute stored next.
        String id_wps = (String) request.getData().getAttribute("PortalId");

        ((HttpServletRequest) request).getSession().setAttribute("runtimeEnvironment", (id_lwp != null ? "Workplace" : "Portal"));

        if (isDebug(request)) {
            debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("List GUID retreived from portlet data BCID: ").append(id_lwp).toString());
        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("List GUID retreived from portlet data PORTALID: ").append(id_wps).toString());
        }

        try {

            ListRepository listRepository = createListRepository(request);

            // An explicit GUID is loaded without checking that it exists. A user without a role
            // gets no list here and ends up with the template fallback below.
            if (listGUID != null) { // If a GUID was passed in we must attempt to load
                // the list. Assume its an already created list.
                listRole = establishRole(request, listRepository, listGUID);
                if (listRole == ListDef.ROLE_NONE) {
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.initializeListPortlet", "User not authorized to use list portlet.");
                    }
                } else {
                    // Managers load the list without a locale restriction; other roles load it
                    // limited to the request locale.
                    list = listRole == ListDef.ROLE_MANAGER ? listRepository.loadList(listGUID, new ListUser(getPortletUser(request))) : listRepository.loadList(listGUID, new ListUser(getPortletUser(request)), new Locale[] { request.getLocale() });
                    if (list != null) {
                        list.setProvisioned(true);
                    }
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("Successfully loaded list from repository: ").append(list).toString());
                    }
                }
            }

            else { // Otherwise lets check the portlet data to see if a GUID is stored there

                // Example: with BcId X and PortalId Y the list X is used; with only PortalId Y, Y
                // is used.
                if (id_lwp != null || id_wps != null) {

                    // The BCID wins if both are set

                    listGUID = id_lwp == null ? id_wps : id_lwp;

                    if (isDebug(request)) {
                        debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("List GUID retreived from portlet data: ").append(listGUID).toString());
                    }

                    // A stored GUID with no list in the repository, or a user without a role,
                    // leaves list null and leads to the template below.
                    boolean exists = listRepository.listExists(listGUID);

                    if (exists) {

                        // make sure the user may use it

                        listRole = establishRole(request, listRepository, listGUID);

                        if (listRole == ListDef.ROLE_NONE) {
                            if (isDebug(request)) {
                                debug(request, "ListPortlet.initializeListPortlet", "User not authorized to use list portlet.");
                            }
                        }

                        else {

                            list = listRole == ListDef.ROLE_MANAGER ? listRepository.loadList(listGUID, new ListUser(getPortletUser(request))) : listRepository.loadList(listGUID, new ListUser(getPortletUser(request)), new Locale[] { request.getLocale() });

                            if (list != null) {
                                list.setProvisioned(true);
                            }

                            if (isDebug(request)) {
                                debug(request, "ListPortlet.initializeListPortlet", new StringBuffer().append("Loaded existing list from repository: ").append(list).toString());
                            }

                        }

                    }

                }

            }

            // If nothing was loaded, create a list from the default template.
            // If neither the BCID nor the PORTALID portlet data field is set,
            // the user manages the new list.

            if (list == null) {

                // A template list is managed by the user only when the portlet data holds neither
                // GUID. A stored but unusable GUID, such as a PortalId naming a deleted list,
                // yields role none.
                listRole = id_lwp == null && id_wps == null ? ListDef.ROLE_MANAGER : ListDef.ROLE_NONE;

                // The template type comes from loadPortletSettings, with List:Blank used when it
                // has not run.
                String listTemplateDefault = (String) session.getAttribute("listTemplateDefault");

                if (listTemplateDefault == null) {
                    listTemplateDefault = "List:Blank";
                }

                // The template gets a fresh GUID and stays unprovisioned until saveListBasedOnRole
                // creates it in the repository.
                list = listRepository.instantiateListTemplate(ListUtils.generateGUID(), listTemplateDefault);

                if (list != null) {
                    list.setProvisioned(false);
                }

            }

        }

        catch (Exception e) {
            // Any repository failure discards partial results and falls through to the empty list.
            list = null;
            if (isError(request)) {
                error(request, "ListPortlet.initializeListPortlet", "Unable to load/create list in normal fashion.", e);
            }
        }

        // list could still be null at this point if an
        // error occurred that keeps us from loading a template

        if (list == null) {

            // Last resort: an empty ListDef with role none. The session then always holds a list,
            // so containsList stops further initialization attempts in doView.
            list = new ListDef();
            list.setProvisioned(false);

            listRole = ListDef.ROLE_NONE;

            success = false;

            if (isDebug(request)) {
                debug(request, "ListPortlet.initializeListPortlet", "Unable to load/create list in normal fashion so created a completely empty, uninitialized list.");
            }

        }

        session.setAttribute("listRole", new Integer(listRole));

        session.setAttribute("list", list);

        session.setAttribute("authorID", ListPortlet.getAuthorID(request));
        session.setAttribute("imgDir", "/list/images/");

        // Load the list item cache

        ListItemCache itemCache = loadListItemCache(request, list);

        // loadListItemCache never returns null, so the cache attribute is always replaced here.
        if (itemCache != null) {
            request.getPortletSession().setAttribute("itemCache", itemCache);
        }

        // False only when the empty fallback list was used.
        return success;
    }

    /**
     * Replaces the list's contents with a template under the same GUID. Every cached item is
     * deleted from the repository and the cache is emptied, then the template is instantiated and
     * keeps the old provisioned flag. The role is kept unless instantiation fails, which sets it
     * to reader with an empty list.
     */
    private boolean reinitializeListPortlet(PortletRequest request, String listGUID, String templateType) {
        if (isDebug(request)) {
            debug(request, "ListPortlet.reinitializeListPortlet", new StringBuffer().append("Called with list GUID: ").append(listGUID).toString());
        }

        boolean success = true;
        PortletSession session = request.getPortletSession();
        try {
            ListDef l = (ListDef) request.getPortletSession().getAttribute("list");
            ListItemCache cache = (ListItemCache) request.getPortletSession().getAttribute("itemCache");

            // Item deletions are attempted one by one and their results ignored. Any exception
            // ends the loop and is swallowed, leaving the session cache as it was.
            Enumeration en = cache.getAllItems();

            while (en.hasMoreElements()) {
                ListItem item = (ListItem) en.nextElement();
                deleteListItem(request, l, item);
            }
            cache = new ListItemCache();
            request.getPortletSession().setAttribute("itemCache", cache);
        } catch (Exception err) {
        }

        ListDef list = (ListDef) ((HttpServletRequest) request).getSession().getAttribute("list");
        // The provisioned flag is captured before the session list is removed, so a provisioned
        // list stays provisioned under the new template.
        boolean provisioned = list == null ? false : list.isProvisioned();
        list = null;

        session.removeAttribute("list");

        try {
            ListRepository listRepository = createListRepository(request);
            list = listRepository.instantiateListTemplate(listGUID, templateType);
            list.setProvisioned(provisioned);
        } catch (Exception e) {
            list = new ListDef();
            list.setProvisioned(false);
            session.setAttribute("listRole", new Integer(ListDef.ROLE_READER));
            success = false;
            if (isDebug(request)) {
                debug(request, "ListPortlet.reinitializeListPortlet", "Unable to create list in normal fashion so created a completely empty, uninitialized list.");
            }
        }
        session.setAttribute("list", list);
        return success;
    }

    /**
     * Returns the highest role, from -1 to 3, that the user holds for the list. In Workplace it is
     * derived from access-control capabilities, elsewhere from membership in the list's role
     * groups.
     */
    private int establishRole(PortletRequest request, ListRepository listRepository, String listGUID) {

        int role = ListDef.ROLE_NONE;

        // The runtime environment is either Portal or Workplace

        String env = (String) ((HttpServletRequest) request).getSession().getAttribute("runtimeEnvironment");

        if (isDebug(request)) {
            debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolving role for list type: ").append(env).toString());
        }

        if (env != null && env.equalsIgnoreCase("Workplace")) {

            if (isDebug(request)) {
                debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolving role the workplace way: ").append(role).toString());
            }

            // A null access-control object leaves the role at none.
            ListAccessControl lac = ListAccessControlFactory.create(null, listGUID, null);

            if (lac != null) {
                boolean canAddItem = lac.canAddItem();
                boolean canEditAllItems = lac.canEditAllItems();
                boolean canEditSharedView = lac.canEditView(true);
                boolean canEditPrivateView = lac.canEditView(false);
                boolean canReadAllItems = lac.canReadAllItems();

                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canAddItem: ").append(canAddItem).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canEditAllItems: ").append(canEditAllItems).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canAddItem: ").append(canAddItem).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canEditPrivateView: ").append(canEditPrivateView).toString());
                }
                if (isDebug(request)) {
                    debug(request, "ListPortlet.establishRole", new StringBuffer().append("canReadAllItems: ").append(canReadAllItems).toString());
                }

                // Capabilities are checked from strongest to weakest: editing shared views means
                // manager; editing private views means editor if all items can be edited, else
                // author; reading all items means reader; otherwise none. E.g. private-view
                // editing without editing all items gives author (1).
                role = (canEditSharedView ? ListDef.ROLE_MANAGER : (canEditPrivateView ? (canEditAllItems ? ListDef.ROLE_EDITOR : ListDef.ROLE_AUTHOR) : (canReadAllItems ? ListDef.ROLE_READER : ListDef.ROLE_NONE)));

            }

        } else {

            // Now lets use the role group associated with this
            // list to determin a users "role" for this instance

            if (isDebug(request)) {
                debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolving role the non-workplace way: ").append(role).toString());
            }

            try {

                // The repository maps Integer role values to group names; a missing entry means no
                // group for that role.
                Hashtable roles = listRepository.getListRoleGroup(listGUID);

                String groupManager = (String) roles.get(new Integer(ListDef.ROLE_MANAGER));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupManager: '").append(groupManager).append("'").toString());
                }
                String groupEditor = (String) roles.get(new Integer(ListDef.ROLE_EDITOR));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupEditor: '").append(groupEditor).append("'").toString());
                }
                String groupAuthor = (String) roles.get(new Integer(ListDef.ROLE_AUTHOR));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupAuthor: '").append(groupAuthor).append("'").toString());
                }
                String groupReader = (String) roles.get(new Integer(ListDef.ROLE_READER));
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groupReader: '").append(groupReader).append("'").toString());
                }

                // Each group the user belongs to can raise the role, and Math.max keeps the
                // highest, e.g. membership in the reader and editor groups gives 2. A group named
                // like several roles counts only as the first match in manager, editor, author,
                // reader order.
                List groups = getPortletUser(request).getGroups();
                if (isDebug(request)) {
                    debug(request, "establishRole", new StringBuffer().append("groups.size(): ").append(groups.size()).toString());
                }
                Iterator it = groups.iterator();

                while (it.hasNext()) {
                    Group group = (Group) it.next();
                    String groupName = group.getName();
                    if (isDebug(request)) {
                        debug(request, "establishRole", new StringBuffer().append("groupName: '").append(groupName).append("'").toString());
                    }

                    if (groupName != null) {

                        if (groupManager != null && groupName.equals(groupManager)) {
                            role = Math.max(role, ListDef.ROLE_MANAGER);
                        } else {

                            if (groupEditor != null && groupName.equals(groupEditor)) {
                                role = Math.max(role, ListDef.ROLE_EDITOR);
                            } else {

                                if (groupAuthor != null && groupName.equals(groupAuthor)) {
                                    role = Math.max(role, ListDef.ROLE_AUTHOR);
                                } else {

                                    if (groupReader != null && groupName.equals(groupReader)) {
                                        role = Math.max(role, ListDef.ROLE_READER);
                                    }

                                }

                            }

                        }

                    }

                }

            }

            catch (Exception e) {
                // A failure keeps whatever role was reached before it, e.g. none if the role
                // groups could not be read.
                if (isError(request)) {
                    error(request, "ListPortlet.establishRole", "Unable to resolve role.", e);
                }
                e.printStackTrace();
            }

        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.establishRole", new StringBuffer().append("Resolved to: ").append(role).toString());
        }

        return role;

    }

    /**
     * Writes the shared list definition after stamping its modification date. A list without a
     * GUID is stamped but not saved, and the method returns false.
     */
    private boolean saveList(PortletRequest request) {
        if (isDebug(request)) {
            debug(request, "ListPortlet.saveList", "Called.");
        }
        boolean success = false;
        try {
            ListDef list = (ListDef) request.getPortletSession().getAttribute("list");
            if (list != null) {
                String listGUID = list.getListModel().getListGUID();
                list.getListModel().setModificationDate(new Date().getTime());
                if (listGUID != null) {
                    ListRepository listRepository = createListRepository(request);

                    success = listRepository.saveList(list);

                    if (isDebug(request)) {
                        debug(request, "ListPortlet.saveList", new StringBuffer().append("Success: ").append(success).toString());
                    }

                    if (success) {
                        // With the session debug flag on, a successful save also writes the list
                        // as template.xml, encoded in UTF-8, into the root folder of the list's
                        // project.
                        if (isListDebugOn(request)) {

                            String templateXML = listRepository.convertListIntoTemplateXML(list);

                            String repositoryType = getListRepositoryType(request);

                            ResourceDescriptor descriptor = new ResourceDescriptor();
                            descriptor.setType(repositoryType);
                            descriptor.setProject(list.getListModel().getListGUID());
                            descriptor.setFolder("/");
                            descriptor.setDocument("template.xml");
                            descriptor.setContent(templateXML.getBytes("UTF-8"));

                            Repository repository = listRepository.getRepository();

                            ResourceResult r = repository.createDocument(descriptor, listRepository.getRepositoryEnvironment());
                            if (isDebug(request)) {
                                debug(request, "ListPortlet.saveList", new StringBuffer().append("Done creating template.xml: ").append(r.isSuccessful()).toString());
                            }
                        }
                    }
                }
            }
        }

        catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.saveList", "Unable to save list.", e);
            }
            success = false;
        }

        return success;

    }

    /**
     * Saves the list for the request user through saveListUser; a list without a GUID is not saved
     * and false is returned.
     */
    private boolean saveListForUser(PortletRequest request) {
        if (isDebug(request)) {
            debug(request, "ListPortlet.saveListForUser", "Called.");
        }
        boolean success = false;
        try {
            ListDef list = (ListDef) request.getPortletSession().getAttribute("list");
            if (list != null) {
                String listGUID = list.getListModel().getListGUID();
                if (listGUID != null) {
                    ListRepository listRepository = createListRepository(request);
                    success = listRepository.saveListUser(list, new ListUser(getPortletUser(request)));
                    if (isDebug(request)) {
                        debug(request, "ListPortlet.saveListForUser", new StringBuffer().append("Success: ").append(success).toString());
                    }
                }
            }
        }

        catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.saveList", "Unable to save list for user.", e);
            }
            success = false;
        }

        return success;

    }

    /**
     * Stamps the modification time before the update; any exception is logged and reported as
     * false.
     */
    private boolean saveListItem(PortletRequest request, ListDef list, ListItem item) {
        boolean success = false;
        try {
            ListRepository listRepository = createListRepository(request);
            item.setModifyDate(new Date().getTime());
            success = listRepository.updateListItem(list, item, request.getLocale());
        } catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.saveListItem", "Unable to save list item.", e);
            }
            success = false;
        }

        if (isDebug(request)) {
            debug(request, "ListPortlet.saveListItem", new StringBuffer().append("Item, Success: ").append(item.getGUID()).append(", ").append(success).toString());
        }

        return success;
    }

    /**
     * Returns the repository's own result; an exception is logged and returned as false.
     */
    private boolean deleteListItem(PortletRequest request, ListDef list, ListItem item) {
        boolean success = false;
        try {
            ListRepository listRepository = createListRepository(request);
            return listRepository.deleteListItem(list, item);
        } catch (Exception e) {
            if (isError(request)) {
                error(request, "ListPortlet.deleteListItem", "Unable to delete list item.", e);
            }
            success = false;

            if (isDebug(request)) {
                debug(request, "ListPortlet.deleteListItem", new StringBuffer().append("Item, Success: ").append(item.getGUID()).append(", ").append(success).toString());
            }

            return success;
        }
    }

    /**
     * Always returns a cache: when loading fails or yields null, an empty ListItemCache comes
     * back, so callers cannot tell an empty list from a failure.
     */
    private ListItemCache loadListItemCache(PortletRequest request, ListDef list) {
        ListItemCache itemCache = null;
        try {
            ListRepository listRepository = createListRepository(request);
            itemCache = listRepository.loadListItems(list);
        } catch (Exception e) {
            itemCache = null;
            if (isError(request)) {
                error(request, "ListPortlet.loadListItemCache", "Unable to load list item cache.", e);
            }
        }
        boolean success = itemCache != null;

        if (isDebug(request)) {
            debug(request, "ListPortlet.loadListItemCache", new StringBuffer().append("Success: ").append(success).toString());
        }
        return itemCache == null ? new ListItemCache() : itemCache;
    }

    /**
     * Index 0 and index 1 both receive each list's project identifier; a failure returns two empty
     * vectors.
     */
    private Vector[] retrieveProjectList(PortletRequest request) {
        Vector[] results = new Vector[2];
        results[0] = new Vector();
        results[1] = new Vector();
        try {
            ListRepository listRepository = createListRepository(request);
            Enumeration lists = listRepository.listLists();
            while (lists != null && lists.hasMoreElements()) {
                ResourceDescriptor list = (ResourceDescriptor) lists.nextElement();
                results[0].addElement(list.getProject());
                results[1].addElement(list.getProject());
            }
        } catch (Exception e) {
            results[0] = new Vector();
            results[1] = new Vector();
        }
        return results;
    }

    // Creates a list repository without an access manager.
    private ListRepository createListRepository(PortletRequest request) throws RepositoryException {
        // Callers use this form everywhere except provisioning in saveListBasedOnRole, which
        // passes an access manager.
        return createListRepository(request, null);
    }
    

    // MEMBERS
    
    // List Repository configuration parameters

    private ListRepository createListRepository(PortletRequest req, ListAccessManager accessManager) throws RepositoryException {

        // Builds a repository stack from the session settings on each call. A context names the
        // file or PCM classes, and the factories create an environment and a repository from it.
        // The ListRepository comes from the optional properties bundle or, failing that, from the
        // constructor below.
        String repositoryType = getListRepositoryType(req);

        RepositoryContext context = createRepositoryContext(req);
        PortletRepositoryLogger logger = new PortletRepositoryLogger(getPortletLog());
        RepositoryEnvironment environment = RepositoryEnvironmentFactory.createEnvironment(context, logger);
        Repository repository = RepositoryFactory.createRepository(context, logger);
        ListRepository listRepository = null;

        // Check if there is a Portlet Settings property to load from a custom properties bundle
        String listRepositoryProperties = (String) req.getPortletSession().getAttribute("listRepositoryProperties");
        // When a properties bundle is configured, the access manager argument is not passed to
        // newInstance. A bundle that fails to load is logged, and the constructor below is used.
        if (listRepositoryProperties != null) {
            try {
                ResourceBundle resourceBundle = ResourceBundle.getBundle(listRepositoryProperties);
                listRepository = ListRepository.newInstance(repository, environment, repositoryType, resourceBundle);
            } catch (Exception e) {
                e.printStackTrace();
                if (isError(req)) {
                    error(req, "ListPortlet.createListRepository", "Exception loading list repository from properties", e);
                }
            }
        } 

        if (listRepository == null) {
            listRepository = new ListRepository(repository, environment, new ListSerializer(), accessManager, repositoryType);
        }

        return listRepository;
    }
    
    private RepositoryContext createRepositoryContext(PortletRequest req) {

        // Initialize repository class by list repository type
        String classRep = null;
        String classEnv = null;
        String listRepository = (String) ((HttpServletRequest) req).getSession().getAttribute("listRepository");
        // Requires the listRepository session attribute set by loadPortletSettings. FILE selects
        // the file classes; anything else selects the PCM classes.
        if (listRepository.toUpperCase().startsWith("F")) {
            classRep = CLASS_REPOSITORY_FILE;
            classEnv = CLASS_ENVIRONMENT_FILE;
        } else {
            classRep = CLASS_REPOSITORY_PCM;
            classEnv = CLASS_ENVIRONMENT_PCM;
        }

        // Repository filestore directory
        String listRepositoryFilestore = (String) ((HttpServletRequest) req).getSession().getAttribute("listRepositoryFilestore");	
  	    // Without a filestore value in the session, the same built-in default directory as in
  	    // loadPortletSettings is used.
  	    if (listRepositoryFilestore == null)
		    listRepositoryFilestore = "c:\\temp\\lists";
  	    
  	    // Create Repository Properties
  	    RepositoryContext repositoryContext = new RepositoryContext();
  	    repositoryContext.setRepositoryClass(classRep);
  	    repositoryContext.setRepositoryEnvironmentClass(classEnv);
        // The context carries the filestore directory, a local flag, the current request and this
        // portlet's config.
        repositoryContext.setAttribute("Context:Directory", listRepositoryFilestore);
        repositoryContext.setAttribute("Context:Local", new Boolean(true));
        repositoryContext.setAttribute("Context:PortletRequest", req);
        repositoryContext.setAttribute("Context:PortletConfig", this.getPortletConfig());
        
		return repositoryContext;
    }

    /**
     * The request user is cast to the user type whose getGroups establishRole reads.
     */
    private com.ibm.wps.puma.User getPortletUser(PortletRequest req) {
		return (com.ibm.wps.puma.User) req.getUser();
    } 

    /**
     * Finds the first unused default name for a field type. It collects the names already used in
     * the request locale, fills the type's template with 0, 1, 2 up to 998 and takes the first
     * result not in use, e.g. with Text0 and Text1 taken and template Text{0} it returns Text2.
     */
    private String generateFieldDefaultName(ListModel listModel, String fieldType, PortletRequest req) {
        
        Hashtable hash = new Hashtable();
        Enumeration en = listModel.getFieldGUIDs();
        while (en.hasMoreElements()) {
			String fuid = (String) en.nextElement();
			ListField field = listModel.getField(fuid);
			String fname = field.getName(req.getLocale());
			if (fname != null)
				hash.put(fname, fname);
        }
    
        String theName = null;
		String temp = (String) ListPortlet.fieldNameTemplates.get(fieldType);
		String template = getPortletConfig().getContext().getText("nls.List", (temp != null) ? temp : "", req.getLocale());

		for ( int i=0; theName==null && i < 999; i++ ) {
			String s = ListPortlet.replaceParamNLSString(template, i+"");
			if ( hash.get(s) == null )
				theName = s;
		}
        
        // Characters other than letters, digits and underscores are stripped from the result, e.g.
        // Date 2 becomes Date2.
        return removeNonAlphaNumbericAndUnderscores(theName);
    } 

    private String removeNonAlphaNumbericAndUnderscores(String text) {

        StringBuffer result = new StringBuffer("");
        int imax = text.length();
        for (int i = 0; i < imax; i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || (c == '_')) {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Lookup order, first non-null wins: servlet init parameter, context init parameter, context
     * attribute, portlet settings, application settings, portlet data. The first step relies on
     * the portlet config also being a ServletConfig.
     */
    private String getSettingParameter(PortletRequest req, String attribute) {

        String value = ((ServletConfig) getPortletConfig()).getInitParameter(attribute);
        if (value == null) { 
            value = getPortletConfig().getContext().getInitParameter(attribute);
        }
        if (value == null) {
            value = (String) getPortletConfig().getContext().getAttribute(attribute);
        }
        if (value == null) {
            value = req.getPortletSettings().getAttribute(attribute);
        }
        if (value == null) {
            value = req.getPortletSettings().getApplicationSettings().getAttribute(attribute);
        }
        if (value == null) {
            value = (String) req.getData().getAttribute(attribute);
        }
        return value;
    }

    private void loadPortletSettings(PortletRequest req) {


        // "List Default Template" parameter
        PortletSession session = req.getPortletSession();
        // Runs once per session because initSettings marks it done, so later setting changes take
        // effect only in a new session.
        if (session.getAttribute("initSettings") == null) {

            String listTemplateDefault = getSettingParameter(req, "ListTemplateDefault");
            String s = (listTemplateDefault == null) ? "List:Blank" : listTemplateDefault;
            session.setAttribute("listTemplateDefault", s);
            if (isDebug(req)) { 
                debug(req, "ListPortlet.loadPortletSettings", "listTemplateDefault = " + s);
            }

            // "List Selected Template" parameter
            s = (listTemplateDefault == null) ? "List:Blank" : listTemplateDefault;
	        session.setAttribute("listTemplateSelected", s);
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listTemplateSelected = " + s);
            }

		  	// "ListDebug" parameter
            String listDebug = getSettingParameter(req, "ListDebug");
            // Values starting with T in any case count as true, e.g. true or T; anything else,
            // including an absent setting, is stored as FALSE.
            s = ((listDebug != null) && listDebug.toUpperCase().startsWith("T")) ? "TRUE" : "FALSE";
            session.setAttribute("listDebug", s);
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listDebug = " + s);
            }

            // "ListRepository" parameter
            String listRepository = getSettingParameter(req, "ListRepository");
            // Only values starting with F select the file repository; an absent or any other value
            // selects PCM.
            s = ((listRepository != null) && listRepository.toUpperCase().startsWith("F")) ? "FILE" : "PCM";        
  	        session.setAttribute("listRepository", s);
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listRepository = " + s);
            }

            // "ListRepositoryType" parameter
            String listRepositoryType = getSettingParameter(req, "ListRepositoryType");
            // Stored only when set, so that getListRepositoryType can derive the type from the
            // runtime later.
            if (listRepositoryType != null) {
  	            session.setAttribute("listRepositoryType", listRepositoryType);
            }
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listRepositoryType = " + listRepositoryType);
            }            

            // "ListRepositoryFilestore" parameter
            String listRepositoryFilestore = getSettingParameter(req, "ListRepositoryFilestore");
            s = ((listRepositoryFilestore == null)) ? "c:\\temp\\lists" : listRepositoryFilestore;
  	        session.setAttribute("listRepositoryFilestore", s);
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listRepositoryFilestore = " + s);
            }

            // "ListRepositoryProperties" parameter
            String listRepositoryProperties = getSettingParameter(req, "ListRepositoryProperties");
            s = (listRepositoryProperties == null) ? DEFAULT_LIST_REPOSITORY_PROPERTIES : listRepositoryProperties;
            if (s != null) {
                session.setAttribute("listRepositoryProperties", s);
            }
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listRepositoryProperties = " + s);
            }            

            // "ListDisableAccessManager" parameter
            String listDisableAccessManager = getSettingParameter(req, "ListDisableAccessManager");
            s = (listDisableAccessManager == null) ? "false" : listDisableAccessManager;
            if (s != null) {
                session.setAttribute("listDisableAccessManager", s);
            }
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listDisableAccessManager = " + s);
            }            
            
            // "ListDisplayGUID" parameter
            String listDisplayGuid = getSettingParameter(req, "ListDisplayGUID");
            s = (listDisplayGuid != null && listDisplayGuid.toUpperCase().startsWith("T")) ? "true" : "false";
            if (s != null) {
                session.setAttribute("listDisplayGuid", s);
            }
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listDisplayGuid = " + s);
            }

            // inEditMode starts as true, which shows the normal view; initSettings is set last.
            session.setAttribute("inEditMode", "true");
  	        session.setAttribute("initSettings", "true");
        }
    }

    /**
     * A request parameter wins and is saved in the session; without one, the saved value is
     * returned, so page state survives requests that carry no parameter.
     */
    private String getViewState(String viewType, PortletRequest req) {

        String viewState = req.getParameter(viewType);
        if (viewState != null) {
            req.getPortletSession().setAttribute(viewType, viewState);
        } else{
            viewState = (String) req.getPortletSession().getAttribute(viewType);
        }
        return viewState;
    }

    /**
     * Same sticky lookup as getViewState, used for values such as itemPositionInCache and
     * fieldType.
     */
    private String getViewParameter(String param, PortletRequest req) {
		String value = req.getParameter(param);
        if (value != null) {
            req.getPortletSession().setAttribute(param, value);
        } else {
            value = (String) req.getPortletSession().getAttribute(param);
        }
        return value;
    }

    /**
     * Debug output is on when the portlet log allows it or when the session listDebug flag is set.
     */
    private boolean isDebug(PortletRequest req) {
		return getPortletLog().isDebugEnabled() || isListDebugOn(req);
    }

    /**
     * A message goes to the portlet log when its debug level is on and to standard output when the
     * list debug flag is on, each prefixed with the method name and user ID.
     */
    private void debug(PortletRequest req, String method, String message) {

        // Determine calling user
        String userId = null;
		User user = req.getUser();
		if (user != null) {
    		userId = user.getID();
		}

        // Debug to both WPS and Standard output
        if (getPortletLog().isDebugEnabled()) {
            getPortletLog().debug(method + "(" + userId + "): " + message);
        }
	    if (isListDebugOn(req)) {
            System.out.println(method + "(" + userId + "): " + message);
	    }
    }
	
    /**
     * Error output follows the same rule as isDebug, with the log's error level instead of debug.
     */
    private boolean isError(PortletRequest req) {
		return getPortletLog().isErrorEnabled() || isListDebugOn(req);
    }

    /**
     * The portlet log receives the exception itself; standard output gets only its message, under
     * the same method and user prefix.
     */
    private void error(PortletRequest req, String method, String message, Exception e) {

        // Determine calling user
		String userId = null;
		User user = req.getUser();
		if (user != null) {
			userId = user.getID();
		}
		
        // Error to both WPS and Standard output
		if (getPortletLog().isErrorEnabled()) {
			getPortletLog().error(method + "(" + userId + "): " + message, e);
		}
		if (isListDebugOn(req)) {
			System.out.println("(EXCEPTION) " + method + "(" + userId + "): " + message + " -> " + e.getMessage());
		}
    }

    /**
     * Reads the flag stored by loadPortletSettings, so before the settings are loaded it is always
     * off.
     */
    private boolean isListDebugOn(PortletRequest req) {

        String debug = (String) req.getPortletSession().getAttribute("listDebug");
		return (debug != null) && debug.equalsIgnoreCase("TRUE");
    }

    private Vector createVectorFromArray(String[] array) {
        
        Vector v = new Vector();
        for (int i = 0; i < array.length; i++) {
            v.addElement(array[i]);
        }
        return v;
    }
    
    /**
     * Returns the session-scoped WCL portlet facade, creating it on first use.
     */
    private WclPortletFacade getWclPortletFacade(PortletRequest req) {
  
        // One facade per HTTP session, stored under listFacade and created on first use.
        String wclFacadeScopeId = "listFacade";
        ListWclPortletFacade facade = (ListWclPortletFacade) ((HttpServletRequest)req).getSession().getAttribute(wclFacadeScopeId);
        if (facade == null) {
            facade = new ListWclPortletFacade();
      	    ((HttpServletRequest)req).getSession().setAttribute(wclFacadeScopeId, facade);
        }
        return facade;
    }
    
    /**
     * Returns the multipart elements whose name is the quoted tag.
     */
    private ContentElement[] getMultipartElem(Vector v, String tag) {
        
        // Part names are compared with quotes added to the tag, e.g. ns_field matches a part named
        // "ns_field". All matching parts are returned in the order of the parsed contents; no
        // match gives an empty array, never null.
        String attrib = "\"" + tag + "\"";
        Vector located = new Vector();

        if (v != null) {
            Enumeration en = v.elements();
            while (en.hasMoreElements()) {
                ContentElement elem = (ContentElement) en.nextElement();
                if (elem.getName() != null) {
                    if (attrib.equals(elem.getName())) {
                        located.addElement(elem);
                    }
                }
            }
        }

        ContentElement[] elements = new ContentElement[located.size()];
  	    int imax = elements.length;
        for (int i = 0; i < imax; i++) {
            elements[i] = (ContentElement) located.elementAt(i);
        }
        return elements;
    }
    
    /**
     * Each character must be a letter, digit or underscore, or a space when allowed. The scan
     * stops at the first bad character, and an empty name is accepted.
     */
    private boolean isAcceptableUniqueName(String name, boolean spaceAllowed) {

        boolean acceptable = true;
        int imax = name.length();
        for (int i = 0; acceptable && i < imax; i++) {
            char c = name.charAt(i);
            if (spaceAllowed) {
                acceptable = Character.isLetterOrDigit(c) || (c == '_') || (c == ' ');
            } else {
                acceptable = Character.isLetterOrDigit(c) || (c == '_');
            }															
        }
        return acceptable;
    }

    /**
     * Falls back to the runtime's default type and caches it in the session, so a later change of
     * runtimeEnvironment does not change it.
     */
    private String getListRepositoryType(PortletRequest req) {

   	    String listRepositoryType = (String) ((HttpServletRequest)req).getSession().getAttribute("listRepositoryType");
  	    if (listRepositoryType == null) {

            String env = (String) ((HttpServletRequest)req).getSession().getAttribute("runtimeEnvironment");
            if (env != null && env.equalsIgnoreCase("Workplace")) {
  	            listRepositoryType = "ListLPX_201";
            } else {
  	            listRepositoryType = "List_522";
            }
      	    ((HttpServletRequest)req).getSession().setAttribute("listRepositoryType", listRepositoryType);
  	    }

        return listRepositoryType;
    }

    /**
     * Prefixes a generated list GUID with the text and an underscore; null text throws
     * IllegalArgumentException.
     */
    public static final String createAcceptableNameGuid(String prependText) {

		if (prependText == null)
			throw new IllegalArgumentException();

		return new StringBuffer(prependText).append("_").append(ListUtils.generateListGUID()).toString();
    }

    /**
     * Returns the request user's ID, or null when the request has no user.
     */
    public static final String getAuthorID(PortletRequest req) {
		
        String userId = null;
		User user = req.getUser();
		if (user != null) {
    		userId = user.getID();
		}
		return userId;
    }

	/**
	 * Fills the {0}, {1} and {2} placeholders in order, one occurrence each, e.g. "{0} of {1}"
	 * with 3 and 5 gives "3 of 5".
	 */
	public final static String replaceParamNLSString(String text, String param) {
		return replaceParamNLSStringHelper(text, param, "{0}");
	}
		
	public final static String replaceParamNLSString(String text, String param1, String param2) {
		text = replaceParamNLSStringHelper(text, param1, "{0}");
		return replaceParamNLSStringHelper(text, param2, "{1}");		
	}
		
	public final static String replaceParamNLSString(String text, String param1, String param2, String param3) {
		text = replaceParamNLSStringHelper(text, param1, "{0}");
		text = replaceParamNLSStringHelper(text, param2, "{1}");		
		return replaceParamNLSStringHelper(text, param3, "{2}");		
	}

    /**
     * Replaces the first occurrence of key in text with param.
     */
	private final static String replaceParamNLSStringHelper(String text, String param, String key) {

		// Only the first occurrence of the key is replaced, so a template that repeats {0} keeps
		// the second one; a missing key leaves the text unchanged.
		int index = text.indexOf(key);
		if (index != -1) {
			text = new StringBuffer(text.substring(0, index)).append(param).append(text.substring(index + key.length())).toString();
		}
		return text;
	}
}
