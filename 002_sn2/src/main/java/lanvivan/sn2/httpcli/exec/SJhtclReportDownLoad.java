/*
 * Handles a report-download command by choosing one report from the full report history and
 * registering its archive file for download. executeCommand fetches the history through
 * SJhtclReportRMIUtility and narrows it by report_id if one is given, otherwise by report name.
 * When no ID is given and the name is "LatestReport", the whole history is used instead. The list
 * is sorted by creation time, and the report is picked according to the session's download
 * authority. getResponseMap then turns that report's output directory into a relative archive path
 * and puts the download key into the response map. Every failure comes back as an error map built
 * from an error code.
 */
package lanvivan.sn2.httpcli.exec;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclReportUty;
import lanvivan.sn2.httpcli.exec.com.SJhtclReportRMIUtility;

public class SJhtclReportDownLoad extends SJhtclExecBase{
	private static final String	LOG_FUNCTION				= "HTTP_CLI";
	private static final String	LOG_TITLE					= SJhtclReportDownLoad.class.getSimpleName();
	/**
	 * Static, so all instances share it; each constructor call reassigns it from
	 * SJhtclHttpCliUty.getHtclLogger().
	 */
	private static SJcLoggerInterface	htclLogger			= null;

	/** ファイル作成先フォルダ名 */
	private static final String	ARCHIVE						= "archive";

	/** 圧縮ファイル名の先頭文字列 */
	private static final String	REPORT_						= "Report_";

	/** 圧縮ファイル名の拡張子 */
	private static final String	FILE_EXTENSION				= ".tgz";

	/**
	 * コンストラクタ<br>
	 *
	 * @param session ユーザーセッション
	 * @param requestMap リクエスト情報
	 */
	public SJhtclReportDownLoad(SJbaseUserSessionInterface session ,Map requestMap)
	{
		super(session, requestMap);
		htclLogger =  SJhtclHttpCliUty.getHtclLogger();
	}
	/**
	 * コマンド処理
	 *
	 * @return 実行結果。正常時はオブジェクト、異常時はエラーコードが入ったMap
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected HashMap<String ,Object> executeCommand( )
	{
		final String LOG_SUBTITLE = "executeCommand";

		HashMap<String, Object> responseMap = new HashMap<String, Object>();

		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Both parameters are read, but a non-empty report_id takes precedence over report when
		// filtering below.
		String reportID = SJhtclParameterUty.getStrFromMap( requestMap, "report_id" );
		String reportName = SJhtclParameterUty.getStrFromMap( requestMap, "report" );
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "reportID : " + reportID + " reportName : " + reportName);
		try {
			//	 帳票ダウンロード権限チェック
            boolean role = checkDLRole();

            //	 帳票一覧取得
            REPORTgetReportHistory reportHistory = SJhtclReportRMIUtility.getReportList();
            REPORTReportInfo[] reportArray = reportHistory.getReportList();
            List<REPORTReportInfo> reportList = Arrays.asList(reportArray);

            REPORTReportInfo dlReport = null;

            //	 reportID未指定かつreportがLatestReportの時は最新の帳票を取得する
            if( (reportID != null && reportID.length() > 0) || !"LatestReport".equals(reportName)){
            	if(reportID != null && reportID.length() > 0){
            		reportList = SJhtclReportUty.getReportListByID(reportList, reportID);
            	} else {
            		reportList = SJhtclReportUty.getReportListByName(reportList, reportName);
            	}
            	// An empty result after filtering by ID or name gives error 107001, which is
            	// distinct from the empty-history error 107012 in the else branch.
            	if(reportList.size() == 0){
        			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found report.");
        			responseMap = SJhtclHttpCliUty.getErrorMapCmd( "107001" );
        			return responseMap;
            	}
				//	 作成日時でソート
				reportList = SJhtclReportUty.sortReportAtCreateTime( reportList );
				//	 ダウンロード権限があれば取得された帳票はダウンロード可能
            	if(!role){
	            	// Without the download authority, only a report created by the session user
	            	// may be returned, chosen from the sorted list; finding none is reported as
	            	// insufficient authority (107016).
	            	dlReport = SJhtclReportUty.getRepCreatedBySessionUser( reportList , session);
					//	 指定帳票がなければ権限不足
					if(dlReport == null){
						htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Authority is insufficient");
						responseMap = SJhtclHttpCliUty.getErrorMapCmd( "107016" );
						return responseMap;
					}
            	} else {
            		//	 権限チェックの結果選定された対象を取得
            		dlReport = reportList.get(0);
            	}
            } else {
				// In the "LatestReport" path there is no filtering, so this check catches an empty
				// history as a whole.
				if(reportList.size() == 0){
					//	 帳票が存在しない
					htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "reportList is nothing");
					responseMap = SJhtclHttpCliUty.getErrorMapCmd( "107012" );
					return responseMap;
				}
				//	 作成日時でソート
				reportList = SJhtclReportUty.sortReportAtCreateTime( reportList );
				if(!role){
					dlReport = SJhtclReportUty.getRepCreatedBySessionUser( reportList , session);
					//	 指定帳票がなければ最新の帳票がダウンロード不可
					if(dlReport == null){
						htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "downloadable report is nothing");
						responseMap = SJhtclHttpCliUty.getErrorMapCmd( "107015" );
						return responseMap;
					}
				} else {
					//	 権限チェックの結果選定された対象を取得
					dlReport = reportList.get(0);
				}
            }
            // The same map instance is filled in and returned, so the log line below can read the
            // keys just stored.
            responseMap = getResponseMap( dlReport , responseMap);
            htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "reportName : " + responseMap.get("ResponseDownFileKey")
            										+ "DLKey : " + responseMap.get("ResponseKey"));
		} catch( SJcException ex) {
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Catch SJcException ex : " + ex);
			responseMap = SJhtclHttpCliUty.getErrorMap( ex.getMsg());
			return responseMap;
		}
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return responseMap;
	}


	/**
	 * ハッシュマップ取得（処理結果格納用）<br>
	 * 帳票の出力先フォルダからダウンロードファイルのパスを作成し、Mapに格納する。<br>
	 *
	 * @param dlReport	選択帳票
	 * @param responseMap HashMapに格納する情報
	 * @return	responseMap
	 */
	private HashMap<String, Object> getResponseMap( REPORTReportInfo dlReport ,HashMap<String, Object> responseMap){

		String dlFileName = "";
		String dlFilePath = "";
		String reportKey  = "";

		//	 ファイルの親のファイルパスを取得
		File absolDir = new File(dlReport.getOutputDir().replace('\\', '/'));
		//	 ディレクトリ名
		String dirName = absolDir.getName();
		//	 親ディレクトリ
		File parentFile = absolDir.getParentFile();
		String parentDir = parentFile.getName();
		//	 ファイル名設定
		dlFileName = REPORT_ + dlReport.getSzReportName() + FILE_EXTENSION;
		//	 ファイルパス設定 (親ディレクトリ名/ディレクトリ名/ARCHIVE)
		dlFilePath = SJcFileUty.concatFolderPath( parentDir,dirName );
		dlFilePath = SJcFileUty.concatFolderPath( dlFilePath,ARCHIVE );
		//	 ダウンロードパスをMapにセット
		reportKey = SJcFileUty.setDownloadFile( dlFilePath, dlFileName );
		// The session object, the type "FILE", the key returned by setDownloadFile and the file
		// name are what the caller receives on success.
		responseMap.put( "sessionObj",	session);
		responseMap.put( "ResponseKeyType", "FILE");
		responseMap.put( "ResponseKey", reportKey);
		responseMap.put( "ResponseDownFileKey", dlFileName);
		return responseMap;
	}

