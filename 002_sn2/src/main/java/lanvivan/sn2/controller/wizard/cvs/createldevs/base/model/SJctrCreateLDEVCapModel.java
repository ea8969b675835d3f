/*
 * Holds the capacity step of the LDEV creation wizard. It keeps four child models: a capacity text
 * box, a unit combo box, an LDEV count text box and an offset-boundary check box, and forwards
 * their changes to the controller as notify events. refData and refData2 rebuild the unit list and
 * the offset state for an emulation type. toDisplayData sets the allowed capacity and count
 * ranges, chkData validates the entries against those ranges, and the getCapacity family turns the
 * entries into a creatable capacity through the CVS utility. The iEmuFlg and iEmuFlgEx fields
 * remember the last emulation so that an unchanged type keeps the user's current choices.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

public class SJctrCreateLDEVCapModel extends SJctrSimpleDataModel implements
		SJctrCreateLDEVsDef, SJctrCVSMacro {

	protected SJctrTextBoxDataModel textBox;

	protected SJctrComboBoxDataModel comboBox;

	protected SJctrTextBoxDataModel numTextBox;

	/**
	 * Last emulation flag used to build the unit list; -1 matches no flag, so the first refData
	 * call always fills the combo.
	 */
	private int iEmuFlg = -1;

	protected SJctrCheckBoxDataModel chkOffset;

	public static final String KEY_CAP_OFFSET = "COM_CAP_OFFSET";

	public static final String GUID_OFFSET = "OFFSET_BOUNDARY";

	/**
	 * Last extended emulation flag used to reset the offset check box; -1 forces the first refData
	 * to initialise it.
	 */
	private int iEmuFlgEx = -1;

	public SJctrCreateLDEVCapModel() {
		initDataModel();
		initListener();
	}

	/**
	 * 初期化
	 */
	public void initDataModel() {

		textBox = new SJctrTextBoxDataModel();
		comboBox = new SJctrComboBoxDataModel();
		numTextBox = new SJctrTextBoxDataModel();
		chkOffset = new SJctrCheckBoxDataModel();
		// The four child models are registered under these keys, which is how the view and the
		// controller look them up.
		addDataModel("COM_CAP_GRP", textBox);
		addDataModel("COM_CAP_LIST", comboBox);
		addDataModel("COM_VOL_TXT", numTextBox);
		addDataModel(KEY_CAP_OFFSET, chkOffset);

	}
	/**
	 * 初期化
	 *
	 * @param strEmuType
	 *            エミュレーション
	 */
	public void refData(String strEmuType) {
		// Listeners stay off while values are set from code, so these updates raise no
		// CHANGE_CAPACITY or CHANGE_OFFSET events; they are turned back on at the end.
		textBox.setEnableListener(false);
		chkOffset.setEnableListener(false);

		// オフセット境界のラベル設定
		chkOffset.setLabel(getComUtility().getGuidance(GUID_OFFSET));

		// オフセット境界
		if (iEmuFlgEx != getComUtility().getCVSUtility().getEmuFlgEx(
				strEmuType)) {
			// 前回とフラグが違う場合のみ処理
			iEmuFlgEx = getComUtility().getCVSUtility()
					.getEmuFlgEx(strEmuType);

			// This runs before refData(int) because refData_UnitData reads the check box state
			// that this step may change.
			refData_Offset(strEmuType);

		}

		// コンボボックス値（単位）
		int iEmuFlg = getComUtility().getCVSUtility().getEmuFlg(strEmuType);
		// The local flag shadows the field; refData(int) compares it with the field to decide
		// whether to rebuild the list.
		refData(iEmuFlg);

		chkOffset.setEnableListener(true);
		textBox.setEnableListener(true);

	}

	/**
	 * オフセット境界の初期化
	 * 
	 * @param strEmuType
	 *            エミュレーション
	 */
	private void refData_Offset(String strEmuType) {
		// オフセット境界

		// EmulationTypeがOPEN系の場合のみ有効
		if (getComUtility().getCVSUtility().isOpen(strEmuType)) {
			// For an OPEN type the user may toggle the boundary: OPEN-V starts unchecked and every
			// other OPEN type starts checked. A non-OPEN type is forced to checked and locked.
			chkOffset.setEnable(true);

			// 初期値＝OPEN-Vのみ境界をつけない
			if (strEmuType.equals("OPEN-V")) {
				chkOffset.setSelect(false);
			} else {
				chkOffset.setSelect(true);
			}
		} else {
			chkOffset.setSelect(true);
			chkOffset.setEnable(false);
		}
	}

	/**
	 * Keeps the existing items and selection when the flag matches the previous call;
	 * refData_UnitData then adjusts the BLOCK2 item on every call.
	 */
	private void refData(int iEmuFlg) {
		comboBox.setEnableListener(false);
		numTextBox.setEnable(true);

		// 前回と選択されたエミュレーションが違う場合のみ処理
		if (this.iEmuFlg != iEmuFlg) {
			comboBox.removeAllItems();

			// 「TB + GB + MB + BLOCK2」、初期値＝GB
			if (iEmuFlg == 3) {
				comboBox.addItem("TB", getComUtility().getGuidance("TB"));
				comboBox.addItem("GB", getComUtility().getGuidance("GB"));
				comboBox.addItem("MB", getComUtility().getGuidance("MB"));
				comboBox.addItem("BLOCK2", getComUtility().getGuidance("BLOCK2"));
				// Index 1 selects GB in the four-item list.
				comboBox.setSelectedIndex(1);

				// 「TB + GB + MB + BLOCK2」、初期値＝GB
			} else if (iEmuFlg == 0){
				comboBox.addItem("TB", getComUtility().getGuidance("TB"));
				comboBox.addItem("GB", getComUtility().getGuidance("GB"));
				comboBox.addItem("MB", getComUtility().getGuidance("MB"));
				comboBox.addItem("BLOCK2", getComUtility().getGuidance("BLOCK2"));
				comboBox.setSelectedIndex(1);
			} else {
				// 「CYL」、初期値＝CYL
				comboBox.addItem("CYL", getComUtility().getGuidance("CYL"));
				comboBox.setSelectedIndex(0);
			}

			// 今回のフラグを保持
			this.iEmuFlg = iEmuFlg;
		}

		refData_UnitData(iEmuFlg);
		comboBox.setEnableListener(true);
	}

	/**
	 * Resets the selection and the entries for a new emulation without rebuilding the item list.
	 * With flag 3, index 1 is GB; otherwise index 0 is TB for the four-item list or CYL for the
	 * cylinder list.
	 */
	public void refData2(String strEmu) {
		int iEmuFlg = getComUtility().getCVSUtility().getEmuFlg(strEmu);
		if (iEmuFlg == 3) {
			comboBox.setSelectedIndex(1);
		} else {
			comboBox.setSelectedIndex(0);
		}

		//オフセット設定項目のデータ更新
		refData_Offset(strEmu);

		textBox.setValue("");

		// The cast assumes the controller holds an SJctrCreateLDEVsDmDataModel under this key.
		SJctrCreateLDEVsDmDataModel dm = (SJctrCreateLDEVsDmDataModel) getDataController()
				.getDataObjectModel("COM_DIRECT_MAPPING");

		// With direct mapping the capacity range is fixed at 0 to 0 and the count is locked at
		// exactly one LDEV.
		if (dm.isDM()) {
			textBox.setMin("0");
			textBox.setMax("0");
			numTextBox.setEnable(false);
			numTextBox.setValue("1");
			numTextBox.setMin("1");
			numTextBox.setMax("1");
		}

		return;
	}

	/**
	 * 単位データ初期化
	 *
	 * @param iEmuFlg
	 */
	private void refData_UnitData(int iEmuFlg) {

		// Only flag 3 ties BLOCK2 to the offset box. A checked boundary removes BLOCK2, and an
		// unchecked one adds it back at the end of the list.
		if (iEmuFlg == 3) {
			if (comboBox.getItem("BLOCK2") != null) {
				if (chkOffset.isSelect()) {
					// 最小ブロック＝あり→なし
					// 選択された値＝最小ブロック、初期値＝GB
					if (comboBox.getSelection().equals("BLOCK2")) {
						// If BLOCK2 was selected, the selection moves to GB and the now unit-less
						// entry is cleared before the item is removed.
						comboBox.setSelectedIndex(1);
						textBox.setValue("");
					}
					comboBox.removeItem("BLOCK2");
				}
			} else {
				if (!chkOffset.isSelect()) {
					// 最小ブロック＝なし→あり
					comboBox.addItem("BLOCK2", getComUtility().getGuidance("BLOCK2"));
				}
			}
		}
	}

	/**
	 * 各種データをチェック
	 */
	public void chkData() {
		// The unit is read only for logging here.
		String strUnit = comboBox.getSelection();

		logUty.putlog("initTextBox", "comboBox: " + strUnit);

		// Both checks always run, so one call can report a capacity error and a count error.
		int iError = chkCapacity();
		if  (iError != 0) {
			SJctrCVSUtility.output_Error(30,
					22, iError, null);
		}
		
		
		iError = chkNum();
		if  (iError != 0) {
			SJctrCVSUtility.output_Error(30,
					22, iError, null);
		}

	}

	/**
	 * LDEV数をチェック
	 */
	public void chkData_num() {

		int iError = chkNum();
		if  (iError != 0) {
			SJctrCVSUtility.output_Error(30,
					22, iError, null);
		}

	}

	/**
	 * 作成容量の入力値をチェック
	 *
	 */
	private int chkCapacity() {

		// Checks run in order: empty, not numeric, outside the text box's min and max, then not
		// positive. For example, after clearData sets the range to 0..0, "0" passes the range test
		// and fails the zero test with 105154, while "5" fails the range test with 105153.
		String strCap = textBox.getValue();

		logUty.putlog("initTextBox", "Capacity: " + strCap);

		// エラー処理
		if (strCap.equals("")) {
			// 値未入力
			return 105148;
		}

		Double lCap = 0.0;
		try {
			lCap = Double.parseDouble(strCap);
		} catch (Exception ex) {
			// 数値に変換できず
			return 105155;
		}

		// 数値項目の範囲内であること
		if (lCap < Double.parseDouble(textBox.getMin())
				|| lCap > Double.parseDouble(textBox.getMax())) {
			// 数値範囲エラー
			return 105153;
		}

		if (lCap <= 0) {
			// ゼロ値チェック
			return 105154;
		}

		return 0;

	}

	/**
	 *
	 * LDEV数をチェックする
	 *
	 */
	private int chkNum() {
		// 入力値
		String strNum = numTextBox.getValue();

		logUty.putlog("initTextBox", "Capacity: " + strNum);

		// エラー処理
		if (strNum.equals("")) {
			// 値未入力
			return 105148;
		}

		Double lNum = 0.0;
		try {
			lNum = Double.parseDouble(strNum);
		} catch (Exception ex) {
			// 数値に変換できず
			return 105155;
		}

		// 数値項目の範囲内であること
		if (lNum < Double.parseDouble(numTextBox.getMin())
				|| lNum > Double.parseDouble(numTextBox.getMax())) {
			// 数値範囲エラー
			return 105153;
		}

		if (lNum <= 0) {
			// ゼロ値チェック
			return 105154;
		}

		return 0;

	}

	/**
	 *
	 * 作成割数を取得する
	 *
	 * @return 作成割数
	 */
	public int getNum() {

		// Expects an integer string; empty or fractional text makes Integer.parseInt throw
		// NumberFormatException.
		int rtn = Integer.parseInt(numTextBox.getValue());
		return rtn;

	}

	public void initListener() {
		// オフセット境界
		chkOffset.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_OFFSET);
			}
		});
		// 作成容量
		textBox.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_CAPACITY);
			}
		});
		// 容量単位
		comboBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only the selecting half of a combo change notifies, so a deselect followed by a
				// select sends one event.
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_CAPACITY_LIST);
				}
			}
		});
	}

	/**
	 * 作成容量の表示処理
	 *
	 * @param lMinSize
	 *            最小容量
	 * @param lMaxSize
	 *            最大容量
	 * @param iMinNum
	 *            最小割り数
	 * @param iMaxNum
	 *            最大割り数
	 * @param strEmu
	 *            エミューレーション
	 */
	public void toDisplayData(long lMinSize, long lMaxSize, int iMinNum,
			int iMaxNum, String strEmu) {
		// 最大容量 < 最小容量の場合
		if (lMaxSize < lMinSize) {
			// The warning is only recorded; the method still computes and applies the ranges
			// below.
			setSelectDlgExitWarningMsg(105456);
		}

		// EmuTypeを取得し、ロジックサイズ → 作成可能サイズ表示
		int iEmu = getComUtility().getCVSUtility().getEmu(strEmu);

		// The unit follows the combo selection, so the displayed bounds are expressed in whatever
		// unit the user picked.
		SJctrCapacityUtility.UNIT unit = SJctrCVSUtility.getUnit(comboBox.getSelection());

		long lDisplaySize;

		String strMinSize = "";

		switch (unit) {
		// Cylinder bounds are formatted directly, with no boundary rounding.
		case CYL:
			strMinSize = getComUtility().getCapacityUtility().toString(
					lMinSize, unit, iEmu);
			break;

		case GB:
		case MB:
		{
			// The lower bound is first cut to the boundary by getDisplaySize, then converted with
			// rounding up.
			lDisplaySize = getDisplaySize(lMinSize,
					unit, strEmu);
			// 表示用単位数に変換
			strMinSize = SJctrCVSUtility.toUnitLBA_UP(lDisplaySize,
					unit);
			// オフセット境界なしの場合、切り上げがなされたことを表示するため0.01加算
			if (!chkOffset.isSelect() && checkRoundUP(lDisplaySize,
						unit)) {
				// When the boundary is off and the conversion rounded, 0.01 is added so the shown
				// minimum is above the real one. For example, "1.23" becomes 1.24 after formatting
				// with two decimals.
				Double dbMin = Double.parseDouble(strMinSize);
				Double dbSize = Double.parseDouble("0.01");
				// 長精度浮動小数点計算
				BigDecimal bd1 = new BigDecimal(dbMin.doubleValue());
				BigDecimal bd2 = new BigDecimal(dbSize.doubleValue());
				BigDecimal bd3 = bd1.add(bd2);

				// 小数点第2位まで取得
				Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");

				strMinSize = BYTE_CHANGE_FORMAT.format(bd3);
			}
			break;
		}

		default:
			lDisplaySize = getDisplaySize(lMinSize,
					unit, strEmu);
			strMinSize = SJctrCVSUtility
					.toUnitLBA_UP(lDisplaySize, unit);

			break;
		}

	// The upper bound goes through the same boundary cut as the lower one, so both ends agree with
	// the offset setting.
	String strMaxSize = getComUtility().getCapacityUtility().toString(
				getDisplaySize(lMaxSize, unit, strEmu),
				unit, iEmu);

		textBox.setMin(strMinSize);
		textBox.setMax(strMaxSize);

		numTextBox.setMin(Integer.toString(iMinNum));
		numTextBox.setMax(Integer.toString(iMaxNum));

		// 最大容量 < 最小容量の場合
		// →空白表示
		if (Double.parseDouble(strMinSize) > Double.parseDouble(strMaxSize)) {
			clearData();
		// 作成可能数の上限が0の場合
		} else if (iMaxNum == 0) {

			// 作成可能数を0にしたいので
			numTextBox.setMin("0");
			numTextBox.setMax("0");

		} else if (chkCapacity() == 0 || chkCapacity() == 105148) {

			// 入力値が正常または未入力の場合は何もしない

		} else {	// 入力値異常の場合のみ

			// 作成可能数を0にしたいので
			numTextBox.setMin("0");
			numTextBox.setMax("0");
		}
	}

	/**
	 * 表示容量の取得処理
	 *
	 * @param lSize
	 *            容量 (LBA)
	 * @param unit
	 *            表示単位
	 * @param strEmu
	 *            エミューレーション
	 *
	 * @return 表示容量単位 (LBA)
	 */
	public long getDisplaySize(long lSize, SJctrCapacityUtility.UNIT unit,
			String strEmu) {
		long rtn = 0;

		int iEmu = getComUtility().getCVSUtility().getEmu(strEmu);

		switch (unit) {
		case CYL:
		case BLOCK:
			rtn = lSize;
			break;
		default:
			// With the boundary on, the size is halved, split into whole slots and cut down to a
			// multiple of 15 slots. For OPEN-V (slot 64), lSize 10000 gives wk1 5000, wk2 78, wk3
			// 5, so the result is 5 × 15 × 64 × 2 = 9600.
			if (chkOffset.isSelect()) {
				long wk1 = lSize / (2L);

				// スロットサイズの取得処理
				int iSlot = getComUtility().getCVSUtility().getSlotSize(iEmu);
				if (strEmu.equals("OPEN-V")) {
					// スロットサイズ置き換え
					iSlot = 64;
				}

				// スロット数算出（切捨て）
				long wk2 = wk1 / iSlot;

				// 15の倍数に切り捨てたスロット数をブロックへ変換
				long wk3 = wk2 / (15L);
				rtn = wk3 * (15L) * iSlot
						* (2L);
			} else {
				// Without the boundary, GB, MB and the other units keep the size unchanged.
				rtn = lSize;
			}
			break;
		}

		return rtn;
	}

	@Override
	public void clearData() {

		// Only the ranges and the count value are reset; the capacity text itself is kept.
		textBox.setMin("0");
		textBox.setMax("0");

		numTextBox.setValue("");

		numTextBox.setMin("0");
		numTextBox.setMax("0");
	}

	public void capTextCreate() {
		textBox.setValue("");
	}

	/**
	 * 容量と数の入力を消します(選択が変わって入力をやり直すとき)。
	 */
	public void clearText() {
		textBox.setValue("");
		numTextBox.setValue("");
	}

	protected long getMinSize(String strEmuType) {
		return getComUtility().getCVSUtility().getMinSize(strEmuType);
	}

	/**
	 * 作成可能容量取得処理
	 *
	 * @param strEmuType
	 *            エミュレーションタイプ
	 * @param iRaidLevel
	 *            RAIDレベル
	 * @return 作成可能容量・LDEV数
	 */
	public long[] getCapacity(String strEmuType, int iRaidLevel) {

		// Forwards with bHDP false.
		return getCapacitySimple(strEmuType, iRaidLevel, false);
	}

	/**
	 * 作成可能容量取得処理
	 *
	 * @param strEmuType
	 *            エミュレーションタイプ
	 * @param iRaidLevel
	 *            RAIDレベル
	 * @param bHDP
	 * @return 作成可能容量・LDEV数
	 */
	public long[] getCapacitySimple(String strEmuType, int iRaidLevel, boolean bHDP) {
		int iEmuType = getComUtility().getCVSUtility().getEmu(strEmuType);

		// 最小LDEVサイズ
		long wkMinSize = getMinSize(strEmuType);

		// 作成可能数算出
		Double minSize = Double.parseDouble(Long.toString(wkMinSize));
		// The baseline is the capacity for the emulation's minimum LDEV size in LBA. Element 0 of
		// the returned array is compared below.
		long[] rtn = getComUtility().getCVSUtility().getCapacity(minSize,
				"LBA", iEmuType, iRaidLevel, false, chkOffset.isSelect(),
				bHDP);

		int iError = chkCapacity();
		// A range error still counts here: the oversized entry is converted and always replaces
		// the baseline. A valid entry replaces it only when it yields more than the minimum; an
		// empty or non-numeric entry keeps the minimum.
		if (iError == 0 || iError == 105153) {

			Double textSize = Double.parseDouble(textBox.getValue());
			long[] cap = getComUtility().getCVSUtility().getCapacity(textSize,
					comboBox.getSelection(), iEmuType, iRaidLevel, false, chkOffset
							.isSelect(), bHDP);

			// 値が大き過ぎる場合、又は正常で最小値より大きい場合、更新
			if (iError == 105153
					|| (iError == 0 && rtn[0] < cap[0])) {
				rtn = cap;
			}

		}

		return rtn;
	}

	/**
	 *
	 * 指定LDEVサイズを加算した作成可能容量取得処理
	 *
	 * @param strEmuType
	 *            エミュレーションタイプ
	 * @param lLdevSize
	 *            加算するLDEVサイズ (LBA)
	 * @return 作成可能容量・LDEV数
	 */
	public long[] getCapacity(String strEmuType, long lLdevSize) {

		int iEmuType = getComUtility().getCVSUtility().getEmu(strEmuType);

		// 最小LDEVサイズ
		long wkMinSize = getMinSize(strEmuType);

		// 作成可能数算出
		Double minSize = Double.parseDouble(Long.toString(wkMinSize));
		long[] rtn = getComUtility().getCVSUtility().getCapacity(minSize,
				"LBA", iEmuType, 1, false, chkOffset.isSelect(), true);

		int iError = chkCapacity();
		if (iError == 0 || iError == 105153) {

			Double textSize = Double.parseDouble(textBox.getValue());

			// The entry is converted with the offset flag forced to false, and lLdevSize is added
			// in LBA. The sum is then converted again with the real offset flag, so the boundary
			// is applied once to the total.
			long[] cap = getComUtility().getCVSUtility().getCapacity(textSize,
					comboBox.getSelection(), iEmuType, 1, false, false, true);

			long lNewSize = cap[0] + lLdevSize;

			Double dNewSize =  Double.parseDouble(Long.toString(lNewSize));
			cap = getComUtility().getCVSUtility().getCapacity(dNewSize,
					"LBA", iEmuType, 1, false, chkOffset.isSelect(), true);

			if (iError == 105153
					|| (iError == 0 && rtn[0] < cap[0])) {
				rtn = cap;
			}

		}
		return rtn;
	}

	/**
	 *
	 * 指定LDEVサイズを入力値に加算した作成可能容量取得処理
	 *
	 * @param strEmuType
	 *            エミュレーションタイプ
	 * @param lLdevSize
	 *            加算するLDEVサイズ (LBA)
	 * @return 作成可能容量・LDEV数
	 */
	public long[] getCapacityMF(String strEmuType, long lLdevSize) {
		int iEmuType = getComUtility().getCVSUtility().getEmu(strEmuType);

		// 最小LDEVサイズ
		long wkMinSize = getMinSize(strEmuType);

		// 作成可能数算出
		Double minSize = Double.parseDouble(Long.toString(wkMinSize));
		long[] rtn = getComUtility().getCVSUtility().getCapacity(minSize,
				"LBA", iEmuType, 1, false, chkOffset.isSelect(), true);

		int iError = chkCapacity();
		if (iError == 0 || iError == 105153) {

			// 入力値に加算
			SJctrCapacityUtility.UNIT unit = SJctrCVSUtility.getUnit(comboBox.getSelection());
			// lLdevSize is formatted in the selected unit and added to the typed value as whole
			// numbers. Both strings must be integers, since Long.parseLong rejects fractions such
			// as "1.5".
			String wkCap = getComUtility().getCapacityUtility().toString(
					lLdevSize, unit, iEmuType);
			long lTextSize = Long.parseLong(textBox.getValue())
					+ Long.parseLong(wkCap);

			Double textSize = Double.parseDouble(Long.toString(lTextSize));
			long[] cap = getComUtility().getCVSUtility().getCapacity(textSize,
					comboBox.getSelection(), iEmuType, 1, false, chkOffset
							.isSelect(), true);

			if (iError == 105153
					|| (iError == 0 && rtn[0] < cap[0])) {
				rtn = cap;
			}
		}

		return rtn;
	}

	public long getCVDEVMaxSize(byte byType, boolean bPoolAttri) {
		return getCVDEVData().getCVDEVMaxSize(byType, bPoolAttri);
	}

	public int getRemainingNum(long lTotal, int iNum, byte byType,
			boolean bPoolType) {
		return getCVDEVData().getRemainingNum(lTotal, iNum, byType, bPoolType);
	}

	public SJctrCVDEVCountInfo getCVDEVData() {
		// Uses the first cached entry; an empty cache list makes get(0) throw.
		List CVDEVList = getDataController().getProxy().getCache(
				"CVDEV_COUNT_DATA");
		return (SJctrCVDEVCountInfo) CVDEVList.get(0);
	}

	public void setSelectDlgExitWarningMsg(int iError) {
		SJctrDataController data = getDataController();
		// The warning is forwarded only when the controller is the base LDEV controller; with any
		// other controller the call does nothing.
		if (data instanceof SJctrCreateLDEVsBaseDC) {
			SJctrCreateLDEVsBaseDC baseDC = (SJctrCreateLDEVsBaseDC) data;
			baseDC.setSelectDlgExitWarningMsg(iError);
		}
	}

	/**
	 * 引数の値が切り上げとなるかのチェック処理
	 * 100倍した値が単位で割り切れない場合に切り上げとなる
	 *
	 * @param block  現在のサイズ（LBA）
	 * @param unit   単位
	 * @return boolean
	 */
	protected boolean checkRoundUP(long block, SJctrCapacityUtility.UNIT unit) {

		boolean ret = true;
		long lBase;
		switch(unit) {
			case GB:
				lBase = 2097152;
				break;
			case MB:
				lBase = 2048;
				break;
			default:
				// GB、MB以外は常に切り上げ扱い
				return ret;
		}
		// Rounding is detected by the remainder of block × 100 against the unit divisor. For GB,
		// block 1048576 gives 104857600 % 2097152 = 0, so false is returned; block 1000 leaves a
		// remainder, so true is returned.
		long lAmari = block * 100 % lBase;
		if (lAmari == 0) {
			ret = false;
		}

		return ret;
	}

	public void numTextClr() {
		numTextBox.setValue("");
	}

}
