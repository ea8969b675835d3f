/*
 * Provides the Data Saving column. It declares no model kinds of its own, so it works only with
 * SJctrLDEVDetail rows supplied to it. The display text depends on whether the LDEV reports
 * getSVOS7: if so, the CVS utility formats it with the bDisplay flag fixed at construction; if
 * not, the text is a dash. An empty row list shows a question mark.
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
 * Data Savingカラム
 */
public class SJctrDataSavingFromLdevDetailColumn extends SJctrColumn implements SJctrGuidIdDefinition {
    /** SJctrCVSUtility#toDataSavingDisplay()に渡す連結表示のON/OFF */
    private boolean bDisplay = false;

    /**
     * コンストラクタ
     *
     * @param key プライマリキー
     * @param bDisplay True=連結表示する
     */
    public SJctrDataSavingFromLdevDetailColumn(String key, boolean bDisplay) {
        super(key);
        // The flag is fixed for the life of the column and passed on each time toDispString
        // formats a row.
        this.bDisplay = bDisplay;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn# initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    public void initGuidance(SJctrComUtility com) {
        setLabel(com.getGuidance("DATA_SAVING"));

        super.initGuidance(com);
    }

    /* (non Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAbstractColumn#getNeedModelKind()
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        // The list is empty, so this column triggers no model fetch of its own.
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
     * @return Data Savingのカラムテキスト
     */
    @Override
    public String toDispString(List<?> dataList) {
        // The question mark is kept only when the row list is empty.
        String strDataSaving = "?";

        if (0 < dataList.size()) {
            SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
            // When getSVOS7 is false the utility is never called, and the row always shows a dash.
            if (ldev.getSVOS7()) {
                strDataSaving = getTable().getComUtility().getCVSUtility().toDataSavingDisplay(ldev, bDisplay);
            } else {
                // DataSaving機能の世代でない場合表示しない
                strDataSaving = "-";
            }
        }

        return strDataSaving;
    }
}
