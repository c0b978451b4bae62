package us.ralnotec.log.format;

/**
 * Stores format patterns for conversion pattern.
 *
 */
public enum LogMark {

	MESSAGE("{MESSAGE}"),
	
	DATE("{DATE}"),
	
	LEVEL("{LEVEL}"),
	
	NAME("{NAME}");
	
	
	
	private String mark;
	
	private LogMark(String mark) {
		// Null or blank marks are rejected; since constants are built at class initialization, a
		// bad mark here fails the whole enum's loading.
		if (mark == null || mark.trim().isEmpty()) {
			throw new IllegalArgumentException("Invalid mark: '" + mark + "'");
		}
		this.mark = mark;
	}
	
	/**
	 * Provides access to the mark associated to the constant.
	 * 
	 * @return mark associated to the constant.
	 */
	public String getMark() {
		return mark;
	}
	
	/**
	 * Verify if the received argument matches this mark, ignoring case.
	 * @param arg String to be compared with the mark.
	 * @return {@code true} if the argument matches the mark.
	 */
	public boolean match(String arg) {
		// Case is ignored, so "{message}" matches MESSAGE; a null argument gives false.
		return mark.equalsIgnoreCase(arg);
	}
		
}
