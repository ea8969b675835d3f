package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <div style="text-align:center;">
 * <h3>SJmoExdSubsystemInfo.java種別:[Javaファイル]</h3>
 *<strong>サブシステム情報</strong>
 * 
 *<p>備考:</p>
 *<ul>
 *
 *<li>サブシステム情報</li>
 *</ul>
 *</div>
 * 
 */
public class SJmoExdSubsystemInfo extends SJmoModelData_Base {

	/**
	 * serialVersionUID
	 */
	static final long serialVersionUID = -3538508803785446173L;

	/**
	 * rmiExdSubsystemInfo - サブシステム情報
	 */
	private EXDSubsystem rmiExdSubsystemInfo = null;

	/**
	 * strSubsystemIdKey
	 */
	private String strSubsystemIdKey = "";
	
	/**
	 * lVolumeSize - 容量サイズ
	 */
	private long lVolumeSize = 0;

	/**
	 * <div style="text-align:center;">
	 * <h3>SJmoExdSubsystemInfo</h3>
	 *<strong>サブシステム情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>生成</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiData - EXDSubsystem</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>SJmoExdSubsystemInfo - サブシステム情報</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public SJmoExdSubsystemInfo(EXDSubsystem rmiData) throws SJmoException {
		if (null != rmiData) {
			this.rmiExdSubsystemInfo = rmiData;
			// Caches the ID key at construction; later setter calls leave it unchanged.
			this.toString();	// キーを作成
		}
		else {
			// The wrapped subsystem must be non-null for key building and compareTo.
			throw SJmoUtility.getException(201
					, 23
					, 107000
					, "SJmoExdSubsystemInfo", "SJmoExdSubsystemInfo constructor.");
		}
	}
	/**
	 * <div style="text-align:center;">
	 * <h3>getRmiExdSubsystemInfo</h3>
	 *<strong>サブシステム情報</strong>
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
	 *<li>EXDSubsystem - サブシステム</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public EXDSubsystem getRmiExdSubsystemInfo() {
		return rmiExdSubsystemInfo;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>setRmiExdSubsystemInfo</h3>
	 *<strong>サブシステム情報</strong>
	 * 
	 *<p>備考:</p>
	 *<ul>
	 *<li>設定</li>
	 *</ul>
	 *<p>引数:</p>
	 *<ul>
	 *<li>rmiExdSubsystemInfo - サブシステム</li>
	 *</ul>
	 *<p>戻り値:</p>
	 *<ul>
	 *<li>-</li>
	 *</ul>
	 *</div>
	 * 
	 */
	public void setRmiExdSubsystemInfo(EXDSubsystem rmiExdSubsystemInfo) {
		this.rmiExdSubsystemInfo = rmiExdSubsystemInfo;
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
	 *<li>保持するサブシステムも新しいインスタンスにコピーして返す</li>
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

		SJmoExdSubsystemInfo cloneObj = (SJmoExdSubsystemInfo) super.clone();
		// The subsystem is rebuilt from its ID, profile reference and serial ID. super.clone
		// carries lVolumeSize and the cached key over as they are.
		EXDSubsystem rmiObj = new EXDSubsystem(cloneObj.getRmiExdSubsystemInfo().getId()
				,cloneObj.getRmiExdSubsystemInfo().referProfileId()
				,cloneObj.getRmiExdSubsystemInfo().getSerialId());

		cloneObj.setRmiExdSubsystemInfo(rmiObj);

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
		if(keyObj instanceof SJmoExdSubsystemInfo) {
			// Orders by subsystem ID using subtraction, which can overflow for widely separated
			// values.
			iCompRet = this.rmiExdSubsystemInfo.getId() - ((SJmoExdSubsystemInfo) keyObj).getRmiExdSubsystemInfo().getId();
		}
        else if(keyObj instanceof Integer) {
        	// An Integer is taken as a raw subsystem ID.
        	iCompRet = this.rmiExdSubsystemInfo.getId() - ((Integer) keyObj).intValue();
        }
		else {
			SJmoUtility.putLogDetail("SJmoExdSubsystemInfo", "compareTo", "The instance is illegal of keyObj.");

			iCompRet = super.compareTo(keyObj);
		}

		return iCompRet;
	}

	/**
	 * <div style="text-align:center;">
	 * <h3>toString</h3>
	 * <strong>文字列化</strong>
	 * 
	 * <p>サブシステム情報</p><p>備考:</p>
	 * <ul>
	 * <li>サブシステム情報のデータをユニークに文字列化します。</li>
	 * </ul>
	 * <p>引数:</p>
	 * <ul>
	 * <li>-</li>
	 * </ul>
	 * <p>戻り値:</p>
	 * <ul>
	 * <li>String - サブシステム情報のデータを文字列化したもの</li>
	 * </ul>
	 * </div>
	 * 
	 */
	@Override
	public String toString() {
		if(strSubsystemIdKey.length() == 0) {
			// The key is built from the ID once and reused afterwards.
			strSubsystemIdKey = SJmoUtility.itoh(rmiExdSubsystemInfo.getId(), 8);
		}
		return strSubsystemIdKey;
	}

}
