/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MAILgetMailEnvInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public byte byMailEnable;

	public byte byMailServerType;

	public byte bySMTPAuthEnable;

	public lanvivan.serverux.dataimpl.MAILToMailAddrData[] objToMailAddr;

	public short sToMailAddrNum;

	public short sToMailAddrNumMax;

	public String strAccount;

	public String strFromMailAddr;

	public String strPassword;

	public String strReturnMailAddr;

	public String strServerAddr;

	public byte getByMailServerType() {
		return byMailServerType;
	}

	public lanvivan.serverux.dataimpl.MAILToMailAddrData[] getObjToMailAddr() {
		return objToMailAddr;
	}

	public String getStrAccount() {
		return strAccount;
	}

	public String getStrFromMailAddr() {
		return strFromMailAddr;
	}

	public String getStrReturnMailAddr() {
		return strReturnMailAddr;
	}

	public String getStrServerAddr() {
		return strServerAddr;
	}

	public void setByMailEnable(byte byMailEnable) {
		this.byMailEnable = byMailEnable;
	}

	public void setByMailServerType(byte byMailServerType) {
		this.byMailServerType = byMailServerType;
	}

	public void setBySMTPAuthEnable(byte bySMTPAuthEnable) {
		this.bySMTPAuthEnable = bySMTPAuthEnable;
	}

	public void setObjToMailAddr(lanvivan.serverux.dataimpl.MAILToMailAddrData[] objToMailAddr) {
		this.objToMailAddr = objToMailAddr;
	}

	public void setSToMailAddrNum(short sToMailAddrNum) {
		this.sToMailAddrNum = sToMailAddrNum;
	}

	public void setSToMailAddrNumMax(short sToMailAddrNumMax) {
		this.sToMailAddrNumMax = sToMailAddrNumMax;
	}

	public void setStrAccount(String strAccount) {
		this.strAccount = strAccount;
	}

	public void setStrFromMailAddr(String strFromMailAddr) {
		this.strFromMailAddr = strFromMailAddr;
	}

	public void setStrPassword(String strPassword) {
		this.strPassword = strPassword;
	}

	public void setStrReturnMailAddr(String strReturnMailAddr) {
		this.strReturnMailAddr = strReturnMailAddr;
	}

	public void setStrServerAddr(String strServerAddr) {
		this.strServerAddr = strServerAddr;
	}
}
