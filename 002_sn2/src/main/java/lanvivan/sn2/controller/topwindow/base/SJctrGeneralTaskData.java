/*
 * Static menu table for the general task tree: SJctrGeneralTaskTreeModel.initLogicalNode walks
 * menuData in array order and hands each row to SJctrMenuNodeData.createMenuNodeData, then
 * registers the resulting node data. Each row is a 15-element Object[] with a fixed column layout,
 * so createMenuNodeData reads columns by position. Adding a task means adding a row with the same
 * layout. Reordering or inserting columns would shift what every row means. Rows are grouped by
 * the numbered section comments.
 */
package lanvivan.sn2.controller.topwindow.base;

/**
 * Holds only the table; it has no methods, and the tree model in the same package reads the field
 * directly.
 */
public class SJctrGeneralTaskData{
    /**
     * Seventeen rows, each with its own key in column 2. Column 5 holds an int, and all five pair
     * rows share 8200. Columns 9 and 10 are fully qualified class names written as plain strings,
     * so the compiler does not check that the classes exist or match a renamed package. Column 11
     * usually repeats column 2, but the TI pair row uses "ACT_CREATEPAIR" and the migration row
     * uses "ACT_MIGRATEVOLUMES". Column 12 is 0 in every row. Column 14 is a String[] of flags:
     * every row except the license row carries NEED_LICENSE_SN and HIDE_NOR_BASIC, and the license
     * row carries HIDE_HM alone.
     */
    static Object[][] menuData = {

        //------------------------------------------------------------------------------
        //
        //  General Task
        //
        //------------------------------------------------------------------------------

        //1.LUN Management
        {null, null, "ACT_CREATEHG", null, "CREATE_HG", 8194, null, null, null, "lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrCreateHostGroupAuthorize", "lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrItemSelectListenerCreateHG", "ACT_CREATEHG", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},
        {null, null, "ACT_CREATE_ISCSI_TARGETS", null, "CREATE_ISCSI_TARGETS", 8194, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetsAuthorize", "lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrItemSelectListenerCreateIscsiTargets", "ACT_CREATE_ISCSI_TARGETS", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},
        {null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", 8193, null, null, null, "lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize", "lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrItemSelectListenerCreateLdev", "ACT_CREATELDEV", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},
        {null, null, "ACT_MAPLUN", null, "MAP_LUN", 8195, null, null, null, "lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize", "lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrItemSelectListenerMapLuns", "ACT_MAPLUN", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},


        //2.Pool Management
        {null, null, "ACT_CREATEPOOLS", null, "CREATE_PL", 8196, null, null, null, "lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsAuthorize", "lanvivan.sn2.controller.wizard.pool.createpools.SJctrItemSelectListenerCreatePools", "ACT_CREATEPOOLS", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},


        //3.External Volume Management
        {null, null, "ACT_MAPEXTVOL", null, "MAP_EXT_VOL", 8197, null, null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmAddAuthorize", "lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrItemSelectListenerAddExtVols", "ACT_MAPEXTVOL", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},


        //4-.Pair Management - Local
        //4-1.Create SI Pairs
        {null, null, "ACT_CREATEPAIR", null, "CREATE_SI_PAIR", 8200, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsAuthorize", "lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrItemSelectListenerCreatePairs", "ACT_CREATEPAIR", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},
        //4-2.Create TI Pairs
        {null, null, "ACT_CREATETIPAIR", null, "CREATE_TI_PAIR", 8200, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrItemSelectListenerCreateTIPairs", "ACT_CREATEPAIR", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},

        //4-.Pair Management - Remote
        //4-3.Create TrueCopy Pairs
        {null, null, "ACT_RC_CREATE_TC_PAIRS", null, "CREATE_TC_PAIR", 8200, null, null, null, "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrItemSelectListenerCreatePairs", "ACT_RC_CREATE_TC_PAIRS", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},
        //4-4.Create Universal Replicator Pairs
        {null, null, "ACT_RC_CREATE_UR_PAIRS", null, "CREATE_UR_PAIR", 8200, null, null, null, "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateURPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrItemSelectListenerCreateURPairs", "ACT_RC_CREATE_UR_PAIRS", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},
        //4-5.Create High Availability Pairs
        {null, null, "ACT_CREATE_HA_PAIR", null, "CREATE_HA_PAIRS", 8200, null, null, null, "lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrItemSelectListenerCreateHaPairs", "ACT_CREATE_HA_PAIR", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},

        //5.Volume Migration
        {null, null, "ACT_MIGRATEVOL", null, "MIGRATE_VOL", 8202, null, null, null, "lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesAuthorize", "lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesItemSelectListener", "ACT_MIGRATEVOLUMES", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},

        //6.VPM
        {null, null, "ACT_CREATE_CLPR", null, "CREATE_CLPRS", 8204, null, null, null, "lanvivan.sn2.controller.wizard.vpm.createclpr.SJctrCreateClprAuthorize", "lanvivan.sn2.controller.wizard.vpm.createclpr.SJctrCreateClprListener", "ACT_CREATE_CLPR", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},

        //7-.Configuration Report
        {null, null, "ACT_CREATEREPORT", null, "CREATE_CONFIG_REPORT", 8198, null, null, null, "lanvivan.sn2.controller.topwindow.report.SJctrReportAuthorize", "lanvivan.sn2.controller.wizard.report.createreport.SJctrItemSelectListenerCreateReports", "ACT_CREATEREPORT", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},

        //7-.Monitor Performance
        {null, null, "ACT_MONITOR", null, "MONITOR_PERFORMANCE", 8199, null, null, null, "lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrAuthorizeMonitorPerformance", "lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrItemSelectListenerMonitorPerformance", "ACT_MONITOR", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},

        //8-.Array Groups
        {null, null, "ACT_CREATEPG", null, "CREATE_PG", 8205, null, null, null, "lanvivan.sn2.controller.wizard.arraygroup.createpgs.com.SJctrCreatePGsAuthorize", "lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrCreatePGsItemSelectListener", "ACT_CREATEPG", 0, null, new String[] {"NEED_LICENSE_SN", "HIDE_NOR_BASIC"}},

        //install
        {null, null, "ACT_INSTALL_LICENSES", null, "INST_LICENSES", 8203, null, null, null, "lanvivan.sn2.controller.wizard.license.com.SJctrLicenseAuthorize", "lanvivan.sn2.controller.wizard.license.installlicenses.SJctrInstallLicensesSelectListener", "ACT_INSTALL_LICENSES", 0, null, new String[] {"HIDE_HM"}},

    };

}
