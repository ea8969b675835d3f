/*
 * Holds one encryption key's information together with a display string naming where the key is
 * assigned. setEncInf copies the base key fields, stores the key in one of four typed fields
 * chosen by its kind, and derives that string. Kind 0 gives an empty string, kind 1 the matching
 * HDD location, kind 2 the matching DKA location with a CEK suffix, kinds 3 and 4 give "-", and
 * any other kind leaves "?". A later setEncInf call overwrites only the typed field for its own
 * kind, so fields set by earlier calls with other kinds stay in place.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoCEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.SJmoRJiDkaInfo;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * Encryptionの詳細情報を保持する。
 */
public class SJctrEncDetail extends SJmoEncryptionKeyInfo {

	/** SerialVersion */
	private static final long serialVersionUID = 961736957237005942L;

	/** インストレーションキー */
	private SJmoEncryptionKeyInfoDEK infoDEK;
	/** CEK情報 */
	private SJmoEncryptionKeyInfoCEK infoCEK;
	/** KEK */
	private SJmoEncryptionKeyInfoKEK infoKEK;
	/** 未割り当て*/
	private SJmoEncryptionKeyInfoDEK infoFree;

	/** 割り当て情報 */
	private String m_Assigned;

	/**
	 * 暗号鍵情報をセットする。
	 * @param infoEnc 暗号鍵情報
	 */
	private void setEncInfLocal(SJmoEncryptionKeyInfo infoEnc){
		// Copies six base fields from the given key so this object reports the same key number,
		// dates, counts and kind.
		super.setIEncryptKey(infoEnc.getIEncryptKey());
		super.setDaKeyCreateDate(infoEnc.getDaKeyCreateDate());
		super.setIKeyCreateCount(infoEnc.getIKeyCreateCount());
		super.setIKeyBackupCount(infoEnc.getIKeyBackupCount());
		super.setIKeyGenerated(infoEnc.getIKeyGenerated());
		super.setIKeyKind(infoEnc.getIKeyKind());
	}

	/**
	 * Encryption情報を設定する。
	 * @param infoEnc	キー情報
	 * @param infoDkaList	DKAリスト
	 * @param infoHDDList	HDDリスト
	 */
	public void setEncInf(SJmoEncryptionKeyInfo infoEnc,
			ArrayList<SJmoRJiDkaInfo> infoDkaList,List<SJmoPdevDetail> infoHDDList){
		setEncInfLocal(infoEnc);

		// "?" remains when kind 1 or 2 finds no matching device, and for any unlisted kind.
		m_Assigned = "?";

		switch( infoEnc.getIKeyKind() ){		// 暗号鍵の種類
		case 0:	// 未割り当て
			// The cast requires a kind-0 key to be an SJmoEncryptionKeyInfoDEK, or a
			// ClassCastException is thrown.
			infoFree = (SJmoEncryptionKeyInfoDEK) infoEnc;
			m_Assigned = "";
			break;
		case 1:	// インストレーションキー
			infoDEK = (SJmoEncryptionKeyInfoDEK) infoEnc;
			// A linear scan in which the first HDD whose CDEV and RDEV both equal the key's CDEV
			// and RDEV supplies the location.
			for(int i=0;i<infoHDDList.size();i++){
				SJmoPdevDetail infoHdd = infoHDDList.get(i);
				if( (infoDEK.getIKeyCDEV() == infoHdd.getCDEV()) &&
					(infoDEK.getIKeyRDEV() == infoHdd.getRDEV() ) ){
					m_Assigned = infoHdd.getHDDLocation();
					break;
				}
			}
			break;
		case 2:	// DKA割り当て鍵
			infoCEK = (SJmoEncryptionKeyInfoCEK) infoEnc;

			// The first DKA whose SID equals the key's DKA ID is used; the break below ends only
			// this loop.
			for(int j=0;j<infoDkaList.size();j++){
				SJmoRJiDkaInfo infoDka = infoDkaList.get(j);
				if( infoCEK.getIKeyDKAID() == infoDka.getSID() ){
					m_Assigned = infoDka.getStrLocation();
					// 製品モデルによって表示を変える
					if(SJsncProductModelUty.getProductModel() != 20){
						m_Assigned += "-" + infoCEK.getIKeyCEKinDKA();
					}
					else{
						// DKB-1CはCTL1と表示
						if(m_Assigned.equals("DKB-1C")){
							// Under model 20, "DKB-1C" with CEK index 2 displays as "CTL1-2".
							m_Assigned = "CTL1-" + infoCEK.getIKeyCEKinDKA();
						}
						// DKB-2CはCTL2と表示
						else if(m_Assigned.equals("DKB-2C")){
							m_Assigned = "CTL2-" + infoCEK.getIKeyCEKinDKA();
						}
						else{
							// Under model 20, locations other than the two DKB names show "-".
							m_Assigned = "-" ;
						}
					}
					break;
				}
			}
			break;
		case 3:	// KEK
		// Kinds 3 and 4 are both stored as KEK with "-" as the assignment.
		case 4:	// KEK
			infoKEK = (SJmoEncryptionKeyInfoKEK) infoEnc;
			m_Assigned = "-";
			break;
		// An unknown kind sets no typed field and keeps "?".
		default:
			break;
		}
	}

	/**
	 * インストレーションキーを取得する。
	 * @return インストレーションキー
	 */
	public SJmoEncryptionKeyInfoDEK getInfoDEK() {
		return infoDEK;
	}
	/**
	 * インストレーションキーを設定する。
	 * @param infoDEK インストレーションキー
	 */
	public void setInfoDEK(SJmoEncryptionKeyInfoDEK infoDEK) {
		this.infoDEK = infoDEK;
	}


	/**
	 * DKA割り当てキーを取得する。
	 * @return DKA割り当てキー
	 */
	public SJmoEncryptionKeyInfoCEK getInfoCEK() {
		return infoCEK;
	}
	/**
	 * DKA割り当てキーを設定する。
	 * @param  infoCEK DKA割り当てキー
	 */
	public void setInfoCEK(SJmoEncryptionKeyInfoCEK infoCEK) {
		this.infoCEK = infoCEK;
	}

	/**
	 * KEK を取得する。
	 * @return KEK
	 */
	public SJmoEncryptionKeyInfoKEK getInfoKEK() {
		return infoKEK;
	}
	/**
	 * KEKを設定する。
	 * @param infoKEK KEK
	 */
	public void setInfoKEK(SJmoEncryptionKeyInfoKEK infoKEK) {
		this.infoKEK = infoKEK;
	}

	/**
	 * 未割り当てを取得する。
	 * @return 未割り当て
	 */
	public SJmoEncryptionKeyInfoDEK getInfoFree() {
		return infoFree;
	}
	/**
	 * 未割り当てを設定する。
	 * @param infoFree 未割り当て
	 */
	public void setInfoFree(SJmoEncryptionKeyInfoDEK infoFree) {
		this.infoFree = infoFree;
	}

	/**
	 * 割り当て情報を返す。
	 * @return 割り当て情報
	 */
	public String getAssigned() {
		// Null until setEncInf or setAssigned has run.
		return m_Assigned;
	}
	/**
	 * 割り当て情報を設定する。
	 * @param assigned
	 */
	public void setAssigned(String assigned) {
		m_Assigned = assigned;
	}

}
