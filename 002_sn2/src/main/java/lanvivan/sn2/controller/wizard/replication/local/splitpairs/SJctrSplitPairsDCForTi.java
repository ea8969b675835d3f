/*
 * Variant of the split-pairs page that uses the caller's selection as it is, instead of matching
 * it against the fetched pair data, and checks it against the volume tree selection cached under
 * "KEY_SELECTED_VOLTREE". Each of the two overridden checks reads that cache itself and throws
 * error 107002 if the cache, the pair list or the pair manager is null. The split and status rules
 * themselves are applied by SJctrTiReplicationUtility.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrSplitPairsDCForTi extends SJctrSplitPairsDC {

    // Tiでは選択されたペア情報をそのまま返却
    @Override
    protected List<SJmoLocalReplicationPairVolInfo> checkPairExisting(List<SJmoLocalReplicationPairVolInfo> viewData,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo) {

        // Returned as it is, so a null selection is passed on to checkCopyTypeForLocalPairVol in
        // the base class, which rejects it.
        return viewData;
    }

    // ツリー選択を参照してペアが分離可能であることをチェック
    @SuppressWarnings("unchecked")
    @Override
    protected void checkPairAbleSplit(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr pairMgr, int copytype) {
        // 親画面のProxyから選択されたツリーのペアボリューム情報を取得
        List<SJmoLocalReplicationPairVolInfo> treeData = (List<SJmoLocalReplicationPairVolInfo>) getProxy()
                .getCache("KEY_SELECTED_VOLTREE");

        // パラメータチェック
        if ((null == pairExist) || (null == pairMgr) || (null == treeData)) {
            // The tree cache is read before this null check, so a missing tree selection fails
            // here in the same way as a null pair list.
            logUty.putlog("checkPairAbleSplit", "Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        // Split対象のペアを選択しているかチェック
        SJctrTiReplicationUtility.checkSelectedPairForSplit(pairExist, pairMgr, treeData);
    }

    // ツリー選択を参照してペアのステータスをチェック
    @SuppressWarnings("unchecked")
    @Override
    protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, int copytype) {

        // 親画面のProxyから選択されたツリーのペアボリューム情報を取得
        List<SJmoLocalReplicationPairVolInfo> treeData = (List<SJmoLocalReplicationPairVolInfo>) getProxy()
                .getCache("KEY_SELECTED_VOLTREE");

        // パラメータチェック
        if ((null == pairExist) || (null == allPairVolInfo) || (null == treeData)) {
            // Unlike the base status check, this one passes the tree selection, and in place of
            // the copy type it passes the literal 17830673, the same number as the base class's
            // DISP_ID.
            logUty.putlog("checkPairStatus", "Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        // コピーステータスをチェック
        SJctrTiReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, treeData,
                SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS, 17830673);
    }

}
