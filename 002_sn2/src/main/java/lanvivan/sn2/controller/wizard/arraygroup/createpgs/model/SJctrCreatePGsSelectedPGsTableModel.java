/*
 * Fills a table with one row per candidate parity group chosen for creation, and each row
 * describes the group through its first member. setControllerData hands the row list to the base
 * model, and initTable declares eight text columns keyed on the array-group column. refreshData
 * rebuilds that same list in place from a map of candidates and logs a compact line per row. It
 * calls doRefresh only after the list is complete.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrCreatePGsSelectedPGsTableModel extends SJctrTableDataModel {

    /**
     * Rows shown by the table. The list is created once and never replaced, so the reference
     * handed over in setControllerData stays the one that refreshData fills.
     */
    private List<SJctrSelectedPGData> list = new ArrayList<SJctrSelectedPGData>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void setControllerData() {
        super.setControllerData();
        // Registers the row list under SJctrSelectedPGData so that the columns read their values
        // from these objects.
        setBasicData(SJctrSelectedPGData.class, list);
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPGTableStringColumn("COM_COL_ARYGRP", "AG_ID"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEKIND", "DRIVE_KIND"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_RAIDLEV", "RAID_LEVEL"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_CLPR", "CLPR"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_ENCRIPTION", "ENCRYPTION"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_VIRTUALIZATION_MODE", "COMPRESSION_MODE"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_COPYBACKMODE", "COPY_BACK_MODE"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVETYPE", "DRIVE_CODE"));
        // Rows are identified by the array-group ID column, and the primary class matches the row
        // type registered in setControllerData.
        setPrimaryColumn("COM_COL_ARYGRP");
        setPrimaryClass(SJctrSelectedPGData.class);
    }

    public void refreshData(Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> candidates) {
        SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();
        SJctrPdevUtility pdevUtil = getComUtility().getPdevUtility();
        // The two guidance strings are fetched once and reused for every cell, which also lets the
        // debug codes below compare cells to them by reference.
        String enabled = getComUtility().getGuidance("ENABLE");
        String disabled = getComUtility().getGuidance("DISABLE");

        // Previous rows are dropped, so a repeated call shows only the current candidates.
        list.clear();

        ArrayList<String> dbglist = new ArrayList<String>();

        // Map keys are not used, and rows follow the iteration order of the map's values.
        for(SJctrParityGroupUtility.ScatteredPgInfo pginfo : candidates.values()) {
            boolean concatenatedPg = pginfo.isConcatenatedPg();

            // 先頭のパリティ・グループのみを代表として表示する
            Iterator<SJctrParityGroupUtility.PgPdevInfo> pgPdevIter = pginfo.getPgPdevs().iterator();
            // A candidate with no member groups produces no row and no log entry.
            if(pgPdevIter.hasNext()){
                SJctrParityGroupUtility.PgPdevInfo pgPdevInfo = pgPdevIter.next();

                SJmoPgDetail pg = pgPdevInfo.getPg();
                SJmoPdevDetail pdev = pgPdevInfo.getPdevs().get(0);
                SJctrParityGroupUtility.RaidLevel raidLevel = SJctrParityGroupUtility.RaidLevel.findByRmiValue(pg.getRaidLevel());

                SJctrSelectedPGData data = new SJctrSelectedPGData();
                data.setPgDetail(pg);
                data.setPgId(ldevUtil.toArrayGroupDisplay(pg));
                // For a concatenated group the member count is appended, so three members give the
                // RAID display name followed by "*3". A plain group shows the name alone.
                data.setRaidLevel(raidLevel.getDisplayName() + (concatenatedPg ? "*" + pginfo.getPgPdevs().size() : ""));
                data.setDriveTypeCode(pdev.getHDDKind());
                data.setDriveKind(pdevUtil.getStrDriveKind(pdev));
                data.setDriveTypeRpm(pdevUtil.getStrDriveTypeRPM(pdev));
                data.setClpr(ldevUtil.toClprDisplay(pginfo.getClpr()));
                // An encrypt value of 1 shows as enabled, and any other value shows as disabled.
                data.setEncryption((pgPdevInfo.getEnc().getEncrypt() == 1) ? enabled : disabled);
                String vmText = "-";
                // Virtualization shows "-" when the group does not support it, and otherwise shows
                // its current mode.
                if(pg.getBVirtSupport()) {
                    vmText = pg.getBVirtMode() ? enabled : disabled;
                }
                data.setVirtMode(vmText);
                data.setCopyBackMode((pg.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) ? enabled : disabled);

                list.add(data);

                // Each log entry is the group ID followed by one letter each for encryption,
                // virtualization and copy-back, E or D, with "-" for unsupported virtualization.
                // For example, "E-D" means encryption enabled, virtualization unsupported and
                // copy-back disabled.
                String dbenc = (enabled == data.getEncryption()) ? "E" : "D";
                String dbvm = "-";
                if (data.getVirtMode() == enabled)
                    dbvm = "E";
                else if (data.getVirtMode() == disabled)
                    dbvm = "D";
                String dbcbm = (enabled == data.getCopyBackMode()) ? "E" : "D"; 
                dbglist.add(data.getPgId() + dbenc + dbvm + dbcbm);
            }
        }
        SJctrLogUty.info(getClass().getSimpleName(), "refreshData", "Selected PGs:" + dbglist);
        // Runs after the list is complete, so the table is refreshed once with all rows.
        doRefresh();
    }

}
