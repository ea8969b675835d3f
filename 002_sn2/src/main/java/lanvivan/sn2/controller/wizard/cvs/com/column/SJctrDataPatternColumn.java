/*
 * Provides the Data Pattern column. The label comes from the CVS/DATAPTN guidance, and it requests
 * LDEV detail data. Each row is shown as the data pattern string of the first row object, which
 * must be an SJctrDataPattern rather than an LDEV detail.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrDataPattern;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * Data Patternカラム
 */
public class SJctrDataPatternColumn extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key プライマリキー
     */
    public SJctrDataPatternColumn(String key) {
        super(key);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    public void initGuidance(SJctrComUtility com) {
        setLabel( com.getGuidance("CVS", "DATAPTN") );
        super.initGuidance( com );
    }

    /* (non Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAbstractColumn#getNeedModelKind()
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    // ソート
    public int getSortType() {
        // Sort type 0 here, unlike the Integer type 1 used by numeric columns.
        return 0;
    }

    public String toDispString(List<?> dataList){
        // There is no emptiness check. An empty list throws IndexOutOfBoundsException, and a first
        // element of another type throws ClassCastException.
        SJctrDataPattern ldevDetail = (SJctrDataPattern) dataList.get(0);

        return ldevDetail.getDataPattern();
    }
}
