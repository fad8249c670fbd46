/*
 * Checks an uploaded file input as a migration JAR by scanning its entries for one whose name
 * starts with EXPORT. isValid reads the upload, stores its file name in a field and decides the
 * result. getMessageInfo then builds the single error message that names that file, so it relies
 * on isValid having run first on the same instance.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

public class MigrationJarFileValidator extends ITIMValidator
{
    /**
     * Set by each isValid call on a WFileInput and read later by getMessageInfo as the message
     * insert; it stays null until a file input has been checked.
     */
    private String fileName;
    private static final String PREFIX = "EXPORT";

    @Override
	public List getMessageInfo( TriggerContext tc, WComponent component, Object newValue )
    {
        List messageInfos = new ArrayList();
        CustomMessageInfo messageInfo = new CustomMessageInfo( tc.getLocale(), 
                                                               "INVALID_JAR_FILE_CONTENTS",
                                                               UIMessageResources.class.getName(),
                                                               super.getTmsId( "INVALID_JAR_FILE_CONTENTS" ),
                                                               1,
                                                               0,
                                                               new Object[] {fileName},
                                                               false );
        // Ties the message to the ID of the message box that getMessageBox returns for this
        // component.
        messageInfo.setId( getMessageBox( component ).getID() );
        messageInfos.add( messageInfo );
        return messageInfos;
    }

    @Override
	public boolean isValid( TriggerContext tc, WComponent component, Object newValue )
    {
        boolean isValid = true;

        // Components other than WFileInput, and uploads with null or zero-length data, skip the
        // scan and keep the starting value of true.
        if (component instanceof WFileInput)
        {
            WFileInput fileInput = (WFileInput)component;
            fileName = fileInput.getFileName();
            byte[] fileData = fileInput.getFileData();
            
            if ((fileData != null) && (fileData.length > 0))
            { 
                try
                {                 
                    JarInputStream jarFileStream = new JarInputStream(new ByteArrayInputStream(fileData));
                    JarEntry entry;
                    while (jarFileStream.available() != 0)
                    {
                        // Reset before each entry is read, so an archive that has entries but none
                        // under EXPORT ends invalid. For example, entries data/x.xml and
                        // lib/y.class give false, while EXPORT/a.xml gives true.
                        isValid = false;
                        entry = jarFileStream.getNextJarEntry();
                        if (entry == null)
                        {
                            break;
                        }
                        if (entry.getName().startsWith(PREFIX))
                        {
                            isValid = true;
                            break; // valid JAR files have at least one entry that start with "EXPORT"
                        }
                    }
                }
                catch (IOException ignore)
                {
                    // An IOException ends the scan and keeps the current result, which is false
                    // once the loop has begun.
                    ; // ignore
                }
            }
        }
        
        return isValid;
    }

}
