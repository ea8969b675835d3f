package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtSsidInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * Logical device report.
 */
public class SJdtLogicaldeviceReportGenerator extends SJdtTableReportGenerator {

    /** report name. */
    private static final String REPORT_NAME = "Logicaldevice";

    /** Graphic report flag. */
    private static final boolean IS_GRAPHIC_REPORT = false;

    /** Does use table sort. */
    private static final boolean USE_TABLE_SORT = true;

    /** Use contents footer. */
    private static final boolean USE_CONTENTS_FOOTER = false;

    /** header key array. */
    private static final String HEADER_KEY_ARRAY[] =
        new String[] { "ldevId", "ldevName", "capacity",
            "emulationType", "resourceGroupName", "resourceGroupId",
            "pg", "raidLevel", "driveTypeRpm", "driveTypeCode",
            "driveCapacity", "pgMembers", "allocated", "ssid", "cvs",
            "ocs", "attribute", "provisioningType", "poolName", "poolID",
            "currentMpb", "settingMpb", "commandDeviceSecurity",
            "commandDeviceUserAuthentication",
            "commandDeviceDeviceGroupDefinition", "encryption" };

    /** header key array for HM device. */
    private static final String HM_HEADER_KEY_ARRAY[] = new String[] { "ldevId", "ldevName",
        "capacity", "emulationType", "resourceGroupName",
        "resourceGroupId", "pg", "raidLevel", "driveTypeRpm",
        "driveTypeCode", "driveCapacity", "pgMembers", "allocated",
        "ssid", "cvs", "ocs", "attribute", "provisioningType",
        "poolName", "poolID", "currentMpu", "settingMpu",
        "commandDeviceSecurity", "commandDeviceUserAuthentication",
        "commandDeviceDeviceGroupDefinition", "encryption", "aluaMode", "t10pi" };
    
    /** Column length. */
    private static final int COLUMN_LENGTH =
        SJdtTableReportGenerator.getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

    /** HM Column length. */
    private static final int HM_COLUMN_LENGTH =
        SJdtTableReportGenerator.getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

    /** menu link key for view. */
    private static final String MENU_LINK_VIEW_KEY = "Common.menu.Logicaldevice";

    /** explanation key. */
    private static final String EXPLANATION_KEY = "Common.explanation.Logicaldevice";

    /** Table header word key base. */
    private static final String TABLE_HEADER_BASE_KEY = "Logicaldevice.table.header";

    /** report frameSet html file name. */
    private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Logicaldevice.html";

    /** menu frameSet html file name. */
    private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Logicaldevice.html";

    /** menu body html file name. */
    private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Logicaldevice.html";

    /** contents frameSet html file name. */
    private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Logicaldevice.html";

    /** contents title html file name. */
    private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Logicaldevice.html";

    /** contents body html file name. */
    private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Logicaldevice.html";

    /**
    * Get report name.
    *
    * @return report name.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getReportName()
    */
    @Override
    public String getReportName() {
        return REPORT_NAME;
    }

    /**
    * Is graphic report?
    * 
    * @return true if graphic report.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#isGraphicReport()
    */
    @Override
    public boolean isGraphicReport() {
        return IS_GRAPHIC_REPORT;
    }

    /**
    * Is table sort is used?
    * 
    * @return true if table sort is used.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#useTableSort()
    */
    @Override
    public boolean useTableSort() {
        return USE_TABLE_SORT;
    }

    /**
    * Use "contents footer"?
    * 
    * @return true if "contents footer" is used.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#useContentsFooter()
    */
    @Override
    public boolean useContentsFooter() {
        return USE_CONTENTS_FOOTER;
    }

    /**
    * Get table header key array.
    * 
    * @return table header key array.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getTableHeaderKeyArray()
    */
    public String[] getTableHeaderKeyArray() {
        // The device type selects the header set, and getTableDataList uses the same check to size
        // each row and pick its columns.
        if (SJdtRPTDTDevice.isHmdev()) {
            return HM_HEADER_KEY_ARRAY;
        }
        else {
            return HEADER_KEY_ARRAY;
        }
    }

