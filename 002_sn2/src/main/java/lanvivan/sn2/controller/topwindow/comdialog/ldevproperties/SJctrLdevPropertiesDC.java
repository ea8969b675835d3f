/*
 * Shows the properties of one LDEV, the first entry the caller cached under KEY_SEL_LDEV_INDEX.
 * getModelDirect requests every kind in KINDS, plus the pin-failure list when isHM() holds.
 * checkStartData stops with an exception when no LDEV was passed. checkConstructData builds an
 * SJctrLdevPropertiesData from this controller and that LDEV, fills it with setAllData, and then
 * initialises the tab and summary models. Other classes reach the built data through
 * getPropertiesData, which stays null until checkConstructData has run.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrGetPinInfoOfLdevs;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEVプロパティダイアログのデータコントローラです。<br>
 * 呼び出し元が渡したLDEV({@link #KEY_SEL_LDEV_INDEX}の先頭)の基本情報とレプリケーション情報を表示します。
 */
public class SJctrLdevPropertiesDC extends SJctrDialogDataController implements SJctrLdevPropertiesDef {

	/** 対象LDEVが渡されていない */
	private static final int ERR_NO_LDEV = 107001;

	/** 表示に必要なモデル種別 */
	private static final SJmoGetKind_IF[] KINDS = {
		new SJmoGetLdevDetail(), new SJmoGetLdevStatusInfo(), new SJmoGetLdevGuardInfo(),
		new SJmoGetLdevNicknameInfo(), new SJmoGetLdevUuidInfo(), new SJmoGetLdevLuseInfo(),
		new SJmoGetHDPRelation(), new SJmoGetPoolDetail(), new SJmoGetPoolNameInfo(),
		new SJmoGetPgDetail(), new SJmoGetPgEncryptionInfo(), new SJmoGetPgScatteredInfo(),
		new SJmoGetSsidDetail(), new SJmoGetClprInfo(), new SJmoGetPortLunInfo(),
		new SJmoGetPortHostGroupInfo(), new SJmoGetPortIscsiTargetInfo(), new SJmoGetAllDKCInfo(),
		new SJmoGetLocalReplicationPairVolInfoMgr(), new SJmoGetTrueCopyPairVolInfoMgr(),
		new SJmoGetUniversalReplicatorPairVolInfoMgr(), new SJmoGetHAPairVolInfoMgr(),
		new SJmoGetHUVMVirtualLdev(), new SJmoGetHUVMVirtualDkc(), new SJmoGetTiPvolStatus(),
		new SJmoGetTiSnapshotPairList(), new SJmoGetSnapshotSetInfoMgr(), new SJmoGetSnapshotVvolRelation(),
		new SJmoGetExDVirtualPgInfo(), new SJmoGetExdPathGroupInfoMgr(), new SJmoGetExdSubsystemInfoMgr(),
		new SJmoGetExdProfileInfoMgr(), new SJmoGetThinProvisioningVolumesStatus(), new SJmoGetRSGgetAllRsgs()
	};

	/** 表示するLDEVの情報 */
	private SJctrLdevPropertiesData propertiesData = null;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 例外
	 */
	public SJctrLdevPropertiesDC() throws SJcException {
		// The constructor only registers display models under the keys from
		// SJctrLdevPropertiesDef, with the footer in the BGO_CLOSE layout; no LDEV data is read
		// until checkConstructData.
		super(DISP_ID_LDEV_PROPERTIES);
		addDataObjectModel(KEY_TAB, new SJctrLdevPropertiesTabModel());
		addDataObjectModel(KEY_SUMMARY, new SJctrLdevPropertiesSummaryModel());
		addDataObjectModel(KEY_PAIR_SUMMARY, new SJctrLdevPropertiesPairSummaryModel());
		addDataObjectModel(KEY_PAIR_TABLE_SI, new SJctrLdevPropertiesPairTableModelSI());
		addDataObjectModel(KEY_PAIR_TABLE_SS, new SJctrLdevPropertiesPairTableModelSS());
		addDataObjectModel(KEY_TC_PAIR_SUMMARY, new SJctrLdevPropertiesTCPairSummaryModel());
		addDataObjectModel(KEY_UR_PAIR_SUMMARY, new SJctrLdevPropertiesURPairSummaryModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LDEV_PROPERTIES");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Each kind becomes its own request with null as the second argument and a fresh empty
		// search-term list, so no list is shared between requests.
		for (SJmoGetKind_IF kind : KINDS) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		// setAllData が読む Pin 障害 LDEV の一覧
		if (isHM()) {
			// The pin request wraps the owner's model-agent request named MNTgetPinInfoOfLdevs and
			// is added only when isHM() is true.
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJctrGetPinInfoOfLdevs(
				getOwner().getModelAgent().newRequest("MNTgetPinInfoOfLdevs")), null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	/**
	 * 対象LDEVを返します。
	 */
	private SJmoLdevIndex getSelectedLdev() {
		List<?> selected = getCache(KEY_SEL_LDEV_INDEX);
		// Null is returned for a missing or empty cache entry, or when the first element is not an
		// SJmoLdevIndex; elements after the first are ignored.
		if (selected == null || selected.isEmpty() || !(selected.get(0) instanceof SJmoLdevIndex)) {
			return null;
		}
		return (SJmoLdevIndex) selected.get(0);
	}

	@Override
	public boolean checkStartData() {
		if (getSelectedLdev() == null) {
			getLogUty().putlog("checkStartData", "selected LDEV is not specified");
			// A missing LDEV is logged and raised as an exception built by SJctrError instead of
			// returning false, so the method returns only true.
			SJctrError err = new SJctrError(2, 22, ERR_NO_LDEV);
			throw err.createException();
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// The LDEV is looked up again from the cache and is not checked for null here; that case
		// is rejected only by checkStartData.
		SJmoLdevIndex ldev = getSelectedLdev();
		propertiesData = new SJctrLdevPropertiesData(this, ldev);
		// setAllData runs before the tab and summary models' initData calls that follow it.
		propertiesData.setAllData();
		((SJctrLdevPropertiesTabModel) getDataObjectModel(KEY_TAB)).initData();
		((SJctrLdevPropertiesSummaryModel) getDataObjectModel(KEY_SUMMARY)).initData();
		return true;
	}

	/**
	 * @return 表示するLDEVの情報
	 */
	public SJctrLdevPropertiesData getPropertiesData() {
		// Null until checkConstructData has run; each run replaces it with a new instance.
		return propertiesData;
	}
}
