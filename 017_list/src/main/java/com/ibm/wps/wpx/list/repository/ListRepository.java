/*
 * Keeps each list as a repository project named by its list GUID, with the list's model, layout,
 * shared views, roles and items stored as documents in folders of that project, plus per-user
 * private view documents under the private folder. Public methods build ResourceDescriptors from
 * repositoryType, the project GUID and the configured folder and document names, turn ListDef
 * parts into XML through the ListSerializer, and call the Repository to create, read, update or
 * delete them. When the serializer is a ListModelAndLayoutSerializer, model and layout travel as
 * one combined document in create, load and save alike; otherwise they are two documents. Template
 * methods build a ListDef in memory from localized resource strings, and createList then writes it
 * out. Two JDBC queries report a project's stored size and latest modification time over one
 * cached Connection.
 */
package com.ibm.wps.wpx.list.repository;

import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListItem;
import com.ibm.wps.wpx.list.ListItemCache;
import com.ibm.wps.wpx.list.ListItemField;
import com.ibm.wps.wpx.list.ListLayout;
import com.ibm.wps.wpx.list.ListModel;
import com.ibm.wps.wpx.list.ListUtils;
import com.ibm.wps.wpx.list.ListView;
import com.ibm.wps.wpx.list.ListViewOrganizer;
import com.ibm.wps.wpx.list.LocaleString;
import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryLogger;
import com.ibm.wps.wpx.repository.ResourceDescriptor;
import com.ibm.wps.wpx.repository.ResourceResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * ListRepository allows creating and access to lists stored in a Repository.
 * To create ListRepository the method newInstance should be used rather than the constructor.
 * 
 * <code>ListRepository repository = ListRepository.newInstance(repository, environment, "pdm_500", resourceBundle);</code>
 */
public class ListRepository
{
	/* Convenience constants for values */
	public static final String LIST_AGENDA = "List:Agenda";
	/**
	 * Template type keys accepted by instantiateListTemplate, which compares with equals; any
	 * string equal to none of the tested constants, LIST_BLANK included, takes the blank-list
	 * branch at the end.
	 */
	public static final String LIST_ANNOUNCEMENTS = "List:Announcements";
	public static final String LIST_ATTENDANCE = "List:Attendance";
	public static final String LIST_BLANK = "List:Blank";
	public static final String LIST_CUSTOMERCONTACTS = "List:CustomerContacts";
	public static final String LIST_DIRECTIONS = "List:Directions";
	public static final String LIST_EMPLOYEEDIRECTORY = "List:EmployeeDirectory";
	public static final String LIST_FAQS = "List:FAQs";
	public static final String LIST_INVITATION = "List:Invitation";
	public static final String LIST_ISSUES = "List:Issues";
	public static final String LIST_LINKS = "List:Links";
	public static final String LIST_MILESTONES = "List:Milestones";
	public static final String LIST_MINUTES = "List:Minutes";
	public static final String LIST_PROSPECTS = "List:Prospects";
	public static final String LIST_SALESTRACKING = "List:SalesTracking";
	public static final String LIST_SIGNUPSHEET = "List:SignUpSheet";
	public static final String LIST_SURVEY = "List:Survey";
	public static final String LIST_VACATIONS = "List:Vacations";

	/* Available list templates */
	private static final String[] TEMPLATES = {
		LIST_BLANK, LIST_AGENDA, LIST_ANNOUNCEMENTS,
		LIST_ATTENDANCE, LIST_CUSTOMERCONTACTS, LIST_DIRECTIONS,
		LIST_EMPLOYEEDIRECTORY, LIST_FAQS, LIST_INVITATION,
		LIST_ISSUES, LIST_LINKS, LIST_MILESTONES, LIST_MINUTES,
	    LIST_PROSPECTS, LIST_SALESTRACKING, LIST_SIGNUPSHEET,
	    LIST_SURVEY, LIST_VACATIONS
	};


	/**
	 * Default folder names; the constructor replaces each one from the resource bundle only when
	 * its key holds a non-empty value. getFolders collects every distinct one of these names so
	 * createList can create them as folders of a new list project.
	 */
	private String folderShared = "Shared";     // read only folder shared
	private String folderPrivate = "Private";   // read write folder for private items
	private String folderItems = "Items";		 // read/write folder for items
	/**
	 * Receives the plain-text copy of each item, named item GUID plus DOCUMENT_EXT_SEARCHABLE and
	 * tagged with Key:Language and Key:Description attributes; updateListItem writes it and
	 * deleteListItem removes it.
	 */
	private String folderItemsSearchable = "Items-searchable";// read/write folder for information that can be converted to search docs
	/**
	 * Resource bundle keys read through getProperty in the constructor; a missing key or an empty
	 * value leaves the matching field at its default.
	 */
	private static final String FOLDER_SHARED_KEY = "listRepository.folder.shared";
	private static final String FOLDER_PRIVATE_KEY = "listRepository.folder.private";
	private static final String FOLDER_ITEMS_KEY = "listRepository.folder.items";
	private static final String FOLDER_ITEMS_SEARCHABLE_KEY = "listRepository.folder.itemsSearchable";
	/**
	 * Item XML documents are named item GUID plus this suffix in folderItems, for example item
	 * GUID i1 gives i1.xml, while searchable copies use DOCUMENT_EXT_SEARCHABLE and give i1.txt in
	 * folderItemsSearchable. updateListItem and deleteListItem both rely on this naming to find
	 * the same document.
	 */
	private static final String DOCUMENT_EXT = ".xml";
	private static final String DOCUMENT_EXT_SEARCHABLE = ".txt";

	/**
	 * Default document names inside each list project. documentModel and documentLayout are used
	 * only when the serializer is not a ListModelAndLayoutSerializer, and documentModelAndLayout
	 * only when it is; documentViews names both the shared views document and each user's private
	 * views document, which differ only by folder.
	 */
	private String documentModel = "model.xml";
	private String documentLayout = "layout.xml";
	private String documentViews = "views.xml";
	private String documentRoles = "roles.xml";
	private String documentModelAndLayout = "modellayout.xml";  // combined model and layout
	/**
	 * Keys for overriding the document names and, from DOCUMENT_MODEL_FOLDER_KEY on, the folder
	 * each of those documents lives in.
	 */
	private static final String DOCUMENT_MODEL_FILE_KEY = "listRepository.model.file";
	private static final String DOCUMENT_LAYOUT_FILE_KEY = "listRepository.layout.file";
	private static final String DOCUMENT_VIEWS_FILE_KEY = "listRepository.views.file";
	private static final String DOCUMENT_MODEL_AND_LAYOUT_FILE_KEY = "listRepository.modelAndLayout.file";
	private static final String DOCUMENT_ROLES_FILE_KEY = "listRepository.roles.file";
	private static final String DOCUMENT_MODEL_FOLDER_KEY = "listRepository.model.folder";
	private static final String DOCUMENT_LAYOUT_FOLDER_KEY = "listRepository.layout.folder";
	private static final String DOCUMENT_VIEWS_FOLDER_KEY = "listRepository.views.folder";
	private static final String DOCUMENT_MODEL_AND_LAYOUT_FOLDER_KEY = "listRepository.modelAndLayout.folder";
	private static final String DOCUMENT_ROLES_FOLDER_KEY = "listRepository.roles.folder";

	/**
	 * These start from folderShared's default value, copied when the instance fields are
	 * initialized before the constructor body runs, so a bundle that overrides only
	 * FOLDER_SHARED_KEY, say to Common, still leaves the model, layout, views, roles and combined
	 * documents in Shared unless their own folder keys are set too.
	 */
	private String folderModel = folderShared;
	private String folderLayout = folderShared;
	private String folderViews = folderShared;
	private String folderRoles = folderShared;
	private String folderModelAndLayout = folderShared;

	/**
	 * Collaborators fixed at construction. accessMgr may be null, and only setListRoleGroup
	 * consults it; the serializer is used by every read and write of list parts, so those methods
	 * need it non-null.
	 */
	private Repository repository = null;
	private RepositoryEnvironment environment = null;
	private ListSerializer serializer = null;
	private ListAccessManager accessMgr = null;

	/**
	 * Set as the type of every ResourceDescriptor built here; the constructor always overwrites
	 * this default with the type it is given.
	 */
	private String repositoryType = "pdm_500";
	/**
	 * Taken from the repository in the constructor and possibly null; isLogging guards the debug
	 * calls on it.
	 */
	private RepositoryLogger logger = null;
	private ResourceBundle resourceBundle;

	// RESOURCE_BUNDLE should be changed to point to your Resources file
	private String RESOURCE_BUNDLE = "com.ibm.wps.wpx.list.repository.ListRepository";

	// LOCALES array may be modified to support only supported locales		
	private static String [] LOCALES = {
		                           "en", 
								   "ar", 
								   "cs", 
								   "da", 
								   "de", 
								   "el", 
								   "es", 
								   "fi", 
								   "fr", 
								   "hu", 
								   "it", 
								   "iw", 
								   "ja", 
								   "ko", 
								   "nl", 
								   "no", 
								   "pl", 
								   "pt", 
								   "pt_BR", 
								   "ru", 
								   "sv", 
								   "tr", 
								   "zh", 
								   "zh_TW" 	
		                          };

	/**
	 * Built in the constructor from LOCALES, one Locale per entry in the same order, 24 in all;
	 * every overload that takes no locales argument passes this array, so templates, lists and
	 * serialized XML cover all these locales by default.
	 */
	private Locale [] allLocales = null;
	
	
	/**
	 * Charset used both to encode XML into document bytes and to decode document bytes back into
	 * strings, so reads match writes; the UnsupportedEncodingException these conversions declare
	 * is rethrown by each method as a RepositoryException.
	 */
	private static final String XML_ENCODING = "UTF-8";
	
	/**
	 * Creates a new ListRepository instance
	 * @param repository the Repository in which to store list.
	 * @param environment the environment in which to access the Repository.
	 * @param repositoryType a string identifying a RepositoryAdapter type (see Repository doc)
	 * @param resourceBundle the resource bundle naming the serializer and access manager classes.
	 * @return the new ListRepository, or null if it could not be created.
	 */
	public static ListRepository newInstance(Repository repository, RepositoryEnvironment environment, String repositoryType, ResourceBundle resourceBundle)
	{

		        // The logger comes from the repository before any try block, so a null repository
		        // ends this method with a NullPointerException rather than a null result; the
		        // logger itself may be null and every use below checks it.
		        RepositoryLogger logger = repository.getRepositoryLogger();

				ListSerializer listSerializer = null;
                
                // The serializer class name comes from the bundle and is instantiated through its
                // no-argument constructor. A missing key, a null bundle, a class that cannot be
                // loaded or one that is not a ListSerializer all land in the catch, which installs
                // a plain ListSerializer, so listSerializer is never null past this block.
                try {
						String listSerializerClassName = resourceBundle.getString("listRepository.ListSerializer.class");
						if( logger != null && logger.isDebugOn())
						{
								logger.debug("ListRepository", "newInstance", "listSerializerClassName from resource bundle: " + listSerializerClassName );
						}
						listSerializer = (ListSerializer) Class.forName(listSerializerClassName).newInstance();
                } catch ( Exception e )
                {
						// The stack trace is printed whatever the debug setting; the logger
						// records the exception only when debug is on.
						e.printStackTrace();
					
						// Fall back to the default serializer
						listSerializer = new ListSerializer();
						
						if( logger != null && logger.isDebugOn()) {   		
							logger.exception("ListRepository", "newInstance",  "Exception creating serializer.", e );
						}
                }
                
                if( logger != null && logger.isDebugOn() && listSerializer != null)
                {
						logger.debug("ListRepository", "newInstance", "listSerializer.getClass(): " + listSerializer.getClass() );				
                }

		               // The access manager is optional: a missing key is ignored silently, an
		               // empty value leaves it null, and any other failure prints a stack trace
		               // and also leaves it null, in which case setListRoleGroup skips its
		               // permission calls.
		               ListAccessManager listAccessManager = null;
                
                                try {
										String listAccessManagerClass = resourceBundle.getString("listRepository.ListAccessManager.class");
										if ( (listAccessManagerClass != null) && (listAccessManagerClass.length() > 0) ) {
											if( logger != null && logger.isDebugOn())
											{
												logger.debug("ListRepository", "newInstance", "listAccessManagerClassName from resource bundle: " + listAccessManagerClass);
											}
											listAccessManager = (ListAccessManager) Class.forName(listAccessManagerClass).newInstance();
										}
                } catch ( MissingResourceException missingResourceException )
                { }
                catch ( Exception e )
                {
						e.printStackTrace();
                }
                
                if( logger != null && logger.isDebugOn())
                {
						logger.debug("ListRepository", "newInstance", "listAccessManager: " + listAccessManager );
                }

                if( logger != null && logger.isDebugOn() && listSerializer != null)
                {
						logger.debug("ListRepository", "newInstance", "listSerializer.getClass(): " + listSerializer.getClass() );				
                }

				// Any exception thrown while constructing is printed, logged when debug is on, and
				// turned into a null return, so callers of newInstance must check for null.
				try {
						 ListRepository ls = new   ListRepository(repository,  environment, listSerializer, listAccessManager,  repositoryType, resourceBundle);
                         return ls;
                 } catch ( Exception e )
                 {
                         e.printStackTrace();
                         if( logger != null && logger.isDebugOn()) {
                                 logger.exception("ListRepository", "newInstance", "Exception creating list repository.", e );
                         }
                 }

		 return null;
	}


	/**
	 * Creates a ListRepository without a ListAccessManager.
	 * @param repository the Repository in which to store list.
	 * @param environment the environment in which to access the Repository.
	 * @param serializer the ListSerializer used to create XML versions of list model, layout, and items
	 * @param type the structure type of list.
	 * @param resourceBundle the resource bundle with folder and document settings, may be null.
	 */
	public ListRepository(Repository repository, RepositoryEnvironment environment, ListSerializer serializer, String type, ResourceBundle resourceBundle)
	{
		// Delegates with a null access manager, so setListRoleGroup only rewrites the roles
		// document and never calls permission methods.
		this(repository, environment, serializer, null, type, resourceBundle);
	}


