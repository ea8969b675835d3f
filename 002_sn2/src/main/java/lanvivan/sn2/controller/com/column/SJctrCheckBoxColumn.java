/*
 * Defines a checkbox column whose header carries one shared selection object, while each cell gets
 * its own. getHeaderInfo adds that header object and the checkbox item attribute to the parent's
 * header map. setHeaderSelect and setHeaderEnable change the same object, so a returned header map
 * sees later changes through the same reference. Cells need no model data, and in this class their
 * label is empty.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * チェックボックス付きのカラムを作成する<br>
 * ヘッダセルのチェックボックスの情報を保存するクラス<br>
 *
 */
public class SJctrCheckBoxColumn extends SJctrColumn {

    /**
     * ヘッダ情報にチェックボックスの状態を格納するときのキー文字列<br>
     *
     */
    public final static String KEY_CHECKBOX = "COM_CHECKBOX";
    /** アイテム指定 */
    public final static String KEY_ITEMATTRI = "COM_ITEMATTRI";
    /** アイテム指定の型 */
    public final static int ITEMATTRI_CHECKBOX = 8;

    /** ヘッダセルの選択状態情報 **/
    private final SJctrSelectableDataObject headerCheck = new SJctrSelectableDataObject();

    /**
     * コンストラクタ<br>
     *
     * @param key
     *            このインスタンスと対になるデータ領域のキー文字列
     *
     */
    public SJctrCheckBoxColumn(String key)
    {
        super(key);
        // The header starts with an empty label, unselected and enabled.
        headerCheck.label("");
        setHeaderSelect(false);
        setHeaderEnable(true);
    }
    @Override
    public HashMap<String, Object> getHeaderInfo( Map<String, Object> parent, Set<String> targetColumn )
    {
        HashMap<String, Object> headerInfo = super.getHeaderInfo( parent , targetColumn );
        headerInfo.put(KEY_CHECKBOX, headerCheck);
        // Stores the ITEMATTRI_CHECKBOX constant (8) under the item attribute key.
        headerInfo.put(KEY_ITEMATTRI, ITEMATTRI_CHECKBOX);
        return headerInfo;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        return new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
    }

    @Override
    public String getString(Map<String, Object> dat)
    {
        // The entry under this column's full path key must be the object made by createCellObject;
        // a missing entry throws NullPointerException on label().
        SJctrSelectableDataObject cell = (SJctrSelectableDataObject)dat.get(getMyFullPathKey());
        return cell.label();
    }

    @Override
    public Object createCellObject(List<?> dataList)
    {
        SJctrSelectableDataObject selectable = new SJctrSelectableDataObject();
        // toDispString returns an empty string here, so each new cell's label is empty unless a
        // subclass overrides it.
        String label = toDispString(dataList);
        selectable.label(label);
        return selectable;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        return "";
    }

    @Override
    public int getFilterType()
    {
        return Integer.MIN_VALUE;
    }

    /**
     * ヘッダセルの選択状態を設定する<br>
     *
     * @param flg
     *            設定したい値
     */
    public void setHeaderSelect(boolean flg)
    {
        SJctrCheckBoxDataModel.setSelect(headerCheck, flg);
    }

    /**
     * ヘッダセルの有効状態を設定する<br>
     *
     * @param flg
     *            設定したい値
     */
    public void setHeaderEnable(boolean flg)
    {
        SJctrCheckBoxDataModel.setEnable(headerCheck, flg);
    }
}
