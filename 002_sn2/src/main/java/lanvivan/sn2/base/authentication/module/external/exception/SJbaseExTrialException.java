package lanvivan.sn2.base.authentication.module.external.exception;

import lanvivan.sn2.com.SJcException;

/**
 * [External Authentication Module] Authentication Failed
 * 
 */
public class SJbaseExTrialException extends SJcException
{
	/** Error occurred in credentials of LDAP server */
	public static final int ERR_LDAP_CRED = 1;
	/** Connection with LDAP server failed. */
	public static final int ERR_LDAP_BIND = 2;
	/** Specified DNS domain can't be found. */
	public static final int ERR_LDAP_DNS = 3;
	/** Failed in verification by server certificate. */
	public static final int ERR_LDAP_CERT = 4;
	/** Searching user for authentication failed. */
	public static final int ERR_LDAP_SEARCHDN = 5;
	/** Error in search base DN. */
	public static final int ERR_LDAP_BASEDN = 6;
	/** Error occurred in credentials of RADIUS server */
	public static final int ERR_RADUS_CRED = 1;
	/** Connection with RADIUS server failed. */
	public static final int ERR_RADUS_BIND = 2;
	/** Error occurred in credentials of KERBEROS server */
	public static final int ERR_KRBRS_CRED = 1;
	/** Connection with DNS domain and KERBEROS server failed. */
	public static final int ERR_KRBRS_BIND = 2;
	/** Specified DNS domain can't be found. */
	public static final int ERR_KRBRS_DNS = 3;
	/** No defined in KRB5.CONF file. */
	public static final int ERR_KRBRS_RELM = 4;
	/** Clock deviation between Client and KERBEROS Server is over than Clock Skew. */
	public static final int ERR_KRBRS_CLOCK = 5;
	/** Other errors. */
	public static final int ERR_EXTL_UNKNOWN = 9999;
	/** ldap */
	public static final String SERVER_TYPE_LDAP = "ldap";
	/** radius */
	public static final String SERVER_TYPE_RADIUS = "radius";
	/** kerberos */
	public static final String SERVER_TYPE_KERBEROS = "kerberos";
	/** ldapgroup */
	public static final String SERVER_TYPE_LDAPGRP = "ldapgroup";
	
	/** Error code */
	private int errcode;
	/** String of authentication server  */
	private String ServerType = null; 

	/**
	 * Set authentication server.<br>
	 * <ul>
	 * <li>ldap</li>
	 * <li>radius</li>
	 * <li>kerberos</li>
	 * </ul>
	 *
	 * @param strServerType :Authentication type.
	 */
	public void setServerType(String strServerType)
	{
		// The value is stored as given. getConfiguration compares the server type
		// case-insensitively against SERVER_TYPE_* constants.
		this.ServerType = strServerType;
	}

	/**
	 * Get authentication server strings.<br>
	 * <ul>
	 * <li>ldap</li>
	 * <li>radius</li>
	 * <li>kerberos</li>
	 * <li>null = none</li>
	 * </ul>
	 * @return :Authentication server strings.
	 */
	public String getServerType()
	{
		// This returns null when setServerType was never called.
		return ( ServerType );
	}
	/**
	 * Set the error codes for common exceptions.
	 * 
	 * @param errcode
	 *            : Error codes.
	 */
	public void setErrCode( int errcode ) {
		// The LDAP, RADIUS and Kerberos codes share the values 1 to 5, so read a code together
		// with getServerType.
		this.errcode = errcode;
	}
	
	/**
	 * Get the error codes for common exceptions.
	 * 
	 * @return : Error codes.
	 */
	public int getErrCode() {
		return this.errcode;
	}
}
