/*
 * Column that shows the fixed text "Auto" as the MP Blade ID in every row, whatever data list it
 * is given; it requests no model kinds.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/** 外部カラム
 * MP Blade ID	新しいＬＵＮを増設する場合のテーブルを表示する際、
 * 外部割り付け時の「MP Blade ID」の値を表示する。
 * 自動割り付け（Auto）を表示する。
 */
public class SJctrMPBladeIDColumn extends SJctrColumn {

    public SJctrMPBladeIDColumn(String key) {
        super(key);
        setPartsId("MP_BLADE_ID");
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list
            = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    public String toDispString(List<?> dataList) {

        return "Auto";
    }
}
