/*
 * Shows, for each tiering policy row, how many VVOLs use it. getNeedModelData takes the row's
 * policy id and looks up the count in a map held as the first element of basic data under
 * SJctrGetVVolNumMap. toDispString turns the count into a decimal string and records that string
 * against the count. getNumber then reads the string back through the same map, so toDispString
 * must run on a row before that row can sort by number.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * カラム情報クラス(Tier PolicyごとのVVOL数)。
 *
 */
public class SJctrTieringPolicyVVolNumColumnFromPoolTieringPolicy extends SJctrColumn {
    /**
     * Maps each display string to its count; it is created on the first toDispString call and
     * grows with every formatted row.
     */
    private Map<String, Integer> vvolNumDispMap = null;

    /**
     * コンストラクタ。
     */
    public SJctrTieringPolicyVVolNumColumnFromPoolTieringPolicy(String columnIdentifier) {
        super (columnIdentifier);
        setPartsId ("NUMBER_OF_VVOLS");
    }

    /**
     * @see SJctrColumn
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList;
        alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJmoGetPoolTieringPolicy.class);
        return alList;
    }

    /**
     * @see SJctrColumn
     */
    public int getSortType() { return 1;}

    /**
     * @see SJctrColumn
     */
    public int getFilterType() { return 0;}

    /**
     * @see SJctrColumn
     */
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        List<Object> list = new ArrayList<Object>();

         // If no map was loaded, or its list is empty, the returned list stays empty and the cell
         // later shows "?".
         List<?> vvolNumMapList = basicData.get(SJctrEditTieringPoliciesSubWizard.SJctrGetVVolNumMap.class);

         // Listの先頭要素に PolicyId→VVOL数 のMapが格納されている
         if ( vvolNumMapList != null && !vvolNumMapList.isEmpty() ) {
        	 @SuppressWarnings ("unchecked")
        	 Map<Short, Integer> vvolNumMap = (Map<Short, Integer>) vvolNumMapList.get(0);

	         SJmoPoolTieringPolicy policyInfo = (SJmoPoolTieringPolicy)index;
	         // The short is boxed to Short for the lookup, which matches the map's Short keys; a
	         // policy missing from the map gives an empty list.
	         short policyId = policyInfo.getPolicyId();
	         // VVOL数取得

	         Integer vvolNum = vvolNumMap.get(policyId);
	         if ( vvolNum != null ) {
		         list.add(vvolNum);
	         }
        }

        return list;
    }

    /**
     * @see SJctrColumn
     */
    public String toDispString(List<?> dataList) {
        // Default text for rows whose count could not be found.
        String strRet = "?";

        if (vvolNumDispMap == null) {
            // The table's row count is used only as the map's initial capacity.
            vvolNumDispMap = new HashMap<String, Integer>(getTable().getRowCount());
        }

        if (dataList != null && !dataList.isEmpty()) {
        	// The element is the Integer put in by getNeedModelData, so the cast unboxes it.
        	int vvolNum = (int) dataList.get(0);

            // 数値文字列として編集
            strRet = SJctrComUtility.toDecString(vvolNum);
            // One count always yields the same string, so the reverse entry is stable even when
            // several rows share a count.
            vvolNumDispMap.put(strRet, vvolNum);
        }
        return strRet;
    }

    /**
     * @see SJctrColumn
     */
    public long getNumber(Map<String, Object> dat) {
        // Rows with no recorded count, such as "?" cells, get -2.
        long ret = -2;
        String strNum = getString(dat);
        if (strNum != null) {
            Integer number = vvolNumDispMap.get(strNum);

            if (number != null) {
                ret = number.intValue();
            }
        }
        return ret;
    }

}
