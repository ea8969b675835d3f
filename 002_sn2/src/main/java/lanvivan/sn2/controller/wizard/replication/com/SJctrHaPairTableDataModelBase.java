/*
 * Abstract table data model for GAD pair rows (SJmoHAPairVolInfo) that a caller supplies through
 * setBasicDataList instead of fetching them. Its filter, range and capacity hooks return an empty
 * filter and a null range, and do nothing for capacity units. getBasicDataList first sets the
 * capacity unit through SJctrHaUtility, then returns the held list for any requested kind.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * GAD Pairテーブルデータ処理用の基底クラス。
 */
abstract public class SJctrHaPairTableDataModelBase extends SJctrTableDataModel{
 
    /**
     * GAD Pair情報のリスト<br>
     * GAD Pair情報をコレクションで保持する。
     */
    protected List<SJmoHAPairVolInfo> basicDataList = new ArrayList<>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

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
     * 容量単位を設定し、取得済みの情報（SJmoHAPairVolInfo）を返す。
     * @param kindClass 情報取得クラスのClass
     * @return 保持しているGAD Pair情報のリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> kindClass) {
        // makeCapacityUnitInfo in this class does nothing, so this call, made on every read before
        // the list is returned, is the only place here where the capacity unit gets set.
        SJctrHaUtility.setCapacityUnit(this);
        return this.basicDataList;
    }

    /**
     * 取得済みの情報（SJmoHAPairVolInfo）をセットする。
     * @param aList 設定情報（SJmoHAPairVolInfo）をコレクションで指定
     */
    public void setBasicDataList(List<SJmoHAPairVolInfo> aList){
        // Only the reference is stored, and a null list would be handed back as is by
        // getBasicDataList.
        this.basicDataList = aList;
    }
}
