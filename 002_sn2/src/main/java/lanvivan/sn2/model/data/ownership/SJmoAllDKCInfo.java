/*
 * Holds the list of SJmoDKCInfo entries. The getter returns the list itself, so callers add
 * entries in place, and the setter replaces it with the given list.
 */
package lanvivan.sn2.model.data.ownership;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * The list starts empty, so a fresh object reports no DKC entries rather than null.
 */
public class SJmoAllDKCInfo extends SJmoModelData_Base implements SJmoData_IF {

	/**
	 * クラスUID
	 */
	static final long serialVersionUID = 600815282331274788L;

	/**
	 * Title：SJmoDKCInfoのArrayList<br>
	 * Detail：ArrayListで定義<br>
	 */
	private ArrayList<SJmoDKCInfo> dkcInfo = new ArrayList<SJmoDKCInfo>();

	/**
	 * Title：dkcInfo<br>
	 * Detail：SJmoDKCInfoのArrayList項目のget
	 * 
	 *@return dkcInfo SJmoDKCInfoのArrayList
	 */
	public ArrayList<SJmoDKCInfo> getDKCInfo() { return dkcInfo; }

	/**
	 * Title：dkcInfo<br>
	 * Detail：ArrayList<br>
	 * 
	 * @param dkcInfo SJmoDKCInfoのArrayList
	 */
	public void setDKCInfo(ArrayList<SJmoDKCInfo> dkcInfo) { this.dkcInfo = dkcInfo; }


}
