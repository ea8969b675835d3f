/*
 * Supplies the pair sync-rate dialog with TI data. getModelDirect adds two direct fetches, TI
 * P-VOL status and TI snapshot pair list, to the parent's request set. getPairSyncRate rebuilds
 * each requested pair from uncached copies of those lists and flattens each result into an
 * SJctrViewPairSyncRateInfo row. checkAndGetDispPairList then keeps only the pairs that have a
 * matching row or are floating devices. It sorts the row list in place before searching it.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrViewPairSyncRateDialogDCForTI extends SJctrViewPairSyncRateDialogDC{

    /**
     * Returns the given list unchanged, so the manager is not consulted and no pair is dropped or
     * added at this stage.
     */
    @Override
    public List<SJmoLocalReplicationPairVolInfo> checkModelData(
            List<SJmoLocalReplicationPairVolInfo> inheritedList,
            SJmoLocalReplicationPairVolInfoMgr manager)
    {
        return inheritedList;
    }

	@Override
	public List<SJctrViewPairSyncRateInfo> getPairSyncRate(List<SJmoLocalReplicationPairVolInfo> pairList)
	{
        // Reduces each requested pair to a key of P-VOL LDKC, CU and LDEV plus MU number, in
        // pairList order; an empty pairList gives an empty key list.
        List<SJmoTiPvolMu> pVolMuList = new ArrayList<SJmoTiPvolMu>();
        for(SJmoLocalReplicationPairVolInfo pairData : pairList)
        {
            SJmoLdevIndex pVol = pairData.getPVolIndex();
            SJmoTiPvolMu pVolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(
                    pVol.getSLdkc(),pVol.getSCu(),pVol.getSLdev(),pairData.getSMuNum());
            pVolMuList.add(pVolMu);
        }

        // -------------------------------------
        // Cache使わない
        // -------------------------------------
        List<SJmoTiSnapshotPairList> allTiPairInfoMgrList = getSJmoTiSnapshotPairListMgrNotUsedCache();
        List<SJmoTiPvolStatus> allTiRootvolInfoMgrList = getSJmoTiPvolStatusMgrNotUsedCache();
        // Both fetched lists must be non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException; only the first snapshot pair list and the P-VOL info of the
        // first status entry are used to rebuild pair records from the keys.
        List<SJmoLocalReplicationPairVolInfo> generatetPairList =
                SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvolMu(
                 pVolMuList,
                 allTiPairInfoMgrList.get(0),
                 allTiRootvolInfoMgrList.get(0).getTiPvolInfo());


        // Each rebuilt pair becomes one row; the row's own LDEV index is taken from the pair's
        // LDKC, CU and LDEV, while the P-VOL index object is stored by reference rather than
        // copied.
        List<SJctrViewPairSyncRateInfo> rmiDataList = new ArrayList<SJctrViewPairSyncRateInfo>();
        for(SJmoLocalReplicationPairVolInfo generatetPairData : generatetPairList)
        {
            SJctrViewPairSyncRateInfo pairSyncRateInfo =
                    new SJctrViewPairSyncRateInfo();

            SJmoLdevIndex generatetPairPvol = generatetPairData.getPVolIndex();
            pairSyncRateInfo.setPvolIndex(generatetPairPvol);
            pairSyncRateInfo.setLdevIndex(generatetPairData.getSLdkc(),
                    generatetPairData.getSCu(),generatetPairData.getSLdev());
            pairSyncRateInfo.setMuNum(generatetPairData.getSMuNum());
            pairSyncRateInfo.setPairstatus(generatetPairData.getSPairStatus());
            pairSyncRateInfo.setPairrate(generatetPairData.getSPairRate());
            pairSyncRateInfo.setPairCopyPace(generatetPairData.getSCopyPace());

            rmiDataList.add(pairSyncRateInfo);
        }

        return rmiDataList;
    }

    /**
     * Converts pair records, in input order, into MRCFgetPairRateDetail entries, copying the P-VOL
     * index field by field into a fresh RJiLDEVIndex and carrying over MU number, rate, status and
     * copy pace.
     */
    private MRCFgetPairRateDetail[] getPairSynchRateInfoFromPairVolInfo(List<SJmoLocalReplicationPairVolInfo> getFromPairList)
    {
        List<MRCFgetPairRateDetail> retList = new ArrayList<MRCFgetPairRateDetail>();

        for(SJmoLocalReplicationPairVolInfo info : getFromPairList)
        {
            MRCFgetPairRateDetail detail = new MRCFgetPairRateDetail();

            SJmoLdevIndex pvolIndex = info.getPVolIndex();
            RJiLDEVIndex pVolIndex = new RJiLDEVIndex();
            pVolIndex.sLDKC = pvolIndex.getSLdkc();
            pVolIndex.sCU = pvolIndex.getSCu();
            pVolIndex.sLDEV = pvolIndex.getSLdev();
            detail.setPVolIndex(pVolIndex);

            //SVOLは対象外なので-1を設定
            RJiLDEVIndex sVolIndex = new RJiLDEVIndex();
            sVolIndex.sLDKC = -1;
            sVolIndex.sCU = -1;
            sVolIndex.sLDEV = -1;
            detail.setSVolIndex(sVolIndex);

            detail.setMuNum(info.getSMuNum());
            detail.setPairRate(info.getSPairRate());
            detail.setPairStatus(info.getSPairStatus());
            detail.setCopyPace(info.getSCopyPace());
            retList.add(detail);
        }

        // Passing a zero-length array lets toArray allocate one of exactly the needed size; an
        // empty input yields an empty array.
        return retList.toArray(new MRCFgetPairRateDetail[0]);

    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect(){

        // Adds to the parent's request set instead of replacing it, so everything the parent
        // requests is still fetched.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetTiPvolStatus();
        // Both requests are built with a null range and an empty filter list.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);

        set.add(new SJctrGetDirectWrapper(direct));

        SJmoGetKind_IF kind1 = new SJmoGetTiSnapshotPairList();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1,range1,filterList1);

        set.add(new SJctrGetDirectWrapper(direct1));

        return set;

      }


    @Override
    protected List<SJmoLocalReplicationPairVolInfo> checkAndGetDispPairList(List<SJmoLocalReplicationPairVolInfo> pairList,List<SJctrViewPairSyncRateInfo> rmiDataList)
    {

        //Table表示用List
        List<SJmoLocalReplicationPairVolInfo> dispPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(pairList.size());

        // binarySearch below only gives defined results on a list sorted by the same ordering, so
        // the caller's list is sorted here in place and stays reordered after this method returns.
        Collections.sort(rmiDataList);

        // The result keeps pairList's order, and each pair is either kept once or dropped.
        for (SJmoLocalReplicationPairVolInfo pairInfo : pairList)
        {
            //フローティングデバイスの場合はそのまま表示対象
            if(true == SJctrTiReplicationUtility.isFloatingDevice(pairInfo))
            {
                dispPairList.add(pairInfo);
                continue;
            }

            //NORMAL
            int index = Collections.binarySearch(rmiDataList,pairInfo);
            // A non-negative index means some row compares equal to this pair under the sort
            // ordering; a negative one means no match, so the pair is left out of the table.
            if(0 <= index){
                dispPairList.add(pairInfo);
            }
        }

        return dispPairList;

    }

}
