/*
 * Holds one certificate file entry of a syslog server form, together with the random file name it
 * is stored under and, for client certificates, a link to the private-key password box.
 * setFileType picks one of four slots (client or root, primary or secondary), and upload then
 * sends randomFileName through SyslogCommunicator for that slot. setValueDefault is overridden
 * only to remember the last flag so isDefault can report it.
 */
package lanvivan.sn2.controller.wizard.syslogbase.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.syslog.communicator.SyslogCommunicator;
import lanvivan.syslog.enums.SyslogServerType;
import lanvivan.syslog.enums.SyslogType;

/*****************************************************************************************************************/
/**
 * 証明書ファイル指定用テキストボックスモデル
 */
public class SJctrCertificationFileTextBox extends SJctrTextBoxDataModel {
	/**
	 * メンバー変数
	 */

	//プライマリーまたはセカンダリーorルートまたはクライアントを示す
	public static final int CLIENT_PRIMARY = 0;
	public static final int ROOT_PRIMARY =1;
	public static final int CLIENT_SECONDARY=2;
	public static final int ROOT_SECONDARY=3;
	
	private boolean defaultFlg = false;

	//上記定数をセットする
	private int fileType = -1;
	
	
	//クライアントユーザー証明書ファイル・ルート証明書ファイルそれぞれのランダムファイル名
	private String randomFileName	;
	//client証明書を使うなら、秘密鍵のパスワードを持つTextBoxのModelをはりつける。
	private SJctrTextBoxDataModel passwordModel = null	;
	
	//コンストラクタ
	public SJctrCertificationFileTextBox(){
		this.randomFileName = "";
	}
	
	
	/**
	 * Expects one of the four constants above; any other value also makes upload do nothing.
	 */
	public void setFileType(int fileType){
		this.fileType = fileType;
	}
	
	
	/**
	 * forType is passed through unchanged, while the server slot and the client-versus-CA call
	 * both come from fileType, e.g. ROOT_SECONDARY calls uploadCACertificate with
	 * SyslogServerType.Secondary.
	 */
	public void upload(SyslogType forType){
		switch(this.fileType){
		case CLIENT_PRIMARY:
			//clientケースかつPrimary
			SyslogCommunicator.uploadClientCertificate(forType , SyslogServerType.Primary, randomFileName);
			break;
		case ROOT_PRIMARY:
			//rootケースかつPrimary
			SyslogCommunicator.uploadCACertificate(forType , SyslogServerType.Primary, randomFileName);
			break;
		case CLIENT_SECONDARY:
			//クライアントケースかつsecondary
			SyslogCommunicator.uploadClientCertificate(forType , SyslogServerType.Secondary, randomFileName);
			break;
		case ROOT_SECONDARY:
			//ルートケースかつsecondary
			SyslogCommunicator.uploadCACertificate(forType , SyslogServerType.Secondary, randomFileName);
			break;
		}
	}
	
	
	
	@Override
	public void setValueDefault(boolean isFormat) {
		// Stored before delegating so isDefault agrees with the flag the superclass was given.
		this.defaultFlg = isFormat;
		super.setValueDefault(isFormat);
	}
	
	public boolean isDefault(){
		return this.defaultFlg;
	}



	public String getRandomFileName() {
		return randomFileName;
	}



	public void setRandomFileName(String randomFileName) {
		this.randomFileName = randomFileName;
	}



	/**
	 * @return passwordModel
	 */
	public SJctrTextBoxDataModel getPasswordModel() {
		return passwordModel;
	}



	/**
	 * @param password セットする passwordModel
	 */
	public void setPasswordModel(SJctrTextBoxDataModel password) {
		this.passwordModel = password;
	}
	
}
