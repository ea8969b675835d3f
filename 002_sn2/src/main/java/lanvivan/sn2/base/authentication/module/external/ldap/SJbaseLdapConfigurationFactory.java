package lanvivan.sn2.base.authentication.module.external.ldap;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * <p>
 * <b>SJbaseLdapConfigurationFactory</b> is introduced to construct
 * configuration Objects (SJbaseLdapConfiguration).
 * </p>
 * 
 */
public class SJbaseLdapConfigurationFactory 
extends SJbaseConfigurationFactory implements SJbaseExternalConst{
	
    /* =============================================     
     * settings of logger 
     * =============================================
     */
	/**
	 * It is used to declare a logger object in this class
	 */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	/**
	 * It is used to identify this class as a module in the class
	 */
	private static final String module = "SJbaseLdapConfigurationFactory";

    /*
	 * =============================================
	 * settings of the keys for configuration
	 * =============================================
	 */
	/**
	 * the key name of the protocol use to communicate with the LDAP server
	 */
	public static final String PROTOCOL 		= "protocol";
	/**
	 * the key name of the name of the LDAP server (ip address or host name)
	 */
	public static final String HOST				= "host";
	/**
	 * the key name of the port number of the LDAP server to listen
	 */	
	public static final String PORT				= "port";
	/**
	 * the key name of the maximum number of times to retry the connection
	 */	
	public static final String RETRY_TIMES		= "retry.times";
	/**
	 * the key name of the interval between each retry.
	 */	
	public static final String RETRY_INTERVAL	= "retry.interval";
	/**
	 * the key name of the seconds of the timeout of the authentication process
	 */	
	public static final String TIMEOUT	= "timeout";
	/**
	 * the key of the base parameter
	 */
	public static final String LDAP_BASE = "auth.ldap";
	/**
	 * the key name of the password of the user to search the LDAP server
	 */	
	public static final String LDAP_SEARCH_PW	= "searchpw";
	/**
	 * the key name of the DN of the user to search the LDAP server
	 */	
	public static final String LDAP_SEARCH_DN	= "searchdn";
	/**
	 * the key name of the user attribute
	 */	
	public static final String LDAP_USER_ATTR	= "attr";
	/**
	 * the key name of the base DN to search
	 */	
	public static final String LDAP_SEARCH_BASE	= "basedn";
	/**
	 * the key name of the domain name used for the dns lookup
	 */	
	public static final String DOMAIN_NAME = "domain.name";	
	/**
	 * the key name of flag (LookUpDNS)
	 */	
	public static final String DNS_LOOKUP = "dns_lookup";	
	/**
	 * the key of the group mapping
	 */
	public static final String GRP_MAPPING = "auth.group.mapping";
	
	/* ===========================================================
	 * functions
	 * 
	 * - construct a configuration object
	 * - set parameters in the configuration object.
	 * ===========================================================
	 */
	/**
	 * a constructor of this class, a initialization of the super class is done 
	 * in this constructor
	 * 
	 * @see lanvivan.sn2.base.authentication.module.external.common.SJbaseConfigurationFactory
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#SJbaseLdapConfigurationFactory(Properties)
	 */
	public SJbaseLdapConfigurationFactory() {

		super();
		
	}
	/**
	 * a constructor of this class, a initialization of the super class is done 
	 * in this constructor
	 * 
	 * @param param : object of Properties 
	 * @see lanvivan.sn2.base.authentication.module.external.common.SJbaseConfigurationFactory#SJbaseConfigurationFactory(Properties)
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory
	 */
	public SJbaseLdapConfigurationFactory(Properties param) {

		super(param);
	}
	/**
	 * it creates a configuration objects based on the settings in the 
	 * configuration file.  
	 * 
	 * @return Array of SJbaseLdapConfiguration if successful, otherwise an array with 0 length.
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#getConfigurations()
	 */
	@Override
	public SJbaseLdapConfiguration[] getConfigurations(){

        // Builds one configuration per comma-separated entry of "auth.server.name", in list order,
        // so the login module tries servers in that order. A missing properties object or an empty
        // list yields an empty array, never null.
        final String method = "getConfigurations";
        logger.info(module, method, "", "start");
        
        SJbaseLdapConfiguration[] configs;
        
        // confirm the properties is valid
        if( properties == null ){
        	
        	logger.info(module, method, "check the configuration file object ", "object does not exist");
        	configs = new SJbaseLdapConfiguration[0];
        	
        }else{
        	
            // get server name list
            String serverList = properties.getProperty("auth.server.name");
            if( serverList == null || serverList.length() == 0 ){
            	
            	logger.info(module, method, "check the server name", "invlaid");
            	configs = new SJbaseLdapConfiguration[0];
            	
            }else{

                // No trimming: "a, b" gives the server name " b", so its keys become "auth.ldap.
                // b.host" and so on, which will not match. An entry left empty by ",," still gets
                // an element, and setServerName marks it with error code 10.
                String[] serverListArry = serverList.split(",");
                configs = new SJbaseLdapConfiguration[serverListArry.length];
                for(int i=0; i<serverListArry.length; i++){
                    // wire through the server list
                    String tmpServerName = serverListArry[i];
                    logger.info(module,method, "start to construct the configuration object", tmpServerName + ":[" + i + "]");
                    // Every setter below runs even after an earlier one has set error code 10, so
                    // one bad value never stops the others from being read. The code is only
                    // checked later, when authentication begins.
                    SJbaseLdapConfiguration tmpConf = new SJbaseLdapConfiguration();
                    setServerName(tmpConf,tmpServerName);
                    setLdapProtocol(tmpConf,tmpServerName);
                    setHost(tmpConf,tmpServerName);
                    setPort(tmpConf,tmpServerName);
                    setTimeout(tmpConf,tmpServerName);
                    setRetryTimes(tmpConf,tmpServerName);
                    setRetryInterval(tmpConf,tmpServerName);
                    setSearchUserPassword(tmpConf,tmpServerName);
                    setSearchUserDN(tmpConf,tmpServerName);
                    setUserAttr(tmpConf,tmpServerName);
                    setSearchDN(tmpConf,tmpServerName);
                    setDnsLookup(tmpConf,tmpServerName);
                    setDomainName(tmpConf,tmpServerName);
                    setGrpMapping(tmpConf,tmpServerName);
                    
                    logger.info(module, method, "finish constructing the configuration object", tmpServerName + ":[" + i + "]");
                    configs[i] = tmpConf;
                }
            }
        }
                
        logger.info(module, method, "", "end");
		return configs;
	}
	/**
	 * a function to set a value to the server name in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the server name
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setServerName(SJbaseLdapConfiguration, String)
	 */
	public void setServerName(SJbaseLdapConfiguration conf,String serverName){
		
        final String method = "setServerName";
        logger.info(module,method, "", "start");
        
        if( serverName == null || serverName.length() == 0 ) {
            logger.info(module,method, "the value is invalid", "server name");
            // Error code 10 is the marker the login module checks before each attempt; any setter
            // that sets it makes that configuration fail with error code 9999.
            conf.setServerErrCode(10);
            
        }else{
            conf.setServerName(serverName);
        
        }
		
        logger.info(module,method, "", "end");
		
	}
	/**
	 * a function to set a value to the protocol in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the protocol
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setLdapProtocol(SJbaseLdapConfiguration, String)
	 */
	public void setLdapProtocol(SJbaseLdapConfiguration conf, String serverName){
		
        final String method = "setLdapProtocol";
        logger.info(module, method, "", "start");
        
        // Keys take the form "auth.ldap.<server>.protocol". A missing key is an error, not a
        // default.
        String tmpProtocol = properties.getProperty(LDAP_BASE + "." + serverName + "." + PROTOCOL);
        // Read here because "ldaps" is rejected whenever DNS lookup is "true" (any case); in that
        // case the final branch sets error code 10.
        String dnsLookup = properties.getProperty(LDAP_BASE + "." + serverName + "." + DNS_LOOKUP);

        if( tmpProtocol == null ){
        
        	logger.info(module, method, "the value is invalid", PROTOCOL);
        	conf.setServerErrCode(10);
        	
        }else if( tmpProtocol.equalsIgnoreCase("ldap")){
           
        	conf.setProtocol("ldap");
            
        }else if( tmpProtocol.equalsIgnoreCase("ldaps")
        		&& (dnsLookup == null 
        			|| dnsLookup.length() == 0 
        			|| dnsLookup.compareToIgnoreCase("true") != 0)){
            
        	conf.setProtocol("ldaps");
            
        }else if( tmpProtocol.equalsIgnoreCase("starttls")){
            
        	conf.setProtocol("starttls");
            
        }else{
        
        	logger.info(module, method, "the value is invalid", PROTOCOL);
            conf.setServerErrCode(10);
            
        }

        logger.info(module, method, "", "end");
		
	}
	/**
	 * a function to set a value to the host in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the host
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setHost(SJbaseLdapConfiguration, String)
	 */
	public void setHost(SJbaseLdapConfiguration conf, String serverName){
		
        final String method = "setHost";
        logger.info(module, method, "", "start");
        
        String tmpHost = properties.getProperty(LDAP_BASE + "." + serverName + "." + HOST);
        String dnsLookup = properties.getProperty(LDAP_BASE + "." + serverName + "." + DNS_LOOKUP);

        // An explicit host wins over DNS lookup. Without a host, an empty string is stored only
        // when dns_lookup is "true", leaving the host to be filled in later from SRV records.
        if ( tmpHost != null && tmpHost.length() != 0 ){
        	
        	conf.setHost(tmpHost);
        
        }else if ( dnsLookup != null && dnsLookup.length() != 0 && dnsLookup.compareToIgnoreCase("true") == 0 ){
        	
        	logger.info(module,method,"host is not registered", "use dns lookup");
        	conf.setHost("");
            
        }else{
        
        	logger.info(module, method, "the value is invalid", "host name");
            conf.setServerErrCode(10);
            
        }

        logger.info(module, method, "", "end");
		
	}
	/**
	 * a function to set a value to the port in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the port
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setPort(SJbaseLdapConfiguration, String)
	 */
	public void setPort(SJbaseLdapConfiguration conf, String serverName){
           
           final String method = "setPort";
           logger.info(module, method, "", "start");
           
           // A missing key makes Integer.parseInt throw NumberFormatException for a null string,
           // so an unset port falls back to 389 just like a malformed one. Port is never an error,
           // only defaulted.
           int tmpPort = 389;
                      
           try {

        	// valid range 1-65535
        	tmpPort = Integer.parseInt(properties.getProperty(LDAP_BASE + "." + serverName + "." + PORT));
               
            if( tmpPort < 1 || tmpPort > 65535 ){
        	   // Out-of-range values reuse the parse-failure path, so 0 or 70000 gives 389 and a
        	   // log line.
        	   throw new NumberFormatException();
            }
                     
           }catch(NumberFormatException e){
        	   
               logger.info(module, method, "the value is invalid", "port number");
               tmpPort = 389;
     
           }

           conf.setPort(tmpPort);
           
           logger.info(module, method, "", "end");

       }
	/**
	 * a function to set a value to the timeout in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the timeout
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setTimeout(SJbaseLdapConfiguration, String)
	 */
	public void setTimeout(SJbaseLdapConfiguration conf, String serverName){
	           
        final String method = "setTimeout";
        logger.info(module, method, "", "start");
           
        // A missing, malformed or out-of-range timeout becomes 10. A value of 0 is kept here and
        // is turned into 120 seconds by the login module.
        int tmpTimeout = 10;
                      
        try {
            // valid range 0-120
        	tmpTimeout = Integer.parseInt(properties.getProperty(LDAP_BASE + "." + serverName + "." + TIMEOUT));
               
        	if( tmpTimeout < 0 || tmpTimeout > 120 ){
        		
        		throw new NumberFormatException();
        	
        	}
                     
        }catch(NumberFormatException e){
            logger.info(module, method, "the value is invalid", "timeout");
            tmpTimeout = 10;
        }

        conf.setTimeout(tmpTimeout);   
        logger.info(module, method, "", "end");

    }
	/**
	 * a function to set a value to the retry times in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the retry times
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setRetryTimes(SJbaseLdapConfiguration, String)
	 */
	public void setRetryTimes(SJbaseLdapConfiguration conf, String serverName){
		
        final String method = "setRetryTimes";
        logger.info(module, method, "", "start");
        
        // Defaults to 3 when missing, malformed or outside 0–50. With 0 the login module makes
        // exactly one attempt per configuration.
        int tmpRetryTimes = 3;
                              
        try {
           
        	// valid range 0-50
        	tmpRetryTimes = Integer.parseInt(properties.getProperty(LDAP_BASE + "." + serverName + "." + RETRY_TIMES));
            if( tmpRetryTimes < 0 || tmpRetryTimes > 50 ){
                throw new NumberFormatException();
            }
                     
        }catch(NumberFormatException e){
            logger.info(module, method, "the value is invalid", "retry times");            
            tmpRetryTimes = 3;
     
        }
        
        conf.setRetryTimes(tmpRetryTimes);
        logger.info(module, method, "", "end");
		
	}
	/**
	 * a function to set a value to the retry interval in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the retry interval
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setRetryInterval(SJbaseLdapConfiguration, String)
	 */
	public void setRetryInterval(SJbaseLdapConfiguration conf, String serverName){
		
        final String method = "setRetryInterval";
        logger.info(module,method, "", "start");
        
        // Defaults to 1 second when missing, malformed or outside 1–60. The value is multiplied by
        // 1000 for Thread.sleep.
        int tmpRetryInterval = 1;
                      
        try {
            // valid range 1-60
        	tmpRetryInterval = Integer.parseInt(properties.getProperty(LDAP_BASE + "." + serverName + "." + RETRY_INTERVAL));
            if( tmpRetryInterval < 1 || tmpRetryInterval > 60 ){
        	    throw new NumberFormatException();
            }
                     
        }catch(NumberFormatException e){
        	
            logger.info(module, method, "the value is invalid", "retry interval");            
            tmpRetryInterval = 1;
     
        }
        
        conf.setRetryInterval(tmpRetryInterval);
        logger.info(module,method, "", "end");

	}
	/**
	 * a function to set a value to the password to search the ldap server 
	 * in a configuration object(SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the password to search the ldap server 
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setSearchUserPassword(SJbaseLdapConfiguration, String)
	 */
    public void setSearchUserPassword(SJbaseLdapConfiguration conf, String serverName){
    	
    	final String method = "setSearchUserPassword";
    	logger.info(module, method, "", "start");
    	
    	String tmpSearchPW = properties.getProperty(LDAP_BASE + "." + serverName + "." + LDAP_SEARCH_PW);
    	
    	// A missing search password is stored as "" rather than flagged, so an anonymous or
    	// bind-less search stays possible.
    	if( tmpSearchPW == null || tmpSearchPW.length() <= 0){
    		
    		logger.info(module, method, "", "search user password is not registered");
    		conf.setSearchUserPassword("");
    		
    	} else {
    		
    		conf.setSearchUserPassword(tmpSearchPW);
    		
    	}
    	
    	logger.info(module, method, "", "end");
    }
    /**
	 * a function to set a value to the DN name to search the ldap server 
	 * in a configuration object(SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value to set to the DN name to search the ldap server 
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setSearchUserDN(SJbaseLdapConfiguration, String)
	 */
    public void setSearchUserDN(SJbaseLdapConfiguration conf, String serverName){
    	
    	final String method = "setSearchUserDN";
    	logger.info(module, method, "", "start");
    	
    	String tmpSearchDN = properties.getProperty(LDAP_BASE + "." + serverName + "." + LDAP_SEARCH_DN);
    	// Like the password, a missing search DN is stored as "" and is not an error.
    	if( tmpSearchDN == null || tmpSearchDN.length() <= 0){
    		
    		logger.info(module, method, "", "search user is not registered");
    		conf.setSearchUserDN("");
    		
    	} else {
    		
    		conf.setSearchUserDN(tmpSearchDN);
    		
    	}
    	
    	logger.info(module, method, "", "end");
    	
    }
    /**
	 * a function to set a user attribute in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a user attribute to set 
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setUserAttr(SJbaseLdapConfiguration, String)
	 */
    public void setUserAttr(SJbaseLdapConfiguration conf, String serverName){
    	
    	final String method = "setUserAttr";
    	logger.info(module, method, "", "start");
    	
    	String tmpUserAttr = properties.getProperty(LDAP_BASE + "." + serverName + "." + LDAP_USER_ATTR);
    	
    	// The user attribute is required; without it the configuration is marked unusable.
    	if( tmpUserAttr == null || tmpUserAttr.length() == 0 ){
    		
    		logger.info(module, method, "the value is invalid", "attribute");
    		conf.setServerErrCode(10);
    		
    	}else {
    		
    		conf.setUserAttr(tmpUserAttr);
    		
    	}
    	
    	logger.info(module, method, "", "end");

    }
    /**
	 * a function to set a DN name to search in a configuration object
	 * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a DN name to set 
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setSearchDN(SJbaseLdapConfiguration, String)
	 */
    public void setSearchDN(SJbaseLdapConfiguration conf, String serverName){
    	
    	final String method = "setSearchDN";
    	logger.info(module, method, "", "start");
    	
    	String tmpSearchBase = properties.getProperty(LDAP_BASE + "." + serverName + "." + LDAP_SEARCH_BASE);
    	
    	// The search base DN is required; a missing "basedn" marks the configuration unusable.
    	if( tmpSearchBase == null || tmpSearchBase.length() == 0 ){
    		
    		logger.info(module, method, "the value is invalid", "search DN");
    		conf.setServerErrCode(10);
    		
    	} else {
    		
    		conf.setSearchDN(tmpSearchBase);
    		
    	}
    	
    	logger.info(module, method, "", "end");

    }
    /**
     * a function to set a Domain Name in a configuration object
     * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a Domain Name to set 
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setDomainName(SJbaseLdapConfiguration, String)
     */
    public void setDomainName(SJbaseLdapConfiguration conf, String serverName){
    	
        final String method = "setDomainName";
        logger.info(module, method, "", "start");
        
        String tmpDomainName = properties.getProperty(LDAP_BASE + "." + serverName + "." + DOMAIN_NAME);
        String dnsLookup = properties.getProperty(LDAP_BASE + "." + serverName + "." + DNS_LOOKUP);

        // Any non-empty dns_lookup, even "false", makes the domain name mandatory. Only an absent
        // or empty flag allows a blank domain.
        if ( dnsLookup == null || dnsLookup.length() == 0 ){
        	
        	logger.info(module, method, "", "domain name is not registered");
        	conf.setDomainName("");
        	
        }else if( tmpDomainName == null || tmpDomainName.length() == 0 ){
            
        	logger.info(module, method, "the value is invalid", "DomainName");
            conf.setServerErrCode(10);
            
        }else{
        
        	conf.setDomainName(tmpDomainName);
            
        }

        logger.info(module, method, "", "end");

    }
    /**
     * a function to set a flag of the dns lookup in a configuration object
     * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a flag of the dns lookup to set 
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setDnsLookup(SJbaseLdapConfiguration, String)
     */
    public void setDnsLookup(SJbaseLdapConfiguration conf, String serverName){
        
    	final String method = "setDnsLookUp";
        logger.info(module, method, "", "start");
        
        String tmpDnsLookUp = properties.getProperty(LDAP_BASE + "." + serverName + "." + DNS_LOOKUP);
        String host = properties.getProperty(LDAP_BASE + "." + serverName + "." + HOST);
        String port = properties.getProperty(LDAP_BASE + "." + serverName + "." + PORT);
        
        // A host and a port that are both set force DNS lookup off, whatever the flag says. Any
        // value other than a case-insensitive "true" or "false" becomes "false".
        if ( host != null && host.length() != 0 
        		&& port != null && port.length() != 0 ){
        	
        	conf.setDnsLookup("false");
        	
        }else if( tmpDnsLookUp == null || tmpDnsLookUp.length() == 0 ){
            
        	logger.info(module, method, "the value is invalid", "dns lookup");
            conf.setDnsLookup("false");
            
        }else if( tmpDnsLookUp.equalsIgnoreCase("true") || tmpDnsLookUp.equalsIgnoreCase("false") ){
        	
        	conf.setDnsLookup(tmpDnsLookUp);
        	
        }else{
        
        	logger.info(module, method, "the value is invalid", "dns lookup");
        	conf.setDnsLookup("false");
            
        }

        logger.info(module, method, "", "end");

    }
    /**
     * a function to set a value of the group mapping in a configuration object
     * (SJbaseLdapConfiguration)
	 * 
	 * @param conf : a configuration object in which a value is set up
	 * @param serverName : a value of the group mapping
	 * 
	 * @return : no return value
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfigurationFactory#setGrpMapping(SJbaseLdapConfiguration, String)
     */
    public void setGrpMapping(SJbaseLdapConfiguration conf, String serverName){
    	
        final String method = "setGrpMapping";
        logger.info(module, method, "", "start");
        
        // Group mapping is a global key, "auth.group.mapping", not a per-server one, so every
        // configuration gets the same value. It defaults to the string "false".
        String tmpGrpMapping = properties.getProperty( GRP_MAPPING );

        if( tmpGrpMapping == null || tmpGrpMapping.length() == 0 ){
            
        	logger.info(module, method, "the value is invalid", "GroupMapping" );
            conf.setGrpMapping( "false" );
            
        }else{
        
        	conf.setGrpMapping(tmpGrpMapping);
            
        }

        logger.info(module, method, "", "end");

    }

}
