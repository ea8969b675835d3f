/*
 * Table model for the selected-HG list of the host group creation step. It reuses
 * SJctrSelectHGTableModel, adds a Delete button to its button group, and turns Detail and Delete
 * presses into DETAIL and DELETE CREATE_HG_MSG messages for the data controller. It starts with an
 * empty row list.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrSelectHGTableModel;

/**
 * <p>タイトル: HGテーブルモデルクラス</p>
 * <p>詳細説明: HG用のモデルクラスです。</p>
 */
@SuppressWarnings("serial")
public class SJctrSelectedHGTableModel extends SJctrSelectHGTableModel {
	/** 削除ボタンキー */
	public static final String KEY_DELETE = "COM_DELETE";

	/**
	 * コンストラクタ.
	 */
	public SJctrSelectedHGTableModel() {
		super();
		// initListener fetches COM_DETAIL and COM_DELETE through getButton, so both buttons must
		// already be in the button group when it runs.
		initListener();
		setBasicDataList(new ArrayList<>());
	}

	@Override
	protected void initTable() {
		super.initTableMain(false);

		SJctrDataObjectModel<?> buttonGroup = getDataModel("COM_BUTTON_GROUP");
		
		// 「Delete」ボタン
		SJctrButtonDataModel detail = new SJctrButtonDataModel();
		detail.setReceiveOnly();
		detail.setRollBackCheck(true);
		// The button is registered under KEY_DELETE so that initListener can find it with
		// getButton.
		buttonGroup.addDataModel(KEY_DELETE, detail);
	}

	/**
	 * リスナの登録.
	 */
	private void initListener() {
		// 詳細ボタンにリスナ登録
		SJctrButtonDataModel detailButton = getButton("COM_DETAIL");
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Each listener only forwards a message; acting on the selected rows is left to
				// whoever listens for CREATE_HG_MSG.
				fireMessageEvent(SJctrCreateHostGroupDC.CREATE_HG_MSG.DETAIL);
			}
		});
		// 削除ボタンにリスナ登録
		SJctrButtonDataModel deleteButton = getButton(KEY_DELETE);
		deleteButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SJctrCreateHostGroupDC.CREATE_HG_MSG.DELETE);
			}
		});
	}
}
