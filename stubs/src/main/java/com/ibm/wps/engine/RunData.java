// Stand-in for the portal engine's per-request state (com.ibm.wps.engine.RunData): wraps the HTTP
// request and response; the redirect and status set on it are applied to the response by the host
// (apply()).
package com.ibm.wps.engine;

import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RunData {
    private static final String KEY = RunData.class.getName();
    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private String redirectURL;
    private Command command;
    private int statusCode = 200;

    public RunData(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
        request.setAttribute(KEY, this);
    }

    public static RunData from(ServletRequest request) {
        return (RunData) request.getAttribute(KEY);
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public User getUser() {
        String name = request.getRemoteUser();
        return name == null ? null : UserManager.getPumaService().findUserById(name);
    }

    public void setRedirectURL(String url) {
        redirectURL = url;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void setStatusCode(int code) {
        statusCode = code;
    }

    /** Host side: writes the status and redirect to the response. */
    public void apply() {
        response.setStatus(statusCode);
        if (redirectURL != null) response.setHeader("Location", redirectURL);
    }
}
