/*
 * Converts the device's answer for all resource groups into a list of SJmoRSGgetRsg models,
 * together with the bHfbInstall flag. The data constructor rejects a null answer with an
 * SJmoException. It always stores a list, which may be empty.
 */
package lanvivan.sn2.model.data.rsg;
import lanvivan.serverux.dataimpl.RSGsetRSG;
import lanvivan.serverux.dataimpl.RSGgetRsgsEx_OUT;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoRSGgetAllRsgs)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoRSGgetAllRsgs extends SJmoModelData_Base {

	private boolean bHfbInstall = false;

	public boolean isBHfbInstall() {
		return bHfbInstall;
	}

	public void setBHfbInstall(boolean bHfbInstall) {
		this.bHfbInstall = bHfbInstall;
	}

	/**
	 * Null only after the no-argument constructor.
	 */
	private ArrayList<SJmoRSGgetRsg> rsgs = null;

	public ArrayList<SJmoRSGgetRsg> getRsgs() {
		return rsgs;
	}

	public void setRsgs(ArrayList<SJmoRSGgetRsg> rsgs) {
		this.rsgs = rsgs;
	}

	public SJmoRSGgetAllRsgs() {
	}

	/**
	 * 装置の全リソースグループ情報から作る。
	 */
	public SJmoRSGgetAllRsgs(RSGgetRsgsEx_OUT rmiData) throws SJmoException {
		if (null == rmiData) {
			// Raised before any field is touched, so a failed construction leaves nothing partly
			// filled.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoRSGgetAllRsgs", "SJmoRSGgetAllRsgs");
		}
		this.setBHfbInstall(rmiData.isBHfbInstall());
		ArrayList<SJmoRSGgetRsg> list = new ArrayList<SJmoRSGgetRsg>();
		RSGsetRSG[] rsgs = rmiData.getRsgs();
		// A null array from the device gives an empty list, not null.
		if (null != rsgs) {
			for (RSGsetRSG rsg : rsgs) {
				// Null entries are skipped, so the list can be shorter than the device array.
				if (null != rsg) {
					// A failure while converting one element throws out of this constructor, and
					// the whole result is lost.
					list.add(new SJmoRSGgetRsg(rsg));
				}
			}
		}
		this.setRsgs(list);
	}
}
