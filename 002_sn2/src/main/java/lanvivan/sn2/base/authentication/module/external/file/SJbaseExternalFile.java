package lanvivan.sn2.base.authentication.module.external.file;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExTrialException;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfigurationFactory;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.tools.SetExAuthKeyStoreUty;

/**
 * [External authentication module] File operation for configurations of external authentication
 * 
 */
public class SJbaseExternalFile 
{
	private static final String LOG_FUNCTION = "SJbaseExternalFile";
	private static final String LOG_TITLE = "SJbaseExternalFile";
	
	/** SJcLoggerInterface class */
	private static SJcLoggerInterface logger
				= SJcLogUty.getLogger();
	/** The object of properties class.*/
	private Properties properties = null;
	/** Configuration name of server.*/
	private static String[] confname = { "PrimaryServer", "SecondaryServer" };
	
	/**
	 * The constructor.
	 */
	public SJbaseExternalFile()
	{
		// The constructor never throws. If loading fails, properties stays null and every reader
		// returns "Nothing" or null.
		String LOG_SUBTITLE = LOG_FUNCTION;
		try 
		{
			// Get the properties file.
			this.properties 
					= SJbaseExternalFileCom.loadProperties();
		} 
		catch (Exception ex) 
		{
			logger.warn( LOG_TITLE,LOG_FUNCTION,LOG_SUBTITLE,
					"loadProperties failed." );
		}
	}

	/**
	 * Get authentication server type.
	 * 
	 * @return Authentication server type
	 */
	public String getType() 
	{
		// "Nothing" is returned only when no properties were loaded. A loaded file without
		// auth.server.type gives null.
		String ret = "Nothing";

		try 
		{
			if ( this.properties == null )
			{
				return ret;	
			}
		
			// Get authentication server type.
			ret = this.properties.getProperty( "auth.server.type" );
		}
		catch (Exception ex) 
		{
			// If error occurred, just return ret.
		}
		
		return ret;
	}
	
