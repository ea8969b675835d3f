package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * This Column is displayed from the object which processed SJmoLdevDetail.
 * <ul>
 * <li>Shows the top pool volume caption when the index is in the top pool volume list</li>
 * </ul>
 * <p>
 */
public class SJctrTopPoolVolumesColumnFromLdevDetail extends SJctrColumn {
    /**
     * Starts empty so lookups find nothing until setTopVolList supplies a list.
     */
    private List topPoolVolList = new ArrayList();
    
    /**
     * Constructs the SJctrTopPoolVolumesColumnFromLdevDetail.
     *
     * @param key the column key.
     */
    public SJctrTopPoolVolumesColumnFromLdevDetail(String key) {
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
        setLabel(util.getGuidance("LOCATION"));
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
        List poolVolList = new ArrayList();
        int iIndex = 0;
        
        // The top volume list must be sorted in the same order its elements use against the index,
        // or the binary search may miss a listed volume.
        iIndex = Collections.binarySearch(topPoolVolList, index);
        
        if (iIndex >= 0) {
            
            poolVolList.add(topPoolVolList.get(iIndex));
        }
        
        return poolVolList;
    }
    
    /**
     * This is used to determine the display-character-string from the list of model data.
     *
     * @param dataList the list of the model data.
     * @return the display-character-string.
     */
    @Override
    public String toDispString(List<?> dataList) {
        
        String strFileName = "";
        
        // Any non-empty list shows the caption, so only membership matters; the element itself is
        // not read.
        if (dataList.size() != 0) {
            
            strFileName = getTable().getComUtility().getGuidance("TOP_POOLVOL");
        }
        return strFileName;
    }

    /**
     * Sets the sorted list of top pool volumes.
     *
     * @param topVolList the top pool volume list.
     */
    public void setTopVolList(List topVolList) {
        
        // The caller's list is kept by reference, must already be sorted, and any later change to
        // it affects lookups.
        topPoolVolList = topVolList;
    }
}
