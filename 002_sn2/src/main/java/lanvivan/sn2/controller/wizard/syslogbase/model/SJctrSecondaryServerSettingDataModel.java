/*
 * Plays the same role as the primary model but for the secondary server: the browse buttons fire
 * the _S notifications and organizeDataModel reads the Secondary getters of
 * SJctrSyslogSettingData. The base constructor creates all controls before initListenner attaches
 * these listeners. organizeDataModel must run before the certificate boxes are uploaded, since it
 * is the step that assigns CLIENT_SECONDARY and ROOT_SECONDARY to them.
 */
package lanvivan.sn2.controller.wizard.syslogbase.model;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;
import lanvivan.sn2.controller.wizard.syslogbase.dc.SJctrSyslogSettingBaseSubDC;

/**
 * セカンダリーサーバー設定データモデル
 */
public class SJctrSecondaryServerSettingDataModel extends
		SJctrSyslogServerSettingDataModel {
	
	/**
	 * コンストラクタ
	 */
	public SJctrSecondaryServerSettingDataModel() {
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
				// Events whose isSelect is false are dropped, so only selecting the client browse
				// button sends a message.
				if(ev.isSelect()){
					SJctrSecondaryServerSettingDataModel.this.fireMessageEvent(SJctrSyslogSettingBaseSubDC.NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_CLIENT_S);
				}
			}
		});
		rootBrowseBtn.addItemSelectListener(new SJctrItemSelectListener(){

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> ev) {
				if(ev.isSelect()){
					SJctrSecondaryServerSettingDataModel.this.fireMessageEvent(SJctrSyslogSettingBaseSubDC.NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_ROOT_S);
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
		// Collapses the stored version to 0 or 1: 0 stays 0, and any other value, e.g. 3, becomes
		// 1.
		if(syslogData.getIpVersionSecondary()==0){
			this.addressModel.setVersion(0);
		}else{
			this.addressModel.setVersion(1);
		}
		this.addressModel.setText(syslogData.getIpTextSecondary());
		
		//ポート番号
		this.portNumTextModel.setValue(String.valueOf(syslogData.getPortNumSecondary()));
		
		//CL FILE は変更・編集不可にしてボタンだけにする。
		this.clientFileTextModel.setFixed(true);
		this.clientFileTextModel.setValueDefault(true);
		// Overwrites the box text with the browse-button guidance after the box is marked fixed
		// and default.
		this.clientFileTextModel.setValue(this.getComUtility().getGuidance("FIXED_TEXT_BROWSE_BTN"));
		this.clientFileTextModel.setFileType(SJctrCertificationFileTextBox.CLIENT_SECONDARY);
		
		//CLのパスワードモデルを紐づけ
		this.clientFileTextModel.setPasswordModel(this.passTextModel);
		// Set fixed and default just as the primary model does for its password box.
		this.passTextModel.setFixed(true);
		this.passTextModel.setValueDefault(true);
		
		
		this.rootFileTextModel.setFixed(true);
		this.rootFileTextModel.setValueDefault(true);
		this.rootFileTextModel.setValue(this.getComUtility().getGuidance("FIXED_TEXT_BROWSE_BTN"));
		// Without this the root box keeps fileType -1 and its upload sends nothing.
		this.rootFileTextModel.setFileType(SJctrCertificationFileTextBox.ROOT_SECONDARY);
	}
}
