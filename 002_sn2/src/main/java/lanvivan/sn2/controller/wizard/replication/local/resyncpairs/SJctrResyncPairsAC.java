/*
 * Builds the apply data for a resync request from confirmed wizard data. setApplyData copies the
 * pair info, copy type, resync type and copy pace into fields, and getSetList then turns them into
 * a single-element list whose element type depends on the copy type.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

public class SJctrResyncPairsAC extends SJctrOperationLReplicaPairsBaseAC{
    private static final long serialVersionUID = -5342971158823610519L;
    /**
     * Stays -1 until setApplyData runs, so getSetList must be called after setApplyData.
     */
    private short resynctype = -1;
    //APPLY_DATA
    public void setApplyData(SJctrResyncPairsConfirmData confirmData){
        applyInfo = confirmData.getPairsInfo();
        copytype = confirmData.getCopytype();
        resynctype = confirmData.getResynctype();
        copypace = confirmData.getCopypace();
    }

     /**
      * Copy types 0 and 1 give one MRCFsetResPairMain, while 2 and 3 give one MRCFsetQSPairInfo_IN
      * wrapping snapshot apply data. Any other value is only logged, and the method returns null.
      */
     @Override
    public ArrayList<?> getSetList() {
        ArrayList<?> applyList = null;
        //SI/SIMFの場合
        if((0 == copytype) || (1 == copytype)){
            MRCFsetResPairMain applymain =
                    SJctrReplicationUtility.createResyncPairApplyDataMainForSI(applyInfo, copytype, resynctype, copypace);
            ArrayList<MRCFsetResPairMain> applyListSI = new ArrayList<MRCFsetResPairMain>(1);
            applyListSI.add(applymain);
            applyList = applyListSI;
        }else if(2 == copytype){
            //スナップショットの適用データを作成する
            MRCFsetQSPairMain applymain =
                    SJctrReplicationUtility.createSnapshotApplyData(applyInfo,resynctype,(short)0, (short)-1, copytype);
            MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
            ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
            applyListSnapShot.add(snapshotin);
            applyList = applyListSnapShot;
        }else if(3 == copytype){
            //スナップショットの適用データを作成する
            MRCFsetQSPairMain applymain =
                    SJctrReplicationUtility.createSnapshotApplyData(applyInfo,resynctype,(short)2, (short)-1, copytype);
            // Same wrapping as copy type 2; the two snapshot branches differ only in passing 2
            // rather than 0 as the third argument above.
            MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
            ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
            applyListSnapShot.add(snapshotin);
            applyList = applyListSnapShot;
        }else{
            SJctrLogUty.info(title,"getSetList","Copy Type is invalid.");
        }
        return applyList;
    }
}
