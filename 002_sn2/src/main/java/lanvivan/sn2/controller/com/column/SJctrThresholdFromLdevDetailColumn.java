package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * This Column displays the threshold of the HDP relation that matches SJmoLdevDetail.
 * <p>
 */
public class SJctrThresholdFromLdevDetailColumn extends SJctrColumn {
    /**
     * The model data.
     */
    private Map<Class<?>, List<?>> m_ModelData;
    
    /**
     * Constructs the SJctrThresholdFromLdevDetailColumn.
     *
     * @param key the column key.
     */
    public SJctrThresholdFromLdevDetailColumn(String key) {
        super(key);
    }
    
    /**
     * The label is set from the key of guidance label table.
     * <p>
     * @param util the wizard common utility.
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        
        super.initGuidance(util);
        
        setLabel(util.getGuidance("THRESHOLD_PERCENT"));
    }    

    /**
     * This is used to acquire the required model KIND.
     * <p>
     * @return the required model KIND.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();

        alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
       
        return alList;
    }
    
    /**
     * This is used to acquire the data that comes from its table index.
     *
     * @param index the index object.
     * @param modelData the map of the model data.
     * @return the list of the data.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        
        // The model data is kept here because getNumber receives only the row map and reuses it
        // for sorting; getNumber must not run before this method has been called once.
        m_ModelData = modelData;
        
        ArrayList<SJmoHDPRelation> retList = new ArrayList<>();
        
        // Any non-ldev index, including null, yields an empty list and a warning instead of an
        // exception.
        if (null != index && index instanceof SJmoLdevDetail) {
            
            SJmoLdevDetail idxLdevDetail = (SJmoLdevDetail) index;
            
            List<SJmoHDPRelation> hdpRelList = (List<SJmoHDPRelation>)
                    modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
            
            // A null or empty relation list is logged and gives an empty result, which
            // toDispString shows as "?".
            if (null != hdpRelList && 0 != hdpRelList.size()) {
                
                // The HDP relation list must be sorted compatibly with comparing against an
                // SJmoLdevDetail, or the binary search may fail to find a present entry.
                int iHDPRelIdx = Collections.binarySearch(hdpRelList, idxLdevDetail);
                
                if (0 <= iHDPRelIdx) {

                    SJmoHDPRelation hdpRel = hdpRelList.get(iHDPRelIdx);

                    retList.add(hdpRel);
                } else {
                    
                    SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", 
                            "SJmoHDPRelation is not found");
                }
            } else {
                
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", 
                        "SJmoHDPRelation List is null or size 0");
            }
        } else {
            
            SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", 
                    "index is null or Class Error");
        }
        
        return retList;
    }

    /**
     * This is used to determine the display-character-string from the list of acquired model.
     *
     * @param dataList the list of the model data.
     * @return the display-character-string.
     */
    @Override
    public String toDispString(List<?> dataList) {
        
        String strRtn = "";
        
        // Empty or null input displays "?", so a row without a matching relation is still visible
        // as unknown.
        if (null != dataList && 0 != dataList.size()) {
            
            Object obj = dataList.get(0);
            
            if (obj instanceof SJmoHDPRelation) {
                
                SJmoHDPRelation hdpRel = (SJmoHDPRelation) obj;

                // Needs the column to be attached to a table, since the formatter comes from the
                // table's utility.
                SJctrComUtility comUtl = getTable().getComUtility();
                
                SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
                
                strRtn = poolUtl.toDpThresholdDisplay(hdpRel, comUtl);
                
            } else {
                
                SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", 
                        "dataList is class error");
                
                strRtn = "?";
            }
        } else {
            
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", 
                    "dataList is null or size 0");
            
            strRtn = "?";
        }
        
        return strRtn;
    }

    /**
     * This is used to set the kind for the filtering of this column.
     */
    @Override
    public int getFilterType() {
        
        return 0;
    }
    
    /**
     * This is used to set the kind for sort of this column.
     * <ul>
     * <li>0 : String compare</li>
     * <li>1 : Compare number</li>
     * </ul>
     */
    @Override
    public int getSortType() {
        
        return 1;
    }
    
    /**
     * This is used to acquire the number data for sort.
     *
     * @param dat the index object.
     * @return data for the sorting
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        
        // Rows with no matching relation sort as -1, below any threshold the relation holds if
        // thresholds are non-negative.
        long lThreshold = -1;
        
        // Casts without a check; the primary key of every row must be an SJmoLdevDetail.
        SJmoLdevDetail ldevDtl = (SJmoLdevDetail) getPrimaryKeyObject(dat);
        
        List<SJmoHDPRelation> hdpRelList = 
                (List<SJmoHDPRelation>)m_ModelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
        
        if (null != hdpRelList && 0 != hdpRelList.size()) {
            
            int iHDPRelIdx = Collections.binarySearch(hdpRelList, ldevDtl);
            
            if (0 <= iHDPRelIdx) {

                SJmoHDPRelation hdpRel = hdpRelList.get(iHDPRelIdx);
                    
                lThreshold = hdpRel.getSThreshold();
            }
        }
        
        return lThreshold;
    }

}
