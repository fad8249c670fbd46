// Stands in for the application server's form sign-out (ibm_security_logout): it ends the caller's
// sign-on (the session stays, as the server's sign-out leaves it) and sends the browser to the page
// of the application that logoutExitPage names.
package com.ibm.websphere.security.auth;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FormLogoutServlet extends HttpServlet {

    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String exit = req.getParameter("logoutExitPage");
        req.logout();
        resp.sendRedirect(req.getContextPath() + (exit == null || !exit.startsWith("/") ? "/main" : exit));
    }
}
