/*
 * Builds the request that suspends HA pairs. setApplyData copies the pair list, the LU path map,
 * the subsystem info and the SSID list out of the confirmation data. getSetList turns each pair
 * into one RJiHAsetSeparatePair and wraps them all in a single input object. setApplyData must run
 * first, because getSetList and its helper read every field it sets.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_RJiHAsetSeparatePair;
import lanvivan.serverux.dataimpl.RJiHAsetSeparatePair;
import lanvivan.serverux.dataimpl.RJiHAsetSeparatePair_IN;
import lanvivan.serverux.dataimpl.RJiHAsetSeparatePairsList;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationHaPairBaseAC;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * HAペアをサスペンドするアクションクラスです。
 */
public class SJctrSuspendHaCtgsAC extends SJctrOperationHaPairBaseAC {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 9111735568021287109L;
    /**
     * ボリュームマップ
     */
    private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;
    /**
     * サブシステム情報
     */
    private List<SJmoSubsystemInfo> subsystemInfoList = null;
    /**
     * SSIDリスト
     */
    private List<SJmoSsidDetail> ssidList = null;
    /**
     * 定義値
     */
    private static final int RMISET_KIND_PVOL = 0;
    /**
     * Every request built here uses the S-VOL suspend kind value.
     */
    private static final int RMISET_KIND_SVOL_SUSPEND = 1;
    /**
     * The two swap values are chosen per pair by getSwapMode.
     */
    private static final int RMISET_SWAP_NORMAL = 0;
    private static final int RMISET_SWAP_PVOL_TO_SVOL = 1;

