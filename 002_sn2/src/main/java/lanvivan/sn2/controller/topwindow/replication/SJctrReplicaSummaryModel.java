/*
 * Fills the "Replication" tab's summary values from storage data. makeModelDirect queues ten get
 * requests, one per data kind, into directList. makeDataObject then reads each kind's result list
 * from getBasicDataMap, keyed by the same kind classes, and logs any list that is null or empty.
 * It takes the first element where a single object is needed, derives display strings through the
 * replication utility, and writes fourteen keys into the managed data object. A value whose inputs
 * are missing stays "?".
 */
package lanvivan.sn2.controller.topwindow.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * This class controls the management data of each item and the value of the item displayed on the "Replication" tab in the main window.
 */
public class SJctrReplicaSummaryModel extends SJctrSimpleDataModel {
	/** Label. */
	private static final String COM_SI_USERATE = "COM_SI_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_DSS_USERATE = "COM_DSS_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_COW_QS_USERATE = "COM_COW_QS_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_SI_MF_USERATE = "COM_SI_MF_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_FCV2_USERATE = "COM_FCV2_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_FCSE_USERATE = "COM_FCSE_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_TC_USERATE = "COM_TC_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_UR_USERATE = "COM_UR_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_TC_MF_USERATE = "COM_TC_MF_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_UR_MF_USERATE = "COM_UR_MF_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_HA_USERATE = "COM_HA_USERATE"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_REPLICA_LDEVS_NUM = "COM_REPLICA_LDEVS_NUM"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_FC_RELATION_NUM = "COM_FC_RELATION_NUM"; //$NON-NLS-1$
	/** Label. */
	private static final String COM_NUM_OF_DIFF_TABLES = "COM_NUM_OF_DIFF_TABLES"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeModelDirect()
	 */
	@Override
	protected void makeModelDirect() {
		// Runs the base setup first; the ten requests below are then appended to directList.
		super.makeModelDirect();
		
		//Get direct object showing SJmoLicenseDetail
		//SJmoGetLicenseDetail
		SJmoGetKind_IF kind = new SJmoGetLicenseDetail();
		// Every request in this method carries a null range and an empty filter list, so none is
		// narrowed by range or search term.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList =new ArrayList<>();
		// Pairs the license-detail kind with its range and filters into one get request.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList );
		// Wraps and queues the request; makeDataObject later looks up its result under
		// SJmoGetLicenseDetail.class.
		directList.add(new SJctrGetDirectWrapper(direct));

		//Get direct object indicating SJmoLocalReplicationPairVolInfoMgr
		//SJmoGetLocalReplicationPairVolInfoMgr
		SJmoGetKind_IF localPairKind = new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF localPairRange = null;
		ArrayList<SJmoSearchTerm_IF> localPairFilters =new ArrayList<>();
		SJmoGetDirect localPairDirect = new SJmoGetDirect(localPairKind,localPairRange,localPairFilters );
		// Its result is read under SJmoGetLocalReplicationPairVolInfoMgr.class, and only the first
		// list element is used.
		directList.add(new SJctrGetDirectWrapper(localPairDirect));
		
		//SJmoGetLdevDetail
		SJmoGetKind_IF ldevKind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevFilters =new ArrayList<>();
		SJmoGetDirect ldevDirect = new SJmoGetDirect(ldevKind,ldevRange,ldevFilters );
		// The whole LDEV-detail list, not just its first element, is later passed to the
		// replication-LDEV count.
		directList.add(new SJctrGetDirectWrapper(ldevDirect));
		
		//Get direct object showing SJmoRSGgetAllRsgs
		//SJmoGetRSGgetAllRsgs
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilters =new ArrayList<>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind,rsgRange,rsgFilters );
		// Its first result is needed before the replication-LDEV count is computed.
		directList.add(new SJctrGetDirectWrapper(rsgDirect));
		
