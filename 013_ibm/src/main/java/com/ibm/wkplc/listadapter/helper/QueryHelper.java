/*
 * Runs full-text searches and document-id lookups against a content repository through an
 * AuthoringEnvironment, and turns each returned ResourceInfo into a ResultVo held in a
 * ResultSetVo. executeQuery searches a fixed folder, paging by the query's retrieval options,
 * while getDocumentData fetches resource info for explicit ids. Both set the project workspace
 * edition on the environment before building their command object, and both hand each item to
 * getSearchResult. That method returns null on a SearchException, and the caller then sets status
 * 4 but keeps the other items. Two static StopWatchStatistic timers collect the durations of the
 * repository calls across all invocations.
 */
package com.ibm.wkplc.listadapter.helper;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.ResourceInfo;
import com.ibm.pcm.apis.SearchResults;
import com.ibm.pcm.apis.commands.ResourceCommands;
import com.ibm.pcm.apis.commands.SearchCommands;
import com.ibm.pcm.apis.response.Response;
import com.ibm.pcm.apis.response.ResponseAdapter;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.search.exception.SearchException;
import com.ibm.workplace.search.value.DocIdVo;
import com.ibm.workplace.search.value.QueryBaseVo;
import com.ibm.workplace.search.value.QueryVo;
import com.ibm.workplace.search.value.ResultSetVo;
import com.ibm.workplace.search.value.ResultVo;
import com.ibm.workplace.search.value.RetrievalOptionsVo;
import com.ibm.workplace.search.value.SearchBaseVo;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.workplace.util.statistics.StopWatch;
import com.ibm.workplace.util.statistics.StopWatchStatistic;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class QueryHelper
{
	final static String	c_thisClazz = "com.ibm.wkplc.listadapter.helper.QueryHelper";
	final static LogMgr c_logger                 = Log.get(QueryHelper.class);

   //performance timer for pcm call like searchFolder
    private static StopWatchStatistic s_searchFolderWPCPStat = new StopWatchStatistic("com.ibm.wkplc.listadapter.helper.searchFolder#WPCP");

    //performance timer for pcm call like getResourceInfo
    private static StopWatchStatistic s_getResourceWPCPStat = new StopWatchStatistic("com.ibm.wkplc.listadapter.helper.getResourceInfo#WPCP");



	private QueryHelper()
	{
		super();
		// Just to prevent instantiation
	}

	/**
	 * The query must also be a QueryBaseVo, since it is cast for its retrieval options and doc-id
	 * flag; a failed cast is wrapped like any other exception into a SearchException.
	 */
	public static ResultSetVo executeQuery(QueryVo query, String ProjectID, AuthoringEnvironment aenv, String ProjectGUID)
	throws ListAdapterException, SearchException
	{
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "executeQuery", new Object[]{query, ProjectID});

		SearchResults allResults = null;
		// Keeps track of start and stop time for the trace output
		long start = 0;
		long stop = 0;

		ResultSetVo srsvo = new ResultSetVo();
		try
		{
			// Points the environment at the project's "base" workspace and edition before
			// SearchCommands is built, so the search runs inside that project.
			aenv.setProjectWorkspaceEdition(ProjectID, "base", "base");
			
			SearchCommands cmd = new SearchCommands(aenv);

			Response resp = new ResponseAdapter();
						
			String path = "Items-searchable";

			RetrievalOptionsVo ro = ((QueryBaseVo) query).getRetrievalOptions();
			int count = ro.getMaxResultCount();
			// The start index is narrowed to int; offset and count give the page, so offset 20
			// with count 10 asks for the page after the first 20 hits.
			int offset = (int) ro.getStartIndex();
			String[] ResourceCollections = new String[1];
			ResourceCollections[0] = "resourcecollection:fileResource";
			// The StopWatch times only the searchFolder call; start and stop feed the trace line
			// alone.
			StopWatch sw = new StopWatch();
			sw.start();
			start = System.currentTimeMillis();
			
			allResults = cmd.searchFolder(query.getFTQueryString(), path, ResourceCollections, null, offset, count, resp, null);
			sw.stop();
			s_searchFolderWPCPStat.add(sw);
			
			// Failures come back as text in the Response rather than as an exception, so this
			// check must run before allResults is read.
			if (resp.getErrorMessage().length() > 0){
				if (c_logger.isErrorEnabled())
				    c_logger.error("error_pcmsearch_command_1", "Report", new Object[] {resp.getErrorMessage()});

				throw new SearchException(resp.getErrorMessage());				
			}

			stop = System.currentTimeMillis();

			if (c_logger.isTraceEnabled()){
				// Prints elapsed time in milliseconds and then in whole seconds by integer
				// division, so 2500 ms shows as "2500 2".
				c_logger.traceDebug(" LIST:" + ProjectID +"Num Results: " +allResults.getResultsSize()+ " time :"+(stop-start)+" "+((stop-start)/1000));
			}

			if (allResults.getResultsSize() > 0) {

				ArrayList rs = new ArrayList();

				Vector trimmedResults = allResults.getAllResults();

				Iterator resIter = trimmedResults.iterator();

				while (resIter.hasNext()) {

					ResourceInfo info = (ResourceInfo) resIter.next();

					// Relevance is always requested here; whether only the id is filled comes from
					// the query's getGetAllDocIds flag.
					ResultVo srvo = getSearchResult(info, ro, ((QueryBaseVo) query).getGetAllDocIds(), true, ProjectGUID);

					if (srvo != null) {						
						rs.add(srvo);
					}else{
						// Status 4 records that at least one hit could not be converted; the loop
						// goes on with the rest.
						srsvo.setStatus(4L);
					}
				}

				// The count passed is the number of converted items, so dropped hits lower it
				// below getResultsSize.
				srsvo.setResultSet(rs.size(), (float) 0.0, null, rs, query);

			} else {		
				srsvo.setStatus(2L);
			}
		} catch (SearchException se) {
			if (c_logger.isErrorEnabled())
			{
                Object[] msgArgs = { se.getMessage() };

			    c_logger.error("error_while_querying_1", "Request", msgArgs );
			}
			
			// SearchException is caught before Exception so it is rethrown as is instead of being
			// wrapped a second time.
			throw se;
		} catch (Exception e) {
			
			if (c_logger.isErrorEnabled())
            {
                Object[] msgArgs = { e.getMessage() };

			    c_logger.error("error_while_querying_1", "Request", msgArgs );
            }
			
			Object[] args = {"com.ibm.wkplc.listadapter.helper.QueryHelper.executeQuery"};
			throw new SearchException( args, e );
		}

		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(c_thisClazz, "executeQuery");

		return srsvo;
	}

	/**
	 * Builds one ResultVo from a resource, filling each property from a primary repository
	 * property and falling back to a second source or a default when the lookup throws. bIDOnly
	 * true yields only the id and optional relevance.
	 */
	private static ResultVo getSearchResult(ResourceInfo resInfo, RetrievalOptionsVo ro, boolean bIDOnly, boolean bScore, String ProjectGUID)
	{
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "getSearchResult");

			ResultVo res = null;
		try
		{
			String wmmAuthorId = null;
			// The doc id is the path property joined directly to the resource id, so path
			// "/lists/" and id "r7" give "/lists/r7".
			res = new ResultVo(resInfo.getProperty("path") + resInfo.getId()); //this is the docid
			if (c_logger.isTraceEnabled()){	
				c_logger.traceDebug("DodIs size is :"+resInfo.getProperty("path") + resInfo.getId());
			}			
			if (bScore){
				String score = null;
				// A RuntimeException from the score lookup leaves relevance at 0.0.
				try {
					score = resInfo.getProperty("searchScore");
				} catch (RuntimeException e) {
					score = "0.0";
				}
				((SearchBaseVo) res).setProperty("relevance", new Double(score));
			}// end if

			if (!bIDOnly)
			{
				res.setProperty("type", "com.ibm.portal.list");

				// Prefers the description as the title and uses the title property only when
				// reading the description throws.
				try {
					res.setProperty("title", resInfo.getProperty("description"));
				} catch (RuntimeException e) {
					res.setProperty("title", resInfo.getProperty("title"));
				}
				
				try {
				    // Falls back to creatorName when the creator id cannot be read.
				    wmmAuthorId = resInfo.getProperty("creatorWmmID");
					res.setProperty("wmmid", wmmAuthorId); 

				} catch (Exception e) {
					String shortAuthorName = resInfo.getProperty("creatorName");

					res.setProperty("wmmid", shortAuthorName);
				}

				// Date of last modification.
				String wpcpDate = resInfo.getProperty("lastModified");

				// lastModified is read as milliseconds since the epoch; Long.parseLong throws
				// NumberFormatException for non-numeric or null text, which sets the date to the
				// epoch.
				try {
					((SearchBaseVo) res).setProperty("date_modified", new Date(Long.parseLong(wpcpDate)));
				}catch (NumberFormatException nfe) {
					((SearchBaseVo) res).setProperty("date_modified", new Date(0));
				}

				try {
					res.setProperty("project", ProjectGUID);
				} catch (RuntimeException e) {
				}

				try {
			        String itemFile = resInfo.getProperty("title");
			        // Cuts at the last dot, so "notes.v2.txt" becomes "notes.v2".
			        int iPos = itemFile.lastIndexOf(".");
			        if (iPos != -1) //found extension so remove it
			            itemFile = itemFile.substring(0, iPos);									
					
					res.setProperty("body", itemFile);
				} catch (RuntimeException e) {
				}
			}
		} catch (SearchException e) {
		
			if (c_logger.isErrorEnabled())
            {
                Object[] msgArgs = { e.getMessage() };
				c_logger.error("error_while_querying_1", "Report", msgArgs);
            }

			// A null result tells the caller to mark the set with status 4 and leave this item
			// out.
			res = null;
		}

		if (c_logger.isTraceEntryExitEnabled())
		c_logger.traceExit(c_thisClazz, "getSearchResult");

		return res;
	}

	/**
	 * Status 5 is set when the id list is null or empty, when the lookup reports an error with an
	 * empty message, or when it returns no elements; an error with a message is thrown as
	 * ListAdapterException.
	 */
	public static ResultSetVo getDocumentData(DocIdVo theDocIds,  String ProjectID, AuthoringEnvironment aenv, String ProjectGUID)
	throws ListAdapterException, SearchException
	{
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "getDocumentData", new Object[]{ProjectID});

		ResultSetVo dsrs = new ResultSetVo();

		try
		{
			RetrievalOptionsVo ro = null;
			// Retrieval options are optional here: a failed cast or a RuntimeException leaves ro
			// null.
			try {
			    ro = ((QueryBaseVo) theDocIds).getRetrievalOptions();
			}catch(RuntimeException e) {
			    /* Ignore null or if there is no ro */
			    ro = null;
			}

			List doclist = theDocIds.getDocIds();

			if ((doclist != null) && (doclist.size() > 0))
			{
				// Fetch the resource info for the requested doc ids.
				aenv.setProjectWorkspaceEdition(ProjectID, "base", "base");
				ResourceCommands resCmds = new ResourceCommands(aenv, "com.ibm.wcm.Fileresource");
				ResponseAdapter response = new ResponseAdapter();

				ArrayList resultList = new ArrayList();
				StopWatch sw = new StopWatch();
				sw.start();

				// The doc-id list must hold Strings, since toArray into a String[] throws
				// ArrayStoreException otherwise.
				String[] ids = (String[])doclist.toArray(new String[doclist.size()]);
				Enumeration e = resCmds.getResourceInfo(ids, null ,  response);

				sw.stop();
				s_getResourceWPCPStat.add(sw);
				if (response.didErrorOccur()){
					dsrs.setStatus(5L);
					if (response.getErrorMessage().length() > 0){
					    if (c_logger.isErrorEnabled())
					        c_logger.error("error_pcmsearch_command_1", "Report", new Object[] {response.getErrorMessage()});

					    throw new ListAdapterException(response.getErrorMessage());
					}
					
				}else if(e.hasMoreElements()){
					while (e.hasMoreElements())	{
						ResourceInfo resInfo = (ResourceInfo) e.nextElement();

						// Full properties are filled (bIDOnly false) but no relevance is set
						// (bScore false).
						ResultVo res = getSearchResult(resInfo, ro, false, false, ProjectGUID);

						if (res != null){
							resultList.add(res);
						}else{
							dsrs.setStatus(4L);
						}
					}
				} else{
					dsrs.setStatus(5L);
				}
						
				// Runs on the error and no-element paths as well, so the status set above comes
				// with an empty list and no query.
				dsrs.setResultSet(resultList.size(), (float) 0.0, null, resultList, null);

			} else {
				dsrs.setStatus(5L);
			}
		}catch (SearchException e)
		{
			if (c_logger.isErrorEnabled())
            {
                Object[] msgArgs = { e.getMessage() };
				c_logger.error("error_while_querying_1", "Report", msgArgs );
            }

			throw e;
		}

		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(c_thisClazz, "getDocumentData");

		return dsrs;
	}
}
