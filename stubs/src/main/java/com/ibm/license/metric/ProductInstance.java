// Stands in for the licence metric logger library, which is not available: the installed product
// the metrics are logged for; its records go to the file named after its GUID.
package com.ibm.license.metric;

public class ProductInstance {
	String productGuid;
	String productName;
	String productVersion;
	String installationPath;

	public void setProductGuid(String productGuid) {
		this.productGuid = productGuid;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public void setInstallationPath(String installationPath) {
		this.installationPath = installationPath;
	}

	public String getSlmtagFileBaseName() {
		return productGuid;
	}
}
