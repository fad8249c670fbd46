/*
 * Runs the change-person task from a person search result. A click on a result link, or a submit
 * with selected rows, picks one person and checks "modify" authorization for them. It then
 * forwards to the editable profile page or, when the authorize call returns entries and a link was
 * clicked, to a read-only details page. Each page is prepared by storing its form XML, titles,
 * help key and listeners as session attributes before the forward. When password notification is
 * off and people edit their own profile, the form XML is parsed, the shared secret element is
 * marked required, and the XML is serialized back.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Handle change person<br><br>
 * 
 */
public class PersonFilterChangeListener 
extends FilterCommandListener 
implements IResourceListener {
	private static final String copyright = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger("com.ibm.itim.ui") ;
	
	/**
	 * Back target handed to the profile listener built for the change page and to the close
	 * listener on the details page; the default constructor leaves it null.
	 */
	private String _backUrl;
	/**
	 * Only the value 2 changes behavior, selecting the subordinate-profile keys for titles and
	 * errors; every other value uses the change-person keys.
	 */
	private int _mode;
	
	/**
	 * Public default constructor.  Sets _backUrl=null, _mode=1 (change person);
	 * 
	 * 
	 */
	public PersonFilterChangeListener() 
	{
		_backUrl=null;
		_mode=1;
	}
	
	/**
	 * Public constructor that sets up the next screen in Change Person flow.
	 * 
	 * @param backUrl URL to the page to "back" up to for this task
	 * @param mode allows for an alternate mode (i.e. 2 for changing a subordinate's profile)
	 * 
	 */
	public PersonFilterChangeListener(String backUrl, int mode) 
	{
		_backUrl=backUrl;
		_mode=mode;
	}

	/**
	 * Both branches push session state before calling handleEvent; they differ only in where the
	 * person list comes from.
	 */
	public void commandPerformed(CommandEvent ce) {
	    super.commandPerformed(ce);

	    WHyperlink link;
	    if (ce.getSource() instanceof WHyperlink) {
	        link = (WHyperlink)ce.getSource();
	        // The link description holds the row index into the results table model, so a link
	        // described "3" yields a one-element list with row 3; a non-numeric description makes
	        // parseInt throw NumberFormatException.
	        int selectedIndex = Integer.parseInt(link.getDescription());
	        List personList = new LinkedList();
	        personList.add(getResultsTableModel().get(selectedIndex));
	        sessionWrapper.pushState();
	        handleEvent(ce, personList);
	       
	    } else {
	        sessionWrapper.pushState();
	        handleEvent(ce, getSelectedResultsList(sessionWrapper));
	    }
	}

	/**
	 * Only the first person in the list is stored and shown, but the whole list is passed to the
	 * authorize call, whose result picks the page.
	 */
	public void handleEvent(CommandEvent ce, List resourceList) {
	TriggerContext tc = ce.getTriggerContext();
	HttpServletRequest request = (HttpServletRequest) tc.getRequest();
	
	//There can only be one with the change task
	Person selectedPerson = (Person) resourceList.get(0);
	
	try {
	    //save the target id and business unit
	    sessionWrapper.setAttribute("id.target", selectedPerson.getId());
	    sessionWrapper.setAttribute("business.unit", selectedPerson.getBusinessUnit());
	    
	    String url=null;
	    PersonManager personManager = modelFactory.getPersonManager(request.getSession());
	    // A non-empty authorize result blocks editing: a link click falls back to the read-only
	    // details page, while a submit from the selection raises the not-authorized error naming
	    // the task and person. An empty result opens the editable page.
	    if (!personManager.authorize(resourceList, "modify").isEmpty()) {
	        if (ce.getSource() instanceof WHyperlink) {
	            url = this.setupDetailsPage(selectedPerson, request);
	        } else {
	            // Mode 2 names the subordinate-profile task in the error; any other mode names the
	            // change-person task.
	            String taskKey = (2==_mode)?"CHANGE_EMPLOYEE_PROFILE":"CHANGE_PERSON";
	            throw new ITIMUIException("ERROR_NOT_AUTHORIZED_PERSON_ITEMS", new String[]{NLSUtils.getPortfolio(locale, taskKey), selectedPerson.getName()});
	        }
	    } else {
	        url = this.setupChangePage(selectedPerson, request);
	    }
	    // url is set whenever this line is reached, because the only branch that leaves it null
	    // throws first.
	    super.setForward(ce, url);
	} catch (ITIMUIException e) {
	    // Any ITIMUIException from the page setup helpers, including the not-viewable checks and
	    // XML parse or serialize failures, ends here and sends the user to the error page instead.
	    this.forwardToErrorPage(ce, e);
	}
    }
	
	/**
	 * Private helper method to initialize page data and forward user to
	 * the change profile page.
	 * 
	 * @param selectedPerson The person to change
	 * @param request HttpServletRequest
	 * @return The URL to the change profile page
	 * 
	 * @throws ITIMUIException
	 * 
	 */
	private String setupChangePage(Person selectedPerson, HttpServletRequest request)
	throws ITIMUIException 
	{
	    //Reload all attributes of the person.
	    selectedPerson.refresh();
	    
		//Get XML with write permissions for this person
	    Map permissionMap = new HashMap();
		// This map instance is later handed to the profile listener and the role assignment view,
		// so both work with the map used when reading this XML.
		String xml = modelFactory.getPersonSearch(request.getSession()).getPersonXML(request.getLocale(), selectedPerson, permissionMap);		
		
		// When FormUtils judges the form not viewable, the task stops with the not-authorized
		// error instead of opening the page.
		if(!FormUtils.isFormViewable(xml)) {
		    String taskKey = (2==_mode)?"CHANGE_EMPLOYEE_PROFILE":"CHANGE_PERSON";
		    throw new ITIMUIException("ERROR_NOT_AUTHORIZED_PERSON_ALL", new String[]{NLSUtils.getPortfolio(locale, taskKey)});
		}
        
		Person currentLoggedInPerson  = modelFactory.getSystemInstance(sessionWrapper.getSession()).getCurrentPerson();
        boolean isNotifyPassword = modelFactory.getSystemInstance(sessionWrapper.getSession()).isNotifyPassword();
        // The rewrite runs only when password notification is off and the selected person equals
        // the logged-in person; otherwise the XML reaches the page unchanged. Parse, edit and
        // serialize must run in this order because the edit works on the DOM, not on the string.
        if ((!isNotifyPassword) && (currentLoggedInPerson.equals(selectedPerson))) {
        	Document document = loadDocument(xml);
        	modifySharedSecretFormElement(document);
        	xml = convertDocumentToXML(document);        	
        }
        
        
        //warn about invalid attributes
		Collection invalidAttributeLabels = (Collection)sessionWrapper.getSession().getAttribute("invalid_attribute.labels");
		// Labels left in the session become one warning holding a bullet list, stored for the
		// page; removing the session attribute afterward makes the warning appear once rather than
		// on every later open.
		if (null != invalidAttributeLabels && invalidAttributeLabels.size() > 0) {
		    String messageKey = "WARN_CONTAINS_INVALID_ATTRIBUTE";
		    String[] messageArgs = {
			JspUtils.createBulletListHTML((Vector)invalidAttributeLabels)
		    };
		    MessageInfo invalidAttributeMessageInfo = new MessageInfo(locale, messageKey, 
			    UIMessageResources.class.getName(), 
			    getTmsId(messageKey), 
			    2, 0, 
			    messageArgs, false);
		    List messageInfoList = new ArrayList();
		    messageInfoList.add(invalidAttributeMessageInfo);
		    sessionWrapper.setAttribute("list.change_person.invalid_attribute_messageInfo", messageInfoList);
		    sessionWrapper.getSession().removeAttribute("invalid_attribute.labels");
		}

		sessionWrapper.setAttribute("current.person", selectedPerson);
		sessionWrapper.setAttribute("person_form_xml", xml);
		
		//Set up the titles
		String breadcrumb = getBreadcrumb(request);
		sessionWrapper.setAttribute("person.change.details.title", JspUtils.getArrowed(request, breadcrumb,JspUtils.getTitle(request, "CHANGE_PROFILE")  ));	
		sessionWrapper.setAttribute("person.change.details.description", JspUtils.getInstruction(request, "PERSON_CHANGE_DETAILS", selectedPerson.getName()));	

		//Set submit listener
		List portfolioResourceKeys = new Vector();
		setPortfolioResourceKeys(portfolioResourceKeys);
		// The listener gets the permission map, the success title and the keys from the protected
		// hooks below, so a subclass overriding those hooks changes what it receives; the same
		// instance serves as both submit and cancel listener.
		ICommandListener listener = new ChangePersonProfileListener(permissionMap, JspUtils.getArrowed(request, breadcrumb,JspUtils.getTitle(request, "SUCCESS")), portfolioResourceKeys, getOtherTaskResourceKeys(),getSuccessResourceKey(), _backUrl,_mode);
		sessionWrapper.setAttribute("person.change.profile.submit.listener",listener);
		sessionWrapper.setAttribute( "person.change.profile.cancel.listener",listener);
		
		// Removes any change.person.page3 value left in the session before this page opens.
		sessionWrapper.removeAttribute("change.person.page3");
        
        String helpKey;
        // Only BPPerson gets ProfileChangeViewBPUser; Person and every other profile name share
        // profileChangeViewUser.
        if (selectedPerson.getProfileName().equals("BPPerson")) {
            helpKey = "ProfileChangeViewBPUser";
        } else if (selectedPerson.getProfileName().equals("Person")) {
            helpKey = "profileChangeViewUser";
        } else {
            helpKey = "profileChangeViewUser";
        }
        sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson", helpKey);
		
		sessionWrapper.setAttribute("listenr.modify_person.notebook",new PersonNotebookListener());
		
		// create role assignment attribute editor view
		createAssignmentAttrView(request,
		        selectedPerson.getMappedAttributeName("erroleassignments"),
		        permissionMap);
		
		return "/jsp/person/change_person_profile.jsp";
	}

        
        /**
         * Create and initialize the Edit Assignment Attribute view, and add it into sessionWrapper.
         * 
         * @param request
         * @param mappedAttribute the mapped attribute name of role assignment attribute
         * @param attributePermissions the attribute permissions for erroleassignments attribute
         * @throws ITIMUIException 
         */
        private void createAssignmentAttrView(HttpServletRequest request, String mappedAttribute,Map attributePermissions) throws ITIMUIException
        {
            // Uses the request locale, not the listener's locale field, and the title prefix is
            // always Manage People then Change Person, whatever the mode.
            Locale locale = request.getLocale();
            String titlePrefix = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"),
                    NLSUtils.getPortfolio(locale, "CHANGE_PERSON"));
            
            PersonRoleAssignmentAttrView rolesWithAssignmentAttrView = new PersonRoleAssignmentAttrView(sessionWrapper,
                    locale, titlePrefix, null, mappedAttribute, attributePermissions);
            // The view is built, initialized and then set, in that order; nothing is returned, so
            // callers reach it only through the session wrapper.
            rolesWithAssignmentAttrView.init();
            rolesWithAssignmentAttrView.set();
            
        }
        
	/**
	 * Private helper method to initialize page data and forward user to
	 * the view details page.
	 * 
	 * @param selectedPerson The person to change
	 * @param request HttpServletRequest
	 * @return The URL to the details page
	 * 
	 * @throws ITIMUIException
	 * 
	 */
	private String setupDetailsPage(Person selectedPerson, HttpServletRequest request) throws ITIMUIException {
		// Builds a three-part title: the subordinate-accounts path for mode 2, the manage-people
		// path for any other mode.
		Locale locale = request.getLocale();
		String title = null;
		if (_mode==2)
			title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SUBORDINATES_ACCOUNTS"),NLSUtils.getPortfolio(locale, "CHANGE_EMPLOYEE_PROFILE"),NLSUtils.getTitle(locale, "PERSON_DETAILS"));
		else
			title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"),NLSUtils.getPortfolio(locale, "CHANGE_PERSON"),NLSUtils.getTitle(locale, "PERSON_DETAILS"));
		
		PersonSearch search = modelFactory.getPersonSearch(request.getSession());
		// A fresh map is passed and not kept, since the read-only page has no submit listener to
		// hand permissions to.
		String xml = search.getPersonXML(locale, selectedPerson, new HashMap());

		if(FormUtils.isFormViewable(xml)) {
		        sessionWrapper.setAttribute("xml.person.details", xml);
			sessionWrapper.setAttribute("title.person.details", title);
			// Closing the details page returns to _backUrl, which may be null when the default
			// constructor was used.
			sessionWrapper.setAttribute("listener.person.details.close",  new BackListener(_backUrl));
            String helpKey;
		    if (selectedPerson.getProfileName().equals("BPPerson")) {
                helpKey = "profileViewBPUser";
		    } else if (selectedPerson.getProfileName().equals("Person")) {
                helpKey = "profileViewUser";
		    } else {
                helpKey = "profileViewUser";
		    }
            sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson", helpKey);
			// Drops any page.person.details value left from an earlier view before the forward.
			sessionWrapper.removeAttribute("page.person.details");
			return  "/jsp/person/person_details.jsp";
		} else {
			// Unlike the change page, this error names the View Details task rather than the
			// change task.
			throw new ITIMUIException("ERROR_NOT_AUTHORIZED_PERSON_ALL", new String[]{NLSUtils.getPortfolio(locale, "VIEW_DETAILS")});
		}
	}
	
	/**
	 * Build the breadcrumb navigation text.
	 * 
	 * @param request HttpServletRequest
	 * 
	 * @return String The breadcrumb navigation text
	 * 
	 */
	protected String getBreadcrumb(HttpServletRequest request) {
		// Protected so a subclass can supply its own path; the result prefixes both the details
		// title and the success title on the change page.
		return JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_PEOPLE"),JspUtils.getPortfolio(request, "CHANGE_PERSON"));
	}
	
	/**
	 * Hook whose keys go to ChangePersonProfileListener alongside the success key and portfolio
	 * keys below.
	 */
	protected String[] getOtherTaskResourceKeys() {
		return new String[]{"CHANGE_PERSON_ANOTHER"};
	}
	
	protected String getSuccessResourceKey() {
		return "CHANGE_PERSON";		
	}
	
	/**
	 * Adds to the caller's list rather than returning one; setupChangePage passes a new empty
	 * Vector each time.
	 */
	protected void setPortfolioResourceKeys(List portfolioResourceKeys){
		portfolioResourceKeys.add("CHANGE_PERSON");
	}
	
	/**
	 * External general and parameter entities are switched off and entity references are not
	 * expanded before the builder is created. Any failure, configuration or parse, is wrapped as
	 * ERROR_CUSTOM_FORM so handleEvent routes it to the error page.
	 */
	private Document loadDocument ( String xml ) throws ITIMUIException {
	    StringReader reader = new StringReader(xml);
	    InputSource source = new InputSource(reader);
	    
	    //Get new document builder factory
	    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
    	try {
    	    //Do not resolve external entities
    		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		docBuilderFactory.setExpandEntityReferences(false);

    	    //Get new doc builder
    		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
    		
    		//Get our XML document
    		Document document = docBuilder.parse(source);           	    	
    	    return document;
    	} catch (ParserConfigurationException ex) {
    	    ITIMUIException uie = new ITIMUIException("ERROR_CUSTOM_FORM",ex);
    	    throw uie;
    	} catch (Exception e) {    		
    	    ITIMUIException uie = new ITIMUIException("ERROR_CUSTOM_FORM",e);
    	    throw uie;			
    	}    		
	}
	
	/**
	 * Example: a formElement named data.erSharedSecret with no required attribute gets
	 * required="true" and a child constraint with type REQUIRED and parameter true; the constraint
	 * is built once and appended at most once.
	 */
	private void modifySharedSecretFormElement (Document document ) {		
		Element root = document.getDocumentElement();

		// Create the required constraint for the shared secret property.
		Element constraint = document.createElement("constraint");
		
		Element type = document.createElement("type");
		type.setTextContent("REQUIRED");
		
		Element parameter = document.createElement("parameter");
		parameter.setTextContent("true");
		
		constraint.appendChild(type);
		constraint.appendChild(parameter);
        	
		NodeList formElements = root.getElementsByTagName("formElement");
		for (int i = 0; i < formElements.getLength(); i++) {
		    Element current = (Element) formElements.item(i);	
		    
		    String name = current.getAttribute("name");
		    
		    // The name match ignores case, and the loop stops at the first matching element,
		    // whether or not it was changed.
		    if ((name != null) && (name.equalsIgnoreCase("data.ersharedsecret"))) {
		    	// getAttribute returns an empty string when the attribute is absent, so an element
		    	// already carrying required="false" keeps it and gets no constraint.
		    	if (current.getAttribute("required").equals("")) {
		    		current.setAttribute("required", "true");
		    		current.appendChild(constraint);
		    	}
		    	break;
		    }	        	    		        	    
		}		
	}
	
	/**
	 * A transformer made without a stylesheet copies the DOM unchanged into the string writer; any
	 * transform error is wrapped as ERROR_CUSTOM_FORM.
	 */
	private String convertDocumentToXML ( Document doc ) throws ITIMUIException {	    
	    try {
	        TransformerFactory tFactory = TransformerFactory.newInstance();
	        Transformer transformer = tFactory.newTransformer();
	        DOMSource source = new DOMSource(doc);
	        StringWriter xml = new StringWriter();        
	        Result streamResult = new StreamResult(xml);
		transformer.transform(source, streamResult);        	    	
        	return xml.toString();
        } catch (Exception e) {
        	ITIMUIException uie = new ITIMUIException("ERROR_CUSTOM_FORM",e);
        	throw uie;
        }	    	    
	}
}
