/*
 * Holds one logged-in user's server-side session: identity and authentication data, the paths of
 * its working folders, and a set of pluggable request systems that handle posted requests.
 * initialize reads settings, creates a new temporary session folder and seeds it from the user's
 * persistent folder. It then loads request systems from a plugin list file that must contain a
 * Standby entry, stores this object in the HttpSession under a key from the session manager, and
 * sets up loggers. post routes each request to the system named by its key and falls back to
 * Standby, while user properties live as files in the session folder and are copied in lazily from
 * the persistent folder. finish finishes the systems in reverse order, writes non-empty files
 * back, deletes persistent copies of emptied ones and removes the temporary folder; the finished
 * flag it sets ends the object's usable life.
 */
package lanvivan.sn2.base.session;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.session.exception.SJbaseSessionInitRequestSystemException;
import lanvivan.sn2.base.session.exception.SJbaseSessionInitUserDirException;
import lanvivan.sn2.base.session.exception.SJbaseSessionInterruptedException;
import lanvivan.sn2.base.session.exception.SJbaseSessionMemoryOverException;
import lanvivan.sn2.base.session.exception.SJbaseSessionRequestSystemNotFoundException;
import lanvivan.sn2.base.session.exception.SJbaseUserSessionFinalizeException;
import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcCustomLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcInstanceCreateUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcSystemUty;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * セッション管理<BR>
 */
public class SJbaseUserSession implements SJbaseUserSessionInterfaceInternal, HttpSessionBindingListener {
	private final String		LOG_FUNCTION		= "SessionManager";			// ログ用のFunction名
	/**
	 * Taken from the runtime class, so a subclass logs under its own simple name; together with
	 * LOG_FUNCTION it forms the first two fields of every log call in this class.
	 */
	private final String		LOG_TITLE			= this.getClass().getSimpleName();		// ログ用のTITLE名

    /** スタンバイを意味するリクエストスキーム名 */
    private static final String REQ_KEY_STANDBY  = "Standby";

    /** 使用言語(M13N準備中) */
    private String              languageType;

    /** ユーザーID(ユーザ識別子) */
    private String              userName;

    /** ユーザーID */
    private String              userID;

    /** パスワード */
    private String              password;

    /** セッションID */
    private String              sessionID;

	/** ログイン時日時 */
	private long loginTime;

	/** ログアウト時日時 */
	private long logoutTime;

    /** 最往訪日時 */
    private long                lastAccessTime;


    /** IPアドレス */
    private InetAddress         address;

    /** セッション情報 */
    private HttpSession         tomcatSession;

    /** ログインタイプ */
    private String				loginType;

	/** ログインユーザーの認証情報 */
	private HashMap<String, Object>		m_userInfoMap				= null;

    /** ユーザーロール保持オブジェクト */
    private SJcRoleResourceContainer    roleResourceInfo;
    
    /** グループID */
    private String[]                    groupIDs;

    /** 認証システム名 */
    private String                      authSystemName;
    
    /** ユーザーの一件識別子 */
    private String                      userUniqID;

    /** ユーザーリクエストオブジェクト */
    private SJctrRequestDataObject      requestDataObject;

    /** ログオブジェクト */
    private SJcCustomLoggerInterface    logger;
    
    /** ガイダンス情報 */
    private SJcGuidanceHandleInterface guidanceInf = null;
    
    /** メッセージ情報 */
    private SJcMessageHandleInterface messageInf = null;    


    /** ユーザーアカウントファイルパス */
    private String              userDataPath;

    /** ユーザーアカウント一意ファイルパス */
    private String              userUniqDirPath;

    /** ユーザーセッションファイルパス */
    private String              userSessionPath;

    /** ユーザーセッションセッションファイルパス */
    private String              userSessionDirPath;

    /** ユーザーセッション一意ファイルパス */
    private String              userSessionUniqDirPath;

    /** リクエストシステム */
    private HashMap<String, SJbaseUserCtrInterface>  requestSystemMap;

    /** リクエストシステム名リスト */
    private List<String>        requestSystemNameList;



    /** POST時のメモリ制限サイズ */
    private long                limitMemSizePost;

    /** ユーザーファイルリスト */
    private List<String>        userFileList;

    /** リクエストシステムファイル名 */
    private String              reqSystemFileName;


    /** 終了処理フラグ */
    private boolean             finished = false;

    /** 標準ロガー */
    private SJcLoggerInterface stdLogger;

    /** 監査ログオブジェクト */
    private SJcAuditLoggerInterface adtLogger = null;

    
    /** セッション識別ID */
    private int sessionIdentificationID;

    /**
     * Only the containers and the shared standard logger are created here. Paths, settings and
     * request systems stay unset until initialize or initializeForRegularBackup runs. The session
     * ID, the user unique ID and, for initialize, the HTTP session must be set before that,
     * because initEnvironment builds every folder path from the two IDs and initialize stores this
     * object in the HTTP session.
     */
    public SJbaseUserSession(){
        requestSystemMap     = new HashMap<String, SJbaseUserCtrInterface>();
        requestSystemNameList = new ArrayList<String>();
        userFileList         = new ArrayList<String>();
        stdLogger = SJcLogUty.getLogger();
    }


    /**
     * 使用言語 <BR>
     * @return 言語指定
     */
    public String getLanguageType() {
        return languageType;
    }

    /**
     * （M13N未実装）
     * @param lang 言語指定
     */
    public void setLanguageType(String lang) {
        languageType = lang;
    }


    /**
     * ログインユーザID <BR>
     * @return userName ログインユーザID
     */
    public String getUserName() {
        return userName;
    }
    
    /**
     * ユーザーID <BR>
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    } 
    
    /**
     * パスワード <BR>
     * @return password パスワード
     */
    public String getPassword() {
        return password;
    }

    /**
     * パスワード <BR>
     * @param password パスワード
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * セッションID <BR>
     * @return sessionID セッションID
     */
    public String getSessionID() {
        return sessionID;
    }

    /**
     * セッションID <BR>
     * @param sessionID セッションID
     */
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * IPアドレス <BR>
     * @return IPアドレス
     */
    public InetAddress getAddress() {
        return address;
    }

    /**
     * IPアドレス <BR>
     * @param address IPアドレス
     */
    public void setAddress(InetAddress address) {
        this.address = address;
    }

