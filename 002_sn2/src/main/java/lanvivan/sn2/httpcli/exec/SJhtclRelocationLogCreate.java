/*
 * Creates a relocation log through an RMI call when the caller has authority 32 and the SN PP
 * license is active. executeCommand first refuses if any relocation log file already exists. It
 * then takes the requested logname or builds a default one, checks the name's length and
 * characters, asks the RMI utility to create the log, and returns a text response describing the
 * new log. Because it runs inside SJhtclExecBase.exec, the role and PP checks run first and the
 * body holds the shared command lock.
 */
package lanvivan.sn2.httpcli.exec;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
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
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * 保守ログ作成コマンドメインのクラスです<br>
 */
public class SJhtclRelocationLogCreate extends SJhtclExecBase{
    
    /**
     * ログ用文字列
     */
    private static final String LOG_FUNCTION = "HTTP_CLI";
    /**
     * ログ用文字列
     */
    private static final String LOG_TITLE = SJhtclRelocationLogCreate.class.getSimpleName();
    
    /**
     * コンストラクタです
     * @param session セッション
     * @param requestMap 要求マップ
     */
    public SJhtclRelocationLogCreate(SJbaseUserSessionInterface session, Map requestMap) {
        super(session, requestMap);
    }

    /*--------------------------------------------------
     * メソッドのオーバーライドです。
     *--------------------------------------------------
     */
    /**
     * このコマンドが実行可能なロールか否かを判定します。
     * @return true=実行可能 / false=実行不可能
     */
    @Override
    protected boolean checkRole() {
        boolean bResult = false;
        
        SJcRoleResourceContainer resourceContainer = session.getRoleResourceInfo();
        // Authority 32 is required; the role resource container from the session is used without a
        // null check, so the session must provide one.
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
     * 保守ログ作成コマンドを実行します
     * @return 実行結果マップ
     */    
    @Override
    protected HashMap<String, Object> executeCommand() {
        String LOG_SUBTITLE = "executeCommand";
        
        htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        HashMap<String, Object> responseMap = new HashMap<String, Object>();
        try{
            // 1.保守ログファイルの一覧を取得
            try {
                // A missing log directory surfaces as FileNotFoundException and is treated like an
                // empty list, so creation continues.
                List<String> strFileList = SJhtclRelocationLogUty.getRelocationLogFileList();
                // Even one existing file blocks creation with 107026; only an empty list lets
                // creation go ahead.
                if (1 <= strFileList.size()) {
                    // 保守ログが既にあるので、エラー
                    htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RelocationLog is Exists.");
                    responseMap = SJhtclHttpCliUty.getErrorMapCmd("107026");
                    return responseMap;
                }
            } catch (FileNotFoundException ex) {
                // ディレクトリがない場合は、正常進行
                htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "DirectoryNotFound. directoryPath:" + ex.getMessage());
            }

            // 2.保守ログ名を取得
            Date dtCreateTime = new Date();
            // The single Date captured just above is reused for the default name, the RMI call and
            // the response, so all three carry the same creation time.
            String strLogName = SJhtclParameterUty.getStrFromMap(requestMap, "logname");
            // A null or empty logname gets a default made of yyMMdd, the getDKCSNString value and
            // RelocationLog, joined by hyphens. That default is 21 characters plus the serial's
            // length, so it passes the 32-character check below only when the serial has 11
            // characters or fewer.
            if (strLogName == null || strLogName.length() == 0){//LOGNAME未入力の場合、既定の名前を生成
                SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
                String strCreateYMD = df.format(dtCreateTime);
                // サブシステムID取得
                SJmoSubsystemInfo subsysInfo = SJhtclHttpCliUty.getSubsysInfo();
                strLogName = String.format("%s-%s-RelocationLog", strCreateYMD, subsysInfo.getDKCSNString());
            }
            
            // 3.外部保守ログ名の文字数が32文字以下か否か
            if (32 < strLogName.trim().length()) {
                // 入力された外部保守ログ名は、文字数が32文字を超えるので、エラーとする。
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "LOGNAME_MAX_SIZE_ERROR");
                // The limit applies to the trimmed name: 32 characters pass, and 33 fail with
                // 107021.
                responseMap = SJhtclHttpCliUty.getErrorMapCmd("107021");
                return responseMap;
            }
            // 4.外部保守ログ名に含まれる文字が有効か否か
            for (String strCheck : SJhtclDef.ReportCheckList) {
                // An entry of SJhtclDef.ReportCheckList found anywhere in the name rejects it with
                // 107022.
                if (strLogName.indexOf(strCheck) >= 0) {
                    htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "LOGNAME_INPUT_CHECK_ERROR");
                    responseMap = SJhtclHttpCliUty.getErrorMapCmd("107022");
                    return responseMap;
                }
            }
            
            // 5.保守ログ作成のRMIメソッドを呼び出す 
            SJhtclRelocationLogRMIUtility.createRelocationLog(strLogName, dtCreateTime);
            
            // The response builder takes a map from log name to time, which here holds only the
            // new log.
            HashMap<String, Date> logInfMap = new HashMap<String, Date>();
            logInfMap.put(strLogName, dtCreateTime);
            String strResult = SJhtclRelocationLogUty.createResponseContents(logInfMap, session);

            // 6.戻り値をセットします
            responseMap.put("ResponseKeyType", "TXT");
            responseMap.put("Text", strResult);
        } catch (SJcException ex) {
            htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Catch SJceException ex:" + ex);
            // An SJcException from listing, the RMI call or the response builder returns an error
            // map built from its message; other exceptions propagate to exec, which maps them to
            // 107010.
            responseMap = SJhtclHttpCliUty.getErrorMap(ex.getMsg());        
            return responseMap;
        }
        htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        return responseMap;
    }    
}
