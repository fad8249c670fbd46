/*
 * Drives a custom search control on a form. It handles the FIND, CLEAR, DELETE, ADD, OK and cancel
 * buttons, builds a CustomSearchFilterView for the search page, and writes chosen results back
 * into either a single text entry or a multi-value selection box. Subclasses supply the message
 * keys, the search itself and the conversion from entity to stored value. FIND and ADD push
 * session state before the search page is shown, and OK or cancel pop it. The attr, operator,
 * value and searchClass fields set through the setters are copied into a new view on each
 * setupSelectFilter call.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.listeners.ISearchControlListener;
import com.ibm.itim.ui.customizer.widgets.CustomSearchControl;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Base listener for the Custom Search filter
 *
 */
public abstract class BaseSearchControlListener 
    extends FilterCommandListener
    implements ICustomFilterViewDefinition, ICustomFilterFinder, ISearchControlListener {

    static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 "
        + "The source code for this program is not published or otherwise "
        + "divested of its trade secrets, irrespective of what has been "
        + "deposited with the U.S. Copyright Office.";


    // Private Data
    private static Logger log = Logger.getLogger(BaseSearchControlListener.class.getPackage().getName());
    private static final String URL = "/jsp/common/custom_filter.jsp";
    
    /**
     * Forward target for findEntries, returned by getUrl; it starts as the shared custom filter
     * page.
     */
    protected String filterUrl = URL;

    protected WTextEntry textEntry;
    
    /**
     * Source of the text that ADD searches for; searchMatchAdd reads it without a null check, so
     * setInputTextEntry must run before any ADD command.
     */
    protected WTextEntry inputTextEntry;
    protected WSelectionBox selectBox;

    /* widgets used for reseting the state of the listener in finding mode. */
    private WButton deleteButton;
    private WButton clearButton;
    
    /**
     * True when the listener was built for a selection box and false when it was built for a text
     * entry.
     */
    protected boolean isMulti = false;
    
    protected String url;   // Where the app goes back to after running filter
    protected DisplayableValue defaultValue;   // Default value of the textEntry when attributes are cleared
    protected AbstractFilterPageView view;
    
    protected static final String DEFAULT_OPERATOR_CONTAINS_VALUE = "0";
    

    // the data field for storing search parameters if any
    public String attr ="";
    public String operator=DEFAULT_OPERATOR_CONTAINS_VALUE;
    public String value="";    
    public String searchClass="";
    /**
     * Read by subclasses in performSearch to choose between searching from the unit's parent
     * organization and searching within the unit.
     */
    public boolean orgSubTreeSearch = true;

    /**
     * Constructor
     * @param textEntry The TextEntry widget
     */
    public BaseSearchControlListener(WTextEntry textEntry, String url, DisplayableValue defaultValue) {
        // Each constructor sets only one of textEntry and selectBox; getButtonId and
        // addFilteredResults choose the mode by checking which one is null.
        this.textEntry = textEntry;
        isMulti = false;
        this.url = url;
        this.defaultValue = defaultValue;
    }
    /**
     * Constructor
     * @param selectBox The Selection widget
     */
    public BaseSearchControlListener(WSelectionBox selectBox, String url) {
        this.selectBox = selectBox;
        isMulti = true;
        this.url = url;
        // With the field defaults still in place, this keeps attr empty and sets operator and
        // value to their defaults; subclasses assign attr afterwards.
        setSearchParameters(attr,operator,value);
    }



    /**
     * Dispatches the command of the pressed button.
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        TriggerContext tc = ce.getTriggerContext();
        /* get the id of the button that is firing from the context */
        String command = ((WButton)ce.getSource()).getID();
        if (commandMatches(command,"FIND")) {
            captureDeleteClearButton(ce);
            // The current page URL is saved so that OK and cancel can forward back to this form
            // after the search page.
            url = PSUtils.getCurrentUrl((HttpServletRequest) tc.getRequest());    
            // Pushed before the filter page is reset; OK and cancel end with popState, which
            // restores it.
            sessionWrapper.pushState();
            resetFilterPage(sessionWrapper,ce);
            findEntries(ce,tc);
        } else if (commandMatches(command,"CLEAR")) {
            clearTextEntry(ce);
        } else if (commandMatches(command,"DELETE")) {
            deleteSelectedEntries(ce);
            selectBox.clearSelection();            
        } else if (command.equals("command.ok")) {
            // send user back to selected list
            addFilteredEntries(ce);
            sessionWrapper.popState();
        } else if (command.equals("command.cancel")) {
            cancelFilter(ce);
            // send user back to selected list
            sessionWrapper.popState();
        } else if (commandMatches(command,"ADD")) {
        		captureDeleteClearButton(ce);
        		try {
        			searchMatchAdd(ce);        		    		
        		} catch (ITIMUIException e) {
        			// A failed ADD search sends the user to the error page instead of letting the
        			// exception leave commandPerformed.
        			forwardToErrorPage(ce,e);
        		}
        }
    }

    private boolean commandMatches(String command, String value) {
        // Ids are built by CustomSearchControl from this widget's name plus the button name, so a
        // button matches only the control it belongs to.
        return command.equals(getButtonId(value));
    }

    // returns button id of the respective button
    private String getButtonId(String buttonName) {
        String baseName = (textEntry != null) ? textEntry.getName() : selectBox.getName();
        return CustomSearchControl.getButtonId(baseName, buttonName);
    }

    /**
     * Sets the text entry widget this listener fills.
     * @param textEntry
     */
    public void setTextEntry(WTextEntry textEntry) {
        this.textEntry = textEntry;
    }
    
    public void setInputTextEntry(WTextEntry textEntry) {
        this.inputTextEntry = textEntry;
    }

    /* Captures the clear and delete buttons next to the widget so that
     * they can be enabled and disabled later.
     */
    private void captureDeleteClearButton(CommandEvent ce) {
        // CLEAR and DELETE are looked up among the clicked button's siblings so that updateButtons
        // can switch them later; until a FIND or ADD has run, both stay null.
        clearButton = (WButton)((WButton)ce.getSource()).getParent()
        .findComponentById(getButtonId("CLEAR"));
        deleteButton = (WButton)((WButton)ce.getSource()).getParent()
        .findComponentById(getButtonId("DELETE"));
    }

   

    /* general work done by find button when clicked */
    protected void findEntries(CommandEvent ce, TriggerContext tc) {
      // The view has to be built before the forward, and the forward goes to filterUrl.
      setupSelectFilter(ce);
      setForward(ce, getUrl() );
    }
    

    /* The delete button clearing all the selected entries from the selection box widget */
    protected void deleteSelectedEntries(CommandEvent ce) {
        // The selection box's model must be a DefaultExtendedListModel for the copy and rebuild
        // below.
        DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
        int size = model.getSize();

        Object[] current = new Object[size];
        model.copyInto(current);

        // Selected elements are collected first and then removed in a single removeAll, so removal
        // cannot shift the indices still to be read. removeAll drops every equal element: for
        // example, [a, b, a] with index 0 selected leaves [b].
        List currentList = new ArrayList(Arrays.asList(current));
        List selectedList = new ArrayList();
        int[] indices = selectBox.getSelectedIndices();
        for (int i = 0; i < indices.length; i++)
            selectedList.add(selectBox.getModel().getElementAt(indices[i]));

        currentList.removeAll(selectedList);
        // The model is emptied and refilled in the kept order, because removeAll worked on a copy
        // and not on the model itself.
        model.removeAllElements();
        for (int i = 0; i < currentList.size(); i++)
            model.addElement(currentList.get(i));

        ((WButton) ce.getSource()).setEnabled(false);
    }

    /* general work done by add button when clicked */
    protected void searchMatchAdd(CommandEvent ce) throws ITIMUIException{
        String searchText = this.inputTextEntry.getText();
        // State is pushed first. The single-match path pops it straight away, while the other path
        // leaves it for OK or cancel on the search page to pop.
        sessionWrapper.pushState();
        this.setupSelectFilter(ce);
        AbstractFilterFindListener findListener = (AbstractFilterFindListener) view.getFindListener();
        // The typed text is searched under the current attr with operator "0", the same value as
        // DEFAULT_OPERATOR_CONTAINS_VALUE.
        String[] searchAttributeWithParamBlub = {this.attr , "0",  searchText};
        List resultList = findListener.performSearch( searchAttributeWithParamBlub , ce.getTriggerContext());
        // Exactly one hit is added without showing any page. Zero or several hits fill the results
        // table and forward to the search page, so an empty search still opens the page with a
        // count of 0.
        if(resultList.size()==1) {
            // if match add else open search window
        	addFilteredResults(resultList);
        	sessionWrapper.popState();
        } 
        else {
        	ItimExtendedTableModel tableModel = view.getResultsView().getTableModel();
            for (Object o : resultList) {            	
	            Object[] rowData = findListener.getTableRow(o,locale);
	            tableModel.addRow(rowData,o);
	        }
            // In text-entry mode, OK is enabled on page load only when the table has at least one
            // row; the loop stops at the first command.ok it finds.
            if (this.selectBox == null && !tableModel.isEmpty()) {
                CommandInfo[] commands = view.getPageCommandInfos();
                for(int i=0;i<commands.length;i++){
                    CommandInfo info = commands[i];
                    String cmd = info.getCommandName();
                    if("command.ok".equals(cmd)) {
                        info.setEnabledByDefault(true);
                        break;                            
                    }
                }
            }
            // Builds the summary line from the hit count and the typed text, for example "2" and
            // "smith".
            String resultsFoundText = NLSUtils.getLocalizedString(locale,
                UITextResources.class.getName(), "RESULTS_FOUND_FOR",
                String.valueOf(resultList.size()), searchText);

            this.view.getResultsView().setInitialResultsText(resultsFoundText);
            this.view.setSearchText(searchText);
            setForward(ce, this.view.getUrl());
        } 

    }
    
    /* In entry mode, the clear button clearing the text field object */
    protected void clearTextEntry(CommandEvent ce) {
        // CLEAR restores the default value given at construction, or, when none was given, an
        // empty label with a null value; it then disables itself.
        if (defaultValue != null)
            textEntry.setPouch(defaultValue);
        else
        	textEntry.setPouch(new DisplayableValue("",null));

        ((WButton) ce.getSource()).setEnabled(false);
    }

    /* Cancelling the search and taking the user back to the selection screen */
    protected void cancelFilter(CommandEvent ce) {
        setForward(ce,url);
    }
    
    /* An empty attribute keeps the current one. */
    public void setSearchParameters(String attribute, String operator, String value) {
    	// operator and value are always replaced, even by empty strings; a null attribute is not
    	// equal to "" and is therefore stored.
    	if (!"".equals(attribute))
    		this.attr = attribute;    	
		this.operator = operator;
		this.value = value;    	  
    }    
    
	public void setSearchClass(String searchClass) {
		this.searchClass=searchClass;		
	}    
	
	public void setSearchOrgSubTree(boolean orgSubTreeSearch) {
		this.orgSubTreeSearch = orgSubTreeSearch;
	}
    
    /* update the buttons added and clear aspects of the ui  
     * according to the contents of the selected objects
     */
    protected void updateButtons() {
        // Each button is changed only if captureDeleteClearButton found it; DELETE is enabled only
        // while getMinSelectionIndex is zero or more.
        if (clearButton != null)
            clearButton.setEnabled(true);
        if (deleteButton != null)
            deleteButton.setEnabled((selectBox.getModel().getMinSelectionIndex()) >= 0);
    }

    // Abstract methods 
    abstract protected String getTitleKey();

    abstract protected String getInstructionKey();

    abstract protected String getResultsTitleKey();

    abstract protected String getResultsInstructionKey();

    /**
     * Turns one search result into the value written into the text entry or the selection box;
     * addFilteredResults calls it once per result.
     */
    abstract protected DisplayableValue processEntity(Object entity);

    // Common Methods   
    /**
     * Sets up the filter view used for selecting entries.
     */
    protected void setupSelectFilter(CommandEvent ce) {
      HttpServletRequest req = (HttpServletRequest) ce.getTriggerContext().getRequest();
      String title1 = PSUtils.getTaskTitle(req);
      String title2 = JspUtils.getTitle(req, getTitleKey());
      // The page title is the task title joined by getArrowed to the subclass's title message.
      String title = JspUtils.getArrowed(req, title1, title2);
      // Every call replaces the previous view with a new one. It must exist before the hyperlink
      // cells are built below, because subclasses read view.getUrl there.
      this.view = new CustomSearchFilterView(sessionWrapper,locale,this);
      view.setSearchParameters(attr,operator,value,this.searchClass);
      view.setHelpKey(getHelpKey());
      this.view.getResultsView().setHyperlinkCells(getHyperlinkCells(title));
      try {
      	// Passes whether this control has a selection box, a new CustomFilterFindListener bound to
      	// the view and to this listener, and this object for the two remaining parameters.
      	FilterUtils.setupSelectFilter( this.view,
                 title,
                 getInstructionKey(),
                 getResultsInstructionKey(),
                 (this.selectBox != null),
                 new CustomFilterFindListener(view,this),
                 this,
                 this);
      	// The results title key is set only after setup succeeds; on failure the user is sent to
      	// the error page instead.
      	view.getResultsView().setTitleKey(getResultsTitleKey());
      }
      catch(ITIMUIException uie) {
    	  forwardToErrorPage(ce,uie);
      }
    }
    
    protected void resetFilterPage(SessionWrapper sw, CommandEvent ce) {            
      sw.removeAttribute("pagename_custom_filter");      
    }  


    protected void addFilteredEntries(CommandEvent ce) {
        // Takes the results chosen on the filter page from the session, adds them, and returns to
        // the URL saved at FIND.
        List results = getSelectedResultsList(sessionWrapper);
        addFilteredResults(results);
        setForward(ce,url);
    }
    protected void addFilteredResults(List results)
	{
		log.fine("Found " + results.size() + " entities");
		
		// Drop a single empty default value before adding results.
		if(selectBox!=null && selectBox.getModel().getSize()==1)
		{
			// Example: a box whose only element prints as "" loses that element before results go
			// in, so the blank value does not stay beside real ones; a box with two or more
			// elements is left alone.
			String strFirstValue = selectBox.getModel().getElementAt(0).toString();
			if (strFirstValue.equalsIgnoreCase("")) 
			{
				DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
				model.removeElementAt(0);
			}
		}
		
        for (int i = 0; i < results.size(); i++) {
            DisplayableValue dv = processEntity( results.get(i) );
            log.fine("Entry (" + i + "):" + dv);
            // In text-entry mode each result overwrites the pouch, so when there are several
            // results the last one is what remains.
            if (selectBox == null)
                textEntry.setPouch(dv);                                
            else {
                // The contains check depends on DisplayableValue equality and prevents duplicates.
                // New values go to the front, so results [x, y] added to an empty box show as [y,
                // x].
                if(!((DefaultExtendedListModel)selectBox.getModel()).contains( dv )){
                	log.finer("SelectBox Model:" + selectBox.getModel());
                	log.finer("Listener(this):" + this);
                	((DefaultExtendedListModel) selectBox.getModel()).add( 0, dv );   // Add to the beginning of the list of values
                	log.finer("SelectBox Model Size:" + selectBox.getModel().getSize());
                } 
            }
            // Runs once per result, so an empty result list leaves the buttons as they were.
            updateButtons();
        }
    }    
    public HyperlinkTableCell[] getHyperlinkCells(String title){
    	// By default the results table has no link columns; subclasses override this method to add
    	// some.
    	return new HyperlinkTableCell[0];
    }

	public String getUrl() {
		return this.filterUrl;
	}

	/**
	 * Hook with no behavior here; subclasses can override it.
	 */
	public void doAfterPopulate() throws ITIMUIException {
		return;
		
	}
	public void doAfterSearch(List resultList, TriggerContext tc)
		throws ITIMUIException {
			// do nothing
	}
}
