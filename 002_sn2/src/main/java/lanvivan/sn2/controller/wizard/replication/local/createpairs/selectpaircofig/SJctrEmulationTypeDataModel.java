/*
 * Keeps, per copy type code, the emulation types a pair may use, and shows the list for the
 * current copy type in a combo box. initEmulationType converts the ID lists into sorted display
 * names and stores them. refEmulationType can run again when the copy type changes; it rebuilds
 * the items from the stored names, maps each name back to its ID and keys the item by that ID in
 * hexadecimal. The copy type remembered there drives isUseNormalVol and isUseFiconUVMVol, which
 * check the selected ID against the ID lists kept from initialization.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrEmulationTypeDataModel extends SJctrComboBoxDataModel {
//===== 定数定義 =====//
	/**
	 * エミュレーションタイプ：Open-Vのコード
	 */
	public static final int EMULATION_TYPE_OPEN_V = 0x0271;
//===== フィールド定義 =====//
	/**
	 * シャドーイメージ用エミュレーションタイプリスト
	 */
	private List<String> siEmuList;
	/**
	 * シャドーイメージMF用エミュレーションタイプリスト
	 */
	private List<String> simfEmuList;
	/**
	 * QS-VVOL用エミュレーションタイプリスト
	 */
	private List<String> ssEmuList;
	/**
	 * DS用エミュレーションタイプリスト
	 */
	private List<String> dsEmuList;
	/**
	 * 選択しているコピータイプ
	 */
	private int selCpType = -1;
	/**
	 * シャドーイメージMF用エミュレーションタイプIDリスト
	 */
	private List<Integer> simfEmuIDList = null;
	/**
	 * ファイコンUVMミラー用エミュレーションタイプIDリスト
	 */
	private List<Integer> mgEmuIDList = null;
	/**
	 * アイテムセレクトイベントリスナ
	 */
	private SJctrItemSelectListener itemSelectListener = null;

