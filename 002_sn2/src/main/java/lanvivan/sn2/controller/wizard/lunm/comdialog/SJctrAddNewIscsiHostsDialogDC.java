package lanvivan.sn2.controller.wizard.lunm.comdialog;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrHbaIscsiNameDataModel;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * HBA登録（iSCSI Name）ダイアログのデータコントローラクラスです。
 */
public class SJctrAddNewIscsiHostsDialogDC extends SJctrDialogDataController {
	
	/** メッセージキー：選択iSCSI Name系ラジオボタンキー */
	public static final String KEY_RADIO_ISCSINAME = "COM_HBA_ISCSI_RDO";
	/** メッセージキー：HBA iSCSI Name情報キー */
	private static String KEY_HBAISCSINAMEINF = "COM_HBAISCSIINF";
	/** メッセージキー：HBA iSCSI Name値キー */
	public static final String KEY_TEXTBOX_HBA_ISCSI_NAME = "COM_HBA_ISCSI_NAME";
	/** Message Key：Hostname */
	public static final String KEY_TEXTBOX_HOSTNAME = "COM_HOSTNAME";
	
	/** Guide Message Key：IQN */
	public static final String GUIDKEY_HBA_ISCSI_IQN_MAX_CHAR = "ISCSI_IQN_SET_MAX_CHAR";
	/** Guide Message Key：EUI */
	public static final String GUIDKEY_HBA_ISCSI_EUI_MAX_CHAR = "ISCSI_EUI_SET_MAX_CHAR";
	/** Guide Message Key：iSCSI Host Name */
	public static final String GUIDKEY_ISCSI_HOST_NAME_MAX_CHAR = "DISP_ISCSI_HOST_NAME_MAX_CHAR";
	/** Guide Message Key：IQN3 */
	public static final String GUIDKEY_IQN = "IQN3";
	/** Guide Message Key：EUI3 */
	public static final String GUIDKEY_EUI = "EUI3";
	
	/** Cache Key: iSCSI Dialog 入力用キー */
	public static final String KEY_ISCSINAME_DIALOG_IN = "KEY_ISCSI_DIALOG_IN";
	/** Cache Key: 選択されたiSCSI */
	public static final String KEY_ISCSINAME_DIALOG_OUT = "KEY_ISCSI_NAME_DIALOG_OUT";
	/** Cache Key: 選択可能なiSCSI */
	public static final String KEY_AVAILABLE_ISCSINAME = "KEY_AVAILABLE_ISCSI_NAME";
	/** Cache Key: 登録不可iSCSI Name */
	public static final String KEY_BLOCK_ISCSINAMESTRING = "KEY_BLOCK_ISCSISTRING";
	/** Cache Key: 登録不可iSCSIニックネーム */
	public static final String KEY_BLOCK_NICKNAME = "KEY_BLOCK_NICKNAME";
	
	/**
	 * ディスプレイID
	 */
	private static final int DISP_ID = 33595394;
	/**
	 * ダイアログIDのリストを送信するためのキー
	 */
	private static final String KEY_DISP_ID = "KEY_SEL_ISCSI_EXIT_DISP_ID";
	/** エラーコード：同一iSCSI Nameを選択した時 */
	private static int ERR_CONFLICT_AVAILABLE_ISCSINAME = 105049;
	/** エラーコード：使用済みのiSCSI Nameを選択または入力された場合 */
	private static int ERR_CONFLICT_EXISTING_ISCSINAME = 205142;
	/** エラーコード：使用済みのNicknameを選択または入力された場合 */
	private static int ERR_CONFLICT_EXISTING_ISCSINICKNAME = 105051;

	/**
	 * メッセージ定数定義。GUIイベント(ボタン押下等)に対して発生させるイベントを1対1で対応させます。<br>
	 * 以下の規約でイベントを命名します。<br>
	 * <br>
	 *  XXX_YYY<br>
	 *  - XXX：発生元情報<br>
	 *  - YYY：イベント内容<br>
	 *  例：ラジオボタングループ"RDO_TEST"のボタン"BTN"の選択状態が変化した場合 RDO_TEST_BTN<br>
	 */
	public enum SELECT_MSG implements SJctrNotifyState {
		ISCSINAME,
	}

