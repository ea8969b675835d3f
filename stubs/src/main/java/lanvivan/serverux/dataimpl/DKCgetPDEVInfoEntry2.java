/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry2;
import lanvivan.common.Robj_interface_RJiPGIndex;

public class DKCgetPDEVInfoEntry2 implements Serializable, Robj_interface_DKCgetPDEVInfoEntry2 {

	private static final long serialVersionUID = 1L;

	private byte byDriveTypeDetail;

	private int hDDStatus;

	private int iCDEV;

	private int iDriveKind;

	private int iHDDrpm;

	private int iRDEV;

	private long lHDDCapa;

	private long lHDDCapa2;

	private Robj_interface_RJiPGIndex objPGIndex;

	private short sCLPRNo;

	private String strHDDKind;

	private String strHDDLocation;

	private String strHDDSerialNo;

	private String strHDDver;

	public byte getByDriveTypeDetail() {
		return byDriveTypeDetail;
	}

	public int getHDDStatus() {
		return hDDStatus;
	}

	public int getICDEV() {
		return iCDEV;
	}

	public int getIDriveKind() {
		return iDriveKind;
	}

	public int getIHDDrpm() {
		return iHDDrpm;
	}

	public int getIRDEV() {
		return iRDEV;
	}

	public long getLHDDCapa() {
		return lHDDCapa;
	}

	public long getLHDDCapa2() {
		return lHDDCapa2;
	}

	public Robj_interface_RJiPGIndex getObjPGIndex() {
		return objPGIndex;
	}

	public short getSCLPRNo() {
		return sCLPRNo;
	}

	public String getStrHDDKind() {
		return strHDDKind;
	}

	public String getStrHDDLocation() {
		return strHDDLocation;
	}

	public String getStrHDDSerialNo() {
		return strHDDSerialNo;
	}

	public String getStrHDDver() {
		return strHDDver;
	}

	public void setByDriveTypeDetail(byte byDriveTypeDetail) {
		this.byDriveTypeDetail = byDriveTypeDetail;
	}

	public void setHDDStatus(int hDDStatus) {
		this.hDDStatus = hDDStatus;
	}

	public void setICDEV(int iCDEV) {
		this.iCDEV = iCDEV;
	}

	public void setIDriveKind(int iDriveKind) {
		this.iDriveKind = iDriveKind;
	}

	public void setIHDDrpm(int iHDDrpm) {
		this.iHDDrpm = iHDDrpm;
	}

	public void setIRDEV(int iRDEV) {
		this.iRDEV = iRDEV;
	}

	public void setLHDDCapa(long lHDDCapa) {
		this.lHDDCapa = lHDDCapa;
	}

	public void setLHDDCapa2(long lHDDCapa2) {
		this.lHDDCapa2 = lHDDCapa2;
	}

	public void setObjPGIndex(Robj_interface_RJiPGIndex objPGIndex) {
		this.objPGIndex = objPGIndex;
	}

	public void setSCLPRNo(short sCLPRNo) {
		this.sCLPRNo = sCLPRNo;
	}

	public void setStrHDDKind(String strHDDKind) {
		this.strHDDKind = strHDDKind;
	}

	public void setStrHDDLocation(String strHDDLocation) {
		this.strHDDLocation = strHDDLocation;
	}

	public void setStrHDDSerialNo(String strHDDSerialNo) {
		this.strHDDSerialNo = strHDDSerialNo;
	}

	public void setStrHDDver(String strHDDver) {
		this.strHDDver = strHDDver;
	}
}
