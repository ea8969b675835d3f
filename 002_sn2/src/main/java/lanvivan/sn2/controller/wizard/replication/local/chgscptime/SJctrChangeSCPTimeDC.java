/*
 * Backs the dialog that edits one SCP monitoring time shared by the control units the caller
 * selected. The caller supplies those units under KEY_SELECTED_CU, and checkStartData requires
 * that list to be present and non-empty. checkConstructData seeds the text box from the list.
 * checkEndData parses the entered text and returns it under KEY_NEW_SCP_TIME. The text box model
 * is created once in the constructor and looked up again by its key in the later steps.
 */
package lanvivan.sn2.controller.wizard.replication.local.chgscptime;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

/**
 * 
 * <p>
 * SCP監視時間値の変更ダイアログ画面データコントローラクラス．<br/>
 * このクラスで管理されるダイアログ画面のIDは，<code>33595479</code>である．<br/>
 * </p>
 *
 */
public class SJctrChangeSCPTimeDC extends SJctrDialogDataController {
	
	//-------------------------------
	// 定数
	//-------------------------------
	/** このダイアログ画面のID */
	protected static final int    DISP_ID    = 33595479;
	/** このダイアログ画面のタイトル */
	protected static final String DISP_TITLE = "CHG_SCP_TIME";
	/** SCP監視時間入力テキストのキー */
	private static final String KEY_TXT_SCP_TIME = "COM_TXT_SCP_TIME";

	/**
	 * <p>
	 * コンストラクタ．<br/>
	 * このクラス実体を管理可能なダイアログ画面IDは <code>33595479</code> である．
	 * </p>
	 * @throws SJcException  コントローラによる生成チェックを参照
	 */
	public SJctrChangeSCPTimeDC () throws SJcException {
		super(DISP_ID);		
        initDataModel();
	}

	//-------------------------------
	// オーバーライドメソッド
	//-------------------------------
	@Override
	public String getDispName() {
		
		// The title comes from guidance text looked up under DISP_TITLE rather than a fixed
		// string.
		String dispName = this.getComUtility().getGuidance(DISP_TITLE);
	
		return dispName;
	}

	//-------------------------------
	// プライベートメソッド
	//-------------------------------	
    private void initDataModel(){
		// SCP監視時間 テキスト設定.
		SJctrTextBoxDataModel scpTimeTextBox = new SJctrTextBoxDataModel();
		scpTimeTextBox.setValue("");
		scpTimeTextBox.setVisible(true);
		// The bounds 0 to 518400 are given to the text box model as strings; checkEndData itself
		// only parses the value.
		scpTimeTextBox.setMin("0");
		scpTimeTextBox.setMax("518400");				
		addDataObjectModel(KEY_TXT_SCP_TIME, scpTimeTextBox);

		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
    }


	@Override
	public boolean checkStartData() {
		boolean ret = true;
		
		@SuppressWarnings("unchecked")
		List<SJmoRemoteReplicationCuOptionInfo> inheritedList = (List<SJmoRemoteReplicationCuOptionInfo>) getProxy().getCache("KEY_SELECTED_CU");
		
		// Null and empty lists are checked separately so the log says which case occurred, but
		// both raise the same error.
		if (null == inheritedList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");			
			SJctrError err = new SJctrError(209, 22, 107001);
			throw err.createException();
		}		
		
		if (0 == inheritedList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");			
			SJctrError err = new SJctrError(209, 22, 107001);
			throw err.createException();
		}
		
		// Returns true whenever no exception is thrown.
		return ret;
	}
	
	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		
		@SuppressWarnings("unchecked")
		List<SJmoRemoteReplicationCuOptionInfo> selectedCu = (List<SJmoRemoteReplicationCuOptionInfo>) getProxy().getCache("KEY_SELECTED_CU");
		SJctrTextBoxDataModel scpTimeTxt = (SJctrTextBoxDataModel) this.getDataObjectModel(KEY_TXT_SCP_TIME);
		
		// 選択されたCUのSCP値の比較
		int scpTimeBase = selectedCu.get(0).getISusScpTime();
		// Seeds the box with the first unit's time, and the loop clears it if any unit differs.
		// For example, times 60, 60, 90 show an empty box, while 60, 60, 60 show "60". get(0)
		// relies on checkStartData having already rejected an empty list.
		scpTimeTxt.setValue(String.valueOf(scpTimeBase));
		for(SJmoRemoteReplicationCuOptionInfo cuOptInf : selectedCu){
			
			if (scpTimeBase != cuOptInf.getISusScpTime()) {
				// SCP値にバラつきのある場合は空文字を表示
				scpTimeTxt.setValue("");
				break;
			}
		}
		
		return ret;
	}
	
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		ArrayList<Object> inhelitList = new  ArrayList<Object>();
		SJctrTextBoxDataModel scpTimeTxt = (SJctrTextBoxDataModel) this.getDataObjectModel(KEY_TXT_SCP_TIME);
		String strScpTime = scpTimeTxt.getValue();
		
		// 入力チェック
		try{
			// The value goes into a list for the cache. An empty box, such as one cleared because
			// the times differed, fails Integer parsing just like non-numeric text.
			inhelitList.add(Integer.valueOf(strScpTime));
		}catch(NumberFormatException e){
			logUty.putlog("checkEndData", "SCP Time is not number. SCP Time: " + strScpTime);			
			// A parse failure is reported by throwing, so nothing is cached.
			SJctrError err = new SJctrError(209, 22, 107003);
			throw err.createException();
		}
		
		// 変更したscp値をキャッシュに格納.
		this.putCache("KEY_NEW_SCP_TIME", inhelitList);
			
		return ret;
	}

}
