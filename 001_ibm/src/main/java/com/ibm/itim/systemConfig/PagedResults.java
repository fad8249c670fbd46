/*
 * Wraps an LDAP search as lazily read results: no search runs until the iterator's hasNext or next
 * finds the current enumeration missing or used up and calls fetchPage. fetchPage sends the first
 * search, with a paged results control of pageSize when paging is supported, and each later search
 * passes back the server's cookie to get the next page. The iterator, fetchPage and the query
 * methods share the context, the current enumeration, the page counter and the closed flag. A
 * fetch that finds nothing closes the context, and a failure records code 1 in the shared status
 * before throwing PartialResultsException.
 */
package com.ibm.itim.systemConfig;

import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.sun.jndi.ldap.ctl.PagedResultsControl;
import com.sun.jndi.ldap.ctl.PagedResultsResponseControl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.Control;
import javax.naming.ldap.LdapContext;

/**
 * Search results read from an LDAP context, fetched page by page with the
 * paged results control when the server supports it.
 */
public class PagedResults implements SearchResults
   {
   /**
    * Holds no state of its own: every instance reads the outer enumeration and page counter, so
    * two iterators from one PagedResults consume the same stream, and a new iterator does not
    * restart the search.
    */
   private class PagedIterator implements SearchResultsIterator
      {
      public PagedIterator()
         {
         super();
         }

      public boolean hasNext()
         throws PartialResultsException
         {
         boolean result = false;
         try
            {
            // Once an earlier failure has set a nonzero status code, hasNext returns false without
            // contacting the server.
            if (status.getStatusCode() == 0)
               {
               result = (namingEnum != null && namingEnum.hasMore());
               // The enumeration is used up, or is still null because no search has run yet, so
               // fetching the next page decides whether more entries exist.
               if (!result)
                  result = fetchPage();
               }

            return result;
            }
         catch (NamingException e)
            {
            // Log warning
            System.out.println("Naming exception in PagedIterator.hasNext()");
            e.printStackTrace();
            status.setStatusCode(1);
            status.setException(new PartialResultsException("A problem occurred while performing the search. The results may not be complete.", e));
            throw  new PartialResultsException ("A problem occurred while performing the search. The results may not be complete.");
            }
         }

      public Object next()
         throws PartialResultsException
         {
         Object result = null;
         try
            {
            // Works without a prior hasNext: with a missing or used-up enumeration it fetches a
            // page itself, and it returns null when fetchPage finds nothing.
            boolean more = (namingEnum != null && namingEnum.hasMore());
            if (more)
               result = namingEnum.next();
            else if (fetchPage())
               result = namingEnum.next();

            return result;
            }
         catch (NamingException e)
            {
            // Log warning
            System.out.println("Naming exception in PagedIterator.next()");
            e.printStackTrace();
            status.setStatusCode(1);
            status.setException(new PartialResultsException("A problem occurred while performing the search. The results may not be complete."));
            throw  new PartialResultsException ("A problem occurred while performing the search. The results may not be complete.");
            }
         }

      public void remove()
         {
         }
      }

   /**
    * Construction only records the search parameters; the search runs at the first hasNext or
    * next, and pageSize is used only when inIssupportsPagedSearch is true.
    */
   public PagedResults(String inName, SearchControls controls, String inFilter,
         int inPageSize, boolean inIssupportsPagedSearch, LdapContext ctx)
      {
      System.out.println("New PagedResults on " + inName);
      closed = false;
      name = inName;
      filter = inFilter;
      context = ctx;
      searchControls = controls;
      pageSize = inPageSize;
      issupportsPagedSearch = inIssupportsPagedSearch;
      namingEnum = null;
      }

   /**
    *  @see SearchResults#close()
    */
   public void close()
      {
      System.out.println("Closing...");

      // An already closed instance is not closed again, but the fields below are reset either way.
      if (!closed)
         {
         try
            {
            if (namingEnum != null)
               {
               namingEnum.close();
               }
            }

         catch (NamingException e)
            {
            System.out.println("Error in close()");
            e.printStackTrace();
            }
         // A separate try lets the context still close when closing the enumeration failed.
         try
            {
            if (context != null)
               {
               context.close();
               }
            }
         catch (NamingException e)
            {
            System.out.println("Error in close()");
            e.printStackTrace();
            }
         }
      namingEnum = null;
      context = null;
      closed = true;
      }
    
   
   /**
    *  Gets the paging cookie from an LDAP server
    *
    *  @return  the cookie byte[], or null if there is no cookie (i.e. the
    *  last page has been fetched)
    *  
    *  
    *  @exception  javax.naming.NamingException
    */
   private byte[] getPageCookie()
      throws NamingException
      {
      byte[] cookie = null;
      // Response controls come from the last search on this context; if several paged response
      // controls are present, the last one's cookie is kept.
      Control[] controls = context.getResponseControls();
      if (controls != null)
         for (int i = 0; i < controls.length; i++)
            if (controls[i] instanceof PagedResultsResponseControl)
               {
               PagedResultsResponseControl control = (PagedResultsResponseControl) controls[i];
               cookie = control.getCookie();
               }

      return cookie;
      }

   /**
    *  Fetches a page from the LDAP server
    *
    *  @return  true if successful
    *  
    *
    *  @exception  com.ibm.itim.dataservices.model.PartialResultsException
    */
   private boolean fetchPage()
      throws PartialResultsException
      {
      boolean success = false;

      // Sanity checks
      if (context == null)
         {
         System.out.println("fetchPage() called with null context");
         return  false;
         }
      if (closed)
         {
         System.out.println("fetchPage() called on a closed context");
         return  false;
         }

      try
         {
         // page is 0 only before the first search and is incremented after each search that runs,
         // so any later call is a continuation.
         if (page == 0)
            {
            // The initial search
            ArrayList requestControls = new ArrayList(2);
            if (issupportsPagedSearch)
               {
               requestControls.add(new PagedResultsControl(pageSize));
               }
            // Without paging support no controls are set and the single search returns everything;
            // later calls fall through both branches with success false, which closes the results.
            if (requestControls.size() > 0)
               {
               Control controls[] = new Control[requestControls.size()];
               requestControls.toArray(controls);
               context.setRequestControls(controls);
               }
            System.out.println("Issuing initial search(" + name + " , " + filter + ")");
            namingEnum = context.search(name, filter, searchControls);
            success = (namingEnum != null && namingEnum.hasMore());
            ++page;

            System.out.println("Initial search completed, success = " + success);
            }
         else if (issupportsPagedSearch)
            {
            // Get the cookie
            byte cookie[] = getPageCookie();
            // A null or zero-length cookie means the server has no further pages; success stays
            // false and the finally block closes the results.
            if (cookie != null && cookie.length != 0)
               {
               // The cookie ties this request to the previous page, and the third argument marks
               // the control as critical.
               Control control = new PagedResultsControl(pageSize, cookie, true);
               context.setRequestControls(new Control[]
                  {
                  control
                  });

               // Continuation search
               namingEnum = context.search(name, filter, searchControls);
               // An empty page leaves success false, which ends iteration even if the server
               // returned a non-empty cookie.
               success = (namingEnum != null && namingEnum.hasMore());
               ++page;
               }
            }
         }
      catch (NamingException e)
         {
         System.out.println("fetchPage failed");
         e.printStackTrace();

         PartialResultsException exception = new PartialResultsException("fetchPage failed", e);
         status.setException(exception);
         status.setStatusCode(1);
         throw  exception;
         }
      catch (IOException e)
         {
         System.out.println("fetchPage failed");
         e.printStackTrace();
         PartialResultsException exception = new PartialResultsException("fetchPage failed", e);
         status.setException(exception);
         status.setStatusCode(1);
         throw  exception;
         }
      finally
         {
         // Clear the request controls.
         try
            {
            // Controls are cleared after every fetch, whether it succeeded or threw, so the next
            // request carries only the controls fetchPage sets.
            if (context != null)
               {
               context.setRequestControls(null);
               }
            }
         catch (NamingException e)
            {
            System.out.println("Error clearing context controls");
            e.printStackTrace();
            }
         finally
            {
            // If we found nothing, we are done
            if (!success)
               close();
            }
         }
      // When false, close has already set context to null, so any later fetchPage returns false at
      // the null-context check.
      return  success;
      }

   /**
    * @see SearchResults#clear()
    */
   public void clear()
      {
      System.out.println("clear()");
      close();
      }

   /**
    * @see SearchResults#isEmpty()
    */
   public boolean isEmpty()
      throws PartialResultsException
      {
      System.out.println("isEmpty()");
      boolean result = false;
      try
         {
         // Reports empty only when closed or when the current page is used up; before the first
         // search namingEnum is null, so this returns false even if the search would find nothing.
         result = (closed || (namingEnum != null && !namingEnum.hasMore()));
         }
      catch (NamingException e)
         {
         throw  new PartialResultsException("Error in isEmpty", e);
         }
      return  result;
      }

   /**
    * @see SearchResults#isSorted()
    */
   public boolean isSorted()
      throws PartialResultsException
      {
      System.out.println("isSorted()");
      return  false;
      }

   /**
    * @see SearchResults#isClosed()
    */
   public boolean isClosed()
      throws PartialResultsException
      {

      return  closed;
      }

   /**
    * @see SearchResults#iterator()
    */
   public SearchResultsIterator iterator()
      {
      return  new PagedIterator();
      }

   /**
    * @see SearchResults#size()
    */
   public int size()
      throws PartialResultsException
      {
      System.out.println("size()");
      // No search is run; the result is always -1.
      return  -1;
      }

   /**
    * @see SearchResults#size(SearchResultsStatus)
    */
   public int size(SearchResultsStatus status)
      {
      System.out.println("size(SearchResultsStatus)");
      return  -1;
      }

   /**
    * @see SearchResults#toCollection()
    */
   public Collection toCollection()
      throws PartialResultsException
      {
      System.out.println("toCollection()");
      Collection result = new ArrayList();
      // Reads from wherever the shared enumeration stands, so entries already taken by another
      // iterator are not included; a failure propagates as PartialResultsException.
      SearchResultsIterator it = iterator();
      while (it.hasNext())
         result.add(it.next());

      return  result;
      }

   /**
    * @see SearchResults#toCollection(SearchResultsStatus)
    */
   public Collection toCollection(SearchResultsStatus status)
      {
      System.out.println("toCollection(SearchResultsStatus)");
      Collection result = null;
      try
         {
         result = new ArrayList();
         SearchResultsIterator it = iterator();
         while (it.hasNext())
            result.add(it.next());
         }
      catch (PartialResultsException e)
         {
         // This form records the failure in the caller's status with code 2 and returns the
         // entries gathered before the failure.
         status.setException(e);
         status.setStatusCode(2);
         }
      return  result;
      }

   /**
    * @see SearchResults#getStatus()
    */
   public SearchResultsStatus getStatus()
      {
      System.out.println("getStatus()");
      return  status;
      }

   private LdapContext context;
   private NamingEnumeration namingEnum;
   private String name;
   private String filter;
   private SearchControls searchControls;
   private boolean closed;
   /**
    * Package-visible and set by the constructor; decides whether fetchPage sends paged controls
    * and asks for continuation pages.
    */
   boolean issupportsPagedSearch = false;
   int pageSize = 128;
   private int page = 0;
   /**
    * Starts at code 0; hasNext stops reading once any failure sets it to 1.
    */
   private SearchResultsStatus status = new SearchResultsStatus(0, null);

   } // public class PagedResults implements SearchResults
