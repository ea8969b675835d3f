/*
 * Handles a finished certificate upload for the syslog wizard. fileUpload takes the temporary file
 * name, stores it on the certificate model, and calls the model's upload for the given syslog
 * type. Only after that upload succeeds does it show the part of the name after the first
 * underscore, mark the model fixed and non-default, unfix any password model, and call setDirtyAll
 * on the data controller.
 */
package lanvivan.sn2.controller.wizard.syslogbase.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrCertificationFileTextBox;
import lanvivan.syslog.enums.SyslogType;

/**
 * <pre>
 * SJctrFileUploadInterfaceのSyslog用アップローダクラスです。
 * アップロードディレクトリのランダム名ファイルに対する
 * オリジナルファイル名を取得する機能と、
 * Syslogのクライアント証明書/ルート証明書ごとに処理を実行する機能も実装します。
 * </pre>
 *
 */
public class SJctrSyslogCertificationFileUploader implements SJctrFileUploadInterface{

	/** ランダムファイル名取得ロジック用インデックス設定 */
	private final static int	randomIndex		= 0;
	
	/** ランダムファイル名区切り記号 */
	private final static String RANDOM_FILE_BAR = "_";
	
	/** 対象証明書ファイルモデル */
	private SJctrCertificationFileTextBox fileData;
	
	/** Syslogサーバータイプ */
	private SyslogType syslogType;
	
	/** データコントローラ */
	private SJctrDataController dc;
	
	/** 発生例外 */
	private SJcException exp = null;
	
	/**
	 * コンストラクタです。
	 * @param fileData 対象証明書ファイルモデル
	 * @param syslogType Syslogサーバータイプ
	 * @param dc 親データコントローラ
	 */
	public SJctrSyslogCertificationFileUploader(SJctrCertificationFileTextBox fileData, SyslogType syslogType, SJctrDataController dc) {
		this.dc = dc;
		this.fileData  = fileData;
		this.syslogType = syslogType;
		exp = null;
	}
	
	/**
	 * 発生例外を返します。
	 * @return 発生例外
	 */
	public SJcException getExp() { return exp; }
	
	/**
	 * 内包する例外をクリアします。
	 */
	public void clearExp() { exp = null; }
	
	/**
	 * アップロードの都度、一時ディレクトリ配下のランダム作成ファイル名が返却されます。
	 * 本メソッドは、アップロードしたファイルを引数で受け取り、同期処理でサーバにアップロードします。
	 * 
	 * アップロード成功時は、表示用ファイル名とモデルの状態を更新します。
	 * 
	 * @param fileList サーバーアップロード用ファイルリスト
	 */	
	@Override
	public void fileUpload(ArrayList<String> fileList){
		final String METHOD = "fileUpload()";
		String randomFileName ="";
		SJcLogUty.getLogger().info(SJctrFileUploadInterface.class.getSimpleName(),"SJctrSyslogCertificationFileUpload",METHOD, "Upload start.");
		
		// Only the first entry is used; an empty list throws IndexOutOfBoundsException before the
		// model is changed.
		randomFileName = fileList.get(randomIndex);
		
		// The name is stored before the upload, and getOrgFileName later reads it back through
		// getRandomFileName.
		fileData.setRandomFileName(randomFileName);
		
		try {
			fileData.upload(syslogType);
		} catch (SJcException e) {
			SJcLogUty.getLogger().info(SJctrFileUploadInterface.class.getSimpleName(),"SJctrSyslogCertificationFileUpload",METHOD, "Upload failed.");
			// Rethrowing ends the method here, so the display value, fixed flags and dirty marking
			// below are applied only after a successful upload.
			throw e;
		}
		
		fileData.setValue(getOrgFileName());
		fileData.setFixed(true);
		fileData.setValueDefault(false);
		
		SJctrTextBoxDataModel password = fileData.getPasswordModel();
		if (password != null) {
			password.setFixed(false);
		}
		
		dc.setDirtyAll();
		
		SJcLogUty.getLogger().info(SJctrFileUploadInterface.class.getSimpleName(),"SJctrSyslogCertificationFileUpload",METHOD, "Upload end.");
	}
	
	/**
	 * <pre>
	 * Syslogの一時ファイルのオリジナルファイル名を返します。
	 * 
	 * 一時ファイルのファイル名は、
	 * [ランダム作成名] + RANDOM_FILE_BAR + [オリジナル名]の形式です。
	 * 最初のRANDOM_FILE_BAR以降をオリジナルファイル名とするため、
	 * オリジナル名に「_」が含まれていても取得できます。
	 * </pre>
	 */
	private String getOrgFileName(){
		String orgFileName = "";
		String fileName = fileData.getRandomFileName();
		
		int idx = fileName.indexOf(RANDOM_FILE_BAR);
		
		// 区切り記号が無い場合は空文字を返す
		if(idx != -1){
			// For "ab12_my_cert.pem", idx is 4 and the result is "my_cert.pem"; a name without an
			// underscore yields the empty string.
			orgFileName = fileName.substring(idx + RANDOM_FILE_BAR.length());
		}
		
		return orgFileName;
	}
}
