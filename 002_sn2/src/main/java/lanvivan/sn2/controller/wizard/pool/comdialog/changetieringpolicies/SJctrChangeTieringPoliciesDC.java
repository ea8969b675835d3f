package lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * コンポーネントデータコントローラークラス<br>
 * Tiering Policy 変更ダイアログ
 */
public class SJctrChangeTieringPoliciesDC extends SJctrDialogDataController {
	// ダイアログのID
	private final static int DISP_ID = 0x0200A084;

	// Dataオブジェクトマネージャーのキー
	/** Tiering Policy Data */
	public final static String KEY_DD84_POLICYDATA = "DD84_POLICYDATA"; // SJmoPoolTieringPolicy
	/** 変更後の Tiering Policy Data */
	public final static String KEY_DD84_CHG_POLICYDATA = "DD84_CHG_POLICYDATA";// Java Bean
																								// SJctrChangeTieringPoliciesData
	/** Policy ID */
	private final static String KEY_POLICY_ID = "COM_POLICY_ID"; // String
	/** Tiering Policy Name CheckBox の選択 */
	private final static String KEY_POLICY_NAME_CHECKBOX = "COM_POLICY_NAME_CHECKBOX"; // TextCheckBox
	/** Tiering Policy Name */
	private final static String KEY_POLICY_NAME = "COM_POLICY_NAME"; // TextBox
	/** Allocation Threshold CheckBox の選択 */
	private final static String KEY_ALLOCATION_THRESHOLD_CHECKBOX = "COM_ALLOCATION_THRESHOLD_CHECKBOX";// TextCheckBox
	/** 1st Tier Max */
	private final static String KEY_TIER1_MAX = "COM_TIER1_MAX"; // TextBox
	/** 1st Tier Min */
	private final static String KEY_TIER1_MIN = "COM_TIER1_MIN"; // TextBox
	/** 3rd Tier Max */
	private final static String KEY_TIER3_MAX = "COM_TIER3_MAX"; // TextBox
	/** 3rd Tier Min */
	private final static String KEY_TIER3_MIN = "COM_TIER3_MIN"; // TextBox

	private SJmoPoolTieringPolicy selPolicyData = null; // 選択した Tiering Policy オブジェクト

	// constructor
	public SJctrChangeTieringPoliciesDC() throws SJcException {
		super(DISP_ID);

		initDataModel();

	}// method:SJctrChangeTieringPoliciesDC

	private void initDataModel() {
		// Tiering Policy Name CheckBox の選択
		tiering_Policy_CheckBoxDataModel = new SJctrCheckBoxDataModel();
		addDataObjectModel(KEY_POLICY_NAME_CHECKBOX, tiering_Policy_CheckBoxDataModel);

		// Tiering Policy Name（テキストボックス）
		tiering_PolicyDataModel = new SJctrTextBoxDataModel();
		addDataObjectModel(KEY_POLICY_NAME, tiering_PolicyDataModel);

		// Allocation Threshold CheckBox の選択
		allocation_Threshold_CheckBoxDataModel = new SJctrCheckBoxDataModel();
		addDataObjectModel(KEY_ALLOCATION_THRESHOLD_CHECKBOX, allocation_Threshold_CheckBoxDataModel);

		// 1st Tier Max
		tier1_MaxDataModel = new SJctrTierRateDataModel();
		addDataObjectModel(KEY_TIER1_MAX, tier1_MaxDataModel);
		// 1st Tier Min
		tier1_MinDataModel = new SJctrTierRateDataModel();
		addDataObjectModel(KEY_TIER1_MIN, tier1_MinDataModel);
		// 3rd Tier Max
		tier3_MaxDataModel = new SJctrTierRateDataModel();
		addDataObjectModel(KEY_TIER3_MAX, tier3_MaxDataModel);
		// 3rd Tier Min
		tier3_MinDataModel = new SJctrTierRateDataModel();
		addDataObjectModel(KEY_TIER3_MIN, tier3_MinDataModel);

		SJctrFooterDataModel footerDataModel = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
		addDataObjectModel("COM_FOOTER", footerDataModel);

	}// method:initDataModel

	/**
	 * 選択された Tiering Policy の受け取り
	 */
	@Override
	public boolean checkStartData() {
		// The caller stores a list under KEY_DD84_POLICYDATA; only its first element is used, so
		// the dialog edits one policy at a time.
		List<?> tieringPolicyList = getCache(KEY_DD84_POLICYDATA);
		// The error dialog call does not return here, so on a null or empty list the get(0) below
		// still runs and would throw.
		if (tieringPolicyList == null || tieringPolicyList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData",
						"tieringPolicyList is null or size0");
			SJctrPoolUtility.SJctrErrorDialog(107008);
		}// if
		// this screen is single selectable
		selPolicyData = (SJmoPoolTieringPolicy) tieringPolicyList.get(0);

