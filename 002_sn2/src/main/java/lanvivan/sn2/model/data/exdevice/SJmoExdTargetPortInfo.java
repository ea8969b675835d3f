package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <div style="text-align:center;">
 * <h3>SJmoExdTargetPortInfo.java種別:[Javaファイル]</h3>
 *<strong>ターゲットポート情報</strong>
 * 
 *<p>備考:</p>
 *<ul>
 *
 *<li>ターゲットポート情報</li>
 *</ul>
 *</div>
 * 
 */
public class SJmoExdTargetPortInfo extends SJmoModelData_Base {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = -3647528520383958444L;

	/**
	 * rmiExdTargetPortInfo - ターゲットポート情報
	 */
	private EXDTargetPort rmiExdTargetPortInfo = null;

	/**
	 * strWwnIdKey
	 */
	private String strWwnIdKey = "";

	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdTargetPortInfo</h3>
	 *<strong>ターゲットポート情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiData - EXDTargetPort</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdTargetPortInfo - ターゲットポート情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdTargetPortInfo(EXDTargetPort rmiData) {
		// Declares no checked exception, so getException must return an unchecked type here as
		// well.
		if (null != rmiData) {
			this.rmiExdTargetPortInfo = rmiData;
			// The key is cached from the port ID here and is not refreshed if the setter is used
			// later.
			this.toString();	// キーを作成
		}
		else {
			throw SJmoUtility.getException(201
					, 23
					, 107000
					, "SJmoExdTargetPortInfo", "SJmoExdTargetPortInfo constructor.");
		}
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>getRmiExdTargetPortInfo</h3>
	 *<strong>ターゲットポート情報</strong>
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
	 *<li>EXDTargetPort - ターゲットポート</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public EXDTargetPort getRmiExdTargetPortInfo() {
		return rmiExdTargetPortInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setRmiExdTargetPortInfo</h3>
	 *<strong>ターゲットポート情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiExdTargetPortInfo - ターゲットポート</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setRmiExdTargetPortInfo(EXDTargetPort rmiExdTargetPortInfo) {
		this.rmiExdTargetPortInfo = rmiExdTargetPortInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>clone</h3>
	 * <strong>オブジェクトをコピーして返す</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>保持するターゲットポートもファイバーチャネルのターゲットポートとして新しいインスタンスにコピーして返す</li>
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

		SJmoExdTargetPortInfo cloneObj = (SJmoExdTargetPortInfo) super.clone();
		// The cast assumes the wrapped port is an EXDTargetPort_Fiber; any other EXDTargetPort
		// subtype throws ClassCastException. The clone always holds the Fiber type.
		EXDTargetPort_Fiber rmiObj = new EXDTargetPort_Fiber((EXDTargetPort_Fiber)cloneObj.getRmiExdTargetPortInfo());

		cloneObj.setRmiExdTargetPortInfo(rmiObj);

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
		if(keyObj instanceof SJmoExdTargetPortInfo) {
			// Compared by port ID with subtraction; equal IDs give 0, and very distant IDs can
			// overflow.
			iCompRet = this.rmiExdTargetPortInfo.getId() - ((SJmoExdTargetPortInfo) keyObj).getRmiExdTargetPortInfo().getId();
		}
        else if(keyObj instanceof Integer) {
        	iCompRet = this.rmiExdTargetPortInfo.getId() - ((Integer) keyObj).intValue();
        }
		else {
			SJmoUtility.putLogDetail("SJmoExdTargetPortInfo", "compareTo", "The instance is illegal of keyObj.");

			iCompRet = super.compareTo(keyObj);
		}

		return iCompRet;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>toString</h3>
	 * <strong>文字列化</strong>
	 * 
	 * <p>ターゲットポート情報</p><p>備考:</p>
	 * <ul>
	 * <li>ターゲットポート情報のデータをユニークに文字列化します。</li>
	 * </ul>
	 * <p>引数:</p>
	 * <ul>
	 * <li>-</li>
	 * </ul>
	 * <p>戻り値:</p>
	 * <ul>
	 * <li>String - ターゲットポート情報のデータを文字列化したもの</li>
	 * </ul>
	 * </div>
	 * 
	 */
	@Override
	public String toString() {

		if(strWwnIdKey.length() == 0) {
			// Despite the field name, the key comes from getId, not from a WWN.
			strWwnIdKey = SJmoUtility.itoh(rmiExdTargetPortInfo.getId(), 8);
		}
		return strWwnIdKey;
	}

}
