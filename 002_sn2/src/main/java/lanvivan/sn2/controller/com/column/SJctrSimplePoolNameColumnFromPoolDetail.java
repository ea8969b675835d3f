/*
 * Supplies the pool name column for the pool list. getNeedModelData finds the pool name entry
 * matching a pool detail row key, and toDispString shows that entry's name. Whenever the lookup
 * fails, an empty list passes between them and toDispString shows "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * プール一覧のプール名表示列
 *
 */
public class SJctrSimplePoolNameColumnFromPoolDetail extends SJctrColumn {
    public SJctrSimplePoolNameColumnFromPoolDetail(String key) {
        super(key);
        setPartsId("PL_NAME");
    }

    
    /**
     * プール一覧のプール名表示列を構成するのに必要なSNのモデルデータの種別を取得する。
     * @return 必要なモデルデータの種別の一覧
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();
        // Pool detail is requested along with the name info, but getNeedModelData itself reads
        // only the name info list from modelData.
        alList.add(SJmoGetPoolDetail.class);
        alList.add(SJmoGetPoolNameInfo.class);
        return alList;
    }
    
    /**
     * プール一覧のプール名表示列を構成するのに必要なモデルデータを格納したListを取得する。
     * 引数のindexはSJmoPoolDetailで適切でない場合にはエラーログがでる。
     * @param index 行Index。ここではプールの種別とプールＩＤをもつSJmoPoolDetailクラスとする
     * @param modelData モデルデータのMap
     * @return 該当プールのプール名情報を保持したListを返す。（List<SJmoPoolNameInfo>）
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<SJmoPoolNameInfo> retList = new ArrayList<>();
        if(null != index && null != modelData
                && index instanceof SJmoPoolDetail) {
            SJmoPoolDetail idxPoolDetail = (SJmoPoolDetail)index;
            
            //プール名情報一覧からIndexのプールＩＤ,Poolkindと合致するデータを検索する
            List poolNameInfList = modelData.get(SJmoGetPoolNameInfo.class);
            if (null == poolNameInfList || poolNameInfList.isEmpty()) {
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                    "poolNameInfList is null or size 0");
                // Returns an empty list early instead of searching a missing list, which would
                // make binarySearch fail.
                return retList;
            }
            // The name info list must be sorted in the order its entries use when compared with a
            // pool detail. A negative index means no entry was found, and an empty list is
            // returned.
            int iPoolNameInfIdx = Collections.binarySearch(poolNameInfList, idxPoolDetail);
            if (0 <= iPoolNameInfIdx) {
                SJmoPoolNameInfo poolNameInf = (SJmoPoolNameInfo)poolNameInfList.get(iPoolNameInfIdx);
                retList.add(poolNameInf);
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                    "SJmoPoolNameInfo is not found");
            }
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                "Parameter is null or Class Error");
        }
        return retList;
    }


    
    /**
     * プール一覧のプール名表示列をテーブル上に表示する文字列を取得する。
     * @param dataList プール一覧のプール名表示列を表する SJmoPoolNameInfo クラス を
     *        第一要素に持つ List とする。
     * @return プール名を返す。取得できなかった場合には「?」を返す。
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Starts as "?" so that every failure path, including an empty list from getNeedModelData,
        // shows "?" after logging.
        String strRtn = "?";
        if (null == dataList || dataList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                "dataList is null or size 0");
        } else {
            Object obj = dataList.get(0);
            if (null != obj && obj instanceof SJmoPoolNameInfo) {
                SJmoPoolNameInfo poolNameInf = (SJmoPoolNameInfo)obj;
                // Only the first element is read; any further elements are ignored.
                strRtn = poolNameInf.getStrName();
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                        "obj is null or class error");
            }
        }
        return strRtn;
    }
 
}
