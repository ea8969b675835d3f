package lanvivan.sn2.controller.com.column;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
*
*  階層型テーブルの親カラムを構成するクラス.<br>
*/
public class SJctrParentColumn
								extends SJctrColumn
{




	/**
	 * コンストラクタ.
	 *
	 * @param key このカラムにセットしたいカラム名に対応するキー
	 */
	public SJctrParentColumn(String key) {
		super(key);
	}



	/**
	 * このコントローラが必要とするデータが何かを返す.<br>
	 *
	 * @return このコントローラが必要とするデータ種類
	 *         このコントローラが必要とするデータ種類を格納するリスト(ModelクラスのClassのリスト)
	 *
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// A parent column needs no model data of its own; the returned list is immutable.
		return Collections.emptyList();
	}

	/**
	 * 当コントローラが担う表示セルのオブジェクト名称を、データからしてかるべき文字列に加工して返す.<br>
	 *
	 * 親カラムは表示文字列を持たない.<br>
	 *
	 * @param dataList 表示のために必要なデータが格納されているもの.
	 * @return 常にNULLを返す。
	 */
	public String toDispString(List<?> dataList){
		// Always null, since parent cells carry no text.
		return null;
	}


}
