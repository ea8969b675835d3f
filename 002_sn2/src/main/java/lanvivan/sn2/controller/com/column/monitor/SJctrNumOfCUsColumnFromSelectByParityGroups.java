/*
 * Supplies a column that counts the CU entries of each parity group row, where the row key is an
 * SJctrSelectByParityGroupsPGDetailData. Both toDispString and getNumber use the size of
 * getCusInfo, so the text shown and the value returned for sorting match. toDispString gets the
 * key from the one-element list built by getNeedModelData, and getNumber gets it from the row
 * map's primary key object. No model kinds are requested, and the label is the NUM_OF_CU guidance
 * entry.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus.SJctrSelectByParityGroupsPGDetailData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNumOfCUsColumnFromSelectByParityGroups extends SJctrColumn {// ＣＵ数カラム（FromSelectByParityGroups）

    public SJctrNumOfCUsColumnFromSelectByParityGroups(String columnId) {
        super(columnId);
    }

    @Override
    public void initGuidance(SJctrComUtility comUtility) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility , SJctrOptionMonitorGuidance.NUM_OF_CU));
        super.initGuidance(comUtility);
    }

    @Override
    public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap){
        ArrayList<Object> needModelData = new ArrayList<Object>();
        // The parity group row key is passed on unchanged as the single data element read by
        // toDispString.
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
        // A group with an empty CU list shows "0"; a null list would throw a NullPointerException
        // at the size call.
        SJctrSelectByParityGroupsPGDetailData pgDetail = (SJctrSelectByParityGroupsPGDetailData)listData.get(0);
        //このカラムはCU数を表す
        return Integer.toString(pgDetail.getCusInfo().size());
    }
    @Override
    public int getSortType() {
        return 1;
    }
    @Override
    public long getNumber(Map<String, Object> dat) {
        SJctrSelectByParityGroupsPGDetailData tblData = (SJctrSelectByParityGroupsPGDetailData) getPrimaryKeyObject(dat);
        // -1 stands for a row with no primary key object and stays distinct from a real count of
        // 0.
        long number = -1;
        if(tblData != null){
            number = tblData.getCusInfo().size();
        }
        return number;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

}
