/*
 * Shows each parity group's combined LDEV status as a cell holding both a label and an icon.
 * createCellObject stores the label under "label" and an icon code under "COM_ICON", taking both
 * from the PG's by-PG status through the LDEV utility. getString reads the label back out of the
 * stored cell and does not recompute it. The column uses filter type 3 and sort type 0.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 論理ボリュームステータスカラムを作成します。<br>
 * ステータスアイコン、ステータスを表示します。
 *
 */
public class SJctrPgLDEVStatusByPGFromPgDetailColumn extends SJctrColumn {

    /**
     * カラムを作成します。
     *
     * @param key カラムKEY
     */
    public SJctrPgLDEVStatusByPGFromPgDetailColumn(String key) {
        super(key);
        setItemInfo(1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("LDEV_STATUS"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object createCellObject(List<?> dataList) {

        // The cell is a data object rather than a plain string, so the renderer can read both the
        // label and the icon from it.
        SJctrDataObject cellObject = new SJctrDataObject();

        // 表示ラベル生成
        String label = toDispString(dataList);
        // The label is stored under the "label" key, and getString later reads that same key back.
        cellObject.setData("label", label);

        // PGの取得
        SJctrPGDetail data = (SJctrPGDetail) dataList.get(0);

        // アイコンの設定
        int icon = getTable().getComUtility().getLdevUtility().toStatusICON(data.getAllByPGStatus());
        // The icon code is derived from the same by-PG status as the label, so the icon and the
        // text always describe one status.
        cellObject.setData("COM_ICON", icon);

        return cellObject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getString(Map<String, Object> dat) {

        // The cell is looked up under this column's full path key and cast to a data object; if
        // the cell was not built by createCellObject, the cast or the lookup fails.
        SJctrDataObject cell = (SJctrDataObject) dat.get(getMyFullPathKey());
        String label = (String) cell.getData("label");
        return label;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {

        // The row object at index 0 must be the wizard's PG detail type, the same one
        // createCellObject casts to.
        SJctrPGDetail data = (SJctrPGDetail) dataList.get(0);
        // 表示文字列生成
        return getTable().getComUtility().getLdevUtility().toStatusDisplay(data.getAllByPGStatus());

    }
}
