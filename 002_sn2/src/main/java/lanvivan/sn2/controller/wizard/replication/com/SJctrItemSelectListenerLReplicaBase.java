/*
 * Base listener for local replica actions that supplies three checks on the selected pairs. Each
 * check either returns a value or logs and throws an SJcException built from SJctrError with
 * function 209 and module 22. The resource check loads all resource groups, builds a resource
 * group utility for the user, and rejects the whole selection if its primary volumes fall outside
 * the user's resources. The copy-type check requires one shared copy type, and the FICON check
 * rejects a mix of FICON DMVOL and normal volumes using LDEV details held by the data controller.
 * selectChanged is left to subclasses.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * リプリカ拡張機能用のアクションリスナー基底クラス(Local Replica) 。
 */
abstract public class SJctrItemSelectListenerLReplicaBase implements
        SJctrItemSelectListener {

    /**
     * 選択されたペアリスト内のRSG情報をチェック
     * @param dc
     *        SJctrDataController
     * @param uc
     *        SJctrUserController
     * @param selectedPairsList
     *        リプリカペア情報<br> SJmoLocalReplicationPairVolInfo
     * @return 指定されたリプリカペアリスト
     */
    protected List<SJmoLocalReplicationPairVolInfo>
    checkRSGInfoFromSelectedPairList(SJctrDataController dc,
            SJctrUserController uc,
            List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {

        // Resource groups are fetched through getModelInfoNotUsedCache on each call and validated
        // by checkSJmoRSGgetAllRsgsInfo before the utility is built.
        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();

        // RSG情報の取得
        List<?> allRsgsList =
                SJctrReplicationUtility
                .getModelInfoNotUsedCache(dc, kind);

        // RSG情報のチェック
        @SuppressWarnings({"unchecked", "rawtypes"})
        SJmoRSGgetAllRsgs allRsg =
                SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(dc,
                        (List) allRsgsList);

        // RSG情報インスタンス作成
        SJctrResourceGroupUtility rsgUty =
                new SJctrResourceGroupUtility(uc, allRsg);

        // リプリカ情報制限内か外かの判断
        if (!SJctrReplicationUtility.checkLocalVolListResourcePrimaryVol(
                        selectedPairsList, rsgUty)) {
            // All or nothing: one failing primary volume rejects the whole selection with error
            // 106144, unlike the TI/Snapshot override, which filters pairs.
            uc.getLogUty().putlog("checkRSGInfoFromSelectedPairList", "Selected pairs cannot use.");
            SJctrError err = new SJctrError(
                            209, 22,
                            106144);
            SJcException exp = err.createException();
            throw exp;
        }

        // On success the caller's list instance is returned unchanged.
        return selectedPairsList;
    }


    /**
     * 選択されたペアリスト内のCopyTypeをチェック
     * @param uc
     *        SJctrUserController
     * @param selectedPairsList
     *        リプリカペア情報<br> SJmoLocalReplicationPairVolInfo
     * @return 選択されたボリュームのCopyType
     */
    protected int checkCopyTypeFromSelectedPairList(SJctrUserController uc,
            List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {

        // リプリカペアの COPY の種類を判断する（-1 はコピー種別が混在）
        int copytype =
                SJctrReplicationUtility
                .checkCopyTypeForLocalPairVolList(selectedPairsList);
        // -1 is the mixed-copy-type result of checkCopyTypeForLocalPairVolList. Any other value is
        // passed back as the common copy type.
        if (-1 == copytype) {
            uc.getLogUty().putlog("checkCopyTypeFromSelectedPairList",
                    "Selected pairs copytype are mixed.");
            SJctrError err =
                    new SJctrError(
                            209,
                            22,
                            106143);
            SJcException exp = err.createException();
            throw exp;
        }

        return copytype;
    }

    /**
     * 選択されたペアリスト内のFicon Volumeをチェック
     * @param dc
     *        SJctrDataController
     * @param uc
     *        SJctrUserController
     * @param selectedPairsList
     *        リプリカペア情報<br> SJmoLocalReplicationPairVolInfo
     * @return 選択されたペアのFICONペア種別
     */
    protected int checkFiconVolFromSelectedPairList(SJctrDataController dc,
            SJctrUserController uc,
            List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {

        // リプリカペア選択時に、FICON DMVOL と通常VOLが混在していないかチェック
        @SuppressWarnings("unchecked")
        List<SJmoLdevDetail> ldevDetailList =
                (List<SJmoLdevDetail>) dc.getModelData(SJmoGetLdevDetail.class);

        // The LDEV detail list is taken from the data controller's model data for
        // SJmoGetLdevDetail and cast unchecked to a list of SJmoLdevDetail.
        int simfPairType =
                SJctrReplicationUtility
                .checkConfigurationFiconVolFromLocalPairList(
                        selectedPairsList, ldevDetailList);
        // -1 marks a mix of FICON DMVOL and normal volumes and raises error 205020. Any other
        // value is returned as the pair type.
        if (-1 == simfPairType) {
            uc.getLogUty().putlog("checkFiconVolFromSelectedPairList",
                    "Selected pairs include FICON DMVOL and NormalVOL.");
            SJctrError err = new SJctrError
                    (
                            209,
                            22,
                            205020);
            SJcException exp = err.createException();
            throw exp;
        }
        return simfPairType;
    }
}
