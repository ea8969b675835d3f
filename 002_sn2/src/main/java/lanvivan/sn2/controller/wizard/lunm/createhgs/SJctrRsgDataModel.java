/*
 * Holds the RSG combo box choices and turns the selected display name into its integer RSG ID,
 * with "Any" or no selection giving ANY_RSG_ID (-1). The constructor registers a selection
 * listener. From the second select event on, that listener asks the owning SJctrCreateHostGroupDC
 * to renew its available-port data and then refreshes the "COM_TABLE_PORT" table model. The
 * name-to-ID map is supplied from outside through setRsgMap and is read by getSelectionRsgId.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <p>タイトル: RSG選択データモデルクラス</p>
 * <p>詳細説明: RSG選択時のデータ管理を行うモデルクラスです。</p>
 */
@SuppressWarnings("serial")
public class SJctrRsgDataModel extends SJctrComboBoxDataModel {

	/** RSG名とRSG IDのマップ */
	private Map<String, Integer> rsgMap = new HashMap<String, Integer>();

	/** RSGのキー */
	public static final String KEY_RSG = "COM_RSGNAME";

	/** ガイドに表示するRSG DisplayID */
	public static final String GUIDE_DISPLAY_ID_RSG = "RSG";

	/** 未指定時のRSG ID */
	public static final int ANY_RSG_ID = -1;

	/** RSGコンボボックスの「未指定」表示 */
	public static final String RSG_CONBOBOX_ANY = "Any";

	/** 選択時フラグ（初回の選択イベントでは処理を行わないための抑止用） */
	private boolean initFlg = false;
	
	/**
	 * コンストラクタ.
	 */
	public SJctrRsgDataModel() {
		initListener();
	}

	/**
	 * リスナの登録.
	 */
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					// The first select event after construction only sets the flag, so it triggers
					// no renew or refresh; every later select event does both.
					if (initFlg) {
						// 使用可能ポート情報を更新する。
						SJctrDataController dc = getDataController();
						// Both casts require this model to be owned by SJctrCreateHostGroupDC and
						// "COM_TABLE_PORT" to hold an SJctrAvailablePortTableModel; otherwise a
						// ClassCastException is thrown.
						SJctrCreateHostGroupDC hgDc = (SJctrCreateHostGroupDC) dc;
						hgDc.renewAvailablePortData();
						// ポートテーブルを再表示する。
						SJctrDataObjectModel<? extends SJctrDataObject> portTable = dc.getDataObjectModel("COM_TABLE_PORT");
						SJctrAvailablePortTableModel availablePtTable = (SJctrAvailablePortTableModel)portTable;
						// The refresh runs after the renew so that the table is rebuilt from the
						// updated port data.
						availablePtTable.doRefresh();
					}
					initFlg = true;
				}
			}
		});
	}

	/**
	 * RSGマップをセットする.
	 * @param map RSGマップ
	 */
	public void setRsgMap(Map<String, Integer> map) {
		// The map is kept by reference, not copied, so later changes the caller makes to it are
		// seen here.
		rsgMap = map;
	}

	/**
	 * 選択されたRSGのIDを取得する.
	 * @return RSG ID
	 */
	public int getSelectionRsgId() {
	
		int resultId = SJctrRsgDataModel.ANY_RSG_ID;
		String selectItem = super.getSelection();
		if (selectItem != null) {
			// A selected name other than "Any" must be a key of rsgMap, because the looked-up
			// Integer is unboxed to int; for example, with map {"R1"→3} and "R1" selected, the
			// result is 3.
			if (!selectItem.equals(RSG_CONBOBOX_ANY)) {
				resultId = rsgMap.get(selectItem);
			}
		}
		
		return resultId;
	}
}
