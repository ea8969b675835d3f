/*
 * Pairs a snapshot pair with one of its SJmoTiPvolMu entries, and builds a sorted list of such
 * rows from a snapshot pair list. createData walks each pair's MU array and drops unwanted pairs
 * and entries. It wraps the rest and sorts them with compareTo, which uses the MU entry's own
 * ordering first and then the MU number. Rows hold references to the model objects and copy
 * nothing.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrTIPVolSSGInfo implements Comparable<Object>
{
    private SJmoTiSnapshotPair  tiSSPairInfo = null;
    private SJmoTiPvolMu        pVolMuInfo   = null;

    public SJctrTIPVolSSGInfo(SJmoTiSnapshotPair tiSSPairInfo, SJmoTiPvolMu pVolMuInfo)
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
     * Ties from SJmoTiPvolMu.compareTo are broken by subtracting MU numbers. For example, MU 3
     * against MU 1 gives 2, so the lower MU sorts first.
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
            // Any argument that is not an SJmoTiPvolMu is cast to this class, so an argument of
            // any other type throws ClassCastException.
            SJctrTIPVolSSGInfo   tiPVolSSGrpInfo = (SJctrTIPVolSSGInfo)obj;
            pVolMu = tiPVolSSGrpInfo.getTiPvolMuInfo();
        }

        return pVolMu;
    }

    public static List<SJctrTIPVolSSGInfo> createData(SJmoTiSnapshotPairList tiSSPairList)
    {
        SJmoTiSnapshotPair[] tiSSPairArray = tiSSPairList.getSnapshotPair();
        // The capacity only reserves room, 8192 slots per pair; the list still grows past it if
        // needed.
        List<SJctrTIPVolSSGInfo> retList = new ArrayList<SJctrTIPVolSSGInfo>(tiSSPairArray.length * 8192);

        for (SJmoTiSnapshotPair tiSSPair : tiSSPairArray)
        {
            // A pair that is null or has a snapshot ID above 2048 is skipped along with all its MU
            // entries; ID 2048 itself is kept.
            if (null == tiSSPair || tiSSPair.getSnapshotID() > 2048L)
            {
                continue;
            }

            //To create SJmoTiPvolMu Table
            SJmoTiPvolMu[]  tiPVolMuArray = tiSSPair.getPvolMu();
            for (SJmoTiPvolMu tiPVolMu : tiPVolMuArray)
            {
                // Null MU entries and negative MU numbers are skipped, so an entry with MU -1
                // never becomes a row. As a result compareTo only sees non-null entries with MU 0
                // or above.
                if (null == tiPVolMu || tiPVolMu.getMu() < 0)
                {
                    continue;
                }

                SJctrTIPVolSSGInfo  tiPVolSSGrpInfo = new SJctrTIPVolSSGInfo(tiSSPair, tiPVolMu);
                retList.add(tiPVolSSGrpInfo);
            }
        }

        //To sort
        Collections.sort(retList);

        return retList;
    }
}
