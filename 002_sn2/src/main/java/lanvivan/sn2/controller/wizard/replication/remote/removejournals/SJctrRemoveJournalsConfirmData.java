/*
 * Serializable holder passed from the removal wizard to its confirm screen. It keeps the list of
 * EXCTG journal group info to remove and a map of auto-select data. setNeedData does nothing, so
 * the map stays empty unless a caller fills it through the reference that getNeedDataMap returns.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;

/**
 * リモートジャーナルボリューム削除ウィザードにおいて確認ダイアログに関する情報を持つクラスです
 *
 */
public class SJctrRemoveJournalsConfirmData implements Serializable {
    /**
     * シリアルバージョンIDです。
     */
    private static final long serialVersionUID = 73869553193010399L;

    /** 削除するジャーナルボリューム情報のリスト */
    protected List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> jnlgInfo = 
            new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo> ();

    /** 自動選択用情報 */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /**
     * ジャーナルボリューム情報のリストを設定します。
     * @param jnlgInfo ジャーナルボリューム情報のリスト
     */
    public void setJnlgInfo(List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> jnlgInfo) {
        // The given list is stored as is, without a copy or a null check.
        this.jnlgInfo = jnlgInfo;
    }

    /**
     * ジャーナルボリューム情報のリストを取得します。
     * @return ジャーナルボリューム情報
     */
    public List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> getJnlgInfo() {
        // Returns the stored list itself, which SJctrRemoveJournalsAC keeps by reference.
        return this.jnlgInfo;
    }

    /**
     * 必要な情報を設定します。本ウィザードでは何もしません。
     * 
     * @param dc データコントローラ
     */
    public void setNeedData(SJctrDataController dc) {
    }

    /**
     * 自動選択に必要な情報を持つMapを取得します。
     * @return 必要な情報のMap
     */
    public Map<String, List<?>> getNeedDataMap() {
        // Returns the live map; SJctrRemoveJournalsConfirmDC copies all of its entries into the
        // proxy cache.
        return needDataMap;
    }
}
