/*
 * Logs a message, caches that log under a package-name key, then logs again through a log fetched
 * by class.
 */
package us.ralnotec.log.test;

import us.ralnotec.log.Log;
import us.ralnotec.log.LogFactory;

public class TestFactory {
	
	public static void main(String[] args) {
		Log log = LogFactory.getSimpleLog(TestFactory.class);
		log.info("Some initial message");
		
		LogFactory.putCached("us.ralnotec.log", log);
		
		// SimpleLogTest shares this package, so its name starts with the cached key.
		log = LogFactory.getCached(SimpleLogTest.class);
		
		log.info("Message logged with similar cached");
	}
	
}