		//Get direct object showing SJmoLocalReplicationSummary
		//SJmoGetLocalReplicationSummary
		SJmoGetKind_IF localSummaryKind = new SJmoGetLocalReplicationSummary();
		SJmoGetRange_IF localSummaryRange = null;
		ArrayList<SJmoSearchTerm_IF> localSummaryFilters =new ArrayList<>();
		SJmoGetDirect localSummaryDirect = new SJmoGetDirect(localSummaryKind,localSummaryRange,localSummaryFilters );
		// Supplies the FC relationship number and the difference-table summary.
		directList.add(new SJctrGetDirectWrapper(localSummaryDirect));

		//Get direct object indicating SJmoTrueCopyPairVolInfoMgr
		//SJmoGetTrueCopyPairVolInfoMgr
		SJmoGetKind_IF tcPairKind = new SJmoGetTrueCopyPairVolInfoMgr();
		SJmoGetRange_IF tcPairRange = null;
		ArrayList<SJmoSearchTerm_IF> tcPairFilters =new ArrayList<>();
		SJmoGetDirect tcPairDirect = new SJmoGetDirect(tcPairKind,tcPairRange,tcPairFilters);
		// The three remote-pair requests queued here and below each feed only their first element
		// into the replication-LDEV count.
		directList.add(new SJctrGetDirectWrapper(tcPairDirect));
		
		//Get direct object indicating SJmoUniversalReplicatorPairVolInfoMgr
		//SJmoGetUniversalReplicatorPairVolInfoMgr
		SJmoGetKind_IF urPairKind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
		SJmoGetRange_IF urPairRange = null;
		ArrayList<SJmoSearchTerm_IF> urPairFilters =new ArrayList<>();
		SJmoGetDirect urPairDirect = new SJmoGetDirect(urPairKind,urPairRange,urPairFilters);
		directList.add(new SJctrGetDirectWrapper(urPairDirect));

		//Get direct object indicating SJmoHAPairVolInfoMgr
		//SJmoGetHAPairVolInfoMgr
		SJmoGetKind_IF haPairKind = new SJmoGetHAPairVolInfoMgr();
		SJmoGetRange_IF haPairRange = null;
		ArrayList<SJmoSearchTerm_IF> haPairFilters =new ArrayList<>();
		SJmoGetDirect haPairDirect = new SJmoGetDirect(haPairKind,haPairRange,haPairFilters);
		directList.add(new SJctrGetDirectWrapper(haPairDirect));

		//Get direct object indicating SJmoTiPvolStatus
		//SJmoGetTiPvolStatus
		SJmoGetKind_IF tiPvolKind = new SJmoGetTiPvolStatus();
		SJmoGetRange_IF tiPvolRange = null;
		ArrayList<SJmoSearchTerm_IF> tiPvolFilters =new ArrayList<>();
		SJmoGetDirect tiPvolDirect = new SJmoGetDirect(tiPvolKind,tiPvolRange,tiPvolFilters);
		// Its first element must be non-null, along with the resource-group result, for the
		// replication-LDEV count to be computed.
		directList.add(new SJctrGetDirectWrapper(tiPvolDirect));

