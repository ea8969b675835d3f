/*
 * Apply controller for renaming resource groups. It takes the confirmed edit list, turns it into
 * one operation request and converts the operation result into an error code. setApplyData must
 * run before getSetList; otherwise the request is built from the empty list this class starts
 * with.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editrsg;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_IN;
import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;

public class SJctrEditRsgAC extends SJctrApplyController {
    
    private static final long serialVersionUID = 8401729689388041627L;

    /**RSG編集情報**/
    protected List<SJctrRsgInfo> applyInfo = new ArrayList<SJctrRsgInfo>();
    
    /**
     * SJctrEditRsgConfirmData を設定する。
     * @param confirmData
     */
    public void setApplyData(SJctrEditRsgConfirmData confirmData) {
        // Stores the confirm data's own list reference, so both objects share one list.
        this.applyInfo = confirmData.getEditRsgInfo();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<HUVM_VDKC_Operation_IN> getSetList() {
        ArrayList<HUVM_VDKC_Operation_IN> applyList = new ArrayList<HUVM_VDKC_Operation_IN>();
        
        /* リソースグループ編集引数設定 */
        HUVM_VDKC_Operation_IN editRsgParam;
        // Every edited group goes into a single request, so the returned list always has exactly
        // one element.
        editRsgParam = SJctrRsgUtility.createEditRsgsApplyData(applyInfo);
        /* 作成リストに追加 */
        applyList.add(editRsgParam);
        return applyList;
    }

    /**
     * 適用結果からエラーコードを設定する。
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        super.setApplyResult(resultObject);

        SJctrError result;
        // The module code stays 22 unless an operation result carries a nonzero result code. For
        // example, a result with getRslt() 3 yields SJctrError(207, 5, 3), and a result of 0
        // yields (207, 22, 0). A null or foreign result object yields (207, 22, 107001).
        int moduleErc = 22;
        int delegateErc = 0;
        if (null == resultObject) {
        //  NGの場合
            delegateErc = 107001;
        } else if (resultObject instanceof HUVM_VDKC_Operation_OUT) {
        //  OKの場合
            delegateErc = ((HUVM_VDKC_Operation_OUT)resultObject).getRslt();
            if(!(delegateErc == 0)){
                moduleErc = 5;
            }
        } else {
        //  その他NGの場合
            delegateErc = 107001;
        }

        // 設定するエラーコード
        result = new SJctrError(207, moduleErc, delegateErc);

        // エラーコードを設定
        setError(result);
    }  

    /**
     * @return 所要時間を返す。
     */
    @Override
    public int getLeadTime() {
        // The lead time is fixed at 2 whatever the number of edited groups.
        return 2;
    }

}
