/*
 * Holds RADIUS server settings as public fields for the account wizard and converts them to and
 * from SJbaseRadiusConfiguration. The constructor calls update, which copies all eight fields.
 * makeBaseConfig builds a new SJbaseRadiusConfiguration from the current values.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.config;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;

public class SJctrRadiusConfiguration extends SJctrConfiguration {

	// [ [ Member ] ]
	public String					serverName = INIT_STRING;
	public String					protocol = INIT_STRING;
	public String					host = INIT_STRING;
	public int						port;
	public int						retryTimes;
	public int						timeout;
	/**
	 * Before update runs these are an empty array and an empty HashMap, so a null config leaves
	 * them non-null.
	 */
	public byte[]					secret = new byte[0];
	public Map<String, String>		attributes = new HashMap<String, String>();

	// [ [ Constructor ] ]
	public SJctrRadiusConfiguration(SJbaseRadiusConfiguration config) {
		if (config != null) {
			update(config);
		}
	}

	// [ [ Method ] ]
	public void update(SJbaseRadiusConfiguration config) {

		this.serverName	= config.getSearverName();
		this.protocol	= config.getProtocol();
		this.host		= config.getHost();
		this.port		= config.getPort();
		this.retryTimes	= config.getRetryTimes();
		this.timeout	= config.getTimeout();
		// secret and attributes take the objects the getters return, and makeBaseConfig hands
		// those same references to the setters; nothing here copies them.
		this.secret		= config.getSecret();
		this.attributes	= config.getAttributes();
	}

	public SJbaseConfiguration makeBaseConfig(){
		SJbaseRadiusConfiguration ret = new SJbaseRadiusConfiguration();
		ret.setServerName(this.serverName);
		ret.setProtocol(this.protocol);
		ret.setHost(this.host);
		ret.setPort(this.port);
		ret.setRetryTimes(this.retryTimes);
		ret.setTimeout(this.timeout);
		ret.setSecret(this.secret);
		ret.setAttributes(this.attributes);
		return ret;
	}
}
