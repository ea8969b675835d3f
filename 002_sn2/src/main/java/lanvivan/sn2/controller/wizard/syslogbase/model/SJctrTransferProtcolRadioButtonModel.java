/*
 * Radio group choosing the syslog transport, TLS or UDP. organizeDataModel adds both buttons and
 * selects the one matching the transport type. setSelected and getSelected map between the codes 1
 * (UDP) and 2 (TLS) and the button keys.
 */
package lanvivan.sn2.controller.wizard.syslogbase.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingDef;

/*****************************************************************************************************************/
/**
 * 通信方式ラジオボタン部品クラス。
 */
public class SJctrTransferProtcolRadioButtonModel extends
		SJctrRadioButtonGroupDataModel implements SJctrSyslogSettingDef{
	
	/**
	 * コンストラクタ
	 */
	public SJctrTransferProtcolRadioButtonModel() {
		super();
	}
	
	public void organizeDataModel(SJctrSyslogSettingData syslogData) {
		//ラジオボタンを作成して登録
		this.add("COM_TLS",this.getComUtility().getGuidance("NEW_SYSLOG_PROTOCOL_TLS"));
		this.add("COM_UDP",this.getComUtility().getGuidance("OLD_SYSLOG_PROTOCOL_UDP"));
		this.setSelected(syslogData.getTransportType());
	}
	
	public void setSelected(int type)
	{
		//選択しているのがどれか？（1: UDP、2: TLS）
		switch(type){
		case 1:
			this.setSelect("COM_UDP");
			break;
		case 2:
			this.setSelect("COM_TLS");
			break;
		// Any other code, e.g. 0, leaves the current selection unchanged.
		default:
			break;
		}		
	}
	
	public int getSelected(){
		if(this.isSelect("COM_TLS")){
			return 2;
		}else if(this.isSelect("COM_UDP")){
			return 1;
		}else{
			// When neither button is selected the result is 0, a code that setSelected ignores.
			return 0;
		}
	}
}
