package com.ibm.itim.ui.listener.person;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ManagePeopleTableSelectListener extends TableModelMultiSelectionListener
{

    private static final Logger LOGGER = Logger.getLogger(ManagePeopleTableSelectListener.class.getPackage().getName());

    /**
     * The error code reported when password generation finds no valid account.
     */
    private static final String NO_VALID_ACCOUNT_SELECTED = "com.ibm.itim.apps.ejb.organization.account.PasswordManagerBean.NO_VALID_ACCOUNT_SELECTED";

    /**
     * Used to identify one-time initializations.
     */
    private boolean _initialized = false;

    // Components we care about...
    private WCheckBox _includeAccountsCheckBox;

    /**
     * Flag indicating if the account validation should be skipped when enabling/disabling
     * the restore button at table row selection time.
     *
     * The value is read from the UI properties.
     */
    private static boolean _skipAccountValidationForRestore = false;
    /**
     * The UI property is read once, when the class loads. A change to it takes effect only after
     * the class is loaded again.
     */
    static
    {
        _skipAccountValidationForRestore = AbstractITIMManagerFactory.getFactory().getUIProperties()
            .skipAccountValidationToDetermineRestoreButtonState();
    }

    /**
     * @param pageName name of the page scope holding the buttons
     * @param buttons the buttons whose state this listener controls
     */
    public ManagePeopleTableSelectListener(String pageName, CommandInfo[] buttons)
    {
        super(pageName, buttons);
    }

    private void init(SessionWrapper wrapper)
    {
        // The include-accounts checkbox is found in the content above the results table of this
        // session's person view.
        PersonFilterView view = (PersonFilterView) PersonFilterView.get(wrapper);
        WContainer contentContainer = view.getResultsView().getContentAboveTable();
        _includeAccountsCheckBox = (WCheckBox) contentContainer.findComponentById("checkbox.all_accounts");

        _initialized = true;
    }

    @Override
    public void valueChanged(ExtendedListSelectionEvent e)
    {
        ItimExtendedTableModel tableModel = (ItimExtendedTableModel) e.getSource();
        AContext context = e.getContext();

        if (context != null)
        {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
            ICustomScope pageScope = (ICustomScope) wrapper.getAttribute(_pageName);

            // Initialization runs on the first selection event only. The checkbox found then is
            // kept for all later events on this listener.
            if (!_initialized)
            {
                init(wrapper);
            }

            // Determine the size of the selected set...
            int selectionCount = tableModel.getSelectedRowCount();

            // This runs on every selection change. Its result is not stored here.
            countActiveSelectedPeople(tableModel);

            // Walk through all of the buttons defined for this page...get the matching ui component...
            for (int i = 0; i < _buttons.length; i++)
            {
                String name = _buttons[i].getCommandName();
                WButton button = (WButton) pageScope.getAttribute(name);

                // Buttons without a rule below depend only on the number of selected rows.
                boolean canEnable = true;
                // Buttons are matched by the end of their command name.
                if (name.endsWith("MANAGE_PEOPLE-DELETE_PERSON"))
                {
                    // Delete is disabled when any selected person is the default admin or the
                    // current user.
                    canEnable = !isNonDeletableUserSelected(tableModel.getSelectedObjects());
                }
                else if (name.endsWith("MANAGE_PEOPLE-RESTORE_PERSON"))
                {
                    canEnable = allowRestore(tableModel.getSelectedObjects());
                }
                else if (name.endsWith("MANAGE_USERS-TRANSFER_USER"))
                {
                    // Every selection change that reaches this button calls the person manager to
                    // check whether the people share an organization.
                    canEnable = allowTransfer(tableModel.getSelectedObjects(), wrapper);
                }

                // Enable modes other than 1 and 2 leave the button's current state unchanged.
                switch (_buttons[i].getEnableMode())
                {
                    // Must have at least one object
                    case 1:
                        button.setEnabled(canEnable && selectionCount != 0);
                        break;

                    // Must have just one selected
                    case 2:
                        button.setEnabled(canEnable && selectionCount == 1);
                        break;
                }
            }
        }
    }

    /**
     * Default admin and current person cannot be deleted.
     *
     * @param selectedPeople the selected people
     * @return true if one of the selected people cannot be deleted
     */
    private boolean isNonDeletableUserSelected(Collection selectedPeople)
    {
        boolean selected = false;
        Person person;
        for (Iterator it = selectedPeople.iterator(); it.hasNext();)
        {
            person = (Person) it.next();
            if (person.isDefaultAdmin() || person.isCurrentUser())
            {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /*
     * When accounts are included, restore is only permitted on single-selected users.
     * Whether or not the account rules are tested depends on the UI properties.
     */
    private boolean allowRestore(Collection selectedPeople)
    {
        boolean allowRestore = true;
        int selectionCount = selectedPeople.size();

        if (_includeAccountsCheckBox.isChecked())
        {
            if (selectionCount == 1)
            {
                // When the UI property is set, a single selected person may be restored without
                // testing their accounts.
                if (!_skipAccountValidationForRestore)
                {
                    LOGGER.finest("Person selected; checking account rules...");
                    allowRestore = allowRestoreWithAccounts((Person) selectedPeople.iterator().next());
                }
            }
            else if (selectionCount > 1)
            {
                LOGGER.finest("Multiple people selected; restore disabled.");
                allowRestore = false;
            }
        }

        return allowRestore;
    }

    /**
     * Returns true if the person has no accounts or a non-empty password can be generated for all
     * of them. The one exception that still allows restore is the NO_VALID_ACCOUNT_SELECTED error
     * code. Any other failure returns false.
     */
    private boolean allowRestoreWithAccounts(Person person)
    {
        boolean allowRestore = false;

        try
        {
            if (person.getAccounts().isEmpty())
            {
                allowRestore = true;
            }
            else
            {
                // Restore is allowed if a password can be generated for all accounts
                String testPassword = person.generatePasswordForAllAccounts();
                // A null or empty password counts as a failure to generate one.
                if (testPassword != null && testPassword.length() != 0)
                {
                    allowRestore = true;
                }
                else
                {
                    allowRestore = false;
                }
            }
        }
        catch (ITIMUIException e)
        {
            // Restore is still allowed when no valid account was selected for password generation
            Throwable cause = e.getCause();
            // Only an ApplicationException cause carries an error code. Any other cause disables
            // restore.
            if (cause instanceof ApplicationException)
            {
                String errorCode = ((ApplicationException) cause).getErrorCode();
                allowRestore = NO_VALID_ACCOUNT_SELECTED.equals(errorCode);
            }
            else
            {
                allowRestore = false;
            }
        }

        return allowRestore;
    }

    /**
     * Returns how many of the selected rows hold an active person.
     */
    private int countActiveSelectedPeople(ItimExtendedTableModel tableModel)
    {
        // Count the active people among the selected rows
        int count = 0;

        for (Iterator it = tableModel.getSelectedObjects().iterator(); it.hasNext();)
        {
            if (((Person) it.next()).isActive())
            {
                count++;
            }
        }

        return count;
    }

    /**
     * Transfer is allowed only when the person manager reports that all the given people are in
     * the same organization. If the check fails, it is logged and transfer stays disabled.
     */
    private boolean allowTransfer(Collection people, SessionWrapper wrapper)
    {
        // Retrieve PersonManager
        PersonManager manager = AbstractITIMManagerFactory.getFactory().getPersonManager(wrapper.getSession());

        boolean allow = false;

        try
        {
            allow = manager.checkPeopleInSameOrganization(new ArrayList(people));
        }
        catch (ITIMUIException e)
        {
            LOGGER.logp(Level.SEVERE, this.getClass().getName(),
                    "allowTransfer", e.getMessageKey(), e);
        }

        return allow;
    }
}
