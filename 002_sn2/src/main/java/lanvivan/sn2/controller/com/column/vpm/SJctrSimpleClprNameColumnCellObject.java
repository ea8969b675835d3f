/*
 * Supplies the icon cell for the CLPR name column, returning one fixed image ID from getIconID
 * whatever the row data holds.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

/**
 *
 * CLPRNameのカラム管理アイコン描画MODEL<br>
 *
 *
 * [拡張ポイント]<br>
 *  getIconIDをオーバライド<br>
 *
 *
 */
public class SJctrSimpleClprNameColumnCellObject extends SJctrColumnCellObjectForIcon {

    /**
     * 上書き（常に固定のアイコンのイメージIDを返す）
     */
    public int getIconID(List<?> dataList) {

        return 4155;
    }
}
