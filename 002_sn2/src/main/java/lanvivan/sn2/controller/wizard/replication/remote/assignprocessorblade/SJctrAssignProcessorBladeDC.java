/*
 * Runs the input step of assigning a processor blade to the selected journal groups.
 * getModelDirect requests the journal group manager, all controller info and LDEV detail.
 * checkStartData requires a non-empty selection in the proxy cache under KEY_SELECTED_JOURNAL.
 * checkConstructData refreshes those groups, rejects mixed journal types, fills the blade
 * pull-down and preselects the shared owner. checkEndData writes the chosen blade into each cached
 * group as its owner and caches a one-element confirm data list for the confirm step. Changing the
 * pull-down turns on the flag that lets Finish be pressed, and checkEndData turns that flag off
 * again.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * プロセッサブレード割り当て画面データコントローラ
 *
 */
public class SJctrAssignProcessorBladeDC extends SJctrWizardDataController
{
	/** ブレード所有者画面ID */
	private static final int DISP_ID = 17831265;

	/** DISPLAY_TITLE */
	private static final String DISP_TITLE =  "GUID_PROCESSOR_BLADE";

	/** プロセッサブレード選択プルダウンのキー */
	private static final String KEY_PROCESSOR_BLADE_COMBOBOX = "COM_PROCESSOR_BLADE_COMBOBOX";

	/** ジャーナル情報一覧めのキー */
	private static final String KEY_JNL_INFO_LIST = "COM_JNL_INFO_LIST";

	/** MPB FLAG */
	public static final int MPB_FLAG = 0;

	/** SET SPACE INDEX */
	public static final int SET_SPACE_INDEX = 0;

	/** プルダウン：未選択のキー値 */
	protected static final String KEY_NO_SELECT = "-1";

	/**
	 * コンストラクタ
	 */
	public SJctrAssignProcessorBladeDC()
	{
		super(DISP_ID);

		initDataModel();
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getDispName()
	 */
	@Override
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Three requests are added to those of the base class, each with no range and an empty
		// filter list.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind_AllDKCInfo = new SJmoGetAllDKCInfo();
		SJmoGetRange_IF range_AllDKCInfo = null;
		ArrayList<SJmoSearchTerm_IF> filterList_AllDKCInfo = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct_AllDKCInfo = new SJmoGetDirect(kind_AllDKCInfo, range_AllDKCInfo, filterList_AllDKCInfo);
		set.add(new SJctrGetDirectWrapper(direct_AllDKCInfo));

		SJmoGetKind_IF kind_ldev = new SJmoGetLdevDetail();
		SJmoGetRange_IF range_ldev = null;
		ArrayList<SJmoSearchTerm_IF> filterList_ldev = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct_ldev = new SJmoGetDirect(kind_ldev, range_ldev, filterList_ldev);
		set.add(new SJctrGetDirectWrapper(direct_ldev));

		return set;


	}

	/**
	 * データオブジェクトモデルを初期化する
	 */
	private void initDataModel()
	{
		// プロセッサブレードプルダウン
		SJctrComboBoxDataModel processorBladePulldown = new SJctrComboBoxDataModel();
		addDataObjectModel(KEY_PROCESSOR_BLADE_COMBOBOX, processorBladePulldown);
		// Any selection change marks the screen as changed so Finish can be pressed; checkEndData
		// clears this mark once the confirm data is built.
		processorBladePulldown.addItemSelectListener(new SJctrItemSelectListener()	{
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event){
				// アイテムが変更された場合、FinishButtonを押下可能とする
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}});

