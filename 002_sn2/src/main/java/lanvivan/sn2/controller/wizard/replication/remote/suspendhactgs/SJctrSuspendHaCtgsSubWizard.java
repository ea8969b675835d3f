/*
 * Drives the suspend step for HA consistency groups. getModelDirect declares eight unfiltered data
 * fetches. constructConfirmData reads the cached results of those fetches, rebuilds the selected
 * groups with their pairs, and runs four checks that log and throw a numbered error on failure.
 * When every check passes, it caches one confirm-data object, hands it to a new application
 * controller, and registers both with the wizard under the confirm display class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <p>
 * Title: SJctrSuspendHaCtgsSubWizard class
 * </p>
 * This class inherits the SJctrSubWizard class.<br>
 */
public class SJctrSuspendHaCtgsSubWizard extends SJctrSubWizard {

	/**
	 * Log title.
	 */
	private static final String LOG_TITLE = SJctrSuspendHaCtgsSubWizard.class.getSimpleName();


	/**
	 * Constant title.<br>
	 */
	public static final String TITLE = "SUSPEND_CTG";

	/**
	 * Constant confirmDC.<br>
	 */
	private static final Class<?> CONFIRM_DC = SJctrSuspendHaCtgsConfirmDC.class;


	/**
	 * Produces no return value: its result is the cached confirm data plus the entry added to the
	 * wizard. The checks run in a fixed order: pairs exist, group status, resource group
	 * authorization, then pair status. Each later check relies on data built after the earlier
	 * ones pass.
	 */
	@Override
	public void constructConfirmData( SJctrWizardWindowDC wizard ) {
		try {
			SJctrUserController uc = wizard.getOwner();

			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(
					SJctrWizardWindowDC.class );
			// The controller is looked up through the owner's related display data rather than
			// taken from the wizard argument. All later cache reads and writes go through this dc.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController( wizardWindowRelateDisp );

			// Check existance of details.
			SJctrHaUtility.chkCacheHaCtgsDetailData( dc );

			// Get information from cache.
			List< SJctrHaCtgInfo > viewHaCtgsList =
					(List< SJctrHaCtgInfo >) dc.getProxy().getCache( "KEY_SELECTED_CTG" );
			// These lists are read from dc's cache; the same data kinds are requested in
			// getModelDirect.
			SJmoHAPairVolInfoMgr haPairInfoMgr = SJctrHaUtility.getSJmoHAPairVolInfoMgr( dc );
			List< SJmoLdevDetail > ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail( dc );
			List< SJmoHUVMVirtualLdev > virtualLdevsList = SJctrHaUtility.getSJmoHUVMVirtualLdev( dc );
			List< SJmoHUVMVirtualDkc > virtualDkcList = SJctrHaUtility.getSJmoHUVMVirtualDkc( dc );
			List< SJmoRSGgetAllRsgs > rsgAllList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs( dc );
			// Picks the resource group information from the full list; it is used only to build
			// rsgUty for the authorization check below.
			SJmoRSGgetAllRsgs rsgInfo =
					SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo( dc, rsgAllList );
			SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility( uc, rsgInfo );
			// Make SJmoHAPairVolInfo List.
			ArrayList< SJmoHAPairVolInfo > haPairsList =
					SJctrHaUtility.getHaPairVolInfoListNoResourceCheck(
							haPairInfoMgr, ldevDetailList );

			// Create exist pairs consistency groups info.
			List< SJctrHaCtgInfo > existHaCtgs = SJctrHaUtility.getTargetHaCtgInfo(
					viewHaCtgsList, haPairsList, virtualLdevsList, virtualDkcList );
			// Check selected consistency groups have Pairs.
			boolean isExistHaPairInHaCtgs = SJctrHaUtility.checkExistHaPairInHaCtgs( existHaCtgs );
			// A selected group with no pair stops the wizard with error 206244 before any status
			// is examined.
			if ( isExistHaPairInHaCtgs == false ) {
				SJctrLogUty.error( LOG_TITLE, "constructConfirmData",
						"Some of Selected Consistency Groups table data have no Pair." );
				throw SJctrHaUtility.createRemoteReplicationException( 206244 );
			}

			// Check consistency group status.
			boolean isEnableSuspendHaCtgStatus = SJctrHaUtility.checkEnableSuspendHaCtgStatus( existHaCtgs );
			// A group status that does not allow suspend raises 206246.
			if ( isEnableSuspendHaCtgStatus == false ) {
				SJctrLogUty.error( LOG_TITLE, "constructConfirmData",
						"Contained invalid Consistency Group Status." );
				throw SJctrHaUtility.createRemoteReplicationException( 206246 );
			}


			// Create HaPairVolInfoList of top of CTG.
			ArrayList< SJmoHAPairVolInfo > headhaPairsList =
					SJctrHaUtility.getTargetCtgTopHAPairVolInfoList(
							existHaCtgs, haPairsList );

			// Check resource group authorization of the pairs.
			boolean isRsgHaPairs = SJctrHaUtility.checkRsgHaPairs( headhaPairsList, rsgUty );
			// Authorization is checked only on the pairs at the top of each group
			// (headhaPairsList), not on every pair in haPairsList.
			if ( isRsgHaPairs == false ) {
				SJctrLogUty.error( LOG_TITLE, "constructConfirmData",
						"Some of specified HA Consistency Groups are not authorized." );
				throw SJctrHaUtility.createRemoteReplicationException( 206248 );
			}

			// Check Ha Pairs Status.
			int st = SJctrHaUtility.checkSuspendHaPairStatus( headhaPairsList );
			// Rejects a zero result or any result with the lowest bit set. For example, st = 2
			// passes, while st = 3 or st = 0 throws 206249.
			if ( st == 0 || (st & 1) == 1 ) {
				SJctrLogUty.error( LOG_TITLE, "constructConfirmData",
						"Contained invalid Pair Status." );
				throw SJctrHaUtility.createRemoteReplicationException( 206249 );
			}

			// The confirm data carries the groups, their top pairs, dc itself and the LDEV-to-LU
			// path map.
			SJctrSuspendHaCtgsConfirmData confirmData = new SJctrSuspendHaCtgsConfirmData();
			confirmData.setCtgsInfo( existHaCtgs );
			confirmData.setPairsInfo( headhaPairsList );
			confirmData.setNeedData( dc );
			confirmData.setLUPathMap( SJctrHaUtility.getLDEVLUPathMap( dc ) );
			List< SJctrSuspendHaCtgsConfirmData > confirmDataList = new ArrayList< SJctrSuspendHaCtgsConfirmData >();
			confirmDataList.add( confirmData );
			// Cached as a one-element list keyed by the confirm-data class, replacing nothing else
			// in the cache.
			dc.getProxy().putCache( SJctrSuspendHaCtgsConfirmData.class, confirmDataList );

			// Create Application Controller.
			SJctrSuspendHaCtgsAC ac = new SJctrSuspendHaCtgsAC();
			// The same confirmData instance is both cached and set as the controller's apply data.
			ac.setApplyData( confirmData );

			// Add confirmData.
			SJctrRelatedDispDataObject related = uc.getRelatedDispData( CONFIRM_DC );
			// CONFIRM_DC is also what getConfirmClass returns, so the confirm entry and the
			// confirm screen resolve to the same display class.
			wizard.addConfirmData( ac, related );
		}
		catch ( SJcException exp ) {
			// Only SJcException is caught here; it is rethrown as a logical error with code
			// 107002.
			throw SJctrHaUtility.convRReplicaLogicalErr( exp, 107002 );
		}
	}

