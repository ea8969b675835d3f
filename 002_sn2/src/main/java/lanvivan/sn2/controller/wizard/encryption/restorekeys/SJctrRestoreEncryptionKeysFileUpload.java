/*
 * Takes an uploaded file and copies it into a temporary enctmp directory under its original name.
 * It checks the file's size, reads its bytes and deletes the copy, then hands the bytes and the
 * file name to the restore-keys data controller. setRestoreKeysData must be called before
 * fileUpload, because fileUpload writes straight into that controller.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**Ctrl層：RestoreEncryptionKeysファイルアップロード用クラス<br>
 * 
 *
 */
public class SJctrRestoreEncryptionKeysFileUpload implements SJctrFileUploadInterface{
	
	protected String strOriginalFileName = "";
	/**
	 * Set only by setRestoreKeysData; fileUpload dereferences it without a check.
	 */
	private SJctrRestoreKeysDC restoreKeysDC;
	
	/** fileuploadを行い、ラベルにファイル名を表示する
	 * 
	 */
	@Override
	public void fileUpload(ArrayList<String> fileList){
		String strRandomFileName = "";
		long lFileSize = 0;
		byte[] byRstData = null;

		
		// Only the first entry of the list is used, and an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		strRandomFileName = fileList.get(0);

		//enctmpが存在するか
		if(! SJcFileUty.exists("enctmp")){
			// The directory is created on demand, so getUploadFile always has a target folder.
			SJcFileUty.makeDirectory("enctmp");
		}
		/* ランダムファイルを指定されたフォルダ（ﾌﾙﾊﾟｽ）に拡張子をつけず保存 */
		strOriginalFileName = SJcFileUty.getUploadFile(strRandomFileName, "enctmp",null);

		/* ファイルサイズのチェック */
		lFileSize = SJcFileUty.getFileSize("enctmp", strOriginalFileName);
		// A file larger than this byte count is deleted, logged with its name and size, and
		// reported through an error dialog.
		if(lFileSize > 7801680L){
			SJcFileUty.deleteFile("enctmp", strOriginalFileName);
			SJctrLogUty.warn(getClass().getSimpleName(), "fileUpload", "FileName = " + strOriginalFileName + ", " + "FileSize =" + lFileSize + "byte");
			SJctrEncryptionKeysUtility.createErrorDialog(106084);
		}

		/* 指定されたパスに保存したファイルをもとに、バイト配列を取得する */
		byRstData = SJcFileUty.loadBinary("enctmp", strOriginalFileName, 0, -1);
		//ファイルを消す
		SJcFileUty.deleteFile("enctmp", strOriginalFileName);
		if (byRstData == null) {
			//エラーダイアログを出して終了
			SJctrLogUty.warn(getClass().getSimpleName(), "fileUpload", "byRstData null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);					
		}
		//byte配列をDataConに渡す
		restoreKeysDC.setRestoreData(byRstData);

		//ファイル名をラベルに表示する
		restoreKeysDC.filenameLabel.getManageData().setData("COM_LABEL", strOriginalFileName);

		// Runs after both the data and the label text are stored, so the marked state covers both
		// values.
		restoreKeysDC.setDirtyAll();
		
	}
	
	/**アップロードした元のファイル名を返すメソッド
	 * @return アップロードした元のファイル名
	 */
	public String getOriginalUploadFileName(){
		return strOriginalFileName;
	}
	
	/**restoreKeysDCをセットするメソッド
	 * @param rstKeysDC
	 */
	public void setRestoreKeysData(SJctrRestoreKeysDC rstKeysDC){
		restoreKeysDC = rstKeysDC;
	}
}
