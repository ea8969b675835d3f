/*
 * Builds a table of volumes from the list cached under SEL_KEY_DMPOOLVOL, showing LDEV ID, name,
 * array group, capacity, a VMS column and a group of four DM pool columns. The constructor sets
 * the capacity flag and clears the rows. getBasicDataList copies the cached volumes and sorts them
 * by natural ordering. The filter hook applies no search terms, the range hook returns null and
 * the capacity-unit hook does nothing.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDmPoolCapacityFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDmPoolCurrentFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDmPoolLimitFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDmPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDmPoolTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrVMSColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrSelPoolVolTableModel extends SJctrTableDataModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

    public SJctrSelPoolVolTableModel() {
        super(true);
        super.setCapacityFlg(true);

        // The capacity flag is set first, then the rows are cleared, so the model starts with no
        // rows.
        clearRowData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        ArrayList rtn = new ArrayList();
        // The mainframe-volume flag is cleared on every call, whether or not anything is cached.
        setMainframeVolumeFlg(false);
        // The cache is read twice, once for the null check and once for addAll. A null entry
        // leaves the result empty.
        if (getDataController().getProxy().getCache("SEL_KEY_DMPOOLVOL") != null) {
            rtn.addAll(getDataController().getProxy().getCache("SEL_KEY_DMPOOLVOL"));
        }
        // Sorts by the elements' natural ordering, so every cached element must be mutually
        // Comparable or sort throws ClassCastException. The cached list was copied into rtn first,
        // so only the copy is reordered.
        Collections.sort(rtn);

        return rtn;
    }

    @Override
    protected void initTable() {
        SJctrColumn col = null;

        col = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
        addColumn(col);

        col = new SJctrLdevNameFromLDEVDetailColumn("COM_COL_LDEVNAME");
        addColumn(col);

        col = new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP");
        addColumn(col);

        col = new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP");
        addColumn(col);

        col = new SJctrVMSColumnFromLdevDetail("COM_COL_VMS");
        addColumn(col);

        // DM Pool情報
        col = new SJctrDmPoolTitleColumn("COM_COL_POOL");
        addColumn(col);
        {
            // The pool title is fetched back by key, and four children are attached in order:
            // name, current, limit, capacity.
            SJctrColumn poolTitle = (SJctrColumn) getColumnInfo("COM_COL_POOL");

            col = new SJctrDmPoolNameFromLDEVDetailColumn("COM_COL_POOL_NAME");
            poolTitle.addColumn(col);

            col = new SJctrDmPoolCurrentFromLDEVDetailColumn("COM_COL_POOL_CURRENT");
            poolTitle.addColumn(col);

            col = new SJctrDmPoolLimitFromLDEVDetailColumn("COM_COL_POOL_LIMIT");
            poolTitle.addColumn(col);

            col = new SJctrDmPoolCapacityFromLDEVDetailColumn("COM_COL_POOL_CAP");
            poolTitle.addColumn(col);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

        // A new empty list is built on each call, so no search terms apply for any kind class.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /** {@inheritDoc} */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

        // Returns null for every kind class, so no range is supplied.
        return null;
    }

    /**
     * The empty body replaces the superclass version, so no capacity-unit information is prepared
     * for this table.
     */
    @Override
    protected void makeCapacityUnitInfo() {

    }
}
