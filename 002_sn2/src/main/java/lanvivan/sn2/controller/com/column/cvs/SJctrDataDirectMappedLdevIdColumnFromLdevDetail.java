/*
 * Shows, as an LDEV ID column, the LDEV that a data direct mapped LDEV is connected to. getObject
 * turns a row's SJmoLdevDetail into that connected index. toDispString turns an index into text:
 * ?:?:? for a null or empty list, an empty string for a null index, a dash for index -1, otherwise
 * the LDEV utility's display form.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJctrDataDirectMappedLdevIdColumnFromLdevDetail<br/>
 * 
 * LdevId column class from Ldev detail information.
 *
 */
public class SJctrDataDirectMappedLdevIdColumnFromLdevDetail extends SJctrLdevIdColumnFromLdevIndex {

    /**
     * Marks a row whose connected index is null; all three parts of the index are set to this
     * value.
     */
    private static final short NONMAPPING_DATA = -2;
    /**
     * Constructor
     * @param key the key of column
     */
    public SJctrDataDirectMappedLdevIdColumnFromLdevDetail(String key) {
        super(key);
    }

    // Methods
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // When the LDEV is not direct mapped, this freshly constructed index is returned instead
        // of a connected one.
        SJmoLdevIndex targetIndex = new SJmoLdevIndex();
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) rowInfo;
        if (ldevDetail.getBDM()) {
            targetIndex = ldevDetail.getCnctLDEVIndex();
        }

        return targetIndex;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?:?:?";
        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();

        if ((null != dataList) && (dataList.size() > 0)) {
            SJmoLdevIndex volIndex = (SJmoLdevIndex) dataList.get(0);

            if (null == volIndex) {
                ret = "";
            } else if (-1 == volIndex.getIndex()) {
                ret = "-";
            } else {
                ret = util.toLdevDisplay(volIndex);
            }
        }

        return ret;
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        SJmoLdevIndex ret = new SJmoLdevIndex();

        Object obj = getPrimaryKeyObject(dat);

        if (null != obj) {
            ret = getTargetLdevIndex(obj);
        }

        // getTargetLdevIndex returns null when a direct mapped LDEV has no connected index; it is
        // replaced by the -2 marker, so getObject does not return null.
        if (null == ret) {
            ret = new SJmoLdevIndex();
            ret.setLdevIndex(NONMAPPING_DATA, NONMAPPING_DATA, NONMAPPING_DATA);
        }
        return ret;
    }
}