    /**
    * Get view menu link key.
    * 
    * @return view menu link key.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getMenuLinkViewKey()
    */
    public String getMenuLinkViewKey() {
        return MENU_LINK_VIEW_KEY;
    }

    /**
    * Get explanation key.
    * 
    * @return explanation key.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getExplanationKey()
    */
    public String getExplanationKey() {
        return EXPLANATION_KEY;
    }

    /**
    *  Get Table header word key base.
    * 
    * @return Table header word key base.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getTableHeaderBaseKey()
    */
    public String getTableHeaderBaseKey() {
        return TABLE_HEADER_BASE_KEY;
    }

    /**
    * Get report frameSet html file name.
    * 
    * @return report frameSet html file name.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getReportFramesetHtmlFileName()
    */
    public String getReportFramesetHtmlFileName() {
        return REPORT_FRAMESET_HTML_FILE_NAME;
    }

    /**
    * Get menu frameSet html file name.
    * 
    * @return menu frameSet html file name.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getMenuFramesetHtmlFileName()
    */
    public String getMenuFramesetHtmlFileName() {
        return MENU_FRAMESET_HTML_FILE_NAME;
    }

    /**
    * Get menu body html file name.
    * 
    * @return menu body html file name.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getMenuBodyHtmlFileName()
    */
    public String getMenuBodyHtmlFileName() {
        return MENU_BODY_HTML_FILE_NAME;
    }

    /**
    * Get contents frameSet html file name.
    * 
    * @return contents frameSet html file name.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getContentsFramesetHtmlFileName()
    */
    public String getContentsFramesetHtmlFileName() {
        return CONTENTS_FRAMESET_HTML_FILE_NAME;
    }

    /**
    * Get contents title html file name.
    * 
    * @return contents title html file name.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getContentsTitleHtmlFileName()
    */
    public String getContentsTitleHtmlFileName() {
        return CONTENTS_TITLE_HTML_FILE_NAME;
    }

    /**
    * Get contents body html file name.
    * 
    * @return contents body html file name.
    * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getContentsBodyHtmlFileName()
    */
    public String getContentsBodyHtmlFileName() {
        return CONTENTS_BODY_HTML_FILE_NAME;
    }

    /**
     * Is enable "key sort"?
     * 
     * @return true if "key sort" enabled.
     * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#isEnableSortKey()
     */
    public boolean isEnableSortKey() {
        // Key sort is always enabled, which matches the column lengths computed through
        // getColumnLengthForKeySort.
        return true;
    }

