/*
 * Upload dialog controller: the root data model's object-set listener takes the file list from the
 * data object set on it. It hands that list to the SJctrFileUploadInterface given by
 * setFileUpload, then fires the wizard CLOSE message; the close button fires the same message.
 * setFileUpload must be called before a file list arrives.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * ファイルアップロードダイアログコントローラ
 * <ul><li>{@link SJctrDialogDataController}参照</li></ul>
 */
public class SJctrFileUploadDataController extends SJctrDialogDataController {

	/**	ファイルアップロードダイアログ	  */
	protected static final int DISP_ID = 0x03000004;


	/**	アップロード対象ファイル	  */
	public static final String KEY_FILE_LIST = "COM_FILE_LIST";
	/**	閉じる	  */
	public static final String KEY_CLOSE = "COM_CLOSE";


	/** コンストラクタ  */
	public SJctrFileUploadDataController() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**	アップロードプログラム	  */
	private SJctrFileUploadInterface fileUpload = null;

	/**
	 * データモデルの初期化
	 */
	private void initDataModel(){
		// 閉じるボタン
		SJctrButtonDataModel close = new SJctrButtonDataModel();
		close.setReceiveOnly();
		close.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				logUty.putlog("selectChanged", "close");
				close();
			}
		});

		addDataObjectModel(KEY_CLOSE, close);
	}


	/**
	 * ルートデータモデルの作成.
	 *
	 * @return ルートデータモデル
	 */
	protected SJctrSimpleDataModel createRootDataModel(){
		SJctrSimpleDataModel root = super.createRootDataModel();

		// The listener sits on the root model, so any object set there is checked for a file list.
		root.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				ArrayList<String> fileList = getFileList(setObject);
				if(fileList == null){
					// Without a usable list nothing is uploaded and the dialog stays open.
					return;
				}

				// The finally block closes the dialog whether the upload returns or throws; an
				// exception still propagates after the close.
				try {
					getLogUty().putlog("doAction", "filename:" + fileList);
					fileUpload.fileUpload(fileList);
				} finally {
					// アップロードが成功や失敗に関係なくダイアログを閉じる
					logUty.putlog(KEY_FILE_LIST, "close");
					close();
				}
			}
		});

		return root;
	}

	/**
	 * ModelDialogを閉じる
	 */
	private void close(){
		fireMessageEvent(SJctrWizardDataController.WIZ_MSG.CLOSE);
	}

	/**
	 * アップロードプログラムを設定する。
	 * データ作成前に使用する。
	 * @param obj アップロードプログラム
	 */
	public void setFileUpload(SJctrFileUploadInterface obj){
		this.fileUpload = obj;
	}

	/**
	 * 設定されたファイル一覧を取得する。
	 * @param setObject 設定されたデータオブジェクト
	 * @return ファイルアップロードリスト
	 */
	private ArrayList<String> getFileList(Object setObject){
		if(!(setObject instanceof SJctrDataObject)){
			getLogUty().putlog("getFileList", "setObject=" + setObject);
			return null;
		}
		SJctrDataObject dataObj = (SJctrDataObject)setObject;
		// The key is checked first so that a missing entry is logged separately from one whose
		// value is null or of another type; a null value fails the ArrayList check below.
		if(!dataObj.getDataMap().containsKey(KEY_FILE_LIST)){
			getLogUty().putlog("getFileList", "COM_FILE_LIST is unregistered");
			return null;
		}
		Object fileList = dataObj.getData(KEY_FILE_LIST);
		if(!(fileList instanceof ArrayList)){
			getLogUty().putlog("getFileList", "fileList=" + fileList);
			return null;
		}
		return (ArrayList<String>)fileList;
	}
}
