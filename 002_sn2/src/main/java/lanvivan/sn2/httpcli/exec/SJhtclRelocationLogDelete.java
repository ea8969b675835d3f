/*
 * Deletes one relocation log through an RMI call for callers with authority 32, the SN PP license
 * and a non-empty logname parameter. executeCommand lists the existing log files with their
 * creation times and checks the name with the same length and character rules used for creation.
 * It then resolves either an exact name or the keyword LatestLog to a single existing log, removes
 * it, and returns a text response describing the deleted entry. exec runs the parameter check
 * first, so executeCommand can use the name without testing it for null.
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
import lanvivan.sn2.httpcli.com.SJhtclDef;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclRelocationLogUty;
import lanvivan.sn2.httpcli.exec.com.SJhtclRelocationLogRMIUtility;

/**
 * 保守ログ削除コマンドのクラスです
 */
public class SJhtclRelocationLogDelete extends SJhtclExecBase {

    /**
     * ログ用文字列
     */
    private static final String LOG_FUNCTION = "HTTP_CLI";
    /**
     * ログ用文字列
     */
    private static final String LOG_TITLE = SJhtclRelocationLogDelete.class.getSimpleName();

    /**
     * コンストラクタです
     * @param session セッション
     * @param requestMap 要求マップ
     */
    public SJhtclRelocationLogDelete(SJbaseUserSessionInterface session, Map requestMap) {
        super(session, requestMap);
    }

    /*--------------------------------------------------
     * メソッドのオーバーライドです。
     *--------------------------------------------------
     */
    /**
     * コマンドを実行可能なパラメータかを確認します
     * @return 確認結果 true:OK false:NG
     */        
    @Override
    protected boolean checkParameters() {
        boolean bResult = false;
        
        String strLogName = SJhtclParameterUty.getStrFromMap(requestMap, "logname");
        // A null or empty logname fails; because exec runs this before executeCommand, the trim
        // and indexOf calls there never see null.
        if (strLogName != null && strLogName.length() > 0) {
            // 必須を満たしてればOK
            bResult = true;
        }
                
        return bResult;
    }
        
    /**
     * このコマンドが実行可能なロールか否かを判定します。
     * @return true=実行可能 / false=実行不可能
     */
    @Override
    protected boolean checkRole() {
        boolean bResult = false;
        
        SJcRoleResourceContainer resourceContainer = session.getRoleResourceInfo();
        // This is the same authority 32 requirement that the create command uses.
        if (resourceContainer.checkAuthority(32)) {
            // 権限を持っていればOK
            bResult = true;
        }
                
        return bResult;
    }
    
    /**
     * このコマンドが実行可能な保守用PPか否かを判定します
     * @return true=実行可能 false=実行不可能
     */
    @Override
    protected boolean checkPP() {
        boolean bResult = false;
        if (isEnablePP(SJctrLicenseContainer.PPID_SN)) {
            // PP:SNであればOK
            bResult = true;
        }
        return bResult;
    }
        
