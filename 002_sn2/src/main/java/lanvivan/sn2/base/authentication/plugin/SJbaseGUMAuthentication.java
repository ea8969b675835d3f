/*
 * Authenticates a user by calling a local supervisor RMI service and turns its reply into role and
 * resource group flags. authentication asks authenticationToGum for a response. That method first
 * gets the remote object through updateRemoteObj, then builds the general parameters (host name,
 * model, serial number). It adds the user name, password, SSO option and SN2 login flag and
 * invokes the request. successAuthenticate accepts the reply only when its ErrorInfo carries
 * ErrorCode 0; then the bitmaps are copied into 256 and 1024 flags and a 32-char session ID is
 * made. The cached remote object is dropped after any failed invoke, so the next call looks it up
 * again, and results live in instance fields read by the getters.
 */
package lanvivan.sn2.base.authentication.plugin;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.rmi.Naming;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;
import lanvivan.sn2.sn2com.utility.SJsncVersionCheckUty;

public class SJbaseGUMAuthentication implements SJbaseAuthenticationModulePluginInterface
{
//--------------------------------------------------------------------------------

    private static final String LOG_FUNC = SJbaseGUMAuthentication.class.getSimpleName();
    private static final String LOG_TITLE = "GUM Authentication";

//--------------------------------------------------------------------------------

    private static final String SUPERVISOR_HOST = "rmi://127.0.0.1:";
    /**
     * Joined as host + port + this path to form the RMI lookup URL, with the port taken from
     * env.properties.
     */
    private static final String SUPERVISOR_URL = "/com.elbelio.lanvivan.rmi.supervisor.rmiserver";

    /**
     * Relative to the common base path; its backslashes are converted to the local separator
     * before the file is opened.
     */
    private static final String KEY_VALUE_PROP_PATH = "dkcman\\cnf\\env.properties";
    private static final String KEY_VALUE_PORT_KEY = "com.elbelio.lanvivan.registry.privateport";
    /**
     * Port used when env.properties lacks the key or cannot be read.
     */
    private static final String KEY_VALUE_PORT_NUM_DEFAULT = "11099";

    private static final String GEN_PARAM_KEY = "GeneralParameter";
    private static final String CLIENT_INFO_KEY = "ClientInfo";
    private static final String HOST_NAME_KEY = "HostName";
    private static final String STORAGE_INFO_KEY = "StorageInfo";
    private static final String MODEL_KEY = "Model";
    private static final String SERIAL_NUM_KEY = "SerialNumber";

    private static final String USER_NAME_KEY = "UserName";
    private static final String PASSWORD_KEY = "Password";

    private static final String HCS_SSO_Option_KEY = "SsoOption";

    private static final String FUNC_ID_AUTHENTICATION = "SANauthenticateStorageUser";

    private static final String ERROR_INFO_KEY = "ErrorInfo";
    private static final String ERROR_CODE_KEY = "ErrorCode";

    private static final String ACCOUNT_INFO_KEY = "AccountInfo";
    private static final String AUTH_BITMAP_KEY = "AuthBitmap";
    private static final String RSG_BITMAP_KEY = "ResourceGroupBitmap";
    private static final String ALL_RSG_KEY = "AllResourceGroup";

    /**
     * ErrorCode value meaning success; NG is assumed when the reply has no ErrorInfo.
     */
    private static final int GUM_AUTH_RESULT_OK = 0;
    private static final int GUM_AUTH_RESULT_NG = -1;
    
    /**
     * System property giving the keep time in seconds; init multiplies it by NANO_SEC.
     */
    private static final String SN_GUM_AUTH_OBJ_KEEP_TIME_KEY = "SN_GUM_AUTH_OBJ_KEEP_TIME";

    private static final int ROLE_MAP_SIZE = 256;
    private static final int RESOURCE_MAP_SIZE = 1024;
    
    /**
     * 10^9 fits in an int, so this product does not overflow before it is widened to long.
     */
    private static final long NANO_SEC = 1000 * 1000 * 1000;
    
    /**
     * A SanRmiException counts as busy only when it has this code and its message contains the
     * text below; only then does authentication return 9.
     */
    private static final int SANRMI_ERRCODE_BUSY = 2000;
    private static final String SANRMI_ERRMESSAGE_BUSY = "Over maxnum of invoke thread : ";
    
//--------------------------------------------------------------------------------

