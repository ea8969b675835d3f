/*
 * Table column that shows a resource-lock table row as text by handing the row's virtual DKC info
 * to toDispStringVssModelSerialNo of the table's utility, with parts id GUID_VSS_MODEL_SN.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;

public class SJctrVssModelSNoLdevColumnFromResourceLockTableKey extends SJctrColumn {

    public static final String GUID_VSS_MODEL_SN = "V_STORAGE_SYSTEM";

    public SJctrVssModelSNoLdevColumnFromResourceLockTableKey(String key) {
        super(key);

        setPartsId(GUID_VSS_MODEL_SN);
    }

    /**
     * Returns a new empty list on each call.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * Only the first element is read: an empty list throws IndexOutOfBoundsException, and any
     * element that is not an SJctrResourceLockTableKey throws ClassCastException.
     */
    @Override
    public String toDispString(List<?> datalist) {
        //SJctrResourceLockTableKey型への強制型変換
        SJctrResourceLockTableKey tabledata = (SJctrResourceLockTableKey) datalist.get(0);

        //テーブルデータからモデル情報を取得
        SJmoHUVMVirtualDkc vDkcInfo = tabledata.getVdkcInfo();
        //仮想DKCシリアル番号の取得
        return getTable().getComUtility().getRsgUtility().toDispStringVssModelSerialNo(vDkcInfo);
    }
}
