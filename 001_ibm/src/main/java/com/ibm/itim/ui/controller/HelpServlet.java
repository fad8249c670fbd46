/*
 * Redirects help requests to the configured help base URL with the request's "uri" parameter
 * appended. Before redirecting, it parses the combined target and compares its scheme and
 * authority with those of the base URL. A mismatch or unparsable target yields 400 Bad Request.
 * The HelpProperties instance is created in init and read on every GET.
 */
package com.ibm.itim.ui.controller;

import com.ibm.itim.ui.help.HelpProperties;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HelpServlet extends HttpServlet 
{
	private static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006" +
		" The source code for this program is not published or otherwise divested of its trade secrets," +
		" irrespective of what has been deposited with the U.S. Copyright Office.";
	
	//use the package name for the logger
	private static final Logger  LOGGER = Logger.getLogger(HelpServlet.class.getPackage().getName());
	private static final String PARAM_FILE = "uri";
	private static final String IEHS_CONTEXTROOT = "/itimsysadminhs";
	
	/**
	 * Set in init, so doGet relies on the container calling init first.
	 */
	private HelpProperties helpProperties = null;
	
	/**
	 * Default constructor
	 */
	public HelpServlet() 
	{
        //nothing to do
	}
	
	public void init() throws ServletException
	{
		super.init();
		helpProperties = new HelpProperties();
	}

    
    /**
     * 
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
    	StringBuffer urlBuffer = new StringBuffer();
    	urlBuffer.append(helpProperties.getHelpRelatedLinksBaseUrl());
    	
    	String iehsPath = request.getParameter(PARAM_FILE);
    	// A missing parameter is appended as the text "null" by StringBuffer.
    	urlBuffer.append(iehsPath);

    	String target = urlBuffer.toString();
    	if (!isSameOrigin(helpProperties.getHelpRelatedLinksBaseUrl(), target))
    	{
    		response.sendError(HttpServletResponse.SC_BAD_REQUEST);
    		return;
    	}
    	
    	response.sendRedirect(target);
    }

    /**
     * Scheme and raw authority are compared case-insensitively; when both sides lack a component
     * it counts as matching.
     */
    private static boolean isSameOrigin(String base, String target)
    {
    	try
    	{
    		// String.valueOf turns a null base into "null", which parses as a relative URI with no
    		// scheme or authority.
    		URI baseUri = new URI(String.valueOf(base));
    		URI targetUri = new URI(target);
    		String baseScheme = baseUri.getScheme();
    		String targetScheme = targetUri.getScheme();
    		String baseAuthority = baseUri.getRawAuthority();
    		String targetAuthority = targetUri.getRawAuthority();
    		boolean schemeMatches = (baseScheme == null) ? targetScheme == null
    				: baseScheme.equalsIgnoreCase(targetScheme);
    		boolean authorityMatches = (baseAuthority == null) ? targetAuthority == null
    				: baseAuthority.equalsIgnoreCase(targetAuthority);
    		return schemeMatches && authorityMatches;
    	}
    	catch (URISyntaxException e)
    	{
    		// Malformed targets are treated as a mismatch, so doGet answers with 400.
    		return false;
    	}
    }

}