	@Override
	public Class< ? >[] getClassList() {
		// An empty array declares no extra classes for this sub-wizard.
		Class< ? >[] clsList = new Class< ? >[ 0 ];
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The task name comes from the "COMMON" group with the TITLE key.
		return new SJctrGuidance( "COMMON", SJctrSuspendHaCtgsSubWizard.TITLE );
	}

	/**
	 * Each request uses a null range and its own new, empty filter list, so every kind is fetched
	 * unfiltered and no list is shared between requests.
	 */
	@Override
	public Set< SJctrGetDirectWrapper > getModelDirect() {
		Set< SJctrGetDirectWrapper > set = new HashSet<>();

		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = null;

		// HA pair volume information, read back through getSJmoHAPairVolInfoMgr.
		kind = new SJmoGetHAPairVolInfoMgr();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Get All LDEV detail information.
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Get All LUN Path Information
		kind = new SJmoGetPortLunInfo();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Get Subsystem information.
		kind = new SJmoGetSubsystemInfo();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Get SSID Detail information.
		kind = new SJmoGetSsidDetail();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Get HUVM virtual LDEV information.
		kind = new SJmoGetHUVMVirtualLdev();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Get HUVM virtual DKC information.
		kind = new SJmoGetHUVMVirtualDkc();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );


		// Get SJmoRSGgetAllRsgs List.
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<>();
		direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Holds eight requests, one per data kind read in constructConfirmData or by the utilities
		// it calls.
		return set;
	}

	@Override
	public Class< ? > getConfirmClass() {
		// The confirm display controller class, the same class used to find related display data
		// when the confirm entry is added.
		return CONFIRM_DC;
	}

}
