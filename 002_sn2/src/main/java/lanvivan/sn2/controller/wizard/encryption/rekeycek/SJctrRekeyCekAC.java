/*
 * Apply controller for the CEK rekey operation. It submits a single rekey input object with no
 * values set and reports a lead time of 30. A nonzero result code in the matching output object is
 * turned into an error. It shows no result screen and adds nothing to the tree, and the
 * confirmation data handed over by the wizard is only stored.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeycek;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/* リキーCEK
 * 
 */
public class SJctrRekeyCekAC extends SJctrApplyController implements SJctrEncryptionKeyDef {

	private static final long serialVersionUID = 4521231545282471167L;

	/**
	 * Starts as an empty instance, so the field is non-null before setWizardSetData is called.
	 */
	private SJctrRekeyCekConfirmData confData = new SJctrRekeyCekConfirmData();
	
	public SJctrRekeyCekAC(){
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
	 */
	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyCEKRekey_IN cekRekey = new SetEncryptionKeyCEKRekey_IN();
		// The list holds exactly one request; the raw ArrayList matches the wildcard return type.
		ArrayList applyList = new ArrayList();
		applyList.add( cekRekey );
		return applyList;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
	 */
	@Override
	public int getLeadTime() {
		int rtn = 30;
		return rtn;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#setApplyResult(java.lang.Object)
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult( resultObject );
		// Results of any other type are handled only by the parent call above.
		if( resultObject instanceof SetEncryptionKeyCEKRekey_OUT ){
			SetEncryptionKeyCEKRekey_OUT result = (SetEncryptionKeyCEKRekey_OUT)resultObject;
			// Only a nonzero result becomes an error. For example, a result of 7 is recorded as
			// error (30, 5, 7).
			if( result.getIResult() != 0 ){
				setErrorCode( 30, 5, result.getIResult() );
			}
		}
	}

	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
	 */
	@Override
	public boolean hasApplyResult() {
		// Returning false tells the apply flow there is no result screen to display.
		return false;//画面表示は無い
	}

	/****************************************************************
	 * 確認データを保持 
	 * Wizardから呼び出される。
	 * @param confirmData
	 */
	public void setWizardSetData(SJctrRekeyCekConfirmData confirmData) {
		confData = confirmData;
	}
	
	/********************************************************
	 * セットデータのツリー組み込み。
	 * ApplyControllerからの呼び出し。
	 * ツリーへのデータの組み込みは行わない。
	 * @return 空のリスト
	 */
	@Override
	protected List<SJctrError> getResultData() {
		// The empty list means no errors or data are added to the tree from this controller.
		return new ArrayList<SJctrError> ();
	}

	/****************************************************************
	 * エラーを保持 
	 * @param iFunc
	 * @param iModule
	 * @param iError
	 */
	public void setErrorCode(int iFunc,int iModule,int iError){
		SJctrError error = new SJctrError(iFunc,iModule,iError);
		super.setError(error);
	}

	
}
