/*
 * Handles a report-list command by fetching the full report history through
 * SJhtclReportRMIUtility. It hands that history, the session and the flag true to
 * SJhtclReportUty.reportListFormmat, which builds the text reply and chooses the entries according
 * to the logged-in user. The reply is wrapped by getTextMap. The role check (authority 32) and the
 * product-pack check (PPID_SN) are the same ones the download command uses.
 */
package lanvivan.sn2.httpcli.exec;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclReportUty;
import lanvivan.sn2.httpcli.exec.com.SJhtclReportRMIUtility;

public class SJhtclReportList extends SJhtclExecBase{
	private static final String	LOG_FUNCTION				= "HTTP_CLI";
	private static final String	LOG_TITLE					= SJhtclReportList.class.getSimpleName();

	public SJhtclReportList (SJbaseUserSessionInterface session ,Map requestMap)
	{
		super(session, requestMap);
		// Takes the logger from SJhtclHttpCliUty for the Start, End and error lines of
		// executeCommand.
		htclLogger =  SJhtclHttpCliUty.getHtclLogger();
	}
	/**
	 * コマンド処理
	 *
	 * @return 実行結果。正常時はオブジェクト、異常時はエラーコードが入ったMap
	 */
	@Override
	protected HashMap<String ,Object> executeCommand( ){
		final String LOG_SUBTITLE = "executeCommand";
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		HashMap<String, Object> responseMap = new HashMap<String, Object>();
		try{
			//	 帳票一覧取得
            REPORTgetReportHistory reportHistory = SJhtclReportRMIUtility.getReportList();
            REPORTReportInfo[] reportArray = reportHistory.getReportList();
            // Arrays.asList gives a fixed-size list view backed by the history array, which is
            // passed on for formatting.
            List<REPORTReportInfo> reportList = Arrays.asList(reportArray);

            //	 ログユーザによって表示する帳票が選別される
            String result = SJhtclReportUty.reportListFormmat( reportList,session, true);
            responseMap = SJhtclHttpCliUty.getTextMap( result );

        } catch( SJcException ex) {
        	htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Catch SJceException ex:" + ex);
        	responseMap = SJhtclHttpCliUty.getErrorMap( ex.getMsg());
        	return responseMap;
        }
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return responseMap;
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

		SJcRoleResourceContainer role = session.getRoleResourceInfo();
		if( role.checkAuthority( 32 )){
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

		if ( isEnablePP(SJctrLicenseContainer.PPID_SN)) {
			res = true;
		}

		return res;
	}
}
