/*
 * Holds the page name and file-input component id for an upload listener; it adds no command
 * handling, so any call to commandPerformed runs the ITIMListener behaviour.
 */
package com.ibm.itim.ui.listener;

import java.util.logging.Logger;

public class FileUploadListener extends ITIMListener {

	private static final String copyright = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final Logger logger = Logger.getLogger(FileUploadListener.class.getPackage().getName());
	protected String _pageName;
	protected String _wfileInputId;

	/**
	 * Both values are stored as given, with no null check, in protected fields for subclasses.
	 */
	public FileUploadListener(String pageName, String wfileInputId) {
		_pageName = pageName;
		_wfileInputId = wfileInputId;
	}

}
