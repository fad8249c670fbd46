/*
 * Handles the buttons of the advanced account search page by editing the owner list on that page
 * and sending the user to helper pages. The filter button opens an LDAP filter page that starts
 * from the current search fields. The add button opens a person picker whose OK and Cancel
 * commands come back to this same listener. Remove deletes the selected owners. Any other command
 * only re-enables the remove button. The owner list model belongs to the search view and is
 * changed in place, so owners added after the picker's OK appear on the page when the user returns
 * to its URL.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AdvancedAccountSearchListener extends ITIMListener {

    /**
     * The search view that supplies the button ids, the owner list model, the title and the return
     * URL to every branch; it is set once by the constructor.
     */
    private AdvancedAccountSearchView _view;

    public AdvancedAccountSearchListener(AdvancedAccountSearchView view) {
        _view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        WComponent source = (WComponent) ce.getSource();
        String commandName = ce.getCommandName();
        // Stays null for the remove branch and the fallback branch, so those commands set no
        // forward.
        String forwardUrl = null;
        try {
            if (commandName.equals(_view.getFilterButtonId())) {
                forwardUrl = setupLDAPFilterView();
            } else if (commandName.equals(_view.getOwnerAddButtonId())) {
                // Saves the session state before opening the owner picker; the OK and Cancel
                // branches each pop it, so every add that opens the picker must end in exactly one
                // of them. If the picker cannot be set up, the state is popped here instead.
                sessionWrapper.pushState();
                boolean pickerOpened = false;
                try {
                    forwardUrl = setupPersonFilterView();
                    // Reached only when setup returns normally; an exception leaves the flag
                    // false, the finally block pops the state, and the exception still reaches the
                    // catch below.
                    pickerOpened = true;
                } finally {
                    if (!pickerOpened) {
                        sessionWrapper.popState();
                    }
                }
            } else if (commandName.equals(_view.getOwnerRemoveButtonId())) {
                removeSelectedOwners(source.getAWPage());
            } else if ("command.ok".equals(commandName)) {
                // Reads the picker's selection from the session, so it runs while the pushed state
                // is still in place, before popState.
                addSelectedOwners();
                sessionWrapper.popState();
                forwardUrl = _view.getUrl();
            } else if ("command.cancel".equals(commandName)) {
                sessionWrapper.popState();
                forwardUrl = _view.getUrl();
            } else {
            	// Commands not matched above, such as a selection change in the owner list, set no
            	// forward.
            	enableRemoveButton();
            }
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }

        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Builds a filter page titled with the search title followed by an arrow and the filter title,
     * prefilled with the LDAP filter generated from the current search fields. Submitting uses the
     * search view's own submit listener, and cancel goes back to the search view's URL.
     */
    private String setupLDAPFilterView() {
        AdvancedSearchLDAPFilterView view = new AdvancedSearchLDAPFilterView(sessionWrapper, locale);

        view.setTitle(NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale, "ENTER_SEARCH_FILTER")));
        view.setInstructionKey("ADVANCED_ACCOUNT_LDAP_SEARCH");
        view.setSubmitListener(_view.getSubmitListener());
        view.setCancelListener(new BackListener(_view.getUrl()));
        view.setDefaultFilter(_view.generateLDAPFilter());
        view.clearPage();
        view.set();

        return view.getUrl();
    }

    private String setupPersonFilterView() throws ITIMUIException {
        PersonFilterView view = new PersonFilterView(sessionWrapper, locale);
        view.setTitle(NLSUtils.getArrowed(locale, _view.getTitle(), NLSUtils.getTitle(locale, "SELECT_ACCOUNT_OWNERS")));
        view.setInstructionKey("ADVANCED_ACCOUNT_SEARCH_OWNER_FIND");
        view.setInstructionArgs(new String[] {NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
        // The find listener gets the values of the owners already listed.
        view.setFindListener(new PersonFilterFindListener(view, getCurrentOwnerSet()));
        view.setSelectCommandInfos(this, this);
        FilterResultsView resultsView = view.getResultsView();
        // Multiple selection lets one OK add several owners.
        resultsView.setSelectionMode("multiple");
        resultsView.setInstructionKey("ADVANCED_ACCOUNT_SEARCH_OWNER_RESULTS");
        view.doFinalSetup();
        view.clearPage();
        view.set();

        return view.getUrl();
    }

    /**
     * Collects the value behind each DisplayableValue in the owner list into a HashSet. Repeated
     * values collapse to one entry, and an empty list gives an empty set.
     */
    private Set getCurrentOwnerSet() {
        Set ownerSet = new HashSet();
        DefaultExtendedListModel ownerListModel = _view.getOwnerListModel();
        int size = ownerListModel.size();
        for (int i = 0; i < size; i++) {
            DisplayableValue dv = (DisplayableValue) ownerListModel.get(i);
            ownerSet.add(dv.getValue());
        }

        return ownerSet;
    }
    
    /*
     * If the owner remove button is disabled, enable it because an owner has been
     * selected from the multi-select list of owners.
     */
    private void enableRemoveButton() {
        // Needs the page stored in the session under the view's page name, with the remove button
        // on it; the button is only changed when it is disabled.
        AWPage advancedPage = (AWPage)sessionWrapper.getAttribute(_view.getPageName());
        WButton removeButton = (WButton)advancedPage.findComponentById(_view.getOwnerRemoveButtonId());
        if (!removeButton.isEnabled()) {
            removeButton.setEnabled(true);
        }
    }

    private void addSelectedOwners() {
        // Each selected person is appended with its name as the label, without checking whether
        // that person is already listed; an empty selection leaves the list unchanged.
        List personList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
        if (!personList.isEmpty()) {
            DefaultExtendedListModel ownerListModel = _view.getOwnerListModel();
            Iterator it = personList.iterator();
            while (it.hasNext()) {
                Person person = (Person) it.next();
                ownerListModel.addElement(new DisplayableValue(person.getName(), person));
            }
        }
    }

    private void removeSelectedOwners(AWPage page) {
        DefaultExtendedListModel listModel = _view.getOwnerListModel();
        int size = listModel.getSize();
        // Walks from the last index to the first so that removing an entry does not shift indices
        // still to be checked. For example, with 4 owners and indices 1 and 3 selected, index 3 is
        // removed first and then index 1.
        for (int i = size - 1; i >= 0; i--) {
            if (listModel.isSelectedIndex(i)) {
                listModel.remove(i);
            }
        }

        // The button is only disabled once no owners remain; it is looked up on the page of the
        // event's source component.
        if (listModel.isEmpty()) {
        	WButton removeButton = (WButton)page.findComponentById(_view.getOwnerRemoveButtonId());
        	removeButton.setEnabled(false);
        }
    }
}
