/*
 * Shows LDEV capacity in the volume creation wizard for a virtual parity group. getNeedModelKind
 * asks for SJmoGetLdevDetail data, getNeedModelData looks up the row's index in that list, and
 * toDispString converts the LDEV's LBA size into the chosen unit and appends the unit name.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * SJctrCapacityColumnFromVdevLdevDetail<br>
 * 
 * This class is Capacity column from ldev detail for volume creation wizard.(Virtual Parity group)
 *
 */
public class SJctrCapacityColumnFromVdevLdevDetail extends SJctrCapacityColumnFromLdevDetail {

    /**
     * Constructor
     * @param key the key of this column
     */
    public SJctrCapacityColumnFromVdevLdevDetail(String key) {
        super(key);
    }


    // Methods
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        setLabel(util.getGuidance("CVS", "INDCAP"));
    }

    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		// Unchecked cast: the list stored under SJmoGetLdevDetail.class is taken to hold
		// SJmoLdevDetail elements.
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData
				.get(SJmoGetLdevDetail.class);

		SJctrLDEVDetail ldev = new SJctrLDEVDetail();

		// Binary search needs the list sorted in the order used to compare its elements with
		// index; on an unsorted list the result is unreliable.
		int ldevIndex = Collections.binarySearch(ldevDetailList, index);
		// A negative result means the index is absent, and the wrapper is then added with no
		// detail data set.
		if (ldevIndex >= 0) {
		    SJmoLdevDetail LdevDtl =  ldevDetailList.get(ldevIndex);
		    ldev.setDetailData(LdevDtl);
		}

		// The returned list holds exactly one element whether or not the lookup succeeded.
		list.add(ldev);

        return list;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // Pairs with the lookup in getNeedModelData, which reads modelData under this same class
        // key.
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrCapacityUtility.UNIT unit;
        String select = getUnitSelect();
        // An empty unit selection falls back to GB when hasOpenVolume is set and to CYL otherwise.
        if (select.length() == 0) {
            if (hasOpenVolume) {
                unit = SJctrCapacityUtility.UNIT.GB;
            } else {
                unit = SJctrCapacityUtility.UNIT.CYL;
            }
        } else {
            // valueOf throws IllegalArgumentException if the selection is not the exact name of a
            // UNIT constant.
            unit = SJctrCapacityUtility.UNIT.valueOf(select);
        }

        SJmoLdevDetail ldevDetail =
            (SJmoLdevDetail) dataList.get(0);

        SJctrCapacityUtility util =
            getTable().getComUtility().getCapacityUtility();

        StringBuilder buf = new StringBuilder(
                util.toString(ldevDetail.getLLDEVLBASize(), unit, ldevDetail.getIEmulationType()));
        // A single space separates the number from the unit name returned by getUnitString.
        buf.append(" ");
        buf.append(util.getUnitString(unit));

        return buf.toString();
    }
}
