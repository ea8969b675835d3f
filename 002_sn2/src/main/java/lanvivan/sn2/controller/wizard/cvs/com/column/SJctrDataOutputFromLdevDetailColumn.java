/*
 * Provides the Data Output column of the LDEV information table. It requests LDEV detail data and
 * displays the Data Output string from the row's SJctrLDEVDetail unchanged. Filtering uses filter
 * type 3.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * LDEV情報テーブルの"Data Output"カラム
 */
public class SJctrDataOutputFromLdevDetailColumn
        extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key プライマリキー
     */
    public SJctrDataOutputFromLdevDetailColumn(String key) {
        super(key);
    }

    /**
     * カラム種別
     *
     * @return フィルタ種別
     */
    public int getFilterType() {
        // Returns a fixed filter kind of 3, which the base column uses to choose how this column
        // is filtered.
        return 3;
    }

    public void initGuidance(SJctrComUtility com) {
        setLabel(com.getGuidance("CVS", "DATAOUT"));

        super.initGuidance(com);
    }

    /*
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    public String toDispString(List<?> dataList){
        // Takes the first element of the row data as an SJctrLDEVDetail without a size check, so
        // an empty list throws. The returned string is passed on unformatted, and a null value
        // stays null.
        SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
        return ldev.getDataOutput();
    }
}
