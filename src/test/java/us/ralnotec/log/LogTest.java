/*
 * Tests SimpleLog against two in-memory sinks with a formatter that prints only the level and the
 * message, so the expected text does not depend on time or name. It also checks the demo's console
 * output, the cached-log lookup, Log.interpolate and PatternFormatter's mark handling.
 */
package us.ralnotec.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.junit.Test;

import us.ralnotec.log.format.PatternFormatter;
import us.ralnotec.log.output.PrintStreamOutput;
import us.ralnotec.log.test.TestFactory;

public class LogTest {

	/** A stream that remembers being closed. */
	static class Sink extends ByteArrayOutputStream {
		boolean closed;

		/**
		 * Only records the close, so the bytes stay readable and a reopened PrintStream can keep
		 * writing to the same sink.
		 */
		@Override
		public void close() {
			closed = true;
		}
	}

	private final Sink first = new Sink();
	private final Sink second = new Sink();
	private final Log log = new SimpleLog("name")
			.put("first", new PrintStreamOutput(() -> new PrintStream(first, true)))
			.put("second", new PrintStreamOutput(() -> new PrintStream(second, true)))
			.setOutputFormatter((level, date, name, message) -> level + " " + message);

	@Test
	public void demoPrintsThroughTheCachedLog() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The demo's log prints to System.out, so the console is captured here and restored in
		// finally even if the demo throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			TestFactory.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String[] lines = bytes.toString().split("\\R");
		assertEquals(2, lines.length);
		assertTrue(lines[0].endsWith(" INFO us.ralnotec.log.test.TestFactory - Some initial message"));
		assertTrue(lines[1].endsWith(" INFO us.ralnotec.log.test.TestFactory - Message logged with similar cached"));
		// Lookup tries "java.lang.String", then "java.lang", then "java", and stops there because
		// "java" has no dot.
		assertNull(LogFactory.getCached(String.class));
	}

	@Test
	public void linesReachEveryOutputAtEnabledLevels() {
		// Trace: "b {} {}" with 1 gives "b 1 {}", leaving the unused placeholder; "c {}" with 2, 3
		// gives "c 2", dropping the extra argument; "hidden" is skipped once WARN is off.
		log.debug("a").info("b {} {}", 1).warn("c {}", 2, 3).setLevelEnabled(LogLevel.WARN, false).warn("hidden").close();
		assertTrue(first.closed && second.closed);
		// After close, "d" goes only to first, whose output opens a new stream on the same sink.
		log.setAllLevelsEnabled(true).remove("second");
		log.error("d");
		assertEquals(String.format("DEBUG a%nINFO b 1 {}%nWARN c 2%nERROR d%n"), first.toString());
		assertEquals(String.format("DEBUG a%nINFO b 1 {}%nWARN c 2%n"), second.toString());
	}

	@Test
	public void throwablesPrintWithOrWithoutTheirStack() {
		Exception e = new IllegalStateException("bad");
		log.info(e, false).error(e, true);
		String[] lines = first.toString().split("\\R");
		assertEquals("INFO java.lang.IllegalStateException: bad", lines[0]);
		assertEquals("ERROR java.lang.IllegalStateException: bad", lines[1]);
		// lines[1] is the trace's header line, the same as toString; lines[2] is its first stack
		// frame.
		assertTrue(lines[2].contains("at us.ralnotec.log.LogTest.throwablesPrintWithOrWithoutTheirStack"));
	}

	@Test
	public void interpolateFillsPlaceholdersLeftToRight() {
		assertEquals("{} x", Log.interpolate("{} {}", "{}", "x"));
		assertEquals("a null", Log.interpolate("a {}", (Object) null));
		assertEquals("a {}", Log.interpolate("a {}"));
		assertNull(Log.interpolate(null, 1));
	}

	@Test
	public void patternFillsOnlyItsOwnMarks() {
		String line = new PatternFormatter("[{date}] {Level} {NAME} {other}: {MESSAGE}")
				.format(LogLevel.WARN, new Date(0), "name", "{DATE} $1 \\");
		// Marks match in any case and {other} stays as written. The message's "{DATE}", "$1" and
		// backslash come out literally. Hour and minute depend on the default time zone, so the
		// regex accepts any digits there.
		assertTrue(line.matches("\\[1970-01-01 \\d\\d:\\d\\d:00\\.000\\] WARN name \\{other\\}: \\{DATE\\} \\$1 \\\\"));
	}

}
