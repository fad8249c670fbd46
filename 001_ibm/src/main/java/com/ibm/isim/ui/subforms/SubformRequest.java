package com.ibm.isim.ui.subforms;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

/**
 * A request of a legacy subform: the request whose session is the subform's own session, so that
 * what the legacy subform keeps in its session stays apart from other subforms' data.
 */
class SubformRequest extends HttpServletRequestWrapper {

    private final SubformSession session;

    SubformRequest(HttpServletRequest request, SubformSession session) {
        super(request);
        this.session = session;
    }

    public HttpSession getSession() {
        return session;
    }

    public HttpSession getSession(boolean create) {
        return session;
    }
}
