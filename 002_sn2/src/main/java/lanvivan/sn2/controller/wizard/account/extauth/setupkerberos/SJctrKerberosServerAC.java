/*
 * Applies one Kerberos server setting and records the outcome. A caller stores the confirm data
 * with setApplyList and the audit log with setAdtLog. applyStart then takes the first entry,
 * writes its configuration through SJbaseExternalFile and writes an audit record. It passes an
 * SJctrError to setApplyResult, which stores a one-element result list and sets the controller
 * error. hasApplyResult always reports true, and getResultData returns null until setApplyResult
 * has received an SJctrError.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupkerberos;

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
 * Kerberosサーバーを設定する適用コントローラ
 * 
 *
 */
public class SJctrKerberosServerAC extends SJctrApplyController {

    /** *.confファイル作成データ(本コントローラでは1のみ) */
    List<SJctrKerberosServerConfirmData> mSetupDataList = new ArrayList<SJctrKerberosServerConfirmData>();
    
	/** 適用結果 */
	List<SJctrError> resultData = null;
	
    /** 正常終了 */
    final static int RESULT_NORMAL = 0x0;
    /** 予期しないデータエラー */
    final static int RESULT_UNEXPECTED_DATA    = 107001;
    /** 適用失敗 */
    final static int RESULT_APPLY_FAILD  = 107024;
    
    /** *.confファイル記録操作の監査ログ */
	SJctrSetupServerKerberosAuditLog kerberosAdtLog = null;

    public void setApplyList(List<SJctrKerberosServerConfirmData> setupDataList) {
    	// Stores the caller's list itself, not a copy; applyStart uses only its first element.
    	mSetupDataList = setupDataList;
    }

    /**
     * 適用するリストを返す
     * 
     * @return このコントローラで設定する適用項目群を返す
     */
    public ArrayList<?> getSetList() {
    	int applySize = mSetupDataList.size();
    	// Copies into a new list sized to the current entry count, so changes to the returned list
    	// do not touch mSetupDataList.
    	ArrayList<Object> applyList = new ArrayList<Object>(applySize);

    	applyList.addAll(mSetupDataList);

    	return applyList;
    }

    /**
     * kerberosAdtLogを設定する
     * 
     * @param adtLog 監査ログ
     */
    public void setAdtLog(SJctrSetupServerKerberosAuditLog adtLog) {
    	kerberosAdtLog = adtLog;
    }

    /**
     * *.confファイル記録<br>
     * 設定開始の実装
     * 
     * @param supplier 適用処理開始の合図
     * @return 戻り値は無し。適用結果をsetApplyResult(object)でセットする。
     */
    protected void applyStart(SJdsSupplierAgent supplier) {
    	int errfunc = 2;
    	int errmodule = 22;
    	int errcode = RESULT_NORMAL;
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
	    Object resultObject = null;

	    ArrayList<?> setList = getSetList();
    	// Requires at least one entry; an empty list makes this get throw before any configuration
    	// is written.
    	SJctrKerberosServerConfirmData confirmData = (SJctrKerberosServerConfirmData)setList.get(0);
    	SJctrExtAuthServerInfo data = confirmData.getServerInfo();

        // Created with the success code and updated with the final code after the try block, so
        // both the audit record and the result use the outcome.
        SJctrError result = new SJctrError(errfunc, errmodule, errcode);

		try {
            SJbaseExternalFile config = new SJbaseExternalFile();

            HashMap<String, SJbaseGroupConfiguration> gconfmap = data.getGroupConfigurationMap();
            // With no group configuration under the primary-server key, only the server type and
            // configuration map are written; otherwise the group configuration map is written as
            // well.
            if (gconfmap.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY) == null) {
            	SJcLogUty.getLogger().info("SJctrKerberosServerAC", "SJctrKerberosServerAC", "applyStart", "Kerberos(conf) Apply start.");
            	config.setConfiguration(data.getServerType(), data.getConfigurationMap());
            }
            else {
            	SJcLogUty.getLogger().info("SJctrKerberosServerAC", "SJctrKerberosServerAC", "applyStart", "Kerberos(conf,gconf) Apply start.");
            	config.setConfiguration(data.getServerType(), data.getConfigurationMap(), data.getGroupConfigurationMap());
            }
		} catch (SJcException e) {
			SJcLogUty.getLogger().warn("SJctrKerberosServerAC", "SJctrKerberosServerAC", "applyStart", "Kerberos Apply failed.");
			// Only SJcException becomes code 107024; any other exception leaves applyStart with no
			// audit record and no result.
			errcode = RESULT_APPLY_FAILD;
		}

