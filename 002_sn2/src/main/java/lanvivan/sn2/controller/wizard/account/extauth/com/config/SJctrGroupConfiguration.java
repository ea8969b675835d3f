/*
 * Serializable parent of the LDAP group setting holder, which overrides makeBaseConfig to return
 * an SJbaseGroupConfiguration.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.config;

import java.io.Serializable;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;

public class SJctrGroupConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starting value for the subclass string fields.
	 */
	public static final String INIT_STRING = "";

	public SJbaseGroupConfiguration makeBaseConfig() {
		// Not Implement
		return null;
	}
}
