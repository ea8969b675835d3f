/*
 * Carries one uncached request in one of three forms chosen by the constructor: a SanRequest whose
 * function id also serves as the method name, a getCmnData call with one input object, or a named
 * method with parameter types and arguments. iskeyValue tells the forms apart only by whether a
 * SanRequest was given; the other two differ only in the stored name and arguments, which
 * getMethodInf packs into a new SJdsMethodInf.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.rmi.SanRequest;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoNotUsedTunnel_IF;

/**
 * <PRE>
 * キャッシュしないデータをサーバから直接取得するための取得種別。
 *  ・キーバリュー要求(SanRequest)を持つ場合は、それを送り SanResponse を返す。
 *  ・入力オブジェクト(*_IN)を持つ場合は、装置制御オブジェクトの getCmnData で読む。
 *  ・メソッド名と引数を持つ場合は、装置制御オブジェクトのそのメソッドを呼ぶ。
 * 後の二つの結果は SJmoThroughRmiData に包まれて返る。
 * </PRE>
 */
public class SJmoGetThroughRmiData implements SJmoGetKind_IF, SJmoNotUsedTunnel_IF {

	/** 入力オブジェクトで読むメソッド名 */
	public static final String METHOD_GET_CMN_DATA = "getCmnData";

	/** キーバリュー要求 */
	private SanRequest m_SanRequest = null;

	/** メソッド名 */
	private String m_strMethodName = null;

	/** 引数の型 */
	private Class<?>[] m_clsParamType = new Class<?>[0];

	/** 引数 */
	private Object[] m_objParam = new Object[0];

	/**
	 * キーバリュー要求で取得する。
	 * @param sanRequest 要求
	 */
	public SJmoGetThroughRmiData(SanRequest sanRequest) {
		this.m_SanRequest = sanRequest;
		// A null request leaves the method name null and iskeyValue false, while the parameter
		// arrays keep their empty defaults.
		if (null != sanRequest) {
			this.m_strMethodName = sanRequest.getFunctionId();
		}
	}

	/**
	 * 入力オブジェクトで取得する(getCmnData)。
	 * @param input 入力オブジェクト
	 */
	public SJmoGetThroughRmiData(SanRmiInputInterface input) {
		// Delegates to the method form, so the request becomes a getCmnData call whose one
		// parameter type is SanRmiInputInterface, and iskeyValue stays false.
		this(METHOD_GET_CMN_DATA, new Class<?>[] { SanRmiInputInterface.class }, new Object[] { input });
	}

	/**
	 * 装置制御オブジェクトのメソッドで取得する。
	 * @param strMethodName メソッド名
	 * @param paramType 引数の型
	 * @param param 引数
	 */
	public SJmoGetThroughRmiData(String strMethodName, Class<?>[] paramType, Object[] param) {
		this.m_strMethodName = strMethodName;
		// Null arrays become empty ones, so the parameter getters return non-null arrays whichever
		// constructor was used.
		this.m_clsParamType = (null == paramType) ? new Class<?>[0] : paramType;
		this.m_objParam = (null == param) ? new Object[0] : param;
	}

	/** キャッシュしない */
	public boolean isCached() {
		return false;
	}

	/** 中継しない */
	public boolean isTunnel() {
		return false;
	}

	/**
	 * キーバリュー要求で取得するかを返す。
	 * @return true:SanRequest を送る
	 */
	public boolean iskeyValue() {
		return null != m_SanRequest;
	}

	public SanRequest getSanRequest() {
		return m_SanRequest;
	}

	public String getMethodName() {
		return m_strMethodName;
	}

	public Class<?>[] getMethodParamType() {
		return m_clsParamType;
	}

	public Object[] getMethodParamObject() {
		return m_objParam;
	}

	/**
	 * 装置制御オブジェクトに対するメソッド情報を返す。
	 */
	public SJdsMethodInf getMethodInf() {
		// Creates a new SJdsMethodInf on each call from the stored name, types and arguments.
		return new SJdsMethodInf(m_strMethodName, m_clsParamType, m_objParam);
	}

	/**
	 * 取得の際に接続状態を確かめ直すか(する)。
	 */
	public boolean getBGetStatus() {
		return true;
	}
}
