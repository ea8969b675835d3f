/*
 * Shows the properties of selected HA remote replication pairs one pair at a time, with Back and
 * Next buttons to page through them. getModelDirect asks for nine kinds of data. checkStartData
 * requires a non-empty selection in the proxy cache. checkConstructData loads the models, caches
 * an LDEV-to-port/LUN map, and reduces the selection to pairs that exist, have a usable status and
 * have a summary. makeDataModel then shows the first pair. The Back and Next listeners move
 * currentIndex through haPairList and refresh the models and footer, so those two fields are the
 * state every step shares.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrGetRJiHaPair;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrHaViewPairPropertiesDC extends SJctrDialogDataController {

	private static final int DISP_ID = 35385416;

	/**
	 * Replaced in checkConstructData by the map built from the port LUN info, then cached for
	 * SJctrGetLDEVLUPathInfo.
	 */
	private Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> ldevLunMap = new HashMap<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>();
	/**
	 * The pairs shown in the dialog. It is filtered in checkConstructData and its entries are
	 * replaced by updateModelPairInfo, and its size bounds paging.
	 */
	private List<SJmoHAPairVolInfo> haPairList = new ArrayList<SJmoHAPairVolInfo>();

	/**
	 * Stays -1 until makeDataModel sets it to 0. refDataModel leaves the pair models unfilled
	 * while the index is out of range.
	 */
	private int currentIndex = -1;

	public SJctrHaViewPairPropertiesDC(){
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * Registers the four models under the keys the other methods look up. The footer only gets
	 * Back, Next and Close, held in an unmodifiable set.
	 */
	private void initDataModel(){
		addDataObjectModel("COM_PAIR_PROPERTIES_INF", new SJctrHaViewPairPropertiesPropertiesDataModel());
		addDataObjectModel("COM_PAIR_DETAIL_INF", new SJctrHaViewPairPropertiesDetailDataModel());
		addDataObjectModel("COM_PAGE_NUM", new SJctrTextLabelDataModel());
		Set<SJctrFooterDataModel.Button> footerButton = Collections.unmodifiableSet(EnumSet.of(SJctrFooterDataModel.Button.BACK, SJctrFooterDataModel.Button.NEXT, SJctrFooterDataModel.Button.CLOSE));
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(footerButton));

	}
	private void initListener(){

		// The wizard's Back and Next messages are routed to backAction and nextAction, which page
		// through haPairList.
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.BACK, new SJctrRcMessageEventListener(){
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				backAction();
			}
		});

		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.NEXT, new SJctrRcMessageEventListener(){
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				nextAction();
			}
		});

	}



	/**
	 * Adds one request for each kind to the set from the superclass. Each request has a null range
	 * and its own empty filter list, so nothing is narrowed at request time.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		java.util.ArrayList<SJmoSearchTerm_IF> filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPortLunInfo();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPortDetail();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPortHostGroupInfo();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetSubsystemInfo();
		range = null;
		filterList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;

	}

	/**
	 * Returns true or throws; it never returns false. A null or empty selection list both raise
	 * the same SJcException, built from SJctrError(210, 22, 107001).
	 */
	@Override
	public boolean checkStartData() {
		List<?> infoList = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		if(infoList == null){
			logUty.putlog("checkStartData", "Information of data list is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(infoList.size() == 0){
			logUty.putlog("checkStartData", "Size of data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	/**
	 * Any SJcException raised in this block, including the ones thrown here for code 206502, is
	 * converted by convRReplicaLogicalErr with code 107002.
	 */
	@Override
	public boolean checkConstructData() {
		try {
			SJmoHAPairVolInfoMgr pairMgr = SJctrHaUtility.getSJmoHAPairVolInfoMgr(this);
			SJctrReplicationUtility.getSJmoLdevDetail(this);
			SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);
			SJctrReplicationUtility.getSJmoClprInfo(this);
			List<SJmoPortLunInfo> modelPtLun = SJctrReplicationUtility.getSJmoPortLunInfo(this);
			SJctrHaUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
			SJctrHaUtility.getSJmoSubsystemInfo(this);

			ldevLunMap = SJctrPortUtility.getPortLunMapFromLdevDetail(modelPtLun);
			// The map is wrapped in a one-element list because the proxy cache is keyed by class
			// and stores a list.
			List<Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>> ldevLunMapList = new ArrayList<Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>>(1);
			ldevLunMapList.add(ldevLunMap);
			getProxy().putCache(SJctrGetLDEVLUPathInfo.class, ldevLunMapList);

			// This is the same cache entry that checkStartData checks for null and emptiness.
			List<SJmoHAPairVolInfo> selectedPairList = (List<SJmoHAPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			// Keeps only the selected pairs that getExistHaPairInfo finds against the pair
			// manager. If none are left, the dialog cannot be built.
			haPairList = SJctrHaUtility.getExistHaPairInfo(selectedPairList, pairMgr);
			if (haPairList.isEmpty()){
				throw SJctrHaUtility.createRemoteReplicationException(206502);
			}

			RJiHAget1PairSummary[] summaryArray = SJctrHaUtility.getHAPairSummaryInfo(this, haPairList);

			if (summaryArray.length == 0){
				logUty.putlog("checkConstructData", "Size of summaryInfo data list is zero.");
				throw SJctrHaUtility.createRemoteReplicationException(206502);
			}

			// The array is copied into a mutable list because removeInvalidStatusPair removes
			// elements through an iterator, which a fixed array cannot support.
			List<RJiHAget1PairSummary> rmiPairSummary = new ArrayList<RJiHAget1PairSummary>(summaryArray.length);
			for(int i = 0; i < summaryArray.length; i ++){
				rmiPairSummary.add(summaryArray[i]);
			}

			for (RJiHAget1PairSummary pairSummary : rmiPairSummary){
				logUty.putlog("checkConstructData" + "### RJiHAget1PairSummary Info ###", "PairSummary.getLDEV()=" + pairSummary.getLDEV() +
						":PairSummary.getAttr()=" + pairSummary.getAttr() +
						":PairSummary.getPairLDEV()=" + pairSummary.getPairLDEV() +
						":PairSummary.getPairStatus()=" + pairSummary.getPairStatus() +
						":PairSummary.isSSWS()=" + pairSummary.isSSWS() +
						":PairSummary.isQuorumDisabled()=" + pairSummary.isQuorumDisabled() +
						":PairSummary.getQuorumID()=" + pairSummary.getQuorumID());
			}

			//Remove invalid status pair
			removeInvalidStatusPair(rmiPairSummary);
			if (rmiPairSummary.isEmpty()){
				logUty.putlog("checkConstructData", "All Pair Information is Invalid.");
				throw SJctrHaUtility.createRemoteReplicationException(206502);
			}
			//Remove disapear pair information
			removeDisapearPairInfo(rmiPairSummary);

			if (haPairList.isEmpty()){
				logUty.putlog("checkConstructData", "All pairs is invalid.");
				throw SJctrHaUtility.createRemoteReplicationException(206502);
			}

			// The flag is true when any selected pair was dropped. For example, 5 selected pairs
			// with 3 remaining gives 5 != 3, so the flag is true.
			boolean warnFlg = (selectedPairList.size() != haPairList.size());
			getManageData().setData("COM_WARN_INFO_FLG", warnFlg);
			// The filtered summaries are cached so the SJctrGetRJiHaPair lookup sees the same
			// pairs as this dialog.
			getProxy().putCache(SJctrGetRJiHaPair.class, rmiPairSummary);
			updateModelPairInfo(rmiPairSummary);
			return true;
		} catch (SJcException e) {
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
		}
	}

	/**
	 * Changes haPairList in place. Any model pair for which getRmiPairRelatedModelPair finds no
	 * matching summary is removed.
	 */
	private void removeDisapearPairInfo(List<RJiHAget1PairSummary> rmiPairList){
		Iterator<SJmoHAPairVolInfo> ite = haPairList.iterator();
		while (ite.hasNext()){
			SJmoHAPairVolInfo haPair = ite.next();
			RJiHAget1PairSummary rmiPair = SJctrHaUtility.getRmiPairRelatedModelPair(rmiPairList, haPair);
			if (rmiPair == null){ //Consider as a disappeared pair.
				ite.remove();
			}
		}
	}

	/**
	 * Changes the caller's list in place and keeps only the summaries that pass
	 * checkViewPairPropStatus.
	 */
	private void removeInvalidStatusPair(List<RJiHAget1PairSummary> rmiPairList){
		Iterator<RJiHAget1PairSummary> ite = rmiPairList.iterator();
		while (ite.hasNext()){
			RJiHAget1PairSummary rmiPair = ite.next();
			if (!checkViewPairPropStatus(rmiPair)){
				ite.remove();
			}
		}
	}

	/**
	 * A null summary is rejected. When isSSWS() returns 1 the pair is accepted whatever its
	 * status. Otherwise the status must be in EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_HA.
	 */
	private boolean checkViewPairPropStatus(RJiHAget1PairSummary rmiPair){
		//checkStatus
		boolean rtn = false;
		if (rmiPair != null){
			if (rmiPair.isSSWS() == 1){
				rtn = true;
			}else {
				rtn = SJctrRemoteReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_HA.contains(rmiPair.getPairStatus());
			}
		}
		return rtn;
	}

	/**
	 * Resets paging to the first pair on every call after the superclass builds its models.
	 * SJcException is converted with 107002, as in checkConstructData.
	 */
	@Override
	public void makeDataModel() {
		try {
			super.makeDataModel();
			currentIndex = 0;
			refDataModel();
		} catch (SJcException e) {
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
		}
	}

	/**
	 * Fills the properties and detail models and the page label only when currentIndex is a valid
	 * position. setDirtyAll runs either way, so the view is refreshed even when nothing was
	 * filled.
	 */
	private void refDataModel(){
		if (0 <= currentIndex && currentIndex < haPairList.size()){
			SJmoHAPairVolInfo haPair = haPairList.get(currentIndex);
			SJctrHaViewPairPropertiesPropertiesDataModel prop = (SJctrHaViewPairPropertiesPropertiesDataModel)getDataObjectModel("COM_PAIR_PROPERTIES_INF");
			prop.makeProperties(haPair, this);
			SJctrHaViewPairPropertiesDetailDataModel detail = (SJctrHaViewPairPropertiesDetailDataModel)getDataObjectModel("COM_PAIR_DETAIL_INF");
			detail.makeSummary(haPair);
			makePageLabel();
		}
		setDirtyAll();
	}

	private void makePageLabel(){
		// The label is one-based. For example, index 0 of 3 pairs gives "1 / 3".
		String pageLabelString = String.valueOf(currentIndex + 1) + " / " + haPairList.size();
		SJctrTextLabelDataModel pageLabel = (SJctrTextLabelDataModel)getDataObjectModel("COM_PAGE_NUM");
		pageLabel.setLabel(pageLabelString);
	}

	/**
	 * Steps back only while the index is above 0, so pressing Back at the first pair just
	 * refreshes the same page.
	 */
	private void backAction(){
		if (0 < currentIndex){
			currentIndex --;
		}
		refDataModel();
		updateFooter();
	}
	/**
	 * Steps forward only while the index is below size - 1. With 3 pairs, index 2 stays at 2.
	 */
	private void nextAction(){
		if (currentIndex < haPairList.size() - 1){
			currentIndex ++;
		}
		refDataModel();
		updateFooter();
	}

	@Override
	protected void updateFooter() {
		super.updateFooter();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		// Back is enabled from the second pair on, and Next up to the second-to-last. With 3 pairs
		// at index 2, Back is on and Next is off; with 1 pair, both are off.
		footer.setEnableButton(SJctrFooterDataModel.Button.BACK, 0 < currentIndex && currentIndex < haPairList.size());
		footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, 0 <= currentIndex && currentIndex < (haPairList.size()) - 1);
	}

	/**
	 * Runs after removeDisapearPairInfo with the same summary list, so each remaining pair finds
	 * its summary. Each entry is replaced by a new SJmoHAPairVolInfo built from that summary, and
	 * the list order is kept.
	 */
	private void updateModelPairInfo(List<RJiHAget1PairSummary> rmiPairList){
		for (int i = 0; i < haPairList.size(); i++){
			SJmoHAPairVolInfo remoteVol = haPairList.get(i);
			RJiHAget1PairSummary rmiPair = SJctrHaUtility.getRmiPairRelatedModelPair(rmiPairList, remoteVol);
			SJmoHAPairVolInfo haPair = new SJmoHAPairVolInfo(rmiPair);
			haPairList.set(i, haPair);
		}
	}
}
