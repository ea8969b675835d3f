/*
 * Registers an uploaded certificate into the external-authentication keystore for the account
 * wizard, then updates the screen model. setFileNameDataModel must be called before fileUpload,
 * because fileUpload uses the model after registration. fileUpload takes the first listed name,
 * passes an absolute path to SJbaseExternalFile.setKeyStoreFile, deletes the upload, and throws if
 * registration failed. Otherwise it sets the display name, caches server info and checks the file
 * size.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.file;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.model.SJctrCertifyFileNameDataModel;

public class SJctrCertificationFileUpload implements SJctrFileUploadInterface {

	// [ [ Member ] ]
	private String originFileName = "";
	/**
	 * This is a relative directory with backslash separators, used by the SJcFileUty calls and in
	 * the keystore source path.
	 */
	private static final String		PATH_EXTAUTH				= "base\\setting\\extAuth\\";		// 設定ﾌｧｲﾙ格納ﾊﾟｽ
	private static final String		FILENAME_EXTAUTH			= "ExternalAuth.keystore";			// 証明書ファイル名
	private static final int FILE_SIZE_MAX = 1024 * 1024 * 4;	// アップロードファイルサイズ　最大サイズ（4MB）
	private static final int FILE_UPLOAD_ERROR =			0x18C9D;
	// [ [ Method ] ]

	/** 外部認証-証明書-一覧　ﾃﾞｰﾀﾓﾃﾞﾙ */
	private SJctrCertifyFileNameDataModel	certifyFileNameDataModel			= null;

	/** ﾃﾞｰﾀﾓﾃﾞﾙ (SJctr → MVC → CTR)*/
	public void setFileNameDataModel(SJctrCertifyFileNameDataModel certifyFileNameDataModel){ this.certifyFileNameDataModel = certifyFileNameDataModel; }

	/**
	 * 証明書ﾌｧｲﾙをｷｰｽﾄｱに登録する
	 * @param fileList ｱｯﾌﾟﾛｰﾄﾞﾌｧｲﾙ名一覧（先頭要素を使用）
	 */
	@Override
	public void fileUpload(ArrayList<String> fileList) {

		String randomFileName = "";
		long fileSize = 0;

		SJcLogUty.getLogger().info("SJctrFileUploadInterface", "SJctrCertificationFileUpload", "fileUpload()",
			"Upload start.");

		SJbaseExternalFile extfile = new SJbaseExternalFile();

		// 証明書ﾌｧｲﾙのｱｯﾌﾟﾛｰﾄﾞ
		randomFileName = fileList.get(0);
		// Creates the setting directory if it is absent, before getUploadFile is given it.
		if (SJcFileUty.exists(PATH_EXTAUTH) == false) {
			SJcFileUty.makeDirectory(PATH_EXTAUTH);
		}
		originFileName  = SJcFileUty.getUploadFile(randomFileName, PATH_EXTAUTH, randomFileName);
		// With SN_DataPath C:\sn and a backslash separator, this gives
		// C:\sn\data\base\setting\extAuth\ plus randomFileName. If the property is unset, the text
		// null ends up at the front.
		String dataPath = System.getProperty("SN_DataPath") + SJcConst.sjc_PathSeparator + "data" + SJcConst.sjc_PathSeparator;
		String tmpFileName = dataPath + PATH_EXTAUTH + randomFileName;
		boolean result = extfile.setKeyStoreFile(tmpFileName);

		try {
			// This runs before result is checked, so the upload is removed whether registration
			// succeeded or not; a delete failure is only logged.
			SJcFileUty.deleteFile(PATH_EXTAUTH, randomFileName);
		} catch (SJcException e) {
			// ｱｯﾌﾟﾛｰﾄﾞﾌｧｲﾙ削除失敗しても処理は継続
			SJctrLogUty.warn(this.getClass().getSimpleName(), "Upload File Delete Falied",
				PATH_EXTAUTH + "FileName = " + originFileName);
		}

		SJcLogUty.getLogger().info("SJctrCertificationFileUpload", "SJbaseExternalFile", "setKeyStoreFile()",
			"cerfile="+ tmpFileName + " result=" + Boolean.toString(result));

		// On failure the screen model is left unchanged, and the SJcException built by SJctrError
		// reaches the caller.
		if (result == false) {
			SJctrLogUty.warn(this.getClass().getSimpleName(),"setKeyStoreFile()","FileName = " + tmpFileName);
			SJctrError err = new SJctrError(2, 22, FILE_UPLOAD_ERROR);
			SJcException exp = err.createException();
			throw exp;	// 例外ｺｰﾄﾞを画面に表示する（Global Errorとして）
		}

		// 画面項目の設定 ----------------------------------------------------------------

		// ファイルの表示名の設定
		certifyFileNameDataModel.setDisplayFileName(originFileName);
		certifyFileNameDataModel.setFixed(true, false);

		// タイプのキャッシュ保持
		SJctrWizardDataController wizDc = (SJctrWizardDataController)certifyFileNameDataModel.getDataController();
		// The cast requires the model's controller to be an SJctrWizardDataController, and the
		// cache gets a one-element list keyed by SJctrExtAuthServerInfo.class.
		List<SJctrExtAuthServerInfo> list = new ArrayList<SJctrExtAuthServerInfo>(1);
		list.add(new SJctrExtAuthServerInfo());
		wizDc.putCache(SJctrExtAuthServerInfo.class, list);
		// ---------------------------------------------------------------- 画面項目の設定


		fileSize = SJcFileUty.getFileSize(PATH_EXTAUTH, this.originFileName);
		if (fileSize > (long)FILE_SIZE_MAX) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "fileUpload",
							"FileName = " + originFileName + ", " +
							"FileSize =" + fileSize + "byte");
		}

		SJcLogUty.getLogger().info("SJctrFileUploadInterface", "SJctrCertificationFileUpload", "fileUpload()",
			"Upload end.");

   }


	/**
	 * アップロードされたファイル名の取出しメソッド
	 * @return originFileName
	 */
	public String	getOriginFileName(){
		// This is empty until fileUpload runs. It is then set even if registration later fails.
		return originFileName;
	}

}
