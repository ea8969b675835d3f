package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Thin Image variant of the resync page, opened from the volume tree. The selected pairs are taken
 * as they are (they may not be in the local pair list), and the checks consult the tree selection
 * cached by the parent screen under {@code KEY_SELECTED_VOLTREE}.
 */
public class SJctrResyncPairsDCForTI extends SJctrResyncPairsDC {

    /**
     * Returns the selection unchanged, so pairs missing from allPairInfo are kept rather than
     * dropped. allPairInfo is not read here.
     */
    @Override
    protected List<SJmoLocalReplicationPairVolInfo> checkPairExisting(List<SJmoLocalReplicationPairVolInfo> viewData,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo) {
        return viewData;
    }

    @SuppressWarnings("unchecked")
    private List<SJmoLocalReplicationPairVolInfo> getTreeData(String method) {
        // Callers never receive null: a missing tree selection throws error 107002 instead.
        List<SJmoLocalReplicationPairVolInfo> treeData = (List<SJmoLocalReplicationPairVolInfo>) getProxy()
                .getCache("KEY_SELECTED_VOLTREE");
        if (null == treeData) {
            logUty.putlog(method, "Tree selection is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        return treeData;
    }

    @Override
    protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, int copytype, int checkSimfPair) {
        // The tree selection is checked before the pair arguments, so a missing tree selection is
        // reported first. Both failures use the same error code, 107002.
        List<SJmoLocalReplicationPairVolInfo> treeData = getTreeData("checkPairStatus");
        if ((null == pairExist) || (null == allPairVolInfo)) {
            logUty.putlog("checkPairStatus", "Pair info is null.");
            throw new SJctrError(209, 22, 107002).createException();
        }
        SJctrTiReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, treeData,
                SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS, DISP_ID);
    }

    @Override
    protected int checkResyncAbility(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo, List<SJmoLdevDetail> ldevDetailList, int copytype) {
        // The tree pairs are passed as Thin Image pairs so that their primary information is
        // used even when the pair is missing from the local pair list.
        return SJctrReplicationUtility.checkLocalPairVolStatusResync(pairExist, allPairInfo, ldevDetailList,
                copytype, getTreeData("checkResyncAbility"));
    }
}
