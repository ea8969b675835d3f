/*
 * Writes audit records through a native library loaded with JNA. putLog maps an element
 * container's function name and result to native codes, builds a detail string in a native
 * formatter handle, fills an ADT_LOG structure and picks one native write call by log type and
 * function name. The function-name table and the loaded library are static and shared by every
 * instance. handleDetail, adtlog and the per-call fields are instance state that putLog sets in a
 * fixed order: create and clear the handle, write key=value items, call formatDetail, read the
 * string, build ADT_LOG, write, then release the string and delete the handle. Every native call
 * goes through invokeFormatDetail, which logs failures and does not rethrow them.
 */
package lanvivan.sn2.com.utility.Logger;

import com.sun.jna.Function;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * SN2の監査ログ出力クラス<br>
 * AdtCmn.dllを利用して監査ログを書き込む。<br>
 * 
 */
public class SJcAuditLogPrinterSN2 extends SJcAuditLogPrinter{
	/**
	 * 機能IDリスト
	 */
	private static HashMap<String, Integer> funcTable ;
	
	/**
	 * Native formatter handle returned by AdtFmt_Create in putLog. Every AdtFmt wrapper passes it
	 * as its first argument, so it must stay valid until adtFmtDelete runs at the end of putLog.
	 */
	protected Pointer handleDetail;
	/**
	 * Rebuilt from scratch by setupADT_LOG on each putLog and passed as the only argument to the
	 * native write calls.
	 */
	protected ADT_LOG adtlog;
	
	/**
	 * Per-call state that putLog writes and setupADT_LOG reads, so setupADT_LOG gives meaningful
	 * output only after putLog has set these for the current container.
	 */
	private SJcAuditLogElementContainerInterface eleCon;
	private Integer funcIdSn2;
	private String opeResultSn2;
	/**
	 * Points at a string owned by the native formatter; it is copied into ADT_LOG before
	 * adtFmtReleaseString is called.
	 */
	private Pointer detailPointer;
	
	/**
	 * ログインイベントの場合に利用するFUNC_NAME_SERVER名。
	 */
	public static final String FUNC_NAME_LOGIN = "LOGIN";
	/**
	 * ログアウトイベントの場合に利用するFUNC_NAME_SERVER名。
	 */
	public static final String FUNC_NAME_LOGOUT = "LOGOUT";
	/** SYSTEMのFUNC_NAME_SERVER */
	private final String FUNC_NAME_SYSTEM = "SYSTEM";
	/** 機能リストに無い場合の機能IDデフォルト値 */
	private final int FUNC_NAME_DEFALT_VALUE = 0x5300;
	/** 処理成功の文字列 */
	private final String RESULT_SN2_SUCCESS = "Normal end";
	/** 処理警告の文字列 */
	private final String RESULT_SN2_WARNING = "Warning";
	/** 処理失敗の文字列 */
	private final String RESULT_SN2_ERROR = "Error";
	/** 処理その他の文字列 */
	private final String RESULT_SN2_OTHER = "-";

	/** SYSTEMのセッションID=システムログ */
	private final String P_SESSION_ID_SYSTEM = "<System>";
	
	/** ADT_LOG.usCategoryID 構成変更ログ */
	private final int US_CATEGORY_ID_CONFIG = 7;
	/** ADT_LOG.usCategoryID 認証関係 */
	private final int US_CATEGORY_ID_AUTH = 4;

	/** ADT_LOG.bFileFlg システムログ用 */
	private final int FILE_FLG_SYSTEM = 0;
	
	/** ADT_LOG.usSubjectID UID　(USER) */
	private final int SUBJECT_ID_UID = 0;
	/** ADT_LOG.usSubjectID SYSTEM　(USER)でない */
	private final int SUBJECT_ID_SYSTEM = 2;
	
	/** ADT_LOG.bSessionID システムログ用 */
	private final int B_SESSION_ID_SYSTEM = 0;

