/*
 * Drives the wizard page that splits remote-replication mirrors. It requests journal-group,
 * LDEV-detail and remote-storage-group data, checks the mirrors picked earlier, and fills a table
 * model and an options model from them. checkStartData only confirms that a selection is cached
 * under "KEY_SELECTED_MIRROR". checkConstructData rereads that selection, applies each rule, and
 * stores the mirrors and copy type. checkEndData reads the table rows, copy type and user choices
 * back into a confirm-data object, so it relies on checkConstructData having filled the models.
 * Failures in the last two steps are rethrown through convRReplicaLogicalErr with a step-specific
 * code.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * The model keys below are registered once in initDataModel and looked up again by the check
 * methods, so a key must change in both places together.
 */
public class SJctrSplitMirrorsDC extends SJctrWizardDataController {

	/**
	 * Handed to the superclass constructor as this page's display ID.
	 */
	private static final int DISP_ID = 17830977;

	/**
	 * Guidance key that getDispName resolves into the page title.
	 */
	private static final String DISP_TITLE = "SPLIT_MIRROR";

	private static final String KEY_TABLE = "COM_SPLIT_MIRRORS_TABLE";

	private static final String KEY_SPLIT_MIRROR_MODEL = "COM_SPLIT_MIRROR_MODEL";

	public SJctrSplitMirrorsDC() {
		super(DISP_ID);
		// The models must exist before any check method runs, because those methods cast the
		// result of getDataObjectModel without a null check.
		initDataModel();
	}

