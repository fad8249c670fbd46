// Stands in for InstallAnywhere's custom code action API: the base of an action the installer runs.
package com.zerog.ia.api.pub;

public abstract class CustomCodeAction {

	public abstract void install(InstallerProxy ip) throws InstallException;

	public abstract void uninstall(UninstallerProxy uip) throws InstallException;

	public abstract String getInstallStatusMessage();

	public abstract String getUninstallStatusMessage();
}
