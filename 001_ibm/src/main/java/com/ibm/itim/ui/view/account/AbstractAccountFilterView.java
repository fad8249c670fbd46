package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountCategory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Abstract class for the Account Filter view with support for an "Ownership Type" list.
 */
public abstract class AbstractAccountFilterView extends AbstractFilterPageView {
    
    public static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Session key under which set() stores this view and get() reads it back.
     */
    private static final String ID = "view.account_filter";
    
    /**
     * True only when the server returned more than one ownership type. Only
     * createOwnershipTypeListModel sets it, and nothing resets it to false.
     */
    private boolean multipleOwnershipType;

    /**
     * Constructor.
     * 
     * @param wrapper
     * @param locale
     */
    public AbstractAccountFilterView(SessionWrapper wrapper, Locale locale) {
        super(wrapper, locale);
        // Both this call and createOwnershipTypeListModel below run inside the superclass
        // constructor chain. A subclass override therefore runs before the subclass's own
        // constructor body and field initializers, so it must not depend on them.
        super.setCriteriaListModel(createCriteriaListModel());
        super.setHelpKey("serviceAccounts");
        
        //Additionally set the title key on the results view
        _resultsView.setTitleKey("RESULTS_ACCOUNT_FILTER");
        //Store the ownership type list model on the session.
        wrapper.setAttribute("id.listmodel.ownership.type.criteria", createOwnershipTypeListModel());
    }

    /**
     * Create the hyperlink cells that provide links to the details pages for the account and service.
     * 
     * @return hyperlink cells
     */
    protected abstract HyperlinkTableCell[] createHyperlinkCells();

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.FilterPageView#doFinalSetup()
     */
    @Override
    public void doFinalSetup() throws ITIMUIException {
        super.doFinalSetup();

        //add the hyperlink cells
        _resultsView.setHyperlinkCells(createHyperlinkCells());
    }

