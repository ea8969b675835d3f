/*
 * Abstract table data model that serves Consistency Group rows (SJctrHaCtgInfo) supplied by a
 * caller rather than fetching them. A caller fills the list with setBasicDataList, and
 * getBasicDataList hands it back. The parent's filter, range and capacity-unit hooks return an
 * empty filter and a null range, and do nothing for capacity units.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 詳細な情報が無いConsistencyGroupデータ処理用の基底クラス。
 */
abstract public class SJctrHaCtgTableDataModelBase extends SJctrTableDataModel{
 
    /**
     * ConsistencyGroup情報のリスト<br>
     * ConsistencyGroup情報をコレクションで保持する。
     */
    protected List<SJctrHaCtgInfo> basicDataList = new ArrayList<>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

        // A fresh empty list is returned on each call, so no search terms are attached.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }
    
    @Override
    protected void makeCapacityUnitInfo() {
        // 何もしない
    }

    /**
     * 取得済みの情報（SJctrHaCtgInfo）を返す。
     * @param kindClass 情報取得クラスのClass
     * @return 保持しているConsistencyGroup情報のリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> kindClass) {
        // The kindClass argument is ignored. The very list instance last passed to
        // setBasicDataList is returned, so later changes the caller makes to that list show
        // through here.
        return this.basicDataList;
    }

    /**
     * 取得済みの情報（SJctrHaCtgInfo）をセットする。
     * @param aList 設定情報（SJctrHaCtgInfo）をコレクションで指定
     */
    public void setBasicDataList(List<SJctrHaCtgInfo> aList){
        this.basicDataList = aList;
    }
}
