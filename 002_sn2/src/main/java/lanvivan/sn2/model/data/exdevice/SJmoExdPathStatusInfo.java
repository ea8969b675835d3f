package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDLogicalPathStatus;
import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDPhysicalPathStatus;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <div style="text-align:center;">
 * <h3>SJmoExdPathStatusInfo.java種別:[Javaファイル]</h3>
 *<strong>パスステータス情報</strong>
 * 
 *<p>備考:</p>
 *<ul>
 *
 *<li>パスステータス情報</li>
 *</ul>
 *</div>
 * 
 */
public class SJmoExdPathStatusInfo extends SJmoModelData_Base {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = 5724730485864222246L;

	/**
	 * rmiExdPathStatusInfo - XDIOプロキシオブジェクトのパスステータス情報
	 */
	private EXDPathStatus rmiExdPathStatusInfo = null;

	/**
	 * strPhysicalPathIdKey
	 */
	private String strPhysicalPathIdKey = "";
	
	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdPathStatusInfo</h3>
	 *<strong>パスステータス情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiData - EXDPathStatus</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdPathStatusInfo - パスステータス情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdPathStatusInfo(EXDPathStatus rmiData) {
		// Unlike the other constructors, this one declares no SJmoException, so getException must
		// return an unchecked type here.
		if (null != rmiData) {
			this.rmiExdPathStatusInfo = rmiData;
			// The cached key is taken from getId at this point and does not follow later setter
			// calls.
			this.toString();	// キーを作成
		}
		else {
			// オブジェクト生成中に異常が発生しました。
			throw SJmoUtility.getException(201
					, 23
					, 107000
					, "SJmoExdPathStatusInfo", "SJmoExdPathStatusInfo constructor.");
		}
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>getRmiExdPathStatusInfo</h3>
	 *<strong>XDIOプロキシオブジェクトのパスステータス情報</strong>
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
	 *<li>EXDPathStatus - パスステータス</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public EXDPathStatus getRmiExdPathStatusInfo() {
		return rmiExdPathStatusInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setRmiExdPathStatusInfo</h3>
	 *<strong>XDIOプロキシオブジェクトのパスステータス情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiExdPathStatusInfo - パスステータス</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setRmiExdPathStatusInfo(EXDPathStatus rmiExdPathStatusInfo) {
		this.rmiExdPathStatusInfo = rmiExdPathStatusInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>clone</h3>
	 * <strong>オブジェクトをコピーして返す</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>保持するパスステータスも新しいインスタンスにコピーして返す</li>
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

		SJmoExdPathStatusInfo cloneObj = (SJmoExdPathStatusInfo) super.clone();
		// Rebuilds the physical status from its status value alone. A null physical status or a
		// null path list on the source makes the clone fail with NullPointerException.
		EXDPhysicalPathStatus physicalPathStat = new EXDPhysicalPathStatus(cloneObj.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus());
		
		EXDLogicalPathStatus[] logicalPathStatList = new EXDLogicalPathStatus[cloneObj.getRmiExdPathStatusInfo().getPathStatusList().length];
		for(int iIdxCnt = 0; iIdxCnt < logicalPathStatList.length; iIdxCnt++) {
			// Each logical status is copied by status and LUN. Unlike SJmoExdStatusInfo, null
			// entries are not skipped here and would throw.
			EXDLogicalPathStatus logicalPathStat = new EXDLogicalPathStatus(cloneObj.getRmiExdPathStatusInfo().getPathStatusList()[iIdxCnt].getStatus()
					,cloneObj.getRmiExdPathStatusInfo().getPathStatusList()[iIdxCnt].getLun());
			logicalPathStatList[iIdxCnt] = logicalPathStat;
		}
		
		// Keeps the source ID so compareTo and toString give the same result on the clone.
		EXDPathStatus rmiObj = new EXDPathStatus(cloneObj.getRmiExdPathStatusInfo().getId(), physicalPathStat, logicalPathStatList);

		cloneObj.setRmiExdPathStatusInfo(rmiObj);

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
		if(keyObj instanceof SJmoExdPathStatusInfo) {
			// Difference of IDs; it can overflow for widely separated values, as in the other
			// classes.
			iCompRet = this.rmiExdPathStatusInfo.getId() - ((SJmoExdPathStatusInfo) keyObj).getRmiExdPathStatusInfo().getId();
		}
        else if(keyObj instanceof Integer) {
        	iCompRet = this.rmiExdPathStatusInfo.getId() - ((Integer) keyObj).intValue();
        }
		else {
			SJmoUtility.putLogDetail("SJmoExdPathStatusInfo", "compareTo", "The instance is illegal of keyObj.");
			iCompRet = super.compareTo(keyObj);
		}

		return iCompRet;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>toString</h3>
	 * <strong>文字列化</strong>
	 * 
	 * <p>パスステータス情報</p><p>備考:</p>
	 * <ul>
	 * <li>パスステータス情報のデータをユニークに文字列化します。</li>
	 * </ul>
	 * <p>引数:</p>
	 * <ul>
	 * <li>-</li>
	 * </ul>
	 * <p>戻り値:</p>
	 * <ul>
	 * <li>String - パスステータス情報のデータを文字列化したもの</li>
	 * </ul>
	 * </div>
	 * 
	 */
	@Override
	public String toString() {

		if(strPhysicalPathIdKey.length() == 0) {
			// The key is filled once; an empty key means it has not been built yet.
			strPhysicalPathIdKey = SJmoUtility.itoh(rmiExdPathStatusInfo.getId(), 8);
		}
		return strPhysicalPathIdKey;
	}

}
