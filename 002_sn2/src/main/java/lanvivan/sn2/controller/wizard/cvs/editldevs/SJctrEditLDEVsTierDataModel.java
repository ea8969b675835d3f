/*
 * Backs the Tier relocation part of the LDEV edit wizard: a check box under COM_CHECKBOX and an
 * enable/disable radio group under KEY_TIER. chkData labels the controls from guidance text and
 * adds the two choices. It disables the page unless every LDEV qualifies and threshold authority
 * is held, and it preselects a choice only when all LDEVs agree. The radio listener also updates
 * relocation priority through the data controller and clears the cached LDEV selection index.
 * margeTier later copies the chosen setting into each cloned LDEV, and isEnable reports the
 * current choice.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * <br>
 * <div>[概略説明]</div>
 * LDEV編集のTier再配置設定用データモデル
 * <br>
 *
 */
public class SJctrEditLDEVsTierDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro{

	/**
	 * Key under which the radio group is registered; getTierRadio looks the group up by it.
	 */
	public static final String KEY_TIER			= "COM_TIER";
	public static final String KEY_TIER_ENA_BTN	= "COM_ENABLE";
	public static final String KEY_TIER_DIS_BTN	= "COM_DISABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrEditLDEVsTierDataModel() {
		super();
		initDataModel(); // データモデルの生成
	}

	/**
	 * [概略説明]<br>
	 * データモデルを生成する
	 */
	private void initDataModel() {
		SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();
		SJctrRadioButtonGroupDataModel tierRadio = new SJctrRadioButtonGroupDataModel();
		this.addDataModel(COM_CHECKBOX, checkBox);
		this.addDataModel(KEY_TIER, tierRadio);

		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemSelectEvent) {
				// チェックボックスの状態を変更チェックに反映する
				if(checkBoxTier())
					getTierRadio().setChangeCheck(true);
				else
					getTierRadio().setChangeCheck(false);
			}
		 });

		tierRadio.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemSelectEvent) {
				// チェックボックスの状態を変更チェックに反映する
				if(itemSelectEvent.isSelect()) {
					if(checkBoxTier())
						getTierRadio().setChangeCheck(true);
					else
						getTierRadio().setChangeCheck(false);
				}
				// 再配置優先度の有効状態を更新し、LDEV選択インデックスをクリアする
				((SJctrEditLDEVsDC)getDataController()).getRelPriorityDataModel().enableRelocationPriority();
				((SJctrEditLDEVsDC)getDataController()).putCache("KEY_SELECT_LDEV_INDEX", new ArrayList() );
			}
		});
	}

	/**
	 * [概略説明]<br>
	 * 画面制御情報を設定する
	 * @param value
	 */
	public void setVisible(Integer value) {
		SJctrDataObject dispstate = this.getManageData();
		dispstate.setData(SJctrCVSMacro.COM_DISPSTATE, value);
	}

	/**
	 * チェックボックスの選択状態を取得する
	 * @return bRet
	 */
	public boolean checkBoxTier() {
		boolean bRet = true;
		SJctrCheckBoxDataModel checkBox = null;

		checkBox = (SJctrCheckBoxDataModel)this.getDataModel(SJctrCVSMacro.COM_CHECKBOX);
		bRet = checkBox.isSelect();

		return bRet;
	}

	@Override
	protected void makeDataObject() {
	}

	/**
	 * [概略説明]
	 * Tier再配置の編集可否を確認し、初期値を設定する.
	 * @param originLdevDtlList ｵﾘｼﾞﾅﾙLDEVﾘｽﾄ
	 * @return エラー情報リスト
	 */
	public ArrayList<SJctrErrorColumnData> chkData ( ArrayList originLdevDtlList ) {

		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this.getDataModel(SJctrCVSMacro.COM_CHECKBOX);
		// Labels and both choices are added here rather than in the constructor, and each call to
		// chkData adds the two choices to the radio group.
		checkBox.setLabel(getComUtility().getGuidance("TIER_RELOCATION") + ":");
		SJctrRadioButtonGroupDataModel tierRadio = getTierRadio();
		tierRadio.add(SJctrCVSMacro.COM_ENABLE, getComUtility().getGuidance("ENABLE"));
		tierRadio.add(SJctrCVSMacro.COM_DISABLE, getComUtility().getGuidance("DISABLE"));

		ArrayList<SJctrErrorColumnData> errPoolList = new ArrayList<SJctrErrorColumnData>();

		// An empty list returns after the labels and choices are set, leaving the controls
		// enabled.
		if ( originLdevDtlList.size() <= 0 ) {
			return new ArrayList<SJctrErrorColumnData>();
		}

		// すべてHDPボリュームかつTier対象の場合のみ編集可能
		boolean wkHDP_Flg = true;
		// Stops at the first LDEV that is not volume type 3, is not isBPbTSM, or has getBFPTVol
		// true.
		for ( int i=0; originLdevDtlList.size()>i; i++ ) {
			SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);

			if ( LDEVInf.getByVolumeType() != 3 ) {
				wkHDP_Flg = false;
				break;
			}

			if ( LDEVInf.isBPbTSM() == false ) {
				wkHDP_Flg = false;
				break;
			}

			if ( LDEVInf.getBFPTVol() ) {
				wkHDP_Flg = false;
				break;
			}
		}

		// Authority is checked after the qualification loop; without it the page is disabled
		// whatever the flag says.
		if (!((SJctrEditLDEVsDC)this.getDataController()).getAutholze().chkThresholdAuthrize()) {
			NonEditData();
			return new ArrayList<SJctrErrorColumnData>();
		}

		if ( wkHDP_Flg ) {
			boolean bEnable = false;
			boolean bDisable = false;
			for ( int s = 0; originLdevDtlList.size() > s; s++ ) {
				SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(s);
				if ( LDEVInf.getIRelationPoolID() == -1 ) {
					SJctrError error = new SJctrError(30, 22, 105146);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(LDEVInf,error);
					errPoolList.add(errColumn);
				}
				// Records whether any LDEV has tier relocation on and whether any has it off.
				if (LDEVInf.isBTier()) {
					bEnable = true;
				} else {
					bDisable = true;
				}
			}
			// 設定が統一されている場合のみ初期選択する
			if (!bEnable || !bDisable) {
				if (bEnable && !bDisable) {
					tierRadio.setSelect(SJctrCVSMacro.COM_ENABLE);
				} else if (!bEnable && bDisable) {
					tierRadio.setSelect(SJctrCVSMacro.COM_DISABLE);
				}
			}
		} else {
			NonEditData();
		}

		if ( errPoolList.size() > 0 ) {
			return errPoolList;
		}

		return new ArrayList<SJctrErrorColumnData>();
	}

	/**
	 * 編集不可状態にする
	 */
	private void NonEditData() {

		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this.getDataModel(SJctrCVSMacro.COM_CHECKBOX);
		SJctrRadioButtonGroupDataModel tierRadio = getTierRadio();

		checkBox.setEnable(false);
		// The radio choices stay in place; only the controls are disabled and display state 3 is
		// set.
		tierRadio.setEnable(false);

		setVisible( 3 );
	}

	/**
	 * 終了時チェック
	 * @return boolean
	 */
	public boolean cheakEndData() {
		boolean rtn = true;
		SJctrRadioButtonGroupDataModel tierRadio = getTierRadio();

		// A null selection and a blank selection are reported with the same error.
		if (tierRadio.getSelect() == null) {
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}

		if ((tierRadio.getSelect()).equals("")) {
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		return rtn;
	}

	/**
	 * 選択されたTier再配置設定をLDEVリストへ反映する
	 * @param cloneLdevDetailList
	 */
	public void margeTier( List<SJctrLDEVDetail> cloneLdevDetailList ) {

		SJctrRadioButtonGroupDataModel tierRadio = getTierRadio();

		for ( int i = 0; i < cloneLdevDetailList.size(); i++ ) {
			SJctrLDEVDetail ldevDetail = cloneLdevDetailList.get(i);
			// Any selection other than COM_ENABLE, including COM_DISABLE, turns tier relocation
			// off; getSelect must be non-null here.
			if(tierRadio.getSelect().equals(COM_ENABLE)) {
				ldevDetail.setBTier(true);
			}
			else {
				ldevDetail.setBTier(false);
			}
		}
	}

	/**
	 * Tier再配置ラジオボタン
	 * @return data
	 */
	private SJctrRadioButtonGroupDataModel getTierRadio() {
		SJctrRadioButtonGroupDataModel data = (SJctrRadioButtonGroupDataModel) this.getDataModel ( SJctrEditLDEVsTierDataModel.KEY_TIER );
		return data;
	}

	/**
	 * Tier再配置が有効かどうかを判定する（未選択の場合も有効とする）
	 * @return boolean true:有効
	 */
	public boolean isEnable() {
		boolean rtn = false;
		// A null selection returns true. For example, LDEVs with mixed settings and no choice made
		// count as enabled.
		if(getTierRadio().getSelect() != null) {
			if(getTierRadio().getSelect().equals(COM_ENABLE)) {
				rtn = true;
			}
		}
		else {
			rtn = true;
		}
		return rtn;
	}
}
