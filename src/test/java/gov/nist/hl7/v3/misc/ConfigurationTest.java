/*
 * Tests Configuration by building it from an in-memory map of init parameters, served through an
 * anonymous ServletConfig, and then checking its getters. The read helper seeds the flags
 * loggingOn, smtpPopSecure and smtpSecure with "false" so that tests can leave them out, and later
 * pairs overwrite those seeds. The tests fix the parsing rules. String settings come back
 * unchanged. Those three flags throw NullPointerException when absent and are true only for "true"
 * in any letter case. Numeric settings keep their defaults when absent or not a plain int.
 */
package gov.nist.hl7.v3.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.Test;

public class ConfigurationTest {

	/**
	 * Reads a Configuration from the given init parameters, as a servlet container hands them in.
	 * The three required flags are given as "false" unless the pairs name them.
	 */
	private static Configuration read(String... namesAndValues) {
		// Declared final so that the anonymous ServletConfig can capture it.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("loggingOn", "false");
		params.put("smtpPopSecure", "false");
		params.put("smtpSecure", "false");
		// Arguments are taken in name, value pairs, and an odd count throws
		// ArrayIndexOutOfBoundsException on the last name. A null value is stored as a null
		// mapping. For example, read("loggingOn", null) replaces the seeded "false", so
		// getInitParameter returns null while the name still appears among the names.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			params.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return new Configuration(new ServletConfig() {
			public String getServletName() {
				return "test";
			}

			public ServletContext getServletContext() {
				return null;
			}

			public String getInitParameter(String name) {
				// HashMap.get returns null for names never put, matching a container's answer for
				// an undeclared parameter.
				return params.get(name);
			}

			public Enumeration<String> getInitParameterNames() {
				return Collections.enumeration(params.keySet());
			}
		});
	}

	@Test
	public void readsEverySettingFromInitParameters() {
		// Every setting gets a distinct value, so a getter that reads the wrong parameter fails
		// its assertion. The three flags are set to "true" to overturn the seeded "false".
		Configuration c = read("databaseHostname", "db.local", "databaseUsername", "dbuser",
				"databasePassword", "dbpass", "databaseName", "hl7", "loggingOn", "true",
				"logDatabaseHostname", "log.local", "logDatabaseUsername", "loguser",
				"logDatabasePassword", "logpass", "logDatabaseName", "hl7log", "mllpPort", "2575",
				"smtpServer", "smtp.local", "smtpPort", "25", "smtpPopServer", "pop.local",
				"smtpPopPort", "110", "smtpPopSecure", "true", "smtpSecure", "true",
				"smtpEmailAddressOutgoing", "out@local", "smtpEmailAddressIncoming", "in@local",
				"smtpEmailPasswordOutgoing", "outpass", "smtpEmailUsernameIncoming", "inuser",
				"smtpEmailPasswordIncoming", "inpass", "smtpOutgoingSubjectLine", "HL7 message",
				"smtpMailboxCheckTime", "1000", "smtpVaryingSubjectLine", "true",
				"transportRetry", "2000", "transportAttempts", "7", "registryHost", "reg.local",
				"registryPort", "8080", "registryService", "registry",
				"registryQueryManagerUrl", "http://reg.local:8080/query",
				"sleepBetweenMessages", "250");

		assertEquals("db.local", c.getDatabaseHostname());
		assertEquals("dbuser", c.getDatabaseUsername());
		assertEquals("dbpass", c.getDatabasePassword());
		assertEquals("hl7", c.getDatabaseName());
		assertTrue(c.isLoggingOn());
		assertEquals("log.local", c.getLogDatabaseHostname());
		assertEquals("loguser", c.getLogDatabaseUsername());
		assertEquals("logpass", c.getLogDatabasePassword());
		assertEquals("hl7log", c.getLogDatabaseName());
		// Ports come back as strings. The mailbox check time, transport retry, attempts and sleep
		// come back as ints.
		assertEquals("2575", c.getMllpPort());
		assertEquals("smtp.local", c.getSmtpServer());
		assertEquals("25", c.getSmtpPort());
		assertEquals("pop.local", c.getSmtpPopServer());
		assertEquals("110", c.getSmtpPopPort());
		assertTrue(c.isSmtpPopSecure());
		assertTrue(c.isSmtpSecure());
		assertEquals("out@local", c.getSmtpEmailAddressOutgoing());
		assertEquals("in@local", c.getSmtpEmailAddressIncoming());
		assertEquals("outpass", c.getSmtpEmailPasswordOutgoing());
		assertEquals("inuser", c.getSmtpEmailUsernameIncoming());
		assertEquals("inpass", c.getSmtpEmailPasswordIncoming());
		assertEquals("HL7 message", c.getSmtpOutgoingSubjectLine());
		assertEquals(1000, c.getSmtpMailboxCheckTime());
		assertTrue(c.getSmtpVaryingSubjectLine());
		assertEquals(2000, c.getTransportRetry());
		assertEquals(7, c.getTransportAttempts());
		assertEquals("reg.local", c.getRegistryHost());
		assertEquals("8080", c.getRegistryPort());
		assertEquals("registry", c.getRegistryService());
		assertEquals("http://reg.local:8080/query", c.getRegistryQueryManagerUrl());
		assertEquals(250, c.getSleepBetweenMessages());
	}

	@Test
	public void requiredFlagsFailWhenAbsentAndAreTrueOnlyForTrueInAnyCase() {
		// Each flag in turn is mapped to null, and building the Configuration must then throw
		// NullPointerException.
		for (String flag : new String[] {"loggingOn", "smtpPopSecure", "smtpSecure"}) {
			try {
				read(flag, null);
				fail(flag + " absent should throw NullPointerException");
			} catch (NullPointerException expected) {
			}
		}
		Configuration upper = read("loggingOn", "TRUE", "smtpPopSecure", "True", "smtpSecure", "tRuE");
		assertTrue(upper.isLoggingOn());
		assertTrue(upper.isSmtpPopSecure());
		assertTrue(upper.isSmtpSecure());
		// "yes", " true" with a leading space, and "1" all give false, so values are neither
		// trimmed nor read as numbers.
		Configuration other = read("loggingOn", "yes", "smtpPopSecure", " true", "smtpSecure", "1");
		assertFalse(other.isLoggingOn());
		assertFalse(other.isSmtpPopSecure());
		assertFalse(other.isSmtpSecure());
	}

	@Test
	public void numbersKeepDefaultsWhenAbsentOrNotAnInt() {
		// With nothing given, the defaults are 60000, 3600000 and 3.
		Configuration absent = read();
		assertEquals(60000, absent.getSmtpMailboxCheckTime());
		assertEquals(3600000, absent.getTransportRetry());
		assertEquals(3, absent.getTransportAttempts());
		// " 60000" with a leading space is rejected just like "soon" and "3.5", so each setting
		// keeps its default.
		Configuration wrong = read("smtpMailboxCheckTime", " 60000", "transportRetry", "soon",
				"transportAttempts", "3.5");
		assertEquals(60000, wrong.getSmtpMailboxCheckTime());
		assertEquals(3600000, wrong.getTransportRetry());
		assertEquals(3, wrong.getTransportAttempts());
	}

	@Test
	public void smtpVaryingSubjectLineIsOptionalAndTrueOnlyForTrue() {
		// Unlike the three seeded flags, smtpVaryingSubjectLine may be absent, which gives false.
		// Blank and padded values also give false, while "TRUE" gives true: letter case is ignored
		// but spaces are not.
		assertFalse(read().getSmtpVaryingSubjectLine());
		for (String value : new String[] {"", "  ", " true ", "yes"}) {
			assertFalse(value, read("smtpVaryingSubjectLine", value).getSmtpVaryingSubjectLine());
		}
		assertTrue(read("smtpVaryingSubjectLine", "TRUE").getSmtpVaryingSubjectLine());
	}

	@Test
	public void sleepBetweenMessagesKeeps5000WhenAbsentBlankOrNotAnInt() {
		// The default is 5000, and blank, unit-suffixed or space-padded values fall back to it.
		// The first assertEquals argument names the value when a check fails.
		assertEquals(5000, read().getSleepBetweenMessages());
		for (String value : new String[] {"  ", "5s", " 5000"}) {
			assertEquals(value, 5000, read("sleepBetweenMessages", value).getSleepBetweenMessages());
		}
	}
}
