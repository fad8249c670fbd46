/*
 * Makes the product show as installed in the operating system's package registry, and removes that
 * entry on uninstall. install takes ITIM_HOME, PRODUCT_NAME and ITIM_DOMAIN_HOME from the
 * installer proxy and picks a branch from os.name. It acts through exec, which runs a command
 * without a shell and only logs failures. At the end it appends the product name to the install
 * log, which uninstall must read back in the same order. Neither path throws on a failed command.
 */
package com.ibm;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Registers the product with the OS so it appears as installed. On SunOS it creates a pkginfo file
 * under /var/sadm/pkg (or the folder the sadm.pkg.dir system property names) from the itim.reg
 * template, and on AIX it runs addRegistry.sh. Any other OS is left untouched. Uninstall undoes
 * the entry using the product name that install wrote to the install log.
 */
public class RegistryOnUnix extends CustomCodeActionBase {
  private static final String INSTALL_MESSAGE = "Adding product registry...";
  private static final String UNINSTALL_MESSAGE = "Deleting product registry...";
  private static final String REGISTRY_TEMPLATE = "itim.reg";
  /**
   * Read once when the class loads, so the property must be set before that point. For example,
   * -Dsadm.pkg.dir=/tmp/pkg sends the standard product's file to /tmp/pkg/ISIM/pkginfo.
   */
  private static final String PKG_DIR = System.getProperty("sadm.pkg.dir", "/var/sadm/pkg");

  String getClassName() {
    return ("RegistryOnUnix");
  }

  public void install(InstallerProxy ip) throws InstallException {
    super.install(ip);
    String methodName = "install";
    verbose(methodName, "custom code: RegistryOnUnix.install()");

    // retrieve the pertinent data
    String installDir = ip.substitute("$ITIM_HOME$");
    String productName = ip.substitute("$PRODUCT_NAME$");
    verbose(methodName, "----- install Dir: " + installDir);
    verbose(methodName, "----- product name: " + productName);
    
    // When the variable is unset, an empty string takes its place. The template placeholder and
    // the AIX script argument then receive "" rather than null.
    String domainDir = (String) ip.getVariable("ITIM_DOMAIN_HOME");
    if (domainDir != null) {
        domainDir = ip.substitute(domainDir); 
    } else {
        domainDir = new String();
    }
    verbose(methodName, "----- domain Dir: " + domainDir);
    
    // Uppercasing lets "SunOS" match "SUNOS". On any other system, such as Linux or Windows, no
    // registry command runs, but the product name is still logged below.
    String osName = System.getProperty("os.name").toUpperCase();
    verbose(methodName, "----- OS name: " + osName);
    if (osName.startsWith("SUNOS")) {
      verbose(methodName, "----- create registry folder: ");
      // Only this exact name gets the TIMEXPRESS folder; every other name, including a blank one,
      // gets ISIM. If the folder already exists, mkdir exits non-zero, exec just logs it, and the
      // pkginfo file is still written.
      if (productName.equals("IBM Tivoli Identity Manager Express")) {
        exec(new String[] { "mkdir", PKG_DIR + "/TIMEXPRESS" });
        createRegistryFile(installDir, domainDir, PKG_DIR + "/TIMEXPRESS/pkginfo");
      } else {
        exec(new String[] { "mkdir", PKG_DIR + "/ISIM" });
        createRegistryFile(installDir, domainDir, PKG_DIR + "/ISIM/pkginfo");
      }
      
    } else if (osName.startsWith("AIX")) {
      verbose(methodName, "----- execute addRegistry.sh");
      exec(new String[]{"sh", installDir + "/addRegistry.sh", installDir, domainDir});
    }

    verbose(methodName, "----- End of custom code: install()");
  
    // record the product name in the log for the uninstaller
    String product = ip.substitute("$PRODUCT_NAME$");
    DataOutput out = ip.getLogOutput();
    try{
      out.writeUTF(product);
    }catch(IOException ioe){
    }
  }

