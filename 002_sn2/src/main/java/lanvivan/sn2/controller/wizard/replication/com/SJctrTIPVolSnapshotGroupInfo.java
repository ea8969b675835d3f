/*
 * Wraps one snapshot pair together with one of its SJmoTiPvolMu entries, and builds a sorted list
 * with one row per MU entry of every pair in a snapshot pair list. Sorting uses compareTo, which
 * uses the MU entry's own ordering first and then the MU number. Unlike SJctrTIPVolSSGInfo,
 * createData keeps every pair and every entry without checking for null, snapshot ID or MU range.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrTIPVolSnapshotGroupInfo implements Comparable<Object>
{
    private SJmoTiSnapshotPair  tiSSPairInfo = null;
    private SJmoTiPvolMu        pVolMuInfo   = null;

    public SJctrTIPVolSnapshotGroupInfo(SJmoTiSnapshotPair tiSSPairInfo, SJmoTiPvolMu pVolMuInfo)
    {
        setTiSSPairInfo(tiSSPairInfo);
        setTiPvolMuInfo(pVolMuInfo);
    }

    public void setTiSSPairInfo(SJmoTiSnapshotPair tiSSPairInfo){
        this.tiSSPairInfo = tiSSPairInfo;
    }

    public void setTiPvolMuInfo(SJmoTiPvolMu pVolMuInfo){
        this.pVolMuInfo = pVolMuInfo;
    }

    public SJmoTiSnapshotPair getTiSSPairInfo(){
        return this.tiSSPairInfo;
    }

    public SJmoTiPvolMu getTiPvolMuInfo(){
        return this.pVolMuInfo;
    }

    /**
     * Ties are broken by the MU difference. For example, MU 0 against MU 5 gives -5, so MU 0 sorts
     * first.
     */
    public int compareTo(Object obj)
    {
        int ret = 0;
        SJmoTiPvolMu compPVolMu = getCompPVolMu(obj);
        ret = this.pVolMuInfo.compareTo(compPVolMu);
        if (0 == ret)
        {
            //To sort by MU#
            ret = this.pVolMuInfo.getMu() - compPVolMu.getMu();
        }

        return ret;
    }

    private SJmoTiPvolMu getCompPVolMu(Object obj)
    {
        SJmoTiPvolMu pVolMu = null;

        if (obj instanceof SJmoTiPvolMu)
        {
            pVolMu = (SJmoTiPvolMu)obj;
        }
        else
        {
            // Anything that is not an SJmoTiPvolMu is cast to this class, so an argument of any
            // other type throws ClassCastException.
            SJctrTIPVolSnapshotGroupInfo   tiPVolSSGrpInfo = (SJctrTIPVolSnapshotGroupInfo)obj;
            pVolMu = tiPVolSSGrpInfo.getTiPvolMuInfo();
        }

        return pVolMu;
    }

    public static List<SJctrTIPVolSnapshotGroupInfo> createData(SJmoTiSnapshotPairList tiSSPairList)
    {
        SJmoTiSnapshotPair[] tiSSPairArray = tiSSPairList.getSnapshotPair();
        // Reserves 8192 slots per pair up front as initial capacity only; the list can grow beyond
        // it.
        List<SJctrTIPVolSnapshotGroupInfo> retList = new ArrayList<SJctrTIPVolSnapshotGroupInfo>(tiSSPairArray.length * 8192);

        for (SJmoTiSnapshotPair tiSSPair : tiSSPairArray)
        {
            //To create SJmoTiPvolMu Table
            SJmoTiPvolMu[]  tiPVolMuArray = tiSSPair.getPvolMu();
            for (SJmoTiPvolMu tiPVolMu : tiPVolMuArray)
            {
                SJctrTIPVolSnapshotGroupInfo   tiPVolSSGrpInfo = new SJctrTIPVolSnapshotGroupInfo(tiSSPair, tiPVolMu);
                retList.add(tiPVolSSGrpInfo);
            }
        }

        //To sort
        Collections.sort(retList);

        return retList;
    }
}
