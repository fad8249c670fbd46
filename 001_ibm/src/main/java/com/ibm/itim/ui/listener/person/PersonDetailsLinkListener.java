/*
 * Handles a click on a person-details hyperlink. It reads a row index from the link's description
 * and resolves the Person, either from a list supplied by the constructor or setPersonList
 * (entries may be Person objects or id strings looked up through the person search) or from the
 * table that holds the link. It then loads that person's custom form XML and rejects it if it is
 * not viewable. Otherwise it stores the form, title, close listener and help key in the session,
 * builds the role-assignment view and forwards to the details page. Any ITIMUIException goes to
 * the error page, whose back button returns to backUrl.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class PersonDetailsLinkListener extends ITIMListener 
{
// ********************************************************************************		
// CONSTANTS
// ********************************************************************************

    private static final long serialVersionUID = 2656884656947450825L;
    public static final String COPYRIGHT =
	"Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor Inc. 2006 The " +
	"source code for this program is not published or otherwise divested of " +
	"its trade secrets, irrespective of what has been deposited with the " +
	"U.S. Copyright Office.";
    
// ********************************************************************************	
// MEMBER VARIABLES
// ********************************************************************************	
    
    private List<?> personList;
    private String pageTitle;
    private String backUrl;
    

	
// ********************************************************************************
// CONSTRUCTORS
// ********************************************************************************
           
    public PersonDetailsLinkListener( final String pageTitle, final String backUrl ) 
    {
    	// Passing a null list makes commandPerformed find the person through the table containing
    	// the clicked link.
    	this( null, pageTitle, backUrl );
    }
    
    public PersonDetailsLinkListener( final List<?> personList, final String pageTitle, final String backUrl )
    {
    	super();
    	
    	this.personList = personList;
    	this.pageTitle = pageTitle;
    	this.backUrl = backUrl;
    }

// ********************************************************************************
// INTERFACE IMPLEMENTATIONS
// ********************************************************************************	

    
	public void commandPerformed(final CommandEvent ce)
	{
        super.commandPerformed(ce);
        
        final HttpServletRequest request = getRequest(ce);
        final SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);

		final WHyperlink link = (WHyperlink)ce.getSource();		
		// The link description must hold a decimal row index. A non-numeric value throws
		// NumberFormatException, which the ITIMUIException handler below does not catch.
		final int index = Integer.parseInt(link.getDescription());
		
		final PersonSearch search
		= AbstractITIMManagerFactory.getFactory().getPersonSearch(request.getSession());
		
		try {
			Person person = null;
			// if the list was set before calling this listener, just get the person from that list
			if (personList != null) {
				// The index is used directly as a list position. A String entry is treated as a
				// person id and fetched through the search; any other entry is cast to Person.
				Object personObject = personList.get(index);
				if (personObject instanceof String ){
					person = search.getPersonById(personObject.toString());
				}
				else
				person = (Person)personList.get(index);
			}
			// otherwise get the person thru the table
			else person = this.getPerson( link, index );
			
			// This same map instance is later handed to the role-assignment view as its attribute
			// permissions.
			Map permissionMap = new HashMap();
			// GET THE CORRECT CUSTOM FORM
			String customFormXml = search.getPersonXML(request.getLocale(), person, permissionMap);
			// A non-viewable form throws here, so the catch below sends the user to the error page
			// and none of the session attributes are set.
			if (!FormUtils.isFormViewable(customFormXml))
				throw new ITIMUIException("ERROR_NOT_AUTHORIZED_PERSON_ALL", new String[] {NLSUtils.getPortfolio(this.locale, "VIEW_DETAILS")});
			session.setAttribute("xml.person.details", customFormXml);
			session.setAttribute("title.person.details",pageTitle);
			// Closing the details page returns to the backUrl given at construction.
			session.setAttribute("listener.person.details.close", new BackListener(this.backUrl));
			
			// pick the help key by the person's profile
			if(person.getProfileName().equals("BPPerson")){
					// "BPPerson" gets its own help key. "Person" and every other profile share
					// profileViewUser.
					sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson", "profileViewBPUser");
			}else if(person.getProfileName().equals("Person")){
					sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson", "profileViewUser");
			}else{
					sessionWrapper.setAttribute("helpKeyForPersonOrBPPerson", "profileViewUser");
				}
			
			// Clears the previous page so the assignment view built next can store itself under
			// the same "page.person.details" key.
			session.removeAttribute("page.person.details");
			
			// create PersonRoleAssignmentAttrView and set it as session attr 
			this.createAssignmentAttrView(request, person, permissionMap);
			
			this.setForward(ce, "/jsp/person/person_details.jsp");  
		} catch( final ITIMUIException oue ) {
			this.forwardToErrorPage(ce,oue,	new BackListener(this.backUrl));	
		}   
	}
	
	
    private Person getPerson( final WHyperlink link, final int row )
    {
    	final HyperlinkTableCell cell = (HyperlinkTableCell)link.getParent();
    	// Climbs from the link's cell three parent levels to reach the WTable that renders the
    	// list.
    	final WTable table = (WTable)cell.getParent().getParent().getParent();
    	int column = 0;
    	int maxCols = table.getColumnCount();
    	for ( column = 0; column < maxCols; column++ )
    	{
    		AWCell compareCell = null;
    		try {
    			compareCell = table.getCell(row, column);
    		} catch (Exception e) {
    			// cells that cannot be read are skipped
    		}
    		// Stops at the first cell in the clicked row equal to the link's cell. If none
    		// matches, the loop ends with column equal to maxCols.
    		if ( compareCell != null && compareCell.equals(cell) )
    			break;
    	}
    	if ( column < maxCols ) {
    		// If selection mode is in use, then there will be an extra column on left for selection box
    		if (table.getModel().getSelectionMode() != -1) {
    			// A selection mode other than -1 adds a checkbox column at the far left. The model
    			// column is therefore one less: a link found in table column 2 reads model column
    			// 1.
    			column = column - 1;
    		}		
    		final Object dv = table.getModel().getValueAt(row, column);
    		if ( dv instanceof DisplayableValue ) {
    			final Object person = ((DisplayableValue)dv).getValue();
    			if ( person instanceof Person ) return (Person)person;
    		}
    	}
    	// Reached when no cell matched or the cell value held no Person; the model's row object is
    	// tried instead.
    	Object o = table.getModel();
    	if (o instanceof ItimExtendedTableModel){
    		// fall back to the row object held by the table model
	    	Object person = ((ItimExtendedTableModel)o).get(row);
	    	if ( person instanceof Person ) return (Person)person;
    	}
	// Returns null when neither the cell value nor the model row is a Person.
	return null;
    }
    
    /**
     * Sets person list.
     * @param personList
     */
    public void setPersonList(final List personList)
    {
    	// Affects later clicks. Setting null switches lookup back to the table.
    	this.personList = personList;
    }
    
    private void createAssignmentAttrView(HttpServletRequest request, Person person, Map attributePermissions) throws ITIMUIException 
    {
		final Locale locale = request.getLocale();
		String mappedAttribute = person.getMappedAttributeName("erroleassignments");
		PersonRoleAssignmentAttrView rolesWithAssignmentAttrView
			= new PersonRoleAssignmentAttrView( sessionWrapper, locale,
				pageTitle, null,
				person, mappedAttribute, attributePermissions,
				true, // this is the View, no need for edit
				"/jsp/person/person_details.jsp","page.person.details" );
		// init must run before set so the person's assignment attributes are loaded before the
		// view is stored in the session.
		rolesWithAssignmentAttrView.init(); // init necessary to load assignment attributes for given person 
		rolesWithAssignmentAttrView.set();
    }
    
}
