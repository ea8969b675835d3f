/*
 * Composite data model that holds the deduplication radio group and the FPT volume change button
 * under two pool-utility keys. refData refreshes the radio first and then derives the button's
 * state from it. As a result, the button is enabled only while the radio's enable option is
 * selected.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * DKC Deduplication選択クラス。
 *
 */
public class SJctrCreatePoolsDedDataModel extends SJctrSimpleDataModel {
	
	
	/**
	 * コンストラクタ。
	 *
	 */
	public SJctrCreatePoolsDedDataModel() {
		super();
		// データモデル初期設定
		initDataModel();
	}
	
	/**
	 * データモデルの初期設定。
	 *
	 */
	public void initDataModel(){
		// Deduplication選択ラジオ
		addDataModel(SJctrPoolUtility.KEY_POOL_DED_RDO, new SJctrCreatePoolsDedRadioDataModel());

		// FPTVOL変更ボタン
		addDataModel(SJctrPoolUtility.KEY_POOL_DED_BTN, new SJctrCreatePoolsDedChgFptBtnDataModel());
	}
	
	/**
	 * データ更新をする
	 *
	 */
	public void refData(){
		
		// Deduplication選択ラジオ
		getDedRadio().refData();
		
		// FPTVOL変更ボタン
		refChgFptBtn();
		
	}
	
	// レイアウトデータ取得 ---------------------------------------------------
	
	/**
	 * Deduplication選択ラジオ
	 *
	 */
	private SJctrCreatePoolsDedRadioDataModel getDedRadio() {
		// The cast depends on initDataModel having stored the radio under this key; getChgFptBtn
		// depends on the button key the same way.
		SJctrCreatePoolsDedRadioDataModel radio = (SJctrCreatePoolsDedRadioDataModel) getDataModel(SJctrPoolUtility.KEY_POOL_DED_RDO);
		return radio;
	}
	
	/**
	 * FPTVOL変更ボタン
	 *
	 */
	private SJctrCreatePoolsDedChgFptBtnDataModel getChgFptBtn() {
		SJctrCreatePoolsDedChgFptBtnDataModel btn = (SJctrCreatePoolsDedChgFptBtnDataModel) getDataModel(SJctrPoolUtility.KEY_POOL_DED_BTN);
		return btn;
	}
	
	/**
	 * FPTVOL変更ボタン表示更新。
	 *
	 */
	public void refChgFptBtn() {
			// Deduplication有効選択時のみボタンを活性化
			if(getDedRadio().isEnable()) {
				// ボタン活性化
				getChgFptBtn().setEnable(true);
			} else {
				// ボタン非活性化
				getChgFptBtn().setEnable(false);
			}
	}
	
	/**
	 * Deduplicationの有効が選択されているか。
	 *
	 * @return boolean
	 */
	public boolean isEnable() {
		return getDedRadio().isEnable();
	}
}
