package lanvivan.sn2.kms.kmip.client.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.common.SJkmsConst;
import lanvivan.sn2.kms.kmip.client.exception.KMSConfigException;
import lanvivan.sn2.kms.kmip.client.exception.ReadPropertyFileException;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * Makes the KMS connection settings from the KMS definition (the properties SJkmsConfigUty
 * writes):
 * <pre>
 * kms.server.enabled, kms.server.type, kms.server.name = PrimaryServer,SecondaryServer
 * kms.regularbackup.enabled / schedule / userid / passwd
 * kms.kmip.&lt;name&gt;.hostenabled / host / hosttype / version / port / authentication
 * kms.kmip.&lt;name&gt;.retry.times / retry.interval / timeout
 * </pre>
 * One KmsConfiguration is made per server name, in the order of kms.server.name. A server whose
 * values cannot be read (a number that is not one, no host while enabled) gets the error code
 * KmsConfiguration.CONF_ERR.
 */
public class KmsConfigurationFactory {

	private static final String module = "KmsConfigurationFactory";

	public static final String KEY_ENABLED = "kms.server.enabled";
	public static final String KEY_TYPE = "kms.server.type";
	public static final String KEY_NAME = "kms.server.name";
	public static final String KEY_REGULARBACKUP_ENABLED = "kms.regularbackup.enabled";
	public static final String KEY_REGULARBACKUP_SCHEDULE = "kms.regularbackup.schedule";
	public static final String KEY_REGULARBACKUP_USERID = "kms.regularbackup.userid";
	public static final String KEY_REGULARBACKUP_PASSWD = "kms.regularbackup.passwd";
	public static final String KEY_BASE = "kms.kmip.";

	private KmsConfigurationFactory() {
	}

	/**
	 * Makes one configuration per server of the definition.
	 * @param properties KMS definition
	 * @return the configurations (empty when no server is named)
	 * @throws ReadPropertyFileException when there is no definition
	 * @throws KMSConfigException when the definition is not of the KMIP type
	 */
	public static KmsConfiguration[] getConfigrations(Properties properties)
			throws ReadPropertyFileException, KMSConfigException {
		final String method = "getConfigrations";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		if (properties == null) {
			STD_LOGGER.info(module, method, " - check properties", " - null");
			throw new ReadPropertyFileException();
		}
		String type = properties.getProperty(KEY_TYPE);
		// A missing type is accepted and treated as KMIP; only a different value is refused.
		if (type != null && !SJkmsConst.SERVER_TYPE_KMIP.equals(type)) {
			STD_LOGGER.info(module, method, " - check server type", " - " + type);
			throw new KMSConfigException();
		}
		// Boolean.parseBoolean gives true only for "true" in any case, so a missing or misspelled
		// value means disabled.
		boolean serverEnabled = Boolean.parseBoolean(properties.getProperty(KEY_ENABLED, "false"));

		List<KmsConfiguration> list = new ArrayList<KmsConfiguration>();
		String names = properties.getProperty(KEY_NAME, "");
		// Names are split on commas and trimmed, and empty entries are skipped, so "A,,B " gives A
		// and B. A name listed twice gives two configurations.
		for (String rawName : names.split(",")) {
			String name = rawName.trim();
			if (name.length() == 0) {
				continue;
			}
			KmsConfiguration conf = new KmsConfiguration();
			conf.setServerName(name);
			conf.setServerType(SJkmsConst.SERVER_TYPE_KMIP);
			// The regular backup settings are global and are copied into every server's
			// configuration.
			conf.setRegularbackupEnabled(Boolean.parseBoolean(properties.getProperty(KEY_REGULARBACKUP_ENABLED, "false")));
			conf.setRegularbackupSchedule(properties.getProperty(KEY_REGULARBACKUP_SCHEDULE, ""));
			conf.setRegularbackupUserid(properties.getProperty(KEY_REGULARBACKUP_USERID, ""));
			conf.setRegularbackupPasswd(properties.getProperty(KEY_REGULARBACKUP_PASSWD, ""));

			String base = KEY_BASE + name + ".";
			// A server is enabled only when both the global flag and its own hostenabled are true.
			conf.setEnabled(serverEnabled && Boolean.parseBoolean(properties.getProperty(base + "hostenabled", "false")));
			conf.setHost(properties.getProperty(base + "host", ""));
			conf.setHosttype(properties.getProperty(base + "hosttype", SJkmsConst.HOST_TYPE_ID));
			conf.setVersion(properties.getProperty(base + "version", SJkmsConst.SERVER_KMIP_V1_0));
			conf.setAuth(Boolean.parseBoolean(properties.getProperty(base + "authentication", "false")));
			try {
				// The port has no default, so a missing port fails the parse and marks the server
				// CONF_ERR even when it is disabled. A failed parse skips the settings after it in
				// this block.
				conf.setPort(Integer.parseInt(properties.getProperty(base + "port", "").trim()));
				conf.setRetryTimes(Integer.parseInt(properties.getProperty(base + "retry.times", "0").trim()));
				conf.setRetryInterval(Integer.parseInt(properties.getProperty(base + "retry.interval", "0").trim()));
				conf.setTimeout(Integer.parseInt(properties.getProperty(base + "timeout", "0").trim()));
				// An empty host is an error only for an enabled server.
				if (conf.getEnabled() && conf.getHost().length() == 0) {
					STD_LOGGER.info(module, method, " - check host", " - empty:" + name);
					conf.setConfigErrCode(KmsConfiguration.CONF_ERR);
				}
			} catch (NumberFormatException e) {
				STD_LOGGER.info(module, method, " - check number", " - invalid:" + name);
				conf.setConfigErrCode(KmsConfiguration.CONF_ERR);
			}
			// A server marked with an error code is still added to the result.
			list.add(conf);
		}
		return list.toArray(new KmsConfiguration[list.size()]);
	}

	/**
	 * @param confAry configurations
	 * @return their server names, in order
	 */
	public static List<String> getServerNames(KmsConfiguration[] confAry) {
		List<String> names = new ArrayList<String>();
		if (confAry != null) {
			for (KmsConfiguration conf : confAry) {
				names.add(conf.getServerName());
			}
		}
		return names;
	}
}
