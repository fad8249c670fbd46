// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi;

import com.ibm.uddi.response.DispositionReport;

/** A failed registry request, with the registry's report of it. */
public class UDDIException extends Exception
{
	private final String faultCode_;
	private final DispositionReport report_;

	public UDDIException(String faultCode, DispositionReport report)
	{
		super(faultCode + ": " + report.getErrInfoText());
		faultCode_ = faultCode;
		report_ = report;
	}

	public String getFaultCode() { return faultCode_; }
	public DispositionReport getDispositionReport() { return report_; }
}
