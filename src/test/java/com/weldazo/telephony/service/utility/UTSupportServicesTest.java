/*
 * Checks UTSupportServices and ScreenResourceManager without a terminal. The supported service
 * classes must come back as four TELClassX entries in a fixed order. A screen with no file must
 * throw FileNotFoundException, and an unknown label on an existing screen must throw
 * MissingResourceException from the map's get.
 */
package com.weldazo.telephony.service.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import org.junit.Test;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.TELClassX;

public class UTSupportServicesTest {

	@Test
	public void readsTheServiceClassesFromTheScreenFile() {
		List services = UTSupportServices.getUTSupportedServices();

		assertEquals(4, services.size());
		// Each row pairs the expected class code with its name, and row i checks list entry i.
		String[][] expected = { { "1", "Voice" }, { "2", "Data" },
				{ "4", "Fax" }, { "8", "SMS" } };
		for (int i = 0; i < expected.length; i++) {
			TELClassX classX = (TELClassX) services.get(i);
			assertEquals(expected[i][0], classX.getClassX());
			assertEquals(expected[i][1], classX.getClassXName());
		}
	}

	@Test
	public void aMissingScreenOrLabelGivesTheExceptionsTheCallersCatch()
			throws Exception {
		try {
			ScreenResourceManager.getScreenElements("noSuchScreen");
			fail("a screen without a file was read");
		} catch (FileNotFoundException e) {
			// what the screens catch
		}
		Map labels = ScreenResourceManager.getScreenElements("callWait");
		try {
			// The returned Map throws on an unknown key rather than returning null.
			labels.get("noSuchLabel");
			fail("a missing label was read");
		} catch (MissingResourceException e) {
			// what the screens catch
		}
	}
}
