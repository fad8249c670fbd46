package com.ibm.itim.systemConfig.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

// ----------------------------------------------------------------------------------------------------
//
//  LAX FILE METHODS
//
//  This is a library of methods associated with modifying the *.lax files used for indicating what JVM 
//    to use depending upon what type of operation is needed.

public class LaxFileUpdater
{
    // ------------------------------------------------------------------------------------------------
    //
    //      Constants
    //
    private static final String CLASS_NAME=LaxFileUpdater.class.getName();
    /**
     * Guards all diagnostic output in this class except the "True" printed by isCorrectAix.
     */
    private static boolean DEBUG = false;  // Limited Debugging (can be turned on for regression)...
    
    /**
     * readLaxFile keeps at most this many non-empty lines, and unused slots stay null.
     */
    private static final int LAX_MAXLINES=500;
    private static final int VER=7;
    private static final String AIX="AIX";
    private static final String BAK=".bak";
    private static final String BIN="bin";
    private static final String BLANK=" ";
    private static final String COMMENT="#";
    private static final String DATA="data";
    private static final String EQUALS="=";
    private static final String LAX_VM_KEY="lax.nl.current.vm";
    private static final String LAX=".lax";
    private static final String PROPS=".properties";
    private static final String NULL="";
    private static final String SEP=File.separator;
    private static String LINE_SEP=System.getProperty("line.separator");
        

    /**
     * 
     *  This method validates if the OS is AIX and its Version >= 7.
     */
    public boolean isCorrectAix()
    {
        final String METHOD_NAME="isCorrectAix";
        boolean retval=false;

        System.getProperty("os.arch").toUpperCase().trim();
        String name=System.getProperty("os.name").toUpperCase().trim();
        String vers=System.getProperty("os.version").toUpperCase().trim();

        // Only the first character of os.version is parsed, so "7.1" gives 7 and passes while
        // "6.1" gives 6. A non-digit first character throws NumberFormatException to the caller.
        if (name.startsWith(AIX)) {
            int version=Integer.parseInt(vers.substring(0,1));
            if (version>=VER){
                retval=true;
                System.out.println("True");
            }
        }

        return retval;
    }

    /**
     * 
     *  This method finds a *.lax file in the bin subdirectory and validates if it exists or not.
     */
    public File findLaxFile(String installPath, String configType)
    {
        final String METHOD_NAME="findLaxFile";
        File retval=null;

        // Builds <installPath>/bin/<configType>.lax; for example, "/opt/IBM/isim" and "DBUpgrade"
        // give /opt/IBM/isim/bin/DBUpgrade.lax. The result is null if either argument is null or
        // the file does not exist.
        if (installPath!=null && configType!=null) {
            retval=findFile(installPath+SEP+BIN+SEP+configType+LAX);
        } else {
            if (DEBUG)
                System.out.println(METHOD_NAME+": Either installPath ["+installPath+"] or configType ["+configType+"] parameter is null!");            
        }

        return retval;
    }    

    /**
     * 
     *  This method finds a .properties file under the <ISIM>/data directory and validates if it exists 
     *  or not.
     */
    public File findPropsFile(String installPath, String configType)
    {
        final String METHOD_NAME="findPropsFile";
        File retval=null;

        if (installPath!=null && configType!=null) {
            // Builds <installPath>/data/<configType>.properties, with the same null rules as
            // findLaxFile.
            retval=findFile(installPath+SEP+DATA+SEP+configType+PROPS);
        } else {
            if (DEBUG)
                System.out.println(METHOD_NAME+": Either installPath ["+installPath+"] or configType ["+configType+"] parameter is null!");            
        }

        return retval;
    }    

    /**
     * 
     * @param path
     * @return This method finds the file from the full path string passed in and returns a file object 
     * if able.
     */    
    public File findFile(String path)
    {
        final String METHOD_NAME="findFile";
        File retval=null;
        
        if (DEBUG)
            System.out.println(METHOD_NAME+": File path: "+path);

        try {

            retval=new File(path);
            // A missing file and any exception both yield null, so callers need only test for
            // null.
            if (!retval.exists()) {

                retval=null;

            }

        } catch(Exception e) {

            if (DEBUG)
                e.printStackTrace(System.out);

        }

        return retval;
    }    
    
