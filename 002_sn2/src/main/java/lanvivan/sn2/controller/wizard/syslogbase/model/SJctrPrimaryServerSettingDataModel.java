/*
 * Fills one server form with the primary-server fields of SJctrSyslogSettingData and wires its
 * browse buttons to primary-specific notifications. The inherited constructor builds the controls
 * and then calls initListenner; organizeDataModel is then called with settings data to load the
 * address, port and the two certificate boxes. The client and root boxes are tagged CLIENT_PRIMARY
 * and ROOT_PRIMARY so that a later upload on them goes to the primary server.
 */
package lanvivan.sn2.controller.wizard.syslogbase.model;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;
import lanvivan.sn2.controller.wizard.syslogbase.dc.SJctrSyslogSettingBaseSubDC;

/**
 * プライマリーサーバー設定データモデル
 */
public class SJctrPrimaryServerSettingDataModel extends
		SJctrSyslogServerSettingDataModel {
	
	/**
	 * コンストラクタ
	 */
	public SJctrPrimaryServerSettingDataModel() {
		super();
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.syslogbase.model.SJctrSyslogServerSettingDataModel#initListenner()
	 */
	@Override
	protected void initListenner() {
		clientBrowseBtn.addItemSelectListener(new SJctrItemSelectListener(){

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> ev) {
				// Events whose isSelect is false fire no message.
				if(ev.isSelect()){
					SJctrPrimaryServerSettingDataModel.this.fireMessageEvent(SJctrSyslogSettingBaseSubDC.NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_CLIENT_P);
				}
			}
		});
		rootBrowseBtn.addItemSelectListener(new SJctrItemSelectListener(){

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> ev) {
				if(ev.isSelect()){
					SJctrPrimaryServerSettingDataModel.this.fireMessageEvent(SJctrSyslogSettingBaseSubDC.NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_ROOT_P);
				}
			}
		});
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.syslogbase.model.SJctrSyslogServerSettingDataModel#organizeDataModel(lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData)
	 */
	@Override
	public void organizeDataModel(SJctrSyslogSettingData syslogData) {
		//IPバージョンアドレスベースをセット
		this.addressModel.initItems();
		// Any nonzero version maps to 1, e.g. 0 stays 0 and 2 becomes 1, so the address model only
		// gets 0 or 1 here.
		if(syslogData.getIpVersionPrimary()==0){
			this.addressModel.setVersion(0);
		}else{
			this.addressModel.setVersion(1);
		}
		this.addressModel.setText(syslogData.getIpTextPrimary());
		
		//ポート番号
		this.portNumTextModel.setValue(String.valueOf(syslogData.getPortNumPrimary()));
		
		//CL FILE は変更・編集不可にしてボタンだけにする。
		this.clientFileTextModel.setFixed(true);
		this.clientFileTextModel.setValueDefault(true);
		// Runs after setValueDefault(true), so the box shows the browse-button guidance text
		// instead of a file path.
		this.clientFileTextModel.setValue(this.getComUtility().getGuidance("FIXED_TEXT_BROWSE_BTN"));
		// Decides which upload call this box makes: the client certificate to the primary server.
		this.clientFileTextModel.setFileType(SJctrCertificationFileTextBox.CLIENT_PRIMARY);
		//CLのパスワードモデルを紐づけ
		this.clientFileTextModel.setPasswordModel(this.passTextModel);
		// The password box is linked to the client file box first, so the client file model can
		// hand it out through getPasswordModel.
		this.passTextModel.setFixed(true);
		this.passTextModel.setValueDefault(true);
		this.rootFileTextModel.setFixed(true);
		this.rootFileTextModel.setValueDefault(true);
		this.rootFileTextModel.setValue(this.getComUtility().getGuidance("FIXED_TEXT_BROWSE_BTN"));
		this.rootFileTextModel.setFileType(SJctrCertificationFileTextBox.ROOT_PRIMARY);
	}
	
	
}
