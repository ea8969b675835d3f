/*
 * Lets the virtual port ID column take a path group as its row: the group's first physical path is
 * looked up in the physical path manager and handed to the parent column, which derives the target
 * port data from it. The path group manager is added to the parent's required model kinds.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * <b>在架外LU登録マネージャ関連のコントローライメージデータ発コラムクラスです。</b>
 *
 */
public class SJctrVirtualPortIDColumnFromExdPathGroupInfo extends SJctrVirtualPortIDColumnFromExdPhysicalPathInfo {

	/**
	 * <b>コンストラクタ</b>
	 * <p>
	 * コラムキーを構築します
	 *
	 * @param key コラムキー
	 *
	 */
	public SJctrVirtualPortIDColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();

		list.add(SJmoGetExdPathGroupInfoMgr.class);

		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> basicData) {

		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo)index;

		int[] physicalPathList = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();

		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr) basicData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);

		// Only element 0 is used, so a group with an empty path list makes this index throw
		// ArrayIndexOutOfBoundsException.
		SJmoExdPhysicalPathInfo topPhysicalPathInfo = physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[0]);

		// The parent casts its index to a physical path, so the group itself must not be passed
		// on.
		return super.getNeedModelData(topPhysicalPathInfo, basicData);
	}
}
