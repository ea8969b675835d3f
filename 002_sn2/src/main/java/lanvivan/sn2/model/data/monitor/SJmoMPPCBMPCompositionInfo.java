/*
 * Holds two independent lists of composition entries, MPPCB parts and MP parts. Each getter
 * returns the list itself rather than a copy, so callers fill it in place, and each setter swaps
 * in the given list.
 */
package lanvivan.sn2.model.data.monitor;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * MPPCBとMPの構成情報を保持する構造体のクラス
 */
public class SJmoMPPCBMPCompositionInfo extends SJmoModelData_Base implements SJmoData_IF {
	/**
	 * クラスUID
	 */
	static final long serialVersionUID = 7369236661049200671L;

	/**
	 * MPPCBの構成情報リスト
	 */
	private ArrayList<SJmoMPPCBCompositionInfo> mppcb = new ArrayList<SJmoMPPCBCompositionInfo>();

	public ArrayList<SJmoMPPCBCompositionInfo> getMppcb() {
		return mppcb;
	}

	public void setMppcb(ArrayList<SJmoMPPCBCompositionInfo> mppcb) {
		this.mppcb = mppcb;
	}

	/**
	 * MPの構成情報リスト
	 */
	private ArrayList<SJmoMPCompositionInfo> mp = new ArrayList<SJmoMPCompositionInfo>();

	public ArrayList<SJmoMPCompositionInfo> getMp() {
		return mp;
	}

	public void setMp(ArrayList<SJmoMPCompositionInfo> mp) {
		this.mp = mp;
	}
}
