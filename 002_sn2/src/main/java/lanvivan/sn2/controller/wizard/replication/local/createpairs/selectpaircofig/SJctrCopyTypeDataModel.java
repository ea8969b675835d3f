/*
 * Builds the copy type combo box from availability flags, adding only the types the caller reports
 * as present, each keyed by its numeric code as a string. initCopyType restores a prior choice or
 * falls back to the first item. getSelectCopyType turns the chosen key back into a short, and
 * initListener posts the change-copy-type message when an item is selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCopyTypeDataModel extends SJctrComboBoxDataModel {
//===== フィールド定義 =====//
	/**
	 * アイテムセレクトイベントリスナ
	 */
	private SJctrItemSelectListener itemSelectListener = null;

//===== ライブメソッド =====//
	/**
	 * 本コンボボックスを初期化します
	 * @param siFlg シャドーイメージ有無
	 * @param simfFlg シャドーイメージMF有無
	 * @param ssFlg QS-VVOL有無
	 * @param dsFlg ダイナミックスナップショット有無
	 * @param selectType 選択しているコピータイプ
	 */
	public void initCopyType(boolean siFlg, boolean simfFlg, boolean ssFlg, boolean dsFlg, int selectType) {
		// 有効なコピータイプをコンボボックスに追加する
		SJctrComUtility comUtil = getComUtility();
		// Items are added in the order 1, 3, 2, 0 whatever the code values, so this order decides
		// what index 0 is for the fallback selection below; with only dsFlg and simfFlg true, the
		// first item is code 3.
		if (siFlg) {
			addItem(String.valueOf(1),
					comUtil.getGuidance("SHADOW_IMG"));
		}
		if (dsFlg) {
			addItem(String.valueOf(3),
					comUtil.getGuidance("DYNAMIC_SNAPSHOT"));
		}
		if (ssFlg) {
			addItem(String.valueOf(2),
					comUtil.getGuidance("QS-VVOL"));
		}
		if (simfFlg) {
			addItem(String.valueOf(0),
					comUtil.getGuidance("SHADOW_IMG_MF"));
		}

		// コピータイプを設定
		if (selectType == -1) {
			// 先頭を選択
			setSelectedIndex(0);
		} else {
			// setSelection returns false when selectType is not among the added items, for example
			// 3 when dsFlg was false, and the first item is then selected instead.
			if (setSelection(String.valueOf(selectType))) {
				// do nothing
			} else {
				// 先頭を選択
				setSelectedIndex(0);
			}
		}
	}

	/**
	 * コンボボックスから選択しているコピータイプを取得します
	 * @return 選択しているコピータイプ
	 */
	public short getSelectCopyType() {
		// selection値をコピータイプに変換する
		short ret = -1;
		// Returns -1 when nothing is selected; otherwise the decimal key parses back to the code.
		String selection = getSelection();
		if (selection != null) {
			// コピータイプに変換
			ret = Short.valueOf(selection);
		}
		return ret;
	}

	/**
	 * リスナ初期化します
	 */
	public void initListener() {
		// The null check keeps repeated initListener calls from registering a second listener.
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
						fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_CPTYPE);

					}
				}

			};
			addItemSelectListener(itemSelectListener);
		}
	}

}