	/** AdditionalInfoのログタイプkey */
	public static final String ADD_INFO_LOGTYPE = "SN2_AUDITLOG_ADD_LOGTYPE";
	/** セッションIDとして利用するAdditionalInfoのkey */
	public static final String ADD_INFO_NAME_USER = "SN2_AUDITLOG_ADD_USER";
	/** ホスト名として利用するAdditionalInfoのkey */
	public static final String ADD_INFO_NAME_HOST = "SN2_AUDITLOG_ADD_HOST";
	/** connectIDとして取得するAdditionalInfoのkey */
	public static final String ADD_INFO_LOGID = "SN2_AUDITLOG_ADD_LOGID";
	/** exdIfIDとして取得するAdditionalInfoのkey */
	public static final String ADD_INFO_EXTIF = "SN2_AUDITLOG_ADD_EXTIF";
	/** SYSTEMのログタイプ */
	public static final String ADD_INFO_LOGTYPE_SYSTEM = "SYSTEM";
	/** USERのログタイプ */
	public static final String ADD_INFO_LOGTYPE_USER = "USER";
	/** Logger */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	
	private static final String LOG_FUNCTION = "SJcAuditLogPrinterSN2";
	private static final String LOG_TITLE = "SJcAuditLogPrinterSN2";
	/**
	 * Filled from the additional-info map at each putLog after being reset to null or 0 first, so
	 * values from an earlier call never carry over when the map lacks a key.
	 */
	private String logType = null;
	private String sessionID = null;
	private String hostName = null;
	private Integer connectID = 0;
	private Integer exdIfID = 0;
	
	/**
	 * Loaded by the first constructor and shared by all instances; while it is null,
	 * invokeFormatDetail skips every native call.
	 */
	private static NativeLibrary libAdtCmn = null;
	
	/**
	 * コンストラクター。<br>
	 * 機能IDテーブルを初期化し、未ロードであればAdtCmn.dllを読み込む。
	 */
	public SJcAuditLogPrinterSN2() {
		// Builds the shared function table only on first use; later constructions reuse it.
		initTable();
		// Because the field is static, the library is loaded once per JVM. A load failure is not
		// caught here and propagates out of the constructor.
		if(libAdtCmn == null){
			String dllPath = SJcEnvUty.getSnBasePath()
					+ "mp\\pc\\AdtCmn.dll";
			libAdtCmn = NativeLibrary.getInstance(dllPath);
		}
	}
	
	/**
	 * funcTableに情報を書き込む。<br>
	 * 既にテーブルが作成されている場合は、処理しない。<br>
	 * 
	 * <pre>
	 * ・プロパティファイルから機能名とSN2の機能IDの対応を読み込み、テーブルに登録する。<br>
	 * ・キーまたは値が空の項目、数値に変換できない値は登録しない。
	 * </pre>
	 */
	static void initTable(){
		final String LOG_SUBTITLE = "initTable";
		
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. ");

		try {
			
			// The whole load is guarded by this null check, so the properties file is read only
			// once and an entry that failed to load is not retried by later calls.
			if(funcTable == null){
				funcTable = new HashMap<String, Integer>();
				
				String szDirectory 	= SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_AUDIT;
				String szFile 	= "SN2AuditLogFuncName.properties";
				//プロパティファイルの読み込み
				Properties properties = SJcFileUty.loadProperties(szDirectory, szFile);
				Enumeration enu = properties.propertyNames();
				while(enu.hasMoreElements()){
					String key = (String)enu.nextElement();
					// Skips blank keys and blank values; for example, a line "LOGIN=" is not
					// registered.
					if(key == null || key.trim().equals("") || properties.get(key) == null || ((String)properties.get(key)).trim().equals(""))
					{
						continue;
					}
					//機能名：機能IDでテーブルに登録
					try{
						// Integer.decode accepts decimal, hex and octal forms, so "0x10" and "16"
						// both map to 16 and "010" maps to 8. A value it cannot parse is logged
						// and skipped while the remaining entries still load.
						funcTable.put(key,Integer.decode(properties.getProperty(key)));
					}catch(Exception e){
							logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception. ", e);
					}
				}
			}
		} catch (Exception e1) {
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception. ", e1);
		}
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. ");
	}
	
