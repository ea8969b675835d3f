/*
 * Carries one integer flag copied from a PPCNonPortSetPPCExistenceInfo. The field starts at -1,
 * and the constructor either copies the flag or throws, so a constructed object holds the received
 * value unless setExistenceFlag changes it later.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.serverux.data.PPCNonPortSetPPCExistenceInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Port未設定PPC、かつ、畳み込み可能なMPPCが存在するかを示すクラス
 */
public class SJmoNonPortSetPPCExistenceInfo extends SJmoModelData_Base implements SJmoData_IF {

	/**
	 * クラスUID
	 */
	static final long serialVersionUID = -4535864529936449436L;

	/**
	 * Port未設定PPC、かつ、畳み込み可能なMPPCが存在するかの判定<br>
	 * 初期値-1
	 */
	private int existenceFlag = -1;

	/**
	 * Port未設定PPC、かつ、畳み込み可能なMPPCが存在するかの判定
	 * 
	 * @return Port未設定PPC、かつ、畳み込み可能なMPPCが存在するかの判定
	 */
	public int getExistenceFlag() {
		return existenceFlag;
	}

	/**
	 * Port未設定PPC、かつ、畳み込み可能なMPPCが存在するかの判定
	 * 
	 * @param existenceFlag Port未設定PPC、かつ、畳み込み可能なMPPCが存在するかの判定
	 */
	public void setExistenceFlag(int existenceFlag) {
		this.existenceFlag = existenceFlag;
	}

	/**
	 * コンストラクタ
	 * @param rmiData Port未設定PPCの存在情報
	 */
	public SJmoNonPortSetPPCExistenceInfo(PPCNonPortSetPPCExistenceInfo rmiData) throws SJmoException {
		if(null != rmiData) {
			setExistenceFlag(rmiData.getExistenceFlag());
		} else {
			// A null argument is refused with an SJmoException from SJmoUtility.getException. The
			// last two strings name this class and the constructor as the source.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoNonPortSetPPCExistenceInfo", "SJmoNonPortSetPPCExistenceInfo");
		}
	}
}
