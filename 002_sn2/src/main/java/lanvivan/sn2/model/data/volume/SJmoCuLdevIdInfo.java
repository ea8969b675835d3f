/*
 * Expands a device per-CU LDEV ID record into one SJmoLdevIdInfo per LDEV, all carrying this
 * object's LDKC and CU.
 */
package lanvivan.sn2.model.data.volume;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoCuLdevIdInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoCuLdevIdInfo extends SJmoCuIndex {

	private SJmoLdevIdInfo[] lDEVIDInfo = null;

	public SJmoLdevIdInfo[] getLDEVIDInfo() {
		return lDEVIDInfo;
	}

	public void setLDEVIDInfo(SJmoLdevIdInfo[] lDEVIDInfo) {
		this.lDEVIDInfo = lDEVIDInfo;
	}

	public SJmoCuLdevIdInfo() {
	}

	/**
	 * 装置のCU単位のLDEV ID情報から作る。CU内の各LDEVについて LDEV ID 情報を持つ。
	 */
	public SJmoCuLdevIdInfo(Robj_interface_CVSgetLDEVIDInfo rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoCuLdevIdInfo", "SJmoCuLdevIdInfo");
		}
		// LDKC and CU are stored first because the loop reads them back for each entry's index.
		this.setSLdkc(rmiData.getSLDKC());
		this.setSCu(rmiData.getSCU());
		byte[] byLdevId = rmiData.getByLDEVID();
		byte[] byEmuGroup = rmiData.getByEmulationGroup();
		// The LDEV ID array sets the count, and each position becomes the LDEV number: a 256-byte
		// array gives LDEVs 0 to 255. A null array gives an empty, non-null result. Emulation
		// groups are matched by position, and when that array is null or shorter, the later
		// entries get none.
		int iNum = (null == byLdevId) ? 0 : byLdevId.length;
		SJmoLdevIdInfo[] infos = new SJmoLdevIdInfo[iNum];
		for (int i = 0; i < iNum; i++) {
			SJmoLdevIdInfo info = new SJmoLdevIdInfo();
			info.setLdevIndex(getSLdkc(), getSCu(), (short) i);
			info.setLDEVID(byLdevId[i]);
			if (null != byEmuGroup && i < byEmuGroup.length) {
				info.setEmulationGroup(byEmuGroup[i]);
			}
			infos[i] = info;
		}
		this.setLDEVIDInfo(infos);
	}
}
