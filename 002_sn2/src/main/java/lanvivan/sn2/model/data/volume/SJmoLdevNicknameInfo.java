/*
 * Holds a nickname string for one LDEV, built from an Robj_interface_RJiResourceName whose number
 * carries the LDKC/CU/LDEV triple in its low three bytes.
 */
package lanvivan.sn2.model.data.volume;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoLdevNicknameInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevNicknameInfo extends SJmoLdevIndex {

	private String strNickname = "";

	public String getStrNickname() {
		return strNickname;
	}

	public void setStrNickname(String strNickname) {
		this.strNickname = strNickname;
	}

	public SJmoLdevNicknameInfo() {
	}

	/**
	 * 装置の資源名(番号は LDKC<<16|CU<<8|LDEV)から作る。
	 */
	public SJmoLdevNicknameInfo(Robj_interface_RJiResourceName rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevNicknameInfo", "SJmoLdevNicknameInfo");
		}
		int iNumber = rmiData.getNumber();
		// Each part is one byte, so the number 0x010203 gives LDKC 1, CU 2, LDEV 3; bits above 23
		// are ignored.
		this.setLdevIndex((short) ((iNumber >>> 16) & 0xff), (short) ((iNumber >>> 8) & 0xff), (short) (iNumber & 0xff));
		// A null name is stored as an empty string.
		this.setStrNickname(null == rmiData.getName() ? "" : rmiData.getName());
	}
}
