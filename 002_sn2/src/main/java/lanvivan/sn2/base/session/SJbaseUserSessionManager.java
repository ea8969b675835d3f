/*
 * Keeps the in-memory list of logged-in user sessions, admits or refuses new logins against memory
 * and session-count limits, and drives each login and logout through an external authentication
 * client, per-user data directories and audit logging. The lifecycle methods from
 * SJbaseSystemInterface must run in order: initialize reads configuration, empties the temporary
 * session directory, creates the session list and starts two background threads, and finish logs
 * the listed sessions out, stops the threads and empties the directory again. The session list is
 * the shared state, and reads and changes of it are made while holding its monitor. Work on one
 * user is serialized through lock objects from SJbaseUserSessionLockManager. One thread logs out
 * sessions idle for too long; the other prunes data directories of users who are not logged in.
 */
package lanvivan.sn2.base.session;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.http.HttpServletRequest;

import lanvivan.session.client.SJsessionClient;
import lanvivan.session.client.exception.SJsessionAuthenticationException;
import lanvivan.session.client.exception.SJsessionClientException;
import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.session.exception.SJbaseInvalidSessionException;
import lanvivan.sn2.base.session.exception.SJbaseSessionIPNumOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionInitUserDirException;
import lanvivan.sn2.base.session.exception.SJbaseSessionLoginEntryParameterException;
import lanvivan.sn2.base.session.exception.SJbaseSessionMemoryOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionNumOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionTomcatNumOverException;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.SJcAuditLoggerNOP;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSystemUty;
import lanvivan.sn2.com.utility.SJcUserUniqIDUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * SJbaseUserSessionManager provides the real actions for SJbaseUserSessionInterface.
 */
public class SJbaseUserSessionManager implements SJbaseSystemInterface
{
// ----------------------------------------------------------------------
// Constant
// ----------------------------------------------------------------------
   /** Log-function */
   private final String LOG_FUNCTION = "SessionManager";
   /** Log-title */
   private final String LOG_TITLE = this.getClass().getSimpleName();
   
// ----------------------------------------------------------------------
// Internal class
// ----------------------------------------------------------------------
   /**
    * SJbaseUserSessionWatchThread is base class of session watch thread.
    */
   protected class SJbaseUserSessionWatchThread extends Thread
   {
   }
   
   /**
    * SJbaseUserSessionUniqDirInfo provides information for cleanup user dir.
    */
   protected class SJbaseUserSessionUniqDirInfo implements Comparable<SJbaseUserSessionUniqDirInfo>
   {
      // User diretory path
      private String dirName;
      // Last logout time.
      private long   timeStamp;
      
      /** create instance */
      public SJbaseUserSessionUniqDirInfo()
      {
      }
      
      /**
       * Set user session directory name
       * @param dirName
       */
      public void setDirName(String dirName)
      {
         // The name is a single entry under the user data path, as listed by the maintenance task,
         // and is later passed back to deleteFile with that path as parent.
         this.dirName = dirName;
         return;
      }
      
      /**
       * Get user session directory name
       * @return user session directory name
       */
      public String getDirName()
      {
         return dirName;
      }
      
      /**
       * Set timestamp for user session directory
       * @param timeStamp
       */
      public void setTimeStamp(long timeStamp)
      {
         // Holds the last logout time read from the logout time file, in wall-clock milliseconds
         // as written by updateLogoutTimeFile. It is 0 when that file could not be read or parsed,
         // which makes such directories sort first.
         this.timeStamp = timeStamp;
         return;
      }
      
      /**
       * Get timestamp for user session directory
       * @return timestamp
       */
      public long getTimeStamp()
      {
         return timeStamp;
      }

      /**
       * Comparable method
       * @return -: u1<u2 0: u1=u2 +: u1>u2
       */
      @Override
      public int compareTo(SJbaseUserSessionUniqDirInfo o)
      {
         int ret;
         // Ascending order puts the oldest logout first after Collections.sort. Long.compare
         // avoids the overflow that subtracting two longs and narrowing to int could cause. E.g.
         // timestamps 5 and 9 give a negative result, so the entry with 5 sorts first and is
         // deleted first.
         ret = Long.compare(this.timeStamp, o.timeStamp);
         return ret;
      }
   }
   
// ----------------------------------------------------------------------
// Define
// ----------------------------------------------------------------------
   /** File name of login time */
   private final String FNAME_TIME_LOGIN  = "login.obj";
   /** File name of logout time */
   private final String FNAME_TIME_LOGOUT = "logout.obj";
   
// ----------------------------------------------------------------------
// Parameter
// ----------------------------------------------------------------------
   // List for store user session
   private List<SJbaseUserSessionInterfaceInternal> sessionList;
   // Status
   private SJbaseUserSessionManagerStatus status
      = new SJbaseUserSessionManagerStatus();
   
   // Path of temporary directory for user session data
   private String userSessionPath;
   // Path of the base directory for user data
   private String userDataPath;
   // Path of the file of initial data for user directory
   private String initDataDirPath;
   
   // Memory limit count for LOGIN form externel
   private long limitMemByteSizeExternal = 0;
   // Memory limit count for LOGIN form internal
   private long limitMemByteSizeInternal = 0;
   // Limit session count for same IP address
   private int  limitSessionNumPerAddr   = -1;
   // Limit session count for same Tomcat session
   private int  limitSessionNumPerTomcat = -1;
   // Limt session count for all sessions
   private int  limitSessionNum          = 32;
   // Limt session count for supervisory session
   private int  limitSVPSessionNum       = 0;
   // Default session-class name
   private String sessionClassName       = null;
   // Session ailve cycle milli-second
   private int  sessionAliveCycle = -1;
   
   // Stock user information-clear interval milli-second
   private long sessionMaintenanceInterval          = 21600000; // 6 hours
   // Keep count for stock user information
   private int  sessionMaintananceKeepCount         = 64;
   // Session timeout-check interval milli-second
   private long sessionTimeOutInterval        = 1*60*1000;
   // Session timeout-expire milli-second
   private long sessionTimeOutExpireTime      = 5*60*1000;
   
   // Session cleaner theread
   private SJbaseUserSessionWatchThread sessionMaintenanceTaskThread = null;
   // Terminate request for 'session cleaner' theread
   private boolean stopSessionMaintenanceTaskThread;
   // Session-timeout watch theread
   private SJbaseUserSessionWatchThread sessionTimeoutTaskThread = null;
   // Terminate request for 'session-timeout watch' theread
   private boolean stopSessionTimeoutTaskThread;
   
   // Standard logger
   private SJcLoggerInterface stdLogger;
   // Logger for system
   private SJcLoggerInterface systemLogger;

   // Image URL key
   String IMAGE_URL_KEY = "IMAGE_URL";
   
