/*
 * Stores values shared across the histories screens in the managed data. Last-update times are
 * kept under keys the caller supplies, and a Boolean history-update flag is kept under
 * KEY_UPDATE_FLG. The constructor seeds "COM_LAST_UPDATE" with an empty string, so reading that
 * key returns "" before any update.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * 各画面に共通した情報を保持しておくデータモデルです。
 */
public class SJctrLocalHistoriesComInfoDataModel extends SJctrSimpleDataModel {

    /** ヒストリ更新フラグを保持するキーです。 */
    private static final String KEY_UPDATE_FLG = "COM_UPDATE_FLG";

    /** 最終更新日時のインデックスID(SI [添字]) */
    public static final int LAST_UPDATE_INDEX_SI = 0;

    public SJctrLocalHistoriesComInfoDataModel() {
        super();
        /* "COM_LAST_UPDATE"をキーとして最終更新日時を保持するオブジェクトを追加 */
        String lastUpdate = ""; /* ""で初期化 */
        getManageData().setData("COM_LAST_UPDATE", lastUpdate);
    }

    public String getLastUpdateTime(String key) {
        // Works with any key, not only "COM_LAST_UPDATE"; the caller must pass the same key it
        // gave to setLastUpdateTime.
        return (String) getManageData().getData(key);
    }

    /**
     * Copies only the history time string out of histInfo, under the given key.
     */
    public void setLastUpdateTime(MRCFgetHistInf histInfo, String key) {
        // データ更新
        getManageData().setData(key, histInfo.getSzHistTime());
    }

    public void setHistoriesUpdate(boolean isHistUpdate) {
        Boolean setBoolean = new Boolean(isHistUpdate);
        getManageData().setData(KEY_UPDATE_FLG, setBoolean);
    }
}
