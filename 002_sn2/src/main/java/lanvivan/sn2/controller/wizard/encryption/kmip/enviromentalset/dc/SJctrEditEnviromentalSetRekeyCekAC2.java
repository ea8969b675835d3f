/*
 * Extends the CEK rekey apply step so that a failed rekey also clears the regular and automatic
 * backup settings held in the wizard's confirm data, recording this through the injected audit
 * log. The wizard has to call setAdtLog and setWizardSetData before the apply runs, because every
 * clearing path passes those two fields straight to the utility. Clearing happens on three paths:
 * an apply exception, a null result and a nonzero result code.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_OUT;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;

/**
 * ウィザード：暗号鍵環境設定の際のCEK再作成処理クラス(失敗時に定期バックアップ設定をクリアする)。
 */
public class SJctrEditEnviromentalSetRekeyCekAC2 extends SJctrEditEnviromentalSetRekeyCekAC 
	implements SJctrEncryptionKeyDef {
	
	/** 監査ログ用オブジェクト.*/
	private SJctrEncryptionAuditLog adtLog = null;
	
	/** 確認データ.*/
	private SJctrEditEnviromentalSetConfirmData confirmData = null;
	
	/**
	 * 監査ログ用オブジェクト設定.
	 * @param adtLog 監査ログ
	 */
	public void setAdtLog(SJctrEncryptionAuditLog adtLog) {
		this.adtLog = adtLog;
	}
	
	/**
	 * On an apply exception, the regular and automatic backup settings are cleared so they do not
	 * point at keys that were not rekeyed.
	 */
	@Override
	protected void applyEnd_Exception(){
		// データバックアップ設定、自動バックアップ設定クリア
		SJctrEncryptionKeysUtility.clearRegularBackupSettings( confirmData, adtLog, getTaskName() );
	}

	/**
	 * 確認テーブルモデル設定.
	 * @param confirmData 確認テーブルモデル
	 */
	public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData) {
		this.confirmData = confirmData;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		List rstList = new ArrayList();
		SetEncryptionKeyCEKRekey_OUT result =	new SetEncryptionKeyCEKRekey_OUT();
		SJctrError noErr = new SJctrError(0, 0, 0);

		// エラーフラグを初期化します。
		setError(noErr);
		
        // パラメーターがnullのが不正値のチェック
	    if (resultObject == null) {
			// データバックアップ、自動バックアップ設定クリア
    		SJctrEncryptionKeysUtility.clearRegularBackupSettings(confirmData, adtLog, getTaskName());
	    	// The backup settings have already been cleared at this point. As in the parent, no
	    	// return follows, so processing continues with the default output object.
	    	SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", 
	    			"The parameter is illegal.");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
	    }

	    // パラメータがListのインスタンス確認
	    if (resultObject instanceof List) {
	        // Either a list or a single object is accepted, and only the first element is used.
	        rstList = (List)resultObject;
	    } else {
	    	rstList.add(resultObject);
	    }

	    if (rstList.size() > 0) {
	    	if (rstList.get(0) instanceof SetEncryptionKeyCEKRekey_OUT){
	    		result = (SetEncryptionKeyCEKRekey_OUT) rstList.get(0);
	    	}
	    }
 
		// On success the backup settings are left untouched. Only a nonzero code clears them and
		// then records error 30, 5 with that code, in that order.
		if (result.getIResult() == 0) {
			return;
		}
		
		// データバックアップ設定、自動バックアップ設定クリア
		SJctrEncryptionKeysUtility.clearRegularBackupSettings( confirmData, adtLog, getTaskName() );

		// エラー結果の設定
		setError(30, 5, result.getIResult());
	}

}