    /**
     * セッション情報 <BR>
     * @return セッション
     */
    public HttpSession getHttpSession() {
        return tomcatSession;
    }

    /**
     * セッション情報 <BR>
     * @param session  セッション
     */
    public void setHttpSession(HttpSession session) {
        this.tomcatSession  = session;
    }

    /**
     *【内部利用】ユーザーロール情報を取得します。<BR>
     * @return ユーザーロール・リソース情報
     */
    public SJcRoleResourceContainer getRoleResourceInfo(){
        return this.roleResourceInfo;
    }

    /**
     * ユーザーロール情報を設定します。<BR>
     * @param roleRsrcContainer   ユーザーロール・リソース情報
     */
    public void setRoleResourceInfo(SJcRoleResourceContainer roleRsrcContainer){
        this.roleResourceInfo = roleRsrcContainer;
    }
    
    /**
     * グループIDを取得します。<BR>
     * @return グループID(NULL:有効ではありません)
     */
    public String[] getGroupID(){
        return this.groupIDs;
    }
    
    /**
     * グループIDを設定します。<BR>
     * @param groupIDs グループID
     */
    public void setGroupID( String[] groupIDs){
        // The incoming array is copied, so later changes to the caller's array do not reach this
        // session; null clears the groups. getGroupID hands back this internal copy itself rather
        // than a further copy.
        if(groupIDs != null){
            this.groupIDs = new String[groupIDs.length];
            System.arraycopy(groupIDs, 0, this.groupIDs, 0, groupIDs.length);
        } else {
            this.groupIDs = null;
        }
    }

    /**
     * 認証システム名を設定します。<BR>
     * @param authSystemName 認証システム名
     */
    public void setAuthSystemName(String authSystemName) {
        this.authSystemName = authSystemName;
    }

    /**
     * 認証システム名を取得する
     * @return 認証システム名
     */
    public String getAuthSystemName() {
        return this.authSystemName;
    }

    /**
     * ユーザーの一意識別コードを登録します。<BR>
     * @param uniqID 一意識別コード
     */
    public void setUserUniqID(String uniqID) {
        this.userUniqID = uniqID;
    }

    /**
     * ユーザーの一意識別コードを取得します。<BR>
     * @return 一意識別コード
     */
    public String getUserUniqID() {
        return this.userUniqID;
    }

    /**
     * リクエスト・オブジェクトを設定します。<BR>
     * @param dataObject リクエスト・オブジェクト
     */
    public void setRequestDataObject(SJctrRequestDataObject dataObject) {
        this.requestDataObject = dataObject;
    }

    public long getLoginTime() {
		return loginTime;
	}

    public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	/**
     * 最終ログアウト時刻を設定する <BR>
     * @param logoutTime 時刻
     */
    public void setLogoutTime(long logoutTime) {
        this.logoutTime  = logoutTime;
    }

    /**
     * 最終アクセス時刻を設定する <BR>
     * @param accessTime 最終アクセス時刻
     */
    public void setLastAccessTime(long accessTime) {
        this.lastAccessTime  = accessTime;
    }

    /**
     * 最終アクセス時刻を取得する <BR>
     * @return 最終アクセス時刻
     */
    public long getLastAccessTime() {
        return this.lastAccessTime;
    }

    /**
     * 監査ログオブジェクトを取得する <BR>
     * @return 監査ログオブジェクト
     */
    public SJcAuditLoggerInterface getAuditLogger() {
        return adtLogger;
    }

    /**
     * 監査ログオブジェクトを設定する <BR>
     * @param adtLogger 監査ログオブジェクト
     */
    public void setAuditLogger(SJcAuditLoggerInterface adtLogger) {
        this.adtLogger = adtLogger;
    }


    /** (非 Javadoc)
     * @see lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal#initialize()
     */
    public void initialize() throws SJcException {
        String LOG_SUBTITLE = "initialize";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        // The three steps must run in this order. initEnvironment fills the folder paths and the
        // plugin file name, makeUserDirectory needs those paths, and initRequestSystems passes
        // this object to each system's initialize only after the folders exist. Any SJcException
        // from these steps jumps to the catch below, which undoes the partial work and then
        // rethrows.
        try {
            //環境設定の読み込み
            initEnvironment();

            //ユーザーディレクトリの作成とユーザーファイルのコピー
            makeUserDirectory();

            //システムファイルの読み込みとリクエストシステムの初期化
            initRequestSystems();


            //セッションマネージャの取得
            SJbaseUserSessionManager man = this.getUserSessionManager();
            // Without a manager there is no key to store this object under. The partial setup is
            // undone and the method returns normally instead of throwing, so a caller sees no
            // exception in this case.
            if(null == man){
            	finish_InitializeFaild();
            	stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
            	return;
            }

            //セッションへ自分自身を格納
            String GlobalID = man.getUserSessionkey(this.sessionID);
            // Binding this object to the HttpSession makes the container call valueBound now, and
            // valueUnbound later when the attribute is removed, replaced or the session is
            // invalidated. That later call is what turns a timeout into a logout.
            this.tomcatSession.setAttribute(GlobalID, this);


            //ログオブジェクトの初期化
            this.initLogger();

        } catch (SJcException sjex) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to initialize. - sessionID:" + this.sessionID, sjex);
            // Cleanup runs before the rethrow, so systems already initialized are finished and the
            // new session folder is removed. The cleanup also tries to remove the HttpSession
            // attribute, which may not have been set yet when the failure happened.
            finish_InitializeFaild();

            throw sjex;
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }


    /**
     * Performs the same setup as initialize, except that it never stores this object in the
     * HttpSession, so no binding callbacks fire for it. The manager lookup only decides whether to
     * go on to logger setup. Failures are cleaned up by finish_InitializeFaildForRegularBackup,
     * which leaves HttpSession attributes alone, and the matching teardown is
     * finishForRegularBackup.
     */
    public void initializeForRegularBackup() throws SJcException {
        String LOG_SUBTITLE = "initializeForRegularBackup";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        try {
            //環境設定の読み込み
            initEnvironment();

            //ユーザーディレクトリの作成とユーザーファイルのコピー
            makeUserDirectory();

            //システムファイルの読み込みとリクエストシステムの初期化
            initRequestSystems();


            //セッションマネージャの取得
            SJbaseUserSessionManager man = this.getUserSessionManager();
            if(null == man){
                finish_InitializeFaildForRegularBackup();
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
                return;
            }

            //ログオブジェクトの初期化
            this.initLogger();

        } catch (SJcException sjex) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to initializeForRegularBackup. - sessionID:" + this.sessionID, sjex);
            finish_InitializeFaildForRegularBackup();

            throw sjex;
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }    


