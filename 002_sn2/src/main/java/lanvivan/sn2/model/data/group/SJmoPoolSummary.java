/*
 * Holds information that covers all pools, namely a control bit set and two capacity values,
 * copied from a POOLgetAllPoolInfoEx record by the converting constructor.
 */
package lanvivan.sn2.model.data.group;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoPoolSummary)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPoolSummary extends SJmoModelData_Base {

	private int iPoolControl = -1;

	public int getIPoolControl() {
		return iPoolControl;
	}

	public void setIPoolControl(int iPoolControl) {
		this.iPoolControl = iPoolControl;
	}

	public SJmoPoolSummary() {
	}

	/**
	 * 装置の全プール情報から作る。
	 */
	public SJmoPoolSummary(POOLgetAllPoolInfoEx rmiData) throws SJmoException {
		// A null record throws before any field is set, so no partly filled object is returned.
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPoolSummary", "SJmoPoolSummary");
		}
		this.setIPoolControl(rmiData.getIPoolControl());
		this.setLDSPairSysCapaEst(rmiData.getLDSPairSysCapaEst());
		this.setLDSVolCapa(rmiData.getLDSVolCapa());
	}

	/**
	 * プール制御情報のビットが立っているか。
	 * @param iMask 調べるビット
	 */
	public boolean chkBPoolControl(int iMask) {
		// For example, iPoolControl 5 with mask 4 gives true and with mask 2 gives false; the
		// initial -1 has every bit set, so any nonzero mask tests true until a value is assigned.
		return 0 != (getIPoolControl() & iMask);
	}

	private long lDSPairSysCapaEst = -1L;

	public long getLDSPairSysCapaEst() {
		return lDSPairSysCapaEst;
	}

	public void setLDSPairSysCapaEst(long lDSPairSysCapaEst) {
		this.lDSPairSysCapaEst = lDSPairSysCapaEst;
	}

	private long lDSVolCapa = -1L;

	public long getLDSVolCapa() {
		return lDSVolCapa;
	}

	public void setLDSVolCapa(long lDSVolCapa) {
		this.lDSVolCapa = lDSVolCapa;
	}
}
