/*
 * Supplies a new or shared PrintStream on each call to create.
 */
package us.ralnotec.log.output;

import java.io.PrintStream;

/**
 * Creates PrintStream instances.
 */
@FunctionalInterface
public interface PrintStreamFactory {

	public PrintStream create();
	
}
