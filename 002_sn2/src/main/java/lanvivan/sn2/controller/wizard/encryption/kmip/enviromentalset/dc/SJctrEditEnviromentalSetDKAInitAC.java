/*
 * Builds the request that initializes encryption keys with initialize kind 1 and interprets the
 * returned object. setApplyResult first resets the error to all zero. It then takes the result
 * itself, or the first element if it is a List. If that element is an initialize output with a
 * nonzero result code, it records error function 30, module 5 with that code. The subclasses in
 * this package reuse this by overriding getSetList or setApplyResult.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyInitialize_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyInitialize_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * ウィザード：暗号鍵生成作成の際の共通初期化処理クラス。
 */
public class SJctrEditEnviromentalSetDKAInitAC extends SJctrApplyController 
	implements SJctrEncryptionKeyDef {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyInitialize_IN setInfo = 
			new SetEncryptionKeyInitialize_IN();
		ArrayList rtnList = new ArrayList();
		// Kind 1 is sent here; SJctrEditEnviromentalSetNoSetDKAInitAC sends kind 2 instead.
		setInfo.setIInitializeKind(1);
		rtnList.add(setInfo);
		return rtnList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getLeadTime() {
		return 30;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		List rstList = new ArrayList();
		SetEncryptionKeyInitialize_OUT result =	new SetEncryptionKeyInitialize_OUT();
		// The reset means a successful result leaves an all-zero error rather than whatever a
		// previous apply set.
		SJctrError noErr = new SJctrError(0, 0, 0);

		// エラーフラグを初期化します。
		setError(noErr);
		
        // パラメーターがnullのが不正値のチェック
	    if (resultObject == null) {
	    	// A null result logs a warning and shows error dialog 107001, then continues. The null
	    	// is wrapped as a one-element list, fails the instanceof check, and result stays the
	    	// freshly created output object.
	    	SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", 
	    			"The parameter is illegal.");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
	    }

	    // パラメータがListのインスタンス確認
	    if (resultObject instanceof List) {
	        rstList = (List)resultObject;
	    } else {
	    	rstList.add(resultObject);
	    }

	    if (rstList.size() > 0) {
	    	if (rstList.get(0) instanceof SetEncryptionKeyInitialize_OUT){
	    		result = (SetEncryptionKeyInitialize_OUT) rstList.get(0);
	    	}
	    }

		// Zero is success and keeps the cleared error. A code of 12, for example, leads to
		// setError(30, 5, 12).
		if (result.getIResult() == 0) {
			return;
		}
		// エラー結果の設定
		setError(30, 5, result.getIResult());
	}

}
