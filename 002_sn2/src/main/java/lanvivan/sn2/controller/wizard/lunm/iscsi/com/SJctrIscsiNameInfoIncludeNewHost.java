/*
 * An iSCSI name copied from another, plus a fixed flag that marks whether it belongs to a newly
 * added host. The flag is set once in the constructor and cannot change.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.util.ArrayList;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;

/**
 * 新規に追加するホストかどうかを付けた iSCSI ネーム。
 */
public class SJctrIscsiNameInfoIncludeNewHost extends SJmoIscsiName {

	private static final long serialVersionUID = 1L;

	/** true: 新規ホスト */
	private final boolean newHost;

	/**
	 * コンストラクタ。元の iSCSI ネームの値を写します。
	 * @param iscsiName iSCSI ネーム
	 * @param newHost true: 新規ホスト
	 */
	public SJctrIscsiNameInfoIncludeNewHost(SJmoIscsiName iscsiName, boolean newHost) {
		super();
		setSPort(iscsiName.getSPort());
		setStrIscsiName(iscsiName.getStrIscsiName());
		setStrIscsiNickName(iscsiName.getStrIscsiNickName());
		// The target list is copied into a new ArrayList, so changes to this object's list do not
		// reach the source list; a null source list throws NullPointerException.
		setAlIscsiTargets(new ArrayList<SJmoIscsiTargetIndex>(iscsiName.getAlIscsiTargets()));
		this.newHost = newHost;
	}

	/**
	 * 新規ホストか。
	 */
	public boolean isNewHostNameInfo() {
		return newHost;
	}
}
