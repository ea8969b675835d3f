/*
 * Builds the key creation request for the wizard and checks the result for each key. getSetList
 * reads the primary configuration from the confirmation data. When isGeneEnc is true it sends
 * generate flag 0 with encryption and token key bytes from the KMS info list; otherwise it sends
 * generate flag 1 and only the key count. setApplyResult resets the error and sets an error for a
 * null result or for each failing key. On failure it clears the regular and automatic backup
 * settings, using isRegBkSettingNeed so the per-key loop clears at most once. setWizardSetData and
 * setClearRegBkSettingAdtLog must run before apply.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;

/**
 * ウィザード：暗号鍵作成までアクションクラス
 */
public class SJctrEditEnviromentalSetFreeKeyAC extends SJctrApplyController
	implements SJctrEncryptionKeyDef{

	/** serial Version UID */
	private static final long serialVersionUID = -8290453387168870700L;
	
	/** 設定内容を示すProductNum.*/
	private String ProductNum;
	/** 確認データテーブルモデル.*/
	private SJctrEditEnviromentalSetConfirmData confirmData;
	/** 暗号化鍵監査ログ.*/
	private SJctrEncryptionAuditLog adtLog;
	/** データバックアップ設定クリア済みかどうか*/
	private boolean isRegBkSettingNeed = false;
	/**
	 * コンストラクタ.
	 * @param ProductNum 製品番号
	 */
	public SJctrEditEnviromentalSetFreeKeyAC(String ProductNum) {
		this.ProductNum = ProductNum;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList retList = new ArrayList();
		SetEncryptionKeyCreate_IN applyData;
		applyData = new SetEncryptionKeyCreate_IN();
		// Creation kind 1 is sent in both branches.
		applyData.setIEncCreateKind(1);

		SJctrConfiguration confData = confirmData.getPrimConfig();
		// The key count comes from SJctrEncryptionKeysUtility.INT_CREATEKEY_NUM. It is sent as the
		// key count in both branches and sizes the key array.
		int iCreateNum = SJctrEncryptionKeysUtility.INT_CREATEKEY_NUM;
		//暗号鍵／トークン鍵(作成鍵の２倍)
		int iTweakkeyNum = 
				iCreateNum * 2;
		// 暗号鍵生成あり
		if (confData.isGeneEnc()) {
			applyData.setIEncKeyCommand
				(1);	// 鍵コマンド
			// 鍵生成フラグ
			applyData.setIEncKeyGenerate
				(0);
			applyData.setIEncKeyNum(iCreateNum);	// 鍵数
			// 端末から暗号鍵・トークン鍵の取得			
			List<SJctrCreateKMSInfo> dataList = confirmData.getKmsInfo();
			// 暗号鍵、トークン鍵情報(鍵数分)
			SetEncryptionKeyCreate []  keyList = 
				new SetEncryptionKeyCreate[iCreateNum];
			// Each KMS info entry fills the slot of the same index with its encryption and token
			// key bytes. The list must not be longer than the key count, and slots past its end
			// stay null.
			for (int i = 0; i < dataList.size(); i++ ){
				SJctrCreateKMSInfo data = dataList.get(i);
				keyList[i]=new SetEncryptionKeyCreate();
				keyList[i].setByEKey(data.getByKeyData());
				keyList[i].setByTKey(data.getByKeyData_Tk());
			}
			applyData.setObjEncKeyData(keyList);	// 鍵情報	
			retList.add(applyData);
		}else{
			// 暗号鍵生成なし
			applyData.setIEncKeyCommand
						(1);	// 鍵コマンド
			// Without generation no key data is attached; the request carries only command 1,
			// generate flag 1 and the count.
			applyData.setIEncKeyGenerate
						(1);	// 鍵生成フラグ
			applyData.setIEncKeyNum(iCreateNum);	// 鍵数
			retList.add(applyData);
		}
		
		return retList;
	}
	

	/**
	 * Clears on exception end without checking or setting isRegBkSettingNeed.
	 */
	@Override
	protected void applyEnd_Exception(){
		// データバックアップ設定、自動バックアップ設定クリア
		SJctrEncryptionKeysUtility.clearRegularBackupSettings( confirmData, adtLog, getTaskName() );
	}

	@Override
	public int getLeadTime() {
		return 30;
	}
	
	/**
	 * 確認テーブルモデル設定.
	 * @param confirmData 確認テーブルモデル
	 */
	public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData) {
		this.confirmData = confirmData;
	}
	
	/**
	 * データバックアップ設定、自動バックアップ設定クリア用監査ログオブジェクト設定.
	 * @param adtLog 監査ログオブジェクト
	 */
	public void setClearRegBkSettingAdtLog(SJctrEncryptionAuditLog adtLog) {
		this.adtLog = adtLog;
	}
	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		List rstList = new ArrayList();
		SetEncryptionKeyCreate_OUT keyOut;
		SJctrError noErr = new SJctrError(0, 0, 0);

		// エラーフラグを初期化します。
		this.setError(noErr);
		
        // パラメーターがnullのが不正値のチェック
	    if (null == resultObject) {
	    	SJctrLogUty.warn(getClass().getSimpleName(), 
	    			"setApplyResult", "The parameter is illegal.");
	    	// A null result sets error 101/22/107001 and marks the settings as cleared before
	    	// clearing them. The wrapped null then fails the instanceof check below, so no per-key
	    	// check runs.
	    	setError(101, 22, 
						107001);
	    	isRegBkSettingNeed = true;
	    	// データバックアップ設定、自動バックアップ設定クリア
	    	SJctrEncryptionKeysUtility.clearRegularBackupSettings(confirmData, adtLog, getTaskName() );
	    }
	    
	    // パラメータがListのインスタンス確認
	    if (resultObject instanceof List) {
	        rstList = (List)resultObject;
	    } else {
	    	rstList.add(resultObject);
	    }

	    // Only element 0 is examined. If it is not a creation output, the reset all-zero error
	    // stays.
	    if (rstList.size() > 0) {
	    	keyOut = new SetEncryptionKeyCreate_OUT();
	    	if (rstList.get(0) instanceof SetEncryptionKeyCreate_OUT){
    			keyOut = (SetEncryptionKeyCreate_OUT)rstList.get(0);
    			SetEncryptionKeyCreate [] keyData = keyOut.getObjEncKeyData();
    			// 鍵ごとの結果確認
    			if(keyData != null){
    				for(int i=0;keyData.length > i;i++){
    					SetEncryptionKeyCreate key = keyData[i];
    					// Each failing key overwrites the error with 30/5 and its code, so the
    					// last failure wins. For example, key results 0, 7, 9 leave error (30, 5,
    					// 9) and clear the settings once, at the key with 7.
    					if(key.getIResult() != 0){
    				    	setError(30,
    								5,
    								key.getIResult());
    						if(!isRegBkSettingNeed){
        						isRegBkSettingNeed = true;
        						// データバックアップ設定、自動バックアップ設定クリア
        						SJctrEncryptionKeysUtility.clearRegularBackupSettings(confirmData, adtLog, getTaskName() );
    						}
    					}
    				}
    			}
    		}
    	}	
		return;
	}
	
}
