/*
 * Download dialog controller: makeDataModel asks the SJctrFileDownloadInterface set by
 * setFileDownload for the file list and the default file names. It stores both in the manage data
 * under KEY_FILE_LIST and KEY_DEFFILE_LIST. The close button receives a data object that may carry
 * a download result, a selection code or both. The result is stored in intDownloadResult and
 * passed to the doAfterDownload hook, and a selection of SELECTED_CLOSE fires the wizard CLOSE
 * message. setFileDownload must be called before makeDataModel.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * ファイルダウンロードダイアログコントローラ
 * <ul><li>{@link SJctrDialogDataController}参照</li></ul>
 */
public class SJctrFileDownloadDataController extends SJctrDialogDataController {

	/**	ファイルダウンロードダイアログ	  	 */
	protected static final int DISP_ID = 0x03000005;


	/**	選択対象ファイル一覧	  */
	public static final String KEY_FILE_LIST = "COM_FILE_LIST";
	/**	既定選択対象ファイル一覧	  */
	public static final String KEY_DEFFILE_LIST = "COM_DEFFILE_LIST";
	/**	ダウンロード時の補助オプション  */
	public static final String KEY_DL_OPTION = "COM_DL_OPTION";
	/**	閉じる	  */
	public static final String KEY_CLOSE = "COM_CLOSE";
	/**	ボタン押下時の結果	  */
	private static final String KEY_SELECTED = "COM_SELECTED";
	/**	閉じる	  */
	private static final int SELECTED_CLOSE = 1;
	/**	ダウンロード結果	  */
	private static final String KEY_RESULT = "COM_RESULT";

	/**	ダウンロード結果未実施	**/
	private static final int DOWNLOAD_DEFAULT = -1;


	/**	補助オプションなし  */
	public static final int DL_OPT_NONE = 0x00000000;
	/**	確定まではキャンセル無効  */
	public static final int DL_OPT_CANCEL_DISABLE = 0x00000001;


	/** コンストラクタ  */
	public SJctrFileDownloadDataController() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**	ダウンロード要求コンポーネント	  */
	private SJctrFileDownloadInterface fileDownload = null;

	/**	ダウンロード　結果 */
	private int intDownloadResult;

	/**
	 * データモデルの初期化
	 */
	private void initDataModel(){
		// 閉じるボタン
		SJctrButtonDataModel close = new SJctrButtonDataModel();
		close.setReceiveOnly();
		close.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				// Objects that are not SJctrSelectableDataObject are ignored and leave the
				// previous result in place.
				if(setObject instanceof SJctrSelectableDataObject){
					SJctrSelectableDataObject parmClose = (SJctrSelectableDataObject)setObject;
					// Reset on every accepted object, so one without KEY_RESULT reports -1.
					intDownloadResult = DOWNLOAD_DEFAULT;

					// ファイルダウンロード結果が存在する場合
					if (parmClose.containsKey(KEY_RESULT)){
						chkDownloadResult(parmClose);
						doAfterDownload();
					}

					// 決定/閉じるが押下された場合
					if (parmClose.containsKey(KEY_SELECTED)){
						chkSelected(parmClose);
					}
				}
			}
		});

		addDataObjectModel(KEY_CLOSE, close);
	}

	/**
	 * 決定/閉じるチェック
	 * <UL>
	 * <LI>閉じるが押下された場合、ModelDialogを閉じる</LI>
	 * </UL>
	 * @param parmClose　パラメータ
	 */
	private void chkSelected(SJctrSelectableDataObject parmClose){
		// Unboxed directly; values other than SELECTED_CLOSE leave the dialog open.
		int intSelected = (Integer)parmClose.getData(KEY_SELECTED);
		if (intSelected == SELECTED_CLOSE){
			logUty.putlog("selectChanged", "close");
			close();
		}
	}

	/**
	 * ファイルダウンロード結果を取得する。<br>
	 *
	 * @param parmClose　パラメータ
	 */
	private void chkDownloadResult(SJctrSelectableDataObject parmClose){
		this.intDownloadResult = (Integer) parmClose.getData(KEY_RESULT);
		logUty.putlog("chkDownload", "COM_RESULT=" + this.intDownloadResult);
	}


	/**
	 * ダウンロード後の呼び出しメソッド.
	 */
	protected void doAfterDownload() {
		// 空の実装
	}

	/**
	 * ModelDialogを閉じる
	 */
	private void close(){
		fireMessageEvent(SJctrWizardDataController.WIZ_MSG.CLOSE);
	}

	/**
	 * ダウンロードプログラムを設定する。
	 * データ作成前に使用する。
	 * @param obj ダウンロードプログラム
	 */
	public void setFileDownload(SJctrFileDownloadInterface obj){
		this.fileDownload = obj;
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();

		SJctrDataObject manageData = this.getManageData();

		// ダウンロード対象ファイル一覧を設定する。
		ArrayList<String> fileList = fileDownload.fileDownload();
		getLogUty().putlog("makeDataModel", "org filename:" + fileList);
		manageData.setData(KEY_FILE_LIST, fileList);

		// 既定のファイル名一覧を設定する。
		ArrayList<String> defFileList = fileDownload.getDefaultFileNameList();
		getLogUty().putlog("makeDataModel", "def filename:" + defFileList);
		manageData.setData(KEY_DEFFILE_LIST, defFileList);
	}


	/**
	 * ダウンロード結果を返す
	 *
	 * @return ダウンロード結果（未実施時は-1）
	 */
	public int getDownloadResult(){
		return this.intDownloadResult;
	}


	/**
	 * ダウンロード時の補助オプションを設定する.<br>
	 *
	 * @param option	補助オプション
	 */
	public void setDownloadOption(int option){
		SJctrDataObject manageData = this.getManageData();
		getLogUty().putlog("setDownloadOption", "Option: " + SJctrComUtility.toHexString(option));
		// The option is stored as given under KEY_DL_OPTION and logged in hex form.
		manageData.setData(KEY_DL_OPTION, option);
	}

}
