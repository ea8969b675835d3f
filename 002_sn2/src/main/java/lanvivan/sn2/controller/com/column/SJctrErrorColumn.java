/*
 * Shows the error code of each row. The data comes from a list and comparator supplied through
 * initialize instead of from model kinds. getNeedModelData binary-searches that list for the row
 * index and returns a one-element list holding the match or null. toDispString then formats that
 * element through the common utility. initialize must be called before rows are resolved, because
 * errDataList starts null.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrErrorColumn extends SJctrColumn {
    
    /**
     * errDataList.
     */
    List<SJctrErrorColumnData> errDataList;
    
    /**
     * comparator.
     */
    Comparator comparator = null;
    
    public SJctrErrorColumn(String aKey) {
        super(aKey);
        setItemInfo(4);
    }
    /**
     * 初期化メソッド.
     */
    @Override
    public void initGuidance(SJctrComUtility aComUtility) {
        super.initGuidance(aComUtility);
        setLabel(aComUtility.getGuidance("ERROR_CODE"));
    }

    /**
     * 初期化メソッド.
     * @param list エラー列データリスト
     * @param comp ソートで使用するコンパレータ
     */
    public void initialize(List<SJctrErrorColumnData> list, Comparator comp) {
        // The list is kept by reference, not copied, and must stay sorted by comp for the binary
        // search to find rows.
        errDataList = list;
        comparator = comp;
    }
    

    /**
     * 必要なモデル種別の一覧を取得.
     * @return 空のリスト
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
    
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {

        List<Object> dataList = new ArrayList<Object>();
        SJctrErrorColumnData errData = null;

        // With a null comparator, Collections.binarySearch falls back to natural ordering, so the
        // elements must then be Comparable against the index.
        int searchIndex = Collections.binarySearch(errDataList, index,comparator);
        
        if (searchIndex >= 0) {
        	errData =(SJctrErrorColumnData) errDataList.get(searchIndex);
        }
        
        // A row with no matching error entry gets a null element, so the list still has one entry.
        dataList.add(errData);

        return dataList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // The element may be null for a row without an error entry. It is handed to
        // toErrorCodeDisplay unchanged.
        SJctrErrorColumnData errData = (SJctrErrorColumnData) dataList.get(0);
        SJctrComUtility util = getTable().getComUtility();
        return util.toErrorCodeDisplay(errData);
    }

}
