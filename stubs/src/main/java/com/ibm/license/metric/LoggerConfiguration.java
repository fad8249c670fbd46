// Stands in for the licence metric logger library, which is not available: where the ".slmtag"
// files go (by default the "slmtag" folder of the working directory).
package com.ibm.license.metric;

import java.io.File;

public class LoggerConfiguration {
	private String outputDir = new File(System.getProperty("user.dir"), "slmtag").getPath();

	public String getOutputDir() {
		return outputDir;
	}

	public void setOutputDir(String outputDir) {
		this.outputDir = outputDir;
	}
}