    private String userName = "";
    private String password = "";
    private String sessionID = "";
    /**
     * 256 role flags from AuthBitmap; null until a successful call, or when the reply lacks the
     * bitmap.
     */
    private boolean[] roleMap = null;
    /**
     * 1024 flags from ResourceGroupBitmap, filled the same way as roleMap.
     */
    private boolean[] resourceGroupMap = null;
    private boolean isAllRSG = false;
    private HashMap authObject = null;
    /**
     * Cached RMI stub, reset to null after any failed invoke so updateRemoteObj looks it up again
     * on the next call.
     */
    private SanRemote remote = null;
    
    /**
     * Sent as SsoOption; it is 0 unless set through the int constructor.
     */
    private int hcsSsoOpt = 0;
    /**
     * Sent with each request through setLoginBySN2, so it must be set with setLoginBySN2user
     * before authentication.
     */
    private boolean bLoginBySN2user = false;
    
//--------------------------------------------------------------------------------
    
    static long keepTime =  60L * 1000 * 1000 * 1000; // key 存在しない場合はdefault(60sec)
    
    /**
     * Runs init once when the class loads, which sets keepTime.
     */
    static
    {
        init();
    }
    
//--------------------------------------------------------------------------------

    /**
     * コンストラクタ.<br>
     */
    public SJbaseGUMAuthentication()
    {
    	;
    }
        
    /**
     * コンストラクタ.<br>
     * @param hcsSsoOpt HCS SSO Option
     */
    public SJbaseGUMAuthentication(int hcsSsoOpt)
    {
    	this.hcsSsoOpt = hcsSsoOpt;
    }
    

//--------------------------------------------------------------------------------

    private static void init()
    {
        // An exception from the properties manager or a non-numeric property value is swallowed,
        // which leaves keepTime at its 60 s default.
        try
        {   
            SJbaseSystemPropertiesManager propMgr = new SJbaseSystemPropertiesManager();
            propMgr.initialize(0);
            
            // ~NANOSEC 単位
            String keepTimeStr = System.getProperty(SN_GUM_AUTH_OBJ_KEEP_TIME_KEY);
            if(null != keepTimeStr)
            {
                // Converts seconds to nanoseconds: a value of 30 gives 30,000,000,000.
                keepTime = Long.valueOf(keepTimeStr) * NANO_SEC;    
            }
        }
        catch(Exception ex)
        {
            // ログは出さない 
        }
    }
    
//--------------------------------------------------------------------------------

    @Override
    public int authentication(String szUserName, String szPassword)
    {
        int ret = 0;
        
        // Null arguments return 11 without contacting the service.
        if ((null == szUserName) || (null == szPassword))
        {
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "Arguments are invalid.");
            ret = 11;
            return ret;
        }

        try
        {
            // GUM認証
            SanResponse gumAuthResult = this.authenticationToGum(szUserName, szPassword);
            
            // User name and password are stored whenever the call returns without a busy
            // exception, even when authentication then fails or the response is null.
            this.userName = szUserName;
            this.password = szPassword;
            if (null != gumAuthResult)
            {
                try
                {
                    if (successAuthenticate(gumAuthResult))
                    {
                        SanObject authInfo = gumAuthResult.getObj(ACCOUNT_INFO_KEY);
                        // Bits 0..255 of the role bitmap and 0..1023 of the resource group bitmap
                        // become flags; see bitSetToBoolArray.
                        this.roleMap = this.bitSetToBoolArray(authInfo.getBitSet(AUTH_BITMAP_KEY), ROLE_MAP_SIZE);
                        this.resourceGroupMap =
                            this.bitSetToBoolArray(authInfo.getBitSet(RSG_BITMAP_KEY), RESOURCE_MAP_SIZE);
                        this.isAllRSG = authInfo.getBoolean(ALL_RSG_KEY);

                        // A dash-free UUID (32 hex chars) is appended to the user name and hashed,
                        // and the first 32 chars of the hex hash become the session ID. Each
                        // successful login therefore gets a new ID.
                        String randomId = UUID.randomUUID().toString().replace("-", "");
                        this.sessionID =
                            SJcSecureUty.getHashValueStringHex(szUserName + randomId).substring(0, 32);
                        
                        ret = 0;
                    }
                    else
                    {
                        SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "Failed to authenticate.");
                        ret = 6;
                    }
                }
                catch (Exception e)
                {
                    SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "An error occurred.", e);
                    ret = 11;
                }
            }
            else
            {
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "Connection error occured.");
                // A null response means the lookup failed, the remote object was missing, or the
                // invoke failed for a reason other than busy.
                ret = 8;
            }
        }
        catch (SanRmiException ex) {
        	
        	SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authentication", "Connection busy error occured.");
        	// Only the busy case reaches here, because authenticationToGum rethrows nothing else.
        	ret = 9;
        }

        return ret;
    }

