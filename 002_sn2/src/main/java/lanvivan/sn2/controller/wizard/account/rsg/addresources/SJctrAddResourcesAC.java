/*
 * Carries out the resource-addition apply step for resource groups. setApplyData takes three lists
 * from the confirmation data: the resource-group list, the PG scattered-type list and the LDEV
 * LUSE list. getSetList hands those three lists to SJctrRsgUtility.createAddRscApplyData to build
 * the request. setApplyResult turns the reply into an error object, and getLeadTime estimates
 * seconds from the number of resource groups. setApplyData has to be called before getSetList and
 * getLeadTime, or they work on the empty lists the fields start with.
 */
package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RSGsetMigrateRsc_IN;
import lanvivan.serverux.dataimpl.RSGsetMigrateRsc_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrAddResourcesAC extends SJctrApplyController {
    /** シリアルバージョンID */
    private static final long serialVersionUID = 3536215704141365223L;

    /** 適用情報 */
    protected List<SJctrRsgInfo> applyInfo = new ArrayList<SJctrRsgInfo>();

    /** PG収集型リスト */
    protected List<SJmoPgScatteredInfo> pgScList = new ArrayList<SJmoPgScatteredInfo>();

    /** LDEVのLUSE情報 */
    protected List<SJmoLdevLuseInfo> luseList = new ArrayList<SJmoLdevLuseInfo>();

    /**
     * 確認用データを設定します。<br/>
     * <br/>
     * 
     * @param confirmData 確認用データ
     */
    public void setApplyData(SJctrAddResourcesConfirmData confirmData) {
        // The fields point at the lists the confirmation data returns. If a getter there finds no
        // entry, the field becomes null.
        applyInfo = confirmData.getAddResourcesInfo();
        pgScList = confirmData.getPgScList();
        luseList = confirmData.getLuseList();
    }

    /**
     * {@inheritDoc}
     * 
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<RSGsetMigrateRsc_IN> getSetList() {
        ArrayList<RSGsetMigrateRsc_IN> applyList = new ArrayList<RSGsetMigrateRsc_IN>();

        // リソース追加パラメータ作成
        RSGsetMigrateRsc_IN addResourcesParamList = SJctrRsgUtility
                .createAddRscApplyData(applyInfo, pgScList, luseList);
        // The request list always has exactly one element, built from all resource groups
        // together.
        applyList.add(addResourcesParamList);

        return applyList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        super.setApplyResult(resultObject);

        // エラー結果を設定
        int moduleErc = 22;
        int delegateErc = 0;

        // A null result and a result of any other type both give module code 22 with delegate
        // 107001. An RSGsetMigrateRsc_OUT reply passes its rslt on as the delegate code. Only a
        // nonzero rslt switches the module code to 5, so rslt 0 gives 22/0 and rslt 3 gives 5/3.
        if (resultObject == null) {
            delegateErc = 107001;
        } else if (resultObject instanceof RSGsetMigrateRsc_OUT) {
            delegateErc = ((RSGsetMigrateRsc_OUT) resultObject).getRslt();
            if (delegateErc != 0) {
                moduleErc = 5;
            }
        } else {
            delegateErc = 107001;
        }

        // エラーコントローラオブジェクトを生成
        SJctrError result = new SJctrError(
                207,
                moduleErc, delegateErc);
        this.setError(result);

    }

    /**
     * 処理予測時間を取得します。<br/>
     * <br/>
     * 
     * @return 処理予測時間(秒)
     */
    @Override
    public int getLeadTime() {

        // 「適用情報」から適用数を算出
        int migrateCount = applyInfo.size();

        // リソースグループごとの所要時間 * リソースグループ分
        int leadTime = (migrateCount * 2300 + 900) / 1000;

        // The sum is divided by 1000 with integer division, so fractions are dropped. For example,
        // 3 groups give (6900+900)/1000 = 7 seconds, and 0 groups give 900/1000 = 0.
        return leadTime;
    }
}
