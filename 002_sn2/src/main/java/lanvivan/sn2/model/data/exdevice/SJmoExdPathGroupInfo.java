package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <div style="text-align:center;">
 * <h3>SJmoExdPathGroupInfo.java種別:[Javaファイル]</h3>
 *<strong>パスグループ情報</strong>
 * 
 *<p>備考:</p>
 *<ul>
 *
 *<li>パスグループ情報</li>
 *</ul>
 *</div>
 * 
 */
public class SJmoExdPathGroupInfo extends SJmoModelData_Base {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = 8156711322463904959L;

	/**
	 * rmiExdPathGroupInfo
	 */
	private EXDPathGroup rmiExdPathGroupInfo = null;
	
	/**
	 * strPathGroupIdKey
	 */
	private String strPathGroupIdKey = "";
	
	/**
	 * lVolumeSize - 容量サイズ
	 */
	private long lVolumeSize = 0;

	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdPathGroupInfo</h3>
	 *<strong>パスグループ情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiData - EXDPathGroup</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdPathGroupInfo - パスグループ情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdPathGroupInfo(EXDPathGroup rmiData) throws SJmoException {
		// A null source is rejected so toString and compareTo can always dereference the wrapped
		// path group. Only the constructor enforces this; the setter accepts null.
		if (null != rmiData) {
			this.rmiExdPathGroupInfo = rmiData;
			// Builds the cached ID key once, at construction. Later replacing the wrapped object
			// through the setter does not refresh this key, because toString only fills it while
			// it is empty.
			this.toString();	// キーを作成
		}
		else {
			throw SJmoUtility.getException(201
					, 23
					, 107000
					, "SJmoExdPathGroupInfo", "SJmoExdPathGroupInfo constructor.");
		}
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdPathGroupInfo</h3>
	 *<strong>パスグループ情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>byDataMode -  データモード</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdPathGroupInfo - パスグループ情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdPathGroupInfo(byte byDataMode) {
		// This constructor leaves the wrapped path group null, so toString, compareTo and clone
		// throw NullPointerException until a path group is set.
		this.iDataMode = byDataMode;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>getRmiExdPathGroupInfo</h3>
	 *<strong>パスグループ情報</strong>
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
	 *<li>EXDPathGroup - パスグループ</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public EXDPathGroup getRmiExdPathGroupInfo() {
		return rmiExdPathGroupInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setRmiExdPathGroupInfo</h3>
	 *<strong>パスグループ</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiExdPathGroupInfo - パスグループ</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setRmiExdPathGroupInfo(EXDPathGroup rmiExdPathGroupInfo) {
		this.rmiExdPathGroupInfo = rmiExdPathGroupInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>getLVolumeSize</h3>
	 *<strong>容量サイズ</strong>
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
	 *<li>long - 容量サイズ</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public long getLVolumeSize() {
		return lVolumeSize;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setLVolumeSize</h3>
	 *<strong>容量サイズ</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>volumeSize - 容量サイズ</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setLVolumeSize(long volumeSize) {
		this.lVolumeSize = volumeSize;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>clone</h3>
	 * <strong>オブジェクトをコピーして返す</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>保持するパスグループも新しいインスタンスにコピーして返す</li>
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

		SJmoExdPathGroupInfo cloneObj = (SJmoExdPathGroupInfo) super.clone();
		// Copies the wrapped path group so the clone and the original do not share it. super.clone
		// copies the cached key string and lVolumeSize as they are.
		EXDPathGroup rmiObj = new EXDPathGroup(cloneObj.getRmiExdPathGroupInfo());

		cloneObj.setRmiExdPathGroupInfo(rmiObj);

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
		if(keyObj instanceof SJmoExdPathGroupInfo) {
			// The subtraction can overflow when the IDs have opposite signs and are far apart, so
			// only the sign of a result near zero is reliable. Equal IDs always give 0.
			iCompRet = this.rmiExdPathGroupInfo.getPathGroupID() - ((SJmoExdPathGroupInfo) keyObj).getRmiExdPathGroupInfo().getPathGroupID();
		}
        else if(keyObj instanceof Integer) {
        	// An Integer argument lets callers look up an entry by raw path group ID without
        	// building a wrapper.
        	iCompRet = this.rmiExdPathGroupInfo.getPathGroupID() - ((Integer) keyObj).intValue();
        }
		else {
			SJmoUtility.putLogDetail("SJmoExdPathGroupInfo", "compareTo", "The instance is illegal of keyObj.");

			// Any other argument type is logged and passed to the base comparison.
			iCompRet = super.compareTo(keyObj);
		}

		return iCompRet;
	}
	
	/**
	 * <div style="text-align:center;">
	 * <h3>toString</h3>
	 * <strong>文字列化</strong>
	 * 
	 * <p>パスグループ情報</p><p>備考:</p>
	 * <ul>
	 * <li>パスグループ情報のデータをユニークに文字列化します。</li>
	 * </ul>
	 * <p>引数:</p>
	 * <ul>
	 * <li>-</li>
	 * </ul>
	 * <p>戻り値:</p>
	 * <ul>
	 * <li>String - パスグループ情報のデータを文字列化したもの</li>
	 * </ul>
	 * </div>
	 * 
	 */
	@Override
	public String toString() {
		// An empty string marks the key as not yet built. The key is 8 hex-style digits from itoh,
		// with the width set by the second argument.
		if(strPathGroupIdKey.length() == 0) {
			strPathGroupIdKey = SJmoUtility.itoh(rmiExdPathGroupInfo.getPathGroupID(), 8);
		}
		return strPathGroupIdKey;

	}

}
