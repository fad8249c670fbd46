/*
 * Orphans one account when its confirm button is pressed, then shows a success page. The related
 * access names are read in the constructor, before orphan runs, and later become the third
 * argument of the success message. Any ITIMUIException from orphaning or from building the view
 * sends the user to the error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;

public class OrphanAccountConfirmListener extends ITIMListener
{
    public OrphanAccountConfirmListener(Account account)
    {
        _account = account;

        // Reading the names here means they describe the account as it was before orphaning; a
        // failure stores one localized "undetermined" text instead.
        initializeRelatedAccessNames();
    }

    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
        try
        {
            accountManager.orphan(_account);

            // The success view is built only after orphan returns without an exception.
            String url = setupSuccessView();
            setForward(ce, url);
        }
        catch(ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }
    }

    private String setupSuccessView() throws ITIMUIException
    {
        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "ORPHAN_ACCOUNT");
        view.setSuccessMessageKey("ORPHAN_ACCOUNT"); 
        view.setSuccessMessageArgs(getSuccessMessageArgs());
        view.set();
        return view.getUrl();
    }

    private String[] getSuccessMessageArgs() throws ITIMUIException
    {
        // The arguments are user ID, service name and related-access text.
        String successMessageArgs[] = new String[3];
        successMessageArgs[0] = _account.getUserId();
        successMessageArgs[1] = _account.getService().getName();
        // Up to 10 names are shown as an HTML bullet list, while 11 or more show only the count,
        // such as "11"; a null or empty list gives "".
        if(relatedAccessNames != null && relatedAccessNames.size() != 0)
        {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<br><br>");
            if(relatedAccessNames.size() <= 10)
                stringBuffer.append(NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), "RELATED_ACCESS_ITEMS", JspUtils.createBulletListHTML(relatedAccessNames)));
            else
                stringBuffer.append(NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), "RELATED_ACCESS_NUMBER", String.valueOf(relatedAccessNames.size())));
            successMessageArgs[2] = stringBuffer.toString();
        } else
        {
            successMessageArgs[2] = "";
        }
        return successMessageArgs;
    }

    private void initializeRelatedAccessNames()
    {
        try
        {
            relatedAccessNames = _account.getRelatedAccessNames();
        }
        catch(ITIMUIException e)
        {
            String localizedString = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), "RELATED_ACCESS_UNDETERMINED");
            relatedAccessNames = new ArrayList();
            relatedAccessNames.add(localizedString);
        }
    }

    private Account _account;
    private List relatedAccessNames;
}
