package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.account.AccountSuccessView;
import com.ibm.itim.ui.view.account.SelectAccountCategoryView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This listener is turned on when submitting the change of an account's category.
 */
public class ChangeCategorySubmitListener extends ITIMListener
{

    
    /**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "Acme Labs Confidential - OCO Source Materials (C) COPYRIGHT Acme Labs 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private Logger logger = Logger.getLogger(ChangeCategorySubmitListener.class.getPackage().getName());

    /**
     * Create a new submit listener.
     * 
     * @param factory the managerFactory to use internally
     */
    public ChangeCategorySubmitListener(AbstractITIMManagerFactory factory)
    {
        super(factory);
    }

    public void commandPerformed(CommandEvent ce)
    {
        String forwardUrl = "/jsp/common/success.jsp";
        // The request is taken from the event; its locale is used for the success view.
        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();

        super.commandPerformed(ce);

        // The view stored under this key by ChangeCategoryAccountListener.createView. If it is
        // absent, the call on view below throws NullPointerException outside these catches.
        SelectAccountCategoryView view = (SelectAccountCategoryView) sessionWrapper.getAttribute("selectaccountcategoryview.sessionid");

        try
        {
            String cat = null;
            cat = view.getSelectedCat();
            Person person = (Person) sessionWrapper.getAttribute("var.current.person");
            Account account = view.getAccount();

			AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
            // A null category means the account's category is removed, which the success screen
            // reports differently.
            accountManager.changeCategory(account, cat);
           
            super.setForward(ce, setupSuccessScreen(request, account, cat));
        }
        catch (ITIMUIRecoverableException re)
        {
            // Add a message to be displayed on the page
            super.addMessageInfoForException(re, ce.getTriggerContext().getLocale());
            // A recoverable error returns to the category page with its message so the user can
            // choose again. Fatal and other errors go to the error page.
            forwardUrl = "/jsp/service/account_category.jsp";
            super.setForward(ce, forwardUrl);
        }
        catch (ITIMUIFatalException fe)
        {
            // Add a message to be displayed on the page
            super.addMessageInfoForException(fe, ce.getTriggerContext().getLocale());
            forwardUrl = "/jsp/common/error.jsp";
            super.setForward(ce, forwardUrl);
        }
        catch (ITIMUIException uie)
        {
            // Add a message to be displayed on the page
            super.addMessageInfoForException(uie, ce.getTriggerContext().getLocale());
            forwardUrl = "/jsp/common/error.jsp";
            super.setForward(ce, forwardUrl);
        }
    }

	/** Sets up the titles and messages of the success screen.
     * 
     * @param request The HttpServletRequest of this command
     * @param account Account whose category was changed.
     * @param category the new category, or null if the category was removed
     * @return String forwarded URL to success screen
     */
    private String setupSuccessScreen(HttpServletRequest request, Account account, String category)
    {
        String titleKey = null;
        
        titleKey = "CHANGE_ACCOUNT_CATEGORY";

        AccountSuccessView successView = new AccountSuccessView(sessionWrapper, request
        	.getLocale(), null, titleKey);
        // A null category uses the remove message with the user id alone. Otherwise the change
        // message takes the user id and the category.
        if (category == null){
        	successView.setShortListSuccessMessageKey("REMOVE_ACCOUNT_CAT_ITEM");
        	successView.setSuccessMessageKey("REMOVE_ACCOUNT_CAT_ITEM");
	        String[] args = {account.getUserId()};
	        successView.setSuccessMessageArgs(args);
        } else {
        	successView.setShortListSuccessMessageKey("CHANGE_ACCOUNT_CAT_ITEM");
            successView.setSuccessMessageKey("CHANGE_ACCOUNT_CAT_ITEM");
	        String[] args = {account.getUserId(), category};
	        successView.setSuccessMessageArgs(args);
        }
        successView.set();
        // Always returns the success page path; the messages are carried by the view set above.
        return "/jsp/common/success.jsp";
    }



    /** Returns the account's user id, combined with its service name when the service name can be retrieved.
     * 
     * @param account the account to describe.
     * @return String display text for the account.
     */
    private String getAccountDisplayText(Account account)
    {
    
        // Falls back to the bare user id when the service lookup fails or gives no name. The
        // failure is logged as a warning and not rethrown.
        String accountDisplayText = account.getUserId();
        String serviceName = null;
        
        try
        {
            serviceName = account.getService().getName();
        }
        catch (ITIMUIException e)
        {
            logger.log(Level.WARNING, "ERROR_ACCOUNT_RETRIEVE", e); // use generic error resource
        }
        
        if (serviceName != null)
            accountDisplayText = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ACCOUNT_ON_SERVICE", new String[] {
                account.getUserId(), serviceName });

        return accountDisplayText;
    }

}
