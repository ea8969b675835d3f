/*
 * Table model that lists the pools to delete. initTable sets up the columns, with the threshold
 * column given warning and depletion sub-columns. The constructor adds a button group whose detail
 * button reports selections to an event listener. getBasicDataList takes rows from the wizard
 * controller's cached pool details, sorts them by the cached pool names and sets flags for which
 * pool kinds appear. The filter, range and capacity-unit hooks add nothing.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrDeletePoolsTableModel extends SJctrTableDataModel {

    public SJctrDeletePoolsTableModel() {
        super();
        // Button models are set up once, when the table model is built.
        initDataModel();
    }

    @Override
    protected void initTable() {

        SJctrPoolThresholdColumn parent_PoolThreshold = null;
        addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
        addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV"));
        addColumn(new SJctrPoolCapacityColumnFromPoolDetail("COM_COL_POOLCAP"));
        addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_ATTR"));
        addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE"));
        addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES"));
        
        // Fetched after it has been added, so both sub-columns attach to the threshold column
        // already registered in the table.
        parent_PoolThreshold = (SJctrPoolThresholdColumn)super.getColumnInfo("COM_COL_THRES"); 
        parent_PoolThreshold.addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"));
        parent_PoolThreshold.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));
        addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));
        

    }

    private void initDataModel() {

        SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
        addDataModel("COM_BUTTON_GROUP", buttonGroup);

        SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
        buttonGroup.addDataModel("COM_DETAIL", detailButton);
        // The listener is given this model, so detail-button selections can act on its rows.
        SJctrDeletePoolsEventListener dpEvtLsnr = new SJctrDeletePoolsEventListener(this);
        detailButton.addItemSelectListener(dpEvtLsnr);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getBasicDataList(Class<?> cls) {

        List<?> mainKeyList = new ArrayList<Object>();
        // Read through the wizard controller type, since the confirm page (SJctrDeletePoolsConfirmDC)
        // shows this same table; only the cache is used.
        SJctrWizardDataController dpDC = (SJctrWizardDataController) getDataController();
        // Copied so the sort below does not reorder the cached list itself.
        List<?> poolDtlList = new ArrayList<Object>((List<?>) dpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        
        List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>) dpDC
                .getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
        

        if ((null != poolDtlList)
                && (0 != poolDtlList.size())) {
            // The comparator gets the pool name info from the cache so rows can be ordered by pool
            // name.
            Collections.sort(poolDtlList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));
            mainKeyList = poolDtlList;

        } else {
            // With no pools to show, the table cannot be built, so a warning is logged and error
            // 31/22/107007 is raised as an exception.
            SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
            SJctrError ctrErr = new SJctrError(31,
                    22,
                    107007);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
        // The capacity flag is set true whatever pools are present.
        boolean bCapacityFlg = true;
        boolean bMFFlg = false;
        boolean bOpenFlg = false;
        // The scan stops once both an open pool and a mainframe pool are found. A pool matching
        // isOpenPool is not also tested as mainframe. For example, [open, mainframe, open] stops
        // after the second row.
        for (int iCnt = 0; iCnt < mainKeyList.size() && (!bOpenFlg || !bMFFlg); iCnt++) {
        	SJmoPoolDetail poolDetail = (SJmoPoolDetail) mainKeyList.get(iCnt);
            if (SJctrPoolUtility.isOpenPool(poolDetail)) {
                bOpenFlg = true;
            } else if (SJctrPoolUtility.isMainframePool(poolDetail)) {
                bMFFlg = true;
            }
        }
        setCapacityFlg(bCapacityFlg);
        setMainframeVolumeFlg(bMFFlg);
        setOpenVolumeFlg(bOpenFlg);
        // The DP volume flag is always set true.
        setDpVolumeFlg(true);
        return mainKeyList;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

        // No search terms are given, so the fetch is not narrowed by any filter.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

        // No range is given for any kind class.
        return null;
    }

    /**
     * Left empty, so no capacity unit info is prepared by this model.
     */
    @Override
    protected void makeCapacityUnitInfo() {

    }

}
