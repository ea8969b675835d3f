package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * This column displays the contents of tiering policies list column.
 * 
 */
public class SJctrTieringPolicyNameColumnFromPoolTieringPolicy extends SJctrColumn {
    
     /**
     * Constructor of this class.
     *
     * @param key the column key.
     */
    public SJctrTieringPolicyNameColumnFromPoolTieringPolicy(String key) {
        super(key);
        // The parts id ties this column to the policy name entry of the tiering policy table.
        setPartsId("TIERPOLICY");
    }
    
    /**
     * This is used to acquire the required model.
     *
     * @return the list of the required model.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();
        
        alList.add(SJmoGetPoolTieringPolicy.class);
        
        return alList;
    }

    /**
     * This is used to determine the display-character-string from the model data.
     *
     * @param dataList the list of the model data.
     * @return the display-character-string.
     */
    @Override
    public String toDispString(List<?> dataList) {
        
        // "?" is shown when there is no data or the first element is not a tiering policy.
        String strRet = "?";

        if (dataList != null && !dataList.isEmpty()) {
            
            Object basicData = dataList.get(0);
            
            if (basicData instanceof SJmoPoolTieringPolicy) {

                SJmoPoolTieringPolicy tieringPolicyInfo = (SJmoPoolTieringPolicy) basicData;

                // The name is shown as stored, with no "-" substitution for system-defined
                // policies.
                strRet = tieringPolicyInfo.getStrPolicyName();
            }
        }

        return strRet;
    }
}
