package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURdelete1Pair;
import lanvivan.serverux.dataimpl.HURdeletePairs;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcUrApply1BaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Request apply controller class
 * for apply the force delete pairs. 
 */
public class SJctrForceDeletePairsUrAC extends SJctrOperationRcUrApply1BaseAC {

    /** @see java.io.Serializable */
    private static final long serialVersionUID = -7826895431722985763L;

    /** The list of source LDEV information of pair. */
    private List<SJmoLdevDetail> applyInfo = new ArrayList<SJmoLdevDetail>();

    /** The copy type. */
    private int copyType = -1;

    /** The map data of LDEV and path information. */
    protected Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

    /**
     * Set the data for apply.
     * @param confirmData confirm data.
     */
    public void setApplyData(SJctrForceDeletePairsTcConfirmData confirmData) {
        // The apply data comes from the confirm data built by the sub wizard, so getSetList and
        // getLeadTime depend on this call having run first.
        applyInfo = confirmData.getLdevInfo();
        this.copyType = confirmData.getVolType();
        this.portLunMap = confirmData.getLUPathMap();
    }

    /** 
     * Build the delete pairs request data.
     */
    @Override
    public ArrayList<?> getSetList() {

        ArrayList<?> applyList = null;

        ArrayList<HURdeletePairs> applyData = new ArrayList<HURdeletePairs>(1);
        ArrayList<HURdelete1Pair> deletePairList = new ArrayList<HURdelete1Pair>();

        for (int i = 0; i < applyInfo.size(); i++) {
            SJmoLdevDetail ldev = applyInfo.get(i);
            HURdelete1Pair delete1Pair = new HURdelete1Pair();

            // Only the primary side is filled from the LDEV, using the copy type and the LU path
            // map. The secondary side is left as an empty volume.
            delete1Pair.pvol = SJctrRemoteReplicationUtility.getHUR1DataVol(
                                   ldev, this.copyType, this.portLunMap);

            delete1Pair.svol = new HUR1DataVol();

            // Every pair in the request is sent with the same fixed volType, mode and range
            // values. Only the volume differs from one entry to the next.
            delete1Pair.volType = 0;
            delete1Pair.mode = 1;
            delete1Pair.range = 0;
            deletePairList.add(delete1Pair);
        }

        // All selected LDEVs go into one HURdeletePairs entry, and its flag carries the volume
        // type that the sub wizard checked. The returned list therefore always holds exactly one
        // element, even when applyInfo is empty.
        HURdeletePairs deletePair = new HURdeletePairs();
        deletePair.flag = copyType;
        deletePair.pairInfo = deletePairList;
        applyData.add(deletePair);

        applyList = applyData;
        return applyList;
    }

    /**
     * Get the lead time of the request.
     */
    @Override
    public int getLeadTime() {

        // The lead time grows with the number of selected LDEVs. The other two arguments are
        // passed to the utility as constants.
        int leadTime = SJctrRemoteReplicationUtility.getLeadTime(
                           this.applyInfo.size(), 1024, 25);

        return leadTime;
    }
}
