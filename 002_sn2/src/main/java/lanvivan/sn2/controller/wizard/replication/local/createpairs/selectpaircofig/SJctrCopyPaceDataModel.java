/*
 * Fills a combo box with three copy pace choices and reads the chosen one back as a short code.
 * Each choice is keyed by its numeric code as a string. The caller enables or disables the box for
 * the current copy type. initListener hooks a listener that posts the change-copy-pace message
 * whenever an item becomes selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCopyPaceDataModel extends SJctrComboBoxDataModel {
//===== フィールド定義 =====//
	/**
	 * アイテムセレクトイベントリスナ
	 */
	private SJctrItemSelectListener itemSelectListener = null;

//===== ライブメソッド =====//
	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel#makeDataModel()
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		// コピーペースのコンボボックスアイテムを設定する
		SJctrComUtility comUtil = getComUtility();
		// Items are keyed by the decimal string of the code: 2 for FASTER_CP, 0 for MEDIUM_CP and
		// 1 for LOWER_CP, so display order differs from numeric order; code 0 (MEDIUM_CP) is then
		// selected as the default.
		addItem(Short.toString((short) 2),
				comUtil.getGuidance("FASTER_CP"));
		addItem(Short.toString((short) 0),
				comUtil.getGuidance("MEDIUM_CP"));
		addItem(Short.toString((short) 1),
				comUtil.getGuidance("LOWER_CP"));

		// デフォルトを設定
		setSelection(Short.toString((short) 0));
	}

	/**
	 * 選択しているペアコピーペースを取得します
	 * @return 選択しているペアコピーペース
	 */
	public short getCopyPace() {
		// コピーペースのコードを取得する
		short ret = -1;
		// Parses the selected decimal key back to a short, so "2" gives 2; the result stays -1
		// when nothing is selected.
		String selection = getSelection();
		if (selection != null) {
			// 選択状態のものを取得
			ret = Short.valueOf(selection);
		}
		return ret;
	}

	/**
	 * 表示参照します
	 * @param cpType コピータイプ
	 */
	public void refCopyPace(int cpType) {
		// Only copy types 1 and 0 allow a pace choice; any other code, such as 2 or 3, disables
		// the box.
		if (cpType != 1
				&& cpType != 0) {
			// 無効にする
			setEnable(false);
		} else {
			setEnable(true);
		}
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
						fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_COPYPACE);

					}
				}

			};
			addItemSelectListener(itemSelectListener);
		}
	}

}
