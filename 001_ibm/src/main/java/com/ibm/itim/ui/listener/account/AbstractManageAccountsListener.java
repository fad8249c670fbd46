/*
 * Hands out the UI handlers for account actions: change, delete, suspend, restore, recertify,
 * password change, credential vault and category change. Most of them are built from the mode
 * given at construction. The change and delete handlers first build a view from the inherited
 * sessionWrapper and the caller's locale, then wrap it in a select-account listener. The other
 * handlers take only the mode or no argument. Subclasses supply the request-account handler, and a
 * separate target object can be stored and read back.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.view.account.ChangeAccountView;
import com.ibm.itim.ui.view.account.DeleteAccountView;

import java.util.Locale;
import java.util.logging.Logger;

abstract public class AbstractManageAccountsListener extends
                AbstractManageResourceListener
{

    private static final long serialVersionUID = 1L;
    
    private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(AbstractManageAccountsListener.class.getPackage().getName());;
    
    /**
     * Set only by the constructor and passed unchanged to each view or listener that takes a mode,
     * so every handler from one instance shares it.
     */
    private int _mode;
    private Object _target;
    
    public AbstractManageAccountsListener(int mode)
    {
        _mode = mode;
    }
    
    abstract public ITIMUIBase getRequestAccountHandler();

    public ITIMUIBase getChangeAccountHandler(Locale locale)
    {
        // sessionWrapper is inherited and must already be set, because the view is built from it
        // here.
        ChangeAccountView changeAccountView = new ChangeAccountView( sessionWrapper, locale, _mode );
        // Each call builds a new view and a new listener, so no handler instance is shared between
        // calls.
        return new ChangeAccountSelectAccountListener( changeAccountView, null );        
    }
    
    public ITIMUIBase getDeleteAccountHandler(Locale locale)
    {
        DeleteAccountView view = new DeleteAccountView( sessionWrapper, locale, _mode );
        return new DeleteAccountSelectAccountListener( view, null );
    }
    
    public ITIMUIBase getSuspendAccountHandler()
    {
        return new SuspendAccountSelectAccountListener(_mode);
    }

    public ITIMUIBase getRestoreAccountHandler()
    {
        return new RestoreAccountSelectAccountListener(_mode);
    }

    public ITIMUIBase getRecertifyAccountHandler()
    {
        return new RecertifyAccountSelectAccountListener(_mode);
    }

    public ITIMUIBase getChangePasswordPersonHandler()
    {
        return new ChangePasswordPersonSelectedListener();
    }
    
    public ITIMUIBase getChangePasswordAccountHandler()
    {
        return new ChangePasswordPersonSelectedListener();
    }

    public ITIMUIBase getAddToCredentialVaultHandler()
    {
        return new AddCredentialToVaultListener(_mode);
    }
    
    public ITIMUIBase getChangeCategoryAccountHandler()
    {
        return new ChangeCategoryAccountListener();
    }
    
    /**
     * Returns null until setTarget is called; nothing else in this class reads or changes the
     * value.
     */
    public Object getTarget()
    {
        return _target;
    }
    
    public void setTarget( Object obj )
    {
        _target = obj;
    }
}
