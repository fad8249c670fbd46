package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.account.SelectAccountCategoryView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This listener is turned on when changing the accounts category type.
 */
public class ChangeCategoryAccountListener extends FilterCommandListener implements IResourceListener
{
    public static final String COPYRIGHT = "Acme Labs Confidential - OCO Source Materials (C) COPYRIGHT Acme Labs 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private Logger logger = Logger.getLogger(ChangeCategoryAccountListener.class.getPackage().getName());

    private DefaultExtendedTableModel tableModel = null;

    public ChangeCategoryAccountListener()
    {
        super();
    }

    /**
     * Create a new listener that takes a {@link AbstractITIMManagerFactory} object as parameter.
     *
     * @param modelFactory The {@link AbstractITIMManagerFactory} used internally.
     */
    public ChangeCategoryAccountListener(AbstractITIMManagerFactory modelFactory)
    {
        super(modelFactory);
    }

    /**
     * Retrieves the selected results and handles the event for them.
     *
     * @param ce the CommandEvent to respond to.
     */
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        // The selection kept in the session by FilterCommandListener.
        List selectedResults = super.getSelectedResultsList(sessionWrapper);

        handleEvent(ce, selectedResults);
    }

    /**
     * Create the view used by this listener.
     * <p>
     * Override this method if you want to use a different view.
     * 
     * @param account the account whose category is changed
     * @return the created view
     * @throws ITIMUIException if there is a problem creating the {@link SelectAccountCategoryView}
     */
    public SelectAccountCategoryView createView(Account account) throws ITIMUIException
    {
        SelectAccountCategoryView chcatView = new SelectAccountCategoryView(sessionWrapper, locale, account);

        // place a handle on the view in the sessionWrapper so that it can be found on postback
        sessionWrapper.setAttribute("selectaccountcategoryview.sessionid", chcatView);

        return chcatView;
    }

    /**
     * Shows the category selection page for the first selected account.
     * 
     * @param ce the CommandEvent to respond to.
     * @param resourceList the list of accounts that have been selected.
     */
    public void handleEvent(CommandEvent ce, List resourceList)
    {
        TriggerContext triggerCtxt = ce.getTriggerContext();
        triggerCtxt.getLocale();

        // Nothing here sets personName, so the MANAGER_NO_ACCOUNTS message receives a null
        // argument.
        String personName = null;

        try
        {
            // create the view for the next page with the supplied command event.
            // set the listener for the command button on the subsequent selection page.
            // Set the subsequent pages should send the command to.
            Account account = (Account) resourceList.get(0);
            SelectAccountCategoryView chcatView = createView(account);
            // A new submit listener is made for each event, sharing this listener's model factory.
            chcatView.setSubmitListener(new ChangeCategorySubmitListener(modelFactory));
            chcatView.setCancelListener(TaskCloseListener.getInstance());
            chcatView.set();
            super.setForward(ce, "/jsp/service/account_category.jsp");
        }
        catch (ITIMUIException e)
        {

            // check for the no accounts exception
            if ("MANAGER_NO_ACCOUNTS".equals(e.getMessageKey()))
            {
                // Builds the message from the exception text, with personName as its variable.
                MessageInfo messageInfo = getMessageInfo(ce.getTriggerContext(), e,
                    new Object[] { personName });

                // forward on the message
                super.forwardToErrorPage(ce, messageInfo);
            }
            else
            {
                super.forwardToErrorPage(ce, e);
            }
        }
    }

    /**
     * Get a list model that contains the password options.
     * 
     * @param locale a Locale object
     * @return a list model that contains the password options.
     */
    DefaultExtendedListModel getOptionsListModel(Locale locale)
    {
        // add all of the options
        Vector options = new Vector();
        // The list index follows this order: 0 generates the password and 1 allows editing.
        options.add(NLSUtils.getText(locale, "GENERATE_PWD"));
        options.add(NLSUtils.getText(locale, "ALLOW_PWD_EDIT"));

        DefaultExtendedListModel optionsListModel = new DefaultExtendedListModel(
            options);

        // return the list box.
        return optionsListModel;
    }

    /**
     * Configure (create) new TableModel.
     * 
     * @param locale Locale object used for localization
     * @param accounts collection of accounts
     * @return the new accounts table widget model.
     */
    protected DefaultExtendedTableModel configureAccountsTable(Locale locale,
        Collection<Account> accounts) throws ITIMUIException
    {
        // create the headers.
        Vector columns = new Vector();
        columns.add(NLSUtils.getText(locale, "SERVICE_NAME"));
        columns.add(NLSUtils.getText(locale, "USER_ID"));
        columns.add(NLSUtils.getText(locale, "OWNERSHIP_TYPE"));
        // The unlabeled fourth column holds the Account object itself.
        columns.add("");

        // get systems ownership types
        ItimSystem itimSystem = modelFactory.getSystemInstance(sessionWrapper.getSession());
        // The ownership types are fetched once per table, not once per row.
        Collection<OwnershipType> colOwnershipTypes = getOwnershipTypes(itimSystem);

        // build the row data.
        Vector rows = new Vector();
        Iterator<Account> accountIterator = accounts.iterator();
        while (accountIterator.hasNext())
        {
            Account account = accountIterator.next();
            String serviceName = account.getServiceName();
            String attrOwnershipType = account.getOwnershipType().getName();
            // The label is null when no system ownership type matches the account's type name.
            String ownershipTypeLabel = getOwnershipTypeLabel(locale,
                colOwnershipTypes, attrOwnershipType);
            List row = new Vector();
            row.add(new DisplayableValue(serviceName, serviceName, true));
            row.add(new DisplayableValue(account.getUserId(), account, true));
            row.add(new DisplayableValue(ownershipTypeLabel, account, false));
            row.add(account);
            rows.add(row);
        }

        // create the table model
        tableModel = new DefaultExtendedTableModel(
            rows, columns);
        return tableModel;
    }

    /**
     * Get the displayable ownership type label
     * 
     * @param locale a Locale object
     * @param colOwnershipTypes a Collection of ownership types
     * @param attrOwnershipType an attribute ownership type name
     * @return ownershipTypeLabel Display label of attribute ownership type
     */
    String getOwnershipTypeLabel(Locale locale,
        Collection<OwnershipType> colOwnershipTypes,
        String attrOwnershipType)
    {
        String ownershipTypeLabel = null;
        for (OwnershipType ownershipType : colOwnershipTypes)
        {
            // Names are compared case-insensitively and the first match wins. With no match the
            // result stays null.
            if (ownershipType.getName().equalsIgnoreCase(attrOwnershipType))
            {
                ownershipTypeLabel = ownershipType.getLabel(locale);
                break;
            }
        }
        return ownershipTypeLabel;
    }

    /**
     * Get the list of ownership types on the system
     * 
     * @return Collection list of ownership types
     * @throws ITIMUIException
     */
    protected Collection<OwnershipType> getOwnershipTypes(ItimSystem itimSystem)
    	throws ITIMUIException
    {
		Collection<OwnershipType> colOwnershipTypes = null;
		try
		{
			colOwnershipTypes = itimSystem.getSystemProperties().getSystemOwnershipTypes();
		}
		catch (ITIMUIException e)
		{
			// Rethrows with the same message, keeping the original as the cause.
			throw new ITIMUIException(e.getMessage(), e);
		}
		return colOwnershipTypes;
	}

	public MessageInfo getMessageInfo(TriggerContext tc, ITIMUIException e,
        Object[] messageVariables)
    {
        // The message text is resolved in the listener's locale, and the TMS id is derived from
        // that text.
        String message = e.getMessage(locale);
        MessageInfo messageInfo = new ITIMMessageInfo(locale, message,
            UIMessageResources.class.getName(), e
                .getTmsId(message), 1,
            0, messageVariables, true);
        return messageInfo;
    }

    /**
     * Retrieve the accounts table model used to show all the accounts of the system.
     * 
     * @return the DefaultExtendedTableModel used to show the accounts table.
     */
    public DefaultExtendedTableModel getAccountsTableModel()
    {
        return tableModel;
    }
}
