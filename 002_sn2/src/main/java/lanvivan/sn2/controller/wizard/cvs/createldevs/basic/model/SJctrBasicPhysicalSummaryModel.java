/*
 * Builds one summary record for the first selected free-space entry in the proxy cache. It
 * describes the PG returned by that entry's getPGDetail().getTopPGDetail(). makeDataObject writes
 * display strings into the managed data object: array group, RAID level with an optional
 * multiplier, free/total and usable capacity, drive type/RPM, subsystem data and resource group.
 * getCapacity turns an LBA count into number-and-unit text for both capacity fields, and
 * getRsgList resolves the owning resource group from cached RSG data.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrBasicPhysicalSummaryModel extends SJctrSimpleDataModel
		implements SJctrCreateLDEVsDef,SJctrCVSMacro {

	/**
	 * Precondition: SEL_KEY_FREEDETAIL and KEY_CLASS_GETRSGDETAIL must both be cached with at
	 * least one entry each, because their first elements are read without a check.
	 */
	@Override
	public void makeDataObject() {
		// 選択したフリー情報を取得
		List FreeList = (List)getDataController().getProxy().getCache("SEL_KEY_FREEDETAIL");

		// UserController取得
		SJctrUserController uc = getDataController().getOwner();
		SJctrLdevUtility ldevUtil = uc.getComUtility().getLdevUtility();

		// Only the first selected free entry is summarised.
		SJctrFreeDetail free = (SJctrFreeDetail) FreeList.get(0);

		// サマリーデータ
		SJctrDataObject summaryData = getManageData();

		// 先頭のPGDetailを取得する
		SJctrPGDetail targetPG = free.getPGDetail().getTopPGDetail();


		// ArrayGroup
		summaryData.setData("COM_ARYGRP",ldevUtil.toArrayGroupDisplay(targetPG));


		// RAID Level
  		String strRaidLevel = "";
  		strRaidLevel = ldevUtil.toRaidLevelDisplay(free.getPGDetail());
		// Each scattered PG adds one to the group count. A PG with two scattered partners shows
		// the RAID text followed by "*3"; with none, the plain RAID text is kept.
		if(targetPG.getPGScatteredList().size() > 0){
  			strRaidLevel = strRaidLevel + "*" + (targetPG.getPGScatteredList().size() + 1) ;
  		}
		summaryData.setData("COM_RAIDLEV", strRaidLevel);

		// Capacity
		summaryData.setData("COM_CAP",getCapacitySize(targetPG));
		// Shows "-" when the PG does not support virtualization; see getBasicUsableCapacitySize.
		summaryData.setData("COM_PHYSICAL_CAPA", getBasicUsableCapacitySize(targetPG));
		// Drive Type/RPM
		String DriveTypeRpm = targetPG.getStrDriveTypeRPM( uc.getComUtility() );
		summaryData.setData("COM_DRIVERPM", DriveTypeRpm );


		// VMS
		String SubSystem = "-";
		summaryData.setData("COM_VMS", targetPG.getSubSystemData());


		getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
		// RSG
		summaryData.setData("COM_RSG",getRsgList(targetPG));

	}

	/**
	 * Returns "name(id)" for the first resource group that claims the PG, for example "rsgA(5)"
	 * for name rsgA and id 5, or "-" when no group does. Membership is first tested by a binary
	 * search of the PG index in each group's VDEV list, which requires that list to be sorted in
	 * the elements' natural order. On a miss, a group still matches if the PG's index key appears
	 * among the PG details cached under KEY_SELECT_PG_DETAIL and chkResourceGroup accepts the
	 * group ID. Only the first cached RSG summary is consulted.
	 */
	private String getRsgList(SJmoPgIndex pgindex){
		String rtn = "-";
		@SuppressWarnings("unchecked")
		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
		SJmoRSGgetAllRsgs allRsg = allRsgList.get(0);
		ArrayList<SJmoRSGgetRsg> rsgList = allRsg.getRsgs();
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgList.get(0));

		for(int i=0;i<rsgList.size();i++){
			SJmoRSGgetRsg rsg = rsgList.get(i);

			// binarySearch returns a non-negative position only on a hit; a miss yields a negative
			// insertion point.
			int Index = Collections.binarySearch(rsg.getVdevs(), pgindex);
			if ( 0 <= Index ) {
				rtn = rsg.getRsgInfo().getRsgName() + "(" + rsg.getRsgInfo().getRsgId() + ")";
				break;
			} else {
				String strpgindex = pgindex.getIndexKey();
				// ArrayGroupIDを取得する
				@SuppressWarnings("unchecked")
				List<SJmoPgDetail> pgDetails = (List<SJmoPgDetail>)getDataController().getProxy().getCache("KEY_SELECT_PG_DETAIL");

				// The cached PG details are optional. Without them, a binary-search miss simply
				// moves on to the next group.
				if (pgDetails != null){
					for(int j=0 ; j < pgDetails.size(); j++){
						SJmoPgDetail pgDetail = pgDetails.get(j);
						if(strpgindex.equals(pgDetail.getIndexKey())){
							if(rsgUtil.chkResourceGroup(rsg.getRsgInfo().getRsgId())){
								rtn = rsg.getRsgInfo().getRsgName() + "(" + rsg.getRsgInfo().getRsgId() + ")";
								return rtn;
							}
						}
					}

				}
			}
		}

		return rtn;
	}

	private String getBasicUsableCapacitySize(SJctrPGDetail pg) {
		if (pg.getBVirtSupport() == true) {
			long lTotalCap  = pg.getBasicUsableCapacity();
			String strTotalCap = getCapacity(lTotalCap, pg.getBaseEmulationType());
			return strTotalCap;
		}
		else {
			return "-";
		}
	}

	private String getCapacitySize(SJctrPGDetail pg) {

		List freeList = pg.getAllFreeData();

		// Free capacity is the sum of remaining LBAs across all free areas of the PG, held in a
		// long. For example, free areas of 100 and 50 LBAs give 150, which is shown against the
		// PG's total as "free/total".
		long lFreeCap = 0;
		long lTotalCap = pg.getAllTotalLBA();

		for( int i=0 ; i<freeList.size() ; i++ ){

			// FreeListより、フリー容量を取得
			SJctrFreeDetail free =(SJctrFreeDetail) freeList.get(i);
			lFreeCap += free.getRemainingTotalLBA();
		}

		String strFreeCap  = getCapacity(lFreeCap, pg.getBaseEmulationType());
		String strTotalCap = getCapacity(lTotalCap, pg.getBaseEmulationType());

		return strFreeCap + "/" + strTotalCap;
	}

	/**
	 * Formats as number, one space, unit label. Both parts are built from the same unit so they
	 * agree, and the emulation name decides between a size-based unit and the fixed cylinder unit.
	 */
	private String getCapacity(long lCap, int iEmu) {
		String strEmuType = getComUtility().getCVSUtility().getEmulationTypeName(iEmu);
		SJctrCapacityUtility.UNIT unit = null;
		if (getComUtility().getCVSUtility().isOpen(strEmuType)) {
			// Open系の場合は、容量からユニット(MB,GB...)を取得する
			unit = getComUtility().getCapacityUtility().getUnit(lCap);
		} else {
			// MF系の場合は、単位はシリンダ(CYL)
			unit = SJctrCVSUtility.getUnit("CYL");
		}

		SJctrCapacityUtility util = getComUtility().getCapacityUtility();
		// 数値文字列
		StringBuilder buf = new StringBuilder(util.toString(lCap, unit, iEmu));
		buf.append(" ");
		// 単位文字列
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}

}
