/*
 * Takes the person picked in a person-selection step, builds a fresh access-selection view for
 * that person and forwards to its JSP; an ITIMUIException sends the request to the error page
 * instead.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

public class RequestAccessSelectPersonListener extends ITIMListener
        implements IResourceListener {

    public void handleEvent(CommandEvent event, List resourceList) {
        try {

            RequestAccessSelectAccessView view = new RequestAccessSelectAccessView(
                    this.sessionWrapper, this.locale);
            // Only the first resource is used; the list must be non-empty and start with a Person.
            Person selectedPerson = (Person) resourceList.get(0);
            view.setPerson(selectedPerson);
            view.clearPage();
            view.doFinalSetup();
            view.set();
            setForward(event, "/jsp/access/RequestAccessSelectAccess.jsp");
        } catch (ITIMUIException e) {
            forwardToErrorPage(event, e);
        }
    }
}
