package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrError;

/** 
 * ＜概要＞<br>
 * 検出結果を格納しておくクラスです。<br>
 * <br>
 */
public class SJctrDiscoveryResultInfo implements Comparable<Object>,Serializable
{
	// idenity2
	private String identity2;
	// 検出結果
	private SJctrError errorInfo;

	/**
	 * コンストラクタ<br>
	 * <br>
	 * @param identity2 identity2<br>
	 * @param errorInfo エラー情報<br>
	 */
	public SJctrDiscoveryResultInfo(String identity2, 
									SJctrError errorInfo)
	{
		this.identity2 = identity2;
		this.errorInfo = errorInfo;
	}
	
	/**
	 * identity2を返します。<br>
	 * <br>
	 * @return String<br>
	 */
	public String getIdentity2()
	{
		return identity2;
	}
	/**
	 * 検出結果を返します。<br>
	 * <br>
	 * @return SJctrError<br>
	 */
	public SJctrError getDiscoveryResult()
	{
		return errorInfo;
	}

	/**
	 * Object の順序を比較します。<br>
	 * 引数のオブジェクトが自分より大きければ負の値、自分と同じなら0、小さければ<br>
	 * 正の値を返します。<br>
	 * @param keyObj 比較対象のオブジェクト<br>
	 * @return int > 0 自分の方が大きい
	 * < 0 自分の方が小さい<br>
	 * 0 自分と比較対象は同じ<br>
	 */
	@Override
	public int compareTo(Object keyObj)
	{
		// A String key lets Collections.binarySearch find an entry by identity2 alone; any other
		// argument must be a SJctrDiscoveryResultInfo or the cast throws ClassCastException.
		if(keyObj instanceof String)
		{
			String str = (String)keyObj;
			// A null identity2 throws NullPointerException, so every entry needs a non-null
			// identity2.
			return identity2.compareTo(str);
		}
		
		SJctrDiscoveryResultInfo result = (SJctrDiscoveryResultInfo)keyObj;
		return identity2.compareTo(result.getIdentity2());
	}
}
