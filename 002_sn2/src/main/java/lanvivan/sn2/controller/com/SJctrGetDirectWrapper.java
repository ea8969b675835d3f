/*
 * Wraps a fetch definition so it can serve as a cache lookup key. The constructor rejects a null
 * definition or one with no kind, then builds one fixed string from the cache key, the range and
 * the term list. equals, hashCode and toString all use only that string, so two wrappers built
 * from matching definitions collide in a hash map. The cache flag stays mutable and never affects
 * identity.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRscUtil_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * SNJに対し必要な情報を取得するためのSJmoGetDirectをラップするクラスです。<br>
 * GetレイヤーにおいてSJmoGetDirectからキャッシュのキーとなるStringの取り出しなど<br>
 * 補助する機能が追加されています。
 * 
 */
public class SJctrGetDirectWrapper {

	/**
	 * 管理している反映情報データ
	 */
	private final SJmoGetDirect myDirect;

	/**
	 * 比較用、及びtoStringで返す文字列を保持します。
	 */
	private final String myString;

	/**
	 * myDirect変数に対し個別にキャッシュ処理の有効無効を設定します。
	 */
	private boolean cacheMode;

	/**
	 * SJmoGetDirectデータをラップするオブジェクトを構築します。
	 * 
	 * @param direct
	 *            元となる、内容の定義されたSJmoGetDirectオブジェクト
	 * @exception IllegalArgumentException
	 *                引数nullの場合
	 * @exception NullPointerException
	 *                SJmoGetDirectのgetKind()結果がnullの場合
	 */
	public SJctrGetDirectWrapper(SJmoGetDirect direct) {
		this(direct, true);
	}

	/**
	 * SJmoGetDirectデータをラップするオブジェクトを構築します。
	 * 
	 * @param direct
	 *            元となる、内容の定義されたSJmoGetDirectオブジェクト
	 * @param cache
	 *            true:キャッシュ検索する、false：キャッシュを検索しない、必ずSNJより取得する
	 * @exception IllegalArgumentException
	 *                引数nullの場合
	 * @exception NullPointerException
	 *                SJmoGetDirectのgetKind()結果がnullの場合
	 */
	public SJctrGetDirectWrapper(SJmoGetDirect direct, boolean cache) {
		if (direct == null) {
			throw new IllegalArgumentException();
		}
		// Checked before createString runs, because getCacheKey calls getClass on the kind and
		// would otherwise fail with a less direct error.
		if (direct.getGetKind() == null) {
			throw new NullPointerException();
		}
		myDirect = direct;
		// Built once here and never rebuilt, so equality and hash keep reflecting the definition
		// as it was at construction. getCacheKey can throw SJcException, which then escapes this
		// constructor.
		myString = createString(direct);
		cacheMode = cache;
	}

	/**
	 * 内部にあるSJmoGetDirectを返します。
	 * 
	 * @return SJmoGetDirectデータを返します。 nullになることはありません
	 */
	public SJmoGetDirect getDirect() {
		return myDirect;
	}

	/**
	 * SJmoGetDirectのgetKindで取得されるオブジェクトのクラスを返します。
	 * 
	 * @return 実行が定義されているSJmoGetDirectの抽象オブジェクトクラス
	 */
	public Class<? extends SJmoGetKind_IF> getKindClass() {
		// getClass yields Class<? extends Object>, so this unchecked cast is what narrows it to
		// the kind interface type.
		return (Class<? extends SJmoGetKind_IF>) myDirect.getGetKind()
				.getClass();
	}

	/**
	 * 比較演算を行います。<br>
	 * SJmoGetDirectではなく、SJctrGetDirectWrapperとの比較であり、比較対象がSJctrGetDirectWrapper
	 * でない場合はfalseです。
	 * 
	 * @return trueはequalsとして扱う、false:equalsでない
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SJctrGetDirectWrapper) {
			// For a wrapper, toString returns its stored string, so this compares the two stored
			// strings and ignores the cache flag.
			return myString.equals(obj.toString());
		}
		return false;
	}

	/**
	 * キャッシュデータ格納時に使用されるキーを返します。
	 * 
	 * @return 内部SJmoGetDirectの取得中継ができるオブジェクトクラスを返します。
	 */
	public String getCacheKey() {
		return getCacheKey(myDirect);
	}

