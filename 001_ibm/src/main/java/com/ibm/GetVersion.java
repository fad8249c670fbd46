/*
 * Works out the version, fix pack and interim fix level of the identity manager found at
 * ITIM_HOME, stores them in the VERSION, FIXPACK and IF_PACK installer variables, and then decides
 * whether upgrading that install is allowed. The version is first searched for in
 * data/Messages.properties, read as a Vector of StringBuffer lines. Only when that yields nothing
 * is it taken from the version element of properties/version/ITIM.product, with the fix pack and
 * interim fix numbers read from lib/itim_server.jar. checkIfUpgradeIsSupported reads back the
 * variables just set, so it must run after them; for an unsupported version it shows a localized
 * message and ends the JVM.
 */
package com.ibm;

import com.ibm.itim.systemConfig.GetEnroleReleaseVersion;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class GetVersion extends CustomCodeActionBase
{
	private static final String INSTALL_MESSAGE = "Find the JDK bundled by BEA...";
	private static final String UNINSTALL_MESSAGE = "";
	private static final String ITIM = "Security Identity Manager";
	private static final String ENROLE = "enRole";
	private static final String BUILD = "Build";
	private static final String FIXPACK_PREFIX="FP";
	private static final String IF_PREFIX="IF";


    String getClassName() {
    	return "GetVersion";
    }
    
    public void install(InstallerProxy ip)
    throws InstallException
    {
        super.install(ip);
        String methodName = "install";
        
        String version = "";
        int fixPackNumber = -1;
        int ifPackNumber = -1;
        Vector contents = null;
        
        // ITIM_HOME must already be set by an earlier action; substitute expands any installer
        // variable references inside it.
        String itimDir = ip.substitute((String)ip.getVariable("ITIM_HOME"));

        verbose(methodName, "install Dir:" + itimDir);
        // A missing or unreadable file gives an empty Vector, so getVersion returns null and
        // control goes to the fallback below.
        contents = readFile( itimDir + File.separator
        				+"data"+File.separator
        				+ "Messages.properties");
        
     	version = getVersion(ENROLE,contents);
     	
     	if (version == 	null || version.length() == 0) {
     		// The fix pack and interim fix numbers are looked up only on this fallback path; when
     		// the version comes from Messages.properties, both stay -1.
     		version = getVersionFromITIMProductFile(new File(itimDir + File.separator + "properties"+
     				File.separator + "version" + File.separator +"ITIM.product"));
     		
     		String itimJar = itimDir + File.separator + "lib" + File.separator + "itim_server.jar";
     		if (new File(itimJar).exists()) {
     			fixPackNumber = GetEnroleReleaseVersion.getFixPackNumberFromJar(itimJar);
     			verbose(methodName, "fix pack #: " + fixPackNumber);
     			// The interim fix number is read only when no fix pack number was found (-1).
     			if (fixPackNumber == -1){
     				ifPackNumber = GetEnroleReleaseVersion.getIFNumberFromJar(itimJar);
     				verbose(methodName, "if pack #: " + ifPackNumber);
     			}
     		
     		}else {
     			verbose(methodName, itimJar + " Does not exist.");
     		}
    		
     	}
     	ip.setVariable("VERSION", version);
     	verbose(methodName, "Version: " + ip.getVariable("VERSION"));
     	// -1 is stored as the string "-1", meaning none or unknown; checkIfUpgradeIsSupported
     	// clamps it to 0.
     	ip.setVariable("FIXPACK", String.valueOf(fixPackNumber));
     	verbose(methodName, "FIX pack #: " + ip.getVariable("FIXPACK"));
     	ip.setVariable("IF_PACK", String.valueOf(ifPackNumber));
     	verbose(methodName, "IF pack #: " +  ip.getVariable("IF_PACK"));

     	checkIfUpgradeIsSupported(ip, itimDir);
    }

   
    public void uninstall(UninstallerProxy uninstallerproxy) {
    }
    
    public String getInstallStatusMessage() {
        return INSTALL_MESSAGE;
    }

    public String getUninstallStatusMessage() {
        return UNINSTALL_MESSAGE;
    }
 
    //Private Methods
     
    private Vector readFile(String path) {
	  	// Each line is stored as a StringBuffer, and getVersion and getFixPackNumber cast the
	  	// elements back to StringBuffer, so the element type has to stay the same.
	  	Vector v = new Vector(60);
		
	  	FileReader         fr = null;
	    LineNumberReader   lnr = null;
	    String             s = null;
	    
	    try {
	      fr = new FileReader(path);
	      lnr = new LineNumberReader(fr);
	      // Any exception, a missing file included, is printed, and the lines read up to that
	      // point are returned.
	      while((s = lnr.readLine())!= null) {
	        v.add(new StringBuffer(s));
	      }
	      lnr.close();
	      fr.close();
	    } catch(Exception e) {
	      e.printStackTrace(); 
	    }
	    return v;    
     }
   

    private String getVersion(String keystring,Vector v) {
    	
    	String methodName = "getVersion";
    	
        int         indexv = 0;
        int         from   = 0;
        int         end    = 0;
     	indexv = -1;
      	
       	String line = null;
       	String version = null;
       	
    	try {
    		for(int i = 0; i < v.size();i++) {
		  		line = ((StringBuffer)(v.elementAt(i))).toString();
       		
       			indexv = line.indexOf(keystring);
        
		  		if (indexv >= 0) {
		  			// Worked example: for the line "x enRole 5.1 FP3 Build 12", the text between
		  			// the keyword and "Build" is " 5.1 FP3 ". It is trimmed to "5.1 FP3" and cut
		  			// at the first space, giving "5.1".
		  			from = indexv+keystring.length();
		  			end = line.indexOf(BUILD);
	        		// A line that has the keyword but no "Build" is skipped and the search goes
	        		// on; only the first line with both is used.
	        		if (end >=0 ) {
	        			verbose(methodName, line);
				  		version = line.substring(from,end).trim();

				  		int idx = version.indexOf(' ');
	        			if (idx >= 0) {
	        				version = version.substring(0,idx).trim();
	        			}
	        		
				  		verbose(methodName, "The version is: " + version);
				  		break;
				  	}
	        	}
	        }
    	  } catch (Exception e){
    	  	e.printStackTrace();
    	  }
	
       return version;
    }
    
    private String getVersionFromITIMProductFile(File itimproductFile) {
    	
    	String methodName = "getVersionFromITIMProductFile";
        String verInXml = "";
        String versionStr = "";
    	try{

    		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    		// Validation and DTD loading are switched off so that parsing fetches no external
    		// grammar or entity; if the parser does not support a feature, setFeature throws and
    		// the method returns "".
    		factory.setValidating(false);

    		factory.setFeature("http://xml.org/sax/features/namespaces", false);
    		factory.setFeature("http://xml.org/sax/features/validation", false);
    		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false);
    		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

    		DocumentBuilder builder = factory.newDocumentBuilder();
    		Document doc = builder.parse(itimproductFile);
    		doc.getDocumentElement().normalize();
    		
    		NodeList verList = doc.getElementsByTagName("version");
    		// Takes the text of the first version element; a missing element or empty text throws,
    		// and the result is "".
    		verInXml = verList.item(0).getChildNodes().item(0).getNodeValue().trim();
    		int sub = Integer.parseInt(verInXml.substring(4, 5));
    		if (sub == 0) {
    			versionStr += verInXml.substring(0, 3);
    		} else {
    			versionStr += verInXml.substring(0, 5);
    		}
    	} catch(Exception e){
    		verbose(methodName, "Error parsing xml file : ITIM.product.");
    		versionStr = "";
    	}
       return versionStr;
    }

    /**
     * Takes the text after "FP", searched from the end of the keyword, up to "Build" on the first
     * line holding both; for example, "enRole 5.1 FP3 Build 12" gives 3. A non-numeric piece, any
     * other exception, or no matching line gives -1.
     */
    private int getFixPackNumber(String keystring,Vector v) {
       	String methodName = "getFixPackNumber";
        int number = -1;

        int         indexv = 0;
        int         from   = 0;
        int         end    = 0;
 	    int         fpIndex= 0;
 	    String      fpstring = FIXPACK_PREFIX;
 	
        String line = "";
        String fp = "";

    	try {
    		for(int i = 0; i < v.size();i++) {
			  	line = ((StringBuffer)(v.elementAt(i))).toString();
       		
			  	indexv = line.indexOf(keystring);
        
			  	if (indexv >= 0) {
			  		from = indexv+keystring.length();
			  		end = line.indexOf(BUILD);
	        		if (end >=0 ) {
	        			verbose(methodName, "Release information: " + line);
			  			fpIndex = line.indexOf(fpstring,from);
			  			if (fpIndex>= 0 ) {
					  		fp = line.substring(fpIndex+fpstring.length(),end).trim();
					    	verbose(methodName, "Fix Pack #: " + fp);
					    	//new Integer(fp) would throw exception in case fp doesn't contain an integer 
					    	number = (new Integer(fp)).intValue();
					    	break;	
			  			}	
					}
			  	}
	        }
    	 } catch (Exception e) {
    	  	e.printStackTrace();
    		number = -1;
    	}
    	return number;
    }
     
    
    private void checkIfUpgradeIsSupported(InstallerProxy ip, String itimDir) {
    	String methodName = "checkIfUpgradeIsSupported";
    	boolean fail = false;
    	try {
 	    	String version = (String)ip.getVariable("VERSION");
	    	String fpStr = (String)ip.getVariable("FIXPACK");
	    	String ifStr = (String)ip.getVariable("IF_PACK");
	    	verbose(methodName, "version='" + version + "' fixpack='" + fpStr + "' if_pack='" + ifStr + "'");
	    	
	    	int fp = 0;
	    	String fpString = "0";	

	    	int tIf = 0;
	    	String tString = " 0";	
	    	try {
	    		// Negative values, that is the -1 for none, are clamped to 0; a parse failure
	    		// leaves fp and tIf at 0 and the strings at their starting values.
	    		fp = Integer.parseInt(fpStr);
	    		if (fp < 0) 
	    			fp = 0;
	    		fpString = String.valueOf(fp);

	    		tIf = Integer.parseInt(ifStr);
	    		if (tIf < 0) 
	    			tIf = 0;
	    		tString = String.valueOf(tIf);
	    	}
	    	catch(Exception ex) {
	    	}
	    	
	    	InstallUtil util = new InstallUtil();
	    	// This version is the only one handled separately, and it is also the target shown to
	    	// the user in the failure message.
	    	final String currentVersion = "6.0.2.1";
	    		   	
	    	if (util.versionGE(version, "6.0.2") == true) {
	    		
	    		if (version.equals(currentVersion) == true ) {
	    			int ifTarget = 0;	
	    			//itim is 6.0.2.1
	    			if (tIf < Integer.parseInt(String.valueOf(ifTarget))) {
	    				verbose(methodName, "Intrim Fix Upgrade is supported. New Intrim Fix is '" + 
	    						String.valueOf(ifTarget) + "'");
						ip.setVariable("IS_IF_UPGRADE", "true");
						verbose(methodName, "IS_IF_UPGRADE is set to true");
	    				
	    			}else {
	    				verbose(methodName, "Upgrade is not supported, inform the user and exit the installer.");
	    				fail = true;
	    			}
	    		} else {
	    			verbose(methodName, "Upgrade is supported.");
	    		}
	    	}else {
	    		verbose(methodName, "Upgrade is not supported, inform the user and exit the installer.");
	    		fail = true;
	    	}
	    	
	    	if (fail == true) {
	    		// The data folder of the existing install is added to the classpath before the
	    		// ConfigErrorMessages bundle is loaded for the installer locale.
	    		itimDir += File.separator + "data";
	    		ClasspathModifier.addFileToClasspath(new File(itimDir));
		    	ResourceBundle resBundle = util.getResBundle(ip.substitute("$INSTALLER_LOCALE$"), 
		    				"ConfigErrorMessages");
		    	String shortKey = "JPanelLdapConfig.ERROR_UPGRADE_NOT_SUPPORTED";
		    	// The fix pack and interim fix parts are appended only when they are not "0"; for
		    	// example, version "5.1" with fix pack 3 and no interim fix gives "5.1FP 3".
		    	String version1 = version + (fpString.equals("0") ? "" : "FP " + fpString) 
		    						+ (tString.equals("0") ? "" : "IF " + tString);
		    	String target = currentVersion + ("0".equals("0") ? "" : " IF " + 0);
		    	String miniVer = util.getMessage(resBundle, shortKey, new Object[]{version1, target});
		    	
		    	// promptMessage gets a null parent and runs before the exit below.
		    	InstallUtil.promptMessage(null, miniVer);
	    	}
	    		    	
    	}catch (Exception e) {verbose(methodName, e.getMessage()); }

    	//exit since the upgrade is not supported
    	if (fail == true) {
			// Ends the whole installer JVM with status -1. This also happens when an exception is
			// thrown after fail was set, because the catch above only logs it.
			System.exit(-1);
    	}
    }
}
