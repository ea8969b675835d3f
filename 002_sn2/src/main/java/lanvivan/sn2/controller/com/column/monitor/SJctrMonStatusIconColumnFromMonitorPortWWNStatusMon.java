/*
 * Extends the port WWN status column so that each cell is an SJctrDataObject holding both the
 * status text and an icon number. createCellObject stores the text under "label" and the icon
 * under "COM_ICON". getString reads the label back from the cell kept under this column's full
 * path key, so text use sees the plain status instead of the data object.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNStatusMonInfo;

public class SJctrMonStatusIconColumnFromMonitorPortWWNStatusMon extends SJctrMonStatusColumnFromMonitorPortWWNStatusMon {// ステータス用アイコンカラム（ポートＷＷＮ）

    public SJctrMonStatusIconColumnFromMonitorPortWWNStatusMon(String columnId) {
        super(columnId);
        setItemInfo(1);
    }

    @Override
    public Object createCellObject(List<?> listData) {
        SJctrDataObject cellObject = new SJctrDataObject();
        //セルのラベル文字列を設定
        String label = toDispString(listData);
        cellObject.setData("label", label);
        //アイコンを設定
        SJctrMonitorPortWWNStatusMonInfo monPortWwnInfo = (SJctrMonitorPortWWNStatusMonInfo)listData.get(0);
        // Starts from the icon for a status value of 0 and switches to the other icon for any
        // non-zero value, for example 2 or -1.
        int icon = 12289;
        //0でなければNG
        if (0 != monPortWwnInfo.getStrStatusValue()) {
            icon = 12291;
        }
        cellObject.setData("COM_ICON", icon);

        return cellObject;
    }

    @Override
    public String getString(Map<String, Object> dat){
        // The stored cell must be the SJctrDataObject built by createCellObject, or this cast
        // fails.
        SJctrDataObject cell = (SJctrDataObject) dat.get(getMyFullPathKey());
        String label = (String)cell.getData("label");
        return label;
    }

    @Override
    public int getFilterType() {
        return 3;
    }
}
