package us.ralnotec.log;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import us.ralnotec.log.format.OutputFormatter;
import us.ralnotec.log.output.LogOutput;

/**
 * Logger utility.
 * 
 * This class is a centralized interface to the plugged {@link LogOutput} objects to be printed their
 * logging output.
 */
public interface Log {
	
	/**
	 * Puts the received pair of logger properties to the properties map.
	 * 
	 * @param prop  LogOutput key, used to obtain the configured output property.
	 * 
	 * @param value The instance of the output to be configured.
	 * 
	 * @return The instance of this logger upon which this method was called.
	 */
	public Log put(String prop, LogOutput value); 
	
	/**
	 * Clears the entire logger properties map.
	 * 
	 * @return The instance of this logger upon which this method was called.
	 */
	public Log clearOutputs();
	
	/**
	 * Returns the local outputs map used by this logger.
	 * 
	 * @return Returns the local outputs map used by this logger.
	 */
	public Map<String, LogOutput> outputsMap();
	
	/**
	 * Returns the local outputs collection, if any.
	 * 
	 * @return Returns the local outputs collection, if any.
	 */
	public Collection<LogOutput> outputs();
	
	/**
	 * Provides access to the requested logger property, if any.
	 * 
	 * @param prop Property key
	 * 
	 * @return Received property, if any.
	 */
	public LogOutput get(String prop);

	/**
	 * Removes the property output from the properties map.
	 * 
	 * @param prop Property key, used to obtain the configured output.
	 * 
	 * @return The removed output, if any.
	 */
	public LogOutput remove(String prop);
	
	/**
	 * Verify existence of the received logger properties.
	 * 
	 * @param prop Property key, used to obtain the configured output.
	 * 
	 * @return Returns {@code true} if the logger properties map contains the received property
	 *         name and {@code false} otherwise.
	 */
	public boolean contains(String prop);
	

	/**
	 * Returns the minimum logger levels map.
	 * 
	 * @return A Map instance with {@link LogLevel} as keys and {@code boolean} values.
	 *         So, if the values is {@code true}, the level will be enabled.
	 */
	public Map<LogLevel, Boolean> levelsMap();

	
	/**
	 * Returns the name of this log.
	 * 
	 * @return Name of this log.
	 */
	public String getLogName();

	
	/**
	 * If desired, a different log output formatter may be set.
	 * 
	 * @param formatter  New log output formatter.
	 * 
	 * @return The instance upon which this method was called.
	 */
	public Log setOutputFormatter(OutputFormatter formatter);

