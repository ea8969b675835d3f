/*
 * Base model for one syslog server's form: an IP address input, a port box, client and root
 * certificate boxes, a private-key password box and two browse buttons, each registered under a
 * COM_ key. The constructor runs initDataModel and then the subclass's initListenner. That order
 * matters because initListenner attaches listeners to the buttons that initDataModel creates,
 * which would still be null otherwise. Subclasses also supply organizeDataModel to load one
 * server's values, while the getters and setters here read and write the registered controls
 * directly.
 */
package lanvivan.sn2.controller.wizard.syslogbase.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.concrete.SJctrIPAddressInputDataModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingDef;

/**
 * ログサーバー設定データモデルの基底クラス
 */
public abstract class SJctrSyslogServerSettingDataModel extends SJctrSimpleDataModel implements SJctrSyslogSettingDef{
	/**
	 * メンバー変数
	 */
	//ＩＰアドレス入力用ＤＣ
	protected SJctrIPAddressInputDataModel addressModel;
	
	//ポート番号テキストボックス
	protected SJctrTextBoxDataModel portNumTextModel;
	
	//クライアントファイルテキストボックス
	protected SJctrCertificationFileTextBox clientFileTextModel;
	
	//ルートファイルテキストボックス
	protected SJctrCertificationFileTextBox rootFileTextModel;
	
	//クライアントファイルがセットされている場合に必要なパスワード（秘密鍵のパスワードのみ）
	protected SJctrTextBoxDataModel passTextModel;	
	
	//クライアント証明書ファイル ブラウズボタン
	protected SJctrButtonDataModel clientBrowseBtn;
	//ルート証明書ファイル ブラウズボタン
	protected SJctrButtonDataModel rootBrowseBtn;
	
	/**
	 * コンストラクタ
	 */

	public SJctrSyslogServerSettingDataModel() {
		super();
		//初期化
		this.initDataModel();
		// Dispatches to the subclass override from inside the base constructor, so subclass
		// constructor bodies have not run yet when it executes.
		this.initListenner();
	}
	
	protected void initDataModel(){
		//IPアドレス入力用DC部品を作成し、登録
		this.addressModel = new SJctrIPAddressInputDataModel("COM_RADIO", "COM_TEXT");
		this.addDataModel("COM_IP_ADDR", this.addressModel);


		//ポート番号テキストボックス
		this.portNumTextModel = new SJctrTextBoxDataModel();
		this.addDataModel("COM_PORT_NUM", this.portNumTextModel);

		
		//クライアント証明書ファイル テキストボックス（ファイル指定用）
		this.clientFileTextModel = new SJctrCertificationFileTextBox();
		this.addDataModel("COM_CLIENT_FILE", clientFileTextModel);
		//パスワードテキストボックス（秘密鍵のパスワード）
		this.passTextModel = new SJctrTextBoxDataModel();
		this.addDataModel("COM_PASSWORD", this.passTextModel);
		
		//クライアント証明書ファイル ブラウズボタン
		this.clientBrowseBtn = new SJctrButtonDataModel();
		this.addDataModel("COM_BROWSE_CLIENT",this.clientBrowseBtn);
		
		
		//ルート証明書ファイル テキストボックス（ファイル指定用）
		this.rootFileTextModel = new SJctrCertificationFileTextBox();
		this.addDataModel("COM_ROOT_FILE", this.rootFileTextModel);
		//ルート証明書ファイル ブラウズボタン
		this.rootBrowseBtn = new SJctrButtonDataModel();
		this.addDataModel("COM_BROWSE_ROOT",this.rootBrowseBtn);
	
	}
	
	protected abstract void initListenner();
	
	public abstract void organizeDataModel(SJctrSyslogSettingData syslogData) ;
	
	
	/**
	 * @return clientFileTextModel
	 */
	public SJctrCertificationFileTextBox getClientFileTextModel() {
		return clientFileTextModel;
	}



	/**
	 * @return rootFileTextModel
	 */
	public SJctrCertificationFileTextBox getRootFileTextModel() {
		return rootFileTextModel;
	}



	/**
	 * @return passTextModelの値
	 */
	public String getPassword() {
		// Returns the password box value directly; the client certificate box reaches the same box
		// through its passwordModel link.
		return passTextModel.getValue();
	}
	
	
	
	public void setIPversion(int version)
	{
		this.addressModel.setVersion(version);
	}
	
	public int getIPVersion(){
		return this.addressModel.getVersion();
	}
	
	public void setIPAddress(String ipaddress){
		this.addressModel.setText(ipaddress);
	}
	
	public String getIPAddress(){
		// Reads getRegularAddress from the address model, not the text stored by setIPAddress.
		return this.addressModel.getRegularAddress();
	}
	
	
	
	public String getPortNum()
	{
		return this.portNumTextModel.getValue();
	}
	
	public void setPortNum(String num){
		this.portNumTextModel.setValue(num);
	}
	
	public void checkIPAddress() throws SJcException{
		// Delegates validation to the address model; any SJcException it throws reaches the caller
		// unchanged.
		this.addressModel.checkAddress();
	}
	
	public void setEnableAll(boolean enable){
		// Toggles every control created in initDataModel, including both browse buttons, so the
		// whole server block is enabled or disabled together.
		this.addressModel.setEnableAll(enable);
		this.portNumTextModel.setEnable(enable);
		this.clientFileTextModel.setEnable(enable);
		clientBrowseBtn.setEnable(enable);
		this.passTextModel.setEnable(enable);
		this.rootFileTextModel.setEnable(enable);
		rootBrowseBtn.setEnable(enable);
	}
}