//===== ライブメソッド =====//
	/**
	 * 表示を初期化します
	 * @param siEmuIDList シャドーイメージ用エミュレーションタイプＩＤリスト
	 * @param simfEmuIDList シャドーイメージMF用エミュレーションタイプＩＤリスト
	 * @param mgEmuIDList ファイコンUVMミラー用エミュレーションタイプＩＤリスト
	 * @param ssEmuIDList QS-VVOL用エミュレーションタイプＩＤリスト
	 * @param dsEmuIDList DS用エミュレーションタイプＩＤリスト
	 * @param cpType コピータイプ
	 * @param selectEmu 選択対象LDEVのエミュレーションタイプ
	 */
	public void initEmulationType(List<Integer> siEmuIDList,
			List<Integer> simfEmuIDList, List<Integer> mgEmuIDList,
			List<Integer> ssEmuIDList, List<Integer> dsEmuIDList, int cpType, int selectEmu) {
		// シャドーイメージMF用エミュレーションタイプを保持
		this.simfEmuIDList = simfEmuIDList;
		// Both references are stored as passed and later searched with Collections.binarySearch,
		// so these lists must be sorted ascending.
		this.mgEmuIDList = mgEmuIDList;

		// CVS名称表示ユーティリティを取得する
		SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();

		// エミュレーションタイプを設定
		siEmuList = new ArrayList<String>(siEmuIDList.size());
		for (Integer siEmuId : siEmuIDList) {
			// ID→名称に変換
			String emuName = cvsUtil.getEmulationTypeName(siEmuId);
			siEmuList.add(emuName);
		}

		// ソートする
		Collections.sort(siEmuList);

		// シャドーイメージMF用エミュレーションタイプを設定
		Set<Integer> simfEmuIDSet = new HashSet<Integer>(simfEmuIDList.size() + mgEmuIDList.size());
		simfEmuIDSet.addAll(simfEmuIDList);
		simfEmuIDSet.addAll(mgEmuIDList);
		simfEmuList = new ArrayList<String>(simfEmuIDSet.size());
		for (Integer simfEmuId : simfEmuIDSet) {
			// ID→名称に変換
			String emuName = cvsUtil.getEmulationTypeName(simfEmuId);
			simfEmuList.add(emuName);
		}

		// ソートする
		Collections.sort(simfEmuList);

		// QS-VVOL用エミュレーションタイプを設定
		ssEmuList = new ArrayList<String>(ssEmuIDList.size());
		for (Integer ssEmuId : ssEmuIDList) {
			// ID→名称に変換
			String emuName = cvsUtil.getEmulationTypeName(ssEmuId);
			ssEmuList.add(emuName);
		}

		// ソートする
		Collections.sort(ssEmuList);

		// DS用エミュレーションタイプを設定
		dsEmuList = new ArrayList<String>(dsEmuIDList.size());
		for (Integer dsEmuId : dsEmuIDList) {
			// ID→名称に変換
			String emuName = cvsUtil.getEmulationTypeName(dsEmuId);
			dsEmuList.add(emuName);
		}

		// ソートする
		Collections.sort(dsEmuList);

		// 表示設定
		refEmulationType(cpType);

		// 選択値を設定
		if (selectEmu != -1) {
			// Runs after refEmulationType so a known emulation of the chosen LDEV replaces the
			// Open-V default, using the same hex key form; the boolean result is not checked here.
			setSelection(Integer.toHexString(selectEmu));
		}
	}

	/**
	 * 表示参照します
	 * @param cpType コピータイプ
	 */
	public void refEmulationType(int cpType) {
		// Remembered for isUseNormalVol and isUseFiconUVMVol. For codes 0 to 3 this method must
		// follow initEmulationType, because the stored lists are null until then.
		selCpType = cpType;

		// 一旦クリアします
		removeAllItems();

		// CVS名称表示ユーティリティを取得する
		SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();

		// コピータイプごとのエミュレーションタイプに変換
		List<String> emuList = getUsableEmulationList(cpType);

		for (String emuName : emuList) {
			int emuID = cvsUtil.getEmu(emuName);
			// The key is the ID in lowercase hex from Integer.toHexString, which
			// getSelectEmulationType parses back with radix 16.
			addItem(Integer.toHexString(emuID), emuName);
		}

		// デフォルト導出　Open-V
		if (setSelection(Integer.toHexString(EMULATION_TYPE_OPEN_V))) {
			// do nothing
		} else {
			// 先頭を選択状態にする
			setSelectedIndex(0);
		}
	}

	/**
	 * コピータイプに該当するエミュレーションタイプを取得します
	 * @param cpType コピータイプ
	 * @return コピータイプに該当するエミュレーションタイプ
	 */
	private List<String> getUsableEmulationList(int cpType) {
		// コピータイプに該当するエミュレーションタイプに変換します
		List<String> retList;
		// Code 0 maps to the MF union list, 1 to SI, 2 to QS-VVOL and 3 to DS, and the stored list
		// itself is returned. Any other code gives a new empty list, so the combo box gets no
		// items.
		switch (cpType) {
			case 0:
				retList = simfEmuList;
				break;
			case 1:
				retList = siEmuList;
				break;
			case 2:
				retList = ssEmuList;
				break;
			case 3:
				retList = dsEmuList;
				break;
			default:
				retList = new ArrayList<String>(0);
				break;
		}
		return retList;
	}

	/**
	 * コンボボックスから選択しているエミュレーションタイプを取得します
	 * @return 選択しているエミュレーションタイプ
	 */
	public int getSelectEmulationType() {
		// Returns -1 when nothing is selected; otherwise the hex key parses back, so "271" gives
		// 625.
		int ret = -1;
		String selection = getSelection();
		if (selection != null) {
			// 選択されているもののIDを取得
			ret = Integer.valueOf(selection, 16);
		}
		return ret;
	}

	/**
	 * リスナ初期化します
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			// アイテムセレクトイベントリスナ
			itemSelectListener = new SJctrItemSelectListener() {

				/**
				 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
				 */
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {

						// メッセージを出力
						fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_EMUTYPE);

					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}

	/**
	 * 標準ボリューム利用見込といえるかの判定処理
	 * @return 判定結果
	 */
	public boolean isUseNormalVol() {
		// シャドーイメージMF以外は無条件に使える
		boolean ret = true;
		// Only copy type 0 is restricted: the selected ID must be in the MF ID list itself, not
		// only in the mirror list. binarySearch gives a non-negative index only when the ID is
		// found, and it is defined only for an ascending list.
		if (selCpType == 0) {
			// 選択中のエミュレーションタイプを取得
			int emuId = getSelectEmulationType();
			// シャドーイメージMF用エミュレーションタイプIDリスト内に存在するか確認
			int index = Collections.binarySearch(simfEmuIDList, emuId);

			ret = (index >= 0);
		}
		return ret;
	}

	/**
	 * ファイコンUVMボリューム利用見込といえるかの判定処理
	 * @return 判定結果
	 */
	public boolean isUseFiconUVMVol() {
		// シャドーイメージMF以外は無条件に使えない
		boolean ret = false;
		// The mirror counterpart of isUseNormalVol: false for every copy type except 0, where the
		// selected ID must be in the mirror ID list. An ID present in both lists makes both
		// methods return true.
		if (selCpType == 0) {
			// 選択中のエミュレーションタイプを取得
			int emuId = getSelectEmulationType();
			// ファイコンUVMミラー用エミュレーションタイプIDリスト内に存在するか確認
			int index = Collections.binarySearch(mgEmuIDList, emuId);
			ret = (index >= 0);
		}
		return ret;
	}

}
