/*
 * Overrides the resource-group check for local replica pairs so that it keeps only the pairs whose
 * P-VOL LDEV the user owns, instead of rejecting the whole selection. It loads all resource groups
 * through getModelInfoNotUsedCache and validates them. It then builds a resource group utility for
 * the user and derives the list of owned LDEVs. Pairs with an unowned P-VOL are dropped, except
 * that a non-floating pair for which checkLocalPairResource on the whole pair returns true raises
 * error 209/22/106144.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TI/Snapshotからのアクションリスナー基底クラス。
 */
abstract public class SJctrItemSelectListenerFromTiSnapshotBase extends
        SJctrItemSelectListenerLReplicaBase {
    
    /**
     * 選択されたペアリスト内のRSG情報をチェック
     * @param dc
     *        SJctrDataController
     * @param uc
     *        SJctrUserController
     * @param selectedPairsList
     *        リプリカペア情報<br> SJmoLocalReplicationPairVolInfo
     * @return 制限対象外のリプリカペアリスト
     */
    @Override
    protected List<SJmoLocalReplicationPairVolInfo>
            checkRSGInfoFromSelectedPairList(SJctrDataController dc,
                                             SJctrUserController uc,
                                             List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {

        // This kind selects every resource group, and the owned-LDEV list below is derived from
        // that full set.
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

        // 所有権のあるLDEVの取得
        List<SJmoLdevIndex> resourceLdevs =
                SJctrReplicationUtility.getEnableResourceLdevList(rsgUty);

        // The result starts empty, so an empty selection yields an empty list and raises no error.
        List<SJmoLocalReplicationPairVolInfo> resultList =
                new ArrayList<SJmoLocalReplicationPairVolInfo>();

        //リプリカ情報に所有権があるか否かを判断
        for (SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList) {
            //P-VOLに所有権がある場合、ステータス変更対象に追加
            if (SJctrReplicationUtility.checkLocalPairResource(pairInfo
                    .getPVolIndex(), resourceLdevs)) {
                // With an owned P-VOL the pair is kept without checking its other volume.
                resultList.add(pairInfo);
            }
            //P-VOLに所有権が無く、フローティングボリュームでもなく、ペアのリソースチェックに該当する場合、エラー
            else if (false == SJctrTiReplicationUtility.isFloatingDevice(
                                                                         pairInfo)) {
                // A floating pair with an unowned P-VOL is dropped silently, as is a non-floating
                // one whose pair-level check returns false.
                if (SJctrReplicationUtility.checkLocalPairResource(
                                                                   pairInfo, resourceLdevs)) {
                    // The loop stops at the first such pair, and any pairs already collected are
                    // discarded with the exception.
                    uc.getLogUty().putlog("checkRSGInfoFromSelectedPairList",
                                          "Selected pairs cannot use.");
                    SJctrError err =
                            new SJctrError(
                                    209,
                                    22,
                                    106144);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
        }

        // The returned list may be shorter than the selection and keeps the selection's order.
        return resultList;
    }
}