  public void uninstall(UninstallerProxy uip) {
    String methodName = "uninstall";
  	verbose(methodName, "----- custom code: RegistryOnUnix.uninstall()");
    
    // retrieve the pertinent data
    String productName = "";
    DataInput in = uip.getLogInput();
    try{
      // If the read fails, productName stays "" and uninstall takes the ISIM /
      // Security_Identity_Manager branch.
      productName = in.readUTF();
    }catch(IOException ioe){
    }
    
    // Taken from the launcher's system property, not from the proxy as install does.
    String installDir = System.getProperty("lax.root.install.dir");
    verbose(methodName, "----- install Dir: " + installDir);
    verbose(methodName, "----- product name: " + productName);
    
    String osName = System.getProperty("os.name").toUpperCase();
    verbose(methodName, "----- OS name: " + osName);
    
    if (osName.startsWith("SUNOS")) {
      if (productName.equals("IBM Tivoli Identity Manager Express")) {
        verbose(methodName, "----- remove registry folder: " + PKG_DIR + "/TIMEXPRESS");
        exec(new String[] { "rm", "-rf", PKG_DIR + "/TIMEXPRESS" });
      } else {
        verbose(methodName, "----- remove registry folder: " + PKG_DIR + "/ISIM");
        exec(new String[] { "rm", "-rf", PKG_DIR + "/ISIM" });
      }
    } else if (osName.startsWith("AIX")) {
      verbose(methodName, "----- execute delRegistry.sh");
      if (productName.equals("IBM Tivoli Identity Manager Express")) {
        // The product key comes from the same exact-name test used on SunOS, and the install
        // folder is passed with -D.
        exec(new String[]{"vpddel", "-p", "TIMEXPRESS", "-v", "6.0.2.1", "-D", installDir});
      } else {
        exec(new String[]{"vpddel", "-p", "Security_Identity_Manager", "-v", "6.0.2.1", "-D", installDir});
      }
    }
        
    verbose(methodName, "----- End of custom code: uninstall()");
  }

  public String getInstallStatusMessage() {
    return INSTALL_MESSAGE;
  }

  public String getUninstallStatusMessage() {
    return UNINSTALL_MESSAGE;
  }
  
  /**
   * Runs the array directly, with no shell, so wildcards and redirections are not expanded.
   * Standard output is read to its end before waitFor, so a child that prints a lot cannot block
   * on a full pipe. Every exception is caught and logged, so callers cannot tell success from
   * failure.
   */
  private void exec(String[] cmd) {
    String methodName = "exec";
    verbose(methodName, "Executing: ");
    for (int i = 0; i < cmd.length; i++) {
      verbose(methodName, cmd[i]);
    }
    Process p = null;
    try {
      p = Runtime.getRuntime().exec(cmd);
      BufferedReader reader = new BufferedReader(new InputStreamReader(
          p.getInputStream()));
      String line = new String();
      String info = new String();
      while ((line = reader.readLine()) != null) {
        info += line + "\n";
      }

      // A non-zero exit is only logged; the caller carries on.
      int exitStatus = p.waitFor();
      if (exitStatus != 0) {
        verbose(methodName, "Failed to exec commands:" + cmd[0]);
      }
    } catch (Exception e) {
      e.printStackTrace();
      verbose(methodName, e);
    } finally {
      // All three process streams are closed, even after an exception, to release the child's pipe
      // handles.
      if (p != null) {
        closeQuietly(p.getInputStream());
        closeQuietly(p.getOutputStream());
        closeQuietly(p.getErrorStream());
      }
    }
    verbose(methodName, "exec done.");
  }

  /**
   * Ignores a null stream and any IOException from close.
   */
  private static void closeQuietly(Closeable c) {
    try {
      if (c != null) {
        c.close();
      }
    } catch (IOException ioe) {
    }
  }
  
  /**
   * Reads installDir/itim.reg, substitutes both directory placeholders, and writes the result to
   * registryFilePath. The parent folder must already exist, which is why install runs mkdir first.
   * For example, with installDir /opt/IBM/isim, a template line BASEDIR=%ITIM_HOME% becomes
   * BASEDIR=/opt/IBM/isim.
   */
  private void createRegistryFile(
		  String installDir, 
		  String domainDir,
		  String registryFilePath) {
    
    // read registry template file, itim.reg, from disk
    String registryData = TextFileManipulator.readDataFileIntoString(
    		installDir + File.separator + REGISTRY_TEMPLATE);
    
    // replace placeholders with product directories
  	registryData = TextFileManipulator.replace(
  			registryData, 
  			"%ITIM_HOME%", 
  			installDir, 
  			false);
  	
  	// domainDir may be "", in which case the placeholder is simply removed.
  	registryData = TextFileManipulator.replace(
  			registryData, 
  			"%ITIM_DOMAIN_HOME%", 
  			domainDir, 
  			false);
    	
  	// write registry output
	TextFileManipulator.write(registryFilePath, registryData);  
  }
}
