/*
 * Converts an RSGgetVirtualIDs_OUT into a list of SJmoRSGVirtualDkc, one per non-null entry of its
 * virtual DKC array, in the same order.
 */
package lanvivan.sn2.model.data.vsm;
import lanvivan.serverux.dataimpl.HUVMVirtualDkc;
import lanvivan.serverux.dataimpl.RSGgetVirtualIDs_OUT;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoRSGgetVirtualIDs)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoRSGgetVirtualIDs extends SJmoModelData_Base {

	/**
	 * The no-argument constructor leaves this null until setVDkcs runs.
	 */
	private ArrayList<SJmoRSGVirtualDkc> vDkcs = null;

	public ArrayList<SJmoRSGVirtualDkc> getVDkcs() {
		return vDkcs;
	}

	public void setVDkcs(ArrayList<SJmoRSGVirtualDkc> vDkcs) {
		this.vDkcs = vDkcs;
	}

	public SJmoRSGgetVirtualIDs() {
	}

	/**
	 * 装置の仮想ストレージ一覧から作る。
	 */
	public SJmoRSGgetVirtualIDs(RSGgetVirtualIDs_OUT rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoRSGgetVirtualIDs", "SJmoRSGgetVirtualIDs");
		}
		ArrayList<SJmoRSGVirtualDkc> list = new ArrayList<SJmoRSGVirtualDkc>();
		HUVMVirtualDkc[] dkcs = rmiData.getVDkcs();
		// A null array yields an empty list, and null entries are skipped.
		if (null != dkcs) {
			for (HUVMVirtualDkc dkc : dkcs) {
				if (null != dkc) {
					list.add(new SJmoRSGVirtualDkc(dkc));
				}
			}
		}
		// The list is stored only after every entry has converted, so an exception from
		// SJmoRSGVirtualDkc leaves no partial list.
		this.setVDkcs(list);
	}
}
