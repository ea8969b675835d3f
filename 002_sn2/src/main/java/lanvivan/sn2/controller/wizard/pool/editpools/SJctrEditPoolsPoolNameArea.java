/*
 * Data model for the pool-name area of the Edit Pools page: a rename check box plus fixed-text and
 * start-number text boxes, registered under the keys COM_CHECKBOX, COM_FIX and COM_START.
 * initGuidance must run first, because it stores the page controller that initPoolNameText reads
 * the cached pool names from. The getters return the boxes' current values unchanged.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Edit Pools Pool名のセッティング
 */
public class SJctrEditPoolsPoolNameArea extends SJctrSimpleDataModel {
	//  Member Variable Section
	/** プール名変更チェックボックス */
	private SJctrCheckBoxDataModel poolnameCheck = new SJctrCheckBoxDataModel();
	
	/**	固定文字列	*/
	private SJctrTextBoxDataModel fixedcharText = new SJctrTextBoxDataModel();
	
	/**	連番スタート	*/
	private SJctrTextBoxDataModel startatText = new SJctrTextBoxDataModel();
	
	/**
	 * Editページのトップコントローラ
	 */
	private SJctrEditPoolsDC edPDC = null;
	
	/**
	 * ユーティリティ
	 */
	private SJctrComUtility comUtil = null;

	//  Initialize Section

	/**
	 *	初期化処理
	 *	下層のデータモデルをaddDataModelで登録する。
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		addDataModel("COM_CHECKBOX",this.poolnameCheck);
		addDataModel("COM_FIX",this.fixedcharText);
		addDataModel("COM_START",this.startatText);
		comUtil = util;
		// The cast relies on this area's data controller being a SJctrEditPoolsDC.
		edPDC = (SJctrEditPoolsDC)getDataController();
	}
	/**
	 * キャッシュからPool名情報を取得しPool名を画面にセット
	 */
	@SuppressWarnings("unchecked")
	public void initPoolNameText() {
		List poolNameInfList = new ArrayList();
		SJmoPoolNameInfo poolNameinf = null;
		String strDef = "";
		
		// テキストのクリア
		this.fixedcharText.clearData();
		// Both boxes are cleared first, so they stay empty when several pools are selected; only a
		// single cached pool pre-fills the fixed text with its current name.
		this.startatText.clearData();
		
		// 選択したPoolのPool名情報を取得
		poolNameInfList =	edPDC.getCache("KEY_CLASS_EDIT_POOLNAME");
		
		if (poolNameInfList.size() == 1) {
			// Pool名情報
			poolNameinf = (SJmoPoolNameInfo)poolNameInfList.get(0);
			strDef = poolNameinf.getStrName();
			// 固定文字列
			this.fixedcharText.setValue(strDef);
		}
	}	
	/**
	 * 編集された固定文字列を取得する
	 * @return 編集された固定文字列  
	 */
	public String getStrFixCharText(){
		String strFixChar = "";
		
		strFixChar = this.fixedcharText.getValue();
			
			return strFixChar;
			
		}

	/**
	 * 編集された連番スタートを取得する
	 * @return 編集された連番スタート
	 */
	public String getStrStartNumText(){
		String strStart = "";
		
		strStart = this.startatText.getValue();
			
			return strStart;
			
		}
	/**
	 * Pool名変更チェックボックスが選択されているか
	 * @return true 選択あり<br>
	 * 		false 選択なし
	 */
    public boolean getSelCheckBox(){
		boolean bRtn = true;
	
		bRtn = this.poolnameCheck.isSelect();
		
		return bRtn;
    }	

}
