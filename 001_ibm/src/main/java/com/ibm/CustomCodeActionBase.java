package com.ibm;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;

/**
 * Base of the installer's custom code actions. Its install makes messages go to the console when
 * the installer runs silently; verbose traces under the action's class name.
 */
public abstract class CustomCodeActionBase extends CustomCodeAction
{
	abstract String getClassName();

	public void install(InstallerProxy ip) throws InstallException
	{
		InstallUtil.setSilent("SILENT".equalsIgnoreCase(ip.substitute("$INSTALLER_UI$")));
	}

	void verbose(String methodName, Object msg)
	{
		InstallUtil.verbose(getClassName(), methodName, msg);
	}
}