    /**
     * 
     * @param _laxFile
     * @return This method is used to move the original lax file to a backup file, unless a backup 
     * already exists, as we need to rewrite the lax file to use a particular JVM.
     */
    public int backupLaxFile(File _laxFile)
    {
        final String METHOD_NAME="backupLaxFile";
        int retval=0;
        String f_name=null;
        
        if (_laxFile.exists()) {
            
            f_name=_laxFile.getAbsolutePath()+BAK;
            if (DEBUG)
                System.out.println(METHOD_NAME+": File path: "+f_name);
        
            try {
                
                File _laxFileBak=new File(f_name);
                // An existing .bak is never overwritten, so reruns keep the first saved copy.
                // renameTo moves the file away from its path, and writeLaxFile later recreates it
                // there. The rename result is ignored, and the method always returns 0.
                if (!_laxFileBak.exists()) 
                    _laxFile.renameTo(_laxFileBak);
                
            } catch(Exception e) {

                if (DEBUG)
                    System.out.println(METHOD_NAME+": An Exception has occurred.");

                if (DEBUG)
                    e.printStackTrace(System.out);
            }
            
        } else {
            
            if (DEBUG)
                System.out.println(METHOD_NAME+": The file "+_laxFile.getAbsolutePath()+" does not exist.");
            
        }
        
        return retval;
    }
    
    /**
     * 
     * @param _laxFile
     * @return This method reads through the .lax file and places the non-empty lines into a string 
     * array which can then be modified.
     */
    public String[] readLaxFile(File _laxFile)
    {
        final String METHOD_NAME="readLaxFile";
        int ii;
        
        ii=0;
        String[] retval=new String[LAX_MAXLINES];

        try {
            
            RandomAccessFile lax_rad=new RandomAccessFile(_laxFile,"r");
            
            // readLine maps each byte to one char and strips the line end; writeBytes writes back
            // the low byte of each char, so bytes come through unchanged.
            for (String t_str = lax_rad.readLine(); t_str != null; 
                t_str = lax_rad.readLine()) {
                
                // Empty lines are dropped and are not written back. Past LAX_MAXLINES lines the
                // array store throws into the catch, leaving the lines read so far.
                if (t_str.length()>0) {
                    
                    retval[ii++]=t_str;
                    
                }
            }

            lax_rad.close();
            
        } catch(Exception e) {
            
            if (DEBUG)
                System.out.println(METHOD_NAME+": An Exception has occurred.");

            if (DEBUG)
                e.printStackTrace(System.out);
        }
        
        if (DEBUG)
            System.out.println(METHOD_NAME+": Read "+ii+" lines from lax file.");
        
        return retval;
        
    }    
        
    public String[] modifyLaxJVM(String[] contents, String search_str, String replace_str)
    {
        final String METHOD_NAME="modifyLaxJVM";
        String r_str=null;
        // The array is changed in place, and the returned array is the same one passed in.
        String[] retval=contents;

        for (int ii=0; ii<contents.length; ii++) {

            if (contents[ii]!=null) {

                if (DEBUG)
                    System.out.println(METHOD_NAME+": contents NOT NULL");

                // Lines starting with a blank or # are never changed.
                if (!contents[ii].startsWith(BLANK) &&
                    !contents[ii].startsWith(COMMENT) &&
                    !contents[ii].startsWith(LINE_SEP)) {

                    StringTokenizer st=new StringTokenizer(contents[ii], EQUALS);

                    if (st.hasMoreTokens()) {

                        // The key is the text before the first '='. Every line whose key equals
                        // search_str exactly is replaced; for example, lax.nl.current.vm=/old/java
                        // becomes lax.nl.current.vm=<replace_str>.
                        String key=st.nextToken();

                        if (DEBUG)
                            System.out.println(METHOD_NAME+": KEY: "+key);

                        // replace the value of the searched key
                        if (key.equals(search_str)) {

                            // The trim in writeLaxFile removes this separator again, so no blank
                            // line results.
                            r_str=key+EQUALS+replace_str+LINE_SEP;

                            if (DEBUG)
                                System.out.println(METHOD_NAME+": KEY equals!");

                            if (DEBUG)
                                System.out.println(METHOD_NAME+": Replace ["+contents[ii]+"] with ["+r_str+"]");
                            
                            retval[ii]=r_str;
                        }
                    }
                }
            }
        }
        
        return retval;
    }

