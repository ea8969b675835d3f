/*
 * Holds a list of CHA/DKA entries and a list of DRR entries side by side, with no key, ordering or
 * check of its own.
 */
package lanvivan.sn2.model.data.monitor;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * CHA・DRR構成情報モデルJavaBeans クラス<br>
 *
 *
 */
public class SJmoCHADRRCompositionInfo extends SJmoModelData_Base implements SJmoData_IF {

	static final long serialVersionUID = -7872563860346100061L;

	/**
	 * Both lists start empty. The getters return the stored lists themselves, and the setters
	 * store the given list without copying or null checks, so changes made through either side are
	 * shared.
	 */
	private ArrayList<SJmoCHADKACompositionInfo> chadka = new ArrayList<SJmoCHADKACompositionInfo>();

	private ArrayList<SJmoDRRCompositionInfo> drr = new ArrayList<SJmoDRRCompositionInfo>();

	/**
	 * CHA・DKA構成のリストを取得します
	 *
	 * @return CHA・DKA構成のリスト
	 */
	public ArrayList<SJmoCHADKACompositionInfo> getChadka() {
		return chadka;
	}


	/**
	 * CHA・DKA構成のリストを設定します
	 *
	 * @param chadka CHA・DKA構成リスト
	 */
	public void setChadka(ArrayList<SJmoCHADKACompositionInfo> chadka) {
		this.chadka = chadka;
	}

	/**
	 * DRR構成のリストを取得します
	 *
	 * @return DRR構成のリスト
	 */

	public ArrayList<SJmoDRRCompositionInfo> getDrr() {
		return drr;
	}

	/**
	 * DRR構成のリストを設定します
	 *
	 */

	public void setDrr(ArrayList<SJmoDRRCompositionInfo> drr) {
		this.drr = drr;
	}

}
