package com.ibm.itim.ui.logic.login;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import javax.servlet.http.HttpSession;

/** What the console checks when a user signs on. */
public class LoginHelper {

    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the signed-in user must change an expired password first: the account says so (erchangepswdrequired). */
    public boolean isPasswordExpired(HttpSession session) throws ITIMUIException {
        return Boolean.parseBoolean(AbstractITIMManagerFactory.getFactory().getSystemInstance(session)
                .getLoggedInITIMAccount().getAttributeValue("erchangepswdrequired"));
    }
}
