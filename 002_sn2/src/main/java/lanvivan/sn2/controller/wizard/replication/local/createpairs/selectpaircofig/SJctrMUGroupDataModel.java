/*
 * Groups three check boxes, one first-level and two second-level, and packs their checked state
 * into one topology byte. setSelect and setEnable read the same bit layout in reverse to check or
 * enable the boxes a byte names. The counting methods report how many boxes are checked. The
 * constructor registers each check box as a child model under a fixed key. initListener makes each
 * box post the topology-change message on any change.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrMUGroupDataModel extends SJctrSimpleDataModel {
//===== 定数定義 =====//
	// データモデルのキー
	/**
	 * L1MU
	 */
	public static final String KEY_L1MU = "COM_L1MU";
	/**
	 * L2MU1
	 */
	public static final String KEY_L2MU1 = "COM_L2MU1";
	/**
	 * L2MU2
	 */
	public static final String KEY_L2MU2 = "COM_L2MU2";

//===== フィールド定義 =====//
	/**
	 * L1MUのチェックボックス
	 */
	private SJctrCheckBoxDataModel chkBox_L1MU = null;
	/**
	 * L2MU1のチェックボックス
	 */
	private SJctrCheckBoxDataModel chkBox_L2MU1 = null;
	/**
	 * L2MU2のチェックボックス
	 */
	private SJctrCheckBoxDataModel chkBox_L2MU2 = null;
	/**
	 * 1段目用アイテムセレクトイベントリスナ
	 */
	private SJctrItemSelectListener itemSelectListener_L1 = null;
	/**
	 * 2段目用アイテムセレクトイベントリスナ
	 */
	private SJctrItemSelectListener itemSelectListener_L2_1 = null;
	/**
	 * 2段目用アイテムセレクトイベントリスナ
	 */
	private SJctrItemSelectListener itemSelectListener_L2_2 = null;

//===== コンストラクタ =====//
	public SJctrMUGroupDataModel() {
		// 初期化処理
		chkBox_L1MU = new SJctrCheckBoxDataModel();
		// Each check box is added as a child model under its key, so the parent model reaches it
		// by KEY_L1MU, KEY_L2MU1 or KEY_L2MU2.
		addDataModel(KEY_L1MU, chkBox_L1MU);
		chkBox_L2MU1 = new SJctrCheckBoxDataModel();
		addDataModel(KEY_L2MU1, chkBox_L2MU1);
		chkBox_L2MU2 = new SJctrCheckBoxDataModel();
		addDataModel(KEY_L2MU2, chkBox_L2MU2);
	}

