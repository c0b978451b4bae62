package us.ralnotec.log.output;

/**
 * An output that a {@link us.ralnotec.log.Log} prints its formatted lines to.
 */
public interface LogOutput {

	/**
	 * Prints one formatted log line.
	 * 
	 * @param line The formatted line.
	 */
	public void print(String line);
	
	/**
	 * Closes this output.
	 */
	public void close();
	
}
