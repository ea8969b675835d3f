/*
 * Supplies a parity group ID column for SJctrSelectByParityGroupsPGDetailData rows. toDispString
 * takes the SJmoPgDetail held by the row key and formats it through
 * SJctrLdevUtility.toArrayGroupDisplay, reached via the table's utility object, so the column must
 * be attached to a table before cells are rendered. Ordering does not use the displayed text. The
 * column returns sort type 3 and supplies an SJctrArrayGroupIndexComparator through
 * createObjectComparator. The header label is the AG_ID guidance entry.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus.SJctrSelectByParityGroupsPGDetailData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrParityGroupIDColumnFromSelectByParityGroups extends SJctrColumn {// パリティグループIDカラム（FromSelectByParityGroups）

    public SJctrParityGroupIDColumnFromSelectByParityGroups(String columnId) {
        super(columnId);
    }

    @Override
    public void initGuidance(SJctrComUtility comUtility) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility , SJctrOptionMonitorGuidance.AG_ID));
        super.initGuidance(comUtility);
    }

    @Override
    public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap){
        ArrayList<Object> needModelData = new ArrayList<Object>();
        needModelData.add((SJctrSelectByParityGroupsPGDetailData)key);
        return needModelData;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        ArrayList<Class<? extends SJmoGetKind_IF>> needModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return needModelKind;
    }

    @Override
    public String toDispString(List<?> listData) {
        SJctrSelectByParityGroupsPGDetailData pgDetailData = (SJctrSelectByParityGroupsPGDetailData)listData.get(0);
        SJmoPgDetail pgDetail = pgDetailData.getPgDetailInfo();
        // The display format comes from the shared LDEV utility rather than from this column.
        SJctrLdevUtility ldevUtil = getTable().getComUtility().getLdevUtility();
        return ldevUtil.toArrayGroupDisplay(pgDetail);
    }

    @Override
    public int getSortType() {
        return 3;
    }

    @Override
    protected Comparator<Object> createObjectComparator(){
        // Unlike the port ID columns, this comparator is returned as is, without an anonymous
        // subclass that unwraps the row key before comparing.
        return new SJctrArrayGroupIndexComparator();
    }

}
