/*
 * Defines the table for the external LDEV tier-rank edit wizard: six columns that read from
 * SJctrPoolLdevDetail rows, plus capacity-unit flags derived from those rows. The model gives no
 * search terms and no range. The rows shown are therefore whatever basic data the base class
 * holds, and the capacity flags depend on the first such row.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrExternalLdevTierRankColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrEditExternalLdevTierRankTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
        addColumn(new SJctrLdevIdColumnFromPoolLdevDetail("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameColumnFromPoolLdevDetail("COM_COL_LDEVNAME"));
        addColumn(new SJctrArrayGroupColumnFromPoolLdevDetail("COM_COL_ARYGRP"));
        // The emulation type column is always added, so column positions stay fixed. Under isHM()
        // it is only marked as not supported.
        SJctrEmulationTypeColumnFromPoolLdevDetail emuTypeColum = new SJctrEmulationTypeColumnFromPoolLdevDetail("COM_COL_EMUTYPE");
        if(SJctrDataController.isHM()){
        	emuTypeColum.setSupportColumn(false);
        }
        addColumn(emuTypeColum);
        addColumn(new SJctrCapacityColumnFromPoolLdevDetail("COM_COL_LDEVCAP"));
        addColumn(new SJctrExternalLdevTierRankColumnFromPoolLdevDetail("COM_COL_EXT_LDEV_PERFORMANCE"));
        
        // Rows are taken as SJctrPoolLdevDetail, the same class that makeCapacityUnitInfo passes
        // to getBasicDataList.
        setPrimaryClass(SJctrPoolLdevDetail.class);
    }

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void makeCapacityUnitInfo() {
    	boolean bMFFlg			= false;
    	boolean bOpenFlg		= false;

    	// Requires at least one row, since get(0) is called without a check. Only that first row
    	// decides between open and mainframe: an open first volume sets open true and mainframe
    	// false for the whole table. The capacity and DP flags are always set true.
    	List<SJctrPoolLdevDetail>	basicDataList = (List<SJctrPoolLdevDetail>) getBasicDataList(SJctrPoolLdevDetail.class);
    	SJctrPoolLdevDetail basicData = basicDataList.get(0);
    	SJmoLdevDetail ldDtl = basicData.getLdevDetail();
    	if(SJctrLdevUtility.isOpenVolume(ldDtl)){
    		bOpenFlg = true;
    	}else{
    		bMFFlg = true;
    	}
    	setCapacityFlg(true);
    	setOpenVolumeFlg(bOpenFlg);
    	setMainframeVolumeFlg(bMFFlg);
    	setDpVolumeFlg(true);
	}
	
}
