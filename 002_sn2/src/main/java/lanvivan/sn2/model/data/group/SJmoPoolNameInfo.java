/*
 * Pairs a pool ID with its name, both taken from a device resource name record.
 */
package lanvivan.sn2.model.data.group;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoPoolNameInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPoolNameInfo extends SJmoPoolIndex {

	private String strName = "";

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public SJmoPoolNameInfo() {
	}

	/**
	 * 装置の資源名(番号はプールID)から作る。
	 */
	public SJmoPoolNameInfo(Robj_interface_RJiResourceName rmiData) throws SJmoException {
		// Fails before any field is set.
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPoolNameInfo", "SJmoPoolNameInfo");
		}
		this.setPoolId(rmiData.getNumber());
		// A null name is stored as an empty string, so getStrName does not return null right after
		// this constructor.
		this.setStrName(null == rmiData.getName() ? "" : rmiData.getName());
	}
}
