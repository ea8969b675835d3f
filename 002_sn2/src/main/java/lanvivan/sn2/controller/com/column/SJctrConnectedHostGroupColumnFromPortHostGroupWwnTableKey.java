/*
 * Defines a WWN-information column that tells whether a WWN is assigned to a host group, for
 * tables whose row key is a port, host group and WWN key object. It requests port WWN information
 * and gives toDispString a list of the key's WWN and that port WWN list. It shows a fixed English
 * label and a fixed filter type, which the subclass for port-WWN row keys inherits while replacing
 * the data gathering and display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;

/**
 * WWN情報 接続先ホストグループ有無テーブルカラムクラス
 * 結合キーオブジェクト(SJctrPortHostGroupWwnTableKey)からカラムを作成可能にします。
 *
 */
public class SJctrConnectedHostGroupColumnFromPortHostGroupWwnTableKey extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param colName カラム内部名称
     */
    public SJctrConnectedHostGroupColumnFromPortHostGroupWwnTableKey(final String colName) {
        super(colName);
    }

    @Override
    public int getFilterType() {
        // Fixed filter type for this column and for the subclass that inherits it.
        return 3;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getLabel()
     */
    @Override
    public String getLabel() {
        // Returns a literal rather than guidance text, so a label set through setLabel is not what
        // this getter reports.
        return "Assigned to Host Group";
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrKindModelUser#getNeedModelData(java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(final Object rowKey, final Map<Class<?>, List<?>> allModelData) {
        // Builds the list [WWN from the row key, port WWN list]; the second element is null when
        // allModelData holds no entry for the port WWN kind.
        ArrayList<Object> list = new ArrayList<Object>();
        SJctrPortHostGroupWwnTableKey ptHgInfo = (SJctrPortHostGroupWwnTableKey)rowKey;

        List<SJmoPortWwnInfo> ptwwnList = (List<SJmoPortWwnInfo>)allModelData.get(SJmoGetPortWwnInfo.class);
        list.add(ptHgInfo.getWwnInfo());
        list.add(ptwwnList);
        return list;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrKindModelUser#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortWwnInfo.class);
        return list;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(final List<?> dataList) {
        // Every row shows Yes without reading dataList.
        String strConected = "Yes";

        return strConected;
    }

}
