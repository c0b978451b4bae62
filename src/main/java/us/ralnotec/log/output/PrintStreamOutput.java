package us.ralnotec.log.output;

import java.io.PrintStream;

/**
 * A {@link LogOutput} that prints each line to a stream supplied by a {@link PrintStreamFactory}.
 * 
 * The stream is asked for when a line is first printed, and again after this output is closed.
 */
public class PrintStreamOutput implements LogOutput {

	private final PrintStreamFactory factory;
	
	private PrintStream stream;
	
	/**
	 * Creates an output on the streams of the received factory.
	 * 
	 * @param factory Supplies the stream, such as {@code () -> System.out}.
	 */
	public PrintStreamOutput(PrintStreamFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public void print(String line) {
		if (stream == null) {
			stream = factory.create();
		}
		stream.println(line);
	}
	
	@Override
	public void close() {
		if (stream != null) {
			stream.close();
			stream = null;
		}
	}
	
}