	/**
	 * Creates a ListRepository without a ListAccessManager.
	 * @param repository the Repository in which to store list.
	 * @param environment the environment in which to access the Repository.
	 * @param serializer the ListSerializer used to create XML versions of list model, layout, and items
	 * @param type the structure type of list.
	 */
	public ListRepository(Repository repository, RepositoryEnvironment environment, ListSerializer serializer, String type)
	{
		// Passes a null bundle as well, so every folder and document name keeps its built-in
		// default.
		this(repository, environment, serializer, null, type, null);
	}

	/**
	 * Creates a ListRepository.
	 * @param repository the Repository in which to store list.
	 * @param environment the environment in which to access the Repository.
	 * @param serializer the ListSerializer used to create XML versions of list model, layout, and items
	 * @param accessMgr the ListAccessManager used by an implementation to protect access to lists and list items.
	 * @param type the structure type of list.
	 */
	public ListRepository(Repository repository, RepositoryEnvironment environment, ListSerializer serializer, ListAccessManager accessMgr, String type)
	{
		// Same as the six-argument form with a null bundle, so all folder and document names keep
		// their defaults.
		this(repository, environment, serializer, accessMgr, type, null);
	}

	/**
	 * Creates a ListRepository.
	 * @param repository the Repository in which to store list.
	 * @param environment the environment in which to access the Repository.
	 * @param serializer the ListSerializer used to create XML versions of list model, layout, and items
	 * @param accessMgr the ListAccessManager used by an implementation to protect access to lists and list items.
	 * @param type the structure type of list.
	 * @param resourceBundle the resource bundle with folder and document settings, may be null.
	 */
	public ListRepository(Repository repository, RepositoryEnvironment environment, ListSerializer serializer, ListAccessManager accessMgr, String type, ResourceBundle resourceBundle )
	{
		this.repository = repository;
		this.environment = environment;
		this.serializer = serializer;
		this.repositoryType = type;
		this.accessMgr = accessMgr; // may be null!
		// Calls the repository directly, so the repository argument must be non-null.
		this.logger = repository.getRepositoryLogger();
		// Stored before the block below because getProperty reads this field rather than the
		// constructor parameter.
		this.resourceBundle = resourceBundle;

		// With no bundle the overrides are skipped entirely and every name keeps its default. Each
		// getProperty call falls back to the field's current value, so one key can be set without
		// touching the others.
		if( resourceBundle != null )
		{
			folderItems = getProperty( FOLDER_ITEMS_KEY, folderItems );
			folderItemsSearchable = getProperty( FOLDER_ITEMS_SEARCHABLE_KEY, folderItemsSearchable );
			folderPrivate = getProperty( FOLDER_PRIVATE_KEY, folderPrivate );
			folderShared = getProperty( FOLDER_SHARED_KEY, folderShared );

			// Each document folder falls back to its own field, not to the folderShared value just
			// read, so the shared-folder override above does not cascade into these.
			folderModel = getProperty( DOCUMENT_MODEL_FOLDER_KEY, folderModel );
			folderLayout = getProperty( DOCUMENT_LAYOUT_FOLDER_KEY, folderLayout );
			folderViews = getProperty( DOCUMENT_VIEWS_FOLDER_KEY, folderViews );
			folderRoles = getProperty( DOCUMENT_ROLES_FOLDER_KEY, folderRoles );
			folderModelAndLayout = getProperty( DOCUMENT_MODEL_AND_LAYOUT_FOLDER_KEY, folderModelAndLayout );

			documentModel = getProperty( DOCUMENT_MODEL_FILE_KEY, documentModel );
			documentLayout = getProperty( DOCUMENT_LAYOUT_FILE_KEY, documentLayout );
			documentViews = getProperty( DOCUMENT_VIEWS_FILE_KEY, documentViews );
			documentRoles = getProperty( DOCUMENT_ROLES_FILE_KEY, documentRoles);
			documentModelAndLayout = getProperty( DOCUMENT_MODEL_AND_LAYOUT_FILE_KEY, documentModelAndLayout );
		}


		// The debug blocks below only report the final names and construction arguments; none of
		// them changes state.
		if( isLogging())
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderItems: " + folderItems);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderItemsSearchable: " + folderItemsSearchable);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderPrivate: " + folderPrivate);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderShared: " + folderShared);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderModel: " + folderModel);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderLayout: " + folderLayout);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderViews: " + folderViews);
		}

    	if( isLogging() )
    	{
    			logger.debug("ListRepository", "ListRepository", "ListRepository folderRoles: " + folderRoles);
    	}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository folderModelAndLayout: " + folderModelAndLayout);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository documentModel: " + documentModel);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository documentLayout: " + documentLayout);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository documentViews: " + documentViews);
		}

    	if( isLogging() )
    	{
    			logger.debug("ListRepository", "ListRepository", "ListRepository documentRoles: " + documentRoles);
    	}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository documentModelAndLayout: " + documentModelAndLayout);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository constructed with resourceBundle: " + resourceBundle);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "ListRepository", "ListRepository constructed with type: " + repositoryType);
		}
		
		
		// If the user is only using one local in their lists, they should modify the code below to just list that one locale
		allLocales = new Locale[LOCALES.length];
	    // The loop runs over allLocales.length, which equals LOCALES.length, so adding or removing
	    // an entry in LOCALES changes the default locale set with no other edits; each code,
	    // including ones with a country part such as pt_BR, goes through
	    // LocaleString.convertStringToLocale.
	    for (int i = 0; i < allLocales.length; i++) {
	      allLocales[i] = LocaleString.convertStringToLocale(LOCALES[i]);
	    }
		
	}

		
