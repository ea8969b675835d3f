/*
 * Backs the dialog that changes the split type and copy pace for the pairs being configured. The
 * caller puts a pair configuration list in the cache under KEY_DD65_PAIRCONF. checkStartData takes
 * the first entry of that list. makeDataModel then copies that entry's split type and pace into
 * two check-box data models. checkEndData writes back only the values whose check box is selected,
 * each as a one-element list under its own return key. The calls must run in that order, because
 * makeDataModel reads pairConf, which stays null until checkStartData has run.
 */
package lanvivan.sn2.controller.wizard.replication.local.changeoptions;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;

/**
 * <p>
 * ペアを生成する際の，オプション設定（なかよし速度や分割タイプ）の変更ダイアログ画面データコントローラクラス．<br/>
 * このクラスで管理されるダイアログ画面のIDは，<code>33595493</code>である．<br/>
 * </p>
 */
public class SJctrChangeOptionsDC extends SJctrDialogDataController{

	/** このダイアログ画面のID */
	private static final int DISP_ID = 33595493;
	/** 分割タイプ情報を KeyName */
	private static final String KEY_SPLITTYPEINF = "COM_SPLITTYPEINF";
	/** なかよし速度情報を KeyName */
	public static final String KEY_COPYPACEINF = "COM_COPYPACEINF";
	/** DD65で利用する正ボリューム設定情報を格納する key name */
	public static final String KEY_DD65_PAIRCONF = "KEY_DD65_PAIRCONF";
	/** 分割タイプを DD65へ返却する key name */
	public static final String KEY_DD65_EDITSPLITTYPE = "KEY_DD65_EDITSPLITTYPE";
	/** なかよし速度を DD65へ返却する key name */
	public static final String KEY_DD65_EDITCOPYPACE = "KEY_DD65_EDITCOPYPACE";

	/** 分割情報 データモデル */
	private SJctrChgOptSplitTypeDataModel splitTypeDataModel = null;
	/** なかよし速度情報 データモデル */
	private SJctrChgOptCopyPaceDataModel copyPaceDataModel = null;

	/**ペア設定情報*/
	private SJctrPairConfigInfo pairConf = null;

	/**
	 * <p>
	 * コンストラクタ．<br/>
	 * このクラス実体を管理可能なダイアログ画面IDは <code>33595493</code> である．
	 * </p>
	 * @throws SJcException  コントローラによる生成チェックを参照
	 */
	public SJctrChangeOptionsDC () throws SJcException {
		super(DISP_ID);									//ダイアログ画面IDを設定
		// The models are created and registered in the constructor, so makeDataModel and
		// checkEndData can use the fields without null checks.
		initDataModel();
	}

	// ****************************************************************************************************************
	// private method
	// ****************************************************************************************************************
	/**
	 * データモデル のインスタンス化，登録処理を行う．<br/>
	 */
	private void initDataModel(){
		//----------------------------------------------------------------
		//分割タイプ
		//----------------------------------------------------------------
		this.splitTypeDataModel = new SJctrChgOptSplitTypeDataModel();
		this.addDataObjectModel(KEY_SPLITTYPEINF, this.splitTypeDataModel);

		//----------------------------------------------------------------
		//なかよし速度
		//----------------------------------------------------------------
		this.copyPaceDataModel = new SJctrChgOptCopyPaceDataModel();
		this.addDataObjectModel(KEY_COPYPACEINF, this.copyPaceDataModel);

		// The footer model gets the OK/Cancel button layout and is registered under a literal key
		// rather than a constant.
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	// ****************************************************************************************************************
	// override method
	// ****************************************************************************************************************

	/**
	 * ダイアログが表示される前に，ダイアログに設定される値を提供するように求められている場合に実行される．<br/>
	 * ペア設定情報の分割タイプとなかよし速度を各データモデルに設定する．
	 */
	public void makeDataModel () {
		super.makeDataModel();

		// Needs pairConf from checkStartData. setSplitType also builds the split type choices, so
		// it must be given the configured value here.
		String strSplitType = pairConf.getStrSplitType();
		this.splitTypeDataModel.setSplitType(strSplitType);

		//ペア設定情報のなかよし速度をセット
		short copyPace = this.pairConf.getCopyPace();
		// The pace is passed as a string because the combo keys are strings; for example, 0
		// becomes "0".
		this.copyPaceDataModel.setCopyPace(Short.toString(copyPace));

	}

	/**
	 * ダイアログが開く前に，呼び出し元のコントローラからパラメータ等が渡されるので，<br/>
	 * それを確認する場合に実行される．<br/>
	 * <br/>
	 * 【用途】<br/>
	 * 呼び出し元コントローラからの，必須なパラメータを確認する場合に利用する．
	 */
	public boolean checkStartData () {
		//呼び出し元ウィンドウから受け取ったデータ
		//正ボリューム設定情報
		boolean ret = true;
		List<?> pairConfList = getCache(KEY_DD65_PAIRCONF);
		// A null or empty list is a missing required parameter and is reported by throwing, not by
		// returning false. When the list holds several entries, only the first is used.
		if (pairConfList == null || pairConfList.isEmpty() == true) {
			SJctrError err = new SJctrError(209, 22, 107001);
			throw err.createException();
		}
		this.pairConf = (SJctrPairConfigInfo)pairConfList.get(0);

		// ret is never changed, so the method returns true whenever it returns at all.
		return ret;
	}

	/**
	 * ダイアログが閉じた後に，ダイアログから入力された値等を返却する場合に実行される．<br/>
	 * チェックされた項目の値をキャッシュに格納する．<br/>
	 */
	public boolean checkEndData(){

		//分割タイプ
		if (this.splitTypeDataModel.isSelectCheckBox() == true) {
			// The split type is returned only when its check box is on; otherwise nothing is
			// written under KEY_DD65_EDITSPLITTYPE.
			String selectSplitType = this.splitTypeDataModel.getSplitType();
			List<String> splitTypelist = new ArrayList<String>();
			splitTypelist.add(selectSplitType);
			this.putCache(KEY_DD65_EDITSPLITTYPE, splitTypelist);
		}

		//なかよし速度
		if (this.copyPaceDataModel.isSelectCheckBox() == true) {
			// getCopyPace returns -1 when nothing is selected, so in that case -1 is what gets
			// stored.
			short copyPace = this.copyPaceDataModel.getCopyPace();
			List<Short> copyPacelist = new ArrayList<Short>();
			copyPacelist.add(Short.valueOf(copyPace));
			this.putCache(KEY_DD65_EDITCOPYPACE, copyPacelist);
		}

		// Always true, because no input is validated here.
		return true;
	}

}
