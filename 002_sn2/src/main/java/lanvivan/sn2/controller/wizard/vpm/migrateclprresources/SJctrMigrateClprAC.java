package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMCUAddress;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMsetSendClass_IN;
import lanvivan.serverux.dataimpl.SetPRMClass;
import lanvivan.serverux.dataimpl.SetPRMSendClass;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrSetClprAC;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoDiskAddress;

//*************************************************************************************
//**
//**		APPLICATION CONTROLLER
//**		Migrate CLPR resources
//**
//*************************************************************************************
/**
 * Moves parity groups and virtual volumes between CLPRs. The request has the same form as
 * {@link SJctrSetClprAC} (all CLPRs under SLPR 0, sorted); a changed CLPR carries its new
 * resource list (disk addresses) and no capacity change (-1), other CLPRs carry nothing.
 * Result handling, lead time and progress monitoring are those of SJctrSetClprAC.
 */
public class SJctrMigrateClprAC extends SJctrSetClprAC {

	@Override
	public ArrayList<?> getSetList() {
		// Sorts the inherited list in place, so the request lists CLPRs in order. targetList must
		// also be sorted for the binarySearch below.
		Collections.sort(clprlInfoList);

		SetPRMClass setPrm = new SetPRMClass();

		PRMSLPRClass prmSlpr = new PRMSLPRClass();
		// Every CLPR goes under SLPR 0. The CU, port and SSID arrays are empty, so only the CLPR
		// part carries data.
		prmSlpr.nID = 0;
		prmSlpr.strName = "SLPR0";
		prmSlpr.nKeyFlag = 0;
		prmSlpr.nServerLoginLimit = 0;
		prmSlpr.prmCUAddress = new PRMCUAddress[0];
		prmSlpr.prmPortAddress = new PRMPortAddress[0];
		prmSlpr.nSSIDAddress = new int[0];

		PRMCLPRClass[] prmClprArray = new PRMCLPRClass[clprlInfoList.size()];
		for (int index = 0; index < clprlInfoList.size(); index++) {
			SJmoClprInfo clprInfo = clprlInfoList.get(index);
			PRMCLPRClass prmClpr = new PRMCLPRClass();
			prmClpr.nID = clprInfo.getSClpr();
			prmClpr.strName = clprInfo.getStrClprName();
			prmClpr.nSLPRID = 0;
			// With -1 in all three capacity fields, a migration never changes cache or DCR sizes.
			prmClpr.nCacheCapacity = -1;
			prmClpr.nDCRCapacity = -1;
			prmClpr.nDCRExtentLimit = -1;
			// A CLPR not in targetList is sent with an empty disk list, so its resources are left
			// as they are.
			if (Collections.binarySearch(targetList, clprInfo) < 0) {
				prmClpr.prmDiskAddress = new PRMDiskAddress[0];
			} else {
				prmClpr.prmDiskAddress = toDiskAddress(clprInfo.getDiskAddressList());
			}
			prmClprArray[index] = prmClpr;
		}
		prmSlpr.prmCLPRClass = prmClprArray;

		setPrm.nCommand = 2;
		setPrm.objClass = prmSlpr;
		ArrayList<SetPRMClass> prmSlprList = new ArrayList<SetPRMClass>();
		prmSlprList.add(setPrm);

		// The first two lists are always empty; only the SLPR list carries the request.
		SetPRMSendClass applySet = new SetPRMSendClass(java.util.Collections.<Object>emptyList(),
				java.util.Collections.<Object>emptyList(), prmSlprList);
		PRMsetSendClass_IN applyData = new PRMsetSendClass_IN();
		applyData.setParam(applySet);
		ArrayList<PRMsetSendClass_IN> applyDataList = new ArrayList<PRMsetSendClass_IN>();
		applyDataList.add(applyData);
		return applyDataList;
	}

	/**
	 * The resources of a CLPR as request disk addresses (FB4/PG), in list order.
	 */
	private static PRMDiskAddress[] toDiskAddress(List<SJmoDiskAddress> diskList) {
		// A CLPR with no resource list gets an empty array, not null.
		if (diskList == null) {
			return new PRMDiskAddress[0];
		}
		PRMDiskAddress[] ret = new PRMDiskAddress[diskList.size()];
		// Each entry copies FB4 and PG from the matching list entry, so the array index equals the
		// list index.
		for (int i = 0; i < diskList.size(); i++) {
			ret[i] = new PRMDiskAddress();
			ret[i].nFB4 = diskList.get(i).getFB4();
			ret[i].nPG = diskList.get(i).getPG();
		}
		return ret;
	}
}
