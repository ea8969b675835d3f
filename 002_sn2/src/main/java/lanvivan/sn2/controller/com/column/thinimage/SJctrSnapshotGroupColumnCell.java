/*
 * Provides the icon for snapshot group cells; the icon choice does not depend on the row data.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

/**
 * スナップショットグループセル要素作成用クラスです。
 * 要素としてアイコンを作成します。
 *
 */
public class SJctrSnapshotGroupColumnCell extends SJctrColumnCellObjectForIcon {
    /**
     * 当セルで使用するアイコンを決定します。
     * @param dataList モデル情報リスト
     * @return アイコンインデックス
     */
    @Override
    public int getIconID(List<?> dataList){
        // Every cell gets icon 4160, whatever dataList holds.
        return 4160;
    }
}