//--------------------------------------------------------------------------------

    /**
     * GUMにより認証情報を取得する.<br>
     * 
     * @param user ユーザ名
     * @param pass パスワード
     * @return GUMからの認証情報
     */
    private SanResponse authenticationToGum(String user, String pass) throws SanRmiException
    {
        SanResponse result = null;

        // Makes sure a remote object exists; if the lookup fails, remote stays null and this
        // method returns null.
        this.updateRemoteObj();
        
        if (null == this.remote)
        {
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authenticationToGum", "Remote Object is null.");
            return result;
        }
        
        try
        {
            SanData genParam = this.createGeneralParam();

            SanRequest reqest = this.remote.newRequest(genParam, FUNC_ID_AUTHENTICATION);
            reqest.putString(USER_NAME_KEY, user);
            reqest.putString(PASSWORD_KEY, pass);
            reqest.putInt(HCS_SSO_Option_KEY, hcsSsoOpt);
            // The flag takes effect only if setLoginBySN2user was called before this request is
            // built.
            reqest.setLoginBySN2(bLoginBySN2user);
            
            result = this.remote.invoke(genParam, reqest);
        }
        catch (SanRmiException ex)
        {
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authenticationToGum", "Failed to invoke RMI.", ex);
            
            // Busy means code 2000 plus the thread-limit message. The remote is dropped in both
            // branches, but only busy is rethrown, so authentication returns 9 instead of 8.
            int exCode = ex.getCode();
            String exMessage = ex.getMessage();
            if (	( exCode == SANRMI_ERRCODE_BUSY )
            		&& ( exMessage != null )
            		&& ( exMessage.indexOf(SANRMI_ERRMESSAGE_BUSY) != -1 ) ) {

            	// Busy時には、exceptionを投げる。
            	this.remote = null;
            	throw ex;
            } else {

            	this.remote = null;
            }
        }
        catch (Exception e)
        {
            // Any other failure, including a parse error in createGeneralParam, drops the remote
            // and yields a null result.
            this.remote = null;
            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "authenticationToGum", "Failed to invoke RMI.", e);
        }

        return result;
    }

//--------------------------------------------------------------------------------

    /**
     * GUMへのRremoteオブジェクトを生成する.
     */
    private synchronized void updateRemoteObj()
    {
        // The method is synchronized on this instance so concurrent calls do not look up twice,
        // and the lookup happens only while remote is null.
        if (null == this.remote)
        {
            String cmnBasePath = SJcEnvUty.getCmnBasePath();
            String kvPropPath = cmnBasePath + KEY_VALUE_PROP_PATH;
            Properties kvProps = new Properties();
            try
            {
                // This stream is never closed explicitly.
                // the path is written with '\\' separators: open it with this system's separator
                kvProps.load(new FileInputStream(kvPropPath.replace('\\', java.io.File.separatorChar)));
            }
            catch (IOException ioe)
            {
                // A missing or unreadable file is logged, and the empty Properties then falls back
                // to port 11099.
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "", "Failed to read property.", ioe);
            }
            String port = kvProps.getProperty(KEY_VALUE_PORT_KEY, KEY_VALUE_PORT_NUM_DEFAULT);
            String url = SUPERVISOR_HOST + port + SUPERVISOR_URL;
            try
            {
                // A lookup failure leaves remote null, which authenticationToGum reports as a
                // connection error.
                this.remote = (SanRemote)Naming.lookup(url);
            }
            catch (Exception e)
            {
                this.remote = null;
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "updateRemoteObj", "Failed to lookup Supervisor RMI. URL: " + url, e);
            }
        }
    }

//--------------------------------------------------------------------------------
    
    /**
     * GUMに送信する基本情報のSanDataを生成する.
     * 
     * @return 生成した基本情報のSanData
     * @throws Exception 生成に失敗した場合に発生
     */
    private SanData createGeneralParam() throws Exception
    {
        // The model is the version text followed by the product model text, parsed as one int; for
        // example "80" and "3" give 803. A non-numeric version, model or serial throws
        // NumberFormatException, which authenticationToGum turns into a null result.
        SanData genParam = this.remote.newData(GEN_PARAM_KEY);

        String hostName = InetAddress.getLocalHost().getHostName();
        genParam.newObj(CLIENT_INFO_KEY).putString(HOST_NAME_KEY, hostName);

        // バージョンとモデルを連結した値
        int model = Integer.parseInt(SJsncVersionCheckUty.getVersion() + SJsncProductModelUty.getProductModel());
        genParam.newObj(STORAGE_INFO_KEY).putInt(MODEL_KEY, model);
        int serialNum = Integer.parseInt(SJcProductUty.getSerialNumber());
        genParam.getObj(STORAGE_INFO_KEY).putInt(SERIAL_NUM_KEY, serialNum);

        // アカウント情報格納領域のみの作成
        genParam.newObj(ACCOUNT_INFO_KEY);

        return genParam;
    }

