/*
 * Serializable holder for the WWN list chosen for new monitoring. The confirmation controller
 * reads it from the cache to fill its table, and the apply action takes its list in setApplyData.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;

/**
 * 新規監視登録WWN情報を保持するクラス<br>
 * <br>
 */
public class SJctrAddNewMonWWNsConfirmData implements Serializable {

    /**
     * シリアライザブルクラスのバージョン.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 新規に監視するWWNリストの保持.
     */
    protected List<SJctrMonitorPortWWNInfo> monitorWwns;

    /**
     * 対象の監視WWNの取得.
     * @return 監視対象のWWNデータリスト
     */
    public List<SJctrMonitorPortWWNInfo> getMonitorWwns() {
        return monitorWwns;
    }

    /**
     * 対象の監視WWNの設定.
     * @param monitorWwns 監視対象のWWNデータリスト.
     */
    public void setMonitorWwns(
                               List<SJctrMonitorPortWWNInfo> monitorWwns) {
        // Stores the reference as given, so later changes to the caller's list are visible through
        // getMonitorWwns.
        this.monitorWwns = monitorWwns;
    }

}
