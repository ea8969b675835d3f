/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetMAILEnvInfo implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SToMailAddrNum;

	private short SToMailAddrNumMax;

	private byte byMailServerType;

	private byte bySMTPAuthEnable;

	private lanvivan.serverux.dataimpl.MAILToMailAddrData[] objToMailAddr;

	private String strAccount;

	private String strFromMailAddr;

	private String strPassword;

	private String strReturnMailAddr;

	private String strServerAddr;

	public void setByMailServerType(byte byMailServerType) {
		this.byMailServerType = byMailServerType;
	}

	public void setBySMTPAuthEnable(byte bySMTPAuthEnable) {
		this.bySMTPAuthEnable = bySMTPAuthEnable;
	}

	public void setObjToMailAddr(lanvivan.serverux.dataimpl.MAILToMailAddrData[] objToMailAddr) {
		this.objToMailAddr = objToMailAddr;
	}

	public void setSToMailAddrNum(short SToMailAddrNum) {
		this.SToMailAddrNum = SToMailAddrNum;
	}

	public void setSToMailAddrNumMax(short SToMailAddrNumMax) {
		this.SToMailAddrNumMax = SToMailAddrNumMax;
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
