/*
 * Holds the settings for the main database, a log database, the MLLP port, outgoing SMTP and
 * incoming POP mail, transport retries, a registry and the pause between messages. An instance is
 * filled either through setters after the no-argument constructor or, in one pass, from servlet
 * init parameters read by the ServletConfig constructor. Text settings are stored exactly as
 * received, so an absent parameter leaves null. Numeric settings and the varying-subject flag
 * start from field defaults, which a missing or unparsable parameter leaves in place.
 */
package gov.nist.hl7.v3.misc;

import javax.servlet.ServletConfig;

public class Configuration {
	
	private String databaseHostname = null;
	private String databaseUsername = null;
	private String databasePassword = null;
	private String databaseName = null;
	
	/**
	 * Off unless the servlet constructor sees a loggingOn value equal to true, ignoring case.
	 */
	private boolean loggingOn = false;
	private String logDatabaseHostname = null;
	private String logDatabaseUsername = null;
	private String logDatabasePassword = null;
	private String logDatabaseName = null;
	
	/**
	 * Kept as text, like every port here; nothing in this class parses or range-checks it.
	 */
	private String mllpPort = null;
	
	private String smtpServer = null;
	private String smtpPort = null;
	private String smtpPopServer = null;
	private String smtpPopPort = null;
	/**
	 * Both secure flags become true only for the text true in any letter case; any other value,
	 * such as yes or 1, gives false.
	 */
	private boolean smtpSecure = false;
	private boolean smtpPopSecure = false;
	private String smtpEmailAddressOutgoing = null;
	private String smtpEmailAddressIncoming = null;
	private String smtpEmailPasswordOutgoing = null;
	private String smtpEmailUsernameIncoming = null;
	private String smtpEmailPasswordIncoming = null;
	private String smtpOutgoingSubjectLine = null;
	/**
	 * Stays false unless a non-blank smtpVaryingSubjectLine equals true ignoring case; the servlet
	 * constructor never sets it back to false.
	 */
	private boolean smtpVaryingSubjectLine = false;
	/**
	 * These three defaults survive whenever the matching init parameter is missing or not an
	 * integer, because the parse failure is caught and only printed.
	 */
	private int smtpMailboxCheckTime = 60000;
	private int transportRetry = 3600000;
	private int transportAttempts = 3;
	
	private String registryHost = null;
	private String registryPort = null;
	private String registryService = null;
	private String registryQueryManagerUrl = null;
	
	/**
	 * Default kept when sleepBetweenMessages is absent, blank or unparsable.
	 */
	private int sleepBetweenMessages = 5000;
	
	/**
	 * Leaves every field at its declared default; callers fill it through the setters.
	 */
	public Configuration() {
	
	}
	
