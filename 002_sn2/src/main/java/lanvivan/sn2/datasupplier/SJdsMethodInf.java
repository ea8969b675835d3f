package lanvivan.sn2.datasupplier;

import java.io.Serializable;

/**
 * <PRE>
 * 装置制御オブジェクト(RmiControlObj)に対して呼び出すメソッドの情報。
 * メソッド名、引数の型、引数の値を保持する。
 * </PRE>
 */
public class SJdsMethodInf implements Serializable {

	/**
	 * Keep this fixed so serialized instances stay compatible. Change it only when the serialized
	 * form changes.
	 */
	private static final long serialVersionUID = 2087330281904773457L;

	/** メソッド名 */
	private String m_strMethodName = null;

	/** 引数の型 */
	private Class<?>[] m_clsTypes = new Class<?>[0];

	/** 引数の値 */
	private Object[] m_objArgs = new Object[0];

	/** 呼出オプション(0:通常) */
	private int m_iOption = 0;

	/**
	 * メソッド名を指定して生成する(引数なし)。
	 * @param strMethodName メソッド名
	 */
	public SJdsMethodInf(String strMethodName) {
		// Types and args stay empty arrays, so the target is looked up as a no-argument method.
		this.m_strMethodName = strMethodName;
	}

	/**
	 * メソッド名と引数を指定して生成する。
	 * @param strMethodName メソッド名
	 * @param types 引数の型
	 * @param args 引数の値
	 */
	public SJdsMethodInf(String strMethodName, Class<?>[] types, Object[] args) {
		this.m_strMethodName = strMethodName;
		setInfo(types, args, 0);
	}

	/**
	 * 引数情報を設定する。nullは引数なしとして扱う。
	 * @param types 引数の型
	 * @param args 引数の値
	 * @param iOption 呼出オプション
	 */
	public void setInfo(Class<?>[] types, Object[] args, int iOption) {
		// The arrays are stored as given, not copied, so later changes by the caller show through.
		this.m_clsTypes = (null == types) ? new Class<?>[0] : types;
		this.m_objArgs = (null == args) ? new Object[0] : args;
		this.m_iOption = iOption;
	}

	public String getMethodName() {
		return m_strMethodName;
	}

	public Class<?>[] getTypes() {
		return m_clsTypes;
	}

	public Object[] getArgs() {
		return m_objArgs;
	}

	public int getOption() {
		return m_iOption;
	}

	@Override
	public String toString() {
		// Only the argument count is shown, so argument values such as the passwords passed to
		// lock calls do not reach the logs.
		return m_strMethodName + "(" + m_clsTypes.length + " args)";
	}
}
