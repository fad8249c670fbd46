// Stands in for the licence metric logger library, which is not available. Like every licence
// stand-in here it always refuses: log() throws MetricPersistenceException.
package com.ibm.license.metric;

import java.io.File;

public class LicenseMetricLogger {
	private static LoggerConfiguration configuration = new LoggerConfiguration();

	private final ProductInstance product;
	private final File file;

	private LicenseMetricLogger(ProductInstance product, File file) {
		this.product = product;
		this.file = file;
	}

	public static synchronized void setLoggerConfiguration(LoggerConfiguration config) {
		configuration = config;
	}

	public static synchronized LicenseMetricLogger getLogger(ProductInstance product) {
		String name = product.getSlmtagFileBaseName();
		return new LicenseMetricLogger(product, new File(configuration.getOutputDir(),
				name.endsWith(".slmtag") ? name : name + ".slmtag"));
	}

	/** The licence metric service is not here: every record is refused. */
	public synchronized void log(Metric metric) throws MetricPersistenceException {
		throw new MetricPersistenceException(file.getPath() + ": no licence metric service (stand-in refuses)", null);
	}
}