	/**
	 * Get connection parameter for an authentication server such as LDAP, and RADIUS server.<br>
	 * Do not get group authentication information from servers.<br>
	 * 	<strong>*Definition of keys of the map object, e.g. confname</strong><br>
	 *	PrimaryServer			: Primary server<br>
	 *	SecondaryServer			: Secondary server<br>
	 * 
	 * @param type : Authentication server type(ldap/radius/kerberos).
	 * @return Connection parameter for an authentication server, map object configured by keys.
	 */
	public HashMap<String, SJbaseConfiguration> getConfiguration( String type ) 
	{
		String LOG_SUBTITLE = "getConfiguration";
		SJbaseConfigurationFactory ConfFact = null;
		SJbaseConfiguration[] ConfAry = null;
		HashMap<String,SJbaseConfiguration> ret = null;

		try 
		{
			String authServerType = this.getType();

			// The type was read before this null check, but getType handles null properties, so
			// the order is harmless.
			if ( this.properties == null )
			{
				return null;
			}

			if (SJbaseExternalFileCom.chkServerType( type ) == false)
			{
				throw new SJcException();
			}
			
			// The match is case-sensitive, while the factory choice below ignores case. A type
			// that differs only in case returns null here.
			if (type.equals(authServerType) == false)
			{
				return null;
			}
			
			// Generate Configuration Factory class.
			if ( authServerType.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_LDAP ) ) 
			{
				// For LDAP
				ConfFact = new SJbaseLdapConfigurationFactory( this.properties );
			}
			else if ( authServerType.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_RADIUS ) ) 
			{
				// For RADIUS
				ConfFact = new SJbaseRadiusConfigurationFactory( this.properties );
			}
			else if ( authServerType.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_KERBEROS ) ) 
			{
				// For KERBEROS
				ConfFact = new SJbaseKerberosConfigurationFactory( this.properties );
			}
			
			// Get Configuration class.
			ConfAry = ConfFact.getConfigurations();
			// Each factory must return at least one configuration. An empty result is treated as a
			// failure and logged.
			if ( ConfAry == null || ConfAry.length <= 0 )
			{
				// If there is no data, fail.
				throw new SJcException();
			}
	
			// Generate the map object with keys to relate with configurations.
			ret = new HashMap<String,SJbaseConfiguration>();
			// Extra configurations beyond confname.length are ignored. With one configuration,
			// only PrimaryServer is filled.
			for( int i = 0; i < confname.length; i++ )
			{
				// Add map object.
				if (i < ConfAry.length)
				{
					if (ConfAry[i] == null)
					{
						throw new SJcException();
					}
					else
					{
						// Any nonzero server error code rejects the whole map, including the
						// primary server.
						if (ConfAry[i].getServerErrCode() != 0)
						{
							throw new SJcException();
						}
						else
						{
							ret.put( confname[i], ConfAry[i] );
						}
					}
				}
			}
		}
		catch ( Exception ex )
		{
			// Every failure, including a bad type, comes back as null rather than an exception.
			logger.error( LOG_TITLE,LOG_FUNCTION,LOG_SUBTITLE,"failed",ex );
			ret = null;
		}

		return ret;
	}

	/**
	 * Get connection parameter for an external authentication server such as LDAP and 
	 * RADIUS server and group authentication parameter.<br>
	 * <strong>*Definition of keys of the map object, e.g. confname</strong><br>
	 *	PrimaryServer			: Primary server<br>
	 *	SecondaryServer			: Secondary server<br>
	 * 
	 * @param type : Authentication server type(ldap/radius/kerberos).
	 * @return Connection parameter for an external authentication server and group server, map object configured by keys.
	 */
	public HashMap<String, SJbaseGroupConfiguration> getGroupConfiguration( String type ) 
	{
		String LOG_SUBTITLE = "getGroupConfiguration";
		HashMap ret = null;

		try 
		{
			if ( this.properties == null )
			{
				return null;
			}
			
			// The account info has a null account, because only configuration is read here and no
			// user is authenticated.
			SJbaseExternalAccountInfo account = new SJbaseExternalAccountInfo(null);
			SJbaseParamater paramater = new SJbaseParamater(account);
			paramater.setProperties(this.properties);
			paramater.setAuthServerType(type);
			
			// Get authentication server type configuration.
			HashMap conf = this.getConfiguration( type );
			// A null or empty map means the main configuration failed or the type does not match
			// the file, so there are no group settings.
			if ( conf == null || conf.size() <= 0 )
			{
				// If there is not data, return NULL.
				return null;
			}
			
			ret = new HashMap<String,SJbaseGroupConfiguration>();
			// Get authentication server type and group configuration.
			for( int i = 0;i < confname.length; i++ )
			{
				// Servers are handled in confname order. The shared paramater object is
				// overwritten each time, so each group lookup sees only the current server.
				if ( conf.containsKey( confname[i] ) )
				{
					if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_LDAP ) ) 
					{
						// For LDAP
						paramater.setLdapConf((SJbaseLdapConfiguration)conf.get( confname[i] ));
					} 
					else if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_RADIUS ) )
					{
						// For RADIUS
						paramater.setRadiusConf((SJbaseRadiusConfiguration)conf.get( confname[i] ));
					}
					else if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_KERBEROS ) ) 
					{
						// For KERBEROS
						paramater.setKerberosConf((SJbaseKerberosConfiguration)conf.get( confname[i] ));
					}
					
					// Get the authentication server configuration.
					SJbaseLdapGroupConfiguration data
							= new SJbaseLdapGroupConfigurationFactory(paramater).getGroupConfigurations();

					// Add map object.
					if (Boolean.parseBoolean(data.getGrpMapping()) == false)
					{
						// If mapping is disabled for any server, the whole result is null rather
						// than a partial map.
						ret = null;
						return ret;
					}
					
					if ( data == null)
					{
						throw new SJcException();
					}
					else
					{
						if (data.getServerErrCode() != 0)
						{
							throw new SJcException();
						}
						else
						{
							ret.put( confname[i], data );
						}
					}
					
					// Group authentication uses only one server for RADIUS.
					if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_RADIUS ) )
					{
						// RADIUS stops after the first server found, which is normally the
						// primary, so the map holds at most one entry.
						return ( ret );
					}
				}
			}
		}
		catch ( Exception ex )
		{
			// Failures are logged and reported only as a null return.
			logger.error( LOG_TITLE,LOG_FUNCTION,LOG_SUBTITLE,"failed",ex );
			ret = null;
		}

		return ret;
	}

	/**
	 * Set the connection parameter of authentication server (LDAP, RADIOUS, KERBEROS).
	 * Don't set configuration values for the group authentication.
	 * <strong>*Definition of keys of the map object, e.g. confname</strong><br>
	 *	PrimaryServer			: Primary server<br>
	 *	SecondaryServer			: Secondary server<br>
	 * 
	 * @param type :  : Authentication server type(ldap/radius/kerberos).
	 * @param confmap : Connection parameters. (map object by keys)
	 *                  The key is defined in the SJbaseExternalFile.confname[] variable.
	 */
	public void setConfiguration( String type, HashMap<String, SJbaseConfiguration> confmap ) 
	{
		String LOG_SUBTITLE = "setConfiguration";

		// Check the authentication server type string.
		if (SJbaseExternalFileCom.chkServerType( type ) == false)
		{
			// These checks run outside the try block, so their SJcException reaches the caller
			// without being logged here.
			throw new SJcException();
		}
		
		// Check primary configuration and seconday configuration.
		if (SJbaseExternalFileCom.chkConfiguration( confmap ) == false)
		{
			throw new SJcException();
		}
		
		try 
		{
			Properties data = null;
			
			// Generate current configuration with last information.
			if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_LDAP ) ) 
			{
				// For LDAP
				data = setLdapConfiguration( confmap, null, false );
			} 
			else if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_RADIUS ) )
			{
				// For RADIUS
				data = setRadiusConfiguration( confmap, null, false );
			}
			else if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_KERBEROS ) ) 
			{
				// For KERBEROS
				data = setKerberosConfiguration( confmap, null, false );
			}
			
			// Save to files in the file system.
			SJbaseExternalFileCom.saveProperties( data );
			// Overwrite current object.
			this.properties = data;
		}
		catch (SJcException ex) 
		{
			logger.error( LOG_TITLE,LOG_FUNCTION,LOG_SUBTITLE,"failed",ex );
			throw ( ex );
		}
		catch (Exception ex) 
		{
			logger.error( LOG_TITLE,LOG_FUNCTION,LOG_SUBTITLE,"failed",ex );
			throw new SJcException();
		}
	}
	
	/**
	 * Set the connection parameter of authentication server (LDAP, RADIOUS, KERBEROS).
	 * <strong>*Definition of keys of the map object, e.g. confname</strong><br>
	 *	PrimaryServer			: Primary server<br>
	 *	SecondaryServer			: Secondary server<br>
	 * 
	 * @param type :  : Authentication server type(ldap/radius/kerberos).
	 * @param confmap : Connection parameters. (map object by keys)
	 *                  The key is defined in the SJbaseExternalFile.confname[] variable.
	 * @param gconfmap : Connection parameters for group.(map object by keys)
	 */
	public void setConfiguration( String type, 
			HashMap<String, SJbaseConfiguration> confmap,
			HashMap<String, SJbaseGroupConfiguration> gconfmap ) 
	{
		String LOG_SUBTITLE = "setConfiguration";

		// Check the authentication server type string.
		if (SJbaseExternalFileCom.chkServerType( type ) == false)
		{
			throw new SJcException();
		}
		
		// Check primary configuration and seconday configuration.
		if (SJbaseExternalFileCom.chkConfiguration( confmap ) == false)
		{
			throw new SJcException();
		}
		
		// Check group configuration, when the authentication server is NOT LDAP.
		if (( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_LDAP ) == false )
			&& (SJbaseExternalFileCom.chkGroupConfiguration( gconfmap ) == false))
		{
			throw new SJcException();
		}
		
		// Check a server name of an authentication server and a group server.
		if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_KERBEROS ) )
		{
			// Only for Kerberos auth.
			// Check the matching state of the authentication server information and the group server information.
			if (SJbaseExternalFileCom.chkMatchConfiguration( confmap, gconfmap ) == false)
			{
				throw new SJcException();
			}
		}
		
		try 
		{
			Properties data = null;
			
			// Generate current configuration with last information.
			if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_LDAP ) ) 
			{
				// For LDAP
				data = setLdapConfiguration( confmap, gconfmap, true );
			} 
			else if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_RADIUS ) )
			{
				// For RADIUS
				data = setRadiusConfiguration( confmap, gconfmap, true );
			}
			else if ( type.equalsIgnoreCase( SJbaseExTrialException.SERVER_TYPE_KERBEROS ) ) 
			{
				// For KERBEROS
				data = setKerberosConfiguration( confmap, gconfmap, true );
			}
			
			// Save data to files in the file system.
			SJbaseExternalFileCom.saveProperties( data );
			// The in-memory copy is replaced only after a successful save, so memory and file stay
			// the same after a failure.
			this.properties = data;
		}
		catch (SJcException ex) 
		{
			logger.error( LOG_TITLE,LOG_FUNCTION,LOG_SUBTITLE,"failed",ex );
			throw ( ex );
		}
		catch (Exception ex) 
		{
			logger.error( LOG_TITLE,LOG_FUNCTION,LOG_SUBTITLE,"failed",ex );
			throw new SJcException();
		}
	}
	
	/**
	 * Remove the configurations of external authentication.
	 */
	public void deleteConfiguration() 
	{
		// Delete current settings ExtarnalAuth_Config.properties of external authentication.
		SJcFileUty.deleteFile( "base\\setting\\extAuth\\", "ExtarnalAuth_Config.properties" );
		// Delete files before encryption.(ExtarnalAuth_Config_dec.properties)
		SJcFileUty.deleteFile( "base\\setting\\extAuth\\", "ExtarnalAuth_Config_dec.properties" );
	}

	/**
	 * Configure setting parameters for LDAP server.
	 * @param confmap : Setting data to authentication server
	 * @param gconfmap : Setting data to group server
	 * @param group :	true:	Setting group authentication
	 * 					false: 	No setting of group authentication
	 * @return Properties object
	 */
	@SuppressWarnings( { "unused" } )
	public static Properties setLdapConfiguration( HashMap confmap, HashMap gconfmap, boolean group )
	{
		Properties ret;

		// Generate properties object.
		ret =  new Properties();
		// Server type: LDAP
		ret.setProperty( "auth.server.type", 
							"ldap" );
		// Key name: The base for authentication server.
		String basekey = "";
		// Key name*
		String key = "";
		// Configuration name of authentication server
		String ServerName = "";
		
		// The mapping flag is written even for LDAP, but gconfmap is never read in this method.
		if (group == true)
		{
			ret.setProperty( "auth.group.mapping","true" );
		}
		else
		{
			ret.setProperty( "auth.group.mapping","false" );
		}
		
		// Set Configuration
		for( int i = 0;i < confname.length; i++ )
		{
			SJbaseLdapConfiguration conf = (SJbaseLdapConfiguration)confmap.get( confname[i] );
			if (conf == null)
			{
				continue;
			}
			
			// Server names are collected with a trailing comma; for example "a,b," becomes "a,b"
			// at the end.
			ServerName += conf.getSearverName() + ",";
			// The base for Authentication server
			basekey = "auth.ldap." + conf.getSearverName() + ".";
			
			// Key for host*
			// For getDnsLookup, properties values are "true" only. Except for "true", the meaning is "non use" of getDnsLookup.
			String dnslook = conf.getDnsLookup();
			// When DNS lookup is "true", host and port are left out, because the servers are found
			// through the domain name instead.
			if (dnslook != null && dnslook.equalsIgnoreCase( "true" ))
			{
			}
			else
			{
				key = basekey + "host";
				ret.setProperty( key, conf.getHost() );
				key = basekey + "port";
				ret.setProperty( key, String.valueOf( conf.getPort() ) );
			}
			// Key for protocol
			key = basekey + "protocol";
			ret.setProperty( key, conf.getProtocol() );
			// Key for timeout
			key = basekey + "timeout";
			ret.setProperty( key, String.valueOf( conf.getTimeout() ) );
			// Key for user attribute (sAMAccountName)*
			key = basekey + "attr";
			ret.setProperty( key, conf.getUserAttr() );
			// Key to search DN*(example) cn=admin,ou=users,dc=example,dc=ne,dc=jp
			key = basekey + "searchdn";
			ret.setProperty( key, conf.getSearchUserDN() );
			// Key to search password*(example) admin
			key = basekey + "searchpw";
			ret.setProperty( key, conf.getSearchUserPassword() );
			// Key to search base DN*(example) ou=users,dc=example,dc=ne,dc=jp
			key = basekey + "basedn";
			ret.setProperty( key, conf.getSearchDN() );
			// Key to retry interval.(sec)
			key = basekey + "retry.interval";
			ret.setProperty( key, String.valueOf( conf.getRetryInterval() ) );
			// Key to retry times.
			key = basekey + "retry.times";
			ret.setProperty( key, String.valueOf( conf.getRetryTimes() ) );

			// Key to DNS Lookup
			// For getDnsLookup, properties values are "true" only. Except for "true", the meaning is "non use" of getDnsLookup.
			key = basekey + "dns_lookup";
			// If dnslook is null, Properties.setProperty throws NullPointerException, as does any
			// other null getter value.
			ret.setProperty( key, dnslook );
			// Key to DNS domain*
			key = basekey + "domain.name";
			ret.setProperty( key, conf.getDomainName() );
		}

		// Key to server name*(example)local-ldap(Primary),local-ldap1(Secondary). Multiple servers will be separated by commas (",").
		ret.setProperty( "auth.server.name", 
							ServerName.substring( 0, ServerName.length()-1 ) );

		return ret;
	}

	/**
	 * Set configuration for RADIUS.
	 * @param confmap : Setting data to authentication server
	 * @param gconfmap : Setting data to group server
	 * @param group :	true:	Setting group authentication
	 * 					false: 	No setting of group authentication
	 * @return Properties object
	 */
	@SuppressWarnings( { "unused" } )
	public static Properties setRadiusConfiguration( HashMap confmap, HashMap gconfmap, boolean group )
	{
		Properties ret;
		
		// Generate the Properties object.
		ret =  new Properties();
		// Server type: RADIUS
		ret.setProperty( "auth.server.type", 
							"radius" );
		// Key name: Key base for authentication server.
		String basekey = "";
		// Key name: Key base for group authentication.
		String groupkey = "";
		// Key name*
		String key = "";
		// Configuration name of authentication server.
		String ServerName = "";
		
		if (group == true)
		{
			ret.setProperty( "auth.group.mapping","true" );
		}
		else
		{
			ret.setProperty( "auth.group.mapping","false" );
		}
		
		// Set Configuration.
		for( int i = 0;i < confname.length; i++ )
		{
			// Get the configuration data for authentication servers.
			SJbaseRadiusConfiguration conf = (SJbaseRadiusConfiguration)confmap.get( confname[i] );
			if (conf == null)
			{
				continue;
			}
			
			ServerName += conf.getSearverName() + ",";
			// The base for Authentication server.
			basekey = "auth.radius." + conf.getSearverName() + ".";
			
			// Key for protocol.
			key = basekey + "protocol";
			ret.setProperty( key, conf.getProtocol() );
			// Key for host.
			key = basekey + "host";
			ret.setProperty( key, conf.getHost() );
			// Key for port.
			key =  basekey + "port";
			ret.setProperty( key, String.valueOf( conf.getPort() ) );
			// Key for timeout.
			key =  basekey + "timeout";
			ret.setProperty( key, String.valueOf( conf.getTimeout() ) );
		    // Key for retry time.
			key = basekey + "retry.times";
			ret.setProperty( key, String.valueOf( conf.getRetryTimes() ) );
			// Key for shared key between RADIUS server and NAS server.*
			key = basekey + "secret";
			// The secret is stored in plain text from the char or byte array returned by
			// getSecret.
			ret.setProperty( key, new String(conf.getSecret()) );
			
			// Key for RADIUS attribute.*
			Map<String, String> attributes = conf.getAttributes();
			// Each attribute becomes its own key, auth.radius.<server>.attr.<name>.
			Iterator<String> keyIte = attributes.keySet().iterator();
			while( keyIte.hasNext() )
			{
				String name = keyIte.next();
				String value = attributes.get( name );
				// Generate key name.
				key = basekey + "attr" + "." + name;
				ret.setProperty( key, value );
			}
		}

		// RADIUS writes group settings only for the primary server (confname[0]), so a primary is
		// required when group is true.
		if (group == true)
		{
			// Acquire the configuration parameter setting for RADIUS servers.
			SJbaseRadiusConfiguration conf = (SJbaseRadiusConfiguration)confmap.get( confname[0] );
			if (conf == null)
			{
				throw new SJcException();
			}
			
			// Acquire the group authentication configuration parameter setting for RADIUS servers.
			SJbaseLdapGroupConfiguration gconf = (SJbaseLdapGroupConfiguration)gconfmap.get( confname[0] );
			if (gconf == null)
			{
				throw new SJcException();
			}
			
			// Key for DNS domain.*
			basekey = "auth.radius." + conf.getSearverName() + ".";
			key = basekey + "domain.name";
			ret.setProperty( key, gconf.getDomainName() );
			
			// Key for using DNS domain.*
			key = basekey + "dns_lookup";
			ret.setProperty( key, gconf.getDnsLookup() );
			
			// Key base for a Group auth.
			groupkey = "auth.group." + gconf.getDomainName() + ".";
			
			String dnslook = gconf.getDnsLookup();
			// With DNS lookup, the group LDAP host and port are found through the domain, so they
			// are not written.
			if (dnslook != null && dnslook.equalsIgnoreCase( "true" ))
			{
			}
			else
			{
				// Key for LDAP server host name or IP. *
				key = groupkey + "host";
				ret.setProperty( key, gconf.getHost() );
				// Key for LDAP server port.*
				key = groupkey + "port";
				ret.setProperty( key, String.valueOf( gconf.getPort() ) );
			}
			// Key for protocol.
			key = groupkey + "protocol";
			ret.setProperty( key, gconf.getProtocol() );
			// Key for timeout. 
			key = groupkey + "timeout";
			ret.setProperty( key, String.valueOf( gconf.getTimeout() ) );
			// Key for retry interval.
			key = groupkey + "retry.interval";
			ret.setProperty( key, String.valueOf( gconf.getRetryInterval() ) );
			// Key for retry times. 
			key = groupkey + "retry.times";
			ret.setProperty( key, String.valueOf( gconf.getRetryTimes() ) );
			// Key for search DN of LDAP(example: cn=admin,ou=users,dc=example,dc=ne,dc=jp).
			key = groupkey + "searchdn";
			ret.setProperty( key, gconf.getSearchUserDN() );
			// Key for search password of LDAP(example: admin).
			key = groupkey + "searchpw";
			ret.setProperty( key, gconf.getSearchUserPassword() );
			// Key for base DN of LDAP(example: ou=users,dc=example,dc=ne,dc=jp).
			key = groupkey + "basedn";
			ret.setProperty( key, gconf.getSearchDN() );
		}
		
		// Key for the configuration name of Primary/Secondary Server. Can be multiple servers(example: local-radius(Primary),local-radius1(Secondary)).
		ret.setProperty( "auth.server.name", 
							ServerName.substring( 0, ServerName.length()-1 ) );

		return ret;
	}
	
	/**
	 * Create parameters for Kerberos authentication server.
	 * @param confmap : Setting data to authentication server.
	 * @param gconfmap : Setting data to group server.
	 * @param group :	true:	Setting group authentication
	 * 					false: 	No setting of group authentication
	 * @return Properties object
	 * @throws SJcException : Generate exception class.
	 */
	public static Properties setKerberosConfiguration( HashMap confmap, HashMap gconfmap, boolean group )
	{
		Properties ret;
		
		// Generate Properties object.
		ret =  new Properties();
		// Server type: KERBEROS.
		ret.setProperty( "auth.server.type", 
							"kerberos" );
		// Key name: Key base for authentication server.
		String basekey = "";
		// Key name: Key base for group authentication.
		String groupkey = "";
		// Key name: Key base for REALM.
		String relmkey = "";
		// Key name*
		String key = "";
		// Configuration name of authentication server.
		String ServerName = "";
		
		if (group == true)
		{
			ret.setProperty( "auth.group.mapping","true" );
		}
		else
		{
			ret.setProperty( "auth.group.mapping","false" );
		}

		// Acquire the configuration parameter setting for Kerberos servers.
		SJbaseKerberosConfiguration conf = (SJbaseKerberosConfiguration)confmap.get( confname[0] );

		// The base for KERBEROS.
		basekey = "auth.kerberos.";
		// Key for default REALM name (EXAMPLE.COM).*
		key = basekey + "default_realm";
		ret.setProperty( key, conf.getDefaul_Realm() );
		// Key for clock skew. *(Unit = minute, value in the file system = second)
		key = basekey + "clockskew";
		ret.setProperty( key, String.valueOf( conf.getClockskew() ) );
		// Key for timeout.(Unit = minute, value in the file system = second)
		key = basekey + "timeout";
		ret.setProperty( key, String.valueOf( conf.getTimeout() ) );
		// Key for whether using DNS Lookup for KDC
		key = basekey + "dns_lookup_kdc";
		ret.setProperty( key, conf.getDns_Lookup_Kdc() );

		for( int i = 0;i < confname.length; i++ )
		{
			// Acquire the Kerberos server configuration data.
			conf = (SJbaseKerberosConfiguration)confmap.get( confname[i] );
			if (conf == null)
			{
				continue;
			}
			
			// The primary realm name comes first in realm_name; for example "A.COM,B.COM".
			ServerName += conf.getRealm_Name() + ",";
			
			// The base for Kerberos server.(Setting for each server)
			relmkey = basekey + conf.getRealm_Name() + ".";
			
			// Key for Realm host name or IP.*
			String dnslook = conf.getDns_Lookup_Kdc();
			// When KDC DNS lookup is "true", no kdc key is written, so the KDC is found through
			// DNS.
			if (dnslook != null && dnslook.equalsIgnoreCase( "true" ))
			{
			}
			else
			{
				key = relmkey + "kdc";
				ret.setProperty( key, conf.getKdc() );
			}
			// Key for configurations items in REALM. *
			key = relmkey + "realm";
			ret.setProperty( key, conf.getRealm() );

			// Each Kerberos server needs its own group entry. A missing one fails the whole build.
			if ( group == true )
			{
				// Acquire the group authentication configuration parameter for Kerberos servers.
				SJbaseLdapGroupConfiguration gconf = (SJbaseLdapGroupConfiguration)gconfmap.get( confname[i] );
				if (gconf == null)
				{
					throw new SJcException();
				}
				
				// Key base for a Group authentication.
				groupkey = "auth.group." + conf.getRealm_Name() + ".";
				// Key for protocol. *
				key = groupkey + "protocol";
				ret.setProperty( key, gconf.getProtocol() );
				// Key for LDAP server host name or IP.*
				key = groupkey + "host";
				ret.setProperty( key, gconf.getHost() );
				// Key for LDAP server port.*
				key = groupkey + "port";
				ret.setProperty( key, String.valueOf( gconf.getPort() ) );
				// Key for timeout.
				key = groupkey + "timeout";
				ret.setProperty( key, String.valueOf( gconf.getTimeout() ) );
				// Key for retry interval.
				key = groupkey + "retry.interval";
				ret.setProperty( key, String.valueOf( gconf.getRetryInterval() ) );
				// Key for retry times.
				key = groupkey + "retry.times";
				ret.setProperty( key, String.valueOf( gconf.getRetryTimes() ) );
				// Key for search DN(example: cn=admin,ou=users,dc=example,dc=ne,dc=jp).
				key = groupkey + "searchdn";
				ret.setProperty( key, gconf.getSearchUserDN() );
				// Key for search password(example: admin).
				key = groupkey + "searchpw";
				ret.setProperty( key, gconf.getSearchUserPassword() );
				// Key for search base DN(example: ou=users,dc=example,dc=ne,dc=jp).
				key = groupkey + "basedn";
				ret.setProperty( key, gconf.getSearchDN() );
			}
		}

		// Key for realm names. *Can be multiple servers setting(example: local-kerberos(Primary),local-kerberos(Secondary).
		key = basekey + "realm_name";
		ret.setProperty( key, 
							ServerName.substring( 0, ServerName.length()-1 ) );

		return ret;
	}

	/**
	 * Create the setting file of the Keystore.
	 * <br>Created based on the certificates of the external authentication server.
	 * <br>Store the following directly under the data folder.
	 * <ul>
	 * <li>path = (init) base\setting\extAuth\</li>
	 * <li>Keystore file name = ExternalAuth.keystore</li>
	 * </ul>
	 * @param cerfile : The certificate file.
	 * @return true:Update completed<br>
	 * 		   false:Error
	 */
	public boolean setKeyStoreFile( String cerfile )
	{
		boolean bret = true;

		String keystore_file = "";
		String certification_file = "";

		try
		{
			// copy init file
			SJcFileUty.copyFile( "base\\init\\", "ExternalAuth.keystore",
										"base\\setting\\extAuth\\", "ExternalAuth.keystore" );
			
			// Get path of DataPath branch destination.
			String dataPath = System.getProperty( "SN_DataPath" )+ SJcConst.sjc_PathSeparator +"data"+SJcConst.sjc_PathSeparator ;
			// keystore file
			keystore_file = dataPath + "base\\setting\\extAuth\\" + "ExternalAuth.keystore";
	
			// Read the keystore
			KeyStore key_store = SetExAuthKeyStoreUty.readKeyStore( keystore_file );
			
			// Read and update certificates
			certification_file =  cerfile;
			Certificate cert = SetExAuthKeyStoreUty.readCertificate( certification_file );
			
			// Update certificate file in the keystore
			SetExAuthKeyStoreUty.updateKeyStore( keystore_file , key_store , cert );

			return ( bret );
		}
		catch ( Exception ex )
		{
		}
		
		// Any failure, including a missing or unreadable certificate, gives false with nothing
		// logged.
		bret = false;
		return ( bret );
	}

}
