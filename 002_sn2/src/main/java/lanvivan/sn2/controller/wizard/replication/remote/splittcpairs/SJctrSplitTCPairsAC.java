/*
 * Turns the confirmed split settings into the request sent to the RMCP suspend API. setApplyData
 * copies the pairs, copy type, P-Write and LU path map from the confirm data, plus either S-Write
 * or SSB transfer depending on the copy type. It must run before getSetList, which reads those
 * fields. getSetList builds one RMCPSupend1Pair per pair, uses pair position to decide which LU
 * side is local, and wraps them all in a single RMCPSupendPair. getMode packs the flags into a bit
 * field using the SHIFT constants.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RMCPSupend1Pair;
import lanvivan.serverux.dataimpl.RMCPSupendPair;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationTcPairBaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TC 分割ペアウィザード：APIコントローラークラス<br>
 * ストレージ機能NO.114：TC/UR - Split Pairs
 * <p>
 * 分割TCペア ウィザードの確認画面で「確定」ボタンを押下した場合に、<br>
 * 所定のＡＰＩを実行する。</br>
 * データオブジェクトモデル（SJctrSplitTCPairsConfirmData）から、<br>
 * ＡＰＩを作成するためのデータを取得する。</br>
 * </p>
 */
public class SJctrSplitTCPairsAC extends SJctrOperationTcPairBaseAC {

    /** バージョンID */
    private static final long serialVersionUID = -4079866773891709393L;

    /** Svolwrite */
    private int svolwrite;

    /** Pvolwrite */
    private int pvolwrite;

    /** SSB */
    private int ssb;

    /** ポート、LU */
    private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

    /** CopyType ＳＨＩＦＴ */
    private final int SHIFT_COPY_TYPE = 0;

    /** Pvolwrite ＳＨＩＦＴ */
    private final int SHIFT_P_WRITE = 1;

    /** ＰｏｓＳＨＩＦＴ */
    private final int SHIFT_PAIRPOS = 2;

    /** ＳｓｂＳＨＩＦＴ */
    private final int SHIFT_SSB = 3;

    /** Svolwrite ＳＨＩＦＴ */
    private final int SHIFT_S_WRITE = 4;

    /** コンストラクタ */
    public SJctrSplitTCPairsAC() {
        // A value of -1 marks a setting not yet supplied; setApplyData fills only the setting that
        // matches the copy type, so svolwrite stays -1 for copy type 0 and ssb stays -1 for copy
        // type 1.
        svolwrite = -1;
        pvolwrite = -1;
        ssb = -1;
        portLunMap = null;
    }

    /**
     * API送信用データ設定.
     *
     * <p>
     * 分割TCペアウィザードの確認画面からこのメソッドをコールする。</br>
     * 引数 confirmData の中に、ＡＰＩを作成するためのデータが格納されている。</br>
     * その場に全てのデータを設定する。
     * </p>
     *
     * @param confirmData
     * 確認データ
     */

    public void setApplyData(SJctrSplitTCPairsConfirmData confirmData) {
        applyInfo = confirmData.getPairsInfo();
        copyType = confirmData.getCopyType();
        pvolwrite = confirmData.getPvolWrite();
        portLunMap = confirmData.getLUPathMap();
        // Copy type 1 carries S-Write and copy type 0 carries SSB transfer; any other value leaves
        // both unset.
        if (copyType == 1) {
            svolwrite = confirmData.getSvolWrite();
        } else if (copyType == 0) {
            ssb = confirmData.getSSBTransfer();
        }
    }

