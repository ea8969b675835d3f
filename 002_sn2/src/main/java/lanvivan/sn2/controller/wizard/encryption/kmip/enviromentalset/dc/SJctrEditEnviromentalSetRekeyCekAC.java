/*
 * Builds the request that asks the device to regenerate the data encryption key during
 * key-environment editing, and turns the returned output object into this controller's error
 * state. The apply flow of the superclass takes the input from getSetList and passes whatever
 * comes back to setApplyResult. That method clears the error first, and only a nonzero result code
 * sets an error.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * ウィザード：暗号鍵環境設定の際のCEK(データ暗号鍵)再作成処理クラス。<br>
 * 再作成種別1の要求を送ります(未設定時の再作成は種別2、CEK管理機能からは種別3)。
 */
public class SJctrEditEnviromentalSetRekeyCekAC extends SJctrApplyController 
	implements SJctrEncryptionKeyDef {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyCEKRekey_IN setInfo = 
			new SetEncryptionKeyCEKRekey_IN();
		// The returned list always holds exactly one request object.
		ArrayList rtnList = new ArrayList();
		// Rekey kind 1 is the variant used when the key environment is set; the no-set subclass
		// sends 2 instead.
		setInfo.setICEKRekeyKind(1);
		rtnList.add(setInfo);
		return rtnList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getLeadTime() {
		// The CEK rekey is given the same lead time as the key initialization.
		return 30;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		List rstList = new ArrayList();
		SetEncryptionKeyCEKRekey_OUT result =	new SetEncryptionKeyCEKRekey_OUT();
		// Setting an all-zero error first means a successful call leaves no earlier error in
		// place.
		SJctrError noErr = new SJctrError(0, 0, 0);

		// エラーフラグを初期化します。
		setError(noErr);
		
        // パラメーターがnullのが不正値のチェック
	    if (resultObject == null) {
	    	SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", 
	    			"The parameter is illegal.");
			// No return follows, so a null result falls through. The list below gets one null
			// element, the instanceof test fails, and the result code is read from the freshly
			// created default output object.
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
	    }

	    // パラメータがListのインスタンス確認
	    if (resultObject instanceof List) {
	        rstList = (List)resultObject;
	    } else {
	    	rstList.add(resultObject);
	    }

	    if (rstList.size() > 0) {
	    	// Any element of another type leaves the default output object in place.
	    	if (rstList.get(0) instanceof SetEncryptionKeyCEKRekey_OUT){
	    		result = (SetEncryptionKeyCEKRekey_OUT) rstList.get(0);
	    	}
	    }

		// Zero keeps the cleared error. For example, a code of 5 ends as setError(30, 5, 5).
		if (result.getIResult() == 0) {
			return;
		}
		// エラー結果の設定
		setError(30, 5, result.getIResult());
	}

}
