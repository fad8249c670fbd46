package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.api.MigrationExportManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.migration.ExportFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.mail.internet.MimeUtility;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Streams one exported migration file to the browser as a download. The clicked hyperlink's
 * description carries the row index of the chosen file in the results table.
 */
public class DownloadExportListener extends ITIMListener {

	private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void commandPerformed( CommandEvent ce ){
		super.commandPerformed(ce);

		WHyperlink hyperlink = (WHyperlink) ce.getSource();
		String selection = hyperlink.getDescription();
		
		// The description must be a decimal integer that is a valid row index. A
		// NumberFormatException here is thrown before the try block, so the handlers below never
		// see it.
		int index = new Integer(selection);
		
    	FilterResultsView resultsView = ExportFilterView.get(sessionWrapper).getResultsView();
    	ItimExtendedTableModel tableModel = resultsView.getTableModel();

    	MigrationDataDescriptor descriptor = (MigrationDataDescriptor) tableModel.get(index);
    	
		AbstractITIMManagerFactory modelFactory = AbstractITIMManagerFactory.getFactory();
		MigrationExportManager migrationExportManager = modelFactory.getMigrationExportManager(sessionWrapper.getSession());

		try {
			HttpServletResponse response = (HttpServletResponse) ce.getTriggerContext().getResponse();
			
			response.setCharacterEncoding("UTF-8"); //$NON-NLS-1$
			
			// The filename is encoded per browser before it goes inside the quoted
			// Content-Disposition value.
			String encodedFilename = getEncodedFileName(descriptor.getFileName(), (HttpServletRequest)ce.getTriggerContext().getRequest()); 

			// HTTP response header setup for forcing file download 
			response.setHeader("Content-Disposition", "attachment; filename=\"" + encodedFilename +"\""); //$NON-NLS-1$ //$NON-NLS-2$ 

			response.setContentType(descriptor.getMimeType());
			// The declared length comes from the descriptor, not from the bytes actually read, so
			// the two must agree.
			response.setContentLength(descriptor.getSize());

			// Reading data from MigrationExportManager and writing it to the response
			InputStream inputStream = migrationExportManager.downloadData(descriptor);
			try {
			
	        BufferedInputStream buffIn = new BufferedInputStream(inputStream);
	        BufferedOutputStream buffOut = new BufferedOutputStream(response.getOutputStream());
	            
	        // at least one byte, so that read() can reach the end of the stream
	        byte[] buff = new byte [Math.max(descriptor.getSize(), 1)];
	        int bytesRead;
	        // read() may return fewer bytes than the buffer holds, so only bytesRead bytes are
	        // written each pass, until -1 marks the end.
	        while (-1 != (bytesRead = buffIn.read(buff, 0, buff.length))) {
	        	buffOut.write(buff, 0, bytesRead);
	        }
	        buffOut.flush();
	        // Closing the buffered stream also closes the servlet output stream, so nothing more
	        // can be written to this response.
	        buffOut.close();
			} finally {
				inputStream.close();
			}
			
		} catch (ITIMUIException e) {
			super.addMessageInfoForException(e, locale);
		}
		catch (IOException e) {
            // report a failed download as an internal error
			super.addMessageInfoForException(new ITIMUIException( "ERROR_INTERNAL" ), locale);//$NON-NLS-1$
		}
		
	}

	/** This method will encode the filename according to
	 * the type of the user's web browser
	 * 
	 * @param filename
	 * @param request
	 */
	private String getEncodedFileName(String filename, HttpServletRequest request) throws UnsupportedEncodingException {
        // The content-disposition header of the HTTP response specifies
        // the filename for the attachment/save as dialog.
        // The filename is encoded according to the user's web browser
        // (Internet Explorer and Firefox); other browsers get it unchanged.

		String encodedFilename = filename;
		// A null request or a missing User-Agent header leaves the filename unchanged.
		if (null != request) {
			String userAgent = request.getHeader("User-Agent");
            if (null != userAgent) {
            	// Lowercased so that "MSIE" and "Firefox" match. MSIE is tested first, so an agent
            	// string naming both gets URL encoding.
            	userAgent = userAgent.toLowerCase();
            	
                if (userAgent.indexOf("msie") > -1) {
                    // Internet Explorer: URL-encode the filename
                	encodedFilename = URLEncoder.encode(filename, "UTF-8"); //$NON-NLS-1$ 
                } 
                else if (userAgent.indexOf("firefox") > -1) { 
                	// Firefox: MIME-encode the filename using Base64 ("B")
                	encodedFilename = MimeUtility.encodeText(filename, "UTF-8", "B"); //$NON-NLS-1$ //$NON-NLS-2$ 
                } 
            }
		}
		
		return encodedFilename;
	}
}