	/**
	 * ログ書き込み用のADT_LOG構造体を設定します。<br>
	 */
	protected void setupADT_LOG(){
		adtlog = new ADT_LOG();
		// The cast keeps only the low 16 bits of the function ID, so IDs above 0x7FFF arrive as
		// negative shorts.
		adtlog.usFuncID = (short)((int)this.funcIdSn2);
		adtlog.setSzOperation(eleCon.getOperationName());
		adtlog.setSzParam(eleCon.getOperationParameter());
		adtlog.setSzResult(opeResultSn2);
		// Copies the native detail string into a Java String now, which must happen before putLog
		// calls adtFmtReleaseString.
		adtlog.pDetailInf = this.detailPointer.getString(0L);
		// The configuration-change category is the default; only the user branch below can switch
		// it to the authentication category.
		adtlog.usCategoryID = (short)US_CATEGORY_ID_CONFIG;
		//固定値
		adtlog.bFileFlg = (byte)this.FILE_FLG_SYSTEM;
		adtlog.bSessionID = (byte)this.B_SESSION_ID_SYSTEM;
		// A null task name is sent as an empty string.
		if(null != eleCon.getTaskName()){
			adtlog.setSzTaskName(eleCon.getTaskName());
		}
		else{
			adtlog.setSzTaskName("");
		}
		
		// SYSTEM logs use the fixed "<System>" session and the system subject and leave hostname,
		// connect ID and interface ID unset. Every other log type, including null, takes the user
		// branch.
		if(null != this.logType && this.logType.equals(SJcAuditLogPrinterSN2.ADD_INFO_LOGTYPE_SYSTEM)){
			adtlog.pSessionID = this.P_SESSION_ID_SYSTEM;
			adtlog.usSubjectID = (short)this.SUBJECT_ID_SYSTEM;
		}	
		else{
			String funcName = eleCon.getFunctionName();
			// Only LOGIN and LOGOUT switch the category; for example, function "LOGIN" with no log
			// type gives category 4 with the UID subject.
			if(null != funcName && (funcName.equals(SJcAuditLogPrinterSN2.FUNC_NAME_LOGIN) || funcName.equals(SJcAuditLogPrinterSN2.FUNC_NAME_LOGOUT)) ){
				adtlog.usCategoryID = (short)this.US_CATEGORY_ID_AUTH;
			}
			adtlog.usSubjectID = (short)this.SUBJECT_ID_UID;
			adtlog.pSessionID = this.sessionID;
			adtlog.setSzHostname(this.hostName);
			adtlog.ulConnectID.setValue(this.connectID);
			adtlog.ulExdIfID.setValue(this.exdIfID);
		}
		
	}
	
