/*
 * Holds the list of port indexes the user selected for editing, with a key string for storing it.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/** ポート編集 : 入力情報用データクラス
 *
 */

public class SJctrEditPortsSelectData {

    /** ポート編集 : セレクトデータ キャッシュ用キー */
    public static final String KEY_EDIT_PORTS_SELECT_DATA = "EDIT_PORTS_SELECT_DATA";

    /** 選択したポートインデックスリスト */
    List<SJmoPortIndex> mPortIndexList = null;

    /**
     * 選択したポートインデックスリストを設定する
     * @param portIndexList 選択したポートインデックスリスト
     */
    public void setData(List<SJmoPortIndex> portIndexList){
        // Null or empty input leaves the previous list in place, so the getter returns null until
        // a non-empty list is set; the list passed in is what gets stored.
        if (portIndexList != null && portIndexList.size() != 0) {
            mPortIndexList = new ArrayList<SJmoPortIndex>();
            mPortIndexList = portIndexList;
        }
    }

    /** 選択したポートIDリスト
     * @return 選択したポートIDリスト
     */
    public List<SJmoPortIndex> getPortIndexList(){
        return mPortIndexList;
    }

}
