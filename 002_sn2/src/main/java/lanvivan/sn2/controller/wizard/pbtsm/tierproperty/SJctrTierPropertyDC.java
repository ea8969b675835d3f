package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicyInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * "View Tier Properties" dialog of a pool or a virtual volume: summary, tier capacities and the
 * I/O distribution, for the entire pool or one tiering policy (toggle and pulldown). The caller
 * passes [screen id, pool index, LDEV index] under {@link SJctrPbTsmUtility#KEY_PBTSM_TIER_INFO}.
 */
public class SJctrTierPropertyDC extends SJctrDialogDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x0200A085;

	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_CAPACITY = "COM_CAPACITY";
	public static final String KEY_DRIVE_TYPE_RPM = "COM_DRIVE_TYPE_RPM";
	public static final String KEY_BUFFER_SPACE = "COM_BUFFER_SPACE";
	public static final String KEY_BASIC_USABLE_CAPACITY = "COM_BASIC_USABLE_CAPACITY";
	public static final String KEY_PERFORMANCE_UTILIZATION = "COM_PERFORMANCE_UTILIZATION";
	public static final String KEY_AVERAGE_NUMBER_OF_IO = "COM_AVERAGE_NUMBER_OF_IO";
	public static final String KEY_AVERAGE_NUMBER_OF_IO_ACTUAL = "COM_AVERAGE_NUMBER_OF_IO_ACTUAL";
	public static final String KEY_AVERAGE_NUMBER_OF_IO_TARGET = "COM_AVERAGE_NUMBER_OF_IO_TARGET";
	public static final String KEY_AVERAGE_NUMBER_OF_IO_POLICY = "COM_AVERAGE_NUMBER_OF_IO_POLICY";
	public static final String KEY_CURRENT_AVERAGE_NUMBER_OF_IO = "COM_CURRENT_AVERAGE_NUMBER_OF_IO";
	public static final String KEY_USED_CAPACITY_RATIO_POLICY = "COM_USED_CAPACITY_RATIO_POLICY";
	public static final String KEY_FOOTER = "COM_FOOTER";

	public SJctrTierPropertyDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrTierPropertySummaryModel());

		// 表示対象（プール全体／階層再配置ポリシー）
		SJctrRadioButtonGroupDataModel toggle = new SJctrRadioButtonGroupDataModel();
		toggle.add(SJctrPbTsmUtility.KEY_ENTIRE_POOL, "ENTIRE_POOL");
		toggle.add(SJctrPbTsmUtility.KEY_TIERING_POLICY, "TIERING_POLICY");
		// The entire pool is shown when the dialog opens.
		toggle.setSelect(SJctrPbTsmUtility.KEY_ENTIRE_POOL);
		addDataObjectModel(SJctrPbTsmUtility.KEY_SELECT_OBJECT_TOGGLE_BUTTON, toggle);

		SJctrComboBoxDataModel policyList = new SJctrComboBoxDataModel();
		addDataObjectModel(SJctrPbTsmUtility.KEY_TIERING_POLICY_PULLDOWNLIST, policyList);

		addDataObjectModel(KEY_CAPACITY, new SJctrCapacityDataModel());
		addDataObjectModel(KEY_DRIVE_TYPE_RPM, new SJctrDriveTypeRpmDataModel());
		addDataObjectModel(KEY_BUFFER_SPACE, new SJctrBufferSpaceDataModel());
		addDataObjectModel(KEY_BASIC_USABLE_CAPACITY, new SJctrBasicUsableCapacityDataModel());
		addDataObjectModel(KEY_PERFORMANCE_UTILIZATION, new SJctrPerformanceUtilizationDataModel());
		addDataObjectModel(KEY_AVERAGE_NUMBER_OF_IO, new SJctrAverageNumberOfIoDataModel());
		addDataObjectModel(KEY_AVERAGE_NUMBER_OF_IO_ACTUAL, new SJctrAverageNumberOfIoActualDataModel());
		addDataObjectModel(KEY_AVERAGE_NUMBER_OF_IO_TARGET, new SJctrAverageNumberOfIoTargetDataModel());
		addDataObjectModel(KEY_AVERAGE_NUMBER_OF_IO_POLICY, new SJctrAverageNumberOfIoTieringPolicyDataModel());
		addDataObjectModel(KEY_CURRENT_AVERAGE_NUMBER_OF_IO, new SJctrCurrentAverageNumberOfIoDataModel());
		addDataObjectModel(KEY_USED_CAPACITY_RATIO_POLICY, new SJctrUsedCapacityRatioTieringPolicyDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

		// 表示対象・ポリシーを切り替えたら画面全体を作り直す
		SJctrItemSelectListener refresh = new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only the selecting event rebuilds the screen, so a change that also reports the
				// deselected item refreshes once.
				if (event.isSelect()) {
					setDirtyAll();
				}
			}
		};
		toggle.addItemSelectListener(refresh);
		policyList.addItemSelectListener(refresh);
	}

	@Override
	public boolean checkConstructData() {
		// The parent's result is returned unchanged; the cache loading below never turns a true
		// into false.
		boolean ret = super.checkConstructData();
		// ポリシーごとのページ情報（プール）
		if (getCache(SJctrPbTsmUtility.KEY_PBTSM_PAGE_TIERING_POLICY_DATA) == null) {
			List<SJctrPoolGetPagesEachPolicyInfo> pages = new ArrayList<SJctrPoolGetPagesEachPolicyInfo>();
			POOLgetPagesEachPolicyInfo[] rmiPages = SJctrPbTsmUtility.getRmiPagesEachPolicyInfo(this);
			if (rmiPages != null) {
				for (POOLgetPagesEachPolicyInfo p : rmiPages) {
					pages.add(new SJctrPoolGetPagesEachPolicyInfo(p));
				}
			}
			putCache(SJctrPbTsmUtility.KEY_PBTSM_PAGE_TIERING_POLICY_DATA, pages);
		}
		// 仮想ボリューム指定のときはそのボリュームの階層情報（プール画面(2305)からは[画面ID, プール]だけが渡る）
		SJmoLdevIndex ldevIndex = SJctrPbTsmUtility.getAgencyScreenId(this) == SJctrPbTsmUtility.DISP_ID_V_9_1 ? null : SJctrPbTsmUtility.getLdevIndex(this);
		// Like the page data, the relation is fetched once. A null RMI result caches an empty
		// list.
		if (ldevIndex != null && getCache(SJctrPbTsmUtility.KEY_AOU_VOL_RELATION_DATA) == null) {
			List<SJctrPoolGetAouVolRelationInfo> rel = new ArrayList<SJctrPoolGetAouVolRelationInfo>();
			POOLgetAOUVolRelation3 rmiRel = SJctrPbTsmUtility.getRmiAOUVolRelation(this);
			if (rmiRel != null) {
				rel.add(new SJctrPoolGetAouVolRelationInfo(rmiRel));
			}
			putCache(SJctrPbTsmUtility.KEY_AOU_VOL_RELATION_DATA, rel);
		}
		return ret;
	}

	/** The summary reads the tiering policies (by the volume's policy ID) besides what the parent screen holds. */
	@Override
	public java.util.Set<lanvivan.sn2.controller.com.SJctrGetDirectWrapper> getModelDirect() {
		java.util.Set<lanvivan.sn2.controller.com.SJctrGetDirectWrapper> set = super.getModelDirect();
		// The tiering policies are fetched with no range and no filters; the summary selects among
		// them by the volume's policy ID.
		set.add(new lanvivan.sn2.controller.com.SJctrGetDirectWrapper(new lanvivan.sn2.model.connector.SJmoGetDirect(
				new lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy(), null,
				new ArrayList<lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF>())));
		return set;
	}
}