	/**
	 * コンストラクタ
	 * @throws SJcException コンストラクタでのエラー
	 */
	public SJctrAddNewIscsiHostsDialogDC() throws SJcException {
		super(DISP_ID);
		
		// データモデル作成
		initDataModel();
	
		// イベントリスナ初期化
		initListener();
	}

	/**
	 * データモデルを作成する
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_HBAISCSINAMEINF, new SJctrHbaIscsiNameDataModel());
		addDataObjectModel(KEY_TEXTBOX_HOSTNAME, new SJctrTextBoxDataModel());
		// The iSCSI Name radio button and text box live inside SJctrHbaIscsiNameDataModel under
		// KEY_HBAISCSINAMEINF. No model is registered here under KEY_RADIO_ISCSINAME or
		// KEY_TEXTBOX_HBA_ISCSI_NAME.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * イベントリスナを初期化する
	 */
	private void initListener()
	{
		addMessageEventListener(SELECT_MSG.ISCSINAME, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				changeIscsiNameRadio(event, dstModel);
			}
		});
	}

	/**
	 * iSCSI Name選択時処理
	 * @param event メッセージイベント
	 * @param dstModel イベント発生モデル
	 */
	private void changeIscsiNameRadio(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//　ラジオボタン選択したものに応じたメッセージをIscsi Nameテキストボックスに表示
		SJctrHbaIscsiNameDataModel rdoIscsiName =
			(SJctrHbaIscsiNameDataModel) getDataObjectModel(KEY_HBAISCSINAMEINF);
		SJctrTextBoxDataModel txtIscsiName = 
			(SJctrTextBoxDataModel) rdoIscsiName.getDataModel(KEY_TEXTBOX_HBA_ISCSI_NAME);
		// The text box is cleared whenever the IQN/EUI selection changes, so a value typed for one
		// format is not kept under the other.
		txtIscsiName.setValue("");	// 中身をクリア
		if (rdoIscsiName.isSelectedIqn()) {
			txtIscsiName.setLabel(getComUtility().getGuidance(GUIDKEY_HBA_ISCSI_IQN_MAX_CHAR));
		} else {
			txtIscsiName.setLabel(getComUtility().getGuidance(GUIDKEY_HBA_ISCSI_EUI_MAX_CHAR));
		}
		// Marks every model dirty so the changed label and the cleared value are redrawn.
		setDirtyAll();
	}

	/**
	 * Guidance文字列を設定する
	 * @param util ユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// hostname文字数
		SJctrTextBoxDataModel txtHostName = 
				(SJctrTextBoxDataModel) getDataObjectModel(KEY_TEXTBOX_HOSTNAME);
		// The host name label reads its guidance from the "LUNM" group, unlike the IQN/EUI labels,
		// which use the single-argument lookup.
		txtHostName.setLabel(util.getGuidance("LUNM", GUIDKEY_ISCSI_HOST_NAME_MAX_CHAR));
		
	}
	
	/**
	 * データが構築された時に呼び出される<br>
	 * 
	 * @retval true データ構築成功
	 * @retval false データ構築失敗
	 */
	@Override 
	public boolean checkConstructData () {
		boolean ret = true;
		
		// iSCSI Nameセット選択ラジオボタンモデル
		SJctrHbaIscsiNameDataModel hbaIscsiNameDataModel = 
				(SJctrHbaIscsiNameDataModel) getDataObjectModel(KEY_HBAISCSINAMEINF);

		// ダイアログ入力用のiSCSI Nameリストを取得する
		List<?> targetList = getCache(KEY_ISCSINAME_DIALOG_IN);
		// A missing or empty input list selects IQN. The helpers below call get(0), so they must
		// not run on an empty list.
		if (targetList == null || targetList.size() == 0) {
			// リストなければ 「IQN」を選択状態
			hbaIscsiNameDataModel.setSelectRadioIqn();
		}
		// iSCSI Name セットが同一の場合　セットの値の頭にある「iqn」をラジオボタンに設定して頭をけずった値をテキストボックスに設定
		else {
			// Namesets
			if(isAllSameHBAIscsiName((List<SJmoIscsiName>)targetList)) {
				
				SJctrComUtility comUtil = getComUtility();
				// リストの１つ目のオブジェクトのIscsiNameを取得（これを使って初期値をラジオボタンとテキストボックスに設定）
				SJmoIscsiName targetIscsiName = (SJmoIscsiName) targetList.get(0);
				//　リストに含まれるiSCSI Nameの値をStringBufferに変換
				StringBuffer strIscsiName = new StringBuffer(targetIscsiName.getStrIscsiName());
				//　iSCSI Nameのヘッド（先頭4文字）を取得
				String strIscsiNameHead = strIscsiName.substring(0, 4);
				//　頭の「iqn」などを取り除く
				strIscsiName.delete(0, 4);	

				// The prefix is compared with the IQN3 and EUI3 guidance strings. If it matches
				// neither, the radio button and text box keep their defaults.
				if (strIscsiNameHead.equals(comUtil.getGuidance(GUIDKEY_IQN))) {
					hbaIscsiNameDataModel.setSelectRadioIqn();
					hbaIscsiNameDataModel.setTextboxValue(strIscsiName.toString());
					
				}
				else if(strIscsiNameHead.equals(comUtil.getGuidance(GUIDKEY_EUI))) {
					hbaIscsiNameDataModel.setSelectRadioEui();
					hbaIscsiNameDataModel.setTextboxValue(strIscsiName.toString());
				}

			}
			
			// HostName セットが同一の場合　Host Name テキストボックスに表示
			if(isAllSameHostName((List<SJmoIscsiName>)targetList)) {
				SJctrTextBoxDataModel hostName = 
							(SJctrTextBoxDataModel) getDataObjectModel(KEY_TEXTBOX_HOSTNAME);
						
				SJmoIscsiName targetIscsiName = (SJmoIscsiName) targetList.get(0);
				hostName.setValue(targetIscsiName.getStrIscsiNickName());

			}
		}
		
		return ret;
	}
	
	/**
	 * UIデータが確定時に呼び出される<br>
	 * 
	 * @retval true データ確定成功
	 * @retval false データ確定失敗
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		
		// 例外情報の保存先
		SJctrError headErr = new SJctrError(0, 0, 0);

		// iSCSI Nameの初期化
		SJmoIscsiName retIscsiName = new SJmoIscsiName();	//入力された内容を表すiSCSIオブジェクト
		
		//	HBA iSCSI（名前のセット選択）ラジオボタンとテキストボックスモデルを取得
		SJctrHbaIscsiNameDataModel hbaIscsiNameDataModel = 
				(SJctrHbaIscsiNameDataModel) getDataObjectModel(KEY_HBAISCSINAMEINF);
		//　ホストネームテキストボックスモデルを取得
		SJctrTextBoxDataModel txtHostName = 
				(SJctrTextBoxDataModel) getDataObjectModel(KEY_TEXTBOX_HOSTNAME);
		
		// 入力されたiSCSI Name（接頭語「iqn」「eui」以降の部分）
		String strIscsiName = hbaIscsiNameDataModel.getTextboxValue();
		String strTargetIscsiName = "";
		// ユーザーが入力したホスト(ニック)名
		String	strHostName = txtHostName.getValue();

		String strRdoSelected = "";
		
		//　選択された接頭語（iqnまたはeui）に基づいて　接頭語と、iSCSI Nameの続きの部分の変更を行う
		if (hbaIscsiNameDataModel.isSelectedIqn()) {
			strRdoSelected = getComUtility().getGuidance(GUIDKEY_IQN);	//iqn
			// IQN input is lowercased and EUI input is uppercased before the prefix is prepended.
			// The duplicate and blocked-name checks below therefore compare the normalized full
			// name.
			strTargetIscsiName = strIscsiName.toLowerCase();			//iSCSI Nameの続き小文字に
		} else if (hbaIscsiNameDataModel.isSelectedEui()) {
			strRdoSelected = getComUtility().getGuidance(GUIDKEY_EUI);	//eui
			strTargetIscsiName = strIscsiName.toUpperCase();			//iSCSI Nameの続き大文字に
		} else {
			// With no radio selected, every check is skipped and an exception is thrown. headErr
			// still holds its zero codes in that case.
			ret = false;
		}

		// 選択されたiSCSI Nameをセット
		retIscsiName.setStrIscsiName(strRdoSelected + strTargetIscsiName);	//接頭語と続きの部分を結合してiSCSI Name全体をiSCSIオブジェクトにセット
		retIscsiName.setStrIscsiNickName(strHostName);
		
		// 同一チェック
		if (ret) {
			// Checks run in order and stop at the first failure, so headErr carries only one error
			// code.
			ret = this.checkSameIscsiName(retIscsiName, headErr);
		}
		// 使用不可のiSCSI Nameはないか
		if (ret) {
			ret = this.checkExistingIscsiName(retIscsiName, headErr);
		}
		// 使用不可のNicknameはないか
		if (ret) {
			ret = this.checkExistingIscsiNickName(retIscsiName, headErr);
		}
		
		// チェック結果をダイアログ上に表示
		if (!ret) {
			SJcException exp = headErr.createException();
			// 画面遷移を抑止するために例外を送信する
			throw exp;
		}
		
		// 選択されたiSCSI Nameをキャッシュに登録する
		List<Object> outList = new ArrayList<Object>();
		outList.add(retIscsiName);
		// The output cache is written only after all checks pass. It holds exactly one entry: the
		// full prefixed name plus the nickname.
		putCache(KEY_ISCSINAME_DIALOG_OUT, outList);
			
		// iSCSI Name選択ダイアログIDをキャッシュに登録する
		List<Integer> dispIdList = new ArrayList<Integer>();
		dispIdList.add(DISP_ID);
		// Publishes this dialog's DISP_ID under KEY_DISP_ID, which replaces any earlier list
		// stored under that key.
		putCache(KEY_DISP_ID, dispIdList);

		return ret;
		
	}
	
	/**
	 * すべてのiSCSI Nameが同じかどうか<br>
	 * 
	 * @param targetList 処理対象iSCSI Nameリスト
	 * @retval true 同じ 
	 * @retval false 異なる
	 */
	private boolean isAllSameHBAIscsiName(List<SJmoIscsiName> targetList)
	{
		boolean ret = true;
		
		// Requires a non-empty list. The caller guarantees this by checking size before calling.
		// Comparing element 0 with itself in the loop is harmless.
		SJmoIscsiName base = targetList.get(0);
		String baseStr = base.getStrIscsiName();
		for (SJmoIscsiName check : targetList) {
			String chkStr = check.getStrIscsiName();
			// A null name on the first element would throw NullPointerException. A null name on a
			// later element makes the method return false.
			if (baseStr.equals(chkStr) == false) {
				ret = false;
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * すべてのNicknameが同じかどうか<br>
	 * 
	 * @param targetList 処理対象iSCSI Nameリスト
	 * @retval true 同じ 
	 * @retval false 異なる
	 */
	private boolean isAllSameHostName(List<SJmoIscsiName> targetList)
	{
		boolean ret = true;
		
		// Same rules as isAllSameHBAIscsiName, applied to the nickname.
		SJmoIscsiName base = targetList.get(0);
		String baseStr = base.getStrIscsiNickName();
		for (SJmoIscsiName check : targetList) {
			String chkStr = check.getStrIscsiNickName();
			if (baseStr.equals(chkStr) == false) {
				ret = false;
				break;
			}
		}
		
		return ret;
	}
	
	
	/**
	 * ユーザが新規に選択したiSCSI Nameが同じでないかどうか<br>
	 * 同じ場合はチェックエラー
	 * 
	 * @param iscsiName 処理対象iSCSI Name
	 * @param err エラー情報出力
	 * @retval true 重複なし
	 * @retval false エラー（エラー情報はerr）
	 */
	private boolean checkSameIscsiName(SJmoIscsiName iscsiName, SJctrError err)
	{
		boolean ret = true;
		
		// 送信するiSCSI Name
		String strIscsiName = iscsiName.getStrIscsiName();
		String strNickName = iscsiName.getStrIscsiNickName();
		
		//　ホストが選択可能なiSCSI Nameを取得
		List<SJmoIscsiName> blockIscsiNameList = 
				(List<SJmoIscsiName>) this.getCache(KEY_AVAILABLE_ISCSINAME);
		// A missing cache entry is treated as an empty list, so the check passes.
		if (blockIscsiNameList == null) {
			blockIscsiNameList = new ArrayList<SJmoIscsiName>(); 
		}
		
		// iSCSI NameとNicknameの組み合わせを比較
		for (SJmoIscsiName blockIscsiName : blockIscsiNameList) {
			String chkIscsiName = blockIscsiName.getStrIscsiName();
			String chkNickName = blockIscsiName.getStrIscsiNickName();
			// A conflict needs both the name and the nickname to match. The same name with a
			// different nickname is accepted here.
			if (chkIscsiName.equals(strIscsiName) && chkNickName.equals(strNickName)) {
				
				ret = false;
				
				// エラーメッセージ情報の出力
				err.setFunc(10);
				err.setModule(22);
				err.setError(ERR_CONFLICT_AVAILABLE_ISCSINAME);
				// エラーログの出力
				SJctrLogUty.warn(this.getClass().getSimpleName()
						, "checkSameIscsiName"
						, "Conflict IscsiName = (iSCSI Name:" + strIscsiName + ") " + "(iSCSI Nickname:" + strNickName + ")");
				break;
			}
		}
		return ret;
	}

	/**
	 * 新規選択したiSCSI Nameが既に登録済みの場合エラー<br>
	 * 
	 * @param retIscsiName 処理対象iSCSI Name
	 * @param err エラー情報出力
	 * @retval true 選択可能
	 * @retval false エラー（エラー情報はerr）
	 */
	private boolean checkExistingIscsiName(SJmoIscsiName retIscsiName, SJctrError err)
	{
		boolean ret = true;
		//　使用不可iSCSI Nameリストの取得
		List<String> blockIscsiNameList = (List<String>) this.getCache(KEY_BLOCK_ISCSINAMESTRING);
		// A missing block list is treated as empty. contains() uses an exact, case-sensitive match
		// against the normalized name.
		if (blockIscsiNameList == null){
			blockIscsiNameList = new ArrayList<String>();
		}
		// 送信するiSCSI Name
		String retIscsiNameStr = retIscsiName.getStrIscsiName();
					
		// 使用済みiSCSI Nameに含まれるかどうかチェックする
		if (blockIscsiNameList.contains(retIscsiNameStr)) {
			ret = false;
			// エラーメッセージ情報の出力
			err.setFunc(10);
			err.setModule(22);
			err.setError(ERR_CONFLICT_EXISTING_ISCSINAME);
			// エラーログの出力
			SJctrLogUty.warn(this.getClass().getSimpleName()
					, "checkExistingIscsiName"
					, "Conflict IscsiName = " + retIscsiNameStr);
		}
		// これにより、選択したiSCSI Nameが、すでに使用されている場合にエラーメッセージが返される
		return ret;
	}
	
	/**
	 *　Existing Nicknameは新規発行しない（選択したものは重複しては行けない）<br>
	 * 
	 * @param retIscsiName 処理対象iSCSI Name
	 * @param err エラー情報出力
	 * @retval true 選択可能
	 * @retval false エラー（エラー情報はerr）
	 */
	private boolean checkExistingIscsiNickName(SJmoIscsiName retIscsiName, SJctrError err)
	{
		boolean ret = true;
		// 送信するiSCSI Name Nickname
		String chkNickName = retIscsiName.getStrIscsiNickName();
		// nickname未設定はチェック不要
		if (chkNickName.length() == 0) {
			return true;
		}
		
		// HostNameクラッシュチェック
		List<String> blockNickname = (List<String>) this.getCache(KEY_BLOCK_NICKNAME);
		if (blockNickname == null){
			// null可
			blockNickname = new ArrayList<String>();
		}
		
		if (blockNickname.contains(chkNickName)) {
			ret = false;
			// エラーメッセージ情報の出力
			err.setFunc(10);
			err.setModule(22);
			err.setError(ERR_CONFLICT_EXISTING_ISCSINICKNAME);
			// エラーログの出力
			SJctrLogUty.warn(this.getClass().getSimpleName()
					, "checkExistingIscsiNickName"
					, "Conflict IscsiName-Nickname = " + chkNickName);
		}
		// 入力した名前が既に他の iSCSI オブジェクトの名前（nickname）として使用されていないかをチェックし、重複がある場合に操作を中断する
		return ret;
	}
	


}
