package lanvivan.sn2.base.authentication.module.external.ldap;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseLoginModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseSrvRecord;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * The SJbaseLdapLoginModule is a class implemented a login module of 
 * external authentication server type LDAP.<p>
 * 
 * This class is
 * <ul>
 * <li> taking charge of the user authentication
 * <li> handling multiple servers and configuration objects. 
 * 	<ul>
 * 	 <li> <b>SJbaseParamater</b> when the authentication successes.</li>
 * 	 <li> <b>SJbaseExAuthenticationException</b> when the user ID and/or password is wrong.</li>
 * 	 <li> <b>SJbaseExCommunicationException</b> if the authentication process fails at all the servers or 
 * configuration objects assigned. 
 * 	</ul>
 * </ul>
 * 
 * <p>An external authentication module must implemented the <code>authentication</code> 
 * interface of the SJbaseLoginModule class.
 * 
 */
public class SJbaseLdapLoginModule implements SJbaseLoginModule{
	
	/**
	 * It is used to declare a logger object in this class
	 */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	/**
	 * It is used to identify this class as a module in the class
	 */
	private static final String module = "SJbaseLdapLoginModule" ;
	/**
	 * a pointer of the configuration object array
	 */
	private SJbaseLdapConfiguration[] ldapConfAry = null;
	/**
	 * a user id of this class 
	 */
	private String userId;
	/**
	 * a password of this class
	 */
	private String password;
	/**
	 * a Properties object of this class
	 */
	private Properties properties;
	
