package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDProfile;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <div style="text-align:center;">
 * <h3>SJmoExdProfileInfo.java種別:[Javaファイル]</h3>
 *<strong>プロファイル情報</strong>
 * 
 *<p>備考:</p>
 *<ul>
 *
 *<li>プロファイル情報</li>
 *</ul>
 *</div>
 * 
 */
public class SJmoExdProfileInfo extends SJmoModelData_Base {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = 5801894547076498460L;

	/**
	 * rmiExdProfileInfo - プロファイル情報
	 */
	private EXDProfile rmiExdProfileInfo = null;

	/**
	 * strProfileIdKey
	 */
	private String strProfileIdKey = "";

	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdProfileInfo</h3>
	 *<strong>プロファイル情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiData - EXDProfile</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdProfileInfo - プロファイル情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdProfileInfo(EXDProfile rmiData) throws SJmoException {
		// Rejects null so getProfileID is safe when the key is built.
		if (null != rmiData) {
			this.rmiExdProfileInfo = rmiData;
			// The key is fixed here from the profile ID and is not recomputed if the setter is
			// used later.
			this.toString();	// キーを作成
		}
		else {
			throw SJmoUtility.getException(201
					, 23
					, 107000
					, "SJmoExdProfileInfo", "SJmoExdProfileInfo constructor.");
		}
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>getRmiExdProfileInfo</h3>
	 *<strong>プロファイル情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>取得</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>EXDProfile - プロファイル</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public EXDProfile getRmiExdProfileInfo() {
		return rmiExdProfileInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setRmiExdProfileInfo</h3>
	 *<strong>プロファイル情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiExdProfileInfo - プロファイル</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setRmiExdProfileInfo(EXDProfile rmiExdProfileInfo) {
		this.rmiExdProfileInfo = rmiExdProfileInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>clone</h3>
	 * <strong>オブジェクトをコピーして返す</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>保持するプロファイルも新しいインスタンスにコピーして返す</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>Object</li>
	 *</ul>
	 *</div>
	 * 
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		SJmoExdProfileInfo cloneObj = (SJmoExdProfileInfo) super.clone();
		// Copies every constructor field individually: ID, vendor, product, path mode and
		// owner-right support. Any field added to EXDProfile must also be added here or the clone
		// loses it.
		EXDProfile rmiObj = new EXDProfile(cloneObj.getRmiExdProfileInfo().getProfileID(), cloneObj.getRmiExdProfileInfo().getVender(), cloneObj.getRmiExdProfileInfo().getProduct()
				, cloneObj.getRmiExdProfileInfo().getPathMode(), cloneObj.getRmiExdProfileInfo().isSupportOwnerRight());

		cloneObj.setRmiExdProfileInfo(rmiObj);

		return cloneObj;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>compareTo</h3>
	 *<strong> IDを指定されたオブジェクトと比較します。 </strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>同クラスのIDまたはInteger値と比較します。</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>keyObj - 比較対象（同クラスまたはInteger）。</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>int - 比較して同じであれば0、そうでなければ0以外。</li>
	 *</ul>
	 *</div>
	 * 
	 */
	@Override
	public int compareTo(Object keyObj) {
		int iCompRet = 0;

		// 比較対象は同クラスまたはInteger
		if(keyObj instanceof SJmoExdProfileInfo) {
			// Comparison is by profile ID only; the vendor and product fields play no part.
			// Overflow applies as with the other subtraction comparisons.
			iCompRet = this.rmiExdProfileInfo.getProfileID() - ((SJmoExdProfileInfo) keyObj).getRmiExdProfileInfo().getProfileID();
		}
        else if(keyObj instanceof Integer) {
        	iCompRet = this.rmiExdProfileInfo.getProfileID() - ((Integer) keyObj).intValue();
        }
		else {
			SJmoUtility.putLogDetail("SJmoExdProfileInfo", "compareTo", "The instance is illegal of keyObj.");

			iCompRet = super.compareTo(keyObj);
		}

		return iCompRet;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>toString</h3>
	 * <strong>文字列化</strong>
	 * 
	 * <p>プロファイル情報</p><p>備考:</p>
	 * <ul>
	 * <li>プロファイル情報のデータをユニークに文字列化します。</li>
	 * </ul>
	 * <p>引数:</p>
	 * <ul>
	 * <li>-</li>
	 * </ul>
	 * <p>戻り値:</p>
	 * <ul>
	 * <li>String - プロファイル情報のデータを文字列化したもの</li>
	 * </ul>
	 * </div>
	 */
	@Override
	public String toString() {
		if(strProfileIdKey.length() == 0) {
			// Fills the empty key once, from the profile ID.
			strProfileIdKey = SJmoUtility.itoh(rmiExdProfileInfo.getProfileID(), 8);
		}
		return strProfileIdKey;
	}
}