//===== ライブメソッド =====//
	/**
	 * 該当のMUグループのL1のサブ及びサブ以外の構成をbyte形式で取得します
	 * @return 該当のMUグループの構成
	 */
	public byte getTopology() {
		// Bit layout: 0x80 stands for L1, 2 for L2MU1 and 4 for L2MU2; every other bit stays
		// clear.
		byte topology = 0;
		if (chkBox_L1MU.isSelect()) {
			// L1のビットを設定
			topology |= (byte) 0x80;
			// The L2 bits are set only under a checked L1, so a checked L2 box under an unchecked
			// L1 adds nothing. With L1 and L2MU2 checked the result is 0x80 | 4 = 0x84, which is
			// -124 as a signed byte.
			if (chkBox_L2MU1.isSelect()) {
				topology |= 2;
			}
			if (chkBox_L2MU2.isSelect()) {
				topology |= 4;
			}
		}
		return topology;
	}

	/**
	 * トポロジーに該当するチェック状態を設定します
	 * @param topology MUグループで選択されたトポロジー
	 * @param flg 選択状態
	 */
	public void setSelect(byte topology, boolean flg) {
		// Both operands widen to int with sign extension, so (byte) 0x80 becomes 0xFFFFFF80 and a
		// byte with bit 7 set still tests nonzero. Unlike getTopology, each bit here acts on its
		// own box, so a byte of 2 alone checks L2MU1 without touching L1.
		if ((topology & (byte) 0x80) != 0) {
			// 選択を設定
			chkBox_L1MU.setSelect(flg);
		}
		if ((topology & 2) != 0) {
			chkBox_L2MU1.setSelect(flg);
		}
		if ((topology & 4) != 0) {
			chkBox_L2MU2.setSelect(flg);
		}
	}

	/**
	 * トポロジーに該当する有効状態を設定します
	 * @param topology MUグループで選択されたトポロジー
	 * @param flg 有効状態
	 */
	public void setEnable(byte topology, boolean flg) {
		// Uses the same bit tests as setSelect; a box whose bit is clear keeps its current enabled
		// state.
		if ((topology & (byte) 0x80) != 0) {
			// 有効状態を設定
			chkBox_L1MU.setEnable(flg);
		}
		if ((topology & 2) != 0) {
			chkBox_L2MU1.setEnable(flg);
		}
		if ((topology & 4) != 0) {
			chkBox_L2MU2.setEnable(flg);
		}
	}

	/**
	 * L1のチェック状態を取得します
	 * @return L1のチェック状態
	 */
	public boolean isL1Select() {
		return chkBox_L1MU.isSelect();
	}

	/**
	 * 選択されているチェック数を取得します
	 * @return 選択されているチェック数
	 */
	public short getSelectChkNum() {
		// Counts every checked box, 0 to 3, including L2 boxes under an unchecked L1, which
		// getTopology ignores.
		short ret = 0;
		if (chkBox_L1MU.isSelect()) {
			ret++;
		}
		if (chkBox_L2MU1.isSelect()) {
			ret++;
		}
		if (chkBox_L2MU2.isSelect()) {
			ret++;
		}
		return ret;
	}

	/**
	 * チェックボックスをリセットし、有効化します
	 */
	public void resetCheckBox() {
		// Unchecks all three boxes and then enables all three.
		setSelectAll(false);
		setEnableAll(true);
	}

	/**
	 * チェックボックスの選択状態を全て設定する
	 * @param flg 選択状態
	 */
	public void setSelectAll(boolean flg) {
		chkBox_L1MU.setSelect(flg);
		chkBox_L2MU1.setSelect(flg);
		chkBox_L2MU2.setSelect(flg);
	}

	/**
	 * チェックボックスの有効状態を全て設定する
	 * @param flg 有効状態
	 */
	public void setEnableAll(boolean flg) {
		chkBox_L1MU.setEnable(flg);
		chkBox_L2MU1.setEnable(flg);
		chkBox_L2MU2.setEnable(flg);
	}

	/**
	 * リスナ初期化します
	 */
	public void initListener() {
		// L1リスナ
		if (itemSelectListener_L1 == null) {
			// Each listener is created once, guarded by its field, so calling initListener again
			// adds none. Unlike the combo box models, these post the message on every change,
			// unchecking included, because event.isSelect() is not tested.
			itemSelectListener_L1 = new SJctrItemSelectListener() {

				/**
				 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
				 */
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// メッセージを出力
					fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_SITOPOLOGY);
				}
			};
			// リスナの追加
			chkBox_L1MU.addItemSelectListener(itemSelectListener_L1);
		}
		if (itemSelectListener_L2_1 == null) {
			itemSelectListener_L2_1 = new SJctrItemSelectListener() {

				/**
				 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
				 */
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// メッセージを出力
					fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_SITOPOLOGY);
				}
			};
			// リスナの追加
			chkBox_L2MU1.addItemSelectListener(itemSelectListener_L2_1);
		}
		if (itemSelectListener_L2_2 == null) {
			itemSelectListener_L2_2 = new SJctrItemSelectListener() {

				/**
				 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
				 */
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// メッセージを出力
					fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_SITOPOLOGY);
				}
			};
			// リスナの追加
			chkBox_L2MU2.addItemSelectListener(itemSelectListener_L2_2);
		}
	}

}
