package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.person.AdvancedPersonSearchView;
import com.ibm.itim.ui.view.person.SelectPersonTypeView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles the buttons of the advanced person search page. The command name picks the action, and
 * any name not matched is treated as a person type choice.
 */
public class AdvancedPersonSearchListener extends ITIMListener {
    // Logger
    private static final Logger LOGGER = Logger.getLogger(AdvancedPersonSearchListener.class.getPackage().getName());

    private AdvancedPersonSearchView _view;

    public AdvancedPersonSearchListener(AdvancedPersonSearchView view) {
        _view = view;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // This stays null when an ITIMUIException has already forwarded to the error page, so no
        // second forward is set.
        String forwardUrl = null;
        String commandName = ce.getCommandName();

        LOGGER.finest("Command: " + commandName);

        try {
            if (commandName.equals(_view.getFilterButtonId())) {
                forwardUrl = setupLDAPFilterView();
            }
            else if (commandName.equals(_view.getChangeTypeButtonId())) {
                forwardUrl = setupTypeView();
            }
            else if (commandName.equals(_view.getChangeBusinessUnitButtonId())) {
                forwardUrl = setupBusinessUnitFilterView();
            }
            else if (commandName.equals(_view.getClearBusinessUnitButtonId())) {
                // Passing null empties the field, disables the clear button and unchecks the
                // sub-unit box.
                setBusinessUnit(null);
                forwardUrl = _view.getUrl();
            }
            else if (commandName.equals("command.ok")) {
                handleBusinessUnitSelection();
                forwardUrl = _view.getUrl();
            }
            // Otherwise a person type was selected
            else {
                handleTypeSelection((HttpServletRequest) ce.getTriggerContext().getRequest());
                forwardUrl = _view.getUrl();
            }
        }
        catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }

        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    // Create the LDAP filter view
    private String setupLDAPFilterView() {
        AdvancedSearchLDAPFilterView view;
        view = new AdvancedSearchLDAPFilterView(sessionWrapper, locale);
        view.setTitle(NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale, "ENTER_SEARCH_FILTER")));
        view.setInstructionKey("ADVANCED_PERSON_LDAP_SEARCH");

        view.setSubmitListener(_view.getSubmitListener());
        view.setCancelListener(new BackListener(_view.getUrl()));
        // The filter view starts from an LDAP filter built from the current search fields.
        view.setDefaultFilter(_view.generateLDAPFilter());
        view.clearPage();
        view.set();

        return view.getUrl();
    }

    // Create the type selection view
    private String setupTypeView() {
        SelectPersonTypeView view = new SelectPersonTypeView(sessionWrapper, locale, _view.getPersonTypes(), _view.getSelectedPersonType());
        view.setTitle(NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale, "SELECT_PERSON_TYPE")));
        view.setInstructionKey("ADVANCED_PERSON_SEARCH_TYPE");
        view.setSubmitListener(_view.getActionListener());
        view.setCancelListener(new BackListener(_view.getUrl()));
        view.clearPage();
        view.set();

        return view.getUrl();
    }

    // Create the business unit view. The business unit selection is handled as
    // a business unit search that uses a temporary navigation state
    private String setupBusinessUnitFilterView() throws ITIMUIException {
        // Push the current state so that the following views will not conflict
        // with anything. The listener for the Okay command on the find results
        // view will restore the saved state
        sessionWrapper.pushState();

        BusinessUnitFilterView view = new BusinessUnitFilterView(sessionWrapper, locale);
        String title = NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH"));
        view.setTitle(title);
        view.setInstructionKey("ADVANCED_PERSON_SEARCH_BU_FIND");
        view.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
        view.setSelectCommandInfos(this, new BackListener(_view.getUrl(), 1));

        // Use the business unit find listener and give it the currently
        // selected business unit
        view.setFindListener(new BusinessUnitFilterFindListener(view));
        ((BusinessUnitFilterFindListener) view.getFindListener()).setBusinessUnit(_view.getSelectedBusinessUnit());

        view.getResultsView().setInstructionKey("ADVANCED_PERSON_SEARCH_BU_RESULTS");
        view.doFinalSetup();
        view.clearPage();
        view.set();

        return view.getUrl();
    }

    // Update the selected type field with the selected type
    private void handleTypeSelection(HttpServletRequest request) throws ITIMUIException {

        SelectPersonTypeView typeView = SelectPersonTypeView.get(sessionWrapper);
        PersonType type = typeView.getSelectedType();
        boolean isCategoryEqual = true;

        // Categories are compared only when both types have profiles and the new one has a
        // category. Otherwise isCategoryEqual stays true and type equality alone decides.
        if (type.getObjectProfile() != null && type.getObjectProfile().getCategory() != null &&
            _view.getSelectedPersonType() != null &&
            _view.getSelectedPersonType().getObjectProfile() != null) {
            isCategoryEqual = type.getObjectProfile().getCategory().equals(
                _view.getSelectedPersonType().getObjectProfile().getCategory());
        }

        // The form is rebuilt only when the type or its category changed. Choosing the same type
        // again leaves the page as it is.
        if (!type.equals(_view.getSelectedPersonType()) || !isCategoryEqual) {
            AWPage advancedPage = (AWPage) sessionWrapper.getAttribute(_view.getPageName());
            WTextEntry typeEntry = (WTextEntry) advancedPage.findComponentById(_view.getTypeEntryId());
            typeEntry.setText(type.getLabel(locale));

            // Load the right person attributes for the selected person type
            _view.setSelectedPersonType(type);
            // Attribute names for the new type must be loaded before the form is built from them.
            _view.loadPersonAttributeNames();

            _view.loadFormForSearchAttributes(request);
            // A fresh empty container drops the extra fields that belonged to the previous type.
            _view.setMoreFieldsContainer(new WContainer());

            _view.set();
        }
    }

    // Update the selected bu field with the selected business unit
    private void handleBusinessUnitSelection() {
        // Fetch the resultlist
        List selectedList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);

        // restore the saved state
        sessionWrapper.popState();

        // Set the selected business unit
        BusinessUnit businessUnit = (BusinessUnit) selectedList.get(0);
        // selectedList was read before popState because it belongs to the temporary search state.
        // Only the first entry is used, and an empty list makes get(0) throw before this call.
        setBusinessUnit(businessUnit);
    }


    // Set (or unset) the business unit
    private void setBusinessUnit(BusinessUnit bu) {
        AWPage advancedPage = (AWPage) sessionWrapper.getAttribute(_view.getPageName());

        // Set the business unit selection entry field
        WTextEntry buEntry = (WTextEntry) advancedPage.findComponentById(_view.getBusinessUnitEntryId());
        // A null unit leaves the field as an empty string.
        buEntry.setText((bu != null) ? bu.getName() : "");

        // Enable or disable the clear button
        WButton buClearButton = (WButton) advancedPage.findComponentById(_view.getClearBusinessUnitButtonId());
        // The clear button and the sub-unit checkbox are usable only while a unit is selected.
        buClearButton.setEnabled(bu != null);

        // Enable or disable the sub-unit checkbox
        WCheckBox subUnitCheckBox = (WCheckBox) advancedPage.findComponentById(_view.getSubUnitCheckboxId());
        subUnitCheckBox.setEnabled(bu != null);

        // Set the sub-unit checkbox to unchecked if necessary
        if (bu == null) {
            // Clearing the unit also unchecks the box, so a sub-unit choice does not carry over to
            // a later search.
            subUnitCheckBox.setChecked(false);
        }

        // The view's selection is updated after the page widgets, so both reflect the same unit.
        _view.setSelectedBusinessUnit(bu);
    }
}
