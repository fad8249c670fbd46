package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.person.CreatePersonSelectTypeView;
import com.ibm.itim.ui.view.person.CreatePersonView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;

/**
 * Handles three commands from the type-selection page: submit, change business unit, and a
 * business unit chosen in the filter this listener opens.
 */
public class CreatePersonSelectTypeListener extends ITIMListener {
    
    /**
     * Listens for submission of create person type selection and changes to
     * selected business unit.
     */
    public CreatePersonSelectTypeListener(CreatePersonSelectTypeView view) {
        _view = view;
    }
    
    @Override
    public void commandPerformed(CommandEvent ce) {
        
        super.commandPerformed(ce);
        
        try {            
            String forwardUrl = null;                          // URL to forward to
            String buttonId = ((WButton)ce.getSource()).getID(); // ID of button that dispatched this command
            
            // Any button that is neither submit nor change-business-unit is treated as a filter
            // selection, because setupBusinessUnitFilter registers this listener as the filter's
            // select command.
            if (_view.getSubmitButtonId().equals(buttonId)) {
                // submit - create new person notebook
                forwardUrl = setupCreatePersonNotebook();
            } else if (_view.getChangeBusinessUnitButtonId().equals(buttonId)) {
                // change bu - create bu filter
                forwardUrl = setupBusinessUnitFilter();  
            } else { 
                // bu select from filter
                forwardUrl = handleBusinessUnitSelection();  
            }
            
            // maintain last selected business unit
            sessionWrapper.setAttribute("business.unit", _view.getSelectedBusinessUnit());
            
            // Reached only without an exception, so on error neither the business unit is stored
            // nor this forward made.
            setForward(ce, forwardUrl);
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }
    }
    
    private String setupCreatePersonNotebook() throws ITIMUIException {
        // setup person notebook
        CreatePersonView view = new CreatePersonView(sessionWrapper, locale,
                _view.getSelectedType(), _view.getSelectedBusinessUnit());
        view.clearPage();
        view.set();
        view.createAssignmentAttrView();
        
        return view.getUrl();
    }
    
    private String setupBusinessUnitFilter() throws ITIMUIException {
        // setup bu filter to select new bu
        
        sessionWrapper.pushState();  // remember current person type and selected bu
        
        // The state pushed just above is popped in handleBusinessUnitSelection once a unit is
        // chosen.
        BusinessUnitFilterView view = new BusinessUnitFilterView(sessionWrapper, locale);
        
        // set the title of the page
        view.setTitle("MANAGE_PEOPLE", "CREATE_PERSON", "BUSINESS_UNIT_SEARCH");
        
        // set page instruction
        view.setInstructionKey("ADVANCED_PERSON_SEARCH_BU_FIND");
        view.setInstructionArgs(new String[] {NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
        
        // set command attributes for select and cancel buttons
        view.setSelectCommandInfos(this, new BackListener(_view.getUrl(), 1));
        
        // register find data listener
        view.setFindListener(new BusinessUnitFilterFindListener(view));
        
        // set instruction on results list
        view.getResultsView().setInstructionKey("ADVANCED_PERSON_SEARCH_BU_RESULTS");
        
        // finish init
        view.doFinalSetup();
        
        view.clearPage();
        view.set();
        
        return view.getUrl();
    }
    
    private String handleBusinessUnitSelection() throws ITIMUIException {
        // get business unit selection from filter and apply to _view
        
        // get the selected filter result (this listener is registered for filter selection command, so we know that
        // there is at least 1 entry)
        List selectedList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
        // The selection is read before popping the state that setupBusinessUnitFilter pushed. Each
        // round trip through the filter should pop exactly once.
        sessionWrapper.popState();
        // Throws if the selection list is empty; this relies on the listener being fired only by a
        // filter selection.
        BusinessUnit businessUnit = (BusinessUnit)selectedList.get(0);
        
        // set the new bu
        AWPage page = (AWPage)sessionWrapper.getAttribute(_view.getPageName());
        
        WTextEntry buEntry = (WTextEntry)page.findComponentById(_view.getBusinessUnitEntryId());
        buEntry.setText(businessUnit.getName());
        buEntry.setStatus(0);
        // Keeps _view in step with the text entry, so commandPerformed stores the new unit in the
        // session.
        _view.setSelectedBusinessUnit(businessUnit);
        return _view.getUrl();
    }
    
    private CreatePersonSelectTypeView _view;
    
}