    /**
     * 保守ログ削除コマンドを実行します
     * @return 実行結果マップ
     */    
    @Override
    protected HashMap<String, Object> executeCommand() {
        String LOG_SUBTITLE = "executeCommand";
        htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        HashMap<String, Object> responseMap = new HashMap<String, Object>();
        try{
            // This stays null only if listing throws, and every such path returns, so any path
            // that goes past the listing step has a non-empty map.
            HashMap<String, Date> logInfMap = null;
           
            // 1.保守ログファイルの一覧および保守ログファイルの作成日時を取得
            try {
                List<String> strFileList = SJhtclRelocationLogUty.getRelocationLogFileList();
                // makeRelocationLogInfo turns the file list into a map from log name to creation
                // time; an empty result is answered with 107020, the same code as a missing
                // directory.
                logInfMap = SJhtclRelocationLogUty.makeRelocationLogInfo(strFileList);
                if (logInfMap.size() == 0) {
                    htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Relocation log is nothing");
                    responseMap = SJhtclHttpCliUty.getErrorMapCmd("107020");
                    return responseMap;
                }
            } catch (FileNotFoundException ex) {
                // ディレクトリがない場合は保守ログが配置されていないとして、エラーとする。
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "DirectoryNotFound. directoryPath:" + ex.getMessage());
                // Unlike creation, a missing directory is an error here, because there is nothing
                // to delete.
                responseMap = SJhtclHttpCliUty.getErrorMapCmd("107020");
                return responseMap;
            }
    
            // 2.削除対象の保守ログ名が有効か確認
            String strLogName = SJhtclParameterUty.getStrFromMap(requestMap, "logname");
            // 2-a.外部保守ログ名の文字数が32文字以下か否か
            if (32 < strLogName.trim().length()) {
                // 入力された外部保守ログ名は、文字数が32文字を超えるので、エラーとする。
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "LOGNAME_MAX_SIZE_ERROR");
                // The trimmed name must have 32 characters or fewer; 33 fail with 107021.
                responseMap = SJhtclHttpCliUty.getErrorMapCmd("107021");
                return responseMap;
            }
            
            // 2-b.外部保守ログ名に含まれる文字が有効か否か
            for (String strCheck : SJhtclDef.ReportCheckList) {
                // A ReportCheckList entry found in the name rejects it with 107022; this runs
                // before the LatestLog test, so the keyword itself must pass both the length and
                // character checks.
                if (strLogName.indexOf(strCheck) >= 0) {
                    htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "LOGNAME_INPUT_CHECK_ERROR");
                    responseMap = SJhtclHttpCliUty.getErrorMapCmd("107022");
                    return responseMap;
                }
            }
            
            // 3.削除対象の保守ログ名が存在するかを確認します
            HashMap<String, Date> delTargetMap = new HashMap<String, Date>();
            // LatestLog selects the first entry after sortRelocationLogAtCreateTimeDesc: with log
            // A created earlier and log B later, B is deleted. get(0) relies on the earlier
            // non-empty check to find an entry.
            if ("LatestLog".equals(strLogName)) {
                // 3-a.LatestLogが指定された場合
                // 保守ログの一覧を作成時日時の降順にソートし一番目に新しい保守ログを対象とします
                List<Map.Entry<String,Date>> entries = SJhtclRelocationLogUty.sortRelocationLogAtCreateTimeDesc(logInfMap);
                // strLogName is replaced with the resolved real name, so the RMI removal and the
                // response use the actual log name and not the keyword.
                strLogName = entries.get(0).getKey();
                delTargetMap.put(strLogName, logInfMap.get(strLogName));
            } else {
                // 3-b.LatestLog以外が指定された場合
                // 入力された保守ログ名が存在するか確認します
                if (logInfMap.containsKey(strLogName)) {
                    delTargetMap.put(strLogName, logInfMap.get(strLogName));
                } else {
                    htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found relocation log.");
                    responseMap = SJhtclHttpCliUty.getErrorMapCmd("107019");
                    return responseMap;
                }
            }

            // 4.RMI backendが呼ばれます
            SJhtclRelocationLogRMIUtility.removeRelocationLog(strLogName);

            //5.保守ログ削除コマンドの実行結果を生成します
            String strResult =  SJhtclRelocationLogUty.createResponseContents(delTargetMap, session);
            
            // 6.戻り値をセットします
            responseMap.put("ResponseKeyType", "TXT");
            responseMap.put("Text", strResult);

        } catch (SJcException ex) {
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Catch SJceException ex:" + ex);
                // An SJcException from listing, the RMI removal or the response builder returns an
                // error map built from its message; other exceptions propagate to exec, which maps
                // them to 107010.
                responseMap = SJhtclHttpCliUty.getErrorMap(ex.getMsg());        
                return responseMap;
        }
        htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        return responseMap;

    }
    
    
}