		// フッター
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

	}// Block end

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkStartData()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData()
	{
		// A null list, an empty list and a null first element all throw the same error, and only
		// the first element is checked for null.
		boolean ret = true;
		List<SJmoUniversalReplicatorJnlGrp> jnlInfoList = null;

		// 選択済みのジャーナル情報.
	    jnlInfoList = (List<SJmoUniversalReplicatorJnlGrp>) getProxy().getCache("KEY_SELECTED_JOURNAL");
		if (null == jnlInfoList)
		{
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == jnlInfoList.size())
		{
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		SJmoUniversalReplicatorJnlGrp viewData = jnlInfoList.get(0);
		if (null == viewData)
		{
			logUty.putlog("checkConstructData", "Information of selected Jnl is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkConstructData()
	 */
	@Override
	public boolean checkConstructData()
	{
		// Any SJcException raised below, including the mixed-type error, is converted through
		// convRReplicaLogicalErr with code 107002.
		try
		{
			// リモートレプリケーション情報管理
			SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr =
					SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);

			// 選択したジャーナルの情報を取得する

			List<SJmoUniversalReplicatorJnlGrp> selectedJournalList =
					(List<SJmoUniversalReplicatorJnlGrp>) getProxy().getCache("KEY_SELECTED_JOURNAL");

			// The cached selection is checked against the manager, and the returned list is the
			// one used from here on.
			List<SJmoUniversalReplicatorJnlGrp> journalList =
					SJctrRemoteReplicationUtility.checkAndGetExistJournalInfo(selectedJournalList, jnlGrpMgr);

			// A result of -1 means the groups do not share one journal type; the apply step takes
			// its flag from the first group only, so a mixed set is refused here.
			int jnlType = SJctrRemoteReplicationUtility.checkJournalType(journalList);
			if (jnlType == -1 ) {
				 logUty.putlog("checkConstructData", "Journal type is mixed.");
				 SJctrError err = new SJctrError(210, 22, 206011);
				 SJcException exp = err.createException();
				 throw exp;
			}

			// 選択ジャーナル情報を取得してキャッシュする
			putCache(KEY_JNL_INFO_LIST, journalList);

			SJctrComboBoxDataModel selectedProcessorBlade = (SJctrComboBoxDataModel)getDataObjectModel(KEY_PROCESSOR_BLADE_COMBOBOX);

			// プロセッサブレードプルダウン設定
			createMPBPull(selectedProcessorBlade, journalList);

			// プロセッサブレードの初期値設定
			checkMPB(journalList, selectedProcessorBlade);

			// This runs after checkMPB, so the stored value is either the preselected blade key or
			// the blank key.
			getManageData().setData(KEY_PROCESSOR_BLADE_COMBOBOX, selectedProcessorBlade.getSelection());

			return true;
		}
		catch (SJcException e)
		{
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
	}// Block end

	/*
	 * (non-Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkEndData()
	 */
	@Override
	public boolean checkEndData() {

		boolean ret = true;

		try
		{
			// 確認データ（遷移データ）生成
			SJctrAssignProcessorBladeConfirmData confirmData = new SJctrAssignProcessorBladeConfirmData();

			// This is the refreshed list cached by checkConstructData, not the proxy's original
			// selection.
			List<SJmoUniversalReplicatorJnlGrp> selectedJnlList = (List<SJmoUniversalReplicatorJnlGrp>) getCache(KEY_JNL_INFO_LIST);

			SJctrComboBoxDataModel processorBladePulldown = (SJctrComboBoxDataModel)getDataObjectModel(KEY_PROCESSOR_BLADE_COMBOBOX);

			try
			{
				// Keys are the decimal blade IDs added by createMPBPull, and a key that is not a
				// number goes to the NumberFormatException branch. The ID is narrowed to a byte
				// for setOwner, so IDs from 0 to 127 keep their value.
				int processorBlade = Integer.parseInt(processorBladePulldown.getSelection());
				for (int index = 0; index < selectedJnlList.size(); index++)
				{
					SJmoUniversalReplicatorJnlGrp jnlGrpInfo = selectedJnlList.get(index);
					// The cached group objects are changed in place, so the confirm data and the
					// cache share the same updated objects.
					jnlGrpInfo.setOwner((byte)processorBlade);
				}

				confirmData.setJnlGInfo(selectedJnlList);

			}
			catch (NumberFormatException e)
			{
				logUty.putlog("checkEndData", "The error occurred at the processorBlade getting. NumberFormatException : " + e.getMessage());

				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}

			// 必要なデータを取得し確認データに保持する
			confirmData.setNeedData(this);

			// The data is cached as a one-element list keyed by class, the shape that the confirm
			// controller's checks and get(0) calls expect.
			List<SJctrAssignProcessorBladeConfirmData> confirmDataList = new ArrayList<SJctrAssignProcessorBladeConfirmData>();
			confirmDataList.add(confirmData);

			putCache(SJctrAssignProcessorBladeConfirmData.class, confirmDataList);

			// This clears the changed mark set by the pull-down listener.
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

			return ret;

		}catch (SJcException e){
			// Failures here, including the parse error thrown above, go through the option monitor
			// utility with code 107003.
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107003);
		}
	}

	/**
	 * MPBプルダウン作成
	 *
	 * @param comboObj コンボボックス
	 * @param journalList ジャーナル
	 */
	private void createMPBPull(SJctrComboBoxDataModel comboObj, List<SJmoUniversalReplicatorJnlGrp> journalList)
	{
	    // 先頭に空欄を格納
        comboObj.addItem(KEY_NO_SELECT, " ");

		// The blank item added above sits at index 0, the index SET_SPACE_INDEX selects in
		// checkMPB. After it comes one item per MP blade, across every controller in every
		// all-controller info entry.
		List<SJmoAllDKCInfo> allDKCInfoList = SJctrRemoteReplicationUtility.getSJmoAllDKCInfo(this);
		for(SJmoAllDKCInfo allDKCInfo : allDKCInfoList)
		{
			ArrayList<SJmoDKCInfo> dkcInfoList = allDKCInfo.getDKCInfo();
			for(SJmoDKCInfo dkcInfo : dkcInfoList)
			{
				ArrayList<SJmoMPBladeInfo> mpBladeInfoList = dkcInfo.getMPBladeInfo();
				for(SJmoMPBladeInfo mpBladeInfo : mpBladeInfoList)
				{
					int iMpBladeId = mpBladeInfo.getMpBladeId();
		    		String strMpBladeId = SJctrOwnerShipUtility.toMpBladeIdDisplay(getComUtility(),iMpBladeId);
		            // The key is the plain decimal ID and the label is its display form, so the
		            // key maps directly back to an owner value.
		            comboObj.addItem(Integer.toString(iMpBladeId), strMpBladeId);
				}
			}
		}
	}

	/**
	 * MPBチェック
	 *
	 * @param journalList ジャーナル
	 * @param selectedProcessorBlade コンボボックス
	 */
	private void checkMPB(List<SJmoUniversalReplicatorJnlGrp> journalList, SJctrComboBoxDataModel selectedProcessorBlade)
	{
		// flg records that the blank choice was selected. With owners 2, 2, 2 it stays false, so
		// the blank is removed and "2" is selected. Owners 2 and 5, or any -1, select the blank at
		// index 0 and keep it.
		boolean flg = false;
		// The first group's owner is the reference that every group must match.
		int byOwnerBase = journalList.get(0).getOwner();
		for(SJmoUniversalReplicatorJnlGrp journalInfo : journalList)
		{
			int byOwner = journalInfo.getOwner();
			// An owner of -1 forces the blank choice even when all the other owners agree.
			if(byOwner == -1 )
			{
				selectedProcessorBlade.setSelectedIndex(SET_SPACE_INDEX);
				flg = true;
				break;
			}
			else if(byOwnerBase != byOwner)
			{
				selectedProcessorBlade.setSelectedIndex(SET_SPACE_INDEX);
				flg = true;
				break;
			}
		}
		// Only a shared owner that is not -1 across all groups removes the blank and selects that
		// owner's key.
		if(!flg )
		{
			// 選択肢から不要な空欄を削除
			selectedProcessorBlade.removeItem(KEY_NO_SELECT);
			// 選択状態にセット
			selectedProcessorBlade.setSelection(Integer.toString(byOwnerBase));
		}
	}

}// Class end
