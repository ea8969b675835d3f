/*
 * Abstract base for iSCSI target name columns in the replication package. It asks for port iSCSI
 * target info and port detail models and guards the inherited display: a null or empty list gives
 * "-", an SJmoIscsiTargetInfo first element gets the parent's text, and any other first element
 * gives "?".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public abstract class SJctrIscsiTargetNameColumn extends SJctrIscsiTargetNameColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ。<br>
     * 
     * @param key
     *            項目に対応するDB名
     */
    public SJctrIscsiTargetNameColumn(String key) {
        super(key);

    }

    /*
     * ImplementedColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Both kinds are added to a new list on each call, target info first and port detail
        // second.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortIscsiTargetInfo.class);
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    /*
     * ImplementedColumn#toDispString(List)
     */
    @Override
    public String toDispString(List<?> dataList) {

        // "?" survives only when the list has a first element that is not an SJmoIscsiTargetInfo;
        // this includes a null first element, since instanceof is false for null.
        String ret = "?";

        if (dataList == null || dataList.isEmpty()) {
            ret = "-";
        } else {
            Object rowData = dataList.get(0);
            if (rowData instanceof SJmoIscsiTargetInfo) {
                ret = super.toDispString(dataList);
            }
        }
        return ret;
    }

}
