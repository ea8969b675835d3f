package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDLogicalPathStatus;
import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDVolumeStatus;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <div style="text-align:center;">
 * <h3>SJmoExdStatusInfo.java種別:[Javaファイル]</h3>
 *<strong>ステータス情報</strong>
 * 
 *<p>備考:</p>
 *<ul>
 *
 *<li>ステータス情報</li>
 *</ul>
 *</div>
 * 
 */
public class SJmoExdStatusInfo extends SJmoModelData_Base {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = -7895914885922783440L;

	/**
	 * rmiExdStatusInfo - XDIOプロキシオブジェクトのステータス情報
	 */
	private EXDStatus rmiExdStatusInfo = null;

	/**
	 * strExdVolIdKey
	 */
	private String strExdVolIdKey = "";
	

	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdStatusInfo</h3>
	 *<strong>ステータス情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiData - EXDStatus</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdStatusInfo - ステータス情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdStatusInfo(EXDStatus rmiData) throws SJmoException {
		if (null != rmiData) {
			this.rmiExdStatusInfo = rmiData;
			this.toString();	// キーを設定
		}
		else {
			// This constructor uses detail code 107002, where the sibling classes use 107000.
			throw SJmoUtility.getException(201
					, 23
					, 107002
					, "SJmoExdStatusInfo",
					"SJmoExdStatusInfo constructor");
		}
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>getRmiExdStatusInfo</h3>
	 *<strong>XDIOプロキシオブジェクトのステータス情報</strong>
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
	 *<li>EXDStatus - ステータス</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public EXDStatus getRmiExdStatusInfo() {
		return rmiExdStatusInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setRmiExdStatusInfo</h3>
	 *<strong>XDIOプロキシオブジェクトのステータス情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiExdStatusInfo - ステータス</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setRmiExdStatusInfo(EXDStatus rmiExdStatusInfo) {
		this.rmiExdStatusInfo = rmiExdStatusInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>clone</h3>
	 * <strong>オブジェクトをコピーして返す</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>保持するステータスも新しいインスタンスにコピーして返す</li>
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

		SJmoExdStatusInfo cloneObj = (SJmoExdStatusInfo) super.clone();
		
		EXDLogicalPathStatus[] logicalPathStatList = new EXDLogicalPathStatus[cloneObj.getRmiExdStatusInfo().getPathStatusList().length];
		for(int iIdxCnt = 0; iIdxCnt < logicalPathStatList.length; iIdxCnt++) {
			// Null entries in the source list stay null in the copy; the array length is kept, so
			// positions still line up.
			if (null != cloneObj.getRmiExdStatusInfo().getPathStatusList()[iIdxCnt]) {
				EXDLogicalPathStatus logicalPathStat = new EXDLogicalPathStatus(cloneObj.getRmiExdStatusInfo().getPathStatusList()[iIdxCnt].getStatus()
						 ,cloneObj.getRmiExdStatusInfo().getPathStatusList()[iIdxCnt].getLun());
				logicalPathStatList[iIdxCnt] = logicalPathStat;
			}
		}
		
		// Copies the volume status by status and destage progress. A null volume status would
		// throw here.
		EXDVolumeStatus exdVolStat = new EXDVolumeStatus(cloneObj.getRmiExdStatusInfo().getVolumeStatus().getStatus()
				,cloneObj.getRmiExdStatusInfo().getVolumeStatus().getDestageProgress());
		
		// The ID is preserved so the clone sorts and keys the same way as the original.
		EXDStatus rmiObj = new EXDStatus(cloneObj.getRmiExdStatusInfo().getId(), exdVolStat, logicalPathStatList);

		cloneObj.setRmiExdStatusInfo(rmiObj);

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
		if(keyObj instanceof SJmoExdStatusInfo) {
			// The IDs are subtracted, so only the sign is meaningful and it can overflow for
			// extreme values.
			iCompRet = this.rmiExdStatusInfo.getId() - ((SJmoExdStatusInfo) keyObj).getRmiExdStatusInfo().getId();
		}
        else if(keyObj instanceof Integer) {
        	iCompRet = this.rmiExdStatusInfo.getId() - ((Integer) keyObj).intValue();
        }
		else {
			SJmoUtility.putLogDetail("SJmoExdStatusInfo", "compareTo", "The instance is illegal of keyObj.");
			iCompRet = super.compareTo(keyObj);
		}

		return iCompRet;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>toString</h3>
	 * <strong>文字列化</strong>
	 * 
	 * <p>ステータス情報</p><p>備考:</p>
	 * <ul>
	 * <li>ステータス情報のデータをユニークに文字列化します。</li>
	 * </ul>
	 * <p>引数:</p>
	 * <ul>
	 * <li>-</li>
	 * </ul>
	 * <p>戻り値:</p>
	 * <ul>
	 * <li>String - ステータス情報のデータを文字列化したもの</li>
	 * </ul>
	 * </div>
	 * 
	 */
	@Override
	public String toString() {
		if(strExdVolIdKey.length() == 0) {
			// The key is built lazily and cached; an empty value means it is not yet set.
			strExdVolIdKey = SJmoUtility.itoh(rmiExdStatusInfo.getId(), 8);
		}
		return strExdVolIdKey;
	}

}
