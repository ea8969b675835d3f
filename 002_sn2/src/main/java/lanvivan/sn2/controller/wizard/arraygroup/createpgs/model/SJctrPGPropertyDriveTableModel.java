/*
 * Lists the drives behind parity groups in a four-column table of location, drive box, box type
 * and drive type. setControllerData hands the row list to the base model. setupPdevData fills the
 * list with every drive of every member group of a selected parity group, and setupFreePdevData
 * fills it with free drives grouped by drive box. Each setup method clears the list, builds one
 * row per drive and ends with doRefresh, and both label a drive box from its number and box type.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrPGDriveData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

public class SJctrPGPropertyDriveTableModel extends SJctrTableDataModel {
    /**
     * Rows for the table. Each setup method clears and refills this one list.
     */
    private List<SJctrPGDriveData> list = new ArrayList<SJctrPGDriveData>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void setControllerData() {
        super.setControllerData();
        setBasicData(SJctrPGDriveData.class, list);
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPGTableStringColumn("COM_COL_LOCATION", "LOCATION", "HDD_LOCATION_TOOLTIP"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEBOX", "DRIVE_BOX"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEBOXTYPE", "DRIVE_BOX_TYPE"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVETYPE", "DRIVE_CODE"));
        // Rows are keyed on drive location.
        setPrimaryColumn("COM_COL_LOCATION");
        setPrimaryClass(SJctrPGDriveData.class);
    }
    
    /**
     * パリティ・グループのプロパティ情報設定。
     * 
     * @param driveBoxInfo ドライブ・ボックス情報リスト
     * @param selected　選択されたパリティ・グループ
     */
    public void setupPdevData(List<SJmoDriveBoxInfo> driveBoxInfo, SJctrParityGroupUtility.ScatteredPgInfo selected){
        list.clear();
        // Drives of every member group go into one list, so a concatenated group shows all its
        // drives together.
        for (SJctrParityGroupUtility.PgPdevInfo pg : selected.getPgPdevs()) {
            for(SJmoPdevDetail pdev : pg.getPdevs()) {
                SJctrPGDriveData data = new SJctrPGDriveData();
                Integer cdev = pdev.getCDEV();
                Integer dbType = null;
                // The box whose ID equals the drive's CDEV gives the box type. The loop does not
                // stop at a match, so with duplicate IDs the last one wins, and with no match
                // dbType stays null.
                for (SJmoDriveBoxInfo dbInfo : driveBoxInfo) {
                    if (dbInfo.getDriveBoxId() == cdev) {
                        dbType = dbInfo.getDriveBoxType();
                    }
                }
                
                // 種別 8 は次の ID と、種別 9 は前の ID と組で表示
                if (dbType != null) {
                    // CDEV 4 gives "DB-04&05" for type 8 and "DB-03&04" for type 9. Any other
                    // type, or an unknown box, gives "DB-04". Numbers are zero-padded to two
                    // digits.
                    if (dbType == 8) {
                        data.setDriveBox(String.format("DB-%02d&%02d", cdev, cdev + 1));
                    } else if(dbType == 9) {
                        data.setDriveBox(String.format("DB-%02d&%02d", cdev - 1, cdev));
                    } else {
                        data.setDriveBox(String.format("DB-%02d", cdev));
                    }
                } else {
                    data.setDriveBox(String.format("DB-%02d", cdev));
                }
                
                // The drive type code is trimmed of surrounding spaces before display.
                data.setDriveType(pdev.getHDDKind().trim());
                data.setLocation(pdev.getHDDLocation());
                // The box type is looked up separately by matching both CDEV and RDEV, so it can
                // come from a different box than the one used for the label above.
                data.setDriveBoxType(resolveDriveBoxType(pdev, driveBoxInfo));
                list.add(data);
            }
        }
        
        doRefresh();
    }
    
    /**
     * 空きパリティ・グループのプロパティ情報設定。
     * 
     * @param freeDriveBoxPdevs ドライブ・ボックスごとの空きドライブ
     */
    public void setupFreePdevData(Collection<SJctrParityGroupUtility.DriveBoxPdev> freeDriveBoxPdevs){
        list.clear();
        
        for (SJctrParityGroupUtility.DriveBoxPdev boxPdev : freeDriveBoxPdevs) {
            // The box type text is resolved once per drive box, since every drive in the group
            // shares that box. Unmapped types show as "-".
            String type = SJctrParityGroupUtility.RMI_VALUE_DRIVE_BOX_TYPE.get(boxPdev.getDriveBox().getDriveBoxType());
            for(SJmoPdevDetail pdev : boxPdev.getPdevs()) {
                SJctrPGDriveData data = new SJctrPGDriveData();
                Integer cdev = pdev.getCDEV();
                Integer dbType = boxPdev.getDriveBox().getDriveBoxType();
   
                // Uses the same labelling as setupPdevData, but the type comes straight from the
                // drive's own box, so no search is needed.
                if (dbType == 8) {
                    data.setDriveBox(String.format("DB-%02d&%02d", cdev, cdev + 1));
                } else if(dbType == 9) {
                    data.setDriveBox(String.format("DB-%02d&%02d", cdev - 1, cdev));
                } else {
                    data.setDriveBox(String.format("DB-%02d", cdev));
                }
                
                data.setDriveType(pdev.getHDDKind().trim());
                data.setLocation(pdev.getHDDLocation());
                data.setDriveBoxType((type == null) ? "-" : type);
                list.add(data);
            }
        }
        
        doRefresh();
    }
    
    /**
     * Returns the display name of the first box that lists a drive ID pair whose first element
     * equals the drive's CDEV and whose second equals its RDEV. Returns "-" when that type has no
     * display name or when no box lists the drive.
     */
    private String resolveDriveBoxType(SJmoPdevDetail pdev, List<SJmoDriveBoxInfo> driveBox) {
        for (SJmoDriveBoxInfo box : driveBox) {
            for (int[] pdevId : box.getDriveIds()) {
                if (pdev.getCDEV() == pdevId[0] && pdev.getRDEV() == pdevId[1] ) {
                    String type = SJctrParityGroupUtility.RMI_VALUE_DRIVE_BOX_TYPE.get(box.getDriveBoxType());
                    return (type == null) ? "-" : type;
                }
            }
        }
        
        return "-";
    }
}
