/*
 * Writes iSCSI name and target pairs into a request under each target's "RemoteiScsiNames" list,
 * one object per name with its "Name". A per-instance set of target keys records which lists
 * exist, so the list is created for the first name and reused for the rest on that target.
 * setIscsiNameSubParam is the hook for extra per-name values.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.util.HashSet;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSI ネーム(SJctrIscsiNameWithTgInfo)を、ポート - iSCSI ターゲット - "RemoteiScsiNames" の
 * 形でリクエストに設定します。各ネームには "Name" を入れ、追加の値は setIscsiNameSubParam で
 * 入れます。
 */
public class SJctrKeyValueSetterForIscsiNameWithTgInfo extends SJctrKeyValueSetterForIscsiTargetInfo
		implements SJmoKeyValueDefine_IF {

	/** "RemoteiScsiNames" を作成済みの iSCSI ターゲット */
	protected final Set<String> setIscsiNameListSet = new HashSet<String>();

	public SJctrKeyValueSetterForIscsiNameWithTgInfo() {
		super();
	}

	@Override
	protected void setIscsiTargetSubParam(SanObject setIscsiTgObj, Object iscsiTgInfo) throws SanDataException {
		// Any other object type leaves the target object untouched.
		if (!(iscsiTgInfo instanceof SJctrIscsiNameWithTgInfo)) {
			return;
		}
		SJctrIscsiNameWithTgInfo info = (SJctrIscsiNameWithTgInfo) iscsiTgInfo;
		// The key is the target's toString text, matching the grouping used by the CHAP user
		// setter.
		String tgKey = info.getIscsiTargetInfo().toString();
		SanList reqIscsiNameList;
		// If this target's list was already created, it is fetched; otherwise it is created once
		// and the key is recorded.
		if (setIscsiNameListSet.contains(tgKey)) {
			reqIscsiNameList = setIscsiTgObj.getList("RemoteiScsiNames");
		} else {
			reqIscsiNameList = setIscsiTgObj.newList("RemoteiScsiNames");
			setIscsiNameListSet.add(tgKey);
		}
		SanObject reqIscsiNameObj = reqIscsiNameList.addObj();
		reqIscsiNameObj.putString("Name", info.getIscsiNameInfo().getStrIscsiName());
		// Subclasses can fill further fields on the same name object after Name is written.
		setIscsiNameSubParam(reqIscsiNameObj, info.getIscsiNameInfo());
	}

	/**
	 * iSCSI ネームごとの追加の値を設定します(既定では何もしません)。
	 * @param reqIscsiNameObj iSCSI ネームのリクエストオブジェクト
	 * @param setIscsiNameInfo iSCSI ネーム
	 */
	protected void setIscsiNameSubParam(SanObject reqIscsiNameObj, SJmoIscsiName setIscsiNameInfo)
			throws SanDataException {
		return;
	}
}
