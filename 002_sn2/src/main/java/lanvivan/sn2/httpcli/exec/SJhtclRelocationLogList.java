/*
 * Answers an HttpClient request for the list of relocation logs as a text response. executeCommand
 * gathers the log files, builds the name-to-creation-time map, and hands it with the session to
 * SJhtclRelocationLogUty.createResponseContents; getTextMap then wraps the resulting string.
 */
package lanvivan.sn2.httpcli.exec;

import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclRelocationLogUty;

/**
 * HttpClientからの再配置ログリストの実行クラス
 */
public class SJhtclRelocationLogList extends SJhtclExecBase {
	/**
	 * ログ出力用、Function名
	 */
	private static final String LOG_FUNCTION = "HTTP_CLI";
	
	/**
	 * 実行クラスの名前
	 */
	private static final String LOG_TITLE = SJhtclRelocationLogList.class.getSimpleName();	
	
	/**
	 * コンストラクタ
	 * 
	 * @param session セッション
	 * @param requestMap HTTPリクエスト
	 */
	public SJhtclRelocationLogList(SJbaseUserSessionInterface session, Map requestMap){
		super(session, requestMap);
	}

	/**
	 * 権限のチェックをする
	 * 
	 * 	親CLASSのMETHOD(自動実行される)
	 * 
	 * @return true：権限あり / false：権限なし
	 */
	protected boolean checkRole() {
		// 判定結果
		boolean bResult = false;
		
		// セッション内の権限情報を取得しておく。
		SJcRoleResourceContainer role = session.getRoleResourceInfo();
		
		// 権限があるか否かの判定
		if(role.checkAuthority(32)){
			// Same authority 32 check as the relocation log download command.
			bResult = true;
		}

		return bResult;
	}
	
	/**
	 * ライセンスチェック処理
	 * 
	 * @return SNのPPが有効な場合は、true。有効でない場合は、false。
	 */
	protected boolean checkPP() {
		// 判定結果
		boolean bResult = false;
		
		// PPが有効かチェックする
		if(isEnablePP(SJctrLicenseContainer.PPID_SN)){
			bResult = true;
		}
		return bResult;
	}
	
	/**
	 * 再配置ログを一覧し、情報を取得し、 返す
	 * 
	 * @return 再配置ログリストの情報
	 */
	protected HashMap<String, Object> executeCommand(){
		final String LOG_SUBTITLE = "executeCommand";
		/** 再配置ファイル一覧 */
		List<String> strFileList = null;
		/** 文字列フォーマット */
		String strResult = null;
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		/** Relocationレポートリスト */
		HashMap<String, Date> logInfMap = null;
		// HttpClientへの戻り値
		HashMap<String, Object> responseMap = new HashMap<String, Object>();
		// An SJcException from building or formatting the list becomes an error map carrying its
		// message.
		try {
			// Unlike the download command, a missing log directory is not an error here. It is
			// logged at info level, logInfMap stays null, and that null is what
			// createResponseContents receives.
			try {
				// 再配置ファイルリストファイル一覧を作る
				strFileList = SJhtclRelocationLogUty.getRelocationLogFileList();
				// Relocationレポートリストを作る
				logInfMap = SJhtclRelocationLogUty.makeRelocationLogInfo(strFileList);
			} catch (FileNotFoundException ex) {
				// 配備先が存在しない
				htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "DirectoryNotFound. directoryPath:" + ex.getMessage());
			}
			
			// レポートリストの文字列化
			strResult = SJhtclRelocationLogUty.createResponseContents(logInfMap, session);
			// MAPの作成
			responseMap = SJhtclHttpCliUty.getTextMap(strResult);
		} catch (SJcException ex) {
			// 例外が発生した場合の処理
			htclLogger.error(LOG_FUNCTION,
							LOG_TITLE, LOG_SUBTITLE,
							"Catch SJceException ex:" + ex);
			// 処理結果を戻すためのMAP
			responseMap = SJhtclHttpCliUty.getErrorMap(ex.getMsg());
			return responseMap;
		}
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		// 正常で終了した場合
		return responseMap;
	}
	
}
