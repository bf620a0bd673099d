/*
 * Checks StringTable.lookupValue, which returns the second column of the stringTable row whose
 * first column ends the key, in upper or lower case, and otherwise the same value it gives for
 * "noseparator".
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class StringTableTest {
	private static final String DEFAULT = StringTable.lookupValue("noseparator");

	@Test
	public void looksUpTheTypeByTheKeysSuffixInAnyCase() {
		String[] entry = StringTable.stringTable[1];
		assertNotEquals(DEFAULT, entry[1]);
		assertEquals(entry[1], StringTable.lookupValue("file" + entry[0]));
		assertEquals(entry[1], StringTable.lookupValue("FILE" + entry[0].toUpperCase()));
	}

	@Test
	public void unknownOrEmptySuffixGivesTheDefault() {
		// The first character of row 1's suffix keeps the key shaped like a real one while
		// matching no row; the key with nothing after it must not match either.
		String separator = StringTable.stringTable[1][0].substring(0, 1);
		assertEquals(DEFAULT, StringTable.lookupValue("file" + separator + "zzzz"));
		assertEquals(DEFAULT, StringTable.lookupValue("file" + separator));
	}
}
