/*
 * Apply action for registering new monitor WWNs. setApplyData keeps the WWN list from the
 * confirmation data. getSetList then turns that list into a single registration entry through
 * SJctrOptionMonitorUtility and returns it in a one-element list. setApplyData must be called
 * first, or monitorWwn is still null when handed to the utility.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.SetPPCWWNRegistEntry;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**
 * 新規監視WWN登録数の更新に関するActionクラス.<br>
 *
 */
public class SJctrAddNewMonWWNsAC extends SJctrApplyController {

    /**
     * シリアライザブルクラスのバージョン.
     */
    private static final long serialVersionUID = 1L;

     /**
     * 監視WWNの保持.
     */
    protected List<SJctrMonitorPortWWNInfo> monitorWwn;



    /**
     * 設定を行うデータの委譲メソッド。<br>
     * @param confirmData 委譲された詳細設定の値を保持する引数
     */
    public void setApplyData(SJctrAddNewMonWWNsConfirmData confirmData) {

        // 引数のデータを保持する.
        monitorWwn = confirmData.getMonitorWwns();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<SetPPCWWNRegistEntry> getSetList() {
        // 監視登録用の引数の作成。
        ArrayList<SetPPCWWNRegistEntry> applyList = new ArrayList<SetPPCWWNRegistEntry>();

        // 監視WWNS登録設定クラスの追加。
        SetPPCWWNRegistEntry entryData =
            SJctrOptionMonitorUtility.createEntryMonWWNs(monitorWwn);

        applyList.add(entryData);
        return applyList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLeadTime() {

        // 当処理のリードタイム。
        int leadTime = 15;
        // Returns the fixed value 15 on every call, however many WWNs are registered.
        return leadTime;
    }
}
