/*
 * Builds icon cells: each cell is a data object holding the column's display text under "label"
 * and a subclass-chosen icon ID under "COM_ICON", and getString reads the label back. setColumn
 * must be called first, since both methods go through getColumn.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * アイコンを表示するセルを生成する<br>
 * 
 *
 */
public abstract class SJctrColumnCellObjectForIcon extends
        SJctrColumnCellObject {

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.column.SJctrColumnCellObject#createCellObject
     * (java.util.List)
     */
    @Override
    public Object createCellObject(List<?> dataList) {
        SJctrColumn col = getColumn();

        // -- データオブジェクトの生成
        SJctrDataObject cellObject = new SJctrDataObject();

        // -- 「label」に文字列を設定
        String label = col.toDispString(dataList);
        cellObject.setData("label", label);

        // -- 「COM_ICON」に数値を設定(アイコン種別IDとして使用)
        int icon = getIconID(dataList);
        // The icon ID is stored as an int; getIconID receives the same data list that was used for
        // the label.
        cellObject.setData("COM_ICON", icon);
        return cellObject;
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.column.SJctrColumnCellObject#getString(java
     * .util.Map)
     */
    @Override
    public String getString(Map<String, Object> dat) {
        String label;
        SJctrColumn col = getColumn();
        // Expects the object that createCellObject built, stored under the column's full path key.
        SJctrDataObject cell = (SJctrDataObject) dat.get(col.getMyFullPathKey());

        label = (String) cell.getData("label");

        return label;
    }

    /**
     * アイコン種別IDをアイコンのキーとしてセルに設定するアイコンの種類を取得する<br>
     * 
     * @param dataList
     *            必要とするデータ
     * @return アイコン種別ID
     */
    public abstract int getIconID(List<?> dataList);
}
