package us.ralnotec.log;

/**
 * Logging levels sequence.
 * 
 * From the less important to the most important.
 */
public enum LogLevel {
	
	/**
	 * Declaration order runs from least to most important, so ordinal() and compareTo rank levels
	 * by importance.
	 */
	DEBUG,
	
	INFO,
	
	WARN,
	
	ERROR

}