	@Override
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);

		return dispName;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;

		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF ldevKind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevRange = null;

		ArrayList<SJmoSearchTerm_IF> ldevFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDirect = new SJmoGetDirect(ldevKind, ldevRange,
				ldevFilterList);
		set.add(new SJctrGetDirectWrapper(ldevDirect));

		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;

		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange,
				rsgFilterList);
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		return set;
	}

	private void initDataModel() {
		this.addDataObjectModel(KEY_TABLE, new SJctrSplitMirrorsTableModel());
		this.addDataObjectModel(KEY_SPLIT_MIRROR_MODEL, new SJctrSplitMirrorsDataModel());
		// The footer is registered under a literal key rather than a constant.
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;

		List<?> viewDataList = this.getProxy().getCache("KEY_SELECTED_MIRROR");

		if (null == viewDataList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);

			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == viewDataList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);

			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public boolean checkConstructData() {
		try {
			SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility
					.getSJmoUniversalReplicatorJnlGrpMgr(this);

			// The cache holds mirror indexes here, not mirror objects. checkAndGetExistMirrorInfo
			// resolves them against the journal data fetched just above.
			List<SJmoMirrorIndex> viewData = (List<SJmoMirrorIndex>) this.getProxy().getCache("KEY_SELECTED_MIRROR");
			List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist = SJctrRemoteReplicationUtility
					.checkAndGetExistMirrorInfo(viewData, allJnlInfo);
			SJctrRemoteReplicationUtility.checkMirrorTypicalVolRs(this,
					mirrorExist);
			int copytype = SJctrRemoteReplicationUtility
					.checkCopyTypeForMirror(mirrorExist, allJnlInfo);

			// The value -1 is treated as a rejection, and the log reports it as mixed copy types.
			// It is also the default in SJctrSplitMirrorsDataModel, so a stored copy type is never
			// -1.
			if (copytype == -1) {
				logUty.putlog("checkConstructData", "Copy type is mixed.");
				SJctrError err = new SJctrError(210, 22, 206010);

				SJcException exp = err.createException();
				throw exp;
			}

			boolean attribute = SJctrRemoteReplicationUtility
					.checkMirrorAttributeMaster(mirrorExist, false);

			if (!attribute) {
				// When the top window's display ID is 13314, error 206067 is raised instead of
				// 206006. The log tags these as ErrorLevel5 and ErrorLevel4.
				if (13314 == this.getTopWindow().getDisplayID()) {
					logUty.putlog("checkConstructData",
							"Contained invalid mirror attribute.(ErrorLevel5)");
					SJctrError err = new SJctrError(210, 22, 206067);

					SJcException exp = err.createException();
					throw exp;
				} else {
					logUty.putlog("checkConstructData",
							"Contained invalid mirror attribute.(ErrorLevel4)");

					SJctrError err = new SJctrError(210, 22, 206006);

					SJcException exp = err.createException();
					throw exp;
				}
			}

			boolean st = SJctrRemoteReplicationUtility
					.checkSplitMirrorStatus(mirrorExist);

			if (!st) {
				// The same display-ID split as the attribute check applies here: 206050 for 13314
				// and 206015 otherwise.
				if (13314 == this.getTopWindow().getDisplayID()) {
					logUty.putlog("checkConstructData",
							"Contained invaid Mirror Status.(ErrorLevel5)");
					SJctrError err = new SJctrError(210, 22, 206050);

					SJcException exp = err.createException();
					throw exp;
				} else {
					logUty.putlog("checkConstructData",
							"Contained invaid Mirror Status.(ErrorLevel4)");
					SJctrError err = new SJctrError(210, 22, 206015);

					SJcException exp = err.createException();
					throw exp;
				}
			}

			SJctrSplitMirrorsTableModel table = (SJctrSplitMirrorsTableModel) this
					.getDataObjectModel(KEY_TABLE);
			table.setBasicDataList(mirrorExist);

			SJctrSplitMirrorsDataModel dataModel = (SJctrSplitMirrorsDataModel) this
					.getDataObjectModel(KEY_SPLIT_MIRROR_MODEL);
			dataModel.setCopyType(copytype);
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
					107002);
		}
		return true;
	}

	@Override
	public boolean checkEndData() {
		try {
			SJctrSplitMirrorsConfirmData confirmData = new SJctrSplitMirrorsConfirmData();

			SJctrRcMirrorTableDataModelBase table = (SJctrRcMirrorTableDataModelBase) this
					.getDataObjectModel(KEY_TABLE);
			// Every table row is taken, not only a user selection, so all mirrors that passed
			// checkConstructData go into the split.
			List<?> selectedList = table.getAllRowData();

			confirmData.setMirrorsInfo((List<SJmoUniversalReplicatorJnlGrpMirror>) selectedList);

			SJctrSplitMirrorsDataModel dataModel = (SJctrSplitMirrorsDataModel) this
					.getDataObjectModel(KEY_SPLIT_MIRROR_MODEL);
			SJctrRadioButtonGroupDataModel svolWrite = (SJctrRadioButtonGroupDataModel) dataModel
					.getDataModel(SJctrSplitMirrorsDataModel.KEY_SVOL_WRITE);
			int sWrite = SJctrRemoteReplicationUtility
					.getSelectedRadioButtonKeyNum(svolWrite);

			confirmData.setSvolWrite(sWrite);

			SJctrComboBoxDataModel splitMode = (SJctrComboBoxDataModel) dataModel
					.getDataModel(SJctrSplitMirrorsDataModel.KEY_SPLIT_MODE);
			int mode = SJctrRemoteReplicationUtility
					.getSelectedComboboxKeyNum(splitMode);

			confirmData.setSplitMode(mode);
			confirmData.setCopyType(dataModel.getCopytype());

			// Passes the controller itself so the confirm data can pull any further values it
			// needs.
			confirmData.setNeedData(this);

			// Set confirm data to proxy.
			List<SJctrSplitMirrorsConfirmData> confirmDataList = new ArrayList<SJctrSplitMirrorsConfirmData>();
			confirmDataList.add(confirmData);
			// Stored as a one-element list keyed by the class object; SJctrSplitMirrorsSubWizard
			// reads element 0 of a list cached under this key.
			this.putCache(SJctrSplitMirrorsConfirmData.class, confirmDataList);

			// Clears the finish-change flag once the choices are captured. The option listeners in
			// SJctrSplitMirrorsDataModel set it back to true on any later selection change.
			SJctrRemoteReplicationUtility
					.setFinishChangeCheck(this, false);
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
					107003);
		}
		return true;
	}

}