	/**
	 * ログインに失敗した際に後始末をする<BR>
	 */
	private void finish_InitializeFaild() {
		// Undoes a failed initialize. It tolerates a missing manager and an HttpSession already
		// invalidated by the container, whose removeAttribute throws IllegalStateException, so the
		// remaining cleanup steps still run.
		String LOG_SUBTITLE = "finish_LoginFaild";
		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionID:" + this.sessionID);

		//セッションマネージャの取得
		SJbaseUserSessionManager man = this.getUserSessionManager();
		if(null == man){
        	stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
		}else{
	        try{
	            //セッションの削除
	            String GlobalID = man.getUserSessionkey(this.sessionID);
	            this.tomcatSession.removeAttribute(GlobalID);
	        }catch(IllegalStateException e){
	        	//すでに破棄されているセッションにアクセスした場合
	        	stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "The user session has already been deleted.");
	        }
        }
        //成否にかかわらず後始末を実施
        ListIterator<String> iterator = this.requestSystemNameList.listIterator(this.requestSystemNameList.size());
        // Systems are finished in the reverse of their initialization order. If A, Standby and B
        // were registered in that order, B finishes first and A last. Only systems whose
        // initialize succeeded appear in the list, and each listed name has a map entry because
        // both are filled at the same point in initRequestSystems.
        while (iterator.hasPrevious()) {
            String systemKey = iterator.previous();
            SJbaseUserCtrInterface system = this.requestSystemMap.get(systemKey);

            // Every failure, even an Error, is only logged, so one failing system cannot stop the
            // others from being finished.
            try {
				system.finish();

            } catch (Throwable ex) {
            	stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to finish system. - sessionID:" + this.sessionID, ex);
            }
        }

		// Removes the entry named by the session ID under the temporary session root, which is the
		// folder makeUserDirectory created. On this failure path nothing is copied back to the
		// persistent user folder, so property changes made during the failed setup do not reach
		// it.
		try {
			//ユーザーセッションフォルダの削除
			SJcFileUty.deleteFile(this.userSessionPath, this.sessionID);

		} catch (Exception e) {
        	stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to clear user session directory. - sessionID:" + this.sessionID, e);
		}

		stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}


    /**
     * Backup-mode counterpart of finish_InitializeFaild. It performs the same reverse-order
     * teardown and folder removal but does not touch the HttpSession, and a missing manager is
     * only logged before cleanup continues.
     */
    private void finish_InitializeFaildForRegularBackup() {
        String LOG_SUBTITLE = "finish_LoginFaildForRegularBackup";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionID:" + this.sessionID);

        //セッションマネージャの取得
        SJbaseUserSessionManager man = this.getUserSessionManager();
        if(null == man){
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
        }
        //成否にかかわらず後始末を実施
        ListIterator<String> iterator = this.requestSystemNameList.listIterator(this.requestSystemNameList.size());
        while (iterator.hasPrevious()) {
            String systemKey = iterator.previous();
            SJbaseUserCtrInterface system = this.requestSystemMap.get(systemKey);

            try {
                system.finish();
            } catch (Throwable ex) {
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to finish system. - sessionID:" + this.sessionID, ex);
            }
        }

        try {
            //ユーザーセッションフォルダの削除
            SJcFileUty.deleteFile(this.userSessionPath, this.sessionID);

        } catch (Exception e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to clear user session directory. - sessionID:" + this.sessionID, e);
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }
    

    /** (非 Javadoc)
     * @see lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal#finish()
     */
    @SuppressWarnings("unused")
	public synchronized void finish() throws SJcException{
        // The finished check below makes repeated calls return at once. The flag is shared with
        // finishForRegularBackup, so after either method has completed its teardown, both return
        // immediately. Being synchronized, two threads cannot run this teardown at the same time
        // on one session.
        String LOG_SUBTITLE = "finish";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionID:" + this.sessionID);

        //終了処理済みの場合は処理を抜ける
        if(this.finished){
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. (*** Already done finish process ***)");
            return;
        }          

        //セッションマネージャの取得
        SJbaseUserSessionManager man = this.getUserSessionManager();
        // With no manager the method returns before the finally block further down, so finished
        // stays false and a later call performs the full teardown.
        if(null == man){
        	stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
            return;
        }

        // Each of the three attributes is removed in its own try, so an HttpSession already
        // invalidated by the container, which throws IllegalStateException, does not skip the
        // remaining steps. Removing the first attribute, which holds this object, also makes the
        // container call valueUnbound on it.
        try{
            //セッションの削除
            String GlobalID = man.getUserSessionkey(this.sessionID);
            this.tomcatSession.removeAttribute(GlobalID);
        }catch(IllegalStateException e){
            //すでに破棄されているセッションにアクセスした場合
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "The user session has already been deleted.");
        }
        
        // Also drops this session's entries for the last response and the thread map; the manager
        // supplies both keys from the session ID.
        try{
            //前回データの削除
            String lastResponseKey = man.getLastResponseKey(this.sessionID);
            this.tomcatSession.removeAttribute(lastResponseKey);
        }catch(IllegalStateException e){
            //すでに破棄されているセッションにアクセスした場合
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "The last response key has already been deleted.");
        }
        
        try{
            //当該Threadの削除
            String threadMapKey = man.getThreadMapKey(this.sessionID);
            this.tomcatSession.removeAttribute(threadMapKey);
        }catch(IllegalStateException e){
            //すでに破棄されているセッションにアクセスした場合
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "The thread map key has already been deleted.");
        }           

        //成否問わず
        ListIterator<String> iterator = this.requestSystemNameList.listIterator(this.requestSystemNameList.size());
        // The same reverse-order teardown as in finish_InitializeFaild. It runs whatever happened
        // to the HttpSession attributes above, because each removal failure was caught on its own.
        while (iterator.hasPrevious()) {
            String systemKey = iterator.previous();
            SJbaseUserCtrInterface system = this.requestSystemMap.get(systemKey);

            try {
                system.finish();

            } catch (Throwable ex) {
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to finish system. - sessionID:" + this.sessionID, ex);
            }
        }

        //ユーザーフォルダのコピー
        try{

            // Write-back runs only when both the session param folder and the persistent user
            // folder exist. A file with content replaces the persistent copy, for example a
            // 40-byte "theme" is copied over. A 0-byte file instead deletes the persistent file of
            // that name, so a property emptied during the session is emptied for the user too.
            if(SJcFileUty.exists(this.userSessionUniqDirPath) && SJcFileUty.exists(this.userUniqDirPath)){
                String[] flist = SJcFileUty.getFileList(this.userSessionUniqDirPath);
                for(int i = 0; i < flist.length; i++){
                    String fname = flist[i];
                    if(SJcFileUty.getFileSize(this.userSessionUniqDirPath, fname) > 0){
                        SJcFileUty.copyFile(this.userSessionUniqDirPath, fname, this.userUniqDirPath, fname);                    
                    } else {
                        SJcFileUty.deleteFile(this.userUniqDirPath, fname);
                    }
                }
            }

            //ユーザーセッションフォルダの削除
            SJcFileUty.deleteFile(this.userSessionPath, this.sessionID);

        } catch (Exception e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to clear user session directory. - sessionID:" + this.sessionID, e);
            // Any failure in write-back or in folder removal stops at that point and surfaces as a
            // finalize exception with code 107043. By then the request systems have already been
            // finished.
            throw new SJbaseUserSessionFinalizeException("107043");
        } finally{
            // The flag is set even when write-back failed, so after a partial teardown the session
            // can neither be posted to nor finished again.
            this.finished = true;    
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");        
    }


    /**
     * Backup-mode teardown, identical to finish except that no HttpSession attributes are removed,
     * so nothing here triggers valueUnbound. It shares the finished flag and the 107043 failure
     * code with finish.
     */
    @SuppressWarnings("unused")
	public synchronized void finishForRegularBackup() throws SJcException{
        String LOG_SUBTITLE = "finishForRegularBackup";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionID:" + this.sessionID);

        //終了処理済みの場合は処理を抜ける
        if(this.finished){
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. (*** Already done finish process ***)");
            return;
        }          

        //セッションマネージャの取得
        SJbaseUserSessionManager man = this.getUserSessionManager();
        // As in finish, a missing manager returns before finished is set, so a later call repeats
        // the whole teardown.
        if(null == man){
            stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJbaseUserSessionManager is null");
            return;
        }
        //成否問わず
        ListIterator<String> iterator = this.requestSystemNameList.listIterator(this.requestSystemNameList.size());
        while (iterator.hasPrevious()) {
            String systemKey = iterator.previous();
            SJbaseUserCtrInterface system = this.requestSystemMap.get(systemKey);

            try {
                system.finish();

            } catch (Throwable ex) {
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to finish system. - sessionID:" + this.sessionID, ex);
            }
        }

        //ユーザーフォルダのコピー
        try{

            // Same write-back rule as finish: files with content are copied to the persistent user
            // folder, and 0-byte files delete their persistent copy.
            if(SJcFileUty.exists(this.userSessionUniqDirPath) && SJcFileUty.exists(this.userUniqDirPath)){
                String[] flist = SJcFileUty.getFileList(this.userSessionUniqDirPath);
                for(int i = 0; i < flist.length; i++){
                    String fname = flist[i];
                    if(SJcFileUty.getFileSize(this.userSessionUniqDirPath, fname) > 0){
                        SJcFileUty.copyFile(this.userSessionUniqDirPath, fname, this.userUniqDirPath, fname);                    
                    } else {
                        SJcFileUty.deleteFile(this.userUniqDirPath, fname);
                    }
                }
            }

            //ユーザーセッションフォルダの削除
            SJcFileUty.deleteFile(this.userSessionPath, this.sessionID);

        } catch (Exception e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to clear user session directory. - sessionID:" + this.sessionID, e);
            throw new SJbaseUserSessionFinalizeException("107043");
        } finally{
            this.finished = true;    
        }

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");        
    }
    

    /**
     * ログアウトする <BR>
     */
    public void logout() {
        String LOG_SUBTITLE = "logout";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // Hands the whole logout to the session manager by session ID. A failure there is only
        // logged, so callers, including the unbind thread in valueUnbound, never see an exception.
        // Without a manager nothing happens beyond the start and end log lines.
        SJbaseUserSessionManager man = this.getUserSessionManager();
        if(null != man){
            try {
                man.logout(this.sessionID);
            } catch (SJcException sjex) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to logout. - sessionID:" + this.sessionID, sjex);
            }
        }        
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * ログアウトする <BR>
     */
    public void logoutForRegularBackup() {
        String LOG_SUBTITLE = "logoutForRegularBackup";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // Backup-mode counterpart of logout, going through the manager's logoutForRegularBackup;
        // errors are logged and never thrown.
        SJbaseUserSessionManager man = this.getUserSessionManager();
        if(null != man){
            try {
                man.logoutForRegularBackup(this.sessionID);
            } catch (SJcException sjex) {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to logout. - sessionID:" + this.sessionID, sjex);
            }
        }        
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }    


    /**
     * ユーザーのアクティビティを通知する(タイムアウト対策)<BR>
     * 開発者がこのメソッドを呼び出す必要はありません
     */
    public void alive(){
        // The value is milliseconds from System.nanoTime, a monotonic clock with an arbitrary
        // origin. It is therefore meaningful only when compared with other values from this
        // method, not as a time of day; for example 5,000,000,000 ns becomes 5000 ms. post calls
        // this only after routing succeeds.
        long currentTime  = System.nanoTime()/1000000;
        this.setLastAccessTime(currentTime);
    }

    /**
     * ガイダンス情報を取得します<BR>
     * ログイン後に取得してください(NULLの可能性があります)
     * @return ガイダンス情報
     */
    public SJcGuidanceHandleInterface getGuidanceInfo(){
        // Loaded once for the current language and then cached, so a later setLanguageType does
        // not refresh it. A null result is not cached, so the lookup is tried again on the next
        // call.
        if(null == this.guidanceInf){
            this.guidanceInf = SJcWordUty.getGuidanceInfo(this.languageType);
        }
        return this.guidanceInf;
    }
    
    /**
     * メッセージ情報を取得します<BR>
     * ログイン後に取得してください(NULLの可能性があります)
     * @return メッセージ情報
     */
    public SJcMessageHandleInterface getMessageInfo(){
        // The same lazy, per-object cache as getGuidanceInfo, with a null result retried on the
        // next call.
        if(null == this.messageInf){
            this.messageInf = SJcWordUty.getMessageInfo(this.languageType);
        }
        return this.messageInf;
    }    


    /**
     * ユーザーに紐づく設定値を取得する <BR>
     * @param key 取得対象キー
     * @return 設定値
     */
    public Serializable getUserProperty(String key){
        final String 	LOG_SUBTITLE = "getUserProperty";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

        Serializable    ret = null;
        // The key is lowercased to form the file name, so "Theme" and "THEME" name the same
        // property. A null key throws NullPointerException here, outside the try.
        String 			filename = key.toLowerCase();

        try {

        	//UniqDirにあることを確認
            String filePath = SJcFileUty.concatFolderPath(this.userSessionUniqDirPath, filename);
            // Once a session copy exists, it takes precedence. On the first read the value comes
            // from the persistent user folder and is copied into the session folder, so later
            // reads, writes and the write-back at finish all use the session copy.
            if(SJcFileUty.exists(filePath)){

            	//UniqDir内のファイルを読込
                ret = SJcFileUty.loadSerialize(this.userSessionUniqDirPath, filename);

            } else {
                //なければ、ログインから持ってくる
                ret = SJcFileUty.loadSerialize(this.userUniqDirPath, filename);

                //Sessionにコピーして以後はSessionのファイルから読込
                SJcFileUty.copyFile(this.userUniqDirPath, filename, this.userSessionUniqDirPath, filename);

                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "load user property and copy it to sessionDir. - filename:" + filename);
            }

        } catch (SJcException e) {
            // A load or copy failure is logged without its exception and the method returns null.
            // A null result therefore does not tell a missing property apart from a read failure.
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to load user property. - filename:" + filename);
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    /**
     * ユーザーに紐づく設定値を取得する <BR>
     * @param key 取得対象キー
     * @return 設定値
     */
    public String getUserPropertyText(String key){
        final String    LOG_SUBTITLE = "getUserPropertyText";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

        String ret = null;
        // The same lookup and lazy copy as getUserProperty, but the file is read as text. Both
        // methods share one file name space, so a property must be read the way it was written, as
        // text or as a serialized object.
        String filename = key.toLowerCase();

        try {

            //UniqDirにあることを確認
            String filePath = SJcFileUty.concatFolderPath(this.userSessionUniqDirPath, filename);
            if(SJcFileUty.exists(filePath)){

                //UniqDir内のファイルを読込
                ret = SJcFileUty.loadText(this.userSessionUniqDirPath, filename);

            } else {
                //なければ、ログインから持ってくる
                ret = SJcFileUty.loadText(this.userUniqDirPath, filename);

                //Sessionにコピーして以後はSessionのファイルから読込
                SJcFileUty.copyFile(this.userUniqDirPath, filename, this.userSessionUniqDirPath, filename);

                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "load user property and copy it to sessionDir. - filename:" + filename);
            }

        } catch (SJcException e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to load user property. - filename:" + filename);
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

    public void setUserProperty(String key, Serializable obj){
        final String 	LOG_SUBTITLE = "setUserProperty";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

        // Writes only to the session param folder; the persistent user folder changes only when
        // finish copies files back. A null object is stored as empty text rather than serialized,
        // which is the 0-byte case that finish turns into a deletion of the persistent file.
        String 			filename = key.toLowerCase();

        try {

        	//セッションフォルダに登録する
            if(obj == null){
            	SJcFileUty.saveText(this.userSessionUniqDirPath, filename, "");
            } else {
            	SJcFileUty.saveSerialize(this.userSessionUniqDirPath, filename, obj);
            }

        } catch (SJcException e) {
            // Save failures are logged and swallowed, so the caller gets no signal that the
            // property was not stored.
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to save user property. - filename:" + filename);
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    public void setUserPropertyText(String key, String text){
        final String    LOG_SUBTITLE = "setUserPropertyText";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

        // Text counterpart of setUserProperty, using the same lowercased file names; null is
        // stored as empty text, the same content as passing empty text.
        String filename = key.toLowerCase();

        try {

            //セッションフォルダに登録する
            if(text == null){
                SJcFileUty.saveText(this.userSessionUniqDirPath, filename, "");
            } else {
                SJcFileUty.saveText(this.userSessionUniqDirPath, filename, text);
            }

        } catch (SJcException e) {
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to save user property. - filename:" + filename);
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * クライアント起動の初期情報を取得する <BR>
     * @return クライアント起動の初期情報
     */
    public SJctrRequestDataObject getStartInfo4Client() throws SJcException{

        // Returns whatever setRequestDataObject stored, or null if it was never called.
        return this.requestDataObject;
    }


    /**
     * 標準機能へポストする (Client実処理向け) <BR>
     * @param dataObj 入力データを含むオブジェクト
     * @return 出力データを含むオブジェクト
     */
    public SJctrRequestDataObject post(SJctrRequestDataObject dataObj) throws Exception{
        final String    LOG_SUBTITLE = "post";

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - dataObj:" + dataObj);

        SJctrRequestDataObject ret = null;

        // Goes straight to the Standby system; the literal here is the same value as
        // REQ_KEY_STANDBY.
        ret = this.post("Standby", dataObj);

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);

        return ret;
    }

    /**
     * 指定の機能へポストする (Client実処理向け) <BR>
     * @param key       機能のキー
     * @param dataObj 入力データを含むオブジェクト
     * @return 出力データを含むオブジェクト
     */
    public SJctrRequestDataObject post(String key, SJctrRequestDataObject dataObj) throws Exception{
        final String    LOG_SUBTITLE = "post";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

        SJctrRequestDataObject ret = null;

        // A finished session refuses all work with code 107102, because its systems have been
        // finished and its folders removed.
        if(this.finished){
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. (*** Already done finish process ***)");
            throw new SJbaseSessionInterruptedException("107102");
        }

        //メモリ容量制限がある場合
        if(limitMemSizePost > -1){
            // The check runs whenever the limit is 0 or more, including the default 0 left when no
            // setting was read; only a negative setting turns it off. The request is refused when
            // free memory is at or below the limit. With a limit of 50,000,000 and 48,000,000
            // free, code 107048 is thrown before any system is touched.
            long freeMemSize = SJcSystemUty.getFreeMemory();
            if(limitMemSizePost >= freeMemSize){
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not enough free memory:" + freeMemSize + "=<" + limitMemSizePost);
                throw new SJbaseSessionMemoryOverException("107048");
            }
        }

        //システムを取得する
        String getkey = key;
        // An unknown key is not an error; the request is served by Standby instead. For example,
        // with systems Standby and Search, the key "Report" goes to Standby. Code 107049 is thrown
        // only if Standby is also absent, which a successful initRequestSystems rules out.
        if(!this.requestSystemMap.containsKey(getkey)){
            stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found specified request sytem:" + getkey);
            getkey = REQ_KEY_STANDBY;
            if(!this.requestSystemMap.containsKey(getkey)){
                stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found standby request sytem.");
                throw new SJbaseSessionRequestSystemNotFoundException("107049");
            }
        }
        // alive runs only after routing has succeeded, so requests refused above do not refresh
        // the last access time.
        SJbaseUserCtrInterface system = this.requestSystemMap.get(getkey);

        //ユーザーのアクティビティを通知
        this.alive();

        //カスタム機能を実行する
        ret = system.post(dataObj);

        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        return ret;
    }

    /**
     * ロガーを返します<BR>
     * @return ログオブジェクト
     */
    public SJcLoggerInterface getLogger(){
        return this.stdLogger;
    }

    /**
     * ログを出力する <BR>
     * @param log    ログ文字列
     * @param level  ログレベル
     */
    public void putLog4Client(String log, int level) {
        // Client log output is dropped until initLogger has run and obtained a non-null client
        // logger.
        if(this.logger != null){
            this.logger.putLog(log, level);
        }
    }

    /** (非 Javadoc)
     * @see javax.servlet.http.HttpSessionBindingListener#valueBound(javax.servlet.http.HttpSessionBindingEvent)
     */
    public void valueBound(HttpSessionBindingEvent httpsessionbindingevent) {
        // Binding needs no action here; the object is already fully set up when initialize stores
        // it.
        String LOG_SUBTITLE = "valueBound";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - httpsessionbindingevent:" + httpsessionbindingevent);

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /** (非 Javadoc)
     * @see javax.servlet.http.HttpSessionBindingListener#valueUnbound(javax.servlet.http.HttpSessionBindingEvent)
     */
    public void valueUnbound(HttpSessionBindingEvent httpsessionbindingevent) {
        final String LOG_SUBTITLE = "valueUnbound";
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - httpsessionbindingevent:" + httpsessionbindingevent);

        //セッションタイムアウト時やログインし直した際にログアウト処理を行う
        Thread worker = new Thread(){
            public void run(){
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "[TomcatUnbound][LogoutThread] Start.");
                logout();
                stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "[TomcatUnbound][LogoutThread] End.");
            }
        };
        // The logout runs on a new thread, so valueUnbound returns without waiting for the
        // manager's logout to complete. This callback can come from the container on invalidation,
        // from removeAttribute in finish or from the attribute being replaced.
        worker.start();
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 環境設定の読み込み <BR>
     */
    private void initEnvironment(){
        String              LOG_SUBTITLE = "initEnvironment";

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        String key;
        String val;

        //共通の変数設定
        this.userDataPath      = SJbaseConst.SN_DIRECTORY_BASE_USERDATA;
        // Path layout, with user unique ID u01 and session ID s99: persistent folder is <userdata
        // root>/u01, session folder is <tmp usersession root>/s99, and the working property folder
        // is <tmp usersession root>/s99/param. userUniqID and sessionID must be set before
        // initialize for these paths to be right.
        this.userUniqDirPath   = SJcFileUty.concatFolderPath(this.userDataPath, this.userUniqID);
        this.userSessionPath   = SJbaseConst.SN_DIRECTORY_BASE_TMP_USERSESSION;
        this.userSessionDirPath = SJcFileUty.concatFolderPath(this.userSessionPath, this.sessionID);
        this.userSessionUniqDirPath = SJcFileUty.concatFolderPath(this.userSessionDirPath, "param");

        //メモリ制限サイズ
        key = "SN_Base_LimitMemPost";
        val = SJcEnvUty.getProperty(key);
        if(null != val){
            try{
                // Integer.parseInt accepts values only up to 2,147,483,647. A larger or
                // non-numeric setting is ignored and the limit keeps its earlier value, which is 0
                // on a new object. The setting "5000000" gives a limit of 5,000,000.
                this.limitMemSizePost = Integer.parseInt(val);
            }catch(NumberFormatException e){
                //何もしない
            }
        }
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, key + ":" + val);

        //リクエストシステムファイル名
        key = "SN_Base_UserRequestSystemFile";
        val = SJcEnvUty.getProperty(key);
        if(null != val){
            // Without this setting reqSystemFileName stays null, and initRequestSystems builds the
            // plugin file path from it as it stands.
            this.reqSystemFileName = val;
        }
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, key + ":" + val);

        //ユーザーファイルリストのコピー設定
        key = "SN_Base_CopyUserFileList";
        val = SJcEnvUty.getProperty(key);
        // The value is a comma-separated list, each name trimmed: " a.dat, b.dat " yields a.dat
        // and b.dat. A blank value leaves the list empty, so no files are copied in advance. Names
        // are appended to the list and never replace earlier entries.
        if(null != val && !val.trim().equals("")){
            String[] list = val.split(",");
            for(int i = 0; i < list.length; i++){
                this.userFileList.add(list[i].trim());
            }
        }
        stdLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, key + ":" + val);

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * ユーザーディレクトリを作成とユーザーファイルのコピーを行う <BR>
     * @throws SJcException 設定エラー
     */
    private void makeUserDirectory() throws SJcException {
        String LOG_SUBTITLE = "makeUserDirectory";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        try {
            //同一のフォルダーが存在した場合
            if (SJcFileUty.exists(this.userSessionDirPath)) {

                // A folder already present for this session ID stops setup with 107045, so files
                // left under that ID are not taken into the new session.
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Already user session directory:" + this.userSessionDirPath);
                throw new SJbaseSessionInitUserDirException("107045");
            }

            // ユーザ一時格納用ディレクトリがない場合は作成
            boolean result = SJcFileUty.makeDirectory(this.userSessionDirPath);
            // The param subfolder is created only if the session folder was created; a failure of
            // either gives code 107044.
            if(result){
                // ユーザ一意ディレクトリがない場合は作成
                result = SJcFileUty.makeDirectory(this.userSessionUniqDirPath);
            }

            //OKにならないパターンは基本的にないが
            if (!result) {

                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to make usersession direcotry:" + userSessionDirPath + "," + this.userSessionUniqDirPath);
                throw new SJbaseSessionInitUserDirException("107044");
            }

            //ユーザファイルのコピーを実施
            ListIterator<String> iterator = this.userFileList.listIterator();
            while (iterator.hasNext()) {
                String file = iterator.next();

                String filePath = SJcFileUty.concatFolderPath(this.userUniqDirPath, file);
                // Only files named in SN_Base_CopyUserFileList are copied in advance, and a
                // missing one is logged and skipped. Any other property file is copied later, on
                // its first read through getUserProperty or getUserPropertyText.
                if(SJcFileUty.exists(filePath)){
                    SJcFileUty.copyFile(this.userUniqDirPath, file, this.userSessionUniqDirPath, file);
                } else {
                    stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found user file:" + file);
                }
            }

        } catch(SJbaseSessionInitUserDirException ex){
            // The module's own folder errors, 107044 and 107045, pass through unchanged, while any
            // other SJcException from the file utilities is wrapped with code 107044.
            throw ex;
        }catch(SJcException sjex) {

            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to make user directory.");
            throw new SJbaseSessionInitUserDirException(sjex, "107044");
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 機能ファイルより機能インスタンスを作成を行う <BR>
     * @throws SJcException 設定エラー
     */
    private void initRequestSystems() throws SJcException {
        String LOG_SUBTITLE = "initRequestSystems";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        //機能リストのロード
        String dataPath   = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
        String systemPath = SJcFileUty.concatFolderPath(dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);
        String filePath   = SJcFileUty.concatFolderPath(systemPath, this.reqSystemFileName);
        SJcPluginList pluginList = new SJcPluginList();
        // A failure to read the list propagates out of this method; initialize then cleans up and
        // rethrows it.
        pluginList.loadFile(filePath);

        //機能リストのチェック
        this.checkRequestSystems(pluginList);

        // checkRequestSystems has already confirmed that a Standby entry is declared. This loop
        // builds each entry, and an entry that fails to cast, load, instantiate or initialize is
        // logged and skipped rather than failing the whole session.
        ListIterator<?> iterator = pluginList.getPluginList().listIterator();
        while(iterator.hasNext()){
            SJcPluginItem item  = null;
            try{
                //リストから１つ機能を取り出す
                item = (SJcPluginItem)iterator.next();
            }catch(ClassCastException cce){
                // The list is read through a wildcard iterator, so any entry that is not an
                // SJcPluginItem is skipped here.
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }

            //機能からClassを作成する
            if(item != null && item.getClassName() != null){

                Class<?> clazz  = null;
                // Class.forName loads the class by its fully qualified name and runs its static
                // initializers; an unknown name skips the entry.
                try{
                    //Javaのリフレクションを使用してクラスパスからクラスをロードする
                    clazz = Class.forName(item.getClassName());
                }catch(ClassNotFoundException cnfe){
                    stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Class is not found.", cnfe);
                    continue;
                }

                //リクエストシステムのインスタンスを作成する
                SJbaseUserCtrInterface reqSystem = null;
                try{
                    // The cast fails when the created class does not implement
                    // SJbaseUserCtrInterface, and that entry is skipped.
                    reqSystem = (SJbaseUserCtrInterface)SJcInstanceCreateUty.newInstance(clazz);
                }catch(ClassCastException cce){
                    stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Class is invalid. - class:" + clazz, cce);
                    continue;
                }

                //リクエストシステムの初期化
                try{

                    //初期化メソッドの呼び出し
                    reqSystem.initialize(this);

                    //マップへの追加
                    this.requestSystemMap.put(item.getKey(), reqSystem);
                    // Registration happens only after the system's initialize has returned, and
                    // the map and the ordered name list are filled together. The teardown methods
                    // walk this list backwards.
                    this.requestSystemNameList.add(item.getKey());
                }catch(Throwable e){
                    // Throwable is caught, so even an Error thrown by a plugin's initialize only
                    // drops that one entry.
                    stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to initialize request system. item:" + item.getKey(), e);
                    continue;
                }
            } else {
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.");
            }
        }

        // Being declared is not enough: Standby must also have initialized, because post and
        // getUserController fall back to it. Both this check and checkRequestSystems fail with
        // code 107046.
        if(!this.requestSystemMap.containsKey(REQ_KEY_STANDBY)){
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to initialize standby request system.");
            throw new SJbaseSessionInitRequestSystemException("107046");
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * 機能ファイル中の設定内容をチェックする <BR>
     * @param pluginList 設定された機能プラグインのリスト
     * @throws SJcException 設定内容エラー
     */
    private void checkRequestSystems(SJcPluginList pluginList) throws SJcException{
        String LOG_SUBTITLE = "checkRequestSystems";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // A pre-pass over the loaded list that runs before any class is loaded. It only looks for
        // an entry whose key equals "Standby" exactly, case included.
        boolean  standby = false;

        ListIterator<?> iterator = pluginList.getPluginList().listIterator();
        while(iterator.hasNext()){
            SJcPluginItem item  = null;
            try{
                //リストから１つ機能を取り出す
                item = (SJcPluginItem)iterator.next();
            }catch(ClassCastException cce){
                stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
                continue;
            }

            //キーこの値でチェックする
            if(item.getKey().equals(REQ_KEY_STANDBY)){
                standby = true;
            }
        }

        if(!standby){
            stdLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Invalid request system setting. [standby:" + standby + "]");
            throw new SJbaseSessionInitRequestSystemException("107046");
        }
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }

    /**
     * ログ機能の初期化 <BR>
     */
    private void initLogger() {
        String LOG_SUBTITLE = "initLogger";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        // Runs last in initialize, after the other setup steps, and tags the standard logger with
        // this user name and session ID.
        stdLogger.setUserInfo(this.getUserName(), this.getSessionID());

        //クライアントログ機能の取得
        this.logger = SJcLogUty.getClientLogger();
        // getClientLogger may return null; putLog4Client then ignores client log requests.
        if(logger != null){
            logger.setUserInfo(this.getUserName(), this.getSessionID());
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
    }
    
    /**
     * セッションマネージャの取得 <BR>
     */
    private SJbaseUserSessionManager getUserSessionManager(){
        SJbaseUserSessionManager man = null;

        try {
            // Looks up the manager through the singleton utility. Any exception is printed and
            // turned into null, and every caller in this class treats null as "no manager".
            man = (SJbaseUserSessionManager)SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return man;
    }
    
    protected void finalize()
    throws Throwable
    {
        // Only logs that the garbage collector reached this object. No teardown happens here, so
        // the systems and folders are released only through finish or finishForRegularBackup.
        super.finalize();
        String LOG_SUBTITLE = "finalize";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Called.");
    }    


    /**
     * ユーザーAPI実行。 <BR>
     * @return ユーザーコントローラ・インターフェイス
     */
	@Override
	public SJbaseUserCtrInterface getUserController() {
        String LOG_SUBTITLE = "getUserController";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        SJbaseUserCtrInterface ret = null;
        String key = REQ_KEY_STANDBY;

        // Returns the Standby system, or null when it is not registered, which cannot happen after
        // initialize has succeeded.
        if(!this.requestSystemMap.containsKey(key)){
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found standby request sytem.");
            key = null;
        }
        if(key != null){
        	ret = this.requestSystemMap.get(key);
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
	}

    /**
     * ユーザーAPI実行。 <BR>
     * @return ユーザーコントローラ・インターフェイス
     */
    @Override
    public SJbaseUserCtrInterface getUserController(String key) {
        String LOG_SUBTITLE = "getUserController";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);

        SJbaseUserCtrInterface ret = null;

        // Exact key lookup with no Standby fallback, unlike post; an unknown key gives null.
        if(!this.requestSystemMap.containsKey(key)){
            stdLogger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found request sytem. - key:" + key);
            ret = null;
        }else{
          ret = this.requestSystemMap.get(key);
        }

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - return:" + ret);
        return ret;
    }

	@Override
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}


	@Override
	public String getLoginType() {
		return this.loginType;
	}


	@Override
	public HashMap<String, Object> getAuthObject() {
        String LOG_SUBTITLE = "getAuthObject";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        // Returns the map stored by setAuthObject itself, so changes made through either reference
        // are shared; null until it is set.
        return m_userInfoMap;
	}
	
	
	@Override
	   public String getUserID() {
        String LOG_SUBTITLE = "getUserID";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - userID:" + userID);

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - userID:" + userID);
        return userID;
    }


	@Override
	public void setAuthObject(HashMap<String, Object> infoMap) {
        String LOG_SUBTITLE = "setAuthObject";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		this.m_userInfoMap = infoMap;

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	
	@Override
    public void setUserID(String userID) {
        String LOG_SUBTITLE = "setUserID";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - userID:" + userID);

        this.userID = userID;

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - this.userID:" + this.userID);
    }
	
	
	@Override
	public void setSessionIdentificationID(int sessionIdentificationID) {
        String LOG_SUBTITLE = "setSessionIdentificationID";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionIdentificationID:" + sessionIdentificationID);

        this.sessionIdentificationID = sessionIdentificationID;

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - this.sessionIdentificationID:" + this.sessionIdentificationID);
	}

	@Override
	public Integer getSessionIdentificationID() {
        String LOG_SUBTITLE = "getSessionIdentificationID";
        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionIdentificationID:" + this.sessionIdentificationID);

        stdLogger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - this.sessionIdentificationID:" + this.sessionIdentificationID);
        // Autoboxed from the int field, so the result is never null; it is 0 if the setter was
        // never called.
        return this.sessionIdentificationID;
	}
	
	   /**
     * 指定のユーザープロパティを初期化
     * @param key 対象キー
     * @return true：成功、false：失敗
     */
    @Override
    public boolean resetUserProperty(String key){
        final String    LOG_SUBTITLE = "resetUserProperty";
        stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - key:" + key);
        
        // A null key returns false at once without touching any file.
        boolean rtnResult = false;
        // 対象キーが無い場合
        if( key == null ){
            rtnResult = false;
            stdLogger.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null." );
            stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - " + rtnResult);
            return rtnResult;          
        }
        // The template path is the init folder, with a trailing separator ensured, plus the
        // lowercased key; for example the key "Theme" maps to <init folder>/theme.
        String filename = key.toLowerCase();

        //テンプレートフォルダのパス
        String initialFilePath = SJcFileUty.setEndPathSeparator(SJbaseConst.SN_DIRECTORY_BASE_USERDATA_INIT);
        
        //初期値ファイルのフルパス
        initialFilePath += filename;
        
        // With a template the session copy is overwritten by it; without one the session file is
        // emptied through setUserProperty. setUserProperty catches its own save errors, so only
        // template existence and copy errors reach this catch and give false. Either way finish
        // later writes the result back to the persistent folder.
        try{
            // テンプレートにファイルが存在する場合
            if( SJcFileUty.exists(initialFilePath) ){
                // 初期状態に復旧
                SJcFileUty.copyFile("", initialFilePath, userSessionUniqDirPath, filename);
            }
            // テンプレートにファイルが無い場合
            else{
                // 対象のファイルを空にする
                setUserProperty(key, null);
            }
            
            //  成功
            rtnResult = true;
        } catch(SJcException e) {
            //  失敗
            rtnResult = false;
            stdLogger.error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to reset user property. - filename:" + filename );
        }
        stdLogger.info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - " + rtnResult);
        return rtnResult;
    }
  
    
}
