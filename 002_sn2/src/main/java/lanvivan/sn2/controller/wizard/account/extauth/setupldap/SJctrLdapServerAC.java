/*
 * Runs the LDAP apply step. setApplyList stores the confirm data and setAdtLog stores the audit
 * log. applyStart then reads the server info from the first entry and writes the configuration
 * through SJbaseExternalFile. It records an audit entry whether or not that write throws
 * SJcException. The outcome travels as an SJctrError holding RESULT_NORMAL or RESULT_APPLY_FAILD.
 * setApplyResult turns it into the controller's error and a one-element result list, which
 * getResultData returns. Both setters must be called before applyStart, and the apply list must
 * hold at least one element.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupldap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * Applies the LDAP configuration file and writes an audit log entry, whether the apply succeeds
 * or fails.
 */
public class SJctrLdapServerAC extends SJctrApplyController {
    
    /** 適用実行データ */
    List<SJctrLdapServerConfirmData> mSetupDataList = new ArrayList<SJctrLdapServerConfirmData>();
    
    /** 情報取得用データオブジェクト */
    List<SJctrError> resultData = null;
    
    /** 正常終了 */
    static final int RESULT_NORMAL = 0;
    /** 機能コード不整合 */
    static final int RESULT_UNEXPECTED_DATA = 107001;
    /** LDAP設定適用失敗 */
    static final int RESULT_APPLY_FAILD = 107024;
    
    /** LDAP監査ログ */
    SJctrSetupServerLdapAuditLog ldapAdtLog = null;
    
