/*
 * Turns a PPCAllPortWWNInfo into a list of SJmoWwn objects, each holding one element's WWN bytes
 * and nickname. The constructor that takes data hands it to setAllData and throws on null.
 * setAllData appends to the existing list rather than replacing it, so a second call adds a second
 * set of entries.
 */
package lanvivan.sn2.model.data.monitor;

import java.util.ArrayList;

import lanvivan.serverux.data.PPCAllPortWWNInfo;
import lanvivan.serverux.data.PPCPortWWNInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * PortのWWN情報（RMIから取得した情報）
 */
public class SJmoPPCALLPortWWNInfo extends SJmoPortIndex implements SJmoData_IF
{

	/**
	 * クラスUID
	 */
	static final long serialVersionUID = 1707932080463539066L;

	/**
	 * WWNの一覧
	 */
	private ArrayList<SJmoWwn> wwns = new ArrayList<SJmoWwn>();

	public ArrayList<SJmoWwn> getWwns() {
		return wwns;
	}

	public void setWwns(ArrayList<SJmoWwn> wwns) {
		this.wwns = wwns;
	}

	/**
	 * コンストラクタ
	 */
	public SJmoPPCALLPortWWNInfo()
	{
	}

	/**
	 * コンストラクタ
	 * @param rmiData RMIから取得した全PortのWWN情報
	 */
	public SJmoPPCALLPortWWNInfo(PPCAllPortWWNInfo rmiData) throws SJmoException
	{
		if(null != rmiData) {
			setAllData(rmiData);
		} else {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPPCALLPortWWNInfo", "SJmoPPCALLPortWWNInfo");
		}
	}

	/**
	 * RMIデータの全パラメータを設定
	 */
	public void setAllData(PPCAllPortWWNInfo rmiData) throws SJmoException
	{
		if(null != rmiData) {
			// The bound comes from getElments().length, while each entry is read by index through
			// getElment.
			for(int iPortCnt = 0; iPortCnt < rmiData.getElments().length; iPortCnt++) {
				PPCPortWWNInfo rmiDataWWN = rmiData.getElment(iPortCnt);
				if(rmiDataWWN != null) {
					SJmoWwn tmpWwn = new SJmoWwn();
					tmpWwn.setByWWN(rmiDataWWN.getWWNBytes());
					tmpWwn.setStrWWNNickName(rmiDataWWN.getNickName());
					wwns.add(tmpWwn);
				} else {
					// Null elements are logged and skipped, so the list can be shorter than the
					// array: three elements with index 1 null give two entries and a log naming
					// index 1.
					SJmoUtility.putLog("The array element is illegal. Array element number = [" + iPortCnt + "] : SJmoPPCALLPortWWNInfo");
				}
			}
		} else {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPPCALLPortWWNInfo", "setAllData");
		}
	}
}
