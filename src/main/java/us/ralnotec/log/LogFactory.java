package us.ralnotec.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import us.ralnotec.log.output.PrintStreamOutput;

/**
 * Creates logs and keeps them by name.
 */
public final class LogFactory {

	private static final Map<String, Log> CACHE = new ConcurrentHashMap<>();
	
	private LogFactory() {
	}
	
	/**
	 * Creates a {@link SimpleLog} named by the class, printing to {@code System.out} under the key
	 * {@code "console"}.
	 * 
	 * @param type Class the log is for.
	 * 
	 * @return The new log.
	 */
	public static Log getSimpleLog(Class<?> type) {
		return new SimpleLog(type.getName()).put("console", new PrintStreamOutput(() -> System.out));
	}
	
	/**
	 * Keeps the log under the received name, a class's or a package's.
	 * 
	 * @param name Name of a class or a package.
	 * 
	 * @param log  The log to keep.
	 */
	public static void putCached(String name, Log log) {
		CACHE.put(name, log);
	}
	
	/**
	 * Looks up the log kept under the class's name or, failing that, under its nearest enclosing
	 * package.
	 * 
	 * @param type Class the log is for.
	 * 
	 * @return The cached log, or {@code null} when none is kept.
	 */
	public static Log getCached(Class<?> type) {
		String name = type.getName();
		Log log = CACHE.get(name);
		while (log == null && name.lastIndexOf('.') > 0) {
			name = name.substring(0, name.lastIndexOf('.'));
			log = CACHE.get(name);
		}
		return log;
	}
	
}