// -- BEGIN PROJECT (LIST) METHODS --
	
	/**
	 * Retrieves the Repository in which this ListRepository stores its lists.
	 * @return the Repository in which this ListRepository stores its lists.
	 */
	public Repository getRepository()
	{
		return repository;
	}

	/**
	 * Retrieves the RepositoryEnvironment in which this ListRepository stores its lists.
	 * @return the RepositoryEnvironment in which this ListRepository stores its lists.
	 */
	public RepositoryEnvironment getRepositoryEnvironment()
	{
		return environment;
	}


	/**
	 * Determines if the specified list exists in the repository.
	 * @param listGUID the GUID for the list;
	 * @return true if the specified list exists in the repository; otherwise, false
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean listExists(String listGUID) throws RepositoryException
	{
		if( isLogging() )
		{
				logger.debug("ListRepository", "listExists", "Called with list GUID: " + listGUID);
		}

		// Builds the same type-and-project descriptor that generateProjectDescriptor would;
		// existence is decided by containsProject alone, without reading any document in the
		// project.
		ResourceDescriptor rd = new ResourceDescriptor();
		rd.setType(this.repositoryType);
		rd.setProject(listGUID);

		boolean exists = repository.containsProject(rd, environment);
		if( isLogging() )
		{
				logger.debug("ListRepository", "listExists", "Result: " + exists);
		}

		return exists;
	}

	 /**
	 * Retrieves a list of ResourceDescriptor of the lists in the repository.
	 * @return a list of ResourceDescriptor of the lists in the repository.
	 * @throws RepositoryException if the operation fails.
	 */
	public Enumeration listLists() throws RepositoryException
	{
		if( isLogging() )
		{
				logger.debug("ListRepository", "listExists", "Called using list type : " + this.repositoryType  );
		}

		// Results are gathered into a fresh Vector and its enumeration returned, so the caller
		// walks the descriptors collected during this call.
		Vector lists = new Vector();

		// Only the type is set, so the query asks the repository for every project of this
		// repositoryType.
		ResourceDescriptor query = new ResourceDescriptor();
		query.setType(this.repositoryType);

		Enumeration en = repository.listProjects(query, this.environment);
		while (en.hasMoreElements())
		{
				ResourceDescriptor desc = (ResourceDescriptor) en.nextElement();
				if( isLogging() )
				{
						logger.debug("ListRepository", "listExists", "Retrieved descriptor for: " + desc.getProject() );
				}

				lists.addElement(desc);
		}

		if( isLogging() )
		{
				logger.debug("ListRepository", "listExists", "Returning results with # lists: " + lists.size());
		}

		return lists.elements();
	}

	/**
	 * Retrieves the list template types.
	 * @return the list template types.
	 */
	public Enumeration getListTemplateTypes()
	{
		if( isLogging() )
			logger.debug("ListRepository", "getListTemplateTypes", "Called.");

		Vector results = new Vector();
		// Copies TEMPLATES in declaration order, so LIST_BLANK comes first and 18 types are
		// returned; the array itself is never handed out.
		for (int i = 0; i < TEMPLATES.length; i++)
		{
				results.addElement(TEMPLATES[i]);
		}

		if( isLogging() )
				logger.debug("ListRepository", "getListTemplateTypes", "Returning with # templates: " + results.size());


		return results.elements();
	}

	/**
	 * Converts a list to a String that may be saved as a template.
	 * @param listGUID the GUID of the list;
	 * @return a String representing the list as read only template.
	 * @throws RepositoryException if the operation fails.
	 */
	public String convertListIntoTemplateXML(String listGUID) throws RepositoryException
	{
		// Uses the full default locale set built in the constructor.
		return convertListIntoTemplateXML( listGUID, allLocales );
	}



	/**
	 * Converts a list to a String that may be saved as a template.
	 * @param listGUID the GUID of the list;
	 * @param locales the locales to include in template
	 * @return a String representing the list as read only template.
	 * @throws RepositoryException if the operation fails.
	 */
	public String convertListIntoTemplateXML(String listGUID, Locale [] locales) throws RepositoryException
	{
		if( isLogging() )
		{
				logger.debug("ListRepository", "convertListIntoTemplateXML", "Called with list GUID: " + listGUID);
		}

		String xml = null;

		// Loaded without a ListUser, so only the shared views are read and private views never end
		// up in a template.
		ListDef list = loadList(listGUID, locales);
		if (isLogging())
		{
				logger.debug("ListRepository", "convertListIntoTemplateXML", "List loaded: " + list);
		}

		// loadList returns null only when the project does not exist, and then this method returns
		// null too instead of throwing.
		if (list != null)
		{
				xml = convertListIntoTemplateXML(list, locales);
				if( isLogging() )
						logger.debug("ListRepository", "convertListIntoTemplateXML", "Converted to xml: " + xml);
		}

		return xml;

	}

	/**
	 * Converts a list definition to a String that may be saved as a template.
	 * @param list the list definition
	 * @return a String representing the list as read only template.
	 * @throws RepositoryException if the operation fails.
	 */
	public String convertListIntoTemplateXML(ListDef list) throws RepositoryException
	{
		return convertListIntoTemplateXML(list, allLocales);
	}

		   
	/**
	 * Converts a list definition to a String that may be saved as a template.
	 * @param list the list definition
	 * @param locales the locales to include in template
	 * @return a String representing the list as read only template.
	 * @throws RepositoryException if the operation fails.
	 */
	public String convertListIntoTemplateXML(ListDef list, Locale [] locales) throws RepositoryException
	{
		if( isLogging() )
		{
				logger.debug("ListRepository", "convertListIntoTemplateXML", "Called with list: " + list);
		}

		// The template XML format belongs entirely to the serializer; this method only passes the
		// list and the locales through.
		String xml = serializer.getListTemplateXML(list, locales);
		if( isLogging() )
		{
				logger.debug("ListRepository", "convertListIntoTemplateXML", "Returning serialized XML: " + xml);
		}

		return xml;
	}


	/**
	 * Create a list  based on a template that may be saved as a template.
	 * @param listGUID the GUID for the new list
	 * @param listTemplateXML the XML representation of the template.
	 * @return a ListDef that was created and components written to the repository.
	 * @throws RepositoryException if the operation fails.
	 */
	 
	public ListDef createFromListTemplate(String listGUID, String listTemplateXML) throws RepositoryException
	{
		return createFromListTemplate(listGUID, listTemplateXML, allLocales);
	}

	  
	/**
	 * Create a list  based on a template that may be saved as a template.
	 * @param listGUID the GUID for the new list
	 * @param listTemplateXML the XML representation of the template.
	 * @param locales the locales to include in list
	 * @return a ListDef that was created and components written to the repository.
	 * @throws RepositoryException if the operation fails.
	 */
	 
	public ListDef createFromListTemplate(String listGUID, String listTemplateXML, Locale [] locales) throws RepositoryException
	{
		// Parses the template XML into a ListDef, replaces its GUID with listGUID when listGUID is
		// non-null, and then writes every part through createList. A null listGUID keeps whatever
		// GUID the serializer put in the model.
		return createList(instantiateListTemplateXML(listGUID, listTemplateXML, locales), locales);
	}

	/**
	 * Create a list  based on a template that may be saved as a template.
	 * @param listGUID the GUID for the new list
	 * @param listTemplateType the template type ListType:name
	 * @return a ListDef that was created and components written to the repository.
	 * @throws RepositoryException if the operation fails.
	 */
	 
	public ListDef createListFromTemplateType(String listGUID, String listTemplateType) throws RepositoryException
	{
		return createListFromTemplateType(listGUID, listTemplateType, allLocales);
	}
	 
	/**
	 * Create a list  based on a template that may be saved as a template.
	 * @param listGUID the GUID for the new list
	 * @param listTemplateType the template type ListType:name
	 * @param locales the locales to include in list
	 * @return a ListDef that was created and components written to the repository.
	 * @throws RepositoryException if the operation fails.
	 */
	 
	public ListDef createListFromTemplateType(String listGUID, String listTemplateType, Locale [] locales) throws RepositoryException
	{
		// Builds the ListDef in memory from the named template type and then writes it; an unknown
		// type string produces a blank list rather than an error.
		return createList(instantiateListTemplate(listGUID, listTemplateType, locales), locales);
	}
	
	/**
	 * Creates a list.
	 * @param listGUID the GUID for the new list
	 * @return a ListDef that was created and components written to the repository.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef createList(String listGUID) throws RepositoryException
	{
		return createList(listGUID, allLocales);
	}

	/**
	 * Creates a list.
	 * @param listGUID the GUID for the new list
	 * @param locales the locales to include in list
	 * @return a ListDef that was created and components written to the repository.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef createList(String listGUID, Locale [] locales) throws RepositoryException
	{
		// A list created by GUID alone is the blank template, which has a single plain-text field.
		return createList(instantiateListTemplate(listGUID, LIST_BLANK, locales), locales);
	}
	   
	/**
	 * Creates a list.
	 * @param list the definition of the list to create.
	 * @return the ListDef that was created and components written to the repository, or null on failure.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef createList(ListDef list) throws RepositoryException
	{
		return createList(list, allLocales);
	}
	 
	/**
	 * Creates a list.
	 * @param list the definition of the list to create.
	 * @param locales the locales to include in list
	 * @return the ListDef that was created and components written to the repository, or null on failure.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef createList(ListDef list, Locale [] locales) throws RepositoryException
	{
		// The try only turns UnsupportedEncodingException from getBytes into a
		// RepositoryException; repository results that report failure are handled through the
		// success flag instead.
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "createList", "Called with list: " + list);
			}

			boolean success = false;

			// First Step: Create the root project
			ResourceDescriptor prjDesc = generateProjectDescriptor(list);
			ResourceResult result = repository.createProject(prjDesc, environment);
			if( isLogging() )
			{
					logger.debug("ListRepository", "createList", "Created project with result: " + result.isSuccessful());
			}

			success = result.isSuccessful();
			// projectCreated records whether this call created the project, so the rollback at the
			// end deletes only a project made here; if createProject reports failure, nothing is
			// deleted.
			boolean projectCreated = success;
			if( success )
			{
					// Second Step: Create the basic folders
					String [] folders = getFolders();

					for( int i=0;i<folders.length && success;i++)
					{
							ResourceDescriptor fldDesc = new ResourceDescriptor();
							fldDesc.setType(this.repositoryType);
							fldDesc.setProject(prjDesc.getProject());
							fldDesc.setFolder(folders[i]);

							result = repository.createFolder(fldDesc, environment);
							success = result.isSuccessful();
					}
			}

			// result here is the last folder result, or the project result when no folder was
			// attempted.
			if( isLogging() )
			{
					logger.debug("ListRepository", "createList", "Created folders with result: " + result.isSuccessful());
			}

			// The serializer's runtime type picks the document set: a ListModelAndLayoutSerializer
			// writes one combined model-and-layout document, any other serializer writes separate
			// model and layout documents. loadList and saveList make the same test, so a list
			// written by one kind of serializer is only found again by a ListRepository using the
			// same kind.
			if ( serializer instanceof ListModelAndLayoutSerializer ) {
				// Third Step: Create the model and layout document  
				ListModelAndLayoutSerializer serializer2 = (ListModelAndLayoutSerializer) serializer;

				if( success )
				{
						// An empty string is passed as the second argument, as in the matching
						// call in saveList.
						String modelAndLayoutXML = serializer2.getListModelAndLayoutXML(list, "", locales);

						if( isLogging() )
						{
								logger.debug("ListRepository", "createList", "Creating model and layout with XML: " + modelAndLayoutXML);
						}

						// A null XML string skips the write but leaves success true, so creation
						// continues and the list simply has no such document; the model, layout
						// and views steps below behave the same way.
						if( modelAndLayoutXML != null )
						{

								ResourceDescriptor docDesc = new ResourceDescriptor();
								docDesc.setType(this.repositoryType);
								docDesc.setProject(prjDesc.getProject());
								docDesc.setFolder( folderModelAndLayout);
								docDesc.setDocument( documentModelAndLayout );
								// Content is encoded with XML_ENCODING, the same charset loadList
								// uses to decode it.
								docDesc.setContent(modelAndLayoutXML.getBytes(XML_ENCODING));

								result = repository.createDocument(docDesc, environment);
								success = result.isSuccessful();
								if( isLogging() )
								{
										logger.debug("ListRepository", "createList", "Created model and layout with result: " + success);
								}
						}
				}  
			} else {
				// Third Step: Create the model document
				if( success )
				{
						// Model and layout are written as two documents, each only if every
						// earlier step succeeded.
						String modelXML = serializer.getListModelXML(list, locales);

						if( isLogging() )
						{
								logger.debug("ListRepository", "createList", "Creating model with XML: " + modelXML);
						}

						if( modelXML != null )
						{

								ResourceDescriptor docDesc = new ResourceDescriptor();
								docDesc.setType(this.repositoryType);
								docDesc.setProject(prjDesc.getProject());
								docDesc.setFolder( folderModel);
								docDesc.setDocument(this.documentModel);
								docDesc.setContent(modelXML.getBytes(XML_ENCODING));

								result = repository.createDocument(docDesc, environment);
								success = result.isSuccessful();
								if( isLogging() )
								{
										logger.debug("ListRepository", "createList", "Created model with result: " + success);
								}
						}
				}

				// Fourth Step: Create the layout document;
				if( success )
				{
						String layoutXML = serializer.getListLayoutXML(list, locales);
						if( isLogging() )
						{
								logger.debug("ListRepository", "createList", "Creating layout with XML: " + layoutXML);
						}
						if( layoutXML != null )
						{

								ResourceDescriptor docDesc = new ResourceDescriptor();
								docDesc.setType(this.repositoryType);
								docDesc.setProject(prjDesc.getProject());
								docDesc.setFolder( folderLayout);
								docDesc.setDocument(this.documentLayout);
								docDesc.setContent(layoutXML.getBytes(XML_ENCODING));

								result = repository.createDocument(docDesc, environment);
								success = result.isSuccessful();
								if( isLogging() )
								{
										logger.debug("ListRepository", "createList", "Created layout with result: " + success);
								}
						}
				}
			}

			// Next step: Setup the views,
			// Note we don't support saving private views at this stage, only shared views are created.
			if( success )
			{
					// Runs only if every earlier step succeeded; a null views XML leaves the list
					// without a views document, which loadList tolerates by passing null to
					// getListViews.
					String viewXML = serializer.getListSharedViewsXML(list, locales);

					if( isLogging() )
					{
							logger.debug("ListRepository", "createList", "Creating shared views with XML: " + viewXML);
					}

					if( viewXML != null )
					{

							ResourceDescriptor docDesc = new ResourceDescriptor();
							docDesc.setType(this.repositoryType);
							docDesc.setProject(prjDesc.getProject());
							docDesc.setFolder( folderViews );
							docDesc.setDocument(this.documentViews);
							docDesc.setContent(viewXML.getBytes(XML_ENCODING));

							result = repository.createDocument(docDesc, environment);
							success = result.isSuccessful();
							if( isLogging() )
							{
									logger.debug("ListRepository", "createList", "Created shared views with result: " + success);
							}
					}
			}

			// When any step failed after this call created the project, the whole project is
			// deleted so a failed create does not keep a partial list. The delete's own result is
			// not checked, and null is returned either way.
			if( !success && projectCreated )
			{
					if( isLogging() ) {
							logger.debug("ListRepository", "createList", "Creation not successful, so deleting project.");
					}
					result = repository.deleteProject(prjDesc, environment);
			}

			if( isLogging() )
			{
					logger.debug("ListRepository", "createList", "Creation result: " + success);
			}

			// On success the same ListDef object that was passed in is returned, otherwise null,
			// which saveList and the template-based create methods treat as failure.
			return ( success ) ? list : null;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}
	
	/**
	 * Loads a list definition.
	 * @param listGUID the GUID of the list to be retrieved;
	 * @return the list or null in error.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef loadList(String listGUID) throws RepositoryException
	{
		// Default locales and no user, so no private views are merged.
		return loadList(listGUID, allLocales);
	}
		  
	/**
	 * Loads a list definition.
	 * @param listGUID the GUID of the list to be retrieved;
	 * @param locales the locales to include in list
	 * @return the list or null in error.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef loadList(String listGUID, Locale [] locales) throws RepositoryException
	{
		// A null user means only the shared views document is read.
		return loadList( listGUID, null, locales );
	}




	/**
	 * Loads a list definition.
	 * @param listGUID the GUID of the list to be retrieved;
	 * @param listUser the ListUser associated with this user
	 * @return the list or null in error.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef loadList(String listGUID, ListUser listUser) throws RepositoryException
	{										  
			   
		return loadList(listGUID, listUser, allLocales);
	}

	
	/**
	 * Loads a list definition.
	 * @param listGUID the GUID of the list to be retrieved;
	 * @param listUser the ListUser associated with this user
	 * @param locales the locales to include in list
	 * @return the list or null in error.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef loadList(String listGUID, ListUser listUser, Locale [] locales) throws RepositoryException
	{					   
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "loadList", "Called with GUID, user: " + listGUID + ", " + listUser );
			}

			ListDef list = null;

			// Confirm the existence of the project
			ResourceDescriptor prjDesc = generateProjectDescriptor(listGUID);
			if (!repository.containsProject(prjDesc, environment))
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "loadList", "Didn't load list because it does not exist.");
					}
			} else
			{
					// Parts that are missing or fail to load are simply not set, so the returned
					// ListDef keeps whatever a new ListDef holds for them and no error is raised.
					list = new ListDef();

					ResourceDescriptor docDesc = null;
					ResourceResult result = null;

					// Mirrors the test in createList and saveList: a combined serializer reads
					// only the combined document and ignores any separate model or layout
					// documents.
					if ( serializer instanceof ListModelAndLayoutSerializer ) {
						// First step, load the model and layout
						ListModelAndLayoutSerializer serializer2 = (ListModelAndLayoutSerializer) serializer; 
						docDesc = new ResourceDescriptor();
						docDesc.setType(this.repositoryType);
						docDesc.setProject(prjDesc.getProject());
						docDesc.setFolder(folderModelAndLayout);
						docDesc.setDocument(this.documentModelAndLayout);
						result = repository.getDocument(docDesc, environment);
						if (result != null && result.isSuccessful())
						{
								// Decoded with XML_ENCODING, matching the charset used when the
								// document was written.
								String modelAndLayoutXML = new String(result.getContent(), XML_ENCODING);
								if( isLogging() )
								{
										logger.debug("ListRepository", "loadList", "Loaded model and layout XML: " + modelAndLayoutXML);
								}

								// The combined parse yields both parts at once; a null result
								// leaves both model and layout unset.
								ListModelAndLayout modelAndLayout = serializer2.getListModelAndLayout(modelAndLayoutXML, locales);
								if( modelAndLayout != null )
								{
									list.setListModel( modelAndLayout.getModel() );
									list.setListLayout( modelAndLayout.getLayout() );
								}
						}
					} else {
						// First Step: Load the model and layout
						docDesc = new ResourceDescriptor();
						docDesc.setType(this.repositoryType);
						docDesc.setProject(prjDesc.getProject());
						docDesc.setFolder(folderModel);
						docDesc.setDocument(this.documentModel);
						result = repository.getDocument(docDesc, environment);
						if (result != null && result.isSuccessful())
						{
								String modelXML = new String(result.getContent(), XML_ENCODING);
								if( isLogging() )
								{
										logger.debug("ListRepository", "loadList", "Loaded model XML: " + modelXML);
								}

								ListModel model = serializer.getListModel(modelXML, locales);
								if( model != null )
								{
										list.setListModel(model);
								}
						}

						// The layout document is read independently of the model, so a list whose
						// model failed to load can still get its layout.
						docDesc = new ResourceDescriptor();
						docDesc.setType(this.repositoryType);
						docDesc.setProject(prjDesc.getProject());
						docDesc.setFolder(folderLayout);
						docDesc.setDocument(this.documentLayout);
						result = repository.getDocument(docDesc, environment);
						if (result != null && result.isSuccessful())
						{
								String layoutXML = new String(result.getContent(), XML_ENCODING);
								if( isLogging() )
								{
										logger.debug("ListRepository", "loadList", "Loaded layout XML: " + layoutXML);
								}

								ListLayout layout = serializer.getListLayout(layoutXML, locales);
								if( layout != null )
								{
										list.setListLayout(layout);
								}
						}
					}

					// Step Six: Load the Views
					String sharedViewsXML = null;
					String privateViewsXML = null;

					docDesc = new ResourceDescriptor();
					docDesc.setType(this.repositoryType);
					docDesc.setProject(prjDesc.getProject());
					docDesc.setFolder(folderViews);
					docDesc.setDocument(this.documentViews);
					result = repository.getDocument(docDesc, environment);
					if (result != null && result.isSuccessful())
					{
							sharedViewsXML = new String(result.getContent(), XML_ENCODING);
							if( isLogging() )
							{
									logger.debug("ListRepository", "loadList", "Loaded shared views XML: " + sharedViewsXML);
							}

					}

					if( listUser != null )
					{
							// The private folder is folderPrivate plus the user's folder name, for
							// example Private/u1 for a user whose folder name is u1, and it holds
							// a document with the same name as the shared views document.
							String privateDirectory = generateUserDirectory(listUser);

							docDesc = new ResourceDescriptor();
							docDesc.setType(this.repositoryType);
							docDesc.setProject(prjDesc.getProject());
							docDesc.setFolder(privateDirectory);
							docDesc.setDocument(this.documentViews);

							// containsDocument is checked first, so a user without saved private
							// views is a normal case that only logs.
							if (repository.containsDocument(docDesc, environment))
							{
									result = repository.getDocument(docDesc, environment);

									if (result != null && result.isSuccessful())
									{
											privateViewsXML = new String(result.getContent(), XML_ENCODING);
											if( isLogging() )
											{
													logger.debug("ListRepository", "loadList", "Loaded private views XML: " + privateViewsXML);
											}
									} else
									{
											if( isLogging() )
											{
													logger.debug("ListRepository", "loadList", "Error loading private view.");
											}
									}
							} else
							{
									if( isLogging() )
									{
											logger.debug("ListRepository", "loadList", "No private view to load.");
									}
							}
					}

					// Now parse the views, may be the case where the result returned null
					ListViewOrganizer viewOrganizer = serializer.getListViews(sharedViewsXML, privateViewsXML, locales);
					if (viewOrganizer != null)
					{
							list.setListViews(viewOrganizer);
					}

					if( isLogging() )
					{
							logger.debug("ListRepository", "loadList", "View Organizer set: " + viewOrganizer);
					}

					// Roles are looked up by the GUID inside the loaded model, not by the listGUID
					// argument; with no model document loaded it is whatever GUID a new ListDef's
					// model holds.
					Hashtable roles = getListRoleGroup(list.getListModel().getListGUID());
					// getListRoleGroup returns an empty table when no roles document exists; this
					// null check covers a null table from the serializer.
					if (roles != null)
					{
							list.setListRoles(roles);
					}

					if( isLogging() )
					{
							logger.debug("ListRepository", "loadList", "Roles set: " + roles);
					}
			}

			return list;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}

	/**
	 * Deletes a list.
	 * @param listGUID the GUID of the list to be deleted;
	 * @return true if list successfully deleted.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean deleteList(String listGUID) throws RepositoryException
	{
		if( isLogging() )
		{
				logger.debug("ListRepository", "deleteList", "Called with GUID: " + listGUID);
		}

		// No existence check is made; the outcome is whatever deleteProject reports, and its
		// result must be non-null for the success check.
		ResourceDescriptor desc = generateProjectDescriptor(listGUID);
		ResourceResult result = repository.deleteProject(desc, environment);
		if( isLogging() )
		{
				logger.debug("ListRepository", "deleteList", "Result of deleting list: " + result.isSuccessful());
		}

		return result.isSuccessful();
	 }

	/**
	 * Deletes a list of specified user.
	 * @param listGUID the GUID of the list to be deleted;
	 * @param listUser the ListUser used to specify the private list to be deleted.
	 * @return true if list successfully deleted.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean deleteListUser(String listGUID, ListUser listUser) throws RepositoryException
	{
		if( isLogging() )
		{
				logger.debug("ListRepository", "deleteList", "Called with GUID, user: " + listGUID + ", " + listUser);
		}

		ResourceDescriptor desc = generateProjectDescriptor(listGUID);

		// Only the user's private folder, folderPrivate plus the user's folder name, is deleted,
		// and the shared documents are not touched; listUser must be non-null.
		String userDirectory = generateUserDirectory(listUser);

		desc.setFolder(userDirectory);

		if( isLogging() )
		{
				logger.debug("ListRepository", "deleteList", "User directory: " + userDirectory);
		}

		ResourceResult result = repository.deleteFolder(desc, environment);
		if( isLogging() )
		{
				logger.debug("ListRepository", "deleteList", "Result of deleting list: " + result.isSuccessful());
		}

		return result.isSuccessful();
	}

	/**
	 * Saves a list.
	 * @param list the list to be saved;
	 * @return true if list successfully saved.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean saveList(ListDef list) throws RepositoryException
	{
		return saveList(list, allLocales);
	}

	/**
	 * Saves a list.
	 * @param list the list to be saved;
	 * @param locales the locales to include in list
	 * @return true if list successfully saved.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean saveList(ListDef list, Locale [] locales) throws RepositoryException
	{
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "saveList", "Called with list: "+list );
			}

			boolean success = false;

			ResourceDescriptor prjDesc = generateProjectDescriptor(list);

			// A list whose project is missing is created from scratch through createList, which
			// makes the folders and documents; an existing one has its documents overwritten with
			// updateDocument.
			if( !repository.containsProject(prjDesc, environment) )
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "saveList", "List doesn't exist, creating.");
					}

					// createList returns null on failure, so success reflects creation; the
					// reassigned list is not used afterwards.
					list = createList(list, locales);
					success = (list != null);
					if( isLogging() )
					{
							logger.debug("ListRepository", "saveList", "List created with result: " + success);
					}
			} else {
			
				// Same serializer-type test as createList and loadList, so the save writes the
				// same document set that creation produced.
				if ( serializer instanceof ListModelAndLayoutSerializer ) {
					// Save model and layout
					ListModelAndLayoutSerializer serializer2 = (ListModelAndLayoutSerializer) serializer;					
					String modelAndLayoutXML = serializer2.getListModelAndLayoutXML(list, "", locales);

					if( isLogging() )
					{
							logger.debug("ListRepository", "saveList", "List model and layout to save: " + modelAndLayoutXML);
					}

					// success starts false, so a null combined XML ends the save with false and
					// also skips the views step below.
					if( modelAndLayoutXML != null )
					{
							ResourceDescriptor docDesc = new ResourceDescriptor();
							docDesc.setType(this.repositoryType);
							docDesc.setProject(prjDesc.getProject());
							docDesc.setFolder( folderModelAndLayout) ;
							docDesc.setDocument(this.documentModelAndLayout);
							docDesc.setContent(modelAndLayoutXML.getBytes(XML_ENCODING));

							ResourceResult result = repository.updateDocument(docDesc, environment);
							success = result.isSuccessful();
							if( isLogging() )
							{
									logger.debug("ListRepository", "saveList", "List model and layout save result: " + success);
							}
					}					
					
				} else {
					// Save model
					String modelXML = serializer.getListModelXML(list, locales);
					// A null model XML leaves success false, so neither the layout nor the views
					// are saved and the method returns false.
					if( modelXML != null )
					{
								ResourceDescriptor docDesc = new ResourceDescriptor();
								docDesc.setType(this.repositoryType);
								docDesc.setProject(prjDesc.getProject());
								docDesc.setFolder( folderModel);
								docDesc.setDocument(this.documentModel);
								docDesc.setContent(modelXML.getBytes(XML_ENCODING));

								ResourceResult result = repository.updateDocument(docDesc, environment);
								success = result.isSuccessful();
								if( isLogging() )
								{
										logger.debug("ListRepository", "saveList", "List model save result: " + success);
								}
					}

					// Save layout
					if( success )
					{
							// The layout is serialized only after the model document was updated
							// successfully.
							String layoutXML = serializer.getListLayoutXML(list, locales);

							if( isLogging() )
							{
									logger.debug("ListRepository", "saveList", "List layout to save: " + layoutXML);
							}

							if( layoutXML != null )
							{
									ResourceDescriptor docDesc = new ResourceDescriptor();
									docDesc.setType(this.repositoryType);
									docDesc.setProject(prjDesc.getProject());
									docDesc.setFolder( folderLayout) ;
									docDesc.setDocument(this.documentLayout);
									docDesc.setContent(layoutXML.getBytes(XML_ENCODING));

									ResourceResult result = repository.updateDocument(docDesc, environment);
									success = result.isSuccessful();
									if( isLogging() )
									{
										logger.debug("ListRepository", "saveList", "List layout save result: " + success);
									}
							}
					}
				}

				// Save views
				// Only shared views are saved here; private views are saved separately via saveListUser.
				if( success )
				{
						// Runs only when the model and layout steps succeeded; a null views XML
						// leaves success as it was, so the save still reports true.
						String viewXML = serializer.getListSharedViewsXML(list, locales);
						if( viewXML != null )
						{
								if( isLogging() )
								{
										logger.debug("ListRepository", "saveList", "List shared views to save: " + viewXML);
								}

								ResourceDescriptor docDesc = new ResourceDescriptor();
								docDesc.setType(this.repositoryType);
								docDesc.setProject(prjDesc.getProject());
								docDesc.setFolder( folderViews );
								docDesc.setDocument(this.documentViews);
								docDesc.setContent(viewXML.getBytes(XML_ENCODING));

								ResourceResult result = repository.updateDocument(docDesc, environment);
								success = result.isSuccessful();
								if( isLogging() )
								{
										logger.debug("ListRepository", "saveList", "List shared views save result: " + success);
								}
						}
				}
			}

			return success;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}

	/**
	 * Saves a list of a user.
	 * @param list the list to be saved;
	 * @param listUser the ListUser associated with this list
	 * @return true if list successfully saved.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean saveListUser(ListDef list, ListUser listUser) throws RepositoryException
	{
		return saveListUser(list, listUser, allLocales);
	}

	/**
	 * Saves a list of a user.
	 * @param list the list to be saved;
	 * @param listUser the ListUser associated with this list
	 * @param locales the locales to include in list
	 * @return true if list successfully saved.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean saveListUser(ListDef list, ListUser listUser, Locale [] locales) throws RepositoryException
	{
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "saveListUser", "Called with list, user: " + list + ", " + listUser);
			}

			boolean success = false;

			ResourceDescriptor prjDesc = generateProjectDescriptor(list);

			// Step Six: Save the views
			if( !repository.containsProject( prjDesc, environment) )
			{
					if( isLogging() && isLogging() )
					{
							logger.debug("ListRepository", "saveListUser", "List does not exist, so don't proceed with save: " + prjDesc.getProject());
					}
			}
			else
			{
					// Only the private views are serialized here; model, layout and shared views
					// are left untouched.
					String viewXML = serializer.getListPrivateViewsXML(list, locales);

					if( isLogging() )
					{
							logger.debug("ListRepository", "saveListUser", "Save private views XML: " + viewXML);
					}

					// A null XML skips the write and the method returns false.
					if( viewXML != null )
					{
							String userDirectory = generateUserDirectory(listUser);

							ResourceDescriptor docDesc = new ResourceDescriptor();
							docDesc.setType(this.repositoryType);
							docDesc.setProject(prjDesc.getProject());
							docDesc.setFolder( userDirectory);
							docDesc.setDocument(this.documentViews);
							docDesc.setContent(viewXML.getBytes(XML_ENCODING));

							ResourceResult result = null;
							// createDocument is used for a user's first save and updateDocument
							// afterwards, decided by whether the private views document already
							// exists.
							if( repository.containsDocument(docDesc, environment))
							{
									result = repository.updateDocument(docDesc, environment);
									if( isLogging() )
									{
											logger.debug("ListRepository", "saveListUser", "Updating existing XML: " + result.isSuccessful());
									}
							}
							else
							{
									result = repository.createDocument(docDesc, environment);
									if( isLogging() )
									{
											logger.debug("ListRepository", "saveListUser", "Creating new XML: " + result.isSuccessful());
									}
							}

							success = result.isSuccessful();
					}
			}

			return success;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}

	
	/**
	 * Adds or removes the specified group from a list role.
	 * @param listGUID the GUID of the list;
	 * @param listRole the role to add or remove the group, -1 to remove the group from its role;
	 * @param groupId the Id of the new group or a group to remove.  Set to null
	 *   to remove the role.
	 * @return true if successful.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean setListRoleGroup(String listGUID, int listRole, String groupId) throws RepositoryException
	{
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "setListRoleGroup", "Called with GUID, role, groupId: " + listGUID + ", " + listRole + ", " + groupId);
			}

			boolean success = false;

			// The current table is read so the whole roles document can be rewritten below with
			// one change applied; the access manager is told only after that write, so a
			// permission failure leaves the document already changed while the method returns
			// false.
			Hashtable roles = getListRoleGroup(listGUID);
			// A null groupId removes whatever group the listRole key maps to; removing an absent
			// role changes nothing, yet the document is still rewritten.
			if (groupId == null)
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "setListRoleGroup", "Removing list role since groupId null.");
					}
					// Keys are Integer objects, so the int role is boxed to match by equals.
					roles.remove(new Integer(listRole));
			} else if(listRole == ListDef.ROLE_NONE) {
				if( isLogging() )
				{
						logger.debug("ListRepository", "setListRoleGroup", "Removing list role since type is NONE.");
				}

				Integer key = null;
				Enumeration en = roles.keys();
				// The loop ends as soon as a matching role has been found.
				while( key == null && en.hasMoreElements() ) {
					Integer role = (Integer) en.nextElement();
					String group = (String) roles.get(role);
					if( group != null && group.equals(groupId) ) {
						key = role;
					}
				}

				if( key != null ) {
					roles.remove(key);
				}				
			} else
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "setListRoleGroup", "Added list role.");
					}
					// put replaces any group already mapped to this role, so each role holds at
					// most one group.
					roles.put(new Integer(listRole), groupId);
			}

			// The roles document is written without checking that the project exists.
			ResourceDescriptor prjDesc = generateProjectDescriptor(listGUID);
			ResourceDescriptor docDesc = new ResourceDescriptor();
			docDesc.setType(this.repositoryType);
			docDesc.setProject(prjDesc.getProject());
			docDesc.setFolder( folderRoles);
			docDesc.setDocument(this.documentRoles);

			// The serializer turns the Integer-to-String table into the XML stored in folderRoles
			// under documentRoles.
			String rolesXML = serializer.getListRoleGroupsXML(roles);
			if( isLogging() )
			{
					logger.debug("ListRepository", "setListRoleGroup", "Roles XML to save: " + rolesXML);
			}

			docDesc.setContent(rolesXML.getBytes(XML_ENCODING));

			ResourceResult result = null;
			// The first write creates the document; later writes update it.
			if (repository.containsDocument(docDesc, environment))
			{
					result = repository.updateDocument(docDesc, environment);
					if( isLogging() )
					{
							logger.debug("ListRepository", "setListRoleGroup", "Updated existing XML result: " + result.getSuccessful());
					}

			} else
			{
					result = repository.createDocument(docDesc, environment);
					if( isLogging() )
					{
							logger.debug("ListRepository", "setListRoleGroup", "Created new XML result: " + result.getSuccessful());
					}

			}
			success = result.getSuccessful();

			// Permissions are touched only after the roles document was saved, only when a group
			// was named and only when an access manager was configured, so a null groupId never
			// reaches the access manager.
			if ( success && groupId != null && accessMgr != null ) {
				 if( listRole == ListDef.ROLE_NONE ) {
				 	try {
						if( isLogging() )
						{
							logger.debug("ListRepository", "setListRoleGroup", "Attempting to remove the resource permissions for: " + groupId );
						}
				 		// removeRole takes only the list GUID and the group, without any role
				 		// number.
				 		accessMgr.removeRole( listGUID, groupId );
						if( isLogging() )
						{
							logger.debug("ListRepository", "setListRoleGroup", "Resource permissions removed.");
						}	
				 	} catch ( Exception e ) {
						// A permission failure is logged, printed and turns the result false, but
						// the roles document written above stays as written.
						if( isLogging() ) {
							logger.exception("ListRepository", "setListRoleGroup", "Exception occured while trying to remove permissions for list project: " + listGUID, e );
						}
						e.printStackTrace();
						success = false;
				 	}					
				 } else {
					try {
						if( isLogging() )
						{
							logger.debug("ListRepository", "setListRoleGroup", "Attempting to set the resource permissions for: " + groupId );
						}
				 		// addRole receives the numeric role together with the group for this list
				 		// GUID.
				 		accessMgr.addRole( listGUID, listRole, groupId );
						if( isLogging() )
						{
							logger.debug("ListRepository", "setListRoleGroup", "Resource permissions set for role: " + listRole );
						}	
				 	} catch ( Exception e ) {
						if( isLogging() ) {
							logger.exception("ListRepository", "setListRoleGroup", "Exception occured while trying to set permissions for list project: " + listGUID, e );
						}
						e.printStackTrace();
						success = false;
				 	}
				 }			
			}

			return success;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}
	   

	
	/**
	 * Retrieves the groups for the specified role.
	 * @param listGUID the GUID of the list;
	 * @return a Hashtable of Integer and Strings (key is Integer role, value is String groupId)
	 *    for this list, which may be empty.
	 * @throws RepositoryException if the operation fails.
	 */
	public Hashtable getListRoleGroup(String listGUID) throws RepositoryException
	{
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "getListRoleGroup", "Called with list GUID: " + listGUID);
			}

			// Starts empty so a list without a roles document, or one whose read fails, yields an
			// empty table instead of null.
			Hashtable roles = new Hashtable();

			ResourceDescriptor prjDesc = generateProjectDescriptor(listGUID);
			ResourceDescriptor docDesc = new ResourceDescriptor();
			docDesc.setType(this.repositoryType);
			docDesc.setProject(prjDesc.getProject());
			docDesc.setFolder( folderRoles);
			docDesc.setDocument(this.documentRoles);

			// Only the roles document's existence is checked, not the project's.
			if (repository.containsDocument(docDesc, environment))
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "getListRoleGroup", "Roles document found in project.");
					}

					ResourceResult result = repository.getDocument(docDesc, environment);
					if (result != null && result.isSuccessful())
					{
							String roleXML = new String(result.getContent(), XML_ENCODING);
							if( isLogging() )
							{
									logger.debug("ListRepository", "getListRoleGroup", "Roles XML: " + roleXML);
							}

							// The parsed table replaces the empty one; whatever the serializer
							// returns is passed back as is.
							roles = serializer.getListRoleGroups(roleXML);
					}
			}

			return roles;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}

