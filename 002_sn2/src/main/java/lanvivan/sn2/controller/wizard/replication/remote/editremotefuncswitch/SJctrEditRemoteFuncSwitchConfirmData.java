/*
 * Serializable holder passed from the function switch input step to the confirm and apply steps.
 * It carries the switch rows and a map of extra data, which the confirm controller copies into its
 * proxy cache. setNeedData has an empty body, so the map stays empty unless something puts entries
 * into the map that getNeedDataMap returns.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * 機能スイッチ編集の確認画面に表示する内容を格納するクラスです。<br>
 *
 */
public class SJctrEditRemoteFuncSwitchConfirmData implements Serializable {
    /**
     * シリアルIDです。
     */
    private static final long serialVersionUID = -2726669299224849199L;

    /**
     * 機能スイッチと選択状態の情報です。<br>
     */
    private List<? extends SJctrEditRemoteFuncSwitchInfo>           tcCuOptInfo = new ArrayList<>();

    /**
     * 画面に表示するには必要ないが、処理に必要なデータが格納されたMapです。<br>
     */
    private Map<String, List<?>>                                  needDataMap = new HashMap<>();

    /**
     * 機能スイッチの情報をセットします。<br>
     *
     * @param rowData 行
     */
    public void setTrueCopyCUOptInfo(List<? extends SJctrEditRemoteFuncSwitchInfo> rowData) {
        // Stores the given list reference, so later edits to that list are seen through
        // getTcCUOptInfo.
        tcCuOptInfo = rowData;
    }

    /**
     * 機能スイッチの情報を取得します。<br>
     *
     * @return モデル
     */
    public List<? extends SJctrEditRemoteFuncSwitchInfo> getTcCUOptInfo() {
        return tcCuOptInfo;
    }

    /**
     * 画面に表示するには必要ないが、処理に必要なデータをセットします。<br>
     *
     * @param dc データコントローラ
     */
    public void setNeedData(SJctrDataController dc) {
        // 情報無し
    }

    /**
     * 画面に表示するには必要ないが、処理に必要なデータが格納されたMapを取得します。<br>
     *
     * @return マップ
     */
    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }
}