	/**
	 *  帳票ダウンロード操作権限チェック<br>
	 *  ロールよって帳票ダウンロード操作権限の有無を取得する
	 *
	 *  @return true：ダウンロード権限あり ,false:ダウンロード権限なし
	 */
	private boolean checkDLRole(){
		final String LOG_SUBTITLE = "checkDLRole";
		boolean isAuthorized = false;
		SJcRoleResourceContainer role = session.getRoleResourceInfo();
		//	 帳票・Dump ダウンロード
		isAuthorized = role.checkAuthority( 33 );
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "role : " + isAuthorized);

		return isAuthorized;
	}

	/**
	 * パラメータチェック
	 *
	 * @return true:パラメータ正常、false:パラメータ異常
	 */
	@Override
	protected boolean checkParameters( )
	{
		boolean res  = false;


		String reportID = SJhtclParameterUty.getStrFromMap( requestMap, "report_id" );
		String reportName = SJhtclParameterUty.getStrFromMap( requestMap, "report" );
		// 帳票IDがあればOK(すなわちByIDでコマンド呼び出し)
		if(reportID != null && reportID.length() > 0){
			res = true;
		}
		//	 帳票名があればOK(すなわちByReportNameでコマンド呼び出し)
		if(reportName != null && reportName.length() > 0){
			res = true;
		}

		return res;
	}

	/**
	 * プロダクトパック有無チェック
	 *
	 * @return true:プロダクトパックが有効、false:プロダクトパックが無効
	 */
	@Override
	protected boolean checkPP( )
	{
		boolean res = false;
		if ( isEnablePP( SJctrLicenseContainer.PPID_SN ) ) {
			res = true;
		}
		return res;
	}

	/**
	 * 指定コマンドロール権限チェック
	 *
	 * @return true:許可、false:不許可
	 */
	@Override
	protected boolean checkRole( )
	{
		boolean res = false;

		SJcRoleResourceContainer resourceContainer = session.getRoleResourceInfo();
		// Authority 32 gates the command itself. It is separate from authority 33, so a session
		// can pass this check and still be limited to its own reports.
		if ( resourceContainer.checkAuthority( 32 ) ) {
			res = true;
		}
		return res;
	}
}
