/*
 * Lets the user add and remove extra criteria rows on an advanced search page. Clicking the view's
 * add link builds a new search field whose attribute list is sorted by localized label, and
 * appends it to the view's container followed by a line-break markup. The remove link of each new
 * field is mapped back to that field, so a later click on it removes both the field and its line
 * break and then forwards to the view URL to reload the page.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WAdvancedSearchField;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.customizer.widgets.WHyperlink;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class AdvancedSearchMoreFieldsListener extends ITIMListener {
	private static final Logger LOGGER = Logger
			.getLogger(AdvancedSearchMoreFieldsListener.class.getPackage()
					.getName());

	private static final String BASEID_NEWLINE = "newline.";

	private AbstractAdvancedSearchView _view;
	private AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
	
	// map of remove link to the search field widget it removes
	private Map _removeLinkToWidgetMap;
	
	private LinkedHashSet _attributeSet;
	
	public AdvancedSearchMoreFieldsListener(AbstractAdvancedSearchView view) {
		super();
		_view = view;
		_attributeSet = null;
		_removeLinkToWidgetMap = new HashMap();
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// Get the event source ID
		WComponent source = (WComponent) ce.getSource();
		String sourceId = source.getID();

		LOGGER.finest("Event source ID: " + sourceId);

		// The add link is matched by ID, so only hyperlinks other than the add link reach the
		// remove branch.
		if (_view.getAddLinkId().equals(sourceId)) {
			addNewField();
		} else if (source instanceof WHyperlink) {
			WAdvancedSearchField field = (WAdvancedSearchField) _removeLinkToWidgetMap.remove(source);
			if (field != null) {
				// remove widget
				WContainer container = _view.getMoreFieldsContainer();
				container.remove(field);
				
				// remove new line
				container.remove(container.findComponentById(BASEID_NEWLINE + field.getID()));
			}
			
			// set forwarding on system url to reload page
			super.setForward(ce, _view
					.getUrl());
		}
	}
	
	private void addNewField() {
		// Rebuilt on each add, so a change of profile or selected account type since the last add
		// shows up in the new row's list.
		_attributeSet = createAttributeSet();
		
		WAdvancedSearchField field = new WAdvancedSearchField(this.locale);
		
		DefaultExtendedListModel listModel = new DefaultExtendedListModel();
		Iterator it = _attributeSet.iterator();
		while (it.hasNext()) {
			listModel.addElement(it.next());
		}
		
		// add element to  attribute drop down list
		field.getAttributeComboBox().setModel(listModel);
		
		WHyperlink removeLink = field.getRemoveLink();
		// add listener
		removeLink.addCommandListener(this);
        // Remove links are only registered for fields created here, which is what lets the
        // hyperlink branch of commandPerformed look them up in the map.
        removeLink.setFormSubmitter(true);
        
        // add to map
        _removeLinkToWidgetMap.put(removeLink, field);
        
		// add to the container
		_view.getMoreFieldsContainer().add(field);
		_view.getMoreFieldsContainer().add(createNewlineMarkup(field));
	}

	private WContentMarkup createNewlineMarkup(WComponent component) {
		WContentMarkup newLineMarkup = new WContentMarkup();

		newLineMarkup.setMarkup("<BR>", RendererInfo.HTML_ALL);
		// The ID is derived from the field's ID so removal can find it again; a field with ID "f1"
		// gets a break with ID "newline.f1".
		newLineMarkup.setID(BASEID_NEWLINE + component.getID());
		return newLineMarkup;
	}

	private LinkedHashSet createAttributeSet() {
		// List <DisplayableValue>
		// Sort by attribute label in current locale
		String profileName = _view.getProfileName();
		// If we are on the account advanced search page
		if ((profileName == null || profileName.trim().length() == 0)
				&& _view instanceof AdvancedAccountSearchView) {
			profileName = ((AdvancedAccountSearchView) _view)
					.getSelectedAccountType();
		}

		String serviceProfileName = null;
		if(profileName != null && profileName.trim().length() > 0 ){
			 try {
				 EntityManager manager = factory.getEntityManager(sessionWrapper.getSession());
				 serviceProfileName = manager.getServiceProfileNameByAccountName(profileName);
			} catch (Exception e) {
				// ignored: labels are looked up without a service profile
			} 
		}
		
		I18NMessage labels = new I18NMessage(this.locale, "CustomLabels",
				serviceProfileName);
		String[] attributeNames = _view.getAttributeNames();
		List attributeList = new ArrayList();

		for (int i = 0; i < attributeNames.length; i++) {
			String attributeName = attributeNames[i];
			String label = labels.getMessage(attributeName);
			attributeList.add(new DisplayableValue(label, attributeName));
		}
		// Sorting uses the collator stored in the session under "text.comparator", so order
		// follows that locale's collation rather than plain string order.
		Collator collator = (Collator) sessionWrapper.getSession().getAttribute("text.comparator");
		Comparator collComparator = new Comparator() {
	      public int compare(Object o1, Object o2) {
	    	  DisplayableValue dv1 = (DisplayableValue) o1;
	    	  DisplayableValue dv2 = (DisplayableValue) o2;
	    	  return collator.compare(dv1.getLabel(), dv2.getLabel());
	      }
		};
		Collections.sort(attributeList, collComparator);
		// The set keeps the sorted order and drops entries that DisplayableValue equality treats
		// as duplicates.
		return new LinkedHashSet(attributeList);
	}
}