// -- END PROJECT (LIST) METHODS --

// -- BEGIN LIST ITEM METHODS --

	/**
	 * Creates or updates the specified item to the list in the repository.
	 * @param list the list to which the item is added/updated
	 * @param item the ListItem to be updated.
	 * @return true if successfully created, otherwise, false if list does not exist.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean updateListItem(ListDef list, ListItem item) throws RepositoryException
	{
		// The JVM default locale is used, and it ends up as the Key:Language attribute on the
		// searchable copy.
		return updateListItem( list, item, Locale.getDefault() );
	}

	/**
	 * Creates or updates the specified item to the list in the repository.
	 * @param list the list to which the item is added/updated
	 * @param item the ListItem to be updated.
	 * @param locale the locale for the list item
	 * @return true if successfully created, otherwise, false if list does not exist.
	 * @throws RepositoryException if the operation fails.
	 */
	public boolean updateListItem(ListDef list, ListItem item, Locale locale) throws RepositoryException
	{
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "updateListItem", "Called for list, item: " + list + ", " +  item );
			}

			boolean success = false;

			// First step: Confirm list exists
			ResourceDescriptor prjDesc = generateProjectDescriptor(list.getListModel().getListGUID());
			if (repository.containsProject(prjDesc, environment))
			{
					ResourceDescriptor docDesc = new ResourceDescriptor();
					docDesc.setType(this.repositoryType);
					docDesc.setProject(prjDesc.getProject());
					docDesc.setFolder(folderItems);
					// The item document name is the item GUID plus .xml, the same name
					// deleteListItem removes and loadListItems finds in folderItems.
					docDesc.setDocument(item.getGUID() + DOCUMENT_EXT);

					String itemXML = serializer.getListItemXML(list.getListModel(), item);

					if( isLogging() )
					{
							logger.debug("ListRepository", "updateListItem", "Updating item XML: " + itemXML);
					}

					docDesc.setContent(itemXML.getBytes(XML_ENCODING));

					ResourceResult result = null;
					// Create for a new item and update for an existing one, so this method serves
					// both adding and editing.
					if (repository.containsDocument(docDesc, environment))
					{
							result = repository.updateDocument(docDesc, environment);
							if( isLogging() )
							{
									logger.debug("ListRepository", "updateListItem", "Update item document result: " + result.isSuccessful());
							}
					} else
					{
							result = repository.createDocument(docDesc, environment);
							if( isLogging() )
							{
									logger.debug("ListRepository", "updateListItem", "Create item document result: " + result.isSuccessful());
							}
					}
					// success reflects only the item XML document; attachment and searchable-copy
					// results below are only logged and never change it, though a failed item
					// write does skip the searchable copy.
					success = result.getSuccessful();

					// Check for any attachments fields that have changed
					Enumeration en = list.getListModel().getFieldGUIDs();
					while( en.hasMoreElements() )
					{
							String fid = (String) en.nextElement();
							ListField listField = list.getListModel().getField(fid);
							if( listField.getType().equals("FieldType:Attachment"))
							{
									if( isLogging() )
									{
											logger.debug("ListRepository", "updateListItem", "Item attachment field: " + fid );
									}

									ListItemField lif = item.getItemField(fid);
									byte [] content = lif.getContent();
						// Null content means nothing new to store, so any attachment document
						// already saved is left as it is.
						if( content == null ) {
							if( isLogging() ) {
								logger.debug("ListRepository", "updateListItem", "Not saving attachment because it's content is null." );
							}
						} else {
												// Confirm that the item attachment folder exists for this item
																String itemFld = folderItems + "/" + item.getGUID();
																// Attachments live at
																// folderItems/itemGUID/fieldGUID/filename, for
																// example Items/i1/f6/a.pdf; the item folder is
																// ensured before the field folder because the second
																// is nested in the first.
																ResourceDescriptor fldDesc = new ResourceDescriptor();

																fldDesc.setType(this.repositoryType);
																fldDesc.setProject(prjDesc.getProject());
																fldDesc.setFolder(itemFld);

																// An existing folder is reused; a failed creation
																// stops this attachment without affecting success.
																boolean folderExists = repository.containsFolder(fldDesc, environment);
																if( !folderExists )
																{
																		ResourceResult fldResult = repository.createFolder(fldDesc, environment);
																		folderExists = fldResult.isSuccessful();
																		if( isLogging() )
																		{
																				logger.debug("ListRepository", "updateListItem", "Folder doesn't exist '" + itemFld + "' so created: " + folderExists);
																		}
																}

																if( folderExists )
																{
																		String itemFieldFld = itemFld + "/" + fid;
																		fldDesc = new ResourceDescriptor();

																		fldDesc.setType(this.repositoryType);
																		fldDesc.setProject(prjDesc.getProject());
																		fldDesc.setFolder(itemFieldFld);

																		folderExists = repository.containsFolder(fldDesc, environment);
																		if( !folderExists )
																		{
																				ResourceResult fldResult = repository.createFolder(fldDesc, environment);
																				folderExists = fldResult.isSuccessful();

																				if( isLogging() )
																				{
																						logger.debug("ListRepository", "updateListItem", "Folder doesn't exist '" + itemFieldFld + "' so created: " + folderExists);
																				}
																		}


																		if( folderExists )
																		{

																				ResourceDescriptor docAttDesc = new ResourceDescriptor();
														docAttDesc.setType(this.repositoryType);
														docAttDesc.setProject(prjDesc.getProject());
														docAttDesc.setFolder( itemFieldFld);
														// Note removing the path here to ensure saved in same place on load
														String filename = lif.getValue();
														// Only the part after the last File.separator is
														// kept, so a value of C:\docs\a.pdf on a host whose
														// separator is a backslash is stored as a.pdf;
														// getListItemAttachment strips the value the same
														// way to find it again.
														int ind = filename.lastIndexOf(File.separator);
														if( ind != -1 ) {
															filename = filename.substring(ind+1);
														}

														docAttDesc.setDocument( filename );
														docAttDesc.setContent( content );

														// An attachment with the same file name is
														// overwritten; a different file name is created as a
														// new document beside any earlier one in the field
														// folder.
														if (repository.containsDocument(docAttDesc, environment))
														{
																ResourceResult docAttResult = repository.updateDocument(docAttDesc, environment);

																if( isLogging() )
																{
																		logger.debug("ListRepository", "updateListItem", "Updated document '" + filename + "' successful: " + docAttResult.isSuccessful() );
																}

														} else
														{
																ResourceResult docAttResult = repository.createDocument(docAttDesc, environment);

																if( isLogging() )
																{
																		logger.debug("ListRepository", "updateListItem", "Created document '" + filename + "' successful: " + docAttResult.isSuccessful() );
																}
														}
												}
										}
						}

						// Nulling out the content once handled
						lif.setContent(null);
					}
					}

					// The searchable plain-text copy is written only when the item XML was stored.
					if( success )
					{
							// Next Save the item in the searchable item folder as a separate document.

								docDesc = new ResourceDescriptor();
								docDesc.setType(this.repositoryType);
								docDesc.setProject(prjDesc.getProject());
								docDesc.setFolder(folderItemsSearchable);
								docDesc.setDocument(item.getGUID() + DOCUMENT_EXT_SEARCHABLE);

																// Add attributes for the language and description of the list item
																docDesc.put("Key:Language", locale);

																// When the model names a search field, that field's
																// value in the item becomes the Key:Description
																// attribute, so the item must contain that field;
																// the templates below always set a search field.
																String sfGUID = list.getListModel().getSearchFieldGUID();
																if( sfGUID != null )
								{
										docDesc.put("Key:Description", item.getItemField(sfGUID).getValue() );
								}

								// The plain-text form comes from the serializer, given the model
								// and the item.
								String itemTXT = serializer.getListItemText(list.getListModel(), item);

								if( isLogging() )
								{
										logger.debug("ListRepository", "updateListItem", "Saving searchable document: " + itemTXT);
								}

								// getBytes without a charset uses the platform default charset,
								// whereas the XML documents use XML_ENCODING.
								docDesc.setContent(itemTXT.getBytes());

								// The result of this write is logged only; success was already
								// fixed by the item XML write.
								if (repository.containsDocument(docDesc, environment))
								{
										result = repository.updateDocument(docDesc, environment);
										if( isLogging() )
										{
												logger.debug("ListRepository", "updateListItem", "Update item document result: " + result.isSuccessful());
										}
								} else
								{
										result = repository.createDocument(docDesc, environment);
										if( isLogging() )
										{
												logger.debug("ListRepository", "updateListItem", "Create item document result: " + result.isSuccessful());
										}
								}

					}

			}
			else
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "updateListItem", "List project doesn't exist, not proceeding.");
					}
			}

			return success;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}
	
	 /**
	 * Retrieves the attachment to this list item as a byte array.
	 * @param list the list definition in which the attachment is managed
	 * @param item the list item in which the attachment is managed
	 * @param fieldGUID the GUID identifying the attachment field.
	 * @return the byte the attachment or null if list item or attachment field doesn't exist or it has no attachments.
	 * @throws RepositoryException if the operation fails.
	 */
	 public byte [] getListItemAttachment(ListDef list, ListItem item, String fieldGUID) throws RepositoryException
	 {
	 		if( isLogging() )
			{
					logger.debug("ListRepository", "getListItemAttachment", "Called for item, fieldGUID: " + item + ", " +  fieldGUID);
			}

			byte [] content = null;

			// The item must hold a field for fieldGUID with a non-null value, since the file name
			// is taken from it.
			ListItemField lif = item.getItemField(fieldGUID);

      // folderItems + "/" + item GUID + "/" + field GUID, document is the attachment file name
			String itemFld =  folderItems + "/" + item.getGUID() + "/" + fieldGUID;
			ResourceDescriptor docDesc = new ResourceDescriptor();
			docDesc.setType(this.repositoryType);
			// The project is set straight from the model GUID, matching what
			// generateProjectDescriptor would build.
			docDesc.setProject(list.getListModel().getListGUID());
			docDesc.setFolder(itemFld);
			String filename = lif.getValue();
			// The path is stripped exactly as in updateListItem so the same stored document name
			// is found.
			int ind = filename.lastIndexOf(File.separator);
			if( ind != -1 ) {
				filename = filename.substring(ind+1);
			}
			docDesc.setDocument( filename );

			// A missing document returns null, and so does a read that reports failure.
			boolean documentExists = repository.containsDocument(docDesc, environment);
			if (!documentExists)
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "getListItemAttachment", "Document doesn't exist: "  + itemFld + "/" + filename);
					}

			} else
			{
					ResourceResult result = repository.getDocument(docDesc, environment);
					if (result.isSuccessful())
					{
							content = result.getContent();

							if( isLogging() )
							{
									logger.debug("ListRepository", "getListItemAttachment", "Loading attachment successful: " + content);
							}
					} else
					{
							if( isLogging() )
							{
									logger.debug("ListRepository", "getListItemAttachment", "Loading attachment unsuccessful.");
							}
					}
			}

			return content;


	 }
	
	/**
	 * Deletes the item from the list in the repository.
	 * @param list the list definition in which the item is managed
	 * @param item the list item to be deleted
	 * @return true if successfully deleted, otherwise, false if already doesn't exist.
	 * @throws RepositoryException if the operation fails.
	 */
	 public boolean deleteListItem(ListDef list, ListItem item) throws RepositoryException
	 {
	 		if( isLogging() )
			{
					logger.debug("ListRepository", "deleteListItem", "Called with list, item: " + list + ", " +  item);
			}

			boolean success = false;

			ResourceDescriptor prjDesc = generateProjectDescriptor(list.getListModel().getListGUID());
			// A missing project returns false without deleting anything.
			if ( !repository.containsProject(prjDesc, environment) )
			{
					if( isLogging() ) {
							logger.debug("ListRepository", "deleteListItem", "List project does not exist, not proceeding");
					}

			} else
			{
	 			ResourceDescriptor docDesc = new ResourceDescriptor();
				docDesc.setType(this.repositoryType);
				docDesc.setProject(prjDesc.getProject());
				docDesc.setFolder( folderItems);
				docDesc.setDocument(item.getGUID() + DOCUMENT_EXT);

				// success becomes true only if the item document existed and its deletion
				// succeeded, so deleting an item that was never saved returns false.
				if (repository.containsDocument(docDesc, environment))
				{
						ResourceResult result = repository.deleteDocument(docDesc, environment);
						success = result.getSuccessful();

						if( isLogging() )
						{
								logger.debug("ListRepository", "deleteListItem", "Delete item document: " + success);
						}
				}

				// item attachment folder
				String itemFld = folderItems + "/" + item.getGUID();

				// The attachment folder folderItems/itemGUID is removed whether or not the item
				// document was deleted, and its result is only logged.
				ResourceDescriptor fldDesc = new ResourceDescriptor();
				fldDesc.setType(this.repositoryType);
				fldDesc.setProject(prjDesc.getProject());
				fldDesc.setFolder(itemFld);

				if( repository.containsFolder(fldDesc, environment ) )
				{
						if( isLogging() )
						{
								logger.debug("ListRepository", "deleteListItem", "Attachment folder exists, so deleting it...");
						}

						ResourceResult result = repository.deleteFolder(fldDesc, environment );

						if( isLogging() )
						{
								logger.debug("ListRepository", "deleteListItem", "Attachment folder delete success: " + result.getSuccessful() );
						}

				} else
				{
						if( isLogging() )
						{
								logger.debug("ListRepository", "deleteListItem", "Attachment folder does not exist so don't need to delete it.");
						}
				}


				// The searchable copy is removed only after a successful item delete, so it stays
				// in place when the item document could not be deleted.
				if( success )
				{
						docDesc = new ResourceDescriptor();
						docDesc.setType(this.repositoryType);
						docDesc.setProject(prjDesc.getProject());
						docDesc.setFolder(folderItemsSearchable);
						docDesc.setDocument(item.getGUID() + DOCUMENT_EXT_SEARCHABLE);

						if (repository.containsDocument(docDesc, environment))
						{
								ResourceResult result = repository.deleteDocument(docDesc, environment);

								if( isLogging() )
								{
									logger.debug("ListRepository", "deleteListItem", "Delete item search document: " + result.getSuccessful());
								}
						}
				}
			}


			return success;


	 }
	
	/**
	 * Loads the items for a list from the repository.
	 * @param list the list definition in which the items are managed
	 * @return an initialized ListItemCache of ListItem components, may be empty
	 * @throws RepositoryException if the operation fails.
	 */
	public ListItemCache loadListItems(ListDef list) throws RepositoryException
	{
		try {
			if( isLogging() )
			{
					logger.debug("ListRepository", "loadListItems", "Called with list: " + list );
			}

			// Starts empty, so a missing project and an empty items folder both yield an empty
			// cache rather than null.
			ListItemCache itemCache = new ListItemCache();

			ResourceDescriptor prjDesc = generateProjectDescriptor(list.getListModel().getListGUID());
			if (repository.containsProject(prjDesc, environment))
			{
					ResourceDescriptor docDesc = new ResourceDescriptor();
					docDesc.setType(this.repositoryType);
					docDesc.setProject(prjDesc.getProject());
					docDesc.setFolder(folderItems);

					// Every document listed for folderItems is read and parsed as item XML; a
					// document whose read fails is skipped without notice.
					Enumeration en = repository.listDocuments(docDesc, environment);
					while (en.hasMoreElements())
					{
							ResourceDescriptor docListDesc = (ResourceDescriptor) en.nextElement();
							ResourceResult result = repository.getDocument(docListDesc, environment);

							if (result != null && result.isSuccessful())
							{
									String itemXML = new String(result.getContent(), XML_ENCODING);
									if( isLogging() )
									{
											logger.debug("ListRepository", "loadListItems", "Adding list item: " + itemXML);
									}

									// Each parsed item is added to the cache together with the
									// list; the third argument is passed as null.
									ListItem item = serializer.getListItem(itemXML);
									itemCache.addItem(item, list, null);
							}
					}

					return itemCache;
			} else
			{
					if( isLogging() )
					{
							logger.debug("ListRepository", "loadListItems", "List project does not exist, not proceeding");
					}

			}

			return itemCache;
		} catch ( UnsupportedEncodingException e ) {
			throw new RepositoryException( e.getMessage() );
		}
	}
	
	 
	
