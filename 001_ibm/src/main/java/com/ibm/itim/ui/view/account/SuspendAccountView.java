/*
 * Builds the confirmation and success views for suspending accounts, picking message keys, list
 * contents and button behaviour from the inherited _mode value, where only 2, 3 and 4 are handled.
 * getConfirmView creates its view once, caches it in _confirmView, and then reapplies the list and
 * message keys on every call. getSuccessView builds a new view on each call and fills its list
 * from the submitted user ids. In mode 4 it adds a task link that reopens the orphan account
 * filter view held in the session.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.SuspendAccountSubmitListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SuspendAccountView extends AccountTaskView {

   /**
    * Created on the first getConfirmView call and reused after that, so its title and button
    * listeners follow the mode in effect at that first call.
    */
   private ConfirmationView _confirmView ;

   public SuspendAccountView(SessionWrapper sessionWrapper, Locale locale, int mode) {
      super(sessionWrapper, locale, mode) ;
   }

   public ConfirmationView getConfirmView() {
      String itemsMessageKey = null ;
      String numberMessageKey = null ;
      String[] afterListArgs = new String[1] ;
      List textList = null ;

      // For any mode other than 2, 3 or 4, both keys and textList stay null and afterListArgs
      // holds one null entry.
      if (_mode == 2) {
         itemsMessageKey = "SUSPEND_ACCOUNTS_ITEMS" ;
         numberMessageKey = "SUSPEND_ACCOUNTS_NUMBER" ;
         // _firstOwner must be non-null in mode 2; its name is the argument shown after the list.
         afterListArgs[0] = _firstOwner.getName() ;
         // get the list of all accounts for all components in the account list
         textList = getAccountOnServiceTextList(null, true) ;
      }
      else if (_mode == 3) {
         itemsMessageKey = "SUSPEND_ACCOUNTS_BY_SERVICE_ITEMS" ;
         numberMessageKey = "SUSPEND_ACCOUNTS_BY_SERVICE_NUMBER" ;
         afterListArgs[0] = _firstService.getName() ;
         // get the list of all people for whom account will be suspended
         textList = getAccountForOwnerTextList(null, true) ;
      }
      else if (_mode == 4) {
         // Mode 4 sets no after-list argument, so afterListArgs[0] stays null.
         itemsMessageKey = "CONFIRM_MESSAGE_SUSPEND_ORPHAN_ACCOUNTS_ITEMS" ;
         numberMessageKey = "CONFIRM_MESSAGE_SUSPEND_ORPHAN_ACCOUNTS_NUMBER" ;
         // get the list of all accounts for all components in the account list
         textList = getAccountOnServiceTextList(null, true) ;
      }

      // Only the first call builds the view; later calls skip this block and keep the original
      // buttons.
      if (_confirmView == null) {
         LinkedHashMap buttonMap = new LinkedHashMap() ;
         buttonMap.put("SUSPEND", new SuspendAccountSubmitListener(this)) ;
         ICommandListener taskCloseListener = null ;
         // In mode 4, Cancel goes back to the orphan account filter page; in every other mode it
         // closes the task.
         if( _mode == 4 ) {
            taskCloseListener = new BackListener("/jsp/account/orphan_account_filter.jsp");
         } else {
            taskCloseListener = new TaskCloseListener() ;
         }
         buttonMap.put("CANCEL", taskCloseListener) ;
         _confirmView = new ScheduleConfirmationWithInputView(_wrapper, _locale,
               (_mode == 4 ? "MANAGE_ORPHAN_ACCOUNTS" : "MANAGE_ACCOUNTS_PERSON"),
               "SUSPEND_ACCOUNT", (String)null, (String[])null,
               "SUSPEND", (ICommandListener)buttonMap.get("SUSPEND"),
               "CANCEL", (ICommandListener)buttonMap.get("CANCEL")) ;
      } 
      // Runs on every call, cached view or not, so the list and keys always reflect the current
      // selection.
      _confirmView.setListAsMessageArg(textList, 
         itemsMessageKey, numberMessageKey, "RELATED_ACCESS_ITEMS", "RELATED_ACCESS_NUMBER",
         null, afterListArgs) ;
      return _confirmView ;
   }

   public SuccessView getSuccessView(Set userIdSet, String dateString) {
      SuccessView view = new SuccessView(_wrapper, _locale, getGroupKey(), "SUSPEND_ACCOUNT") ;
      String[] insetsBeforeList = null ;
      List textList = null ;

      if (_mode == 2) {
         insetsBeforeList = new String[] { dateString, _firstOwner.getName() } ;
         textList = getAccountOnServiceTextList(userIdSet, true) ;
      }
      else if (_mode == 3) {
         insetsBeforeList = new String[] { dateString, _firstService.getName() } ;
         textList = getAccountForOwnerTextList(userIdSet, true) ;
      }
      else if (_mode == 4)
      {
         // Mode 4 has no owner or service name, so an empty string fills the second insert after
         // the date.
         insetsBeforeList = new String[] { dateString, "" } ;
         textList = getAccountOnServiceTextList(userIdSet, true) ;
      }

      view.setListAsMessageArg(textList,
         getShortListSuccessMessageKey(), getLongListSuccessMessageKey(),
         "RELATED_ACCESS_ITEMS",	"RELATED_ACCESS_NUMBER",
         insetsBeforeList,
         null) ;

      if (_mode == 3) {
         view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS) ;
      }
      else if (_mode == 4)
      {
         view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS) ;
         String[][] otherTasks = new String[][] {
            {"MANAGE_ORPHAN_ACCOUNTS", "ORPHANS_CONTINUE"}} ;
         // The added link's listener forwards only if an orphan filter view is stored in the
         // session. If none is stored, or if an ITIMUIException is thrown, the event ends without
         // a forward.
         view.addOtherTasksWithOutViewableCheck(otherTasks, new RelatedTasksListener() {
            public void handleEvent(CommandEvent ce) {
               try {
                  OrphanAccountFilterView orphan_account_filter_view = (OrphanAccountFilterView)sessionWrapper.getAttribute("view.orphan_account_filter");

                  if( orphan_account_filter_view != null ) {
                     // The page is cleared and set up again, then registered with set, before the
                     // forward to its URL.
                     orphan_account_filter_view.clearPage();
                     orphan_account_filter_view.doFinalSetup();
                     orphan_account_filter_view.set();
                     super.setForward(ce, orphan_account_filter_view.getUrl());
                  }
               } catch (ITIMUIException ex) {
               }
            }});
         view.clearPage();
      }
      else {
         view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS) ;
      }
      return view ;
   }

   /**
    * Returns null for any mode other than 2, 3 or 4, and getSuccessView then passes that null key
    * on to setListAsMessageArg.
    */
   protected String getShortListSuccessMessageKey() {
      String messageKey = null ;
      switch (_mode) {
         case 2:
            messageKey = "SUSPEND_ACCOUNT_FOR_OTHER_ITEMS" ;
            break ;
         case 3:
            messageKey = "SUSPEND_ACCOUNT_BY_SERVICE_ITEMS" ;
            break ;
         case 4:
            messageKey = "SUCCESS_MESSAGE_SUSPEND_ORPHAN_ACCOUNTS_ITEMS" ;
            break ;
         default:
            break ;
      }
      return messageKey ;
   }

   /**
    * Pairs with getShortListSuccessMessageKey; it covers the same modes and returns null for all
    * others.
    */
   protected String getLongListSuccessMessageKey() {
      String messageKey = null ;
      switch (_mode) {
         case 2:
            messageKey = "SUSPEND_ACCOUNT_FOR_OTHER_NUMBER" ;
            break ;
         case 3:
            messageKey = "SUSPEND_ACCOUNT_BY_SERVICE_NUMBER" ;
            break ;
         case 4:
            messageKey = "SUCCESS_MESSAGE_SUSPEND_ORPHAN_ACCOUNTS_NUMBER" ;
            break ;
         default:
            break ;
      }
      return messageKey ;
   }
}
