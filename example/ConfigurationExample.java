/*
 * Loads init parameters from the properties file named by the first argument and serves them to
 * Configuration through an anonymous ServletConfig, just as a servlet container would. It then
 * prints each setting the Configuration exposes. The Properties object is shared by the loader and
 * the anonymous class, so it is fully loaded before the ServletConfig is handed to Configuration.
 */
import gov.nist.hl7.v3.misc.Configuration;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * Reads a Configuration from a properties file of init parameters, as a servlet container would
 * hand them in, and prints every setting it then holds, one name=value a line.
 */
public class ConfigurationExample {

	public static void main(String[] args) throws Exception {
		// Declared final so that the anonymous ServletConfig below can capture it.
		final Properties params = new Properties();
		// args[0] must name a readable file. With no argument this throws
		// ArrayIndexOutOfBoundsException, and with a missing file it throws FileNotFoundException;
		// either one leaves main. The try-with-resources block closes the stream even when load
		// fails.
		try (InputStream in = new FileInputStream(args[0])) {
			params.load(in);
		}
		Configuration c = new Configuration(new ServletConfig() {
			public String getServletName() {
				return "example";
			}

			// There is no ServletContext outside a container, so null is returned.
			public ServletContext getServletContext() {
				return null;
			}

			// A name absent from the file yields null, as a container gives for an undeclared init
			// parameter.
			public String getInitParameter(String name) {
				return params.getProperty(name);
			}

			public Enumeration<String> getInitParameterNames() {
				// stringPropertyNames lists only the entries whose key and value are both Strings,
				// which is all that Properties.load produces.
				return Collections.enumeration(params.stringPropertyNames());
			}
		});
		// Every line has the form name=value, and boolean and int results are turned into text by
		// string concatenation.
		System.out.println("databaseHostname=" + c.getDatabaseHostname());
		System.out.println("databaseUsername=" + c.getDatabaseUsername());
		System.out.println("databasePassword=" + c.getDatabasePassword());
		System.out.println("databaseName=" + c.getDatabaseName());
		System.out.println("loggingOn=" + c.isLoggingOn());
		System.out.println("logDatabaseHostname=" + c.getLogDatabaseHostname());
		System.out.println("logDatabaseUsername=" + c.getLogDatabaseUsername());
		System.out.println("logDatabasePassword=" + c.getLogDatabasePassword());
		System.out.println("logDatabaseName=" + c.getLogDatabaseName());
		System.out.println("mllpPort=" + c.getMllpPort());
		System.out.println("smtpServer=" + c.getSmtpServer());
		System.out.println("smtpPort=" + c.getSmtpPort());
		System.out.println("smtpPopServer=" + c.getSmtpPopServer());
		System.out.println("smtpPopPort=" + c.getSmtpPopPort());
		System.out.println("smtpPopSecure=" + c.isSmtpPopSecure());
		System.out.println("smtpSecure=" + c.isSmtpSecure());
		System.out.println("smtpEmailAddressOutgoing=" + c.getSmtpEmailAddressOutgoing());
		System.out.println("smtpEmailAddressIncoming=" + c.getSmtpEmailAddressIncoming());
		System.out.println("smtpEmailPasswordOutgoing=" + c.getSmtpEmailPasswordOutgoing());
		System.out.println("smtpEmailUsernameIncoming=" + c.getSmtpEmailUsernameIncoming());
		System.out.println("smtpEmailPasswordIncoming=" + c.getSmtpEmailPasswordIncoming());
		System.out.println("smtpOutgoingSubjectLine=" + c.getSmtpOutgoingSubjectLine());
		System.out.println("smtpVaryingSubjectLine=" + c.getSmtpVaryingSubjectLine());
		System.out.println("smtpMailboxCheckTime=" + c.getSmtpMailboxCheckTime());
		System.out.println("transportRetry=" + c.getTransportRetry());
		System.out.println("transportAttempts=" + c.getTransportAttempts());
		System.out.println("registryHost=" + c.getRegistryHost());
		System.out.println("registryPort=" + c.getRegistryPort());
		System.out.println("registryService=" + c.getRegistryService());
		System.out.println("registryQueryManagerUrl=" + c.getRegistryQueryManagerUrl());
		System.out.println("sleepBetweenMessages=" + c.getSleepBetweenMessages());
	}
}
