/*
 * Keeps a named set of outputs and an on/off table per level, and turns each call at an enabled
 * level into one formatted line printed to every output. Every level shortcut, template overload
 * and throwable overload ends in log(LogLevel, String), which checks the level table, asks the
 * formatter for the line once and hands it to each output in turn. Setters return this so calls
 * can be chained.
 */
package us.ralnotec.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import us.ralnotec.log.format.OutputFormatter;
import us.ralnotec.log.format.PatternFormatter;
import us.ralnotec.log.output.LogOutput;

/**
 * A {@link Log} that prints each enabled line to all of its named outputs, formatted by a
 * {@link PatternFormatter} on {@link PatternFormatter#DEFAULT_PATTERN} unless another formatter is set.
 */
public class SimpleLog implements Log {

	private final String logName;
	
	/**
	 * A LinkedHashMap prints to outputs in the order their keys were first put; putting an
	 * existing key again replaces its output but keeps its place.
	 */
	private final Map<String, LogOutput> outputs = new LinkedHashMap<>();
	
	/**
	 * The constructor fills this table for every level. A level is printed only when its value is
	 * TRUE, so an entry removed through levelsMap counts as off.
	 */
	private final Map<LogLevel, Boolean> levels = new EnumMap<>(LogLevel.class);
	
	private OutputFormatter formatter = new PatternFormatter(PatternFormatter.DEFAULT_PATTERN);
	
	/**
	 * Creates a log with no outputs and every level enabled.
	 * 
	 * @param logName Name of this log.
	 */
	public SimpleLog(String logName) {
		this.logName = logName;
		// Without this the table would start empty and no line would ever print.
		setAllLevelsEnabled(true);
	}
	
	@Override
	public Log put(String prop, LogOutput value) {
		outputs.put(prop, value);
		return this;
	}
	
	@Override
	public Log clearOutputs() {
		outputs.clear();
		return this;
	}
	
	@Override
	public Map<String, LogOutput> outputsMap() {
		// Returns the live map, so changes made through it change which outputs receive lines.
		return outputs;
	}
	
	@Override
	public Collection<LogOutput> outputs() {
		return outputs.values();
	}
	
	@Override
	public LogOutput get(String prop) {
		return outputs.get(prop);
	}
	
	@Override
	public LogOutput remove(String prop) {
		return outputs.remove(prop);
	}
	
	@Override
	public boolean contains(String prop) {
		return outputs.containsKey(prop);
	}
	
	@Override
	public Map<LogLevel, Boolean> levelsMap() {
		return levels;
	}
	
	@Override
	public String getLogName() {
		return logName;
	}
	
	@Override
	public Log setOutputFormatter(OutputFormatter formatter) {
		this.formatter = formatter;
		return this;
	}
	
	@Override
	public OutputFormatter getOutputFormatter() {
		return formatter;
	}
	
	@Override
	public Log setLevelEnabled(LogLevel level, boolean status) {
		levels.put(level, status);
		return this;
	}
	
	@Override
	public Log setAllLevelsEnabled(boolean status) {
		for (LogLevel level : LogLevel.values()) {
			levels.put(level, status);
		}
		return this;
	}
	
	@Override
	public Log debug(String obj) {
		return log(LogLevel.DEBUG, obj);
	}
	
	@Override
	public Log debug(String template, Object... args) {
		return log(LogLevel.DEBUG, template, args);
	}
	
	@Override
	public Log debug(Throwable t, boolean stackTrace) {
		return log(LogLevel.DEBUG, t, stackTrace);
	}
	
	@Override
	public Log info(String obj) {
		return log(LogLevel.INFO, obj);
	}
	
	@Override
	public Log info(String template, Object... args) {
		return log(LogLevel.INFO, template, args);
	}
	
	@Override
	public Log info(Throwable t, boolean stackTrace) {
		return log(LogLevel.INFO, t, stackTrace);
	}
	
	@Override
	public Log warn(String obj) {
		return log(LogLevel.WARN, obj);
	}
	
	@Override
	public Log warn(String template, Object... args) {
		return log(LogLevel.WARN, template, args);
	}
	
	@Override
	public Log warn(Throwable t, boolean stackTrace) {
		return log(LogLevel.WARN, t, stackTrace);
	}
	
	@Override
	public Log error(String obj) {
		return log(LogLevel.ERROR, obj);
	}
	
	@Override
	public Log error(String template, Object... args) {
		return log(LogLevel.ERROR, template, args);
	}
	
	@Override
	public Log error(Throwable t, boolean stackTrace) {
		return log(LogLevel.ERROR, t, stackTrace);
	}
	
	@Override
	public Log log(LogLevel level, String message) {
		// Boolean.TRUE.equals treats a missing entry, or a null level (EnumMap.get(null) returns
		// null), as disabled instead of unboxing null.
		if (Boolean.TRUE.equals(levels.get(level))) {
			// The line is formatted once with the current time, so every output receives the
			// identical text.
			String line = getOutputFormatter().format(level, new Date(), getLogName(), message);
			for (LogOutput output : outputs()) {
				output.print(line);
			}
		}
		return this;
	}
	
	@Override
	public Log log(LogLevel level, Throwable throwable, boolean stackTrace) {
		if (!stackTrace) {
			// Without a stack trace, the line is the throwable's toString, e.g.
			// "java.lang.IllegalStateException: bad".
			return log(level, throwable.toString());
		}
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		// trim drops the line separator that printStackTrace writes last, so the output's own line
		// ending is not doubled. The whole trace goes out as one multi-line entry.
		return log(level, trace.toString().trim());
	}
	
	@Override
	public Log log(LogLevel level, String template, Object... args) {
		// Interpolation runs before the level check, so the template is filled even when the level
		// is off.
		return log(level, Log.interpolate(template, args));
	}
	
	@Override
	public Log close() {
		for (LogOutput output : outputs()) {
			output.close();
		}
		return this;
	}
	
}
