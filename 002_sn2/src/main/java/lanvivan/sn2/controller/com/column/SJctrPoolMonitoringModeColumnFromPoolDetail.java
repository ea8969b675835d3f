/*
 * Table column that shows a pool's monitoring mode: it labels itself with the MONITOR_MODE
 * guidance text, asks the model for pool detail data, and formats the first element of the row
 * data through the pool utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolMonitoringModeColumnFromPoolDetail extends SJctrColumn {

    public SJctrPoolMonitoringModeColumnFromPoolDetail(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        this.setLabel(util.getGuidance("MONITOR_MODE"));
    }

    /*
     *  Modelから取得する情報の指定
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Builds a new list on each call, which lets subclasses append their own kinds to the
        // returned list.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList =
                new ArrayList<Class<? extends SJmoGetKind_IF>>();

        alList.add(SJmoGetPoolDetail.class);
        return alList;
    }

    /**
     * Tableで項目の表示値を計算するところ
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Nothing is checked here, so dataList must be non-empty and its first element must be a
        // SJmoPoolDetail.
        SJmoPoolDetail poolDtl = (SJmoPoolDetail) dataList.get(0);
        SJctrPoolUtility poolUtil = getTable().getComUtility().getPoolUtility();
        return poolUtil.toMonModeDisplay(poolDtl);
    }

    @Override
    public int getFilterType() {
        return 3;
    }
}