	/**
	 * constructor of this class<p>
	 * 
	 * Set up a user id, password and Properties object into member fields passed 
	 * by the parameters.
	 * 
	 * @param userId : a user id to be authenticated
	 * @param password : a password to be authenticated
	 * @param properties : configr file
	 */
	public SJbaseLdapLoginModule(String userId, String password, Properties properties){
		
		final String method = "constructor";
		logger.info(module, method,"","start");
		
		this.userId = userId;
		this.password = password;
		this.properties = properties;
		
		logger.info(module, method,"","end");
		
	}
	/**
	 * A function to authenticate the user is a valid user comparing user id with password<p>
	 * 
	 * 	<ul>
	 *   <li> the configured LDAP servers are tried one after another.
	 *   <li> when the dns lookup is used, each server found in the SRV records is tried.
	 *   <li> if the server does not reply our application or closes the connection, skip it.  
	 *  </ul>
	 * 
	 * @return SJbaseParamater: the result of the successful authentication. 
	 * @see lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapLoginModuleThread
	 * @exception SJbaseExAuthenticationException: the password and/or userid is wrong, 
	 * 			SJbaseExCommunicationException:
	 * 					If the authentication process fails at all the servers or 
	 * 					configuration objects assigned.
	 */
	@Override
	public SJbaseParamater authenticate() throws SJbaseExAuthenticationException, SJbaseExCommunicationException{
		
		final String method = "authenticate";
		logger.info(module, method,"","srart");
		
		if ( userId == null  || userId.length() == 0 ){
			
			// invvalid user id
			logger.error(module, method, "check the user id", "invalid");
			throw new SJbaseExAuthenticationException();
			
		}
		if ( password == null || password.length() == 0 ){
			
			// invalid password
			logger.error(module, method, "check the password", "invalid");
			throw new SJbaseExAuthenticationException();
			
		}
		// configuration factory object
		ldapConfAry = new SJbaseLdapConfigurationFactory(properties).getConfigurations();
		if ( ldapConfAry == null ){
			
			// confirm the configuration objects are valid
			logger.error(module,method,"check the configuration objectes", "invalid");
			SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
			et.setErrCode(9999);
			throw et;
			
		}
		
		// value in the SRV record
		String[] hostList = null;
		
		// increment unit for the configuration objects
		for( int i=0; i<ldapConfAry.length; i++ ){
			
			SJbaseLdapConfiguration tmpConf = ldapConfAry[i];
			logger.info(module, method,"start the authentication process","server :[" + i + "]");
			try{
			
				// Relies on setDnsLookup having always stored a non-null "true" or "false".
				if( !tmpConf.getDnsLookup().equalsIgnoreCase("true")) {
					
					try{
						// skip the DNS lookup
						logger.info(module, method,"","unuse dns look up");
						// A communication failure moves on to the next configuration, but an
						// authentication failure (wrong credentials or an invalid configuration)
						// is rethrown by the outer catch and stops the whole search.
						return authenticate(tmpConf);
					}catch(SJbaseExCommunicationException e){
						logger.error(module, method, "authenticate the user", "failed, server :[" + i + "]", e);
					}
				
				}else{
					
					// confirm the validity of the SRV records
					SJbaseSrvRecord srv = new SJbaseSrvRecord(tmpConf.getProtocol(),tmpConf.getDomainName());
					hostList = srv.getServerList();
					
					for(int j=0; j<hostList.length; j++){
						
						// the third field is the port, the fourth the host name with a trailing dot
						String[] tmpList = hostList[j].split(",");
						// Each SRV entry is comma-separated, with the port in field 2 and the host
						// in field 3 ending in a dot. For "0,5,389,dc1.example.com." this gives
						// port 389 and host "dc1.example.com". The values overwrite the shared
						// configuration object, so the last SRV target tried stays in it.
						tmpConf.setPort(Integer.parseInt(tmpList[2]));
						tmpConf.setHost(tmpList[3].substring(0, tmpList[3].length() - 1));
						try{
							SJbaseParamater paramater = authenticate(tmpConf);
							logger.info(module, method,"authenticate the user","succeeded, server :[" + i + "]" );
							logger.info(module,method,"","end");
							return paramater;
						}catch(SJbaseExCommunicationException e){
							logger.error(module, method, "authenticate the user", "failed, server :[" + i + "]", e);
							continue;
						}
						
					}
					
				}
				
			}catch(SJbaseExAuthenticationException e){
				logger.error(module,method,"authenticate the user", "failed, server :[" + i + "]", e);
				throw e;
			}
			
		}
		
		// out of the servers
		logger.error(module,method,"authentication the user", "failed at all servers");
		throw new SJbaseExCommunicationException();
		
	}
	/**
	 * Tries one configuration up to retryTimes+1 times. A timeout or communication failure leads
	 * to a retry; an authentication failure from the thread result passes straight through.
	 */
	public SJbaseParamater authenticate(SJbaseLdapConfiguration ldapConf) throws SJbaseExAuthenticationException, SJbaseExCommunicationException{
		
		final String method = "authenticate";
		logger.info(module, method,"","start");
		
		// timeoutCount : counter of the failed attempts
		int timeoutCount = -1;
		// max number of times to retry the authentication process
		int retryTimes = ldapConf.getRetryTimes();
		// interval of retry (seconds)
		int retryInterval = ldapConf.getRetryInterval();
		do{
			
			logger.info(module, method,"start the authentication process","retry times :" + Integer.toString(timeoutCount + 1));
			
			// Configuration errors are reported as authentication failures with code 9999 so that
			// the caller stops rather than trying other servers.
			if( ldapConf.getServerErrCode() == 10 ) {
				
				// invalid parameter
				logger.error(module, method,"check the configuration object", "invalid");
				SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
				et.setErrCode(9999);
				throw et;
				
			}
			
			SJbaseLdapLoginModuleThread ldapModuleThread = null;
			
			try{
				
				ldapModuleThread = new SJbaseLdapLoginModuleThread(ldapConf, this.userId, this.password);
				// A daemon thread so that a worker left hanging after a timeout does not keep the
				// JVM alive. It is abandoned, not stopped.
				ldapModuleThread.setDaemon(true);
				ldapModuleThread.start();
				try{
					
					// timeout seconds
					int timeout = ldapConf.getTimeout();
					// a setting of timeout is 0 (max 120 seconds)
					if(timeout == 0){
						
						logger.info(module,method,"set timeout",Integer.toString(120));
						ldapModuleThread.join(120000L);
						
					}else{
						
						logger.info(module,method,"set timeout",Integer.toString(timeout));
						ldapModuleThread.join(timeout * 1000);
						
					}
					
				}catch(InterruptedException e){
					logger.error(module,method,"","interrupted",e);
				}
				
				// timeout
				if(ldapModuleThread.isAlive()){
					
					// timeout error
					logger.error(module,method,"","no response from the server -timeout");
					throw new SJbaseExCommunicationException();
					
				}else{
					
					// successful authentication
					SJbaseExternalAccountInfo account = ldapModuleThread.getAuthenticationResult();
					SJbaseParamater paramater = new SJbaseParamater(account);
					paramater.setLdapConf(ldapConf);
					logger.info(module,method,"authenticate the user","succeeded");
					logger.info(module,method,"","end");
					return paramater;
					
				}
				
			}catch(SJbaseExCommunicationException e){
				
				logger.error(module,method,"failed in the authentication process","retry times :" + Integer.toString(timeoutCount + 1));
				++timeoutCount;
				if(timeoutCount < retryTimes){
					
					try{
						
						Thread.sleep(retryInterval * 1000);
						
					}catch(InterruptedException ie){
						
						logger.info(module,method,"","interrupted",e);
						
					}
					
				}
				
			}finally{
				
				if( ldapModuleThread != null ){
					ldapModuleThread = null;
				}
				
			}
			
		}while(timeoutCount < retryTimes );
		
		// authenticate the user failed
		logger.error(module,method,"authenticate the user","failed scheduled times");
		throw new SJbaseExCommunicationException();
		
	}
	
}