        SJcLogUty.getLogger().info("SJctrKerberosServerAC", "SJctrKerberosServerAC", "applyStart", "Kerberos Apply end. result=" + errcode);


        // 結果を反映
        result.setError(errcode);

        // 監査ログ
        SJcLogUty.getLogger().info("SJctrKerberosServerAC", "SJctrKerberosServerAC", "applyStart", "AuditLog Output start.");
        // kerberosAdtLog must have been set through setAdtLog before this point, as it is used
        // here without a null check.
        kerberosAdtLog.setPrintData(data);
    	SJcAuditLogElementContainerInterface adtLogCont_IF = kerberosAdtLog.createElemCon();
    	adtLogCont_IF.setTaskName(getTaskName());
    	String adtResult = "Success";
        SJcMessage adtMessage = null;
    	// エラーの場合
    	if (errcode != RESULT_NORMAL) {
    		adtResult = "Error";
    		adtMessage = result.createException().getMsg();
    	}
    	adtLogCont_IF.setOperationResult(adtResult);
    	adtLogCont_IF.setOperationErrorCode(adtMessage);
		adtLogger.putLog(adtLogCont_IF);
        SJcLogUty.getLogger().info("SJctrKerberosServerAC", "SJctrKerberosServerAC", "applyStart", "AuditLog Output end.");

        resultObject = result;
        // The result goes through setApplyResult, which takes its SJctrError branch.
        setApplyResult(resultObject);
    }

    /**
     * 設定の結果処理をタスク毎にエラー内容を返します。
     * 
     * @param resultObject 設定結果
     */
    protected void setApplyResult(Object resultObject) {
		int errfunc = 2;
		int errmodule = 22;
		int errcode = RESULT_NORMAL;

    	// null and any type other than SJctrError both give 107001 and leave resultData as it was;
    	// an SJctrError with code 107024 gives a one-element resultData with code 107024 and a
    	// controller error of 107024.
    	if (resultObject == null) {
    		errcode = RESULT_UNEXPECTED_DATA;
    	}
    	else if (resultObject instanceof SJctrError){
    		// エラーデータを作成する
    		SJctrError error = (SJctrError) resultObject;
            resultData = new ArrayList<SJctrError>(1);
            SJctrKerberosServerApplyResult applyResult = new SJctrKerberosServerApplyResult(
					errfunc, 
					errmodule, 
            		error.getError());
            resultData.add(applyResult);
            errcode = error.getError();
    	}
    	else {
    		errcode = RESULT_UNEXPECTED_DATA;
    	}
        // Function 2 and module 22 match those used in applyStart.
        SJctrError result = new SJctrError(errfunc, errmodule, errcode);
        // 結果をセットする
        setError(result);
    }

    /**
     * 設定結果を返す
     * 
     * @return 設定の結果データ
     */
    protected List<SJctrError> getResultData() {
    	// 結果データをリストで返す
    	return resultData;
    }

    /**
     * 結果データがあるか否か<br>
     * 
     * 宣言した際、getResultData()の実装は必須
     * 
     * @return true 設定に結果データがある false 結果データない
     */
    public boolean hasApplyResult() {
    	return true;
    }
    
    /**
     * 適用処理の処理時間を指定する<br>
     * 
     * このコントローラの設定を行う処理時間を下記の通り見積もる<br>
     * 120秒
     * 
     * @return AC開始後の時間。単位：秒
     */
    public int getLeadTime() {
        // A fixed estimate of 120 seconds from the start of the controller, whatever the size of
        // the configuration.
        int leadTime = 120;
        return leadTime;
    }
}