    /**
     * LDAP設定適用情報設定
     * @param setupDataList LDAP設定適用情報
     */
    public void setApplyList(List<SJctrLdapServerConfirmData> setupDataList) {
        
        // Keeps a reference to the caller's list. getSetList later copies it into a new ArrayList
        // of Object.
        mSetupDataList = setupDataList;
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<?> getSetList() {
        
        // The copy is presized to the stored list and typed as Object so it fits the ArrayList<?>
        // return type.
        int applySize = mSetupDataList.size();
        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(mSetupDataList);
        
        return applyList;
    }
    
    /**
     * LDAP監査ログ設定
     * @param adtLog LDAP監査ログ情報
     */
    public void setAdtLog(SJctrSetupServerLdapAuditLog adtLog) {
        ldapAdtLog = adtLog;
    }
    
    /**
     * 適用処理開始
     * @param supplier DataSupplierAgent
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        
        // The fixed function and module numbers plus this code make up the SJctrError reported
        // back. The code starts at RESULT_NORMAL and changes only when the configuration write
        // throws.
        int errfunc = 2;
        int errmodule = 22;
        int errcode = SJctrLdapServerAC.RESULT_NORMAL;
        
        // 監査ログのクラス生成
        SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
        // 戻り値用
        Object resultObject = null;
        
        // 表示データ取得
        ArrayList<?> setList = getSetList();
        
        // サーバ情報取得
        SJctrLdapServerConfirmData confirmData = (SJctrLdapServerConfirmData) setList
                .get(0);
        // Only the first element of the set list, read just above, is applied. An empty list would
        // already have thrown IndexOutOfBoundsException before any log was written.
        SJctrExtAuthServerInfo data = confirmData.getServerInfo();
        
        // 適用処理用変数
        SJctrError result = new SJctrError(errfunc, errmodule, errcode);
        
        // 適用処理
        // コンフィグファイル更新を開始する
        try {
            
            SJbaseExternalFile config = new SJbaseExternalFile();
            
            // グループコンフィグレーションの有無で設定方法を切り替える
            HashMap<String, SJbaseGroupConfiguration> gconfmap = data
                    .getGroupConfigurationMap();
            // Without a group configuration under the primary-server key, only the configuration
            // map is written. With one, both maps go to the three-argument overload.
            if (gconfmap.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY) == null) {
                // 情報ログ用メッセージ
                SJcLogUty.getLogger().info("SJctrLdapServerAC", "SJctrLdapServerAC",
                        "applyStart", "LDAP(conf) Apply start.");
                config.setConfiguration(data.getServerType(),
                        data.getConfigurationMap());
            } else {
                // 情報ログ用メッセージ
                SJcLogUty.getLogger().info("SJctrLdapServerAC", "SJctrLdapServerAC",
                        "applyStart", "LDAP(conf,gconf) Apply start.");
                config.setConfiguration(data.getServerType(),
                        data.getConfigurationMap(), data.getGroupConfigurationMap());
            }
        } catch (SJcException e) {
            // 警告ログ
            SJcLogUty.getLogger().warn("SJctrLdapServerAC", "SJctrLdapServerAC",
                    "applyStart", "LDAP Apply failed.");
            // Only SJcException is caught and mapped to RESULT_APPLY_FAILD. Any other exception
            // leaves applyStart before the audit entry is written.
            errcode = RESULT_APPLY_FAILD;
        }
        // 結果を追加する
        SJcLogUty.getLogger().info("SJctrLdapServerAC", "SJctrLdapServerAC", "applyStart",
                "LDAP Apply end. result=" + errcode);
        
        // The error object was built with RESULT_NORMAL, so this call is what carries a failure
        // code into it.
        result.setError(errcode);
        
        // 監査ログ出力
        SJcLogUty.getLogger().info("SJctrLdapServerAC", "SJctrLdapServerAC", "applyStart",
                "AuditLog Output start.");
        SJcAuditLogElementContainerInterface adtLogCont_IF;
        // ldapAdtLog must be set through setAdtLog beforehand, otherwise this line throws.
        ldapAdtLog.setPrintData(data);
        // 結果情報設定
        adtLogCont_IF = ldapAdtLog.createElemCon();
        adtLogCont_IF.setTaskName(this.getTaskName());
        String adtResult = "Success";
        SJcMessage adtMessage = null;
        // The audit entry reads Success with no message unless errcode changed. On failure the
        // message comes from the exception that the same SJctrError creates.
        if ((errcode != RESULT_NORMAL)) {
            adtResult = "Error";
            adtMessage = result.createException().getMsg();
        }
        adtLogCont_IF.setOperationResult(adtResult);
        adtLogCont_IF.setOperationErrorCode(adtMessage);
        
        // 操作コントローラー監査ログ出力
        adtLogger.putLog(adtLogCont_IF);
        SJcLogUty.getLogger().info("SJctrLdapServerAC", "SJctrLdapServerAC", "applyStart",
                "AuditLog Output end.");
        // The SJctrError itself is passed on, which takes the instanceof branch in setApplyResult.
        // The stored code therefore equals errcode, for example RESULT_APPLY_FAILD after a caught
        // exception.
        resultObject = result;
        
        // 適用結果設定
        setApplyResult(resultObject);
    }
    
    /**
     * 適用結果設定
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        
        // Rebuilds the final error from the result object. Null, or any other type, becomes
        // RESULT_UNEXPECTED_DATA and leaves resultData as it was. An SJctrError yields its own
        // code and a new one-element list wrapping it as SJctrLdapServerApplyResult.
        int errfunc = 2;
        int errmodule = 22;
        int errcode = SJctrLdapServerAC.RESULT_NORMAL;
        
        // 初期化されていない場合と型が異なる場合はすべて一般エラーで構成
        if (resultObject == null) {
            // 一般エラー設定
            errcode = RESULT_UNEXPECTED_DATA;
            
        } else if (resultObject instanceof SJctrError) {
            
            // 受け取ったResultObjectを、情報取得用データオブジェクトへ格納
            
            SJctrError error = (SJctrError) resultObject;
            
            // 適用実処理結果
            resultData = new ArrayList<SJctrError>(1);
            SJctrLdapServerApplyResult applyResult = new SJctrLdapServerApplyResult(errfunc,
                    errmodule, error.getError());
            resultData.add(applyResult);
            
            // エラーコード設定
            errcode = error.getError();
            
        } else {
            errcode = RESULT_UNEXPECTED_DATA;
        }
        
        // setError receives a new error with the same function and module numbers. The code is
        // read from it, and the per-item detail from getResultData.
        SJctrError result = new SJctrError(errfunc, errmodule, errcode);
        setError(result);
    }
    
    /**
     * 処理結果取得
     */
    @Override
    protected List<SJctrError> getResultData() {
        
        // Null until setApplyResult has taken the SJctrError branch; after that it holds exactly
        // one entry.
        return resultData;
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
     */
    @Override
    public boolean hasApplyResult() {
        
        return true;
    }
    
    /**
     * 適用実行所要時間
     */
    @Override
    public int getLeadTime() {
        
        return 120;
    }
}
