/*
 * Builds the request that deletes the chosen encryption keys and turns the per-key results into an
 * error list for the result dialog. setApplyList stores the selected SJctrDelEncDetail entries.
 * getSetList wraps their key IDs in one SetEncryptionKeyCreate_IN. setApplyResult keeps the
 * returned SetEncryptionKeyCreate_OUT, and getResultDataEx matches each returned entry back to a
 * stored key. deleteKeyList, addRst and itopErrorCode are shared across these calls, so
 * setApplyList must run before getSetList, and setApplyResult must run before getResultDataEx.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyError;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

/**
 * 暗号鍵削除実行用クラス.
 */
public class SJctrDeleteKeysAC extends SJctrApplyController {

	private static final long serialVersionUID = -3362076792027746032L;

	/**　暗号鍵削除リスト */
	private List<?> deleteKeyList ;
	/** 暗号鍵削除結果リスト */
	private List<SJctrError> resultData = Collections.emptyList();
	/** 暗号鍵の削除結果 */
	private SetEncryptionKeyCreate_OUT addRst = null;
	/** エラーコード */
	private int itopErrorCode = 0;

	/** コンストラクタ */
	public SJctrDeleteKeysAC() {
	}
	/**
	 * 暗号鍵削除リストを設定します.
	 * @param list 暗号鍵削除リスト
	 */
	public void setApplyList(List<?> list) {

		// A null or empty selection is reported with code 107001, and the list is still stored
		// afterwards.
		if (list == null || list.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
        this.deleteKeyList = list;
    }

	@Override
	public ArrayList<?> getSetList() {

		ArrayList<Object> retList = new ArrayList<Object>();
		SetEncryptionKeyCreate_IN applyData = new SetEncryptionKeyCreate_IN();
		// Every delete request carries these fixed command and generate values; only the key array
		// changes between requests.
		applyData.setIEncKeyCommand(0);
		applyData.setIEncKeyGenerate(-1);
		// The array has one slot per selected key, in the same order as deleteKeyList.
		SetEncryptionKeyCreate[]  deleteKeys = new SetEncryptionKeyCreate [deleteKeyList.size()];

		for(int i = 0; i < deleteKeyList.size(); i++){

			// Elements must be SJctrDelEncDetail; any other element type throws ClassCastException
			// here.
			SJctrDelEncDetail keyInfo = (SJctrDelEncDetail) deleteKeyList.get(i);
			deleteKeys[i] = new SetEncryptionKeyCreate();
			deleteKeys[i].setIEncryptKey(keyInfo.getIEncryptKey());
		}

		applyData.setObjEncKeyData(deleteKeys);
		retList.add(applyData);

		return retList;
	}

	@Override
	 public int getLeadTime() {

		// Returns a constant 7 no matter how many keys are deleted.
		int time = 7;

		return time;

	}

	@Override
	public boolean hasApplyResult() {

		return true;
	}
	@Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
	protected void setApplyResult(Object resultObject) {

		// A single result object is wrapped in a one-element list so that both input shapes go
		// through the same loop.
		List rstList = new ArrayList();
		if (null == resultObject)
		{
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
		}

		if (resultObject instanceof java.util.List) {
			rstList = (List) resultObject;
		} else {
			rstList.add(resultObject);
		}

		// Each valid element overwrites addRst, so when the list holds several outputs, only the
		// last one is kept. Any null or foreign element is reported with code 107001.
		for(int iCnt = 0; iCnt < rstList.size(); iCnt ++){

			if (null != rstList.get(iCnt) && rstList.get(iCnt) instanceof SetEncryptionKeyCreate_OUT)
			{
				addRst = (SetEncryptionKeyCreate_OUT)rstList.get(iCnt);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
			}
		}
	}


	@Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
	protected List<List<SJctrError>> getResultDataEx() {

		List<List<SJctrError>> addErrList = new ArrayList();
		List encErrList = new ArrayList();

		// The response must hold exactly one entry per requested key. For example, 3 keys sent and
		// 2 entries returned counts as an illegal result.
		if (null == addRst || addRst.getObjEncKeyData().length != deleteKeyList.size())
		{
			SJctrLogUty.warn(getClass().getSimpleName(), "getResultDataEx", "The ApplyResult is illegal.");
			SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
		}
		//暗号鍵の削除結果取得
		encErrList = getEncryptionError(addRst.getObjEncKeyData());
		addErrList.add(encErrList);
		//Dialog表示用のエラー設定
		if (itopErrorCode == 0) {
			// When every key succeeded, the nested list goes to the base result handler. Otherwise
			// one top-level error carrying the stored code is set instead.
			super.setApplyResult(addErrList);
		} else {
			SJctrError topErr = new SJctrError(30, 5, itopErrorCode);
			setError(topErr);
		}
		return addErrList;
	}

	/**
	 * 暗号鍵の削除結果からエラーリストを作成します.
	 * @param cKapplyResultList 暗号鍵の削除結果リスト
	 * @return List<SJctrError> エラーリスト
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List getEncryptionError(SetEncryptionKeyCreate[] cKapplyResultList) {

		List resultList = new ArrayList();
		// The list is copied so that the sort below does not reorder deleteKeyList, which
		// getSetList and the size check depend on.
		List encKeyInfoList = new ArrayList<Object>(deleteKeyList);

		SetEncryptionKeyCreate cKapplyResult = null;
		SJmoEncryptionKeyInfo encKeyData = null;
		SJmoEncryptionKeyInfo encKeyInfo = null;
		SJctrEncryptionKeyError encKeyError = null;
		int iErrorCode = 0;
		int iCnt = 0;
		int iIndex = 0;

		//並び替え
		Collections.sort(encKeyInfoList);

		//暗号鍵の削除結果をループ
		for(iCnt = 0; iCnt < cKapplyResultList.length; iCnt++) {
			cKapplyResult = cKapplyResultList[iCnt];

			//検索用暗号鍵ID
			encKeyData = new SJctrDelEncDetail();
			encKeyData.setIEncryptKey(cKapplyResult.getIEncryptKey());
			// binarySearch relies on the preceding sort using the same natural ordering. The probe
			// is a fresh SJctrDelEncDetail holding only the returned key ID, so entries are
			// matched by whatever compareTo compares.
			iIndex = Collections.binarySearch(encKeyInfoList, encKeyData);

			//暗号鍵が見つからない場合
			if (iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getEncryptionError", "cKapplyResult not found");
				SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
			}

			iErrorCode = cKapplyResult.getIResult();
			// A non-zero result marks a failed key. The first failure sets the dialog code to
			// 106039, and later failures leave it unchanged.
			if(iErrorCode != 0){
				//Dialog表示用のエラーコード設定
				if (itopErrorCode == 0) { itopErrorCode = 106039; }
				//暗号鍵のエラーリスト
				encKeyError = new SJctrEncryptionKeyError(30, 5, iErrorCode);
				// The matched entry is taken from the sorted copy at the found index, so the error
				// refers to the same key the response named.
				encKeyInfo = (SJmoEncryptionKeyInfo)encKeyInfoList.get(iIndex);
				encKeyError.setkeyData(encKeyInfo);
				// The table key tags this error for the confirmation screen, which keeps only
				// errors whose tag equals its COM_TABLE key.
				encKeyError.setStrAssignTableKey("COM_TABLE");
				resultList.add(encKeyError);
			}
		}

		return resultList;
	}

}