// -- END LIST ITEM METHODS --
	
	/**
	 * Instantiates a template for a list of the appropriate types.
	 * @param listGUID the GUID for the newly instantiated list:
	 * @param templateType the type of list template to create. May be one of: 
	 * LIST_AGENDA, LIST_ANNOUNCEMENTS, LIST_ATTENDANCE, LIST_CUSTOMERCONTACTS, LIST_DIRECTIONS, LIST_EMPLOYEEDIRECTORY,
	 * LIST_FAQS, LIST_INVITATION, LIST_ISSUES, LIST_LINKS, LIST_MILESTONES, LIST_MINUTES, LIST_PROSPECTS,
	 * LIST_SALESTRACKING, LIST_SIGNUPSHEET, LIST_SURVEY, LIST_VACATIONS; any other value creates a blank list
	 * @return the creates ListDef.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef instantiateListTemplate(String listGUID, String templateType) throws RepositoryException
	{
		// Uses the default locale set built in the constructor.
		return instantiateListTemplate(listGUID, templateType, allLocales);
	}

	   
	/**
	 * Instantiates a template for a list of the appropriate types.
	 * @param listGUID the GUID for the newly instantiated list:
	 * @param templateType the type of list template to create. May be one of: 
	 * LIST_AGENDA, LIST_ANNOUNCEMENTS, LIST_ATTENDANCE, LIST_CUSTOMERCONTACTS, LIST_DIRECTIONS, LIST_EMPLOYEEDIRECTORY,
	 * LIST_FAQS, LIST_INVITATION, LIST_ISSUES, LIST_LINKS, LIST_MILESTONES, LIST_MINUTES, LIST_PROSPECTS,
	 * LIST_SALESTRACKING, LIST_SIGNUPSHEET, LIST_SURVEY, LIST_VACATIONS; any other value creates a blank list
	 * @param locales the locales to include in list
	 * @return the creates ListDef.
	 * @throws RepositoryException if the operation fails.
	 */
	public ListDef instantiateListTemplate(String listGUID, String templateType, Locale [] locales) throws RepositoryException
	{
		ListDef list = null;

		 try
		 {
			 // One timestamp is used for both creation and modification, so a fresh list has equal
			 // dates, in milliseconds since the epoch.
			 Date date = new Date();
			 long timeStamp = date.getTime();

			// A new ListDef supplies the model, layout and view organizer that the branches below
			// fill in; nothing is written to the repository by this method.
			list = new ListDef();

				ListModel model = list.getListModel();
				model.setListGUID(listGUID);
				// The author is the fixed string NONE.
				model.setAuthor("NONE");
				model.setCreationDate(timeStamp);
				model.setModificationDate(timeStamp);

			// The type is matched with equals against each constant in turn, so templateType must
			// be non-null; a type matching none of them falls through to the blank list at the
			// end.
			if (templateType.equals(LIST_ANNOUNCEMENTS))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Announcements", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Announcements", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Announcements.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Announcements", locales));

				// Field IDs come from a FieldID resource string whose {0} is replaced by a per-key
				// counter, so two fields built from the same key still get distinct IDs; here each
				// key is used once, with 0. Field names come from FieldName keys in every
				// requested locale.
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Description", locales));

				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));

				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));

				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f2.getGUID(), f2);
				model.addField(f3.getGUID(), f3);
				model.addField(f4.getGUID(), f4);
				model.addField(f5.getGUID(), f5);
				// The search field is f3, the computed author field, so updateListItem copies the
				// item's author value into the Key:Description attribute of its searchable copy.
				model.setSearchFieldGUID( f3.getGUID() );

				ListLayout layout = list.getListLayout();
				// The layout places each field in a column given by LAYOUT_LEFT, LAYOUT_MIDDLE or
				// LAYOUT_RIGHT.
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);

				// Most templates add one shared All Items view with a freshly generated GUID and a
				// true or false flag per field, while the survey adds two chart views; no private
				// views are created here.
				ListView view = new ListView( ListUtils.generateGUID() );
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), true);
				view.addField(f4.getGUID(), true);
				view.addField(f5.getGUID(), false);

				list.getListViews().addSharedView(view);
			}
			else if (templateType.equals(LIST_LINKS))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Links", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Links", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Links.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Links", locales));

				// A fifth constructor argument of true is passed only for some fields, here the
				// single URL field.
				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.url2", 0, locales), "FieldType:URL", createLocaleString("listRepository.FieldName.URL", locales), true);

				model.addField(f1.getGUID(), f1 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);

				list.getListViews().addSharedView(view);


			}
			else if (templateType.equals(LIST_CUSTOMERCONTACTS))
			{

				model.setListNames(createLocaleString("listRepository.ListName.CustomerContacts", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.CustomerContacts", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Contacts.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.CustomerContacts", locales));

				// The thirteen plain-text fields share the plaintext2 key with counters 0 through
				// 12, giving thirteen distinct IDs, while multitext2, richtext2 and the computed
				// keys each start their own counter at 0.
				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.LastName", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 1, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.FirstName", locales));
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 2, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.MiddleName", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 3, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.TitleName", locales));
				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 4, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.DisplayName", locales));
				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 5, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.WorkEmail", locales));
				ListField f7 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 6, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.PersonalEmail", locales));
				ListField f8 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 7, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.WorkPhone", locales));
				ListField f9 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 8, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.MobilePhone", locales));
				ListField f10 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 9, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.HomePhone", locales));
				ListField f11 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 10, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Fax", locales));
				ListField f12 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 11, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Company", locales));
				ListField f13 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.multitext2", 0, locales), "FieldType:Text:Plain:Multiple", createLocaleString("listRepository.FieldName.Address", locales));
				ListField f14 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 12, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.SalesRepresentative", locales));
				ListField f15 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.ProductsPurchased", locales));
				ListField f16 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 1, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Notes", locales));
				ListField f17 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f18 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f19 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1);
				model.addField(f2.getGUID(), f2);
				model.addField(f3.getGUID(), f3);
				model.addField(f4.getGUID(), f4);
				model.addField(f5.getGUID(), f5);
				model.addField(f6.getGUID(), f6);
				model.addField(f7.getGUID(), f7);
				model.addField(f8.getGUID(), f8);
				model.addField(f9.getGUID(), f9);
				model.addField(f10.getGUID(), f10);
				model.addField(f11.getGUID(), f11);
				model.addField(f12.getGUID(), f12);
				model.addField(f13.getGUID(), f13);
				model.addField(f14.getGUID(), f14);
				model.addField(f15.getGUID(), f15);
				model.addField(f16.getGUID(), f16);
				model.addField(f17.getGUID(), f17);
				model.addField(f18.getGUID(), f18);
				model.addField(f19.getGUID(), f19);
				// The search field is f1, as in every other template except Announcements.
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f7.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f8.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f9.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f10.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f11.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f12.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f13.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f14.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f15.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f16.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f17.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f18.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f19.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), true);
				view.addField(f7.getGUID(), false);
				view.addField(f8.getGUID(), true);
				view.addField(f9.getGUID(), false);
				view.addField(f10.getGUID(), false);
				view.addField(f11.getGUID(), false);
				view.addField(f12.getGUID(), false);
				view.addField(f13.getGUID(), false);
				view.addField(f14.getGUID(), false);
				view.addField(f15.getGUID(), false);
				view.addField(f16.getGUID(), false);
				view.addField(f17.getGUID(), false);
				view.addField(f18.getGUID(), false);
				view.addField(f19.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_ISSUES))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Issues", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Issues", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Issues.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Issues", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Name", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.name2", 0, locales), "FieldType:Name", createLocaleString("listRepository.FieldName.Owner", locales));

				// Status is a single-select field: each addOptions call appends one localized
				// option, setStrings under itemOptionDefault gives the default option text, and
				// the selectType metadata is set to Dropdown; the other select fields below follow
				// the same pattern.
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.singleitem2", 0, locales), "FieldType:Select:List:Single", createLocaleString("listRepository.FieldName.Status", locales));
				f3.addOptions( createLocaleString("listRepository.FieldOption.Open", locales ));
				f3.addOptions( createLocaleString("listRepository.FieldOption.Closed", locales ));
				f3.setStrings( "itemOptionDefault", createLocaleString("listRepository.FieldOption.Open", locales ));
				f3.setMetaData("selectType", "Dropdown");

				// Priority is the second singleitem2 field, so it takes counter 1 and an ID
				// distinct from Status.
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.singleitem2", 1, locales), "FieldType:Select:List:Single", createLocaleString("listRepository.FieldName.Priority", locales));
				f4.addOptions( createLocaleString("listRepository.FieldOption.High", locales ));
				f4.addOptions( createLocaleString("listRepository.FieldOption.Medium", locales ));
				f4.addOptions( createLocaleString("listRepository.FieldOption.Low", locales ));
				f4.setStrings( "itemOptionDefault", createLocaleString("listRepository.FieldOption.High", locales ));
				f4.setMetaData("selectType", "Dropdown");

				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Description", locales));
				// An attachment field; updateListItem stores its content as a document in the
				// item's attachment folder and getListItemAttachment reads it back.
				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.attachment2", 0, locales), "FieldType:Attachment", createLocaleString("listRepository.FieldName.Attachment", locales));
				ListField f7 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f8 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f9 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.addField(f6.getGUID(), f6 );
				model.addField(f7.getGUID(), f7 );
				model.addField(f8.getGUID(), f8 );
				model.addField(f9.getGUID(), f9 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f7.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f8.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f9.getGUID(), ListLayout.LAYOUT_MIDDLE);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), false);
				view.addField(f7.getGUID(), false);
				view.addField(f8.getGUID(), true);
				view.addField(f9.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_VACATIONS))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Vacations", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Vacation", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Vacations.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Vacations", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.name2", 0, locales), "FieldType:Name", createLocaleString("listRepository.FieldName.Who", locales), true);
				// The two date fields share the date2 key with counters 0 and 1.
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.date2", 0, locales), "FieldType:Date", createLocaleString("listRepository.FieldName.Starting", locales), true);
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.date2", 1, locales), "FieldType:Date", createLocaleString("listRepository.FieldName.Returning", locales), true);
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.addField(f6.getGUID(), f6 );
				model.setSearchFieldGUID( f1.getGUID() );
				
				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), true);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_ATTENDANCE))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Attendance", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Attendance", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Attendance.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Attendance", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.name2", 0, locales), "FieldType:Name", createLocaleString("listRepository.FieldName.Who", locales), true);

				// Attending defaults to the Yes option.
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.singleitem2", 0, locales), "FieldType:Select:List:Single", createLocaleString("listRepository.FieldName.Attending", locales));
				f2.addOptions( createLocaleString("listRepository.FieldOption.Yes", locales ));
				f2.addOptions( createLocaleString("listRepository.FieldOption.No", locales ));
				f2.setStrings( "itemOptionDefault", createLocaleString("listRepository.FieldOption.Yes", locales ));
				f2.setMetaData("selectType", "Dropdown");

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_AGENDA))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Agenda", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Agenda", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Agenda.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Agenda", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Name", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.name2", 0, locales), "FieldType:Name", createLocaleString("listRepository.FieldName.Owner", locales));
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 1, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Duration", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Description", locales));
				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.attachment2", 0, locales), "FieldType:Attachment", createLocaleString("listRepository.FieldName.Attachment", locales));

				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f7 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f8 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.addField(f6.getGUID(), f6 );
				model.addField(f7.getGUID(), f7 );
				model.addField(f8.getGUID(), f8 );
				model.setSearchFieldGUID( f1.getGUID() );
				
				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f7.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f8.getGUID(), ListLayout.LAYOUT_RIGHT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), true);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), false);
				view.addField(f7.getGUID(), false);
				view.addField(f8.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_MILESTONES))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Milestones", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Milestones", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Milestones.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Milestones", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Name", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.date2", 0, locales), "FieldType:Date", createLocaleString("listRepository.FieldName.Date", locales), true);
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Description", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.addField(f6.getGUID(), f6 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_FAQS))
			{
				model.setListNames(createLocaleString("listRepository.ListName.FAQs", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.FAQs", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_FAQs.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.FAQs", locales));

				// FAQs use a multi-line text field as both the first field and the search field.
				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.multitext2", 0, locales), "FieldType:Text:Plain:Multiple", createLocaleString("listRepository.FieldName.Question", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Answer", locales));
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.attachment2", 0, locales), "FieldType:Attachment", createLocaleString("listRepository.FieldName.Attachment", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), false);
				view.addField(f3.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_SALESTRACKING))
			{
				model.setListNames(createLocaleString("listRepository.ListName.SalesTracking", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.SalesTracking", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Salestracking.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.SalesTracking", locales));

				// Sales tracking has no author field; it keeps only the creation and modification
				// computed fields.
				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.name2", 0, locales), "FieldType:Name", createLocaleString("listRepository.FieldName.SalesAssociate", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Target", locales), true);
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 1, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Actual", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Notes", locales));

				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.addField(f6.getGUID(), f6 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), true);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), false);

				list.getListViews().addSharedView(view);


			}
			else if (templateType.equals(LIST_SIGNUPSHEET))
			{
				model.setListNames(createLocaleString("listRepository.ListName.SignUpSheet", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.SignUpSheet", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_SignUpSheet.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.SignUpSheet", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Item", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.name2", 0, locales), "FieldType:Name", createLocaleString("listRepository.FieldName.Who", locales), true);
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Description", locales));

				model.addField(f1.getGUID(), f1);
				model.addField(f2.getGUID(), f2);
				model.addField(f3.getGUID(), f3);
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_MIDDLE);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_PROSPECTS))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Prospects", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Prospects", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Prospects.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Prospects", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.LastName", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 1, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.FirstName", locales));
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 2, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.MiddleName", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 3, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.TitleName", locales));
				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 4, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.DisplayName", locales));
				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 5, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.WorkEmail", locales));
				ListField f7 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 6, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.PersonalEmail", locales));
				ListField f8 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 7, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.WorkPhone", locales));
				ListField f9 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 8, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.MobilePhone", locales));
				ListField f10 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 9, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.HomePhone", locales));
				ListField f11 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 10, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Fax", locales));
				ListField f12 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 11, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Company", locales));
				ListField f13 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.multitext2", 0, locales), "FieldType:Text:Plain:Multiple", createLocaleString("listRepository.FieldName.Address", locales));

				ListField f14 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 12, locales), "FieldType:Text:Plain:Multiple", createLocaleString("listRepository.FieldName.SalesRepresentative", locales));

				ListField f15 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Products", locales));
				ListField f16 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 1, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Notes", locales));
				ListField f17 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f18 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f19 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.addField(f6.getGUID(), f6 );
				model.addField(f7.getGUID(), f7 );
				model.addField(f8.getGUID(), f8 );
				model.addField(f9.getGUID(), f9 );
				model.addField(f10.getGUID(), f10 );
				model.addField(f11.getGUID(), f11 );
				model.addField(f12.getGUID(), f12 );
				model.addField(f13.getGUID(), f13 );
				model.addField(f14.getGUID(), f14 );
				model.addField(f15.getGUID(), f15 );
				model.addField(f16.getGUID(), f16 );
				model.addField(f17.getGUID(), f17 );
				model.addField(f18.getGUID(), f18 );
				model.addField(f19.getGUID(), f19 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f7.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f8.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f9.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f10.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f11.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f12.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f13.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f14.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f15.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f16.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f17.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f18.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f19.getGUID(), ListLayout.LAYOUT_MIDDLE);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), true);
				view.addField(f7.getGUID(), false);
				view.addField(f8.getGUID(), true);
				view.addField(f9.getGUID(), false);
				view.addField(f10.getGUID(), false);
				view.addField(f11.getGUID(), false);
				view.addField(f12.getGUID(), false);
				view.addField(f13.getGUID(), false);
				view.addField(f14.getGUID(), false);
				view.addField(f15.getGUID(), false);
				view.addField(f16.getGUID(), false);
				view.addField(f17.getGUID(), false);
				view.addField(f18.getGUID(), false);
				view.addField(f19.getGUID(), false);

				list.getListViews().addSharedView(view);

			}
			else if (templateType.equals(LIST_EMPLOYEEDIRECTORY))
			{
				model.setListNames(createLocaleString("listRepository.ListName.EmployeeDirectory", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.EmployeeDirectory", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_EmployeeDirectory.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.EmployeeDirectory", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.LastName", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 1, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.FirstName", locales));
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 2, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.MiddleName", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 3, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.TitleName", locales));
				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 4, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.DisplayName", locales));
				ListField f6 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 5, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.WorkEmail", locales));
				ListField f7 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 6, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.PersonalEmail", locales));
				ListField f8 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 7, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.WorkPhone", locales));
				ListField f9 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 8, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.MobilePhone", locales));
				ListField f10 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 9, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.HomePhone", locales));
				ListField f11 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 10, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Fax", locales));
				ListField f12 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.multitext2", 0, locales), "FieldType:Text:Plain:Multiple", createLocaleString("listRepository.FieldName.Address", locales));

				// Department is a rich-text field using counter 0 of richtext2, with Notes taking
				// counter 1.
				ListField f13 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Department", locales));
				ListField f14 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.date2", 0, locales), "FieldType:Date", createLocaleString("listRepository.FieldName.HireDate", locales));
				ListField f15 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 1, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Notes", locales));
				ListField f16 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f17 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f18 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.addField(f6.getGUID(), f6 );
				model.addField(f7.getGUID(), f7 );
				model.addField(f8.getGUID(), f8 );
				model.addField(f9.getGUID(), f9 );
				model.addField(f10.getGUID(), f10 );
				model.addField(f11.getGUID(), f11 );
				model.addField(f12.getGUID(), f12 );
				model.addField(f13.getGUID(), f13 );
				model.addField(f14.getGUID(), f14 );
				model.addField(f15.getGUID(), f15 );
				model.addField(f16.getGUID(), f16 );
				model.addField(f17.getGUID(), f17 );
				model.addField(f18.getGUID(), f18 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f6.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f7.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f8.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f9.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f10.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f11.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f12.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f13.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f14.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f15.getGUID(), ListLayout.LAYOUT_RIGHT);
				layout.addField(f16.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f17.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f18.getGUID(), ListLayout.LAYOUT_MIDDLE);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), true);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);
				view.addField(f6.getGUID(), true);
				view.addField(f7.getGUID(), false);
				view.addField(f8.getGUID(), true);
				view.addField(f9.getGUID(), false);
				view.addField(f10.getGUID(), false);
				view.addField(f11.getGUID(), false);
				view.addField(f12.getGUID(), false);
				view.addField(f13.getGUID(), false);
				view.addField(f14.getGUID(), false);
				view.addField(f15.getGUID(), false);
				view.addField(f16.getGUID(), false);
				view.addField(f17.getGUID(), false);
				view.addField(f18.getGUID(), false);

				list.getListViews().addSharedView(view);


			}
			else if (templateType.equals(LIST_INVITATION))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Invitations", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Invitations", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Invitations.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Invitations", locales));

				// The Who field here is plain text rather than the FieldType:Name type used for
				// Who in Vacations and Attendance.
				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Who", locales), true);

				// InvitationSent defaults to No, while Response below offers four options and
				// defaults to NoResponse.
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.singleitem2", 0, locales), "FieldType:Select:List:Single", createLocaleString("listRepository.FieldName.InvitationSent", locales));
				f2.addOptions( createLocaleString("listRepository.FieldOption.Yes", locales ));
				f2.addOptions( createLocaleString("listRepository.FieldOption.No", locales ));
				f2.setStrings( "itemOptionDefault", createLocaleString("listRepository.FieldOption.No", locales ));
				f2.setMetaData("selectType", "Dropdown");

				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.singleitem2", 1, locales), "FieldType:Select:List:Single", createLocaleString("listRepository.FieldName.Response", locales));
				f3.addOptions( createLocaleString("listRepository.FieldOption.Yes", locales ));
				f3.addOptions( createLocaleString("listRepository.FieldOption.No", locales ));
				f3.addOptions( createLocaleString("listRepository.FieldOption.Maybe", locales ));
				f3.addOptions( createLocaleString("listRepository.FieldOption.NoResponse", locales ));
				f3.setStrings( "itemOptionDefault", createLocaleString("listRepository.FieldOption.NoResponse", locales ));
				f3.setMetaData("selectType", "Dropdown");

				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f5 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.addField(f5.getGUID(), f5 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f5.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), false);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);
				view.addField(f5.getGUID(), false);

				list.getListViews().addSharedView(view);


			}
			else if (templateType.equals(LIST_DIRECTIONS))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Directions", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Directions", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Directions.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Directions", locales));

				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Destination", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Directions", locales));
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.url2", 0, locales), "FieldType:URL", createLocaleString("listRepository.FieldName.Link", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.attachment2", 0, locales), "FieldType:Attachment", createLocaleString("listRepository.FieldName.Attachment", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), false);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);

				list.getListViews().addSharedView(view);


			}
			else if (templateType.equals(LIST_MINUTES))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Minutes", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Minutes", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Minutes.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Minutes", locales));

				// Minutes has a single rich-text content field, which is also the search field.
				ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.richtext2", 0, locales), "FieldType:Text:Rich", createLocaleString("listRepository.FieldName.Minutes", locales), true);
				ListField f2 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.author2", 0, locales), "FieldType:Computed:ItemAuthor", createLocaleString("listRepository.FieldName.Author", locales));
				ListField f3 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.creationdate2", 0, locales), "FieldType:Computed:Date:Create", createLocaleString("listRepository.FieldName.Created", locales));
				ListField f4 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.modificationdate2", 0, locales), "FieldType:Computed:Date:Modify", createLocaleString("listRepository.FieldName.LastModified", locales));

				model.addField(f1.getGUID(), f1 );
				model.addField(f2.getGUID(), f2 );
				model.addField(f3.getGUID(), f3 );
				model.addField(f4.getGUID(), f4 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);
				layout.addField(f2.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f3.getGUID(), ListLayout.LAYOUT_MIDDLE);
				layout.addField(f4.getGUID(), ListLayout.LAYOUT_MIDDLE);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);
				view.addField(f2.getGUID(), false);
				view.addField(f3.getGUID(), false);
				view.addField(f4.getGUID(), false);

				list.getListViews().addSharedView(view);



			}
			else if (templateType.equals(LIST_SURVEY))
			{
				model.setListNames(createLocaleString("listRepository.ListName.Survey", locales));
				model.setListDescriptions(createLocaleString("listRepository.ListDesc.Survey", locales));
				model.setListDescriptionShown(true);
				model.setListImage("ListIcon_Survey.gif");
				model.setListImageDescriptions(createLocaleString("listRepository.ListName.Survey", locales));

				 // The survey's only field is a single-select question with three answers, built
				 // with the plaintext2 ID key and a select type.
				 ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Select:List:Single", createLocaleString("listRepository.FieldName.Question", locales), true);
				 f1.addOptions( createLocaleString("listRepository.FieldOption.Answer1", locales ));
				 f1.addOptions( createLocaleString("listRepository.FieldOption.Answer2", locales ));
				 f1.addOptions( createLocaleString("listRepository.FieldOption.Answer3", locales ));
				 f1.setStrings( "itemOptionDefault", createLocaleString("listRepository.FieldOption.Answer1", locales ));
				 f1.setMetaData("selectType", "Dropdown");

				model.addField(f1.getGUID(), f1 );
				model.setSearchFieldGUID( f1.getGUID() );

				ListLayout layout = list.getListLayout();
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);

				// The survey gets two shared views over the same field, a pie chart and a bar
				// chart, set through setProjection and setProjectionType; their GUIDs are
				// generated and then suffixed Y and X.
				ListView view = new ListView( ListUtils.generateGUID() + "Y" );
				view.setProjection("Projection:Chart");
				view.setProjectionType("Projection:Type:Pie");
				view.setLabels(createLocaleString("listRepository.ViewName.AllItemsPieChart", locales));

				view.addField(f1.getGUID(), true);

				list.getListViews().addSharedView(view);
				ListView view2 = new ListView( ListUtils.generateGUID() + "X" );
				view2.setProjection("Projection:Chart");
				view2.setProjectionType("Projection:Type:Bar");
				view2.setLabels(createLocaleString("listRepository.ViewName.AllItemsBarChart", locales));

				view2.addField(f1.getGUID(), true);

				list.getListViews().addSharedView(view2);

			}
			else
			{
				 // Fallback branch for LIST_BLANK and for every unknown type: one plain-text Name
				 // field that is also the search field, one layout entry and one view.
				 model.setListNames(createLocaleString("listRepository.ListName.Blank", locales));
				 model.setListDescriptions(createLocaleString("listRepository.ListDesc.Blank", locales));
				 model.setListDescriptionShown(true);
				 model.setListImage(  "ListIcon_Blank.gif");
				 model.setListImageDescriptions(createLocaleString("listRepository.ListName.Blank", locales));

				 ListField f1 = new ListField(ListUtils.generateGUID(), createLocaleStringWithReplacement("listRepository.FieldID.plaintext2", 0, locales), "FieldType:Text:Plain:Single", createLocaleString("listRepository.FieldName.Name", locales), true);

				model.addField(f1.getGUID(), f1 );

				ListLayout layout = list.getListLayout();
				model.setSearchFieldGUID( f1.getGUID() );
				layout.addField(f1.getGUID(), ListLayout.LAYOUT_LEFT);

				ListView view = new ListView(ListUtils.generateGUID());
				view.setLabels(createLocaleString("listRepository.ViewName.AllItems", locales));

				view.addField(f1.getGUID(), true);

				list.getListViews().addSharedView(view);
			}

		} catch ( MissingResourceException e )
		{
			// createLocaleString and createLocaleStringWithReplacement swallow missing keys per
			// locale, so a key absent in every locale yields an empty LocaleString instead of
			// reaching this catch; any MissingResourceException that does arrive becomes a
			// RepositoryException with the same message.
			throw new RepositoryException( e.getMessage() );
		}

		// The returned list exists only in memory; it is persisted when the caller passes it to
		// createList.
		return list;
	}

	/**
	 * Retrieves size of a project (list) using specified database type.
	 * @param listGUID the GUID of the list;
	 * @param retainConn specifies whether the database connection should be retained
	 *                for subsequent use after operation or released back to its pool.
	 * @param databaseType the database type string, may be one of DBTYPE_CLOUDSCAPE,
	 * DBTYPE_SQLSERVER; any other value uses the default query.
	 * @return the byte	size of the list or 0 if the query returned no result.
	 * @throws RepositoryException if the operation fails.
	 */
	public long getProjectSize(String listGUID, boolean retainConn, String databaseType) throws RepositoryException {

		if( isLogging() ) {
                logger.debug("ListRepository", "getProjectSize", "Called with list GUID and DatabaseType: " + listGUID + ", " + databaseType);
        }

		PreparedStatement stmt = null;
		ResultSet rset = null;
		long retval = 0;

		try {
			// The connection is opened lazily and cached in _conn; the SQL text depends on
			// databaseType, which must be non-null.
			stmt = getConnection().prepareStatement(this.sizeSqlString(databaseType));
			// The list GUID binds the single placeholder, the project ID the content rows are
			// filtered on.
			stmt.setString(1, listGUID);

			if( isLogging() ) {
                logger.debug("ListRepository", "getProjectSize", "SQL query is " + sizeQuery);
			}

			rset = stmt.executeQuery();
			// Take only the first row
			if (rset.next()) {
				// SUM returns one row, holding SQL NULL when no rows match, and getLong reads NULL
				// as 0, so an unknown list reports size 0 rather than an error.
				retval = rset.getLong(1);
			}
			else {
           		if( isLogging() ) {
					logger.debug("ListRepository", "getProjectSize", "getSensors: no result set for size query: List(Project) id = " + listGUID);
			    }   
			}

		} 
		catch (Exception e) {
			
			// Every failure, including the naming lookup and SQL errors, is rethrown as a
			// RepositoryException carrying only the message.
			if( isLogging() ) {
				logger.exception("ListRepository", "getProjectSize", "Exception occured getting size of project: List(Project) id = " + listGUID, e);
			}
			throw new RepositoryException( e.getMessage() );

		}
		finally {
			// Cleanup runs on success and failure alike: the statement and then the result set are
			// closed, and with retainConn false the shared connection is closed and cleared so the
			// next call opens a new one. Errors during cleanup are swallowed so they never replace
			// the result or the original exception.
			try {
				if ( stmt != null ) {
					stmt.close();
				}

				if ( rset != null ) {
					rset.close();
				}

				if (!retainConn) {
					releaseConnection();
				}

			}
			catch (Exception e2) {
				// no-op
			}
		}
		
		return retval;
	}

	
	/**
	 * Returns the date and time the list was last modified
	 * @param listGUID the GUID of the list;
	 * @param retainConn specifies whether the database connection should be retained
	 *                for subsequent use after operation or released back to its pool.
	 * @return the date the list was last modified or null if the query returned no result.
	 * @throws RepositoryException if the operation fails.
	 */
	public Date getLastModified(String listGUID, boolean retainConn) throws RepositoryException {

		if( isLogging() ) {
			logger.debug("ListRepository", "getLastModified", "Called with list GUID: " + listGUID);
        }

		PreparedStatement stmt = null;
		ResultSet rset = null;
		Date retval = null;
		
 	try {
		// Shares the cached connection with getProjectSize, so a connection kept open by either
		// method with retainConn true is reused here.
		stmt = getConnection().prepareStatement(lastModifiedQuery);
    	stmt.setString(1, listGUID);
   	
    	if( isLogging() ) {
        	logger.debug("ListRepository", "getLastModified", "SQL query is " + lastModifiedQuery);
    	}
   	
    	rset = stmt.executeQuery();
    	// Take only the first row
    	if (rset.next()) {
        	// MAX over no matching rows gives SQL NULL, so the timestamp is null and the method
        	// returns null.
        	java.sql.Timestamp lastModify = rset.getTimestamp(1);
        	if (lastModify != null) {
        		// Converted to java.util.Date through its millisecond value.
        		retval = new Date(lastModify.getTime());
        	}
    	}
    	else {
        	if( isLogging() ) {
				logger.debug("ListRepository", "getLastModified", "getSensors: no result set for last modified query: List(Project) id = " + listGUID);
        	}
    	}
   	

 	} 
	catch (Exception e) {
   	
		if( isLogging() ) {
			logger.exception("ListRepository", "getLastModified", "getSensors: Exception occured getting last modified date: List(Project) id = " + listGUID, e );
		}
		
		// Rethrown the same way as in getProjectSize, message only.
		throw new RepositoryException( e.getMessage() );
 	}
	finally {
		// Same cleanup as getProjectSize, with the connection released only when retainConn is
		// false.
		try {
			if ( stmt != null ) {
				stmt.close();
			}
	
			if ( rset != null ) {
				rset.close();
			}
			
			if ( !retainConn ) {
				this.releaseConnection();
			}

		}
		catch (Exception e2) {
			// no-op
		}
	}
	
	return retval;
	}

	/**
	 * One Connection cached per ListRepository and shared by both query methods; it stays open
	 * until a call passes retainConn false.
	 */
	private Connection _conn = null;
    /**
     * JNDI name of the DataSource looked up in getConnection.
     */
    private static final String DATA_SOURCE_JNDI_NAME = "jdbc/wpcpdfds";
	/**
	 * Default size query, identical to the fallback branch of sizeSqlString: the total length of
	 * the WCPCONTENT column over the FILERESOURCE rows of one project.
	 */
	private static final String sizeQuery = "SELECT SUM(LENGTH(WCPCONTENT)) FROM FILERESOURCE AS FILES  WHERE FILES.PROJECTID = ?";
	/**
	 * Latest WPCPLASTMODIFY value among the WPCPMETADATA rows whose project ID matches the bound
	 * GUID.
	 */
	private static final String lastModifiedQuery = "SELECT  MAX(WPCPLASTMODIFY) FROM WPCPMETADATA AS META  WHERE  META.WPCPPROJECTID = ?";

	/**
	 * A new InitialContext and lookup happen only while no connection is cached; later calls
	 * return the same Connection.
	 */
	private Connection getConnection() throws Exception {
			
		if (_conn == null ) {
			Context context = new InitialContext();
			DataSource ds = (DataSource)context.lookup(DATA_SOURCE_JNDI_NAME);
			_conn = ds.getConnection();
		}	
	    
		return _conn;
	}

	/**
	 * Picks the length function per database type, ignoring case: DBTYPE_SQLSERVER uses
	 * DATALENGTH, DBTYPE_CLOUDSCAPE uses CHAR_LENGTH and anything else LENGTH, so for example
	 * sqlserver selects the DATALENGTH query. The three statements differ only in that function.
	 */
	private String sizeSqlString(String databaseType) {
		
		if ( databaseType.equalsIgnoreCase(DBTYPE_SQLSERVER) ) {
			return "SELECT SUM(DATALENGTH(WCPCONTENT)) FROM FILERESOURCE AS FILES  WHERE FILES.PROJECTID = ?";
		}	 	
		else if ( databaseType.equalsIgnoreCase(DBTYPE_CLOUDSCAPE) ) {
			return "SELECT SUM(CHAR_LENGTH(WCPCONTENT)) FROM FILERESOURCE AS FILES  WHERE FILES.PROJECTID = ?";
		}  		
		else {
			return "SELECT SUM(LENGTH(WCPCONTENT)) FROM FILERESOURCE AS FILES  WHERE FILES.PROJECTID = ?";
		}	
	}

	/**
	 * Values recognised for getProjectSize's databaseType, compared ignoring case.
	 */
	public static final String DBTYPE_CLOUDSCAPE = "Cloudscape";
	public static final String DBTYPE_SQLSERVER = "SqlServer";

	/**
	 * Closes and forgets the cached connection so the next getConnection performs a fresh lookup.
	 */
	private void releaseConnection() throws Exception {
		if (_conn != null)
		{
			_conn.close();
		}
		_conn = null;
	}

	/**
	 * Creates localized string from resource bundle
	 * @param key the locale string key.
	 * @param locales the locales to add.
	 * @return the created localized string.
	 */
	private LocaleString createLocaleString(String key, Locale[] locales)
	{
		// For each requested locale the template bundle is loaded and the key's text stored under
		// that locale. getBundle applies the usual ResourceBundle fallback, so a locale without
		// its own file can receive text from a more general bundle; a locale whose lookup throws
		// MissingResourceException is left out.
		LocaleString localeString = new LocaleString();
		ResourceBundle rb;
		for (int i = 0; i < locales.length; i++)
		{
			try {
			  		rb = ResourceBundle.getBundle(RESOURCE_BUNDLE, locales[i]);
					localeString.setString(locales[i], rb.getString(key));
			  } catch (MissingResourceException e) {
			            // ignored
			  }
		}
		return  localeString;
	}

	/**
	 * Creates localized string from resource bundle.
	 * @param key the locale string key.
	 * @param num the number to replace in locale string.
	 * @param locales the locales to add to created string.
	 * @return the created localized string.
	 */
	private LocaleString createLocaleStringWithReplacement(String key, int num, Locale[] locales)
	{
		// Same per-locale loop, but the first {0} in the text is replaced by the counter; for
		// example a value of Text {0} with num 3 becomes Text 3.
		LocaleString localeString = new LocaleString();
		ResourceBundle rb;
		for (int i = 0; i < locales.length; i++) {
			try {
			  		rb = ResourceBundle.getBundle(RESOURCE_BUNDLE, locales[i]);
					localeString.setString(locales[i], replaceParamNLSString(rb.getString(key), String.valueOf(num)));
			} catch (MissingResourceException e) {
			            // ignored
			}
		}
		return  localeString;
	}

	/**
	 * Requires a ListDef whose model carries the GUID.
	 */
	private ResourceDescriptor generateProjectDescriptor(ListDef list)
	{
		return generateProjectDescriptor( list.getListModel().getListGUID() );
	}

	/**
	 * Descriptor naming only the list's project, used for project-level calls and as the source of
	 * the project name in document descriptors.
	 */
	private ResourceDescriptor generateProjectDescriptor(String listGUID)
	{
		ResourceDescriptor desc = new ResourceDescriptor();
		desc.setType(this.repositoryType);
		desc.setProject(listGUID);
		return desc;
	}

	/**
	 * Private folder path for one user, for example Private/u1; the ListUser must be non-null.
	 */
	private String generateUserDirectory(ListUser user)
	{
		return folderPrivate + "/" + user.getFolderName();
	}



	private ListDef instantiateListTemplateXML(String listGUID, String listXML, Locale [] locales)
	{
		// The serializer builds the whole ListDef from the template; a non-null listGUID overrides
		// the GUID it carries.
		ListDef list = serializer.getListTemplate(listXML, locales);
		if (listGUID != null)
		{
			list.getListModel().setListGUID(listGUID);
		}
		return list;
	}

	/**
	 * True only with a logger whose debug flag is on; the debug calls in this class are guarded by
	 * it.
	 */
	private boolean isLogging()
	{
		return ( logger != null && logger.isDebugOn() );
	}

	private String [] getFolders()
	{
			// A HashSet drops duplicates: with the defaults the nine names reduce to Shared,
			// Private, Items and Items-searchable, so createList makes four folders. The set's
			// iteration order is unspecified, so folders are created in no particular order.
			HashSet folders = new HashSet();

			folders.add( folderShared);
			folders.add( folderPrivate);
			folders.add( folderItems);
			folders.add( folderItemsSearchable);
			folders.add( folderModel);
			folders.add( folderLayout);
			folders.add( folderModelAndLayout);
			folders.add( folderViews);
			folders.add( folderRoles );

			String [] array = new String[ folders.size() ];
			folders.toArray( array );

			return array;
	}

	/**
	 * Only called from the constructor after a null check on the bundle; a missing key or an empty
	 * value returns defaultValue.
	 */
	private String getProperty( String key, String defaultValue ) {
					 try {
									String value = resourceBundle.getString( key );
				return ( value != null && value.length() > 0 ) ? value : defaultValue;
				} catch ( MissingResourceException e )
					{
				}

								return defaultValue;
		}

		/**
		 * Replaces the {0} placeholder used in FieldID strings.
		 */
		private static final String replaceParamNLSString(String text, String param) {
		return replaceParamNLSStringHelper(text, param, "{0}");
	}

	/**
	 * Only the first occurrence of key is replaced, and text without key comes back unchanged; for
	 * example Field {0} with param 2 becomes Field 2.
	 */
	private static final String replaceParamNLSStringHelper(String text, String param, String key) {
		int index = text.indexOf(key);
		if (index != -1) {
			text = new StringBuffer().append(text.substring(0, index)).append(param).append(text.substring(index + key.length())).toString();
		}
		return text;
	}


}
