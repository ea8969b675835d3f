/*
 * Sends one dynamic key-encryption-key retry request and turns its result into an error when
 * needed. getSetList supplies a single SetEncryptionKeyKEKdynamicRetry_IN built with its
 * no-argument constructor. When the matching SetEncryptionKeyKEKdynamicRetry_OUT comes back,
 * setApplyResult routes any nonzero result code through setErrorCode. The wizard passes in confirm
 * data through setWizardSetData before the apply runs.
 */
package lanvivan.sn2.controller.wizard.encryption.retryKek;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyKEKdynamicRetry_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyKEKdynamicRetry_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * 
 * クラス概要：再取得キーのディスクユニット設定を行う
 * 
 */
public class SJctrRetryKekAC extends SJctrApplyController implements 
        SJctrEncryptionKeyDef {

    /** データ設定ウィザードデータ */
    private SJctrRetryKekConfirmData confirmData;

    @Override
    public ArrayList<?> getSetList() {
        ArrayList<Object> applyList = null;

        // The capacity is 1 because the list only ever holds this one request.
        applyList = new ArrayList<Object>(1);
        applyList.add(new SetEncryptionKeyKEKdynamicRetry_IN());

        return applyList;
    };

    @Override
    public int getLeadTime() {
        return 30;
    }

    @Override
    protected void setApplyResult(Object resultObject) {
        // The base class handles the result first, so the error set below is added on top of
        // whatever the base class recorded.
        super.setApplyResult(resultObject);

        if (resultObject instanceof SetEncryptionKeyKEKdynamicRetry_OUT) {
            SetEncryptionKeyKEKdynamicRetry_OUT out = (SetEncryptionKeyKEKdynamicRetry_OUT) resultObject;

            // A result of 0 means no error is raised; any other value becomes the third code of
            // the error.
            if (out.getIResult() != 0) {
                setErrorCode(out.getIResult());
            }
        }
    }

    /**
     * 
     * メソッド概要：確認データを保持する
     * 
     * @param confirmData
     *            データ内容
     */
    public void setWizardSetData(SJctrRetryKekConfirmData confirmData) {
        this.confirmData = confirmData;
    }

    @Override
    protected List<SJctrError> getResultData() {
        // A new empty list is returned on each call, so this task never reports per-item results.
        // This matches hasApplyResult returning false.
        return new ArrayList<SJctrError>();
    }

    @Override
    public boolean hasApplyResult() {
        return false;
    }

    /**
     * 
     * メソッド概要：Errorにはエラーコードと共にエラー表示箇所を与える
     * 
     * @param iError
     *            エラーコード
     */
    public void setErrorCode(int iError) {
        // The first two codes are fixed, so only the result code passed in tells one failure of
        // this task from another.
        SJctrError error = new SJctrError(30, 
                5, iError);

        super.setError(error);
    }
}