    /**
     * Get table data list.
     * 
     * @return table data list.
     */
    public List<String[]> getTableDataList() {
        
        // One row is built per LdevInfo.csv record, in CSV order. An empty LdevInfo list gives an
        // empty table, and the SsidInfo and PdevInfo lookups are never made.
        List<String[]> tableDataList = new ArrayList<String[]>();
        
        // The wrappers are fetched by CSV file name and cast to their concrete types, so each name
        // must map to a wrapper of the matching class.
        SJdtSsidInfoCSVWrapper ssidInfo = (SJdtSsidInfoCSVWrapper) SJdtCSVWrapperManager
            .getCsvWrapper("SsidInfo.csv");
        SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager
            .getCsvWrapper("LdevInfo.csv");
        SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager
            .getCsvWrapper("PdevInfo.csv");

        // The loop runs over the LDEV records; the other two files serve only as lookups.
        List<String[]> csvDataList = ldevInfo.getCsvDataList();

        for (String[] ldevInfoRecord : csvDataList) {
            String[] oneRecord = null;
            if (SJdtRPTDTDevice.isHmdev()) {
                // HM devices get a wider row, so its width must come from the same key array that
                // getTableHeaderKeyArray returns for HM devices.
                oneRecord = new String[HM_COLUMN_LENGTH];
            }
            else {
                // Other devices use the width computed from HEADER_KEY_ARRAY. A key added to one
                // array but not its length constant would leave the row and header out of step.
                oneRecord = new String[COLUMN_LENGTH];
            }

            String ldev = ldevInfo.getValue(ldevInfoRecord, "LDEV#");
            // The LDEV id is shown upper-cased, but the SSID lookup below is given the value as
            // read, not the upper-cased one.
            oneRecord[headerMap.get("ldevId")] = ldev.toUpperCase();

            String ldevName = ldevInfo.getValue(ldevInfoRecord, "LDEV Name");
            oneRecord[headerMap.get("ldevName")] = ldevName;
            
            String volumeSize = ldevInfo.getValue(ldevInfoRecord,
                "Volume Size(MB)");
            oneRecord[headerMap.get("capacity")] = volumeSize;
            
            String emulationType = ldevInfo.getValue(ldevInfoRecord,
                "LDEV Emulation");
            oneRecord[headerMap.get("emulationType")] = emulationType;

            oneRecord[headerMap.get("resourceGroupName")] = ldevInfo.getValue(ldevInfoRecord,
                "Resource Group Name (LDEV)");

            oneRecord[headerMap.get("resourceGroupId")] = ldevInfo.getValue(ldevInfoRecord,
                "Resource Group ID (LDEV)");
            
            String eccGroup = ldevInfo.getValue(ldevInfoRecord, "ECC Group");
            oneRecord[headerMap.get("pg")] = eccGroup;

            String allocated = ldevInfo.getValue(ldevInfoRecord, "Allocated");
            oneRecord[headerMap.get("allocated")] = allocated;

            String cvs = ldevInfo.getValue(ldevInfoRecord, "CVS");
            oneRecord[headerMap.get("cvs")] = cvs;

            String ocs = ldevInfo.getValue(ldevInfoRecord, "ORACLE CHECK SUM");
            oneRecord[headerMap.get("ocs")] = ocs;

            String ldevAttribute = ldevInfo.getValue(ldevInfoRecord,
                "LDEV Attribute");
            oneRecord[headerMap.get("attribute")] = ldevAttribute;

            String ldevType = ldevInfo.getValue(ldevInfoRecord, "LDEV Type");
            oneRecord[headerMap.get("provisioningType")] = ldevType;

            String poolName = ldevInfo.getValue(ldevInfoRecord, "Pool Name");
            oneRecord[headerMap.get("poolName")] = poolName;

            String poolID = ldevInfo.getValue(ldevInfoRecord, "Pool ID");
            // The pool ID goes through changeHyphenDisplayStr before display, while the pool name
            // is stored as read.
            poolID = changeHyphenDisplayStr(poolID);
            oneRecord[headerMap.get("poolID")] = poolID;

            // HM devices read the MPU columns into the currentMpu and settingMpu keys. Other
            // devices read the MP Blade columns into the currentMpb and settingMpb keys. Each pair
            // exists only in its own header key array.
            if (SJdtRPTDTDevice.isHmdev()) {
                String currentMpBlade = ldevInfo.getValue(ldevInfoRecord,
                    "Current MPU");
                oneRecord[headerMap.get("currentMpu")] = currentMpBlade;

                String settingMpBlade = ldevInfo.getValue(ldevInfoRecord,
                    "Setting MPU");
                oneRecord[headerMap.get("settingMpu")] = settingMpBlade;
            }
            else {
                String currentMpBlade = ldevInfo.getValue(ldevInfoRecord,
                    "Current MP Blade");
                oneRecord[headerMap.get("currentMpb")] = currentMpBlade;

                String settingMpBlade = ldevInfo.getValue(ldevInfoRecord,
                    "Setting MP Blade");
                oneRecord[headerMap.get("settingMpb")] = settingMpBlade;
            }

            // Command device settings are read only for the exact, case-sensitive attribute
            // "CMDDEV". Any other value, including null, fills the three columns with "-".
            if ("CMDDEV".equals(ldevAttribute)) {
                String cmdDevSecurity = ldevInfo.getValue(ldevInfoRecord,
                    "CmdDevSecurity");
                oneRecord[headerMap.get("commandDeviceSecurity")] = cmdDevSecurity;

                String cmdDevUserAuthentication = ldevInfo.getValue(ldevInfoRecord,
                    "CmdDevUserAuth");
                oneRecord[headerMap.get("commandDeviceUserAuthentication")] = cmdDevUserAuthentication;

                String cmdDevDevGrpDef = ldevInfo.getValue(ldevInfoRecord,
                    "CmdDevDevGrpDef");
                oneRecord[headerMap.get("commandDeviceDeviceGroupDefinition")] = cmdDevDevGrpDef;
            }
            else {
                oneRecord[headerMap.get("commandDeviceSecurity")] = "-";
                oneRecord[headerMap.get("commandDeviceUserAuthentication")] = "-";
                oneRecord[headerMap.get("commandDeviceDeviceGroupDefinition")] = "-";
            }

            String encryption = ldevInfo.getValue(ldevInfoRecord, "Encryption");
            oneRecord[headerMap.get("encryption")] = encryption;
            
            // "t10pi" appears only in HM_HEADER_KEY_ARRAY, so it is written for HM devices only.
            if (SJdtRPTDTDevice.isHmdev()) {
                String t10pi = ldevInfo.getValue(ldevInfoRecord,
                        "T10 PI");
                oneRecord[headerMap.get("t10pi")] = t10pi;
            }

            // Drive details come from PdevInfo.csv only when the ECC group counts as internal.
            // Otherwise all five drive columns show "-", so no cell is left null.
            if (isInternalGroup(eccGroup)) {
                // RAID level, drive type, type code and capacity are taken from the first PdevInfo
                // record whose ECC Group matches. The group is assumed to be uniform across its
                // members.
                String[] pdevInfoRecord = pdevInfo.getMatchedOneRecord(eccGroup,
                    "ECC Group");

                String raidLevel = pdevInfo.getValue(pdevInfoRecord, "RAID Level");
                oneRecord[headerMap.get("raidLevel")] = raidLevel;

                String deviceType = pdevInfo.getValue(pdevInfoRecord, "Device Type");
                String rpm = pdevInfo.getValue(pdevInfoRecord, "RPM");
                // Drive type and RPM are merged into one cell by getDriveTypeRpm.
                oneRecord[headerMap.get("driveTypeRpm")] = getDriveTypeRpm(deviceType, rpm);

                String deviceTypeCode = pdevInfo.getValue(pdevInfoRecord, "Device Type-Code");
                oneRecord[headerMap.get("driveTypeCode")] = deviceTypeCode;

                String deviceCapacity = pdevInfo.getValue(pdevInfoRecord,
                    "Device Capacity");
                oneRecord[headerMap.get("driveCapacity")] = deviceCapacity;

                // Unlike the single-record lookup above, this collects the PDEV Location of every
                // matching record. For example, three members are joined as "a;b;c" in one cell.
                List<String> pdevLocationList = pdevInfo.getMatchedAllRecordColumnValue(eccGroup,
                    "ECC Group", "PDEV Location");
                String pdevLocation = SJdtRPTDTUtils.getAddSeparatorStr(pdevLocationList,
                    ";");

                oneRecord[headerMap.get("pgMembers")] = pdevLocation;

            }
            else {
                oneRecord[headerMap.get("raidLevel")] = "-";
                oneRecord[headerMap.get("driveTypeRpm")] = "-";
                oneRecord[headerMap.get("driveTypeCode")] = "-";
                oneRecord[headerMap.get("driveCapacity")] = "-";
                oneRecord[headerMap.get("pgMembers")] = "-";

            }
            
            // The SSID is looked up by LDEV number and upper-cased for display, matching the LDEV
            // id column.
            String ssid = ssidInfo.getSsid(ldev);
            oneRecord[headerMap.get("ssid")] = ssid.toUpperCase();
            
            // "aluaMode" appears only in HM_HEADER_KEY_ARRAY, so it is written for HM devices only,
            // like t10pi above.
            if (SJdtRPTDTDevice.isHmdev()) {
                String aluaMode = ldevInfo.getValue(ldevInfoRecord,
                        "ALUA Mode");
                oneRecord[headerMap.get("aluaMode")] = aluaMode;
            }
            
            // Every row is added, including those whose drive or command device columns were
            // filled with "-".
            tableDataList.add(oneRecord);

        }
        return tableDataList;
    }

}
