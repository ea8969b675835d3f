package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

/**
 * This Column is displayed Tier ID from the object which processed SJctrPoolLdevDetail.
 */
public class SJctrTierIDColumnFromPoolLdevDetail extends SJctrColumn {

    /**
     * Constructs the SJctrTierIDColumnFromPoolLdevDetail.
     *
     * @param key the column key.
     */
    public SJctrTierIDColumnFromPoolLdevDetail(String key) {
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

        setLabel(util.getGuidance("TIER_ID"));
    }

    /**
     * This is used to acquire the required model KIND.
     * <p>
     * @return the required model KIND.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();

        alList.add(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);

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

        SJctrPoolLdevDetail basicData = null;
        SJmoPoolVolInfo poolVolInfo = null;

        List rtnList = new ArrayList();

        // The index must be an SJctrPoolLdevDetail; any other type throws ClassCastException, and
        // a null index throws on the next call.
        basicData = (SJctrPoolLdevDetail) index;

        poolVolInfo = basicData.getPoolVolInfo();

        // The pool volume info is added even when null, so the list always has one element for
        // toDispString.
        rtnList.add(poolVolInfo);

        return rtnList;
    }

    /**
     * This is used to set the kind for the filtering of this column.
     */
    @Override
    public int getFilterType() {

        // Filter kind 3, unlike the 0 used by the tiering policy columns in this package.
        return 3;
    }

    /**
     * This is used to determine the display-character-string from the list of model data.
     *
     * @param dataList the list of the model data.
     * @return the display-character-string.
     */
    @Override
    public String toDispString(List<?> dataList) {

        String strRtn = "";

        SJmoPoolVolInfo poolVolInfo = null;

        // Relies on getNeedModelData having produced a one-element list; an empty list throws
        // IndexOutOfBoundsException.
        poolVolInfo = (SJmoPoolVolInfo) dataList.get(0);

        strRtn = getTable().getComUtility().getPoolUtility().toPoolVolTierIDDisplay(poolVolInfo);

        return strRtn;
    }
}