    public void writeLaxFile(File _laxFile, String[] contents)
    {
        final String METHOD_NAME="writeLaxFile";
        
        if (DEBUG) 
            System.out.println(METHOD_NAME+": entered.");        

        // Errors are only reported under DEBUG, and the caller gets no sign of a failed write.
        try {

            // Write out the file contents from the array
            //
            RandomAccessFile lax_rad=new RandomAccessFile(_laxFile,"rw");
            for (int ii=0; ii<contents.length; ii++) {
                if (contents[ii]!=null) {
                    // Trimming also drops leading blanks on kept lines, and each line ends with
                    // the platform separator.
                    lax_rad.writeBytes(contents[ii].trim()+LINE_SEP);
                }
            }

            // Drop any leftover bytes of a longer previous file
            lax_rad.setLength(lax_rad.getFilePointer());

            lax_rad.close();

        } catch(Exception e) {

            if (DEBUG)
                System.out.println("An Exception has occurred.");

            if (DEBUG)
                e.printStackTrace(System.out);

            // Put the saved copy back so the lax file is not left missing or partly written
            File _laxFileBak=new File(_laxFile.getAbsolutePath()+BAK);
            if (_laxFileBak.exists()) {
                try {
                    copyFile(_laxFileBak.getAbsolutePath(), _laxFile.getAbsolutePath());
                } catch(IOException ioe) {
                    if (DEBUG)
                        ioe.printStackTrace(System.out);
                }
            }
        }        
    }    
    
    /**
     *  This method will copy one file to another.
     *  
     * @param oldPath
     * @param newPath
     * @throws IOException
     */
    public void copyFile (String oldPath, String newPath) throws IOException
    {
        FileInputStream in = null;
        FileOutputStream out = null;
        
        try
        {

            int result;
            in = new FileInputStream (oldPath);
            // FileOutputStream truncates an existing target; bytes are copied one at a time
            // without buffering.
            out = new FileOutputStream (newPath);
            if (DEBUG) System.out.println ("File Streams are closed for: " + oldPath
            		                                  + " and " + newPath );
            while ((result = in.read ()) != -1)
            {
            	out.write (result);
            }
            
        }
        catch (IOException e)
        {
            if (DEBUG) System.out.println ("The file copy failed- " + e.getMessage());
            // Only the message is carried into the rethrown exception.
            throw new IOException (e.getMessage());
        }
        finally
        {
            if (in != null) in.close();
            if (out != null) out.close();
            if (DEBUG) System.out.println ("File Streams are closed for: " + oldPath
            		                                  + " and " + newPath );
        }
            
    }
    
    /**
     *  Main method used for testing...
     * @param args
     */
    public static void main(String[] args) {
        LaxFileUpdater t=new LaxFileUpdater();

            if (t.isCorrectAix()) {

                File _lax=t.findLaxFile("/opt/IBM/isim","DBUpgrade");

                // Order matters below: the file must be read before the backup renames it away,
                // and writing then recreates it at the original path.
                if (_lax!=null) {

                    if (DEBUG)
                        System.out.println("The lax file " + _lax.getAbsolutePath() + " is opened.");

                    if (DEBUG)
                        System.out.println("The install dir " + System.getProperty("java.home"));                                                                    

                    // Read the current lax file
                    //
                    String[] strgs=t.readLaxFile(_lax);

                    // Backup the current lax file
                    //
                    t.backupLaxFile(_lax);

                    // Modify for AIX
                    //
                    String[] mod=t.modifyLaxJVM(strgs, LAX_VM_KEY, "/usr/IBM/WebSphere/UpdateInstaller/java/jre/bin/java");

                    // Now write out the file contents from the array structure filled in above
                    //   and have a string substitution replace done.
                    //
                    t.writeLaxFile(_lax, mod);

                }
        }        
    }
}
