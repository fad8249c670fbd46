// Stands in for InstallAnywhere's UninstallerProxy: gives an action's uninstall what its install logged.
package com.zerog.ia.api.pub;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;

public class UninstallerProxy {

	private final DataInput logInput;

	/** An uninstaller for what ran through the given installer. */
	public UninstallerProxy(InstallerProxy installed) {
		logInput = new DataInputStream(new ByteArrayInputStream(installed.log.toByteArray()));
	}

	public DataInput getLogInput() {
		return logInput;
	}
}
