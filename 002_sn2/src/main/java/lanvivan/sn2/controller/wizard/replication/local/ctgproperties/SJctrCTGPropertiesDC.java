/*
 * Builds the data behind a consistency group (CTG) properties dialog. Before construction,
 * checkStartData requires a selected group list under KEY_TABLE_SELECTED_CTG in the proxy cache.
 * getModelDirect declares the fetches whose cached results checkConstructData reads.
 * checkConstructData gathers the group's pairs, filters them by resource group visibility, sorts
 * them into the paged table and fills the summary. The detail button fires SELECT_DETAIL, and the
 * listener from initListener passes it to makeDetailAction, which opens one of two pair-properties
 * dialogs depending on the first selected row.
 */
package lanvivan.sn2.controller.wizard.replication.local.ctgproperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCTGPropertiesDC extends SJctrDialogDataController {

	private static final int DISP_ID = 34664497;

	private static final String KEY_SUMMARY = "COM_SUMMARY";
	private static final String KEY_TABLE = "COM_TABLE";
	/**
	 * Cache key under which the caller stores the selected group list; only its first element is
	 * ever read.
	 */
	private static final String KEY_TABLE_SELECTED_CTG = "KEY_SELECTED_CTG";
	/**
	 * Parameter key expected by SJctrViewPairPropertiesDC when it is opened from makeDetailAction.
	 */
	private static final String KEY_SELECTED_SVOL = "KEY_SELECTED_SVOL";
	private static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * Messages handled by this controller.
	 */
	public enum CTGP_MSG implements SJctrNotifyState {
		/**
		 * Fired by the detail button and handled by the listener registered in initListener, so a
		 * button press becomes a message rather than a direct call.
		 */
		SELECT_DETAIL
	}

	/**
	 * Constructor.
	 * @throws SJcException
	 */
	public SJctrCTGPropertiesDC() throws SJcException {
		super(DISP_ID);

		// Registers the models that checkConstructData, setSummaryData and makeDetailAction later
		// look up by key, so this must run before any of them.
		initDataModel();
		initListener();
	}

	@Override
	public boolean checkStartData() {
		// The method never returns false; each failure case throws, and all three throw the same
		// error.
		boolean ret = true;
		List<?> infoList = this.getProxy().getCache(KEY_TABLE_SELECTED_CTG);
		if (null == infoList) {
			this.logUty.putlog("checkStartData", "Information of data list is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == infoList.size()) {
			this.logUty.putlog("checkStartData", "Size of data list is zero.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// The element is cast without a type check, so a non-SJctrCTGInfo entry fails with
		// ClassCastException rather than the error above.
		SJctrCTGInfo selectedInfo = (SJctrCTGInfo)infoList.get(0);
		if (null == selectedInfo) {
			this.logUty.putlog("checkStartData", "Information of selected data is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	@Override
	public boolean checkConstructData() {

		try {
			// Reads the cached results of the fetches declared in getModelDirect.
			SJmoLocalReplicationPairVolInfoMgr allPairInfo = SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(this);
			List<SJmoLocalReplicationPairVolInfo> pairVolInfoArray = Arrays.asList(allPairInfo.getLocalReplicationPairVolInfoList());

			List<SJmoLdevDetail> ldevlist = SJctrReplicationUtility.getSJmoLdevDetail(this);

			// Relies on checkStartData having verified that this list exists and is non-empty;
			// otherwise get(0) throws here.
			List<?> infoList = this.getProxy().getCache(KEY_TABLE_SELECTED_CTG);
			SJctrCTGInfo selectedInfo = (SJctrCTGInfo)infoList.get(0);

			List<SJmoRSGgetAllRsgs> allRsgs = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			// Only the first resource group result is used to build the visibility helper.
			SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(this.getOwner(), allRsgs.get(0));

			// TI snapshot data
			SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)this.getProxy().getCache(SJmoGetTiSnapshotPairList.class).get(0);
			// This line and the one above read element 0 of their caches unconditionally, so
			// missing snapshot data fails the dialog even when the group takes no snapshot branch.
			SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus)this.getProxy().getCache(SJmoGetTiPvolStatus.class).get(0);
			SJmoTiPvolInfo[] pvolInfoList = tiPvolStatus.getTiPvolInfo();

			// Returns a new ArrayList, so the addAll below can extend it.
			List<SJmoLocalReplicationPairVolInfo> selPairInfo = selectedPairVolInfoWithCtgIdExcludingTI(pairVolInfoArray, selectedInfo);

			// For a TI consistency group, add the pairs generated from the snapshot data
			if( selectedInfo.isCtgStatus( (short) 228 ) ){

				// The cast assumes the utility returns an ArrayList.
				ArrayList<SJmoLocalReplicationPairVolInfo> generatedTiPairVolInfoList =
						(ArrayList<SJmoLocalReplicationPairVolInfo>)SJctrTiReplicationUtility.
						generatetLocalReplicationPairVolInfoListFromCtgId(selectedInfo.getICtgId(), ssPairList, pvolInfoList );

				// The generated pairs must match the group's reported pair count. For example, a
				// group reporting 5 pairs whose snapshot data yields 4 throws error 106534 instead
				// of showing a partial list.
				if( selectedInfo.getINumberOfPairs() != generatedTiPairVolInfoList.size() ){
					SJctrError err = new SJctrError(209,
									22,
									106534);
					SJcException exp = err.createException();
					throw exp;
				}

				// The combined list holds the matching non-snapshot pairs plus the generated ones.
				selPairInfo.addAll(generatedTiPairVolInfoList);
			}

			// Filter the pairs by resource group visibility
			SJmoLocalReplicationPairVolInfoMgr ctgPairInfo = new SJmoLocalReplicationPairVolInfoMgr(selPairInfo.toArray(new SJmoLocalReplicationPairVolInfo[0]));
			// Visibility filtering can drop pairs, so the table may hold fewer rows than the
			// group's pair count.
			List<SJmoLocalReplicationPairVolInfo> maskedPairList = SJctrReplicationUtility.getLocalPairVolViewList(ctgPairInfo, rsgUty, ldevlist);

			SJctrCTGPropertiesTableModel ctgPropTable = (SJctrCTGPropertiesTableModel)this.getDataObjectModel(KEY_TABLE);

			// sort
			Collections.sort(maskedPairList, new SJctrLocalPairInfoComparator());
			ctgPropTable.setBasicDataList(maskedPairList);

			// The summary shows the group's reported count, not the filtered list size. With 5
			// pairs of which 2 are hidden, the table shows 3 rows and the summary says 5.
			setSummaryData(selectedInfo, selectedInfo.getINumberOfPairs() );

			return true;
		} catch (SJcException e) {
			// Every SJcException is converted to a logical error carrying 107002; other runtime
			// exceptions pass through unchanged.
			throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107002);
		}
	}

	/**
	 * Registers the data models.
	 */
	private void initDataModel() {
		this.addDataObjectModel(KEY_SUMMARY, new SJctrCTGPropertiesSummaryModel());

		SJctrCTGPropertiesTableModel ctgPropTable = new SJctrCTGPropertiesTableModel();
		// The table pages its rows rather than showing them all at once.
		ctgPropTable.setPaging(true);
		this.addDataObjectModel(KEY_TABLE, ctgPropTable);

		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		this.addDataObjectModel(KEY_DETAIL, detailButton);

		detailButton.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Refers to the outer controller explicitly, because inside the anonymous listener
				// "this" is the listener itself.
				SJctrCTGPropertiesDC.this.fireMessageEvent(CTGP_MSG.SELECT_DETAIL);
			}
		});

		SJctrFooterDataModel model = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE);
		// Footer with a single close button.
		addDataObjectModel("COM_FOOTER", model);
	}

	/**
	 * Registers the message listeners.
	 */
	private void initListener() {
		this.addMessageEventListener(CTGP_MSG.SELECT_DETAIL, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrCTGPropertiesDC.this.makeDetailAction(event, dstModel);
			}
		});
	}

	/**
	 * Opens the pair properties dialog for the selected rows.
	 *
	 * @param event message event
	 * @param dstModel destination model
	 */
	private void makeDetailAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrCTGPropertiesTableModel table = (SJctrCTGPropertiesTableModel)this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		// With no selection, only a log entry is written and no dialog opens.
		if (selectedRowList.size() == 0) {
			this.getLogUty().putlog("makeDetailAction", "not selected");
			return;
		}

		List<SJmoLocalReplicationPairVolInfo> selectedList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for (Object rowObj : selectedRowList) {
			// Rows are the pair objects given to the table by setBasicDataList in
			// checkConstructData, so the cast matches them.
			selectedList.add((SJmoLocalReplicationPairVolInfo)rowObj);
		}

		SJctrRelatedDispDataObject wizardRelated = null;

		// The first selected pair alone decides the dialog type. If it has neither volume position
		// flag, every selected pair goes to the standard dialog, even a flagged one.
		SJmoLocalReplicationPairVolInfo pair = selectedList.get(0);

		// These are the same two volume positions that selectedPairVolInfoWithCtgIdExcludingTI
		// skips. A pair with either one takes the else branch.
		if ( ( ! pair.isVolPos(4194304)) && ( ! pair.isVolPos(8388608) )) {
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			param.put(KEY_SELECTED_SVOL, selectedList);

			wizardRelated = createDialog(
				SJctrViewPairPropertiesDC.class, param);
		} else {
			// TI pairs are identified by P-VOL and MU number
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			// Converts each pair to its P-VOL LDKC, CU and LDEV plus its MU number, the form the
			// TI pair dialog receives under KEY_SELECTED_PVOL_MU.
			ArrayList<SJmoTiPvolMu> pvolMuList = new ArrayList<SJmoTiPvolMu>();
			for( SJmoLocalReplicationPairVolInfo pairInfo : selectedList ){

				SJmoLdevIndex pvolIndex = pairInfo.getPVolIndex();
				short ldkc = pvolIndex.getSLdkc();
				short cu   = pvolIndex.getSCu();
				short ldev = pvolIndex.getSLdev();
				short mu   = pairInfo.getSMuNum();

				SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);

				pvolMuList.add(pvolMu);
			}
			param.put("KEY_SELECTED_PVOL_MU", pvolMuList);

			wizardRelated = createDialog(SJctrViewTIPairPropertiesDC.class, param);
		}

		// Registers the created dialog as a display to update.
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Sets the summary data.
	 * @param selectedInfo selected consistency group
	 * @param numofpairs number of pairs
	 */
	private void setSummaryData(SJctrCTGInfo selectedInfo, int numofpairs) {
		SJctrCTGPropertiesSummaryModel summary = (SJctrCTGPropertiesSummaryModel)this.getDataObjectModel(KEY_SUMMARY);
		summary.setCTGID(selectedInfo.getICtgId(), this);
		// The status text comes from the owner's replication utility, which formats the group's
		// raw CTG info.
		summary.setStatus(this.getOwner().getComUtility().getReplicationUtility().getCtgStatusString(selectedInfo.getCtgInfo()));
		summary.setNumberOfPairs(numofpairs );
	}

	/**
	 * Extracts the non-TI pairs whose CTG ID matches the selected group.
	 * @param pairInfoList pair list
	 * @param summaryInfo selected consistency group
	 * @return matching pairs
	 */
	private List<SJmoLocalReplicationPairVolInfo> selectedPairVolInfoWithCtgIdExcludingTI(List<SJmoLocalReplicationPairVolInfo> pairInfoList,
			SJctrCTGInfo summaryInfo) {

		// The CTG ID is held as an int, and each pair's short CTG ID is widened for the comparison
		// below.
		int sctgId = summaryInfo.getICtgId();
		List<SJmoLocalReplicationPairVolInfo> infoList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// A null or empty input yields an empty mutable list, so callers can still append to it.
		if (pairInfoList == null || pairInfoList.size() == 0) {
			return infoList;
		}
		for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {
			// Null entries are skipped silently rather than failing the loop.
			if(pairInfo == null){
				continue;
			}

			// Pairs with either flag are left out here, because checkConstructData adds the
			// snapshot group's pairs from snapshot data instead.
			if (pairInfo.isVolPos(4194304) || pairInfo.isVolPos(8388608)) {
				continue;
			}

			if (pairInfo.getSCtgId() == sctgId) {
				infoList.add(pairInfo);
			}
		}

		return infoList;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Extends the parent's fetch set instead of replacing it.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Each fetch below uses no range and an empty filter list, so every record of that kind is
		// requested. checkConstructData later reads these results from the proxy cache.
		SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetSnapshotSetInfoMgr();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		SJmoGetKind_IF kind4 = new SJmoGetTiPvolStatus();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		SJmoGetKind_IF kind5 = new SJmoGetTiSnapshotPairList();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));

		return set;
	}
}
