package com.ibm.wps.portlets.list;

import com.ibm.psw.wcl.portlet.WclPortletFacade;
import com.ibm.wps.portlets.list.renderer.ListWclPortletFacade;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListModel;
import com.ibm.wps.wpx.list.ListUtils;
import com.ibm.wps.wpx.list.repository.ListAccessManager;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.list.repository.ListSerializer;
import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryEnvironmentFactory;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryFactory;
import com.ibm.wps.wpx.repository.portlet.PortletRepositoryLogger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.PortletTitleListener;
import org.apache.jetspeed.portlet.User;
import org.apache.jetspeed.portlet.event.ActionListener;

public class ListPortlet extends PortletAdapter implements PortletSessionListener, ActionListener, PortletTitleListener {
    
    private static final String DEFAULT_LIST_REPOSITORY_PROPERTIES = null;

    // MEMBERS
    private static Hashtable fieldNameTemplates = new Hashtable();
    
    // List Repository configuration parameters
    private static String CLASS_REPOSITORY_FILE;
    private static String CLASS_ENVIRONMENT_FILE;
    private static String CLASS_REPOSITORY_PCM;
    private static String CLASS_ENVIRONMENT_PCM;

    private ListRepository createListRepository(PortletRequest req, ListAccessManager accessManager) throws RepositoryException {

        String repositoryType = getListRepositoryType(req);

        RepositoryContext context = createRepositoryContext(req);
        PortletRepositoryLogger logger = new PortletRepositoryLogger(getPortletLog());
        RepositoryEnvironment environment = RepositoryEnvironmentFactory.createEnvironment(context, logger);
        Repository repository = RepositoryFactory.createRepository(context, logger);
        ListRepository listRepository = null;

        // Check if there is a Portlet Settings property to load from a custom properties bundle
        String listRepositoryProperties = (String) req.getPortletSession().getAttribute("listRepositoryProperties");
        // A bundle that fails to load, or a newInstance that returns null, falls through to the
        // default repository below. The access manager is used only on that path.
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
        // The first letter, in any case, picks the class pair: F selects the file classes and
        // everything else the PCM classes.
        if (listRepository.toUpperCase().startsWith("F")) {
            classRep = CLASS_REPOSITORY_FILE;
            classEnv = CLASS_ENVIRONMENT_FILE;
        } else {
            classRep = CLASS_REPOSITORY_PCM;
            classEnv = CLASS_ENVIRONMENT_PCM;
        }

        // Repository filestore directory
        String listRepositoryFilestore = (String) ((HttpServletRequest) req).getSession().getAttribute("listRepositoryFilestore");	
  	    // Uses the same default directory as loadPortletSettings when the session holds none.
  	    if (listRepositoryFilestore == null)
		    listRepositoryFilestore = "c:\\temp\\lists";
  	    
  	    // Create Repository Properties
  	    RepositoryContext repositoryContext = new RepositoryContext();
  	    repositoryContext.setRepositoryClass(classRep);
  	    repositoryContext.setRepositoryEnvironmentClass(classEnv);
        repositoryContext.setAttribute("Context:Directory", listRepositoryFilestore);
        repositoryContext.setAttribute("Context:Local", new Boolean(true));
        repositoryContext.setAttribute("Context:PortletRequest", req);
        repositoryContext.setAttribute("Context:PortletConfig", this.getPortletConfig());
        
		return repositoryContext;
    }

    private com.ibm.wps.puma.User getPortletUser(PortletRequest req) {
		return (com.ibm.wps.puma.User) req.getUser();
    } 

    private String generateFieldDefaultName(ListModel listModel, String fieldType, PortletRequest req) {
        
        // Only names present in the request locale count as taken; fields without a name there are
        // ignored.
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
		// A field type with no registered template looks up the empty key in the "nls.List"
		// bundle.
		String template = getPortletConfig().getContext().getText("nls.List", (temp != null) ? temp : "", req.getLocale());

		// Tries suffixes 0 to 998 and keeps the first name not already used in this locale, e.g.
		// template "Field {0}" with "Field 0" taken yields "Field 1". Uniqueness is checked before
		// non-alphanumerics are stripped.
		for ( int i=0; theName==null && i < 999; i++ ) {
			String s = ListPortlet.replaceParamNLSString(template, i+"");
			if ( hash.get(s) == null )
				theName = s;
		}
        
        // Letters, digits and underscores survive, so "Field 1" becomes "Field1".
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

    private String getSettingParameter(PortletRequest req, String attribute) {

        // The first non-null value wins, in this order: servlet init parameter, context init
        // parameter, context attribute, portlet settings, application settings, then request data.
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
        // Runs once per session. "initSettings" is set last, so if any step throws, the whole
        // block is retried on the next request.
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
            // Only a value starting with T, in any case, turns list debugging on; null or anything
            // else gives "FALSE".
            s = ((listDebug != null) && listDebug.toUpperCase().startsWith("T")) ? "TRUE" : "FALSE";
            session.setAttribute("listDebug", s);
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listDebug = " + s);
            }

            // "ListRepository" parameter
            String listRepository = getSettingParameter(req, "ListRepository");
            // Any value starting with F selects the file store; null or anything else selects PCM.
            s = ((listRepository != null) && listRepository.toUpperCase().startsWith("F")) ? "FILE" : "PCM";        
  	        session.setAttribute("listRepository", s);
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listRepository = " + s);
            }

