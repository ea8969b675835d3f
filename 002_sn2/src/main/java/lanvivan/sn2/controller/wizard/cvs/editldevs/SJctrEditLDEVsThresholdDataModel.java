/*
 * Backs the threshold part of the LDEV edit wizard. The constructor builds two controls: a check
 * box under COM_CHECKBOX and a combo box under COM_THRESHOLD holding thresholds 5 to 300 in steps
 * of 5. chkData runs with the original LDEV list and returns per-LDEV errors. It either disables
 * both controls or preselects the threshold the LDEVs share. Listeners on both controls keep the
 * combo's change-check flag equal to the check box state. cheakEndData reports a blank selection,
 * and margeThreshold writes the parsed selection into each cloned LDEV.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * <br>
 * <div>[概略説明]</div>
 * LDEV編集のしきい値設定用データモデル
 * <br>
 *
 */
public class SJctrEditLDEVsThresholdDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro{

	/**
	 * コンストラクタ
	 */
	public SJctrEditLDEVsThresholdDataModel() {
		super();
		initDataModel(); // データモデルの生成
		// Must follow initDataModel, because initDataItem fetches the combo box by the key that
		// initDataModel registered.
		initDataItem();
	}

	/**
	 * [概略説明]<br>
	 * データモデルを生成する
	 */
	private void initDataModel() {
		SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();
		SJctrComboBoxDataModel comboBox = new SJctrComboBoxDataModel();
		this.addDataModel(COM_CHECKBOX, checkBox);
		this.addDataModel(COM_THRESHOLD, comboBox);
		// Both listeners run the same logic, so a change to either control brings the combo's
		// change-check flag back in line with the check box.
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemSelectEvent) {
				// チェックボックスの状態を変更チェックに反映する
				if(checkBoxThreshold())
					getThreshComb().setChangeCheck(true);
				else
					getThreshComb().setChangeCheck(false);
			}
		 });

		comboBox.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> itemSelectEvent) {
				// チェックボックスの状態を変更チェックに反映する
				if(checkBoxThreshold())
					getThreshComb().setChangeCheck(true);
				else
					getThreshComb().setChangeCheck(false);
			}
		});
	}

	/**
	 * [概略説明]<br>
	 * 画面制御情報を設定する
	 * @param value
	 */
	public void setVisible(Integer value) {
		// Stores the value under COM_DISPSTATE in the manage data; NonEditData passes 3 here.
		SJctrDataObject dispstate = this.getManageData();
		dispstate.setData(SJctrCVSMacro.COM_DISPSTATE, value);
	}

	/**
	 * チェックボックスの選択状態を取得する
	 * @return bRet
	 */
	public boolean checkBoxThreshold() {
		boolean bRet = true;
		SJctrCheckBoxDataModel checkBox = null;

		checkBox = (SJctrCheckBoxDataModel)this.getDataModel(SJctrCVSMacro.COM_CHECKBOX);
		// The initial true of bRet is always overwritten, so the result is exactly the check box
		// model's selection.
		bRet = checkBox.isSelect();

		return bRet;
	}

	@Override
	protected void makeDataObject() {
	}

	/**
	 * [概略説明]
	 * HDPボリュームのしきい値の編集可否を確認し、初期値を設定する.
	 * @param originLdevDtlList ｵﾘｼﾞﾅﾙLDEVﾘｽﾄ
	 * @return エラー情報リスト
	 */
	public ArrayList<SJctrErrorColumnData> chkData ( ArrayList originLdevDtlList ) {

		ArrayList<SJctrErrorColumnData> errPoolList = new ArrayList<SJctrErrorColumnData>();
		ArrayList<SJctrErrorColumnData> errStatusList = new ArrayList<SJctrErrorColumnData>();

		// An empty list yields no errors and leaves both controls enabled with the items built in
		// the constructor.
		if ( originLdevDtlList.size() <= 0 ) {
			return new ArrayList<SJctrErrorColumnData>();
		}

		// Without threshold authority both controls are disabled and no per-LDEV errors are
		// collected.
		if (!((SJctrEditLDEVsDC)this.getDataController()).getAutholze().chkThresholdAuthrize()) {
			NonEditData();
			return new ArrayList<SJctrErrorColumnData>();
		}

		// すべてHDPボリュームの場合のみ編集可能
		boolean wkHDP_Flg = true;
		short sStartThreshold = 0;
		short sExtThreshold = 0;

		// The loop does not stop early; any LDEV whose volume type is not 3 clears the flag.
		for ( int i=0; originLdevDtlList.size()>i; i++ ) {
			SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);

			if ( LDEVInf.getByVolumeType() != 3 ) {
				wkHDP_Flg = false;
			}
		}

		if ( wkHDP_Flg ) {
			for ( int s = 0; originLdevDtlList.size() > s; s++ ) {
				SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(s);
				if ( LDEVInf.getIRelationPoolID() == -1 ) {
					SJctrError error = new SJctrError(30, 22, 105146);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(LDEVInf,error);
					errPoolList.add(errColumn);
				}
				if ( LDEVInf.getByStatus() == 2 ) {
					SJctrError error = new SJctrError(30, 22, 105147);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(LDEVInf,error);
					errStatusList.add(errColumn);
				}
				// The first LDEV seeds both values, so a list where every threshold is equal ends
				// with them equal.
				if ( s == 0 ) {
					sStartThreshold = LDEVInf.getSRelationThreshold();
					sExtThreshold = LDEVInf.getSRelationThreshold();
				}
				// sExtThreshold changes only when a value differs from the first, so any
				// difference leaves the two unequal. For example, 10, 25, 10 ends with start 10
				// and ext 25.
				if ( sStartThreshold != LDEVInf.getSRelationThreshold() ) {
					sExtThreshold = LDEVInf.getSRelationThreshold();
				}
			}

			if ( sStartThreshold != sExtThreshold ) {
				// しきい値が混在する場合は空欄を含めて再設定
				initDataItem_Ref();
			} else {
				SJctrComboBoxDataModel combBox = getThreshComb();
				// Maps a threshold to its item: 20 / 5 - 1 = 3, and items 0 to 3 are 5, 10, 15,
				// 20. A threshold of 0 or less keeps index 0, which is "5".
				if ( sStartThreshold > 0 ) {
					combBox.setSelectedIndex( sStartThreshold / 5 - 1 );
				}
			}
		} else {
			NonEditData();
		}

		// Only one list is returned: pool errors win, and status errors are returned only when no
		// LDEV lacks a pool.
		if ( errPoolList.size() > 0 ) {
			return errPoolList;
		} else if ( errStatusList.size() > 0 ){
			return errStatusList;
		}

		return new ArrayList<SJctrErrorColumnData>();
	}

	/**
	 * 編集不可状態にする
	 */
	private void NonEditData() {

		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this.getDataModel(SJctrCVSMacro.COM_CHECKBOX);
		SJctrComboBoxDataModel combBox = getThreshComb();

		checkBox.setEnable(false);
		combBox.setEnable(false);

		// Reduces the combo to a single blank item, so its selection becomes "".
		combBox.removeAllItems();
		combBox.addItem("");
		combBox.setSelectedIndex(0);

		setVisible( 3 );
	}

	/**
	 * [概略説明]<br>
	 * コンボボックスに5～300を設定する
	 */
	private void initDataItem() {
		SJctrComboBoxDataModel combBox = getThreshComb();
		// Adds 60 items, each using the number's text as both label and value.
		for ( int i = 5; 300 >= i; i+=5 ) {
			combBox.addItem(Integer.toString( i ), i + "");
		}
		combBox.setSelectedIndex( 0 );
	}

	/**
	 * 空欄を先頭にしてコンボボックスに5～300を設定する
	 */
	private void initDataItem_Ref() {
		SJctrComboBoxDataModel combBox = getThreshComb();
		combBox.removeAllItems();
		// The blank comes first so that mixed thresholds show as unset; index 0 selects it.
		combBox.addItem("");
		for ( int i = 5; 300 >= i; i+=5 ) {
			combBox.addItem(Integer.toString( i ), i + "");
		}
		combBox.setSelectedIndex( 0 );
	}

	/**
	 * 終了時チェック
	 * @return boolean
	 */
	public boolean cheakEndData() {
		boolean rtn = true;
		SJctrComboBoxDataModel combBox = getThreshComb();

		// A blank selection comes from mixed thresholds or from the non-editable state. The error
		// is reported through the utility.
		if ( combBox.getSelection().equals("") ) {
			// しきい値が未選択
			SJctrCVSUtility.output_Error(30, 22, 105148);
		}
		return rtn;
	}

	/**
	 * 選択されたしきい値をLDEVリストへ反映する
	 * @param cloneLdevDetailList
	 */
	public void margeThreshold( List<SJctrLDEVDetail> cloneLdevDetailList ) {

		SJctrComboBoxDataModel combBox = getThreshComb();

		for ( int i = 0; i < cloneLdevDetailList.size(); i++ ) {
			SJctrLDEVDetail ldevDetail = cloneLdevDetailList.get(i);
			// The selection is parsed as a short, so it must be numeric; a blank selection makes
			// parseShort throw NumberFormatException.
			ldevDetail.setSRelationThreshold( Short.parseShort(combBox.getSelection()) );
		}
	}

	/**
	 * しきい値コンボボックス
	 * @return data
	 */
	private SJctrComboBoxDataModel getThreshComb() {
		SJctrComboBoxDataModel data = (SJctrComboBoxDataModel) this.getDataModel ( SJctrCVSMacro.COM_THRESHOLD );
		return data;
	}

}
