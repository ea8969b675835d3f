/*
 * Copy type column for the create-pair wizard whose model data is built from the row's
 * SJctrCreatePairInfo rather than fetched from the model map.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア作成ウィザードに使用されるコピーTypeカラム
 *
 * このカラムは自身のオブジェクトを元にペア情報を取得する
 *
 * このカラムを参照する場合は、CopyType以外にもPVOLの設定状態を参照しなければならない。
 *
 */
public class SJctrCopyTypeColumnFromCreatePairInfo extends
		SJctrCopyTypeColumnFromPairVolInfo {

	public SJctrCopyTypeColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		// The result keeps the row object at position 0 and its primary volume info, which may be
		// null, at position 1; the modelData map is not consulted.
		ArrayList<Object> list = new ArrayList<Object>();
		list.add(index);

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)index;

		SJmoLocalReplicationPairVolInfo pvolInfo = createPairInfo.getPrimaryVol();
		list.add(pvolInfo);

		return (List<?>)list;
	}

}
