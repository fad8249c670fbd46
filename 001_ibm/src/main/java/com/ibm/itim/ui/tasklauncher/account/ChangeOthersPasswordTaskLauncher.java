package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.ChangePasswordPersonSelectedListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.person.PersonFilterView;

import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 * Task launcher for change others password according to system setting
 */
public class ChangeOthersPasswordTaskLauncher extends ITIMTaskLauncher
{
  /** 
   * Starts the person filter view.
   *
   * @param req the http request
   * @param resp the http response
   */
  @Override
  public String processLaunchTask( HttpServletRequest req, HttpServletResponse resp)
    throws Exception
  {
    Locale locale = req.getLocale();
    ItimSystem its = modelFactory.getSystemInstance(sessionWrapper.getSession());
    SystemProperties sysProps = its.getSystemProperties();
    // This flag chooses only the title key. The listeners, instructions and selection mode are the
    // same either way.
    boolean isEdit = sysProps.isPwdEditAllowed();
    
    ChangePasswordPersonSelectedListener continueListener = new ChangePasswordPersonSelectedListener( modelFactory);
    TaskCloseListener closeListener = new TaskCloseListener();
    
    // The if/else below always assigns titleKey.
    String titleKey;
    
    // check system properties - if pwEdit is true we have 
    // change others passwords if not we have reset others passwords
    if (isEdit == true)
    {
      titleKey   = "CHANGE_OTHERS_PASSWORDS";
    }
    else
    {
      titleKey   = "RESET_OTHERS_PASSWORDS";
    }
    
    PersonFilterView filterView = new PersonFilterView( sessionWrapper, locale);
    // Commands.
    filterView.setContinueCommandInfos( continueListener, closeListener);

    // Find action.
    filterView.setFindListener( new PersonFilterFindListener( filterView));
     
    // Title.
    filterView.setTitle( null, titleKey, "SELECT_PERSON");
    
    // Instruction.
    filterView.setInstructionKey( "CHANGE_PASSWORD_FIND");
    // This uses the inherited locale field, not the request locale read into locale above.
    String[] arg = {NLSUtils.getInstruction(this.locale, "SEARCH_BEHAVIOR" )};
    // This single argument fills the placeholder of the CHANGE_PASSWORD_FIND instruction.
    filterView.setInstructionArgs(arg);
    
    // Set the instruction on the result view
    FilterResultsView resultsView = filterView.getResultsView();
    // The results view has its own instruction, separate from the filter view's.
    resultsView.setInstructionKey( "CHANGE_PASSWORD_SELECT_PERSON");
    
    // Single selection mode
    resultsView.setSelectionMode( "single");
    
    // Final setup runs after all commands, title, instructions and the selection mode are set.
    filterView.doFinalSetup();
    
    // The help key is assigned after set() has stored the view.
    filterView.set();
    // Set the help key for this view.
    filterView.setHelpKey( "changePasswordSelectUser");
    return filterView.getUrl();
  }

  private Logger logger = 
    Logger.getLogger( ChangeOthersPasswordTaskLauncher.class.getPackage().getName());
  
  public static final String COPYRIGHT =
    "Example Confidential - OCO Source Materials"
    + " (C) COPYRIGHT Example Corp. 2005"
    + " The source code for this program is not published or otherwise divested of its trade secrets,"
    + " irrespective of what has been deposited with the U.S. Copyright Office.";
}
