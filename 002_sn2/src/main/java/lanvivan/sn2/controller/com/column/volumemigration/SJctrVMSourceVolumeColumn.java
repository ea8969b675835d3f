/*
 * Placeholder column for picking the source volume in the migration wizard. It requests no model
 * kinds, gathers no data and always displays an empty string. Its only contribution is its header
 * label, read from the "SOURCEVOLUME" guidance entry after the base guidance setup runs.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/** ボリューム移動ウィザードで移動元ボリュームを選ぶ為のカラム。
 *  
 */
public class SJctrVMSourceVolumeColumn extends SJctrColumn {

	/** コンストラクタ
	 * 
	 * @param key キーを指定する
	 */
	public SJctrVMSourceVolumeColumn(String key) {
		super(key);
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		return new ArrayList<Object>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		return new String("");
	}
	
	
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("SOURCEVOLUME"));
	}


}
