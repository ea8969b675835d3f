/*
 * Holds an LDEV index plus a list of further LDEV indexes. setAllData copies both from an
 * Robj_interface_RJiLUSEInfoDetail and turns each list entry into a new SJmoLdevIndex; the data
 * constructor calls setAllData.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;

/**
 * <PRE>
 * モデルデータ(SJmoLdevLuseInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevLuseInfo extends SJmoLdevIndex {

	private ArrayList alLUSELdevIndex = new ArrayList();

	public ArrayList getAlLUSELdevIndex() {
		return alLUSELdevIndex;
	}

	public void setAlLUSELdevIndex(ArrayList alLUSELdevIndex) {
		// Stores the given list itself, so later changes made by the caller show through the
		// getter.
		this.alLUSELdevIndex = alLUSELdevIndex;
	}

	public SJmoLdevLuseInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoLdevLuseInfo(Robj_interface_RJiLUSEInfoDetail rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(Robj_interface_RJiLUSEInfoDetail rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevLuseInfo", "setAllData");
		}
		this.setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		// 装置のLDEVインデックスをモデルのSJmoLdevIndexにする
		ArrayList alLuse = new ArrayList();
		// A null device list leaves the model list empty rather than null.
		if (null != rmiData.getAlLUSELdevIndex()) {
			for (Object o : rmiData.getAlLUSELdevIndex()) {
				// Every element must be an Robj_interface_RJiLDEVIndex, or the cast throws
				// ClassCastException.
				Robj_interface_RJiLDEVIndex idx = (Robj_interface_RJiLDEVIndex) o;
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				ldev.setLdevIndex(idx.getSLDKC(), idx.getSCU(), idx.getSLDEV());
				alLuse.add(ldev);
			}
		}
		// Replaces the old list instead of appending to it.
		this.setAlLUSELdevIndex(alLuse);
	}
}
