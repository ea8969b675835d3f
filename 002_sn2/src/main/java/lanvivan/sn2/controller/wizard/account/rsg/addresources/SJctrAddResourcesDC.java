/*
 * Input screen of the add-resources wizard, built on the resource group creation screen and its
 * selection tables. checkConstructData confirms the target group is cached and fetches the
 * resource group list. It then fills the available tables with group 0's entry. checkEndData
 * gathers the rows of every selection table, rejects an empty selection, and sorts the rows. It
 * caches one confirm entry: the target group carrying those resources. Each check converts any
 * SJcException through SJctrRsgUtility.convRsgLogicalErr with its own code, 107002 or 107003.
 */
package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.creatersgs.SJctrCreateRsgsDC;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * リソースグループへのリソース追加ウィザードの入力画面です。<br>
 * リソースグループ作成と同じ選択画面(パリティグループ、LDEV、ポート、ホストグループ、iSCSIターゲット)で、
 * リソースグループ0にあるリソースから追加するものを選びます。追加先のリソースグループは起動時のパラメータ
 * (キャッシュ {@code SJmoRSGInfo} のクラス名)です。確認データ {@link SJctrAddResourcesConfirmData} は、
 * 追加先のリソースグループ情報に選んだリソースを持たせた1件です。
 */
public class SJctrAddResourcesDC extends SJctrCreateRsgsDC {

	/** 画面ID(確認画面の直前の値) */
	private static final int ADD_DISP_ID = 16781630;

	/** 画面タイトル */
	private static final String ADD_DISP_TITLE = "ADD_RESOURCES";

	/** 追加するリソースが無い */
	private static final int ERR_NO_RESOURCE = 105289;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrAddResourcesDC() throws SJcException {
		// The superclass gets this screen's ID first; then the selection models and a footer model
		// are registered, and initListener runs last.
		super(ADD_DISP_ID);
		initSelectionDataModel();
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(ADD_DISP_TITLE);
	}

	/**
	 * @return 追加先のリソースグループ
	 */
	private SJmoRSGInfo getTargetRsg() {
		// The target is read under the class name string of SJmoRSGInfo, not under the class
		// object, and only element 0 counts.
		List<?> list = getCache(SJmoRSGInfo.class.getName());
		// Null, empty or wrongly typed entries are logged and raise error 107002.
		if (list == null || list.isEmpty() || !(list.get(0) instanceof SJmoRSGInfo)) {
			getLogUty().putlog("getTargetRsg", "Information of the target resource group is null.");
			throw new SJctrError(207, 22, 107002).createException();
		}
		return (SJmoRSGInfo) list.get(0);
	}

	@Override
	public boolean checkConstructData() {
		try {
			// Called only for its check, so a missing target fails before the group list is
			// fetched. checkEndData reads the target again.
			getTargetRsg();
			List<SJmoRSGgetRsg> rsgInfoList = SJctrRsgUtility.getRsgListInfo(this);
			// Group 0 is found by ID in the fetched list. If it is absent, the same 107002 error
			// is thrown.
			SJmoRSGgetRsg rsg0Info = SJctrRsgUtility.getRsgInfoByRsgId(0, rsgInfoList);
			if (null == rsg0Info) {
				getLogUty().putlog("checkConstructData", "Information of RSG0 is null.");
				throw new SJctrError(207, 22, 107002).createException();
			}
			setAvailableTableData(rsg0Info, rsgInfoList);
		} catch (SJcException e) {
			// Every SJcException from this block, including the ones thrown above, is converted
			// with code 107002.
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		try {
			// Each table's rows are copied into a new list, so the sorts below act on these copies
			// and not on the list getAllRowData returned.
			List<SJmoPgIndex> pgs = new ArrayList<SJmoPgIndex>(
					(List<SJmoPgIndex>) ((SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_SEL_PGS)).getAllRowData());
			List<SJmoLdevIndex> ldevs = new ArrayList<SJmoLdevIndex>(
					(List<SJmoLdevIndex>) ((SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS)).getAllRowData());
			List<SJmoPortIndex> ports = new ArrayList<SJmoPortIndex>(
					(List<SJmoPortIndex>) ((SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_SEL_PTS)).getAllRowData());
			List<SJmoHostGroupIndex> hgs = new ArrayList<SJmoHostGroupIndex>(
					(List<SJmoHostGroupIndex>) ((SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_SEL_HGS)).getAllRowData());
			// iSCSI target rows are merged into the host group list, so both kinds are set through
			// setHostGrps below.
			hgs.addAll((List<SJmoHostGroupIndex>) ((SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_SEL_ISCSIS))
					.getAllRowData());
			// The selection is rejected only when all four lists are empty. For example, one LDEV
			// and nothing else passes.
			if (pgs.isEmpty() && ldevs.isEmpty() && ports.isEmpty() && hgs.isEmpty()) {
				getLogUty().putlog("checkEndData", "No resource is selected.");
				throw new SJctrError(207, 22, ERR_NO_RESOURCE).createException();
			}
			// Sorting uses each index type's natural order.
			Collections.sort(pgs);
			Collections.sort(ldevs);
			Collections.sort(ports);
			Collections.sort(hgs);

			SJmoRSGgetRsg addRsg = new SJmoRSGgetRsg();
			// The target group is read again here. PGs are set as vdevs, and each list is copied
			// once more.
			addRsg.setRsgInfo(getTargetRsg());
			addRsg.setVdevs(new ArrayList<SJmoPgIndex>(pgs));
			addRsg.setLdevs(new ArrayList<SJmoLdevIndex>(ldevs));
			addRsg.setPorts(new ArrayList<SJmoPortIndex>(ports));
			addRsg.setHostGrps(new ArrayList<SJmoHostGroupIndex>(hgs));

			List<SJctrRsgInfo> addInfo = new ArrayList<SJctrRsgInfo>();
			addInfo.add(new SJctrRsgInfo(addRsg));
			SJctrAddResourcesConfirmData confirmData = new SJctrAddResourcesConfirmData();
			confirmData.setAddResourcesInfo(addInfo);
			confirmData.setNeedData(this);
			List<SJctrAddResourcesConfirmData> confirmDataList = new ArrayList<SJctrAddResourcesConfirmData>();
			confirmDataList.add(confirmData);
			// Cached under the class object SJctrAddResourcesConfirmData as a one-element list.
			putCache(SJctrAddResourcesConfirmData.class, confirmDataList);
			setFinishChangeCheck(false);
		} catch (SJcException e) {
			// Errors here, including the empty-selection error, are converted with code 107003.
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107003);
		}
		return true;
	}
}
