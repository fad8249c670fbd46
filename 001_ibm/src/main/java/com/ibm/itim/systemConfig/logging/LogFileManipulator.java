package com.ibm.itim.systemConfig.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Appends dated entries to a named activity log file, such as the install activity log.
 */
public class LogFileManipulator
{
	private final String logName;
	private final File logFile;

	public LogFileManipulator(String logName, String logFilePath)
	{
		this.logName = logName;
		this.logFile = new File(logFilePath);
	}

	/**
	 * Writes one line: date, severity, log name and the message: the text of an id that names its
	 * bundle and key (e.g. com.ibm.itim.systemConfig.InstallActivity.DEPLOY_EAR_SUCCESS_MSG) with
	 * the arguments put in, else the id and its arguments.
	 */
	public void logMessageById(String messageId, Object[] args, String severity)
	{
		logMessageById(messageId, args, severity, null);
	}

	private void logMessageById(String messageId, Object[] args, String severity, String source)
	{
		if (logFile.getParentFile() != null)
			logFile.getParentFile().mkdirs();
		String message;
		try {
			int dot = messageId.lastIndexOf('.');
			message = MessageFormat.format(ResourceBundle.getBundle(messageId.substring(0, dot)).getString(
					messageId.substring(dot + 1)), args);
		} catch (RuntimeException e) { // no bundle holds it
			message = messageId + (args == null ? "" : " " + Arrays.toString(args));
		}
		try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
			out.println(new Date() + " " + severity + " " + logName + " " + (source == null ? "" : source + ": ") + message);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Writes a problem that lets the step go on; source, when given, names where it arose. */
	public void logNonfatalError(String messageId, Object[] args, String source)
	{
		logMessageById(messageId, args, "NONFATAL", source);
	}
}
