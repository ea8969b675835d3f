/*
 * Writes CHAP user and target pairs into a request under each target's "RemoteiScsiUsers" list,
 * one object per user with its "UserId". The set of targets whose list already exists is instance
 * state, so a target's second and later users are appended to the same list. Subclasses add
 * per-user values through setChapUserSubParam.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.util.HashSet;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * CHAP ユーザ(SJctrChapUserWithTgInfo)を、ポート - iSCSI ターゲット - "RemoteiScsiUsers" の
 * 形でリクエストに設定します。各ユーザには "UserId" を入れ、追加の値は setChapUserSubParam で
 * 入れます。
 */
public class SJctrKeyValueSetterForChapUserWithTgInfo extends SJctrKeyValueSetterForIscsiTargetInfo
		implements SJmoKeyValueDefine_IF {

	/** "RemoteiScsiUsers" を作成済みの iSCSI ターゲット */
	protected final Set<String> setChapUserListSet = new HashSet<String>();

	public SJctrKeyValueSetterForChapUserWithTgInfo() {
		super();
	}

	@Override
	protected void setIscsiTargetSubParam(SanObject setIscsiTgObj, Object iscsiTgInfo) throws SanDataException {
		// Objects of any other type are skipped without error.
		if (!(iscsiTgInfo instanceof SJctrChapUserWithTgInfo)) {
			return;
		}
		SJctrChapUserWithTgInfo info = (SJctrChapUserWithTgInfo) iscsiTgInfo;
		// Targets are told apart by their toString text, so two targets with the same text share
		// one entry.
		String tgKey = info.getIscsiTargetInfo().toString();
		SanList reqChapUserList;
		// The first user for a target creates the list with newList; later users fetch it with
		// getList and append to it.
		if (setChapUserListSet.contains(tgKey)) {
			reqChapUserList = setIscsiTgObj.getList("RemoteiScsiUsers");
		} else {
			reqChapUserList = setIscsiTgObj.newList("RemoteiScsiUsers");
			setChapUserListSet.add(tgKey);
		}
		SanObject reqChapUserObj = reqChapUserList.addObj();
		reqChapUserObj.putString("UserId", info.getChapUserInfo().getStrUserName());
		// This hook runs after UserId is set, so an override can add fields to the same user
		// object.
		setChapUserSubParam(reqChapUserObj, info.getChapUserInfo());
	}

	/**
	 * CHAP ユーザごとの追加の値を設定します(既定では何もしません)。
	 * @param reqChapUserObj CHAP ユーザのリクエストオブジェクト
	 * @param setChapUserInfo CHAP ユーザ
	 */
	protected void setChapUserSubParam(SanObject reqChapUserObj, SJmoChapUserInfo setChapUserInfo)
			throws SanDataException {
		return;
	}
}
