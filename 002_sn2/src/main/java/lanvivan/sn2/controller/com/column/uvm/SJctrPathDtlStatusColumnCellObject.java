/*
 * Cell object for the path detail status column. It stores the column's display label under
 * "label". Unless that label is "-" or empty, it also stores an icon ID under COM_ICON, which
 * SJctrStatusIcon picks from the integer detail status.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.controller.com.data.SJctrDataObject;

public class SJctrPathDtlStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

    /**
     * テーブルセルのオブジェクト作成.
     * 
     * @param dataList セル表示用モデルデータ
     * @return テーブルセルオブジェクト
     */
    @Override
    public Object createCellObject(List<?> dataList) {

        // ラベル文字列設定
        SJctrColumn col = getColumn();
        // Each call builds a new data object, so no cell shares state with another.
        SJctrDataObject cellObject = new SJctrDataObject();

        // ラベル文字列（これは共通動作）
        String label = col.toDispString(dataList);
        cellObject.setData("label", label);

        // セルアイコン設定
        if (!label.equals("-") && label.length() != 0) {
            // アイコンなしの時は「字下げ」させない（ラベルに-が入っている時も除外できる）
            int icon = getIconID(dataList);
            // For a "-" or empty label the COM_ICON key is left out entirely, so such a cell
            // carries only its label.
            cellObject.setData("COM_ICON", icon);
        }
        return cellObject;
    }

    /**
     * 状態（detail）よりアイコンID取得
     */
    @Override
    public int getIconID(List<?> dataList) {
        // Element 0 must be a non-null Integer, since unboxing null throws NullPointerException.
        int detailStatus = (Integer) dataList.get(0);

        int iconId = SJctrStatusIcon.getPathDetailStatusIconId(detailStatus);

        return iconId;
    }
}
