/*
 * Defines a capacity column for parity group details that shows each group's total LBA converted
 * to a chosen unit. toDispString picks the unit from the user's unit selection, or from the
 * inherited hasOpenVolume flag when nothing is selected, and formats the value through the table's
 * capacity utility. getNumber and getCylinderNumber supply the raw block count and its cylinder
 * equivalent. hasOpenVolume scans the PG detail model data to set that flag.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrPgTotalCapacityColumnFromPgDetail extends
        SJctrCapacityColumn {

    /**
     * constructor
     * 
     * @param strPrimaryKey primary key of this column
     */
    public SJctrPgTotalCapacityColumnFromPgDetail(String strPrimaryKey) {
        super(strPrimaryKey);
    }

    @Override
    public void initGuidance(SJctrComUtility uty) {
        // The label is set after the superclass call, so it replaces any label the superclass
        // initialisation sets.
        super.initGuidance(uty);
        setLabel(uty.getGuidance("CAPACITY"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        return lstClasses;
    }

    /**
     * get capacity
     * 
     * @param lstData row data, first element is the PG detail
     * @return capacity data
     */
    public String toDispString(List<?> lstData) {
        SJctrCapacityUtility.UNIT unit;
        String select = getUnitSelect();

        // An empty selection falls back to GB when open volumes exist and to CYL otherwise. A
        // non-empty selection must exactly match a UNIT constant name, or valueOf throws
        // IllegalArgumentException.
        if (select.length() == 0) {
            if (hasOpenVolume) {
                unit = SJctrCapacityUtility.UNIT.GB;
            } else {
                unit = SJctrCapacityUtility.UNIT.CYL;
            }
        } else {
            unit = SJctrCapacityUtility.UNIT.valueOf(select);
        }

        SJctrPGDetail pgDetail = (SJctrPGDetail) lstData.get(0);

        SJctrCapacityUtility util = getTable().getComUtility()
                .getCapacityUtility();

        // The text is the converted number, a space and the unit string, built from the group's
        // total LBA and base emulation type.
        StringBuilder buf = new StringBuilder(util.toString(pgDetail
                .getAllTotalLBA(), unit, pgDetail.getBaseEmulationType()));

        buf.append(" ");
        buf.append(util.getUnitString(unit));
        return buf.toString();
    }

    @Override
    protected long getCylinderNumber(Map<String, Object> dat) {
        SJctrPGDetail pg = (SJctrPGDetail) getPrimaryKeyObject(dat);
        int emuType = pg.getBaseEmulationType();
        // Reuses getNumber for the block count, then converts it with toCylValue using the group's
        // base emulation type.
        long block = getNumber(dat);

        SJctrCapacityUtility capaUtil = getTable().getComUtility()
                .getCapacityUtility();
        long cylinder = capaUtil.toCylValue(block, emuType);
        return cylinder;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJctrPGDetail pg = (SJctrPGDetail) getPrimaryKeyObject(dat);
        return pg.getAllTotalLBA();
    }

    public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData) {

        // The PG detail list is read from the basic data under the SJmoGetPgDetail key.
        List<SJmoPgDetail> lp = (List<SJmoPgDetail>) basicData
                .get(SJmoGetPgDetail.class);
        SJctrComCVSUtility uty = getTable().getComUtility().getCVSUtility();
        for (SJmoPgDetail PGDetail : lp) {
            String strEmu = uty.getEmulationTypeName(PGDetail
                    .getBaseEmulationType());
            // The OR assignment keeps a true flag true, and the loop stops at the first group
            // whose emulation type name counts as open. With an empty list, the flag keeps its
            // previous value.
            hasOpenVolume |= uty.isOpen(strEmu);
            if (hasOpenVolume) {
                break;
            }
        }
        return hasOpenVolume;
    }
}
