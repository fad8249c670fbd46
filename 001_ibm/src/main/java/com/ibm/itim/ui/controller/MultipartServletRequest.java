package com.ibm.itim.ui.controller;

import com.ibm.itim.adhocreport.AdhocReportException;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

/**
 * <p> This class is a wrapper around ITIM's MultipartRequestHandler class.
 * The entire request is obtained within the
 * constructor. The request uploaded file is then made available
 * by accessor methods. <br>
 * This class is used when the enctype of the form post is set to
 * multi-part/form-data.</p>
 */

public class MultipartServletRequest extends HttpServletRequestWrapper {

    private static final Logger LOGGER = Logger.getLogger(MultipartServletRequest.class
            .getPackage().getName());

    /** The name of the file of the uploaded file. */
    private String fileName = null;

    /** The data contained in the uploaded file. */
    private byte[] fileData = null;

    private MultipartRequestHandler multiPartRequest = null;

    /**
     *
     * <p> MultipartServletRequestConstructor, which parses the multi-part
     * request and extracts the associated parameters and the data content of
     * the embedded file.</p>
     *
     * @param request
     *            the HttpServletRequest whose content is multi-part.
     */
    public MultipartServletRequest(HttpServletRequest request)
            throws com.ibm.itim.ui.exception.ITIMUIException {

        super(request);

        String fileInputTagName = null;

        try {

            // Construct ITIM's multi-part request handler.
            // The multi-part request is parsed and analyzed in this constructor.
            // Hence, we need a temporary location to store parts of the
            // output buffer while the parsing the original request stream.
            File f = File.createTempFile("test", "");
            String dirLocation = f.getParent();
            f.delete();

            multiPartRequest =
                    new MultipartRequestHandler( request, dirLocation, "" );

            Enumeration temp = multiPartRequest.getFileNames();

            if ( temp.hasMoreElements() )
            {

                fileInputTagName = ( String ) temp.nextElement();
                String fileName = multiPartRequest
                        .getFilesystemName( fileInputTagName );

                this.fileName = fileName;

                if ( ( ( fileName ) != null ) && ( multiPartRequest.getError() == null ) )
                {
                    // read the file contents as a byte array.
                    File file = new File( dirLocation, fileName );

                    File baseDir = new File( dirLocation ).getCanonicalFile();
                    File resolvedFile = file.getCanonicalFile();
                    if ( !resolvedFile.getPath().startsWith( baseDir.getPath() + File.separator ) )
                    {
                        throw new IOException( "Uploaded file name resolves outside the upload directory: " + fileName );
                    }

                    //set the location of the file in the session
                    HttpSession session = request.getSession( false );

                    if ( session != null )
                    {
                        session.setAttribute( "console.uploaded.filename", file
                                .getAbsolutePath() );
                    }

                    FileInputStream fileInputStream = new FileInputStream( file );

                    int length = fileInputStream.available();

                    byte[] buffer = new byte[length];

                    fileInputStream.read( buffer, 0, length );

                    ByteArrayOutputStream ostrm = new ByteArrayOutputStream();

                    ostrm.write( buffer, 0, length );

                    ostrm.flush();

                    ostrm.close();
                    fileInputStream.close();

                    this.fileData = ostrm.toByteArray();
                }
            }
        }
        catch ( IOException e ) // Exception while reading the uploaded file data.
        {
            LOGGER.log( Level.WARNING, "BAD_MULTIPART_REQUEST", e );
            throw new ITIMUIFatalException( "BAD_MULTIPART_REQUEST", e );
        }
        catch ( AdhocReportException ere )
        {
            LOGGER.log( Level.WARNING, "BAD_MULTIPART_REQUEST", ere );
            throw new ITIMUIFatalException( "BAD_MULTIPART_REQUEST", ere );
        }
        catch ( ITIMUIException ee )
        {
            if ( ee.getMessageKey().equals( "INVALID_CSV_FILE_NAME" ) )
            {
                LOGGER.log( Level.WARNING, "INVALID_CSV_FILE_NAME", ee );
                throw new ITIMUIException( "INVALID_CSV_FILE_NAME", ee );
            }
            else if ( ee.getMessageKey().equals( "INVALID_JAR_FILE_NAME" ) )
            {
                LOGGER.log( Level.WARNING, "INVALID_JAR_FILE_NAME", ee );
                throw new ITIMUIException( "INVALID_JAR_FILE_NAME", ee );
            }
            else
            {
                LOGGER.log( Level.WARNING, "File Type attribute is null in session", ee );
                throw new ITIMUIException( "ERROR_APPLICATION", ee );
            }
        }
    }

    public String getParameter( String name )
    {
        return multiPartRequest.getParameter( name );
    }

    public Map getParameterMap()
    {
        Map parameterMap = new HashMap();
        Enumeration names = multiPartRequest.getParameterNames();

        while ( names.hasMoreElements() )
        {
            String name = names.nextElement().toString();
            parameterMap.put( name, multiPartRequest.getParameterValues( name ) );

        }

        return parameterMap;
    }

    public Enumeration getParameterNames()
    {
        return multiPartRequest.getParameterNames();
    }

    public String[] getParameterValues( String name )
    {
        return multiPartRequest.getParameterValues( name );
    }

    /**
     *
     * <p> Get the file name that was uploaded by the user.</p>
     *
     * @return The file name as a String object.
     */
    public String getFileName()
    {
        return this.fileName;
    }

    /**
     *
     * <p> Get the file data that was uploaded by the user.</p>
     *
     * @return The file data contents as a byte array.
     */
    public byte[] getFileData()
    {
        return this.fileData;
    }

    /**
     *
     * <p> Get the error condition, if any, that may have occurred while parsing
     * the multi-part request.</p>
     *
     * @return The error, or null if there is none.
     */
    public ITIMUIException getError()
    {
        if ( this.multiPartRequest != null )
        {
            return this.multiPartRequest.getError();
        }

        return null;
    }

}