	/**
	 * Returns the currently configured output formatter.
	 * 
	 * @return The currently configured output formatter.
	 */
	public OutputFormatter getOutputFormatter();
	
	
	/**
	 * Changes minimum level visibility.
	 * 
	 * @param level    Log level to be altered.
	 * 
	 * @param status   {@code true} or {@code false}
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log setLevelEnabled(LogLevel level, boolean status);
	
	/**
	 * Change all log levels visibilies.
	 * 
	 * @param status {@code true} or {@code false}
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log setAllLevelsEnabled(boolean status);
	
	
	/**
	 * Prints the received object string using the debug log level.
	 * 
	 * @param obj Any object.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log debug(String obj);
	
	/**
	 * Prints the received object and arguments strings using the debug log level.
	 * 
	 * @param template A message template that may contain a number of occurrences of {@code "{}"} pattern.
	 * 
	 * @param args Arguments array.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log debug(String template, Object... args);
	
	/**
	 * Prints the received exception stack trace using the debug level.
	 * 
	 * @param t Suposed excpetion.
	 * 
	 * @param stackTrace If {@code true} the entire stack will be printed.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log debug(Throwable t, boolean stackTrace);
	
	
	/**
	 * Prints the received object string using the informational log level.
	 * 
	 * @param obj Any object
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log info(String obj);
	
	/**
	 * Prints the received object string using the informational log level.
	 * 
	 * @param template A message template that may contain a number of occurrences of {@code "{}"} pattern.
	 * 
	 * @param args Arguments array.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log info(final String template, final Object... args);
	
	/**
	 * Prints the received exception stack trace using the informational level.
	 * 
	 * @param t Suposed excpetion
	 * 
	 * @param stackTrace If {@code true} the entire stack will be printed.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log info(Throwable t, boolean stackTrace);
	
	
	/**
	 * Prints the received object string using the warning log level.
	 * 
	 * @param obj Any object.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log warn(String obj);
	
	/**
	 * Prints the received object and arguments strings using the warning log level.
	 * 
	 * @param template A message template that may contain a number of occurrences of {@code "{}"} pattern.
	 * 
	 * @param args Arguments array.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log warn(String template, Object... args);
	
	/**
	 * Prints the received exception stack trace using the warning level.
	 * 
	 * @param t Suposed excpetion.
	 * 
	 * @param stackTrace If {@code true} the entire stack will be printed.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log warn(Throwable t, boolean stackTrace);
	
	
	/**
	 * Prints the received object string using the error log level.
	 * 
	 * @param obj Any object.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log error(String obj);
	
	/**
	 * Prints the received object and arguments strings using the error log level.
	 * 
	 * @param template A message template that may contain a number of occurrences of {@code "{}"} pattern.
	 * 
	 * @param args Arguments array.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log error(String template, Object... args);
	
	/**
	 * Prints the received exception stack trace using the error level.
	 * 
	 * @param t Suposed excpetion.
	 * 
	 * @param stackTrace If {@code true} the entire stack will be printed.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log error(Throwable t, boolean stackTrace);
	
	
	/**
	 * Performs a log operation that takes the level and the message string.
	 * 
	 * @param level    Thrown log {@link LogLevel}
	 * 
	 * @param message  Message string.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log log(LogLevel level, String message);

	/**
	 * Performs a log operation that takes the level and
	 * the exception to be optionally printed with its stack trace.
	 * 
	 * @param level       Thrown log {@link LogLevel}.
	 * 
	 * @param throwable   Thrown exception
	 * 
	 * @param stackTrace  Stack trace printing flag.
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log log(LogLevel level, Throwable throwable, boolean stackTrace);

	/**
	 * Performs a log operation that takes the level, the message template and
	 * the tokens to be interpolated.
	 * 
	 * @param level    Thrown log {@link LogLevel}
	 * 
	 * @param template A message template that may contain a number of occurrences of {@code "{}"} pattern.
	 * 
	 * @param args     Tokens array
	 * 
	 * @return Returns this instance upon which this method was called.
	 */
	public Log log(LogLevel level, String template, Object... args);
	

	
	/**
	 * Close this logger and also all pooled logs outputs.
	 * 
	 * @return the instance of this logger upon which this method was called.
	 */
	public Log close();
	
	
	/**
	 * Interpolates the template with the received arguments.
	 * 
	 * @param template Template with tokens {@code "{}"}
	 * 
	 * @param args  Tokens values
	 * 
	 * @return The resulting string after interpolation.
	 */
	public static String interpolate(String template, Object... args) {
		// A null template returns null rather than throwing, so callers that print or concatenate
		// the result must be ready for a null.
		if (template == null) return null;
		// With no arguments, or a null array, the template comes back exactly as given, literal
		// "{}" tokens included.
		if (args == null || args.length == 0) {
			return template;
		} else {
			// start marks where the next search for "{}" begins; it only moves forward, so
			// placeholders are filled strictly from left to right.
			int start = 0;
			int id = start;
			// Each argument fills the next "{}" in order. Placeholders beyond the number of
			// arguments stay as literal "{}": interpolate("a {} b {}", 1) gives "a 1 b {}".
			for(int i = 0; i < args.length; i++) {
				id = template.indexOf("{}", start);
				// More arguments than placeholders: once no "{}" is left the loop stops and the
				// remaining arguments are ignored, with no error.
				if (id < 0) break;
				// Objects.toString turns a null argument into the text "null" instead of throwing.
				String value = Objects.toString(args[i]);
				// The template is rebuilt around the match, dropping the two placeholder
				// characters. Searching resumes after the inserted text, so a value that itself
				// contains "{}" is never filled again: interpolate("{} {}", "{}", "x") gives "{}
				// x", not "x {}".
				template = template.substring(0, id)
						       + value
						       + template.substring(id + 2);
				// continue searching after the inserted value
				start = id + value.length();
			}
			return template;
		}
	}
	
}