	/**
	 * Reads each setting from the init parameter with the same name as its field, in the same
	 * order the fields are declared.
	 */
	public Configuration(ServletConfig servletConfig) {
		
		setDatabaseHostname(servletConfig.getInitParameter("databaseHostname"));
		setDatabaseUsername(servletConfig.getInitParameter("databaseUsername"));
		setDatabasePassword(servletConfig.getInitParameter("databasePassword"));
		setDatabaseName(servletConfig.getInitParameter("databaseName"));
		
		// getInitParameter returns null for an absent name, so loggingOn, smtpPopSecure and
		// smtpSecure must be configured. Calling equalsIgnoreCase on null throws
		// NullPointerException out of the constructor, unlike the guarded settings further down.
		String loggingOnString = servletConfig.getInitParameter("loggingOn");
		if(loggingOnString.equalsIgnoreCase("true")) {
			setLoggingOn(true);
		} else {
			setLoggingOn(false);
		}
		
		
		// Read whether or not logging is on, so these hold whatever was configured and are null
		// where a parameter is absent.
		setLogDatabaseHostname(servletConfig.getInitParameter("logDatabaseHostname"));
		setLogDatabaseUsername(servletConfig.getInitParameter("logDatabaseUsername"));
		setLogDatabasePassword(servletConfig.getInitParameter("logDatabasePassword"));
		setLogDatabaseName(servletConfig.getInitParameter("logDatabaseName"));
		
		setMllpPort(servletConfig.getInitParameter("mllpPort"));
		
		setSmtpServer(servletConfig.getInitParameter("smtpServer"));
		setSmtpPort(servletConfig.getInitParameter("smtpPort"));
		setSmtpPopServer(servletConfig.getInitParameter("smtpPopServer"));
		setSmtpPopPort(servletConfig.getInitParameter("smtpPopPort"));
		String securePop = servletConfig.getInitParameter("smtpPopSecure");
		if(securePop.equalsIgnoreCase("true")) {
			setSmtpPopSecure(true);
		} else {
			setSmtpPopSecure(false);
		}
		String secureSmtp = servletConfig.getInitParameter("smtpSecure");
		if(secureSmtp.equalsIgnoreCase("true")) {
			setSmtpSecure(true);
		} else {
			setSmtpSecure(false);
		}
		setSmtpEmailAddressOutgoing(servletConfig.getInitParameter("smtpEmailAddressOutgoing"));
		setSmtpEmailAddressIncoming(servletConfig.getInitParameter("smtpEmailAddressIncoming"));
		setSmtpEmailPasswordOutgoing(servletConfig.getInitParameter("smtpEmailPasswordOutgoing"));
		setSmtpEmailUsernameIncoming(servletConfig.getInitParameter("smtpEmailUsernameIncoming"));
		setSmtpEmailPasswordIncoming(servletConfig.getInitParameter("smtpEmailPasswordIncoming"));
		setSmtpOutgoingSubjectLine(servletConfig.getInitParameter("smtpOutgoingSubjectLine"));
		
		// Integer.parseInt throws NumberFormatException for null as well as for bad text, so a
		// missing parameter also lands in this catch. For example, with smtpMailboxCheckTime
		// absent, a stack trace is printed and the value stays 60000.
		try {
			setSmtpMailboxCheckTime(Integer.parseInt(servletConfig.getInitParameter("smtpMailboxCheckTime")));
		} catch(NumberFormatException nfe) {
			nfe.printStackTrace();
		}
		
		String varyingSubjectLine = servletConfig.getInitParameter("smtpVaryingSubjectLine");
		// Missing or blank values skip the check, and a value such as false or no does nothing, so
		// the flag keeps its default of false.
		if(varyingSubjectLine != null && !varyingSubjectLine.trim().equals("")) {
			if(varyingSubjectLine.equalsIgnoreCase("true")) setSmtpVaryingSubjectLine(true);
		}
		
		try {
			setTransportRetry(Integer.parseInt(servletConfig.getInitParameter("transportRetry")));
		} catch(NumberFormatException nfe) {
			nfe.printStackTrace();
		}
		
		// Same pattern as above: a transportAttempts of abc prints a stack trace and keeps 3,
		// while zero or a negative number is stored unchecked.
		try {
			setTransportAttempts(Integer.parseInt(servletConfig.getInitParameter("transportAttempts")));
		} catch(NumberFormatException nfe) {
			nfe.printStackTrace();
		}
		
		setRegistryHost(servletConfig.getInitParameter("registryHost"));
		setRegistryPort(servletConfig.getInitParameter("registryPort"));
		setRegistryService(servletConfig.getInitParameter("registryService"));
		setRegistryQueryManagerUrl(servletConfig.getInitParameter("registryQueryManagerUrl"));
		
		String sleepTime = servletConfig.getInitParameter("sleepBetweenMessages");
		// Unlike the other numeric settings, a null or whitespace-only value is filtered out
		// before parsing, so it prints no stack trace.
		if(sleepTime != null && !sleepTime.trim().equals("")) {
			try {
				// The parameter is fetched again and parsed untrimmed, so padded text such as "
				// 200 " passes the blank check but fails here and keeps 5000.
				setSleepBetweenMessages(Integer.parseInt(servletConfig.getInitParameter("sleepBetweenMessages")));
			} catch(NumberFormatException nfe) {
				nfe.printStackTrace();
			}
		}
	}

	public String getDatabaseHostname() {
		return databaseHostname;
	}

	public void setDatabaseHostname(String databaseHostname) {
		this.databaseHostname = databaseHostname;
	}

	public String getDatabaseUsername() {
		return databaseUsername;
	}

	public void setDatabaseUsername(String databaseUsername) {
		this.databaseUsername = databaseUsername;
	}

	public String getDatabasePassword() {
		return databasePassword;
	}

	public void setDatabasePassword(String databasePassword) {
		this.databasePassword = databasePassword;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getMllpPort() {
		return mllpPort;
	}

	public void setMllpPort(String mllpPort) {
		this.mllpPort = mllpPort;
	}

	public String getSmtpServer() {
		return smtpServer;
	}

	public void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
	}

	public String getSmtpEmailAddressOutgoing() {
		return smtpEmailAddressOutgoing;
	}

	public void setSmtpEmailAddressOutgoing(String smtpEmailAddressOutgoing) {
		this.smtpEmailAddressOutgoing = smtpEmailAddressOutgoing;
	}

	public String getSmtpEmailUsernameIncoming() {
		return smtpEmailUsernameIncoming;
	}

	public void setSmtpEmailUsernameIncoming(String smtpEmailUsernameIncoming) {
		this.smtpEmailUsernameIncoming = smtpEmailUsernameIncoming;
	}

	public String getSmtpOutgoingSubjectLine() {
		return smtpOutgoingSubjectLine;
	}

	public void setSmtpOutgoingSubjectLine(String smtpOutgoingSubjectLine) {
		this.smtpOutgoingSubjectLine = smtpOutgoingSubjectLine;
	}