    /**
     * 確認データから適用データを設定します。
     * 
     * @param confirmData 確認データ
     */
    public void setApplyData(SJctrSuspendHaCtgsConfirmData confirmData) {
        // applyInfo is inherited from the base class. Its size sets the length of the request
        // array in getSetList.
        this.applyInfo = confirmData.getPairsInfo();
        this.portLunMap = confirmData.getLUPathMap();
        // The need-data map is keyed by command class name, and both casts are unchecked. A
        // missing key leaves the field null, and building a request then fails at
        // subsystemInfoList.get(0) or at the SSID lookup.
        this.subsystemInfoList = (List<SJmoSubsystemInfo>) confirmData.getNeedDataMap().get(SJmoGetSubsystemInfo.class.getName());
        this.ssidList = (List<SJmoSsidDetail>) confirmData.getNeedDataMap().get(SJmoGetSsidDetail.class.getName());        
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationHaPairBaseAC#getSetList()
     */
    public ArrayList<?> getSetList() {
        
        // Slot i of the array is filled from applyInfo element i, so the request keeps the pair
        // list's order.
        RJiHAsetSeparatePair[] suspendPairList = new RJiHAsetSeparatePair[this.applyInfo.size()];
        
        for(int i = 0; i < this.applyInfo.size(); i++) {
        
            SJmoHAPairVolInfo pairInfo = this.applyInfo.get(i);
            
            RJiHAsetSeparatePair suspend1Pair = setSeparatePairToRmiData(pairInfo);
            
            suspendPairList[i] = suspend1Pair;       
        }
        
        RJiHAsetSeparatePairsList applyData = new RJiHAsetSeparatePairsList();
        // The double cast through Object skips the compile-time array type check. The array is
        // passed as is and is stored without error only if RJiHAsetSeparatePair implements that
        // interface.
        applyData.setPairParam((Robj_interface_RJiHAsetSeparatePair[]) (Object) suspendPairList);
        RJiHAsetSeparatePair_IN inputIF = new RJiHAsetSeparatePair_IN();
        inputIF.setPairParam(applyData);

        // All pairs travel in one input object, so the returned list always has exactly one
        // element.
        ArrayList<RJiHAsetSeparatePair_IN> applyList = new ArrayList<RJiHAsetSeparatePair_IN>(1);
        applyList.add(inputIF);
        return applyList;
    }

    /**
     * Converts one pair into request data. When isSvol is true, the local LU, local serial and
     * local SSID fill the primary slots and the remote values fill the secondary ones; otherwise
     * the two sides swap slots. The local serial is parsed from the first subsystem entry's DKC
     * serial string and padded to width 5, so a non-numeric string throws NumberFormatException.
     */
    private RJiHAsetSeparatePair setSeparatePairToRmiData(SJmoHAPairVolInfo pairInfo) {
        
        RJiHAsetSeparatePair suspend1Pair = new RJiHAsetSeparatePair();
        
        // 対象ホスト情報：ローカル側ストレージ
        SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);
        // The local SSID is resolved from ssidList for the local volume before the branch, because
        // either branch may use it.
        int localSsid = SJctrHaUtility.getLocalExistenceSsid(localVol, this.ssidList);
//      対象ホスト情報：ローカル側ストレージ、リモート側ストレージ
        if (SJctrHaUtility.isSvol(pairInfo)) {
            //LU 1 Primary
         	suspend1Pair.setLU_P(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap));

         	//LU 2 SeCONDary
            suspend1Pair.setLU_S(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));
            //ペア組んでいるストレージのシリアル
            suspend1Pair.setSN_P(SJctrComUtility.toPaddingZeroString((Integer.parseInt(subsystemInfoList.get(0).getDKCSNString())),5));
            // リモート側など
            suspend1Pair.setSN_S(pairInfo.getStrPairSN());
            //SSID 1
            suspend1Pair.setSSID_P(localSsid);
            //SSID 2
            suspend1Pair.setSSID_S(pairInfo.getIPairSSID());            
        } else {
            //LU 1 Primary
         	suspend1Pair.setLU_P(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));

         	//LU 2 SeCONDary
            suspend1Pair.setLU_S(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap));
            //ペア組んでいるストレージのシリアル
            //SN 1
            suspend1Pair.setSN_P(pairInfo.getStrPairSN());
            // ローカル側シリアル
            //SN 2
            suspend1Pair.setSN_S(SJctrComUtility.toPaddingZeroString((Integer.parseInt(subsystemInfoList.get(0).getDKCSNString())),5));
            //SSID 1
            suspend1Pair.setSSID_P(pairInfo.getIPairSSID());
            //SSID 2
            suspend1Pair.setSSID_S(localSsid);            
        }
        
        // Attribute, mirror number and group are copied unchanged from the pair info, whichever
        // side is local.
        suspend1Pair.setAttr(pairInfo.getIAttribute());

        suspend1Pair.setMirror(pairInfo.getIMuNo());          //ミラーIDをセット
        // Kind, range and the suspended flag are the same fixed values for every pair. Only the
        // swap mode varies with the pair's role.
        suspend1Pair.setKind(RMISET_KIND_SVOL_SUSPEND);       
        suspend1Pair.setRange(1);                           
        suspend1Pair.setGroup(pairInfo.getIGroup());                //IGroup→コンソリデーショングループID（CTG-ID）
        suspend1Pair.setSwap(getSwapMode(pairInfo));
        suspend1Pair.setSuspended(1);
        
        return suspend1Pair;
    }
    
    /**
     * @param pairinfo ペア情報
     * @return スワップモード
     */
    private int getSwapMode(SJmoHAPairVolInfo pairinfo) {

        // The default is the normal swap (0). Only when isPvol reports the pair as P-VOL does this
        // become 1. For example, a pair whose local side is the P-VOL is sent with swap 1.
        int iSwap = RMISET_SWAP_NORMAL;
        
        //ＰＶＯＬ時はSwapモードを付加する。
        if (SJctrHaUtility.isPvol(pairinfo)) {
            iSwap = RMISET_SWAP_PVOL_TO_SVOL;
        }
        
        return iSwap;
    }


}
