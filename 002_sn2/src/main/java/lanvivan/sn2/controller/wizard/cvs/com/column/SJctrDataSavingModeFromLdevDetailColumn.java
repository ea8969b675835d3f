/*
 * Provides the Data Saving Mode column. It declares no model kinds and shows the CVS utility's
 * mode text for the row's SJctrLDEVDetail. The label comes from the DATA_SAVING_MODE guidance, the
 * sort type is 0 and the filter type is 3.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Data Saving Modeカラム
 */
public class SJctrDataSavingModeFromLdevDetailColumn extends SJctrColumn implements SJctrGuidIdDefinition {

    /**
     * コンストラクタ
     *
     * @param key プライマリキー
     */
    public SJctrDataSavingModeFromLdevDetailColumn(String key) {
        super(key);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn# initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    public void initGuidance(SJctrComUtility com) {
        setLabel(com.getGuidance("DATA_SAVING_MODE"));

        super.initGuidance(com);
    }

    /* (non Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAbstractColumn#getNeedModelKind()
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        // The empty list means this column adds no data kind to the table's fetch.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        return list;
    }

    // ソート
    public int getSortType() {
        return 0;
    }

    /**
     * カラム種別
     *
     * @see lanvivan.sn2.controller.com.column.SJctrAbstractColumn#getFilterType()
     */
    public int getFilterType() {
        return 3;
    }

    /**
     * @return Data Saving Modeのカラムテキスト
     */
    @Override
    public String toDispString(List<?> dataList) {
        // An empty row list leaves the question mark as the cell text.
        String strDataSavingMode = "?";

        if (0 < dataList.size()) {
            SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
            // Unlike the Data Saving column, there is no getSVOS7 check here, so every non-empty
            // row is formatted by the utility.
            strDataSavingMode = getTable().getComUtility().getCVSUtility().toDataSavingModeDisplay(ldev);

        }

        return strDataSavingMode;
    }
}