    protected abstract DefaultExtendedListModel createCriteriaListModel();

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.FilterPageView#getUrl()
     */
    @Override
    public String getUrl() {
        return "/jsp/account/account_filter.jsp";
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.FilterPageView#getPageName()
     */
    @Override
    public String getPageName() {
        return "pagename.account_filter";
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.FilterPageView#set()
     */
    @Override
    public void set() {
        super.set();
        _wrapper.setAttribute(ID, this);
    }

    /**
     * Return the view from the session.
     * 
     * @param wrapper
     * @return
     */
    public static FilterResultsPageView get(SessionWrapper wrapper) {
        // The stored object must be an AbstractAccountFilterView, or the cast throws
        // ClassCastException.
        return (AbstractAccountFilterView) wrapper.getAttribute(ID);
    }
    
    /**
     * Create the "Ownership Type" criteria list model
     * @return the ownership type criteria list model
     */  
    protected DefaultExtendedListModel createOwnershipTypeListModel() {
        // Builds the list as "All" at index 0, followed by the ownership type labels sorted by the
        // session collator. If the lookup throws, the stack trace is printed and the model is
        // returned with no entries at all, not even "All".
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

        // get ownership type entries from server
        ItimSystem itimSystem = factory.getSystemInstance(_wrapper.getSession());
        Collection<Object> colOwnershipTypes = null;
        try {
            colOwnershipTypes = itimSystem.getSystemProperties().getSystemOwnershipTypes();
        } catch (ITIMUIException e) {
            e.printStackTrace();
        }

        // create DefaultExtendedList and add the first entry "All"
        DefaultExtendedListModel ownershipTypeModel = new DefaultExtendedListModel();
        // When null, "map.label_to_service_type" is not written either, so readers see whatever
        // map was stored before.
        if(colOwnershipTypes != null){
	        // With one type there is nothing to choose, so the list stays hidden.
	        if (colOwnershipTypes.size() > 1) {
	            multipleOwnershipType = true;
	        }
	        // One extra slot for the "All" entry at index 0.
	        ownershipTypeModel.ensureCapacity(colOwnershipTypes.size()+1);
	        ownershipTypeModel.add(0, NLSUtils.getText(_locale, "ALL"));
	
	        Iterator<Object> itrOwnershipTypes = colOwnershipTypes.iterator();
	        // Keyed by localized label. Two types with the same label collapse to whichever one is
	        // iterated last.
	        Map<String, Object> mpLabelToOwnershipType = new HashMap<String, Object>();
	
	        while (itrOwnershipTypes.hasNext()) {
	            Object obj = itrOwnershipTypes.next();
	            if(obj instanceof OwnershipType){
	              OwnershipType ownershipType = (OwnershipType) obj;
	              String ownershipTypeLabel = ownershipType.getLabel(_locale);
	              mpLabelToOwnershipType.put(ownershipTypeLabel, ownershipType);
	            }else{
	                // Any element that is not an OwnershipType is cast to AccountCategory. Any
	                // other class throws ClassCastException.
	                AccountCategory ownershipType = (AccountCategory) obj;
		              String ownershipTypeLabel = ownershipType.getLabel(_locale);
		              mpLabelToOwnershipType.put(ownershipTypeLabel, ownershipType);
	            }
	        }
	
	        // Read by both getOwnershipTypeLabel overloads and by getOwnershipTypeNameFromLabel.
	        _wrapper.setAttribute("map.label_to_service_type", mpLabelToOwnershipType);
	        //add the "Ownership types" to the criteria list.
	       // Get the `text.comparator` from the session
	        Collator collator = (Collator) _wrapper.getSession().getAttribute("text.comparator");
	        
	        List labels =  new ArrayList();
	        labels.addAll(mpLabelToOwnershipType.keySet());
	        // With a null collator, Collections.sort falls back to the natural String order.
	        Collections.sort(labels, collator);
	        for (int i = 0; i < labels.size(); i++) {
	            // Shifted by one because index 0 holds "All". Sorted labels [A, B] land at
	            // positions 1 and 2.
	            ownershipTypeModel.add(i + 1, (String) labels.get(i));
	        }
        }
        return ownershipTypeModel;
    }
    
    /**
     * Is the "Ownership type" list visible the search page ? 
     * 
     * @return true when visible false otherwise
     */
    public boolean isOwnershipTypeVisible() {
        return multipleOwnershipType;
    }

    /**
     * Get the OwnershipTypeLabel for the given type attribute.
     * @param ownershipTypeAttr
     * @return
     */
    public String getOwnershipTypeLabel(String ownershipTypeAttr) {

        //check for Individual accounts
        I18NMessage customLabels = new I18NMessage(_locale, "CustomLabels");
        // A null type counts as Individual, and "Individual" matches in any case. Its label comes
        // from the CustomLabels bundle, not from the session map.
        if (ownershipTypeAttr == null || "Individual".equalsIgnoreCase(ownershipTypeAttr)) {
            return customLabels.getMessage("Individual");
        }

        // The map must already be in the session. If it is missing, entrySet() throws
        // NullPointerException.
        Map<String, Object> mpLabelToOwnershipType = (Map<String, Object>) _wrapper.getAttribute("map.label_to_service_type");
        Set<Map.Entry<String, Object>> entrySet = mpLabelToOwnershipType.entrySet();
        String ownershipTypeLabel = null;

        for (Map.Entry<String, Object> entry : entrySet) {
            if (!(entry.getValue() instanceof OwnershipType)) {
                continue;
            }
            OwnershipType ownershipType = (OwnershipType) entry.getValue();
            String ownershipTypeName = ownershipType.getName();
            // Exact, case-sensitive name match. The first match in map iteration order wins, and
            // the method returns null when nothing matches.
            if (ownershipTypeName.equals(ownershipTypeAttr)) {
                ownershipTypeLabel = ownershipType.getLabel(_locale);
                break;
            }
        }

        return ownershipTypeLabel;
    }
    /**
     * Get the OwnershipTypeLabel for the given type attribute and account category.
     * @param ownershipTypeAttr
     * @param acctCategoryAttr
     * @return
     */
    public String getOwnershipTypeLabel(String ownershipTypeAttr, String acctCategoryAttr) {
        String resolvedOwnershipTypeAttr = ownershipTypeAttr;
        //check for Individual accounts
        if (resolvedOwnershipTypeAttr == null) {
        	// Unlike the one-argument overload, Individual is resolved through the session map,
        	// and only an exact-case name matches it.
        	resolvedOwnershipTypeAttr="Individual";
        }
        Map<String, Object> mpLabelToOwnershipType = (Map<String, Object>) _wrapper.getAttribute("map.label_to_service_type");
        Set<Map.Entry<String, Object>> entrySet = mpLabelToOwnershipType.entrySet();
        String ownershipTypeLabel = null;

        for (Map.Entry<String, Object> entry : entrySet) {
            if (!(entry.getValue() instanceof OwnershipType)) {
                continue;
            }
            OwnershipType ownershipType = (OwnershipType) entry.getValue();
            String ownershipTypeName = ownershipType.getName();
            // Name and category must both match, the category in any case. Types without a
            // category, or a null acctCategoryAttr, never match.
            if (ownershipTypeName.equals(resolvedOwnershipTypeAttr) && ownershipType.getCategory() != null && ownershipType.getCategory().getName().equalsIgnoreCase(acctCategoryAttr)) {
                ownershipTypeLabel = ownershipType.getLabel(_locale);
                break;
            }
        }

        return ownershipTypeLabel;
    }
    /**
     * Get the Ownership Type attribute for the given type label.
     * @param ownershipTypeLabel
     * @return ownershipTypeName
     */
    public String getOwnershipTypeNameFromLabel(String ownershipTypeLabel) {
        String ownershipTypeName = null;
        if(ownershipTypeLabel != null){
		    // Only the exact literal "Individual" short-circuits. Every other value is treated as
		    // a localized label key of the session map.
		    if(ownershipTypeLabel.equals("Individual")){
		      return "Individual";
		    }
		    else{
		        Map<String, Object> mpLabelToOwnershipType = (Map<String, Object>)_wrapper.getAttribute("map.label_to_service_type");
		        if(mpLabelToOwnershipType!=null){
		           Object value = mpLabelToOwnershipType.get(ownershipTypeLabel);
		           OwnershipType ownershipType = value instanceof OwnershipType ? (OwnershipType) value : null;
		           if(ownershipType!=null){
		        	   // Produces "name" or "name/category". For example, type "Device" with
		        	   // category "Unix" gives "Device/Unix", which
		        	   // AbstractRequestAccountView.setOwnershipType splits back at the first "/".
		        	   if(ownershipType.getCategory() == null)
			          	ownershipTypeName =  ownershipType.getName();
		        	   else
		        		   	ownershipTypeName =  ownershipType.getName()+ "/"+ownershipType.getCategory().getName();
		           }
		        }
		    }
        }
    	
        // Null when the label is null, the map is absent, or the label does not map to an ownership type.
        return ownershipTypeName;
    }
    
    public WMessageBox getMessageBox(){
        // Expects the page to be stored in the session under getPageName() and to contain a
        // component with id "messagebox.filter".
        AWPage page = (AWPage)_wrapper.getAttribute(getPageName());
        WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.filter");
        return messageBox;
    }

}