		//Get direct object indicating SJmoTiSnapshotPairList
		//SJmoGetTiSnapshotPairList
		SJmoGetKind_IF tiSnapshotKind = new SJmoGetTiSnapshotPairList();
		SJmoGetRange_IF tiSnapshotRange = null;
		ArrayList<SJmoSearchTerm_IF> tiSnapshotFilters =new ArrayList<>();
		SJmoGetDirect tiSnapshotDirect = new SJmoGetDirect(tiSnapshotKind,tiSnapshotRange,tiSnapshotFilters);
		// This request's first element is passed to the LDEV count as-is, so it may be null there.
		directList.add(new SJctrGetDirectWrapper(tiSnapshotDirect));
	}

	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
	 */
	@Override
	public void makeDataObject() {
		//Get information of SJmoLocalReplicationPairVolInfoMgr
		List<SJmoLocalReplicationPairVolInfoMgr> pairDataList = (List) getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// Stays null when the list is null, empty or starts with null; each case only logs, and
		// the method carries on.
		SJmoLocalReplicationPairVolInfoMgr pairData = null;
		if(pairDataList==null){
			logUty.putlog("makeDataObject", "Information of SJmoLocalReplicationPairVolInfoMgr data list is null."); //$NON-NLS-1$ //$NON-NLS-2$
		}else if(pairDataList.size()==0){
			logUty.putlog("makeDataObject", "Size of SJmoLocalReplicationPairVolInfoMgr data list is zero."); //$NON-NLS-1$ //$NON-NLS-2$
		}else{
			// Only the first element is used; any further elements are ignored.
			pairData = pairDataList.get(0);
			if(null==pairData){
				logUty.putlog("makeDataObject","Information of SJmoLocalReplicationPairVolInfoMgr is null."); //$NON-NLS-1$
			}
		}

		//Get information of SJmoRSGgetAllRsgs
		List<SJmoRSGgetAllRsgs> allRsgs = (List) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		// Null unless the list has a non-null first element; a null here leaves the
		// replication-LDEV count at "?".
		SJmoRSGgetAllRsgs allRsg = null;
		if(null==allRsgs){
			logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs data list is null.");//$NON-NLS-1$
		}else if(0==allRsgs.size()){
			logUty.putlog("makeDataObject", "Size of SJmoRSGgetAllRsgs data list is zero.");//$NON-NLS-1$
		}else{
			allRsg = allRsgs.get(0);
			if(null==allRsg){
				logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs is null.");//$NON-NLS-1$
			}
		}

		//Get information of SJmoLdevDetail
		List<SJmoLdevDetail> ldevDetails = (List) getBasicDataMap().get(SJmoGetLdevDetail.class);
			// Only null is checked, not emptiness, because the whole list is handed on unchanged.
			if(null==ldevDetails){
				logUty.putlog("makeDataObject", "Information of SJmoLdevDetail is null.");//$NON-NLS-1$
			}

		// Information of SJmoLicenseDetail
		List<SJmoLicenseDetail> licenseDetails = (List) getBasicDataMap().get(SJmoGetLicenseDetail.class);
		// Both cases only log, and the list, null or empty, still reaches every license-capacity
		// call below.
		if (null==licenseDetails) {
			logUty.putlog("makeDataObject","Information of SJmoLicenseDetail data list is null.");
		}else if(0==licenseDetails.size()){
			logUty.putlog("makeDataObject", "Size of SJmoLicenseDetail data list is zero.");
		}
		
		//Get information of SJmoTrueCopyPairVolInfoMgr
		List<SJmoTrueCopyPairVolInfoMgr> tcPairVolInfoMgrList = (List) getBasicDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class);
		// Like the local pair manager, this stays null on a null list, an empty list or a null
		// first element, and is passed on as null.
		SJmoTrueCopyPairVolInfoMgr tcPairVolInfoMgr = null;
		if(tcPairVolInfoMgrList==null){
			logUty.putlog("makeDataObject", "Information of SJmoTrueCopyPairVolInfoMgr data list is null."); //$NON-NLS-1$ //$NON-NLS-2$
		}else if(tcPairVolInfoMgrList.size()==0){
			logUty.putlog("makeDataObject", "Size of SJmoTrueCopyPairVolInfoMgr data list is zero."); //$NON-NLS-1$ //$NON-NLS-2$
		}else{
			tcPairVolInfoMgr = tcPairVolInfoMgrList.get(0);
			if(null==tcPairVolInfoMgr){
				logUty.putlog("makeDataObject","Information of SJmoTrueCopyPairVolInfoMgr is null."); //$NON-NLS-1$
			}
		}
		
		//Get information of SJmoUniversalReplicatorPairVolInfoMgr
		List<SJmoUniversalReplicatorPairVolInfoMgr> urPairVolInfoMgrList = (List) getBasicDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class);
		// The same first-element rule applies to the Universal Replicator manager.
		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = null;
		if(urPairVolInfoMgrList==null){
			logUty.putlog("makeDataObject", "Information of SJmoUniversalReplicatorPairVolInfoMgr data list is null."); //$NON-NLS-1$ //$NON-NLS-2$
		}else if(urPairVolInfoMgrList.size()==0){
			logUty.putlog("makeDataObject", "Size of SJmoUniversalReplicatorPairVolInfoMgr data list is zero."); //$NON-NLS-1$ //$NON-NLS-2$
		}else{
			urPairVolInfoMgr = urPairVolInfoMgrList.get(0);
			if(null==urPairVolInfoMgr){
				logUty.putlog("makeDataObject","Information of SJmoUniversalReplicatorPairVolInfoMgr is null."); //$NON-NLS-1$
			}
		}

		//Get information of SJmoHAPairVolInfoMgr
		List<SJmoHAPairVolInfoMgr> haPairVolInfoMgrList = (List) getBasicDataMap().get(SJmoGetHAPairVolInfoMgr.class);
		// The same first-element rule applies to the HA manager.
		SJmoHAPairVolInfoMgr haPairVolInfoMgr = null;
		if(haPairVolInfoMgrList==null){
			logUty.putlog("makeDataObject", "Information of SJmoHAPairVolInfoMgr data list is null."); //$NON-NLS-1$ //$NON-NLS-2$
		}else if(haPairVolInfoMgrList.size()==0){
			logUty.putlog("makeDataObject", "Size of SJmoHAPairVolInfoMgr data list is zero."); //$NON-NLS-1$ //$NON-NLS-2$
		}else{
			haPairVolInfoMgr = haPairVolInfoMgrList.get(0);
			if(null==haPairVolInfoMgr){
				logUty.putlog("makeDataObject","Information of SJmoHAPairVolInfoMgr is null."); //$NON-NLS-1$
			}
		}

		//Get information of SJmoTiPvolStatus
		List<SJmoTiPvolStatus> tiPvolStatus = (List) getBasicDataMap().get(SJmoGetTiPvolStatus.class);
			// A null list logs here and then logs again below, because tiStatus is also null.
			if(null==tiPvolStatus){
				logUty.putlog("makeDataObject", "Information of SJmoTiPvolStatus list is null.");//$NON-NLS-1$
			}
		// The guard avoids calling get(0) on an empty list; for example, an empty list gives null
		// without throwing.
		SJmoTiPvolStatus tiStatus = (null==tiPvolStatus || tiPvolStatus.isEmpty()) ? null : tiPvolStatus.get(0);
			if(null==tiStatus){
				logUty.putlog("makeDataObject", "Information of SJmoTiPvolStatus is null.");//$NON-NLS-1$
			}

		//Get information of SJmoTiSnapshotPairList
		List<SJmoTiSnapshotPairList> ssPairListList = (List) getBasicDataMap().get(SJmoGetTiSnapshotPairList.class);
			if(null==ssPairListList){
				logUty.putlog("makeDataObject", "Information of SJmoGetTiSnapshotPairList list is null.");//$NON-NLS-1$
			}
		// Uses the same null-or-empty guard as tiStatus, but a null result here does not block the
		// LDEV count.
		SJmoTiSnapshotPairList ssPairList = (null==ssPairListList || ssPairListList.isEmpty()) ? null : ssPairListList.get(0);
			if(null==ssPairList){
				logUty.putlog("makeDataObject", "Information of SJmoTiSnapshotPairList is null.");//$NON-NLS-1$
			}

		//get user controller to setup utilities and others
		SJctrUserController userCtrl = this.getDataController().getOwner();
		// This utility is passed to every license-capacity call, while the replication helpers
		// come from getComUtility().
		SJctrComUtility util = userCtrl.getComUtility();

		// Set up the utilities and others for resource group
		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(userCtrl, allRsg);

		//Set data used as the number of replication LDEVs
		String numOfReplicaLdevs = "?"; //$NON-NLS-1$
		// Needs both the resource-group data and the first TI P-VOL status; if either is missing
		// the value stays "?", and the other inputs may still be null when passed.
		if(allRsg!=null && tiStatus!=null){
			// Only tiStatus's P-VOL info is passed, which is why tiStatus must be non-null here.
			numOfReplicaLdevs = getComUtility().getReplicationUtility().getNumOfReplicaLdevsCountString(pairData, tcPairVolInfoMgr, urPairVolInfoMgr, haPairVolInfoMgr, tiStatus.getTiPvolInfo(), ssPairList, rsgUty, ldevDetails, userCtrl);
		}

		//Set data use as the FC relationship number
		//Set data used as difference table summary
		String numOfFcRelation = "?";//$NON-NLS-1$
		// Both values stay "?" unless the summary list has a non-null first element.
		String numOfDiffTbl = "?";//$NON-NLS-1$
		// Reads the result of the local replication summary request queued in makeModelDirect.
		List<SJmoLocalReplicationSummary> replicaSummaryList = (List) getBasicDataMap().get(SJmoGetLocalReplicationSummary.class);
		if(null==replicaSummaryList){
			logUty.putlog("makeDataObject", "Information of SJmoLocalReplicationSummary data list is null.");//$NON-NLS-1$
		}else if(0==replicaSummaryList.size()){
			logUty.putlog("makeDataObject", "Size of SJmoLocalReplicationSummary data list is zero.");//$NON-NLS-1$
		}else{
			SJmoLocalReplicationSummary summaryInfo = replicaSummaryList.get(0);
			if(null==summaryInfo){
				logUty.putlog("makeDataObject", "Information of SJmoLocalReplicationSummary is null."); //$NON-NLS-1$ //$NON-NLS-2$
			}else{
				// Turns the FC relation count into text; for example, 12 becomes "12".
				numOfFcRelation = Integer.toString(summaryInfo.getIFcv2ReltNum());
				// The difference-table text is derived from the same summary object as the
				// relation count.
				numOfDiffTbl = getComUtility().getReplicationUtility().getNumOfDiffTblSummaryString(summaryInfo);
			}
		}

		//Set license data
		//Set Used Capacity SI
		String ppCapacitySi = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_HOMRCF);
		// Each capacity call differs only in the program-product ID passed; these strings are
		// computed even when licenseDetails is null or empty.
		String ppCapacityDss = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_DSS);
		String ppCapacityQs = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_QS);
		// Set Used Capacity SI Multiframe
		String ppCapacitySimf = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_HMRCF);
		// FCv2
		String ppCapacityFcv2 = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_HCAFE2);
		// FCSE
		String ppCapacityFcse = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_FCSE);
		// Set Used Capacity TC
		String ppCapacityTc = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_HORC);
		// Set Used Capacity UR
		String ppCapacityUr = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_HUR);
		// Set Used Capacity TC Multiframe
		String ppCapacityTcmf = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_HRC);
		// Set Used Capacity UR Multiframe
		String ppCapacityUrmf = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_HURMF);
		// Set Used Capacity HA
		String ppCapacityHa = getComUtility().getReplicationUtility().getLicensedCapacityString(util, licenseDetails, SJctrLicenseContainer.PPID_GAD);

		//Obtain data for set up.
		SJctrDataObject summaryData = this.getManageData();
		//Update license data
		summaryData.setData(COM_SI_USERATE, ppCapacitySi);
		// Every key is written on each call, so values from a previous run are overwritten, either
		// with new results or with "?".
		summaryData.setData(COM_DSS_USERATE, ppCapacityDss);
		summaryData.setData(COM_COW_QS_USERATE, ppCapacityQs);
		summaryData.setData(COM_SI_MF_USERATE, ppCapacitySimf);
		summaryData.setData(COM_FCV2_USERATE, ppCapacityFcv2);
		summaryData.setData(COM_FCSE_USERATE, ppCapacityFcse);
		summaryData.setData(COM_TC_USERATE, ppCapacityTc);
		summaryData.setData(COM_UR_USERATE, ppCapacityUr);
		summaryData.setData(COM_TC_MF_USERATE, ppCapacityTcmf);
		summaryData.setData(COM_UR_MF_USERATE, ppCapacityUrmf);
		// The eleven usage-rate keys above take the license strings in the same order they were
		// computed.
		summaryData.setData(COM_HA_USERATE, ppCapacityHa);
		//Update replication LDEVs
		summaryData.setData(COM_REPLICA_LDEVS_NUM, numOfReplicaLdevs);
		//Update FC relationships
		summaryData.setData(COM_FC_RELATION_NUM, numOfFcRelation);
		//Update difference tables
		summaryData.setData(COM_NUM_OF_DIFF_TABLES, numOfDiffTbl);

	}

}
