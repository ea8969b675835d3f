/*
 * Wraps one virtual storage entry from an HUVMVirtualDkc as an SJmoHUVMVirtualDkc and records
 * whether it is valid. Validity is judged only by whether its VModel array has any elements.
 */
package lanvivan.sn2.model.data.vsm;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.serverux.dataimpl.HUVMVirtualDkc;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoRSGVirtualDkc)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoRSGVirtualDkc extends SJmoModelData_Base {

	private boolean vValidity = false;

	public boolean getVValidity() {
		return vValidity;
	}

	public void setVValidity(boolean vValidity) {
		this.vValidity = vValidity;
	}

	/** 仮想ストレージの情報 */
	private SJmoHUVMVirtualDkc virtualDkc = null;

	/**
	 * The no-argument form leaves virtualDkc null and vValidity false.
	 */
	public SJmoRSGVirtualDkc() {
	}

	/**
	 * 装置の1仮想ストレージ分の情報から作る。
	 */
	public SJmoRSGVirtualDkc(HUVMVirtualDkc rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoRSGVirtualDkc", "SJmoRSGVirtualDkc");
		}
		this.virtualDkc = new SJmoHUVMVirtualDkc(rmiData);
		// For example, a null or zero-length VModel gives false, and one element gives true.
		this.setVValidity(null != rmiData.getVModel() && 0 < rmiData.getVModel().length);
	}

	public SJmoHUVMVirtualDkc getVirtualDkc() {
		return virtualDkc;
	}
}
