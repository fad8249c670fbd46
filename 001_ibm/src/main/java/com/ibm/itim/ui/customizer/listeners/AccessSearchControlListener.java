/*
 * Lets a custom form field pick access definitions through a search page. findEntries reads an
 * optional access-type choice from a select box on the same form. setupSelectFilter then builds
 * the access filter view and registers this object for its select commands, and findEntries
 * forwards to the filter page. When the page returns, commandPerformed handles OK and Cancel. On
 * OK it adds the chosen definitions as name/id pairs to the backing text entry or select box; on
 * Cancel it cancels the filter. Both then pop the session wrapper's state.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.adhocreport.util.UserInputUtil;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomDataEntry;
import com.ibm.itim.ui.customizer.widgets.CustomSelectBox;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.access.AccessEntitlementFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.access.AccessDefinitionFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class AccessSearchControlListener extends ReportOnlySearchControlListener 
{

	public static Logger logger = Logger.getLogger(AccessSearchControlListener.class.getPackage().getName());

	public AccessSearchControlListener(WSelectionBox selectBox, String currentUrl) 
	{
		super(selectBox, currentUrl);
	}

	public AccessSearchControlListener(WTextEntry textEntry, String currentUrl, DisplayableValue defaultValue) 
	{
		super(textEntry, currentUrl, defaultValue);
	}

	/**
	 * Builds the view from the search settings held by the superclass and stores it with set().
	 * The filter string, which may be null, is applied in doFinalSetup. A listener built around a
	 * select box allows multiple selections, and one built around a text entry allows only one.
	 * Any ITIMUIException from setup is rethrown unchecked.
	 */
	public void setupSelectFilter(TriggerContext tc, String filterString) {
		HttpServletRequest req = (HttpServletRequest)tc.getRequest();
		String title1 = PSUtils.getTaskTitle(req);
		String title2 = JspUtils.getTitle(req, "ACCESS_SEARCH");
		String title = JspUtils.getArrowed(req,title1, title2);
		AccessDefinitionFilterView view = new AccessDefinitionFilterView(super.sessionWrapper, super.locale);
		view.setSearchParameters(super.attr, super.operator, super.value, super.searchClass);
	
		try {
			boolean allowMultiselect = !(this.selectBox == null);
			
			view.setTitle(title);
			view.setInstructionKey("ACCESS_ENTITLEMENT_SEARCH");
			view.setInstructionArgs(new String[] {NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
			view.setSelectCommandInfos(this,this);
			view.setFindListener(new AccessEntitlementFindListener(view));
			

			FilterResultsView resultsView = view.getResultsView();
			
			resultsView.setInstructionKey( "ACCESS_ENTITLEMENT_SEARCH_RESULTS");								            
			if(allowMultiselect) resultsView.setSelectionMode("multiple");
			else 			     resultsView.setSelectionMode("single");
			
			view.doFinalSetup(filterString);
			view.set();
		} catch (ITIMUIException e) {
			throw new RuntimeException(e);
		} 
	}
	
	@Override
	protected void findEntries(CommandEvent ce, TriggerContext tc) {
		// Stays null, meaning no access-type restriction, for a select-box listener or when no
		// matching enabled select box is found.
		String filterByAccessType = null;
		if (textEntry != null) {
			AWPage sourcePage = AWInputComponent.findAWPage((WComponent)ce.getSource());
			WComponent customFormLayout = sourcePage.findComponentById("CUSTOM_FORM_LAYOUT0");
			// The digits that end the text entry's name are parsed; a name that does not end in a
			// digit throws NumberFormatException.
			int index = new Integer(textEntry.getName().replaceAll("^.*?(\\d+)$", "$1")).intValue();
			// The type choice is read from the widget numbered one below this entry: a text entry
			// whose name ends in 3 looks for the widget named data.UserInput2.
			String widgetSearchControlIndex = "data.UserInput" + (index-1);
			List customWidgets = WidgetFactory.getCustomWidgets((WContainer)customFormLayout);
			for (int i=0; i < customWidgets.size(); i++) {
				CustomWidget widget = (CustomWidget)customWidgets.get(i);
				// Only enabled widgets are considered and data-entry widgets are skipped; if
				// several widgets match, the choice of the last one is kept.
				if (widget.isEnabled() && !(widget instanceof CustomDataEntry)) {
					String name = widget.getName();
					if (name.equals(widgetSearchControlIndex)) {
						if (widget instanceof CustomSelectBox) {
							CustomSelectBox accessSearchControl = (CustomSelectBox)widget;
							DisplayableValue dv = 
								(DisplayableValue)accessSearchControl.getComboBox().getSelectedObject();
							logger.finest(widgetSearchControlIndex + 
								", selected drop down list value: " + dv.getValue());
							filterByAccessType = dv.getValue().toString();
							// The ANY choice stands for every access type, so it clears the filter
							// instead of being passed on.
							if(UserInputUtil.ANY.equals(filterByAccessType)) 
								filterByAccessType = null;
						}
					}
				}
			}
		}
		setupSelectFilter(tc, filterByAccessType);
		setForward(ce, "/jsp/access/access_definition_filter.jsp");
	}
     
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		WButton source = (WButton)ce.getSource();
		String command = (String)source.getID();
		if (command.equals("command.ok")){
			addFilteredEntries(ce);
			wrapper.popState();
		} else if (command.equals("command.cancel")){
			cancelFilter(ce);
			wrapper.popState();
		} 
	}
      
    
	/**
	 * Each selected AccessDefinition becomes a DisplayableValue of its name and id. A text entry
	 * gets its pouch set once per result, in result order. A select box gets each value unless its
	 * model already contains it. Buttons are refreshed after each item, then the request forwards
	 * back to the stored URL.
	 */
	protected void addFilteredEntries(CommandEvent ce){
		//pull the selection from the view and use to populate the text field
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
		List results = getSelectedResultsList(wrapper);

		for(int i=0; i<results.size(); i++){
			AccessDefinition accessDefinition = (AccessDefinition)results.get(i);
			DisplayableValue dv = new DisplayableValue(accessDefinition.getName(),accessDefinition.getId());
			if (selectBox == null) {
				textEntry.setPouch(dv);
			} else {
				//don't add the same object to the model twice
				if(!((DefaultExtendedListModel)selectBox.getModel()).contains(dv)) {
					logger.finer("SelectBox Model:" + selectBox.getModel());
					logger.finer("Listener(this):" + this);
					((DefaultExtendedListModel)selectBox.getModel()).addElement(dv);
					logger.finer("SelectBox Model Size:" + selectBox.getModel().getSize());
				}
			}
			updateButtons();
		}
		setForward(ce, url);
	}
 
	@Override
	protected void resetFilterPage(SessionWrapper wrapper, CommandEvent ce){
		AccessDefinitionFilterView filterView = (AccessDefinitionFilterView)wrapper.getAttribute("access_defn");
		if(filterView != null) {
			filterView.clearPage();
		}
	}

}
