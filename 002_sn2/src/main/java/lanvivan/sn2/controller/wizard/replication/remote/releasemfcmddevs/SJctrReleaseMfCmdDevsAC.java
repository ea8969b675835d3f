/*
 * Turns the LDEV details of the selected mainframe command devices into the apply payload that
 * releases them. setApplyData takes the device list from the confirm data. getSetList maps each
 * device to one pair-delete entry and groups the entries into a single pair-delete record.
 * getLeadTime scales with the device count. setApplyData must run before the other two methods, or
 * they work on the empty default list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPDeletePair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcTcApply1BaseAC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * MainFrameコマンドデバイス削除(ApplyData作成) <br>
 * 
 */
public class SJctrReleaseMfCmdDevsAC extends SJctrOperationRcTcApply1BaseAC {

    /**
     * serial version uid.
     */
    private static final long serialVersionUID = 8425279799689798358L;

    /**
     * ApplyDataを作成するためのデータ(LDEV情報).<br>
     * 
     */
    private List<SJmoLdevDetail> applyInfo = new ArrayList<SJmoLdevDetail>();

    /**
     * Pair先のLDEV番号に設定する固定値 <br>
     * 
     */
    private static final int FIX_PAIR_LDEV_NO = 0x00000000;

    /**
     * SSID値に設定する固定値.<br>
     */
    private static final int FIX_SSID = 0;

    /**
     * SJctrReleaseMfCmdDevsConfirmDataを設定する.<br>
     * 
     * @param confirmData メインフレームコマンドデバイス解放DataController用データ
     */
    public void setApplyData(SJctrReleaseMfCmdDevsConfirmData confirmData) {
        // Keeps the confirm data's own list object rather than a copy, so later changes to that
        // list also change what getSetList builds.
        this.applyInfo = confirmData.getMfCmdDevInfo();
    }

    /*
     * (非 Javadoc)<br>
     * メインフレームコマンドデバイス解放API実行時のペア削除（Pair削除）単位設定情報を取得する.<br>
     * 
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcTcApply1BaseAC#
     * getSetList()
     */
    @Override
    public ArrayList<?> getSetList() {
        // 戻り値
        ArrayList<?> applyList = null;

        // Pair削除単位設定情報バッファ
        ArrayList<RMCPDeletePair> applyData = new ArrayList<RMCPDeletePair>(1);

        // ペア削除単位設定情報（個別）
        RMCPDelete1Pair[] delpairlist = new RMCPDelete1Pair[applyInfo.size()];
        // Each device yields one entry at the same index, so three devices give a three-entry
        // array. Only the CU, LDEV and emulation type come from the device; every other field is
        // fixed.
        for (int i = 0; i < applyInfo.size(); i++) {
            SJmoLdevDetail mfcmddev = applyInfo.get(i);
            RMCPDelete1Pair del1pair = new RMCPDelete1Pair();
            // CU番号 ... 選択されたメインフレームコマンドデバイスからCU番号を取得する
            del1pair.CUNo = mfcmddev.getSCu();
            // LDEV番号 ... 選択されたメインフレームコマンドデバイスからLDEV番号を取得する
            del1pair.LDEVNo = mfcmddev.getSLdev();
            // LDエミュレーション機種 ... 選択されたメインフレームコマンドデバイスからLDエミュレーション機種を取得する
            del1pair.LDKC = mfcmddev.getSLdkc();
            // Pair先のLDEV番号 ... 値は0x00000000を設定する
            del1pair.PairLDEVNo = FIX_PAIR_LDEV_NO;
            // ローカルのHORC-LU番号設定情報 ... 空の設定情報を設定する
            del1pair.PLU = new RMCPHorcLU();
            // リモートのHORC-LU番号設定情報 ... 空の設定情報を設定する
            del1pair.SLU = new RMCPHorcLU();
            // リモート製番 ... "000000"(固定)
            del1pair.SN = "000000";
            // SSID ... 固定値を設定する
            del1pair.SSID = FIX_SSID;
            // 動作モード ...HEXの"0x00000404"(UI固定値)
            del1pair.Mode = 0x00000404;
            delpairlist[i] = del1pair;
        }

        // ApplyDataのPair削除単位設定情報
        RMCPDeletePair deletePair = new RMCPDeletePair();
        // ペア削除単位設定情報（個別）
        deletePair.Delete1Pair = delpairlist;
        // ペア削除単位設定数
        deletePair.NumofPair = delpairlist.length;

        // ApplyDataに設定
        applyData.add(deletePair);

        // The result is always a one-element list. With no devices it still holds one record whose
        // pair count is 0 and whose entry array is empty.
        applyList = applyData;

        return applyList;
    }

    /*
     * (非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcTcApply1BaseAC#getLeadTime()
     */
    @Override
    public int getLeadTime() {
        // The lead time comes from the number of devices, with the constant arguments 256 and 20
        // passed to the shared utility.
        int leadTime = SJctrRemoteReplicationUtility.getLeadTime(this.applyInfo.size(),
                256, 20);

        return leadTime;
    }

}