//--------------------------------------------------------------------------------
    
    /**
     * GUMの認証結果と認可情報を保持するSanResponseから認証結果を判定する.
     * 
     * @param gumAuthResult GUMの認証結果と認可情報を保持するSanResponse
     * @return 認証成功の場合True, 認証失敗の場合False
     * @throws Exception 判定に失敗した場合に発生
     */
    private boolean successAuthenticate(SanResponse gumAuthResult) throws Exception
    {
        boolean ret = false;

        if (null != gumAuthResult) {
        	
            SanObject errorInfo = gumAuthResult.getObj(ERROR_INFO_KEY);
            // Defaults to -1 so that a reply without ErrorInfo counts as a failure.
            int errorCode = GUM_AUTH_RESULT_NG;

            if (null != errorInfo) {
            	
                errorCode = errorInfo.getInt(ERROR_CODE_KEY);
                SJcLogUty.info(LOG_FUNC, LOG_TITLE, "successAuthenticate", "ErrorCode: " + errorCode);
            
            } else {
            	
                SJcLogUty.error(LOG_FUNC, LOG_TITLE, "successAuthenticate", "ErrorInfo is null");
            }

            // Only code 0 is success; any other value, including the -1 default, fails.
            ret = (errorCode == GUM_AUTH_RESULT_OK);

        } else {

            SJcLogUty.error(LOG_FUNC, LOG_TITLE, "successAuthenticate", "AuthenticateInfo is null");
        }

        return ret;
    }

//--------------------------------------------------------------------------------
    
    /**
     * BitSetをboolean[]に変換する.
     * 
     * @param source 変換を行うBitSet
     * @param size boolean[]のサイズ
     * @return 変換した結果のboolean[]
     */
    private boolean[] bitSetToBoolArray(BitSet source, int size)
    {
        boolean[] ret = null;

        // A null BitSet gives null, not an empty array. Otherwise bits past the BitSet's length
        // read as false; for example bits {0,3} with size 4 give [true,false,false,true].
        if (null != source)
        {
            ret = new boolean[size];
            for (int i = 0; i < ret.length; i++)
            {
                ret[i] = source.get(i);
            }
        }

        return ret;
    }

//--------------------------------------------------------------------------------

    @Override
    public HashMap getAuthObject()
    {
        return this.authObject;
    }

//--------------------------------------------------------------------------------

    @Override
    public String getAuthSystemName(String szSystem)
    {
        return szSystem;
    }

//--------------------------------------------------------------------------------

    @Override
    public String[] getGroupID()
    {
        // This plugin supplies no group IDs; callers get null.
        return null;
    }

//--------------------------------------------------------------------------------

    @Override
    public boolean[] getResourceGrpMap()
    {
        return this.resourceGroupMap;
    }

//--------------------------------------------------------------------------------

    @Override
    public String[] getRoleID()
    {
        // No role IDs are supplied; roles are available only through getRoleMap.
        return null;
    }

//--------------------------------------------------------------------------------

    @Override
    public String getSessionID()
    {
        return this.sessionID;
    }

//--------------------------------------------------------------------------------

    @Override
    public String getUserName()
    {
        return this.userName;
    }

//--------------------------------------------------------------------------------

    @Override
    public boolean isAllRSG()
    {
        return this.isAllRSG;
    }

//--------------------------------------------------------------------------------

    @Override
    public boolean[] getRoleMap()
    {
        return this.roleMap;
    }

//--------------------------------------------------------------------------------

    @Override
    public String getPassword()
    {
        return this.password;
    }

    
//--------------------------------------------------------------------------------

    /**
     * ログイン時にsn2userが指定されたことを記憶する
     * @param bLogin sn2userログイン時はTRUEを設定する
     */
    public void setLoginBySN2user(boolean bLogin) {
    	// Read when the next request is built, so it must be called before authentication to take
    	// effect.
    	this.bLoginBySN2user = bLogin;
    }


}
