/*
 * Shows the data saving status of an LDEV row as text. getNeedModelKind requests LDEV detail and
 * DP volume status data. getNeedModelData has the pool utility compute the status string from the
 * row's LDEV detail and the status list and returns it as the only element. toDispString passes
 * that element through, or shows "?" for an empty list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**************************************************
* データ削減状態（共通化）クラス
*/
public class SJctrDPVolSavingStatusColumnFromLdevDetail extends SJctrColumn
{
    /*
     * コンストラクタ
     */
    public SJctrDPVolSavingStatusColumnFromLdevDetail(String key){
        super(key);
        setPartsId("DATA_SAVING_STATUS");
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
        retList.add(SJctrPoolUtility.KEY_CLASS_DPVOL_STATUS);

        return retList;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // The row object must be an SJmoLdevDetail; any other type makes this cast throw
        // ClassCastException.
        SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
        List<SJmoThinProvisioningVolumesStatus> dpStatusInfoList = (List<SJmoThinProvisioningVolumesStatus>)basicData.get(SJctrPoolUtility.KEY_CLASS_DPVOL_STATUS);
        List<Object> retList = new ArrayList<Object>();
        
        // データ削減状態の情報取得
        SJctrPoolUtility poolUtil = getTable().getComUtility().getPoolUtility();
        
        // The status text is computed here, once per row, so toDispString only has to return it
        // unchanged.
        String strSavingStatus = poolUtil.getSavingStatus(ldevDtl, dpStatusInfoList);
        retList.add(strSavingStatus);

        return retList;
    }

    @Override
    public String toDispString(List<?> dataList){
        // Guards only against an empty list; a null list is not checked and would throw.
        if ( dataList.isEmpty() )
            return "?";

        String strSavingStatus = (String) dataList.get(0);
        return strSavingStatus;
    }

}
