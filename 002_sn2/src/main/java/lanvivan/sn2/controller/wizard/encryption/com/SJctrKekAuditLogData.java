/*
 * Plain holder pairing KMS create info with an error message for KEK audit logging. The create
 * info starts as a new instance, so it is non-null unless null is set explicitly; the message
 * stays null until set.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;

public class SJctrKekAuditLogData {

	// 作成情報
	SJkmsCreateInfo		m_CreateInf = new SJkmsCreateInfo();
	
	/*エラー情報*/
	SJcMessage			m_Msg = null;

	/***************************************************************************
	  * 作成情報設定
	***************************************************************************/
	public void setCreateInf(SJkmsCreateInfo create){
		// Replaces the default instance rather than copying into it.
		m_CreateInf = create;
	}
	
	/***************************************************************************
	  * エラー情報設定
	***************************************************************************/
	public void setMessage(SJcMessage msg){
		m_Msg = msg;
	}
	
	/**
	 * 作成情報の取得
	 * 
	 * @return
	 */
	public SJkmsCreateInfo getCreateInf(){
		return m_CreateInf;
	}

	/**
	 * エラーメッセージの取得
	 * 
	 * @return
	 */
	public SJcMessage getMessage(){
		return m_Msg;
	}
	
}