    /**
     * API送信用オブジェクトリスト作成.
     *
     * <p>
     * 必要なデータをペア数分For文で設定し、APIオブジェクト（RMCPSupendPair）のリストを生成する。</br>
     * </p>
     *
     * @return APIオブジェクトのリスト
     */
    @Override
    public ArrayList<?> getSetList() {
        ArrayList<?> applyList = null;
        ArrayList<RMCPSupendPair> applyData = new ArrayList<RMCPSupendPair>();
        // Slot i holds pair i of applyInfo, which is the same list the confirm controller indexes
        // by error position.
        RMCPSupend1Pair[] suspendPairList = new RMCPSupend1Pair[applyInfo.size()];
        for (int i = 0; i < applyInfo.size(); i++) {
            SJmoTrueCopyPairVolInfo pairInfo = applyInfo.get(i);
            RMCPSupend1Pair suspend1Pair = new RMCPSupend1Pair();
            int localPairPos = SJctrRemoteReplicationUtility.getPairPos(pairInfo);

            SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility
                    .getLocalVolumeForTcPair(pairInfo);
            suspend1Pair.CUNo = localVol.getSCu();
            suspend1Pair.LDEVNo = localVol.getSLdev();
            suspend1Pair.LDKC = localVol.getSLdkc();
            suspend1Pair.PairLDEVNo = getPairLDEVNo(pairInfo);
            // Pair position 0 puts the local volume's LU in PLU and the remote LU in SLU; any
            // other position swaps them.
            if (localPairPos == 0) {
                suspend1Pair.PLU = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(localVol,
                        copyType, portLunMap);
                suspend1Pair.SLU = SJctrRemoteReplicationUtility.getRemoteRMCPHorcLU(pairInfo,
                        copyType);
            } else {
                suspend1Pair.PLU = SJctrRemoteReplicationUtility.getRemoteRMCPHorcLU(pairInfo,
                        copyType);
                suspend1Pair.SLU = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(localVol,
                        copyType, portLunMap);
            }
            suspend1Pair.SN = pairInfo.getStrPairSN();
            suspend1Pair.SSID = getPairSSID(pairInfo);
            suspend1Pair.Mode = getMode(pairInfo, localPairPos);
            suspendPairList[i] = suspend1Pair;
        }

        RMCPSupendPair suspendPair = new RMCPSupendPair();
        suspendPair.Suspend1Pair = suspendPairList;
        suspendPair.NumofPair = suspendPairList.length;
        // The returned list always holds exactly one RMCPSupendPair, and its NumofPair equals the
        // pair count.
        applyData.add(suspendPair);
        applyList = applyData;

        return applyList;
    }

    /**
     * モードを取得.
     *
     * <p>
     * 以下のようにパラメータ情報が正しく送信されるように<br>
     * ビット列を作成する。
     * </p>
     * <ul>
     * <li>0 ～ 0 ビット CopyType(0:URCopyType,1:TCCopyType)</li>
     * <li>1 ～ 1 ビット P-Write(0:許可しない,1:許可する)</li>
     * <li>2 ～ 2 ビット POS(ローカルボリュームのペアポジション)</li>
     * <li>3 ～ 3 ビット SSB(0:転送しない,1:転送する)</li>
     * <li>4 ～ 4 ビット S-Write(0:許可しない,1:許可する)</li>
     * </ul>
     *
     * @param pairInfo
     * 　ペア情報
     * @param localPairPos
     * ペアポジション
     * @return Modeの値
     */
    private int getMode(SJmoTrueCopyPairVolInfo pairInfo, int localPairPos) {
        // Worked example: copy type 1, position 0, pvolwrite 1 and svolwrite 0 give bit0 = 1, bit1
        // = 2 and bit2 = 0; bit3 is forced to 8 because SSB comes from the settings only for copy
        // type 0, and bit4 is 0, so Mode is 11. Copy type 0 at position 1 gives 0 + 2 + 4 + 8 =
        // 14.
        int rtn = 0;

        rtn |= (copyType << SHIFT_COPY_TYPE);
        // P-Write comes from the user setting only when the local volume is at position 0;
        // otherwise bit 1 is forced on.
        if (localPairPos == 0) {
            rtn |= (pvolwrite << SHIFT_P_WRITE);
        } else {
            // pvolwrite
            rtn |= (1 << SHIFT_P_WRITE);
        }
        rtn |= (localPairPos << SHIFT_PAIRPOS);
        // SSB is user-controlled only for copy type 0 at position 0; in every other case bit 3 is
        // set.
        if (localPairPos == 0 && copyType == 0) {
            rtn |= (ssb << SHIFT_SSB);
        } else {
            // ssb
            rtn |= (1 << SHIFT_SSB);
        }
        // Bit 4 comes from svolwrite only for copy type 1 at position 0; otherwise it stays 0.
        if (localPairPos == 0 && copyType == 1) {
            rtn |= (svolwrite << SHIFT_S_WRITE);
        }

        return rtn;
    }

    /**
     * ペアのＬＤＥＶ番号取得.
     *
     * @param pairInfo
     * ペア情報
     * @return ペアのＬＤＥＶ番号
     */
    private int getPairLDEVNo(SJmoTrueCopyPairVolInfo pairInfo) {
        int rtn = 0;

        // Only copy type 0 sends the pair's S-side LDEV number; copy type 1 and any other value
        // send 0.
        if (copyType == 0) {
            // UR
            rtn = pairInfo.getSLdev();
        }

        return rtn;
    }

    /**
     * ペアのＳＳＩＤ取得.
     *
     * @param pairInfo
     * ペア情報
     * @return ペアのＳＳＩＤ
     */
    private int getPairSSID(SJmoTrueCopyPairVolInfo pairInfo) {
        int rtn = 0;

        // An ICUFree value of 1 sends SSID 0 instead of the pair's SSID.
        if (pairInfo.getICUFree() != 1) {
            rtn = pairInfo.getIPairSSID();
        }

        return rtn;
    }

}