	/**
	 * SN2の監査ログを書き込みます。<br>
	 */
	@Override
	public void putLog(SJcAuditLogElementContainerInterface ec) {
		final String LOG_SUBTITLE = "putLog";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. -ec:" + ec);

		// Saved for setupADT_LOG, which reads the operation, parameter, task and function names
		// from it.
		this.eleCon = ec;
		
		String funcName = ec.getFunctionName();
		//機能IDを取得する。
		this.funcIdSn2 = funcTable.get(funcName);
		if(this.funcIdSn2 == null){
			this.funcIdSn2 = this.FUNC_NAME_DEFALT_VALUE;
		}
		
		//実行結果文字列へ変換
		String opeResult = ec.getOperationResult();
		if(opeResult != null){
			if(opeResult.equals("Success")){
				opeResultSn2 = RESULT_SN2_SUCCESS;
			}else{
				SJcMessage msg = ec.getOperationErrorCode();
				String errCode = "";
				String functionID = "";
				String moduleID = "";
				String msgID = "";
				if(msg != null){
					errCode = "";
					functionID = msg.getFunctionID();
					moduleID = msg.getModuleID();
					msgID = msg.getMsgID();
				}
				// The code is built only when all three parts are non-null. IDs "AB", "01" and
				// "123" give "AB01-123" and a result of "Error(AB01-123)". With no message all
				// three stay "", giving "Error(-)", while a message with a null part leaves the
				// code empty, giving "Error()".
				if((functionID != null) && (moduleID != null) && (msgID != null)){
					errCode = functionID + moduleID + "-" + msgID;
				}
				if(opeResult.equals("Warning")){
					opeResultSn2 = RESULT_SN2_WARNING + "(" + errCode + ")";
				}
				else if(opeResult.equals("Error")){
					opeResultSn2 = RESULT_SN2_ERROR + "(" + errCode + ")";
				}
				else{
					opeResultSn2 = RESULT_SN2_OTHER;
				}
			}
		}
		else{
			opeResultSn2 = RESULT_SN2_OTHER;
		}
		
		//ADT_LOG_DETAIL用を作成し、編集状態にする。詳細情報は、編集状態からポインタ項目として取得後、
		//書き込み用のadtlogに設定する。
		handleDetail = adtFmtCreate();
		//取得したポインタをクリア;;
		this.adtFmtClear();

		//logTypeと関連項目の初期化;
		this.logType = null;
		this.sessionID = null;
		this.hostName = null;
		this.connectID = 0;
		this.exdIfID = 0;
		
		//詳細情報を取得し、文字列化。;
		HashMap<String,String> map = ec.getAdditionalInfo();
		//格納情報の文字列化
		String[] WORK_HTTP_INFO = new String[3];
		//"key=value"の形式文字列に変換；
		if(map != null && !map.isEmpty()){
			logType = map.get(SJcAuditLogPrinterSN2.ADD_INFO_LOGTYPE);
			
			sessionID = map.get(SJcAuditLogPrinterSN2.ADD_INFO_NAME_USER);
			hostName = map.get(SJcAuditLogPrinterSN2.ADD_INFO_NAME_HOST);

			try {
				// Integer.valueOf throws NumberFormatException both for non-numeric text and for a
				// missing key, so "abc" or no entry gives connectID 1.
				this.connectID = Integer.valueOf((String)map.get(SJcAuditLogPrinterSN2.ADD_INFO_LOGID));
			} catch(NumberFormatException e){
				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"ADD_INFO_LOGID is not a numerical value. ");
				this.connectID = 1;
			}
			try {
				// The same rule applies to the interface ID: a missing or non-numeric value gives
				// 4.
				this.exdIfID = Integer.valueOf((String)map.get(SJcAuditLogPrinterSN2.ADD_INFO_EXTIF));
			} catch(NumberFormatException e){
				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"ADD_INFO_EXTIF is not a numerical value. ");
				this.exdIfID = 4;
			}
			//取得した情報のうち、関連するものだけ削除
			map.remove(SJcAuditLogPrinterSN2.ADD_INFO_LOGTYPE);
			map.remove(SJcAuditLogPrinterSN2.ADD_INFO_NAME_USER);
			map.remove(SJcAuditLogPrinterSN2.ADD_INFO_NAME_HOST);
			map.remove(SJcAuditLogPrinterSN2.ADD_INFO_LOGID);
			map.remove(SJcAuditLogPrinterSN2.ADD_INFO_EXTIF);
			
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"logType  =[" + logType + "]");
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"sessionID=[" + sessionID + "]");
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"hostName =[" + hostName + "]");
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"connectID=[" + this.connectID + "]");
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"exdIfID=[" + this.exdIfID + "]");
			
			Iterator<String> it = map.keySet().iterator();
			// Detail items are written only when entries remain after the removals. They come out
			// in HashMap iteration order, and entries with a null key or value are skipped.
			if(it.hasNext()){
				//先頭処理を実行
				String[] WORK_PRINTF = new String[]{""};
				// An empty format string opens the detail before the per-entry items.
				adtFmtPrintf(WORK_PRINTF);
				int i = 1;
				while(it.hasNext()){	
					String key = it.next();
					String value = map.get(key);

					if(null != key && null != value){
						// Each entry is written as "key=value"; for example, key "path" and value
						// "/a" give "path=/a".
						WORK_HTTP_INFO[0] = "%s=%s";
						WORK_HTTP_INFO[1] = key;
						WORK_HTTP_INFO[2] = value;
						adtFmtPrintfItem(WORK_HTTP_INFO);
					}
					i++;
				}
				//末尾処理を実行（改行を付加）
				String[] WORK_PRINTF_T = new String[]{"\n"};
				// Closes the item list with a newline.
				adtFmtPrintfItemEnd(WORK_PRINTF_T);
			}
		}

		//詳細情報の編集;
		formatDetail(ec);
		
		//終了処理前に文字列取得;
		detailPointer = adtFmtGetString();
		
		//ADT_LOG構造体の作成;
		setupADT_LOG();
		
		//ログ出力
		if(logType == null){
			if(null != funcName){
				if(funcName.equals(this.FUNC_NAME_LOGIN) || funcName.equals(this.FUNC_NAME_LOGOUT)){
					this.adtWriteLoginLogEx3();
				}
				else{
					this.adtWriteOpeLogEx3();
				}
			}
			else{
				this.adtWriteOpeLogEx3();
			}
		}
		else if(this.logType.equals(SJcAuditLogPrinterSN2.ADD_INFO_LOGTYPE_SYSTEM)){
			this.adtWriteOpeLogEx2();
		}else if(this.logType.equals(SJcAuditLogPrinterSN2.ADD_INFO_LOGTYPE_USER)){
			this.adtWriteOpeLogEx3();
		}else{
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"ADD_INFO_LOGID is not a numerical value. ");			
		}		
		
		//取得した文字列を解放;
		adtFmtReleaseString();
		//最後にADT_LOG_DETAILを削除してメモリーを開放;
		adtFmtDelete();

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.");
	}

	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_Create APIに相当します。<br>
	 * 
	 * @return Pointer ADT_LOG_DETAILへのポインタ
	 */
	protected Pointer adtFmtCreate(){
		final String LOG_SUBTITLE = "adtFmtCreate";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		// Called with no arguments; the returned pointer becomes handleDetail.
		Pointer po = (Pointer)invokeFormatDetail("AdtFmt_Create", Pointer.class, null);
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + po);
		return po;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_Clear APIに相当します。<br>
	 * handleDetailの内容をクリアします。<br>
	 */
	protected void adtFmtClear(){
		final String LOG_SUBTITLE = "adtFmtClear";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		//引数を作成;
		Object[] dllArg = new Object[]{handleDetail};
		
		invokeFormatDetail("AdtFmt_Clear",dllArg);
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End. ");
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_Printf APIに相当します。<br>
	 * @param key 配列化された文字列リテラル.
	 * @return int 処理結果
	 */
	protected int adtFmtPrintf(String[] key){
		final String LOG_SUBTITLE = "adtFmtPrintf";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. -key" + key);
		
		//引数を作成;
		Object[] args = new Object[key.length + 2];
		// The native call receives the handle, a null second argument, then each array element in
		// order as further arguments.
		args[0] = handleDetail;
		args[1] = null;
		System.arraycopy(key, 0, args, 2, key.length);
		
		//文字列リテラル数を送出;
		int ret = (Integer)invokeFormatDetail("AdtFmt_Printf",Integer.class,args);
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);

		return ret;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_PrintfItem APIに相当します。<br>
	 * @param key 配列化された文字列リテラル.
	 * @return int 処理結果
	 */
	protected int adtFmtPrintfItem(String[] key){
		final String LOG_SUBTITLE = "adtFmtPrintfItem";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. -key" + key);
		
		//引数を作成;
		Object[] args = new Object[key.length + 1];
		// The native call receives the handle followed by each array element, for example
		// {"%s=%s", key, value}.
		args[0] = handleDetail;
		System.arraycopy(key, 0, args, 1, key.length);
		
		//文字列リテラル数を送出;
		int ret = (Integer)invokeFormatDetail("AdtFmt_PrintfItem",Integer.class,args);
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);

		return ret;
	}

	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_PrintfItemEnd APIに相当します。<br>
	 * @param key 配列化された文字列リテラル.
	 * @return int 処理結果
	 */
	protected int adtFmtPrintfItemEnd(String[] key){
		final String LOG_SUBTITLE = "adtFmtPrintfItemEnd";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. -key" + key);
		
		//引数を作成;
		Object[] args = new Object[key.length + 1];
		args[0] = handleDetail;
		System.arraycopy(key, 0, args, 1, key.length);
		
		//文字列リテラル数を送出;
		int ret = (Integer)invokeFormatDetail("AdtFmt_PrintfItemEnd",Integer.class,args);
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);

		return ret;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_GetString APIに相当します。<br>
	 * @return Pointer ADT_LOG_DETAILでの格納文字列へのポインタ
	 */
	protected Pointer adtFmtGetString(){
		final String LOG_SUBTITLE = "adtFmtGetString";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{handleDetail};
		
		// The returned pointer stays owned by the formatter until adtFmtReleaseString.
		Pointer po = (Pointer)invokeFormatDetail("AdtFmt_GetString",Pointer.class,args);
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + po);
		return po;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtCmn_WriteLoginLog_Global APIに相当します。<br>
	 * @return int ログ出力の成功フラグ（0:失敗）
	 */
	protected int adtWriteLoginLogGlobal(){
		final String LOG_SUBTITLE = "adtWriteLoginLogGlobal";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{adtlog};
		
		// Passes the current adtlog, so setupADT_LOG must have run first. A return of 0 is logged
		// as an error and handed back to the caller.
		int ret = (Integer)invokeFormatDetail("AdtCmn_WriteLoginLog_Global",Integer.class,args);
		
		if(ret == 0){
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Can't write adtlog.  ");
		}
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);
		return ret;
	}

	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtCmn_WriteLoginLog_Ex3 APIに相当します。<br>
	 * @return int ログ出力の成功フラグ（0:失敗）
	 */
	protected int adtWriteLoginLogEx3() {
		final String LOG_SUBTITLE = "adtWriteLoginLogEx3";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{adtlog};
		
		// Uses the adtlog built by setupADT_LOG; a return of 0 is logged as a failed write.
		int ret = (Integer)invokeFormatDetail("AdtCmn_WriteLoginLog_Ex3",Integer.class,args);
		
		if(ret == 0){
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Can't write adtlog.  ");
		}

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);
		return ret;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtCmn_WriteOpeLog_Ex2 APIに相当します。<br>
	 * @return int ログ出力の成功フラグ（0:失敗）
	 */
	protected int adtWriteOpeLogEx2() {
		final String LOG_SUBTITLE = "adtWriteOpeLogEx2";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{adtlog};
		
		// Uses the adtlog built by setupADT_LOG; putLog calls this only for the SYSTEM log type.
		int ret = (Integer)invokeFormatDetail("AdtCmn_WriteOpeLog_Ex2",Integer.class,args);
		
		if(ret == 0){
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Can't write adtlog.  ");
		}
		
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);
		return ret;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtCmn_WriteOpeLog_Ex3 APIに相当します。<br>
	 * @return int ログ出力の成功フラグ（0:失敗）
	 */
	protected int adtWriteOpeLogEx3() {
		final String LOG_SUBTITLE = "adtWriteOpeLogEx3";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{adtlog};

		// Uses the adtlog built by setupADT_LOG; putLog uses this for USER logs and for non-login
		// functions without a log type.
		int ret = (Integer)invokeFormatDetail("AdtCmn_WriteOpeLog_Ex3",Integer.class,args);
		
		
		if(ret == 0){
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Can't write adtlog.  ");
		}

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);
		return ret;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtCmn_WriteOpeLog_Global APIに相当します。<br>
	 * @return int ログ出力の成功フラグ（0:失敗）
	 */
	protected int adtWriteOpeLogGlobal() {
		final String LOG_SUBTITLE = "adtWriteOpeLogGlobal";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{adtlog};
		
		// Passes the current adtlog; a return of 0 is logged as a failed write.
		int ret = (Integer)invokeFormatDetail("AdtCmn_WriteOpeLog_Global",Integer.class,args);
		
		
		if(ret == 0){
			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"Can't write adtlog.  ");
		}

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + ret);
		return ret;
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_ReleaseString APIに相当します。<br>
	 */
	protected void adtFmtReleaseString(){
		final String LOG_SUBTITLE = "adtFmtReleaseString";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{handleDetail};
		
		invokeFormatDetail("AdtFmt_ReleaseString",args);

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  ");
	}
	
	/**
	 * SN2ライブラリ呼び出し用メソッドです。<br>
	 * AdtFmt_Delete APIに相当します。<br>
	 */
	protected void adtFmtDelete(){
		final String LOG_SUBTITLE = "adtFmtDelete";
		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. ");
		
		//引数を作成;
		Object[] args = new Object[]{handleDetail};
		
		invokeFormatDetail("AdtFmt_Delete",args);

		logger.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  ");
	}

	/**
	 * 呼び出しメソッド。<br>
	 * AdtCmn.dllの指定関数を呼び出す。<br>
	 * @return Object 関数の戻り値（呼び出しに失敗した場合はnull）
	 */
	public Object invokeFormatDetail(String methodName, Class<?> returnCla,  Object[] args) {
		final String LOG_SUBTITLE = "invokeFormatDetail";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. -key1:" + methodName + " -key2:" + returnCla + " -key3:" + args);

		Object obj = null;
		if(null != libAdtCmn){
			try {
				// The function is looked up by name on every call. Any exception from the lookup
				// or the invocation is logged and null is returned, so callers cannot tell a
				// failed call from a native null.
				Function func = libAdtCmn.getFunction(methodName);
				obj = func.invoke(returnCla, args);
			} catch (Exception e) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Exception. ", e);
			}			
		}
		else{
			// With no library loaded, nothing is invoked and null is returned.
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"libAdtCmn is null");
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  -return:" + obj);
		return obj;
	}

	/**
	 * 呼び出しメソッド。<br>
	 * AdtCmn.dllの戻り値の無い関数を呼び出す。<br>
	 */
	public void invokeFormatDetail(String methodName, Object[] args) {
		final String LOG_SUBTITLE = "invokeFormatDetail";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Start. -key1:" + methodName + " -key2:" + args);

		if(null != libAdtCmn){
			try {
				Function func = libAdtCmn.getFunction(methodName);
				// Follows the same lookup-by-name rule as the overload above: errors are logged
				// and not rethrown, and no result is returned.
				func.invoke(args);
			} catch (Exception e) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"Exception. ", e);
			}			
		}
		else{
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
					"libAdtCmn is null");
		}
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"End.  ");
	}
	
	
	/**
	 * 監査ログの詳細情報の編集を行う。<br>
	 * putLogから呼び出される。本クラスでは何もしない。<br>
	 * 
	 * @param ec　呼び出し元からもらった情報
	 * @see SJcAuditLogElementContainerInterface
	 */
	@Override
	public void formatDetail(SJcAuditLogElementContainerInterface ec) {
		return;
	}
}
