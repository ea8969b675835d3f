/*
 * Builds one row per ECC group for the array group report, combining drive data from PdevInfo.csv,
 * external volume data from ELunInfo.csv and volume counts from LdevInfo.csv. getTableDataList
 * first collects group keys from both PdevInfo and ELunInfo. It then fills each row from the
 * PdevInfo record, or, for groups isInternalGroup rejects, from the ELunInfo record plus fixed
 * placeholders. The LDEV count and capacity cells are filled the same way for both kinds of group.
 * Every cell is placed by looking up its header key in the inherited headerMap, so
 * HEADER_KEY_ARRAY and that map must agree.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtELunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtSSDDriveInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

public class SJdtHMArraygroupReportGenerator extends SJdtArraygroupReportGenerator {

    /**
     * Column keys in display order. Each must be a key of headerMap, because every cell assignment
     * below indexes the row with headerMap.get(key), and unboxing a null result to an int index
     * throws NullPointerException.
     */
    private static final String[] HEADER_KEY_ARRAY = new String[] { "pg", "dkb", "raidLevel", "resourceGroupName",
            "resourceGroupId", "emulationType", "numberOfLdevsTotal", "numberOfLdevsUnallocated", "totalLdevCapacity",
            "unallocatedLdevCapacity", "driveTypeCode", "driveTypeRpm", "driveCapacity", "raidConcatenation0",
            "raidConcatenation1", "raidConcatenation2", "encryption", "acceleratedCompression" };

    /**
     * Row width is computed once from the key count by the inherited getColumnLengthForKeySort.
     * Every row array is allocated with this size, so any slot that no header key maps to stays
     * null.
     */
    private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

    @Override
    public String[] getTableHeaderKeyArray() {
        return HEADER_KEY_ARRAY;
    }

    @Override
    public List<String[]> getTableDataList() {
        List<String[]> tableDataList = new ArrayList<String[]>();
        SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("LdevInfo.csv");
        SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("PdevInfo.csv");
        SJdtELunInfoCSVWrapper eLunInfo = (SJdtELunInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("ELunInfo.csv");
        SJdtSSDDriveInfoCSVWrapper ssdDriveInfo = (SJdtSSDDriveInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("SSDDriveInfo.csv");
        // Calling putAll after building the PdevInfo set means a group found in both files still
        // yields only one row. Only the keys are used later; the map values are never read.
        Map<String, String> eccGroupMap = pdevInfo.getEccGroupWithoutSpareDriveValueSet();
        // add record of external ECC group from eLunInfo.csv
        eccGroupMap.putAll(eLunInfo.getAllRecordColumnValueSetMap("ECC Group"));
        // Rows are emitted in this key order; the group list itself is never sorted.
        List<String> eccGroupList = new ArrayList<String>(eccGroupMap.keySet());
        // map records of eLunInfo.csv and ldevInfo.csv by ECC Group
        Map<String, String[]> eLunInfoEccGroupMap = eLunInfo.getMatchedAllRecordMap("ECC Group");
        // The ELunInfo map holds one record per group, but this one keeps every LdevInfo record of
        // a group in a list, so counts and capacity sums can be taken from it below.
        Map<String, List<String[]>> ldevInfoEccGroupMap = ldevInfo.getMatchedSameAllRecordMap("ECC Group");

        for (String eccGroup : eccGroupList) {
            String[] oneRecord = new String[COLUMN_LENGTH];
            oneRecord[headerMap.get("pg")] = eccGroup;

            // Internal groups take their attributes from the single matching PdevInfo record
            // fetched next; every other group goes to the else branch.
            if (isInternalGroup(eccGroup)) {
                String[] pdevInfoRecord = pdevInfo.getMatchedOneRecord(eccGroup, "ECC Group");

                // DKB
                List<String> dkaList = new ArrayList<String>();
                // Collects the ECC Group values of every PdevInfo row that matches this group. The
                // DKA lookup and the drive type code set both use this list, so a group spanning
                // several rows contributes the values of all of them.
                List<String> allMachedEccGroupList = pdevInfo.getMatchedAllRecordColumnValue(eccGroup, "ECC Group", "ECC Group");
                dkaList = pdevInfo.getDkaValueSet(allMachedEccGroupList);
                // Sorting before joining with ';' keeps the cell text the same whatever order the
                // records were read in.
                Collections.sort(dkaList);
                String dkb = SJdtRPTDTUtils.getAddSeparatorStr(dkaList, ";");
                oneRecord[headerMap.get("dkb")] = dkb;

                oneRecord[headerMap.get("raidLevel")] = pdevInfo.getValue(pdevInfoRecord, "RAID Level");
                oneRecord[headerMap.get("resourceGroupName")] = pdevInfo.getValue(pdevInfoRecord,
                        "Resource Group Name (ECC Group)");
                oneRecord[headerMap.get("resourceGroupId")] = pdevInfo.getValue(pdevInfoRecord,
                        "Resource Group ID (ECC Group)");
                oneRecord[headerMap.get("emulationType")] = pdevInfo.getValue(pdevInfoRecord, "Emulation Type");
                List<String> driveTypeCodeList = pdevInfo.getMatchedAllRecordColumnValueSet(allMachedEccGroupList, "ECC Group",
                        "Device Type-Code");
                Collections.sort(driveTypeCodeList);
                String driveTypeCode = SJdtRPTDTUtils.getAddSeparatorStr(driveTypeCodeList, ";");
                oneRecord[headerMap.get("driveTypeCode")] = driveTypeCode;

                String deviceType = pdevInfo.getValue(pdevInfoRecord, "Device Type");
                String rpm = pdevInfo.getValue(pdevInfoRecord, "RPM");
                String pdevLocation = pdevInfo.getValue(pdevInfoRecord, "PDEV Location");
                // The SSD type string is derived from device type plus PDEV location;
                // getDriveTypeRpm then merges it with the RPM into one cell.
                String ssdDeviceType = ssdDriveInfo.getSsdDriveTypeStr(deviceType, pdevLocation);
                oneRecord[headerMap.get("driveTypeRpm")] = getDriveTypeRpm(ssdDeviceType, rpm);
                oneRecord[headerMap.get("driveCapacity")] = pdevInfo.getValue(pdevInfoRecord, "Device Capacity");
                String raidConcatenation0 = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#0"));
                oneRecord[headerMap.get("raidConcatenation0")] = raidConcatenation0;
                String raidConcatenation1 = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#1"));
                oneRecord[headerMap.get("raidConcatenation1")] = raidConcatenation1;
                String raidConcatenation2 = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#2"));
                oneRecord[headerMap.get("raidConcatenation2")] = raidConcatenation2;

                String encryption = pdevInfo.getValue(pdevInfoRecord, "Encryption");
                oneRecord[headerMap.get("encryption")] = encryption;

                // check existence of "Accelerated Compression" column
                if (pdevInfo.isColumnExist("Accelerated Compression")) {
                    String acceleratedCompression = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord,
                            "Accelerated Compression"));
                    oneRecord[headerMap.get("acceleratedCompression")] = acceleratedCompression;
                } else {
                    // When the column is absent, internal groups get an empty cell here, whereas
                    // the external branch always writes '-'.
                    oneRecord[headerMap.get("acceleratedCompression")] = "";
                }
            } else { // external ECC group
                // External groups have no PDEV data, so drive-side cells are set to '-' while
                // emulation type is left empty.
                oneRecord[headerMap.get("dkb")] = "-";
                oneRecord[headerMap.get("raidLevel")] = "-";
                oneRecord[headerMap.get("emulationType")] = "";
                // Exact lookup by group key. This record supplies the resource group cells and the
                // parts of the driveTypeCode cell.
                String[] eLunInfoRecord = eLunInfoEccGroupMap.get(eccGroup);
                oneRecord[headerMap.get("resourceGroupName")] = eLunInfo.getValue(eLunInfoRecord,
                        "Resource Group Name (ECC Group)");
                oneRecord[headerMap.get("resourceGroupId")] = eLunInfo.getValue(eLunInfoRecord,
                        "Resource Group ID (ECC Group)");
                List<String> driveTypeCodeList = new ArrayList<String>();
                driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Vendor"));
                driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Product Name"));
                driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Serial Number#"));
                // Joined with ':' rather than the ';' used for internal groups, so the cell reads
                // vendor, product name and serial number in that order.
                String driveTypeCode = SJdtRPTDTUtils.getAddSeparatorStr(driveTypeCodeList, ":");
                oneRecord[headerMap.get("driveTypeCode")] = driveTypeCode;
                oneRecord[headerMap.get("driveTypeRpm")] = "-";
                oneRecord[headerMap.get("driveCapacity")] = "-";
                oneRecord[headerMap.get("raidConcatenation0")] = "-";
                oneRecord[headerMap.get("raidConcatenation1")] = "-";
                oneRecord[headerMap.get("raidConcatenation2")] = "-";
                oneRecord[headerMap.get("encryption")] = "-";
                oneRecord[headerMap.get("acceleratedCompression")] = "-";
            }

            // *** from ldevInfo.csv *** //
            List<String[]> ldevInfoRecordList = ldevInfoEccGroupMap.get(eccGroup);
            // The total count and capacity cover every LDEV record of the group. The unallocated
            // pair repeats the same steps on the subset returned by getUnallocatedRecordList.
            oneRecord[headerMap.get("numberOfLdevsTotal")] = String.valueOf(ldevInfoRecordList.size());
            // Capacity is the sum of the Volume Size(MB) column over the listed records, returned
            // as a string by getSumSize.
            oneRecord[headerMap.get("totalLdevCapacity")] = ldevInfo.getSumSize(ldevInfoRecordList, "Volume Size(MB)");
            List<String[]> ldevInfoUnallocatedRecordList = ldevInfo.getUnallocatedRecordList(ldevInfoRecordList);
            oneRecord[headerMap.get("numberOfLdevsUnallocated")] = String.valueOf(ldevInfoUnallocatedRecordList.size());
            oneRecord[headerMap.get("unallocatedLdevCapacity")] = ldevInfo.getSumSize(ldevInfoUnallocatedRecordList,
                    "Volume Size(MB)");
            tableDataList.add(oneRecord);
        }

        return tableDataList;
    }
}
