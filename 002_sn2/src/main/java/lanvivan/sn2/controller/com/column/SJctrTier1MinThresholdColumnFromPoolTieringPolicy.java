package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * This column displays the contents of tiering policies list column.
 * 
 */
public class SJctrTier1MinThresholdColumnFromPoolTieringPolicy extends SJctrColumn {
    
     /**
     * Constructor of this class.
     *
     * @param key the column key.
     */
    public SJctrTier1MinThresholdColumnFromPoolTieringPolicy(String key) {
        
        super(key);
        // The parts id ties this column to the tier 1 minimum entry of the tiering policy table.
        setPartsId("TIER1_MIN_PAR");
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
     * This is used to set the kind for sort.
     *
     * <ul>
     * <li>0 : String compare</li>
     * <li>1 : Compare number</li>
     * </ul>
     * @return sort kind.
     */
    @Override
    public int getSortType() {
        
        return 1;
    }
    
    /**
     * This is used to set the kind for filter kind.
     * <ul>
     * <li>0 : String compare</li>
     * <li>1 : Compare number</li>
     * </ul>
     * @return filter kind.
     */
    @Override
    public int getFilterType() {
        
        return 0;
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

                // System-defined policies show "-" instead of a number, and sort by HAIFUN_NUM so
                // they group together.
                if (SJctrPoolUtility.isSystemDefinedPolicy(tieringPolicyInfo)) {
                    
                    strRet = "-";
                } else {
                    
                    strRet = SJctrComUtility.toDecString(tieringPolicyInfo.getST1Min());
                }
            }
        }

        return strRet;
    }
    
    /**
     * This is used to acquire the number data for sort.
     *
     * @param dat the data store key.
     * @return the tier 1 minimum value for sorting.
     */
    @Override
    public long getNumber(Map<String, Object> dat) {
        
        // Casts without a check; every row's primary key must be an SJmoPoolTieringPolicy.
        SJmoPoolTieringPolicy tblData = (SJmoPoolTieringPolicy) getPrimaryKeyObject(dat);
        
        // -2 is the sort value when the row has no policy object, kept apart from the value used
        // for system-defined policies.
        long number = -2;
        
        if (tblData != null) {
            
            if (SJctrPoolUtility.isSystemDefinedPolicy(tblData)) {
                
                number = SJctrPoolUtility.HAIFUN_NUM;
            } else {
                number = tblData.getST1Min();
            }
        }
        
        return number;
    }
}
