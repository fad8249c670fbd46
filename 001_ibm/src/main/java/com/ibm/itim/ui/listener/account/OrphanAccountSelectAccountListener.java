/*
 * Starts the orphan task for one chosen account. It checks that the user may modify the account
 * and write its owner attribute, then shows a confirmation page whose orphan button carries an
 * OrphanAccountConfirmListener for that account. If the checks fail, an ITIMUIException naming the
 * localized portfolio is thrown; like any ITIMUIException here, it forwards to the error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class OrphanAccountSelectAccountListener extends ITIMListener
    implements IResourceListener
{

    public OrphanAccountSelectAccountListener()
    {
    }

    public void handleEvent(CommandEvent event, List resourceList)
    {
        // Only the first resource is used; any others in the list are ignored.
        Account account = (Account)resourceList.get(0);
        try
        {
            List accountList = new LinkedList();
            accountList.add(account);

            AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
            Object portfolioKey = "ORPHAN_ACCOUNT";
            // Goes ahead only when authorize on "modify" returns an empty collection and write
            // access to "owner" is granted; if either check fails, the not-authorized error
            // follows.
            if(accountManager.authorize(accountList, "modify").isEmpty()
                    && accountManager.authorizeAttributeAccess(account, "owner", "w"))
               {

                   String url = setupConfirmView(account);
                   setForward(event, url);
               }
               else
               {
                   throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ALL", new String[]{
                       NLSUtils.getPortfolio(locale, (String)portfolioKey)
                   });
               }
       }
        catch(ITIMUIException e)
         {
             forwardToErrorPage(event, e);
         }
    }

    private String setupConfirmView(Account account)
        throws ITIMUIException
    {
        // LinkedHashMap keeps insertion order, so the orphan button is added before cancel.
        LinkedHashMap buttonMap = new LinkedHashMap();
        // The confirm listener is built here, so it reads the related access names at this point.
        buttonMap.put("ORPHAN_ACCOUNT", new OrphanAccountConfirmListener(account));
        buttonMap.put("CANCEL", TaskCloseListener.getInstance());
        ConfirmationView view = new ConfirmationView(sessionWrapper, locale, "MANAGE_SERVICES", "ORPHAN_ACCOUNT", buttonMap);

        view.setConfirmationKey("ORPHAN_ACCOUNT");
        view.setConfirmationMessageArgs(getConfirmationMessageArgs(account));
        view.set();
        return view.getUrl();
    }

    private String[] getConfirmationMessageArgs(Account account)
        throws ITIMUIException
    {
        // The arguments are user ID, service name, related-access text and a localized proceed
        // prompt.
        String confirmationMessageArgs[] = new String[4];
        confirmationMessageArgs[0] = account.getUserId();
        confirmationMessageArgs[1] = account.getService().getName();
        List relatedAccessNames = null;
        // If the related access names can't be read, one localized "undetermined" entry is shown
        // and the confirmation still goes ahead.
        try
        {
            relatedAccessNames = account.getRelatedAccessNames();
        }
        catch(ITIMUIException e)
        {
            String localizedString = NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(), "RELATED_ACCESS_UNDETERMINED");
            relatedAccessNames = new ArrayList();
            relatedAccessNames.add(localizedString);
        }
        if(relatedAccessNames != null && relatedAccessNames.size() != 0)
        {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<br><br>");
            // Ten names or fewer appear as an HTML bullet list and more appear as a count; a null
            // or empty list gives an empty string.
            if(relatedAccessNames.size() <= 10)
                stringBuffer.append(NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(), "RELATED_ACCESS_ITEMS", JspUtils.createBulletListHTML(relatedAccessNames)));
            else
                stringBuffer.append(NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(), "RELATED_ACCESS_NUMBER", String.valueOf(relatedAccessNames.size())));
            confirmationMessageArgs[2] = stringBuffer.toString();
        } else
        {
            confirmationMessageArgs[2] = "";
        }
        confirmationMessageArgs[3] = NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(), "CONFIRM_PROCEED");
        return confirmationMessageArgs;
    }
}
