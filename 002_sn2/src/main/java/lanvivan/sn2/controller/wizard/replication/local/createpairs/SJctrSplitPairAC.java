/*
 * Builds the split-pair request and estimates how long it takes. getSetList packs every pair not
 * flagged as existing into one MRCFsetSptPairMain. It takes copy type, pace and split type from
 * pairConfig, each pair's P-VOL address from its P-VOL index, and the S-VOL address and MU number
 * from the pair entry itself. getLeadTime grows with the size of pairList in steps of SET_NUM
 * pairs.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFsetSplitPair;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSplitPairAC extends SJctrCreatePairAC {

    
    //本処理のSETできるペア数//
    private int SET_NUM     = 256;
   
    //本処理のレスポンスタイム//
    private int SET_TIME    = 5;
    
    private short TARGET_NEW    = 1;

    @Override
	public ArrayList<?> getSetList() {
        ArrayList<MRCFsetSptPairMain> applyList = new ArrayList<MRCFsetSptPairMain>();
        
        MRCFsetSptPairMain sptPairMain = new MRCFsetSptPairMain();
        
        sptPairMain.setKind(pairConfig.getCopyType());
        
        sptPairMain.setCopyPace(pairConfig.getCopyPace());
  
        sptPairMain.setSplitType(pairConfig.getSplitType());
        
        sptPairMain.setSFunc((short) 1);
        
        sptPairMain.setSTarget(TARGET_NEW);
  
        
        // 送信対象ペアの抽出//
        List<SJctrCreatePairInfo> applyPairList = new ArrayList<SJctrCreatePairInfo>(pairList.size());
        for (SJctrCreatePairInfo pairInfo : pairList) {
            if(!pairInfo.isExisting()) {
               // 既存ペアは送信対象から除外
                applyPairList.add(pairInfo);
            }
        }
        
        // The array is sized to the filtered list, so every slot gets an entry and existing pairs
        // leave no gaps.
        MRCFsetSplitPair[] setSptPairArray =  new MRCFsetSplitPair[applyPairList.size()];
        SJctrCreatePairInfo pairInfo = null;
        MRCFsetSplitPair sptPair = null;
        SJmoLdevIndex pVOLIndex = null;
        
        for (int index = 0; index < applyPairList.size(); index++) {
            pairInfo = applyPairList.get(index);
            if (!pairInfo.isExisting()) {
                sptPair = new MRCFsetSplitPair();
                pVOLIndex = pairInfo.getPVolIndex();
                sptPair.setPvolLdkc(pVOLIndex.getSLdkc());
                sptPair.setPvolCu(pVOLIndex.getSCu());
                sptPair.setPvolLdev(pVOLIndex.getSLdev());
                sptPair.setSvolLdkc(pairInfo.getSLdkc());
                sptPair.setSvolCu(pairInfo.getSCu());
                sptPair.setSvolLdev(pairInfo.getSLdev());
                sptPair.setMu(pairInfo.getSMuNum());
                setSptPairArray[index] = sptPair;
            }
        }
        sptPairMain.setSplitPair(setSptPairArray);
        
        // The returned list holds exactly one request carrying all selected pairs.
        applyList.add(sptPairMain);
        
        return applyList;
    }
    
    @Override
    public int getLeadTime() {
        int leadTime = 0;
        int pairNum = pairList.size();
        
        // Whole batches of SET_NUM times SET_TIME, plus one more SET_TIME for a partial batch: 600
        // pairs gives 2 * 5 = 10, plus 5 for the remaining 88, so 15; 0 pairs gives 0.
        // pairList.size() includes the existing pairs that getSetList leaves out.
        leadTime = pairNum/SET_NUM * SET_TIME;
        if((pairNum%SET_NUM)>0) {
            leadTime += SET_TIME;
        }
        
        return leadTime;
    }
}
