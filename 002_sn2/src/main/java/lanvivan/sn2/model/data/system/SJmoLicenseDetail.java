/*
 * Builds the license model from two device records. The detail record must be present; each
 * program product entry in it becomes an SJmoPPKget1PPInfo in ppl1ppinfo. The basic record is
 * optional and supplies only the LDEV size.
 */
package lanvivan.sn2.model.data.system;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoLicenseDetail)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLicenseDetail extends SJmoModelData_Base {

	/**
	 * -1 stays when the basic record is absent.
	 */
	private long ldevSize = -1L;

	public long getLdevSize() {
		return ldevSize;
	}

	public void setLdevSize(long ldevSize) {
		this.ldevSize = ldevSize;
	}

	/**
	 * Null only after the no-argument constructor. The data constructor always stores a list.
	 */
	private ArrayList<SJmoPPKget1PPInfo> ppl1ppinfo = null;

	public ArrayList<SJmoPPKget1PPInfo> getPpl1ppinfo() {
		return ppl1ppinfo;
	}

	public void setPpl1ppinfo(ArrayList<SJmoPPKget1PPInfo> ppl1ppinfo) {
		this.ppl1ppinfo = ppl1ppinfo;
	}

	public SJmoLicenseDetail() {
	}

	/**
	 * 装置のプログラムプロダクトの鍵情報から作る。
	 * @param keyDetail 各プログラムプロダクトの情報
	 * @param keyBasic 基本情報
	 */
	public SJmoLicenseDetail(PPKgetKeyDetail keyDetail, PPKgetKeyBasic keyBasic) throws SJmoException {
		// Only the detail record is required; a null keyBasic is allowed.
		if (null == keyDetail) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLicenseDetail", "SJmoLicenseDetail");
		}
		ArrayList<SJmoPPKget1PPInfo> list = new ArrayList<SJmoPPKget1PPInfo>();
		PPKget1PPInfo[] pps = keyDetail.getPPKget1PPInfo();
		if (null != pps) {
			for (PPKget1PPInfo pp : pps) {
				// Null product entries are skipped, so the list can be shorter than the device
				// array.
				if (null != pp) {
					list.add(new SJmoPPKget1PPInfo(pp));
				}
			}
		}
		this.setPpl1ppinfo(list);
		// Without a basic record, ldevSize keeps -1 and the product list is still stored.
		if (null != keyBasic) {
			this.setLdevSize(keyBasic.getLLdevSize());
		}
	}
}