	/**
	 * キャッシュデータ格納時に使用されるキーを返します。
	 * 
	 * @param direct
	 *            キーを求めるSJmoGetDirectオブジェクト
	 * @return SJmoGetDirectの取得中継ができるオブジェクトクラス名、またはキー値を持つ場合はメソッド名を返します。
	 */
	public String getCacheKey(SJmoGetDirect direct) {
		Object kind = direct.getGetKind();
		// Exact class match: a subclass of the RMI kind skips this branch and is keyed by its own
		// class name.
		if (kind.getClass() == SJmoGetThroughRmiData.class) {
			SJmoGetThroughRmiData through = (SJmoGetThroughRmiData) kind;
			// A key-valued RMI kind is keyed by its method name alone, not by any class name.
			if (through.iskeyValue()) {
				return through.getMethodName();
			}
			String methodName = through.getMethodName();
			// Any other non-key RMI method is rejected with SJcException.
			if ("getCmnData".equals(methodName) == false) {
				throw new SJcException();
			}
			Object[] paramObj = through.getMethodParamObject();
			// For getCmnData the key comes from the class of the first call argument instead of
			// the RMI wrapper itself.
			kind = paramObj[0];
		}
		// Fully qualified, so kinds with the same simple name in different packages get different
		// keys.
		String cacheKey = kind.getClass().getName();
		return cacheKey;
	}

	/**
	 * Hash値を返します。
	 * 
	 * @return HashMapを動作させるのに必要なhashCodeメソッドの戻り値
	 */
	@Override
	public int hashCode() {
		// Consistent with equals because both derive from the same string.
		return myString.hashCode();
	}

	/**
	 * キャッシュ格納/検索を行うか判断できます。
	 * 
	 * @return trueキャッシュを検索する、falseキャッシュを検索しない。必ずSNJより取得する。
	 */
	public boolean isCacheMode() {
		return cacheMode;
	}

	/**
	 * 管理しているSJmoGetDirectが内包するSJmoGetRscUtil_IFの実装クラスかをクラス判定します。
	 * 
	 * @return true
	 *         管理しているSJmoGetDirectのGetKindにSJmoGetRscUtil_IFの実装クラスが含まれていた場合。それ以外はfalse
	 */
	public boolean isRscUtil() {
		boolean ret = myDirect.getGetKind() instanceof SJmoGetRscUtil_IF;
		return ret;
	}

	/**
	 * キャッシュ格納/検索を行うかを設定します。
	 * 
	 * @param cache
	 *            trueキャッシュを検索する、falseキャッシュを検索しない。必ずSNJより取得する。
	 */
	public void setCacheMode(boolean cache) {
		this.cacheMode = cache;
	}

	/**
	 * String表現の文字データを返します。
	 * 
	 * @return 内部データを表す文字列を返します。
	 */
	@Override
	public String toString() {
		return myString;
	}

	/**
	 * String表現の文字データを作成して返します。
	 * 
	 * @return 内部データを表す文字列を返します
	 */
	private String createString(SJmoGetDirect direct) {
		StringBuilder buf = new StringBuilder();
		// Result has the form key/range/terms, e.g. a.b.Kind/R(1,5)/[X,null] for a range R whose
		// index keys are 1 and 5 and two terms.
		buf.append(getCacheKey(direct));
		buf.append('/');
		SJmoGetRange_IF range = direct.getGetRange();
		// A null range is written as the text null, so it still fills its slot between the
		// slashes.
		if (range == null) {
			buf.append("null");
		} else {
			buf.append(range.getClass().getSimpleName());
			SJmoDataIndex_IF s = range.getStartIndex();
			SJmoDataIndex_IF e = range.getEndIndex();
			// When either index is missing only the range class name is written, e.g. R instead of
			// R(1,5).
			if (s == null || e == null) {
				// none
			} else {
				buf.append('(');
				buf.append(s.getIndexKey());
				buf.append(",");
				buf.append(e.getIndexKey());
				buf.append(')');
			}
		}
		buf.append('/');
		List<?> list = direct.getGetTermList();
		if (list == null) {
			buf.append("null");
		} else {
			buf.append('[');
			int length = list.size();
			for (int i = 0; i < length; i++) {
				Object obj = list.get(i);
				if (obj == null) {
					buf.append("null");
				} else {
					buf.append(obj.getClass().getSimpleName());
				}
				// Every element, null included, is followed by a comma; the last one is
				// overwritten below.
				buf.append(',');
			}
			if (length > 0) {
				// Turns the trailing comma into the closing bracket: elements X and null give
				// [X,null], while an empty list skips this and gives [].
				buf.setCharAt(buf.length() - 1, ']');
			} else {
				buf.append(']');
			}
		}
		return buf.toString();
	}

}
