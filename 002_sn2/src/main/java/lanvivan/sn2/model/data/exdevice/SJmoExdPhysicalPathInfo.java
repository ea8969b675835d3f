package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <div style="text-align:center;">
 * <h3>SJmoExdPhysicalPathInfo.java種別:[Javaファイル]</h3>
 *<strong>物理パス情報</strong>
 * 
 *<p>備考:</p>
 *<ul>
 *
 *<li>物理パス情報</li>
 *</ul>
 *</div>
 * 
 */
public class SJmoExdPhysicalPathInfo extends SJmoModelData_Base {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = 4070339654262967266L;

	/**
	 * rmiExdPhysicalPathInfo - 物理パス情報
	 */
	private EXDPhysicalPath rmiExdPhysicalPathInfo = null;

	/**
	 * strPhysicalPathIdKey
	 */
	private String strPhysicalPathIdKey = "";
	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdPhysicalPathInfo</h3>
	 *<strong>物理パス情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiData - EXDPhysicalPath</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdPhysicalPathInfo - 物理パス情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdPhysicalPathInfo(EXDPhysicalPath rmiData) throws SJmoException {
		// A null physical path is rejected, which guarantees getId can be read when the key is
		// built.
		if (null != rmiData) {
			this.rmiExdPhysicalPathInfo = rmiData;
			// Builds the cached key from the ID now; replacing the path later does not change it.
			this.toString();	// キーを作成
		}
		else {
			throw SJmoUtility.getException(201
					, 23
					, 107000
					, "SJmoExdPhysicalPathInfo", "SJmoExdPhysicalPathInfo constructor.");
		}
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>getRmiExdPhysicalPathInfo</h3>
	 *<strong>物理パス情報</strong>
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
	 *<li>EXDPhysicalPath - 物理パス</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public EXDPhysicalPath getRmiExdPhysicalPathInfo() {
		return rmiExdPhysicalPathInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setRmiExdPhysicalPathInfo</h3>
	 *<strong>物理パス</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiExdPhysicalPathInfo - 物理パス</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setRmiExdPhysicalPathInfo(EXDPhysicalPath rmiExdPhysicalPathInfo) {
		this.rmiExdPhysicalPathInfo = rmiExdPhysicalPathInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>clone</h3>
	 * <strong>オブジェクトをコピーして返す</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>保持する物理パスも新しいインスタンスにコピーして返す</li>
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

		SJmoExdPhysicalPathInfo cloneObj = (SJmoExdPhysicalPathInfo) super.clone();
		// Copies by ID and the two port references, so the new path keeps pointing at the same
		// port IDs.
		EXDPhysicalPath rmiObj = new EXDPhysicalPath(cloneObj.getRmiExdPhysicalPathInfo().getId()
				,cloneObj.getRmiExdPhysicalPathInfo().referInitiatorPortId()
				,cloneObj.getRmiExdPhysicalPathInfo().referTargetPortId());

		cloneObj.setRmiExdPhysicalPathInfo(rmiObj);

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
		if(keyObj instanceof SJmoExdPhysicalPathInfo) {
			// The int subtraction can overflow, so the result is only a sign for nearby IDs; equal
			// IDs give 0.
			iCompRet = this.rmiExdPhysicalPathInfo.getId() - ((SJmoExdPhysicalPathInfo) keyObj).getRmiExdPhysicalPathInfo().getId();
		}
        else if(keyObj instanceof Integer) {
        	iCompRet = this.rmiExdPhysicalPathInfo.getId() - ((Integer) keyObj).intValue();
        }
		else {
			SJmoUtility.putLogDetail("SJmoExdPhysicalPathInfo", "compareTo", "The instance is illegal of keyObj.");

			iCompRet = super.compareTo(keyObj);
		}

		return iCompRet;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>toString</h3>
	 * <strong>文字列化</strong>
	 * 
	 * <p>物理パス情報</p><p>備考:</p>
	 * <ul>
	 * <li>物理パス情報のデータをユニークに文字列化します。</li>
	 * </ul>
	 * <p>引数:</p>
	 * <ul>
	 * <li>-</li>
	 * </ul>
	 * <p>戻り値:</p>
	 * <ul>
	 * <li>String - 物理パス情報のデータを文字列化したもの</li>
	 * </ul>
	 * </div>
	 * 
	 */
	@Override
	public String toString() {
		if(strPhysicalPathIdKey.length() == 0) {
			// Eight-digit key from the ID, cached after the first call.
			strPhysicalPathIdKey = SJmoUtility.itoh(rmiExdPhysicalPathInfo.getId(), 8);
		}
		return strPhysicalPathIdKey;
	}

}
