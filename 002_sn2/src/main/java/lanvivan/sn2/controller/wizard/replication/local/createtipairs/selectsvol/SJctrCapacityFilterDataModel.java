/*
 * Backs a combo box that filters volumes by capacity. initCapacityFilterDataModel fills it with an
 * ALL entry followed by the given capacities in ascending order, keyed by decimal string and
 * labelled with a unit string. getSelectCapacity turns the current selection back into a number,
 * and initListener hooks a selection listener that reports each change as a CHGFILTER_MSG event.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <pre>
 * 容量フィルターデータModelクラス
 * ＬＤＥＶ選択テーブルなど容量条件を絞り込むためのデータを提供するModelクラス
 * 容量フィルター変更イベント{@link #CHGFILTER_MSG}を外部に通知する
 * </pre>
 */
public class SJctrCapacityFilterDataModel
		extends SJctrComboBoxDataModel {

	public enum CHGFILTER_MSG implements SJctrNotifyState {
		// 容量絞り込み変更
		CHG_LDEVCAP,
		// 容量絞り込みALL変更
		CHG_LDEVCAP_ALL
	};

	// 容量絞り込み用アイテム値(ALL)
	public final static long VALUE_ALL = -1L;
	// 容量絞り込み用アイテムGuidance(ALL)
	private final String GUID_ALL = "ALL";

	// アイテム選択通知リスナ
	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * コンストラクタ
	 */
	public SJctrCapacityFilterDataModel() {
		super();
	}

	/**
	 * <pre>
	 * 容量フィルDataModelを初期化する
	 * ＜ALLで初期化＞
	 * </pre>
	 * @param lstCapacity 容量リスト
	 */
	public void initCapacityFilterDataModel(
			List<Long> lstCapacity) {
		SJctrComUtility	comUtil = getComUtility();

		// 初期選択を解除する
		clearSelection();
		// アイテム初期化
		removeAllItems();
		// Allアイテムをソートせずに先頭に追加する
		String itemName = 
				SJctrComUtility.toDecString(VALUE_ALL);
		String itemLabel = 
				comUtil.getGuidance(GUID_ALL);
		// ALL is added before the capacities are sorted, so it stays first and setSelectedIndex(0)
		// below selects it.
		addItem(itemName, itemLabel);
		// 他アイテムはSort追加
		Collections.sort(lstCapacity);
		// 容量単位変換Utilityクラスを取得する
		SJctrCapacityUtility capaUtil
				= getComUtility().getCapacityUtility();
		// Collections.sort reorders the caller's list in place and throws NullPointerException on
		// a null list; an empty list leaves ALL as the only item. Example: input 2147483648,
		// 1073741824 gives items ALL, 1073741824, 2147483648.
		for (long capacity : lstCapacity) {
			itemName = SJctrComUtility.toDecString(capacity);
			itemLabel = capaUtil.toUnitString(capacity);
			addItem(itemName, itemLabel);
		}
		// 初期選択
		setSelectedIndex(0);
	}

	/**
	 * <pre>
	 * 現在選択されている容量を取得する
	 * 選択容量 存在する場合 選択値の容量値を返す
	 *               存在しない場合 容量ALL値を返す
	 * ＜選択していない場合、Allに設定してある＞
	 * </pre>
	 * @return 容量絞り込みフィルタ
	 */
	public long getSelectCapacity() {
		// A null selection yields VALUE_ALL. Otherwise the item key is parsed with Long.valueOf,
		// which throws NumberFormatException for a non-decimal key.
		long capacity = VALUE_ALL;
		String selectin = getSelection();
		// 選択容量あり
		if (selectin != null) {
			// 容量数値
			capacity = Long.valueOf(selectin);
		}
		return capacity;
	}

	/**
	 * <pre>
	 * リスナーを初期化する
	 * 各種リスナーをこのModelクラスに適用する
	 * </pre>
	 */
	public void initListener() {
		// The null check means repeated calls register the listener only once. The listener
		// ignores deselection; on selection it sends CHG_LDEVCAP_ALL when the selected value
		// equals VALUE_ALL, and CHG_LDEVCAP otherwise.
		if (itemSelectListener == null) {
			// アイテム選択リスナ
			itemSelectListener =
					new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						if (getSelectCapacity() == VALUE_ALL) {
							// 容量絞り込みALL変更
							fireMessageEvent(CHGFILTER_MSG.CHG_LDEVCAP_ALL);
						} else {
							// 容量絞り込み変更
							fireMessageEvent(CHGFILTER_MSG.CHG_LDEVCAP);
						}
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
