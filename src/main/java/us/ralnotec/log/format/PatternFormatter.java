package us.ralnotec.log.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.ralnotec.log.LogLevel;

/**
 * An {@link OutputFormatter} built on a conversion pattern: each {@link LogMark} in the pattern, in
 * any case, is filled with its value and any other text stays as written.
 */
public class PatternFormatter implements OutputFormatter {

	/**
	 * The pattern of a new {@link us.ralnotec.log.SimpleLog}.
	 */
	public static final String DEFAULT_PATTERN = "{DATE} {LEVEL} {NAME} - {MESSAGE}";
	
	/**
	 * The {@link SimpleDateFormat} pattern that fills {@link LogMark#DATE}.
	 */
	public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
	
	private static final Pattern MARK = Pattern.compile("\\{[^{}]*\\}");
	
	private final String pattern;
	
	/**
	 * Creates a formatter on the received conversion pattern.
	 * 
	 * @param pattern Conversion pattern, such as {@link #DEFAULT_PATTERN}.
	 */
	public PatternFormatter(String pattern) {
		this.pattern = pattern;
	}
	
	@Override
	public String format(LogLevel level, Date date, String logName, String message) {
		Matcher matcher = MARK.matcher(pattern);
		StringBuffer out = new StringBuffer();
		while (matcher.find()) {
			String value = matcher.group();
			if (LogMark.DATE.match(value)) {
				value = new SimpleDateFormat(DATE_PATTERN).format(date);
			} else if (LogMark.LEVEL.match(value)) {
				value = String.valueOf(level);
			} else if (LogMark.NAME.match(value)) {
				value = logName;
			} else if (LogMark.MESSAGE.match(value)) {
				value = message;
			}
			matcher.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(value)));
		}
		return matcher.appendTail(out).toString();
	}
	
}