		return true;
	}// method:checkStartData

	@Override
	public void makeDataModel() {
		// Policy ID
		SJctrDataObject mgrData = getManageData();
		// The policy ID goes into the manage data before super.makeDataModel(), which clears the
		// component data; the name and rates are filled in only after that clear.
		mgrData.setData(KEY_POLICY_ID, String.valueOf(selPolicyData.getPolicyId()));

		// データクリア（要）
		super.makeDataModel();

		// Tiering Policy Data
		String policyName = selPolicyData.getStrPolicyName();
		tiering_PolicyDataModel.setValue(policyName);

		// 1st Tier Max
	    short tier1_Max = selPolicyData.getST1Max();
	    // setRate replaces any value outside 0..100 with 0, so an out-of-range stored rate shows
	    // as 0 rather than failing.
	    tier1_MaxDataModel.setRate(tier1_Max);
	    // 1st Tier Min
	    short tier1_Min = selPolicyData.getST1Min();
	    tier1_MinDataModel.setRate(tier1_Min);
	    // 3rd Tier Max
	    short tier3_Max = selPolicyData.getST3Max();
	    tier3_MaxDataModel.setRate(tier3_Max);
	    // 3rd Tier Min
	    short tier3_Min = selPolicyData.getST3Min();
	    tier3_MinDataModel.setRate(tier3_Min);

	}// method:makeDataModel

	@Override
	public boolean checkEndData() {
		// 変更ボタン押下
		SJmoPoolTieringPolicy clonePolicyData = null;
		try {
			// The edits go onto a clone so the selected policy object stays unchanged until the
			// caller applies the result.
			clonePolicyData = (SJmoPoolTieringPolicy) selPolicyData.clone();
		} catch (CloneNotSupportedException e) {
			SJctrPoolUtility.SJctrErrorDialog(107008);
		}// try-catch
		
		// Tiering Policy Name CheckBox の選択
		boolean bTieringPolicyCheck = tiering_Policy_CheckBoxDataModel.isSelect();
		// The name is read and checked only when its checkbox is ticked; otherwise the clone keeps
		// the original name.
		if( bTieringPolicyCheck ){
			String strPolicyName = tiering_PolicyDataModel.getValue();
			// 入力値チェック
			if ((strPolicyName.length() < 1) || ( 32 < strPolicyName.length())) {
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_TIERING_POLICY_INVALID_LENGTH);
			}
			// Each character in prohibited_TieringPolicy is tested, so a name such as "a/b" is
			// rejected.
			for (char cProhibited : prohibited_TieringPolicy) {
				int iIndex = strPolicyName.indexOf(cProhibited);
				if (iIndex != -1) {
					SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_TIERING_POLICY_INVALID_CHAR);
				}
			}
			clonePolicyData.setPolicyName(strPolicyName);
		}// if
		// Allocation Threshold CheckBox の選択
		boolean bAllocationThresholdCheck = allocation_Threshold_CheckBoxDataModel.isSelect();
		// The four rates are copied to the clone only when this checkbox is ticked.
		if( bAllocationThresholdCheck ){
			// 1st Tier Max
			short tier1_Max = tier1_MaxDataModel.getRate();
			// 1st Tier Min
			short tier1_Min = tier1_MinDataModel.getRate();
			// 3rd Tier Max
			short tier3_Max = tier3_MaxDataModel.getRate();
			// 3rd Tier Min
			short tier3_Min = tier3_MinDataModel.getRate();
			// 入力値チェック
			if((tier1_Max < tier1_Min) || (tier3_Max < tier3_Min)) {
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SEL_TIER_RATE_ERROR);
			} else {
				// Minimums may not together exceed 100 percent: 60 and 50 (110) are rejected, 60
				// and 40 (100) pass.
				if(100 < (tier1_Min + tier3_Min)){
					SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SEL_TIER_RATE_ERROR);
				}
			}
			clonePolicyData.setST1Max(tier1_Max);
			clonePolicyData.setST1Min(tier1_Min);
			clonePolicyData.setST3Max(tier3_Max);
			clonePolicyData.setST3Min(tier3_Min);
		}
		// データの作成 --変更後の Tiering Policy Data
		SJctrChangeTieringPoliciesData data = new SJctrChangeTieringPoliciesData();
		data.setTieringPolicyInfo(clonePolicyData);
		// The checkbox flags travel with the clone so the receiver knows which fields were meant
		// to change.
		data.setTieringPolicyCheck(bTieringPolicyCheck);
		data.setAllocationThresholdCheck(bAllocationThresholdCheck);
		// データの格納
		List<SJctrChangeTieringPoliciesData> list = new ArrayList<SJctrChangeTieringPoliciesData>();
		list.add(data);
		// The result is stored as a one-element list, mirroring the list shape of the input cache
		// entry.
		putCache(KEY_DD84_CHG_POLICYDATA, list);

		return true;
	}// method:checkEndData

	// コンポーネント
	private SJctrCheckBoxDataModel tiering_Policy_CheckBoxDataModel = null;// Tiering Policy Name CheckBox の選択
	private SJctrTextBoxDataModel tiering_PolicyDataModel = null;// Tiering Policy Name
	private SJctrCheckBoxDataModel allocation_Threshold_CheckBoxDataModel = null;// Allocation Threshold CheckBox の選択
	private SJctrTierRateDataModel tier1_MaxDataModel = null;// 1st Tier Max
	private SJctrTierRateDataModel tier1_MinDataModel = null;// 1st Tier Min
	private SJctrTierRateDataModel tier3_MaxDataModel = null;// 3rd Tier Max 
	private SJctrTierRateDataModel tier3_MinDataModel = null;// 3rd Tier Min

	// 禁則文字配列
	public static final char[] prohibited_TieringPolicy = new char[] { '\\', '/', ':', ',', ';', '*', '?', '"', '<', '>',
				'|' };

}// class:SJctrChangeTieringPoliciesDC
