/*
 * Provides the CLPR column of the LDEV information table. It asks only for LDEV detail data and
 * shows each row as the CLPR number, converted by SJctrCVSUtility.s_iCLPR, joined to the CLPR name
 * with a colon. It sorts numerically on the raw CLPR number through getNumber.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * LDEV情報テーブルの"CLPR"カラム
 */
public class SJctrCLPRFromLDEVDetailColumn
extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key プライマリキー
     */
    public SJctrCLPRFromLDEVDetailColumn(String key) {
        super(key);
    }

    public void initGuidance(SJctrComUtility com) {
        // The label is set before the superclass initialisation runs, so that step sees the CLPR
        // guidance text.
        setLabel(com.getGuidance("CLPR"));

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

    /**
     * @return ソート種別：Integer
     */
    @Override
    public int getSortType() {
        // Sort type 1 is documented as Integer. It selects the numeric key from getNumber instead
        // of the display string, so rows order by CLPR number rather than by text.
        return 1;
    }

    /**
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    public String toDispString(List<?> dataList){
        // Reads only the first element, which must be an SJctrLDEVDetail. An empty list throws
        // IndexOutOfBoundsException.
        SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
        // "CLPR番号:CLPR名"の形式で返す
        String label = SJctrCVSUtility.s_iCLPR(data.getSCLPR()) + ":" + data.getCLPRName();
        return label;
    }

    /**
     * ソートに使用する数値キーを返す
     *
     * @param dat 行データ
     * @return CLPR#
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJctrLDEVDetail data = (SJctrLDEVDetail) getPrimaryKeyObject(dat);
        // The CLPR number is widened to long for the sort key. The row's primary-key object must
        // be an SJctrLDEVDetail, or the cast fails.
        return data.getSCLPR();
	}
}