   /**
    * Obtained in initialize and null until then, and also if SJsessionClient.getInstance failed,
    * in which case the status is marked fatal. Login and logout go through it, and finish shuts it
    * down.
    */
   private SJsessionClient client = null;
   
// ----------------------------------------------------------------------
// Constructor
// ----------------------------------------------------------------------
   /**
    * Construct SJbaseUserSessionManager instance.
    */
   public SJbaseUserSessionManager()
   {
      // stdLogger takes per-request messages. The lifecycle and background-thread methods send
      // theirs to systemLogger by declaring a local stdLogger that shadows this field.
      stdLogger    = SJcLogUty.getLogger();
      systemLogger = SJcLogUty.getLogger("SN_System.log");
   }
   
// ----------------------------------------------------------------------
// Override (SJbaseSystemInterface)
// ----------------------------------------------------------------------
   /**
    * Initialize object.
    */
   @Override
   public void initialize()
   {
      final String LOG_SUBTITLE = "initialize";
      // The local variable shadows the field, so every message of this method goes to the system
      // log rather than the standard one.
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Set status
      status.setPhase(1);
      // Phase 1 marks initialization in progress and clears the fatal flag. Phase 2 below ends it,
      // finish uses 3 and 4, and abort_initialize returns to 0.
      status.setFatal(false);
      // User-session watch threads starts below
      initEnvironment();
      // initEnvironment must come first. It sets userSessionPath, which cleanupPrestartProcess
      // empties, and the interval and keep-count values that the thread start methods check.
      cleanupPrestartProcess();
      // The list must exist before the threads start, since both synchronize on it. Until this
      // line sessionList is null, and getUserSessionPrm returns null for any ID.
      this.sessionList = new ArrayList<SJbaseUserSessionInterfaceInternal>();
      startSessionMaintenanceTask();
      // A negative check interval leaves the timeout thread unstarted, which also keeps
      // Object.wait from receiving a negative timeout. With an interval of 0 the thread starts,
      // but wait(0) blocks until notified, so no expiry pass ever runs before the stop request.
      if( 0 <= this.sessionTimeOutInterval ){
         startSessionTimeoutTask();
      }else{
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Session timeout interval is invalid.");
      }
      
      // クライアントインスタンスの取得
      HashMap<Object, Object> info = new HashMap<Object ,Object>();
      // The application identifier is the only entry passed to SJsessionClient.getInstance.
      info.put("APPLICATIONID","StorageNavigator2");
      try {
         // A failure here is only logged. The client stays null, and the check below marks the
         // status fatal while initialization still completes.
         client = SJsessionClient.getInstance(info);
      } catch(Exception e) {
         // 認証モジュールの利用に失敗した場合、とりあえずエラーログに出力するのみとする。
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Authentication module initialize is failed!");
      }
      // Set status
      status.setPhase(2);
      // Phase 2 with the fatal flag set tells callers of getStatus that the manager started
      // without an authentication client.
      if(client == null){
         status.setFatal(true);
      }else{
         status.setFatal(false);
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Finalize object.
    */
   @Override
   public void finish()
   {
      final String LOG_SUBTITLE = "finish";
      SJcLoggerInterface stdLogger = this.systemLogger;

      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Set status
      status.setPhase(3);
      status.setFatal(false);
      // User-session watch threads are terminated below
      logoutAll();
      stopSessionTimeoutTask();
      stopSessionMaintenanceTask();
      // The temporary session directory is emptied again once all sessions have ended.
      cleanUserSessionDirectory();
      
      // client is null when initialize could not create it, so its shutdown is skipped then.
      if(client != null)
         client.finish();
      
      // Set status
      status.setPhase(4);
      status.setFatal(false);
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      
      return;
   }
   
   /**
    * Get object system status.
    * @return SJbaseSystemStatusInterface
    */
   @Override
   public SJbaseSystemStatusInterface getStatus()
   {
      final String LOG_SUBTITLE = "getStatus";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. - phase:"+status.getPhase()+",fatal"+status.isFatal());
      // Returns the manager's own status object rather than a copy, so later phase changes are
      // visible through it.
      return status;
   }
   
   /**
    * Abort initialize object.
    */
   @Override
   public void abort_initialize()
   {
      final String LOG_SUBTITLE = "abort_initialize";
      SJcLoggerInterface stdLogger = this.systemLogger;

      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // User-session watch threads are terminated below
      stopSessionTimeoutTask();
      stopSessionMaintenanceTask();
      // Set status
      status.setPhase(0);
      status.setFatal(false);
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      
      return;
   }
   
   /**
    * Abort finalize object.
    */
   @Override
   public void abort_finish()
   {
      final String LOG_SUBTITLE = "abort_finish";
      SJcLoggerInterface stdLogger = this.systemLogger;

      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // User-session watch threads are terminated below
      stopSessionTimeoutTask();
      // Stopping again is harmless, because each stop method returns at once when its thread field
      // is already null.
      stopSessionMaintenanceTask();
      // Set status
      status.setPhase(4);
      status.setFatal(false);
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      
      return;
   }
   
   /**
    * Destroy object.
    * @return return if it's done
    */
   @Override
   public boolean destroy()
   {
      final String LOG_SUBTITLE = "destroy";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // There is nothing to do now
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      // Nothing is released here; true reports that destruction is complete.
      return true;
   }
   
// ----------------------------------------------------------------------
// Public method
// ----------------------------------------------------------------------
   /**
    * Login.
    * @param loginEntry
    * @return Instance of SJbaseUserSessionInterface
    * @throws SJcException
    */
   public SJbaseUserSessionInterface login(SJbaseLoginEntry loginEntry)
      throws SJcException
   {  
      final String LOG_SUBTITLE = "login";
      // userId defaults to an empty string so the start log line can be written before the null
      // check below.
      String userId = "";
      if((loginEntry != null) && (loginEntry.getUserid() != null)){
         userId = loginEntry.getUserid();
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. User ID:"+userId);
      
      SJbaseUserSessionInterface ret = null;
      if( null == loginEntry ){
         // A null entry is refused after logging. checkParameter is then called before any session
         // is created or any limit is counted.
         throw new SJbaseSessionLoginEntryParameterException("107040");
      }
      loginEntry.checkParameter();
      
      SJbaseUserSessionInterfaceInternal session = null;
      
      // Prepere session
      synchronized( this.sessionList ){
         // Check login limit
         checkLimit(loginEntry);
         
         // The limit checks and the insertion run under one hold of the list monitor, so two
         // concurrent logins cannot both pass a count check that only one of them fits. The new
         // session is listed with a null session ID while authentication runs, so it counts toward
         // limits but is skipped by ID lookups and by logoutOthers.
         session = (SJbaseUserSessionInterfaceInternal)addSession(loginEntry);
      }
      
      // Allow user session-operation after below action is done
      if( null != session ){
         // Session work for the same user ID is serialized through the object from
         // SJbaseUserSessionLockManager. The finally block below releases it on every path,
         // including failures.
         Object obj = SJbaseUserSessionLockManager.acquire(session.getUserID());
         synchronized( obj ){
            HashMap authResult = null;
            try{
               // Login to client
               try {
                  // Credentials go to the authentication client outside the session-list monitor,
                  // so other logins and lookups are not blocked while it answers.
                  authResult = loginToAuthModule(loginEntry);
                  
               } catch(SJcException sjex) {
                  // Remove session
                  synchronized( this.sessionList ){
                     // The session was listed before authentication, so it must be taken out here
                     // or it would keep occupying a slot in the limit counts.
                     this.sessionList.remove(session);
                  }
                  // Login failed.
                  if(sjex instanceof SJsessionAuthenticationException){
                     // The failure result still names the user. Copying the name and
                     // identification ID onto the session lets SJcLogUty.getAuditLogger(session)
                     // in LoginErrAdtLogWrite see them.
                     HashMap loginFailedObj = ((SJsessionAuthenticationException) sjex).getAuthResult();
                     session.setUserName((String) loginFailedObj.get("AUTHENTICATION_USERID"));
                     session.setSessionIdentificationID((Integer)loginFailedObj.get("IDENTICAL_USERID"));
                  }
                  // A failure audit entry is written for every login type except "SVP".
                  if( !session.getLoginType().equals("SVP") ){
                     LoginErrAdtLogWrite(session, sjex);
                  }
                  stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Login failed.");
                  // This rethrow also reaches the outer catch below. There the session is removed
                  // again, which changes nothing. Unless the exception is an
                  // SJsessionClientException, logoutToAuthModule is then called and does nothing
                  // because the session ID is still null, followed by destroyAuditLog for
                  // non-"SVP" types.
                  throw sjex;
               }
               // From here the authentication result is copied into the session. GLOBALSESSIONID
               // becomes the ID used by getUserSession and logout. The auth object, session ID and
               // display name must be set before makeInitialDataObject, which reads all three.
               HashMap<String, Object> userInfo = (HashMap<String, Object>)authResult.get("AUTHENTICATION_OBJECT");
               session.setAuthObject(userInfo);
               session.setSessionID((String)authResult.get("GLOBALSESSIONID"));
               session.setPassword((String)authResult.get("AUTHORIZED_PASSWORD"));
               session.setGroupID((String[])authResult.get("USERGROUPS"));
               session.setRoleResourceInfo((SJcRoleResourceContainer)authResult.get("RESOURCE_ROLE"));
               session.setUserID(loginEntry.getUserid());
               session.setUserName((String)authResult.get("DISPLAY_USERID"));
               session.setRequestDataObject(makeInitialDataObject(session));
               session.setAuthSystemName((String)authResult.get("AUTHENTICATION_NAME"));
               session.setUserUniqID((String)authResult.get("USER_IDENTICALNAME"));
               
          		  // Prepare user-data directory
               initUserDirectory((String)authResult.get("USER_IDENTICALNAME"));
               // The data directory named by USER_IDENTICALNAME is created or completed first, and
               // the login time is then stored in it. A failure of initUserDirectory throws into
               // the cleanup below, while a failure to write the time file is only logged.
               updateLoginTimeFile(session.getLoginTime(),(String)authResult.get("USER_IDENTICALNAME"));
               
               // The audit logger is created only after the session carries its name, IDs and
               // identification ID, so the begin event written by LoginAdtLogWrite can draw on
               // them.
               session.setSessionIdentificationID((Integer)authResult.get("IDENTICAL_USERID"));
               // Write Begin Events for AuditLog 
               LoginAdtLogWrite(session,session.getLoginType());
               // session.initialize runs last, when the session is fully populated and holds its
               // audit logger. An SJcException from it is handled by the catch below.
               session.initialize();
            
            } catch (SJcException sjex) {
               // Remove session
               synchronized( this.sessionList ){
                  this.sessionList.remove(session);
               }
               // An SJsessionClientException is rethrown with no further cleanup. Any other
               // SJcException gets the authentication logout and audit cleanup.
               if(sjex instanceof SJsessionClientException){
                  // DUMMY
               }else{
                  // After a successful authentication the session ID is already set, so this ends
                  // the session at the authentication client as well.
                  logoutToAuthModule(session);
                  if(!session.getLoginType().equals("SVP")){
                	  destroyAuditLog(session);
                  }
                  stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Session initialization failed.");
               }
               throw sjex;
            } finally{
               // Pairs with acquire above and runs whether login succeeded or failed.
               SJbaseUserSessionLockManager.release(obj);
            }
         }
      }
      // The returned object is the same instance kept in the session list, so callers see its
      // later changes, including the null session ID set at logout.
      ret = session;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. User ID:"+userId);
      return ret;
   }
   
   /**
    * Login for Regular backup.
    * @param loginEntry
    * @return Instance of SJbaseUserSessionInterface
    * @throws SJcException
    */
   public SJbaseUserSessionInterface loginForRegularBackup(SJbaseLoginEntry loginEntry)
      throws SJcException
   {  
      final String LOG_SUBTITLE = "loginForRegularBackup";
      
      // Unlike login, the null check comes before the user ID is read, so the start line is logged
      // only for a non-null entry.
      if( null == loginEntry ){
         throw new SJbaseSessionLoginEntryParameterException("107040");
      }
      
      String userId = "";
      if( loginEntry.getUserid() != null ){
         userId = loginEntry.getUserid();
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. User ID:"+userId);
      
      SJbaseUserSessionInterface ret = null;
      // This path never reads the entry's HTTP request. It uses checkParameterForRegularBackup, a
      // limit check without the per-HTTP-session count, and a session whose address is the local
      // host.
      loginEntry.checkParameterForRegularBackup();
      
      SJbaseUserSessionInterfaceInternal session = null;
      
      // Prepere session
      synchronized( this.sessionList ){
         // Check login limit
         checkLimitForRegularBackup();
         
         // As in login, the limit check and the insertion happen under one hold of the list
         // monitor.
         session = (SJbaseUserSessionInterfaceInternal)addSessionForRegularBackup(loginEntry);
      }
      
      // Allow user session-operation after below action is done
      if( null != session ){
         Object obj = SJbaseUserSessionLockManager.acquire(session.getUserID());
         synchronized( obj ){
            HashMap authResult = null;
            try{
               // Login to client
               try {
                  // The authentication request carries the local host address rather than a client
                  // address.
                  authResult = loginToAuthModuleForRegularBackup(loginEntry);
                  
               } catch(SJcException sjex) {
                  // Remove session
                  synchronized( this.sessionList ){
                     this.sessionList.remove(session);
                  }
                  // Login failed.
                  if(sjex instanceof SJsessionAuthenticationException){
                     // Failure details are copied onto the session as in login, but this path
                     // writes no failure audit entry.
                     HashMap loginFailedObj = ((SJsessionAuthenticationException) sjex).getAuthResult();
                     session.setUserName((String) loginFailedObj.get("AUTHENTICATION_USERID"));
                     session.setSessionIdentificationID((Integer)loginFailedObj.get("IDENTICAL_USERID"));
                  }
                  stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Login failed.");
                  throw sjex;
               }
               HashMap<String, Object> userInfo = (HashMap<String, Object>)authResult.get("AUTHENTICATION_OBJECT");
               session.setAuthObject(userInfo);
               session.setSessionID((String)authResult.get("GLOBALSESSIONID"));
               session.setPassword((String)authResult.get("AUTHORIZED_PASSWORD"));
               session.setGroupID((String[])authResult.get("USERGROUPS"));
               session.setRoleResourceInfo((SJcRoleResourceContainer)authResult.get("RESOURCE_ROLE"));
               session.setUserID(loginEntry.getUserid());
               session.setUserName((String)authResult.get("DISPLAY_USERID"));
               session.setRequestDataObject(makeInitialDataObject(session));
               session.setAuthSystemName((String)authResult.get("AUTHENTICATION_NAME"));
               session.setUserUniqID((String)authResult.get("USER_IDENTICALNAME"));
               
          		  // Prepare user-data directory
               initUserDirectory((String)authResult.get("USER_IDENTICALNAME"));
               updateLoginTimeFile(session.getLoginTime(),(String)authResult.get("USER_IDENTICALNAME"));
               
               session.setSessionIdentificationID((Integer)authResult.get("IDENTICAL_USERID"));
               // Create AuditLog interface
               SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger(session);
               // The audit logger is attached directly rather than through LoginAdtLogWrite, so no
               // login begin event is written for a regular-backup session.
               session.setAuditLogger(adtLogger);
               // initializeForRegularBackup replaces session.initialize on this path.
               session.initializeForRegularBackup();
            
            } catch (SJcException sjex) {
               // Remove session
               synchronized( this.sessionList ){
                  this.sessionList.remove(session);
               }
               if(sjex instanceof SJsessionClientException){
                  // DUMMY
               }else{
                  logoutToAuthModule(session);
                 // Unlike login, the audit logger is destroyed here regardless of login type.
                 destroyAuditLog(session);
                 stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Session initialization failed.");
               }
               throw sjex;
            } finally{
               SJbaseUserSessionLockManager.release(obj);
            }
         }
      }
      ret = session;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. User ID:"+userId);
      return ret;
   }
   
   /**
    * Make Initial DataObject
    * @param session
    * @return DataObject
    */
   private SJctrRequestDataObject makeInitialDataObject(SJbaseUserSessionInterfaceInternal session) {
	   
	   // Seeds a fresh request data object from the session, so the caller must have set the
	   // session ID, display name and auth object first. sessionAliveCycle is assigned nowhere in
	   // this class, so the value stored is its initial -1.
	   SJctrRequestDataObject dataObject = new SJctrRequestDataObject();
       // an initial value of session information is set.
       dataObject.setData("SNB_GLOBAL_SESSION_ID", session.getSessionID());
       dataObject.setData("SNB_LOGIN_USER_ID", session.getUserName());
       dataObject.setData("SNB_SESSION_ALIVE_TIME", this.sessionAliveCycle);
       dataObject.setData("SNB_IMAGE_URL", getImageURL(session));
       
       return dataObject;
   }
   
   /**
    * get ImageURL
    * @param session
    * @return Image URL
    */
   private String[] getImageURL(SJbaseUserSessionInterfaceInternal session){
      String LOG_SUBTITLE = "getImageURL";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Result is the String[] stored under IMAGE_URL_KEY in the auth object. It is null when the
      // session or auth object is null, when the key is absent, or when the value is not a String
      // array, whose ClassCastException is caught and logged.
      String[] imageURL = null;
      if(session != null){
         if(session.getAuthObject() != null){
            try{
               imageURL = (String[])session.getAuthObject().get(IMAGE_URL_KEY);
            }catch(ClassCastException e){
               stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE, "The exception was generated by IMAGE_URL_KEY. ");
            }
         }else{
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"userInfo is null");
         }
      }else{
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"session is null");
      }
      
      // Arrays.toString is applied only to a non-null array, so the log shows the elements rather
      // than the array identity.
      if(imageURL == null){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"imageURL :" + imageURL);
      }else{
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"imageURL :" + Arrays.toString(imageURL));
      }
 
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return imageURL;
   }
   
   /**
    * Logout.
    * @param sessionID
    * @throws SJcException
    */
   public void logout(String sessionID) throws SJcException
   {
      final String LOG_SUBTITLE = "logout";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - sessionID:"+sessionID);
      
      SJbaseUserSessionInterfaceInternal session = null;
      
      synchronized( this.sessionList ){
         // Only the lookup holds the list monitor. logoutSession runs outside it because it takes
         // a per-user lock and calls the authentication client, and other logins and lookups would
         // otherwise wait on the list meanwhile.
         session = getUserSessionPrm(sessionID);
      }
      
      // Allow user session-operation after below action is done
      if( null != session ){
         // An unknown or already cleared ID finds nothing, and the method returns quietly. If
         // logoutSession throws, the exception leaves this method before the removal below, so the
         // session stays listed.
         logoutSession(session);
         
         // Remove session
         synchronized( this.sessionList ){
            this.sessionList.remove(session);
         }
      }
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Logout for Regular Backup.
    * @param sessionID
    * @throws SJcException
    */
   public void logoutForRegularBackup(String sessionID) throws SJcException
   {
      final String LOG_SUBTITLE = "logoutForRegularBackup";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - sessionID:"+sessionID);
      
      SJbaseUserSessionInterfaceInternal session = null;
      
      synchronized( this.sessionList ){
         session = getUserSessionPrm(sessionID);
      }
      
      // Allow user session-operation after below action is done
      if( null != session ){
         // Same flow as logout, but with the regular-backup logout sequence.
         logoutSessionForRegularBackup(session);
         
         // Remove session
         synchronized( this.sessionList ){
            this.sessionList.remove(session);
         }
      }
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
     
   /**
    * Logout by IP address.
    * @param ipaddress
    */
   public void logoutIPAddress( InetAddress ipaddress )
   {
      final String LOG_SUBTITLE = "logoutIPAddress";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - ipaddress:"+ipaddress);
      
      SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
      
      synchronized( this.sessionList ){
         // The list is copied under the monitor and iterated without it. logoutSession can then
         // wait on per-user locks, and the list can change meanwhile without disturbing this loop.
         wkSessionArray 
            = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
         this.sessionList.toArray(wkSessionArray);
      }
      
      // Logout all user sessions of the address
      for( int i=0; i<wkSessionArray.length; i++ ){
         // InetAddress.equals compares the raw IP address, so sessions match by address whatever
         // host name they were created with.
         if( wkSessionArray[i].getAddress().equals(ipaddress) ){
            try{
               logoutSession(wkSessionArray[i]);
            }catch( SJcException sjex ){
               stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to logout. sessionID:"+wkSessionArray[i].getSessionID());
            }
            // Remove session
            // This session is deleted even if logoutSession throw an exception.
            synchronized( this.sessionList ){
               this.sessionList.remove(wkSessionArray[i]);
            }
         }
         continue;
      }
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Logout other sessions.
    * @param sessionID
    */
   public void logoutOthers( String sessionID )
   {
      final String LOG_SUBTITLE = "logoutOthers";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - sessionID:"+sessionID);
      
      SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
      
      synchronized( this.sessionList ){
         wkSessionArray 
            = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
         this.sessionList.toArray(wkSessionArray);
      }
      
      // Logout all other user sessions
      for( int i=0; i<wkSessionArray.length; i++ ){
         String acquiredSessionID = wkSessionArray[i].getSessionID();
         // Sessions with a null ID, which are still authenticating or already logged out, are
         // skipped, as is the caller's own session. E.g. with listed IDs "A", null and "B" and a
         // sessionID of "A", only "B" is logged out. A null sessionID matches nothing, so every
         // session with an ID is logged out.
         if( ( null != acquiredSessionID )
             && !(acquiredSessionID.equals(sessionID))
         ){
            try{
               logoutSession(wkSessionArray[i]);
            }catch( SJcException sjex ){
               stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to logout. sessionID:"+wkSessionArray[i].getSessionID());
            }
            // Remove session
            // This session is deleted even if logoutSession throw an exception.
            synchronized( this.sessionList ){
               this.sessionList.remove(wkSessionArray[i]);
            }
         }
         continue;
      }
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Logout all user session.
    */
   public void logoutAll()
   {
      final String LOG_SUBTITLE = "logoutAll";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
      
      synchronized( this.sessionList ){
         // Iterates a snapshot, so each logoutSession call runs without the list monitor. Sessions
         // added after the snapshot are not logged out.
         wkSessionArray 
            = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
         this.sessionList.toArray(wkSessionArray);
      }
      
      // Logout all user sessions
      for( int i=0; i<wkSessionArray.length; i++ ){
         try{
            logoutSession(wkSessionArray[i]);
         }catch( SJcException sjex ){
            stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to logout. sessionID:"+wkSessionArray[i].getSessionID());
         }
         // Remove session
         // This session is deleted even if logoutSession throw an exception.
         synchronized( this.sessionList ){
            this.sessionList.remove(wkSessionArray[i]);
         }
         
      }
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Logout a user session.(private)
    * @param session
    * @throws SJcException
    */
   private void logoutSession( SJbaseUserSessionInterfaceInternal session )
      throws SJcException
   {
      final String LOG_SUBTITLE = "logoutSession";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - sessionID:"+session.getSessionID());
      
      // Allow user session-operation after below action is done
      Object obj = SJbaseUserSessionLockManager.acquire(session.getUserID());
      synchronized( obj ){
         try{
            String sessionID = session.getSessionID();
            // A null ID means the session never received one from authentication or was already
            // logged out. Nothing is done then, which makes repeated logouts of one session
            // harmless.
            if( null != sessionID ){
               try{
                  // A user-directory need not be delete.
                  session.finish();
                  // The login time file is remained.
                  long logoutTime = System.currentTimeMillis();
                  // The logout time goes into the user's data directory, where the maintenance
                  // thread later reads it to pick the oldest directories for deletion. A write
                  // failure is only logged.
                  updateLogoutTimeFile(logoutTime,session.getUserUniqID());
                  session.setLogoutTime(logoutTime);
                  // delete user information
                  session.setSessionID(null);
                  // The session ID was cleared just above, and the saved local copy is what the
                  // client receives. Any failure of the client call, even an Error, is only
                  // logged.
                  HashMap<Object, Object> logoutInfo = new HashMap<Object, Object>();
                  logoutInfo.put("GLOBALSESSIONID",sessionID);
                  try {
                     client.logout(logoutInfo);
                  } catch (Throwable e) {
                     stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Logout error occured.");
                  }
                  
               }catch( SJcException sjce ){
                  // If session.finish fails, the ID is still set, so logoutToAuthModule ends the
                  // session at the authentication client before the exception is rethrown. Other
                  // exceptions are logged and not rethrown.
                  logoutToAuthModule(session);
                  throw sjce;
               }catch( Exception e ){
                  logoutToAuthModule(session);
                  stdLogger.error(LOG_FUNCTION,LOG_TITLE,
                                  LOG_SUBTITLE,"Failed to finish session",e);
               }finally{
                  // Write Complete Events for AuditLog 
                  if(!session.getLoginType().equals("SVP")){
                     // In the finally block the logout audit event is written even when finishing
                     // failed, for every login type except "SVP". LogoutAdtLogWrite then swaps in
                     // a no-op logger.
                     LogoutAdtLogWrite(session);
                  }
               }
            
            }
         }catch( SJcException sjex ){
            // SJcException is rethrown unchanged, and the finally block still releases the
            // per-user lock.
            throw sjex;  
         }finally{
            SJbaseUserSessionLockManager.release(obj);
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Logout a user session for Regular Backup.(private)
    * @param session
    * @throws SJcException
    */
   private void logoutSessionForRegularBackup( SJbaseUserSessionInterfaceInternal session )
      throws SJcException
   {
      final String LOG_SUBTITLE = "logoutSessionForRegularBackup";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - sessionID:"+session.getSessionID());
      
      // Allow user session-operation after below action is done
      Object obj = SJbaseUserSessionLockManager.acquire(session.getUserID());
      synchronized( obj ){
         try{
            String sessionID = session.getSessionID();
            if( null != sessionID ){
               try{
                  // Same sequence as logoutSession, but with finishForRegularBackup and no logout
                  // audit event.
                  try{
                     // A user-directory need not be delete.
                     session.finishForRegularBackup();
                     // The login time file is remained.
                     long logoutTime = System.currentTimeMillis();
                     updateLogoutTimeFile(logoutTime,session.getUserUniqID());
                     session.setLogoutTime(logoutTime);
                     // delete user information
                     session.setSessionID(null);
                     HashMap<Object, Object> logoutInfo = new HashMap<Object, Object>();
                     logoutInfo.put("GLOBALSESSIONID",sessionID);
                     try {
                        client.logout(logoutInfo);
                     } catch (Throwable e) {
                        stdLogger.error(LOG_FUNCTION,LOG_TITLE,
                                        LOG_SUBTITLE,"Logout error occured.");
                     }
                  }catch( SJcException sjce ){
                        logoutToAuthModule(session);
                        throw sjce;
                  }catch( Exception e ){
                        logoutToAuthModule(session);
                        stdLogger.error(LOG_FUNCTION,LOG_TITLE,
                                        LOG_SUBTITLE,"Failed to finish session",e);
                  }
               } catch(Throwable e) {
                  // Any Throwable is rethrown unchanged, and the finally below still releases the
                  // per-user lock.
                  throw e;
               }
            }
         } catch( SJcException sjex ){
            throw sjex;  
         } finally{
            SJbaseUserSessionLockManager.release(obj);
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Get all sessions.
    * @return All sessions
    */
   public List<SJbaseUserSessionInterface> getAllUserSession()
   {
      final String LOG_SUBTITLE = "getAllUserSession";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      ArrayList<SJbaseUserSessionInterface> ret = new ArrayList<SJbaseUserSessionInterface>();
      
      synchronized( this.sessionList ){
         // Builds a new list under the monitor, so callers can iterate it without the lock. The
         // elements are the live session objects.
         ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
         while( iterator.hasNext() ){
            SJbaseUserSessionInterface session = (SJbaseUserSessionInterface)iterator.next();
            ret.add(session);
         }
      }
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return ret;
   }
   
   /**
    * Get session.
    * @param sessionID
    * @return session
    */
   public SJbaseUserSessionInterface getUserSession(String sessionID)
   {
      final String LOG_SUBTITLE = "getUserSession";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - sessionID:"+sessionID);
      
      // Returns null for a null or unknown ID, and also before initialize has created the list.
      SJbaseUserSessionInterface ret = getUserSessionPrm(sessionID);
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return ret;
   }
   
   /**
    * Get last login time.
    * @param userUniqID
    * @return -1 if could not get time
    */
   public long getLastLoginTime( String userUniqID )
   {
      final String LOG_SUBTITLE = "getLastLoginTime";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - userUniqID:"+userUniqID);
      
      long ret = -1;
      if( null != userUniqID ){
         // Reads the login time file from the user's data directory and parses it as a long. E.g.
         // a file containing "1234" yields 1234. A null ID, an unreadable file or non-numeric text
         // yields -1.
         String dir = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
         String data = null;
         try{
            data = SJcFileUty.loadText(dir,FNAME_TIME_LOGIN);
         }catch( SJcException e ){
            stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                           "Failed to read login time file. userUniqID:"+userUniqID);
         }
         if( null != data ){
            try{
               ret = Long.parseLong(data);
            }catch( NumberFormatException e ){
               stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                               "Failed to parse login time file data. userUniqID:"+userUniqID+
                               ",data:"+data,e);
            }
         }
      }
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. - return:"+ret);
      return ret;
   }
   
   /**
    * Get last logout time.
    * @param userUniqID
    * @return -1 if could not get time
    */
   public long getLastLogoutTime( String userUniqID )
   {
      final String LOG_SUBTITLE = "getLastLogoutTime";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - userUniqID:"+userUniqID);
      
      long ret = -1;
      if( null != userUniqID ){
         // Same as getLastLoginTime, but reads the logout time file that logoutSession writes.
         String dir = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
         String data = null;
         try{
            data = SJcFileUty.loadText(dir,FNAME_TIME_LOGOUT);
            
         }catch( SJcException e ){
            stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                           "Failed to read logout time file. userUniqID:"+userUniqID);
         }
         if( null != data ){
            try{
               ret = Long.parseLong(data);
            }catch( NumberFormatException e ){
               stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                               "Failed to parse logout time file data. userUniqID:"+userUniqID+
                               ",data:"+data,e);
            }
         }
      }
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. - return:"+ret);
      return ret;
   }
   
// ----------------------------------------------------------------------
// Private method
// ----------------------------------------------------------------------
   /**
    * Cleanup pre-start process
    */
   private void cleanupPrestartProcess()
   {
      final String LOG_SUBTITLE = "cleanupPrestartProcess";
      SJcLoggerInterface stdLogger = this.systemLogger;

      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      // Empties the temporary session directory before any session exists.
      cleanUserSessionDirectory();
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Cleanup temporary directory data for user-session.
    */
   private void cleanUserSessionDirectory()
   {
      final String LOG_SUBTITLE = "cleanUserSessionDirectory";
      SJcLoggerInterface stdLogger = this.systemLogger;

      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      // Delete user-data
      String[] dlist = null;
      
      try{
         // Subdirectories are deleted first, then plain files, each entry on its own, so one
         // failure is logged and the rest are still tried. If a listing fails, its array stays
         // null and that half is skipped.
         dlist = SJcFileUty.getDirectoryList(this.userSessionPath);
      }catch( Exception e ){
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                         "Failed to list directories usersession path. direcotry:"+this.userSessionPath,e);
      }
      
      if( null != dlist ){
         for( int i=0; i < dlist.length; i++ ){
            try{
               SJcFileUty.deleteFile(this.userSessionPath,dlist[i]);
            }catch( SJcException e ){
               stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                               "Failed to cleanup tmp userdata. direcotry:"+dlist[i],e);
            }
         }
      }
      
      // Delete login information for file
      String[] flist = null;
      
      try{
         flist = SJcFileUty.getFileList(this.userSessionPath);
      }catch( Exception e ){
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                         "Failed to list files usersession path. direcotry:"+this.userSessionPath,e);
      }
      
      if( null != flist ){
         for( int i=0; i < flist.length; i++ ){
            try{
               SJcFileUty.deleteFile(this.userSessionPath,flist[i]);
            }catch( SJcException e ){
               stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                               "Failed to cleanup tmp userdata. file:"+flist[i],e);
            }
         }
      }
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Start session for maintenance task.
    */
   private void startSessionMaintenanceTask()
   {
      final String LOG_SUBTITLE = "startSessionMaintenanceTask";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // A negative interval or keep count leaves the thread unstarted and its field null, which
      // stopSessionMaintenanceTask treats as nothing to stop. The interval check also keeps wait
      // from receiving a negative timeout.
      if( this.sessionMaintenanceInterval < 0 ){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                        "Interval time of session maintenance task is invalid. " +
                        "Session maintenance task does not start.");
      }else if( this.sessionMaintananceKeepCount < 0 ){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                        "Keep count is invalid. " +
                        "Session maintenance task does not start.");
      }else{
         // The thread object also serves as the monitor that maintenanceTaskPolling waits on and
         // that stopSessionMaintenanceTask notifies.
         this.sessionMaintenanceTaskThread = new SJbaseUserSessionWatchThread(){
            public void run()
            {
               try{
                  maintenanceTaskPolling();
               }catch( InterruptedException e ){
                  // stdLogger here is the captured local of the enclosing method, so this message
                  // goes to the system log.
                  stdLogger.info(LOG_FUNCTION,LOG_TITLE,
                                 "startSessionMaintenanceTask","Thread interrupted.");
                  // Set interrupted status
                  Thread.currentThread().interrupt();
               }
               return;
            }
         };
         // The stop flag is cleared before start, so the new thread's loop condition holds on its
         // first check.
         this.stopSessionMaintenanceTaskThread = false;
         this.sessionMaintenanceTaskThread.start();
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Periodical interval maintenance task method for logout
    * @throws InterruptedException
    */
   private void maintenanceTaskPolling()
      throws InterruptedException
   {
      final String LOG_SUBTITLE = "maintenanceTaskPolling";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Waiting for thread terminated
      while( !(this.stopSessionMaintenanceTaskThread) && ( null != this.sessionMaintenanceTaskThread ) ){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Loop Start.");
         // Waiting the fixed period.
         synchronized( this.sessionMaintenanceTaskThread ){
            stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Wait Start.");
            // wait releases the monitor and returns after the interval or when
            // stopSessionMaintenanceTask calls notify. An interval of 0 makes it wait until
            // notified.
            this.sessionMaintenanceTaskThread.wait(this.sessionMaintenanceInterval);
            stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Wait Return.");
         }
         
         // A stop request wakes the thread early, and without this check one more pruning pass
         // would run during shutdown.
         if( this.stopSessionMaintenanceTaskThread ){
            break;
         }

         // The list of known user unique IDs is fetched once per pass and used to decide which
         // directories belong to deleted accounts.
         String[] userUniqIDs = SJcUserUniqIDUty.getUserUniqIDList();
         
         List<SJbaseUserSessionUniqDirInfo> targetUniqIDDirList
            = new ArrayList<SJbaseUserSessionUniqDirInfo>();
         
         SJbaseUserSessionUniqDirInfo dirInfo;
         
         String[] uniqIDDirs;
         int loginCount = 0;
         // The list monitor is held for the whole pass, so the set of logged-in users cannot
         // change while directories are classified and deleted.
         synchronized( this.sessionList ){
            // Make a target user directory information for delete list.
            try{
               uniqIDDirs = SJcFileUty.getDirectoryList(this.userDataPath);
            }catch( Exception e ){
               stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to list userdata directory.",e);
               // continue leaves the synchronized block, releasing the monitor, and returns to
               // waiting for the next interval.
               continue;
            }
            for( int i=0; i < uniqIDDirs.length; i++ ) {
               String userUniqId = uniqIDDirs[i];
               // A directory whose user is logged in is counted and kept. One whose name is
               // missing from a non-null account list is deleted at once. Any other becomes a
               // candidate for age-based deletion, keyed by its logout time.
               if( isUserLogined(userUniqId) == true ) {
                  // Logined
                  loginCount++;
               } else if(isUserAccountDeleted(userUniqId, userUniqIDs) == true) {
                  // Account Deleted
                  try {
                     // ユーザーディレクトリ削除
                     stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Deleting :" + userUniqId);
                     SJcFileUty.deleteFile(this.userDataPath, userUniqId);
                  } catch(SJcException e) {
                     stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to delete user directory already deleted account.",e);
                  }
               } else {
                  // Logout
                  long timeStamp = 0;
                  try {
                     String path = SJcFileUty.concatFolderPath(this.userDataPath, userUniqId);
                     String timeStampStr = SJcFileUty.loadText(path,FNAME_TIME_LOGOUT);
                     // A missing or malformed logout file leaves timeStamp at 0, so that directory
                     // sorts before all others and is among the first deleted.
                     timeStamp = Long.parseLong(timeStampStr);
                  } catch(SJcException e) {
                     stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to read userdata logout time file.",e);
                  } catch(NumberFormatException e) {
                     stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to parse userdata logout time file.",e);
                  }
                  dirInfo = new SJbaseUserSessionUniqDirInfo();
                  dirInfo.setDirName(userUniqId);
                  dirInfo.setTimeStamp(timeStamp);
                  targetUniqIDDirList.add(dirInfo);
               }
            }
            // Sort user session directory information for delete list for time-stamp
            Collections.sort(targetUniqIDDirList);
            // Delete target user session directories
            int deleteCount = targetUniqIDDirList.size() - (this.sessionMaintananceKeepCount + loginCount);
            if( 0 > deleteCount ){
               deleteCount = 0;
            }
            int executeCount = 0;
            ListIterator<SJbaseUserSessionUniqDirInfo> iterator = targetUniqIDDirList.listIterator();
            while( iterator.hasNext() && ( executeCount < deleteCount ) ){
               dirInfo = iterator.next();
               try{
                  stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Deleting :" + dirInfo.getDirName());
                  SJcFileUty.deleteFile(this.userDataPath,dirInfo.getDirName());
               }catch( SJcException e ){
                  stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                                 "Failed to delete expired user data directory. dir:"+dirInfo.getDirName(),e);
               }finally{
                  // The count advances in finally, so a failed delete still uses one of the
                  // deleteCount slots, and no newer directory is deleted in its place.
                  executeCount++;
               }
            }
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }

   /**
    * Check if user is loginned
    * @param userUniqID
    * @return true if user is loginned
    */
   private boolean isUserLogined(String userUniqID)
   {
      boolean ret = false;
      
      // Callers must hold the list monitor. Sessions whose unique ID is not yet set, i.e. still
      // authenticating, never match.
      ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
      while( iterator.hasNext() ){
         SJbaseUserSessionInterfaceInternal session = iterator.next();
         if( (session.getUserUniqID() != null) && ( session.getUserUniqID().equals(userUniqID) ) ){
            ret = true;
            break;
         }
      }
      return ret;
   }
   
   /**
    * Check if account is deleted.
    * @param targetUserUniqID
    * @param userUniqIDs
    * @return true if user account is deleted
    */
   private boolean isUserAccountDeleted(String targetUserUniqID, String[] userUniqIDs) 
   {
      // Returns true only when an account list exists and does not contain the name. E.g. for the
      // list {"u1","u2"}, "u3" counts as deleted and "u1" does not.
      boolean ret = true;
      if(userUniqIDs != null) {
         for(int i = 0; i < userUniqIDs.length; i++) {
            if(targetUserUniqID.equals(userUniqIDs[i])) {
               ret = false;
               return ret;
            }
         }
      } else {
         // No account list: nothing is treated as deleted.
         ret = false;
      }
      return ret;
   }
   
   /**
    * Terminate session for maintenance task.
    */
   private void stopSessionMaintenanceTask()
   {
      final String LOG_SUBTITLE = "stopSessionMaintenanceTask";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      if( null == this.sessionMaintenanceTaskThread ){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                        "Thread is already null.");
         return;
      }
      // The flag is set and notify called while holding the thread's monitor, which is the one the
      // polling loop waits on. A waiting thread therefore wakes at once and sees the flag.
      synchronized( this.sessionMaintenanceTaskThread ){
         this.stopSessionMaintenanceTaskThread = true;
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Thread notify start.");
         this.sessionMaintenanceTaskThread.notify();
      }
      try{
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Thread join start.");
         // join waits for any pass in progress to finish. The field is then cleared, so a second
         // stop call returns early.
         this.sessionMaintenanceTaskThread.join();
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Thread join end.");
      }catch( InterruptedException e ){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Join interrupted.");
         // Set interrupted status
         Thread.currentThread().interrupt();
      }
      this.sessionMaintenanceTaskThread = null;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Start session for timeout task.
    */
   private void startSessionTimeoutTask()
   {
      final String LOG_SUBTITLE = "startSessionTimeoutTask";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // No interval check is made here, since initialize calls this only when the check interval
      // is not negative.
      this.sessionTimeoutTaskThread = new SJbaseUserSessionWatchThread(){
         public void run()
         {
            try{
               timeoutTaskPolling();
            }catch( InterruptedException e ){
               stdLogger.info(LOG_FUNCTION,LOG_TITLE,
                              "startSessionTimeoutTask","Thread interrupted.");
               // Set interrupted status
               Thread.currentThread().interrupt();
            }
            return;
         }
      };
      
      this.stopSessionTimeoutTaskThread = false;
      this.sessionTimeoutTaskThread.start();
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Periodical interval timeout task method for user session
    * @throws InterruptedException
    */
   private void timeoutTaskPolling()
      throws InterruptedException
   {
      final String LOG_SUBTITLE = "timeoutTaskPolling";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Waiting for thread terminated
      while( !(this.stopSessionTimeoutTaskThread) && ( null != this.sessionTimeoutTaskThread ) ){
         // Waiting the fixed period.
         synchronized( this.sessionTimeoutTaskThread ){
            stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Wait Start.");
            // Waits up to the check interval, 60000 ms by default, or until stopSessionTimeoutTask
            // notifies.
            this.sessionTimeoutTaskThread.wait(this.sessionTimeOutInterval);
            stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Wait Return.");
         }
         
         if( this.stopSessionTimeoutTaskThread ){
            break;
         }
         // Copy the session list under lock
         SJbaseUserSessionInterfaceInternal[] wkSessionArray = null;
         // The snapshot is taken under the monitor. Logouts then run without it, so logins and
         // lookups are not blocked while sessions are ended.
         synchronized( this.sessionList ){
            wkSessionArray 
               = new SJbaseUserSessionInterfaceInternal[this.sessionList.size()];
            this.sessionList.toArray(wkSessionArray);
         }
         // Logout all user sessions which have expired
         for( int i=0; i<wkSessionArray.length; i++ ){
            long lastAccessTime = wkSessionArray[i].getLastAccessTime();
            // Both times are monotonic milliseconds from System.nanoTime, the clock addSession
            // uses for the last access time, so wall-clock changes do not shift timeouts.
            long currentTime = System.nanoTime()/1000000;
            // A negative expire time turns expiry off for all sessions while the thread keeps
            // polling.
            if( 0 > this.sessionTimeOutExpireTime ){
               // Timeout checking is skipped.
               stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                               "Ignore session timeout. sessionID:"+
                               wkSessionArray[i].getSessionID());
            }else if( ( currentTime-lastAccessTime >= this.sessionTimeOutExpireTime )
                || ( 0 > (currentTime-lastAccessTime) )
            ){
               // With the default 300000 ms expiry, a last access of 1,000,000 and a current time
               // of 1,300,000 give an idle time of 300,000. That equals the limit, so the session
               // is logged out. A negative difference also counts as expired and is warned about.
               if( 0 > (currentTime-lastAccessTime) ){
                  stdLogger.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                                  "System progress time went around. CurrentTime:"+
                                  currentTime+" LastAccessTime:"+lastAccessTime);
               }
               // Session has expired.
               stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                              "Session is timeout. sessionID:"+
                              wkSessionArray[i].getSessionID());
               stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                              "CurrentTime:"+currentTime+" LastAccessTime:"+lastAccessTime);
               try{
                  logoutSession(wkSessionArray[i]);
               }catch( SJcException e ){
                  stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                                  "Failed to logout. sessionID:"+
                                  wkSessionArray[i].getSessionID());
               }
               
               // Remove session
               // This session is deleted even if logoutSession throw an exception.
               synchronized( this.sessionList ){
                  this.sessionList.remove(wkSessionArray[i]);
               }
               
            }
            continue;
         }
         
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Terminate session for timeout task.
    */
   private void stopSessionTimeoutTask()
   {
      final String LOG_SUBTITLE = "stopSessionTimeoutTask";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      if( null == this.sessionTimeoutTaskThread ){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                        "Thread is already null.");
         return;
      }
      // Same stop handshake as stopSessionMaintenanceTask: set the flag and notify under the
      // thread's monitor, join, then clear the field.
      synchronized( this.sessionTimeoutTaskThread ){
         this.stopSessionTimeoutTaskThread = true;
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Thread notify start.");
         this.sessionTimeoutTaskThread.notify();
      }
      try{
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Thread join start.");
         this.sessionTimeoutTaskThread.join();
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Thread join end.");
      }catch( InterruptedException e ){
         stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Join interrupted.");
         // Set interrupted status
         Thread.currentThread().interrupt();
      }
      this.sessionTimeoutTaskThread = null;
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Initialize environment parameter for user-session manager.
    */
   private void initEnvironment()
   {
      final String LOG_SUBTITLE = "initEnvironment";
      SJcLoggerInterface stdLogger = this.systemLogger;
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      // Initialize lnitial data path for user directory
      this.initDataDirPath 
         = SJbaseConst.SN_DIRECTORY_BASE_USERDATA_INIT;
      // Initialize temporary path for user session data
      this.userSessionPath
         = SJbaseConst.SN_DIRECTORY_BASE_TMP_USERSESSION;
      // Initialize base directory path for user data
      this.userDataPath
         = SJbaseConst.SN_DIRECTORY_BASE_USERDATA;
      
      // Each property below is optional. When it is missing or unparsable, the field keeps its
      // initial value, and the raw string is logged whether or not it was accepted.
      String key;
      String val;
      
      key = "SN_Base_LimitMemLoginExternal";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // Parsed as int and widened to long, so values beyond the int range fail to parse and
            // leave the limit at its default of 0.
            this.limitMemByteSizeExternal = (long)Integer.parseInt(val);
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_LimitMemLoginInternal";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            this.limitMemByteSizeInternal = (long)Integer.parseInt(val);
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_LimitSessionPerAddress";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // Defaults to -1, so the per-address limit stays off unless configured.
            this.limitSessionNumPerAddr = Integer.parseInt(val);
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_OneSession_LimitNum";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // The per-HTTP-session limit also defaults to -1, which leaves it off.
            this.limitSessionNumPerTomcat = Integer.parseInt(val);
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_LimitSessionNum";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // The overall session limit defaults to 32, and a negative value turns the count check
            // off.
            this.limitSessionNum = Integer.parseInt(val);
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      key = "SN_Base_LimitSVPSessionNum";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
        	 // Extra slots granted only to sessions from a local address. The default of 0 grants
        	 // none.
        	 this.limitSVPSessionNum = Integer.parseInt(val);
         }catch( NumberFormatException e ){
        	 stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to get limitSVPSessionNum.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_UserSession";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         // addSession instantiates the class named here for every login. Without this property the
         // name stays null, and addSession fails with SJbaseInvalidSessionException.
         this.sessionClassName = val;
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_StockUserInfoClearInterval";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // The value is in seconds and converted to milliseconds, so "60" gives 60000 ms. A
            // negative value keeps the maintenance thread from starting.
            this.sessionMaintenanceInterval = Long.parseLong(val)*1000L;
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_StockUserInfo";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // Number of logged-out user directories each pruning pass keeps, beyond those of
            // logged-in users.
            this.sessionMaintananceKeepCount = Integer.parseInt(val);
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_SessionTimeoutCheckInterval";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // Seconds become milliseconds as above. A negative result keeps initialize from
            // starting the timeout thread.
            this.sessionTimeOutInterval = Long.parseLong(val)*1000L;
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      key = "SN_Base_SessionExpireTime";
      val = SJcEnvUty.getProperty(key);
      if( null != val ){
         try{
            // Seconds become milliseconds. A negative value disables expiry while the timeout
            // thread still runs.
            this.sessionTimeOutExpireTime = Long.parseLong(val)*1000L;
         }catch( NumberFormatException e ){
            stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
         }
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,key+":"+val);
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Check if login is accepted.
    * @param loginEntry
    * @throws SJcException
    */
   private void checkLimit( SJbaseLoginEntry loginEntry )
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimit";
      // The checks run in this order and the first to fail throws, so a caller sees only that
      // error. Callers hold the list monitor, since the count checks iterate sessionList.
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Check limit memory
      checkLimitMemory(loginEntry);
      // Check limit session for same tomcat session
      checkLimitSessionTomcat(loginEntry);
      // Check limit session system-wide
      checkLimitSessionSystem(loginEntry);
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Check if login is accepted (for regular backup).
    * @throws SJcException
    */
   private void checkLimitForRegularBackup()
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimitForRegularBackup";
      // No per-HTTP-session check is made, because addSessionForRegularBackup sets no HTTP
      // session.
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Check limit memory
      checkLimitMemoryForRegularBackup();
      // Check limit session system-wide
      checkLimitSessionSystemForRegularBackup();
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }

   /**
    * Check free memory.
    * @param loginEntry
    * @throws SJcException
    */
   private void checkLimitMemory( SJbaseLoginEntry loginEntry )
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimitMemory";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      long needMemory;
      // Logins that SJcSystemUty.chkIP_Myself judges to come from this machine use the internal
      // threshold, and all others the external one.
      InetAddress remoteAddr
         = getAddressFromHttpRequest(loginEntry.getHttpRequest());
      if(SJcSystemUty.chkIP_Myself(remoteAddr)){
         needMemory = this.limitMemByteSizeInternal;
      }else{
         needMemory = this.limitMemByteSizeExternal;
      }
      
      // A negative threshold disables the check. With the default 0 it rejects only when reported
      // free memory is 0 or less. With a threshold of 1000, free memory of 1000 is refused and
      // 1001 is accepted.
      if( 0 <= needMemory ){
         long freeMemory = SJcSystemUty.getFreeMemory();
         if( freeMemory <= needMemory ){
            stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                            "Not enough memory to login. free:"+freeMemory);
            throw new SJbaseSessionMemoryOverException("107036");
         }
      }
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Check free memory(for regular backup).
    * @throws SJcException
    */
   private void checkLimitMemoryForRegularBackup()
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimitMemoryForRegularBackup";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      // Always uses the internal threshold, since a regular-backup session's address is the local
      // host.
      long needMemory = this.limitMemByteSizeInternal;
      
      if( 0 <= needMemory ){
         long freeMemory = SJcSystemUty.getFreeMemory();
         if( freeMemory <= needMemory ){
            stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                            "Not enough memory to login. free:"+freeMemory);
            throw new SJbaseSessionMemoryOverException("107036");
         }
      }
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Check limit session for same IP address
    * @param loginEntry
    * @throws SJcException
    */
   private void checkLimitSessionIPAddr( SJbaseLoginEntry loginEntry )
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimitSessionIPAddr";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      // A login from this machine is refused while any session from a local address exists,
      // whatever limitSessionNumPerAddr says. Other addresses are counted against that limit when
      // it is not negative. E.g. with a limit of 2 and two sessions already from one address, a
      // third from it is refused.
      if( SJcSystemUty.chkIP_Myself(getAddressFromHttpRequest(loginEntry.getHttpRequest())) ){
         // Localhost-login rule is different from others.
         if( isLocalhostLoggedin() ){
            stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Already logged in from localhost.");
            throw new SJbaseSessionIPNumOverException("107037");
         }
      }else{
         if( 0 <= this.limitSessionNumPerAddr ){
            // Compare session count
            InetAddress remoteAddr
               = getAddressFromHttpRequest(loginEntry.getHttpRequest());
            ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
            int counter = 0;
            while( iterator.hasNext() ){
               SJbaseUserSessionInterfaceInternal session = iterator.next();
               if( remoteAddr.equals(session.getAddress()) ){
                  counter++;
               }
            }
            if( this.limitSessionNumPerAddr <= counter ){
               stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                               "Sessions of same address are full. sessions:"+counter);
               throw new SJbaseSessionIPNumOverException("107037");
            }
         }
      }
   
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Check limit session for same Tomcat session
    * @param loginEntry
    * @throws SJcException
    */
   private void checkLimitSessionTomcat( SJbaseLoginEntry loginEntry )
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimitSessionTomcat";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      if( 0 <= this.limitSessionNumPerTomcat ){
         // Compare session count
         String remoteTMCsession = loginEntry.getHttpRequest().getSession().getId();
         ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
         int counter = 0;
         while( iterator.hasNext() ){
            SJbaseUserSessionInterfaceInternal session = iterator.next();
            if( ( null != session.getHttpSession() )
                && remoteTMCsession.equals(session.getHttpSession().getId()) ){
               counter++;
            }
         }
         // With a limit of 1, a second login through the same HTTP session is refused, because a
         // counter of 1 meets the limit.
         if( this.limitSessionNumPerTomcat <= counter ){
            stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                            "Sessions of same tomcat session are full. sessions:"+counter);
            throw new SJbaseSessionTomcatNumOverException("107038");
         }
      }
   
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Check limit session system-wide
    * @param loginEntry
    * @throws SJcException
    */
   private void checkLimitSessionSystem( SJbaseLoginEntry loginEntry )
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimitSessionSystem";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      if( 0 <= this.limitSessionNum ){
         // Take a limit of 32, an extra limit of 2 and a login from this machine while one
         // local-address session exists. Since 1 < 2, the cap becomes 34, so the login is accepted
         // with 33 listed sessions and refused with 34. A limit of 0 refuses every login, because
         // the extra slots need a positive limit.
         int maxSessionNum = this.limitSessionNum;
         // If Supervisory Session,User count shall be plus over the limit.
         if( SJcSystemUty.chkIP_Myself(getAddressFromHttpRequest(loginEntry.getHttpRequest()))
             && 0 < this.limitSessionNum
             && getSVPSessionNum() < this.limitSVPSessionNum){
            maxSessionNum = this.limitSessionNum + this.limitSVPSessionNum;
         }
         
         // The size includes sessions still authenticating, since addSession lists them before
         // authentication.
         int size = this.sessionList.size();
         if( maxSessionNum <= size ){
            stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                            "Session count is over the limit. session:"+size);
            throw new SJbaseSessionNumOverException("107039");
         }
      }
   
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Check limit session system-wide (for regular backup)
    * @throws SJcException
    */
   private void checkLimitSessionSystemForRegularBackup()
      throws SJcException
   {
      final String LOG_SUBTITLE = "checkLimitSessionSystemForRegularBackup";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      if( 0 <= this.limitSessionNum ){
         // Same cap as checkLimitSessionSystem, but the extra local slots are granted without an
         // address check, since this session always uses the local host.
         int maxSessionNum = this.limitSessionNum;
         // Regular Backup User count shall be plus over the limit.
         if( 0 < this.limitSessionNum
             && getSVPSessionNum() < this.limitSVPSessionNum
         ){
            maxSessionNum = this.limitSessionNum + this.limitSVPSessionNum;
         }
         
         int size = this.sessionList.size();
         if( maxSessionNum <= size ){
            stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                            "Session count is over the limit. session:"+size);
            throw new SJbaseSessionNumOverException("107039");
         }
      }
   
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Get address object from HttpServletRequest.
    * @param req
    * @return InetAddress instance or null.
    */
   private InetAddress getAddressFromHttpRequest(HttpServletRequest req)
   {
      String LOG_SUBTITLE = "getAddressFromHttpRequest";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      InetAddress ret = null;
      try{
         // getRemoteAddr gives the client's IP text, which getByName parses without a name lookup
         // when it is an IP literal. On UnknownHostException the result is null.
         ret = InetAddress.getByName(req.getRemoteAddr());
      }catch( UnknownHostException e ){
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                         "Failed to create InetAddress from address of HttpServletRequest",e);
      }
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. - ret:"+ret);
      return ret;
   }
   
   /**
    * Check whether a user of localhost has logged in.
    * @return Is a user of localhost has logged in?
    */
   private boolean isLocalhostLoggedin()
   {
      String LOG_SUBTITLE = "isLocalhostLoggedin";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      boolean ret = false;
      
      // Caller must hold the list monitor. Returns true as soon as one listed session has an
      // address that chkIP_Myself treats as local.
      ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
      while( iterator.hasNext() ){
         SJbaseUserSessionInterfaceInternal session = iterator.next();
         if( SJcSystemUty.chkIP_Myself(session.getAddress()) ){
            ret = true;
            break;
         }
      }
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. - ret:"+ret);
      return ret;
   }
   /**
    * Get session count for Supervisory session
    * @return session count for Supervisory session
    */
   private int getSVPSessionNum()
   {
      int ret = 0;
      // Counts listed sessions whose address chkIP_Myself treats as local. This is the count
      // compared with limitSVPSessionNum. Caller must hold the list monitor.
      ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
      while( iterator.hasNext() ){
         SJbaseUserSessionInterfaceInternal session = iterator.next();
         if( SJcSystemUty.chkIP_Myself(session.getAddress()) ){
            ret++;
         }
      }
      return ret;
   }
   
   /**
    * Create default session instance and add to session-list
    * @param loginEntry
    * @return user session instance
    * @throws SJcException
    */
   private SJbaseUserSessionInterface addSession( SJbaseLoginEntry loginEntry )
      throws SJcException
   {
      SJbaseUserSessionInterfaceInternal ret = null;
      String LOG_SUBTITLE = "addSession";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      try{
         // The session class is loaded by name and built through its no-argument constructor. Any
         // failure becomes SJbaseInvalidSessionException: a name that is unset or unknown, no
         // usable constructor, or a class that is not an SJbaseUserSessionInterfaceInternal.
         Class<?> clazz = Class.forName(this.sessionClassName);
         ret = (SJbaseUserSessionInterfaceInternal)clazz.newInstance();
         // The ID stays null until authentication supplies one, which keeps the new session out of
         // ID lookups.
         ret.setSessionID(null);
         ret.setUserID(loginEntry.getUserid());
         ret.setPassword(loginEntry.getPassword());
         ret.setHttpSession(loginEntry.getHttpRequest().getSession());
         ret.setLanguageType(loginEntry.getLang());
         ret.setAddress(getAddressFromHttpRequest(loginEntry.getHttpRequest()));
         ret.setLoginType(loginEntry.getLoginType());
         long currentTime = System.currentTimeMillis();
         ret.setLoginTime(currentTime);
         ret.setLogoutTime(0L);
         // Last access is in monotonic milliseconds, the clock timeoutTaskPolling compares
         // against. Login time is wall-clock milliseconds, the value later written to the login
         // time file.
         ret.setLastAccessTime(System.nanoTime()/1000000);
         // Adding is the last step, so a failure above leaves the list unchanged. The caller holds
         // the list monitor.
         this.sessionList.add(ret);
         
      }catch( Exception e ){
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                         "Not found class name for user session. name:"+this.sessionClassName,e);
         throw new SJbaseInvalidSessionException("107042");
      }
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. - ret:"+ret);
      return ret;
   }
   
   /**
    * Create default session instance and add to session-list (for regular backup.)
    * @param loginEntry
    * @return user session instance
    * @throws SJcException
    */
   private SJbaseUserSessionInterface addSessionForRegularBackup( SJbaseLoginEntry loginEntry )
      throws SJcException
   {
      SJbaseUserSessionInterfaceInternal ret = null;
      String LOG_SUBTITLE = "addSessionForRegularBackup";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      try{
         Class<?> clazz = Class.forName(this.sessionClassName);
         ret = (SJbaseUserSessionInterfaceInternal)clazz.newInstance();
         ret.setSessionID(null);
         ret.setUserID(loginEntry.getUserid());
         ret.setPassword(loginEntry.getPassword());
         ret.setLanguageType(loginEntry.getLang());
         // The local host becomes the address and no HTTP session is set, so per-HTTP-session
         // counts never include this session. An UnknownHostException here also ends as
         // SJbaseInvalidSessionException.
         ret.setAddress(InetAddress.getLocalHost());
         ret.setLoginType(loginEntry.getLoginType());
         long currentTime = System.currentTimeMillis();
         ret.setLoginTime(currentTime);
         ret.setLogoutTime(0L);
         ret.setLastAccessTime(System.nanoTime()/1000000);
         this.sessionList.add(ret);
         
      }catch( Exception e ){
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
                         "Not found class name for user session. name:"+this.sessionClassName,e);
         throw new SJbaseInvalidSessionException("107042");
      }
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End. - ret:"+ret);
      return ret;
   }
   
   /**
    * Initialize user-data directory.
    * @param userUniqID
    * @throws SJcException
    */
   private void initUserDirectory( String userUniqID )
      throws SJcException
   {
      final String LOG_SUBTITLE = "initUserDirectory";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - userUniqID:"+userUniqID);
      // user-data-path
      String userUniqDirPath
         = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
      try{
         // A new directory gets a copy of the initial data directory. An existing one gets only
         // the initial files it lacks, so files already present keep their contents.
         if( !SJcFileUty.exists(userUniqDirPath) ){
            if( !SJcFileUty.makeDirectory(userUniqDirPath) ){
               // At least facility side error
               throw new SJcException();
            }
            SJcFileUty.copyFile("", this.initDataDirPath, "", userUniqDirPath);
         }else{
            String[] initFileList = SJcFileUty.getFileList(this.initDataDirPath);
            for( String initFile : initFileList ){
               String path = userUniqDirPath + initFile;
               if( !SJcFileUty.exists(path) ){
                  SJcFileUty.copyFile(this.initDataDirPath, initFile, "", path);
               }
            }
         }
      }catch( SJcException sjex ){
         // Facility error (e.g. dir copy error)
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to init user directory.");
         // Any SJcException, including the one thrown when the directory cannot be made, is
         // reported as SJbaseSessionInitUserDirException, which makes login remove the session
         // again.
         throw new SJbaseSessionInitUserDirException("107044");
      }
      
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Update login time file data
    * @param time
    * @param userUniqID
    */
   private void updateLoginTimeFile( long time, String userUniqID )
   {
      final String LOG_SUBTITLE = "updateLoginTimeFile";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - time:"+time+",userUniqID:"+userUniqID);
      // The time is saved as decimal text, e.g. 123456 becomes "123456", which getLastLoginTime
      // parses back. A missing directory is created. Failures are logged and not thrown, so login
      // still completes.
      String data = String.valueOf(time);
      String dir = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
      try{
         if( !SJcFileUty.exists(dir) ){
            SJcFileUty.makeDirectory(dir);
         }
         SJcFileUty.saveText(dir,FNAME_TIME_LOGIN,data);
      }catch( SJcException e ){
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to update login time file. userUniqID:"+userUniqID,e);
      }
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Update logout time file data
    * @param time
    * @param userUniqID
    */
   private void updateLogoutTimeFile( long time, String userUniqID )
   {
      final String LOG_SUBTITLE = "updateLogoutTimeFile";
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start. - time:"+time+",userUniqID:"+userUniqID);
      // Same format as the login time file. The maintenance thread sorts directories by this
      // value.
      String data = String.valueOf(time);
      String dir = SJcFileUty.concatFolderPath(this.userDataPath,userUniqID);
      try{
         if( !SJcFileUty.exists(dir) ){
            SJcFileUty.makeDirectory(dir);
         }
         SJcFileUty.saveText(dir,FNAME_TIME_LOGOUT,data);
      }catch( SJcException e ){
         stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to update logout time file. userUniqID:"+userUniqID,e);
      }
      
      stdLogger.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return;
   }
   
   /**
    * Get internal-interface of session instance.
    * @param sessionID
    * @return Instance of SJbaseUserSessionInterfaceInternal
    */
   private SJbaseUserSessionInterfaceInternal getUserSessionPrm(String sessionID)
   {
      SJbaseUserSessionInterfaceInternal ret = null;
      
      // The null check must come before synchronized, which would throw NullPointerException on a
      // null list before initialize. Sessions with a null ID are skipped, and a null argument
      // never matches, because equals(null) is false.
      if( this.sessionList == null ){
         return ret;
      }
      synchronized( this.sessionList ){
         ListIterator<SJbaseUserSessionInterfaceInternal> iterator = this.sessionList.listIterator();
         while( iterator.hasNext() ){
            SJbaseUserSessionInterfaceInternal session = iterator.next();
            String acquiredSessionID = session.getSessionID();
            if( ( null != acquiredSessionID )
            && (acquiredSessionID.equals(sessionID)))
            {
               ret = session;
               break;
            }
         }
      }
      
      return ret;
   }
   
   /**
    * Write Begin Events for AuditLog
    * @param session
    */
   private synchronized void LoginAdtLogWrite( SJbaseUserSessionInterfaceInternal session, String loginType )
   {
      // These audit helpers synchronize on the manager, so creating and destroying audit loggers
      // never overlaps between sessions. The logger is stored on the session so LogoutAdtLogWrite
      // and destroyAuditLog can reach it later. The begin event is written only for types other
      // than "SVP".
      SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger(session);
      session.setAuditLogger(adtLogger);
      if( !loginType.equals("SVP") ){
         adtLogger.login(null);
      }
      
      return;
   }
   
   /**
    * Write Begin Events for AuditLog LoginErrAdtLogWrite()
    * @param session
    */
   private synchronized void LoginErrAdtLogWrite( SJbaseUserSessionInterfaceInternal session, SJcException ex )
   {
      // A short-lived logger records the failure and is destroyed at once. It is never stored on
      // the session.
      SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger(session);
      adtLogger.login(ex);
      adtLogger.destroy();
      
      return;
   }
   
   /**
    * Write Complete Events for AuditLog
    * @param session
    */
   private synchronized void LogoutAdtLogWrite( SJbaseUserSessionInterfaceInternal session )
   {
      // After the logger is destroyed, a no-op logger is stored, so later audit calls on this
      // session do nothing instead of reaching a destroyed logger.
      SJcAuditLoggerInterface adtLogger = session.getAuditLogger();
      if( adtLogger != null ){
    	  adtLogger.logout(null);
    	  adtLogger.destroy();
    	  session.setAuditLogger(new SJcAuditLoggerNOP());	  
      }

      return;
   }
   
   /**
    * destroy AuditLog
    * @param session
    */
   private synchronized void destroyAuditLog(SJbaseUserSessionInterfaceInternal session) 
   {
      // Same replacement as LogoutAdtLogWrite, but no logout event is written.
      SJcAuditLoggerInterface adtLogger = session.getAuditLogger();
      if( adtLogger != null ){
    	  adtLogger.destroy();
    	  session.setAuditLogger(new SJcAuditLoggerNOP());
      }
      return;
   }
   
	/**
	 * セッション用キーの取得
	 * 
	 * @param globalID
	 * @return キー文字列
	 */
	public String getUserSessionkey(String globalID) {
	    // Joins a fixed prefix with the global ID, so "abc" gives "SNUser_abc". A null ID gives
	    // "SNUser_null" through string concatenation.
	    return "SNUser_" + globalID;
	}
	
	/**
	 * 最終レスポンスキーの取得
	 * 
	 * @param globalID
	 * @return キー文字列
	 */
	public String getLastResponseKey(String globalID) {
	    // For example, "abc" gives "SNRes_abc".
	    return "SNRes_" + globalID;
	}

	/**
	 * スレッドコンテナキーの取得
	 * 
	 * @param globalID
	 * @return キー文字列
	 */
	public String getThreadMapKey(String globalID) {
	    // Joins the fixed prefix with the global ID, in the same way as the two key methods above.
	    return "FlexBridgeThreadMap_"+ globalID;
	}
	
   /**
    * Login To Authentication Modules.(private)
    * @param loginEntry
    * @return Instance of HashMap(Authentication Results)
    * @throws SJcException
    */
   private HashMap<Object, Object> loginToAuthModule(SJbaseLoginEntry loginEntry) {
	  String LOG_SUBTITLE = "loginToAuthModule";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      // The map keys are what the authentication client reads. ADDRESS carries getRemoteHost,
      // which per the servlet API is a host name or, when not resolved, the IP text.
      HashMap<Object, Object> loginInfo = new HashMap<Object, Object>();
      loginInfo.put("AUTHENTICATION_USERID", loginEntry.getUserid());
      loginInfo.put("AUTHENTICATION_PASSWORD", loginEntry.getPassword());
      loginInfo.put("LOGINTYPE", loginEntry.getLoginType());
      loginInfo.put("LANG", loginEntry.getLang());
      loginInfo.put("ADDRESS", loginEntry.getHttpRequest().getRemoteHost());
      // ログイン要求の種類を通知する（UserAuth処理の切り替え）
      loginInfo.put("LOGINDEMAND", "LOGIN_SN2USER");

      HashMap<Object, Object> clientLoginResult = null;
      try {
          clientLoginResult = client.login(loginInfo);
      } catch(Exception e) {
    	  // All exception extends SJcException;
          stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to login to authentication base. user:"+loginEntry.getUserid());
          // No throws clause is declared, so SJcException must be an unchecked exception. The
          // caught exception is cast to it so the callers' SJcException catch blocks receive it.
          throw (SJcException)e;
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return clientLoginResult;
   }
   
   /**
    * Login To Authentication Modules. (for Regular backup)
    * @param loginEntry
    * @return Instance of HashMap(Authentication Results)
    * @throws SJcException
    */
   private HashMap<Object, Object> loginToAuthModuleForRegularBackup(SJbaseLoginEntry loginEntry) {
	  String LOG_SUBTITLE = "loginToAuthModuleForRegularBackup";
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Start.");
      
      HashMap<Object, Object> loginInfo = new HashMap<Object, Object>();
      loginInfo.put("AUTHENTICATION_USERID", loginEntry.getUserid());
      loginInfo.put("AUTHENTICATION_PASSWORD", loginEntry.getPassword());
      loginInfo.put("LOGINTYPE", loginEntry.getLoginType());
      loginInfo.put("LANG", loginEntry.getLang());

      HashMap<Object, Object> clientLoginResult = null;
      try {
          // The local host lookup sits inside the try, so its failure goes through the same catch
          // as a failed login.
          InetAddress inet = InetAddress.getLocalHost();
          loginInfo.put("ADDRESS", inet.getHostAddress().toString());
          clientLoginResult = client.login(loginInfo);
      } catch(Exception e) {
    	  // All exception extends SJcException;
          stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed to login to authentication base. user:"+loginEntry.getUserid());
          throw (SJcException)e;
      }
      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
      return clientLoginResult;
   }
   
   /**
    * Logout To Authentication Modules.(private)
    * @param session
    */
   private void logoutToAuthModule(SJbaseUserSessionInterfaceInternal session) {
	   final String LOG_SUBTITLE = "logoutToAuthModule";
	      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
	          "Start. - sessionID:"+session.getSessionID());
	      
	      String sessionID = session.getSessionID();
	      // Does nothing for a session whose ID is null. Failures of the client call, including
	      // Errors, are logged and swallowed, so a client failure never propagates from here into
	      // the cleanup paths that call this.
	      if( null != sessionID ){
	         HashMap<Object, Object> logoutInfo = new HashMap<Object, Object>();
	         logoutInfo.put("GLOBALSESSIONID",sessionID);

	         try {
	        	 client.logout(logoutInfo);
	         } catch (Throwable e) {
	             stdLogger.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Logout error occured.");
	         } 

	      }
	      stdLogger.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"End.");
	      return;
   }
}
