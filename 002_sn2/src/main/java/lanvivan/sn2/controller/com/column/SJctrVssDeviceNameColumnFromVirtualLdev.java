/*
 * Shows a device name column in the virtual storage system device list from virtual LDEV data.
 * getNeedModelData delegates the row lookup to SJctrRsgUtility.getTargetVssLdevList. toDispString
 * formats the first returned virtual LDEV with both the Rsg and the LDEV utility, and returns "?"
 * for a null or empty list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * <pre>
 * VIRTUAL STORAGE SYSTEM画面のControlコンポーネントの装置リストテーブルのDeviceNameカラムです。
 * </pre>
 *
 */
public class SJctrVssDeviceNameColumnFromVirtualLdev extends SJctrColumn {

    /**
     * コンストラクタ
     */
    public SJctrVssDeviceNameColumnFromVirtualLdev(String key){
        super(key);
        // This class sets its parts id in the constructor and sets no label of its own.
        setPartsId("DEVICE_NAME");
    }

    /**
     * 検索種別取得メソッド
     * @return 検索種別番号
     */
    public int getFilterType() {
        return 1;
    }

    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // The returned list is what toDispString receives, and only its first element is read.
        return SJctrRsgUtility.getTargetVssLdevList(index, basicData);
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list;
        list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetHUVMVirtualLdev.class);

        return list;
    }

    @Override
    public int getSortType() {
        return 0;
    }
    /**
     * 表示用の文字列を取得し、返します。<br>
     * 表示用リストを引数として受け取ります。<br>
     *
     * @return 表示用文字列
     */
    @Override
    public String toDispString(List<?> dataList){
        // Kept as the result when no virtual LDEV was found for the row.
        String rtn = "?";

        if(dataList != null && dataList.size() > 0){
            SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev) dataList.get(0);
            // Both utilities come from the table's common utility, so the column must be attached
            // to a table before display.
            rtn = getTable().getComUtility().getRsgUtility().toDispStringVssDeviceName(wkLdev, getTable().getComUtility().getLdevUtility());
        }
        return rtn;
    }
}