            // "ListRepositoryType" parameter
            String listRepositoryType = getSettingParameter(req, "ListRepositoryType");
            // Left unset when not configured, so getListRepositoryType can choose the default from
            // the runtime environment.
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
            // Because the default is null, a properties bundle is stored only when one is
            // configured.
            s = (listRepositoryProperties == null) ? DEFAULT_LIST_REPOSITORY_PROPERTIES : listRepositoryProperties;
            if (s != null) {
                session.setAttribute("listRepositoryProperties", s);
            }
            if (isDebug(req)) {
                debug(req, "ListPortlet.loadPortletSettings", "listRepositoryProperties = " + s);
            }            

            // "ListDisableAccessManager" parameter
            String listDisableAccessManager = getSettingParameter(req, "ListDisableAccessManager");
            // Unlike the other flags, a configured value is stored as given, without being
            // normalised.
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

            session.setAttribute("inEditMode", "true");
  	        session.setAttribute("initSettings", "true");
        }
    }

    private String getViewState(String viewType, PortletRequest req) {

        // A request parameter overrides and is remembered in the session; without one, the last
        // remembered value is returned, or null if none.
        String viewState = req.getParameter(viewType);
        if (viewState != null) {
            req.getPortletSession().setAttribute(viewType, viewState);
        } else{
            viewState = (String) req.getPortletSession().getAttribute(viewType);
        }
        return viewState;
    }

    private String getViewParameter(String param, PortletRequest req) {
		// Same remember-in-session rule as getViewState.
		String value = req.getParameter(param);
        if (value != null) {
            req.getPortletSession().setAttribute(param, value);
        } else {
            value = (String) req.getPortletSession().getAttribute(param);
        }
        return value;
    }

    private boolean isDebug(PortletRequest req) {
		// True if either the portal log or the per-session list debug flag is on. Checking this
		// first skips building the message.
		return getPortletLog().isDebugEnabled() || isListDebugOn(req);
    }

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
	
    private boolean isError(PortletRequest req) {
		return getPortletLog().isErrorEnabled() || isListDebugOn(req);
    }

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
			// Standard output gets only the exception message; the stack trace goes to the portal
			// log alone.
			System.out.println("(EXCEPTION) " + method + "(" + userId + "): " + message + " -> " + e.getMessage());
		}
    }

    private boolean isListDebugOn(PortletRequest req) {

        String debug = (String) req.getPortletSession().getAttribute("listDebug");
		// Matches only "TRUE", ignoring case, as stored by loadPortletSettings.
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
  
        String wclFacadeScopeId = "listFacade";
        // One facade per HTTP session, shared by all requests in it.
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
        
        // Element names carry their quotes, so tag file matches the name "file" in quotes. A null
        // vector gives an empty array.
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
    
    private boolean isAcceptableUniqueName(String name, boolean spaceAllowed) {

        boolean acceptable = true;
        int imax = name.length();
        // Stops at the first character outside the allowed set. An empty name counts as
        // acceptable.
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

    private String getListRepositoryType(PortletRequest req) {

   	    String listRepositoryType = (String) ((HttpServletRequest)req).getSession().getAttribute("listRepositoryType");
  	    // The chosen type is cached in the session, so the runtime environment is read only on the
  	    // first call.
  	    if (listRepositoryType == null) {

            String env = (String) ((HttpServletRequest)req).getSession().getAttribute("runtimeEnvironment");
            // A "Workplace" environment, in any case, gets the LPX type; every other value, or
            // none, gets the default type.
            if (env != null && env.equalsIgnoreCase("Workplace")) {
  	            listRepositoryType = "ListLPX_201";
            } else {
  	            listRepositoryType = "List_522";
            }
      	    ((HttpServletRequest)req).getSession().setAttribute("listRepositoryType", listRepositoryType);
  	    }

        return listRepositoryType;
    }

    public static final String createAcceptableNameGuid(String prependText) {

		if (prependText == null)
			throw new IllegalArgumentException();

		// For example, "List" becomes "List_" followed by a new list GUID.
		return new StringBuffer(prependText).append("_").append(ListUtils.generateListGUID()).toString();
    }

    public static final String getAuthorID(PortletRequest req) {
		
        // Stays null when the request has no user.
        String userId = null;
		User user = req.getUser();
		if (user != null) {
    		userId = user.getID();
		}
		return userId;
    }

	public final static String replaceParamNLSString(String text, String param) {
		return replaceParamNLSStringHelper(text, param, "{0}");
	}
		
	public final static String replaceParamNLSString(String text, String param1, String param2) {
		// Placeholders are filled in order, so a param1 containing "{1}" is itself replaced by
		// param2 in the next step.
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

		// Only the first occurrence is replaced, and text without the key comes back unchanged,
		// e.g. ("Item {0}", "3") gives "Item 3".
		int index = text.indexOf(key);
		if (index != -1) {
			text = new StringBuffer(text.substring(0, index)).append(param).append(text.substring(index + key.length())).toString();
		}
		return text;
	}
}
