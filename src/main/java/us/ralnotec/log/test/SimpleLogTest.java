package us.ralnotec.log.test;

/**
 * A class of the demo's package that {@link TestFactory} uses only as a key to look up a cached log.
 */
public class SimpleLogTest {

}
