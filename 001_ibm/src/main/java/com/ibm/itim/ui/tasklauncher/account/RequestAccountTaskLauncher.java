package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.account.RequestAccountForSelfView;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Class for launching a request account for self.
 */
public class RequestAccountTaskLauncher extends ITIMTaskLauncher {

  /**
   * Method called to start the specific task launcher.
   */
  @Override
  public String processLaunchTask( HttpServletRequest request, HttpServletResponse response)
    throws Exception
  {
    Locale locale = request.getLocale();
    
    // We operate on the system instance, rather than task state, so get the
    // current user.
    Person person = modelFactory.getSystemInstance( request.getSession()).getCurrentPerson();
    
    // Build list of 1 person, to authorize the current user to perform search on themselves.
    List personList = new LinkedList();
    personList.add( person);
    
    // Check the search authorization of the current user on themselves and
    // show an error depending on the result.
    PersonManager personManager = modelFactory.getPersonManager( request.getSession());
    // Any entry in the result counts as a denial. Only an empty result lets the task go on.
    if ( !personManager.authorize( personList, "search").isEmpty()) {
      // The error's single argument is the localized portfolio text for REQUEST_ACCOUNT, in the
      // request locale.
      throw new ITIMUIException("ERROR_NOT_AUTHORIZED",
          new String[] {NLSUtils.getPortfolio(locale, "REQUEST_ACCOUNT")});
    }
    
    RequestAccountForSelfView view = new RequestAccountForSelfView( sessionWrapper, locale);
    // The person is set before the service filter is built.
    view.setPerson(person);
    view.setupServiceFilterView();
    view.set(); // Store this frame/popup in session
    
    // The task opens at service selection, using the URL from the view stored just above.
    return view.getSelectServiceUrl();
  }
}