	public String getSmtpEmailPasswordIncoming() {
		return smtpEmailPasswordIncoming;
	}

	public void setSmtpEmailPasswordIncoming(String smtpEmailPasswordIncoming) {
		this.smtpEmailPasswordIncoming = smtpEmailPasswordIncoming;
	}

	public String getSmtpPopServer() {
		return smtpPopServer;
	}

	public void setSmtpPopServer(String smtpPopServer) {
		this.smtpPopServer = smtpPopServer;
	}

	public String getSmtpPopPort() {
		return smtpPopPort;
	}

	public void setSmtpPopPort(String smtpPopPort) {
		this.smtpPopPort = smtpPopPort;
	}

	public boolean isSmtpPopSecure() {
		return smtpPopSecure;
	}

	public void setSmtpPopSecure(boolean smtpPopSecure) {
		this.smtpPopSecure = smtpPopSecure;
	}

	public int getSmtpMailboxCheckTime() {
		return smtpMailboxCheckTime;
	}

	public void setSmtpMailboxCheckTime(int smtpMailboxCheckTime) {
		this.smtpMailboxCheckTime = smtpMailboxCheckTime;
	}

	public String getLogDatabaseHostname() {
		return logDatabaseHostname;
	}

	public void setLogDatabaseHostname(String logDatabaseHostname) {
		this.logDatabaseHostname = logDatabaseHostname;
	}

	public String getLogDatabaseUsername() {
		return logDatabaseUsername;
	}

	public void setLogDatabaseUsername(String logDatabaseUsername) {
		this.logDatabaseUsername = logDatabaseUsername;
	}

	public String getLogDatabasePassword() {
		return logDatabasePassword;
	}

	public void setLogDatabasePassword(String logDatabasePassword) {
		this.logDatabasePassword = logDatabasePassword;
	}

	public String getLogDatabaseName() {
		return logDatabaseName;
	}

	public void setLogDatabaseName(String logDatabaseName) {
		this.logDatabaseName = logDatabaseName;
	}

	public String getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(String smtpPort) {
		this.smtpPort = smtpPort;
	}

	public boolean isSmtpSecure() {
		return smtpSecure;
	}

	public void setSmtpSecure(boolean smtpSecure) {
		this.smtpSecure = smtpSecure;
	}

	public String getSmtpEmailPasswordOutgoing() {
		return smtpEmailPasswordOutgoing;
	}

	public void setSmtpEmailPasswordOutgoing(String smtpEmailPasswordOutgoing) {
		this.smtpEmailPasswordOutgoing = smtpEmailPasswordOutgoing;
	}

	public String getRegistryHost() {
		return registryHost;
	}

	public void setRegistryHost(String registryHost) {
		this.registryHost = registryHost;
	}

	public String getRegistryPort() {
		return registryPort;
	}

	public void setRegistryPort(String registryPort) {
		this.registryPort = registryPort;
	}

	public String getRegistryService() {
		return registryService;
	}

	public void setRegistryService(String registryService) {
		this.registryService = registryService;
	}

	public String getRegistryQueryManagerUrl() {
		return registryQueryManagerUrl;
	}

	public void setRegistryQueryManagerUrl(String registryQueryManagerUrl) {
		this.registryQueryManagerUrl = registryQueryManagerUrl;
	}

	public boolean isLoggingOn() {
		return loggingOn;
	}

	public void setLoggingOn(boolean loggingOn) {
		this.loggingOn = loggingOn;
	}

	public int getTransportRetry() {
		return transportRetry;
	}

	/**
	 * Accepts any int, including zero or negative; the class applies no bounds to this or to the
	 * other numeric settings.
	 */
	public void setTransportRetry(int transportRetry) {
		this.transportRetry = transportRetry;
	}

	public String getSmtpEmailAddressIncoming() {
		return smtpEmailAddressIncoming;
	}

	public void setSmtpEmailAddressIncoming(String smtpEmailAddressIncoming) {
		this.smtpEmailAddressIncoming = smtpEmailAddressIncoming;
	}

	public int getSleepBetweenMessages() {
		return sleepBetweenMessages;
	}

	public void setSleepBetweenMessages(int sleepBetweenMessages) {
		this.sleepBetweenMessages = sleepBetweenMessages;
	}

	/**
	 * Reports the flag that only the constructor's varying-subject check or this class's setter
	 * can switch on; it is false otherwise.
	 */
	public boolean getSmtpVaryingSubjectLine() {
		return smtpVaryingSubjectLine;
	}

	public void setSmtpVaryingSubjectLine(boolean smtpVaryingSubjectLine) {
		this.smtpVaryingSubjectLine = smtpVaryingSubjectLine;
	}

	public int getTransportAttempts() {
		return transportAttempts;
	}

	public void setTransportAttempts(int transportAttempts) {
		this.transportAttempts = transportAttempts;
	}
	
	
}
