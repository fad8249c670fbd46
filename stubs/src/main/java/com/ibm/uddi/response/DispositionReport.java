// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

/** The registry's report of an error: error number and code, and its text. */
public class DispositionReport
{
	private final String operator_;
	private final int errno_;
	private final String errCode_;
	private final String errInfoText_;

	public DispositionReport(String operator, int errno, String errCode, String errInfoText)
	{
		operator_ = operator;
		errno_ = errno;
		errCode_ = errCode;
		errInfoText_ = errInfoText;
	}

	public String getOperator() { return operator_; }
	public String getGeneric() { return "1.0"; }
	public int getErrno() { return errno_; }
	public String getErrCode() { return errCode_; }
	public String getErrInfoText() { return errInfoText_; }
}
