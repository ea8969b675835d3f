/*
 * Chooses the icon ID for a CTG cell from element 0 of the data list: 4150 when a CTG info object
 * is present and 12294 when it is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;

/**
 * 一覧テーブルの画面部品とセルとの間のイベント処理を遷移する、
 * クラス名が確定しているクラス。<br>
 *
 * CTG種別アイコン。
 */
public class SJctrCtgIdColumnCellObject
    extends SJctrColumnCellObjectForIcon {

    /**
     * アイコンID取得処理。<br>
     * 対象のオブジェクトからアイコン種別IDを取得して返す。
     *
     * @param dataList 表示処理に必要な事前取得済み情報を含むデータ
     *
     * @return アイコンID
     */
    @Override
    public int getIconID(List<?> dataList) {
        SJctrCTGInfo ctgInfo  = (SJctrCTGInfo) dataList.get(0);
        // This default covers a null element 0.
        int icon = 12294;

        if (ctgInfo != null) {
            //アイコンの取得
            icon = 4150;
        }

        return icon;
    }
}
