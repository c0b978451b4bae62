package us.ralnotec.log.format;

import java.util.Date;

import us.ralnotec.log.LogLevel;

/**
 * A functional interface that formats a distinct log output.
 */
@FunctionalInterface
public interface OutputFormatter {

	/**
	 * Formats the output using the received arguments.
	 * 
	 * @param level   Log level
	 * 
	 * @param date    Date instance
	 * 
	 * @param logName Log name
	 * 
	 * @param message Message string.
	 * 
	 * @return The formatted output.
	 */
	public String format(LogLevel level, Date date, String logName, String message);

}
